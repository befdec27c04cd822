package com.renrorex.ims.activity.tool.roaming;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_renrorex_ims_activity_tool_roaming_RoamingDBRealmProxyInterface;

/**
 * Realm-persisted summary of one roaming test, mirroring the totals in ProfessionModelBean.
 */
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
    public void realmSet$allPingTime(long j) {
        this.allPingTime = j;
    }

    @Override
    public void realmSet$delayTimeMax(int i) {
        this.delayTimeMax = i;
    }

    @Override
    public void realmSet$delayTimeMin(int i) {
        this.delayTimeMin = i;
    }

    @Override
    public void realmSet$location(String str) {
        this.location = str;
    }

    @Override
    public void realmSet$phoneIpAddress(String str) {
        this.phoneIpAddress = str;
    }

    @Override
    public void realmSet$pingIpAddress(String str) {
        this.pingIpAddress = str;
    }

    @Override
    public void realmSet$receiverPackNum(int i) {
        this.receiverPackNum = i;
    }

    @Override
    public void realmSet$roamingNum(int i) {
        this.roamingNum = i;
    }

    @Override
    public void realmSet$sendPackNum(int i) {
        this.sendPackNum = i;
    }

    @Override
    public void realmSet$ssid(String str) {
        this.ssid = str;
    }

    @Override
    public void realmSet$testTime(long j) {
        this.testTime = j;
    }

    public void setLocation(String str) {
        realmSet$location(str);
    }

    public void setSsid(String str) {
        realmSet$ssid(str);
    }

    /**
     * Used by Realm itself; unlike the other entities no testTime default is set.
     */
    public RoamingDB() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Argument order differs from ProfessionModelBean: location comes before testTime here.
     */
    public RoamingDB(String pingIpAddress, String phoneIpAddress, int sendPackNum, int receiverPackNum, long allPingTime, int delayTimeMin, int delayTimeMax, String location, long testTime, int roamingNum, String ssid) {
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
