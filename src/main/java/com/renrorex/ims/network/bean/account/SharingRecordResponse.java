/*
 * A single sharing record as received, plus getters that turn its raw fields into display text
 * through the application instance's string resources. The permission code, remaining time, names
 * and shared person are each formatted by their own getter. Records are Serializable, so they can
 * be passed on whole.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;

public final class SharingRecordResponse extends BaseResponse implements Serializable {

    private String date;
    private String f_account;
    private String f_date;
    private String f_human;
    private String f_name;
    private String f_permission;
    private int id;
    private int period;
    /**
     * getRemainingTime reads this as seconds and treats -1 and 0 as special values.
     */
    private int r_time;
    private String time_zone;

    public String getDate() {
        return date;
    }

    public String getF_account() {
        return f_account;
    }

    public String getF_date() {
        return f_date;
    }

    public String getF_human() {
        return f_human;
    }

    public String getF_name() {
        return f_name;
    }

    public String getF_permission() {
        return f_permission;
    }

    public int getId() {
        return id;
    }

    public int getPeriod() {
        return period;
    }

    /**
     * Only the exact code "r" gives the read-only label; any other value, null included, gives the
     * read-or-write label. Either label is appended after the permission label.
     */
    public String getPermissionStr() {
        String permission;
        if ("r".equals(getF_permission())) {
            permission = RenrorexApplication.getInstance().getString(R.string.read_only);
        } else {
            permission = RenrorexApplication.getInstance().getString(R.string.read_or_write);
        }
        return RenrorexApplication.getInstance().getString(R.string.permission) + permission;
    }

    /**
     * getPlanName and getProjectName both insert f_name, each into its own template.
     */
    public String getPlanName() {
        return RenrorexApplication.getInstance().getString(R.string.plan_name, f_name);
    }

    public String getProjectName() {
        return RenrorexApplication.getInstance().getString(R.string.project_name, f_name);
    }

    public int getR_time() {
        return r_time;
    }

    /**
     * -1 maps to the permanent label and 0 to the expired one. Any other value is cut to whole
     * hours by integer division: 7200 gives 2 for remaining_hours, while 1800 gives 0, which
     * selects the less-than-an-hour label.
     */
    public String getRemainingTime() {
        String remainingTime;
        switch (r_time) {
            case -1: {
                remainingTime = RenrorexApplication.getInstance().getString(R.string.permanent);
            }
            break;
            case 0: {
                remainingTime = RenrorexApplication.getInstance().getString(R.string.expired);
            }
            break;
            default: {
                int hours = r_time / 3600;
                if (hours == 0) {
                    remainingTime = RenrorexApplication.getInstance().getString(R.string.less_than_an_hour);
                } else {
                    remainingTime = RenrorexApplication.getInstance().getString(R.string.remaining_hours, hours);
                }
            }
        }
        return remainingTime;
    }

    public String getSharedPerson() {
        return RenrorexApplication.getInstance().getString(R.string.shared_with, f_human);
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setF_date(String f_date) {
        this.f_date = f_date;
    }

    public void setF_human(String f_human) {
        this.f_human = f_human;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public void setF_permission(String f_permission) {
        this.f_permission = f_permission;
    }

    public void setR_time(int r_time) {
        this.r_time = r_time;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }
}
