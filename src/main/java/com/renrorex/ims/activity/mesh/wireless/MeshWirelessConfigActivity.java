/*
 * Lets the user add or edit one mesh wireless network (SSID, password, radios, member devices,
 * VLAN, client limit, hide and guest flags) and sends it to the presenter. initActivity fills the
 * form from the "wifiBean" extra when editing, then asks for radio support. showRadioSupport
 * builds default radio flags in add mode, and refreshRadioText reloads the device list for the
 * current radios. The device list and radio choice screens report back through onActivityResult,
 * which updates the shared radioList, devices and selectAllDevices state. A save tap sets the
 * submitting guard, validates the form, copies values into wirelessInfo and either submits
 * directly or first shows a confirmation dialog.
 */
package com.renrorex.ims.activity.mesh.wireless;

import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.DialogDismissListener;
import dialog.PopupDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.NewDevInfo;
import com.renrorex.ims.network.bean.NewRadioSupport;
import com.renrorex.ims.network.bean.NewWirelessCreate;
import com.renrorex.ims.network.bean.NewWirelessInfo;
import com.renrorex.ims.network.bean.WifiDevInfo;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.PasswdEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.db.PrefsStore;

/**
 * MESH 无线配置
 */
public class MeshWirelessConfigActivity extends BaseActivity<WirelessConfigPresenter> implements MeshWirelessView {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_associated_r_f)
    TextView tvAssociatedRF;
    @BindView(R.id.edit_ssid)
    ClearEditText editSsid;
    @BindView(R.id.edit_passwd)
    PasswdEditText editPasswd;
    @BindView(R.id.btn_status)
    ToggleButton btnStatus;
    @BindView(R.id.et_accessNum)
    ClearEditText etAccessNum;
    @BindView(R.id.btn_hide_name)
    ToggleButton btnHideName;
    @BindView(R.id.tv_choice_dev_of_list)
    TextView tvChoiceDevOfList;
    @BindView(R.id.layout_dev_list)
    LinearLayout layoutDevList;
    @BindView(R.id.btn_vlan)
    ToggleButton btnVlan;
    @BindView(R.id.edit_vlan)
    ClearEditText editVlan;
    @BindView(R.id.layout_vlan_id)
    LinearLayout layoutVlanId;
    @BindView(R.id.vlan_control_layout)
    LinearLayout vlanControlLayout;
    @BindView(R.id.btn_custom)
    ToggleButton btnCustom;
    @BindView(R.id.guest_layout)
    LinearLayout guestLayout;
    @BindView(R.id.text_guest_tip)
    TextView textGuestTip;


    /**
     * The record being edited; it comes from the "wifiBean" extra or is a fresh instance in add
     * mode, and save writes every form value into it before submitting.
     */
    private NewWirelessInfo wirelessInfo;
    private boolean isAddWireless;
    /**
     * Stays -1 unless both "wifiBean" and "index" are supplied; -1 selects add mode.
     */
    private int index = -1;
    private String ssid;
    private String passwd;
    private boolean hideName;
    /**
     * 0 in add mode or when the record has no id; refreshRadioText uses it to choose the arguments
     * of the device list request.
     */
    private int wirelessId;
    private int vlanId;
    /**
     * Blocks repeated save taps; the tap handler sets it, and it is cleared on each validation
     * failure, on dialog dismiss and on most save failures.
     */
    private boolean submitting;
    private int maxClientNum;
    /**
     * One 0/1 flag per radio; flag i is shown with radioNames entry i + 1 because entry 0 is the
     * auto label.
     */
    private List<Integer> radioList = new ArrayList<>();
    /**
     * Null until the device list loads, its load fails, or the device list screen returns one.
     */
    private List<WifiDevInfo> devices;
    /**
     * When true, collectSelectedDevices sends every listed device whatever its checked flag.
     */
    private boolean selectAllDevices;
    private List<String> radioNames;

    /**
     * Router mode makes the form view-only: the save menu is hidden and inputs are disabled.
     */
    private boolean readOnly;


    private boolean hasV7Device = false;

    /**
     * Project mode 1 counts all three radios, adds a fourth radio name and hides the guest and
     * VLAN controls.
     */
    private boolean limitedMode;
    /**
     * Number of radio flags equal to 1, counted in save and read by showTip to pick its message.
     */
    private int checkedRadioCount = 0;
    private boolean hasSportRadio=false; //是否有运动宝

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mesh_wireless_config;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        readOnly = NetworkHelper.getInstance().isRouterMode();
        // Read before initRadioNames because the list of radio names depends on it.
        limitedMode = PrefsStore.getCurManageProjectMode() == 1;
        initRadioNames();
        tvMenu.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        tvMenu.setText(R.string.wireless_save);
        textTitle.setText(R.string.mesh_wireless_edit_title);
        // Defaults to all devices until a device list result says otherwise.
        selectAllDevices = true;

        Serializable serializable = getIntent().getSerializableExtra("wifiBean");
        if (null != serializable) {
            wirelessInfo = (NewWirelessInfo) serializable;
            index = getIntent().getIntExtra("index", -1);
        }

        // fillForm runs before the enabled flags below, so btnStatus already holds the loaded
        // status when the device list label is enabled.
        if (wirelessInfo != null && index >= 0) {
            fillForm(wirelessInfo);
        }

        // A "wifiBean" sent without "index" is replaced here by an empty record, and the screen
        // switches to add mode.
        if (index == -1) {
            isAddWireless = true;
            wirelessInfo = new NewWirelessInfo();
            textTitle.setText(R.string.mesh_wireless_add_title);
        }


        editSsid.setEnabled(!readOnly);
        editPasswd.setEnabled(!readOnly);
        editVlan.setEnabled(!readOnly);
        tvAssociatedRF.setEnabled(!readOnly);
        tvChoiceDevOfList.setEnabled(!readOnly && btnStatus.isChecked());
        layoutDevList.setEnabled(!readOnly);
        etAccessNum.setEnabled(!readOnly);
        btnHideName.setEnabled(!readOnly);
        btnStatus.setEnabled(!readOnly);
        btnVlan.setEnabled(!readOnly);
        guestLayout.setVisibility(limitedMode ? View.GONE : View.VISIBLE);
        textGuestTip.setVisibility(limitedMode ? View.GONE : View.VISIBLE);
        vlanControlLayout.setVisibility(limitedMode ? View.GONE : View.VISIBLE);

        // The answer arrives in showRadioSupport, which in add mode builds the default radios and
        // starts the device list load.
        presenter.loadRadioSupport();


    }

    /*
     * 初始化射频名称
     */
    private void initRadioNames() {
        // Built once; limited mode adds two 5G names (four entries), other modes have three.
        if (radioNames == null) {
            radioNames = new ArrayList<>(4);
            radioNames.add(getString(R.string.rf_auto));
            radioNames.add(getString(R.string.wide24));
            if (limitedMode) {
                radioNames.add(getString(R.string.rf_wide5));
                radioNames.add(getString(R.string.wide5));
            } else {
                radioNames.add(getString(R.string.rf_wide5_1));
            }
        }
    }

    /**
     * 初始化频率列表
     */
    private void initRadioList() {
        // Three flags with both first radios on; the third is on only in limited mode when some
        // device supports it, for example [1, 1, 0] outside limited mode.
        radioList = new ArrayList<>(3);
        radioList.add(1);
        radioList.add(1);
        radioList.add(limitedMode && hasSportRadio ? 1 : 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result of the device list screen, which returns the whole list with updated
                // checked flags.
                case 200:
                    devices = (List<WifiDevInfo>) data.getSerializableExtra("devList");
                    int selectedCount = countCheckedDevices();
                    // For example, 5 devices with 5 counted gives "all", while 5 with 3 counted
                    // shows the count 3.
                    selectAllDevices = devices.size() == selectedCount;

                    tvChoiceDevOfList.setText(devices.size() == selectedCount ? getString(R.string.all) : getString(R.string.mesh_wireless_num_of_dev, selectedCount));
                    break;

                // Result of the radio choice screen; a list of a different size is ignored.
                case 201:
                    List<Integer> radioList = (List<Integer>) data.getSerializableExtra("radioList");

                    if (null != radioList &&
                            null != this.radioList &&
                            radioList.size() == this.radioList.size()) {

                        boolean isSame = true;
                        for (int i = 0; i < this.radioList.size(); i++) {
                            // Compares flags by their text, and any difference marks the lists as
                            // unequal.
                            if (!this.radioList.get(i).toString().equals(radioList.get(i).toString()))
                                isSame = false;
                        }

                        if (!isSame) {
                            this.radioList = radioList;
                            // Shows the new radio label and reloads the device list for the new
                            // radios.
                            refreshRadioText();
                        }
                    }
                    break;

            }
        }
    }

    private void updateSaveButton() {
        // The SSID is trimmed only in limited mode, so a blank SSID can enable the button
        // elsewhere; save trims it and lets isValidSsid decide.
        boolean enable = !TextUtils.isEmpty(limitedMode ? editSsid.getText().toString().trim() : editSsid.getText().toString())
                &&
                (editPasswd.getText().length() >= 8 || TextUtils.isEmpty(editPasswd.getText()));

        tvMenu.setEnabled(enable);
    }

    private void save() {
        ssid = editSsid.getText().toString().trim();
        hideName = btnHideName.isChecked();
        passwd = editPasswd.getText().toString().trim();
        String accessNumStr = etAccessNum.getText().toString().trim();
        // An empty field gives 0, which the 1..128 check below rejects.
        if (!TextUtils.isEmpty(accessNumStr)) {
            maxClientNum = Integer.parseInt(accessNumStr);
        } else {
            maxClientNum = 0;
        }

        if (!DetectedDataValidation.isValidSsid(ssid)) {
            ToastUtils.showToast(R.string.wireless_ssid_is_not_exit);
            submitting = false;
            return;
        }
        // A 64-character password must be hex; other lengths are not checked here beyond the save
        // button rule.
        if (passwd.length() == 64) {
            if (!DetectedDataValidation.isHexString(passwd)) {
                ToastUtils.showToast(R.string.wireless_pwd_wrong);
                submitting = false;
                return;
            }
        }

        if (radioList == null) {
            radioList = new ArrayList<>();
        }


        // At least one radio flag must be 1.
        if (!radioList.contains(1)) {

            ToastUtils.showToast(R.string.wireless_warn_rf_is_null);
            submitting = false;
            return;
        } else {
            boolean isSelectedDev = false;
            // Only the first device with work mode 1 decides the check: its checked state must be
            // set, and later work-mode-1 devices are ignored. devices is null until it is set by
            // the device list load, its failure handler, or a return from the device list screen;
            // a null list is treated as empty.
            for (WifiDevInfo dev : devices == null ? new ArrayList<WifiDevInfo>() : devices) {
                if (dev.getWork_mode() == 1) {
                    isSelectedDev = dev.isChecked();
                    break;

                }
            }

            if (!isSelectedDev) {
                ToastUtils.showToast(R.string.mesh_wireless_dev_no_null_1);
                submitting = false;
                return;
            }
        }

        // VLAN is sent as on only when the toggle is on and the id is nonzero: on with "100" gives
        // is_vlan 1 and id 100, on with "0" or empty gives 0 and 0.
        int isVlan = 0;

        String vlanStr = editVlan.getText().toString();

        if (btnVlan.isChecked()) {
            isVlan = 1;
        }

        if (!btnVlan.isChecked()) {
            vlanId = 0;
        } else if (!TextUtils.isEmpty(vlanStr)) {
            vlanId = Integer.parseInt(vlanStr);
            // Ids from 0 to 4094 are accepted.
            if (vlanId < 0 || vlanId > 4094) {
                submitting = false;
                ToastUtils.showToast(R.string.wireless_warn_error_vlan_no);
                return;
            }

            if (vlanId == 0) {
                isVlan = 0;
            }
        } else {
            vlanId = 0;
            isVlan = 0;
        }

        // A client limit from 1 to 128 is required.
        if (maxClientNum < 1 || maxClientNum > 128) {
            submitting = false;
            ToastUtils.showToast(R.string.mesh_num_tip);
            return;
        }

        wirelessInfo.setSsid(ssid);
        wirelessInfo.setHide(hideName ? 1 : 0);
        wirelessInfo.setPasswd(passwd);
        wirelessInfo.setVlan_id(vlanId);
        wirelessInfo.set_vlan(isVlan);
        wirelessInfo.setMax_client_num(maxClientNum);
        wirelessInfo.setRadio(radioList);


        // Encryption is 0 for an empty password and 2 otherwise.
        wirelessInfo.setEncrypt(TextUtils.isEmpty(passwd) ? 0 : 2);
        wirelessInfo.setStatus(btnStatus.isChecked() ? 1 : 0);
        wirelessInfo.setGuest_mode(btnCustom.isChecked() ? 1 : 0);

        // The tag is also passed into NewWirelessCreate by submit.
        wirelessInfo.setTag(2);

        checkedRadioCount = 0;
        for (Integer rand : radioList) {
            if (rand == 1) {
                checkedRadioCount++;
            }
        }

        // hasV7Device is refreshed inside collectSelectedDevices, so it is run before the check.
        collectSelectedDevices();
        if (hasV7Device) {
            showTip();
        } else {
            submit();
        }
    }

    /**
     * Builds the radio label from the names of flagged radios; outside limited mode only the first
     * two radios count toward auto.
     */
    private void refreshRadioText() {
        StringBuilder radio = new StringBuilder();
        int checkedCount = 0;
        boolean radioAuto = false;

        if (radioList != null) {
            for (int i = 0; i < radioList.size(); i++) {
                if (radioList.get(i) == 1) {
                    if (limitedMode || i < 2) {
                        checkedCount++;
                    }

                    radio.append(radioNames.get(i + 1));
                    radio.append(",");

                }
            }
        }

        if (limitedMode) {
            // For example [1, 1, 0] outside limited mode counts 2 and shows the auto label, and
            // [1, 0, 0] shows only radioNames entry 1.
            radioAuto = checkedCount == 3;
        } else {
            radioAuto = checkedCount == 2;
        }

        String radioSsid = radio.toString();
        // With no flagged radio there is no comma, so the "none" text is shown.
        if (radioSsid.contains(",")) {
            radioSsid = radioSsid.substring(0, radioSsid.lastIndexOf(","));
        } else {
            radioSsid = getString(R.string.wireless_default_no);
        }

        tvAssociatedRF.setText(radioAuto ? getString(R.string.rf_auto) : radioSsid);

        // In add mode no id or SSID is sent; in edit mode the loaded id and SSID are sent.
        if (wirelessId == 0) {
            presenter.loadWirelessDevList(0, "", 0, radioList);
        } else {
            presenter.loadWirelessDevList(wirelessId, ssid, 0, radioList);
        }
    }

    private void fillForm(NewWirelessInfo wifiBean) {
        ssid = wifiBean.getSsid();
        passwd = wifiBean.getPasswd();
        vlanId = wifiBean.getVlan_id();
        maxClientNum = wifiBean.getMax_client_num();
        hideName = wifiBean.getHide() == 1;

        // A null id is stored as 0, which later selects the add-style device list request.
        wirelessId = wifiBean.getId() == null ? 0 : wifiBean.getId();
        radioList = wifiBean.getRadio();
        // Called before the widgets are filled; it reads only the fields set above.
        refreshRadioText();

        editSsid.setText(ssid);
        editPasswd.setText(passwd);
        btnStatus.setChecked(wifiBean.getStatus() != null && wifiBean.getStatus() == 1);
        etAccessNum.setText(String.valueOf(maxClientNum));
        btnHideName.setChecked(hideName);
        btnVlan.setChecked(wifiBean.is_vlan() == 1);
        btnCustom.setChecked(wifiBean.getGuest_mode() != null && wifiBean.getGuest_mode() == 1);
        // The VLAN id row is shown only when VLAN is on outside limited mode; an id of 0 leaves
        // the field empty.
        if (wifiBean.is_vlan() == 1) {
            layoutVlanId.setVisibility(limitedMode ? View.GONE : View.VISIBLE);

            if (vlanId != 0) {
                editVlan.setText(String.valueOf(vlanId));
            }
        } else {
            layoutVlanId.setVisibility(View.GONE);
            // Turning the switch on later then starts from "0".
            editVlan.setText("0");
        }
    }


    private void submit() {
        if (isAddWireless) {
            // Only a new network gets a project id; an edited record keeps its own.
            wirelessInfo.setProject_id(NetworkHelper.getInstance().getNetworkType());
        }
        List<NewWirelessInfo> list = new ArrayList<>();
        list.add(wirelessInfo);

        // Collects the selected devices again from the current devices and selectAllDevices state.
        NewWirelessCreate newWirelessCreate = new NewWirelessCreate(collectSelectedDevices(), list, wirelessInfo.getTag());
        presenter.saveWirelessConfig(isAddWireless, newWirelessCreate);
    }

    private void showTip() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.popup_dialog_base, null);
        ((TextView) dialogView.findViewById(R.id.title)).setText(R.string.wireless_change_tip);

        TextView textTip = (TextView) dialogView.findViewById(R.id.text_content);

        // Reached only when a v7 device is selected; the message depends on VLAN state and on
        // whether exactly one radio is on.
        if (wirelessInfo.is_vlan() == 1 && checkedRadioCount != 1) {
            textTip.setText(R.string.wireless_change_band_edit_tip_5);
        } else if (wirelessInfo.is_vlan() == 1 && checkedRadioCount == 1) {
            textTip.setText(R.string.wireless_change_band_edit_tip_4);
        } else if (checkedRadioCount == 1) {
            textTip.setText(R.string.wireless_change_band_edit_tip_3);
        } else {
            // No warning applies, so the network is submitted without a dialog.
            submit();
            return;
        }

        ViewUtils.hideKeyboard(this);

        PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(dialogView))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setOnDismissListener(new DialogDismissListener() {
                    @Override
                    public void onDismiss(PopupDialog popupDialog) {
                        // Closing the dialog by any path clears the guard so save can be tapped
                        // again.
                        submitting = false;
                    }
                })
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog popupDialog, View v) {
                        switch (v.getId()) {
                            case R.id.btn_submit:
                                // Only the submit button sends the request; other clicks in the
                                // dialog do nothing.
                                submit();
                                popupDialog.dismiss();

                                break;


                        }
                    }
                })
                .setMargin(ViewUtils.dpToPx(mContext, 24), 0, ViewUtils.dpToPx(mContext, 24), 0)
                .setContentBackgroundResource(R.drawable.bg_gradient_dialog)
                .create()
                .show();
    }

    /**
     * 计算已绑定的设备数量，并将其标记为选中
     * <p>
     * 编辑模式下
     */
    private int countBoundDevices() {

        // Edit mode: marks each bound device as checked and returns how many there are.
        int checkedCount = 0;

        if (devices != null) {
            int devSize = devices.size();
            for (int i = 0; i < devSize; i++) {
                if (devices.get(i).getBind_status()) {
                    devices.get(i).setChecked(true);
                    checkedCount++;
                }
            }
        }
        return checkedCount;
    }

    private int countCheckedDevices() {
        int checkedCount = 0;

        if (devices != null) {
            for (int i = 0; i < devices.size(); i++) {
                WifiDevInfo devInfo = devices.get(i);
                // Work mode 1 devices count by their checked flag, others by bind status; for
                // example one checked mode-1 device plus one bound mode-2 device gives 2.
                if (devInfo.getWork_mode() == 1 && devInfo.isChecked() || devInfo.getWork_mode() != 1 && devInfo.getBind_status()) {
                    checkedCount++;
                }
            }
        }

        return checkedCount;
    }

    private List<NewDevInfo> collectSelectedDevices() {
        // Reset on each call so the flag describes only the devices collected this time.
        hasV7Device = false;

        List<NewDevInfo> checkedDev = new ArrayList<>();

        if (devices != null) {
            for (WifiDevInfo dev : devices) {
                // A device is added when it has work mode 1 and is checked, or for any device when
                // selectAllDevices is set.
                if (dev.getWork_mode() == 1 && dev.isChecked() || selectAllDevices) {
                    checkedDev.add(new NewDevInfo(dev.getSn(), dev.getDev_type(), dev.getDev_mode(), dev.getMesh_id()));
                    // The type is compared to "v7" ignoring case.
                    if (TextUtils.equals("v7", dev.getDev_type().toLowerCase())) {
                        hasV7Device = true;
                    }
                }
            }
        }
        return checkedDev;
    }

    @Override
    public void onSaveSuccess() {
        // Leaves the screen, then hides the progress dialog.
        onBackPressed();
        hideDialog();
    }

    @Override
    public void onSaveFailed(int code) {
        if (ErrorCode.isCloudError(code)) {
            // Cloud codes are offset by 10000; 135 and 136 close the screen after 1000 ms and
            // leave the guard set, while other codes allow another save without a toast here.
            switch (code - 10000) {
                case 135:
                case 136:
                    delayFinish(1000);
                    break;
                default:
                    submitting = false;
                    break;
            }
        } else {
            // Non-cloud failures show a generic failure toast.
            ToastUtils.showToast(R.string.index_fail);
            submitting = false;
        }
        hideDialog();


    }

    @Override
    public void onDevListFailed() {
        // An empty list lets save and the device list screen work without a null check.
        if (devices == null) {
            devices = new ArrayList<>();
        }

        tvChoiceDevOfList.setText(getString(R.string.mesh_wireless_num_of_dev, 0));

    }

    @Override
    public void getWirelessDevListSuccess(List<WifiDevInfo> devList) {
        devices = devList;
        // A null result is treated as an empty list.
        if (devList == null) {
            devices = new ArrayList<>();
        }

        int checkedCount;
        if (!isAddWireless) {
            // Edit mode selects the devices already bound to this network.
            checkedCount = countBoundDevices();
        } else {
            // 新增时默认选中可用的设备
            int devSize = devices.size();
            checkedCount = 0;
            for (int i = 0; i < devSize; i++) {
                if (devices.get(i).is_use()) {
                    checkedCount++;
                    devices.get(i).setChecked(true);
                }
            }
        }
        // All is chosen only when at least one device exists and each one is selected; with no
        // devices the count 0 is shown.
        selectAllDevices = checkedCount > 0 && devices.size() > 0 && devices.size() == checkedCount;

        if (selectAllDevices) {
            tvChoiceDevOfList.setText(R.string.all);
        } else {
            tvChoiceDevOfList.setText(getString(R.string.mesh_wireless_num_of_dev, checkedCount));
        }
    }

    @Override
    public void showRadioSupport(List<NewRadioSupport.RadioSupport> radioSupports) {
        // The third radio is supported when any entry has exactly three flags and the third is 1.
        if (radioSupports.size() > 0) {
            // 是否有设备支持第三个射频
            for (NewRadioSupport.RadioSupport radioSupport : radioSupports) {

                if (radioSupport.getRadio_support().size() == 3 && radioSupport.getRadio_support().get(2) == 1) {
                    hasSportRadio = true;
                    break;
                }
            }

        }

        // Edit mode keeps the radios from the record, since fillForm already showed them.
        if (index == -1) {
            initRadioList();
            refreshRadioText();
        }

    }

    @Override
    public WirelessConfigPresenter createPresenter() {
        return new WirelessConfigPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_menu, R.id.tv_associated_r_f, R.id.layout_dev_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                // The guard stays set until save fails a check, the dialog closes or the save
                // fails.
                if (!submitting) {
                    submitting = true;

                    save();
                }
                break;
            case R.id.tv_associated_r_f:
                // The radio choice cannot be opened in router mode, while the device list still
                // can.
                if (readOnly) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("radioList", (Serializable) radioList);
                // Tells the radio choice screen whether the third radio can be offered; its result
                // comes back as request 201.
                bundle.putBoolean("sportDevBean", hasSportRadio);
                toNextActivityForResult(RFChoiceActivity.class, bundle, 201);
                break;
            case R.id.layout_dev_list:
                // An empty list is sent when none has loaded, and the edited list comes back as
                // request 200.
                if (devices == null) {
                    devices = new ArrayList<>();
                }
                Bundle devBundle = new Bundle();
                devBundle.putSerializable("devList", (Serializable) devices);
                devBundle.putBoolean("isAddWireless", isAddWireless);
                devBundle.putString("key_ssid", editSsid.getText().toString().trim());
                toNextActivityForResult(MeshWirelessDevList.class, devBundle, 200);
                break;

        }
    }

    /**
     * 状态切换
     */
    @OnCheckedChanged(R.id.btn_vlan)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.btn_vlan:
                // Also fires when fillForm sets the switch, so the row follows loaded data too.
                layoutVlanId.setVisibility(isChecked && !limitedMode ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @OnTextChanged(value = {R.id.edit_ssid, R.id.edit_passwd, R.id.et_accessNum}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Any change to the SSID, password or client count fields rechecks whether save is
        // enabled.
        updateSaveButton();
    }
}
