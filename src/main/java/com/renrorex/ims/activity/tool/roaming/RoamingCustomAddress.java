/*
 * Realm model for a user-entered ping address with a millisecond timestamp; its accessors go
 * through realmGet$ and realmSet$ so a Realm proxy can override them.
 */
package com.renrorex.ims.activity.tool.roaming;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_renrorex_ims_activity_tool_roaming_RoamingCustomAddressRealmProxyInterface;

public class RoamingCustomAddress extends RealmObject implements com_renrorex_ims_activity_tool_roaming_RoamingCustomAddressRealmProxyInterface{
    /**
     * Both fields are private, so outside code reaches them only through the getters and setters.
     */
    private String ip;
    private long testTime;

    public String getIp() {
        return realmGet$ip();
    }

    public long getTestTime() {
        return realmGet$testTime();
    }

    @Override
    public String realmGet$ip() {
        return this.ip;
    }

    @Override
    public long realmGet$testTime() {
        return this.testTime;
    }

    @Override
    public void realmSet$ip(String ip) {
        this.ip = ip;
    }

    @Override
    public void realmSet$testTime(long testTime) {
        this.testTime = testTime;
    }

    public void setIp(String ip) {
        realmSet$ip(ip);
    }

    public void setTestTime(long testTime) {
        realmSet$testTime(testTime);
    }

    public RoamingCustomAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both the no-argument and the ip-only constructors stamp testTime with the current time.
        realmSet$testTime(System.currentTimeMillis());
    }

    public RoamingCustomAddress(String ip) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$testTime(System.currentTimeMillis());
        realmSet$ip(ip);
    }

    public RoamingCustomAddress(String ip, long testTime) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The clock value is written first and then replaced by the testTime argument, so the
        // caller's timestamp is the one that remains.
        realmSet$testTime(System.currentTimeMillis());
        realmSet$ip(ip);
        realmSet$testTime(testTime);
    }
}
