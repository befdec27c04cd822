// Stand-in for Realm: the accessor interface Realm's annotation processor generates for QuickCmdDB.
package io.realm;

public interface com_renrorex_ims_activity_tool_cmdmanager_QuickCmdDBRealmProxyInterface {
    public String realmGet$cmd();
    public String realmGet$cmdName();
    public long realmGet$id();
    public boolean realmGet$isChecked();
    public boolean realmGet$isCustomCmd();
    public boolean realmGet$isImpEnter();
    public void realmSet$cmd(String value);
    public void realmSet$cmdName(String value);
    public void realmSet$id(long value);
    public void realmSet$isChecked(boolean value);
    public void realmSet$isCustomCmd(boolean value);
    public void realmSet$isImpEnter(boolean value);
}
