/*
 * Lets the user create, edit or delete one DHCP configuration of a device, and hands the change to
 * the presenter. initActivity reads the intent extras, and refreshViews fills the form from the
 * chosen DhcpBean. onResume asks the presenter for free VLANs and VLAN config, which come back
 * through onFreeVlansLoaded and onVlanConfigLoaded. refreshViews or the VLAN picker set vlanName,
 * vlanId, gateway, mask and lanPorts, and submit reads them. A new entry is first checked through
 * loadDhcpCount and onCountLoaded; submit validates and builds a DhcpModifyBody, showConfirmDialog
 * calls saveDhcp, and the result arrives in onSaved or onError.
 */
package com.renrorex.ims.activity.router.gateway.dhcp;

import kotlin.Unit;

import app.util.FormatUtils;
import app.util.KeyboardWatcher;
import app.util.LengthInputFilter;
import app.util.ViewUtils;

import contract.DhcpVlanView;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.router.DhcpBean;
import com.renrorex.ims.network.bean.router.DhcpModifyBody;
import com.renrorex.ims.network.bean.router.FreeVlanConfigBean;
import com.renrorex.ims.network.bean.router.IfStatus;
import com.renrorex.ims.network.bean.router.VlanConfigBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.InputDialog;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.LabelEditText;
import com.renrorex.ims.widget.SelectDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取设备网络配置和dhcp配置
 *
 */
