/*
 * Response body holding a list of engineer records. Each EngineerInfo exposes public fields: name,
 * company and phonumber as strings, invitetime as a long, and several int fields.
 */
package com.renrorex.ims.network.bean.account.member;

import com.renrorex.ims.network.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MemberEngineerListResponse extends BaseResponse {

    /**
     * Null until set, so callers must check before iterating.
     */
    private List<EngineerInfo> engineerlist;

    public List<EngineerInfo> getEngineerlist() {
        return engineerlist;
    }

    public void setEngineerlist(List<EngineerInfo> engineerlist) {
        this.engineerlist = engineerlist;
    }

    public static class EngineerInfo implements Serializable {
        public int ap;
        public String company;
        public int cpe;
        public int devicenum;
        public long invitetime;
        public int mesh;
        public String name;
        public int nvr;
        /**
         * Gson maps the JSON key switch onto switchNmu, because switch is a Java keyword and
         * cannot name a field.
         */
        @SerializedName("switch")
        public int switchNmu;
        public String phonumber;
        public int route;
    }
}
