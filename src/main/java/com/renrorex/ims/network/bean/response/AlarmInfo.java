/*
 * Holds one alarm record as seven plain strings: date, time, device model and name, event, MAC and
 * project name. Nothing is parsed or checked, so each getter returns exactly what was set, or null
 * if that field was never filled. Unlike its list wrapper it does not extend BaseResponse;
 * AlarmInfoList carries these records as its elements.
 */
package com.renrorex.ims.network.bean.response;

public class AlarmInfo{
    private String date;
    private String device_model;
    private String device_name;
    private String event;
    private String mac;
    private String project_name;
    private String time;

    public String getDate() {
        return date;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getEvent() {
        return event;
    }

    public String getMac() {
        return mac;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
