/*
 * Runs a repeated single-packet ping against one address, or replays a saved run, and shows the
 * results as totals, a bar chart and a list. Each timer tick runs the system ping on a background
 * thread, then recordPing on the main thread parses the output into a PingBean and puts it at the
 * front of allPings and of the capped displayedPings, while updating the running totals in
 * pingResult. refreshPingUi then redraws the totals, chart and list. Ending a run saves a database
 * record and a file of JSON lines, and history mode reads that file back. Sharing goes
 * prepareShareCharts, then captureShareImage, then showShareLayout, which offers WeChat, Facebook,
 * the gallery or a text report in Downloads.
 */
package com.renrorex.ims.activity.tool.ping;

import app.db.LocalDbManager;
import onWarningMessagesFailed.LocationRecord;
import app.util.DialogFactory;
import app.util.FileUtils;
import app.util.LocationUtil;
import app.util.ScreenshotUtil;
import app.util.ViewUtils;
import app.util.WifiUtils;

import app.wechat.FaceShareHelper;
import wechat.WxShareHelper;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.CallbackManager;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.tool.PingResultBean;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.DotPollingView;
import com.renrorex.ims.widget.PingBarChartView;
import com.renrorex.ims.widget.PingYCoordinate;
import com.renrorex.ims.widget.RoundImageView;
import com.renrorex.ims.widget.ToastUtils;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class PingResultActivity extends BaseActivity {
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_ping_address)
    TextView textPingAddress;
    @BindView(R.id.tv_phone_ip)
    TextView tvPhoneIp;
    @BindView(R.id.text_time_avg)
    TextView textTimeAvg;
    @BindView(R.id.text_time_min)
    TextView textTimeMin;
    @BindView(R.id.text_time_max)
    TextView textTimeMax;
    @BindView(R.id.text_total_lost)
    TextView textTotalLost;
    @BindView(R.id.text_total_send)
    TextView textTotalSend;
    @BindView(R.id.text_total_receiver)
    TextView textTotalReceiver;
    @BindView(R.id.btn_control)
    TextView btnControl;
    @BindView(R.id.btn_type_change)
    TextView btnTypeChange;

    /**
     * Handle of the running ping interval. It is replaced on each start, and it is disposed on
     * pause, on stop and in onPause so only one ping loop runs at a time.
     */
    private Disposable subscription;

    private String address;
    /**
     * When true, executePing uses ping6 instead of ping.
     */
    private boolean ipv6;
    private PingResultAdapter adapter;

    @BindView(R.id.ping_header)
    LinearLayout pingHeader;//更多内部区域
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.dot_view)
    DotPollingView dotView;
    @BindView(R.id.ping_bar_view_share)
    PingBarChartView pingBarViewShare;//分享用的内部
    @BindView(R.id.ping_bar_view)
    PingBarChartView pingBarView;
    @BindView(R.id.ping_result_list)
    RecyclerView pingResultList;
    @BindView(R.id.RL)
    RelativeLayout parentRL;
    @BindView(R.id.coordinate_view)
    PingYCoordinate coordinateView;
    @BindView(R.id.coordinate_view_share)
    PingYCoordinate coordinateViewShare;//分享用的内部
    @BindView(R.id.ping_image_layout)
    LinearLayout pingImageLayout;//图形内部
    @BindView(R.id.ll_bar)
    LinearLayout llBar;//柱子标题
    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;//柱子title框下面的空白view
    @BindView(R.id.ll_bar_child)
    LinearLayout llBarChild;//柱子标题
    @BindView(R.id.ll_child)
    LinearLayout llChild;//列表子标题
    @BindView(R.id.ping_header_layout)
    LinearLayout headerLayout;//更多部分
    @BindView(R.id.ping_image_layout_share)
    LinearLayout pingImageLayoutShare;//图形横纵坐标部分
    @BindView(R.id.ll_fixed_view)
    LinearLayout llFixedView;//图形横纵坐标下面固定部分
    @BindView(R.id.ping_share_layout)
    LinearLayout shareLayout;//分享父局

    /**
     * True while pinging is suspended, whether the user paused or onPause did. recordPing still
     * runs for the tick that was already in flight, because it only checks stopped.
     */
    private boolean paused;
    private String remark = "";
    /**
     * Counts ticks across pause and resume, so the index of each bean keeps rising and never
     * restarts at 1.
     */
    private int pingCount;
    private int receivedCount;
    private PingResultBean pingResult;
    /**
     * Every result with the newest first, with no size limit. Exports, the history file and the
     * share-mode choice all read this list.
     */
    private List<PingResultBean.PingBean> allPings;
    /**
     * Same order as allPings but holds at most maxRecords entries. The adapter and the chart read
     * this exact list instance.
     */
    private List<PingResultBean.PingBean> displayedPings;//当前展示的数据
    private boolean isHistory = false;
    private String historyDir = "";
    private PopupDialog shareDialog;
    private PopupWindow chartPopup;
    /**
     * Set once the chart reports a dismiss. After that, scheduleDismiss only auto-closes the popup
     * while the list is full.
     */
    private boolean chartDismissed;
    /**
     * Marks a pause that onPause made, so that onResume restarts only those and leaves a pause the
     * user chose in place.
     */
    private boolean needResume;
    /**
     * Final state, set for history views and when the user ends a run. Once set, pause, resume and
     * tick handling are all skipped.
     */
    private boolean stopped;
    Bitmap shareBitmap;
    private final String replyPrefix = "bytes from ";
    private final String icmpSeqSuffix = ": icmp_seq";
    private final String ttlPrefix = "ttl=";
    private final String timePrefix = " time=";
    private final String msSuffix = " ms";

    private final String addressKey = "address";
    /**
     * Cap for displayedPings and for the initial history view. allPings is never trimmed.
     */
    private final int maxRecords = 200;
    /**
     * True when the bar chart is shown, false when the list is shown.
     */
    private boolean chartMode = true;
    /**
     * Blocks repeat taps on the view switch until the 100 ms delayed switch to list mode has
     * finished.
     */
    private boolean typeChangeEnabled = true;
    /**
     * Vertical scroll of the list in pixels, summed from onScrolled deltas. It is reset to 0
     * whenever the list jumps back to the top.
     */
    private int scrollOffset = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_ping_result;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Storage permissions for saving a share. API 33 and up asks only for READ_MEDIA_IMAGES, and
     * older versions ask for external read and write.
     */
    public String[] getPermissions() {
        ArrayList<String> per = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            per.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            per.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            per.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return per.toArray(new String[per.size()]);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setColor(R.color.default_theme);
        // App-specific external folder where saveHistory writes one JSON-lines file per run and
        // getHistory reads it back.
        historyDir = RenrorexApplication.getInstance().getExternalFilesDir("pinghistory").getAbsolutePath();
        isHistory = getIntent().getBooleanExtra("isHistory", false);
        displayedPings = new ArrayList<>();
        allPings = new ArrayList<>();
        // The adapter wraps displayedPings itself, so changes to that list appear once
        // notifyDataSetChanged is called.
        adapter = new PingResultAdapter(displayedPings);
        pingResultList.setAdapter(adapter);
        pingResultList.setLayoutManager(new LinearLayoutManager(this));

        if (isHistory) {
            tvMenu.setText(R.string.action_share);
            stopped = true;
            dotView.stopPolling();
            btnControl.setVisibility(View.GONE);
            // In history mode the summary bean comes from the intent. Its testTime names the file
            // that getHistory loads, so it must be set before that call.
            pingResult = (PingResultBean) getIntent().getSerializableExtra("pingBean");
            address = pingResult.address;
            getHistory(historyDir);
            // A saved run keeps newest-first order, so for 350 stored pings the view shows the 200
            // most recent.
            if (allPings.size() > maxRecords) {
                displayedPings.addAll(allPings.subList(0, maxRecords));
            } else {
                displayedPings.addAll(allPings);
            }
            updateStatistics();
            updateChart(displayedPings);
            adapter.notifyDataSetChanged();
        } else {
            address = getIntent().getStringExtra("address");
            tvMenu.setText(R.string.ping_end);
            pingResult = new PingResultBean(address);
            // A live run starts a fresh summary with the device's current local address. The first
            // ping fires 100 ms after startPingTimer.
            pingResult.setPhoneIp(WifiUtils.getLocalIpAddress());
            startPingTimer();
        }
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setEnabled(true);
        ipv6 = DetectedDataValidation.isIpv6(address);
        textTitle.setText(isHistory ? pingResult.location : getString(R.string.tool_service_ping));
        textPingAddress.setText(address);
        tvPhoneIp.setText(pingResult.phoneIp);
        setupChartClick();
        setupScrollListener();
        // Default note saved with the history record. saveHistory falls back to another string
        // only if this is empty.
        remark = getString(R.string.tool_ping_remark, address);
        // The receiver stays registered for both modes and is unregistered in onDestroy. Its
        // handler ignores events in history mode.
        initWiFiBroadCast();
    }

    private void setupScrollListener() {
        pingResultList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.info("aaaa" + scrollOffset + "shareLayout.getHeight()" + shareLayout.getHeight());

                // Every scroll delta is summed even in chart mode, but the pinned header is only
                // moved while the list is visible.
                scrollOffset += dy;
                if (!chartMode) {
                    updateHeaderPosition();

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });
    }

    /**
     * Runs on the main thread for each tick. i is the 1-based send count, so the lost count is i
     * minus the replies so far. A null result means the ping process could not run and is logged
     * as a timeout.
     */
    private void recordPing(int i, String result) {
        if (stopped) {
            return;
        }

        PingResultBean.PingBean bean = new PingResultBean.PingBean();
        // An empty or null result takes the else branch below and becomes a timeout row with
        // ping_time 0.
        if (!TextUtils.isEmpty(result)) {
            int time = 0;
            // Only reply lines contain "bytes from ", and only those count toward receivedCount
            // and the delay totals.
            if (result.contains(replyPrefix)) {
                receivedCount++;
                String ip = extractIp(result);
                // The +4 and +6 skip the lengths of "ttl=" and " time=". With "ttl=117 time=12.3
                // ms" this gives a TTL of 117 and a time of 13, because 12.3 is rounded up by
                // Math.ceil.
                int ttl = Integer.parseInt(result.substring(result.indexOf(ttlPrefix) + 4, result.indexOf(timePrefix)));
                time = (int) Math.ceil(Double.parseDouble(result.substring(result.indexOf(timePrefix) + 6, result.indexOf(msSuffix))));
                bean.ipaddress = ip;
                // Rounds up to at least 1 ms, because a ping_time of 0 marks a timeout in the
                // adapter, the chart popup and every export.
                bean.ping_time = Math.max(time, 1);
                bean.ttl = ttl;
                pingResult.setDelayTimeMin(time);
                pingResult.setDelayTimeMax(time);
            } else {
                bean.ipaddress = result.substring(result.indexOf("(") + 1, result.indexOf(")"));
            }
            bean.index = i;
            bean.ping_date = ViewUtils.formatTime(System.currentTimeMillis(), "HH:mm");
            displayedPings.add(0, bean);
            allPings.add(0, bean);
            // Loss is every sent ping without a reply: at tick 5 with 3 replies, lost_num is 2.
            pingResult.lost_num = i - receivedCount;
            pingResult.pack_num = i;
            // time stays 0 for lines without a reply, so only answered pings add to the total used
            // for the average.
            pingResult.allPingTime += time;

        } else {
            bean.ping_date = ViewUtils.formatTime(System.currentTimeMillis(), "HH:mm");
            bean.ping_time = 0;
            bean.index = i;
            displayedPings.add(0, bean);
            allPings.add(0, bean);
            pingResult.lost_num = i - receivedCount;
            pingResult.pack_num = i;
        }
        // New beans go in at index 0, so removing the last element drops the oldest one and holds
        // the list at exactly maxRecords.
        if (displayedPings.size() > maxRecords) {
            displayedPings.remove(displayedPings.size() - 1);
        }
        // recordPing already runs on the main thread, so this call runs refreshPingUi at once.
        runOnUiThread(this::refreshPingUi);
    }

    private void scheduleDismiss() {
        // While the run is stopped or paused, a popup stays open until the user closes it.
        if (stopped || paused) return;
        // Once the chart has been dismissed, only auto-close the popup when the list is full
        if (chartDismissed && displayedPings.size() != maxRecords) {
            return;
        }
        // A one-off Timer closes the popup after 1.5 s. Dismissing the view must happen on the UI
        // thread, which is why the close is posted there.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (chartPopup != null && chartPopup.isShowing()) {
                            chartPopup.dismiss();
                        }
                    }
                });
            }
        }, 1500);
    }

    private void captureShareImage() {
        if (chartMode) {
            // The share copy of the chart is captured from an unscrolled position, and its scroll
            // is restored afterwards.
            pingBarViewShare.saveAndResetScroll();
            View content = shareLayout;
            shareBitmap = ScreenshotUtil.captureThreeViews(content, llBarChild, pingImageLayoutShare, 40);
            pingBarViewShare.restoreScroll();

        } else {
            View content = shareLayout;
            // In list mode the capture stitches the header views together with the whole
            // RecyclerView content.
            shareBitmap = ScreenshotUtil.captureRecyclerWithViews(content, llBarChild, llChild, pingResultList, 65F, 30);
        }
        // Closes the loading dialog that prepareShareCharts opened before the delayed capture.
        hideDialog();
        showShareLayout();
    }

    private void faceShare(CallbackManager callback) {

        // If Facebook is not installed, the share dialog stays open.
        if (!ViewUtils.isFacebookInstalled(this)) {
            ToastUtils.showToast(R.string.need_face_apk);
            return;
        }
        shareDialog.dismiss();
        FaceShareHelper.shareImage(shareBitmap, callback, this);
    }


    @OnClick({R.id.btn_back, R.id.tv_menu, R.id.btn_type_change, R.id.btn_control})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                // The menu button does two jobs: it ends a live run, and once stopped, it shares
                // the result.
                if (stopped) {
                    prepareShareCharts();
                } else {
                    dotView.stopPolling();
                    tvMenu.setText(R.string.action_share);
                    btnControl.setEnabled(false);
                    // Stops the ping loop. A tick already in flight is dropped by the stopped
                    // check in recordPing.
                    if (subscription != null) {
                        subscription.dispose();
                    }
                    stopped = true;
                    pingBarView.setStopStatus(true);
                    // History is written only here, once, at the moment the user ends a live run.
                    saveHistory();
                }
                break;
            case R.id.btn_type_change:
                // Ignores taps while the delayed switch to list mode is still pending.
                if (!typeChangeEnabled) {
                    return;
                }
                typeChangeEnabled = false;
                Logger.info("aaaa btn_type_change------" + scrollOffset);

                chartMode = !chartMode;
                // Back to chart mode: the title bar row goes back into headerLayout, and
                // headerLayout leaves the adapter and returns to the fixed parent layout.
                if (chartMode) {
                    typeChangeEnabled = true;
                    btnTypeChange.setText(chartMode ? R.string.to_list_view : R.string.to_chart_view);
                    frameLayout.setVisibility(chartMode ? View.VISIBLE : View.INVISIBLE);
                    pingResultList.setVisibility(chartMode ? View.INVISIBLE : View.VISIBLE);
                    llFixedView.setVisibility(chartMode ? View.INVISIBLE : View.VISIBLE);
                    // A view can have only one parent, so llBar and llTopView are moved only when
                    // they currently sit in the pinned container.
                    if (llBar.getParent() == llFixedView) {
                        llFixedView.removeView(llBar);
                        llFixedView.removeView(llTopView);
                        headerLayout.addView(llBar);
                        headerLayout.addView(llTopView);
                    }
                    llTopView.setVisibility(View.INVISIBLE);
                    adapter.removeHeaderView(headerLayout);
                    // headerLayout has to be detached from the adapter first, or adding it to
                    // parentRL would give it a second parent.
                    parentRL.addView(headerLayout);
                } else {
                    // The switch to list mode is delayed 100 ms, and typeChangeEnabled stays false
                    // until it has finished.
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            typeChangeEnabled = true;
                            btnTypeChange.setText(chartMode ? R.string.to_list_view : R.string.to_chart_view);
                            frameLayout.setVisibility(chartMode ? View.VISIBLE : View.INVISIBLE);
                            pingResultList.setVisibility(chartMode ? View.INVISIBLE : View.VISIBLE);
                            llFixedView.setVisibility(chartMode ? View.INVISIBLE : View.VISIBLE);
                            llTopView.setVisibility(View.VISIBLE);
                            if (headerLayout.getParent() == parentRL) {
                                parentRL.removeView(headerLayout);
                            }
                            // headerLayout becomes the list's header row, so it scrolls with the
                            // pings.
                            adapter.addHeaderView(headerLayout);
                            adapter.notifyDataSetChanged();
                            // The list jumps to the top, so the offset is reset to match before
                            // updateHeaderPosition decides where the bar row belongs.
                            pingResultList.scrollToPosition(0);
                            scrollOffset = 0;

                            updateHeaderPosition();
                        }
                    }, 100);
                }
                break;
            case R.id.btn_control:
                if (stopped) {
                    return;
                }
                // Pause and resume are a toggle. Resuming subscribes a new interval while
                // pingCount keeps counting.
                paused = !paused;
                btnControl.setText(paused ? R.string.ping_resume : R.string.ping_pause);
                pingBarView.setStopStatus(paused);
                if (paused) {
                    dotView.stopPolling();
                    if (subscription != null) {
                        subscription.dispose();
                    }
                } else {
                    dotView.startPolling();
                    // The new interval fires its first tick after 100 ms.
                    startPingTimer();
                }
                break;
            default:
                break;
        }
    }


    private void setupChartClick() {
        pingBarView.setOnChartClickListener(new PingBarChartView.ChartClickListener() {
            @Override
            public void onBarClick(int position, int x, int width, int sharePointLeft) {
                View view = View.inflate(PingResultActivity.this, R.layout.popupwindow_chart, null);
                TextView timeStr = view.findViewById(R.id.text_time);
                TextView timeValue = view.findViewById(R.id.text_time_value);
                timeStr.setText(displayedPings.get(displayedPings.size() - 1 - position).ping_date);
                int pingTime = displayedPings.get(displayedPings.size() - 1 - position).ping_time;
                timeValue.setText(pingTime > 0 ? pingTime + "ms" : getString(2131823813));
                // Only one popup is kept: the previous one is closed before the new one replaces
                // it.
                if (chartPopup != null) chartPopup.dismiss();
                chartPopup = new PopupWindow(view, ViewUtils.dpToPx(mContext, 130), ViewUtils.dpToPx(mContext, 85), true);
                chartPopup.setOutsideTouchable(true);
                // With outside touch on and focus off, the popup does not block touches on the
                // chart underneath.
                chartPopup.setFocusable(false);
                int offset;
                // When there is more than 140 dp of room to the right of the bar, the 130 dp popup
                // starts 15 dp left of x. Otherwise it is shifted left to end 19 dp past x.
                if (pingBarView.getWidth() - width > ViewUtils.dpToPx(mContext, 140)) {
                    offset = x - ViewUtils.dpToPx(mContext, 15);
                } else {
                    offset = x - ViewUtils.dpToPx(mContext, 130) + ViewUtils.dpToPx(mContext, 19);
                }
                offset = offset - sharePointLeft;
                // A negative y offset lifts the popup from below the chart into its upper half.
                chartPopup.showAsDropDown(pingBarView, offset, (-pingBarView.getHeight() / 2 - ViewUtils.dpToPx(mContext, 30)));
                // Closing the popup in any way clears the highlighted bar.
                chartPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        pingBarView.clearSelection();
                    }
                });
                scheduleDismiss();
            }

            @Override
            public void onDismiss() {
                // The chart reports a dismiss, which changes the auto-close rule in
                // scheduleDismiss from then on.
                chartDismissed = true;
                if (chartPopup != null && chartPopup.isShowing()) {
                    chartPopup.dismiss();
                }
            }
        });


    }

    private void updateHeaderPosition() {
        // Once the list has scrolled past the height of the share header, the bar title row moves
        // into llFixedView so it stays pinned. Scrolling back above that height moves it back into
        // the scrolling header.
        if (scrollOffset >= shareLayout.getHeight()) {
            if (llBar.getParent() == headerLayout) {
                headerLayout.removeView(llBar);
                headerLayout.removeView(llTopView);
                llFixedView.addView(llBar);
                llFixedView.addView(llTopView);
            }
        } else {
            if (llBar.getParent() == llFixedView) {
                llFixedView.removeView(llBar);
                llFixedView.removeView(llTopView);
                headerLayout.addView(llBar);
                headerLayout.addView(llTopView);
            }

        }
    }

    private void refreshPingUi() {
        if (isFinishing() || isDestroyed()) return;
        updateStatistics();
        // While the list is full, each new ping shifts every bar one slot. So while a bar popup is
        // showing, the chart is not redrawn, and the list and totals still update.
        if (displayedPings.size() != maxRecords || chartPopup == null || !chartPopup.isShowing()) {
            updateChart(displayedPings);
        }
        adapter.notifyDataSetChanged();
    }

    private void updateChart(List<PingResultBean.PingBean> pingBeans) {
        List<Integer> data = new ArrayList<>();
        List<Integer> x = new ArrayList<>();
        for (int i = 0; i < pingBeans.size(); i++) {
            data.add(pingBeans.get(i).ping_time);
        }
        // Reversed so that the chart draws the oldest ping on the left and the newest on the
        // right.
        Collections.reverse(data);

        List<Integer> coordinateData;
        // The y-axis scale is picked from the largest delay so far. For example, a max_time of 150
        // is above 80 and at most 200, which gives ticks 0, 50, 100, 150 and 200.
        if (pingResult.max_time > 2000) {
            coordinateData = Arrays.asList(0, 1000, 2000, 3000, 4000);
        } else if (pingResult.max_time > 600) {
            coordinateData = Arrays.asList(0, 500, 1000, 1500, 2000);
        } else if (pingResult.max_time > 200) {
            coordinateData = Arrays.asList(0, 150, 300, 450, 600);
        } else if (pingResult.max_time > 80) {
            coordinateData = Arrays.asList(0, 50, 100, 150, 200);
        } else if (pingResult.max_time > 40) {
            coordinateData = Arrays.asList(0, 20, 40, 60, 80);
        } else {
            coordinateData = Arrays.asList(0, 10, 20, 30, 40);
        }
        if (coordinateView != null) {
            coordinateView.setYLabels(coordinateData);
        }
        if (pingBarView != null) {
            pingBarView.setData(coordinateData, data);
        }
    }

    public static String intToIp(int i) {
        // Reads the int with its lowest byte as the first octet, the byte order WifiManager uses
        // for addresses. For example, 0x0101A8C0 becomes 192.168.1.1.
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    private String extractIp(String input) {
        // Returns the first four dot-separated number groups in the line, or an empty string if
        // none are found.
        Pattern pattern = Pattern.compile("\\b\\d+.\\d+.\\d+.\\d+\\b");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    private void startPingTimer() {
        // The first tick comes after 100 ms and then one every second. observeOn moves each tick
        // to an io thread, because executePing blocks until the ping process exits.
        subscription = Observable.interval(100, 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                pingCount++;
                // The count is copied into a final local for the lambda, so each posted recordPing
                // gets its own tick number.
                final int count = pingCount;

                String result = executePing();
                runOnUiThread(() -> recordPing(count, result));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

    }

    private String executePing() {
        Process process = null;
        StringBuilder result = null;
        try {
            // No process is started for a blank target or for one beginning with "-", which the
            // ping command would otherwise read as an option. recordPing then logs a timeout.
            if (address == null || address.trim().isEmpty() || address.trim().startsWith("-")) {
                return null;
            }
            String target = address.trim();
            // Both commands send one packet with a 1 s wait, so this read ends with the process.
            String[] cmd = ipv6 ? new String[]{"ping6", "-c", "1", "-W", "1", "-I", "rmnet_data7", target} : new String[]{"ping", "-c", "1", "-W", "1", target};
            Logger.info(TextUtils.join(" ", cmd));
            // exec with an argument array passes the target as a single argument, with no shell in
            // between.
            process = Runtime.getRuntime().exec(cmd);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            result = new StringBuilder();
            // Collects every output line, each ending in a newline, and recordPing searches this
            // text for the reply markers.
            while ((line = reader.readLine()) != null) {
                result.append(line);
                result.append("\n");
            }
            reader.close();
            Logger.info(result.toString());
            return result.toString();
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            if (process != null) {
                // The process is always destroyed, including after an exception.
                process.destroy();
            }
        }
        // Reached only after an exception, which recordPing also treats as a timeout.
        return null;
    }

    private void updateStatistics() {
        textTotalSend.setText(String.valueOf(pingResult.pack_num));
        textTotalReceiver.setText(String.valueOf(pingResult.pack_num - pingResult.lost_num));
        String lost;
        // Guards the division below. Nothing sent, or nothing lost, is shown as 0(0.0%).
        if (pingResult.lost_num == 0 || pingResult.pack_num == 0) {
            lost = "0(0.0%)";
        } else {
            NumberFormat nf = new DecimalFormat("##0.0");
            // Loss rate in percent with one decimal. For example, 3 lost out of 40 gives 7.5,
            // shown as "3(7.5%)".
            float f_lost_rate = (pingResult.lost_num * 1.0f / pingResult.pack_num) * 100;
            lost = pingResult.lost_num + "(" + nf.format(f_lost_rate) + "%)";
        }
        textTotalLost.setText(lost);

        textTimeMin.setText(pingResult.min_time + "ms");
        textTimeMax.setText(pingResult.max_time + "ms");
        textTimeAvg.setText(pingResult.getDelayTimeAvg() + "ms");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a live, running session is paused here. needResume records that this pause came
        // from the lifecycle and not from the user.
        if (!stopped && !paused) {
            paused = true;
            needResume = true;
            btnControl.setText(R.string.ping_resume);
            dotView.stopPolling();
            if (subscription != null) {
                subscription.dispose();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumePingIfNeeded();
    }

    private void resumePingIfNeeded() {
        // Restarts only a pause that onPause made. A user pause or a stopped run stays as it is.
        if (stopped || !needResume) return;
        paused = false;
        needResume = false;
        btnControl.setText(R.string.ping_pause);
        dotView.startPolling();
        startPingTimer();
    }

    private void prepareShareCharts() {
        showLoadDialog();
        // The hidden share chart gets the same reversed data and y-axis scale as updateChart gives
        // the visible chart.
        if (chartMode) {
            // 准备图表数据
            List<Integer> data = new ArrayList<>();
            List<Integer> x = new ArrayList<>();
            for (int i = 0; i < displayedPings.size(); i++) {
                data.add(displayedPings.get(i).ping_time);
            }
            Collections.reverse(data);

            List<Integer> coordinateData;
            if (pingResult.max_time > 2000) {
                coordinateData = Arrays.asList(0, 1000, 2000, 3000, 4000);
            } else if (pingResult.max_time > 600) {
                coordinateData = Arrays.asList(0, 500, 1000, 1500, 2000);
            } else if (pingResult.max_time > 200) {
                coordinateData = Arrays.asList(0, 150, 300, 450, 600);
            } else if (pingResult.max_time > 80) {
                coordinateData = Arrays.asList(0, 50, 100, 150, 200);
            } else if (pingResult.max_time > 40) {
                coordinateData = Arrays.asList(0, 20, 40, 60, 80);
            } else {
                coordinateData = Arrays.asList(0, 10, 20, 30, 40);
            }
            if (coordinateViewShare != null) {
                coordinateViewShare.setYLabels(coordinateData);
            }
            if (pingBarViewShare != null) {
                pingBarViewShare.setData(coordinateData, data);
            }
            // When the bars are wider than the share layout, the layout is widened by the overflow
            // so the capture holds every bar.
            int maxOver = pingBarViewShare.getBarOverWidth();
            if (maxOver > 0) {
                int widthAll = pingImageLayoutShare.getWidth() + maxOver;
                ViewGroup.LayoutParams layoutParams = pingImageLayoutShare.getLayoutParams();
                layoutParams.width = widthAll;
                pingImageLayoutShare.setLayoutParams(layoutParams);
                pingBarViewShare.invalidate();
            }
        }

        // Waits 200 ms on the main thread so the new data and width can be laid out and drawn
        // before the screenshot is taken.
        Observable.timer(200L, java.util.concurrent.TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onShareDelay);
    }

    private void onShareDelay(Long aLong) throws Exception {
        captureShareImage();
    }

    private void showShareLayout() {
        View shareContent = LayoutInflater.from(mContext).inflate(R.layout.layout_share_content, null);
        RelativeLayout leftTab = shareContent.findViewById(R.id.rl_left_tab);
        RelativeLayout rightTab = shareContent.findViewById(R.id.rl_right_tab);
        RoundImageView backgroundImage = shareContent.findViewById(R.id.share_background_image);
        LinearLayout image1Layout = shareContent.findViewById(R.id.ll_image1_layout);
        LinearLayout image2Layout = shareContent.findViewById(R.id.ll_image2_layout);
        LinearLayout image3Layout = shareContent.findViewById(R.id.ll_image3_layout);
        TextView btntype = shareContent.findViewById(R.id.fb);
        Logger.debug("SSSSSSSSSSIZE" + allPings.size());
        // A long list (more than 200 pings in list mode) opens on the text-file tab, and the image
        // layouts are shown instead of the bitmap preview.
        boolean img1show = !chartMode && allPings.size() > maxRecords;
        image1Layout.setVisibility(img1show ? View.VISIBLE : View.GONE);
        image2Layout.setVisibility(img1show ? View.VISIBLE : View.GONE);
        image3Layout.setVisibility(img1show ? View.VISIBLE : View.GONE);

        backgroundImage.setVisibility(!img1show ? View.VISIBLE : View.GONE);

        // The left tab means a text report and the right tab means the screenshot. wxShare and
        // local_save read leftTab.isSelected() to choose between them.
        leftTab.setSelected(img1show);
        rightTab.setSelected(!img1show);
        // Preview sizing: the height is the real screen height less 321 dp, and the width follows
        // the bitmap ratio. For example, on a 2400 px screen at density 3, a 1080×2000 bitmap gets
        // a height of 1437 and a width of 776.
        if (!img1show) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int currentHeight = dm.heightPixels;

            int currentWidth = getResources().getDisplayMetrics().widthPixels;

            BitmapDrawable bitmapDrawable = new BitmapDrawable(shareBitmap);
            LinearLayout.LayoutParams backLayoutParams = (LinearLayout.LayoutParams) backgroundImage.getLayoutParams();
            backLayoutParams.height = ((int) (currentHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 321, getResources().getDisplayMetrics())));
            float ratio = shareBitmap.getWidth() * 1.0f / shareBitmap.getHeight() * 1.0f;

            // If the width from the ratio would be wider than the screen, the screen width is used
            // instead, and FIT_CENTER keeps the image in proportion.
            if ((int) (backLayoutParams.height * ratio) <= currentWidth) {
                backLayoutParams.width = (int) (backLayoutParams.height * ratio);

            } else {
                backLayoutParams.width = currentWidth;
                backgroundImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            backgroundImage.setLayoutParams(backLayoutParams);
            backgroundImage.setImageDrawable(bitmapDrawable);
        }
        btntype.setVisibility(View.VISIBLE);
        Drawable leftDrawable = getResources().getDrawable(R.drawable.ic_share_table);
        Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_share_chart);
        // The icon on the Facebook button follows the selected tab, and the tab clicks below swap
        // it again.
        btntype.setCompoundDrawablesWithIntrinsicBounds(null, img1show ? rightDrawable : leftDrawable, null, null);
        shareDialog = PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(shareContent))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setContentBackgroundResource(2131100598)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_close:
                                dialog.dismiss();
                                break;
                            case R.id.wx_friend:
                                // The second argument is true for the text tab, so WeChat gets a
                                // text report file instead of the image.
                                wxShare(0, leftTab.isSelected());
                                break;
                            case R.id.wx_group:
                                wxShare(2, leftTab.isSelected());
                                break;
                            case R.id.fb:
                                // Facebook gets only the image. It is skipped when the text tab is
                                // selected and the long-list layout is showing.
                                if (!leftTab.isSelected() || !img1show) {
                                    shareCallback = CallbackManager.Factory.create();
                                    faceShare(shareCallback);
                                }
                                break;
                            case R.id.local_save:
                                // The image tab, or a device below API 33, goes through the
                                // permission request first. Code 101 saves the image to the
                                // gallery, and code 100 writes the text report to Downloads.
                                if (Build.VERSION.SDK_INT < 33 || leftTab.isSelected() == false) {
                                    requestPermission(getPermissions(), leftTab.isSelected() == false ? 101 : 100);
                                } else {
                                    permissionSuccess(100);
                                }
                                break;
                            case R.id.rl_right_tab:
                            case R.id.iv_list:
                                // Both the tab and its icon pick the image share.
                                leftTab.setSelected(false);
                                rightTab.setSelected(true);
                                btntype.setCompoundDrawablesWithIntrinsicBounds(null, leftDrawable, null, null);

                                break;
                            case R.id.rl_left_tab:
                            case R.id.iv_graph:
                                leftTab.setSelected(true);
                                rightTab.setSelected(false);
                                btntype.setCompoundDrawablesWithIntrinsicBounds(null, rightDrawable, null, null);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create();
        shareDialog.show();
    }
    private CallbackManager shareCallback;

    private void wxShare(int wxtype, boolean imgtype) {
        // If WeChat is missing, a toast is shown and the share dialog stays open.
        if (!WxShareHelper.getInstance(mContext).isWxInstalled()) {
            ToastUtils.showToast(R.string.share_must_install_wx_client);
            return;
        }
        if (shareDialog != null)
            shareDialog.dismiss();
        // A progress dialog is shown only for image shares. The worker thread calls hideDialog
        // before sending.
        if (!imgtype) {

            showCustomMsgDialog(R.string.action_history_share);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                hideDialog();
                // Builds the text report in the cache folder and sends it as a file. Otherwise the
                // captured bitmap is sent.
                if (imgtype) {
                    boolean status = WxShareHelper.getInstance(mContext).shareFile(getTmpFile(), wxtype);
                    Logger.info("share_txt_to_wx" + status);
                } else {
                    boolean sharebitmapStatus = WxShareHelper.getInstance(mContext).shareImage(shareBitmap, wxtype);
                    Logger.info("share_img_to_wx" + sharebitmapStatus);
                }
            }
        }).start();
    }

    protected class PingResultAdapter extends BaseQuickAdapter<PingResultBean.PingBean, BaseViewHolder> {
        private String indexStr = "#%d";
        private String timeStr = "%dms";

        public PingResultAdapter(List<PingResultBean.PingBean> data) {
            super(R.layout.item_view_ping, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PingResultBean.PingBean item) {
            // A ping_time of 0 means the ping timed out: the row shows the timeout text in red,
            // with no address or TTL.
            boolean isTimoute = item.ping_time == 0;
            String time = isTimoute ? getString(R.string.ping_timeout) : String.format(timeStr, item.ping_time);
            int timeColor = R.color.main_text_sub_red;
            if (!isTimoute) {
                // Replies of up to 100 ms are green, up to 200 ms orange, and slower ones red. For
                // example, 150 ms is orange.
                timeColor = item.ping_time <= 100 ? R.color.main_text_sub_green : (item.ping_time <= 200 ? R.color.main_text_sub_orange : R.color.main_text_sub_red);
            }
            helper.setText(R.id.item_ping_index, String.format(indexStr, item.index))
                    .setText(R.id.text_ping_address, isTimoute ? "" : item.ipaddress)
                    .setText(R.id.item_ttl, isTimoute ? "" : item.ttl + "")
                    .setText(R.id.item_ping_time, time)
                    .setTextColor(R.id.item_ping_time, getResources().getColor(timeColor));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Facebook callback created for the last share, so it
        // receives the outcome of that share.
        if (shareCallback != null) {
            shareCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // 101 comes from the image tab and saves the bitmap to the gallery. 100 comes from the
        // text tab and writes the report to Downloads.
        if (requestCode == 101) {
            shareBitmapToLocalMedia();
        }else if (requestCode == 100) {
            saveToDownloads();
        }
    }
    private void shareBitmapToLocalMedia() {
        if (shareDialog != null)
            shareDialog.dismiss();
        showCustomMsgDialog(R.string.action_history_share);
        // The gallery save runs on a worker thread, and the progress dialog is hidden when it
        // finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {

                ScreenshotUtil.saveBitmapToGallery(mContext, shareBitmap);
                hideDialog();
            }
        }).start();
    }

    private void saveToDownloads() {
        if (shareDialog != null)
            shareDialog.dismiss();
        if (pingResult == null)
            return;
        // Below Android Q the report is written as a plain file in the public Downloads folder.
        // From Q on it goes through the MediaStore Downloads collection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ViewUtils.isStorageAvailable(mContext))
                save(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), System.currentTimeMillis() + ".txt"));
        } else {
            String externalState = Environment.getExternalStorageState();
            Uri path;
            // The external Downloads collection is used when external storage is mounted, and the
            // internal one otherwise.
            if (externalState.equals(Environment.MEDIA_MOUNTED)) {
                path = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            } else {
                path = MediaStore.Downloads.INTERNAL_CONTENT_URI;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
            contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            contentValues.put(MediaStore.Downloads.DISPLAY_NAME, System.currentTimeMillis());
            // A null Uri means the row could not be created, and then nothing is written.
            Uri insertPath = mContext.getContentResolver().insert(path, contentValues);

            if (insertPath != null) {
                OutputStream outputStream = null;
                try {
                    outputStream = mContext.getContentResolver().openOutputStream(insertPath);
                    if (outputStream != null) {
                        String head = getString(R.string.tool_history_address, address) + "\n";
                        NumberFormat nf = new DecimalFormat("##0.0");
                        float f_lost_rate = (pingResult.lost_num * 1.0f / pingResult.pack_num) * 100;
                        String packageTime = getString(R.string.package_time, textTotalSend.getText(), textTotalReceiver.getText(), pingResult.lost_num + "", nf.format(f_lost_rate) + "%") + "\n";
                        String minMaxAvgTime = getString(R.string.min_max_avg_time, textTimeMin.getText(), textTimeMax.getText(), textTimeAvg.getText()) + "\n\n";

                        String tail = getString(R.string.tool_data_source) + "\n";
                        String all = head + packageTime + minMaxAvgTime + tail;
                        outputStream.write(all.getBytes());

                        for (PingResultBean.PingBean bean : allPings) {
                            all = "#" + bean.index + " " + (bean.ping_time == 0 ? "" : bean.ipaddress) + (bean.ping_time == 0 ? "" : " TTL:" + bean.ttl) + " " + (bean.ping_time == 0 ? getString(R.string.ping_timeout) : bean.ping_time + "ms") + '\n';
                            outputStream.write(all.getBytes());
                        }
                        outputStream.flush();
                        showTip(ScreenshotUtil.getPathFromUri(mContext, insertPath));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removes the row inserted above, so a failed write does not leave an empty or
                    // partial download entry.
                    mContext.getContentResolver().delete(insertPath, null, null);
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {

                        }
                    }

                }
            }
        }
    }
    private void showTip(String path){
        // Shows the saved path in a dialog 500 ms later, on the main thread.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(  (Consumer<? super Long>) aLong -> {
            String content = getString(R.string.share_path) + path;
            View tipView = LayoutInflater.from(this).inflate(R.layout.layout_share_history_dialog, null);
            TextView tvActive = (TextView) tipView.findViewById(R.id.tv_active);
            tvActive.setText(content);
            DialogFactory.createCustomDialog(this,tipView)
                    .setHeight(ViewUtils.dpToPx(this,178))
                    .setOnClickListener(new ShareDialogClickListener(this))
                    .create()
                    .show();
        });
    }
    private File getTmpFile() {
        FileOutputStream fos = null;
        File tmp = null;
        try {
            // Each call makes a new uniquely named file in the app cache, which holds the same
            // report text as the Downloads export.
            tmp = File.createTempFile("pinghistory", ".txt", getCacheDir());
            fos = new FileOutputStream(tmp);
            String head = getString(R.string.tool_history_address, address) + "\n";
            NumberFormat nf = new DecimalFormat("##0.0");
            float f_lost_rate = (pingResult.lost_num * 1.0f / pingResult.pack_num) * 100;
            String packageTime = getString(R.string.package_time, textTotalSend.getText(), textTotalReceiver.getText(), pingResult.lost_num + "", nf.format(f_lost_rate) + "%") + "\n";

            String minMaxAvgTime = getString(R.string.min_max_avg_time, textTimeMin.getText(), textTimeMax.getText(), textTimeAvg.getText()) + "\n\n";

            String tail = getString(R.string.tool_data_source) + "\n";
            String all = head + packageTime + minMaxAvgTime + tail;
            fos.write(all.getBytes());

            for (PingResultBean.PingBean bean : allPings) {
                all = "#" + bean.index + " " + (bean.ping_time == 0 ? "" : bean.ipaddress) + (bean.ping_time == 0 ? "" : " TTL:" + bean.ttl) + " " + (bean.ping_time == 0 ? getString(R.string.ping_timeout) : bean.ping_time + "ms") + '\n';
                fos.write(all.getBytes());
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {

                }
            }
        }

        // Returns null only when the temp file itself could not be created. A failed write still
        // returns the file.
        return tmp;
    }

    private boolean save(File file) {
        // Returns false without writing if FileUtils cannot create the target file.
        if (!FileUtils.INSTANCE.createFile(file, true)) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            String head = getString(R.string.tool_history_address, address) + "\n";
            NumberFormat nf = new DecimalFormat("##0.0");
            float f_lost_rate = (pingResult.lost_num * 1.0f / pingResult.pack_num) * 100;
            String packageTime = getString(R.string.package_time, textTotalSend.getText(), textTotalReceiver.getText(), pingResult.lost_num + "", nf.format(f_lost_rate) + "%") + "\n";
            String minMaxAvgTime = getString(R.string.min_max_avg_time, textTimeMin.getText(), textTimeMax.getText(), textTimeAvg.getText()) + "\n\n";

            String tail = getString(R.string.tool_data_source) + "\n";
            String all = head + packageTime + minMaxAvgTime + tail;
            fos.write(all.getBytes());

            for (PingResultBean.PingBean bean : allPings) {
                all = "#" + bean.index + " " + (bean.ping_time == 0 ? "" : bean.ipaddress) + (bean.ping_time == 0 ? "" : " TTL:" + bean.ttl) + " " + (bean.ping_time == 0 ? getString(R.string.ping_timeout) : bean.ping_time + "ms") + '\n';
                fos.write(all.getBytes());
            }
            fos.flush();
            // The tip is shown only after the report has been fully written and flushed.
            showTip(file.getAbsolutePath());

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {

                }
            }
        }
        return false;
    }

    private void saveHistory() {
        long time = System.currentTimeMillis();
        // A note is always stored with the record. The remark string is used, or a default string
        // if it is empty.
        if (remark.isEmpty())
            remark = getString(R.string.unset_modify);
        // The summary record and the detail file share the timestamp time. The history view finds
        // the file through pingResult.testTime, so the two values must match for the pings to
        // load.
        LocalDbManager.getInstance().saveLocationRecord(new LocationRecord(address, pingResult.pack_num, pingResult.lost_num, pingResult.allPingTime, pingResult.min_time, pingResult.max_time, remark, time, pingResult.phoneIp));
        FileUtils fileUtils = FileUtils.INSTANCE;
        if (fileUtils.createFolder(historyDir)) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Files are named by the stop timestamp in milliseconds, and a file that already
            // exists is not rewritten.
            File file = new File(historyDir + File.separator + time + ".txt");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                    StringBuilder stringBuilder = new StringBuilder();
                    // One Gson object per line, newest first, which is the exact format getHistory
                    // parses line by line.
                    for (PingResultBean.PingBean bean : allPings) {
                        stringBuilder.append(gson.toJson(bean));
                        stringBuilder.append("\n");
                    }
                    // Mode "rwd" writes the file content to storage as part of each write call.
                    // The seek goes to the end of the new, empty file.
                    RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
                    randomAccessFile.seek(file.length());
                    randomAccessFile.write(stringBuilder.toString().getBytes());
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs the registerReceiver call in initWiFiBroadCast.
        if (networkReceiver != null)
            unregisterReceiver(networkReceiver);
        LocationUtil.getInstance().stopLocating();
        super.onDestroy();
    }

    private void getHistory(String historyDir) {
        // A missing file, or a path that is a directory, leaves allPings empty, and the history
        // view then shows zero rows.
        File file = new File(historyDir + File.separator + pingResult.testTime + ".txt");
        if (file.exists() && !file.isDirectory()) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                com.google.gson.Gson gson = new com.google.gson.Gson();
                String str;
                PingResultBean.PingBean pingBean;
                // Each line is parsed as one PingBean, so the order from saveHistory (newest
                // first) is kept.
                while ((str = bufferedReader.readLine()) != null) {
                    pingBean = gson.fromJson(str, PingResultBean.PingBean.class);
                    allPings.add(pingBean);
                }
                bufferedReader.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a live run follows network changes. The shown phone IP is re-read, and it keeps
            // its old value if the lookup throws.
            if (!isHistory && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                try {
                    String phoneIp = getPhoneIp();
                    pingResult.phoneIp = phoneIp;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvPhoneIp.setText(pingResult.phoneIp);
            }
        }
    }

    private NetworkChangeReceiver networkReceiver;

    private void initWiFiBroadCast() {
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // On API 33 and up, the receiver is registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * 获取APP手机本地当前的IP地址
     *
     * @return IP地址
     */
    public String getPhoneIp() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        String phoneIP;
        // Mobile data is checked first and then Wi-Fi. With neither connected, the result is an
        // empty string.
        if (mobileNetworkInfo.isConnected()) {
            phoneIP = getLocalIp();
            System.out.println("本地ip-----" + phoneIP);
        } else if (wifiNetworkInfo.isConnected()) {
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            // Wi-Fi gives its address as an int, which intToIp turns into dotted form.
            phoneIP = intToIp(ipAddress);
            System.out.println("wifi_ip地址为------" + phoneIP);
        } else {
            phoneIP = "";
        }
        return phoneIP;
    }

    public String getLocalIp() {
        try {
            // Returns the first non-loopback address from any interface, which may be an IPv6
            // address. It gives an empty string if there is none or on a SocketException.
            for (NetworkInterface en : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress inetAddress : Collections.list(en.getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            Logger.error("localip" + ex.toString());
        }
        return "";
    }


}
