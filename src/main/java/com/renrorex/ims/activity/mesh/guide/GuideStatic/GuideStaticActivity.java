/*
 * initActivity binds five input fields and takes the WAN list passed in. The next button validates
 * the inputs, rewrites the list's first entry and sends the whole list to the shared PPPoE
 * presenter. The presenter then calls back one of three view methods: the Wi-Fi step with the mesh
 * id, the trouble screen with the message and status, or a warning toast on a failed request. Each
 * of them first closes the loading dialog opened before the send.
 */
package com.renrorex.ims.activity.mesh.guide.GuideStatic;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.guide.GuideIntentTroubleActivity;
import com.renrorex.ims.activity.mesh.guide.wifi.MeshGuideWifiActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.response.StaticBean;
import com.renrorex.ims.network.bean.response.WanConfig;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pppoe.GuidePPPoEPresenter;
import pppoe.GuidePPPoEView;

/**
 * Setup screen that saves the WAN in static mode (mode 1) with the address, mask, gateway and DNS
 * entered, as the first entry of the list received under "data"; then, like the PPPoE step, waits
 * for the device to get online and goes on to the Wi-Fi step.
 */
public class GuideStaticActivity extends BaseActivity<GuidePPPoEPresenter> implements GuidePPPoEView {

    /**
     * These are the extra keys the next screens read, so the strings must match what those screens
     * look up.
     */
    private final String errorCodeKey = "ERROR_CODE";
    private final String connCodeKey = "CONN_CODE";
    private final String meshIdKey = "MESH_ID";
    private final String modeKey = "mode";
    private EditText etIp;
    private EditText etMask;
    private EditText etGateway;
    private EditText etDns1;
    private EditText etDns2;
    private List<WanConfig> wanConfigs;

    @Override
    public GuidePPPoEPresenter createPresenter() {
        return new GuidePPPoEPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_guide_static;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initActivity(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.text_title)).setText(R.string.static_ip);
        etIp = findViewById(R.id.et_ip);
        etMask = findViewById(R.id.et_mask);
        etGateway = findViewById(R.id.et_gateway);
        etDns1 = findViewById(R.id.et_dns1);
        etDns2 = findViewById(R.id.et_dns2);
        if (getIntent().getExtras() != null) {
            // The cast is unchecked, so a list holding other types is accepted here and fails only
            // when an entry is read as WanConfig.
            wanConfigs = (List<WanConfig>) getIntent().getSerializableExtra("data");
        }
        // Without extras or a list, the screen starts from an empty list and the submit adds one
        // entry.
        if (wanConfigs == null) {
            wanConfigs = new ArrayList<>();
        }
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        Button btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(v -> submitStaticConfig());
    }

    private void submitStaticConfig() {
        String ip = etIp.getText().toString().trim();
        String mask = etMask.getText().toString().trim();
        String gateway = etGateway.getText().toString().trim();
        String dns1 = etDns1.getText().toString().trim();
        String dns2 = etDns2.getText().toString().trim();
        // All five trimmed values go to one validation. If it fails, the list is left unchanged
        // and nothing is sent.
        if (!DetectedDataValidation.isValidStaticConfig(ip, mask, gateway, dns1, dns2)) {
            ToastUtils.showWarning(R.string.p18_static_invalid);
            return;
        }
        StaticBean staticBean = new StaticBean();
        staticBean.setIp(ip);
        staticBean.setMask(mask);
        staticBean.setGate(gateway);
        staticBean.setDns1(dns1);
        staticBean.setDns2(dns2);
        WanConfig config = new WanConfig();
        // An existing first entry keeps its name through getMultiName; a new one gets 1.0F.
        config.setWan_name(wanConfigs.isEmpty() ? 1.0F : wanConfigs.get(0).getMultiName());
        config.setStatic_access(staticBean);
        config.setMode(1);
        // Replacing index 0 instead of adding keeps the list's length. For example, a two-entry
        // list stays two entries, and only the first becomes static; the other entries go out as
        // they were.
        if (wanConfigs.isEmpty()) {
            wanConfigs.add(config);
        } else {
            wanConfigs.set(0, config);
        }
        // The dialog stays open until one of the three callbacks below closes it.
        showLoadingDialog();
        presenter.configureWan(wanConfigs);
    }

    @Override
    public void goToWifiGuide(String meshId) {
        dismissLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putString(meshIdKey, meshId);
        toNextActivity(MeshGuideWifiActivity.class, bundle);
    }

    @Override
    public void showConnectError(String msg, int finishStatus) {
        dismissLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putString(errorCodeKey, msg);
        bundle.putInt(connCodeKey, finishStatus);
        // Passes 1, the same mode written into the config before sending.
        bundle.putInt(modeKey, 1);
        toNextActivity(GuideIntentTroubleActivity.class, bundle);
    }

    @Override
    public void onRequestFailed() {
        dismissLoadingDialog();
        ToastUtils.showWarning(R.string.p18_request_failed);
    }
}
