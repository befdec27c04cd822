// Stand-in for Realm: the accessor interface Realm's annotation processor generates for DataCenterBean.
package io.realm;

public interface com_renrorex_ims_network_bean_center_DataCenterBeanRealmProxyInterface {
    public int realmGet$dev_num();
    public void realmSet$dev_num(int value);
    /**
     * RealmList is raw in this stub, while the interface Realm generates gives each list accessor
     * its element type.
     */
    public RealmList realmGet$ol_dev_statistic();
    public void realmSet$ol_dev_statistic(RealmList value);
    public RealmList realmGet$ol_dev_time();
    public void realmSet$ol_dev_time(RealmList value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$ol_user_num();
    public void realmSet$ol_user_num(int value);
    public RealmList realmGet$ol_user_statistic();
    public void realmSet$ol_user_statistic(RealmList value);
    public RealmList realmGet$ol_user_time();
    public void realmSet$ol_user_time(RealmList value);
    public com.renrorex.ims.network.bean.center.OlUserTypeBean realmGet$ol_user_type();
    public void realmSet$ol_user_type(com.renrorex.ims.network.bean.center.OlUserTypeBean value);
    public int realmGet$project_num();
    public void realmSet$project_num(int value);
    public com.renrorex.ims.network.bean.center.ProjectTypeBean realmGet$project_type();
    public void realmSet$project_type(com.renrorex.ims.network.bean.center.ProjectTypeBean value);
}
