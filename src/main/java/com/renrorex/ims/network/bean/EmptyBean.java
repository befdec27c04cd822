/*
 * Holds no fields; its public no-argument constructor is its only member.
 */
package com.renrorex.ims.network.bean;

public final class EmptyBean {

    public EmptyBean() {

    }

}
