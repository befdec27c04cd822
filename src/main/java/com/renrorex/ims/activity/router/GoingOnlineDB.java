/*
 * Stores one device sighting as a Realm object that can also be serialized: product, serial, MAC,
 * type, IP, project id, version and the time the record was created. The public getters and
 * setters only forward to the realmGet$ and realmSet$ accessors, which on a plain instance read
 * and write the private fields. A Realm proxy subclass that overrides those accessors therefore
 * receives every read and write. Each constructor first injects the Realm object context when the
 * instance is a proxy, then stamps the timestamp with the current time, then copies whichever
 * arguments it takes.
 */
package com.renrorex.ims.activity.router;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_renrorex_ims_activity_router_GoingOnlineDBRealmProxyInterface;

import java.io.Serializable;

public class GoingOnlineDB extends RealmObject implements Serializable, com_renrorex_ims_activity_router_GoingOnlineDBRealmProxyInterface {

    /**
     * Unset String fields stay null and projectId stays 0. Which fields a constructor fills
     * depends on how many arguments it takes.
     */
    private String ip;
    private String sn;
    private String mac;
    private String product;
    private String type;
    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis() when the object is
     * constructed, unless it is replaced later through setTimestamp.
     */
    private long timestamp;
    private int projectId;
    private String ver;

    /**
     * Realm model classes need a public no-argument constructor. This one fills only the timestamp
     * and leaves every other field at its default.
     */
    public GoingOnlineDB() {
        // Managed proxies need their Realm context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$timestamp(System.currentTimeMillis());
    }

    /**
     * Reads go through realmGet$ rather than the field, so a proxy that overrides the accessor
     * serves the value instead of the plain field.
     */
    public String getIp() {
        return realmGet$ip();
    }

    public String getMac() {
        return realmGet$mac();
    }

    public String getProduct() {
        return realmGet$product();
    }

    public int getProjectId() {
        return realmGet$projectId();
    }

    public String getSn() {
        return realmGet$sn();
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getVer() {
        return realmGet$ver();
    }

    @Override
    public String realmGet$ip() {
        return ip;
    }

    @Override
    public String realmGet$mac() {
        return mac;
    }

    @Override
    public String realmGet$product() {
        return product;
    }

    @Override
    public int realmGet$projectId() {
        return projectId;
    }

    @Override
    public String realmGet$sn() {
        return sn;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$ver() {
        return ver;
    }

    /**
     * On a plain instance each realmSet$ accessor only assigns the field, with no validation, so
     * null Strings are accepted as they are.
     */
    @Override
    public void realmSet$ip(String ip) {
        this.ip = ip;
    }

    @Override
    public void realmSet$mac(String mac) {
        this.mac = mac;
    }

    @Override
    public void realmSet$product(String product) {
        this.product = product;
    }

    @Override
    public void realmSet$projectId(int projectId) {
        this.projectId = projectId;
    }

    @Override
    public void realmSet$sn(String sn) {
        this.sn = sn;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$ver(String ver) {
        this.ver = ver;
    }

    public void setIp(String ip) {
        realmSet$ip(ip);
    }

    public void setMac(String mac) {
        realmSet$mac(mac);
    }

    public void setProduct(String product) {
        realmSet$product(product);
    }

    public void setProjectId(int projectId) {
        realmSet$projectId(projectId);
    }

    public void setSn(String sn) {
        realmSet$sn(sn);
    }

    /**
     * Replaces the value the constructor took from the clock; nothing else in this class changes
     * the timestamp afterwards.
     */
    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setVer(String ver) {
        realmSet$ver(ver);
    }

    /**
     * Leaves type, ip and ver null and projectId at 0.
     */
    public GoingOnlineDB(String product, String sn, String mac) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$timestamp(System.currentTimeMillis());
        realmSet$product(product);
        realmSet$sn(sn);
        realmSet$mac(mac);
    }

    /**
     * Leaves projectId at 0 and ver null; the other five fields come from the arguments.
     */
    public GoingOnlineDB(String product, String sn, String mac, String type, String ip) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$timestamp(System.currentTimeMillis());
        realmSet$sn(sn);
        realmSet$product(product);
        realmSet$mac(mac);
        realmSet$type(type);
        realmSet$ip(ip);
    }

    /**
     * Fills every field from its arguments except the timestamp, which still comes from the clock.
     */
    public GoingOnlineDB(String product, String sn, String mac, String type, String ip, int projectId, String ver) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$timestamp(System.currentTimeMillis());
        realmSet$sn(sn);
        realmSet$product(product);
        realmSet$mac(mac);
        realmSet$type(type);
        realmSet$ip(ip);
        realmSet$projectId(projectId);
        realmSet$ver(ver);
    }
}
