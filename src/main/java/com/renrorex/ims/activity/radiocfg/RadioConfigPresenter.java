/*
 * Runs the radio settings requests through mRequestManager and hands each answer to the attached
 * RadioCallback. Every callback first checks isAttachView, so a reply that arrives after the view
 * has gone is dropped. Channel ranges and the wireless support key come back only on success;
 * their failures reach the view as nothing at all. The radio load and the save report failure as
 * well.
 */
package com.renrorex.ims.activity.radiocfg;

import app.db.PrefsStore;
import app.network.ApiObserver;
import app.radio.RadioCallback;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.ProjectInfoBody;
import com.renrorex.ims.network.bean.RadioCfg;
import com.renrorex.ims.network.bean.RadioCfgBean;
import com.renrorex.ims.network.bean.RadioChannelBean;
import com.renrorex.ims.network.bean.response.SingleKeyBean;

/**
 * Loads one device's radios with the project's channel and power ranges, and saves them
 * (RadioConfig/GetOneApInfoNew, GetChannelPowerList, RadioSetDetailinfo).
 */
public class RadioConfigPresenter extends BasePresenter<RadioCallback> {

    /** The key whose Boolean value says whether radios may be switched off and on. */
    static final String WIRELESS_SUPPORT_KEY = "wireless_enable_support";

    public RadioConfigPresenter(RadioCallback view) {
        attachView(view);
    }

    protected void getChannelInfo() {
        // Only the project id is filled, taken from the project currently being managed.
        ProjectInfoBody body = new ProjectInfoBody(null, null);
        body.setProject_id(PrefsStore.getCurManageProjectId());
        mRequestManager.getDeviceChannel(body, new ApiObserver<RadioChannelBean>() {
            @Override
            public void onSuccess(RadioChannelBean bean) {
                if (isAttachView()) view.onChannelInfo(bean);
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    protected void getRadioConfig(ProjectInfoBody body) {
        mRequestManager.getDeviceRadioConfig(body, new ApiObserver<RadioCfgBean>() {
            @Override
            public void onSuccess(RadioCfgBean bean) {
                if (!isAttachView()) return;
                // A null bean or one without a radio reports failure with a null list, the same as
                // a failed request.
                RadioCfgBean.Radio radio = bean == null ? null : bean.getRadio();
                view.onRadioConfigLoaded(radio != null, radio == null ? null : radio.getRadioList());
            }

            @Override
            public void onFailure(int code) {
                // A failed load gives the view the same (false, null) as an empty answer, so it
                // cannot tell the two apart.
                if (isAttachView()) view.onRadioConfigLoaded(false, null);
            }
        });
    }

    protected void getSupportKey(ProjectInfoBody body) {
        mRequestManager.getSingleKey(WIRELESS_SUPPORT_KEY, new ApiObserver<SingleKeyBean>(true) {
            @Override
            public void onSuccess(SingleKeyBean bean) {
                if (isAttachView()) view.onKeyResult(bean);
            }

            // A failed key lookup sends nothing to the view.
            @Override
            public void onFailure(int code) {
            }
        });
    }

    /** onChannelSelected gets 0 on success, otherwise the request's error code. */
    protected void setRadioConfig(RadioCfg body) {
        mRequestManager.setDeviceRadioConfig(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                if (isAttachView()) view.onChannelSelected(0);
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) view.onChannelSelected(code);
            }
        });
    }
}
