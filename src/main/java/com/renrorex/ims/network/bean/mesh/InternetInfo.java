/*
 * Lists WAN connections, each a WanInfo with public status, type, rate, address and DNS fields
 * plus a private con_time.
 */
package com.renrorex.ims.network.bean.mesh;

import app.util.FormatUtils;

import android.text.TextUtils;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class InternetInfo extends BaseResponse {
    private List<WanInfo> wan_info;

    public List<WanInfo> getWan_info() {
        return wan_info;
    }

    public void setWan_info(List<WanInfo> wan_info) {
        this.wan_info = wan_info;
    }


    public static class WanInfo implements Serializable {

        public int con_status;
        public int con_type;
        public String downloadrate;
        public String first_dns;
        public String gateway;
        public String ip;
        public String mask;
        public String next_dns;
        public String uprate;
        public String wan_name;
        private String con_time;//连接时长

        /**
         * Returns formatted text rather than the stored value. Null or empty counts as 0 seconds;
         * otherwise the text is parsed as an int, so "3600" becomes
         * FormatUtils.formatSeconds(3600). Non-numeric or out-of-range text throws
         * NumberFormatException, and a set followed by a get does not return the original string.
         */
        public String getCon_time() {
            return FormatUtils.formatSeconds(TextUtils.isEmpty(con_time) ? 0 : Integer.parseInt(con_time));
        }

        public void setCon_time(String con_time) {
            this.con_time = con_time;
        }
    }
}
