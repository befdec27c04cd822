/*
 * Realm-stored advert record holding an image URL, background colour, skip URL and start and end
 * times. resp_code travels with it but is not persisted.
 */
package com.renrorex.ims.network.bean;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class AdvertBean extends RealmObject {

    private String id;
    private String pic_url;
    private String back_color;
    private String skip_url;
    private long starting_time;
    private long ending_time;
    /**
     * Realm ignores this field, so it is kept only on the in-memory object and reads back as 0
     * from a stored one.
     */
    @Ignore
    private int resp_code;

    public String getBack_color() {
        return back_color;
    }

    public long getEnding_time() {
        return ending_time;
    }

    public String getId() {
        return id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public int getResp_code() {
        return resp_code;
    }

    public String getSkip_url() {
        return skip_url;
    }

    public long getStarting_time() {
        return starting_time;
    }

    public void setBack_color(String back_color) {
        this.back_color = back_color;
    }

    public void setEnding_time(long ending_time) {
        this.ending_time = ending_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setResp_code(int resp_code) {
        this.resp_code = resp_code;
    }

    public void setSkip_url(String skip_url) {
        this.skip_url = skip_url;
    }

    public void setStarting_time(long starting_time) {
        this.starting_time = starting_time;
    }
}
