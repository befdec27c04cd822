package com.renrorex.ims.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Dashboard summary of online users, warnings, rates and device counts.
 */
public class NetworkStatusBean extends BaseResponse {

    /**
     * ol_user_num : 1
     * warn_num : 0
     * wire_rate : {"up":"0KB/s","down":"0KB/s"}
     * wan_rate : {"up":"0KB/s","down":"0KB/s"}
     * wan_flow : {"up":"2.66MB","down":"929.38MB"}
     * off_dev_num : {"router":0,"ap":0,"switch":0,"totaloffdevNum":0}
     * ol_dev_num : {"router":0,"ap":1,"switch":0}
     */

    public int ol_user_num;
    public int warn_num;
    /**
     * Rates arrive as preformatted text such as "0KB/s", not as numbers.
     */
    public WireRate wire_rate;
    public WanRate wan_rate;
    public OffDevNum off_dev_num;
    public OnlineDevNum ol_dev_num;

    public static class WireRate {
        /**
         * up : 0KB/s
         * down : 0KB/s
         */

        String up;
        String down;
    }

    public static class WanRate {
        /**
         * up : 0KB/s
         * down : 0KB/s
         */

        String up;
        String down;
    }

    /**
     * Parsed as a type, yet no field in this class holds a WanFlow, so wan_flow is never stored.
     */
    public static class WanFlow {
        /**
         * up : 2.66MB
         * down : 929.38MB
         */

        String up;
        String down;
    }

    public static class OffDevNum {
        /**
         * router : 0
         * ap : 0
         * switch : 0
         * totaloffdevNum : 0
         */

        int router;
        int ap;
        /**
         * "switch" is a Java keyword, so the JSON key is mapped onto a different field name.
         */
        @SerializedName("switch")
        int switchs;
        int totaloffdevNum;
    }

    public static class OnlineDevNum {
        /**
         * router : 0
         * ap : 1
         * switch : 0
         */

        int router;
        int ap;
        @SerializedName("switch")
        int switchs;
    }
}
