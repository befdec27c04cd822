// Stand-in for Realm: the accessor interface Realm's annotation processor generates for ProjectTypeBean.
package io.realm;

public interface com_renrorex_ims_network_bean_center_ProjectTypeBeanRealmProxyInterface {
    public int realmGet$education();
    public void realmSet$education(int value);
    public int realmGet$enterprise();
    public void realmSet$enterprise(int value);
    public int realmGet$entertainment();
    public void realmSet$entertainment(int value);
    public int realmGet$factory();
    public void realmSet$factory(int value);
    public int realmGet$hotel();
    public void realmSet$hotel(int value);
    public int realmGet$market();
    public void realmSet$market(int value);
    public int realmGet$medical();
    public void realmSet$medical(int value);
    public int realmGet$other();
    public void realmSet$other(int value);
    public int realmGet$restaurant();
    public void realmSet$restaurant(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
}
