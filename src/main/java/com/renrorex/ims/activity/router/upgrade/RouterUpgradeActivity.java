/*
 * Lists the devices reported by the presenter and lets the user filter them by type and name,
 * select some, and either upgrade them now or book an upgrade hour today or tomorrow. initActivity
 * sets up the lists and the time-zone string, then calls presenter.checkAppointUpgrade. The
 * presenter answers through the UpgradeView callbacks: showNetworkUpgradeInfo fills
 * upgradeInfoList and filterDevices derives the shown rows and prunes the selection, while
 * showUpgradingStatus switches to the progress list. The selection lives in upgradeAdapter and
 * gates the upgrade button, the search and filter icons and the appointment link. Booking runs
 * through showAppointDialog, AppointDialogListener, AppointConfirmDelay, showOrderConfirm and then
 * presenter.appointUpgrade.
 */
package com.renrorex.ims.activity.router.upgrade;

import util.CommonUtilsKt;
import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.upgrade.appoint.AppointActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.router.AppointUpgradeBody;
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean;
import com.renrorex.ims.network.bean.router.UpgradeDesBean;
import com.renrorex.ims.network.bean.router.UpgradingBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.utils.BottomPopupOption;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import app.ui.binding.ConfirmDialogBinding3;

import app.upgrade.UpgradePresenter;
import app.upgrade.UpgradeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Router upgrade screen.
 *
 * It shows discovered devices, upgrade availability, appointment options and execution state.
 */
