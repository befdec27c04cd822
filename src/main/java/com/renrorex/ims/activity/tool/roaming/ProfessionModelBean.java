/*
 * Accumulates the running statistics of a periodic ping test: sent and received counts, summed and
 * extreme delays, roaming count, addresses and SSID, plus one ItemInfo per ping. Samples go into
 * two lists, each created on first add: a display list capped at 200 entries and a full list with
 * every entry. addItem puts the newest sample first in both, so getLastItem returns the latest
 * ping, and the derived getters turn the counters into average-delay and loss-rate strings.
 */
package com.renrorex.ims.activity.tool.roaming;

import app.util.ViewUtils;

import android.text.TextUtils;

import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProfessionModelBean implements Serializable {
    long allPingTime;
    private final int DATA_MAX_NUM = 200;
    int delayTimeMax;
    int delayTimeMin;
    private List<ItemInfo> itemInfoList;
    private List<ItemInfo> itemInfoListAll;
    String location;
    String phoneIpAddress;
    String pingIpAddress;
    int receiverPackNum;
    int roamingNum = 0;
    int sendPackNum;
    String ssid = "";
    long testTime;

    /**
     * One ping sample; when the access point changed, isRoaming, bssid and newBssid mark it, and
     * newTTL holds the TTL seen afterwards.
     */
    public static class ItemInfo implements Serializable {
        String bssid;
        boolean isRoaming;
        int itemIndex;
        String newBssid;
        int newTTL;
        int pingTime;
        int ttl;

        public String getBssid() {
            // An empty BSSID or one of the two fixed 00:00… and 02:00… values shows the app's
            // string resource; anything else is upper-cased, e.g. a4:5e:60:01:02:03 becomes
            // A4:5E:60:01:02:03.
            return (TextUtils.isEmpty(this.bssid) || TextUtils.equals(this.bssid, "02:00:00:00:00:00") || TextUtils.equals(this.bssid, "00:00:00:00:00:00")) ? RenrorexApplication.getInstance().getString(R.string.ipc_1_nonull) : this.bssid.toUpperCase();
        }

        public String getNewBssid() {
            return (TextUtils.isEmpty(this.newBssid) || TextUtils.equals(this.newBssid, "02:00:00:00:00:00") || TextUtils.equals(this.newBssid, "00:00:00:00:00:00")) ? RenrorexApplication.getInstance().getString(R.string.ipc_1_nonull) : this.newBssid.toUpperCase();
        }

    }

    /**
     * Appends to the end of both lists, unlike addItem which prepends, and assigns no itemIndex.
     */
    public void addHistoryItem(ItemInfo itemInfo) {
        if (this.itemInfoList == null) {
            this.itemInfoList = new ArrayList<>();
        }
        this.itemInfoList.add(itemInfo);
        if (this.itemInfoList.size() > 200) {
            this.itemInfoList.remove(this.itemInfoList.size() - 1);
        }
        if (this.itemInfoListAll == null) {
            this.itemInfoListAll = new ArrayList();
        }
        this.itemInfoListAll.add(itemInfo);
    }

    public void addItem(ItemInfo itemInfo) {
        if (this.itemInfoList == null) {
            this.itemInfoList = new ArrayList();
        }
        if (this.itemInfoListAll == null) {
            this.itemInfoListAll = new ArrayList();
        }
        if (this.itemInfoList.size() == 0) {
            itemInfo.itemIndex = 0;
        } else {
            itemInfo.itemIndex = this.itemInfoList.get(0).itemIndex + 1;
        }
        this.itemInfoList.add(0, itemInfo);
        // The index counts up from the full list's head, e.g. a head at 4 gives 5; it overwrites
        // the value just taken from the capped list.
        if (this.itemInfoListAll.size() == 0) {
            itemInfo.itemIndex = 0;
        } else {
            itemInfo.itemIndex = this.itemInfoListAll.get(0).itemIndex + 1;
        }
        this.itemInfoListAll.add(0, itemInfo);
        // New samples go to index 0, so trimming the tail drops the oldest one.
        if (this.itemInfoList.size() > 200) {
            this.itemInfoList.remove(this.itemInfoList.size() - 1);
        }
    }

    public List<ItemInfo> getAllItemInfoList() {
        return this.itemInfoListAll;
    }

    /**
     * Whole milliseconds by integer division, e.g. 250 ms over 3 replies gives "83"; no replies
     * gives "0".
     */
    public String getDelayTimeAvg() {
        int received = this.receiverPackNum;
        if (received == 0) {
            return "0";
        }
        return String.valueOf(this.allPingTime / ((long) received));
    }

    public List<ItemInfo> getItemInfoList() {
        return this.itemInfoList;
    }

    public ItemInfo getLastItem() {
        if (ViewUtils.isEmpty(this.itemInfoList)) {
            return null;
        }
        return this.itemInfoList.get(0);
    }

    /**
     * Lost count with a one-decimal percentage, e.g. 10 sent and 7 received gives "3(30.0%)".
     */
    public String getLostPackRate() {
        int sent = this.sendPackNum;
        int lost = sent - this.receiverPackNum;
        String format = new DecimalFormat("##0.0").format(((float) lost) / ((float) sent) * 100.0f);
        return lost + "(" + format + "%)";
    }

    public void setDelayTimeMax(int delayTime) {
        int current = this.delayTimeMax;
        // Zero means no value yet, so the first delay is taken as is; later calls keep the larger,
        // e.g. 0, then 12, then 8 leaves 12.
        if (current == 0) {
            this.delayTimeMax = delayTime;
        } else {
            this.delayTimeMax = Math.max(current, delayTime);
        }
    }

    public void setDelayTimeMin(int delayTime) {
        int current = this.delayTimeMin;
        // Same zero-as-unset rule, keeping the smaller: 0, then 12, then 8 leaves 8.
        if (current == 0) {
            this.delayTimeMin = delayTime;
        } else {
            this.delayTimeMin = Math.min(current, delayTime);
        }
    }

    public ProfessionModelBean(String pingIpAddress, String phoneIpAddress, int sendPackNum, int receiverPackNum, long allPingTime, int delayTimeMin, int delayTimeMax, long testTime, String location, int roamingNum, String ssid) {
        this.pingIpAddress = pingIpAddress;
        this.phoneIpAddress = phoneIpAddress;
        this.sendPackNum = sendPackNum;
        this.receiverPackNum = receiverPackNum;
        this.allPingTime = allPingTime;
        this.delayTimeMin = delayTimeMin;
        this.delayTimeMax = delayTimeMax;
        this.testTime = testTime;
        this.location = location;
        this.roamingNum = roamingNum;
        this.ssid = ssid;
    }

}