public class DhcpEditActivity
        extends BaseActivity<DhcpVlanPresenter>
        implements DhcpVlanView {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_time)
    TextView textTime;
    @BindView(R.id.edit_ip)
    LabelEditText editIp;
    @BindView(R.id.edit_mask)
    LabelEditText editMask;
    @BindView(R.id.edit_strategy)
    LabelEditText editStrategy;//策略名称
    private String devMode;
    @BindView(R.id.edit_ip_start)
    LabelEditText editIpstart;
    @BindView(R.id.edit_ip_end)
    LabelEditText editIpend;
    @BindView(R.id.edit_dns1)
    LabelEditText editDns1;
    @BindView(R.id.edit_dns2)
    LabelEditText editDns2;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_vlan_name)
    TextView tvVlanName;
    @BindView(R.id.tv_vlan_id)
    TextView tvVlanId;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.tv_mask)
    TextView tvMask;
    @BindView(R.id.tv_vlan_id_new)
    TextView tvVlanIdNew;
    @BindView(R.id.tv_portnew)
    TextView tvPortnew;
    @BindView(R.id.btn_menu)
    ImageButton btnMenu;
    @BindView(R.id.btn_dhcp_service)
    ToggleButton btnDhcpService;
    @BindView(R.id.ll_vlan)
    LinearLayout llVlan;
    @BindView(R.id.ll_vlan_detail)
    LinearLayout llVlanDetail;
    @BindView(R.id.ll_vlan_detail_new)
    LinearLayout llVlanDetailNew;
    @BindView(R.id.iv_vlan)
    ImageView ivVlan;
    @BindView(R.id.iv_rent)
    ImageView ivRent;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_rent)
    LinearLayout llRent;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    /**
     * Shows every device port with a checkbox whose state is set through setSelectedLans.
     */
    private LanAdapter lanAdapter;
    private String vlanName; //acname
    private String gateway; //ip
    private String mask;//mask
    /**
     * Device ports passed in as "portData"; they fill the adapter and let getPortLabel map a LAN
     * number to its aggregation group.
     */
    private List<IfStatus.DevicePort> ports;
    /**
     * VLAN id of the chosen network; refreshViews shows -1 as "--", and an entry with -1 named
     * "br0" shows all ports checked.
     */
    private int vlanId; //vid

    /**
     * LAN port numbers of the chosen VLAN, such as 1 for "LAN1"; submit writes them into the saved
     * bean, so picking another VLAN replaces them.
     */
    private List<Integer> lanPorts;//lan
    private String startIp; //startip
    private String endIp; //endip
    private String dns1;
    private String dns2;

    /**
     * Lease time in minutes; every display multiplies it by 60 before formatDurationShort, while
     * the saved bean carries minutes through setTenancy.
     */
    private int leaseMinutes;
    private String dhcpName;
    private DhcpBean currentBean;//当前acname网络配置
    /**
     * Full list passed as "configAll"; index selects the entry being edited, so index -1 or an
     * empty list means there is no current entry.
     */
    private List<DhcpBean> allConfigs;//所有dhcp配置
    /**
     * Stays null until onVlanConfigLoaded runs, and the VLAN row ignores clicks until then.
     */
    private VlanConfigBean vlanConfig;
    private int step;//1 编辑dhcp 0 新建dhcp
    private final int mode = 1;
    /**
     * Limit from the "max" extra, 15 if absent; a new entry is refused once the loaded count
     * reaches it.
     */
    private int maxCount;
    private int index;
    /**
     * If either local or isOnline is true, the bottom save bar is hidden for an existing entry,
     * just as readOnly hides it.
     */
    private boolean local;
    private boolean isOnline;
    /**
     * builtIn is true for type 1 or 2 and locks the VLAN and type choice; readOnly is true for
     * isDelete 1 or type 2 and disables the inputs, so a type 2 entry is both.
     */
    private boolean readOnly, builtIn;
    /**
     * VLANs offered by the VLAN picker; each onFreeVlansLoaded call empties and refills this list.
     */
    private List<FreeVlanConfigBean.Vlan> freeVlans = new ArrayList<>();
    private String sn;
    /**
     * Filled in refreshViews: positions 0 to 2 map to 30, 60 and 360 minutes, and position 3 opens
     * a custom minute input.
     */
    private List<String> timeOptions = new ArrayList<>();
    /**
     * typeIndex indexes this list; when saving, position 0 becomes dhcp_type "user" and any other
     * value becomes "ap".
     */
    private List<String> typeOptions = new ArrayList<>();
    private int typeIndex = 0;
    /**
     * Set when the start and end IP fields both show a paired range error; editing either field
     * clears the other's mark and resets the flag, and submit refuses to save while it is set.
     */
    private boolean ipError = false;
    /**
     * The same pairing for the two DNS fields after submit finds the same address in both.
     */
    private boolean dnsError = false;
    /**
     * initActivity replaces this with the "strategyName" extra, which defaults to false; true
     * shows the strategy name, type, gateway and mask inputs instead of the plain VLAN detail.
     */
    private boolean isStrategyMode = true;

    @Override
    public DhcpVlanPresenter createPresenter() {
        return new DhcpVlanPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dhcp_edit;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setColor(R.color.app_bg_color);
        // getExtras is dereferenced without a null check, so the activity must be started with
        // extras.
        Bundle bundle = getIntent().getExtras();
        step = bundle.getInt("step", 0);
        maxCount = bundle.getInt("max", 15);
        isStrategyMode = bundle.getBoolean("strategyName", false);
        sn = bundle.getString("sn");
        // -1 means no existing entry is shown; showConfirmDialog also uses it to choose the "new"
        // wording.
        index = bundle.getInt("index", -1);
        allConfigs = (List<DhcpBean>) bundle.getSerializable("configAll");
        ports = (List<IfStatus.DevicePort>) getIntent().getExtras().getSerializable("portData");
        devMode = getIntent().getStringExtra("devMode");
        // The adapter must exist before refreshViews, because refreshViews marks the selected
        // ports on it.
        lanAdapter = new LanAdapter(ports);
        rvList.setAdapter(lanAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lanAdapter.bindToRecyclerView(rvList);
        local = bundle.getBoolean("local");
        // Read only here, so the screen keeps this value for its whole life.
        isOnline = NetworkHelper.getInstance().isRouterMode();
        refreshViews();
        bindListeners();
    }

    @Override
    public void onVlanConfigLoaded(VlanConfigBean bean) {
        vlanConfig = bean;
    }

    @Override
    public void onFreeVlansLoaded(FreeVlanConfigBean bean) {
        freeVlans.clear();
        // A null bean or VLAN list leaves the list empty, so the VLAN picker shows its no-mode
        // toast instead of opening.
        if (bean == null || bean.getVlan() == null) {
            return;
        }
        for (FreeVlanConfigBean.Vlan vlan : bean.getVlan()) {
            // VLANs whose used value is 3 are left out of the picker; every other value is
            // offered.
            if (vlan.getUsed() != 3) {
                freeVlans.add(vlan);
            }
        }
    }

    @Override
    public void onCountLoaded(int count) {
        // Example: with max 15, a count of 15 shows the toast and nothing is submitted, while a
        // count of 14 goes on to submit.
        if (count >= maxCount) {
            ToastUtils.showToast(R.string.dhcp_max_tips);
            return;
        }
        submit();
    }

    @Override
    public void onSaved(boolean needReboot) {
        // Closes the progress dialog that showConfirmDialog opened before saving.
        hideConfigDialog();
        ToastUtils.showSuccess(needReboot ? R.string.vlan_save_success_reboot_tips
                : R.string.save_success);
        // The activity finishes 1500 ms later, so the success toast appears while the screen is
        // still open.
        delayFinish(1500);
    }

    @Override
    public void onError(int code) {
        // Only the progress dialog is closed; the form keeps its input, so the user can save
        // again.
        hideConfigDialog();
    }

    private void refreshViews() {

        // The layout depends on step, index and isStrategyMode, so this must run after
        // initActivity has read those extras.
        textTitle.setText(step == 1 ? R.string.dhcp_modify_title : R.string.dhcp_title_new);
        // An existing entry is shown only when index is set and the list has configs; otherwise
        // currentBean stays null and the method returns after filling the option lists.
        if (index != -1 && !ViewUtils.isEmpty(allConfigs)) {
            btnMenu.setImageResource(R.drawable.btn_more_clear);
            currentBean = allConfigs.get(index);
            // The delete menu appears only for type 0 entries, so built-in types 1 and 2 cannot be
            // removed from here.
            btnMenu.setVisibility(currentBean.getType() == 0 ? View.VISIBLE : View.GONE);
            // Default entry with VLAN -1 named "br0": every port is shown checked whatever its LAN
            // list holds.
            boolean isDefault = currentBean.getVlan() == -1 && currentBean.getName().equals("br0");
            lanAdapter.setSelectedLans(currentBean.getLan(), isDefault);
            llVlanDetail.setVisibility(isStrategyMode ? View.GONE :View.VISIBLE);
            llVlanDetailNew.setVisibility(isStrategyMode ? View.VISIBLE : View.GONE);
            editIp.setVisibility(isStrategyMode ? View.VISIBLE : View.GONE);
            editMask.setVisibility(isStrategyMode ? View.VISIBLE : View.GONE);
        }

        editStrategy.setVisibility(isStrategyMode ? View.VISIBLE : View.GONE);
        llType.setVisibility(isStrategyMode ? View.VISIBLE : View.GONE);

        // A new entry starts with a 30-minute lease, matching option 0 of timeOptions; an edit
        // takes the stored tenancy at the end of this method.
        if (step != 1) {
            leaseMinutes = 30;
            textTime.setText(FormatUtils.formatDurationShort(leaseMinutes * 60));
        }
        timeOptions.add("30" + getString(R.string.minute));
        timeOptions.add(getString(R.string.unit_each_hour, 1));
        timeOptions.add(getString(R.string.unit_each_hour, 6));
        timeOptions.add(getString(R.string.dhcp_customized));
        typeOptions.add(getString(R.string.language__Strategy));
        typeOptions.add(getString(R.string.common_ap));

        if (currentBean == null) {
            return;
        }

        builtIn = currentBean.getType() == 1 || currentBean.getType() == 2;
        readOnly = currentBean.getIsDelete() == 1 || currentBean.getType() == 2;
        // The bottom save bar is hidden whenever readOnly, local or isOnline is true.
        llBottom.setVisibility(readOnly || local || isOnline ? View.GONE : View.VISIBLE);
        vlanName = TextUtils.isEmpty(currentBean.getName()) ? "Default" : currentBean.getName();
        tvVlanName.setText(vlanName);

        ivRent.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        // The type can be changed only while creating an entry that is not read-only; an edit
        // keeps its stored type.
        ivType.setVisibility(readOnly || step == 1 ? View.GONE : View.VISIBLE);
        tvType.setEnabled(!builtIn && step != 1);

        btnDhcpService.setEnabled(!readOnly);
        // Despite its name, true means the VLAN row is locked: built-in entries, and edits in
        // strategy mode, keep their VLAN.
        boolean enabled = builtIn || (step == 1 && isStrategyMode);
        tvVlanName.setEnabled(!enabled);
        llVlan.setEnabled(!enabled);
        ivVlan.setVisibility(enabled ? View.GONE : View.VISIBLE);
        llType.setEnabled(!builtIn && step != 1);

        // Read-only entries also disable the strategy name, gateway and mask inputs, not only the
        // pool and DNS fields.
        if (readOnly) {
            editIpstart.setDisable(R.color.text_clr_common);
            editIpend.setDisable(R.color.text_clr_common);
            editDns1.setDisable(R.color.text_clr_common);
            editDns2.setDisable(R.color.text_clr_common);
            editStrategy.setDisable(R.color.text_clr_common);
            editIp.setDisable(R.color.text_clr_common);
            editMask.setDisable(R.color.text_clr_common);
        }

        llRent.setEnabled(!readOnly);
        textTime.setEnabled(!readOnly);

        vlanId = currentBean.getVlan();
        String v= String.valueOf(vlanId);
        if(vlanId==-1){
            v="--";
        }
        gateway = currentBean.getGate();
        mask = currentBean.getMask();
        if(isStrategyMode){
            tvVlanIdNew.setText(getString(R.string.vlan_id)+v);
            editIp.setText(gateway);
            editMask.setText(mask);
            tvPortnew.setText(formatPorts(currentBean.getLan()));
            dhcpName = currentBean.getDhcp_name();
            // Any dhcp_type other than "user" is shown as type index 1.
            typeIndex =!currentBean.getDhcp_type().equals("user")?1:0;
            editStrategy.setText(dhcpName);
            tvType.setText(typeOptions.get(typeIndex));
            // With type 0 the gateway and mask follow the VLAN and are locked; type 1 leaves them
            // editable.
            if(typeIndex!=1){
                editIp.setDisable(R.color.text_clr_common);
                editMask.setDisable(R.color.text_clr_common);
            }
        }else {
            tvVlanId.setText(getString(R.string.vlan_id)+v);
            tvIp.setText(getString(R.string.dhcp_default_gateway)+gateway);
            tvMask.setText(getString(R.string.dhcp_subnet_mask)+mask);
        }

        lanPorts = currentBean.getLan();
        btnDhcpService.setChecked(currentBean.getDhcpSrv()==1?true:false);
        editIpstart.setText(currentBean.getStartIp());
        editIpend.setText(currentBean.getEndIp());
        editDns1.setText(currentBean.getDns1());
        editDns2.setText(currentBean.getDns2());
        // 只读态且无辅DNS时显示"--"
        if (readOnly && editDns2.getText().isEmpty()) {
            editDns2.setText("--");
        }
        // Stored tenancy is in minutes, like leaseMinutes; the multiplication by 60 below is only
        // for display.
        leaseMinutes = currentBean.getTenancy();
        textTime.setText(FormatUtils.formatDurationShort(leaseMinutes * 60));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are fetched again on every resume, so returning to this screen loads fresh
        // VLAN data.
        presenter.loadFreeVlans();
        presenter.loadVlanConfig();
    }

    /**
     * Range errors mark both IP fields, so editing the start field removes the mark from the end
     * field and resets the flag, and the next save checks the range again.
     */
    private void clearIpStartError() {
        if (ipError) {
            ipError = false;
            editIpend.clearError();
        }
    }

    private void clearIpEndError() {
        if (ipError) {
            ipError = false;
            editIpstart.clearError();
        }
    }

    /**
     * Same pairing for DNS: editing one DNS field clears the duplicate mark on the other.
     */
    private void clearDns1Error() {
        if (dnsError) {
            dnsError = false;
            editDns2.clearError();
        }
    }

    private void clearDns2Error() {
        if (dnsError) {
            dnsError = false;
            editDns1.clearError();
        }
    }

    private void bindListeners() {
        editIpstart.setTextChangeListener(this::clearIpStartError);
        editIpend.setTextChangeListener(this::clearIpEndError);
        editDns1.setTextChangeListener(this::clearDns1Error);
        editDns2.setTextChangeListener(this::clearDns2Error);

        KeyboardWatcher.attach(this, new KeyboardWatcher.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                // The save bar is hidden while the keyboard is shown.
                llBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes, a new entry (currentBean null) always gets the bar
                // back; an existing entry follows the readOnly, local and isOnline rule from
                // refreshViews.
                llBottom.setVisibility(currentBean != null && (readOnly || local || isOnline)
                        ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Time of the last accepted save confirmation; a second confirm within 1000 ms of it is
     * dropped.
     */
    long lastClickTime=0;

    @OnClick({R.id.iv_back, R.id.btn_save, R.id.ll_rent, R.id.ll_vlan, R.id.btn_menu, R.id.ll_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_save:
                // An edit submits at once; a new entry first asks for the entry count, and
                // onCountLoaded calls submit only if the count is below maxCount.
                if (step == 1) {
                    submit();
                } else {
                    presenter.loadDhcpCount();
                }
                break;
            case R.id.ll_rent:
                showTimeDialog();
                break;
            case R.id.ll_vlan:
                // Clicks do nothing until onVlanConfigLoaded has stored a config.
                if (vlanConfig != null) {
                    showVlanDialog();
                }
                break;
            case R.id.ll_type:
                showTypeDialog();
                break;
            // Delete sends the current entry unchanged with op 2, once the user confirms.
            case R.id.btn_menu:
                DhcpModifyBody body = new DhcpModifyBody();
                List<DhcpBean> list = new ArrayList<>();
                body.setSn(sn);
                body.setOp(2);
                list.add(currentBean);
                body.setDhcpArr(list);
                showConfirmDialog(body, true);
                break;
        }
    }


    private void showTimeDialog() {
        ViewUtils.hideKeyboard(this);
        // Any lease other than 30, 60 or 360 minutes preselects the custom option; for example 120
        // minutes selects index 3.
        int selectIndex = 3;
        if (leaseMinutes == 30) {
            selectIndex = 0;
        } else if (leaseMinutes == 60) {
            selectIndex = 1;
        } else if (leaseMinutes == 360) {
            selectIndex = 2;
        }

        // Copied into a final local for the lambda, because selectIndex is reassigned above.
        int finalSelectIndex = selectIndex;
        SelectDialog dialog = new SelectDialog(this, timeOptions, false, selectIndex);
        dialog.setTitle(getString(R.string.lease_time));
        dialog.setChildItemClickListener((index, options, content) -> onTimeSelected(dialog, index, options, content));
        dialog.setConvertListener((holder, item, position, isSelected) -> bindTimeItem(finalSelectIndex, holder, item, position, isSelected));
        dialog.setCloseClickListener(dialog1 -> {
            dialog.hideDialog();
            return null;
        });
        dialog.showDialog();
    }

    /**
     * Preset rows close the dialog at once; the custom row keeps it open until the custom input is
     * confirmed, which then closes both. Returns null as the Unit of the Kotlin callback.
     */
    private Unit onTimeSelected(SelectDialog dialog, Integer integer, View options, String content) {
        switch (integer) {
            case 0:
                leaseMinutes = 30;
                textTime.setText(FormatUtils.formatDurationShort(leaseMinutes * 60));
                dialog.hideDialog();
                break;
            case 1:
                leaseMinutes = 60;
                textTime.setText(FormatUtils.formatDurationShort(leaseMinutes * 60));
                dialog.hideDialog();
                break;
            case 2:
                leaseMinutes = 360;
                textTime.setText(FormatUtils.formatDurationShort(leaseMinutes * 60));
                dialog.hideDialog();
                break;
            case 3:
                showCustomTimeDialog("" + leaseMinutes, dialog);
                break;
        }
        return null;
    }

    private void showCustomTimeDialog(String time, SelectDialog timeDialog) {
        // While the custom input is open, the window does not resize for the keyboard; the dismiss
        // listener restores ADJUST_RESIZE.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        InputDialog dialog = new InputDialog(mContext);
        dialog.setTitle(getString(R.string.time));
        // The length filter and the digits-only listener allow at most six digits, so parseInt
        // below cannot overflow.
        dialog.setInputTextAndFilters(getString(R.string.input_time_tips), time, new InputFilter[]{new LengthInputFilter(6)});
        dialog.setMessage(true, R.string.minute);
        dialog.setDigitsKeyListener("1234567890", InputType.TYPE_CLASS_NUMBER);
        dialog.setYesClickListener(new InputDialog.OnYesClickListener() {
            @Override
            public void onYesClick(String inputText) {
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.showToast(getString(R.string.validation_empty_error));
                    dialog.setErrorState();
                } else if (Integer.parseInt(inputText) < 1 || Integer.parseInt(inputText) > 525600) {
                    ToastUtils.showToast(getString(R.string.time_input_tips));
                    dialog.setErrorState();
                } else {
                    leaseMinutes = Integer.parseInt(inputText);
                    textTime.setText(FormatUtils.formatDurationShort(leaseMinutes * 60));
                    ViewUtils.hideKeyboard(DhcpEditActivity.this);
                    // On success the selection dialog is closed as well, so the user lands back on
                    // the form.
                    timeDialog.hideDialog();
                    dialog.dismiss();
                }
            }
        });
        dialog.setNoClickListener(() -> {
            ViewUtils.hideKeyboard(DhcpEditActivity.this);
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog1 -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        });
        dialog.show();
    }

    /**
     * Fills only the custom row, and only when it is the preselected row: a 120-minute lease shows
     * its formatted duration there, while a 30-minute lease leaves it blank.
     */
    private Unit bindTimeItem(int selectIndex, BaseViewHolder holder, String step, Integer position, Boolean isSelected) {
        if (position == 3) {
            holder.setText(R.id.tv_item_value, selectIndex == 3
                    ? FormatUtils.formatDurationShort(leaseMinutes * 60) : "");
        }
        return null;
    }

    private void showVlanDialog() {
        ViewUtils.hideKeyboard(this);
        List<String> vlanNames = new ArrayList<>();

        // With no free VLANs, a toast is shown instead of the picker.
        if (freeVlans == null || freeVlans.size() <= 0) {
            ToastUtils.showToast(R.string.no_mode_tips);
            return;
        }

        for (FreeVlanConfigBean.Vlan vlan : freeVlans) {
            vlanNames.add(vlan.getName());
        }
        // The current VLAN is preselected by name; indexOf gives -1 when it is not among the free
        // VLANs.
        SelectDialog vlanDialog = new SelectDialog(this, vlanNames, vlanNames.indexOf(vlanName));
        vlanDialog.setTitle(getString(R.string.vlan_name));
        vlanDialog.setChildItemClickListener(new Function3<Integer, View, String, Unit>() {
            @Override
            public Unit invoke(Integer integer, View view, String s) {

                // The visibility is set again here because, for a new entry, refreshViews never
                // ran its block that sets it.
                llVlanDetail.setVisibility(isStrategyMode ? View.GONE :View.VISIBLE);
                llVlanDetailNew.setVisibility(isStrategyMode ? View.VISIBLE : View.GONE);
                editIp.setVisibility(isStrategyMode ? View.VISIBLE : View.GONE);
                editMask.setVisibility(isStrategyMode ? View.VISIBLE : View.GONE);
                FreeVlanConfigBean.Vlan vlan = freeVlans.get(integer);
                vlanName = vlan.getName();
                vlanId = Integer.parseInt(vlan.getVlan());
                gateway = vlan.getIp();
                mask = vlan.getMask();
                lanPorts = vlan.getLan();
                if (isStrategyMode){
                    tvVlanIdNew.setText(getString(R.string.vlan_id)+ (vlanId));
                    tvPortnew.setText(formatPorts(vlan.getLan()));
                    // With type 0 the gateway and mask follow the picked VLAN; with type 1 the
                    // values the user typed are kept.
                    if(typeIndex!=1){
                        editIp.setText(gateway);
                        editMask.setText(mask);
                        editIp.setDisable(R.color.text_clr_common);
                        editMask.setDisable(R.color.text_clr_common);
                    }
                }else {
                    tvVlanId.setText(getString(R.string.vlan_id)+ (vlanId));
                    tvIp.setText(getString(R.string.dhcp_default_gateway)+ gateway);
                    tvMask.setText(getString(R.string.dhcp_subnet_mask)+ mask);
                }
                tvVlanName.setText(vlanName);
                vlanDialog.hideDialog();
                // Port checks follow the picked VLAN's list and never the select-all view of the
                // default entry.
                lanAdapter.setSelectedLans(lanPorts, false);
                return null;
            }
        });
        vlanDialog.setCloseClickListener(new Function1<SelectDialog, Unit>() {
            @Override
            public Unit invoke(SelectDialog selectDialog) {
                selectDialog.hideDialog();
                return null;
            }
        });
        vlanDialog.showDialog();
    }

    private void showTypeDialog() {
        ViewUtils.hideKeyboard(this);
        // Opens with the current type preselected.
        SelectDialog dialog = new SelectDialog(this, typeOptions, false, typeIndex);
        dialog.setTitle(getString(R.string.distribution_strategy));
        dialog.setChildItemClickListener((index, options, content) -> onTypeSelected(dialog, index, options, content));//绑定点击事件
        dialog.setCloseClickListener(dialog1 -> {
            dialog.hideDialog();
            return null;
        });
        dialog.showDialog();
    }

    private Unit onTypeSelected(SelectDialog dialog, Integer integer, View options, String content) {
        typeIndex = integer;
        tvType.setText(content);
        // Switching to type 0 restores the VLAN's gateway and mask and locks them; type 1 unlocks
        // both fields and empties them for manual entry.
        if(typeIndex!=1){
            editIp.setDisable(R.color.text_clr_common);
            editMask.setDisable(R.color.text_clr_common);
            editIp.setText(gateway);
            editMask.setText(mask);
        }else {
            editIp.setViewEnable(true);
            editMask.setViewEnable(true);
            editIp.setText("");
            editMask.setText("");
        }
        dialog.hideDialog();
        return null;
    }

    private void submit() {
        // Reads the displayed name, which either refreshViews or the VLAN picker set; the "none"
        // text means no VLAN has been chosen yet.
        vlanName = tvVlanName.getText().toString();
        if (vlanName.equals(getString(R.string.none))) {
            ToastUtils.showToast(R.string.no_vlan_tips);
            return;
        }
        startIp = editIpstart.getText();
        endIp = editIpend.getText();
        dns1 = editDns1.getText();
        dns2 = editDns2.getText();
        // Gateway and mask default to the VLAN's values; only strategy mode with type 1 replaces
        // them with typed ones. The local editMask hides the input field of the same name, which
        // is reached as this.editMask.
        String editGateway = gateway;
        String editMask = this.mask;
        String startIp = this.startIp;
        String endIp = this.endIp;
        // Each check marks its own field and sets this flag, so all errors appear together before
        // the single return.
        boolean error = false;
        if(isStrategyMode){
            dhcpName = editStrategy.getText().trim();
            if (typeIndex==-1) {
                ToastUtils.showToast(R.string.distribution_strategy);
                error=true;
            }
            if (TextUtils.isEmpty(dhcpName)) {
                editStrategy.showError(R.string.validation_empty_error);
                error = true;
            }

            if(typeIndex==1){
                editGateway = editIp.getText();
                if (TextUtils.isEmpty(editGateway)) {
                    editIp.showError(R.string.validation_empty_error);
                    error = true;
                } else if (!DetectedDataValidation.isValidIp(editGateway)) {
                    editIp.showError(R.string.router_gw_tips);
                    error = true;
                }
                editMask = this.editMask.getText().trim();
                if (TextUtils.isEmpty(editMask)) {
                    this.editMask.showError(R.string.validation_empty_error);
                    error = true;
                } else if (!DetectedDataValidation.isValidMask(editMask)) {
                    this.editMask.showError(R.string.validator_mask_error);
                    error = true;
                }
            }
        }
        // 校验起始IP
        if (startIp.isEmpty()) {
            editIpstart.showError(R.string.validation_empty_error);
            error = true;
        } else if (!DetectedDataValidation.isValidIp(startIp)) {
            editIpstart.showError(R.string.dhcp_error_ip_start);
            error = true;
        }
        // 校验结束IP
        if (endIp.isEmpty()) {
            editIpend.showError(R.string.validation_empty_error);
            error = true;
        } else if (!DetectedDataValidation.isValidIp(endIp)) {
            editIpend.showError(R.string.dhcp_error_ip_end);
            error = true;
        }

        // 校验起始IP和结束IP的范围
        if (DetectedDataValidation.isValidIp(startIp) && DetectedDataValidation.isValidIp(endIp)
                && DetectedDataValidation.isValidIp(editGateway) && DetectedDataValidation.isValidMask(editMask)) {
            if (this.ipError) {
                this.ipError = false;
                editIpstart.clearError();
                editIpend.clearError();
            }
            // 将IP字符串转换为整数以便比较
            String[] editGatewayArr = editGateway.split("\\.");
            String[] editMaskArr = editMask.split("\\.");

            String[] startIpArr = startIp.split("\\.");
            String[] endIpArr = endIp.split("\\.");

            long ip1 = DetectedDataValidation.ipToLong(new String[]{"1", "0", "0", "1"});
            long ip2 = DetectedDataValidation.ipToLong(new String[]{"223", "254", "254", "254"});
            long mask2 = DetectedDataValidation.ipToLong(editMaskArr);
            long endIp2 = DetectedDataValidation.ipToLong(endIpArr);
            long startIp2 = DetectedDataValidation.ipToLong(startIpArr);
            long editGateway2 = DetectedDataValidation.ipToLong(editGatewayArr);

            if (ip1 > startIp2 || ip2 < startIp2) {
                editIpstart.showError(RenrorexApplication.getInstance().getString(R.string.dhcp_ip_leaserange, "1.0.0.1 - 223.254.254.254"));
                error = true;
            }

            if (ip1 > endIp2 || ip2 < endIp2) {
                editIpend.showError(RenrorexApplication.getInstance().getString(R.string.dhcp_ip_leaserange, "1.0.0.1 - 223.254.254.254"));
                error = true;
            }

            // 检查 startIp 是否小于或等于 endIp
            if (startIp2 > endIp2) {
                this.ipError = true;
                //这里只是为错误标注用，检查的语句是在if里面
                editIpend.showError("");
                editIpstart.showError("");
                ToastUtils.showToast(R.string.dhcp_error_ip_range);
                error = true;
            }
            //根据输入的mask和network算出网段start-end，验证是否在该网段内
            long startThisNetwork = (editGateway2 & mask2) + 1;
            long invertedMask = (~mask2) & ((long) (Math.pow(2, 32) - 1));
            long endThisNetwork = editGateway2 | invertedMask;// 广播地址
            endThisNetwork -= 1;

            if (startThisNetwork > startIp2 || endThisNetwork < endIp2) {
                String startThisNetworkStr = ViewUtils.longToIp(startThisNetwork);
                String endThisNetworkStr = ViewUtils.longToIp(endThisNetwork);
                StringBuffer newStr = new StringBuffer();
                newStr.append(startThisNetworkStr).append("-").append(endThisNetworkStr);
                // The subnet's own range is suggested only when it fits inside the global range;
                // otherwise the global range is shown.
                if (startThisNetwork >= ip1 && endThisNetwork <= ip2) {
                    ToastUtils.showWarning(RenrorexApplication.getInstance().getString(R.string.dhcp_ip_leaserange, newStr.toString()));
                } else {
                    ToastUtils.showWarning(RenrorexApplication.getInstance().getString(R.string.dhcp_ip_leaserange, "1.0.0.1 - 223.254.254.254"));
                }

                //这里只是为错误标注用，检查的语句是在if里面
                this.ipError = true;
                editIpend.showError("");
                editIpstart.showError("");

                error = true;
            }
            //验证ip
            switch (DetectedDataValidation.checkIpError(editGateway, editGateway, editMask)) {
                // Each error result of checkIpError maps to one toast and blocks saving; any other
                // result is accepted.
                case IP_GATEWAY_NOT_MATCH:
                    ToastUtils.showToast(R.string.dns_failed_tips);
                    error = true;
                    break;
                case NETWORK_ADDRESS:
                    ToastUtils.showToast(R.string.validator_ip_net_address_error);
                    error = true;
                    break;
                case BROADCAST_ADDRESS:
                    ToastUtils.showToast(R.string.validator_ip_broadcast_address_error);
                    error = true;
                    break;
                default:
                    break;
            }

        }

        // 校验DNS1
        if (dns1.isEmpty()) {
            editDns1.showError(R.string.validation_empty_error);
            error = true;
        } else if (!DetectedDataValidation.isValidDns(dns1)) {
            editDns1.showError(R.string.dhcp_error_primary_dns);
            error = true;
        }

        // 校验DNS2
        if (!TextUtils.isEmpty(dns2) && !DetectedDataValidation.isValidDns(dns2)) {
            editDns2.showError(R.string.dhcp_error_backup_dns);
            error = true;
        }
        // Only a non-empty DNS2 is compared, so an empty secondary never conflicts with DNS1.
        if (!TextUtils.isEmpty(dns2) && dns2.equals(dns1)) {
            this.dnsError = true;
            editDns1.showError("");
            editDns2.showError("");
            ToastUtils.showToast(R.string.dns_conflict_tips);
            error = true;
        }

        // dnsError and ipError are checked as well as error. A DNS conflict from an earlier
        // attempt blocks saving until one of the paired fields is edited and the flag is
        // cleared; the IP range flag is re-evaluated whenever the range is checked.
        if (error || dnsError || ipError) {
            return;
        }

        // The bean is built fresh from the form state, and the same gateway value fills both ip
        // and gate.
        DhcpModifyBody body = new DhcpModifyBody();
        List<DhcpBean> list = new ArrayList<>();
        DhcpBean bean = new DhcpBean();
        bean.setName(vlanName);
        bean.setLan(this.lanPorts);
        bean.setVlan(vlanId);
        bean.setIp(editGateway);
        bean.setGate(editGateway);
        bean.setDhcpSrv(btnDhcpService.isChecked() ? 1 : 0);
        bean.setStartIp(startIp);
        bean.setEndIp(endIp);
        bean.setTenancy(leaseMinutes);
        bean.setMask(editMask);
        bean.setDns1(dns1);
        bean.setDns2(dns2);
        if(isStrategyMode){
            bean.setDhcp_name(dhcpName);
            // Type 0 is saved as "user" and any other index as "ap"; outside strategy mode the
            // type is always "user".
            bean.setDhcp_type(typeIndex==0?"user":"ap");
        }else {
            bean.setDhcp_type("user");
        }

        // An edit sends the original entry first and the new bean second with op 1, carrying over
        // conf id, type and isDelete; a new entry sends only the new bean with op 0.
        if (step == 1) {
            if(!isStrategyMode){
                // Outside strategy mode, the original entry is also tagged "user" before it is
                // sent.
                currentBean.setDhcp_type("user");
            }
            body.setOp(1);
            list.add(currentBean);
            bean.setConfId(currentBean.getConf_id());
            bean.setType(currentBean.getType());
            bean.setIsDelete(currentBean.getIsDelete());
        } else {
            body.setOp(0);
        }
        list.add(bean);
        body.setDhcpArr(list);
        body.setSn(sn);
        showConfirmDialog(body, false);
    }

    /**
     * The title, tips and button text follow the action: delete, edit when index is set, or
     * create.
     */
    private void showConfirmDialog(DhcpModifyBody body, boolean isDelete) {
        ViewUtils.hideKeyboard(this);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
        TextView title = layout.findViewById(R.id.tv_title);
        TextView tips = layout.findViewById(R.id.tv_tips);
        TextView btnYes = layout.findViewById(R.id.btn_yes);

        if (isDelete) {
            title.setText(R.string.dhcp_delete_title);
            tips.setText(R.string.dhcp_delete_tips);
            btnYes.setText(R.string.delete);
        } else if (index != -1) {
            title.setText(R.string.dhcp_modify_title);
            tips.setText(R.string.dhcp_modify_tips);
            btnYes.setText(R.string.save);
        } else {
            title.setText(R.string.dhcp_title_new);
            tips.setText(R.string.dhcp_new_tips);
            btnYes.setText(R.string.save);
        }

        DialogCustomView customView = new DialogCustomView(layout);
        // The dialog cannot be cancelled, so only its two buttons close it.
        PopupDialog.newDialog(mContext).setContentHolder(customView).setCancelable(false)
                .setGravity(Gravity.CENTER).setPadding(ViewUtils.dpToPx(mContext, 24f)
                        , 0, ViewUtils.dpToPx(mContext, 24f), 0).setContentBackgroundResource(R.drawable.base_dialog_bg)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog dialog, View v) {
                        int id = v.getId();
                        if (id == R.id.btn_no) {
                            dialog.dismiss();
                        } else if (id == R.id.btn_yes) {
                            // The dialog is dismissed on both paths; a confirm within 1000 ms of
                            // the last accepted one only closes it.
                            dialog.dismiss();
                            long currentTime = System.currentTimeMillis();
                            // 一秒内的重复点击不再提交
                            if (currentTime - lastClickTime >= 1000) {
                                showSavingConfigDialog();
                                // The progress dialog stays open until onSaved or onError hides
                                // it.
                                presenter.saveDhcp(body);//保存dhcp配置
                                lastClickTime = currentTime;
                            }

                        }
                    }
                }).create().show();
    }
    /**
     * Builds text of the form "label：LAN1、LAN3". It sorts the given list ascending in place and
     * skips labels already present, so ports of one aggregation group appear once; for example [3,
     * 1] with no groups gives LAN1、LAN3.
     */
    private String formatPorts(List<Integer> lan) {
        StringBuilder ports = new StringBuilder();
        ports.append(getString(R.string.VLAN_Port)+"：");
        if (!ViewUtils.isEmpty(lan)) {
            //对数组进行排序
            Collections.sort(lan, (o1, o2) -> o1 - o2);
            for (int i = 0; i < lan.size(); i++) {
                String portLabel = getPortLabel(lan.get(i));
                if (!ports.toString().contains(portLabel)) {
                    ports.append(portLabel);
                    ports.append("、");
                }
            }
            // Removes the "、" added after the last label.
            ports = ports.deleteCharAt(ports.length() - 1);
        } else {
            ports.append(getString(R.string.none));
        }
        return ports.toString();
    }
    /**
     * Matches ports by removing "LAN" from each port name, so "LAN2" matches 2. It returns the
     * port's aggregation group if one is set, else "LAN2"; if several ports match, the last one
     * with a group wins.
     */
    private String getPortLabel(int portIndex) {
        String portLabel = "";
        if (!ViewUtils.isEmpty(ports)) {
            for (IfStatus.DevicePort port : ports) {
                if (port.portName.replace("LAN", "")
                        .equals(String.valueOf(portIndex))) {
                    if (!TextUtils.isEmpty(port.aggGroup)) {
                        portLabel = port.aggGroup;
                    }
                }
            }
        }
        return TextUtils.isEmpty(portLabel) ? ("LAN" + portIndex) : portLabel;
    }

    protected class LanAdapter extends BaseQuickAdapter<IfStatus.DevicePort, BaseViewHolder> {
        /**
         * Selection is kept as port names such as "LAN3", so it can be compared directly with
         * DevicePort.portName.
         */
        private List<String> selectedNames = new ArrayList<>();
        private boolean selectAll = false;

        public LanAdapter(List<IfStatus.DevicePort> data) {
            super(R.layout.item_dhcp_checkport, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IfStatus.DevicePort item) {

            // The aggregation label is lowercased with "agg" removed, so "AGG1" shows as "1". A
            // port is shown checked when its name is selected or when selectAll is set.
            helper.setText(R.id.tv_port_name, item.portName)
                    .setText(R.id.tv_agg, TextUtils.isEmpty(item.aggGroup)
                            ? "" : item.aggGroup.toLowerCase().replace("agg", ""))
                    .setImageResource(R.id.iv_port_selected,
                            (selectedNames.contains(item.portName) || selectAll) ? R.drawable.check_box_checked
                                    : R.drawable.check_box_uncheck)
                    .setGone(R.id.tv_agg, !TextUtils.isEmpty(item.aggGroup));

        }


        /**
         * Replaces the previous selection, and a null list clears it; the whole list is then
         * redrawn.
         */
        public void setSelectedLans(List<Integer> lanNames, boolean selectAll) {
            this.selectAll = selectAll;
            selectedNames.clear();
            if (lanNames != null) {
                for (int lanName : lanNames) {
                    selectedNames.add("LAN" + lanName);
                }
            }
            notifyDataSetChanged();
        }
    }
}
