/*
 * Carries a cloud upgrade notice on top of the BaseResponse fields: a general description, texts
 * for before and after the upgrade, and a timestamp. The strings stay null until set and are
 * returned as stored.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

public class CloudUpgradeBean extends BaseResponse {

    private String upgradeDesc;
    private String beforeUpgradeDesc;
    private String afterUpgradeDesc;
    /**
     * Held as a long, so values beyond the int range, such as 3,000,000,000, fit without overflow.
     */
    private long timestamp;

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    public String getBeforeUpgradeDesc() {
        return beforeUpgradeDesc;
    }

    public void setBeforeUpgradeDesc(String beforeUpgradeDesc) {
        this.beforeUpgradeDesc = beforeUpgradeDesc;
    }

    public String getAfterUpgradeDesc() {
        return afterUpgradeDesc;
    }

    public void setAfterUpgradeDesc(String afterUpgradeDesc) {
        this.afterUpgradeDesc = afterUpgradeDesc;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
