/*
 * Talks to the device through mRequestManager. loadWanData fetches the local WAN configuration,
 * and saveWanConfigs posts an edited list; each reports back to the attached WanConfigView. When a
 * load fails, the view receives an empty bean so it closes its dialog, and then onSaveStart. For
 * saves, a parsed response body is reported as a failure with its code. A failure callback with
 * code 0 is reported as success.
 */
package com.renrorex.ims.activity.mesh.networkconfig;

import app.network.ApiObserver;
import app.network.ErrorBodyObserver;
import app.util.ErrorCodeHandler;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.request.WanDataBody;
import com.renrorex.ims.network.bean.response.WanConfig;
import com.renrorex.ims.network.bean.response.WanDataBean;
import com.renrorex.ims.network.bean.response.WanDataRep;

import contract.WanConfigView;

import java.util.List;

public class WanConfigPresenter extends BasePresenter<WanConfigView> {

    WanConfigPresenter(WanConfigView view) {
        attachView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void loadWanData() {
        mRequestManager.getLocalWanConfig(new ApiObserver<WanDataBean>() {
            @Override
            public void onSuccess(WanDataBean web) {
                if (view != null)
                    view.onWanDataLoaded(web);
            }

            @Override
            public void onFailure(int ec) {
                if (view != null) {
                    WanDataBean web = new WanDataBean();
                    view.onWanDataLoaded(web); // hide dialog

                    view.onSaveStart();
                }
            }
        });
    }


    protected void saveWanConfigs(List<WanConfig> configs) {
        final WanDataBody body = new WanDataBody();
        body.setWan_config(configs);
        // wan_num is the size of the list passed in, which is the count the user picked.
        body.setWan_num(configs.size());
        mRequestManager.setLocalWanConfig(body, new ErrorBodyObserver<WanDataRep>() {
            @Override
            public void onSuccess(WanDataRep rep) {
                if (isAttachView()) {
                    int errorCode = rep.getResp_code();
                    // A wan_index of 0 shows the message with no port. Any other index is shown
                    // minus one, so index 2 becomes "1".
                    int index = rep.getWan_index();
                    view.onSaveFailed(errorCode);
                    if (index == 0) {
                        ErrorCodeHandler.showErrorMessage(errorCode, "");
                    } else {
                        ErrorCodeHandler.showErrorMessage(errorCode, String.valueOf(index - 1));
                    }

                }
            }

            @Override
            public void onFailure(int ec) {
                if (!isAttachView())
                    return;

                // Only code 0 counts as a completed save; any other code reaches onSaveFailed.
                if (ec == 0) {
                    view.onSaveSuccess();
                } else {
                    view.onSaveFailed(ec);
                }
            }
        });
    }
}
