/*
 * Fetches a device's channel information and then its radio configuration for a RadioSetView, and
 * saves radio settings, sending each result back as view calls. The config request is made only
 * from a successful channel response, reusing the same ProjectInfoBody, so the two loads always
 * run in that order. Each callback returns early when isAttachView() is false, so a detached view
 * is never touched. Before it is shown, the radio list is shaped to match the per-radio counts in
 * the response.
 */
package com.renrorex.ims.activity.router.apdetail.rfset;

import app.util.ViewUtils;

import app.network.ApiObserver;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.ProjectInfoBody;
import com.renrorex.ims.network.bean.RadioCfg;
import com.renrorex.ims.network.bean.RadioCfgBean;
import com.renrorex.ims.network.bean.RadioChannelBean;

import java.util.ArrayList;
import java.util.List;

public class RadioSetPresenter extends BasePresenter<RadioSetView> {

    public RadioSetPresenter(RadioSetView view) {
        attachView(view);
    }

    protected void loadChannel(final ProjectInfoBody body){

        mRequestManager.getDeviceChannel(body, new ApiObserver<RadioChannelBean>() {
            @Override
            public void onSuccess(RadioChannelBean bean) {
                if (!isAttachView()) return;

                view.showChannelInfo(bean);

                // The config is loaded only after channel info succeeds; a channel failure shows
                // the error and stops there.
                loadRadioConfig(body);
            }

            @Override
            public void onFailure(int err) {
                if (!isAttachView()) return;
                view.showChannelError(err);
            }
        });
    }

    protected void loadRadioConfig(final ProjectInfoBody body) {
        mRequestManager.getDeviceRadioConfig(body, new ApiObserver<RadioCfgBean>() {

            @Override
            public void onSuccess(RadioCfgBean bean) {
                RadioCfgBean.Radio radio = bean.getRadio();
                // With no radio block, nothing reaches the view, not even the null-list call used
                // for failures.
                if (radio == null) return;
                boolean is_labs = bean.getVer_type() != 0;
                RadioCfgBean.Radio.RadioNum radioNum = radio.getRadionum();
                List<RadioCfgBean.Radio.RadioCfg> radioList = radio.getRadioList();
                // With no per-radio entries, one default RadioCfg is built for each count above
                // zero, e.g. counts 2, 0, 1 give two entries.
                if (ViewUtils.isEmpty(radioList)) {
                    radioList = new ArrayList<>();
                    if (radioNum.radio_num_1 > 0) {
                        radioList.add(new RadioCfgBean.Radio.RadioCfg());
                    }
                    if (radioNum.radio_num_2 > 0) {
                        radioList.add(new RadioCfgBean.Radio.RadioCfg());
                    }
                    if (radioNum.radio_num_3 > 0) {
                        radioList.add(new RadioCfgBean.Radio.RadioCfg());
                    }
                } else {
                    if (radioNum.radio_num_3 == 0 && radioList.size() > 2) {    // 没有第三个射频时去掉多余的最后一项
                        // Only one item is dropped, so a list of four becomes three.
                        radioList.remove(radioList.size() - 1);
                    }
                }

                if (!isAttachView()) return;
                view.showRadioConfig(bean.isNet_mode_support(), is_labs, radioList);
            }

            @Override
            public void onFailure(int err) {
                if (!isAttachView()) return;
                // A failure passes a null list with both flags false, so the view must accept
                // null.
                view.showRadioConfig(false, false, null);
            }

        });
    }

    protected void saveRadioConfig(RadioCfg body) {
        mRequestManager.setDeviceRadioConfig(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int err) {
                if (!isAttachView()) return;
                view.showSaveResult(err);
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                if (!isAttachView()) return;
                // Success is reported as result 0, while failures pass their error code.
                view.showSaveResult(0);
            }
        });
    }

}
