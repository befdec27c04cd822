/*
 * All fields are set once through the nine-argument constructor and read through getters. location
 * is the only field with a setter, so a stored run can have its remark changed without rebuilding
 * the record.
 */
package onWarningMessagesFailed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted summary of one ping run: counters, delays, the location remark and the phone's
 * address, keyed by the time of the test.
 */
public class LocationRecord extends RealmObject {
    /**
     * The test time is the key, so each run needs a distinct timestamp.
     */
    @PrimaryKey
    private long testTime;
    private String ip;
    private int packNum;
    private int lostNum;
    private int allPingTime;
    private int minTime;
    private int maxTime;
    private String location;
    private String phoneIp;

    /**
     * Realm builds the objects it reads through this no-argument constructor.
     */
    public LocationRecord() {
    }

    /**
     * The arguments come in the order ip, counters, delays, location, testTime, phoneIp. This
     * differs from the field order, so callers must follow this list.
     */
    public LocationRecord(String ip, int packNum, int lostNum, int allPingTime, int minTime, int maxTime,
                          String location, long testTime, String phoneIp) {
        this.ip = ip;
        this.packNum = packNum;
        this.lostNum = lostNum;
        this.allPingTime = allPingTime;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.location = location;
        this.testTime = testTime;
        this.phoneIp = phoneIp;
    }

    public long getTestTime() {
        return testTime;
    }

    public String getIp() {
        return ip;
    }

    public int getPackNum() {
        return packNum;
    }

    public int getLostNum() {
        return lostNum;
    }

    public int getAllPingTime() {
        return allPingTime;
    }

    public int getMinTime() {
        return minTime;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPhoneIp() {
        return phoneIp;
    }
}
