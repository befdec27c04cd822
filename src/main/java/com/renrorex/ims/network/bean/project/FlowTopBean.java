/*
 * Response carrying a list of FlowBody entries. Each entry names a client by mac and name and
 * holds a float flow value plus the name and serial numbers of a related device.
 */
package com.renrorex.ims.network.bean.project;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class FlowTopBean extends BaseResponse {
    private List<FlowBody> get_up_flow_list;

    /**
     * A non-static inner class, so creating one with new needs an enclosing FlowTopBean, written
     * outer.new FlowBody(). Each instance keeps a reference to that outer object.
     */
    public class FlowBody {
        private float flow;
        private String mac;
        private String name;
        /**
         * Named in camelCase, unlike the fields around it. With name-based mapping the spelling
         * must match the incoming key exactly.
         */
        private String relatedDevLocalSn;
        private String related_dev_name;
        private String related_dev_sn;

        public float getFlow() {
            return this.flow;
        }

        public String getMac() {
            return this.mac;
        }

        public String getName() {
            return this.name;
        }

        public String getRelatedDevLocalSn() {
            return this.relatedDevLocalSn;
        }

        public String getRelated_dev_name() {
            return this.related_dev_name;
        }

        public String getRelated_dev_sn() {
            return this.related_dev_sn;
        }

        public void setFlow(float flow) {
            this.flow = flow;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRelatedDevLocalSn(String relatedDevLocalSn) {
            this.relatedDevLocalSn = relatedDevLocalSn;
        }

        public void setRelated_dev_name(String related_dev_name) {
            this.related_dev_name = related_dev_name;
        }

        public void setRelated_dev_sn(String related_dev_sn) {
            this.related_dev_sn = related_dev_sn;
        }
    }

    public List<FlowBody> getGet_up_flow_list() {
        return this.get_up_flow_list;
    }

    public void setGet_up_flow_list(List<FlowBody> get_up_flow_list) {
        this.get_up_flow_list = get_up_flow_list;
    }
}
