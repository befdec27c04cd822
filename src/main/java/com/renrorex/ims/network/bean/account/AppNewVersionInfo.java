/*
 * A server reply that describes an available app update: the download address, the version, a
 * description and a force-upgrade flag kept as an int.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

/**
 * @Description:  检查新版本更新
 */
public final class AppNewVersionInfo extends BaseResponse {

    private String new_ver_url; //! 新版本下载地址

    private String soft_ver; //! 新版本版本号

    private String description; //! 新版本描述

    private int forceUpgrade; //! 是否强制更新

    public String getDescription() {
        return description;
    }

    public int getForceUpgrade() {
        return forceUpgrade;
    }

    public String getNew_ver_url() {
        return new_ver_url;
    }

    /**
     * getVersion and setVersion work on the soft_ver field. Code that matches fields by name must
     * therefore use soft_ver, not version.
     */
    public String getVersion() {
        return soft_ver;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForceUpgrade(int forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public void setNew_ver_url(String new_ver_url) {
        this.new_ver_url = new_ver_url;
    }

    public void setVersion(String soft_ver) {
        this.soft_ver = soft_ver;
    }
}
