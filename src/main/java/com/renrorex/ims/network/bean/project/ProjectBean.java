/*
 * Describes one project as stored in a local Realm database: names and scene, traffic rates,
 * device and mesh counts, sharing and permission fields, time zone and location. The related Realm
 * objects ProjectSceneBean, RateInfo, DeviceNumBean and MeshDeviceNumBean hang off it as links.
 * ProjectListBean stamps each of them with this project's id so they share its key. Once a Realm
 * manages the object, its getters read stored values and its setters must run inside a write
 * transaction on that Realm's thread.
 */
package com.renrorex.ims.network.bean.project;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmList;
import io.realm.RealmObject;

public class ProjectBean extends RealmObject {

    /**
     * Primary key, so no two stored ProjectBean objects can share an id.
     * ProjectListBean.getProject_list copies the same number into the linked scene, rate and count
     * objects.
     */
    @PrimaryKey
    private int id;
    /**
     * Defaults to "" so an unmanaged bean returns an empty owner rather than null, unless
     * setOwner(null) is called.
     */
    private String owner = "";
    private String project_name;
    private String scene_icon;
    /**
     * A linked Realm object, not a plain string: the name comes as en and zh texts in
     * ProjectSceneBean.
     */
    private ProjectSceneBean scene_name;
    private RateInfo rate_info;
    private DeviceNumBean dev_num;
    private int offline_dev;
    private int total_dev;
    private MeshDeviceNumBean mesh_num;
    private long re_time;
    private int status;
    private int user_num;
    private int is_share;
    private String right;
    /**
     * The field keeps its underscore name while its accessors are named getWarnNum and setWarnNum.
     */
    private int warn_num;
    private String create_time;
    private int type_flag;
    private int experience_num;
    private String type;
    private int net_mode;
    /**
     * A RealmList of strings, null on an unmanaged bean until setLocation is called.
     */
    private RealmList<String> location;
    private String time_zone;
    private int topStatus;
    /**
     * Private with a getter but no setter, so only code that writes fields directly can give it a
     * value.
     */
    private String cloudId;

    public String getCloudId() {
        return cloudId;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public int getNet_mode() {
        return net_mode;
    }

    public void setNet_mode(int net_mode) {
        this.net_mode = net_mode;
    }

    public int getType_flag() {
        return type_flag;
    }

    public void setType_flag(int type_flag) {
        this.type_flag = type_flag;
    }

    public int getOffline_dev() {
        return offline_dev;
    }

    public void setOffline_dev(int offline_dev) {
        this.offline_dev = offline_dev;
    }

    public int getTotal_dev() {
        return total_dev;
    }

    public void setTotal_dev(int total_dev) {
        this.total_dev = total_dev;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public int getExperience_num() {
        return experience_num;
    }

    public void setExperience_num(int experience_num) {
        this.experience_num = experience_num;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public RateInfo getRate_info() {
        return rate_info;
    }

    public DeviceNumBean getDev_num() {
        return dev_num;
    }

    public void setRate_info(RateInfo rate_info) {
        this.rate_info = rate_info;
    }

    public void setDev_num(DeviceNumBean dev_num) {
        this.dev_num = dev_num;
    }

    public String getScene_icon() {
        return scene_icon;
    }

    public void setScene_icon(String scene_icon) {
        this.scene_icon = scene_icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RealmList<String> getLocation() {
        return location;
    }

    public void setLocation(RealmList<String> location) {
        this.location = location;
    }

    public MeshDeviceNumBean getMesh_num() {
        return mesh_num;
    }

    public void setMesh_num(MeshDeviceNumBean mesh_num) {
        this.mesh_num = mesh_num;
    }

    public long getRe_time() {
        return re_time;
    }

    public void setRe_time(long re_time) {
        this.re_time = re_time;
    }

    public int getWarnNum() {
        return warn_num;
    }

    public void setWarnNum(int warnNum) {
        this.warn_num = warnNum;
    }

    public ProjectSceneBean getScene_name() {
        return scene_name;
    }

    public void setScene_name(ProjectSceneBean scene_name) {
        this.scene_name = scene_name;
    }
}
