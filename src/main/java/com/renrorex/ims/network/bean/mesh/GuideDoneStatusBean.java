/*
 * Adds one int, has_guide_done, to BaseResponse; it reads 0 if it was never set.
 */
package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

public class GuideDoneStatusBean extends BaseResponse {
    private int has_guide_done;

    public int getHas_guide_done() {
        return has_guide_done;
    }

    public void setHas_guide_done(int has_guide_done) {
        this.has_guide_done = has_guide_done;
    }
}
