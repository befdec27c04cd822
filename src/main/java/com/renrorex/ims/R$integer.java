/*
 * Holds one compile-time int constant, hex 0x7F0A0044, in a non-instantiable class.
 */
package com.renrorex.ims;

public final class R$integer {

    private R$integer() { }


    public static final int react_native_dev_server_port = 2131361860;
}
