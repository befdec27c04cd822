/*
 * Stores one record per address string, stamped with the clock time at construction.
 */
package onWarningMessagesFailed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted custom ping address with the time it was saved.
 */
public class PingRecord extends RealmObject {
    @PrimaryKey
    private String ip;
    private long testTime;

    /**
     * Both constructors stamp the current time, so testTime is the moment the object was created
     * unless setTestTime changes it.
     */
    public PingRecord() {
        this.testTime = System.currentTimeMillis();
    }

    public PingRecord(String ip) {
        this.testTime = System.currentTimeMillis();
        this.ip = ip;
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
