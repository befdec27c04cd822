/*
 * Describes one device endpoint through address, port, MAC, serial, type, version, status and mode
 * fields. Beyond plain getters and setters, it builds an HTTP base URL from addr and port and
 * gives a readable string of most fields. The class is declared Serializable.
 */
package com.renrorex.ims.network.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Every field defaults to null or 0 until its setter runs; nothing here validates them.
 */
public class RouterBean implements Serializable {

    private String addr;
    private String config;
    private int fastdone;
    private String mac;
    private int manage;
    private int mode;
    private int port;
    private String product;
    private String sn;
    private int status;
    private String sub_type;
    private String type;
    private String ver;

    public String getAddr() {
        return addr;
    }

    public String getConfig() {
        return config;
    }

    public int getFastdone() {
        return fastdone;
    }

    public String getMac() {
        return mac;
    }

    public int getManage() {
        return manage;
    }

    public int getMode() {
        return mode;
    }

    public int getPort() {
        return port;
    }

    public String getProduct() {
        return product;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getType() {
        return type;
    }

    public String getVer() {
        return ver;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setFastdone(int fastdone) {
        this.fastdone = fastdone;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setManage(int manage) {
        this.manage = manage;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getDeviceBaseUrl(){
        if(TextUtils.isEmpty(addr)){
            return "";
        }
        StringBuffer stringBuffer=  new StringBuffer();
        stringBuffer.append("http://").append(addr).append(":").append(port);
        return stringBuffer.toString();
    }

    /**
     * Lists most fields; sub_type is not included.
     */
    @Override
    public String toString() {
        return "RouterBean{" +
                "product='" + product + '\'' +
                ", sn='" + sn + '\'' +
                ", ver='" + ver + '\'' +
                ", mac='" + mac + '\'' +
                ", addr='" + addr + '\'' +
                ", port=" + port +
                ", type='" + type + '\'' +
                ", status=" + status +
                ", mode=" + mode +
                ", manage=" + manage +
                ", config='" + config + '\'' +
                ", fastdone=" + fastdone +
                '}';
    }

}
