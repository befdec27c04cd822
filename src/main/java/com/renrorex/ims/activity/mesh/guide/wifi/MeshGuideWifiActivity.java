/*
 * Runs the Wi-Fi step of the mesh setup wizard. On start a load dialog is shown and the presenter
 * loads the guide status; it answers with `fillWifiInfo` to prefill the SSID and password, or with
 * `getError`, and both close the dialog. Edits to the three fields and the "same password"
 * checkbox rerun `updateDoneButton`. Tapping done passes through the `canSubmit` guard and the
 * SSID check, then queries whether the guide is already done. If not, the presenter saves the
 * Wi-Fi settings and reports `setSuccess` or `onSetupFailed`; if so, the flow goes straight to the
 * add-device tips. Back navigation is blocked throughout.
 */
package com.renrorex.ims.activity.mesh.guide.wifi;

import app.util.PopupHelper;
import app.util.RxUtils;
import app.util.ViewUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.network.ApiObserver;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.guide.GuideAddDevTips;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.mesh.GuideDoneStatusBean;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.PasswdEditText;
import com.renrorex.ims.widget.ToastUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import guidewifi.MeshGuideWifiPresenter;
import guidewifi.MeshGuideWifiView;

import io.reactivex.disposables.Disposable;

import log.Logger;

