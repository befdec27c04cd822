/*
 * Shows one connected client's details and lets the user rename it, move it on or off the
 * blacklist, edit its weekly time rules and open an icon picker. Intent extras supply a request
 * body and a cached UserInfo. initActivity binds the cached info at once and then asks the
 * presenter to load fresh detail. The presenter answers through the view callbacks, which rebind
 * the screen, show a new name, or undo a change. readOnly, disableDetail, needRefresh and
 * interactive are shared flags that gate every edit path. Each rule change mutates timeRules,
 * sends the whole list with presenter.updateTimeRule and shows a saving dialog.
 */
package com.renrorex.ims.activity.onlineuserlist.terminalDetail;

import app.util.LengthInputFilter;
import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.DetailPanelBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.request.BlackListBody;
import com.renrorex.ims.network.bean.request.TimeRuleBody;
import com.renrorex.ims.network.bean.router.OnlineUserBody;
import com.renrorex.ims.network.bean.router.OnlineUserListBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.DateWheelView;
import com.renrorex.ims.widget.InputDialog;
import com.renrorex.ims.widget.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import optionpicker.OptionSelectAdapter;

import userdetail.OnlineUserDetailPresenter;
import userdetail.OnlineUserDetailView;

/**
 * Gets its presenter from createPresenter and receives load, rename and failure results through
 * the OnlineUserDetailView callbacks.
 */
public class OnlineUserDetailActivity extends BaseActivity<OnlineUserDetailPresenter> implements OnlineUserDetailView {

    private TextView title;
    private ImageButton ib;

    private DetailPanelBinding binding;
    private OnlineUserListBean.UserInfo userInfo;
    private OnlineUserBody userBody;
    /**
     * Read from NetworkHelper.isRouterMode in initActivity. When true it forces readOnly in
     * bindUserInfo and blocks the icon picker in onIconClick.
     */
    private boolean isRouterManaged;
    private boolean isMesh;//mesh组网页面进来

    /**
     * Starts as true so nothing is editable before the first bind. bindUserInfo then recomputes it
     * from router mode, net mode and manageMode.
     */
    private boolean readOnly;//当前设备是否只读
    /**
     * True only when the bound user's manage_mode equals 2.
     */
    private boolean manageMode;
    /**
     * Holds the display name. bindUserInfo sets it from the bean, and the rename dialog overwrites
     * it with the trimmed input before sending, so onRenameResult can show it on success.
     */
    private String name;
    /**
     * Zero-padded labels built by initTimeLabels, where each index equals its numeric value: index
     * 7 holds "07". The minute list follows the same rule.
     */
    private List<String> hourLabels;
    private List<String> minuteLabels;
    /**
     * bindUserInfo replaces this with the bound bean's own list and hands the same list to the
     * adapter. Adding, editing, toggling and deleting a rule all change it in place before it is
     * sent.
     */
    private List<OnlineUserListBean.TimeRuleInfo> timeRules;
    private TimeListAdapter timeAdapter;
    /**
     * Intent extra key for the OnlineUserBody that is later passed to loadUserDetail.
     */
    private final String dataKey = "data";
    /**
     * Set to false while the blacklist dialog is pending, so onUserListResult does not rebind
     * underneath it. Cancelling, a rename result and errorResult set it back to true.
     */
    private boolean needRefresh;
    /**
     * Comes from the "disableDetail" extra. It hides the time-rule panel and the add link, and it
     * makes row clicks and long-clicks do nothing.
     */
    private boolean disableDetail;
    /**
     * Set to false once a blacklist change is submitted. dispatchTouchEvent then drops every
     * ACTION_DOWN until errorResult restores it.
     */
    private boolean interactive;
    /**
     * The current year followed by "/". bindUserInfo strips it from offline timestamps so dates in
     * this year show without the year.
     */
    private String yearPrefix;

    public OnlineUserDetailActivity() {
        readOnly = true;
        manageMode = false;
        hourLabels = new ArrayList<>();
        minuteLabels = new ArrayList<>();
        timeRules = new ArrayList<>();
        needRefresh = true;
        disableDetail = true;
        interactive = true;
        yearPrefix = Calendar.getInstance().get(Calendar.YEAR) + "/";
    }

