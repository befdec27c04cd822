/*
 * Response body listing selectable options for bridge_num, camera_num, direction, distance and px.
 * Four of the lists hold DataBody entries with desc, option, value and a default flag. bridge_num
 * instead holds BridgeNum entries, which replace value with integer start and end fields. Only
 * getters exist, so the fields are filled from outside by field access.
 */
package com.renrorex.ims.network.bean.bridge;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class PtpsBean extends BaseResponse {


    private List<BridgeNum> bridge_num;
    private List<DataBody> camera_num;
    private List<DataBody> direction;
    private List<DataBody> distance;
    private List<DataBody> px;

    public List<BridgeNum> getBridge_num() {
        return bridge_num;
    }

    public List<DataBody> getCamera_num() {
        return camera_num;
    }

    public List<DataBody> getDirection() {
        return direction;
    }

    public List<DataBody> getDistance() {
        return distance;
    }

    public List<DataBody> getPx() {
        return px;
    }

    /**
     * A separate type from PtpBean.DataBody despite having identical fields, so an entry of one
     * cannot be assigned to the other.
     */
    public static class DataBody {
        private String desc;
        private Boolean is_default;
        private String option;
        private String value;

        public String getDesc() {
            return desc;
        }

        public Boolean getIs_default() {
            return is_default;
        }

        public String getOption() {
            return option;
        }

        public String getValue() {
            return value;
        }
    }

    public static class BridgeNum {

        private String desc;
        /**
         * Nothing checks that start does not exceed end, and an unset int stays 0.
         */
        private int end;
        private Boolean is_default;
        private String option;
        private int start;

        public String getDesc() {
            return desc;
        }

        public int getEnd() {
            return end;
        }

        public Boolean getIs_default() {
            return is_default;
        }

        public String getOption() {
            return option;
        }

        public int getStart() {
            return start;
        }
    }
}
