/*
 * Lists mesh devices that have a firmware upgrade and lets the user filter them by model or serial
 * and select some. The selected devices can be upgraded now or booked for a whole hour today or
 * tomorrow, and the screen switches to a progress list while an upgrade runs. initActivity asks
 * the presenter for the current state, and the presenter answers through the
 * MeshNetworkUpgradeView callbacks, each of which closes the loader with hideDialog. The full
 * device list lives in upgradeInfos, while the adapter holds the filtered rows and the selected
 * serials; both submit paths walk upgradeInfos and keep the rows whose serial is selected.
 * fillAppointHours must run before a booking is confirmed, because the booking time is built from
 * the date strings it fills.
 */
package com.renrorex.ims.activity.mesh.networkupgrade;

import util.CommonUtilsKt;
import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import app.ui.binding.ConfirmDialogBinding3;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.upgrade.AppointAdapter;
import com.renrorex.ims.activity.router.upgrade.RouterUpgradeAdapter;
import com.renrorex.ims.activity.router.upgrade.UpgradingAdapter;
import com.renrorex.ims.activity.router.upgrade.appoint.AppointActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.router.AppointUpgradeBody;
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean;
import com.renrorex.ims.network.bean.router.RouterUpgradeBody;
import com.renrorex.ims.network.bean.router.UpgradeDesBean;
import com.renrorex.ims.network.bean.router.UpgradingBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

