/*
 * Request body naming the account to share with, the shareid being shared and a timestamp, all set
 * through setters with no checks.
 */
package com.renrorex.ims.network.bean.account;

public final class SharePlanBody {

    private String shareaccout;
    private int shareid;
    /**
     * The caller supplies this value; nothing here fills it in.
     */
    private long timestamp;

    public String getShareaccout() {
        return shareaccout;
    }

    public int getShareid() {
        return shareid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setShareaccout(String shareaccout) {
        this.shareaccout = shareaccout;
    }

    public void setShareid(int shareid) {
        this.shareid = shareid;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
