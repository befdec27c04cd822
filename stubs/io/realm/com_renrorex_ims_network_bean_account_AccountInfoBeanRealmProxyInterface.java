// Stand-in for Realm: the accessor interface Realm's annotation processor generates for AccountInfoBean.
package io.realm;

public interface com_renrorex_ims_network_bean_account_AccountInfoBeanRealmProxyInterface {
    public int realmGet$ID();
    public void realmSet$ID(int value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$company_name();
    public void realmSet$company_name(String value);
    public String realmGet$grade();
    public void realmSet$grade(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$loc_upd_flag();
    public void realmSet$loc_upd_flag(int value);
    public String realmGet$mail();
    public void realmSet$mail(String value);
    public int realmGet$name_upd_flag();
    public void realmSet$name_upd_flag(int value);
    public String realmGet$nick();
    public void realmSet$nick(String value);
    public String realmGet$role();
    public void realmSet$role(String value);
    public int realmGet$update_flag();
    public void realmSet$update_flag(int value);
}
