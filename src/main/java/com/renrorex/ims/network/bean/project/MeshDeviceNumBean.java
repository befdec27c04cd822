/*
 * Realm-stored device counts for switch, ac, ap and router, keyed by id and fillable from JSON by
 * Gson. Public getters and setters call realmGet$ and realmSet$, which the managed proxy overrides
 * to reach the stored row. Reading the fields directly would therefore see only the unmanaged
 * field values.
 */
package com.renrorex.ims.network.bean.project;

import io.realm.annotations.PrimaryKey;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_renrorex_ims_network_bean_project_MeshDeviceNumBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MeshDeviceNumBean extends RealmObject implements com_renrorex_ims_network_bean_project_MeshDeviceNumBeanRealmProxyInterface {
    // JSON key is the reserved word "switch"
    @SerializedName("switch")
    private int Switch;
    private int ac;
    private int ap;
    /**
     * Primary key: at most one stored row per id. A missing value leaves id at 0, so two unset
     * objects share that key.
     */
    @PrimaryKey
    private int id;
    private int router;

    public MeshDeviceNumBean() {
        // True only for Realm's managed proxy subclass. The context injection must happen during
        // construction, before any accessor is called on the proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getAc() {
        return realmGet$ac();
    }

    public int getAp() {
        return realmGet$ap();
    }

    public int getId() {
        return realmGet$id();
    }

    public int getRouter() {
        return realmGet$router();
    }

    public int getSwitch() {
        return realmGet$Switch();
    }

    @Override
    public int realmGet$Switch() {
        return this.Switch;
    }

    @Override
    public int realmGet$ac() {
        return this.ac;
    }

    @Override
    public int realmGet$ap() {
        return this.ap;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public int realmGet$router() {
        return this.router;
    }

    @Override
    public void realmSet$Switch(int Switch) {
        this.Switch = Switch;
    }

    @Override
    public void realmSet$ac(int ac) {
        this.ac = ac;
    }

    @Override
    public void realmSet$ap(int ap) {
        this.ap = ap;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$router(int router) {
        this.router = router;
    }

    public void setAc(int ac) {
        realmSet$ac(ac);
    }

    public void setAp(int ap) {
        realmSet$ap(ap);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setRouter(int router) {
        realmSet$router(router);
    }

    public void setSwitch(int Switch) {
        realmSet$Switch(Switch);
    }
}
