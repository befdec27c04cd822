/*
 * Holds a cloud id and a project id, both set only through the constructor; no getters or setters
 * are defined.
 */
package com.renrorex.ims.network.bean.project;

/**
 * 封装网络consume消息
 */
public class UdpMessageBean {

    private String cloud_id;
    private String project_id;

    public UdpMessageBean(String cloud_id, String project_id) {
        this.cloud_id = cloud_id;
        this.project_id = project_id;
    }
}