public class MeshGuideWifiActivity extends BaseActivity<MeshGuideWifiPresenter> implements MeshGuideWifiView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.et_ssid)
    ClearEditText etSSID;
    @BindView(R.id.et_pwd)
    PasswdEditText etPwd;
    @BindView(R.id.et_manager_pwd)
    PasswdEditText etManagerPwd;
    @BindView(R.id.tv_setting_alert)
    TextView tvSettingAlert;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.layout_manager_pwd)
    LinearLayout layoutManagerPwd;
    @BindView(R.id.btn_wifi_pwd_equals_manager_pwd)
    CheckBox btnWiFiPwdEqualsManagerPwd;
    private final String meshIdKey = "MESH_ID";
    /**
     * Holds the 2-second delay started in `setSuccess`; `onDelayDone` disposes it.
     */
    private Disposable timerSubscription;

    /**
     * Guards against double submission: a click clears it, and each failure path (bad SSID, failed
     * status query, `onSetupFailed`) sets it back so the user can retry.
     */
    private boolean canSubmit = true;
    /**
     * Mirrors the checkbox; when true, the Wi-Fi password is also sent as the manager password and
     * the manager field is hidden.
     */
    private boolean sameAsManagerPwd = false;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_mesh_guide_wifi;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.setup_wizard_title_more);
        textTitle.setTextSize(16);
        // The back button is hidden, and `onBackPressed` shows a toast in place of leaving, so the
        // wizard can only move forward.
        btnBack.setVisibility(View.GONE);
        showLoadDialog();
        btnWiFiPwdEqualsManagerPwd.setOnCheckedChangeListener(this);
        presenter.loadGuideStatus();

        // Runs once with the fields still empty, so the done button starts disabled.
        updateDoneButton();
    }

    /**
     * Example with SSID "Home" and the box unchecked: manager "12345" (5 chars) with an empty
     * Wi-Fi password enables the button, and Wi-Fi "abc" disables it (3 < 8, not empty). With the
     * box checked, an empty Wi-Fi password disables it, because the 8-character minimum then
     * always applies.
     */
    private void updateDoneButton() {
        boolean enabled = true;
        // An empty Wi-Fi password is accepted only while it is not reused as the manager password
        if (TextUtils.isEmpty(etSSID.getText())
                || (!sameAsManagerPwd && etManagerPwd.getText().length() < 5)
                || (etPwd.getText().length() < 8 && (sameAsManagerPwd || !TextUtils.isEmpty(etPwd.getText())))) {
            enabled = false;
        }
        btnDone.setEnabled(enabled);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // `super.onBackPressed()` is not called, so the system back key never closes this step.
        ToastUtils.showToast(R.string.setup_wizard_mesh_guide_exit);
    }

    @Override
    public MeshGuideWifiPresenter createPresenter() {
        return new MeshGuideWifiPresenter(this);
    }

    /**
     * Closes the progress popup, waits 2000 ms, and then calls `onDelayDone` on the main thread,
     * because it starts another activity.
     */
    @Override
    public void setSuccess() {
        Logger.info("设置wifi设置成功");
        PopupHelper.dismissAnimation();
        timerSubscription = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onDelayDone);
    }

    @Override
    public void onSetupFailed() {
        canSubmit = true;
        PopupHelper.dismissAnimation();
    }

    /**
     * Unlike the already-done branch in `checkGuideAndSave`, this path opens the tips screen
     * without finishing this activity.
     */
    private void onDelayDone(Long aLong) throws Exception {
        RxUtils.dispose(timerSubscription);
        toNextActivity(GuideAddDevTips.class);
    }

    @OnClick({R.id.btn_back, R.id.btn_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_done:
                ViewUtils.hideKeyboard(this);
                // `canSubmit` is cleared before the request starts, so further taps do nothing
                // until a failure sets it back.
                if (canSubmit) {
                    canSubmit = false;
                    submitWifi();
                }
                break;
            default:
                break;
        }
    }

    private void submitWifi() {
        // The SSID is taken untrimmed and only the password is trimmed, so spaces around an SSID
        // reach the validation and the save.
        final String ssid = etSSID.getText().toString();
        String pwd = etPwd.getText().toString().trim();//wifi密码不允许开头结尾有空格

        if (!DetectedDataValidation.isValidSsid(ssid)) {
            ToastUtils.showToast(R.string.func_wifi_common_tip_incorrect_ssid);
            // The submit guard is restored before returning, or the done button would stay dead
            // after one bad SSID.
            canSubmit = true;
            return;
        }
        checkGuideAndSave(ssid, pwd);
    }

    /**
     * Shows a wait popup and queries the local guide status first. A value of 0 from
     * `getHas_guide_done()` leads to the save; any other value skips the save, closes the popup,
     * opens the tips screen and finishes this step.
     */
    private void checkGuideAndSave(final String ssid, final String pwd) {
        PopupHelper.show(mContext, R.string.wait_a_moment);
        RequestManager.getInstance().getLocalGuideDoneStatus(new ApiObserver<GuideDoneStatusBean>() {
            @Override
            public void onSuccess(GuideDoneStatusBean data) {
                if (data.getHas_guide_done() == 0) {
                    // The popup stays open here; the presenter's `setSuccess` or `onSetupFailed`
                    // closes it.
                    presenter.saveWifi(ssid, pwd, sameAsManagerPwd ? pwd : etManagerPwd.getText().toString());
                } else {
                    PopupHelper.dismissAnimation();
                    toNextActivity(GuideAddDevTips.class);
                    finish();
                }
            }

            @Override
            public void onFailure(int stateCode) {
                canSubmit = true;
                PopupHelper.dismissAnimation();
            }
        });
    }

    /**
     * All three fields share this one handler, so any edit rechecks the whole form.
     */
    @OnTextChanged(value = {R.id.et_ssid, R.id.et_pwd, R.id.et_manager_pwd}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        updateDoneButton();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.btn_wifi_pwd_equals_manager_pwd:
                sameAsManagerPwd = isChecked;
                // Hiding the manager field removes its 5-character rule from `updateDoneButton` as
                // well, because that rule is skipped while `sameAsManagerPwd` is true.
                layoutManagerPwd.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                updateDoneButton();
                break;
            default:
                break;
        }
    }

    @Override
    public void fillWifiInfo(String ssid, String password) {
        hideDialog();
        // `setText` fires the text watchers, so prefilling also updates the done button.
        etSSID.setText(ssid);
        etPwd.setText(password);
    }

    @Override
    public void getError() {
        hideDialog();
    }
}
