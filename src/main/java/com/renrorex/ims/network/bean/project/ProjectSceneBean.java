/*
 * Realm-stored scene name, with English text in en and Chinese text in zh, keyed by id.
 */
package com.renrorex.ims.network.bean.project;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;

public class ProjectSceneBean extends RealmObject {

    /**
     * en : Restaurant
     * zh : 餐饮
     */

    @PrimaryKey
    private int id;
    private String en;
    private String zh;

    public int getId() {
        return id;
    }

    /**
     * ProjectListBean sets this to the owning project's id, so each project maps to at most one
     * stored scene entry.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }
}
