/*
 * Models a radio channel response: channel lists per country entry, integer-keyed bandwidth
 * channel maps, power and RSSI limits per radio, and radio-to-band maps. Most members are plain
 * fields with getters and setters. getChannel_info sorts its stored list in place on every call.
 * Each BandwidthChannel map getter calls keySet on its map, so those maps must be set before they
 * are read. PowerInfo, ChannelInfo, ChannelListInfo, BandwidthChannel and V7ChannelInfo are
 * declared Serializable.
 */
package com.renrorex.ims.network.bean;

import app.util.ViewUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Response bean holding several independent lists and maps; none of the getters copy what they
 * return.
 */
public class RadioChannelBean extends BaseResponse {
    private List<ChannelInfo> channel_info;
    private List<PowerInfo> power_info;
    private List<BandwidthChannel> bandwidth_channel_list;
    /**
     * String keys mapped to integer lists, stored and returned exactly as given.
     */
    private Map<String,List<Integer>> bandwidth_map;
    private RadioNetMap radio_net_band_map;
    private int ver_type;

    public List<BandwidthChannel> getBandwidth_channel_list() {
        return bandwidth_channel_list;
    }

    public Map<String, List<Integer>> getBandwidth_map() {
        return bandwidth_map;
    }

    /**
     * Sorts the stored list in place, ascending by country code ignoring case, and returns that
     * same list, so every call reorders the list callers already hold. For example, codes "us",
     * "CN", "eu" come out as "CN", "eu", "us". A list that ViewUtils.isEmpty reports empty is
     * returned unsorted. Every element needs a non-null country code, because compareToIgnoreCase
     * is called on it.
     */
    public List<ChannelInfo> getChannel_info() {
        if(ViewUtils.isEmpty(channel_info)){
            return channel_info;
        }
        Collections.sort(channel_info, new Comparator<ChannelInfo>() {
            @Override
            public int compare(ChannelInfo channelInfo, ChannelInfo channelInfo2) {
                return channelInfo.getCountry_code().compareToIgnoreCase(channelInfo2.getCountry_code());
            }
        });
        return channel_info;
    }

    public List<PowerInfo> getPower_info() {
        return power_info;
    }

    public RadioNetMap getRadio_net_band_map() {
        return radio_net_band_map;
    }

    public int getVer_type() {
        return ver_type;
    }

    public void setBandwidth_channel_list(List<BandwidthChannel> bandwidth_channel_list) {
        this.bandwidth_channel_list = bandwidth_channel_list;
    }

    public void setBandwidth_map(Map<String, List<Integer>> bandwidth_map) {
        this.bandwidth_map = bandwidth_map;
    }

    public void setChannel_info(List<ChannelInfo> channel_info) {
        this.channel_info = channel_info;
    }

    public void setPower_info(List<PowerInfo> power_info) {
        this.power_info = power_info;
    }

    public void setRadio_net_band_map(RadioNetMap radio_net_band_map) {
        this.radio_net_band_map = radio_net_band_map;
    }

    public void setVer_type(int ver_type) {
        this.ver_type = ver_type;
    }

    /**
     * Limits for one radio. The ints default to 0 and the two strings to null when not set.
     */
    public static class PowerInfo implements Serializable{
        private String band_width;
        private int dfs_support;
        private int manage_ssid_support;
        private String net_mode_sup;
        private int power_end;
        private int power_start;
        private int radio;
        private int radio_support;
        private int rssi_lower_limit;
        private int rssi_upper_limit;

        public String getBand_width() {
            return band_width;
        }

        public int getDfs_support() {
            return dfs_support;
        }

        public int getManage_ssid_support() {
            return manage_ssid_support;
        }

        public String getNet_mode_sup() {
            return net_mode_sup;
        }

        public int getPower_end() {
            return power_end;
        }

        public int getPower_start() {
            return power_start;
        }

        public int getRadio() {
            return radio;
        }

        public int getRadio_support() {
            return radio_support;
        }

        public int getRssi_lower_limit() {
            return rssi_lower_limit;
        }

        public int getRssi_upper_limit() {
            return rssi_upper_limit;
        }

        public void setBand_width(String band_width) {
            this.band_width = band_width;
        }

        public void setDfs_support(int dfs_support) {
            this.dfs_support = dfs_support;
        }

        public void setManage_ssid_support(int manage_ssid_support) {
            this.manage_ssid_support = manage_ssid_support;
        }

        public void setNet_mode_sup(String net_mode_sup) {
            this.net_mode_sup = net_mode_sup;
        }

        public void setPower_end(int power_end) {
            this.power_end = power_end;
        }

        public void setPower_start(int power_start) {
            this.power_start = power_start;
        }

        public void setRadio(int radio) {
            this.radio = radio;
        }

