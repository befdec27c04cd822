/*
 * Each record is stamped with the current time at creation and keyed by ip and port, so the same
 * host and port always give the same key. The no-argument constructor is the one Realm uses when
 * it builds objects itself.
 */
package ssh;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted SSH host the user connected to; the key is the ip followed by the port.
 */
public class SSHConnectedDB extends RealmObject {
    @PrimaryKey
    private String primaryKey;
    private String ip;
    private String userName;
    private String pwd;
    private int port;
    private long testTime;

    public SSHConnectedDB() {
    }

    public SSHConnectedDB(String ip, int port, String userName, String pwd) {
        this.primaryKey = ip + port;
        this.ip = ip;
        this.port = port;
        this.userName = userName;
        this.pwd = pwd;
        this.testTime = System.currentTimeMillis();
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getUserName() {
        return userName;
    }

    public String getPwd() {
        return pwd;
    }

    public long getTestTime() {
        return testTime;
    }
}
