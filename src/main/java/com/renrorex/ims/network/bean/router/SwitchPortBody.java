/*
 * Builds the request body for one port's settings, following the sample JSON in the class comment.
 * The top level carries project_id, sn and a ReqData. ReqData holds the port's int flags, the
 * rate-limit and link strings, and the list of port names. Callers fill everything through
 * setters; the class has no logic, so values go out exactly as stored.
 */
package com.renrorex.ims.network.bean.router;

import java.util.List;

public class SwitchPortBody {

    /**
     * req_data : {"def_router":0,"eee_energy_save":0,"etd_mode":0,"input_rate_limit":"","link_status":"","name":"tg1","non_standard":0,"output_rate_limit":"","poe_status":0,"port":["tg1"],"port_label":0,"status":0}
     */

    private int project_id;
    /**
     * Stays null until setReq_data is called; nothing here creates a ReqData.
     */
    private ReqData req_data;
    private String sn;

    public int getProject_id() {
        return project_id;
    }

    public ReqData getReq_data() {
        return req_data;
    }

    public String getSn() {
        return sn;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public void setReq_data(ReqData req_data) {
        this.req_data = req_data;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Every field defaults to 0 or null. A string field that is never set, such as
     * input_rate_limit, stays null rather than becoming the empty string shown in the sample.
     */
    public static class ReqData {
        /**
         * def_router : 0
         * eee_energy_save : 0
         * etd_mode : 0
         * input_rate_limit :
         * link_status :
         * name : tg1
         * non_standard : 0
         * output_rate_limit :
         * poe_status : 0
         * port : ["tg1"]
         * port_label : 0
         * status : 0
         */

        private int def_router;
        private int eee_energy_save;
        private int etd_mode;
        /**
         * This is a String, not a number. The sample sends an empty string to mean no value, and
         * output_rate_limit works the same way.
         */
        private String input_rate_limit;
        private String link_status;
        private String name;
        /**
         * non_standard has a setter but no getter, unlike every other field in this class.
         */
        private int non_standard;
        private String output_rate_limit;
        private int poe_status;
        private int port_label;
        private int status;
        /**
         * The sample sends ["tg1"] here while name is "tg1", so the same identifier appears in
         * both fields.
         */
        private List<String> port;

        public void setDef_router(int def_router) {
            this.def_router = def_router;
        }

        public void setEee_energy_save(int eee_energy_save) {
            this.eee_energy_save = eee_energy_save;
        }

        public void setEtd_mode(int etd_mode) {
            this.etd_mode = etd_mode;
        }

        public void setInput_rate_limit(String input_rate_limit) {
            this.input_rate_limit = input_rate_limit;
        }

        public void setLink_status(String link_status) {
            this.link_status = link_status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNon_standard(int non_standard) {
            this.non_standard = non_standard;
        }

        public void setOutput_rate_limit(String output_rate_limit) {
            this.output_rate_limit = output_rate_limit;
        }

        public void setPoe_status(int poe_status) {
            this.poe_status = poe_status;
        }

        public void setPort_label(int port_label) {
            this.port_label = port_label;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Stores the caller's list reference, not a copy, so later changes to that list show up in
         * this body.
         */
        public void setPort(List<String> port) {
            this.port = port;
        }

        public int getDef_router() {
            return def_router;
        }

        public int getEee_energy_save() {
            return eee_energy_save;
        }

        public int getEtd_mode() {
            return etd_mode;
        }

        public String getInput_rate_limit() {
            return input_rate_limit;
        }

        public String getLink_status() {
            return link_status;
        }

        public String getName() {
            return name;
        }

        public String getOutput_rate_limit() {
            return output_rate_limit;
        }

        public int getPoe_status() {
            return poe_status;
        }

        public int getPort_label() {
            return port_label;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getPort() {
            return port;
        }
    }
}
