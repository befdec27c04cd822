/*
 * Holds one association record: an assoc_sn string with signal, rate and connect_type ints, and it
 * is Serializable.
 */
package com.renrorex.ims.network.bean.mesh;

import java.io.Serializable;

public class AssocInfo implements Serializable {
    /**
     * assoc_sn starts as an empty string rather than null, so the getter and toString give "" when
     * it was never set. setAssoc_sn(null) still stores null.
     */
    private String assoc_sn = "";
    private int signal;
    private int rate;
    private int connect_type;

    public String getAssoc_sn() {
        return assoc_sn;
    }

    public int getConnect_type() {
        return connect_type;
    }

    public int getRate() {
        return rate;
    }

    public int getSignal() {
        return signal;
    }

    public void setAssoc_sn(String assoc_sn) {
        this.assoc_sn = assoc_sn;
    }

    public void setConnect_type(int connect_type) {
        this.connect_type = connect_type;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    /**
     * Only assoc_sn is wrapped in quotes; the three ints print bare.
     */
    @Override
    public String toString() {
        return "AssocInfo{" +
                "assoc_sn='" + assoc_sn + '\'' +
                ", signal=" + signal +
                ", rate=" + rate +
                ", connect_type=" + connect_type +
                '}';
    }
}
