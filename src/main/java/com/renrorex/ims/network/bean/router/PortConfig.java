/*
 * Mutable holder for one port mapping entry: a name, an internal address and port, an external
 * port, a protocol code, a wan int and a status flag, all reached through plain getters and
 * setters that store values unchanged.
 */
package com.renrorex.ims.network.bean.router;

import java.io.Serializable;

/**
 * @Desc  端口映射
 */
public class PortConfig implements Serializable {

    private int conf_id;
    private String name;
    private String in_ip;
    /**
     * Ports are strings, so any text is accepted, not just a number in 0..65535.
     */
    private String in_port;
    private String out_port;
    private int protocol;
    /**
     * status begins at 1 while the other int fields begin at 0, so a new entry carries 1 until
     * setStatus changes it.
     */
    private int status = 1;
    private int wan;

    public int getConf_id() {
        return conf_id;
    }

    public String getIn_ip() {
        return in_ip;
    }

    public String getIn_port() {
        return in_port;
    }

    public String getName() {
        return name;
    }

    public String getOut_port() {
        return out_port;
    }

    public int getProtocol() {
        return protocol;
    }

    public int getStatus() {
        return status;
    }

    public int getWan() {
        return wan;
    }

    public void setConf_id(int conf_id) {
        this.conf_id = conf_id;
    }

    public void setIn_ip(String in_ip) {
        this.in_ip = in_ip;
    }

    public void setIn_port(String in_port) {
        this.in_port = in_port;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOut_port(String out_port) {
        this.out_port = out_port;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWan(int wan) {
        this.wan = wan;
    }
}