    @Override
    public OnlineUserDetailPresenter createPresenter() {
        return new OnlineUserDetailPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_online_user_detail;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // All views are reached through the binding except the title and back button, which are
        // looked up by id in the same content view.
        binding = DetailPanelBinding.inflate(getLayoutInflater());
        View contentView = binding.getRoot();
        setContentView(contentView);
        setColor(R.color.mainColor);

        title = findViewById(R.id.tv_title);
        ib = findViewById(R.id.ib_left);

        // Has to be read before bindUserInfo runs, because readOnly depends on it.
        isRouterManaged = NetworkHelper.getInstance().isRouterMode();
        // Assumes the intent carries extras. The body under "data" is the one passed to
        // loadUserDetail below.
        userBody = (OnlineUserBody) getIntent().getExtras().getSerializable(dataKey);
        userInfo = (OnlineUserListBean.UserInfo) getIntent().getSerializableExtra("userInfo");
        disableDetail = getIntent().getExtras().getBoolean("disableDetail");
        isMesh = getIntent().getBooleanExtra("IS_MESH", false);

        // The adapter has to exist before bindUserInfo, which reads getDelete and calls setNewData
        // on it.
        timeAdapter = new TimeListAdapter(timeRules);
        binding.itemList.setAdapter(timeAdapter);
        // Binding to the RecyclerView lets getViewByPosition find row views, which
        // dispatchTouchEvent uses to test touches against the trash button.
        timeAdapter.bindToRecyclerView(binding.itemList);
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        binding.extraText.setText("+ " + getString(R.string.time_rule_add));

        // Shows the cached info before the presenter's load returns. A null userInfo is ignored
        // inside bindUserInfo.
        bindUserInfo(userInfo);

        initTimeLabels();
        bindListeners();
        // The response comes back through onUserListResult, or through errorResult or
        // onOperationFailed.
        presenter.loadUserDetail(userBody);
    }

    private void bindListeners() {
        ib.setOnClickListener(this::onBackClick);
        binding.thumbnailThree.setOnClickListener(this::onTitleClick);
        binding.titleText.setOnClickListener(this::onNameClick);
        binding.toggleSwitch.setOnClickListener(this::onBlackToggleClick);
        binding.extraText.setOnClickListener(this::onAddRuleClick);

        timeAdapter.setOnItemChildLongClickListener(this::onItemLongClick);
        timeAdapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.sectionOne.setOnClickListener(this::onIconClick);
    }

    // ==================== 事件处理方法 ====================

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Renaming needs a writable device, a non-empty nameSn and a user that is not blacklisted.
     * bindUserInfo uses the same condition to grey out the arrow icon.
     */
    private void onTitleClick(View v) {
        if (readOnly || TextUtils.isEmpty(userInfo.getNameSn()) || userInfo.getIsblack() == 1) {
            ToastUtils.showToast(R.string.no_sufficient_authority);
            return;
        }
        showRenameDialog(name);
    }

    /**
     * Runs the same checks as onTitleClick, so tapping the title text and tapping the arrow behave
     * alike.
     */
    private void onNameClick(View v) {
        if (readOnly || TextUtils.isEmpty(userInfo.getNameSn()) || userInfo.getIsblack() == 1) {
            ToastUtils.showToast(R.string.no_sufficient_authority);
            return;
        }
        showRenameDialog(name);
    }

    private void onBlackToggleClick(View v) {
        // Stops onUserListResult from rebinding while the confirm dialog is open.
        needRefresh = false;
        // The switch's checked state decides whether the dialog offers removal (true) or addition
        // (false). The switch is then inverted back, and only a later rebind or onOperationFailed
        // moves it again.
        showBlackListDialog(binding.toggleSwitch.isChecked());
        binding.toggleSwitch.setChecked(!binding.toggleSwitch.isChecked());
    }

    private void onAddRuleClick(View v) {
        // The limit of three applies only when adding. Editing an existing rule is not capped
        // here.
        if (timeRules.size() >= 3) {
            ToastUtils.showToast(R.string.time_rule_max_time3);
            return;
        }
        showTimeRuleDialog(-1);
    }

    /**
     * Reveals the delete layout on the long-pressed row. It returns true even when blocked, so the
     * long press is always consumed.
     */
    private boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (readOnly || disableDetail) {
            return true;
        }
        timeAdapter.refreshDelete(position);
        return true;
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (readOnly || disableDetail) {
            return;
        }

