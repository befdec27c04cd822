/*
 * Holds two consecutive int constants, hex 0x7F100000 and 0x7F100001, non-instantiable.
 */
package com.renrorex.ims;

public final class R$raw {

    private R$raw() { }

    public static final int ip_com_logo = 2131755008;
    public static final int renrorex_ims = 2131755009;
}
