/*
 * Shows the device's WAN port list, lets the user pick how many ports to use, opens a per-port
 * editor and saves the result. On start it registers with NetworkHelper's notifier, builds the
 * adapter and asks the presenter to load data. When the data arrives, onWanDataLoaded fills the
 * list and the counts. The picker changes only selectedWanNum and appends padding entries to
 * wanConfigs. Saving sends the first selectedWanNum entries, and asks for confirmation first when
 * that count differs from the loaded one. Editability comes from canEditWan and is applied again
 * whenever NetworkHelper notifies its observers.
 */
package com.renrorex.ims.activity.mesh.networkconfig;

import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.PrefsStore;
import app.text.TextOptionsBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.response.WanConfig;
import com.renrorex.ims.network.bean.response.WanDataBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import picker.OptionsPicker;
import contract.WanConfigView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MeshWanConfigListActivity extends BaseActivity<WanConfigPresenter> implements WanConfigView, Observer {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_wan_num)
    TextView tvWanNum;
    @BindView(R.id.text_wan_num)
    TextView textWanNum;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_wan_num)
    LinearLayout layoutWanNum;
    @BindView(R.id.wan_tip_layout)
    LinearLayout wanTipLayout;

    private NetConfigListAdapter adapter;
    /**
     * Working list of WAN entries. It can hold more entries than are shown or saved, because
     * lowering the count never removes any.
     */
    private List<WanConfig> wanConfigs;
    private List<String> wanNumOptions; // All optional wan numbers.
    private int maxWanNum; // Maximum number of wan interfaces displayed.
    private int wanNum; // Actual number of wan interfaces.
    private int selectedWanNum; // Number of WAN interfaces selected by the user.
    /**
     * Read once from PrefsStore in initView; a value of zero turns editing off in canEditWan.
     */
    private int networkState;
    /**
     * Captured in initView and written back to NetworkHelper both when a save starts and when it
     * succeeds.
     */
    private NetworkHelper.LinkType linkType;
    /**
     * Set once any loaded entry is multi and never cleared. From then on the count arrow, the save
     * button and the primary label colour stay off.
     */
    private boolean hasMultiWan;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    //重设数据
                    wanConfigs = (List<WanConfig>) data.getSerializableExtra("wanConfigList");
                    if (adapter != null) {
                        adapter.setNewData(wanConfigs);
                    }
                    break;
            }
        }
    }

    @Override
    public WanConfigPresenter createPresenter() {
        return new WanConfigPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mesh_wan_config_list;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initView();
    }

    @OnClick({R.id.tv_save, R.id.layout_wan_num, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                if (selectedWanNum != wanNum) {
                    showSaveConfirm();
                } else {
                    showLoadDialog();
                    presenter.saveWanConfigs(wanConfigs.subList(0, selectedWanNum));
                }
                break;
            case R.id.layout_wan_num:
                if (canEditWan())
                    showWanNumPicker();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in initView, so the notifier stops calling update on a finished
        // activity.
        NetworkHelper.getInstance().getObservable().deleteObserver(this);
    }

    @Override
    public void onSaveStart() {
        tvSave.setEnabled(false);
        NetworkHelper.getInstance().setLinkType(this.linkType);
    }

    @Override
    public void onSaveSuccess() {
        NetworkHelper.getInstance().setLinkType(this.linkType);
        hideDialog();
        onBackPressed();
    }

    @Override
    public void onSaveFailed(int ec) {

        hideDialog();
    }

    @Override
    public void update(Observable observable, Object o) {
        refreshWanState();
    }

    @Override
    public void onWanDataLoaded(WanDataBean web) {
        hideDialog();

        List<WanConfig> wanConfigs = web.getWan_config();
        List<Integer> configed = new ArrayList<>();
        if(wanConfigs==null){
            return;
        }
        this.wanConfigs = wanConfigs;
        maxWanNum = web.getWan_max(); // 最大WAN口数
        for (WanConfig config : wanConfigs) {
            if (config.isMulti()) {
                hasMultiWan = true;
                int name = config.getWan_name();
                if (!configed.contains(name)) {
                    configed.add(name);
                }
            } else {
                configed.add(config.getWan_name() - 1);
            }
        }
        wanNum = configed.size(); // WAN口数
        tvWanNum.setText(String.valueOf(wanNum)); // 当前WAN口配置数目
        tvSave.setEnabled(true);
        selectedWanNum = wanNum;
        buildWanNumOptions();
        rv.setVisibility(View.VISIBLE);
        adapter.setNewData(this.wanConfigs);
        layoutWanNum.setVisibility(View.VISIBLE);
        refreshWanState();
    }


    private void initView() {
        // Registered here and removed in onDestroy; each notification makes update run
        // refreshWanState.
        NetworkHelper.getInstance().getObservable().addObserver(this);
        linkType = NetworkHelper.getInstance().getLinkType();
        networkState = PrefsStore.getNetworkState();
        textTitle.setText(R.string.access_net);
        tvSave.setText(R.string.save);
        tvSave.setVisibility(View.VISIBLE);
        // Created empty because refreshWanState below already needs it; onWanDataLoaded supplies
        // the rows later.
        adapter = new NetConfigListAdapter(null);
        refreshWanState();

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
        bindItemClick();

        showLoadDialog();
        presenter.loadWanData();
    }



    private void onWanItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Taps on multi entries, or taps while editing is off, do nothing. Otherwise the whole
        // list and the tapped index go to MeshWanConfigActivity under request code 1000.
        WanConfig config = wanConfigs.get(position);
        boolean isMulti = config.isMulti();
        if (canEditWan() && !isMulti) {
            Bundle bundle = new Bundle();
            bundle.putInt("wanConfigIndex", position);
            bundle.putSerializable("wanConfigList", (Serializable) wanConfigs);
            toNextActivityForResult(MeshWanConfigActivity.class, bundle, 1000);
        }
    }



    private void onWanNumSelected(int options1, int options2, int options3, View v) {
        // options1 is an index into wanNumOptions, so index 1 gives a count of 2.
        tvWanNum.setText(wanNumOptions.get(options1));
        selectedWanNum = Integer.parseInt(wanNumOptions.get(options1));
        fillWanConfigs();
    }

    private Boolean canEditWan() {
        // Editing needs three things: router mode off, net mode 1, and a non-zero saved network
        // state.
        boolean isRouterMode = NetworkHelper.getInstance().isRouterMode();
        boolean isMesh = (NetworkHelper.getInstance().getNetMode() == 1);
        return !isRouterMode&&isMesh&&networkState!=0;
    }

    private void refreshWanState() {
        // The rows follow canEdit alone. The count arrow, the save button and the label colour
        // also need that no multi entry was loaded.
        boolean canEdit = canEditWan();
        adapter.setEditable(canEdit);
        ViewUtils.setRightDrawable(tvWanNum, canEdit&&!hasMultiWan, R.mipmap.wan_text_more);
        tvSave.setVisibility(canEdit&&!hasMultiWan ? View.VISIBLE : View.GONE);
        textWanNum.setTextColor(canEdit&&!hasMultiWan ? getResources().getColor(R.color.text_primary) :
                getResources().getColor(R.color.text_gray));
    }


    private void bindItemClick() {
        adapter.setOnItemClickListener((a, v, p) -> onWanItemClick(a, v, p));
    }

    private void buildWanNumOptions() {
        // The list is reused across reloads. A wan_max of 3 gives "1", "2", "3"; a wan_max of 0
        // leaves it empty, and then the picker will not open.
        if (wanNumOptions == null) {
            wanNumOptions = new ArrayList<>();
        } else {
            wanNumOptions.clear();
        }
        for (int wanNum = 1; wanNum < maxWanNum + 1; wanNum++) {
            wanNumOptions.add(String.valueOf(wanNum));
        }
    }

    private void fillWanConfigs() {
        // Example: wanNum 2, selectedWanNum 4, three entries, and the second one is named 2. Names
        // 3 and 4 are generated, but index 2 already exists, so only the entry named 4 is
        // appended, with mode 0. Lowering the count appends and removes nothing; only the visible
        // limit shrinks.
        if (wanNum < selectedWanNum) { // Fill default configurations for the added wan interfaces.
            // Uses the entry at wanNum - 1 as the last configured port. With no ports, naming starts at 1.
            int maxName = wanNum > 0 ? wanConfigs.get(wanNum - 1).getWan_name() : 0; // Name of the last configured wan.
            int start = wanConfigs.size(); // Current configuration table length.
            for (int i = wanNum; i < selectedWanNum; i++) {
                int name = ++maxName;
                if (start <= i) { // Only add entries beyond the current table.
                    WanConfig config = new WanConfig();
                    config.setMode(0);
                    config.setWan_name(name);
                    wanConfigs.add(config);
                }
            }
        }
        // The adapter hides rows at positions past selectedWanNum - 1.
        adapter.setVisibleLimit(selectedWanNum).setNewData(wanConfigs);
    }

    private void showWanNumPicker() {
        // Returns early when no options were built, for example before data has loaded.
        if (wanNumOptions == null || wanNumOptions.size() <= 0) {
            return;
        }
        // The wheel preselects the current count, so a count of 2 is index 1. The chosen index is
        // handed to onWanNumSelected.
        OptionsPicker picker = new TextOptionsBuilder(mContext, (options1, options2, options3, v) -> {
            onWanNumSelected(options1, options2, options3, v);
        }).setCancelText(getString(R.string.action_no)).setConfirmText(getString(R.string.select_wan_num)).setConfirmColor(0xFF007AFF)
                .setCancelColor(0xFFD0021B).setTextSize(12).setLineSpacing(2f).setTextColor(0xFF262628).setBackgroundColor(0xFFEFEFF4)
                .setSelection(selectedWanNum - 1).setTypeface(Typeface.DEFAULT)
                .build();
        picker.setData(wanNumOptions);
        Button btnCancel = picker.getDialogView().findViewById(R.id.tv_cancel);
        btnCancel.setAllCaps(false);
        picker.show();
    }

    private void showSaveConfirm() {
        // Shows a dialog that cannot be cancelled, warning that the port count changed. Its save
        // button posts the same subList as a direct save; the no button only dismisses.
        View saveView = LayoutInflater.from(mContext).inflate(R.layout.global_hint, null);
        TextView saveHint = saveView.findViewById(R.id.tv_pop_hint);
        Button btnForget = saveView.findViewById(R.id.btnForget);
        Button tvSave = saveView.findViewById(R.id.tvSave);
        saveHint.setText(R.string.wan_nums_change);
        btnForget.setText(R.string.action_no);
        tvSave.setText(R.string.save);
        PopupDialog dialog = PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(saveView))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30), 0, ViewUtils.dpToPx(mContext, 30), 0)
                .setContentBackgroundResource(R.drawable.eye_care)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog popupDialog, View v) {
                        switch (v.getId()) {
                            case R.id.btnForget:
                                popupDialog.dismiss();
                                break;
                            case R.id.tvSave:
                                popupDialog.dismiss();
                                showLoadDialog();
                                presenter.saveWanConfigs(wanConfigs.subList(0, selectedWanNum));
                                break;
                        }
                    }
                }).create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
