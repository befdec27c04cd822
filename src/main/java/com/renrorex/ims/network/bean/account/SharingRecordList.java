/*
 * Response wrapping sharing records, handed out newest first: every call to getShareinfolist sorts
 * the stored list in place with the comparator below before returning it.
 */
package com.renrorex.ims.network.bean.account;

import app.util.ViewUtils;

import android.text.TextUtils;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class SharingRecordList extends BaseResponse {

    private List<SharingRecordResponse> shareinfolist;

    public List<SharingRecordResponse> getShareinfolist() {
        // A null list is returned as null without sorting. A non-null list is reordered in place,
        // so the caller gets the stored list object itself, already mutated.
        if(shareinfolist != null) {
            Collections.sort(shareinfolist,comparator);
        }
        return shareinfolist;
    }

    /**
     * 按时间降序排列
     */
    Comparator<SharingRecordResponse> comparator = (o1, o2) -> {
        // When both date strings are set, the later time sorts first: o1 at 1000 against o2 at
        // 2000 returns 1, which puts o2 first. Otherwise f_date is tried the same way, and if
        // those are not both set, or either parse gives null, the pair compares as equal.
        long time1 = -1;
        long time2 = -1;
        if (!TextUtils.isEmpty(o1.getDate()) && !TextUtils.isEmpty(o2.getDate())) {
            time1 = ViewUtils.parseDate(o1.getDate(), "yyyy-MM-dd HH:mm:ss").getTime();
            time2 = ViewUtils.parseDate(o2.getDate(), "yyyy-MM-dd HH:mm:ss").getTime();
            if (time1 == time2) return 0;
            return (time1 < time2) ? 1 : -1;
        }
        if (!TextUtils.isEmpty(o1.getF_date()) && !TextUtils.isEmpty(o2.getF_date())) {
            Date f_time1 = ViewUtils.parseDate(o1.getF_date(), "yyyy-MM-dd HH:mm:ss");
            Date f_time2 = ViewUtils.parseDate(o2.getF_date(), "yyyy-MM-dd HH:mm:ss");
            if (f_time1 != null && f_time2 != null) {
                time1 = ViewUtils.parseDate(o1.getF_date(), "yyyy-MM-dd HH:mm:ss").getTime();
                time2 = ViewUtils.parseDate(o2.getF_date(), "yyyy-MM-dd HH:mm:ss").getTime();
                if (time1 == time2) return 0;
                return (time1 < time2) ? 1 : -1;
            }
            return 0;
        }
        return 0;
    };

    public void setShareinfolist(List<SharingRecordResponse> shareinfolist) {
        this.shareinfolist = shareinfolist;
    }
}
