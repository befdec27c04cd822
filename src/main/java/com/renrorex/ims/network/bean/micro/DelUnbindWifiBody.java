/*
 * Holds a device's sn and dev_type, an index and an op code, plus a DataBody list naming networks
 * by ssid, id and radio, and an ApData entry pairing one id with a list of radio numbers. Every
 * class is Serializable, and each field starts null or 0 until set.
 */
package com.renrorex.ims.network.bean.micro;

import java.io.Serializable;
import java.util.List;

public class DelUnbindWifiBody implements Serializable {

    private String sn;
    private String dev_type;
    private int index;
    private List<DataBody> data;
    /**
     * op is a bare int code; this class attaches no meaning or range to it.
     */
    private int op;

    private ApData ap_data;

    public String getSn() {
        return sn;
    }

    public String getDev_type() {
        return dev_type;
    }

    public int getIndex() {
        return index;
    }

    public List<DataBody> getData() {
        return data;
    }

    public int getOp() {
        return op;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setDev_type(String dev_type) {
        this.dev_type = dev_type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setData(List<DataBody> data) {
        this.data = data;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public ApData getAp_data() {
        return ap_data;
    }

    public void setAp_data(ApData ap_data) {
        this.ap_data = ap_data;
    }

    public static class DataBody implements Serializable {

        private String ssid;
        private int id;
        /**
         * One radio number per entry here, while ApData keeps several in a List<Integer>.
         */
        private int radio;

        /**
         * Fills all three fields at once; the no-arg constructor leaves ssid null and id and radio
         * at 0 for the setters to fill.
         */
        public DataBody(String ssid, int id, int radio) {
            this.ssid = ssid;
            this.id = id;
            this.radio = radio;
        }

        public DataBody() {
        }

        public String getSsid() {
            return ssid;
        }

        public int getId() {
            return id;
        }

        public int getRadio() {
            return radio;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRadio(int radio) {
            this.radio = radio;
        }
    }

    public static class ApData implements Serializable {

        private int id;
        private List<Integer> radio;

        public int getId() {
            return id;
        }

        public List<Integer> getRadio() {
            return radio;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRadio(List<Integer> radio) {
            this.radio = radio;
        }

    }
}
