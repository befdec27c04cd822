/*
 * Describes a device's wireless network settings as a nested body: the device's sn and dev_type,
 * then a list of DataBody entries, each with an index, two flags and a list of RadioBody settings.
 * RadioBody carries one network's name, password, encryption, RADIUS, client-limit, rate and VLAN
 * values. Every class here implements Serializable, so the whole tree can go through Java
 * serialization as long as the List objects placed in it are serializable too. Setters store the
 * objects they are given and getters return them, so a caller shares any list it passes in.
 */
package com.renrorex.ims.network.bean.micro;

import java.io.Serializable;
import java.util.List;

public class AddEditWifiBody implements Serializable {

    private String sn;
    private String dev_type;
    /**
     * Stays null until setData is called; toString then prints "data=null".
     */
    private List<DataBody> data;

    public String getSn() {
        return sn;
    }

    public String getDev_type() {
        return dev_type;
    }

    public List<DataBody> getData() {
        return data;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setDev_type(String dev_type) {
        this.dev_type = dev_type;
    }

    public void setData(List<DataBody> data) {
        this.data = data;
    }


    @Override
    public String toString() {
        // Renders data through List.toString, which calls DataBody.toString and, inside that,
        // RadioBody.toString, so one call prints the whole tree.
        return "AddEditWifiBody{" +
                "sn='" + sn + '\'' +
                ", dev_type='" + dev_type + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBody implements Serializable {

        /**
         * Stored as given; nothing here ties it to a position in the data list or checks its
         * range.
         */
        private int index;
        /**
         * same and status default to false until set, and the body carries them as they are.
         */
        private boolean same;
        private boolean status;
        /**
         * Null unless setRadio is called; toString then prints "radio=null".
         */
        private List<RadioBody> radio;

        public int getIndex() {
            return index;
        }

        public boolean isSame() {
            return same;
        }

        public boolean isStatus() {
            return status;
        }

        public List<RadioBody> getRadio() {
            return radio;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setSame(boolean same) {
            this.same = same;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setRadio(List<RadioBody> radio) {
            this.radio = radio;
        }


        @Override
        public String toString() {
            return "DataBody{" +
                    "index=" + index +
                    ", same=" + same +
                    ", status=" + status +
                    ", radio=" + radio +
                    '}';
        }
    }

    public static class RadioBody implements Serializable {

        private boolean status;
        private String ssid;
        /**
         * vlan_id, id and idx are three separate ints that all start at 0; nothing here keeps id
         * and idx in step.
         */
        private int vlan_id;
        private int id;
        private boolean guest_mode;
        private String strategy_name;
        /**
         * passwd, encrypt and the radius_ fields are free text; nothing here checks that they
         * agree with one another.
         */
        private String passwd;
        private int max_client_num;
        private String encrypt;
        private String radius_ip;
        /**
         * radius_port is a String, not an int like vlan_id, so a port number has to be turned into
         * text before it is set.
         */
        private String radius_port;
        private String radius_pw;
        private boolean hide;
        /**
         * The guest and per-user rate fields and max_client_num are ints that default to 0 with no
         * range enforced.
         */
        private int guest_up_rate;
        private int guest_down_rate;
        private int idx;
        private int max_user_download_rate;
        private int max_user_upload_rate;

        public boolean isStatus() {
            return status;
        }

        public String getSsid() {
            return ssid;
        }

        public int getVlan_id() {
            return vlan_id;
        }

        public int getId() {
            return id;
        }

        public boolean isGuest_mode() {
            return guest_mode;
        }

        public String getStrategy_name() {
            return strategy_name;
        }

        public String getPasswd() {
            return passwd;
        }

        public int getMax_client_num() {
            return max_client_num;
        }

        public String getEncrypt() {
            return encrypt;
        }

        public String getRadius_ip() {
            return radius_ip;
        }

        public String getRadius_port() {
            return radius_port;
        }

        public String getRadius_pw() {
            return radius_pw;
        }

        public boolean isHide() {
            return hide;
        }

        public int getGuest_up_rate() {
            return guest_up_rate;
        }

        public int getGuest_down_rate() {
            return guest_down_rate;
        }

        public int getIdx() {
            return idx;
        }

        public int getMax_user_download_rate() {
            return max_user_download_rate;
        }

        public int getMax_user_upload_rate() {
            return max_user_upload_rate;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setVlan_id(int vlan_id) {
            this.vlan_id = vlan_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setGuest_mode(boolean guest_mode) {
            this.guest_mode = guest_mode;
        }

        public void setStrategy_name(String strategy_name) {
            this.strategy_name = strategy_name;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        public void setMax_client_num(int max_client_num) {
            this.max_client_num = max_client_num;
        }

        public void setEncrypt(String encrypt) {
            this.encrypt = encrypt;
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

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public void setGuest_up_rate(int guest_up_rate) {
            this.guest_up_rate = guest_up_rate;
        }

        public void setGuest_down_rate(int guest_down_rate) {
            this.guest_down_rate = guest_down_rate;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public void setMax_user_download_rate(int max_user_download_rate) {
            this.max_user_download_rate = max_user_download_rate;
        }

        public void setMax_user_upload_rate(int max_user_upload_rate) {
            this.max_user_upload_rate = max_user_upload_rate;
        }

        @Override
        public String toString() {
            // Leaves out max_user_download_rate and max_user_upload_rate, so those two values
            // never appear in the string.
            return "RadioBody{" +
                    "idx=" + idx +
                    ", ssid='" + ssid + '\'' +
                    ", id=" + id +
                    ", guest_mode=" + guest_mode +
                    ", strategy_name='" + strategy_name + '\'' +
                    ", passwd='" + passwd + '\'' +
                    ", max_client_num=" + max_client_num +
                    ", encrypt='" + encrypt + '\'' +
                    ", radius_ip='" + radius_ip + '\'' +
                    ", radius_port='" + radius_port + '\'' +
                    ", radius_pw='" + radius_pw + '\'' +
                    ", hide=" + hide +
                    ", status=" + status +
                    ", vlan_id=" + vlan_id +
                    ", guest_up_rate=" + guest_up_rate +
                    ", guest_down_rate=" + guest_down_rate +
                    '}';
        }
    }

}
