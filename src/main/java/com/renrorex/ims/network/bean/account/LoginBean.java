/*
 * A login request built from two parts: DevInfo about the device and LoginInfo about the account,
 * plus a signature and a time. Callers fill each part through its setters and attach it with
 * setDevInfo and setLoginInfo. The outer fields are named devinfo and logninfo, so their names
 * differ from the accessor names, as do devid and userid inside DevInfo. Each part has its own
 * autologin, and nothing here keeps the two in step.
 */
package com.renrorex.ims.network.bean.account;

/**
 * @Description: 登录时所需要请求的数据
 */
public class LoginBean {

    private String signature;

    /**
     * Stays null until setDevInfo is called, and getDevInfo returns it as is.
     */
    private DevInfo devinfo;

    /**
     * The field is spelled logninfo, and getLoginInfo and setLoginInfo are the only code that
     * reads and writes it.
     */
    private LoginInfo logninfo;

    private long time;

    /**
     * Static nested, so it can be built without a LoginBean.
     */
    public static class DevInfo {
        /**
         * 用户id
         */
        private String userid;

        /**
         * app端设备码
         */
        private String devid;
        /**
         * push 推送平台标识
         */
        private String pushos = "xinge";

        /**
         * 操作系统
         */
        private String os = "Android";
        /**
         * 设备令牌
         */
        private String devtoken;
        /**
         * 自动登录标识
         */
        private int autologin;
        /**
         * 语言
         */
        private String language;

        /**
         * 时区
         */
        private String timezone;

        public int getAutologin() {
            return autologin;
        }

        public String getDevID() {
            return devid;
        }

        public String getDevtoken() {
            return devtoken;
        }

        public String getLanguage() {
            return language;
        }

        /**
         * pushos and os start with preset values, so getPushOs and getOS return those until
         * setPushOs or setOS replaces them.
         */
        public String getOS() {
            return os;
        }

        public String getPushOs() {
            return pushos;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getUserID() {
            return userid;
        }

        public void setAutologin(int autologin) {
            this.autologin = autologin;
        }

        public void setDevID(String devID) {
            this.devid = devID;
        }

        public void setDevtoken(String devtoken) {
            this.devtoken = devtoken;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setOS(String os) {
            this.os = os;
        }

        public void setPushOs(String pushOs) {
            this.pushos = pushOs;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public void setUserID(String userID) {
            this.userid = userID;
        }
    }

    /**
     * Static nested and independent of DevInfo, so either part can be built and set first.
     */
    public static class LoginInfo {
        /**
         * 账号名称
         */
        private String account;
        /**
         * 密码md5
         */
        private String passmd5;
        /**
         * 系统平台
         */
        private int platform;
        /**
         * 国家码
         */
        private String country_code;
        /**
         * 自动登录标识
         */
        private int autologin;
        /**
         * 第三方账号标识
         */
        private String open_id;
        /**
         * 客户端版本
         */
        private String version;
        /**
         * 第三方登录类型
         */
        private int thirdlogin;

        /**
         * unionid is public and has no getter or setter, unlike the other LoginInfo fields.
         */
        public String unionid;

        public String getAccount() {
            return account;
        }

        public int getAutologin() {
            return autologin;
        }

        public String getCountry_code() {
            return country_code;
        }

        public String getOpen_id() {
            return open_id;
        }

        /**
         * setPassmd5 stores the value exactly as given, and no hashing happens in this class.
         */
        public String getPassmd5() {
            return passmd5;
        }

        public int getPlatform() {
            return platform;
        }

        public int getThirdlogin() {
            return thirdlogin;
        }

        public String getVersion() {
            return version;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAutologin(int autologin) {
            this.autologin = autologin;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public void setPassmd5(String passmd5) {
            this.passmd5 = passmd5;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setThirdlogin(int thirdlogin) {
            this.thirdlogin = thirdlogin;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * 得到设备信息
     */
    public DevInfo getDevInfo() {
        return devinfo;
    }

    /**
     * 得到登录信息
     */
    public LoginInfo getLoginInfo() {
        return logninfo;
    }

    /**
     * 得到签名
     */
    public String getSignature() {
        return signature;
    }

    /**
     * time has no default, so it stays 0 until setTime is called.
     */
    public long getTime() {
        return time;
    }

    /**
     * 设置用户设备信息
     */
    public void setDevInfo(DevInfo devInfo) {
        this.devinfo = devInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.logninfo = loginInfo;
    }

    /**
     * 设置签名
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
