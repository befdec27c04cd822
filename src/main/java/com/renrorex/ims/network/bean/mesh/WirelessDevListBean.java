/*
 * Returns a response's wireless device list ranked by status and use, sorting the stored list in
 * place on every call to getDev_list. DevBean is a Serializable record of one device with public
 * fields and no methods.
 */
package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 无线设备列表bean
 */
public final class WirelessDevListBean extends BaseResponse {

    private List<DevBean> dev_list;

    public List<DevBean> getDev_list() {
        if (dev_list != null) {

            // Sorts the stored list itself, not a copy, so anyone holding the list sees the new
            // order; a null list comes back as null. Collections.sort is stable, so devices of
            // equal rank keep their relative order.
            Collections.sort(dev_list, comparator);
        }
        return dev_list;
    }

    /**
     * Scores each device: dev_status 1 with is_use 0 scores 1, dev_status 1 with any other is_use
     * scores 0, and any other status scores -1; higher scores sort first. For example (status 2,
     * is_use 0), (1, 1), (1, 0) end up ordered (1, 0), (1, 1), (2, 0).
     */
    Comparator<DevBean> comparator = (o1, o2) -> {
        int value1 = -1;
        if (o1.dev_status == 1) {
            value1 = o1.is_use == 0 ? 1 : 0;
        }
        int value2 = -1;
        if (o2.dev_status == 1) {
            value2 = o2.is_use == 0 ? 1 : 0;
        }
        if (value1 > value2) {
            return -1;
        } else if (value1 < value2) {
            return 1;
        }
        return 0;
    };

    public static class DevBean implements Serializable {
        public String dev_mode;
        /**
         * 接入用户数
         */
        public int user_num;
        /**
         * 接入5g1用户数
         */
        public int user_num_5_1;
        /**
         * 接入5g2用户数
         */
        public int user_num_5_2;
        /**
         * 接入2g用户数
         */
        public int user_num_2;
        /**
         * 设备状态
         */
        public int dev_status;
        /**
         * 设备名字
         */
        public String dev_name;
        /**
         * mesh id
         */
        public String mesh_id;
        /**
         * 管理模式
         */
        public int manage_mode;
        /**
         * 绑定状态
         */
        public int bind_status;
        /**
         * ip地址
         */
        public String dev_ip;
        /**
         * sn
         */
        public String sn;
        /**
         * 是否被使用
         */
        public int is_use;

        public String dev_type;

        public int ver_type;

        public String dev_pic;
        //本地变量，保存选中状态
        public boolean isChecked = false;
    }

}
