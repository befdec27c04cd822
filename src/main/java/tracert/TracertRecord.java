package tracert;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted address the tracert test ran against, with the time of the test.
 */
public class TracertRecord extends RealmObject {
    @PrimaryKey
    private String ip;
    private long testTime;

    public TracertRecord() {
    }

    public TracertRecord(String ip, long testTime) {
        this.ip = ip;
        this.testTime = testTime;
    }

    public String getIp() {
        return ip;
    }

    public long getTestTime() {
        return testTime;
    }
}