import contract.MeshNetworkUpgradeView;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class MeshNetworkUpgradeActivity extends BaseActivity<MeshNetworkUpgradePresenter> implements MeshNetworkUpgradeView {


    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.ll_upgrade)
    LinearLayout llUpgrade;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.btn_upgrade)
    Button btnUpgrade;
    @BindView(R.id.upgrade_dev_recyclerView)
    RecyclerView upgradeDevRecyclerView;
    @BindView(R.id.tv_upgrade_dev_num)
    TextView tvUpgradeDevNum;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.all_check)
    CheckBox allCheck;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    /**
     * Current search text, kept in step with the search box by afterTextChanged and cleared by
     * resetSearch.
     */
    private String searchKeyword = "";
    /**
     * Every device from the last list response, unfiltered; null until the first
     * onUpgradeListSuccess, which is why afterTextChanged skips filtering before then.
     */
    private List<NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo> upgradeInfos;

    /**
     * Date prefix in the form "yyyy-MM-dd " with a trailing space, filled by fillAppointHours, so
     * that appending an hour such as "15:00" and then ":00" yields a full date-time.
     */
    private String today = "";
    private String tomorrow = "";
    /**
     * Whole hours after the current hour, still ahead today; at 14:37 it holds the nine entries
     * 15:00 to 23:00.
     */
    private List<String> laterHours = new ArrayList<>();

    /**
     * Hours from 0:00 up to and including the current hour; at 14:37 it holds the fifteen entries
     * 0:00 to 14:00. These have already passed today, which is why they pair with the tomorrow
     * date.
     */
    private List<String> earlierHours = new ArrayList<>();
    private RouterUpgradeAdapter upgradeDevAdapter = new RouterUpgradeAdapter(false);
    private UpgradingAdapter upgradingAdapter = new UpgradingAdapter(false);

    @BindView(R.id.upgrading_recyclerView)
    RecyclerView upgradingRecyclerView;
    @BindView(R.id.tv_appoint)
    TextView tvAppoint;

    /**
     * Read from the "fromAppoint" intent extra and handed to checkAppointUpgrade.
     */
    private boolean fromAppoint = false;

    /**
     * The hour picker, held in a field so its click listener can dismiss it through
     * MeshNetworkUpgradeActivity.this.dialog.
     */
    PopupDialog dialog;

    public void goBack() {
        onBackPressed();
    }

    @Override
    public MeshNetworkUpgradePresenter createPresenter() {
        return new MeshNetworkUpgradePresenter(this);
    }
    /**
     * True when NetworkHelper reports router mode, in which case the upgrade bar starts hidden; it
     * is only read in initActivity.
     */
    private boolean isUpgrading;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mesh_network_upgrade;
    }

    @Override
    public void initActivity(Bundle bundle) {
        fromAppoint = getIntent().getBooleanExtra("fromAppoint",false);
        isUpgrading =  NetworkHelper.getInstance().isRouterMode();
        llUpgrade.setVisibility(isUpgrading?View.GONE:View.VISIBLE);
        upgradeDevRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        upgradeDevRecyclerView.setAdapter(upgradeDevAdapter);
        upgradingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        upgradingRecyclerView.setAdapter(upgradingAdapter);
        // Tapping a row toggles its selection, while tapping the changelog link inside the row
        // fetches that device's release notes instead.
        upgradeDevAdapter.setOnItemClickListener((adapter, view, position) -> onUpgradeDevItemClick(adapter, view, position));
        upgradeDevAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_changelog:
                        // The loader stays up until onUpgradeDescSuccess closes it; that callback
                        // also receives the serial shown in the notes dialog.
                        showLoadDialog();
                        presenter.getUpgradeDescription(upgradeDevAdapter.getItem(position).getSn(), upgradeDevAdapter.getItem(position).getMesh_id(), upgradeDevAdapter.getItem(position).getDev_mode());
                        break;
                }
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is consumed without further action, because filtering already
                // happens on every keystroke through afterTextChanged.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    v.getText().toString();
                    return true;
                }
                return false;
            }
        });
        // The agreement text must occur inside the tip text; otherwise indexOf returns -1 and
        // setting the span with that start fails.
        String strTip = getString(R.string.Tip_for_update);
        String highlight = getString(R.string.agreement);
        highlightAgreementLink(tvAppoint, strTip, highlight);
        // The upgrade button stays disabled until at least one row is selected.
        btnUpgrade.setEnabled(false);
        // 时区偏移（小时），整小时时不带小数
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        // Converts the default zone's current offset from milliseconds to hours for the booking's
        // zone string. A whole-hour offset prints as a signed integer: -18000000 ms gives "-5" and
        // 0 gives "+0". A fractional offset keeps its decimals: 19800000 ms gives 5.5 and so
        // "+5.5". Passing the current time makes the offset include any daylight saving in effect
        // now.
        float offsetInHours = offset / 1000f / 60 / 60;
        int orderTimeZoneHour = (int) offsetInHours;
        if (offset % (1000 * 60 * 60) == 0) {
            if (orderTimeZoneHour >= 0) {
                orderTimeZone = "+" + orderTimeZoneHour;
            } else {
                orderTimeZone = String.valueOf(orderTimeZoneHour);
            }
        } else {
            if (offsetInHours >= 0) {
                orderTimeZone = "+" + offsetInHours;
            } else {
                orderTimeZone = String.valueOf(offsetInHours);
            }
        }
        // Whichever callback answers checkAppointUpgrade closes this loader.
        showLoadDialog();
        presenter.checkAppointUpgrade(fromAppoint);
    }

    @OnTextChanged(value = R.id.edit_search,callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Bound to every text change, so it also runs when resetSearch clears the box, and that
        // restores the full list.
        searchKeyword = s.toString();
        if (upgradeInfos == null) {
            return;
        }
        filterDevices(searchKeyword);
    }

    // 填充今天/明天可预约的整点时间，当前时间不晚于2:00时返回true
    public boolean fillAppointHours() {
        // The trailing space in the pattern separates the date from the hour appended later.
        // Tomorrow is taken as exactly 24 hours from now. The check uses whole hours plus minutes:
        // 2:00 exactly returns true and 2:01 returns false. showAppointTimePicker turns true into
        // an initial pick of 4:00 and false into 2:00.
        String DATE_FORMAT = "yyyy-MM-dd ";
        DateFormat dateFormat = new SimpleDateFormat(
                DATE_FORMAT);
        today = dateFormat.format(new Date(System.currentTimeMillis()));
        tomorrow=dateFormat.format(new Date(System.currentTimeMillis()+24*60*60*1000));
        Calendar calendar = null;
        calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        laterHours.clear();
        earlierHours.clear();
        // Each of the 24 hours lands in exactly one list, and the current hour counts as earlier
        // even when minutes of it remain.
        for (int i = 0; i < 24; i++) {
            if (i > hour) {
                laterHours.add(i + ":00");
            } else {
                earlierHours.add(i + ":00");
            }
        }
        return hour < 2 || (hour == 2 && minute == 0);
    }

    /**
     * Rebuilds the visible rows from upgradeInfos by matching the keyword, case-insensitively, as
     * a substring of the model or the serial; for example, "ab" matches serial "XAB12". An empty
     * keyword keeps every device. upgradeInfos must be non-null when this runs.
     */
    private void filterDevices(String keyword) {
        // 过滤devListFilter
        List<NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo> devListFilter = new ArrayList<>();
        for (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo device : upgradeInfos) {
            if (TextUtils.isEmpty(keyword)) {
                devListFilter.add(device);
            } else {
                if (device.getDev_mode().toLowerCase().contains(keyword.toLowerCase())
                        || (device.getSn().toLowerCase().contains(keyword.toLowerCase()))) {
                    devListFilter.add(device);
                }
            }
        }
        // 保持选中状态
        List<String> checkedSndList = new ArrayList<>();
        // Keeps only the selected serials that are still visible. A device hidden by the filter
        // therefore drops out of the selection and is not sent by a later upgrade or booking.
        for (String sn : upgradeDevAdapter.getSelectedSns()) {
            for (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo device : devListFilter) {
                if (sn.equals(device.getSn())) {
                    checkedSndList.add(sn);
                }
            }
        }
        upgradeDevAdapter.setSelectedSns(checkedSndList);

        upgradeDevAdapter.setNewData(devListFilter);
        tvUpgradeDevNum.setText(getString(R.string.upgrade_dev_num, devListFilter.size()));
        // Compares counts, so with no visible rows 0 equals 0 and the box ends up ticked.
        allCheck.setChecked(upgradeDevAdapter.getSelectedSns().size() == upgradeDevAdapter.getData().size());
        btnUpgrade.setEnabled(!upgradeDevAdapter.getSelectedSns().isEmpty());
        ibSearch.setImageResource(upgradeDevAdapter.getSelectedSns().isEmpty() ? R.mipmap.ic_search_disable : R.mipmap.ic_search_active);
        // The upgrade bar and booking tip depend on whether any device exists at all, while the
        // empty view depends on the filtered rows.
        llUpgrade.setVisibility(upgradeInfos.size() == 0 ? View.GONE : View.VISIBLE);
        tvAppoint.setVisibility(upgradeInfos.size() == 0 ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(devListFilter.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUpgradeListSuccess(NetworkUpgradeInfoBean bean) {
        // Switches from the progress list back to the selectable list and restores the controls
        // hidden by onUpgradingStatus.
        upgradingRecyclerView.setVisibility(View.GONE);
        upgradeDevRecyclerView.setVisibility(View.VISIBLE);
        llUpgrade.setVisibility(View.VISIBLE);
        tvAppoint.setVisibility(View.VISIBLE);
        ibSearch.setVisibility(View.VISIBLE);
        hideDialog();
        // Rebuilt from scratch on each response. It stays empty when the result is missing or
        // empty or when is_upgrading equals 1, which leads filterDevices to show the empty view.
        upgradeInfos = new ArrayList<>();
        if (bean.getResult() != null && bean.getResult().size() > 0 && bean.getIs_upgrading() != 1) {
            for (NetworkUpgradeInfoBean.UpgradeInfoList upgradeInfoList : bean.getResult()) {
                for (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo device : upgradeInfoList.getDevlist()) {
                    // 当device.getDev_mode()为空时，赋值
                    if (device.getDev_mode() == null) {
                        // Devices without their own model take their group's device type, so
                        // filtering by model still finds them.
                        device.setDev_mode(upgradeInfoList.getDevtype());
                    }
                    upgradeInfos.add(device);
                }
            }
        }
        // Always filters with an empty keyword, whatever the search box currently holds.
        filterDevices("");
    }

    @Override
    public void onUpgradeListFailed(int code) {
        hideDialog();
        // Only code 71 shows a message; any other failure just closes the loader.
        switch (code) {
            case 71:
                ToastUtils.showToast(R.string.get_sn_fail);

                break;
            default:

                break;
        }

    }

    @Override
    public void onUpgradeDescSuccess(UpgradeDesBean bean, String sn) {
        hideDialog();
        // A null description closes the loader without showing anything.
        if (bean != null) {
            showVersionDialog(bean.getVer(), bean.getDesc(), sn);
        }
    }

    @Override
    public void onUpgradeResult(int code) {
        // Only closes the loader; the list is not reloaded here.
        hideDialog();
    }

    private void onUpgradeDevItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter passed in, which holds the filtered list, so the position
        // matches the row the user tapped.
        NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo item = (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo) adapter.getData().get(position);
        upgradeDevAdapter.toggleSelection(item.getSn());
        // Refreshes the button, search icon and select-all box the same way filterDevices does,
        // from the new selection size.
        btnUpgrade.setEnabled(!upgradeDevAdapter.getSelectedSns().isEmpty());
        ibSearch.setImageResource(upgradeDevAdapter.getSelectedSns().isEmpty() ? R.mipmap.ic_search_disable : R.mipmap.ic_search_active);
        allCheck.setChecked(upgradeDevAdapter.getSelectedSns().size() == upgradeDevAdapter.getData().size());
    }

    @OnClick({R.id.btn_upgrade, R.id.back_img, R.id.ib_search, R.id.iv_reset, R.id.all_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_upgrade:
                // 升级
                showUpgradeConfirm();
                break;
            case R.id.back_img:
                // 返回
                onBackPressed();
                break;
            case R.id.ib_search:
                // 搜索
                if (!upgradeDevAdapter.getSelectedSns().isEmpty()) {
                    // Opening search is allowed only while no device is selected.
                    return;
                }
                // The search bar replaces the title bar and takes focus, and the keyboard is
                // shown.
                searchLayout.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.GONE);
                editSearch.setFocusable(true);
                editSearch.requestFocus();
                ViewUtils.showKeyboard(this);
                break;
            case R.id.iv_reset:
                // 重置
                resetSearch();
                break;
            case R.id.cb_all_check:
                // The box's new state decides the outcome: unticked clears the selection, and
                // ticked selects every visible row, not hidden ones.
                boolean checked = allCheck.isChecked();
                if (!checked) {
                    upgradeDevAdapter.clearSelection();
                } else {
                    List<String> sndList = new ArrayList<>();
                    for (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo device : upgradeDevAdapter.getData()) {
                        sndList.add(device.getSn());
                    }
                    upgradeDevAdapter.setSelectedSns(sndList);
                }
                // The upgrade button and search icon follow the box state directly.
                btnUpgrade.setEnabled(checked);
                ibSearch.setImageResource(!checked ? R.mipmap.ic_search_disable : R.mipmap.ic_search_active);

                break;
        }
    }

    protected void resetSearch() {
        // Hides the keyboard and search bar and shows the title bar again; clearing the text then
        // fires afterTextChanged, which refills the list unfiltered.
        ViewUtils.hideKeyboard(this);
        searchLayout.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);

        searchKeyword = "";
        editSearch.setText("");

    }

    private View createVersionView(String sn, String latest, String describe, Dialog dialog) {
        // The dialog is passed in so the close button inside the content can dismiss it.
        ConfirmDialogBinding3 binding = ConfirmDialogBinding3.inflate(getLayoutInflater());
        binding.tvSn.setText(sn);
        binding.tvVersion.setText(latest);
        binding.tvDesc.setText(describe);
        binding.btnClose.setOnClickListener(v -> dialog.dismiss());
        return binding.getRoot();
    }

    private void showVersionDialog(String latest, String describe, String sn) {
        // createBottomDialog hands the new dialog to the lambda, which builds the content view
        // around it before show is called.
        CommonUtilsKt.createBottomDialog(mContext, (dialog) ->
                createVersionView(sn, latest, describe, dialog)
        ).show();
    }

    private void highlightAgreementLink(TextView textView, String fullText, String linkText) {
        // 创建可点击的文本
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(fullText);

        // 找到链接文本的位置
        int linkStart = fullText.indexOf(linkText);
        // The span covers only the first occurrence of linkText in the full text.
        int linkEnd = linkStart + linkText.length();

        // 设置可点击的span
        ssb.setSpan(new ClickableSpan() {
            // Tapping the link opens the hour picker only when at least one device is selected;
            // otherwise it prompts the user to select one.
            @Override
            public void onClick(View widget) {
                // 已选择设备时弹出预约时间选择
                if (!upgradeDevAdapter.getSelectedSns().isEmpty()) {
                    showAppointTimePicker();
                    return;
                }
                ToastUtils.showToast(R.string.please_select_device);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.text_orange_primary)); // 设置颜色
                ds.setUnderlineText(false); // 不显示下划线
            }
        }, linkStart, linkEnd, 0);

        // 设置文本为可点击并配置点击效果
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
        textView.setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent)); //设置点击后的颜色为透明，否则会一直出现高亮
    }

    /**
     * Signed zone offset in hours that is sent with each booking; initActivity replaces this value
     * with the device's current offset before any booking can be made.
     */
    private String orderTimeZone = "+8";

    private void highlightAppointTimes(TextView textView, String fullText, String linkText, String linkText2) {
        // Styles two numbers in the result text: linkText, the success count, gets one style, and
        // linkText2, the failure count, gets a warning style at its last occurrence. When both
        // numbers are equal, that last occurrence belongs to linkText2. linkText is then searched
        // only in the text before it, with one more character cut off. For example, with 2
        // successes and 2 failures, the second-to-last "2" is styled as the successes.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(fullText);

        // 找到两段数字文本的位置，相同时取倒数第二处
        int linkStart = linkText.equals(linkText2) ? fullText.substring(0, fullText.lastIndexOf(linkText) - 1).lastIndexOf(linkText) : fullText.lastIndexOf(linkText);
        int linkEnd = linkStart + linkText.length();

        ssb.setSpan(new TextAppearanceSpan(mContext, R.style.RobotoMedium20), linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        linkStart = fullText.lastIndexOf(linkText2);
        linkEnd = linkStart + linkText2.length();
        ssb.setSpan(new TextAppearanceSpan(mContext, R.style.RobotoMedium20Warning), linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置文本为可点击并配置点击效果
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
        textView.setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent)); //设置点击后的颜色为透明，否则会一直出现高亮
    }

    private void showAppointTimePicker() {
        // Besides choosing the initial time, fillAppointHours refreshes today, tomorrow and both
        // hour lists that the picker uses below.
        String initTime = fillAppointHours() ?  "4:00" : "2:00";
        AppointAdapter appointAdapter = new AppointAdapter(initTime);

        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_recyclerview, null);
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        TextView laterTextView = v.findViewById(R.id.tv_later);
        TextView earlierTextView = v.findViewById(R.id.tv_earlier);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(appointAdapter);
        // Shows the later hours when the adapter is in its default mode, and the earlier hours
        // otherwise.
        appointAdapter.setNewData(appointAdapter.isUseDefault() ? laterHours : earlierHours);
        appointAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                appointAdapter.setSelectedTime((String) adapter.getData().get(position));
            }
        });
        // The later tab is hidden when no hour remains today, which happens from 23:00 on.
        laterTextView.setVisibility(laterHours.isEmpty()?View.GONE:View.VISIBLE);
        // Tab background and text colours mark which of the two lists is active.
        laterTextView.setBackgroundColor(mContext.getResources().getColor(appointAdapter.isUseDefault()?R.color.color_scan_list_select:R.color.gray_b8));
        earlierTextView.setBackgroundColor(mContext.getResources().getColor(!appointAdapter.isUseDefault()?R.color.color_scan_list_select:R.color.gray_b8));
        if (appointAdapter.isUseDefault()) {
            laterTextView.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            earlierTextView.setTextColor(mContext.getResources().getColor(R.color.alert_text_gray));
        }else{
            earlierTextView.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            laterTextView.setTextColor(mContext.getResources().getColor(R.color.alert_text_gray));
        }
        dialog = PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(v))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setInAnimation(R.anim.in_animation)
                .setContentBackgroundResource(R.drawable.white_top_bg)
                .setOnClickListener(new DialogClickListener() {

                    @Override
                    public void onClick(PopupDialog dialog, View view) {

                        switch (view.getId()) {
                            case R.id.btn_confirm:
                                // The booking confirmation opens 800 ms after the picker is
                                // dismissed. It reads the chosen time, and the adapter's mode as
                                // the today flag, at that moment.
                                Observable.timer(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        String time = appointAdapter.getSelectedTime();
                                        showAppointConfirm(time, appointAdapter.isUseDefault());
                                    }
                                });
                                MeshNetworkUpgradeActivity.this.dialog.dismiss();
                                break;
                            case R.id.iv_close:
                                MeshNetworkUpgradeActivity.this.dialog.dismiss();
                                break;
                            case R.id.tv_later:
                                laterTextView.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                                earlierTextView.setTextColor(mContext.getResources().getColor(R.color.alert_text_gray));
                                laterTextView.setBackgroundColor(mContext.getResources().getColor(R.color.color_scan_list_select));
                                earlierTextView.setBackgroundColor(mContext.getResources().getColor(R.color.gray_b8));
                                // Each tab swaps the adapter's list together with a flag.
                                // showAppointConfirm later receives isUseDefault as whether the
                                // booking is for today's date or tomorrow's.
                                appointAdapter.updateItems(true, laterHours);
                                break;
                            case R.id.tv_earlier:
                                earlierTextView.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                                laterTextView.setTextColor(mContext.getResources().getColor(R.color.alert_text_gray));
                                laterTextView.setBackgroundColor(mContext.getResources().getColor(R.color.gray_b8));
                                earlierTextView.setBackgroundColor(mContext.getResources().getColor(R.color.color_scan_list_select));
                                appointAdapter.updateItems(false, earlierHours);
                                break;
                        }
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void onUpgradingStatus(UpgradingBean bean) {
        hideDialog();
        // Shows the progress list and hides the selectable list, selection controls, search and
        // booking tip; the title bar returns in place of the search bar.
        upgradingRecyclerView.setVisibility(View.VISIBLE);
        upgradeDevRecyclerView.setVisibility(View.GONE);

        upgradingAdapter.setNewData(bean.getDev_list());
        tvUpgradeDevNum.setText(R.string.upgrading_dev_num);
        llUpgrade.setVisibility(View.GONE);
        tvAppoint.setVisibility(View.GONE);
        ibSearch.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);

        // Statuses 1 and 2 count as success, and every other status counts toward failures as
        // total minus success. For example, statuses 1, 2 and 3 give total 3, success 2 and
        // failures 1.
        int total = 0, success = 0;
        if (bean.getDev_list() != null) {
            for (UpgradingBean.Device device : bean.getDev_list()) {
                if (device.getStatus() == 1 ||device.getStatus() == 2) {
                    success++;
                }
            }
            total = bean.getDev_list().size();
        }

        // The result dialog appears only once is_upgrading is 0; until then the progress list
        // stays on screen.
        if (bean.getIs_upgrading() == 0) {//已完成

            showUpgradeResult(total, success);
        }
    }

    private void showUpgradeResult(int total, int success) {
        // Builds the dialog on the main thread 500 ms later. It cannot be cancelled; confirm
        // closes the activity, while close only dismisses the dialog.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_err, null);
                TextView tips = v.findViewById(R.id.tv_upgrade_result);
                // The format arguments are total, success and failures in that order, and only the
                // last two are styled.
                highlightAppointTimes(tips, getString(R.string.upgrade_success_failed_desc, total, success, (total - success)), success + "", (total - success) + "");
                PopupDialog popupDialog = PopupDialog.newDialog(mContext)
                        .setContentHolder(new DialogCustomView(v))
                        .setMargin(ViewUtils.dpToPx(mContext, 50), 0, ViewUtils.dpToPx(mContext, 50), 0)
                        .setContentBackgroundResource(R.color.transparent)
                        .setGravity(Gravity.CENTER)
                        .setCancelable(false)
                        .setOnClickListener(new DialogClickListener() {

                            @Override
                            public void onClick(PopupDialog dialog, View view) {

                                switch (view.getId()) {

                                    case R.id.tv_confirm:
                                        finish();
                                        break;
                                    case R.id.tv_close:
                                        dialog.dismiss();

                                        break;
                                }
                            }


                        }).create();
                popupDialog.show();
            }
        });

    }

    @Override
    public void onAppointUpgradeFailed(int code) {
        hideDialog();
        // Only code 16 shows a message; any other failure just closes the loader.
        switch (code) {
            case 16:
                ToastUtils.showToast(R.string.accept_failed);
                break;
            default:
                break;
        }
    }

    private void showAppointConfirm(String time, boolean today) {
        // The today parameter shadows the field of the same name, so the date strings are read
        // through MeshNetworkUpgradeActivity.this.
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_two_button, null);
        TextView tips = v.findViewById(R.id.tvContent);
        TextView confirm = v.findViewById(R.id.tv_confirm);
        TextView cancel = v.findViewById(R.id.tv_cancel);
        confirm.setText(R.string.save);
        cancel.setText(R.string.cancel);
        tips.setText(today ? getString(R.string.accept_upgrade_today, time) : getString(R.string.accept_upgrade, time));
        PopupDialog popupDialog = PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(v))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30), 0, ViewUtils.dpToPx(mContext, 30), 0)
                .setContentBackgroundResource(R.drawable.round4_createxing_solid_bg)
                .setOnClickListener(new DialogClickListener() {

                    @Override
                    public void onClick(PopupDialog dialog, View view) {

                        switch (view.getId()) {
                            case R.id.tv_confirm:
                                {
                                    showLoadDialog();
                                    AppointUpgradeBody upgradeBody = new AppointUpgradeBody();
                                    List<AppointUpgradeBody.Device> snInfoBeans = new ArrayList<>();
                                    // Collects the mesh id and serial of every selected device
                                    // from the full list.
                                    for (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo upgradeInfo : upgradeInfos) {
                                        if (upgradeDevAdapter.getSelectedSns().contains(upgradeInfo.getSn())) {
                                            AppointUpgradeBody.Device snInfoBean = new AppointUpgradeBody.Device();
                                            snInfoBean.setMesh_id(upgradeInfo.getMesh_id());
                                            snInfoBean.setSn(upgradeInfo.getSn());
                                            snInfoBeans.add(snInfoBean);
                                        }
                                    }
                                    upgradeBody.setSn_info(snInfoBeans);
                                    if (today) {
                                        // With time "15:00", the order time becomes the date, a
                                        // space and "15:00:00".
                                        upgradeBody.setOrder_time(MeshNetworkUpgradeActivity.this.today + time + ":00");
                                    } else {
                                        upgradeBody.setOrder_time(MeshNetworkUpgradeActivity.this.tomorrow + time + ":00");
                                    }

                                    // The phone's zone offset is sent alongside the time it
                                    // belongs to.
                                    upgradeBody.setOrder_time_zone(orderTimeZone);

                                    presenter.submitAppointUpgrade(upgradeBody);
                                }
                                dialog.dismiss();
                                break;
                            case R.id.tv_cancel:
                                dialog.dismiss();

                                break;
                        }
                    }
                })
                .create();
        popupDialog.show();
    }

    private void showUpgradeConfirm() {
        // Asks before upgrading now. On confirm it shows the loader and sends the mesh id and
        // serial of each selected device to submitSnUpgrade; onUpgradeResult later closes the
        // loader.
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_two_button, null);
        TextView tips = v.findViewById(R.id.tvContent);
        TextView confirm = v.findViewById(R.id.tv_confirm);
        TextView cancel = v.findViewById(R.id.tv_cancel);
        confirm.setText(R.string.setting_upgrade_btn);
        cancel.setText(R.string.cancel);
        tips.setText(R.string.confirm_upgrade);
        PopupDialog dialog = PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(v))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30), 0, ViewUtils.dpToPx(mContext, 30), 0)
                .setContentBackgroundResource(R.drawable.round4_createxing_solid_bg)
                .setOnClickListener(new DialogClickListener() {

                    @Override
                    public void onClick(PopupDialog dialog, View view) {

                        switch (view.getId()) {
                            case R.id.tv_confirm://升级
                                showLoadDialog();
                                List<RouterUpgradeBody.SnInfoBean> snInfoBeans = new ArrayList<>();

                                for (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo upgradeInfo : upgradeInfos) {
                                    if (upgradeDevAdapter.getSelectedSns().contains(upgradeInfo.getSn())) {
                                        RouterUpgradeBody.SnInfoBean snInfoBean = new RouterUpgradeBody.SnInfoBean();
                                        snInfoBean.setMesh_id(upgradeInfo.getMesh_id());
                                        snInfoBean.setSn(upgradeInfo.getSn());
                                        snInfoBeans.add(snInfoBean);
                                    }
                                }
                                presenter.submitSnUpgrade(snInfoBeans);
                                dialog.dismiss();
                                break;
                            case R.id.tv_cancel:
                                dialog.dismiss();

                                break;
                        }
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void onAppointUpgradeSuccess() {
        // Closes this screen and opens AppointActivity with "is_router" set to false.
        finish();
        hideDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_router", false);
        toNextActivity(AppointActivity.class, bundle);
    }
}
