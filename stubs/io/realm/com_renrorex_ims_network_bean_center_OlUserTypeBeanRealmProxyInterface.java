// Stand-in for Realm: the accessor interface Realm's annotation processor generates for OlUserTypeBean.
package io.realm;

public interface com_renrorex_ims_network_bean_center_OlUserTypeBeanRealmProxyInterface {
    public int realmGet$IOS();
    public void realmSet$IOS(int value);
    public int realmGet$Android();
    public void realmSet$Android(int value);
    public int realmGet$Windows();
    public void realmSet$Windows(int value);
    public int realmGet$macOS();
    public void realmSet$macOS(int value);
    public int realmGet$other();
    public void realmSet$other(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
}
