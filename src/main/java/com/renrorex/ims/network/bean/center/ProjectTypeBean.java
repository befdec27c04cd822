/*
 * Stores project counts split into nine categories as the Realm object that DataCenterBean's
 * project_type field links to. Each public getter and setter calls the matching
 * realmGet$/realmSet$ method, which reads or writes the private int directly on an unmanaged
 * instance. A Realm proxy overriding those methods therefore takes over all field access.
 */
package com.renrorex.ims.network.bean.center;

import io.realm.RealmObject;
import io.realm.com_renrorex_ims_network_bean_center_ProjectTypeBeanRealmProxyInterface;

public class ProjectTypeBean extends RealmObject implements com_renrorex_ims_network_bean_center_ProjectTypeBeanRealmProxyInterface{
    /**
     * id is not a primary key in this class, so the 0 set by the constructor does not force
     * instances onto one row. No public getter or setter wraps it.
     */
    private int id;

    /**
     * Every category count is a plain int that starts at 0, so an unset category and an empty one
     * read the same.
     */
    private int education;
    private int enterprise;
    private int entertainment;
    private int factory;
    private int hotel;
    private int market;
    private int medical;
    private int other;
    private int restaurant;

    /**
     * id is written through realmSet$id rather than assigned directly, keeping even this write on
     * the overridable accessor path.
     */
    public ProjectTypeBean() {
        realmSet$id(0);
    }

    public int getEducation() {
        return realmGet$education();
    }

    public void setEducation(int education) {
        realmSet$education(education);
    }

    public int getEnterprise() {
        return realmGet$enterprise();
    }

    public void setEnterprise(int enterprise) {
        realmSet$enterprise(enterprise);
    }

    public int getEntertainment() {
        return realmGet$entertainment();
    }

    public void setEntertainment(int entertainment) {
        realmSet$entertainment(entertainment);
    }

    public int getFactory() {
        return realmGet$factory();
    }

    public void setFactory(int factory) {
        realmSet$factory(factory);
    }

    public int getHotel() {
        return realmGet$hotel();
    }

    public void setHotel(int hotel) {
        realmSet$hotel(hotel);
    }

    public int getMarket() {
        return realmGet$market();
    }

    public void setMarket(int market) {
        realmSet$market(market);
    }

    public int getMedical() {
        return realmGet$medical();
    }

    public void setMedical(int medical) {
        realmSet$medical(medical);
    }

    /**
     * This reads this class's own other field, which is separate from the other count in
     * OlUserTypeBean.
     */
    public int getOther() {
        return realmGet$other();
    }

    public void setOther(int other) {
        realmSet$other(other);
    }

    public int getRestaurant() {
        return realmGet$restaurant();
    }

    public void setRestaurant(int restaurant) {
        realmSet$restaurant(restaurant);
    }

    @Override
    public int realmGet$education() {
        return this.education;
    }

    /**
     * The one-line setters do the same as the longer ones above: a direct assignment with no range
     * check, so a negative count is stored as given.
     */
    @Override
    public void realmSet$education(int value) { this.education = value; }

    @Override
    public int realmGet$enterprise() {
        return this.enterprise;
    }

    @Override
    public void realmSet$enterprise(int value) { this.enterprise = value; }

    @Override
    public int realmGet$entertainment() {
        return this.entertainment;
    }

    @Override
    public void realmSet$entertainment(int value) { this.entertainment = value; }

    @Override
    public int realmGet$factory() {
        return this.factory;
    }

    @Override
    public void realmSet$factory(int value) { this.factory = value; }

    @Override
    public int realmGet$hotel() {
        return this.hotel;
    }

    @Override
    public void realmSet$hotel(int value) { this.hotel = value; }

    @Override
    public int realmGet$market() {
        return this.market;
    }

    @Override
    public void realmSet$market(int value) { this.market = value; }

    @Override
    public int realmGet$medical() {
        return this.medical;
    }

    @Override
    public void realmSet$medical(int value) { this.medical = value; }

    @Override
    public int realmGet$other() {
        return this.other;
    }

    @Override
    public void realmSet$other(int value) { this.other = value; }

    @Override
    public int realmGet$restaurant() {
        return this.restaurant;
    }

    @Override
    public void realmSet$restaurant(int value) { this.restaurant = value; }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(int value) { this.id = value; }
}