        int id = view.getId();
        if (id == R.id.tog_bt) {
            ((ToggleButton) view).setChecked(timeRules.get(position).getStatus() == 1);
            timeRules.get(position).setStatus(timeRules.get(position).getStatus() == 1 ? 0 : 1);
            TimeRuleBody.ClientInfo body = new TimeRuleBody.ClientInfo();
            body.setMac(userInfo.getUser_mac());
            body.setSn(userInfo.getNetSn());
            body.setRule(timeRules);
            presenter.updateTimeRule(body, false);
            showSavingConfigDialog();
        } else if (id == R.id.trash_bt) {
            // Removes the rule locally first, then sends the remaining list with the second
            // updateTimeRule argument set to true.
            timeRules.remove(position);
            TimeRuleBody.ClientInfo body = new TimeRuleBody.ClientInfo();
            body.setMac(userInfo.getUser_mac());
            body.setSn(userInfo.getNetSn());
            body.setRule(timeRules);
            presenter.updateTimeRule(body, true);
            showSavingConfigDialog();
        } else if (id == R.id.time_item) {
            // Opens the editor prefilled from this row's index.
            showTimeRuleDialog(position);
        }
    }

    private void onIconClick(View v) {
        // The icon picker opens only outside router mode and receives the user's mac, type and
        // icon mapping id.
        if (!isRouterManaged) {
            Bundle bundle = new Bundle();
            bundle.putString("userMac", userInfo.getUser_mac());
            bundle.putString("userType", userInfo.getType());
            bundle.putInt("userIconId", userInfo.getDevice_type_icon_mapping_id());
            toNextActivity(OnlineUserIconActivity.class, bundle);
        }
    }

    // ==================== P方法 ====================

    @Override
    public void onUserListResult(OnlineUserListBean bean) {
        hideConfigDialog();
        // A null or empty user list closes the screen.
        if (bean == null || bean.getResp_user_list() == null || bean.getResp_user_list().size() == 0) {
            finish();
            return;
        }
        // Rebinds only the first entry whose sn and user_mac both match. If nothing matches, or
        // needRefresh is false, the screen keeps its current data.
        if (userInfo != null && needRefresh) {
            for (OnlineUserListBean.UserInfo item : bean.getResp_user_list()) {
                if (TextUtils.equals(userInfo.getSn(), item.getSn())
                        && TextUtils.equals(userInfo.getUser_mac(), item.getUser_mac())) {

                    bindUserInfo(item);
                    return;
                }
            }
        }
    }

    @Override
    public void onOperationFailed() {
        hideConfigDialog();
        // Undoes the switch state after a failed operation, then closes the screen after 2000 ms.
        binding.toggleSwitch.setChecked(!binding.toggleSwitch.isChecked());
        ToastUtils.showLongToast(R.string.operation_fail);
        delayFinish(2000L);
    }

    @Override
    public void onRenameResult(boolean result) {
        hideConfigDialog();
        // On success both title views show the name set by the rename dialog. On failure the
        // delete position is cleared without a redraw, so bindUserInfo is no longer blocked by it.
        if (result) {
            title.setText(name);
            binding.titleText.setText(name);
        } else {
            timeAdapter.setDelete(-1);
        }
        needRefresh = true;
    }

    @Override
    public void errorResult(int result) {
        hideConfigDialog();
        // Unlocks touches that were blocked after a blacklist submit.
        interactive = true;
        needRefresh = true;
    }

    // ==================== 弹窗 ====================

    private void showRenameDialog(String currentName) {
        InputDialog dialog = new InputDialog(mContext);
        dialog.setTitle(getString(R.string.ssid_name));

        // Input is limited by LengthInputFilter(60) and stripped of special characters and emoji.
        InputFilter[] filters = new InputFilter[]{
                new LengthInputFilter(60),
                ViewUtils.specialCharFilter(),
                ViewUtils.emojiFilter()
        };
        dialog.setInputTextAndFilters(getString(R.string.ssid_name), currentName, filters);
        
        dialog.setYesClickListener(new InputDialog.OnYesClickListener() {
            @Override
            public void onYesClick(String input) {
                // The empty check runs on the untrimmed input. A string of only spaces passes it
                // and becomes empty after trim.
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showToast(getString(R.string.name_can_not_empty));
                    dialog.setErrorState();
                } else {
                    // Stored before the request so that onRenameResult can display it.
                    name = input.trim();
                    showSavingConfigDialog();
                    presenter.renameUser(userInfo.getNameSn(), name, userInfo.getUser_mac());
                    ViewUtils.hideKeyboard(OnlineUserDetailActivity.this);
                    dialog.dismiss();
                }
            }
        });
        dialog.setNoClickListener(new InputDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                ViewUtils.hideKeyboard(OnlineUserDetailActivity.this);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * An index of -1 means add a new rule. Any other value edits timeRules at that index.
     */
    private void showTimeRuleDialog(int timeRuleIndex) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView = inflater.inflate(R.layout.layout_dialog_user_time, null, false);
        TextView title = contentView.findViewById(R.id.dialog_title);
        Button confirm = contentView.findViewById(R.id.button_yes);
        DateWheelView hourStart = contentView.findViewById(R.id.hour_start);
        DateWheelView minuteStart = contentView.findViewById(R.id.minute_start);
        DateWheelView hourEnd = contentView.findViewById(R.id.hour_end);
        DateWheelView minuteEnd = contentView.findViewById(R.id.minute_end);
        hourStart.setLabels(hourLabels);
        hourStart.setCycleEnable(true);
        minuteStart.setLabels(minuteLabels);
        minuteStart.setCycleEnable(true);
        hourEnd.setLabels(hourLabels);
        hourEnd.setCycleEnable(true);
        minuteEnd.setLabels(minuteLabels);
        minuteEnd.setCycleEnable(true);
        // Every day starts unselected, so Confirm stays disabled until at least one day is picked.
        List<Integer> checkValues = Arrays.asList(0, 0, 0, 0, 0, 0, 0);
        if (timeRuleIndex == -1) {
            title.setText(R.string.time_rule_add);
            hourStart.setSelection(0);
            minuteStart.setSelection(0);
            hourEnd.setSelection(0);
            minuteEnd.setSelection(0);
        } else {
            title.setText(R.string.timerule_setting);
            String[] hourMinuteStart = timeRules.get(timeRuleIndex).getStime().split(":");
            String[] hourMinuteEnd = timeRules.get(timeRuleIndex).getEtime().split(":");
            // Times are "HH:mm", and because the labels are zero-padded, indexOf gives the wheel
            // position: "08:30" selects hour 8 and minute 30. All four selections are guarded by
            // the start string's length only.
            hourStart.setSelection(hourMinuteStart.length > 1 ? hourLabels.indexOf(hourMinuteStart[0]) : 0);
            minuteStart.setSelection(hourMinuteStart.length > 1 ? minuteLabels.indexOf(hourMinuteStart[1]) : 0);
            hourEnd.setSelection(hourMinuteStart.length > 1 ? hourLabels.indexOf(hourMinuteEnd[0]) : 0);
            minuteEnd.setSelection(hourMinuteStart.length > 1 ? minuteLabels.indexOf(hourMinuteEnd[1]) : 0);
            checkValues = timeRules.get(timeRuleIndex).getDay();
        }
        GridView gridView = contentView.findViewById(R.id.gv_day);
        // Monday-to-Sunday order, so positions 0 to 6 line up with the day lists and with
        // convert's rule that i < 5 is a weekday.
        List<Integer> mSubwhLabel = Arrays.asList(
                R.string.week_mon, R.string.week_tue, R.string.week_wed,
                R.string.week_thu, R.string.week_fri, R.string.week_sat,
                R.string.week_sun
        );
        OptionSelectAdapter adapter = new OptionSelectAdapter(mContext, mSubwhLabel, checkValues);
        gridView.setAdapter(adapter);
        // Each tap flips one day, and Confirm is enabled only while at least one day is selected.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            adapter.flipItem(position);
            confirm.setEnabled(adapter.getSelectedCount() > 0);
        });
        confirm.setEnabled(adapter.getSelectedCount() > 0);
        // Both Confirm and Cancel go to onTimeRuleConfirm, which receives the wheels and day
        // adapter captured here.
        PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(contentView))
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM).setContentBackgroundResource(R.drawable.shape_bg_bottom_sheet_dialog)
                .setOnClickListener((dialog, v) -> onTimeRuleConfirm(hourStart, minuteStart, hourEnd, minuteEnd, timeRuleIndex, adapter, dialog, v))
                .create().show();
    }

    private void onTimeRuleConfirm(DateWheelView hourStart, DateWheelView minuteStart,
                                   DateWheelView hourEnd, DateWheelView minuteEnd,
                                   int timeRuleIndex, OptionSelectAdapter adapter,
                                   PopupDialog dialog, View v) {
        int id = v.getId();
        if (id == R.id.button_yes) {
            // Converts to minutes since midnight: 08:30 becomes 8*60+30 = 510.
            int start = Integer.parseInt(hourLabels.get(hourStart.getSelection())) * 60 + Integer.parseInt(minuteLabels.get(minuteStart.getSelection()));
            int end = Integer.parseInt(hourLabels.get(hourEnd.getSelection())) * 60 + Integer.parseInt(minuteLabels.get(minuteEnd.getSelection()));
            // The end has to be later on the same day, so a range that crosses midnight is
            // rejected, and so is a zero-length range.
            if (end < start) {
                ToastUtils.showToast(R.string.time_rule_etime);
                return;
            }
            if (end == start) {
                ToastUtils.showToast(R.string.time_rule_etime2);
                return;
            }
            // Compares against every other rule. The rule being edited is skipped so it does not
            // clash with itself.
            for (int i = 0; i < timeRules.size(); i++) {
                if (timeRuleIndex != -1 && i == timeRuleIndex) {
                    continue;
                }
                // Stops at the first day shared with the new selection, because one rule has the
                // same times on all its days.
                for (int j = 0; j < timeRules.get(i).getDay().size(); j++) {
                    if (timeRules.get(i).getDay().get(j) == 1 && adapter.getSelected().get(j) == 1) {
                        String[] ts = timeRules.get(i).getStime().split(":");
                        String[] te = timeRules.get(i).getEtime().split(":");
                        int timeStart = Integer.parseInt(ts[0]) * 60 + Integer.parseInt(ts[1]);
                        int timeEnd = Integer.parseInt(te[0]) * 60 + Integer.parseInt(te[1]);

                        // Detects any overlap while allowing ranges that only touch. Existing
                        // 540–600 (09:00–10:00) against new 480–540 passes, while new 510–570
                        // fails because 540 ≥ 510 and 540 < 570.
                        if ((timeEnd > start && timeEnd <= end) || (timeStart >= start && timeStart < end)
                                || (timeStart <= start && timeEnd >= end)) {
                            ToastUtils.showToast(R.string.time_rule_etime1);
                            return;
                        }
                        break;
                    }
                }
            }
            // An edit rewrites the rule in place. An add appends a new rule that starts enabled
            // with status 1.
            if (timeRuleIndex != -1) {
                timeRules.get(timeRuleIndex).setDay(adapter.getSelected());
                timeRules.get(timeRuleIndex).setStime(hourLabels.get(hourStart.getSelection())
                        + ":" + minuteLabels.get(minuteStart.getSelection()));
                timeRules.get(timeRuleIndex).setEtime(hourLabels.get(hourEnd.getSelection())
                        + ":" + minuteLabels.get(minuteEnd.getSelection()));
            } else {
                OnlineUserListBean.TimeRuleInfo timeRuleInfo = new OnlineUserListBean.TimeRuleInfo();
                timeRuleInfo.setStatus(1);
                timeRuleInfo.setDay(adapter.getSelected());
                timeRuleInfo.setStime(hourLabels.get(hourStart.getSelection())
                        + ":" + minuteLabels.get(minuteStart.getSelection()));
                timeRuleInfo.setEtime(hourLabels.get(hourEnd.getSelection())
                        + ":" + minuteLabels.get(minuteEnd.getSelection()));
                timeRules.add(timeRuleInfo);
            }
            // The whole list is always sent, keyed by the user's mac and netSn.
            TimeRuleBody.ClientInfo body = new TimeRuleBody.ClientInfo();
            body.setMac(userInfo.getUser_mac());
            body.setSn(userInfo.getNetSn());
            body.setRule(this.timeRules);
            presenter.updateTimeRule(body, false);
            showSavingConfigDialog();
            dialog.dismiss();
        } else if (id == R.id.button_no) {
            dialog.dismiss();
        }
    }

    /**
     * A true isBlackList builds a removal request (opt 0) with the remove texts. A false value
     * builds an add request (opt 1).
     */
    private void showBlackListDialog(boolean isBlackList) {
        BlackListBody blackListBody = new BlackListBody();
        List<BlackListBody.BlackInfo> clients = new ArrayList<>();
        clients.add(new BlackListBody.BlackInfo(userInfo.getUser_mac(), userInfo.getNetSn(), userInfo.getName()));
        blackListBody.setClients(clients);
        blackListBody.setOpt(!isBlackList ? 1 : 0);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null);
        TextView dialogTitle = contentView.findViewById(R.id.dialog_title);
        TextView content = contentView.findViewById(R.id.text_content);
        Button button = contentView.findViewById(R.id.button_yes);
        dialogTitle.setText(isBlackList ? R.string.remove_from_blacklist : R.string.enter_into_black_list);
        content.setText(isBlackList ? R.string.black_list_remove_message : R.string.black_list_add_message);
        button.setText(isBlackList ? R.string.black_list_remove_button : R.string.black_list_add_button);
        // The dialog cannot be cancelled, so it closes only through its two buttons. Yes locks
        // touches until errorResult, and No restores needRefresh.
        PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(contentView))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setPadding(ViewUtils.dpToPx(mContext, 24.0F), 0, ViewUtils.dpToPx(mContext, 24.0F), 0)
                .setContentBackgroundResource(R.drawable.shape_bg_full_round_dialog)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog dialog, View v) {
                        int id = v.getId();
                        if (id == R.id.button_yes) {
                            dialog.dismiss();
                            showSavingConfigDialog();
                            presenter.submitBlackList(blackListBody);
                            interactive = false;
                        } else if (id == R.id.button_no) {
                            needRefresh = true;
                            dialog.dismiss();
                        }
                    }
                }).create().show();
    }


    // ==================== 辅助方法 ====================

    private void bindUserInfo(OnlineUserListBean.UserInfo userInfo) {
        // Skipped while a row shows its delete button, so the list is not replaced under it.
        if (userInfo == null || timeAdapter.getDelete() != -1) {
            return;
        }
        this.userInfo = userInfo;
        this.name = userInfo.getName();
        // Takes the bean's own list by reference rather than a copy made here.
        this.timeRules = userInfo.getTimeRule();
        this.title.setText(name);
        binding.titleText.setText(name);

        // The second thumbnail is shown only when both a brand picture and a type picture exist.
        binding.thumbnailTwo.setVisibility((TextUtils.isEmpty(userInfo.getBrandPic()) || TextUtils.isEmpty(userInfo.getTypePic())) ? View.GONE : View.VISIBLE);
        // With both pictures, the type picture goes first and the brand picture second. With one
        // picture, that one goes first. With neither, an OS icon is used.
        if (!TextUtils.isEmpty(userInfo.getBrandPic()) && !TextUtils.isEmpty(userInfo.getTypePic())) {
            Glide.with(mContext).load(userInfo.getTypePic()).error(R.drawable.ic_windows).into(binding.thumbnailOne);
            Glide.with(mContext).load(userInfo.getBrandPic()).into(binding.thumbnailTwo);
        } else if (!TextUtils.isEmpty(userInfo.getBrandPic()) && TextUtils.isEmpty(userInfo.getTypePic())) {
            Glide.with(mContext).load(userInfo.getBrandPic()).error(R.drawable.ic_windows).into(binding.thumbnailOne);
        } else if (TextUtils.isEmpty(userInfo.getBrandPic()) && !TextUtils.isEmpty(userInfo.getTypePic())) {
            Glide.with(mContext).load(userInfo.getTypePic()).error(R.drawable.ic_windows).into(binding.thumbnailOne);
        } else {
            binding.thumbnailOne.setImageResource(getOsIconRes(userInfo.getOs_type()));
        }

        String snText;
        // A mesh entry shows sn, and any other entry shows localSn. Either falls back to "--".
        if (isMesh) {
            snText = "(SN：" + (!TextUtils.isEmpty(userInfo.getSn()) ? userInfo.getSn() : "--") + ")";
        } else {
            snText = "(SN：" + (!TextUtils.isEmpty(userInfo.getLocalSn()) ? userInfo.getLocalSn() : "--") + ")";
        }
        binding.detailText.setText(!TextUtils.isEmpty(userInfo.getAssoc_ap_name()) ? userInfo.getAssoc_ap_name() : "--");
        binding.subtitleText.setText(snText);
        // Status 1 or a blacklisted user shows "- Kbps" for both rates and the offline time in
        // place of the online time.
        binding.captionText.setText((userInfo.getStatus() == 1 || userInfo.getIsblack() == 1) ? "- Kbps" : ViewUtils.formatRate(userInfo.getUp_rate()));
        binding.noteText.setText((userInfo.getStatus() == 1 || userInfo.getIsblack() == 1) ? "- Kbps" : ViewUtils.formatRate(userInfo.getDown_rate()));
        binding.badgeText.setText(getString(R.string.tx_rx_rate,
                userInfo.getTx_rate().isEmpty() ? "--" : (userInfo.getTx_rate() + "Mbps"),
                userInfo.getRx_rate().isEmpty() ? "--" : (userInfo.getRx_rate() + "Mbps")));
        // Removes the current year prefix from the offline time.
        binding.statusText.setText((userInfo.getStatus() == 1 || userInfo.getIsblack() == 1) ? (userInfo.getOfflineTime().replace(yearPrefix, "")) : userInfo.getOnline_time());
        binding.statusText.setEnabled(userInfo.getStatus() != 1 && userInfo.getIsblack() != 1);
        binding.valueText.setText(!TextUtils.isEmpty(userInfo.getIp()) ? userInfo.getIp() : "--");
        binding.summaryText.setText(!TextUtils.isEmpty(userInfo.getUser_mac()) ? userInfo.getUser_mac() : "--");

        int netMode = NetworkHelper.getInstance().getNetMode();
        manageMode = userInfo.getManage_mode() == 2;
        // && binds tighter than ||, so router mode alone makes the screen read-only. Otherwise it
        // is read-only only when net mode is 0 and manage_mode is 2; with net mode 1 it stays
        // writable.
        readOnly = isRouterManaged || netMode == 0 && manageMode;

        binding.thumbnailThree.setImageResource((readOnly || TextUtils.isEmpty(userInfo.getNameSn()) || userInfo.getIsblack() == 1) ? R.drawable.ic_go_back_no : R.drawable.ic_go_back);
        binding.thumbnailFour.setImageResource(isRouterManaged ? R.drawable.ic_go_back_no : R.drawable.ic_go_back);
        // The rule panel needs a writable device, enabled detail, status other than 1 and a netSn.
        // The add link additionally hides for blacklisted users.
        binding.panelThree.setVisibility((readOnly || disableDetail || userInfo.getStatus() == 1 || TextUtils.isEmpty(userInfo.getNetSn())) ? View.GONE : View.VISIBLE);
        binding.extraText.setVisibility((readOnly || disableDetail || userInfo.getIsblack() == 1 || TextUtils.isEmpty(userInfo.getNetSn())) ? View.GONE : View.VISIBLE);
        binding.panelOne.setVisibility((userInfo.getStatus() == 1 || userInfo.getIsblack() == 1) ? View.GONE : View.VISIBLE);
        binding.sectionTwo.setVisibility((userInfo.getIsblack() == 1 || TextUtils.isEmpty(userInfo.getNetSn())) ? View.GONE : View.VISIBLE);
        // The empty-state text and the rule list are shown one at a time, depending on whether any
        // rules exist.
        binding.tagText.setVisibility(timeRules.size() > 0 ? View.GONE : View.VISIBLE);
        binding.itemList.setVisibility(timeRules.size() > 0 ? View.VISIBLE : View.GONE);
        binding.hintText.setVisibility((userInfo.getAccess_type() == 2 || userInfo.getIsblack() == 1 || userInfo.getStatus() == 1) ? View.GONE : View.VISIBLE);
        binding.panelTwo.setVisibility((userInfo.getAccess_type() == 2 || userInfo.getIsblack() == 1 || userInfo.getStatus() == 1) ? View.GONE : View.VISIBLE);
        binding.footerText.setText(!TextUtils.isEmpty(userInfo.getAssoc_ssid()) ? userInfo.getAssoc_ssid() : "--");
        // The adapter now shares the timeRules list, so later in-place edits appear on its next
        // redraw.
        timeAdapter.setNewData(timeRules);

        // Signal is in dBm. Values at or below -76 count as weak, -75 to -66 as middle and
        // anything above as high, so -70 shows as middle.
        int signal = userInfo.getSignal_intensity();
        if (signal <= -76) {
            binding.hintText.setText(getString(R.string.weak_signal) + "(" + signal + "dBm)");
            binding.hintText.setTextColor(getResources().getColor(R.color.color_f3c07e));
            binding.hintText.setBackground(getResources().getDrawable(R.drawable.shape_custom_background_0ec77));
        } else if (signal <= -66) {
            binding.hintText.setText(getString(R.string.middle_signal) + "(" + signal + "dBm)");
            binding.hintText.setTextColor(getResources().getColor(R.color.color_06bd45));
            binding.hintText.setBackground(getResources().getDrawable(R.drawable.shape_custom_background_c6f6f));
        } else {
            binding.hintText.setText(getString(R.string.high_signal) + "(" + signal + "dBm)");
            binding.hintText.setTextColor(getResources().getColor(R.color.color_016ace));
            binding.hintText.setBackground(getResources().getDrawable(R.drawable.shape_custom_background_4493c));
        }
    }

    /**
     * OS types 0 and 1 map to the Apple icon and 2 and 3 to the Android icon. Any other value
     * falls back to the Windows icon.
     */
    int getOsIconRes(int osType) {
        return switch (osType) {
            case 0, 1 -> R.drawable.ic_device_apple;
            case 2, 3 -> R.drawable.ic_device_android;
            default -> R.drawable.ic_windows;
        };
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dropping ACTION_DOWN blocks the whole gesture while a blacklist change is in flight.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !interactive) {
            return false;
        }
        // While a delete button is showing, a tap outside it hides the button and is consumed. A
        // tap on it passes through so the trash click still fires.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && timeAdapter.getDelete() != -1) {
            if (ViewUtils.isTouchOutside(timeAdapter.getViewByPosition(timeAdapter.getDelete(), R.id.trash_bt), ev)) {
                timeAdapter.refreshDelete(-1);
                return false;
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initTimeLabels() {
        // Produces "00" to "23" and then "00" to "59", so each label's index equals its value.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourLabels.add("0" + i);
            } else {
                hourLabels.add(i + "");
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteLabels.add("0" + i);
            } else {
                minuteLabels.add(i + "");
            }
        }
    }

    /**
     * deletePosition is the row showing its delete layout, and -1 means no row.
     */
    public class TimeListAdapter extends BaseQuickAdapter<OnlineUserListBean.TimeRuleInfo, BaseViewHolder> {
        int deletePosition = -1;

        public TimeListAdapter(List<OnlineUserListBean.TimeRuleInfo> data) {
            super(R.layout.layout_user_time_item, data);
        }

        /**
         * Redraws only when the position actually changes. setDelete updates it without a redraw.
         */
        public void refreshDelete(int position) {
            if (position == deletePosition) {
                return;
            }
            deletePosition = position;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineUserListBean.TimeRuleInfo item) {
            // Builds a day label joined by spaces, with day index 0 as Monday. [1,0,1,0,0,0,0]
            // gives the Monday and Wednesday names.
            int day = 0;
            int weekday = 0;
            String label = "";
            for (int i = 0; i < item.getDay().size(); i++) {
                if (item.getDay().get(i) == 1) {
                    day++;
                    if (i < 5) {
                        weekday++;
                    }
                    switch (i) {
                        case 0:
                            label = OnlineUserDetailActivity.this.getString(R.string.week_mon);
                            break;
                        case 1:
                            // Adds a separating space only when an earlier day has already been
                            // written.
                            label = TextUtils.isEmpty(label) ? "" : (label + " ");
                            label += OnlineUserDetailActivity.this.getString(R.string.week_tue);
                            break;
                        case 2:
                            label = TextUtils.isEmpty(label) ? "" : (label + " ");
                            label += OnlineUserDetailActivity.this.getString(R.string.week_wed);
                            break;
                        case 3:
                            label = TextUtils.isEmpty(label) ? "" : (label + " ");
                            label += OnlineUserDetailActivity.this.getString(R.string.week_thu);
                            break;
                        case 4:
                            label = TextUtils.isEmpty(label) ? "" : (label + " ");
                            label += OnlineUserDetailActivity.this.getString(R.string.week_fri);
                            break;
                        case 5:
                            label = TextUtils.isEmpty(label) ? "" : (label + " ");
                            label += OnlineUserDetailActivity.this.getString(R.string.week_sat);
                            break;
                        case 6:
                            label = TextUtils.isEmpty(label) ? "" : (label + " ");
                            label += OnlineUserDetailActivity.this.getString(R.string.week_sun);
                            break;
                    }
                }
            }
            // All seven days become the every-day label.
            if (day == 7) {
                label = OnlineUserDetailActivity.this.getString(R.string.every_day);
            } else if (weekday == 5 && weekday == day) {
                label = OnlineUserDetailActivity.this.getString(R.string.workday);
            }
            // The toggle is hidden when read-only or disabled. The delete layout appears on the
            // row whose mData.indexOf(item) equals deletePosition.
            helper.setText(R.id.text_item, item.getStime() + " " + OnlineUserDetailActivity.this.getString(R.string.to) + " " + item.getEtime())
                    .setText(R.id.tv_day, label)
                    .setGone(R.id.tog_bt, readOnly || disableDetail ? false : true)
                    .setVisible(R.id.layout_delete, mData.indexOf(item) == deletePosition);
            ((ToggleButton) helper.getView(R.id.tog_bt)).setChecked(item.getStatus() == 1 ? true : false);
            // Child listeners are registered only when not read-only. The activity's handlers
            // still check disableDetail themselves.
            if (!readOnly) {
                helper.addOnLongClickListener(R.id.time_item).addOnClickListener(R.id.trash_bt)
                        .addOnClickListener(R.id.time_item).addOnClickListener(R.id.tog_bt);
            }

        }

        public int getDelete() {
            return deletePosition;
        }

        public void setDelete(int position) {
            deletePosition = position;
        }

    }
}
