/*
 * Wraps a list of AlarmInfo records on top of the BaseResponse fields; the list is null until set
 * and is kept by reference.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class AlarmInfoList extends BaseResponse {
    private List<AlarmInfo> alarminfolist;

    public List<AlarmInfo> getAlarmInfoList() {
        return alarminfolist;
    }

    public void setAlarmInfoList(List<AlarmInfo> alarminfolist) {
        this.alarminfolist = alarminfolist;
    }
}
