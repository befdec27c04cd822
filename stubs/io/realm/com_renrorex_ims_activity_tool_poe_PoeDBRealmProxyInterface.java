// Stand-in for Realm: the accessor interface Realm's annotation processor generates for PoeDB.
package io.realm;

public interface com_renrorex_ims_activity_tool_poe_PoeDBRealmProxyInterface {
    public String realmGet$camera();
    public String realmGet$matchResult();
    public String realmGet$resolve();
    public long realmGet$testTime();
    public String realmGet$title();
    public void realmSet$camera(String value);
    public void realmSet$matchResult(String value);
    public void realmSet$resolve(String value);
    public void realmSet$testTime(long value);
    public void realmSet$title(String value);
}
