/*
 * Stores online-user counts per client platform as the Realm object that DataCenterBean's
 * ol_user_type field links to. Gson maps the numeric JSON keys onto the five named int fields
 * through @SerializedName, and every public getter and setter goes through the matching
 * realmGet$/realmSet$ method.
 */
package com.renrorex.ims.network.bean.center;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_renrorex_ims_network_bean_center_OlUserTypeBeanRealmProxyInterface;

public class OlUserTypeBean extends RealmObject implements com_renrorex_ims_network_bean_center_OlUserTypeBeanRealmProxyInterface{
    private int id;
    /**
     * 0 : IOS
     * 1 : Android
     * 2 : Windows
     * 3 : macOS
     * 4 : other
     */
    @SerializedName("0")
    private int IOS;
    /**
     * Gson looks for the key "1", not "Android", so renaming this field keeps the mapping but
     * changing the string breaks it.
     */
    @SerializedName("1")
    private int Android;
    @SerializedName("2")
    private int Windows;
    @SerializedName("3")
    private int macOS;
    @SerializedName("4")
    private int other;

    public OlUserTypeBean() {
        realmSet$id(0);
    }

    /**
     * For example, Gson parsing {"0": 5, "1": 12} gives getIOS() 5 and getAndroid() 12, and the
     * other three counts stay 0.
     */
    public int getIOS() {
        return realmGet$IOS();
    }

    public void setIOS(int IOS) {
        realmSet$IOS(IOS);
    }

    public int getAndroid() {
        return realmGet$Android();
    }

    public void setAndroid(int android) {
        realmSet$Android(android);
    }

    public int getWindows() {
        return realmGet$Windows();
    }

    public void setWindows(int windows) {
        realmSet$Windows(windows);
    }

    public int getMacOS() {
        return realmGet$macOS();
    }

    public void setMacOS(int macOS) {
        realmSet$macOS(macOS);
    }

    public int getOther() {
        return realmGet$other();
    }

    public void setOther(int other) {
        realmSet$other(other);
    }

    @Override
    public int realmGet$IOS() {
        return this.IOS;
    }

    @Override
    public void realmSet$IOS(int value) {
        this.IOS = value;
    }

    @Override
    public int realmGet$Android() {
        return this.Android;
    }

    @Override
    public void realmSet$Android(int value) {
        this.Android = value;
    }

    @Override
    public int realmGet$Windows() {
        return this.Windows;
    }

    @Override
    public void realmSet$Windows(int value) {
        this.Windows = value;
    }

    @Override
    public int realmGet$macOS() {
        return this.macOS;
    }

    @Override
    public void realmSet$macOS(int value) {
        this.macOS = value;
    }

    @Override
    public int realmGet$other() {
        return this.other;
    }

    @Override
    public void realmSet$other(int value) {
        this.other = value;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }
}
