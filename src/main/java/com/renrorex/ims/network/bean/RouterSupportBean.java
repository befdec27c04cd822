/*
 * Holds device models reported as supported, both as plain string lists and as SupportDeviceInfo
 * groups per device category. getMeshSupport and getRouterSupport flatten the grouped entries into
 * lists of dev_mode strings. Each builds a new list on every call and returns an empty list when
 * the groups it reads are null or empty.
 */
package com.renrorex.ims.network.bean;

import app.util.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RouterSupportBean extends BaseResponse implements Serializable {

    /**
     * Starts false; this class has a getter but no setter for it.
     */
    private boolean interflow = false;

    public List<String> mode_list;
    public List<String> mesh_mode_list;
    public List<String> mesh_support_list;
    public List<String> support_list;
    public SupportDeviceInfo mesh_new_support_list;
    public SupportDeviceInfo ap_support_list;
    public SupportDeviceInfo router_support_list;
    public SupportDeviceInfo switch_support_list;

    /**
     * Reads only mesh_new_support_list, not the plain mesh string lists; a null group gives an
     * empty result.
     */
    public List<String> getMeshSupport() {
        List<String> result = new ArrayList<>();
        if(mesh_new_support_list != null && !ViewUtils.isEmpty(mesh_new_support_list.dev_support_list)){
            for (SupportDeviceInfo.DeviceVer mode:mesh_new_support_list.dev_support_list){
                result.add(mode.dev_mode);
            }
        }
        return result;
    }

    /**
     * Concatenates the ap, router and switch groups in that order, skipping null or empty ones,
     * then maps each entry to its dev_mode. Duplicates are kept, so a model listed under both ap
     * and router appears twice.
     */
    public List<String> getRouterSupport() {
        List<String> result = new ArrayList<>();
        List<SupportDeviceInfo.DeviceVer> supportDeviceInfoList = new ArrayList<>();
        if(ap_support_list != null && !ViewUtils.isEmpty(ap_support_list.dev_support_list)){
            supportDeviceInfoList.addAll(ap_support_list.dev_support_list);
        }
        if(router_support_list != null && !ViewUtils.isEmpty(router_support_list.dev_support_list)){
            supportDeviceInfoList.addAll(router_support_list.dev_support_list);
        }
        if(switch_support_list != null && !ViewUtils.isEmpty(switch_support_list.dev_support_list)){
            supportDeviceInfoList.addAll(switch_support_list.dev_support_list);
        }
        for (SupportDeviceInfo.DeviceVer mode:supportDeviceInfoList){
            result.add(mode.dev_mode);
        }
        return result;
    }

    public boolean isInterflow() {
        return interflow;
    }

    /**
     * One device category with its list of model and version pairs.
     */
    public static class SupportDeviceInfo implements Serializable{
        public String dev_type;
        public List<DeviceVer> dev_support_list;

        public static class DeviceVer implements Serializable{
            public String dev_mode;
            public String dev_ver;

            public DeviceVer(String dev_mode, String dev_ver) {
                this.dev_mode = dev_mode;
                this.dev_ver = dev_ver;
            }
        }
    }

}
