/*
 * Response with two option lists, camera_num and px, made of DataBody entries. No setters exist,
 * so the private fields are filled only by reflection, such as a deserializer.
 */
package com.renrorex.ims.network.bean.poe;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class PoeBean extends BaseResponse {
    private List<DataBody> camera_num;
    private List<DataBody> px;

    public static class DataBody {
        private String desc;
        /**
         * Boxed Boolean, so getIs_default can return null, and unboxing that into a boolean throws
         * NullPointerException.
         */
        private Boolean is_default;
        private String option;
        private String value;

        public String getDesc() {
            return this.desc;
        }

        public Boolean getIs_default() {
            return this.is_default;
        }

        public String getOption() {
            return this.option;
        }

        public String getValue() {
            return this.value;
        }
    }

    public List<DataBody> getCamera_num() {
        return this.camera_num;
    }

    public List<DataBody> getPx() {
        return this.px;
    }
}