public class RouterUpgradeActivity extends BaseActivity<UpgradePresenter> implements UpgradeView {
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Bottom dialog for one device's upgrade description, kept so showUpgradeDesc can skip opening
     * a second one while it is showing.
     */
    private Dialog upgradeDialog;
    @BindView(R.id.upgrade_dev_recycler_view)
    RecyclerView upgradeDevRecyclerView;
    @BindView(R.id.upgrading_recycler_view)
    RecyclerView upgradingRecyclerView;
    @BindView(R.id.all_check)
    CheckBox allCheck;
    @BindView(R.id.tv_upgrade_dev_num)
    TextView tvUpgradeDevNum;
    @BindView(R.id.tv_appoint)
    TextView tvAppoint;
    @BindView(R.id.btn_upgrade)
    Button btnUpgrade;
    @BindView(R.id.ll_upgrade)
    LinearLayout llUpgrade;
    @BindView(R.id.ip_search)
    ClearEditText editSearch;
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.ib_filter)
    ImageButton ibFilter;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Current search text, reapplied by filterDevices whenever the type filter changes and cleared
     * by resetSearch.
     */
    private String keyword = "";
    private boolean hasUpgradeTask;
    /**
     * Full device list from the last showNetworkUpgradeInfo, with NVR entries dropped.
     * filterDevices derives the shown rows from it and showOrderConfirm picks the selected devices
     * from it. It stays null until that callback has run.
     */
    private List<NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo> upgradeInfoList;
    /**
     * Date prefixes in yyyy-MM-dd form followed by a space, refreshed by fillHourLists and
     * prepended to the chosen hour in showOrderConfirm.
     */
    private String dateToday = "";
    private String dateTomorrow = "";
    /**
     * Hour labels filled by fillHourLists: laterHours holds the hours still ahead today and
     * earlierHours the hours up to the current one, offered for tomorrow. Both are package-visible
     * so AppointDialogListener can switch between them.
     */
    List<String> laterHours = new ArrayList<>();
    List<String> earlierHours = new ArrayList<>();
    private RouterUpgradeAdapter upgradeAdapter = new RouterUpgradeAdapter(true);
    private UpgradingAdapter upgradingAdapter = new UpgradingAdapter(true);
    /**
     * Codes 0 to 4 match the positions of the filter popup options, so filterType can store the
     * popup index directly. filterCpe is only used as a filterDevices argument, standing in for
     * the other option at index 4.
     */
    private final int filterAll = 0;
    private final int filterRouter = 1;
    private final int filterSwitch = 2;
    private final int filterAp = 3;
    private final int filterOther = 4;
    private final int filterCpe = 5;
    private int filterType = filterAll;
    /**
     * Appointment bottom sheet from showAppointDialog, package-visible so AppointDialogListener
     * can dismiss it.
     */
    PopupDialog popupDialog;
    private boolean fromAppoint = false;
    /**
     * Device UTC offset in hours with a sign, sent as order_time_zone. initActivity replaces this
     * default.
     */
    private String timeZone = "+8";

    @OnClick({R.id.iv_back, R.id.ib_search, R.id.ib_close_search, R.id.ib_filter, R.id.btn_upgrade, R.id.all_check})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ib_search:
                // Search and filter are locked while any device is selected, because filterDevices
                // drops selected devices that fall outside the new result. updateSearchIcons shows
                // both icons greyed in this state.
                if (!upgradeAdapter.getSelectedSns().isEmpty()) {
                    return;
                }
                searchLayout.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.GONE);
                editSearch.setFocusable(true);
                editSearch.requestFocus();
                ViewUtils.showKeyboard(editSearch);
                break;
            case R.id.ib_close_search:
                resetSearch();
                break;
            case R.id.ib_filter:
                if (!upgradeAdapter.getSelectedSns().isEmpty()) return;
                showFilterPopup();
                break;
            case R.id.btn_upgrade:
                showUpgradeConfirm();
                break;
            case R.id.all_check:
                // The box's state after the click decides the action. Checked selects the serial
                // of every row currently shown, not the hidden ones; unchecked clears the whole
                // selection. The upgrade button and icon state follow.
                boolean isAllCheck = allCheck.isChecked();
                if (isAllCheck) {
                    List<String> sns = new ArrayList<>();
                    for (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo item : upgradeAdapter.getData()) {
                        sns.add(item.getSn());
                    }
                    upgradeAdapter.setSelectedSns(sns);
                } else {
                    upgradeAdapter.clearSelection();
                }
                btnUpgrade.setEnabled(isAllCheck);
                updateSearchIcons(!isAllCheck);
                break;
        }
    }


    @Override
    public UpgradePresenter createPresenter() {
        return new UpgradePresenter(this);
    }

    @OnTextChanged(value = R.id.ip_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Filters on every text change. A stored filterType of filterOther, popup index 4, is
        // passed as filterCpe, the same mapping the popup listener uses for that index.
        keyword = s.toString();
        filterDevices(filterType == filterOther ? filterCpe : filterType, keyword);
    }

    /**
     * Closes the search bar and clears the keyword. Setting empty text fires afterTextChanged,
     * which runs filterDevices again with no keyword.
     */
    protected void resetSearch() {
        ViewUtils.hideKeyboard(this);
        searchLayout.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);
        keyword = "";
        editSearch.setText("");
    }

    /**
     * show confirm dialog for the chosen appointment upgrade time.
     */
    void showOrderConfirm(String time, boolean isToday) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.delete_unsaved_dlg, null);
        TextView textTip = contentView.findViewById(R.id.tv_tip);
        Button btnDelete = contentView.findViewById(R.id.btn_delete);
        TextView btnCancel = contentView.findViewById(R.id.btn_cancel);
        btnDelete.setText(R.string.ok);
        btnCancel.setText(R.string.cancel);
        // isToday chooses both the tip text and, on confirm, which date prefix the hour is
        // appended to.
        if (isToday) {
            textTip.setText(getString(R.string.dlg_content_order_time_tip1, time));
        } else {
            textTip.setText(getString(R.string.dlg_content_order_time_tip2, time));
        }

        PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(contentView))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30), 0, ViewUtils.dpToPx(mContext, 30), 0)
                .setContentBackgroundResource(R.drawable.bg_solid_white_5_r)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog popup, View view) {
                        switch (view.getId()) {
                            case R.id.btn_cancel:
                                popup.dismiss();
                                break;
                            case R.id.btn_delete:
                                // The loading dialog stays up until the presenter answers, and
                                // showAppointSuccess, showAppointError and showError all hide it.
                                showLoadDialog();
                                // Collects the mesh_id and serial of each device in
                                // upgradeInfoList whose serial is selected. Because filterDevices
                                // keeps the selection within the shown rows, these are the
                                // selected visible devices.
                                AppointUpgradeBody body = new AppointUpgradeBody();
                                List<AppointUpgradeBody.Device> devices = new ArrayList<>();
                                for (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo item : upgradeInfoList) {
                                    if (upgradeAdapter.getSelectedSns().contains(item.getSn())) {
                                        AppointUpgradeBody.Device device = new AppointUpgradeBody.Device();
                                        device.setMesh_id(item.getMesh_id());
                                        device.setSn(item.getSn());
                                        devices.add(device);
                                    }
                                }
                                body.setSn_info(devices);
                                if (isToday) {
                                    // dateToday ends in a space, so the hour 4:00 yields "<date>
                                    // 4:00:00". Single-digit hours are not zero-padded.
                                    body.setOrder_time(dateToday + time + ":00");
                                } else {
                                    body.setOrder_time(dateTomorrow + time + ":00");
                                }
                                body.setOrder_time_zone(timeZone);
                                presenter.appointUpgrade(body);
                                popup.dismiss();
                                break;
                        }
                    }
                })
                .create().show();
    }


    /**
     * Offers five options whose indexes equal filterAll through filterOther, with the current
     * filterType preselected. The keyboard is hidden first so the popup is not covered.
     */
    private void showFilterPopup() {
        ViewUtils.hideKeyboard(this);
        String[] filters = new String[]{
                getString(R.string.all_devices),
                getString(R.string.router),
                getString(R.string.switches),
                getString(R.string.ap),
                getString(R.string.other)};
        BottomPopupOption filterPopup = new BottomPopupOption(mContext, true);
        filterPopup.setOptions(Arrays.asList(filters));
        filterPopup.setSelectedIndex(filterType);
        filterPopup.show();
        filterPopup.setItemClickListener(new BottomPopupOption.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the raw index. Index 4 (other) is filtered as cpe, and any index outside
                // 1 to 4 is filtered as all.
                filterType = position;
                if (position == 1) {
                    filterDevices(filterRouter, keyword);
                } else if (position == 2) {
                    filterDevices(filterSwitch, keyword);
                } else if (position == 3) {
                    filterDevices(filterAp, keyword);
                } else if (position == 4) {
                    filterDevices(filterCpe, keyword);
                } else {
                    filterDevices(filterAll, keyword);
                }
                filterPopup.dismiss();
            }
        });
    }

    /**
     * Asks before upgrading now. Confirming shows the loading dialog and sends every selected
     * serial to presenter.upgradeBySns; the result arrives through a view callback.
     */
    private void showUpgradeConfirm() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.delete_unsaved_dlg, null);
        TextView textTip = contentView.findViewById(R.id.tv_tip);
        Button btnDelete = contentView.findViewById(R.id.btn_delete);
        TextView btnCancel = contentView.findViewById(R.id.btn_cancel);
        btnDelete.setText(R.string.upgrade_now);
        btnCancel.setText(R.string.cancel);
        textTip.setText(R.string.upgrade_confirm_tip);

        PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(contentView))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30), 0, ViewUtils.dpToPx(mContext, 30), 0)
                .setContentBackgroundResource(R.drawable.bg_solid_white_5_r)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog popup, View view) {
                        switch (view.getId()) {
                            case R.id.btn_cancel:
                                popup.dismiss();
                                break;
                            case R.id.btn_delete:
                                showLoadDialog();
                                presenter.upgradeBySns(upgradeAdapter.getSelectedSns());
                                popup.dismiss();
                                break;
                        }
                    }
                })
                .create().show();
    }

    /**
     * Rebuilds the shown list from upgradeInfoList, which showNetworkUpgradeInfo must already have
     * set. It then brings the selection, the device counter, the buttons and the visibility of the
     * empty view in line with the result.
     */
    private void filterDevices(int filterType, String keyword) {
        String filterDevType = "";
        switch (filterType) {
            case filterAll:
                filterDevType = "";
                break;
            case filterRouter:
                filterDevType = "router";
                break;
            case filterSwitch:
                filterDevType = "switch";
                break;
            case filterAp:
                filterDevType = "ap";
                break;
            case filterCpe:
                filterDevType = "cpe";
                break;
            default:

                break;
        }

        List<NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo> tmpShowLists = new ArrayList<>();
        for (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo item : upgradeInfoList) {
            // A row passes the type test when its dev_type equals the chosen type ignoring case,
            // when no type filter is set, or when it is wrouter and routers are chosen. It must
            // also contain the keyword in dev_name ignoring case, unless the keyword is empty. For
            // example, with type router and keyword ab, a WRouter named Lab-1 passes and a switch
            // named ab does not.
            if (item.getDev_type().equalsIgnoreCase(filterDevType) || filterType == filterAll || (item.getDev_type().equalsIgnoreCase("wrouter") && filterType == filterRouter)) {
                if (TextUtils.isEmpty(keyword)) {
                    tmpShowLists.add(item);
                } else {
                    if (item.getDev_name().toLowerCase().contains(keyword.toLowerCase())) {
                        tmpShowLists.add(item);
                    }
                }
            }
        }
        // Keeps only the selected serials that are still shown, so devices hidden by the filter
        // are not upgraded or booked without being seen.
        List<String> tmpSelectedCopy = new ArrayList<>();
        for (String sn : upgradeAdapter.getSelectedSns()) {
            for (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo item : tmpShowLists) {
                if (sn.equals(item.getSn())) {
                    tmpSelectedCopy.add(sn);
                }
            }
        }
        upgradeAdapter.setSelectedSns(tmpSelectedCopy);
        upgradeAdapter.setNewData(tmpShowLists);
        tvUpgradeDevNum.setText(getString(R.string.upgrade_devices, tmpShowLists.size()));
        // The all-check box mirrors whether every shown row is selected: 3 of 3 selected checks
        // it, and 2 of 3 unchecks it.
        allCheck.setChecked(upgradeAdapter.getSelectedSns().size() == upgradeAdapter.getData().size());
        btnUpgrade.setEnabled(!upgradeAdapter.getSelectedSns().isEmpty());
        updateSearchIcons(upgradeAdapter.getSelectedSns().isEmpty());
        // With no rows, the upgrade bar and the appointment link hide and the empty view shows.
        llUpgrade.setVisibility(tmpShowLists.isEmpty() ? View.GONE : View.VISIBLE);
        tvAppoint.setVisibility(tmpShowLists.isEmpty() ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(tmpShowLists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * show upgrade description dialog.
     */
    private void showUpgradeDesc(String version, String description, String mesh_id) {
        // Ignores a new request while the previous description dialog is still showing, for
        // example on a double tap.
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            return;
        }
        // mesh_id becomes the dialog title through the title parameter of createUpgradeDialogView.
        upgradeDialog = CommonUtilsKt.createBottomDialog(mContext, (dialog) -> createUpgradeDialogView(mesh_id, version, description, dialog));
        upgradeDialog.show();
    }

    /**
     * Fills the dialog binding. The close icon dismisses the dialog that createBottomDialog passes
     * in.
     */
    private View createUpgradeDialogView(String title, String version, String description, Dialog dialog) {
        ConfirmDialogBinding3 binding = ConfirmDialogBinding3.inflate(getLayoutInflater());
        binding.tvTitle.setText(title);
        binding.tvVersion.setText(version);
        binding.tvDesc.setText(description);
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        return binding.getRoot();
    }

    /**
     * true shows the normal search and filter icons and false the disabled ones. Only the images
     * change here; onClick blocks the clicks separately.
     */
    private void updateSearchIcons(boolean isVisible) {
        ibSearch.setImageResource(isVisible ? R.drawable.icon_search : R.drawable.icon_search_disable);
        ibFilter.setImageResource(isVisible ? R.drawable.icon_filter : R.drawable.icon_filter_disable);
    }

    /**
     * Makes the first occurrence of strClicked inside tip tappable, colored and without underline.
     * A tap opens the appointment dialog when at least one device is selected and shows a toast
     * otherwise.
     */
    private void setClickableSpan(TextView textView, String tip, String strClicked) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(tip);
        int startPos = tip.indexOf(strClicked);
        int endPos = startPos + strClicked.length();
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.yellow_FFFFC107));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (!upgradeAdapter.getSelectedSns().isEmpty()) {
                    showAppointDialog();
                } else {
                    ToastUtils.showToast(R.string.select_upgrade_dev);
                }
            }
        }, startPos, endPos, 0);
        // LinkMovementMethod delivers taps to the ClickableSpan, and the transparent highlight
        // color suppresses the selection flash on tap.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
        textView.setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent));
    }

    /**
     * Styles the two counts inside the result text, versionNow with DialogText1 and versionNext
     * with DialogText2, locating each by searching tip from the end.
     */
    private void setHighlightSpans(TextView textView, String tip, String versionNow, String versionNext) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(tip);
        int startPos = 0;
        if (versionNow.equals(versionNext)) {
            // equal values: take the occurrence before the last one, which belongs to versionNext
            int remainingIndex = tip.substring(0, tip.lastIndexOf(versionNow) - 1).lastIndexOf(versionNow);
            startPos = remainingIndex;
        } else {
            startPos = tip.lastIndexOf(versionNow);
        }
        int endPos = startPos + versionNow.length();
        spannable.setSpan(new TextAppearanceSpan(mContext, R.style.DialogText1), startPos, endPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // versionNext takes its last occurrence, so a count that also appears earlier in tip, such
        // as within the total, is styled only at its final position.
        startPos = tip.lastIndexOf(versionNext);
        endPos = startPos + versionNext.length();
        spannable.setSpan(new TextAppearanceSpan(mContext, R.style.DialogText2), startPos, endPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
        textView.setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent));
    }

    private void showAppointDialog() {
        // fillHourLists refreshes the dates and hour lists before they are used. It returns true
        // up to 2:00, in which case 4:00 is preselected; otherwise 2:00 is.
        String hourSelected = fillHourLists() ? "4:00" : "2:00";
        AppointAdapter adapterAppoint = new AppointAdapter(hourSelected);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.recycler_view, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        TextView tvToday = contentView.findViewById(R.id.tv_today);
        TextView tvTomorrow = contentView.findViewById(R.id.tv_tomorrow);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapterAppoint);
        // isUseDefault decides the starting tab: true lists today's remaining hours and highlights
        // the today tab, false lists the hours for tomorrow.
        adapterAppoint.setNewData(adapterAppoint.isUseDefault() ? laterHours : earlierHours);
        adapterAppoint.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row records its hour label as the selected time, which
                // AppointConfirmDelay reads after commit.
                adapterAppoint.setSelectedTime((String) adapter.getData().get(position));
            }
        });
        // The today tab hides when no hours remain today; for example, after 23:00 laterHours is
        // empty.
        tvToday.setVisibility(laterHours.isEmpty() ? View.GONE : View.VISIBLE);
        tvToday.setBackgroundColor(mContext.getResources().getColor(adapterAppoint.isUseDefault() ? R.color.blue_EEF3FF : R.color.grey_F6F6F6));
        tvTomorrow.setBackgroundColor(mContext.getResources().getColor(!adapterAppoint.isUseDefault() ? R.color.blue_EEF3FF : R.color.grey_F6F6F6));
        if (adapterAppoint.isUseDefault()) {
            tvToday.setTextColor(mContext.getResources().getColor(R.color.red_accent));
            tvTomorrow.setTextColor(mContext.getResources().getColor(R.color.black_333333));
        } else {
            tvTomorrow.setTextColor(mContext.getResources().getColor(R.color.red_accent));
            tvToday.setTextColor(mContext.getResources().getColor(R.color.black_333333));
        }
        // Stored in the field so AppointDialogListener can dismiss it on close or commit.
        popupDialog = PopupDialog.newDialog(mContext).setContentHolder(new DialogCustomView(contentView)).setGravity(Gravity.BOTTOM).setCancelable(true).setInAnimation(R.anim.bottom_to_top).setContentBackgroundResource(R.drawable.bg_top_corner_15_solid_white).setOnClickListener(new AppointDialogListener(this, tvToday, tvTomorrow, adapterAppoint)).create();
        popupDialog.show();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_router_upgrade;
    }

    @Override
    public void initActivity(Bundle bundle) {
        // Taken from the launching intent and passed to presenter.checkAppointUpgrade at the end
        // of this method.
        fromAppoint = getIntent().getBooleanExtra("fromAppoint", false);
        // Router mode hides the upgrade bar here; showNetworkUpgradeInfo makes it visible again.
        hasUpgradeTask = NetworkHelper.getInstance().isRouterMode();
        llUpgrade.setVisibility(hasUpgradeTask ? View.GONE : View.VISIBLE);
        upgradeDevRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        upgradeDevRecyclerView.setAdapter(upgradeAdapter);
        upgradingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        upgradingRecyclerView.setAdapter(upgradingAdapter);
        // Row taps toggle selection. Among child views only the description link sends a request,
        // with the loading dialog shown until showUpgradeDescription hides it.
        upgradeAdapter.setOnItemClickListener((adapter, view, position) -> toggleDeviceSelect(adapter, view, position));
        upgradeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_upgrade_desc:
                        showLoadDialog();
                        presenter.fetchUpgradeDescription(upgradeAdapter.getItem(position).getSn(), upgradeAdapter.getItem(position).getMesh_id(), upgradeAdapter.getItem(position).getDev_mode());
                        break;
                }
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action is consumed with no extra work, since filtering
                // already runs on every text change.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    v.getText().toString();
                    return true;
                }
                return false;
            }
        });
        String tipText = getString(R.string.set_order_upgrade_tip);
        String clickText = getString(R.string.set_order_upgrade);
        setClickableSpan(tvAppoint, tipText, clickText);
        // Nothing is selected at start, so the upgrade button is off and the search and filter
        // icons are active.
        btnUpgrade.setEnabled(false);
        updateSearchIcons(true);
        // Offset of the default zone at this moment in milliseconds, daylight saving included.
        // Whole hours give an integer string: 28800000 gives +8 and -18000000 gives -5. Other
        // offsets give a float, so 19800000 gives +5.5. Negative values take their sign from
        // String.valueOf.
        int timeOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        float floatTimeOffset = timeOffset / 3600000.0f;
        int intTimeOffset = (int) floatTimeOffset;
        if (timeOffset % 3600000 == 0) {// exact hour
            if (intTimeOffset >= 0) {
                timeZone = "+" + intTimeOffset;
            } else {
                timeZone = String.valueOf(intTimeOffset);
            }
        } else {
            if (floatTimeOffset >= 0) {
                timeZone = "+" + floatTimeOffset;
            } else {
                timeZone = String.valueOf(floatTimeOffset);
            }
        }
        // The loading dialog stays until the presenter answers through one of the view callbacks.
        showLoadDialog();
        presenter.checkAppointUpgrade(fromAppoint);
    }

    /**
     * fill lists with hours for appointment upgrade.
     *
     */
    public boolean fillHourLists() {
        // The pattern ends with a space so a time can be appended directly. Tomorrow is now plus
        // 86,400,000 ms.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ");
        dateToday = dateFormat.format(new Date(System.currentTimeMillis()));
        dateTomorrow = dateFormat.format(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000));

        Calendar cal = Calendar.getInstance();
        int currentHour = cal.get(Calendar.HOUR_OF_DAY);
        int currentMinute = cal.get(Calendar.MINUTE);
        laterHours.clear();
        earlierHours.clear();
        // Splits hours 0 to 23 at the current hour, so no hour appears in both lists. At 14:30,
        // laterHours gets 15:00 to 23:00 (9 items) for today and earlierHours gets 0:00 to 14:00
        // (15 items) for tomorrow.
        for (int i = 0; i < 24; i++) {
            if (i > currentHour) {
                laterHours.add(i + ":00");
            } else {
                earlierHours.add(i + ":00");
            }
        }
        // True before 2:00 or at exactly 2:00: 1:59 and 2:00 give true, and 2:01 gives false.
        return currentHour < 2 || (currentHour == 2 && currentMinute == 0);
    }


    @Override
    public void showNetworkUpgradeInfo(NetworkUpgradeInfoBean networkUpgradeInfoBean) {
        // Switches back to the selectable device list and rebuilds upgradeInfoList from scratch.
        upgradingRecyclerView.setVisibility(View.GONE);
        upgradeDevRecyclerView.setVisibility(View.VISIBLE);
        llUpgrade.setVisibility(View.VISIBLE);
        tvAppoint.setVisibility(View.VISIBLE);
        ibFilter.setVisibility(View.VISIBLE);
        ibSearch.setVisibility(View.VISIBLE);
        hideDialog();
        upgradeInfoList = new ArrayList<>();
        if (networkUpgradeInfoBean.getResult() != null && !networkUpgradeInfoBean.getResult().isEmpty()) {
            // While is_upgrading is 1 no devices are collected, so filterDevices shows the empty
            // view.
            if (networkUpgradeInfoBean.getIs_upgrading() != 1) {
                // The loop variable shadows the field, hence this.upgradeInfoList below.
                for (NetworkUpgradeInfoBean.UpgradeInfoList upgradeInfoList : networkUpgradeInfoBean.getResult()) {
                    for (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo info : upgradeInfoList.getDevlist()) {
                        // Devices without a dev_mode inherit their group's devtype, which
                        // fetchUpgradeDescription later receives.
                        if (info.getDev_mode() == null) {
                            info.setDev_mode(upgradeInfoList.getDevtype());
                        }
                        if (info.getDev_type().equalsIgnoreCase("nvr")) {
                            // NVR devices are not offered for upgrade
                            continue;
                        }
                        this.upgradeInfoList.add(info);
                    }
                }
            }
        }
        // Passes filterAll and an empty keyword directly, so every collected device is shown.
        filterDevices(filterAll, "");
    }

    /**
     * Flips the tapped row's serial in the selection and recomputes the button, the icons and the
     * all-check box the same way filterDevices does.
     */
    private void toggleDeviceSelect(BaseQuickAdapter adapter, View view, int position) {
        NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo info = (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo) adapter.getData().get(position);
        upgradeAdapter.toggleSelection(info.getSn());
        btnUpgrade.setEnabled(!upgradeAdapter.getSelectedSns().isEmpty());
        updateSearchIcons(upgradeAdapter.getSelectedSns().isEmpty());
        allCheck.setChecked(upgradeAdapter.getSelectedSns().size() == upgradeAdapter.getData().size());
    }

    @Override
    public void showUpgradingStatus(UpgradingBean upgradingBean) {
        hideDialog();
        // Switches to the progress list, hides the search, filter and upgrade controls, and closes
        // any open search bar.
        upgradingRecyclerView.setVisibility(View.VISIBLE);
        upgradeDevRecyclerView.setVisibility(View.GONE);
        upgradingAdapter.setNewData(upgradingBean.getDev_list());
        tvUpgradeDevNum.setText(R.string.success_num);
        llUpgrade.setVisibility(View.GONE);
        tvAppoint.setVisibility(View.GONE);
        ibFilter.setVisibility(View.GONE);
        ibSearch.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);

        // Counts devices with status 1 or 2. Once is_upgrading is 0, the result dialog gets the
        // total and that count; 5 devices with 3 such statuses give showUpgradeResult(5, 3).
        int statusUpgrading = 0;
        int devList = 0;
        if (upgradingBean.getDev_list() != null) {
            for (UpgradingBean.Device device : upgradingBean.getDev_list()) {
                if (device.getStatus() == 1 || device.getStatus() == 2) {
                    ++statusUpgrading;
                }
            }
            devList = upgradingBean.getDev_list().size();
        }

        if (upgradingBean.getIs_upgrading() == 0) {
            showUpgradeResult(devList, statusUpgrading);
        }
    }

    @Override
    public void showAppointSuccess() {
        // After a booking succeeds, closes this screen and opens the appointment list.
        finish();
        hideDialog();
        toNextActivity(AppointActivity.class);
    }


    @Override
    public void showUpgradeDescription(UpgradeDesBean upgradeDesBean, String mesh_id) {
        hideDialog();
        // A null description only closes the loading dialog.
        if (upgradeDesBean != null) {
            showUpgradeDesc(upgradeDesBean.getVer(), upgradeDesBean.getDesc(), mesh_id);
        }
    }

    @Override
    public void showSnUpgradeError(int code) {
        hideDialog();
        // Only code 71 shows a toast; any other code just hides the loading dialog.
        if (code == 71) {
            ToastUtils.showToast(R.string.sn_unusable);
        }
    }

    /**
     * Shows the result dialog 500 ms later on the main thread. The text carries the total, the
     * count and the remainder: (5, 3) gives 5, 3 and 2, with 3 and 2 styled by setHighlightSpans.
     * The confirm button finishes the activity, and cancel only closes the dialog.
     */
    private void showUpgradeResult(int size, int upgradingNum) {
        Consumer<Long> consumer = new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                View viewContent = LayoutInflater.from(mContext).inflate(R.layout.upgrade_result_dialog, null);
                TextView tvContent = viewContent.findViewById(R.id.tv_content);
                String tip = getString(R.string.upgrade_result_desc, size, upgradingNum, size - upgradingNum);
                setHighlightSpans(tvContent, tip, "" + upgradingNum, "" + (size - upgradingNum));
                PopupDialog.newDialog(mContext)
                        .setContentHolder(new DialogCustomView(viewContent))
                        .setMargin(ViewUtils.dpToPx(mContext, 50), 0, ViewUtils.dpToPx(mContext, 50), 0)
                        .setContentBackgroundResource(R.color.transparent)
                        .setGravity(Gravity.CENTER)
                        .setCancelable(false)
                        .setOnClickListener(new DialogClickListener() {
                            @Override
                            public void onClick(PopupDialog popup, View view) {
                                switch (view.getId()) {
                                    case R.id.btn_delete:
                                        finish();
                                        break;
                                    case R.id.tv_cancel:
                                        popup.dismiss();
                                        break;
                                }
                            }
                        })
                        .create().show();
            }
        };
        Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    @Override
    public void showAppointError(int code) {
        hideDialog();
        // Only code 16 shows a toast.
        if (code == 16) {
            ToastUtils.showToast(R.string.toast_appoint_upgrade_dev_unavailable);
        }
    }

    @Override
    public void showError(int code) {
        // Other errors only close the loading dialog.
        hideDialog();
    }
}
