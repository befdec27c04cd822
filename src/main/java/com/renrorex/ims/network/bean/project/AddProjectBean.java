/*
 * Collects the inputs for creating a project, such as name, address, region, time zone, location
 * and type. Values are set one by one through setters and read back through getters, and the final
 * class does no validation.
 */
package com.renrorex.ims.network.bean.project;

public final class AddProjectBean {
    private String address;
    private boolean create_dev;
    /**
     * The array reference is stored and returned as is, so changes a caller makes to it show up in
     * this object.
     */
    private String[] location;
    /**
     * Boxed and starts null; only setNet_mode gives it a value.
     */
    private Integer net_mode;
    private String project_name;
    private String region;
    private String time_zone;
    private String type;
    private Integer type_flag;
    private int is_new_type = 0;

    public String getAddress() {
        return this.address;
    }

    public String[] getLocation() {
        return this.location;
    }

    /**
     * Unboxes net_mode, so calling this before setNet_mode throws NullPointerException. A fresh
     * instance fails here, while getType_flag on the same instance just returns null.
     */
    public int getNet_mode() {
        return this.net_mode.intValue();
    }

    public String getProject_name() {
        return this.project_name;
    }

    public String getRegion() {
        return this.region;
    }

    public String getTime_zone() {
        return this.time_zone;
    }

    public String getType() {
        return this.type;
    }

    public Integer getType_flag() {
        return this.type_flag;
    }

    public boolean isCreate_dev() {
        return this.create_dev;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreate_dev(boolean createDev) {
        this.create_dev = createDev;
    }

    public void setLocation(String[] location) {
        this.location = location;
    }

    public void setNet_mode(int net_mode) {
        this.net_mode = Integer.valueOf(net_mode);
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_flag(Integer type_flag) {
        this.type_flag = type_flag;
    }
}
