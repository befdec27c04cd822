/*
 * Screen for renaming one online device. It reads the device's serial and MAC from the serialized
 * "userInfo" extra and the starting name from the "userName" extra, then prefills the edit box.
 * The save menu is enabled or disabled from the trimmed text each time it changes. Pressing save
 * checks the length, shows a saving dialog and sends the rename request. On success it returns the
 * new name to the caller as an OK result. On failure it only hides the dialog and leaves the
 * screen open.
 */
package com.renrorex.ims.activity.onlineuserlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.network.ApiObserver;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.router.OnlineUserListBean;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

public class ModifyDevNameActivity extends BaseActivity {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.edit_name)
    ClearEditText editName;
    private String deviceSn;
    private String deviceMac;
    private String currentName;
    /**
     * originalName stays fixed after launch, while currentName follows the trimmed edit text and
     * is the value sent to the server and returned to the caller.
     */
    private String originalName;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_modify_device_name;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.modify_name);
        tvMenu.setText(R.string.action_title_save);
        tvMenu.setVisibility(View.VISIBLE);
        // The "userInfo" extra is required, because getSn and getUser_mac are called on it without
        // a null check.
        OnlineUserListBean.UserInfo userInfo = (OnlineUserListBean.UserInfo) getIntent().getSerializableExtra("userInfo");
        deviceSn = userInfo.getSn();
        deviceMac = userInfo.getUser_mac();
        currentName = originalName = getIntent().getStringExtra("userName");
        // Setting the text fires afterTextChanged, which copies the trimmed text into currentName
        // and disables save, since that text equals originalName; an empty name skips this.
        if (!TextUtils.isEmpty(originalName)) {
            editName.setText(currentName);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                // requestRename reads the currentName field again rather than this argument, so
                // the checked value and the sent value come from the same field.
                validateAndSave(currentName);
                break;
        }
    }

    private void validateAndSave(String nickname) {
        int ruleNameStrLen = DetectedDataValidation.getLength(nickname);
        // Only the length from DetectedDataValidation.getLength is checked here; a result above 20
        // shows a toast and returns before the dialog or request.
        if (ruleNameStrLen > 20) {
            ToastUtils.showToast(getString(R.string.wep_name_wrong));
            return;
        }
        showSavingDialog();
        requestRename();
    }

    private void requestRename() {
        RequestManager.getInstance().modifyOnlineDevName(deviceSn, currentName, deviceMac, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {
                hideDialog();
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                hideDialog();
                // Only the success path closes the screen; onFailure hides the dialog and keeps
                // the typed name so the user can retry.
                exitAfterSave();
            }
        });
    }

    @OnTextChanged(value = R.id.edit_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        currentName = editName.getText().toString().trim();
        // For example, with original "Phone", typing " Phone " trims to "Phone" and keeps save
        // disabled, and clearing the field also disables it.
        boolean b = !TextUtils.isEmpty(currentName) && !TextUtils.equals(originalName, currentName);
        tvMenu.setEnabled(b);
    }

    private void exitAfterSave() {
        Intent data = new Intent();
        // The reply uses the same "userName" key the screen was launched with.
        data.putExtra("userName", currentName);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
