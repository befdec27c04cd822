/*
 * Lets the user view and edit one WAN entry from a list passed in through the launching Intent,
 * then returns the whole list with that entry replaced. initActivity reads the list and the index,
 * and loadData picks the entry, copies its mode into wanMode and fills the PPPoE and static-IP
 * forms. wanMode then decides three things: which form is visible, which fields must be non-empty
 * before save is enabled, and which build method makes the new entry on save. The activity
 * registers as an Observer of NetworkHelper's observable in loadData and removes itself in
 * onDestroy; each notification refreshes the save button's visibility.
 */
package com.renrorex.ims.activity.mesh.networkconfig;

import app.util.ViewUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.response.AdslBean;
import com.renrorex.ims.network.bean.response.StaticBean;
import com.renrorex.ims.network.bean.response.WanConfig;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.utils.BottomPopupOption;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so that network-state notifications from NetworkHelper reach update();
 * createPresenter returns null, so the screen logic lives directly in this class.
 */
public class MeshWanConfigActivity extends BaseActivity implements Observer {


    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_dhcp_config_tips)
    TextView tvDhcpConfigTips;
    @BindView(R.id.tv_wan_type)
    TextView tvWanType;

    @BindView(R.id.pppoe_layout)
    LinearLayout pppoeLayout;
    @BindView(R.id.static_layout)
    LinearLayout staticLayout;
    @BindView(R.id.et_pppoe_user_name)
    ClearEditText etPppoeUserName;
    @BindView(R.id.et_pppoe_pwd)
    ClearEditText etPppoePwd;

    @BindView(R.id.et_static_ip)
    ClearEditText etStaticIp;
    @BindView(R.id.et_static_mask)
    ClearEditText etStaticMask;
    @BindView(R.id.et_static_dns)
    ClearEditText etStaticDns;
    @BindView(R.id.et_static_gateway)
    ClearEditText etStaticGateway;
    @BindView(R.id.et_static_dns2)
    ClearEditText etStaticDns2;
    /**
     * The entries received from the caller; saveConfig replaces one element in place and sends the
     * whole list back as the result.
     */
    private List<WanConfig> wanConfigList;
    /**
     * Holds -1 when the extra is absent; every read maps -1 to 0, so the first entry is the one
     * edited.
     */
    private int wanConfigIndex;
    private WanConfig currentConfig;
    private NetworkHelper.LinkType linkType;
    /**
     * 0 is dynamic, 1 static and 2 PPPoE, matching the build methods and the popup order; it
     * starts from the stored entry's mode and changes only through the popup.
     */
    private int wanMode;
    /**
     * Built on the first popup and reused after that.
     */
    private List<String> wanTypeOptions;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mesh_wan_config;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The caller must supply extras that carry the list under "wanConfigList"; the index is
        // optional.
        wanConfigIndex = getIntent().getExtras().getInt("wanConfigIndex", -1);
        wanConfigList = (List<WanConfig>) getIntent().getExtras().getSerializable("wanConfigList");
        loadData();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void loadData() {
        // Paired with deleteObserver in onDestroy; every notification calls update().
        NetworkHelper.getInstance().getObservable().addObserver(this);
        linkType = NetworkHelper.getInstance().getLinkType();


        // Example: index -1 edits entry 0; an empty list or an index past its end throws here.
        currentConfig = wanConfigList.get(wanConfigIndex == -1 ? 0 : wanConfigIndex);
        wanMode = currentConfig.getMode();

        textTitle.setText(getString(R.string.network_wan_config));
        tvSave.setText(R.string.commit);
        tvSave.setEnabled(true);

        // updateWanTypeView needs wanMode to be set above, and it also recomputes whether save is
        // enabled.
        updateSaveVisibility();
        updateWanTypeView();
        fillFormFields();
    }

    /**
     * Bound to six of the seven inputs; the second DNS field is not listed, so editing it never
     * changes the save state.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = {R.id.et_static_ip, R.id.et_static_mask, R.id.et_pppoe_user_name, R.id.et_pppoe_pwd, R.id.et_static_dns, R.id.et_static_gateway})
    public void afterTextChanged(Editable editable) {

        updateSaveButtonState();

    }

    private void updateSaveButtonState() {
        // && binds tighter than ||, so this reads: static mode with IP, mask, gateway and first
        // DNS non-empty, or PPPoE mode with user name and password non-empty, or dynamic mode.
        // Example: wanMode 2 with a user name but an empty password gives false, and any mode
        // outside 0–2 gives false.
        boolean canSave = (!TextUtils.isEmpty(etStaticIp.getText().toString()) &&
                !TextUtils.isEmpty(etStaticMask.getText().toString()) &&
                !TextUtils.isEmpty(etStaticGateway.getText().toString()) &&
                !TextUtils.isEmpty(etStaticDns.getText().toString())) && wanMode == 1
                || (!TextUtils.isEmpty(etPppoeUserName.getText().toString()) &&
                !TextUtils.isEmpty(etPppoePwd.getText().toString())) && wanMode == 2
                || wanMode == 0;


        tvSave.setEnabled(canSave);
    }

    private void updateSaveVisibility() {
        if (isWanEditable()) {
            tvSave.setVisibility(View.VISIBLE);
        } else {
            tvSave.setVisibility(View.GONE);
        }

        tvSave.setVisibility(View.VISIBLE);
    }

    private void fillFormFields() {
        // Both forms are filled from whatever the entry holds, whatever its mode, so switching
        // type in the popup shows any stored values; a null bean leaves that form's fields
        // unchanged.
        AdslBean adslBean = currentConfig.getAdsl();
        StaticBean staticBean = currentConfig.getStatic_access();

        if (adslBean != null) {
            etPppoeUserName.setText(adslBean.getAccount());
            etPppoePwd.setText(adslBean.getPasswd());
        }
        if (staticBean != null) {
            etStaticIp.setText(staticBean.getIp());
            etStaticMask.setText(staticBean.getMask());
            etStaticDns.setText(staticBean.getDns1());
            etStaticGateway.setText(staticBean.getGate());
            etStaticDns2.setText(staticBean.getDns2());
        }
    }

    private void updateWanTypeView() {
        // The default case covers a stored mode outside 0–2: both forms are hidden and, because no
        // clause of canSave matches, save is disabled.
        switch (wanMode) {
            case 0:
                tvWanType.setText(R.string.dynamic_ip_address);
                pppoeLayout.setVisibility(View.GONE);
                staticLayout.setVisibility(View.GONE);
                break;
            case 1:
                tvWanType.setText(R.string.static_ip_address);
                pppoeLayout.setVisibility(View.GONE);
                staticLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvWanType.setText(R.string.pppoe);
                pppoeLayout.setVisibility(View.VISIBLE);
                staticLayout.setVisibility(View.GONE);
                break;
            default:
                tvWanType.setText(R.string.unknown);
                pppoeLayout.setVisibility(View.GONE);
                staticLayout.setVisibility(View.GONE);
                break;
        }

        // The required fields depend on the mode, so the button state is recomputed on every mode
        // change.
        updateSaveButtonState();
    }

    private void showWanTypePopup() {
        // The option order must stay dynamic, static, PPPoE, because the clicked position is used
        // directly as wanMode.
        if (wanTypeOptions == null) {
            wanTypeOptions = new ArrayList<>();
            wanTypeOptions.add(getString(R.string.dynamic_ip_address));
            wanTypeOptions.add(getString(R.string.static_ip_address));
            wanTypeOptions.add(getString(R.string.pppoe));
        }
        BottomPopupOption popupOption = new BottomPopupOption(mContext);
        popupOption.setOptions(wanTypeOptions);
        popupOption.show();
        popupOption.setItemClickListener(new BottomPopupOption.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Example: tapping the third option sets wanMode to 2, which shows the PPPoE form.
                wanMode = position;
                updateWanTypeView();
                popupOption.dismiss();
            }
        });
    }

    @OnClick({R.id.img_back, R.id.layout_wan_type, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.layout_wan_type:
                // The type picker opens only when the device is not in router mode and is
                // connected; otherwise the tap does nothing.
                if (isWanEditable()) {
                    ViewUtils.hideKeyboard(this);
                    showWanTypePopup();
                }
                break;
            case R.id.tv_save:
                saveConfig();
                break;
        }
    }

    private void saveConfig() {

        // The result is null only when the static form fails validation; the screen then stays
        // open and no result is set.
        WanConfig wanConfig = buildWanConfig();
        if (wanConfig != null) {
            // A built entry carries only its mode and settings, so the name is copied from the
            // entry it replaces.
            wanConfig.setWan_name(currentConfig.getWan_name());
            // Uses the same -1 to 0 mapping as loadData, so the entry that was shown is the one
            // replaced before the list is returned with RESULT_OK.
            wanConfigList.set(wanConfigIndex == -1 ? 0 : wanConfigIndex, wanConfig);
            Intent intent = new Intent();
            intent.putExtra("wanConfigList", (Serializable) wanConfigList);
            setResult(RESULT_OK, intent);
            this.finish();
        } else {
            return;
        }
    }

    private Boolean isWanEditable() {
        boolean isRouterMode = NetworkHelper.getInstance().isRouterMode();
        boolean isConnectedToRouter = NetworkHelper.getInstance().isConnected();
        return !isRouterMode && isConnectedToRouter;
    }

    private WanConfig buildWanConfig() {
        // Any wanMode outside 0–2 keeps the dynamic entry built on this line.
        WanConfig wanConfig = buildDhcpConfig();
        switch (wanMode) {
            case 0:
                wanConfig = buildDhcpConfig();
                break;
            case 1:
                wanConfig = buildStaticConfig();
                break;
            case 2:
                wanConfig = buildPppoeConfig();
                break;
        }
        return wanConfig;
    }

    private WanConfig buildDhcpConfig() {
        WanConfig wanConfig = new WanConfig();
        wanConfig.setMode(0);
        return wanConfig;
    }

    /**
     * Returns null when DetectedDataValidation rejects the five values; the optional second DNS
     * value is passed to the check as well.
     */
    public WanConfig buildStaticConfig() {
        WanConfig wanConfig = new WanConfig();

        String ip = etStaticIp.getText().toString();
        String mask = etStaticMask.getText().toString();
        String gateway = etStaticGateway.getText().toString();
        String dns1 = etStaticDns.getText().toString();
        String dns2 = etStaticDns2.getText().toString();

        if (DetectedDataValidation.isValidStaticConfig(ip, mask, gateway, dns1, dns2)) {
            StaticBean staticBean = new StaticBean();
            staticBean.setIp(ip);
            staticBean.setMask(mask);
            staticBean.setGate(gateway);
            staticBean.setDns1(dns1);
            staticBean.setDns2(dns2);

            wanConfig.setStatic_access(staticBean);
            wanConfig.setMode(1);
        } else {
            return null;
        }

        return wanConfig;
    }

    /**
     * No validation happens here; in mode 2, save is enabled only when both fields are non-empty.
     */
    private WanConfig buildPppoeConfig() {
        WanConfig wanConfig = new WanConfig();

        AdslBean adslBean = new AdslBean();
        adslBean.setAccount(etPppoeUserName.getText().toString());
        adslBean.setPasswd(etPppoePwd.getText().toString());
        wanConfig.setAdsl(adslBean);
        wanConfig.setMode(2);
        return wanConfig;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in loadData so the shared NetworkHelper observable stops
        // calling this finished activity.
        NetworkHelper.getInstance().getObservable().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        updateSaveVisibility();
    }
}
