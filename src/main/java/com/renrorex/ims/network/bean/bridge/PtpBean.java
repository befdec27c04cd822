/*
 * Response body listing selectable options for base_code, camera_num, distance and px. Each is a
 * list of DataBody entries with desc, option, value and a default flag.
 */
package com.renrorex.ims.network.bean.bridge;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

/**
 * Only getters exist, so these lists can be filled only by code with field access, such as
 * reflection.
 */
public class PtpBean extends BaseResponse {
    private List<DataBody> base_code;
    private List<DataBody> camera_num;
    private List<DataBody> distance;
    private List<DataBody> px;

    public List<DataBody> getBase_code() {
        return base_code;
    }

    public List<DataBody> getCamera_num() {
        return camera_num;
    }

    public List<DataBody> getDistance() {
        return distance;
    }

    public List<DataBody> getPx() {
        return px;
    }

    public static class DataBody {
        private String desc;
        /**
         * A boxed Boolean, so it may be null, and unboxing it directly would throw
         * NullPointerException.
         */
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
}
