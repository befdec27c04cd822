/*
 * Opening screen of the setup guide. On creation it pushes three settings to the device in a fixed
 * chain: app time, then time zone, then language. Each request fires whether the one before it
 * succeeded or failed. The next button moves on to the WAN check, while the skip button and the
 * back key both mark the guide done and open the mesh main screen only once the server accepts it.
 */
package com.renrorex.ims.activity.mesh.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.db.PrefsStore;
import app.network.ApiObserver;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.guide.GuideCheckingWan.GuideCheckingWanActivity;
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.retrofit.RequestManager;

public class GuideStartActivity extends BaseActivity {

    /**
     * Passed unchanged to setGuideDone; it is always 0 here.
     */
    private final int mode = 0;
    @Override
    public void initActivity(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_guide_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the btn_next and btn_skip click handlers before the request chain starts.
        ButterKnife.bind(this);
        checkGuideStatus();
    }

    private void checkGuideStatus() {
        // Both callbacks continue to the time zone step, so a failed time update does not stop the
        // chain.
        RequestManager.getInstance().setAppTime(new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                submitTimeConfig();
            }

            @Override
            public void onFailure(int code) {
                submitTimeConfig();
            }
        });
    }

    private void submitTimeConfig() {
        String timezone = PrefsStore.getTimezone();
        int daylightSaving = PrefsStore.getDaylightSaving();
        // Turns the stored offset into hour and minute. "4:30" splits to 4 and 30, and "4.5"
        // becomes 270 minutes, giving hour 4 and minute 30. "-4.5" gives hour -4 and minute -30,
        // since Java's % keeps the sign of the dividend. A null or empty value leaves both at 0,
        // and text that is not a number makes parseInt or parseDouble throw NumberFormatException.
        int hour = 0, minute = 0;

        if (!TextUtils.isEmpty(timezone)) {
            if (timezone.contains(":")) {
                // 格式如 "4:30"
                String[] parts = timezone.split(":");
                hour = Integer.parseInt(parts[0]);
                minute = Integer.parseInt(parts[1]);
            } else {
                // 浮点小时，如 "4.5"
                double totalMinutes = Double.parseDouble(timezone) * 60.0;
                hour = (int) (totalMinutes / 60.0);
                minute = (int) (totalMinutes % 60.0);
            }
        }

        // Again both outcomes move on, so the language request is sent even when the time zone
        // update fails.
        RequestManager.getInstance().setAppTimezone(new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                sendSilentRequest();
            }

            @Override
            public void onFailure(int code) {
                sendSilentRequest();
            }
        }, hour, minute, daylightSaving);
    }

    private void sendSilentRequest() {
        // Last link in the chain; its result is ignored either way.
        RequestManager.getInstance().setAppLanguage(new ApiObserver<BaseResponse>(true) {
            @Override
            public void onSuccess(BaseResponse response) {
                // 不处理
            }

            @Override
            public void onFailure(int code) {
                // 不处理
            }
        });
    }

    @OnClick({R.id.btn_next, R.id.btn_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                toNextActivity(GuideCheckingWanActivity.class);
                break;
            case R.id.btn_skip:
                completeGuide();
                break;
            default:
                break;
        }
    }

    /**
     * The loading dialog covers the request. On success the main screen opens and this one closes;
     * on failure only the dialog is hidden and the user stays here to try again.
     */
    private void completeGuide() {
        showLoadingDialog();
        RequestManager.getInstance().setGuideDone(mode, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                dismissLoadingDialog();
                toNextActivity(MeshMainActivity.class);
                finish();
            }

            @Override
            public void onFailure(int code) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        completeGuide();
    }
}
