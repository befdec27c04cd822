// Stand-in for Realm: the accessor interface Realm's annotation processor generates for RoamingCustomAddress.
package io.realm;

public interface com_renrorex_ims_activity_tool_roaming_RoamingCustomAddressRealmProxyInterface {
    public String realmGet$ip();
    public long realmGet$testTime();
    public void realmSet$ip(String value);
    public void realmSet$testTime(long value);
}
