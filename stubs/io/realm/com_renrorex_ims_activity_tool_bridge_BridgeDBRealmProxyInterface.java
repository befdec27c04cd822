// Stand-in for Realm: the accessor interface Realm's annotation processor generates for BridgeDB.
package io.realm;

public interface com_renrorex_ims_activity_tool_bridge_BridgeDBRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$camera();
    public void realmSet$camera(String value);
    public String realmGet$resolve();
    public void realmSet$resolve(String value);
    public String realmGet$distance();
    public void realmSet$distance(String value);
    public boolean realmGet$isPtp();
    public void realmSet$isPtp(boolean value);
    public boolean realmGet$isDirect();
    public void realmSet$isDirect(boolean value);
    public String realmGet$matchResult();
    public void realmSet$matchResult(String value);
    public long realmGet$testTime();
    public void realmSet$testTime(long value);
}
