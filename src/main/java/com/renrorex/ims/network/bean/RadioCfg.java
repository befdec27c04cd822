/*
 * Radio configuration for one device, keyed by sn and mesh_id, holding up to three RadioConfig
 * blocks. Each block stores enable flags, signal, channel, power, bandwidth level, country code
 * and mode text. All values pass through the getters and setters unchecked.
 */
package com.renrorex.ims.network.bean;

public class RadioCfg {

    /**
     * sn : testsn999999999999
     * mesh_id : testmeshid99999999999
     * radio1 : {}
     * radio2 : {}
     */

    private String sn;
    private String mesh_id;
    private RadioConfig radio1;
    private RadioConfig radio2;
    /**
     * Handled like radio1 and radio2, and null when unset.
     */
    private RadioConfig radio3;

    public String getMesh_id() {
        return mesh_id;
    }

    public RadioConfig getRadio1() {
        return radio1;
    }

    public RadioConfig getRadio2() {
        return radio2;
    }

    public RadioConfig getRadio3() {
        return radio3;
    }

    public String getSn() {
        return sn;
    }

    public void setMesh_id(String mesh_id) {
        this.mesh_id = mesh_id;
    }

    public void setRadio1(RadioConfig radio1) {
        this.radio1 = radio1;
    }

    public void setRadio2(RadioConfig radio2) {
        this.radio2 = radio2;
    }

    public void setRadio3(RadioConfig radio3) {
        this.radio3 = radio3;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * No setter checks the ranges noted below, so every int field holds whatever it is given and
     * is 0 until set.
     */
    public static class RadioConfig {
        /**
         * wireless_enable :
         * rssi : 1      =》 弱  2=》中  3=》强
         * channel : 1~14
         * power : 1      =》低  2=》中  3=》高
         * bindwidth : 1  =》低  2=》中  3=》高
         * country_code :
         * radioenable : 1
         * net_mode_string :
         */

        private int wireless_enable;
        /**
         * wireless_enable and radioenable are separate ints, and each is read and written on its
         * own.
         */
        private int rssi;
        private int channel;
        private int power;
        private int bindwidth;
        /**
         * A free-form string, null until set, like net_mode_string.
         */
        private String country_code;
        private int radioenable;
        private String net_mode_string;

        public int getBindwidth() {
            return bindwidth;
        }

        public int getChannel() {
            return channel;
        }

        public String getCountry_code() {
            return country_code;
        }

        public String getNet_mode_string() {
            return net_mode_string;
        }

        public int getPower() {
            return power;
        }

        public int getRadioenable() {
            return radioenable;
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

        /**
         * No clamping, so a channel outside the noted 1 to 14 range is stored as given.
         */
        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setNet_mode_string(String net_mode_string) {
            this.net_mode_string = net_mode_string;
        }

        /**
         * Accepts any int, although the noted levels are 1 to 3.
         */
        public void setPower(int power) {
            this.power = power;
        }

        public void setRadioenable(int radioenable) {
            this.radioenable = radioenable;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        /**
         * Stored as given. The class never compares it with radioenable.
         */
        public void setWireless_enable(int wireless_enable) {
            this.wireless_enable = wireless_enable;
        }
    }
}
