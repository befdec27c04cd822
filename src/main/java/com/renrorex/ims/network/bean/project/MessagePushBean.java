/*
 * Carries one MessagePushBody of int settings under push_set, extending BaseResponse. The body
 * holds 21 independent int fields for device and CPE events, each with a plain getter and setter.
 * No method reads one field to decide another, and no value is range-checked, so whatever int is
 * set or received is returned unchanged. Missing values stay 0 because the fields are primitives.
 */
package com.renrorex.ims.network.bean.project;

import com.renrorex.ims.network.bean.BaseResponse;

public class MessagePushBean extends BaseResponse {
    /**
     * Null until setPush_set runs or a deserializer fills it, so getPush_set can return null.
     */
    private MessagePushBody push_set;

    /**
     * Non-static inner class: creating it with new requires an enclosing MessagePushBean, as in
     * outer.new MessagePushBody(). Every instance holds a reference to that outer object.
     */
    public class MessagePushBody {
        /**
         * The cpe_ fields come in abnormal and normal pairs for link handing and link quality, and
         * in high and normal pairs for cpu and memory. Each field is stored separately, so setting
         * one member of a pair leaves the other as it was.
         */
        private int cpe_abnormal_down;
        private int cpe_abnormal_link_handing;
        private int cpe_abnormal_link_quality;
        /**
         * cpe_abnormal_reboot and cpe_radio_reboot are two separate ints with no link between them
         * in this class.
         */
        private int cpe_abnormal_reboot;
        private int cpe_high_cpu;
        private int cpe_high_memory;
        private int cpe_normal_cpu;
        private int cpe_normal_link_handing;
        private int cpe_normal_link_quality;
        private int cpe_normal_memory;
        private int cpe_radio_reboot;
        /**
         * The dev_ fields cover deletion, new versions, going offline, port disconnects and
         * several switch checks. Like the cpe_ fields, each is an int that starts at 0.
         */
        private int dev_delete;
        private int dev_new_version;
        private int dev_offline;
        private int dev_port_disconnect;
        private int dev_switch_loop;
        private int dev_switch_port_change;
        private int dev_switch_port_flow_high;
        private int dev_switch_port_slow_down;
        private int dev_switch_private_routing;
        /**
         * Lacks the dev_ prefix that the other switch fields carry, so a search for dev_switch
         * will miss it.
         */
        private int switch_port_rate_change_abnormal;

        /**
         * Each getter returns its field as stored, with no default other than Java's 0, so a
         * caller cannot tell an unset field from one set to 0.
         */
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
         * Setters write straight to their fields with no checks. For example, setCpe_high_cpu(-5)
         * stores -5, and getCpe_high_cpu() then returns -5.
         */
        public void setCpe_abnormal_down(int cpe_abnormal_down) {
            this.cpe_abnormal_down = cpe_abnormal_down;
        }

        public void setCpe_abnormal_link_handing(int cpe_abnormal_link_handing) {
            this.cpe_abnormal_link_handing = cpe_abnormal_link_handing;
        }

        public void setCpe_abnormal_link_quality(int cpe_abnormal_link_quality) {
            this.cpe_abnormal_link_quality = cpe_abnormal_link_quality;
        }

        public void setCpe_abnormal_reboot(int cpe_abnormal_reboot) {
            this.cpe_abnormal_reboot = cpe_abnormal_reboot;
        }

        public void setCpe_high_cpu(int cpe_high_cpu) {
            this.cpe_high_cpu = cpe_high_cpu;
        }

        public void setCpe_high_memory(int cpe_high_memory) {
            this.cpe_high_memory = cpe_high_memory;
        }

        public void setCpe_normal_cpu(int cpe_normal_cpu) {
            this.cpe_normal_cpu = cpe_normal_cpu;
        }

        public void setCpe_normal_link_handing(int cpe_normal_link_handing) {
            this.cpe_normal_link_handing = cpe_normal_link_handing;
        }

        public void setCpe_normal_link_quality(int cpe_normal_link_quality) {
            this.cpe_normal_link_quality = cpe_normal_link_quality;
        }

        public void setCpe_normal_memory(int cpe_normal_memory) {
            this.cpe_normal_memory = cpe_normal_memory;
        }

        public void setCpe_radio_reboot(int cpe_radio_reboot) {
            this.cpe_radio_reboot = cpe_radio_reboot;
        }

        public void setDev_delete(int dev_delete) {
            this.dev_delete = dev_delete;
        }

        public void setDev_new_version(int dev_new_version) {
            this.dev_new_version = dev_new_version;
        }

        public void setDev_offline(int dev_offline) {
            this.dev_offline = dev_offline;
        }

        public void setDev_port_disconnect(int dev_port_disconnect) {
            this.dev_port_disconnect = dev_port_disconnect;
        }

        public void setDev_switch_loop(int dev_switch_loop) {
            this.dev_switch_loop = dev_switch_loop;
        }

        public void setDev_switch_port_change(int dev_switch_port_change) {
            this.dev_switch_port_change = dev_switch_port_change;
        }

        public void setDev_switch_port_flow_high(int dev_switch_port_flow_high) {
            this.dev_switch_port_flow_high = dev_switch_port_flow_high;
        }

        public void setDev_switch_port_slow_down(int dev_switch_port_slow_down) {
            this.dev_switch_port_slow_down = dev_switch_port_slow_down;
        }

        public void setDev_switch_private_routing(int dev_switch_private_routing) {
            this.dev_switch_private_routing = dev_switch_private_routing;
        }

        public void setSwitch_port_rate_change_abnormal(int switch_port_rate_change_abnormal) {
            this.switch_port_rate_change_abnormal = switch_port_rate_change_abnormal;
        }
    }

    public MessagePushBody getPush_set() {
        return this.push_set;
    }

    /**
     * Stores the given body reference itself, so later changes to that body show through
     * getPush_set; passing null clears it.
     */
    public void setPush_set(MessagePushBody messagePushBody) {
        this.push_set = messagePushBody;
    }
}