        public void setRadio_support(int radio_support) {
            this.radio_support = radio_support;
        }

        public void setRssi_lower_limit(int rssi_lower_limit) {
            this.rssi_lower_limit = rssi_lower_limit;
        }

        public void setRssi_upper_limit(int rssi_upper_limit) {
            this.rssi_upper_limit = rssi_upper_limit;
        }
    }

    /**
     * One country entry: area and type strings, the country code that getChannel_info orders by,
     * and a holder of up to three channel lists.
     */
    public static class ChannelInfo implements Serializable{
        private String area;
        private String channel_type;
        private String country_code;
        private ChannelListInfo channel_list_info;

        public String getArea() {
            return area;
        }

        public ChannelListInfo getChannel_list_info() {
            return channel_list_info;
        }

        public String getChannel_type() {
            return channel_type;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setChannel_list_info(ChannelListInfo channel_list_info) {
            this.channel_list_info = channel_list_info;
        }

        public void setChannel_type(String channel_type) {
            this.channel_type = channel_type;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        /**
         * Three independent integer lists; any of them may be null if never set.
         */
        public static class ChannelListInfo implements Serializable {
            private List<Integer> channel_list_1;
            private List<Integer> channel_list_2;
            private List<Integer> channel_list_3;

            public List<Integer> getChannel_list_1() {
                return channel_list_1;
            }

            public List<Integer> getChannel_list_2() {
                return channel_list_2;
            }

            public List<Integer> getChannel_list_3() {
                return channel_list_3;
            }

            public void setChannel_list_1(List<Integer> channel_list_1) {
                this.channel_list_1 = channel_list_1;
            }

            public void setChannel_list_2(List<Integer> channel_list_2) {
                this.channel_list_2 = channel_list_2;
            }

            public void setChannel_list_3(List<Integer> channel_list_3) {
                this.channel_list_3 = channel_list_3;
            }
        }
    }

    /**
     * Integer-keyed channel maps for one country entry, with two normal maps and two DFS maps kept
     * apart.
     */
    public static class BandwidthChannel implements Serializable{
        private String area;
        private String channel_type;
        private String country_code;
        private Map<Integer,List<String>> channel_map_1;
        private Map<Integer,List<String>> channel_map_2;
        private Map<Integer,List<String>> dfs_channel_map_1;
        private Map<Integer,List<String>> dfs_channel_map_2;

        public String getArea() {
            return area;
        }

        /**
         * keySet is called on the map first, so the map must be non-null or this throws
         * NullPointerException. The map is returned as stored, in its own iteration order.
         */
        public Map<Integer, List<String>> getChannel_map_1() {
            Arrays.sort(channel_map_1.keySet().toArray());
            return channel_map_1;
        }

        /**
         * Same precondition as getChannel_map_1: channel_map_2 must be set before this call.
         */
        public Map<Integer, List<String>> getChannel_map_2() {
            Arrays.sort(channel_map_2.keySet().toArray());
            return channel_map_2;
        }

        public String getChannel_type() {
            return channel_type;
        }

        public String getCountry_code() {
            return country_code;
        }

        /**
         * Same precondition: dfs_channel_map_1 must be non-null when read.
         */
        public Map<Integer, List<String>> getDfs_channel_map_1() {
            Arrays.sort(dfs_channel_map_1.keySet().toArray());
            return dfs_channel_map_1;
        }

        /**
         * Same precondition: dfs_channel_map_2 must be non-null when read.
         */
        public Map<Integer, List<String>> getDfs_channel_map_2() {
            Arrays.sort(dfs_channel_map_2.keySet().toArray());
            return dfs_channel_map_2;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setChannel_map_1(Map<Integer, List<String>> channel_map_1) {
            this.channel_map_1 = channel_map_1;
        }
        public void setChannel_map_2(Map<Integer, List<String>> channel_map_2) {
            this.channel_map_2 = channel_map_2;
        }

        public void setChannel_type(String channel_type) {
            this.channel_type = channel_type;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setDfs_channel_map_1(Map<Integer, List<String>> dfs_channel_map_1) {
            this.dfs_channel_map_1 = dfs_channel_map_1;
        }
        public void setDfs_channel_map_2(Map<Integer, List<String>> dfs_channel_map_2) {
            this.dfs_channel_map_2 = dfs_channel_map_2;
        }
    }

    /**
     * Two public maps from string keys to integer lists, read and written directly with no
     * accessors.
     */
    public static class RadioNetMap{
        public Map<String,List<Integer>> radio1;
        public Map<String,List<Integer>> radio2;
    }

    /**
     * Declares no members; it only marks the type Serializable.
     */
    public static class V7ChannelInfo implements Serializable{

    }
}
