/*
 * Callbacks for a screen listing VlanRange entries: an error code, the loaded ranges, or whether
 * an operation succeeded.
 */
package com.renrorex.ims.activity.router.gateway.vlan;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.VlanRange;

import java.util.List;

public interface VlanRangeView extends LoadingView {
    void showErrorMessage(int errCode);
    void showVlanRanges(List<VlanRange> pairs);
    void showResult(boolean success);
}
