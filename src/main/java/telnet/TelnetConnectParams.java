package telnet;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted Telnet host the user connected to; the key is the ip followed by the port.
 */
public class TelnetConnectParams extends RealmObject {
    @PrimaryKey
    private String primaryKey;
    private String ip;
    private int port;
    private long testTime;

    public TelnetConnectParams() {
    }

    public TelnetConnectParams(String ip, int port) {
        this.primaryKey = ip + port;
        this.ip = ip;
        this.port = port;
        this.testTime = System.currentTimeMillis();
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public long getTestTime() {
        return testTime;
    }
}
