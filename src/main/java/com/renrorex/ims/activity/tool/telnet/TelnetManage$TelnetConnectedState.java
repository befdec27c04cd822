package com.renrorex.ims.activity.tool.telnet;

public enum TelnetManage$TelnetConnectedState {
    CONNECTING,   //连接中
    CONNECTED,      //连接成功
    CONNECT_FAIL,   //连接失败
    DIS_CONNECTED,    //断开连接
}
