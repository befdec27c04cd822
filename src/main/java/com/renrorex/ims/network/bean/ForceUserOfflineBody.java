/*
 * Request body that lists users to force offline, each identified by sn, mac and mesh_id, along
 * with an id and an is_mesh value. It has setters and toString but no getters.
 */
package com.renrorex.ims.network.bean;

import java.io.Serializable;
import java.util.List;

public final class ForceUserOfflineBody {
    private int id;
    private int is_mesh;
    private List<OfflineUser> force_offline_list;

    /**
     * The method name differs from the field name force_offline_list.
     */
    public void setForceOfflineList(List<OfflineUser> force_offline_list) {
        this.force_offline_list = force_offline_list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_mesh(int is_mesh) {
        this.is_mesh = is_mesh;
    }

    @Override
    public String toString() {
        return "ForceUserOfflineBody{" +
                "id=" + id +
                ", is_mesh=" + is_mesh +
                ", force_offline_list=" + force_offline_list +
                '}';
    }

    /**
     * Set only through its constructor, since it has no setters.
     */
    public static class OfflineUser implements Serializable{
        private String sn;
        private String mac;
        private String mesh_id;

        public OfflineUser(String sn, String mac, String mesh_id) {
            this.sn = sn;
            this.mac = mac;
            this.mesh_id = mesh_id;
        }

        @Override
        public String toString() {
            return "OfflineUser{" +
                    "sn='" + sn + '\'' +
                    ", mac='" + mac + '\'' +
                    ", mesh_id='" + mesh_id + '\'' +
                    '}';
        }
    }
}
