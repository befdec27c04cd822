// Stand-in for Realm: the accessor interface Realm's annotation processor generates for MeshDeviceNumBean.
package io.realm;

public interface com_renrorex_ims_network_bean_project_MeshDeviceNumBeanRealmProxyInterface {
    public int realmGet$Switch();
    public int realmGet$ac();
    public int realmGet$ap();
    public int realmGet$id();
    public int realmGet$router();
    public void realmSet$Switch(int value);
    public void realmSet$ac(int value);
    public void realmSet$ap(int value);
    public void realmSet$id(int value);
    public void realmSet$router(int value);
}
