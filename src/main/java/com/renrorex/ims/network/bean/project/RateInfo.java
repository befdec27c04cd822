/*
 * Realm-stored pair of download and upload rate strings for one project. It is keyed by the
 * project's id, which ProjectListBean copies in.
 */
package com.renrorex.ims.network.bean.project;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;

public class RateInfo extends RealmObject {

    /**
     * down_rate : 0.125Mb/s
     * up_rate : 0.085Mb/s
     */

    @PrimaryKey
    private int id;
    /**
     * The rates stay as text with their unit attached, so comparing or summing them needs parsing
     * first.
     */
    private String down_rate;
    private String up_rate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDown_rate() {
        return down_rate;
    }

    public void setDown_rate(String down_rate) {
        this.down_rate = down_rate;
    }

    public String getUp_rate() {
        return up_rate;
    }

    public void setUp_rate(String up_rate) {
        this.up_rate = up_rate;
    }
}
