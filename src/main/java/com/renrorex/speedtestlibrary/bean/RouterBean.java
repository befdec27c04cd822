package com.renrorex.speedtestlibrary.bean;

/**
 * A device that answered the speed-test search: its MAC, its address and local API port (0: 80),
 * its type ("router", "ac", "ap") and whether the phone's Wi-Fi is one of its own.
 */
public class RouterBean {
    public String mac;
    public String ip;
    public int port;
    public String devType;
    public boolean isConnectedCurPhone;
}
