/*
 * Screen for editing a VLAN name: it shows the name passed under EXTRA_NAME_KEY, enables save only
 * while the field has text, rejects "br0", and returns the trimmed name to the caller as an OK
 * result under the same key.
 */
package com.renrorex.ims.activity.router.gateway.vlan;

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

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

public class EditVlanNameActivity extends BaseActivity {
    /**
     * The same key carries the name in both the starting intent and the result intent.
     */
    public static String EXTRA_NAME_KEY = "keyName";
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.et_name)
    ClearEditText etName;

    private String originalName;

    @Override
    public BasePresenter createPresenter() {
        // Without a presenter, all the work is done in the activity's own handlers.
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_change_vlan_name;
    }

    @Override
    public void initActivity(Bundle bundle) {
        textTitle.setText(R.string.gw_vlan_name);
        tvMenu.setText(R.string.save);
        tvMenu.setVisibility(View.VISIBLE);
        originalName = getIntent().getStringExtra(EXTRA_NAME_KEY);
        etName.setText(originalName);

    }


    @OnClick({R.id.btnBack, R.id.tvMenu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.tvMenu:
                String newName = etName.getText().toString().trim();
                // "br0" is reserved, so the screen stays open with an error; the add/edit screen
                // applies the same rule.
                if (TextUtils.equals(newName,"br0")){
                    ToastUtils.showError(R.string.gw_vlan_name_occupy);
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra(EXTRA_NAME_KEY,newName);
                // The caller reads the new name from this result; back leaves the result unset.
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
        }
    }

    @OnTextChanged(value = R.id.et_name,callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged (Editable editable){
        // Called on each text change; the enable check uses the untrimmed text.
        tvMenu.setEnabled(!TextUtils.isEmpty( etName.getText().toString()));
    }
}
