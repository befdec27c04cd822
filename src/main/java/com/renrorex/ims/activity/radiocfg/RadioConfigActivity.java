/*
 * Shows the configuration of up to three radios for one device or mesh and lets the user edit it.
 * Edits cover radio on/off, the node wireless switch, country code, channel, transmit power and
 * RSSI threshold, and each picker is a child activity launched for a result. initActivity asks the
 * presenter for channel/power limits, the current radio config and a support key, and the
 * RadioCallback methods store each answer and refresh the list. The loaded list is kept unchanged
 * while an index-aligned list of clones is edited, so changed values can be coloured. Saving
 * validates the clones, asks for confirmation when a channel no longer fits its country, and sends
 * one RadioCfg holding radio1 to radio3.
 */
package com.renrorex.ims.activity.radiocfg;

import app.db.PrefsStore;
import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;
import log.Logger;
import app.radio.RadioCallback;
import app.util.ViewUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.ProjectInfoBody;
import com.renrorex.ims.network.bean.RadioCfg;
import com.renrorex.ims.network.bean.RadioCfgBean;
import com.renrorex.ims.network.bean.RadioChannelBean;
import com.renrorex.ims.network.bean.response.SingleKeyBean;
import com.renrorex.ims.widget.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Implements RadioCallback so the presenter can hand back loaded data and save results. The
 * adapter always reads both radio lists at the same position, so the two lists must keep the same
 * size and order.
 */
public class RadioConfigActivity extends BaseActivity<RadioConfigPresenter> implements RadioCallback {
    @BindView(R.id.rcl_radio_list)
    RecyclerView radioList;
    @BindView(R.id.tv_tittle)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    private PopupDialog dialog;
    /**
     * Editable clones of remoteRadioCfgs, null until onRadioConfigLoaded brings a non-empty list.
     * Index 0, 1 and 2 become radio1, radio2 and radio3 in submitConfig.
     */
    private List<RadioCfgBean.Radio.RadioCfg> radioCfgs;
    /**
     * The config exactly as loaded; it is never edited here, and the adapter compares each clone
     * against it to pick text colours.
     */
    private List<RadioCfgBean.Radio.RadioCfg> remoteRadioCfgs;
    /**
     * Channel lists and area names per country code, filled by onChannelInfo.
     */
    private List<RadioChannelBean.ChannelInfo> channelInfos;
    /**
     * Power and RSSI limits indexed by radio position, parallel to radioCfgs; validateRadioCfgs
     * reads one entry per radio.
     */
    private List<RadioChannelBean.PowerInfo> powerInfos;
    private RadioAdapter adapter;
    private String meshId;
    private String serialNumber;
    private String deviceName;
    /**
     * Set by onRadioConfigLoaded; decides whether the l_root and ll_node rows are visible.
     */
    private boolean editable;
    /**
     * Row of the last child click; onActivityResult writes any picker result into this row, so
     * only one picker result is applied at a time.
     */
    private int selectedIndex;
    /**
     * Used for both power and RSSI labels, e.g. -75 becomes "-75dBm".
     */
    private final String dbmFormat = "%ddBm";
    /**
     * Compared ignoring case in submitConfig, where this code is sent as "-1".
     */
    private final String otherCountryCode = "other";
    /**
     * One flag per radio position; any true value makes saving ask for confirmation first. It is a
     * fixed-size list, so entries can be set but not added.
     */
    private List<Boolean> channelMismatch;
    /**
     * These four codes tell onActivityResult which picker a result came from.
     */
    private final int countryRequestCode = 0x65;
    private final int channelRequestCode = 0x66;
    private final int powerRequestCode = 0x67;
    private final int signalRequestCode = 0x68;

    // 是否为本机配置
    private boolean local;
    /**
     * Read from the "node_type" extra; when true the adapter's wirelessEnable is always 0, so the
     * wireless_enable flag no longer greys out the other controls.
     */
    private boolean nodeType;
    // 来自 SingleKeyBean 的开关，默认 true
    private boolean wirelessSupported = true;

