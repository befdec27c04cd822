/*
 * Holds the summary of one ping run against an address: packet and loss counts, delay extremes,
 * the summed ping time and context such as location, phone IP and test time, plus a nested
 * per-reply record. Callers fold each reply in through setDelayTimeMax and setDelayTimeMin, where
 * 0 means no value yet, and getDelayTimeAvg divides the accumulated allPingTime by the number of
 * replies received.
 */
package com.renrorex.ims.network.bean.tool;

import java.io.Serializable;

public class PingResultBean implements Serializable {
    public String address;
    public int pack_num;
    public int lost_num;
    public int min_time;
    public int max_time;
    public int avg_time;
    public String location;
    public String phoneIp;
    /**
     * Running total of delay that getDelayTimeAvg divides by pack_num minus lost_num.
     */
    public int allPingTime;
    public long testTime;

    public PingResultBean(String address) {
        this.address = address;
    }

    /**
     * Returns the integer mean over received replies as text, e.g. allPingTime 300, pack_num 4,
     * lost_num 1 gives 300 / 3 = "100"; when every packet was lost or none was sent it returns "0"
     * rather than dividing by zero.
     */
    public String getDelayTimeAvg() {
        if (pack_num == lost_num)
            return "0";

        if (pack_num == 0)
            return "0";

        return String.valueOf(allPingTime / (pack_num - lost_num));
    }


    public PingResultBean(String address, int pack_num, int lost_num, int allPingTime, int min_time, int max_time, long testTime, String location, String phoneIp) {
        this.address = address;
        this.pack_num = pack_num;
        this.lost_num = lost_num;
        this.allPingTime = allPingTime;
        this.min_time = min_time;
        this.max_time = max_time;
        this.testTime = testTime;
        this.location = location;
        this.phoneIp = phoneIp;
    }

    public String getPhoneIp() {
        return phoneIp;
    }

    public void setPhoneIp(String phoneIp) {
        this.phoneIp = phoneIp;
    }

    /**
     * Zero marks the field as unset, so the first reading is stored as is and later ones can only
     * raise it.
     */
    public void setDelayTimeMax(int time) {
        if (max_time == 0) {
            max_time = time;
        } else
            max_time = Math.max(max_time, time);
    }

    /**
     * Without the zero check Math.min would keep the initial 0 for good; with it, readings 12 then
     * 8 leave 8.
     */
    public void setDelayTimeMin(int time) {
        if (min_time == 0) {
            min_time = time;
        } else
            min_time = Math.min(min_time, time);
    }

    /**
     * Per-reply record: sequence index, date text, target address, round-trip time and TTL.
     */
    public static class PingBean {
        public int index;
        public String ping_date;
        public String ipaddress;
        public int ping_time;
        public int ttl;
    }
}
