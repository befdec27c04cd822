/*
 * Holds four strings assembled through the nested Builder; the private constructor makes build the
 * only way to create one. childTime and content can be set only through the builder, while devInfo
 * and warnIfo also have setters on the built bean.
 */
package com.renrorex.ims.network.bean.response;

public class WarnTempBean {
    private  String childTime;
    private  String devInfo;
    private  String warnIfo;
    private  String content;

    public String getChildTime() {
        return childTime;
    }

    public String getContent() {
        return content;
    }

    public String getDevInfo() {
        return devInfo;
    }

    public String getWarnIfo() {
        return warnIfo;
    }

    public void setDevInfo(String devInfo) {
        this.devInfo = devInfo;
    }

    public void setWarnIfo(String warnIfo) {
        this.warnIfo = warnIfo;
    }

    /**
     * Copies the builder's fields at this moment, so later changes to the same Builder do not
     * reach a bean already built; fields never set on the builder stay null.
     */
    private WarnTempBean(Builder builder) {
        content = builder.content;
        childTime = builder.childTime;
        warnIfo = builder.warnIfo;
        devInfo = builder.devInfo;
    }

    public static class Builder{
        private  String childTime;
        private  String devInfo;
        private  String warnIfo;
        private  String content;

        /**
         * Each call creates a new bean, so one Builder can produce several beans, each with the
         * builder's values at the time of its call.
         */
        public WarnTempBean build() {
            return new WarnTempBean(this);
        }

        public Builder setChildTime(String childTime) {
            this.childTime = childTime;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setDevInfo(String devInfo) {
            this.devInfo = devInfo;
            return this;
        }

        public Builder setWarnIfo(String warnIfo) {
            this.warnIfo = warnIfo;
            return this;
        }

    }
}
