package com.renrorex.ims.network.bean.project;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

/**
 * Response with a single flow list, which is null when absent.
 */
public class FlowTopBean extends BaseResponse {
    private List<FlowBody> get_up_flow_list;

    /**
     * This is a non-static inner class, so each instance needs an enclosing FlowTopBean.
     * Deserializers that cannot build inner classes need the outer instance or a static class.
     */
    public class FlowBody {
        /**
         * It is a float, so large byte counts lose precision beyond about 7 significant digits.
         */
        private float flow;
        private String mac;
        private String name;
        /**
         * Unlike its siblings this key is camelCase, so it maps to a different JSON key style.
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

        public void setMac(String str) {
            this.mac = str;
        }

        public void setName(String str) {
            this.name = str;
        }

        public void setRelatedDevLocalSn(String str) {
            this.relatedDevLocalSn = str;
        }

        public void setRelated_dev_name(String str) {
            this.related_dev_name = str;
        }

        public void setRelated_dev_sn(String str) {
            this.related_dev_sn = str;
        }
    }

    public List<FlowBody> getGet_up_flow_list() {
        return this.get_up_flow_list;
    }

    public void setGet_up_flow_list(List<FlowBody> list) {
        this.get_up_flow_list = list;
    }
}
