/*
 * Screen for editing a port group name. It fills an edit box with the string passed in the intent
 * extra "name" and keeps the trimmed text in polyName as the user types. When the save menu is
 * tapped, it returns that name under the same key with RESULT_OK. Each text change disables the
 * save menu while the trimmed text is empty.
 */
package com.renrorex.ims.activity.router.gateway;

import android.content.Intent;
import android.os.BaseBundle;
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

public class PolySettingActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.editPloy)
    ClearEditText editPloy;

    private String polyName;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_poly_setting;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        BaseBundle bundle = getIntent().getExtras();
        textTitle.setText(R.string.port_group_title);
        polyName = bundle.getString("name");
        tvMenu.setText(R.string.save);
        tvMenu.setVisibility(View.VISIBLE);
        editPloy.setText(polyName);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, because the screen only passes a value back to its caller.
        return null;
    }

    @OnClick({R.id.back, R.id.tvMenu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tvMenu:
                Intent intent = new Intent();
                // Returns polyName, which is the trimmed value from the last text change rather
                // than the raw content of the edit box.
                intent.putExtra("name", polyName);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

    }

    @OnTextChanged(value = R.id.editPloy, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Runs on every text change despite its name. The parameter is ignored and the edit box is
        // read again instead.
        polyName = editPloy.getText().toString().trim();
        boolean isEnable = !TextUtils.isEmpty(polyName);
        tvMenu.setEnabled(isEnable);
    }
}