    /**
     * Checks every radio against its limits at the same index and stops at the first failure with
     * a toast. Power must lie in [power_start, power_end]. RSSI must lie in [-90, -60] when meshId
     * is empty and in [-100, -60] otherwise: e.g. -95 fails without a meshId and passes with one.
     * When powerInfos is empty nothing is checked and saving proceeds.
     */
    private boolean validateRadioCfgs() {
        int count = radioCfgs.size();
        if (ViewUtils.isEmpty(powerInfos))
            return true;
        for (int i = 0; i < count; i++) {
            RadioCfgBean.Radio.RadioCfg radioCfg = radioCfgs.get(i);
            RadioChannelBean.PowerInfo powerInfo = powerInfos.get(i);
            int min = powerInfo.getPower_start();
            int max = powerInfo.getPower_end();
            int currentPower = radioCfg.getPower();
            int currentRssi = radioCfg.getRssi();
            if (currentPower < min || currentPower > max) {
                ToastUtils.showToast(getString(R.string.radio_power_tip, min, max));
                return false;
            }
            // Upper bound -60 always; the lower bound drops from -90 to -100 only when a meshId is
            // present.
            if (currentRssi > -60 || (TextUtils.isEmpty(meshId) ? currentRssi < -90 : currentRssi < -100)) {
                ToastUtils.showToast(TextUtils.isEmpty(meshId) ? R.string.pap_mesh_rssi_tip : R.string.radio_rssi_tip);
                return false;
            }
        }
        return true;
    }

    // 记录当前信道在所选国家码下是否不可用
    private void updateChannelMismatch(String channel, String currentCountryCode, int index) {
        if (ViewUtils.isEmpty(channelInfos))
            return;
        // A channel text containing the automatic-channel label counts as channel 0, otherwise it
        // must parse as an integer.
        int originalChannel = channel.contains(this.getString(R.string.automatic_channel)) ? 0 : Integer.parseInt(channel);
        List<Integer> channels = null;
        // The loop does not break, so if several entries share the country code, the list from the
        // last one is used.
        for (RadioChannelBean.ChannelInfo channelInfo : channelInfos) {
            if (!TextUtils.equals(channelInfo.getCountry_code(), currentCountryCode))
                continue;
            // Index 0, 1 and 2 pick channel_list_1, _2 and _3; any other index leaves channels
            // null and marks a mismatch.
            switch (index) {
                case 0:
                    channels = channelInfo.getChannel_list_info().getChannel_list_1();
                    break;
                case 1:
                    channels = channelInfo.getChannel_list_info().getChannel_list_2();
                    break;
                case 2:
                    channels = channelInfo.getChannel_list_info().getChannel_list_3();
                    break;
            }
        }
        // Mismatch when the channel is missing from the list or no list was found. E.g. channel
        // "36" against [36, 40, 44] gives false, against [149, 153] gives true. When channelInfos
        // is empty the earlier flag is kept.
        if (!ViewUtils.isEmpty(channels))
            channelMismatch.set(index, !channels.contains(originalChannel));
        else
            channelMismatch.set(index, true);
    }

    /**
     * Binds one row per radio. Each label is grey (text_6A6A6A) when its control is disabled.
     * Otherwise it is pap_item_title_text when the value equals the loaded one and pap_black when
     * the user has changed it.
     */
    protected class RadioAdapter extends BaseQuickAdapter<RadioCfgBean.Radio.RadioCfg, BaseViewHolder> {

