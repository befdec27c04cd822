/*
 * Carries a response that lists wireless networks. It extends BaseResponse with a list of DataBody
 * entries and an int array, and each DataBody holds its own list of RadioBody records. Data flows
 * top-down, from the response to each entry's radio list and then to each radio's fields. Every
 * member is a bare getter or setter with no validation, copying or defaults beyond Java's own.
 * Unset object fields stay null, ints stay 0 and booleans stay false, so a missing value cannot be
 * told apart from an explicit zero or false.
 */
package com.renrorex.ims.network.bean.micro;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class WifiListBean extends BaseResponse implements Serializable {
    /**
     * May be null when no list was supplied. The getter returns this same list instance, so
     * callers that modify it change this object's contents.
     */
    private List<DataBody> data;
    /**
     * Stored and returned as the same array reference in both the getter and the setter, with no
     * copy, so writes through either side are shared with this object.
     */
    private int[] max_radio_num;

    public List<DataBody> getData() {
        return this.data;
    }

    public int[] getMax_radio_num() {
        return this.max_radio_num;
    }

    public void setData(List<DataBody> data) {
        this.data = data;
    }

    public void setMax_radio_num(int[] maxRadioNum) {
        this.max_radio_num = maxRadioNum;
    }

    /**
     * One entry of the list. Its radio field nests the per-radio records, and its two booleans
     * default to false when not set.
     */
    public static class DataBody implements Serializable {
        private int index;
        private List<RadioBody> radio;
        private boolean same;
        private boolean status;

        public int getIndex() {
            return this.index;
        }

        public List<RadioBody> getRadio() {
            return this.radio;
        }

        public boolean isSame() {
            return this.same;
        }

        public boolean isStatus() {
            return this.status;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setRadio(List<RadioBody> radio) {
            this.radio = radio;
        }

        public void setSame(boolean same) {
            this.same = same;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * Per-radio record with one field per setting. Nothing here ties fields together, so
     * guest_mode and the guest rate fields, for example, are stored independently, and keeping
     * them consistent is up to the caller.
     */
    public static class RadioBody implements Serializable {
        private String encrypt;
        private boolean first_nw;
        private int guest_down_rate;
        private boolean guest_mode;
        private int guest_tag;
        private int guest_up_rate;
        private boolean hide;
        private int id;
        private int idx;
        private int max_client_num;
        private int max_user_download_rate;
        private int max_user_upload_rate;
        private String passwd;
        private String radius_ip;
        /**
         * Kept as a String, not an int, so any text passes through unchanged and converting it to
         * a number is left to whoever reads it.
         */
        private String radius_port;
        private String radius_pw;
        private String ssid;
        private boolean status;
        private String strategy_name;
        /**
         * Held as raw text; this class neither parses nor checks its format.
         */
        private String timer;
        private int type;
        private int uni_cfg;
        private int vlan_id;

        public String getEncrypt() {
            return this.encrypt;
        }

        public int getGuest_down_rate() {
            return this.guest_down_rate;
        }

        public int getGuest_tag() {
            return this.guest_tag;
        }

        public int getGuest_up_rate() {
            return this.guest_up_rate;
        }

        public int getId() {
            return this.id;
        }

        public int getIdx() {
            return this.idx;
        }

        public int getMax_client_num() {
            return this.max_client_num;
        }

        public int getMax_user_download_rate() {
            return this.max_user_download_rate;
        }

        public int getMax_user_upload_rate() {
            return this.max_user_upload_rate;
        }

        public String getPasswd() {
            return this.passwd;
        }

        public String getRadius_ip() {
            return this.radius_ip;
        }

        public String getRadius_port() {
            return this.radius_port;
        }

        public String getRadius_pw() {
            return this.radius_pw;
        }

        public String getSsid() {
            return this.ssid;
        }

        public String getStrategy_name() {
            return this.strategy_name;
        }

        public String getTimer() {
            return this.timer;
        }

        public int getType() {
            return this.type;
        }

        public int getUni_cfg() {
            return this.uni_cfg;
        }

        public int getVlan_id() {
            return this.vlan_id;
        }

        /**
         * Boolean getters use the is prefix rather than get, so bean-style tools see these as
         * properties named first_nw, guest_mode, hide and status.
         */
        public boolean isFirst_nw() {
            return this.first_nw;
        }

        public boolean isGuest_mode() {
            return this.guest_mode;
        }

        public boolean isHide() {
            return this.hide;
        }

        public boolean isStatus() {
            return this.status;
        }

        public void setEncrypt(String encrypt) {
            this.encrypt = encrypt;
        }

        /**
         * The parameter is named in camelCase but writes the snake_case field first_nw, which is
         * the field isFirst_nw reads back.
         */
        public void setFirst_nw(boolean firstNw) {
            this.first_nw = firstNw;
        }

        public void setGuest_down_rate(int guest_down_rate) {
            this.guest_down_rate = guest_down_rate;
        }

        /**
         * Same naming split as setFirst_nw: the camelCase parameter lands in guest_mode.
         */
        public void setGuest_mode(boolean guestMode) {
            this.guest_mode = guestMode;
        }

        public void setGuest_tag(int guest_tag) {
            this.guest_tag = guest_tag;
        }

        public void setGuest_up_rate(int guest_up_rate) {
            this.guest_up_rate = guest_up_rate;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public void setMax_client_num(int max_client_num) {
            this.max_client_num = max_client_num;
        }

        public void setMax_user_download_rate(int max_user_download_rate) {
            this.max_user_download_rate = max_user_download_rate;
        }

        public void setMax_user_upload_rate(int max_user_upload_rate) {
            this.max_user_upload_rate = max_user_upload_rate;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        public void setRadius_ip(String radius_ip) {
            this.radius_ip = radius_ip;
        }

        public void setRadius_port(String radius_port) {
            this.radius_port = radius_port;
        }

        public void setRadius_pw(String radius_pw) {
            this.radius_pw = radius_pw;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setStrategy_name(String strategy_name) {
            this.strategy_name = strategy_name;
        }

        public void setTimer(String timer) {
            this.timer = timer;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUni_cfg(int uni_cfg) {
            this.uni_cfg = uni_cfg;
        }

        public void setVlan_id(int vlan_id) {
            this.vlan_id = vlan_id;
        }
    }
}
