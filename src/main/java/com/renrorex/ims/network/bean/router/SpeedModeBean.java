/*
 * Mutable holder that pairs a device sn with a list of RateGroup entries, each assigning one
 * port_mode string to a group of port names.
 */
package com.renrorex.ims.network.bean.router;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc 速度模式设置
 */
public class SpeedModeBean implements Serializable {

    private String sn;
    private List<RateGroup> conf;

    public List<RateGroup> getConf() {
        return conf;
    }

    public String getSn() {
        return sn;
    }

    public void setConf(List<RateGroup> conf) {
        this.conf = conf;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Serializable like the outer class, so the conf list serializes with it; port_group is held
     * by reference and stays null until set.
     */
    public static class RateGroup implements Serializable {
        private List<String> port_group;
        private String port_mode;

        public List<String> getPort_group() {
            return port_group;
        }

        public String getPort_mode() {
            return port_mode;
        }

        public void setPort_group(List<String> port_group) {
            this.port_group = port_group;
        }

        public void setPort_mode(String port_mode) {
            this.port_mode = port_mode;
        }
    }

}
