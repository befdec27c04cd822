// Stand-in for Realm: the accessor interface Realm's annotation processor generates for RoamingDB.
package io.realm;

public interface com_renrorex_ims_activity_tool_roaming_RoamingDBRealmProxyInterface {
    public long realmGet$allPingTime();
    public int realmGet$delayTimeMax();
    public int realmGet$delayTimeMin();
    public String realmGet$location();
    public String realmGet$phoneIpAddress();
    public String realmGet$pingIpAddress();
    public int realmGet$receiverPackNum();
    public int realmGet$roamingNum();
    public int realmGet$sendPackNum();
    public String realmGet$ssid();
    public long realmGet$testTime();
    public void realmSet$allPingTime(long value);
    public void realmSet$delayTimeMax(int value);
    public void realmSet$delayTimeMin(int value);
    public void realmSet$location(String value);
    public void realmSet$phoneIpAddress(String value);
    public void realmSet$pingIpAddress(String value);
    public void realmSet$receiverPackNum(int value);
    public void realmSet$roamingNum(int value);
    public void realmSet$sendPackNum(int value);
    public void realmSet$ssid(String value);
    public void realmSet$testTime(long value);
}
