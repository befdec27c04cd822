/*
 * Response model whose public fields hold an overall rebooting code, per-port rebooting codes and
 * a gsave_status int, all read directly without accessors.
 */
package com.renrorex.ims.network.bean.router;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class PoeRebootBean extends BaseResponse {

    public static class RebootOne {
        public String port;
        public int port_poe_rebooting;
    }

    public int total_poe_rebooting;
    public List<RebootOne> reboot_one;
    public int gsave_status;
}