        public RadioAdapter(List<RadioCfgBean.Radio.RadioCfg> data) {
            super(R.layout.item_radio_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RadioCfgBean.Radio.RadioCfg item) {
            // Also indexes remoteRadioCfgs, which relies on the clone list being built in the same
            // order.
            int position = helper.getAdapterPosition();
            String role = getString(R.string.root_ap);
            // Row 0 is the root AP, row 2 the far AP, and row 1 is the cap AP only for a mesh with
            // more than two radios, otherwise the near AP.
            switch (position) {
                case 1:
                    role = getString(!TextUtils.isEmpty(meshId) && radioCfgs.size() > 2 ? R.string.cap_ap : R.string.near_ap);
                    break;
                case 2:
                    role = getString(R.string.far_ap);
                    break;
            }
            RadioCfgBean.Radio.RadioCfg remoteItem = remoteRadioCfgs.get(position);
            // Normalises the radio flag: only 1 counts as enabled.
            int enable = item.getRadioenable() == 1 ? 1 : 0;
            // 1 only for a non-node device whose wireless_enable is 1; in that case the switches,
            // country, channel and power are all disabled.
            int wirelessEnable = (nodeType || item.getWireless_enable() != 1) ? 0 : 1;

            // "other" or "all" in any letter case marks a country without a fixed channel list,
            // and the channel picker is then disabled.
            boolean country = (TextUtils.equals(item.getCountry_code().toLowerCase(Locale.ROOT), "other") ||
                    TextUtils.equals(item.getCountry_code().toLowerCase(Locale.ROOT), "all"));
            boolean isApClient = item.getIs_ap_client() == 1;

            int countryColor = enable != 0 && wirelessEnable == 0 && !isApClient ? (TextUtils.equals(item.getCountry_code(),
                    remoteItem.getCountry_code()) ? R.color.pap_item_title_text : R.color.pap_black)
                    : R.color.text_6A6A6A;
            // Beyond the country rule, a node device may change the channel only when
            // wirelessSupported is true or its wireless_enable is 0.
            int channelColor = (enable != 0 && wirelessEnable == 0 && (!nodeType || wirelessSupported || item.getWireless_enable() == 0) && !isApClient && !country) ?
                    (TextUtils.equals(item.getChannel(), remoteItem.getChannel()) ? R.color.pap_item_title_text : R.color.pap_black)
                    : R.color.text_6A6A6A;
            int powerColor = (enable != 0 && wirelessEnable == 0 && !isApClient) ?
                    (item.getPower() == remoteItem.getPower() ? R.color.pap_item_title_text : R.color.pap_black)
                    : R.color.text_6A6A6A;
            // The signal control ignores nodeType and the AP-client flag; it only needs the radio
            // on and wireless_enable not 1.
            int signalColor = (enable != 0 && item.getWireless_enable() != 1) ?
                    (item.getRssi() == remoteItem.getRssi() ? R.color.pap_item_title_text : R.color.pap_black)
                    : R.color.text_6A6A6A;
            int switchColor = wirelessEnable == 0 && !isApClient ?
                    (item.getWireless_enable() == remoteItem.getWireless_enable() ? R.color.pap_item_title_text : R.color.pap_black)
                    : R.color.text_6A6A6A;
            int radioColor = wirelessEnable == 0 && !isApClient ?
                    (item.getRadioenable() == remoteItem.getRadioenable() ? R.color.pap_item_title_text : R.color.pap_black)
                    : R.color.text_6A6A6A;
            // Colours, texts and visibility are set in one chain; a disabled radio shows the
            // "auto" text instead of its channel.
            helper.setTextColor(R.id.tv_wireless_enable, getResources().getColor(radioColor))
                    .setTextColor(R.id.tv_wireless_client, getResources().getColor(switchColor))
                    .setTextColor(R.id.tv_country_title, getResources().getColor(countryColor))
                    .setTextColor(R.id.tv_channel_title, getResources().getColor(channelColor))
                    .setTextColor(R.id.tv_power_title, getResources().getColor(powerColor))
                    .setTextColor(R.id.tv_signal_title, getResources().getColor(signalColor))
                    .setText(R.id.tv_ssid, role)
                    .setBackgroundRes(R.id.ib_wireless_enable, enable != 0 ? R.drawable.point_btn_on_bg : R.drawable.point_btn_off_bg)
                    .setBackgroundRes(R.id.ib_wireless_enable_node, item.getWireless_enable() == 1 ? R.drawable.point_btn_on_bg : R.drawable.point_btn_off_bg)
                    .setGone(R.id.ll_node, !TextUtils.isEmpty(meshId) && editable && nodeType)
                    .setText(R.id.tv_country_code, getAreaByCountryCode(item.getCountry_code()))
                    .setText(R.id.tv_channel, enable != 0 ? item.getChannel() : getString(R.string.auto))
                    .setText(R.id.tv_power, String.format(dbmFormat, item.getPower()))
                    .setText(R.id.tv_signal, String.format(dbmFormat, item.getRssi()))
                    .setGone(R.id.l_root, editable)
                    .addOnClickListener(R.id.ib_wireless_enable)
                    .addOnClickListener(R.id.ib_wireless_enable_node)
                    .addOnClickListener(R.id.tv_country_code)
                    .addOnClickListener(R.id.tv_channel)
                    .addOnClickListener(R.id.tv_power)
                    .addOnClickListener(R.id.tv_signal);
            ((ImageButton) helper.getView(R.id.ib_wireless_enable)).setEnabled(wirelessEnable == 0 && !isApClient);
            ((ImageButton) helper.getView(R.id.ib_wireless_enable_node)).setEnabled(wirelessEnable == 0 && !isApClient);
            ((TextView) helper.getView(R.id.tv_country_code)).setEnabled(enable != 0 && wirelessEnable == 0 && !isApClient);
            ((TextView) helper.getView(R.id.tv_channel)).setEnabled(enable != 0 && wirelessEnable == 0 && (!nodeType || wirelessSupported || item.getWireless_enable() == 0) && !isApClient && !country);
            ((TextView) helper.getView(R.id.tv_power)).setEnabled(enable != 0 && wirelessEnable == 0 && !isApClient);
            ((TextView) helper.getView(R.id.tv_signal)).setEnabled(enable != 0 && item.getWireless_enable() != 1);
        }
    }

