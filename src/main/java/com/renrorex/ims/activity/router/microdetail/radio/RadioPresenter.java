/*
 * Presenter for radio settings that loads channel info first and then, on success, the radio band
 * configuration, handing both to RadioSetView. Before the band list is shown, it is normalised
 * against the per-band counts in radio_num. Saves send a RadioCfg and report 0 or the error code
 * through onSaveResult.
 */
package com.renrorex.ims.activity.router.microdetail.radio;

import app.util.ViewUtils;

import contract.RadioSetView;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.ProjectInfoBody;
import com.renrorex.ims.network.bean.RadioCfg;
import com.renrorex.ims.network.bean.RadioCfgBean;
import com.renrorex.ims.network.bean.RadioChannelBean;

import app.network.ApiObserver;

import java.util.ArrayList;
import java.util.List;

public class RadioPresenter extends BasePresenter<RadioSetView> {

    public RadioPresenter(RadioSetView view) {
        attachView(view);
    }

    protected void loadRadioChannels(ProjectInfoBody body) {
        mRequestManager.getDeviceChannel(body, new ApiObserver<RadioChannelBean>() {
            @Override
            public void onFailure(int error) {
                if (isAttachView()) {
                    view.onRequestFailed(error);
                }
            }

            @Override
            public void onSuccess(RadioChannelBean bean) {
                if (isAttachView()) {
                    view.onChannelInfoLoaded(bean);
                    // The config request is chained here, so it starts only after channels load
                    // while the view is still attached. A channel failure skips it entirely.
                    loadRadioConfig(body);
                }
            }
        });
    }

    protected void loadRadioConfig(ProjectInfoBody body) {
        mRequestManager.getDeviceRadioConfig(body, new ApiObserver<RadioCfgBean>() {
            @Override
            public void onFailure(int error) {
                if (isAttachView()) {
                    // A config failure reports a false flag and a null list instead of the error
                    // code.
                    view.onRadioListLoaded(false, null);
                }
            }

            @Override
            public void onSuccess(RadioCfgBean bean) {
                RadioCfgBean.Radio radio = bean.getRadio();
                // With no radio section, the callback ends without calling the view at all, so the
                // view gets neither a list nor a failure.
                if (radio != null) {
                    int ver_type = bean.getVer_type();
                    RadioCfgBean.Radio.RadioNum radio_num = radio.getRadionum();

                    // 波段相关 【请根据波段配置所需的数量增减元素】
                    List<RadioCfgBean.Radio.RadioCfg> radioList = radio.getRadioList();
                    // If the server sends no list, one blank entry is built for each band count
                    // above zero, in the order r24, r5, r5h. For example, counts 1, 1 and 0 give
                    // [r24, r5].
                    if (ViewUtils.isEmpty(radioList)) {
                        RadioCfgBean.Radio.RadioCfg r24 = new RadioCfgBean.Radio.RadioCfg();
                        RadioCfgBean.Radio.RadioCfg r5 = new RadioCfgBean.Radio.RadioCfg();
                        RadioCfgBean.Radio.RadioCfg r5h = new RadioCfgBean.Radio.RadioCfg();
                        radioList = new ArrayList<>();
                        if (radio_num.radio_num_1 > 0)
                            radioList.add(r24);
                        if (radio_num.radio_num_2 > 0)
                            radioList.add(r5);
                        if (radio_num.radio_num_3 > 0)
                            radioList.add(r5h);
                    } else if (radio_num.radio_num_3 == 0 && radioList.size() > 2) {
                        // This branch is reached only for a non-empty list when radio_num_3 is 0
                        // and there are more than two entries. It drops just the last entry, so 3
                        // entries become 2 but 4 become 3.
                        radioList.remove(radioList.size() - 1);
                    }
                    // The list is normalised even when the view is detached. Only the delivery is
                    // guarded.
                    if (isAttachView()) {
                        // Any nonzero ver_type becomes true, and zero becomes false.
                        view.onRadioListLoaded(ver_type != 0, radioList);
                    }
                }
            }
        });
    }

    /**
     * Success reports 0 and failure reports the error code, both through onSaveResult.
     */
    protected void saveRadioConfig(RadioCfg body) {
        mRequestManager.setDeviceRadioConfig(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int error) {
                if (isAttachView()) {
                    view.onSaveResult(error);
                }
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                if (isAttachView()) {
                    view.onSaveResult(0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
