/*
 * Serves a DHCP/VLAN screen with four independent network calls, each of which reports to the view
 * only while it is still attached. Saving sends the modify body and reports whether op equals 2,
 * or else the error code. The free-VLAN and VLAN config loads forward data on success and ignore
 * failures. The DHCP count load fetches the whole DHCP config, counts the entries whose isBr0 flag
 * is 0, and reports 0 on failure.
 */
package com.renrorex.ims.activity.router.gateway.dhcp;

import app.util.ViewUtils;

import contract.DhcpVlanView;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.router.DhcpBean;
import com.renrorex.ims.network.bean.router.DhcpConfigBean;
import com.renrorex.ims.network.bean.router.DhcpModifyBody;
import com.renrorex.ims.network.bean.router.FreeVlanConfigBean;
import com.renrorex.ims.network.bean.router.VlanConfigBean;
import com.renrorex.ims.network.retrofit.RequestManager;

import java.util.List;

class DhcpVlanPresenter extends BasePresenter<DhcpVlanView> {

    public DhcpVlanPresenter(DhcpVlanView iView) {
        attachView(iView);
    }

    protected void saveDhcp(final DhcpModifyBody body) {
        mRequestManager.setDhcp(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int errCode) {
                // The raw error code is forwarded; unlike the edit presenter, nothing is reloaded
                // here.
                if (isAttachView()) view.onError(errCode);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (isAttachView()) view.onSaved(body.getOp() == 2);
            }
        });
    }

    protected void loadFreeVlans() {
        // This goes through RequestManager.getInstance() rather than the inherited mRequestManager
        // field.
        RequestManager.getInstance().getFreeVlan(new ApiObserver<FreeVlanConfigBean>() {
            @Override
            public void onSuccess(FreeVlanConfigBean data) {
                if (isAttachView()) view.onFreeVlansLoaded(data);
            }

            @Override
            public void onFailure(int errCode) {}
        });
    }

    protected void loadDhcpCount() {
        mRequestManager.getDhcpConfig(new ApiObserver<DhcpConfigBean>() {
            @Override
            public void onSuccess(DhcpConfigBean data) {
                // Example: entries whose isBr0 values are 1, 0 and 0 give a count of 2; an empty
                // list leaves 0.
                int count = 0;
                List<DhcpBean> dhcps = data.getDhcp();
                if (!ViewUtils.isEmpty(dhcps)) {
                    for (DhcpBean dhcp : dhcps) {
                        if (dhcp.getIsBr0() == 0) {
                            count++;
                        }
                    }
                }
                // The count is computed before the attachment check, so the loop runs even when
                // the view has gone.
                if (isAttachView()) view.onCountLoaded(count);
            }

            @Override
            public void onFailure(int errCode) {
                // Failure reports 0, so the view cannot tell a failed request from a config with
                // no matching entries.
                if (isAttachView()) view.onCountLoaded(0);
            }
        });
    }

    protected void loadVlanConfig() {
        mRequestManager.getVlan(new ApiObserver<VlanConfigBean>() {
            @Override
            public void onSuccess(VlanConfigBean data) {
                if (isAttachView()) {
                    view.onVlanConfigLoaded(data);
                }
            }

            @Override
            public void onFailure(int errCode) {}
        });
    }
}
