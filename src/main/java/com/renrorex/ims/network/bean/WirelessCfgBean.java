/*
 * Wraps a list of wireless entries. Each entry has a channel, radio, SSID, SSID index, guest mode,
 * lock state, type and configuration flag. All members are plain fields with getters and setters
 * and no logic.
 */
package com.renrorex.ims.network.bean;

import java.util.List;

/**
 * The wireless_info list is the only content added beyond BaseResponse, and its getter returns it
 * without copying.
 */
public class WirelessCfgBean extends BaseResponse {
    private List<WirelessCfg> wireless_info;

    public List<WirelessCfg> getWireless_info() {
        return wireless_info;
    }

    public void setWireless_info(List<WirelessCfg> wireless_info) {
        this.wireless_info = wireless_info;
    }

    /**
     * One wireless entry; int fields default to 0 and ssid to null when not set.
     */
    public static class WirelessCfg {
        private int channel;
        private int guest_mode;
        private int id;
        private int is_lock;
        private int radio;
        private String ssid;
        private int ssididx;
        private int type;
        private int uni_cfg;

        public int getChannel() {
            return channel;
        }

        public int getGuest_mode() {
            return guest_mode;
        }

        public int getId() {
            return id;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public int getRadio() {
            return radio;
        }

        public String getSsid() {
            return ssid;
        }

        public int getSsididx() {
            return ssididx;
        }

        public int getType() {
            return type;
        }

        public int getUni_cfg() {
            return uni_cfg;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setGuest_mode(int guest_mode) {
            this.guest_mode = guest_mode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }

        public void setRadio(int radio) {
            this.radio = radio;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setSsididx(int ssididx) {
            this.ssididx = ssididx;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUni_cfg(int uni_cfg) {
            this.uni_cfg = uni_cfg;
        }
    }
}
