/*
 * Shows the home tool screen as three grids of icon-and-label tiles, each built from a fixed table
 * of drawable and string resource pairs. loadData turns each table into a list of maps keyed
 * "image" and "text" and hands each list to a ToolItemAdapter. It then attaches the click
 * listeners, so it must run after the grid views are bound. A tap is routed by its grid position
 * to an activity; most tiles first send a usage report, and some first check location or camera
 * permission. When the fragment becomes visible, refreshNotifyState shows or hides the
 * notification area and the second grid according to login state.
 */
package com.renrorex.ims.activity.homepage;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.ralvorio.query.ScanQueryActivity;
import com.renrorex.ims.activity.ralvorio.remotelist.RemoteListActivity;
import com.renrorex.ims.activity.messagecenter.MessageCenterActivity;
import com.renrorex.ims.activity.tool.bridge.BridgeChooseActivity;
import com.renrorex.ims.activity.tool.ping.PingTestActivity;
import com.renrorex.ims.activity.tool.poe.PoeChooseActivity;
import com.renrorex.ims.activity.tool.querypackage.QueryPackageActivity;
import com.renrorex.ims.activity.tool.roaming.WifiRoamingActivity;
import com.renrorex.ims.activity.tool.signal.WifiSignalActivity;
import com.renrorex.ims.activity.tool.ssh.SSHActivity;
import com.renrorex.ims.activity.tool.wireless.WirelessTestActivity;
import com.renrorex.ims.activity.tool.telnet.TelnetActivity;
import com.renrorex.ims.activity.tool.tracert.TracertActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.service.wxcustomer.FloatingWindowService;
import com.renrorex.ims.utils.pemission.PermissionRequestUtils;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.MyGridView;

