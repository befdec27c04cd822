/*
 * A request body carrying an array of sgid values. The boxed Integer array allows null entries.
 */
package com.renrorex.ims.network.bean.account;

public final class DelPlanBody {
    private Integer[] sgid;

    public Integer[] getSgid() {
        return sgid;
    }

    public void setSgid(Integer[] sgid) {
        this.sgid = sgid;
    }
}
