/*
 * Response body with a member's profile and counters. account_grade, account_role, nickname,
 * head_loc, expire_time and time_zone are strings, while app_switch, custom_point and the
 * bound-device and invite counts are ints. Each field has a plain getter and setter with no
 * validation. An int field that is never filled keeps Java's default of 0, so a zero cannot be
 * told apart from a missing value.
 */
package com.renrorex.ims.network.bean.account.member;

import com.renrorex.ims.network.bean.BaseResponse;

public final class MemberInfoResponse extends BaseResponse {

    private String account_grade;
    private String account_role;
    /**
     * An int rather than a boolean; this class gives no meaning to any particular value.
     */
    private int app_switch;
    private int bind_device;
    /**
     * Kept separate from bind_device, and nothing here keeps the recent count at or below the
     * total.
     */
    private int bind_device_recent;
    private int custom_point;
    /**
     * Stored as raw text with no parsing; its format is whatever the code filling this object
     * supplies.
     */
    private String expire_time;
    private String head_loc;
    private int invite_number;
    /**
     * Like bind_device_recent, this is an independent int with no check against invite_number.
     */
    private int invite_number_recent;
    private String nickname;
    private String time_zone;

    public String getAccount_grade() {
        return account_grade;
    }

    public String getAccount_role() {
        return account_role;
    }

    public int getApp_switch() {
        return app_switch;
    }

    public int getBind_device() {
        return bind_device;
    }

    public int getBind_device_recent() {
        return bind_device_recent;
    }

    public int getCustom_point() {
        return custom_point;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getHead_loc() {
        return head_loc;
    }

    public int getInvite_number() {
        return invite_number;
    }

    public int getInvite_number_recent() {
        return invite_number_recent;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setAccount_grade(String account_grade) {
        this.account_grade = account_grade;
    }

    public void setAccount_role(String account_role) {
        this.account_role = account_role;
    }

    public void setApp_switch(int app_switch) {
        this.app_switch = app_switch;
    }

    public void setBind_device(int bind_device) {
        this.bind_device = bind_device;
    }

    public void setBind_device_recent(int bind_device_recent) {
        this.bind_device_recent = bind_device_recent;
    }

    public void setCustom_point(int custom_point) {
        this.custom_point = custom_point;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setHead_loc(String head_loc) {
        this.head_loc = head_loc;
    }

    public void setInvite_number(int invite_number) {
        this.invite_number = invite_number;
    }

    public void setInvite_number_recent(int invite_number_recent) {
        this.invite_number_recent = invite_number_recent;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }
}
