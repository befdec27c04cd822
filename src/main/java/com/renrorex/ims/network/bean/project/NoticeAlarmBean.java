/*
 * Holds a list of message entries, each a MessageBody with text, device details and a push time,
 * next to the fields inherited from BaseResponse. A MessageBody can carry more MessageBody entries
 * in end_devices, so one message can describe a device together with attached ones in the same
 * shape. Both classes are Serializable, so the whole list can be passed on as one object. Each
 * MessageBody is an inner class tied to the NoticeAlarmBean that encloses it.
 */
package com.renrorex.ims.network.bean.project;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * External Invitation Messages---->Message Center
 */
public class NoticeAlarmBean extends BaseResponse implements Serializable {
    /**
     * Null until set, and the getter hands it back unchanged, so callers must check for null
     * before iterating.
     */
    private List<MessageBody> notice_alarm_list;

    public List<MessageBody> getNotice_alarm_list() {
        return notice_alarm_list;
    }

    public void setNotice_alarm_list(List<MessageBody> notice_alarm_list) {
        this.notice_alarm_list = notice_alarm_list;
    }

    /**
     * Non-static, so each instance keeps a hidden reference to a NoticeAlarmBean and is built as
     * outer.new MessageBody(). Because the outer class is also Serializable, serializing a
     * MessageBody on its own writes that enclosing bean too.
     */
    public class MessageBody implements Serializable {
        private String content;                                 //Email accounts and names that send invitations
        private String dev_mode;                                //Unit Model
        private String dev_name;                                //Device Name
        private String dev_type;                                //Device Type
        /**
         * Same type as the entry that holds it, so entries form a tree: each nested entry can have
         * its own end_devices, and a null list means no attached devices.
         */
        private List<MessageBody> end_devices;                  //Terminal device
        private String id;                                      //The ID of the message log
        private String ip;                                      //Device IP
        private String localSn;                                 //localSn
        private String log_id;                                  //Invitation Log Correlation log_id
        private String pic_url;                                 //Device Icon
        private String mac;                                     //MAC
        /**
         * Starts as the empty string rather than null, so getNew_version returns "" until a value
         * is set, while setNew_version(null) makes it null again.
         */
        private String new_version = "";                        //New version node
        private String port;                                    //port
        private String sn;
        /**
         * Plain int, so an entry whose title was never set reads as 0; the same holds for
         * work_mode below.
         */
        private int title;
        private String time;                                    //Invitation message push time
        private int work_mode;                                  //Working Mode

        public String getContent() {
            return content;
        }

        public String getDev_mode() {
            return dev_mode;
        }

        public String getDev_name() {
            return dev_name;
        }

        public String getDev_type() {
            return dev_type;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * this entry.
         */
        public List<MessageBody> getEnd_devices() {
            return end_devices;
        }

        public String getId() {
            return id;
        }

        public String getIp() {
            return ip;
        }

        public String getLocalSn() {
            return localSn;
        }

        public String getLog_id() {
            return log_id;
        }

        public String getMac() {
            return mac;
        }

        public String getNew_version() {
            return new_version;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPort() {
            return port;
        }

        public String getSn() {
            return sn;
        }

        public String getTime() {
            return time;
        }

        public int getTitle() {
            return title;
        }

        public int getWork_mode() {
            return work_mode;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDev_mode(String dev_mode) {
            this.dev_mode = dev_mode;
        }

        public void setDev_name(String dev_name) {
            this.dev_name = dev_name;
        }

        public void setDev_type(String dev_type) {
            this.dev_type = dev_type;
        }

        /**
         * Stores the given reference as is; a null here makes getEnd_devices return null.
         */
        public void setEnd_devices(List<MessageBody> end_devices) {
            this.end_devices = end_devices;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setLocalSn(String localSn) {
            this.localSn = localSn;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        public void setWork_mode(int work_mode) {
            this.work_mode = work_mode;
        }
    }
}
