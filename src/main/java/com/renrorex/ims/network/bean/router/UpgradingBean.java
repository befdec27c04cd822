/*
 * Response reporting upgrade state: an is_upgrading int and a dev_list of Device entries. Each
 * Device has a status plus identifying strings. Device has getters only, so its values come from
 * whatever fills the object, not from code here.
 */
package com.renrorex.ims.network.bean.router;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class UpgradingBean extends BaseResponse implements Serializable {

    /**
     * is_upgrading : 0
     * dev_list : [{"status":0,"dev_type":"","sn":"","mac":"","mesh_id":"","dev_mode":"","dev_name":""},{},...]
     * err_code : 0
     * err_msg :
     */

    private int is_upgrading;
    /**
     * Null until setDev_list is called; the list is stored by reference, not copied.
     */
    private List<Device> dev_list;

    public List<Device> getDev_list() {
        return dev_list;
    }

    public int getIs_upgrading() {
        return is_upgrading;
    }

    public void setDev_list(List<Device> dev_list) {
        this.dev_list = dev_list;
    }

    public void setIs_upgrading(int is_upgrading) {
        this.is_upgrading = is_upgrading;
    }

    /**
     * The sample shows entries with status 0 and empty strings. A newly constructed Device instead
     * has status 0 and null strings, because it declares no defaults.
     */
    public static class Device {
        /**
         * status : 0
         * dev_type :
         * sn :
         * mac :
         * mesh_id :
         * dev_mode :
         * dev_name :
         */

        private int status;
        private String dev_type;
        private String sn;
        private String mac;
        private String mesh_id;
        private String dev_mode;
        private String dev_name;

        public String getDev_mode() {
            return dev_mode;
        }

        public String getDev_name() {
            return dev_name;
        }

        public String getDev_type() {
            return dev_type;
        }

        public String getMac() {
            return mac;
        }

        public String getMesh_id() {
            return mesh_id;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }
    }

}
