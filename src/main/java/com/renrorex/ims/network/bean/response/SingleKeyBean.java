/*
 * Wraps a code, a message and one KeyData record whose value field can hold any object type.
 * KeyData is a non-static inner class, so each instance is tied to an enclosing SingleKeyBean and,
 * from outside this class, has to be created through one as outer.new KeyData().
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

public class SingleKeyBean extends BaseResponse {

    public class KeyData {
        private int id;
        private String another_name;
        private String key_name;
        private String remarks;
        private String bind_server;
        private String field_type;
        /**
         * Typed as Object, so readers must check its runtime type with instanceof before casting;
         * field_type is a separate string and nothing here ties it to the actual type.
         */
        private Object field_value;

        public String getAnother_name() {
            return another_name;
        }

        public String getBind_server() {
            return bind_server;
        }

        public String getField_type() {
            return field_type;
        }

        public Object getField_value() {
            return field_value;
        }

        public int getId() {
            return id;
        }

        public String getKey_name() {
            return key_name;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setAnother_name(String another_name) {
            this.another_name = another_name;
        }

        public void setBind_server(String bind_server) {
            this.bind_server = bind_server;
        }

        public void setField_type(String field_type) {
            this.field_type = field_type;
        }

        public void setField_value(Object field_value) {
            this.field_value = field_value;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

    /**
     * code starts at 0, and msg and data at null, until their setters run.
     */
    private int code;
    private String msg;
    private KeyData data;

    public int getCode() {
        return code;
    }

    public KeyData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(KeyData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
