/*
 * Shows an already scheduled upgrade and lets the user start it now or cancel it. initActivity
 * sets up the list and asks the presenter for the schedule. The reply arrives in showAppointInfo,
 * which stores the AppointUpgradeBean read later by detail clicks and the upgrade dialog, formats
 * the scheduled hour, and blocks the upgrade button while devices are upgrading. Detail clicks
 * fetch release notes that come back through showUpgradeDesc into a bottom sheet. onOperateSuccess
 * closes the screen and opens the router or mesh upgrade screen according to routerMode.
 */
package com.renrorex.ims.activity.router.upgrade.appoint;

import util.CommonUtilsKt;
import app.util.ViewUtils;

import app.ui.binding.ConfirmDialogBinding3;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import app.upgrade.appoint.AppointPresenter;
import app.upgrade.appoint.AppointView;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.networkupgrade.MeshNetworkUpgradeActivity;
import com.renrorex.ims.activity.router.upgrade.RouterUpgradeActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.router.AppointUpgradeBean;
import com.renrorex.ims.network.bean.router.RouterUpgradeBody;
import com.renrorex.ims.network.bean.router.UpgradeDesBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppointActivity extends BaseActivity<AppointPresenter> implements AppointView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_upgrade_num)
    TextView tvUpgradeNum;
    @BindView(R.id.rv_upgrade_dev)
    RecyclerView rvUpgradeDev;
    @BindView(R.id.tv_upgrading)
    TextView tvUpgrading;
    @BindView(R.id.btn_upgrade)
    Button btnUpgrade;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    /**
     * Kept so showConfirmDialog can tell whether a notes sheet is already open.
     */
    private Dialog confirmDialog;
    private AppointAdapter adapter;
    /**
     * Null until the first non-null showAppointInfo. The detail click handler and
     * showAppointDialog dereference it, so they rely on that reply having arrived.
     */
    private AppointUpgradeBean upgradeBean;
    private boolean upgrading = false;
    /**
     * Read from the "is_router" extra. It picks icons and row labels, decides whether mesh_id is
     * sent, and chooses which upgrade screen opens next.
     */
    private boolean routerMode = true;

    @Override
    public AppointPresenter createPresenter() {
        return new AppointPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_appoint;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // A missing extra keeps router mode.
        routerMode = getIntent().getBooleanExtra("is_router", true);
        tvTitle.setText(R.string.already_appoint);
        adapter = new AppointAdapter();
        rvUpgradeDev.setLayoutManager(new LinearLayoutManager(this));
        rvUpgradeDev.setAdapter(adapter);
        // Adapter rows come from the same dev_list stored in upgradeBean, so a row position
        // indexes that list directly.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_details:
                        // The loading dialog opened here is closed in showUpgradeDesc or
                        // onRequestFailed.
                        showLoadDialog();
                        presenter.getUpgradeDesc(upgradeBean.getDev_list().get(position).getSn(),
                                upgradeBean.getDev_list().get(position).getMesh_id(),
                                upgradeBean.getDev_list().get(position).getDev_mode());
                        break;
                }
            }
        });
        presenter.getAppointInfo();

    }

    @Override
    public void showAppointInfo(AppointUpgradeBean upgradeBean) {
        if (upgradeBean != null) {
            this.upgradeBean = upgradeBean;
            // order_time must be non-null and shaped like "yyyy-MM-ddTHH:mm:ss"; an empty string
            // leaves the time label untouched.
            if(!upgradeBean.getOrder_time().isEmpty()){
                String time = "";
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String currentTimeStr = format.format(new Date(System.currentTimeMillis()));
                String[] split = upgradeBean.getOrder_time().split("T");
                // Only the hour is kept. For a time part "07:30:00" the text before the first
                // colon is "07", shown later as "07:00". Without a "T" the hour stays empty and
                // the label ends in just ":00"; a time part with no colon makes substring throw.
                if(split.length > 1){
                    String s = split[1];
                    time = s.substring(0, s.indexOf(":"));
                }
                String timeDesc = "";
                // The date part is compared with today's local date in the same format. Any other
                // date, earlier or later, gets the tomorrow text.
                if(currentTimeStr.equals(split[0])){
                    timeDesc = getString(R.string.today) + time + ":00";
                } else {
                    timeDesc = getString(R.string.tomorrow) + time + ":00";
                }
                tvTime.setText(timeDesc);
            }
            // 0-没有，否则返回正在升级的设备数
            upgrading = upgradeBean.getIs_upgrading() != 0;
            tvUpgrading.setVisibility(upgrading?View.VISIBLE:View.GONE);
            if(upgrading){
                // The count is formatted into the message, and the to_upgrade text must occur
                // inside it because highlightLink locates it by index.
                String des = getString(R.string.is_upgrading, upgradeBean.getIs_upgrading());
                String link = getString(R.string.to_upgrade);
                highlightLink(tvUpgrading, des, link);
                btnUpgrade.setEnabled(false);
            } else {
                btnUpgrade.setEnabled(true);
            }
            // The text colour is dimmed while the button is disabled and white otherwise.
            btnUpgrade.setTextColor(upgrading? getResources().getColor(R.color.color_33570740):getResources().getColor(R.color.white));
            // A null device list leaves the count text and the rows as they were.
            if(upgradeBean.getDev_list() != null){
                tvUpgradeNum.setText(getString(R.string.appoint_upgrade_num, upgradeBean.getDev_list().size()));
                adapter.setNewData(upgradeBean.getDev_list());
            }
        }
    }

    @Override
    public void showUpgradeDesc(UpgradeDesBean upgradeDesBean, String title) {
        hideDialog();
        if(upgradeDesBean != null){
            showConfirmDialog(upgradeDesBean.getVer(), upgradeDesBean.getDesc(), title);
        }

    }

    @Override
    public void onOperateSuccess() {
        hideDialog();
        // finish() runs before the next screen starts, so going back from that screen does not
        // return here.
        finish();
        toNextActivity(routerMode ? RouterUpgradeActivity.class : MeshNetworkUpgradeActivity.class);
    }

    @Override
    public void onRequestFailed(int i) {
        // The error code is ignored; only the loading dialog is closed.
        hideDialog();
    }

    @OnClick({R.id.layout_back, R.id.btn_upgrade, R.id.btn_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                onBackPressed();
                break;
            case R.id.btn_upgrade:
                showAppointDialog();
                break;
            case R.id.btn_cancel:
                // Cancelling goes straight to the presenter without a confirmation dialog.
                presenter.cancelAppoint();
                break;
        }
    }

    /**
     * A non-static inner adapter, so it can read the activity's routerMode and mApp while binding.
     * Each row shows the picture, name, model and scheduled version.
     */
    public class AppointAdapter extends BaseQuickAdapter<AppointUpgradeBean.Device, BaseViewHolder> {
        public AppointAdapter() {
            super(R.layout.item_appoint_dev);
        }

        @Override
        protected void convert(BaseViewHolder helper, AppointUpgradeBean.Device item) {
            RequestBuilder<Drawable> builder2 = Glide.with(mContext).load(mApp.getDeviceImageUrl(item.getDev_mode())).placeholder(ViewUtils.getDeviceIcon(item.getDev_mode(), routerMode? "router": "mesh")).error(ViewUtils.getDeviceIcon(item.getDev_mode(), routerMode ? "router": "mesh"));
            builder2.into((ImageView) helper.getView(R.id.icon_router));
            if(routerMode){
                // With no name set, the label is dev_type plus the first six MAC characters, which
                // needs a MAC at least that long.
                helper.setText(R.id.tv_router_name, item.getDev_name() == null ? item.getDev_type() + item.getMac().substring(0,6): item.getDev_name());
                helper.setText(R.id.tv_router_model, item.getDev_mode());
            } else {
                helper.setText(R.id.tv_router_name, item.getDev_mode());
                helper.setText(R.id.tv_router_model, "SN:" + item.getSn());
            }
            helper.setText(R.id.tv_version_number, item.getVer());
            // Sends taps on the details text to the child click listener set in initActivity.
            helper.addOnClickListener(R.id.tv_details);
        }
    }

    /**
     * Builds the release-notes sheet content; the close button dismisses the dialog passed in.
     */
    private View createConfirmView(String title, String version, String desc, Dialog dialog) {
        ConfirmDialogBinding3 bind = ConfirmDialogBinding3.inflate(getLayoutInflater());
        bind.tvTitle.setText(title);
        bind.tvVersion.setText(version);
        bind.tvDesc.setText(desc);
        bind.btnClose.setOnClickListener(view -> dialog.dismiss());
        return bind.getRoot();
    }

    /**
     * Makes only the link part of des clickable. A tap opens the upgrade screen with "fromAppoint"
     * set to true while this screen stays open. If link is absent, start is -1 and setSpan throws.
     */
    private void highlightLink(TextView textView, String des, String link) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(des);
        int start = des.indexOf(link);
        int end = start + link.length();
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromAppoint", true);
                toNextActivity(AppointActivity.this.routerMode ? RouterUpgradeActivity.class : MeshNetworkUpgradeActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in its own colour without the default underline.
                ds.setColor(getResources().getColor(R.color.color_1890ff));
                ds.setUnderlineText(false);
            }
        }, start,end, 0);
        // Without LinkMovementMethod the ClickableSpan would never receive taps; the transparent
        // highlight hides the tap background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanStr, TextView.BufferType.SPANNABLE);
        textView.setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent));
    }

    private void showAppointDialog() {
        // Collects the serial of every scheduled device before the confirmation dialog opens.
        List<String> snList = new ArrayList<>(upgradeBean.getDev_list().size());
        for (int i = 0; i < upgradeBean.getDev_list().size(); i++) {
            snList.add(upgradeBean.getDev_list().get(i).getSn());
        }
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_title_content_btn,null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_dialog_title);
        Button btnLeft = dialogView.findViewById(R.id.btn_left);
        Button btnRight = dialogView.findViewById(R.id.btn_cancel);
        btnLeft.setText(R.string.appoint_upgrade);
        btnRight.setText(R.string.btn_cancel);
        tvTitle.setText(R.string.sure_appoint_upgrade);
        // The dialog cannot be cancelled by back or outside taps, so only its two buttons close
        // it.
        PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(dialogView))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30.0f),0,ViewUtils.dpToPx(mContext, 30.0f),0)
                .setContentBackgroundResource(R.drawable.dialog_transparent_bg)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog dialog, View v) {
                        switch (v.getId()) {
                            case R.id.btn_left:
                                showLoadDialog();
                                List<RouterUpgradeBody.SnInfoBean> snInfoBeanList = new ArrayList<>();
                                for (AppointUpgradeBean.Device device : upgradeBean.getDev_list()) {
                                    // snList holds every serial from this same list, so each
                                    // device passes the check and the request covers all scheduled
                                    // devices.
                                    if (snList.contains(device.getSn())) {
                                        RouterUpgradeBody.SnInfoBean snInfoBean = new RouterUpgradeBody.SnInfoBean();
                                        // Mesh devices also need their mesh_id; router entries
                                        // carry only the serial.
                                        if(!routerMode) {
                                            snInfoBean.setMesh_id(device.getMesh_id());
                                        }
                                        snInfoBean.setSn(device.getSn());
                                        snInfoBeanList.add(snInfoBean);
                                    }
                                }
                                presenter.upgradeDevices(snInfoBeanList);
                                dialog.dismiss();
                                break;
                            // This R.id.btn_cancel is the dialog's right button from the inflated
                            // layout, not the activity's cancel button.
                            case R.id.btn_cancel:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .create().show();
    }

    private void showConfirmDialog(String version, String desc, String title) {
        // A tap while a sheet is showing is ignored so sheets do not stack; otherwise a new dialog
        // replaces the stored one.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        confirmDialog = CommonUtilsKt.createBottomDialog(mContext, dialog -> createConfirmView(title, version, desc, dialog));
        confirmDialog.show();
    }
}
