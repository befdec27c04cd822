/*
 * Three-level location tree for a picker: each LocationBean holds CityBean children, and each
 * CityBean holds AreaBean children. At every level the name getters and setters read and write
 * value.
 */
package com.renrorex.ims.network.bean.project;

import app.picker.PickerItem;

import java.util.ArrayList;
import java.util.List;

public class LocationBean implements PickerItem {
    private List<CityBean> children;
    private String lable;
    private String value;

    public static class AreaBean {
        private String lable;
        private String value;

        public String getAreaName() {
            return this.value;
        }

        public void setAreaName(String value) {
            this.value = value;
        }
    }

    public static class CityBean {
        private List<AreaBean> children;
        private String lable;
        private String value;

        /**
         * Returns a new empty ArrayList when children is null, so iteration is always possible.
         * Items added to that empty list are not kept, since it is not stored back.
         */
        public List<AreaBean> getAreaList() {
            List<AreaBean> list = this.children;
            return list == null ? new ArrayList<>() : list;
        }

        public String getCityName() {
            return this.value;
        }

        public void setAreaList(List<AreaBean> children) {
            this.children = children;
        }

        public void setCityName(String value) {
            this.value = value;
        }
    }

    /**
     * Unlike getAreaList, this returns children as is, so it can be null.
     */
    public List<CityBean> getCityList() {
        return this.children;
    }

    public String getName() {
        return this.value;
    }

    @Override
    public String getPickerViewText() {
        return this.value;
    }

    public void setCityList(List<CityBean> children) {
        this.children = children;
    }

    public void setName(String value) {
        this.value = value;
    }
}
