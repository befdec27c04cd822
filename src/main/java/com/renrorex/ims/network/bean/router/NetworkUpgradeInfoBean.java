/*
 * Response model for an upgrade query. On top of what BaseResponse carries, it holds an
 * is_upgrading int and a list of groups, and each group pairs a devtype string with a list of
 * per-device entries. Each entry records identifiers (mac, sn, mesh_id), a mode, a name, a type
 * and two version strings, old_ver and ver. Readers walk result, then each group's devlist, to
 * reach the entries. Either list stays null until set, because no getter creates one, and lists
 * are held by reference, so changes made through a returned list show up in the bean.
 */
package com.renrorex.ims.network.bean.router;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public final class NetworkUpgradeInfoBean extends BaseResponse {

    /**
     * Plain int with no constraint in this class; 0 until set.
     */
    private int is_upgrading;
    private List<UpgradeInfoList> result;

    public int getIs_upgrading() {
        return is_upgrading;
    }

    public List<UpgradeInfoList> getResult() {
        return result;
    }


    public void setIs_upgrading(int is_upgrading) {
        this.is_upgrading = is_upgrading;
    }

    public void setResult(List<UpgradeInfoList> result) {
        this.result = result;
    }


    /**
     * Static nested, so a group can be built without an outer instance; it and its entry type are
     * Serializable, so a group serializes together with its devlist.
     */
    public static class UpgradeInfoList implements Serializable {

        private String devtype;
        private List<UpgradeInfo> devlist;

        public List<UpgradeInfo> getDevlist() {
            return devlist;
        }

        public String getDevtype() {
            return devtype;
        }

        public void setDevlist(List<UpgradeInfo> devlist) {
            this.devlist = devlist;
        }

        public void setDevtype(String devtype) {
            this.devtype = devtype;
        }

        public static class UpgradeInfo implements Serializable {

            private String dev_mode;
            private String dev_name;
            private String dev_type;
            private String mac;
            private String mesh_id;
            /**
             * old_ver and ver are independent strings; nothing here compares them or decides
             * whether an upgrade is due.
             */
            private String old_ver;
            private String sn;
            private String ver;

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

            public String getOld_ver() {
                return old_ver;
            }

            public String getSn() {
                return sn;
            }

            public String getVer() {
                return ver;
            }

            /**
             * Alias of getVer: both read the same ver field.
             */
            public String getVersion() {
                return ver;
            }

            public void setDev_mode(String dev_mode) {
                this.dev_mode = dev_mode;
            }

            public void setDev_name(String dev_name) {
                this.dev_name = dev_name;
            }

            public void setDev_type(String dev_type) {
                this.dev_type = dev_type;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public void setMesh_id(String mesh_id) {
                this.mesh_id = mesh_id;
            }

            public void setOld_ver(String old_ver) {
                this.old_ver = old_ver;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setVer(String ver) {
                this.ver = ver;
            }

            /**
             * Writes the same ver field as setVer, so the later call wins; for example,
             * setVer("a") then setVersion("b") leaves getVer() returning "b".
             */
            public void setVersion(String version) {
                this.ver = version;
            }

        }

    }

}
