/*
 * Realm-persisted record of a single test result: a title, camera, resolve and distance strings,
 * two flags, a match result and a creation time. Each public getter and setter goes through the
 * matching realmGet$ or realmSet$ method. On a plain, unmanaged instance those methods just read
 * and write the fields declared here. A Realm proxy subclass overrides them to read and write the
 * stored object instead, which is why callers must use the public accessors rather than the
 * fields. The constructor stamps testTime, so every new record carries the moment it was created.
 */
package com.renrorex.ims.activity.tool.bridge;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_renrorex_ims_activity_tool_bridge_BridgeDBRealmProxyInterface;

import java.io.Serializable;

public class BridgeDB extends RealmObject implements Serializable, com_renrorex_ims_activity_tool_bridge_BridgeDBRealmProxyInterface {
    String title;
    String camera;
    String resolve;
    String distance;
    boolean isPtp;
    boolean isDirect;
    String matchResult;
    long testTime;

    /**
     * A proxy first gets its object context injected, so the following setTestTime call reaches
     * the managed object through the proxy's override. The timestamp is set through the setter
     * rather than the field for the same reason.
     */
    public BridgeDB() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setTestTime(System.currentTimeMillis());
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getCamera() {
        return realmGet$camera();
    }

    public void setCamera(String camera) {
        realmSet$camera(camera);
    }

    public String getResolve() {
        return realmGet$resolve();
    }

    public void setResolve(String resolve) {
        realmSet$resolve(resolve);
    }

    public String getDistance() {
        return realmGet$distance();
    }

    public void setDistance(String distance) {
        realmSet$distance(distance);
    }

    /**
     * The boolean fields are named isPtp and isDirect, but their getters are isPtp() and
     * isDirect() and their setters are setPtp and setDirect, not setIsPtp or setIsDirect.
     */
    public boolean isPtp() {
        return realmGet$isPtp();
    }

    public void setPtp(boolean ptp) {
        realmSet$isPtp(ptp);
    }

    public boolean isDirect() {
        return realmGet$isDirect();
    }

    public void setDirect(boolean direct) {
        realmSet$isDirect(direct);
    }

    public String getMatchResult() {
        return realmGet$matchResult();
    }

    public void setMatchResult(String matchResult) {
        realmSet$matchResult(matchResult);
    }

    public long getTestTime() {
        return realmGet$testTime();
    }

    public void setTestTime(long testTime) {
        realmSet$testTime(testTime);
    }

    /**
     * These bodies apply only to unmanaged instances. A managed object's proxy replaces them, so
     * code placed here does not run for objects read from the database.
     */
    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$camera() {
        return camera;
    }

    @Override
    public void realmSet$camera(String camera) {
        this.camera = camera;
    }

    @Override
    public String realmGet$resolve() {
        return resolve;
    }

    @Override
    public void realmSet$resolve(String resolve) {
        this.resolve = resolve;
    }

    @Override
    public String realmGet$distance() {
        return distance;
    }

    @Override
    public void realmSet$distance(String distance) {
        this.distance = distance;
    }

    @Override
    public boolean realmGet$isPtp() {
        return isPtp;
    }

    @Override
    public void realmSet$isPtp(boolean ptp) {
        isPtp = ptp;
    }

    @Override
    public boolean realmGet$isDirect() {
        return isDirect;
    }

    @Override
    public void realmSet$isDirect(boolean direct) {
        isDirect = direct;
    }

    @Override
    public String realmGet$matchResult() {
        return matchResult;
    }

    @Override
    public void realmSet$matchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    @Override
    public long realmGet$testTime() {
        return testTime;
    }

    @Override
    public void realmSet$testTime(long testTime) {
        this.testTime = testTime;
    }
}
