/*
 * Captures a device and phone profile through the only constructor. There are no getters, so the
 * fields can be read only by reflection.
 */
package com.renrorex.ims.network.bean.request;

public class AdvertBody {

    private String device_id;
    private String cloud_account;
    private String phone_models;
    private String area;
    private String language;
    /**
     * phone_system is fixed to Android and type to 1; no method changes either.
     */
    private String phone_system = "Android";
    private String resolution;
    private String type = "1";


    public AdvertBody(String device_id, String cloud_account,String phone_models,String area, String language, String resolution){
        this.device_id = device_id;
        this.cloud_account = cloud_account;
        this.phone_models = phone_models;
        this.area = area;
        this.language = language;
        this.resolution = resolution;
    }


}
