/*
 * Lets the user pick an address to ping for a Wi-Fi roaming test. After a three-second countdown
 * dialog, it opens WifiRoamingResultActivity with that address. refreshInfo checks whether WLAN
 * and GPS are on and re-checks every second through delayRefresh until both are. Then getWiFinInfo
 * fills in the SSID and BSSID, and the connectivity receiver calls it again, registered in
 * onResume and unregistered in onPause. The list has three fixed rows followed by custom addresses
 * from the local database, and showHistory rebuilds it on each Realm change. curCheckIndex is the
 * selected row, shared by the adapter's binding, the click handlers and removeData.
 */
package com.renrorex.ims.activity.tool.roaming;

import app.util.RxUtils;
import app.util.ViewUtils;
import app.util.WifiUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.DialogDismissListener;
import dialog.PopupDialog;

import log.Logger;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.InputDialog;
import com.renrorex.ims.widget.ToastUtils;

import io.reactivex.Observable;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.db.LocalDbManager;

/**
 * Registered as the Realm listener for the custom-address query in initActivity, so onChange
 * receives fresh results whenever the stored addresses change.
 */
public class WifiRoamingActivity extends BaseActivity implements RealmChangeListener<RealmResults<RoamingCustomAddress>> {
    /**
     * Bundle key under which the chosen address is passed to WifiRoamingResultActivity.
     */
    private final String KEY_ADDRESS = "address";
    @BindView(R.id.btn_connect)
    Button btnConnect;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_ssid)
    TextView tvSsid;
    @BindView(R.id.tv_bssid)
    TextView tvBssid;
    @BindView(R.id.rv_domain)
    RecyclerView rvDomain;
    @BindView(R.id.ll_unconnect)
    LinearLayout llUnconnect;
    /**
     * Countdown dialog from showRoamingTip; kept so onFinish can dismiss it.
     */
    PopupDialog dialogPlus;
    /**
     * Set and cleared by the global layout listener to track whether the soft keyboard is
     * currently open.
     */
    boolean isOpened;
    /**
     * Address pinged when row 2 is selected; initActivity reassigns it before any click can read
     * it.
     */
    private String BAIDU_ADDRESS = "www.baidu.com";
    private RoamingAdapter mAdapter;
    /**
     * Read by refreshPingAddr: 1 re-reads the gateway, 2 re-reads the DNS server, and any other
     * value leaves mPingAddr unchanged.
     */
    private int choiceType = 0;
    private String bssid = "";
    private WiFiChanged wiFiChanged;
    /**
     * Adapter position of the checked row; 0 is gateway, 1 is DNS, 2 is the fixed domain row, and
     * 3 or more are custom addresses. It starts on row 2.
     */
    private int curCheckIndex = 2;
    /**
     * Address chosen in onClick and handed to the result screen when the countdown ends.
     */
    private String mPingAddr;
    /**
     * The same list object is handed to the adapter, so showHistory clears and refills it in place
     * before calling setNewData again.
     */
    private List<DataBean> domainList = new ArrayList<>();
    private List<RoamingCustomAddress> history = new ArrayList<>();
    /**
     * Both location permissions must be granted before a roaming test may start, as checked in
     * canRoam.
     */
    private String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private PopupDialog gpsDialog;
    /**
     * Separate handles for the two retry kinds in delayRefresh, so rescheduling one kind never
     * cancels the other.
     */
    private Disposable timerDisposable;
    private Disposable wifiInfoDisposable;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_wifi_roaming;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_connect, R.id.iv_back, R.id.tv_menu, R.id.iv_plus, R.id.tv_plus, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                toNextActivity(RoamingHistoryActivity.class);
                break;
            case R.id.iv_plus:
            case R.id.tv_plus:
                showAdd(false, null);
                break;
            case R.id.btn_next:
                // No address is resolved unless Wi-Fi is connected, permissions are granted and
                // GPS is on; canRoam has already shown a toast when it returns false.
                if (canRoam()) {
                    // Gateway and DNS are resolved at click time, and an empty result shows a
                    // toast instead of starting the countdown.
                    switch (curCheckIndex) {
                        case 0:
                            String gateWay = WifiUtils.getGatewayAddress();
                            if (TextUtils.isEmpty(gateWay)) {
                                ToastUtils.showToast(R.string.cannot_get_gateway_address);
                            } else {
                                mPingAddr = gateWay;
                                showRoamingTip();
                            }
                            break;
                        case 1:
                            String dns = WifiUtils.getDnsAddress();
                            if (TextUtils.isEmpty(dns)) {
                                ToastUtils.showToast(R.string.cannot_get_dns_address);
                            } else {
                                mPingAddr = dns;
                                showRoamingTip();
                            }
                            break;
                        case 2:
                            mPingAddr = BAIDU_ADDRESS;
                            showRoamingTip();
                            break;
                        default:
                            // Custom rows ping their own stored text, looked up by the selected
                            // adapter position.
                            choiceType = 0;
                            mPingAddr = mAdapter.getCheckPosition(curCheckIndex);
                            showRoamingTip();
                    }

                }
                break;
            case R.id.btn_connect:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            default:
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setColor(R.color.white);
        // Overrides the field's initial value, so row 2 pings this host.
        BAIDU_ADDRESS = "www.google.com";
        textTitle.setText(R.string.roaming);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText(R.string.history_record);
        tvMenu.setEnabled(true);
        btnNext.setEnabled(true);
        mAdapter = new RoamingAdapter();
        rvDomain.setAdapter(mAdapter);
        rvDomain.setLayoutManager(new LinearLayoutManager(mContext));
        rvDomain.setHasFixedSize(true);
        rvDomain.setNestedScrollingEnabled(false);
        setListAdapterListener();
        setListenerToRootView();

        // The list is still empty here; showHistory fills it with the fixed rows and any stored
        // addresses right after.
        mAdapter.setNewData(domainList);
        // Passing this activity registers it as the change listener, which is how later saves and
        // deletes reach onChange.
        history = LocalDbManager.getInstance().queryRoamingCustomAddressesAsync(this);
        showHistory();
        refreshInfo();
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: Wi-Fi connection
     * first, then location permission, then the GPS provider.
     */
    private boolean canRoam() {
        if (!WifiUtils.isWifiConnected()) {
            ToastUtils.showToast(R.string.connrct_wlan_and_check_network);
            return false;
        } else if (!checkPermissions(permission)) {
            Logger.log("per");
            ToastUtils.showToast(R.string.please_open_location_permission);
            return false;
        } else if (!getGpsStatus()) {
            ToastUtils.showToast(R.string.open_gps);
            return false;
        }
        return true;
    }

    /**
     * Strips one leading and one trailing double quote, so "\"Home\"" becomes Home; a null or
     * empty SSID becomes "--".
     */
    private String dealSSID(String ssid) {
        if (!TextUtils.isEmpty(ssid)) {
            if (ssid.charAt(0) == '\"') {
                ssid = ssid.substring(1);
            }
            if (ssid.endsWith("\"")) {
                ssid = ssid.substring(0, ssid.length() - 1);
            }
        } else {
            ssid = "--";
        }
        return ssid;
    }

    /**
     * Reports only the GPS provider, so a device with network location alone still counts as off.
     */
    public boolean getGpsStatus() {
        LocationManager locationManager= (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps;
    }

    /**
     * Whether the Wi-Fi radio is enabled, not whether it is connected; refreshInfo uses it to
     * choose the state shown.
     */
    public boolean getWlanStatus() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        Logger.log("wifi ==" + wifiManager.isWifiEnabled());
        return wifiManager.isWifiEnabled();
    }

    /**
     * Schedules a single retry one second later on the main thread. isRefresh chooses between
     * running the full state check again and only re-reading the Wi-Fi information. Each call
     * cancels the pending retry of the same kind, and both kinds are disposed in onDestroy.
     */
    private void delayRefresh(boolean isRefresh) {
        RxUtils.dispose(isRefresh ? timerDisposable : wifiInfoDisposable);
        Disposable disposable = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (isRefresh) {
                        refreshInfo();
                    } else {
                        getWiFinInfo();
                    }
                });
        if (isRefresh) {
            timerDisposable = disposable;
        } else {
            wifiInfoDisposable = disposable;
        }
    }

    /**
     * Fills the SSID and BSSID labels from the current connection. When there is no WifiInfo, the
     * labels are left as they were.
     */
    private void getWiFinInfo() {
        WifiInfo wifiInfo = WifiUtils.getWifiInfo(mApp);
        if (wifiInfo != null) {
            bssid = wifiInfo.getBSSID();

            // An empty BSSID or one of these placeholder values means no real access point details
            // are available yet. Both labels show "--", and a re-read is scheduled a second later,
            // which repeats until a real BSSID appears.
            if (TextUtils.isEmpty(bssid) || TextUtils.equals(bssid, "02:00:00:00:00:00") || TextUtils.equals(bssid, "00:00:00:00:00:00")) {
                tvBssid.setText("--");
                tvSsid.setText("--");
                delayRefresh(false);
            } else {
                String ssid = wifiInfo.getSSID();
                ssid = dealSSID(ssid);
                tvSsid.setText(ssid);
                tvBssid.setText(bssid.toUpperCase());
            }

        }
        // Runs on every call, including the placeholder case, so a gateway or DNS choice follows
        // the current network.
        refreshPingAddr();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the GPS prompt when the user comes back from settings with GPS now enabled.
        if (getGpsStatus()) {
            if (gpsDialog != null && gpsDialog.isShowing()) {
                gpsDialog.dismiss();
            }
        }
        initWiFiBroadCast();
    }

    /**
     * Called from each onResume and paired with unregisterReceiver in onPause; the receiver
     * instance is created once and reused.
     */
    private void initWiFiBroadCast() {
        if (wiFiChanged == null) {
            wiFiChanged = new WiFiChanged();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(wiFiChanged, filter, 4);
        }else{
            registerReceiver(wiFiChanged, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels both pending one-second retries so their callbacks cannot touch views after the
        // activity is gone.
        super.onDestroy();
        RxUtils.dispose(timerDisposable);
        RxUtils.dispose(wifiInfoDisposable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the registration made in onResume, so the receiver only runs while the screen is
        // in the foreground.
        unregisterReceiver(wiFiChanged);
    }

    /**
     * On each connectivity broadcast, refreshes the shared connected flag in NetworkHelper and,
     * for CONNECTIVITY_ACTION, re-reads the Wi-Fi details.
     */
    private class WiFiChanged extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            NetworkHelper.getInstance().setConnected(NetworkHelper.getInstance().isConnected());
            if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                getWiFinInfo();
            }
        }
    }

    /**
     * 0 means WLAN off and shows the not-connected layout; 1 means GPS off and opens the GPS
     * prompt; 2 means both are on and hides both. Returns early while finishing, since dialogs
     * cannot be shown then.
     */
    public void showType(int type) {
        if (isFinishing()) {
            return;
        }
        switch (type) {
            case 2:
                llUnconnect.setVisibility(View.GONE);
                if (gpsDialog != null) {
                    gpsDialog.dismiss();
                }
                break;
            case 1:
                llUnconnect.setVisibility(View.GONE);
                showOpenGPS();
                break;
            case 0:
                llUnconnect.setVisibility(View.VISIBLE);
                if (gpsDialog != null) {
                    gpsDialog.dismiss();
                }
                break;
            default:
        }
    }

    /**
     * Treats the keyboard as open when the visible frame ends more than 100 dp above the root
     * view's bottom. At density 2.75 the threshold is 275 px, so a 700 px gap counts as open.
     */
    private boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * Entry point for state checks. While WLAN or GPS is off, it shows the matching state and
     * schedules itself again a second later, polling until both are on; only then does it read the
     * Wi-Fi info.
     */
    private void refreshInfo() {
        if (isFinishing()) {
            return;
        }
        if (!getWlanStatus()) { //wlan 未打开
            showType(0);
            delayRefresh(true);
            return;
        } else if (!getGpsStatus()) {
            showType(1);
            delayRefresh(true);
            return;
        }
        showType(2);
        getWiFinInfo();
    }

    /**
     * Keeps mPingAddr in step with network changes for gateway or DNS choices; it is called after
     * every Wi-Fi info read.
     */
    private void refreshPingAddr() {
        if (choiceType == 1) {
            mPingAddr = WifiUtils.getGatewayAddress();
        } else if (choiceType == 2) {
            mPingAddr = WifiUtils.getDnsAddress();
        }
    }


    private void setListAdapterListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // When roaming is not possible, the checkbox's automatic toggle is reversed,
                    // so its shown state stays as it was.
                    case R.id.cb_roaming:
                        if (!canRoam()) {
                            CheckBox cb = (CheckBox) view;
                            cb.setChecked(!cb.isChecked());
                            return;
                        }
                        // Selecting a new row moves curCheckIndex. The full rebind then makes
                        // convert check only that row and uncheck the rest.
                        if (curCheckIndex != position) {
                            btnNext.setEnabled(true);
                            curCheckIndex = position;
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    // Removes the row at once through removeData, which also shifts the selection.
                    // Only custom rows (type 0) are deleted from the database, and the resulting
                    // Realm change rebuilds the list through onChange.
                    case R.id.iv_delete:
                        DataBean domain = (DataBean) adapter.getData().get(position);
                        mAdapter.removeData(position);
                        if (domain.type == 0) {
                            LocalDbManager.getInstance().deleteRoamingCustomAddressByIp(domain.content);
                        }
                        break;
                    case R.id.tv_domain:
                        // Only custom rows beyond the three fixed ones can be edited by tapping
                        // their text.
                        if (position > 2) {
                            DataBean customDomain = (DataBean) adapter.getData().get(position);
                            if (customDomain.type == 0) {
                                showAdd(true, customDomain);
                            }
                        }
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Watches every layout pass of the content view to keep isOpened in step with the keyboard's
     * visibility.
     */
    private void setListenerToRootView() {
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isKeyboardShown(rootView) && !isOpened) {
                    isOpened = true;
                } else if (!isKeyboardShown(rootView) && isOpened) {
                    isOpened = false;
                }
            }

        });
    }

    /**
     * One dialog serves both add and edit. In edit mode the current text is prefilled, and the
     * saved record keeps the original test time.
     */
    private void showAdd(boolean isEdit, DataBean dataBean) {
        InputDialog dialog = new InputDialog(mContext);
        dialog.setTitleRes(isEdit ? R.string.custom_domain_address_modify : R.string.custom_domain_address_add);
        if (isEdit) {
            dialog.setInputText(dataBean.content);
        }
        dialog.setYesClickListener(new InputDialog.OnYesClickListener() {
            @Override
            public void onYesClick(String content) {
                // An empty or invalid entry keeps the dialog open in its error state; input is
                // accepted only if it is a valid domain or a valid IP.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showError(R.string.null_domain_address);
                    dialog.setErrorState();
                    return;
                }
                if (!DetectedDataValidation.isValidDomain(content) && !DetectedDataValidation.isValidIp(content)) {
                    ToastUtils.showError(R.string.custom_domain_address_error);
                    dialog.setErrorState();
                    return;
                }
                RoamingCustomAddress customAddress = new RoamingCustomAddress(content);
                if (isEdit) {
                    customAddress.setTestTime(dataBean.timeStamp);
                }
                // The saved record reaches the list only through the Realm change callback; this
                // method does not update the adapter itself.
                LocalDbManager.getInstance().saveRoamingCustomAddress(customAddress);
                ViewUtils.hideKeyboard(WifiRoamingActivity.this);
                dialog.dismiss();

            }
        });
        dialog.setNoClickListener(new InputDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                ViewUtils.hideKeyboard(WifiRoamingActivity.this);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Realm callback for the query started in initActivity; it swaps in the new results and
     * rebuilds the list.
     */
    @Override
    public void onChange(RealmResults<RoamingCustomAddress> roamingCustomAddresses) {
        history = roamingCustomAddresses;
        showHistory();
    }

    /**
     * Rebuilds the list as three undeletable rows (type 1, time 0) followed by one type 0 row per
     * stored address, keeping its test time.
     */
    private void showHistory() {
        domainList.clear();
        domainList.add(new DataBean(getString(R.string.gateway_address), 1, 0));
        domainList.add(new DataBean(getString(R.string.dns_address), 1, 0));
        domainList.add(new DataBean(getString(R.string.add_domain), 1, 0));

        if (history.size() > 0) {
            for (int i = 0; i < history.size(); i++) {
                String sourceIp = history.get(i).getIp();
                long time = history.get(i).getTestTime();
                DataBean bean = new DataBean(sourceIp, 0, time);
                domainList.add(bean);
            }
        }
        // Moves the selection back to row 2 when a custom row it pointed at no longer exists. For
        // example, with two stored addresses the list has five rows, so a selection of 5 resets to
        // 2.
        if (curCheckIndex > 2 && curCheckIndex >= domainList.size()) {
            curCheckIndex = 2;
        }
        mAdapter.setNewData(domainList);
    }

    /**
     * Shows a bottom dialog counting down three seconds, then opens the result screen with
     * mPingAddr if Wi-Fi is still connected. The dialog is not cancelable, so the countdown always
     * completes.
     */
    private void showRoamingTip() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_roaming_tip, null);
        TextView tvTip = view.findViewById(R.id.tvTip);
        new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds; for example, 1,990 ms left gives
                // 1 + 1 = 2.
                int time = (int) (millisUntilFinished / 1000 + 1);
                String text = getString(R.string.roaming_turn_tip_new, time);
                // Finds where the number appears in the formatted text so that only that character
                // is styled.
                int index = text.indexOf(time + "");
                SpannableString spannableString = new SpannableString(text);
                // The span covers one character, which fits the single-digit values 1 to 3 that
                // this countdown produces.
                spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.roaming_tip_number), index, index + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvTip.setText(spannableString);
            }

            @Override
            public void onFinish() {
                // The dialog is closed before the Wi-Fi check, so it disappears whether or not the
                // result screen opens.
                if (dialogPlus != null) {
                    dialogPlus.dismiss();
                }
                if (!WifiUtils.isWifiConnected()) {
                    ToastUtils.showToast(R.string.connrct_wlan_and_check_network);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_ADDRESS, mPingAddr);
                    toNextActivity(WifiRoamingResultActivity.class, bundle);
                }
            }
        }.start();
        // Captured before the dialog appears and restored on dismiss, so the list returns to the
        // same scroll position.
        int y = nestedScrollView.getScrollY();
        dialogPlus = PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(view))
                .setCancelable(false)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(new DialogDismissListener() {
                    @Override
                    public void onDismiss(PopupDialog instance) {
                        nestedScrollView.setScrollY(y);
                    }
                })
                .setMargin(ViewUtils.dpToPx(mContext, 0), 0, ViewUtils.dpToPx(mContext, 0), 0)
                .setContentBackgroundResource(R.drawable.dialog_background).create();

        dialogPlus.show();
    }

    /**
     * Builds the GPS prompt once and reuses it. Returns early if it is already showing, since
     * refreshInfo can call this every second while GPS is off.
     */
    private void showOpenGPS() {
        if (gpsDialog != null && gpsDialog.isShowing()) {
            return;
        }
        if (gpsDialog == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_gps_open, null);
            int y = nestedScrollView.getScrollY();
            gpsDialog = PopupDialog.newDialog(mContext)
                    .setContentHolder(new DialogCustomView(contentView))
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(false)
                    .setOnDismissListener(new DialogDismissListener() {
                        @Override
                        public void onDismiss(PopupDialog instance) {
                            nestedScrollView.setScrollY(y);
                        }
                    })
                    .setContentBackgroundResource(R.drawable.dialog_background)
                    .setOnClickListener(new DialogClickListener() {
                        @Override
                        public void onClick(PopupDialog popupDialog, View view) {
                            // Only the open-GPS control acts; it opens location settings, and
                            // onResume closes the prompt once GPS is on.
                            if (view.getId() == R.id.tv_open_gps) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                mContext.startActivity(intent);
                            }
                        }
                    }).create();
        }
        gpsDialog.show();
    }

    protected class RoamingAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {
        public RoamingAdapter() {
            super(R.layout.item_roaming_address);
        }

        @Override
        protected void convert(BaseViewHolder helper, DataBean item) {
            CheckBox cb;
            cb = helper.getView(R.id.cb_roaming);
            // A single selection is kept by comparing each row's position with the shared
            // curCheckIndex.
            boolean isCheck = helper.getBindingAdapterPosition() == curCheckIndex;
            cb.setChecked(isCheck);
            helper.setText(R.id.tv_domain, item.content)
                    .setGone(R.id.iv_delete, (helper.getBindingAdapterPosition() > 2))
                    .addOnClickListener(R.id.cb_roaming)
                    .addOnClickListener(R.id.tv_domain)
                    .addOnClickListener(R.id.iv_delete);
        }

        public void addCustomAddressDatas(List<DataBean> newData) {
            this.setNewData(newData);
        }

        /**
         * Returns the text of the row at the given position; callers pass curCheckIndex, which
         * showHistory and removeData keep inside the list.
         */
        public String getCheckPosition(int curCheckIndex) {
            return mData.get(curCheckIndex).content;
        }

        /**
         * Keeps curCheckIndex pointing at the same item after removal. Removing the selected row
         * resets it to 2 and returns true, and removing an earlier row shifts it down by one; for
         * example, removing 3 while 5 is selected gives 4.
         */
        public boolean removeData(int position) {
            remove(position);
            if (curCheckIndex == position) {
                curCheckIndex = 2;
                return true;
            } else if (curCheckIndex > position) {
                curCheckIndex--;
            }
            return false;
        }

        /**
         * Replaces a single row and redraws only that position.
         */
        public void setPositionData(int position, DataBean data) {
            mData.set(position, data);
            notifyItemChanged(position);
        }
    }

    static class DataBean {
        String content;
        int type;//0 为自定义，1为不能删除的
        /**
         * Test time taken from the stored address, so an edit can save it back unchanged; the
         * fixed rows use 0.
         */
        long timeStamp;

        public DataBean(String content, int type, long timeStamp) {
            this.content = content;
            this.type = type;
            this.timeStamp = timeStamp;
        }
    }

}
