/*
 * Screen for renaming one project: it takes the project id and current name from the launching
 * Intent, lets the user edit the name, and sends it through ModifyProjectNamePresenter. The save
 * button stays disabled until the trimmed name is nonempty. The presenter reports back through
 * onRenameSuccess or onRenameFailed, and both close the saving dialog. On success the new name is
 * also passed to the application object, and the screen then closes after a delay.
 */
package com.renrorex.ims.activity.homepage.project.modify;

import modify.ModifyProjectNamePresenter;
import modify.ModifyProjectNameView;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

public class ModifyProjectNameActivity extends BaseActivity<ModifyProjectNamePresenter> implements ModifyProjectNameView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_project_name)
    ClearEditText etProjectName;

    /**
     * -1 when the Intent carries no projectId extra.
     */
    private int projectId;
    /**
     * Starts as the name from the Intent and is replaced by the trimmed field text on each edit,
     * so saving sends what the field currently holds.
     */
    private String projectName;

    @Override
    public ModifyProjectNamePresenter createPresenter() {
        return new ModifyProjectNamePresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_modify_project_name;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        projectId = getIntent().getIntExtra("projectId", -1);
        projectName = getIntent().getStringExtra("projectName");
        tvTitle.setText(R.string.NM3726_L185);
        tvSave.setText(R.string.com_save);
        tvSave.setVisibility(View.VISIBLE);
        // Save starts disabled; only afterTextChanged turns it on.
        tvSave.setEnabled(false);
        etProjectName.setText(projectName);
    }

    @OnTextChanged(value = R.id.et_project_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        projectName = etProjectName.getText().toString().trim();
        tvSave.setEnabled(!TextUtils.isEmpty(projectName));
    }

    @OnClick({R.id.tv_save, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                showSavingDialog();
                // projectName was already trimmed by afterTextChanged, and the button cannot be
                // clicked while that value is empty.
                presenter.modifyProjectName(projectId, projectName);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRenameFailed() {
        hideDialog();
    }

    @Override
    public void onRenameSuccess() {
        hideDialog();
        ToastUtils.showSuccess(R.string.NM1181_L101);
        // The application's copy of the name is updated only after the presenter reports success;
        // the screen then finishes 1000 ms later, after the success toast has appeared.
        mApp.updateProjectName(projectName);
        delayFinish(1000);
    }
}