import app.db.PrefsStore;
import app.lifecycle.ServiceLocator;
import app.network.ApiObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolFragment extends BasePresenterFragment {


    @BindView(R.id.notify_layout)
    ConstraintLayout notifyLayout;
    @BindView(R.id.tool_one)
    MyGridView toolOne;
    @BindView(R.id.tool_two)
    MyGridView toolTwo;
    @BindView(R.id.tool_three)
    MyGridView toolThree;
    @BindView(R.id.text_notify_num)
    TextView textNotifyNum;
    @BindView(R.id.image_notify)
    ImageView imageNotify;
    @BindView(R.id.iv_customer)
    ImageView ivCustomer;
    /**
     * Tags the camera permission request made from the scan tile; handleScanPermissionResult acts
     * only on a result that carries this same code.
     */
    private int requestCode = 1012;

    private ToolItemAdapter toolOneAdapter;
    private ToolItemAdapter toolTwoAdapter;
    private ToolItemAdapter toolThreeAdapter;
    /**
     * Each row is {drawable, string}, and row order is the grid position that the toolOne switch
     * maps to a destination, so reordering rows means reordering the cases too. For example, row 3
     * (tracert) is position 3 and opens TracertActivity.
     */
    int[][] toolOneItems = {
            {R.drawable.img_tool_ping, R.string.tools_ping},
            {R.drawable.img_tool_roaming, R.string.tools_wifi_roaming},
            {R.drawable.img_tool_interference, R.string.tools_wireless_interfere},
            {R.drawable.img_tool_tracert, R.string.tools_tracert},
            {R.drawable.img_tool_telnet, R.string.tools_telnet},
            {R.drawable.img_tool_ssh, R.string.tools_ssh},
            {R.drawable.img_tool_speed_test, R.string.p22_speed_test_title}};
    /**
     * Position 0 opens the remote list and position 1 the scan tool; these must line up with the
     * toolTwo listener's cases.
     */
    int[][] toolTwoItems = {
            {R.drawable.img_cloud_scan, R.string.tools_remote_list},
            {R.drawable.img_app_upgrade, R.string.home_scan}
    };
    /**
     * Positions 0 to 2 map to bridge, PoE and package query in the toolThree listener, in this
     * order.
     */
    int[][] toolThreeItems = {
            {R.drawable.img_bridge_switch, R.string.home_tool_bridge},
            {R.drawable.img_poe_switch, R.string.home_auxiliary_debug_poe},
            {R.drawable.img_query_package, R.string.tools_query_package}
    };

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    public void loadData() {
        // ToolItemAdapter.getView reads these exact "image" and "text" keys and casts the values
        // to Integer, so the key names and the int values must stay in sync.
        List<HashMap> list = new ArrayList<>();
        for (int[] item : toolOneItems) {
            HashMap map = new HashMap<>();
            map.put("image", item[0]);
            map.put("text", item[1]);
            list.add(map);
        }
        List<HashMap> adapterList2 = new ArrayList<>();
        for (int[] item : toolTwoItems) {
            HashMap map = new HashMap<>();
            map.put("image", item[0]);
            map.put("text", item[1]);
            adapterList2.add(map);
        }
        List<HashMap> adapterList3 = new ArrayList<>();
        for (int[] item : toolThreeItems) {
            HashMap map = new HashMap<>();
            map.put("image", item[0]);
            map.put("text", item[1]);
            adapterList3.add(map);
        }
        // The adapters are kept in fields because refreshNotifyState later calls
        // toolTwoAdapter.updateData, which would throw a NullPointerException if it ran before
        // loadData.
        toolOneAdapter = new ToolItemAdapter(list);
        toolOne.setAdapter(toolOneAdapter);
        toolTwoAdapter = new ToolItemAdapter(adapterList2);
        toolTwo.setAdapter(toolTwoAdapter);
        toolThreeAdapter = new ToolItemAdapter(adapterList3);
        toolThree.setAdapter(toolThreeAdapter);
        // Listeners are set after the adapters, so positions in the switches refer to the rows
        // just loaded.
        setupListeners();
    }

    /**
     * Login state drives the visibility of the notification entry and the second grid. The
     * customer-service icon is hidden in both states. The second grid's list is rebuilt from
     * toolTwoItems and swapped in with updateData, which makes the grid redraw.
     */
    private void refreshNotifyState() {
        boolean isLogin = PrefsStore.isLoggedIn();

        notifyLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        ivCustomer.setVisibility(View.GONE);
        toolTwo.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        List<HashMap> adapterList2 = new ArrayList<>();
        for (int[] item : toolTwoItems) {
            HashMap map = new HashMap<>();
            map.put("image", item[0]);
            map.put("text", item[1]);
            adapterList2.add(map);
        }
        toolTwoAdapter.updateData(adapterList2);
    }

    /**
     * Sends the event name through RequestManager. Both callbacks are empty, so a failed report is
     * ignored, and navigation never waits on its result.
     */
    private void reportUsage(String buryType) {
        RequestManager.getInstance().reportBury(buryType,
                new ApiObserver<BaseResponse>(true) {
                    @Override
                    public void onSuccess(BaseResponse result) {
                    }

                    @Override
                    public void onFailure(int code) {
                    }
                });
    }

    private void setupListeners() {
        // Positions 0 to 6 match the seven rows of toolOneItems, in order.
        toolOne.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    reportUsage("click_ping");
                    navigateTo(PingTestActivity.class);
                    break;
                case 1:
                    reportUsage("wireless_roaming");
                    // Asks for the location permission group before roaming opens. If it is
                    // granted, navigation happens in the callback. If it is denied, a toast is
                    // shown and the user stays on this screen.
                    PermissionRequestUtils.create(app, getActivity(), Manifest.permission_group.LOCATION)
                            .setCallback(new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    navigateTo(WifiRoamingActivity.class);
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showToast(R.string.permission_location);
                                }
                            }).request();
                    break;
                case 2:
                    reportUsage("wireless_interfere");
                    // Uses the same location gate as roaming, but leads to WifiSignalActivity.
                    PermissionRequestUtils.create(app, getActivity(), Manifest.permission_group.LOCATION)
                            .setCallback(new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    navigateTo(WifiSignalActivity.class);
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showToast(R.string.permission_location);
                                }
                            }).request();
                    break;
                case 3://路由跳转
                    navigateTo(TracertActivity.class);
                    break;
                case 4:
                    reportUsage("telnet_use");
                    navigateTo(TelnetActivity.class);
                    break;
                case 5:
                    reportUsage("ssh_use");
                    navigateTo(SSHActivity.class);
                    break;
                case 6:
                    navigateTo(WirelessTestActivity.class);
                    break;
            }
        });
        toolThree.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    reportUsage("bridge_select");
                    navigateTo(BridgeChooseActivity.class);
                    break;
                case 1:
                    reportUsage("poe_switch");
                    navigateTo(PoeChooseActivity.class);
                    break;
                case 2://套餐查询
                    reportUsage("query_package");
                    navigateTo(QueryPackageActivity.class);
                    break;
            }
        });
        toolTwo.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    reportUsage("remote_list");
                    // Passes the "into" flag as true to RemoteListActivity in the bundle.
                    bundle.putBoolean("into", true);
                    navigateTo(RemoteListActivity.class, bundle);
                    break;
                case 1://扫码小工具

                    reportUsage("scan_code");
                    // The permission check and request both go through HomePageActivity, so the
                    // cast throws if the fragment is hosted by another activity. If camera access
                    // is missing, the request uses requestCode, and navigation continues later in
                    // handleScanPermissionResult.
                    if (((HomePageActivity) requireActivity()).checkPermissions(new String[]{android.Manifest.permission.CAMERA})) {
                        // Sets the project id to -1 in both PrefsStore and NetworkHelper before
                        // scanning, so the stored value and the network layer agree.
                        PrefsStore.setCurManageProjectId(-1);
                        NetworkHelper.getInstance().setProjectId(-1);
                        navigateTo(ScanQueryActivity.class);
                    } else {
                        ((HomePageActivity) requireActivity()).requestPermission(new String[]{android.Manifest.permission.CAMERA}, requestCode);
                    }
                    break;
            }
        });
    }

    /**
     * The notification area opens the message center. The customer-service icon reports usage,
     * then looks up FloatingWindowService by class name through ServiceLocator; if the lookup
     * returns null, nothing opens.
     */
    @OnClick({R.id.notify_layout, R.id.iv_customer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.notify_layout:
                navigateTo(MessageCenterActivity.class);
                break;
            case R.id.iv_customer:
                reportUsage("customer_service");
                FloatingWindowService floatingWindowService = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
                if (floatingWindowService != null)
                    floatingWindowService.openCustomerService();
                break;
        }
    }

    /**
     * 设置消息通知角标
     *
     * @param count 消息未读数
     */
    public void setNotifyCount(int count) {
        // A count from 1 to 99 is shown as the number itself, and anything above 99 uses the
        // message_unread_max string; for example, 150 shows that capped text. The badge is hidden
        // only when the count is exactly 0.
        if (count > 0 && count <= 99) {
            textNotifyNum.setText(String.valueOf(count));
        } else if (count > 99) {
            textNotifyNum.setText(getString(R.string.message_unread_max));
        }
        textNotifyNum.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        PrefsStore.isLoggedIn();
        // The hint can arrive before the view exists, and refreshNotifyState touches bound views,
        // so it runs only when the fragment is visible and its view has been created.
        if (isVisibleToUser && getView() != null) {
            refreshNotifyState();
            PrefsStore.hasShownRemote();
        }
    }

    /**
     * Results with any other request code are ignored. A matching code repeats the granted branch
     * of the scan tile: it sets the project id to -1 in both stores, then opens ScanQueryActivity.
     */
    public void handleScanPermissionResult(int requestCode) {
        if (requestCode == this.requestCode) {
            PrefsStore.setCurManageProjectId(-1);
            NetworkHelper.getInstance().setProjectId(-1);
            navigateTo(ScanQueryActivity.class);
        }
    }

    /**
     * Adapter backed by a list of maps built in loadData. As an inner class it uses the fragment's
     * context to inflate rows.
     */
    protected class ToolItemAdapter extends BaseAdapter {
        private List<HashMap> items;

        public ToolItemAdapter(List<HashMap> data) {
            this.items = data;
        }

        /**
         * Replaces the list itself rather than copying it, then tells the grid to re-read the
         * count and the rows.
         */
        public void updateData(List<HashMap> data) {
            this.items = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid shows no tiles instead of crashing.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row already holds its ViewHolder in the tag, so findViewById runs only
            // once for each inflated view.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_item_tool, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The map values are boxed ints from item[0] and item[1], so the casts succeed; a
            // value of any other type would throw ClassCastException.
            viewHolder.icon.setImageResource((Integer) items.get(position).get("image"));
            viewHolder.label.setText((Integer) items.get(position).get("text"));
            return convertView;
        }

        /**
         * Caches the icon and label of one row. The item_item_tool layout must contain tool_icon
         * and tool_name as AppCompat views, or the casts fail.
         */
        public class ViewHolder {
            public AppCompatImageView icon;
            public AppCompatTextView label;

            public ViewHolder(View rootView) {
                this.icon = (AppCompatImageView) rootView.findViewById(R.id.tool_icon);
                this.label = (AppCompatTextView) rootView.findViewById(R.id.tool_name);
            }
        }
    }
}
