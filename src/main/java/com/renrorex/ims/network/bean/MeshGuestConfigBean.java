/*
 * Guest network settings with an enable flag, a same-name flag and client quarantine, plus SSID
 * and password per radio. Each flag is stored as an int and read as a boolean.
 */
package com.renrorex.ims.network.bean;

import java.util.List;

public class MeshGuestConfigBean extends BaseResponse {

    int enable;
    int same_name;
    /**
     * Defaults to 1, so quarantine reads as on until it is set, while enable and same_name read as
     * off.
     */
    int client_quarantine = 1;
    List<NetworkInfo> network_info;
    public boolean getClient_quarantine() {
        // Only exactly 1 counts as true, so 2 reads as false. The same holds for the other two
        // flags.
        return client_quarantine == 1;
    }

    public boolean getIsEnable() {
        return enable == 1;
    }
    public boolean getIsSame_name() {
        return same_name == 1;
    }

    public List<NetworkInfo> getNetwork_info() {
        return network_info;
    }
    public void setClient_quarantine(boolean client_quarantine) {
        // Writes back 1 or 0, so a round trip keeps the value readable by the getter.
        this.client_quarantine = client_quarantine?1:0;
    }

    public void setIsEnable(boolean enable) {
        this.enable = enable? 1 : 0;
    }
    public void setNetwork_info(List<NetworkInfo> network_info) {
        this.network_info = network_info;
    }
    public void setSame_name(boolean same_name) {
        this.same_name = same_name ? 1 : 0;
    }
    /**
     * One radio's SSID and password, with radio_num identifying the radio.
     */
    public static class NetworkInfo {
        String password;
        int radio_num;
        String ssid;
        public String getPassword() {
            return password;
        }
        public int getRadio_num() {
            return radio_num;
        }
        public String getSsid() {
            return ssid;
        }
        public void setPassword(String password) {
            this.password = password;
        }
        public void setRadio_num(int radio_num) {
            this.radio_num = radio_num;
        }
        public void setSsid(String ssid) {
            this.ssid = ssid;
        }
    }
}
