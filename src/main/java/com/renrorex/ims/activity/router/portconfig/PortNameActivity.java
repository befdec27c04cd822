/*
 * Screen that edits a port name, prefilled from the "portname" extra, and returns the trimmed text
 * under the same key when save is tapped. Save is enabled only while the trimmed text is
 * non-empty.
 */
package com.renrorex.ims.activity.router.portconfig;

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

public class PortNameActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    @BindView(R.id.et_port_name)
    ClearEditText etPortName;

    private String portName;

    private final String PORT_NAME_KEY = "portname";

    @OnTextChanged(value = R.id.et_port_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // portName always holds the trimmed text, so leading and trailing spaces are never
        // returned.
        portName = etPortName.getText().toString().trim();
        tvMenu.setEnabled(!TextUtils.isEmpty(portName));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_port_name;
    }

    @Override
    public void initActivity(Bundle saveInstanceState) {

        this.textTitle.setText(R.string.port_port_name);
        this.tvMenu.setText(R.string.common_save);
        this.tvMenu.setVisibility(View.VISIBLE);

        //获取上次保存值并显示
        portName = getIntent().getExtras().getString(PORT_NAME_KEY);
        // This setText triggers afterTextChanged, so portName and the save button's state follow
        // the prefilled text. An empty prefill leaves save disabled.
        etPortName.setText(portName);
    }

    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_image_button:
                onBackPressed();
                break;
            case R.id.tv_menu:
                Intent result = new Intent();
                // The caller reads this key in onActivityResult and treats the name as changed.
                result.putExtra(PORT_NAME_KEY,portName);
                setResult(RESULT_OK,result);

                finish();
                break;
            default:
        }
    }
}
