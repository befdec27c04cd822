/*
 * Models a radio configuration response. The outer bean carries a Radio holder, a version type and
 * a network-mode flag. Radio nests three numeric counters (RadioNum) and a list of per-radio
 * settings (RadioCfg). Setters store values and getters return them unchanged, except
 * RadioCfg.getChannel, which builds a display string and reads a localized label from the
 * application instance. RadioCfg can be shallow-copied with clone, so a caller can edit a copy
 * without touching the original's int and string fields.
 */
package com.renrorex.ims.network.bean;

import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;

import java.util.List;

/**
 * Response bean for radio configuration; its per-radio entries sit in the list inside the single
 * Radio object.
 */
public class RadioCfgBean extends BaseResponse {
    private Radio radio;
    private int ver_type;
    private boolean net_mode_support;//是否支持多个网络制式

    public Radio getRadio() {
        return radio;
    }

    public int getVer_type() {
        return ver_type;
    }

    public boolean isNet_mode_support() {
        return net_mode_support;
    }

    public void setNet_mode_support(boolean net_mode_support) {
        this.net_mode_support = net_mode_support;
    }

    public void setRadio(Radio radio) {
        this.radio = radio;
    }

    public void setVer_type(int ver_type) {
        this.ver_type = ver_type;
    }

    /**
     * Groups the counters and the RadioCfg list; either stays null until set.
     */
    public static class Radio {
        private RadioNum radionum;
        private List<RadioCfg> radio;

        /**
         * Returns the stored list itself, not a copy, so edits made through it change this bean.
         */
        public List<RadioCfg> getRadioList() {
            return radio;
        }

        public RadioNum getRadionum() {
            return radionum;
        }

        public void setRadioList(List<RadioCfg> radio) {
            this.radio = radio;
        }

        public void setRadionum(RadioNum radionum) {
            this.radionum = radionum;
        }

        /**
         * Public int fields with no accessors; each is 0 unless assigned.
         */
        public static class RadioNum {
            public int radio_num_1;
            public int radio_num_2;
            public int radio_num_3;
        }

        /**
         * Settings of one radio. country_code starts as "CN" and every int field starts at 0;
         * getChannel treats a channel of 0 as having no fixed channel.
         */
        public static class RadioCfg implements Cloneable{
            private String country_code = "CN";
            private int channel;
            private int net_mode;
            private String network_mode;
            private String net_mode_string;
            private int is_ap_client;
            private int wireless_enable;
            private List<Integer> channellimit;
            private int bindwidth;
            private int radiobwflag;
            private int radioflag;
            private int rssi;
            private int power;
            private int powerstart;
            private int powerend;
            private int radioenable;
            private int other;
            private int real_channel;

            public int getBindwidth() {
                return bindwidth;
            }

            /**
             * A nonzero channel wins. If is_ap_client is 1, radioflag is shown; otherwise channel
             * is shown. For example, channel 6 with is_ap_client 1 and radioflag 149 gives "149",
             * and with is_ap_client 0 it gives "6". When channel is 0, the localized auto label is
             * used, with a nonzero real_channel appended in full-width parentheses: real_channel
             * 11 gives auto label + "（11）". Both zero gives the bare label. The application
             * instance must be available, since getString is called on it.
             */
            public String getChannel() {
                if (channel != 0) {
                    return is_ap_client == 1?String.valueOf(radioflag):String.valueOf(channel);
                }
                if (real_channel != 0) {
                    return RenrorexApplication.getInstance().getString(R.string.auto)+"（" + real_channel+"）";
                }
                return RenrorexApplication.getInstance().getString(R.string.auto);
            }

            /**
             * Raw channel number without getChannel's display rules; 0 means no fixed channel.
             */
            public int getChannelValue() {
                return channel;
            }

            public List<Integer> getChannellimit() {
                return channellimit;
            }

            public String getCountry_code() {
                return country_code;
            }

            public int getIs_ap_client() {
                return is_ap_client;
            }

            public int getNet_mode() {
                return net_mode;
            }

            public String getNet_mode_string() {
                return net_mode_string;
            }

            public String getNetwork_mode() {
                return network_mode;
            }

            public int getOther() {
                return other;
            }

            public int getPower() {
                return power;
            }

            public int getPowerend() {
                return powerend;
            }

            public int getPowerstart() {
                return powerstart;
            }

            public int getRadiobwflag() {
                return radiobwflag;
            }

            public int getRadioenable() {
                return radioenable;
            }

            public int getRadioflag() {
                return radioflag;
            }

            public int getReal_channel() {
                return real_channel;
            }

            public int getRssi() {
                return rssi;
            }

            public int getWireless_enable() {
                return wireless_enable;
            }

            public void setBindwidth(int bindwidth) {
                this.bindwidth = bindwidth;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }

            public void setChannellimit(List<Integer> channellimit) {
                this.channellimit = channellimit;
            }

            public void setCountry_code(String country_code) {
                this.country_code = country_code;
            }

            public void setIs_ap_client(int is_ap_client) {
                this.is_ap_client = is_ap_client;
            }

            public void setNet_mode(int net_mode) {
                this.net_mode = net_mode;
            }

            public void setNet_mode_string(String net_mode_string) {
                this.net_mode_string = net_mode_string;
            }

            public void setNetwork_mode(String network_mode) {
                this.network_mode = network_mode;
            }

            public void setOther(int other) {
                this.other = other;
            }

            public void setPower(int power) {
                this.power = power;
            }

            public void setPowerend(int powerend) {
                this.powerend = powerend;
            }

            public void setPowerstart(int powerstart) {
                this.powerstart = powerstart;
            }

            public void setRadiobwflag(int radiobwflag) {
                this.radiobwflag = radiobwflag;
            }

            public void setRadioenable(int radioenable) {
                this.radioenable = radioenable;
            }

            public void setRadioflag(int radioflag) {
                this.radioflag = radioflag;
            }

            public void setReal_channel(int real_channel) {
                this.real_channel = real_channel;
            }

            public void setRssi(int rssi) {
                this.rssi = rssi;
            }

            public void setWireless_enable(int wireless_enable) {
                this.wireless_enable = wireless_enable;
            }

            /**
             * Field-by-field copy via Object.clone. Ints and string references are copied, but the
             * channellimit list is shared, so changing its contents affects both objects. Replace
             * the list rather than editing it when working on a copy.
             */
            @Override
            public RadioCfg clone() {
                try {
                    return (RadioCfg) super.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }
    }
}
