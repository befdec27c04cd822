/*
 * Turns typed VLAN text such as "2,5-8,10" into a list of new VLAN ids and sends them as one add
 * request. Each edit to the field reparses the text through updateMenuState, which fills
 * parsedVlanIds via parseRanges or parseVlanIds and enables the finish menu only when the whole
 * text passes. Tapping finish drops ids the switch already has, checks the total against the
 * optional limit, joins the rest with commas and hands the body to the presenter. The screen
 * closes on onRefreshData and stays open after onRequestFailed.
 */
package com.renrorex.ims.activity.router.switchconfig.vlan;

import app.util.RegexInputFilter;
import app.util.ViewUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.switchconfig.SwitchConfigPresenter;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.SwitchConfigBean;
import com.renrorex.ims.network.bean.router.VlanAddDelBody;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

import contract.SwitchConfigView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CreateVlanIdActivity extends BaseActivity<SwitchConfigPresenter> implements SwitchConfigView {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.et_vlan_id)
    ClearEditText etVlanId;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    /**
     * Upper bound on the total VLAN count; -1, the default when the extra is missing, means no
     * limit is checked.
     */
    private int maxCount;
    private SwitchConfigBean switchConfig;

    /**
     * VLAN ids already configured, passed in by the caller; replaced by an empty list when absent
     * so contains() and size() in submitVlanIds need no null check.
     */
    private List<Integer> editVlanIdList;

    private String vlanRangeText;
    private String vlanAddList;
    /**
     * Ids parsed from the current text, rebuilt on each edit that passes the edge checks and
     * trimmed of already-present ids on submit; null until the first such edit, in which case
     * submitVlanIds does nothing.
     */
    private List<Integer> parsedVlanIds;
    private String keySn;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_create_vlan_id;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        textTitle.setText(R.string.add_vlan);
        tvMenu.setText(R.string.common_finish);
        tvMenu.setVisibility(View.VISIBLE);

        RegexInputFilter.addFilters(etVlanId, ViewUtils.inputRegex());

        editVlanIdList = (List<Integer>) getIntent().getSerializableExtra("editVlanIdList");
        maxCount = getIntent().getIntExtra("max_count", -1);
        switchConfig = (SwitchConfigBean) getIntent().getSerializableExtra("switchSetting");
        keySn = getIntent().getStringExtra("keySn");

        if (editVlanIdList == null) {
            editVlanIdList = new ArrayList<>();
        }

    }

    @OnClick({R.id.back, R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_menu:

                submitVlanIds();

                break;
            default:
                break;
        }
    }


    @OnTextChanged(value = R.id.et_vlan_id,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {

        // The trimmed text is kept in a field because parseRanges rereads the whole string to look
        // for ",-" and "-,".
        vlanRangeText = etVlanId.getText().toString().trim();

        updateMenuState();
    }

    private void submitVlanIds() {

        final StringBuffer sb = new StringBuffer();
        if (parsedVlanIds != null) {
            for (Iterator<Integer> iterator = parsedVlanIds.iterator(); iterator.hasNext(); ) {
                Integer vlanId = iterator.next();
                // Removing through the iterator keeps parsedVlanIds in step with the joined
                // string, so the limit check below counts only new ids; e.g. parsed [2,5,6]
                // against existing [1,5] gives "2,6" and a size of 2.
                if (editVlanIdList.contains(vlanId)) {
                    iterator.remove();
                } else {
                    sb.append(vlanId).append(",");
                }
            }

            // Drops the trailing comma left by the loop; when every id already exists the buffer
            // stays empty.
            if (sb.length() >= 1) {
                sb.delete(sb.length() - 1, sb.length());
            }

            // Example: a limit of 8 with 5 existing and 4 new ids gives 9 > 8, so a toast is shown
            // and nothing is sent.
            if (maxCount != -1 && maxCount < editVlanIdList.size() + parsedVlanIds.size()) {
                ToastUtils.showToast(getString(R.string.vlan_max_count, String.valueOf(maxCount)));

                return;
            }

            vlanAddList = sb.toString();

            saveData();
        }
    }

    private void saveData() {

        showSavingDialog();

        // The request carries the joined ids as add_vlan, an empty del_vlan and the device serial
        // from keySn.
        VlanAddDelBody addDelBody = new VlanAddDelBody();

        VlanAddDelBody.EditVlan vlanConfigBean = new VlanAddDelBody.EditVlan();
        vlanConfigBean.setAdd_vlan(vlanAddList);
        vlanConfigBean.setDel_vlan("");
        addDelBody.setVlan_config(vlanConfigBean);
        addDelBody.setSn(keySn);

        presenter.addOrDelVlan(addDelBody);
    }

    /**
     * 校验输入，更新完成按钮状态
     */
    private void updateMenuState() {
        boolean enable = false;
        // Text that is empty or starts or ends with a separator, as while the user is still typing
        // "2-", leaves the menu disabled without parsing.
        if (!TextUtils.isEmpty(vlanRangeText)
                && !vlanRangeText.endsWith(",")
                && !vlanRangeText.endsWith("-")
                && !vlanRangeText.startsWith(",")
                && !vlanRangeText.startsWith("-")) {

            // A fresh list per parse, so ids from earlier text never reach the submission.
            parsedVlanIds = new ArrayList<>();
            // Any dash routes to range parsing, which also handles comma lists around the ranges;
            // otherwise the text is a plain comma list.
            if (vlanRangeText.contains("-")) {
                enable = parseRanges(vlanRangeText.split("-"));

            } else {
                enable = parseVlanIds(vlanRangeText.split(","));
            }

        }

        tvMenu.setEnabled(enable);
    }

    /**
     * 解析vLan范围
     */
    private boolean parseRanges(String[] rangeText) {

        // Walks adjacent pairs of dash-separated pieces, stepping by one so a chain like "2-4-6"
        // covers 2 to 4 and then 4 to 6.
        for (int i = 0; i < rangeText.length - 1; ) {
            String firstText = rangeText[i];
            i += 1;
            String lastText = rangeText[i];

            // An empty piece comes from a doubled dash such as "2--4".
            if (TextUtils.isEmpty(firstText) || TextUtils.isEmpty(lastText)) {

                return false;
            }
            // A comma touching a dash, as in "2,-4", leaves a piece with a leading or trailing
            // comma, so it is rejected here.
            if (firstText.endsWith(",")
                    || lastText.endsWith(",")
                    || firstText.startsWith(",")
                    || lastText.startsWith(",")
                    || vlanRangeText.contains(",-")
                    || vlanRangeText.contains("-,")) {
                return false;
            }

            // In "2,5-8" the first piece "2,5" adds 2 and 5, and only its last id, 5, opens the
            // range.
            if (firstText.contains(",")) {
                String[] vLans = firstText.split(",");
                if (!parseVlanIds(vLans)) {
                    return false;
                }

                firstText = vLans[vLans.length - 1];
            }

            // Likewise "8,10" as the end piece adds 8 and 10, and only its first id, 8, closes the
            // range.
            if (lastText.contains(",")) {
                String[] vLans = lastText.split(",");
                if (!parseVlanIds(vLans)) {
                    return false;
                }
                lastText = vLans[0];
            }

            // Validates and records both endpoints, so the parseInt calls below only see strings
            // that already parsed.
            if (!parseVlanIds(firstText) || !parseVlanIds(lastText)) {
                return false;
            }
            int minVlan = Integer.parseInt(firstText);
            int maxVlan = Integer.parseInt(lastText);

            // Reversed ranges like "8-5" are invalid; equal endpoints such as "5-5" pass and add
            // nothing more.
            if (minVlan > maxVlan) {
                return false;
            }

            // Pre-increment fills only the ids strictly between the endpoints, which were added
            // above; for 5-8 this adds 6 and 7.
            while (++minVlan < maxVlan) {
                if (!parsedVlanIds.contains(minVlan)) {
                    parsedVlanIds.add(minVlan);
                }
            }
        }
        return true;
    }

    /**
     * 解析VLANID，正确则保存
     *
     * @param vlanIds 待解析的VLANID
     * @return 是否保存成功
     */
    private boolean parseVlanIds(String... vlanIds) {
        for (int i = 0; i < vlanIds.length; i++) {
            String vlanIdString = vlanIds[i];
            if (TextUtils.isEmpty(vlanIdString)) {
                return false;
            } else if (vlanIdString.length() > 5) {
                return false;
            } else {
                int vLanId = Integer.parseInt(vlanIds[i]);
                // Accepted ids are 2 to 4094; a failure returns at once, leaving earlier ids in
                // parsedVlanIds, but the caller then keeps the menu disabled.
                if (vLanId < 2 || vLanId > 4094) {
                    return false;
                } else {
                    // Duplicates such as "3,3" or overlapping ranges are stored once.
                    if (!parsedVlanIds.contains(vLanId)) {
                        parsedVlanIds.add(vLanId);
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestDone() {

    }

    /**
     * Dismisses the saving dialog and finishes this screen.
     */
    @Override
    public void onRefreshData() {
        hideDialog();
        finish();
    }

    @Override
    public void showSwitchConfig(SwitchConfigBean bean) {

    }

    @Override
    public void showRouterInfo(RouterInfoBean bean) {

    }

    @Override
    public SwitchConfigPresenter createPresenter() {
        return new SwitchConfigPresenter(this);
    }

    /**
     * On failure only the dialog is dismissed, so the typed text stays for another try.
     */
    @Override
    public void onRequestFailed() {
        hideDialog();
    }
}
