/*
 * Each record pairs an address with its test time, and Realm keys the records by that time.
 */
package onWarningMessagesFailed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted address the ping test connected to, with the time of the test.
 */
public class ConnectRecord extends RealmObject {
    /**
     * Two tests stamped with the same time share one key.
     */
    @PrimaryKey
    private long testTime;
    private String ip;

    /**
     * Realm needs this no-argument constructor to build the objects it reads back.
     */
    public ConnectRecord() {
    }

    public ConnectRecord(String ip, long testTime) {
        this.ip = ip;
        this.testTime = testTime;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public long getTestTime() {
        return testTime;
    }

    public void setTestTime(long testTime) {
        this.testTime = testTime;
    }
}
