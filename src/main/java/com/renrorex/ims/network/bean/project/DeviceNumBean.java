/*
 * Realm-stored record of per-type device counts (switch, ac, ap, mesh and router) keyed by id,
 * which Gson can also fill from JSON. The public getters and setters forward to the realmGet$ and
 * realmSet$ methods rather than touching the fields. A managed Realm proxy subclass overrides
 * those methods to read and write the database row. On an unmanaged instance they simply use the
 * fields.
 */
package com.renrorex.ims.network.bean.project;

import io.realm.annotations.PrimaryKey;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_renrorex_ims_network_bean_project_DeviceNumBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DeviceNumBean extends RealmObject implements com_renrorex_ims_network_bean_project_DeviceNumBeanRealmProxyInterface {
    // JSON key is the reserved word "switch"
    @SerializedName("switch")
    private int Switch;
    private int ac;
    private int ap;
    /**
     * Realm keeps one row per id. Inserting a second object with the same id through copyToRealm
     * fails, while copyToRealmOrUpdate overwrites the existing row.
     */
    @PrimaryKey
    private int id;
    private int mesh;
    private int router;

    /**
     * Realm's generated proxy extends this class, so the check is true only for managed instances.
     * Those instances need their object context set up before any accessor is used.
     */
    public DeviceNumBean() {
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

    public int getMesh() {
        return realmGet$mesh();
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
    public int realmGet$mesh() {
        return this.mesh;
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
    public void realmSet$mesh(int mesh) {
        this.mesh = mesh;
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

    public void setMesh(int mesh) {
        realmSet$mesh(mesh);
    }

    public void setRouter(int router) {
        realmSet$router(router);
    }

    public void setSwitch(int Switch) {
        realmSet$Switch(Switch);
    }
}
