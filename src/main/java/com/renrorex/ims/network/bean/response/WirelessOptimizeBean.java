/*
 * Holds the result of a wireless optimization as plain data on top of BaseResponse. Channel
 * changes, load-balance figures, power figures and a per-mode device count each sit in their own
 * field, and each field is typed by a small nested class. Nothing here computes anything: every
 * getter returns the stored reference or value, so list getters can return null when the field was
 * never set. Field names keep their snake_case spelling, so a field-name based mapper such as Gson
 * pairs each field with the key of the same spelling, and renaming a field would break that
 * pairing.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class WirelessOptimizeBean extends BaseResponse {

    /**
     * One entry per device whose channel was changed; null until set, with no empty-list fallback.
     */
    private List<ChannelResultBean> channel_result;

    private LbResultBean lb_result;

    /**
     * Device counts per mode; each element pairs a dev_mode string with a dev_num count.
     */
    private List<PowerMeshArr> power_mesh_arr;

    private PowerResultBean power_result;

    /**
     * Kept apart from power_result and typed differently: it carries ew12 and ew9 rather than
     * panel and top.
     */
    private MeshPowerResult power_result_mesh;


    public List<ChannelResultBean> getChannel_result() {
        return channel_result;
    }

    public void setChannel_result(List<ChannelResultBean> channel_result) {
        this.channel_result = channel_result;
    }

    public LbResultBean getLb_result() {
        return lb_result;
    }

    public void setLb_result(LbResultBean lb_result) {
        this.lb_result = lb_result;
    }

    public List<PowerMeshArr> getPower_mesh_arr() {
        return power_mesh_arr;
    }

    public void setPower_mesh_arr(List<PowerMeshArr> power_mesh_arr) {
        this.power_mesh_arr = power_mesh_arr;
    }

    public PowerResultBean getPower_result() {
        return power_result;
    }

    public void setPower_result(PowerResultBean power_result) {
        this.power_result = power_result;
    }

    public MeshPowerResult getPower_result_mesh() {
        return power_result_mesh;
    }

    public void setPower_result_mesh(MeshPowerResult power_result_mesh) {
        this.power_result_mesh = power_result_mesh;
    }

    /**
     * Records one device's channel change: devname and mac identify the device, and oldchannel and
     * newchannel hold the values before and after; both channels read 0 when never set.
     */
    public static class ChannelResultBean {

        private String devname;
        private String mac;
        private int newchannel;
        private int oldchannel;

        public String getDevname() {
            return devname;
        }

        public void setDevname(String devname) {
            this.devname = devname;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public int getNewchannel() {
            return newchannel;
        }

        public void setNewchannel(int newchannel) {
            this.newchannel = newchannel;
        }

        public int getOldchannel() {
            return oldchannel;
        }

        public void setOldchannel(int oldchannel) {
            this.oldchannel = oldchannel;
        }
    }

    /**
     * Same two int fields as PowerResultBean but a separate type, so changing one class leaves the
     * other's mapping as it is.
     */
    public static class LbResultBean {

        private int panel;
        private int top;

        public int getPanel() {
            return panel;
        }

        public void setPanel(int panel) {
            this.panel = panel;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }
    }

    /**
     * Pairs a dev_mode string with the count dev_num; dev_num is 0 when absent.
     */
    public static class PowerMeshArr {

        private String dev_mode;
        private int dev_num;

        public String getDev_mode() {
            return dev_mode;
        }

        public void setDev_mode(String dev_mode) {
            this.dev_mode = dev_mode;
        }

        public int getDev_num() {
            return dev_num;
        }

        public void setDev_num(int dev_num) {
            this.dev_num = dev_num;
        }
    }

    public static class PowerResultBean {

        private int panel;
        private int top;

        public int getPanel() {
            return panel;
        }

        public void setPanel(int panel) {
            this.panel = panel;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }
    }

    /**
     * Holds two ints named ew12 and ew9, each 0 unless set.
     */
    public static class MeshPowerResult {

        private int ew12;
        private int ew9;

        public int getEw12() {
            return ew12;
        }

        public void setEw12(int ew12) {
            this.ew12 = ew12;
        }

        public int getEw9() {
            return ew9;
        }

        public void setEw9(int ew9) {
            this.ew9 = ew9;
        }
    }
}
