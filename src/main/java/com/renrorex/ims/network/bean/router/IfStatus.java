/*
 * Turns a device's interface status response into DevicePort entries for display. The raw data is
 * four lists: interface names, per-interface speed records (IfSpeed), the names of interfaces that
 * are up, and VLAN ids. getDeviceLanPort walks the name list and keeps only names containing
 * "LAN", then looks up speed and link state for each. getDevicePort walks the speed records
 * instead and handles both WAN and LAN names. Port numbers come from the digits left after
 * removing "LAN" or "WAN", with one added for LAN.
 */
package com.renrorex.ims.network.bean.router;

import app.util.ViewUtils;

import android.text.TextUtils;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IfStatus extends BaseResponse {
    private List<String> if_name;

    private List<IfSpeed> if_speed_struct;

    private List<String> if_up;

    private List<String> vlan_id;

    public List<String> getIf_name() {
        return if_name;
    }

    public void setIf_name(List<String> if_name) {
        this.if_name = if_name;
    }

    public List<IfSpeed> getIf_speed_struct() {
        return if_speed_struct;
    }

    public void setIf_speed_struct(List<IfSpeed> if_speed_struct) {
        this.if_speed_struct = if_speed_struct;
    }

    public List<String> getIf_up() {
        return if_up;
    }

    public void setIf_up(List<String> if_up) {
        this.if_up = if_up;
    }

    public List<String> getVlan_id() {
        return vlan_id;
    }

    public void setVlan_id(List<String> vlan_id) {
        this.vlan_id = vlan_id;
    }

    public static class IfSpeed {
        private String group;

        private String if_name;

        private int if_speed;

        private String port_name;

        /**
         * Defaults to -1 and is copied into DevicePort.portSpfType, whose default is also -1.
         */
        private int port_type=-1;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getIf_name() {
            return if_name;
        }

        public void setIf_name(String if_name) {
            this.if_name = if_name;
        }

        public int getIf_speed() {
            return if_speed;
        }

        public void setIf_speed(int if_speed) {
            this.if_speed = if_speed;
        }

        public String getPort_name() {
            return port_name;
        }

        public void setPort_name(String port_name) {
            this.port_name = port_name;
        }

        public int getPort_type() {
            return port_type;
        }

        public void setPort_type(int port_type) {
            this.port_type = port_type;
        }

        /**
         * Package-private helpers that read the fields directly; getDevicePort uses them to get
         * the interface name and the port name.
         */
        static String portNameOf(IfSpeed speed) {
            return speed.port_name;
        }

        static String ifNameOf(IfSpeed speed) {
            return speed.if_name;
        }
    }

    /**
     * Requires if_name and if_up to be non-null; the name loop and if_up.contains have no guard.
     * Only names containing "LAN" yield a port. The number parse throws NumberFormatException when
     * the rest is not an integer, for example "LANx".
     */
    public List<DevicePort> getDeviceLanPort(){
        List<DevicePort> ports = new ArrayList<>();
        for (int i = 0; i < if_name.size(); i++) {
            DevicePort port = new DevicePort();
            port.portName = if_name.get(i);
            if (port.portName.contains("LAN")) {
                port.portType = 2;
                // LAN interface indices start at 0, displayed port numbers at 1
                port.portNum = String.valueOf(Integer.parseInt(port.portName.replace("LAN", "")) + 1);
                if (!ViewUtils.isEmpty(if_speed_struct))
                    for (int j = 0; j < if_speed_struct.size(); j++) {
                        // The first IfSpeed whose if_name equals the port name gives the speed;
                        // with no match speedType stays 0.
                        IfSpeed speed = if_speed_struct.get(j);
                        if(TextUtils.equals(speed.getIf_name(),port.portName)){
                            port.speedType = speed.if_speed;
                            break;
                        }
                    }
                // True only when the exact name appears in if_up; with no match the port reads as
                // not connected.
                port.isConnect = if_up.contains(if_name.get(i));
                ports.add(port);
            }
        }
        return ports;
    }
    /**
     * Builds one port per IfSpeed record, in list order. If ViewUtils.isEmpty reports the list
     * empty, it returns an empty list. Each record's if_name must be non-null, because contains is
     * called on it.
     */
    public List<DevicePort> getDevicePort(){
        List<DevicePort> ports = new ArrayList<>();
        List<Integer> booleans = new ArrayList<>();
        if (!ViewUtils.isEmpty(if_speed_struct))
        for (int i = 0; i < if_speed_struct.size(); i++) {
            if(!booleans.contains(i)){
                DevicePort port = new DevicePort();
                IfSpeed speed = if_speed_struct.get(i);
                port.portName = IfSpeed.ifNameOf(speed);
                port.portNameNum = IfSpeed.portNameOf(speed);
                // WAN is tested first, so a name containing both "WAN" and "LAN" counts as WAN.
                // "WAN1" gives portType 1 and portNum "1", with no offset.
                if(port.portName.contains("WAN")){
                    port.portType = 1;
                    port.portNum = port.portName.replace("WAN","");
                }else if(port.portName.contains("LAN")){
                    port.portType = 2;
                    port.portNum = String.valueOf(Integer.parseInt(port.portName.replace("LAN", "")) + 1);
                }
                port.speedType = speed.if_speed;

                port.portSpfType = speed.getPort_type();
                port.aggGroup = speed.getGroup();
                // Guarded here, unlike getDeviceLanPort; if if_up is null, isConnect stays false.
                if(if_up!=null)port.isConnect = if_up.contains(port.portName);
                ports.add(port);
                booleans.add(i);
            }
        }
        return ports;
    }


    /**
     * Public mutable fields filled by the two builders above. portType is 1 for WAN, 2 for LAN and
     * 0 when neither matched, and portNameNum holds IfSpeed.port_name while portName holds
     * if_name.
     */
    public static class DevicePort implements Serializable {
        public String portName;
        public String portNameNum;
        public String portNum;
        public int portType;
        public int speedType;

        public int portSpfType = -1;

        public String aggGroup;

        public boolean isConnect;
    }

}
