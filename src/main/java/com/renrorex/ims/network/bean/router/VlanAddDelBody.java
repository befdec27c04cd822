/*
 * Request body for adding or deleting VLANs: sn plus an EditVlan holding the add_vlan, del_vlan
 * and remark strings. The sample sends "3" to add and "" to delete nothing.
 */
package com.renrorex.ims.network.bean.router;

public class VlanAddDelBody {

    /**
     * vlan_config : {"add_vlan":"3","del_vlan":""}
     */

    public String sn;
    public EditVlan vlan_config;

    public String getSn() {
        return sn;
    }

    public EditVlan getVlan_config() {
        return vlan_config;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setVlan_config(EditVlan vlan_config) {
        this.vlan_config = vlan_config;
    }



    /**
     * The fields are public and also have setters; remark has a setter but no getter. All three
     * start as null, unlike SwitchSettingBody.ReqData.VlanConfig, whose add and delete strings
     * default to "".
     */
    public static class EditVlan {
        public String add_vlan;
        public String del_vlan;
        public String remark;
        public void setAdd_vlan(String add_vlan) {
            this.add_vlan = add_vlan;
        }

        public void setDel_vlan(String del_vlan) {
            this.del_vlan = del_vlan;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }



        public String getAdd_vlan() {
            return add_vlan;
        }

        public String getDel_vlan() {
            return del_vlan;
        }
    }
}
