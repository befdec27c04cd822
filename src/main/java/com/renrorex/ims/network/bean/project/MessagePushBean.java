package com.renrorex.ims.network.bean.project;

import com.renrorex.ims.network.bean.BaseResponse;

/**
 * Push settings response. push_set is null when the key is missing.
 */
public class MessagePushBean extends BaseResponse {
    private MessagePushBody push_set;

    /**
     * This is a non-static inner class, so it is tied to an enclosing MessagePushBean.
     * Deserializers must be able to construct inner classes for it to be filled.
     */
    public class MessagePushBody {
        /**
         * Every setting is an int that reads 0 when the key is absent, which cannot be told apart
         * from an explicit 0.
         */
        private int cpe_abnormal_down;
        private int cpe_abnormal_link_handing;
        private int cpe_abnormal_link_quality;
        private int cpe_abnormal_reboot;
        private int cpe_high_cpu;
        private int cpe_high_memory;
        private int cpe_normal_cpu;
        private int cpe_normal_link_handing;
        private int cpe_normal_link_quality;
        private int cpe_normal_memory;
        private int cpe_radio_reboot;
        private int dev_delete;
        private int dev_new_version;
        private int dev_offline;
        private int dev_port_disconnect;
        private int dev_switch_loop;
        private int dev_switch_port_change;
        private int dev_switch_port_flow_high;
        private int dev_switch_port_slow_down;
        /**
         * Field names mirror their JSON keys exactly, including spelling, so renaming one breaks
         * the mapping.
         */
        private int dev_switch_private_routing;
        /**
         * This is the only key without the cpe_ or dev_ prefix. Keep it as-is to match the
         * payload.
         */
        private int switch_port_rate_change_abnormal;

        public int getCpe_abnormal_down() {
            return this.cpe_abnormal_down;
        }

        public int getCpe_abnormal_link_handing() {
            return this.cpe_abnormal_link_handing;
        }

        public int getCpe_abnormal_link_quality() {
            return this.cpe_abnormal_link_quality;
        }

        public int getCpe_abnormal_reboot() {
            return this.cpe_abnormal_reboot;
        }

        public int getCpe_high_cpu() {
            return this.cpe_high_cpu;
        }

        public int getCpe_high_memory() {
            return this.cpe_high_memory;
        }

        public int getCpe_normal_cpu() {
            return this.cpe_normal_cpu;
        }

        public int getCpe_normal_link_handing() {
            return this.cpe_normal_link_handing;
        }

        public int getCpe_normal_link_quality() {
            return this.cpe_normal_link_quality;
        }

        public int getCpe_normal_memory() {
            return this.cpe_normal_memory;
        }

        public int getCpe_radio_reboot() {
            return this.cpe_radio_reboot;
        }

        public int getDev_delete() {
            return this.dev_delete;
        }

        public int getDev_new_version() {
            return this.dev_new_version;
        }

        public int getDev_offline() {
            return this.dev_offline;
        }

        public int getDev_port_disconnect() {
            return this.dev_port_disconnect;
        }

        public int getDev_switch_loop() {
            return this.dev_switch_loop;
        }

        public int getDev_switch_port_change() {
            return this.dev_switch_port_change;
        }

        public int getDev_switch_port_flow_high() {
            return this.dev_switch_port_flow_high;
        }

        public int getDev_switch_port_slow_down() {
            return this.dev_switch_port_slow_down;
        }

        public int getDev_switch_private_routing() {
            return this.dev_switch_private_routing;
        }

        public int getSwitch_port_rate_change_abnormal() {
            return this.switch_port_rate_change_abnormal;
        }

        /**
         * Setters store values unchecked. Any range rules are left to the server.
         */
        public void setCpe_abnormal_down(int i) {
            this.cpe_abnormal_down = i;
        }

        public void setCpe_abnormal_link_handing(int i) {
            this.cpe_abnormal_link_handing = i;
        }

        public void setCpe_abnormal_link_quality(int i) {
            this.cpe_abnormal_link_quality = i;
        }

        public void setCpe_abnormal_reboot(int i) {
            this.cpe_abnormal_reboot = i;
        }

        public void setCpe_high_cpu(int i) {
            this.cpe_high_cpu = i;
        }

        public void setCpe_high_memory(int i) {
            this.cpe_high_memory = i;
        }

        public void setCpe_normal_cpu(int i) {
            this.cpe_normal_cpu = i;
        }

        public void setCpe_normal_link_handing(int i) {
            this.cpe_normal_link_handing = i;
        }

        public void setCpe_normal_link_quality(int i) {
            this.cpe_normal_link_quality = i;
        }

        public void setCpe_normal_memory(int i) {
            this.cpe_normal_memory = i;
        }

        public void setCpe_radio_reboot(int i) {
            this.cpe_radio_reboot = i;
        }

        public void setDev_delete(int i) {
            this.dev_delete = i;
        }

        public void setDev_new_version(int i) {
            this.dev_new_version = i;
        }

        public void setDev_offline(int i) {
            this.dev_offline = i;
        }

        public void setDev_port_disconnect(int i) {
            this.dev_port_disconnect = i;
        }

        public void setDev_switch_loop(int i) {
            this.dev_switch_loop = i;
        }

        public void setDev_switch_port_change(int i) {
            this.dev_switch_port_change = i;
        }

        public void setDev_switch_port_flow_high(int i) {
            this.dev_switch_port_flow_high = i;
        }

        public void setDev_switch_port_slow_down(int i) {
            this.dev_switch_port_slow_down = i;
        }

        public void setDev_switch_private_routing(int i) {
            this.dev_switch_private_routing = i;
        }

        public void setSwitch_port_rate_change_abnormal(int i) {
            this.switch_port_rate_change_abnormal = i;
        }
    }

    public MessagePushBody getPush_set() {
        return this.push_set;
    }

    /**
     * Replacing the body swaps every setting at once, and null clears them all.
     */
    public void setPush_set(MessagePushBody messagePushBody) {
        this.push_set = messagePushBody;
    }
}
