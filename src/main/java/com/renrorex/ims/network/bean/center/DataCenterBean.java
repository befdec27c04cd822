/*
 * Holds a data-center summary as a Realm object: device, online-user and project counts, four
 * string lists, and links to an OlUserTypeBean and a ProjectTypeBean breakdown. Each public getter
 * and setter except the resp_code pair hands off to the matching realmGet$/realmSet$ method. On an
 * unmanaged instance those methods read or write the private field directly. The constructor also
 * writes id through realmSet$id, so anything overriding that accessor sees the assignment too.
 */
package com.renrorex.ims.network.bean.center;

import io.realm.annotations.PrimaryKey;
import io.realm.com_renrorex_ims_network_bean_center_DataCenterBeanRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for the data-center summary. The public getters and setters go through the
 * realmGet$/realmSet$ accessors so that a managed instance can route field access through the com_renrorex_ims_network_bean_center_DataCenterBeanRealmProxyInterface
 * proxy instead of the plain fields.
 */
public class DataCenterBean extends RealmObject implements com_renrorex_ims_network_bean_center_DataCenterBeanRealmProxyInterface {

    /**
     * resp_code is read and written directly, never through a realm accessor, and has none in
     * com_renrorex_ims_network_bean_center_DataCenterBeanRealmProxyInterface, so unlike the other fields it is not routed through the proxy.
     */
    private int resp_code;
    /**
     * The constructor sets id to 0, and only realmGet$id and realmSet$id touch it. Every new
     * instance therefore carries primary key 0 until realmSet$id changes it, and two such
     * instances written to one Realm collide on that key.
     */
    @PrimaryKey
    private int id;

    /**
     * The int counters start at 0, so a count that was never set reads the same as a real zero.
     */
    private int dev_num;
    /**
     * The four string lists start null rather than empty, so callers must check before iterating
     * them.
     */
    private RealmList<String> ol_dev_statistic;
    private RealmList<String> ol_dev_time;
    private int ol_user_num;
    private RealmList<String> ol_user_statistic;
    private RealmList<String> ol_user_time;
    /**
     * ol_user_type and project_type link to separate Realm objects rather than holding copied
     * values, and both start null.
     */
    private OlUserTypeBean ol_user_type;
    private int project_num;
    private ProjectTypeBean project_type;

    public DataCenterBean() {
        realmSet$id(0);
    }

    public int getResp_code() {
        return resp_code;
    }

    public void setResp_code(int resp_code) {
        this.resp_code = resp_code;
    }

    public int getDev_num() {
        return realmGet$dev_num();
    }

    public void setDev_num(int dev_num) {
        realmSet$dev_num(dev_num);
    }

    /**
     * The realmGet$ list methods return a raw RealmList, so the String element type on these
     * public getters is an unchecked conversion that relies on the list holding strings.
     */
    public RealmList<String> getOl_dev_statistic() {
        return realmGet$ol_dev_statistic();
    }

    /**
     * The setters keep the caller's list reference itself, so on an unmanaged instance later edits
     * to that list show through this object.
     */
    public void setOl_dev_statistic(RealmList<String> ol_dev_statistic) {
        realmSet$ol_dev_statistic(ol_dev_statistic);
    }

    public RealmList<String> getOl_dev_time() {
        return realmGet$ol_dev_time();
    }

    public void setOl_dev_time(RealmList<String> ol_dev_time) {
        realmSet$ol_dev_time(ol_dev_time);
    }

    public int getOl_user_num() {
        return realmGet$ol_user_num();
    }

    public void setOl_user_num(int ol_user_num) {
        realmSet$ol_user_num(ol_user_num);
    }

    public RealmList<String> getOl_user_statistic() {
        return realmGet$ol_user_statistic();
    }

    public void setOl_user_statistic(RealmList<String> ol_user_statistic) {
        realmSet$ol_user_statistic(ol_user_statistic);
    }

    public RealmList<String> getOl_user_time() {
        return realmGet$ol_user_time();
    }

    public void setOl_user_time(RealmList<String> ol_user_time) {
        realmSet$ol_user_time(ol_user_time);
    }

    public OlUserTypeBean getOl_user_type() {
        return realmGet$ol_user_type();
    }

    public void setOl_user_type(OlUserTypeBean ol_user_type) {
        realmSet$ol_user_type(ol_user_type);
    }

    public int getProject_num() {
        return realmGet$project_num();
    }

    public void setProject_num(int project_num) {
        realmSet$project_num(project_num);
    }

    public ProjectTypeBean getProject_type() {
        return realmGet$project_type();
    }

    public void setProject_type(ProjectTypeBean project_type) {
        realmSet$project_type(project_type);
    }

    /**
     * Each realmGet$/realmSet$ pair is a bare field read or write with no validation, so negative
     * or inconsistent counts are stored as given.
     */
    @Override
    public int realmGet$dev_num() {
        return this.dev_num;
    }

    @Override
    public void realmSet$dev_num(int value) {
        this.dev_num = value;
    }

    @Override
    public RealmList realmGet$ol_dev_statistic() {
        return this.ol_dev_statistic;
    }

    /**
     * This setter takes a raw RealmList of any element type; only the typed public setter above
     * narrows it to strings.
     */
    @Override
    public void realmSet$ol_dev_statistic(RealmList value) {
        this.ol_dev_statistic = value;
    }

    @Override
    public RealmList realmGet$ol_dev_time() {
        return this.ol_dev_time;
    }

    @Override
    public void realmSet$ol_dev_time(RealmList value) {
        this.ol_dev_time = value;
    }

    /**
     * id has no public getter, so this method is the only read path for it.
     */
    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public int realmGet$ol_user_num() {
        return this.ol_user_num;
    }

    @Override
    public void realmSet$ol_user_num(int value) {
        this.ol_user_num = value;
    }

    @Override
    public RealmList realmGet$ol_user_statistic() {
        return this.ol_user_statistic;
    }

    @Override
    public void realmSet$ol_user_statistic(RealmList value) {
        this.ol_user_statistic = value;
    }

    @Override
    public RealmList realmGet$ol_user_time() {
        return this.ol_user_time;
    }

    @Override
    public void realmSet$ol_user_time(RealmList value) {
        this.ol_user_time = value;
    }

    @Override // io.realm.Q0_2
    public OlUserTypeBean realmGet$ol_user_type() {
        return this.ol_user_type;
    }

    @Override // io.realm.Q0_2
    public void realmSet$ol_user_type(OlUserTypeBean value) {
        this.ol_user_type = value;
    }

    @Override // io.realm.Q0_2
    public int realmGet$project_num() {
        return this.project_num;
    }


    @Override
    public void realmSet$project_num(int value) {
        this.project_num = value;
    }

    @Override // io.realm.Q0_2
    public ProjectTypeBean realmGet$project_type() {
        return this.project_type;
    }

    @Override // io.realm.Q0_2
    public void realmSet$project_type(ProjectTypeBean value) {
        this.project_type = value;
    }
}
