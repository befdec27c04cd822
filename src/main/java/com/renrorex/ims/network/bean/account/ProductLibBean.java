/*
 * A server reply describing the device product library: a library version, the list of supported
 * type names and the product entries. Each product carries its type, mode, description, skip and
 * picture links, and a list of key and value character pairs.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

/**
 * 当前支持的设备种类
 */
public class ProductLibBean extends BaseResponse {

    public int lib_ver;

    public static class CharacterInfo {
        public String character_key;
        public String character_value;
    }

    public static class ProductList {
        public String dev_type;
        public String dev_mode;
        public String dev_desc;
        public String skip_url;
        public String pic_url;
        public List<CharacterInfo> character_info;
    }

    public List<String> support_type_list;
    public List<ProductList> product_list;
}
