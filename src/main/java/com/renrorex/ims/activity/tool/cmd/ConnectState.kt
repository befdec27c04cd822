/*
 * The connection phases reported by TerminalPresenter, each handled in CmdActivity.
 */
package com.renrorex.ims.activity.tool.cmd

enum class ConnectState {
    CONNECTING, CONNECTED,CONNECT_FAIL,DIS_CONNECTED
}
