/*
 * Holds one stored result record with camera, match result, resolve and title strings plus a
 * millisecond test time, as a Realm model that is also Serializable. Each public getter and setter
 * calls the matching realmGet$ or realmSet$ method instead of the field, so a Realm proxy subclass
 * that overrides those accessors is the one that reads and writes the values. The no-argument
 * constructor is the only constructor, and it stamps testTime with the current clock.
 */
package com.renrorex.ims.activity.tool.poe;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_renrorex_ims_activity_tool_poe_PoeDBRealmProxyInterface;

import java.io.Serializable;

public class PoeDB extends RealmObject implements Serializable, com_renrorex_ims_activity_tool_poe_PoeDBRealmProxyInterface{
    String camera;
    String matchResult;
    String resolve;
    long testTime;
    String title;

    public String getCamera() {
        return realmGet$camera();
    }

    public String getMatchResult() {
        return realmGet$matchResult();
    }

    public String getResolve() {
        return realmGet$resolve();
    }

    public long getTestTime() {
        return realmGet$testTime();
    }

    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public String realmGet$camera() {
        return camera;
    }

    @Override
    public String realmGet$matchResult() {
        return matchResult;
    }

    @Override
    public String realmGet$resolve() {
        return resolve;
    }

    @Override
    public long realmGet$testTime() {
        return testTime;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$camera(String camera) {
        this.camera = camera;
    }

    @Override
    public void realmSet$matchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    @Override
    public void realmSet$resolve(String resolve) {
        this.resolve = resolve;
    }

    @Override
    public void realmSet$testTime(long testTime) {
        this.testTime = testTime;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    public void setCamera(String camera) {
        realmSet$camera(camera);
    }

    public void setMatchResult(String matchResult) {
        realmSet$matchResult(matchResult);
    }

    public void setResolve(String resolve) {
        realmSet$resolve(resolve);
    }

    public void setTestTime(long testTime) {
        realmSet$testTime(testTime);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public PoeDB() {
        // Injecting the context first means an overriding realmSet$ in a proxy instance already
        // has its context in place when the timestamp below is written.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // testTime defaults to the creation time in milliseconds since the epoch; a later
        // setTestTime replaces it.
        realmSet$testTime(System.currentTimeMillis());
    }

}
