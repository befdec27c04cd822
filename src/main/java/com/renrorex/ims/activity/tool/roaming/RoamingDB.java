/*
 * Realm model that stores one finished roaming test: the ping target and phone addresses, sent and
 * received packet counts, summed, minimum and maximum delay, roaming count, location, SSID and
 * test time. Its fields mirror ProfessionModelBean's counters, and the full constructor copies
 * them in one step, each value going through its realmSet$ method so a Realm proxy subclass can
 * store it. Only the SSID has a public getter, and only location and SSID have public setters;
 * every other value is reached through the realmGet$ and realmSet$ methods of the proxy interface.
 */
package com.renrorex.ims.activity.tool.roaming;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_renrorex_ims_activity_tool_roaming_RoamingDBRealmProxyInterface;

public class RoamingDB extends RealmObject implements com_renrorex_ims_activity_tool_roaming_RoamingDBRealmProxyInterface {
    long allPingTime;
    int delayTimeMax;
    int delayTimeMin;
    String location;
    String phoneIpAddress;
    String pingIpAddress;
    int receiverPackNum;
    int roamingNum;
    int sendPackNum;
    String ssid;
    /**
     * No unit is enforced here; the other models fill their testTime from
     * System.currentTimeMillis.
     */
    long testTime;

    public String getSsid() {
        return realmGet$ssid();
    }

    @Override
    public long realmGet$allPingTime() {
        return this.allPingTime;
    }

    @Override
    public int realmGet$delayTimeMax() {
        return this.delayTimeMax;
    }

    @Override
    public int realmGet$delayTimeMin() {
        return this.delayTimeMin;
    }

    @Override
    public String realmGet$location() {
        return this.location;
    }

    @Override
    public String realmGet$phoneIpAddress() {
        return this.phoneIpAddress;
    }

    @Override
    public String realmGet$pingIpAddress() {
        return this.pingIpAddress;
    }

    @Override
    public int realmGet$receiverPackNum() {
        return this.receiverPackNum;
    }

    @Override
    public int realmGet$roamingNum() {
        return this.roamingNum;
    }

    @Override
    public int realmGet$sendPackNum() {
        return this.sendPackNum;
    }

    @Override
    public String realmGet$ssid() {
        return this.ssid;
    }

    @Override
    public long realmGet$testTime() {
        return this.testTime;
    }

    @Override
    public void realmSet$allPingTime(long allPingTime) {
        this.allPingTime = allPingTime;
    }

    @Override
    public void realmSet$delayTimeMax(int delayTimeMax) {
        this.delayTimeMax = delayTimeMax;
    }

    @Override
    public void realmSet$delayTimeMin(int delayTimeMin) {
        this.delayTimeMin = delayTimeMin;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$phoneIpAddress(String phoneIpAddress) {
        this.phoneIpAddress = phoneIpAddress;
    }

    @Override
    public void realmSet$pingIpAddress(String pingIpAddress) {
        this.pingIpAddress = pingIpAddress;
    }

    @Override
    public void realmSet$receiverPackNum(int receiverPackNum) {
        this.receiverPackNum = receiverPackNum;
    }

    @Override
    public void realmSet$roamingNum(int roamingNum) {
        this.roamingNum = roamingNum;
    }

    @Override
    public void realmSet$sendPackNum(int sendPackNum) {
        this.sendPackNum = sendPackNum;
    }

    @Override
    public void realmSet$ssid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public void realmSet$testTime(long testTime) {
        this.testTime = testTime;
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public void setSsid(String ssid) {
        realmSet$ssid(ssid);
    }

    public RoamingDB() {
        // Unlike the other models, this constructor sets no default testTime, so it stays 0 until
        // set.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The parameter order differs from ProfessionModelBean's constructor: location comes before
     * testTime here, so callers passing values positionally must follow this order.
     */
    public RoamingDB(String pingIpAddress, String phoneIpAddress, int sendPackNum, int receiverPackNum, long allPingTime, int delayTimeMin, int delayTimeMax, String location, long testTime, int roamingNum, String ssid) {
        // The context is injected before the setters run, so a proxy instance has it in place when
        // they write.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$pingIpAddress(pingIpAddress);
        realmSet$phoneIpAddress(phoneIpAddress);
        realmSet$sendPackNum(sendPackNum);
        realmSet$receiverPackNum(receiverPackNum);
        realmSet$allPingTime(allPingTime);
        realmSet$delayTimeMin(delayTimeMin);
        realmSet$delayTimeMax(delayTimeMax);
        realmSet$location(location);
        realmSet$testTime(testTime);
        realmSet$roamingNum(roamingNum);
        realmSet$ssid(ssid);
    }
}
