/*
 * Lets the user type a new custom scene name, checks it, saves it on the server and hands it back
 * to the caller. The caller supplies the existing names under the "sceneName" extra. The save
 * button is enabled only while the trimmed text is non-empty, and tapping it runs validateScene,
 * which stops on a name that is too long or already taken. Otherwise it shows a saving dialog and
 * calls submitScene. On success the name is returned under "sceneSelect" with RESULT_OK and the
 * screen closes.
 */
package com.renrorex.ims.activity.addproject.scene;

import app.util.RegexInputFilter;
import app.util.ViewUtils;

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
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

import java.util.List;

public class CustomSceneActivity extends BaseActivity {

    @BindView(R.id.editScene)
    ClearEditText editScene;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.textTitle)
    TextView textTitle;

    /**
     * Trimmed text of the edit box, refreshed on every change; this is the value that gets checked
     * and sent.
     */
    private String sceneName;
    private List<String> sceneNames;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_custom_add;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        RegexInputFilter.addFilters(editScene, ViewUtils.emojiFilter());
        textTitle.setText(R.string.custom_scene);
        tvMenu.setText(R.string.save);
        tvMenu.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check, so the launching intent must carry the
        // "sceneName" list, as ProjectSceneActivity's footer click does.
        sceneNames = bundle.getStringArrayList("sceneName");
    }

    @OnTextChanged(value = R.id.editScene, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Trimming makes a whitespace-only entry count as empty, e.g. "   " leaves the save button
        // disabled.
        sceneName = editScene.getText().toString().trim();
        tvMenu.setEnabled(!TextUtils.isEmpty(sceneName));
    }

    @OnClick({R.id.back, R.id.tvMenu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tvMenu:
                validateScene(sceneName);
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter here; the save request goes straight through RequestManager.
        return null;
    }

    private void validateScene(String sceneName) {
        // Length is measured by DetectedDataValidation.getLength rather than String.length(), and
        // anything over 20 is rejected.
        int sceneLength = DetectedDataValidation.getLength(sceneName);
        if (sceneLength > 20) {
            ToastUtils.showToast(getString(R.string.scene_name_limit));
            return;
        }
        // List.contains uses equals, so only an exact, case-sensitive match with an existing name
        // counts as a duplicate.
        if (sceneNames.contains(sceneName)) {
            ToastUtils.showToast(R.string.message_scene_name_exist);
            return;
        }
        showSavingDialog();
        submitScene();
    }

    private void submitScene() {
        // ScenePresenter.deleteScene sends this same request with 1 as the first argument; here it
        // is 0.
        RequestManager.getInstance().editProjectScene(0, sceneName, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                hideDialog();
                Intent intent = new Intent();
                intent.putExtra("sceneSelect", sceneName);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure only the dialog closes; the screen stays open with the text kept, so
                // the user can tap save again.
                hideDialog();
            }
        });
    }
}