    /**
     * Returns the area name of the matching country entry, or the code unchanged when none matches
     * or channelInfos is not loaded yet. onChannelInfo refreshes the list so names replace codes
     * later.
     */
    private String getAreaByCountryCode(String countryCode) {
        if (!ViewUtils.isEmpty(channelInfos)) {
            for (RadioChannelBean.ChannelInfo infoBean : channelInfos) {
                if (TextUtils.equals(infoBean.getCountry_code(), countryCode)) {
                    countryCode = infoBean.getArea();
                    break;
                }
            }
        }
        return countryCode;
    }

    /**
     * Every click first records selectedIndex, then either toggles a flag on the clone or opens a
     * picker whose result returns through onActivityResult.
     */
    private void bindItemChildClicks() {
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            selectedIndex = position;
            RadioCfgBean.Radio.RadioCfg selectedItem = radioCfgs.get(position);
            switch (view.getId()) {
                // Switching a radio off needs confirmation in a dialog, while switching it on
                // takes effect at once.
                case R.id.ib_wireless_enable:
                    if (selectedItem.getRadioenable() == 1) {
                        showEnableDialog(true, selectedItem);
                        return;
                    }
                    selectedItem.setRadioenable(1);
                    this.adapter.notifyDataSetChanged();
                    break;
                // This switch is reversed: turning wireless_enable from 0 to 1 needs confirmation,
                // while 1 to 0 is immediate.
                case R.id.ib_wireless_enable_node:
                    if (selectedItem.getWireless_enable() == 0) {
                        showEnableDialog(false, selectedItem);
                        return;
                    }
                    selectedItem.setWireless_enable(0);
                    this.adapter.notifyDataSetChanged();
                    break;
                case R.id.tv_channel:
                    String originalWc = selectedItem.getCountry_code();
                    // The picker gets the numeric current channel from getChannelValue, not the
                    // display text.
                    int originalChannel = selectedItem.getChannelValue();
                    List<Integer> channellimit = selectedItem.getChannellimit();
                    // The loop runs only once channelInfos has been loaded.
                    if (this.channelInfos != null)
                    for (RadioChannelBean.ChannelInfo channelInfo : this.channelInfos) {
                        // The item's own channellimit is the fallback; a matching country entry
                        // replaces it with the list for this row. Row 0 and any row past 2 use
                        // channel_list_1.
                        if (TextUtils.equals(channelInfo.getCountry_code(), originalWc)) {
                            RadioChannelBean.ChannelInfo.ChannelListInfo channelListInfo = channelInfo.getChannel_list_info();
                            switch (position) {
                                default:
                                    channellimit = channelListInfo.getChannel_list_1();
                                    break;
                                case 1:
                                    channellimit = channelListInfo.getChannel_list_2();
                                    break;
                                case 2:
                                    channellimit = channelListInfo.getChannel_list_3();
                                    break;
                            }
                            break;
                        }
                    }
                    Bundle wcBundle = new Bundle();
                    wcBundle.putSerializable("channel_list", (Serializable) channellimit);
                    wcBundle.putInt("channel", originalChannel);
                    toNextActivityForResult(RadioChannelActivity.class, wcBundle, channelRequestCode);
                    break;
                case R.id.tv_country_code:
                    // The picker receives the current code and the full channelInfos list to
                    // choose from.
                    String countryCode = selectedItem.getCountry_code();
                    Bundle bundle = new Bundle();
                    bundle.putString("country", countryCode);
                    bundle.putSerializable("countrylist", (Serializable) channelInfos);
                    toNextActivityForResult(CountryCodeActivity.class, bundle, countryRequestCode);
                    break;
                case R.id.tv_power:
                    RadioChannelBean.PowerInfo powerInfo;
                    // Without loaded power limits the picker gets a default range of 8 to 26.
                    if (ViewUtils.isEmpty(powerInfos)) {
                        powerInfo = new RadioChannelBean.PowerInfo();
                        powerInfo.setPower_start(8);
                        powerInfo.setPower_end(26);
                    } else {
                        powerInfo = powerInfos.get(position);
                    }
                    int originPowerValue = selectedItem.getPower();
                    Bundle powerBundle = new Bundle();
                    powerBundle.putSerializable("power_range", powerInfo);
                    powerBundle.putInt("power", originPowerValue);
                    toNextActivityForResult(RadioPowerActivity.class, powerBundle, powerRequestCode);
                    break;
                case R.id.tv_signal:
                    RadioChannelBean.PowerInfo powerInfo1;
                    // Without loaded limits the RSSI picker gets -100 to -60; meshId is passed
                    // along as well.
                    if (ViewUtils.isEmpty(powerInfos)) {
                        powerInfo1 = new RadioChannelBean.PowerInfo();
                        powerInfo1.setRssi_lower_limit(-100);
                        powerInfo1.setRssi_upper_limit(-60);
                    } else {
                        powerInfo1 = powerInfos.get(position);
                    }
                    int originSignalValue = selectedItem.getRssi();
                    Bundle signalBundle = new Bundle();
                    signalBundle.putInt("signal", originSignalValue);
                    signalBundle.putSerializable("power_range", powerInfo1);
                    signalBundle.putString("meshid", meshId);
                    toNextActivityForResult(RadioSignalActivity.class, signalBundle, signalRequestCode);
                    break;
            }
        });
    }

    /**
     * Reached only when some radio's channel is flagged as a mismatch. Confirm dismisses and
     * submits, while cancel dismisses and keeps the edits unsent. The message depends on whether
     * meshId is empty.
     */
    private void showConfirmDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_radio_config_layout, null);
        ((TextView) view.findViewById(R.id.tv_des)).setText(TextUtils.isEmpty(meshId) ? R.string.pap_mesh_config_tip : R.string.pap_config_tip);
        PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(view))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30), 0, ViewUtils.dpToPx(mContext, 30), 0)
                .setContentBackgroundResource(R.drawable.rect_white_bg)
                .setOnClickListener((DialogClickListener) (popupDialog, v) -> {
                    switch (v.getId()) {
                        case R.id.btn_confirm:
                            popupDialog.dismiss();
                            submitConfig();
                            break;
                        case R.id.btn_cancel:
                            popupDialog.dismiss();
                            break;
                    }
                })
                .create()
                .show();

    }

    /**
     * isEnable true means the user is switching the radio off; false means switching
     * wireless_enable on. The change is written to the clone only on confirm, and cancel leaves
     * the flag as it was.
     */
    private void showEnableDialog(boolean isEnable, RadioCfgBean.Radio.RadioCfg selectedItem) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_radio_enable_layout, null);
        TextView tip = (TextView) view.findViewById(R.id.tv_des);
        Button button = (Button) view.findViewById(R.id.btn_confirm);
        button.setText(R.string.add_confirm);
        tip.setText(isEnable ? R.string.radio_disable_tip : R.string.wireless_enable_tip);
        dialog = PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(view))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30), 0, ViewUtils.dpToPx(mContext, 30), 0)
                .setContentBackgroundResource(R.drawable.rect_white_bg)
                .setOnClickListener((DialogClickListener) (popupDialog, v) -> {
                    switch (v.getId()) {
                        case R.id.btn_confirm:
                            popupDialog.dismiss();
                            if (isEnable)
                                selectedItem.setRadioenable(0);
                            else
                                selectedItem.setWireless_enable(1);
                            adapter.notifyDataSetChanged();
                            break;
                        case R.id.btn_cancel:
                            popupDialog.dismiss();
                            break;
                    }
                })
                .create();
        // The dialog was just created, so this check normally passes and shows it.
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Builds the request from the edited clones. A channel containing the automatic label sends
     * real_channel, any other text is parsed, e.g. "149" sends 149. A country code of "other" is
     * sent as "-1", and only the first three radios are mapped, to radio1 through radio3.
     */
    private void submitConfig() {
        RadioCfg radioCfg = new RadioCfg();
        radioCfg.setSn(serialNumber);
        radioCfg.setMesh_id(meshId);
        for (int i = 0; i < radioCfgs.size(); i++) {
            RadioCfgBean.Radio.RadioCfg cfg = radioCfgs.get(i);
            RadioCfg.RadioConfig radioConfig = new RadioCfg.RadioConfig();
            radioConfig.setChannel(cfg.getChannel().contains(getString(R.string.automatic_channel)) ? cfg.getReal_channel() : Integer.parseInt(cfg.getChannel()));
            radioConfig.setPower(cfg.getPower());
            String countryCode = cfg.getCountry_code();
            if (otherCountryCode.equalsIgnoreCase(countryCode))
                radioConfig.setCountry_code("-1");
            else
                radioConfig.setCountry_code(countryCode);
            radioConfig.setRssi(cfg.getRssi());
            radioConfig.setRadioenable(cfg.getRadioenable());
            radioConfig.setWireless_enable(cfg.getWireless_enable());
            if (i == 0) {
                radioCfg.setRadio1(radioConfig);
            } else if (i == 1) {
                radioCfg.setRadio2(radioConfig);
            } else if (i == 2) {
                radioCfg.setRadio3(radioConfig);
            }
        }

        // The saving dialog stays up until a callback such as onChannelSelected hides it.
        presenter.setRadioConfig(radioCfg);
        showSavingDialog();
    }

    /**
     * Keeps the loaded list and deep-copies it with clone so edits never alter the comparison
     * values. The save menu appears only when data exists and the config is not local. With an
     * empty result radioCfgs keeps its earlier value, null the first time, so the empty view
     * shows.
     */
    @Override
    public void onRadioConfigLoaded(boolean edit, List<RadioCfgBean.Radio.RadioCfg> radioCfgs) {
        this.remoteRadioCfgs = radioCfgs;
        this.editable = edit;
        hideDialog();
        radioList.setVisibility(View.VISIBLE);
        tvMenu.setVisibility(!ViewUtils.isEmpty(this.remoteRadioCfgs) && !local ? View.VISIBLE : View.GONE);
        if (!ViewUtils.isEmpty(this.remoteRadioCfgs)) {
            this.radioCfgs = new ArrayList<>();
            for (int index = 0; index < this.remoteRadioCfgs.size(); index++) {
                RadioCfgBean.Radio.RadioCfg radio = this.remoteRadioCfgs.get(index);
                this.radioCfgs.add(radio.clone());
            }
        }
        // Skips the adapter update while the activity is finishing.
        if (!isFinishing())
            adapter.setNewData(this.radioCfgs);
    }

    @Override
    public RadioConfigPresenter createPresenter() {
        return new RadioConfigPresenter(this);
    }

    /**
     * Hides the dialog; code 0 closes the screen, and any other code leaves it open with the edits
     * in place.
     */
    @Override
    public void onChannelSelected(int code) {
        hideDialog();
        if (code == 0)
            finish();
    }

    /**
     * A null response is ignored; otherwise the country and power tables replace the old ones and
     * the rows redraw with area names and the new limits.
     */
    @Override
    public void onChannelInfo(RadioChannelBean response) {
        if (response != null) {
            channelInfos = response.getChannel_info();
            powerInfos = response.getPower_info();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_radio_config;
    }

    /**
     * Reads the device extras, attaches the adapter while radioCfgs is still null (so the empty
     * view shows), then issues the three presenter requests and shows the loading dialog.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        tvMenu.setText(R.string.save);
        tvMenu.setEnabled(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceName = bundle.getString("name", "");
            serialNumber = bundle.getString("sn");
            meshId = bundle.getString("meshid");
            local = bundle.getBoolean("local");
            nodeType = bundle.getBoolean("node_type");
        }

        textTitle.setText(getString(R.string.ap_config, deviceName));
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, null);
        adapter = new RadioAdapter(radioCfgs);
        adapter.setEmptyView(emptyView);
        radioList.setAdapter(adapter);
        radioList.setLayoutManager(new LinearLayoutManager(mContext));
        bindItemChildClicks();

        // The same serial number, meshId and current project id serve both the config request and
        // the support-key request.
        ProjectInfoBody body = new ProjectInfoBody(serialNumber, meshId);
        body.setProject_id(PrefsStore.getCurManageProjectId());
        presenter.getChannelInfo();
        presenter.getRadioConfig(body);
        presenter.getSupportKey(body);
        showLoadingDialog();
        // Starts with no mismatch for any of the three positions.
        channelMismatch = Arrays.asList(false, false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The stored index is read before any request code check. A result that arrives before
        // the radio list is loaded is ignored.
        if (radioCfgs == null)
            return;
        RadioCfgBean.Radio.RadioCfg selectedItem = radioCfgs.get(selectedIndex);
        // The new country's channel list is checked before the code is stored. Only a changed
        // country with a mismatching channel resets the channel and real channel to 0. E.g.
        // channel 165 moved to a country whose list lacks 165 becomes 0.
        if (requestCode == countryRequestCode && resultCode == RESULT_OK) {
            String originalCountryCode = selectedItem.getCountry_code();
            String originalChannel = selectedItem.getChannel();
            String result = data.getStringExtra("country");
            updateChannelMismatch(originalChannel, result, selectedIndex);
            if (!TextUtils.equals(result, originalCountryCode) && channelMismatch.get(selectedIndex)) {
                selectedItem.setChannel(0);
                selectedItem.setReal_channel(0);
            }
            selectedItem.setCountry_code(result);
        } else if (requestCode == channelRequestCode && resultCode == RESULT_OK) {
            // Missing extras fall back to channel 0, power 0 and RSSI -90.
            selectedItem.setChannel(data.getIntExtra("channel", 0));
        } else if (requestCode == powerRequestCode && resultCode == RESULT_OK) {
            selectedItem.setPower(data.getIntExtra("power", 0));
        } else if (requestCode == signalRequestCode && resultCode == RESULT_OK) {
            selectedItem.setRssi(data.getIntExtra("signal", -90));
        }
        Logger.print(selectedItem);
        adapter.notifyDataSetChanged();
    }

    /**
     * The back icon behaves like the system back key. The save menu saves only after validation
     * passes, and asks for confirmation first when any mismatch flag is set.
     */
    @OnClick({R.id.iv_finish, R.id.tv_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_menu:
                if (validateRadioCfgs()) {
                    if (channelMismatch.contains(true))
                        showConfirmDialog();
                    else
                        submitConfig();
                }
                break;
        }
    }

    /**
     * wirelessSupported changes only when field_value is a Boolean; otherwise the earlier value
     * stays. The refresh reapplies the node channel rule.
     */
    @Override
    public void onKeyResult(SingleKeyBean data) {
        if (data != null) {
            if (data.getData().getField_value() instanceof Boolean) wirelessSupported = (boolean) data.getData()
                    .getField_value();
            adapter.notifyDataSetChanged();
        }
    }
}
