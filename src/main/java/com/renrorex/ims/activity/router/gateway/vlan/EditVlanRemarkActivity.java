/*
 * Lets the user edit a single remark string. The caller passes the current value under EXTRA_NAME
 * and it is shown in the ClearEditText. Tapping Done returns the trimmed text under the same key
 * with RESULT_OK. The back icon only calls onBackPressed and sets no result itself, and Done is
 * enabled only while the field holds at least one character.
 */
package com.renrorex.ims.activity.router.gateway.vlan;

import android.content.Intent;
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
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.widget.ClearEditText;

public class EditVlanRemarkActivity extends BaseActivity {

    /**
     * Same key for the value passed in and the value handed back.
     */
    public static String EXTRA_NAME = "keyName";

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.et_name)
    ClearEditText etName;

    private final int maxLength = 60;
    private String originalName;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_edit_vlan_remark;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.vlan_conf_title);
        tvMenu.setText(R.string.app_done);
        tvMenu.setVisibility(View.VISIBLE);

        // If the caller sent no extra this is null, and the field starts empty.
        originalName = getIntent().getStringExtra(EXTRA_NAME);
        etName.setText(originalName);
    }

    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_menu:
                // Hand the trimmed name back to the caller
                Intent intent = new Intent();
                intent.putExtra(EXTRA_NAME, etName.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the text-changed callback despite its name, so it runs on every edit; it reads the
     * field itself rather than the parameter.
     */
    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        boolean enable = !TextUtils.isEmpty(etName.getText().toString());
        tvMenu.setEnabled(enable);
    }

}
