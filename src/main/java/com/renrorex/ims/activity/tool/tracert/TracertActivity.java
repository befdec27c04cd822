/*
 * Lets the user pick a host for a traceroute and opens TracertTestActivity with it. The host can
 * come from the header's text field, from the gateway, foreign-DNS or default buttons, or from a
 * tap on a saved history row. Every path first sets selectedAddress and then calls
 * openTracertTest, which reads it. Each onResume reloads the saved records from LocalDbManager
 * into Adapter, which shows a title row followed by one row per record. A row is deleted with two
 * taps on its slide menu, and swipedPosition ties the click listener to the menu-state listener so
 * that a collapsed menu row is redrawn in its normal state.
 */
package com.renrorex.ims.activity.tool.tracert;

import app.util.ViewUtils;
import app.util.WifiUtils;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.SlideRecyclerView;

import app.db.LocalDbManager;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import tracert.TracertRecord;

public class TracertActivity extends BaseActivity {
    private ClearEditText domainInput;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.tv_menu)
    TextView tvMenu;

    @BindView(R.id.domain_list)
    SlideRecyclerView domainList;
    private Adapter adapter;
    /**
     * Last keyboard state seen by the global layout listener, so that it acts only when the state
     * changes.
     */
    boolean keyboardShown = false;
    /**
     * Host handed to the next screen; each entry path writes it just before calling
     * openTracertTest.
     */
    private String selectedAddress;
    /**
     * Bundle key under which openTracertTest passes the host.
     */
    private final String addressKey = "address";
    private String defaultAddress = "www.baidu.com";
    //pending action
    private int pendingAction = 0;
    /**
     * Adapter position whose delete button is in the widened confirmation state; -1 means no row
     * is in that state.
     */
    private int swipedPosition = -1;


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_tracert;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        defaultAddress = "www.google.com";
        // 设置标题栏
        textTitle.setText(R.string.trace);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText(R.string.action_traceroute);
        tvMenu.setEnabled(true);

        // 添加头
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_trace_header_domain, null/*小布局要在的地方*/);
        domainInput = view.findViewById(R.id.domain_input);

        adapter = new Adapter();
        // The header is added before the adapter is bound, so the input field and buttons sit
        // above the history rows in the same list.
        adapter.addHeaderView(view);
        adapter.bindToRecyclerView(domainList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        domainList.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) domainList.getItemAnimator()).setSupportsChangeAnimations(false);
        setListAdapterListener();
        setListenerToRootView();
        bindActionButtons(view);
    }

    @OnClick({R.id.layout_return, R.id.tv_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                onBackPressed();
                break;
            case R.id.tv_menu:
                // The typed text is accepted if it is a valid IP or a valid domain. The field is
                // cleared only after the test screen is launched, so invalid input stays in place
                // for correction.
                selectedAddress = domainInput.getText().toString();
                if(DetectedDataValidation.isValidIp(selectedAddress) || DetectedDataValidation.isValidDomain(selectedAddress)){
                    openTracertTest();
                    domainInput.setText("");
                }else{
                    ToastUtils.showToast(R.string.ping_invalid_host);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open slide menu so that no row is left swiped when the screen comes back.
        if (domainList != null) {
            domainList.closeMenu();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list in step with the database each time the screen
        // returns to the foreground.
        loadHistory();
    }

    private void loadHistory() {
        RealmResults<TracertRecord> history = LocalDbManager.getInstance().queryAddressRecords();
        // A null or empty result leaves only the host items, with no title row.
        adapter.updateHistory(history);
    }

    private void openTracertTest() {
        // Passes the host to TracertTestActivity as a string extra under addressKey.
        Bundle bundle = new Bundle();
        bundle.putString(addressKey, selectedAddress);
        toNextActivity(TracertTestActivity.class, bundle);
    }

    private void bindActionButtons(View view) {
        TextView getwayBtn = view.findViewById(R.id.btn_get_way);
        TextView dnsBtn = view.findViewById(R.id.btn_foreign_dns);
        TextView defaultBtn = view.findViewById(R.id.btn_default);

        getwayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAddress = WifiUtils.getGatewayAddress();
                // No gateway address: show a toast and stay on this screen.
                if (TextUtils.isEmpty(selectedAddress)) {
                    ToastUtils.showToast(R.string.no_way_address);
                } else {
                    openTracertTest();
                }
            }
        });

        dnsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAddress = WifiUtils.getDnsAddress();
                if (TextUtils.isEmpty(selectedAddress)) {
                    ToastUtils.showToast(R.string.empty_dns_address);
                } else {
                    openTracertTest();
                }
            }
        });

        defaultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default host is opened without the IP or domain validation applied to typed
                // input.
                selectedAddress = defaultAddress;
                openTracertTest();
            }
        });

    }

    /**
     * Compares the root view's bottom with the bottom of the visible window frame. A gap larger
     * than 100dp, converted to pixels by the screen density, counts as a shown keyboard. At
     * density 3 the threshold is 300px, so a 250px gap counts as hidden and an 800px gap as shown.
     */
    private boolean isKeyboardShown(View rootView) {
        /* 判定软键盘弹出的高度阈值，单位dp。 */
        final int SOFT_KEYBOARD_HEIGHT_DP_SHIFT = 100;

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        /* 两者相差值大于键盘的高度，可以认为此时软键盘已经显示。 */
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > SOFT_KEYBOARD_HEIGHT_DP_SHIFT * dm.density;
    }


    private void setListAdapterListener() {

        domainList.setMenuListener(new SlideRecyclerView.MenuStateListener() {
            @Override
            public void onMenuStateChanged(boolean menuExpanded) {
                // When the menu collapses while a row is in the delete-confirmation state, that
                // row is rebound so that convert restores its 60dp width and normal label.
                if (swipedPosition != -1 && !menuExpanded) {
                    adapter.refreshNotifyItemChanged(swipedPosition);
                    swipedPosition = -1;
                }
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.layout_item_body:
                        pendingAction = 0;
                        domainList.closeMenu();
                        selectedAddress = TracertActivity.this.adapter.getIpAt(position);
                        // The title entry has the text "title", and that entry never opens a test.
                        if(!selectedAddress.equalsIgnoreCase("title")) {
                            openTracertTest();
                        }
                        break;

                    case R.id.tv_delete:
                        TextView deleteView = (TextView) view;
                        // Deletion takes two taps. While the button still reads the normal delete
                        // label, the first tap relabels it, widens it to 80dp, records the row in
                        // swipedPosition and scrolls the menu open by the new width. Any later tap
                        // takes the else branch and deletes the row.
                        if (TextUtils.equals(TracertActivity.this.getString(R.string.delete), deleteView.getText().toString())) {
                            deleteView.setText(R.string.delete_12);
                            swipedPosition = position;

                            ViewGroup.LayoutParams layoutParams = deleteView.getLayoutParams();
                            int newWidthInPx = ViewUtils.dpToPx(mContext, 80f);

                            deleteView.setWidth(newWidthInPx);
                            layoutParams.width = newWidthInPx;
                            deleteView.setLayoutParams(layoutParams);
                            domainList.smoothScrollItemTo(newWidthInPx);
                        } else {
                            swipedPosition = -1;
                            TraceItem item = (TraceItem) adapter.getData().get(position);
                            deleteView.setText(R.string.delete);
                            domainList.closeMenu();
                            //从数据库删除
                            if (item.type == 2) {
                                //删除从数据库
                                LocalDbManager.getInstance().deleteAddressRecordByIp(item.text);
                            }
                            //删除从view
                            TracertActivity.this.adapter.removeData(position);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private void setListenerToRootView() {
        // The listener fires on every layout pass of the content view, so the comparison below
        // stops all passes that do not change the keyboard state.
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isShown = isKeyboardShown(activityRootView);
                if (isShown == keyboardShown) {
                    return;
                }

                keyboardShown = isShown;
                if (keyboardShown) {
                    Rect rect = new Rect();
                    activityRootView.getWindowVisibleDisplayFrame(rect);
                    int keyboardHeight = activityRootView.getBottom() - rect.bottom;
                }
            }
        });
    }

    /**
     * A list row. Type 1 is the title row and type 2 is a saved history record whose text is its
     * IP.
     */
    static class TraceItem {
        String text;
        int type;

        public TraceItem(String text, int type) {
            this.text = text;
            this.type = type;
        }
    }

    /**
     * Builds the row list as hostItems followed, when history exists, by a title and the records.
     * activePosition and activeIp follow one row's position across reloads and removals.
     */
    protected static class Adapter extends BaseQuickAdapter<TraceItem, BaseViewHolder> {
        private int activePosition = -1;
        private String activeIp = "";
        private final List<TraceItem> hostItems = new ArrayList<>();

        public Adapter() {
            super(R.layout.layout_trace_item);
        }

        /**
         * Copies hostItems, then appends a title and one type 2 item per record. For example, with
         * no host items and records a and b the result is [title, a, b]. If activePosition lay
         * beyond hostItems and activeIp matches b, activePosition becomes 0 + 3 - 1 = 2. mData is
         * cleared before addData so the old rows are not doubled.
         */
        public void updateHistory(RealmResults<TracertRecord> history) {
            List<TraceItem> items = new ArrayList<>(hostItems);
            if (history != null && history.size() > 0) {
                boolean active = activePosition > hostItems.size();
                List<TraceItem> list = new ArrayList<>();
                TraceItem title = new TraceItem("title", 1);
                list.add(title);
                for (int i = 0; i < history.size(); i++) {
                    String ip = history.get(i).getIp();
                    TraceItem savedTrace = new TraceItem(ip, 2);
                    list.add(savedTrace);
                    if (active && TextUtils.equals(activeIp, ip)) {
                        activePosition = hostItems.size() + list.size() - 1;
                    }
                }
                items.addAll(items.size(), list);
            }

            mData.clear();
            addData(items);
        }

        @Override
        protected void convert(BaseViewHolder helper, TraceItem item) {
            // Title rows show only the header layout. Record rows reset the delete button to 60dp
            // and its normal label, because a recycled view may still hold the 80dp confirmation
            // state. Record rows also register the body and delete ids that the activity's
            // child-click listener handles.
            if (item.type == 1) {
                helper.setGone(R.id.layout_common_head, true).setGone(R.id.item_ipdomain_name, false).setGone(R.id.tv_delete, false);

            } else {
                TextView deleteView = helper.getView(R.id.tv_delete);

                ViewGroup.LayoutParams layoutParams = deleteView.getLayoutParams();
                int newWidthInPx = ViewUtils.dpToPx(mContext, 60f);

                deleteView.setWidth(newWidthInPx);
                layoutParams.width = newWidthInPx;
                deleteView.setLayoutParams(layoutParams);
                deleteView.setText(R.string.delete);

                helper.setText(R.id.item_ipdomain_name, item.text).setGone(R.id.layout_common_head, false).setGone(R.id.item_ipdomain_name, true).setGone(R.id.tv_delete, true).addOnClickListener(R.id.layout_item_body).addOnClickListener(R.id.tv_delete);
            }
        }

        public String getIpAt(int position) {
            return mData.get(position).text;
        }


        /**
         * Removes the row from hostItems if it lies in that range, then removes it from the
         * adapter and shifts activePosition. When only hostItems plus one row remain, that last
         * row is the title with no records under it, so it is removed too. For example, removing a
         * from [title, a] leaves size 1, which equals 0 + 1, so the title goes as well. Returns
         * true when the active row was deleted.
         */
        public boolean removeData(int position) {
            boolean activeItemDeleted = false;
            if (position < hostItems.size()) {
                hostItems.remove(position);
            }
            remove(position);

            if (activePosition == position) {
                activeItemDeleted = true;
                activeIp = "";
                activePosition = -1;
            } else if (activePosition > position) {
                activePosition--;
            }
            if (mData.size() == (hostItems.size() + 1)) {
                remove(mData.size() - 1);
            }
            return activeItemDeleted;
        }
    }
}
