// Stand-in for Realm: the accessor interface Realm's annotation processor generates for GoingOnlineDB.
package io.realm;

public interface com_renrorex_ims_activity_router_GoingOnlineDBRealmProxyInterface {
    public String realmGet$ip();
    public String realmGet$mac();
    public String realmGet$product();
    public int realmGet$projectId();
    public String realmGet$sn();
    public long realmGet$timestamp();
    public String realmGet$type();
    public String realmGet$ver();
    public void realmSet$ip(String value);
    public void realmSet$mac(String value);
    public void realmSet$product(String value);
    public void realmSet$projectId(int value);
    public void realmSet$sn(String value);
    public void realmSet$timestamp(long value);
    public void realmSet$type(String value);
    public void realmSet$ver(String value);
}
