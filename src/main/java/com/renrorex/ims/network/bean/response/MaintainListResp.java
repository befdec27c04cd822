/*
 * Models a device list response: the BaseResponse fields plus a result list of MaintainBean rows.
 * Each row can nest further MaintainBean rows under child_nodes and may carry one BridgeDetailBean
 * with bridge link figures. MaintainBean implements the adapter library's MultiItemEntity, so a
 * list of rows can be given to a multi-item RecyclerView adapter. Both nested beans are
 * Serializable, so rows can go through Java serialization. Apart from the int-to-float throughput
 * setters, the only members that do more than store or return a field are getStatus, getSubType
 * and getItemType.
 */
package com.renrorex.ims.network.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MaintainListResp extends BaseResponse {

    /**
     * Null until set; a list passed to setResult is kept by reference, so later changes to it show
     * through getResult.
     */
    private List<MaintainBean> result;

    public List<MaintainBean> getResult() {
        return result;
    }

    public void setResult(List<MaintainBean> result) {
        this.result = result;
    }

    /**
     * One device row. Unset int fields read 0 and unset String fields read null, except localSn,
     * which starts as the empty string. Because 0 is also a listed code in several fields
     * (vlanStatus, wholeUpgradeStatus, newVer, ver_type, locationSupport), an absent value and an
     * explicit 0 cannot be told apart.
     */
    public static class MaintainBean implements MultiItemEntity, Serializable {

        private int status; // 1 在线;2 离线; 7 去激活
        /**
         * Starts as the empty string, but setLocalSn(null) stores null and getLocalSn then returns
         * null, because the getter adds no fallback.
         */
        private String localSn = "";
        private String subType;
        private String mode; // 设备模式 AC AP
        private int manageMode;
        /**
         * sn and mac are plain strings with no format check, and nothing in this class links sn to
         * localSn.
         */
        private String sn;
        private String mac;
        private String maintain; // 项目名称
        private String softVer;
        private String runTime; // 运行时间
        private int qvlan;
        /**
         * The per-band user counts are separate ints; nothing in this class adds them up or ties
         * them to total_user_sum.
         */
        private int userNum2G;
        private String devType;
        private String manageIp;
        private String bandwidth5G1;
        private int radioEnable2G;
        private String bridge_name;
        private String devName; // 设备名称
        private String channel5G1;
        private String channel5G2;
        private int radioEnable5G1;
        private int un_use_port_num;
        private String bandwidth2G;
        /**
         * Radio power is kept as an int, while channel and bandwidth for each band are kept as
         * strings, so callers that compare or compute with channels must convert them first.
         */
        private int power2G;
        private int vlanStatus; // 1 支持虚拟网络 未指定 = 0;启用 = 1;禁用 = 2
        private int wholeUpgradeStatus; // 0 未指定 ; 1 搜索中 ； 2 搜索完成 ; 3 升级中 ; 4 升级完成
        private int userNum5G2;
        private int devTiming; // 0 不支持定时reboot功能;1 支持定时reboot功能
        private int isLocation;
        private String frontName;
        private int locationSupport; // 定位地址支持 未指定=0; 支持=1; 不支持=2;
        private String frontIp;
        private int power5G1;
        private int newVer; // 0为最新版本；1需要升级，2后台需要升级，3已下载，4下载中，5下载失败，6固件损坏 ,7等待升级
        private String newSoftVer;
        private int nodeType; // ONLINE = 1; OFFLINE = 2; MOBILE = 3; BRIDGE = 4; CHILD = 5;
        private String bridge_wifi;
        /**
         * workMode is an int kept apart from the string mode field above; this class does not
         * relate the two.
         */
        private int workMode;
        private int power5G2;
        private String bandwidth5G2;
        private int use_port_num;
        private String channel2G;
        private String bridge_id;
        private int userNum5G1;
        private int total_user_sum;
        private int offline;
        private int online;
        private int upgradeSupport;
        private int ver_type; // 0:未知 1:稳定版本 2:公测版本
        private int isNew;
        /**
         * Null unless a BridgeDetailBean was set, so callers of getBridge_detail need a null
         * check.
         */
        private BridgeDetailBean bridge_detail;
        private boolean isBridgeChild = false; // 桥接子设备角标展示
        private int isReboot; // 0: 设备未断开 1:设备正在断开重连
        private int resetEnable; // 0: 禁用重置 1:允许重置
        private int remoteSupport; // 0: 不支持 1:支持
        private List<MaintainBean> child_nodes; // 绑定桥接的子设备
        /**
         * An unset value reads 0, which matches neither listed code.
         */
        private int is_going_online; // 1：上线， 2： 下线
        private int cloud_rf_optimize_support; // 移动ap信号优化支持：0，不支持 1:支持
        private String meshId;
        private int light_status; // 设备灯板状态

        /**
         * Reports status 7 as 1 and passes every other value through: a stored 7 reads as 1, and a
         * stored 2 reads as 2. setStatus keeps the raw value, so a copy made with
         * setStatus(getStatus()) turns 7 into 1 for good, and no caller can see a 7 through this
         * getter.
         */
        public int getStatus() {
            return status == 7 ? 1 : status;
        }

        public String getLocalSn() {
            return localSn;
        }

        /**
         * Substitutes the empty string for null, so callers can call String methods on the result
         * without a null check; an unset subType reads as the empty string rather than null.
         */
        public String getSubType() {
            return subType == null ? "" : subType;
        }

        public String getMode() {
            return mode;
        }

        public int getManageMode() {
            return manageMode;
        }

        public String getSn() {
            return sn;
        }

        public String getMac() {
            return mac;
        }

        public String getMaintain() {
            return maintain;
        }

        public String getSoftVer() {
            return softVer;
        }

        public String getRunTime() {
            return runTime;
        }

        public int getQvlan() {
            return qvlan;
        }

        public int getUserNum2G() {
            return userNum2G;
        }

        public String getDevType() {
            return devType;
        }

        public String getManageIp() {
            return manageIp;
        }

        public String getBandwidth5G1() {
            return bandwidth5G1;
        }

        public int getRadioEnable2G() {
            return radioEnable2G;
        }

        public String getBridge_name() {
            return bridge_name;
        }

        public String getDevName() {
            return devName;
        }

        public String getChannel5G1() {
            return channel5G1;
        }

        public String getChannel5G2() {
            return channel5G2;
        }

        public int getRadioEnable5G1() {
            return radioEnable5G1;
        }

        public int getUn_use_port_num() {
            return un_use_port_num;
        }

        public String getBandwidth2G() {
            return bandwidth2G;
        }

        public int getPower2G() {
            return power2G;
        }

        public int getVlanStatus() {
            return vlanStatus;
        }

        public int getWholeUpgradeStatus() {
            return wholeUpgradeStatus;
        }

        public int getUserNum5G2() {
            return userNum5G2;
        }

        public int getDevTiming() {
            return devTiming;
        }

        public int getIsLocation() {
            return isLocation;
        }

        public String getFrontName() {
            return frontName;
        }

        public int getLocationSupport() {
            return locationSupport;
        }

        public String getFrontIp() {
            return frontIp;
        }

        public int getPower5G1() {
            return power5G1;
        }

        public int getNewVer() {
            return newVer;
        }

        public String getNewSoftVer() {
            return newSoftVer;
        }

        public int getNodeType() {
            return nodeType;
        }

        public String getBridge_wifi() {
            return bridge_wifi;
        }

        public int getWorkMode() {
            return workMode;
        }

        public int getPower5G2() {
            return power5G2;
        }

        public String getBandwidth5G2() {
            return bandwidth5G2;
        }

        public int getUse_port_num() {
            return use_port_num;
        }

        public String getChannel2G() {
            return channel2G;
        }

        public String getBridge_id() {
            return bridge_id;
        }

        public int getUserNum5G1() {
            return userNum5G1;
        }

        public int getTotal_user_sum() {
            return total_user_sum;
        }

        public int getOffline() {
            return offline;
        }

        public int getOnline() {
            return online;
        }

        public int getUpgradeSupport() {
            return upgradeSupport;
        }

        public int getVer_type() {
            return ver_type;
        }

        public int getIsNew() {
            return isNew;
        }

        public BridgeDetailBean getBridge_detail() {
            return bridge_detail;
        }

        public String getMeshId() {
            return meshId;
        }

        public int getLight_status() {
            return light_status;
        }

        /**
         * Always 0, so a multi-item adapter keyed on item type treats every MaintainBean, bridge
         * children included, as the same view type; the value is not derived from nodeType, mode
         * or isBridgeChild.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Stores the raw value, 7 included; only the getter folds 7 into 1.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setLocalSn(String localSn) {
            this.localSn = localSn;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setManageMode(int manageMode) {
            this.manageMode = manageMode;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setMaintain(String maintain) {
            this.maintain = maintain;
        }

        public void setSoftVer(String softVer) {
            this.softVer = softVer;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public void setQvlan(int qvlan) {
            this.qvlan = qvlan;
        }

        public void setUserNum2G(int userNum2G) {
            this.userNum2G = userNum2G;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public void setManageIp(String manageIp) {
            this.manageIp = manageIp;
        }

        public void setBandwidth5G1(String bandwidth5G1) {
            this.bandwidth5G1 = bandwidth5G1;
        }

        public void setRadioEnable2G(int radioEnable2G) {
            this.radioEnable2G = radioEnable2G;
        }

        public void setBridge_name(String bridge_name) {
            this.bridge_name = bridge_name;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public void setChannel5G1(String channel5G1) {
            this.channel5G1 = channel5G1;
        }

        public void setChannel5G2(String channel5G2) {
            this.channel5G2 = channel5G2;
        }

        public void setRadioEnable5G1(int radioEnable5G1) {
            this.radioEnable5G1 = radioEnable5G1;
        }

        public void setUn_use_port_num(int un_use_port_num) {
            this.un_use_port_num = un_use_port_num;
        }

        public void setBandwidth2G(String bandwidth2G) {
            this.bandwidth2G = bandwidth2G;
        }

        public void setPower2G(int power2G) {
            this.power2G = power2G;
        }

        public void setVlanStatus(int vlanStatus) {
            this.vlanStatus = vlanStatus;
        }

        public void setWholeUpgradeStatus(int wholeUpgradeStatus) {
            this.wholeUpgradeStatus = wholeUpgradeStatus;
        }

        public void setUserNum5G2(int userNum5G2) {
            this.userNum5G2 = userNum5G2;
        }

        public void setDevTiming(int devTiming) {
            this.devTiming = devTiming;
        }

        public void setIsLocation(int isLocation) {
            this.isLocation = isLocation;
        }

        public void setFrontName(String frontName) {
            this.frontName = frontName;
        }

        public void setLocationSupport(int locationSupport) {
            this.locationSupport = locationSupport;
        }

        public void setFrontIp(String frontIp) {
            this.frontIp = frontIp;
        }

        public void setPower5G1(int power5G1) {
            this.power5G1 = power5G1;
        }

        public void setNewVer(int newVer) {
            this.newVer = newVer;
        }

        public void setNewSoftVer(String newSoftVer) {
            this.newSoftVer = newSoftVer;
        }

        public void setNodeType(int nodeType) {
            this.nodeType = nodeType;
        }

        public void setBridge_wifi(String bridge_wifi) {
            this.bridge_wifi = bridge_wifi;
        }

        public void setWorkMode(int workMode) {
            this.workMode = workMode;
        }

        public void setPower5G2(int power5G2) {
            this.power5G2 = power5G2;
        }

        public void setBandwidth5G2(String bandwidth5G2) {
            this.bandwidth5G2 = bandwidth5G2;
        }

        public void setUse_port_num(int use_port_num) {
            this.use_port_num = use_port_num;
        }

        public void setChannel2G(String channel2G) {
            this.channel2G = channel2G;
        }

        public void setBridge_id(String bridge_id) {
            this.bridge_id = bridge_id;
        }

        public void setUserNum5G1(int userNum5G1) {
            this.userNum5G1 = userNum5G1;
        }

        public void setTotal_user_sum(int total_user_sum) {
            this.total_user_sum = total_user_sum;
        }

        public void setOffline(int offline) {
            this.offline = offline;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setUpgradeSupport(int upgradeSupport) {
            this.upgradeSupport = upgradeSupport;
        }

        public void setVer_type(int ver_type) {
            this.ver_type = ver_type;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public void setBridge_detail(BridgeDetailBean bridge_detail) {
            this.bridge_detail = bridge_detail;
        }

        /**
         * The accessor pair is isBridgeChild/setBridgeChild, so JavaBeans introspection sees the
         * property as bridgeChild.
         */
        public boolean isBridgeChild() {
            return isBridgeChild;
        }

        public void setBridgeChild(boolean bridgeChild) {
            isBridgeChild = bridgeChild;
        }

        public int getIsReboot() {
            return isReboot;
        }

        public void setIsReboot(int isReboot) {
            this.isReboot = isReboot;
        }

        public int getResetEnable() {
            return resetEnable;
        }

        public void setResetEnable(int resetEnable) {
            this.resetEnable = resetEnable;
        }

        public int getRemoteSupport() {
            return remoteSupport;
        }

        public void setRemoteSupport(int remoteSupport) {
            this.remoteSupport = remoteSupport;
        }

        /**
         * Returns the stored list itself, which is null when no children were set. Each child is a
         * full MaintainBean that can hold its own child_nodes, and no depth limit or cycle check
         * is applied.
         */
        public List<MaintainBean> getChild_nodes() {
            return child_nodes;
        }

        /**
         * Keeps the caller's list by reference; for Java serialization the list object and every
         * child in it must be serializable at runtime.
         */
        public void setChild_nodes(List<MaintainBean> child_nodes) {
            this.child_nodes = child_nodes;
        }

        public int getIs_going_online() {
            return is_going_online;
        }

        public void setIs_going_online(int is_going_online) {
            this.is_going_online = is_going_online;
        }

        public int getCloud_rf_optimize_support() {
            return cloud_rf_optimize_support;
        }

        public void setCloud_rf_optimize_support(int cloud_rf_optimize_support) {
            this.cloud_rf_optimize_support = cloud_rf_optimize_support;
        }

        public void setMeshId(String meshId) {
            this.meshId = meshId;
        }

        public void setLight_status(int light_status) {
            this.light_status = light_status;
        }
    }

    /**
     * Bridge link figures for one device: MAC and IP as text, signal, channel and bandwidth as
     * ints, distance as a double, rates as text, throughputs as floats and a duration as a long.
     * It is Serializable so that it can be serialized as part of a MaintainBean.
     */
    public static class BridgeDetailBean implements Serializable {

        private String mac;
        private int signal;
        private int channel;
        private int bandwidth;
        private double distance;
        /**
         * Transmit and receive rates are kept as text, while the throughput fields below are
         * numeric.
         */
        private String tx_rate;
        private String rx_rate;
        private float down_throughput;
        private float up_throughput;
        private String ip;
        /**
         * Explicitly starts at 0, the same value an unset long would have.
         */
        private long duration = 0;

        public String getMac() {
            return mac;
        }

        public int getSignal() {
            return signal;
        }

        public int getChannel() {
            return channel;
        }

        public int getBandwidth() {
            return bandwidth;
        }

        public double getDistance() {
            return distance;
        }

        public String getTx_rate() {
            return tx_rate;
        }

        public String getRx_rate() {
            return rx_rate;
        }

        public float getDown_throughput() {
            return down_throughput;
        }

        public float getUp_throughput() {
            return up_throughput;
        }

        public String getIp() {
            return ip;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setSignal(int signal) {
            this.signal = signal;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setBandwidth(int bandwidth) {
            this.bandwidth = bandwidth;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setTx_rate(String tx_rate) {
            this.tx_rate = tx_rate;
        }

        public void setRx_rate(String rx_rate) {
            this.rx_rate = rx_rate;
        }

        /**
         * Takes an int and widens it to float, so values set here are whole numbers: 12 becomes
         * 12.0f. Above 16,777,216 the widening rounds, so 16,777,217 is stored as 16,777,216.0f.
         * getDown_throughput returns the float as stored.
         */
        public void setDown_throughput(int down_throughput) {
            this.down_throughput = down_throughput;
        }

        /**
         * Uses the same int-to-float widening as setDown_throughput, with the same rounding above
         * 16,777,216.
         */
        public void setUp_throughput(int up_throughput) {
            this.up_throughput = up_throughput;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }
    }
}
