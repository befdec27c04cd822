/*
 * Lets the user pick a ping target and opens PingResultActivity with it; the choices are the
 * gateway, the DNS server, a default host, or saved custom addresses. The address list always
 * starts with three fixed rows at positions 0 to 2, followed by one row per saved PingRecord.
 * showHistory rebuilds this list from historyRecords, and the RealmChangeListener callback
 * onChange triggers a rebuild when those records change. selectedPosition is shared by the click
 * handlers and by the adapter's convert and removeData, and it falls back to 2 when its row
 * disappears. Each launch saves a ConnectRecord first; onResume reloads those records for the
 * bottom-sheet list opened from the tip link.
 */
package com.renrorex.ims.activity.tool.ping;

import app.util.WifiUtils;
import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.InputDialog;
import com.renrorex.ims.widget.ToastUtils;

import app.db.LocalDbManager;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import onWarningMessagesFailed.ConnectRecord;
import onWarningMessagesFailed.PingRecord;

/**
 *连接界面*
 */
public class PingTestActivity extends BaseActivity implements RealmChangeListener<RealmResults<PingRecord>> {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv_domain)
    RecyclerView rvDomain;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Bundle key under which startResultActivity passes the chosen address to PingResultActivity.
     */
    private final String addressKey = "address";
    private PingAddressAdapter addressAdapter;
    /**
     * Host pinged for row 2. initActivity overwrites the initial value before any use, and
     * ConnectAdapter compares record IPs against it to show the default label.
     */
    private String defaultAddress="www.baidu.com";
    /**
     * Index of the checked row, starting at the default-host row. In onClick, 0 maps to the
     * gateway, 1 to DNS and 2 to the default host, while any higher index is a custom row whose
     * text is read from the adapter.
     */
    private int selectedPosition=2;
    private String selectedAddress;
    /**
     * Only filled and handed to the adapter in initActivity; showHistory then replaces the adapter
     * data with a new list.
     */
    private List<AddressItem> addressItems = new ArrayList<>();
    /**
     * Filled by loadConnectRecords and listed in the bottom sheet; emptied when the user clears
     * all records there.
     */
    private List<ConnectRecord> connectRecords = new ArrayList<>();

    /**
     * Saved custom targets, appended after the fixed rows by showHistory; onChange replaces the
     * list with the live Realm results.
     */
    private List<PingRecord> historyRecords = new ArrayList<>();

    /**
     * Kept so the item click inside the sheet can dismiss the sheet it belongs to.
     */
    PopupDialog dialog;
    /**
     * Last keyboard state seen by the global layout listener, so only show/hide transitions flip
     * it.
     */
    boolean keyboardShown = false;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_ping_test;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setColor(R.color.color_theme);
        defaultAddress = "www.google.com";
        textTitle.setText(R.string.ping_test);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText(R.string.history_title);
        tvMenu.setEnabled(true);
        btnNext.setEnabled(true);
        String tip=getString(R.string.ping_tip);
        String connectTip=getString(R.string.ping_tip2);
        // Turns the ping_tip2 text inside ping_tip into a link that opens the list of past
        // connections.
        setLinkText(tvTip,tip,connectTip);
        addressAdapter=new PingAddressAdapter();
        rvDomain.setAdapter(addressAdapter);
        rvDomain.setLayoutManager(new LinearLayoutManager(mContext));
        // Child-click handling is registered before any data is set, so every bound row is already
        // interactive.
        setListAdapterListener();
        setListenerToRootView();
        // These three rows match the gateway, DNS and default cases of onClick by position.
        addressItems.add(new AddressItem(getString(R.string.gateway_address), 1, 0));
        addressItems.add(new AddressItem(getString(R.string.dns_address), 1, 0));
        addressItems.add(new AddressItem(getString(R.string.default_address), 1, 0));
        addressAdapter.setNewData(addressItems);
        // The activity itself is passed in as the RealmChangeListener, so onChange receives these
        // results.
        historyRecords=LocalDbManager.getInstance().queryTimedRecords(this);
        // Replaces the list set just above with a fresh one that also carries the history rows.
        showHistory();
    }

    @OnClick({R.id.iv_back, R.id.tv_menu, R.id.btn_next, R.id.iv_add, R.id.iv_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                toNextActivity(PingHistoryActivity.class);
                break;
            // Both icons open the dialog for a new entry; false selects the input title with no
            // prefilled text.
            case R.id.iv_add:
            case R.id.iv_history:
                showInputDialog(false,null);
                break;
            case R.id.btn_next:
                // Resolves the checked row into an address. Example: with selectedPosition 4, the
                // default branch reads the address of adapter row 4, the second custom entry.
                switch (selectedPosition){
                    case 0:
                        selectedAddress= WifiUtils.getGatewayAddress();
                        // An empty gateway shows a warning and returns early, so no record is
                        // saved and no screen is opened.
                        if(TextUtils.isEmpty(selectedAddress)){
                            ToastUtils.showWarning(R.string.empty_address1);
                            return;
                        }
                        break;
                    case 1:
                        selectedAddress= WifiUtils.getDnsAddress();
                        if(TextUtils.isEmpty(selectedAddress)){
                            ToastUtils.showWarning(R.string.empty_address);
                            return;
                        }
                        break;
                    case 2:
                        // Only the default and custom rows check connectivity first; the gateway
                        // and DNS rows instead check that their address could be resolved.
                        if(!WifiUtils.isWifiConnected() && !WifiUtils.isMobileNetwork()){
                            ToastUtils.showWarning(R.string.disconnect_hint);
                            return;
                        }
                        selectedAddress=defaultAddress;
                        break;
                    default:
                        if(!WifiUtils.isWifiConnected() && !WifiUtils.isMobileNetwork()){
                            ToastUtils.showWarning(R.string.disconnect_hint);
                            return;
                        }
                        selectedAddress=addressAdapter.getCheckPosition(selectedPosition);
                        break;
                }
                // The record is saved before navigating, so loadConnectRecords in onResume lists
                // it when the user comes back.
                ConnectRecord connectRecord=new ConnectRecord(selectedAddress,System.currentTimeMillis());
                LocalDbManager.getInstance().saveIpRecord(connectRecord);
                startResultActivity();
                break;
        }
    }

    private void startResultActivity(){
        Bundle bundle=new Bundle();
        bundle.putString(addressKey,selectedAddress);
        toNextActivity(PingResultActivity.class,bundle);
    }

    /**
     * Makes the first occurrence of linkText inside text clickable, opening showConnectList. The
     * span bounds come from indexOf, so linkText must occur in text.
     */
    private void setLinkText(TextView textView, String text,String linkText) {
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        spannableStringBuilder.append(text);
        int linkindex=text.indexOf(linkText);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showConnectList();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 设置文本的颜色
                ds.setColor(getResources().getColor(R.color.theme_blue));
                // 设置下划线
                ds.setUnderlineText(false);
            }
        },linkindex,linkindex+linkText.length(), 0);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder,TextView.BufferType.SPANNABLE);
        // A transparent highlight hides the press background that the link would otherwise show.
        textView.setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent));
    }

    /**
     * When isAdd is true, an existing row is edited: the edit title is used, the field is
     * prefilled with its address, and the saved record keeps the row's testTime. When false, a new
     * address is entered. Invalid or empty input clears the field and leaves the dialog open; only
     * a valid IP or domain is saved and closes it.
     */
    private void showInputDialog(boolean isAdd,AddressItem addressItem) {
        InputDialog inputDialog = new InputDialog(mContext);
        inputDialog.setTitleRes(isAdd?R.string.edit_title:R.string.input_title);
        if(isAdd){
            inputDialog.setInputText(addressItem.address);
        }
        inputDialog.setYesClickListener(new InputDialog.OnYesClickListener() {
            @Override
            public void onYesClick(String value) {
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showError(R.string.empty_input);
                    inputDialog.setInputText("");
                } else if (DetectedDataValidation.isValidIp(value) || DetectedDataValidation.isValidDomain(value)) {
                    PingRecord pingRecord=new PingRecord(value);
                    if(isAdd){
                        // Carries the edited row's test time over to the new record instead of
                        // leaving it unset.
                        pingRecord.setTestTime(addressItem.testTime);
                    }
                    LocalDbManager.getInstance().saveTimedRecord(pingRecord);
                    // The keyboard is hidden before dismissing, on both the save and the cancel
                    // path.
                    ViewUtils.hideKeyboard(PingTestActivity.this);
                    inputDialog.dismiss();
                }else {
                    ToastUtils.showError(R.string.wrong_address);
                    inputDialog.setInputText("");
                }
            }
        });
        inputDialog.setNoClickListener(new InputDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                ViewUtils.hideKeyboard(PingTestActivity.this);
                inputDialog.dismiss();
            }
        });
        inputDialog.show();
    }

    /**
     * Shows connectRecords in a bottom sheet. Tapping a row pings that IP again and saves a new
     * record stamped with the current time.
     */
    private void showConnectList(){
        ConnectAdapter connectAdapter=new ConnectAdapter();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_connect_list, null);
        RecyclerView rvConnect = contentView.findViewById(R.id.rv_connect_list);
        rvConnect.setLayoutManager(new LinearLayoutManager(this));
        rvConnect.setAdapter(connectAdapter);
        connectAdapter.setNewData(connectRecords);
        connectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedAddress=connectRecords.get(position).getIp();
                ConnectRecord connectRecord=new ConnectRecord(selectedAddress,System.currentTimeMillis());
                LocalDbManager.getInstance().saveIpRecord(connectRecord);
                startResultActivity();
                // The dialog field is assigned further down, before the sheet is shown, so it is
                // normally set by the time a row is tapped.
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        });
        dialog = PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(contentView))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setAnimationStyle(R.drawable.bg_bottom_dialog)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog popupDialog, View v) {
                        switch (v.getId()) {
                            // Both the clear icon and the right-hand text delete every stored
                            // address record and empty the in-memory list. The tip link is hidden
                            // because there is nothing left to show.
                            case R.id.iv_clear:
                            case R.id.tv_right:
                                LocalDbManager.getInstance().deleteAllAddressRecords();
                                tvTip.setVisibility(View.GONE);
                                connectRecords.clear();
                                ToastUtils.showSuccess(R.string.clear_success);
                                popupDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).create();
        dialog.show();
    }

    /**
     * Compares the root view's bottom with the bottom of the visible window frame, and treats a
     * gap over 100 dp as an open keyboard. Example: at density 3 the threshold is 300 px, so a gap
     * of 800 px counts as shown.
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
     * Handles taps on the checkbox, clear icon and address text of each row, using the adapter
     * position the tap arrived with.
     */
    private void setListAdapterListener(){
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.cb_check:
                        if(selectedPosition!=position){
                            btnNext.setEnabled(true);
                            selectedPosition=position;
                        }
                        // The full redraw lets convert uncheck the old row and check the new one,
                        // keeping a single checked box.
                        addressAdapter.notifyDataSetChanged();; break;
                    case R.id.iv_clear:
                        AddressItem addressItem= (AddressItem) adapter.getData().get(position);
                        // removeData also shifts selectedPosition so that it keeps pointing at the
                        // same item.
                        addressAdapter.removeData(position);
                        // Only history rows (type 0) have a database record to delete; the fixed
                        // rows use type 1.
                        if(addressItem.type==0){
                            LocalDbManager.getInstance().deleteTimedRecordByIp(addressItem.address);
                        }
                        break;
                    case R.id.tv_address:
                        // Only custom history rows past the three fixed rows open the editor.
                        if(position>2) {
                            AddressItem oldAddressItem = (AddressItem) adapter.getData().get(position);
                            if (oldAddressItem.type == 0) {
                                showInputDialog(true, oldAddressItem);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * The layout listener runs on every layout pass of the content view, recomputing the keyboard
     * state each time.
     */
    private void setListenerToRootView() {
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        boolean isShown = isKeyboardShown(activityRootView);
                        if (isShown && !keyboardShown) {
                            keyboardShown = true;
                            // Keyboard is shown
                        } else if (!isShown && keyboardShown) {
                            keyboardShown = false;
                        }
                    }
                });
    }

    /**
     * Binds AddressItem rows and reads and adjusts the activity's selectedPosition when items are
     * checked or removed.
     */
    protected class PingAddressAdapter extends BaseQuickAdapter<AddressItem,BaseViewHolder>{

        public PingAddressAdapter(){
            super(R.layout.item_address_list);
        }

        /**
         * Replaces all rows with the given list.
         */
        public void addCustomAddressDatas(List<AddressItem> datas){
            setNewData(datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressItem item) {
            Logger.debug("aaaaaaa"+selectedPosition);
            CheckBox checkBox=helper.getView(R.id.cb_check);
            // The checkbox state is derived from the position alone, so the check mark follows the
            // index rather than the item.
            checkBox.setChecked(helper.getBindingAdapterPosition()==selectedPosition);
            // The clear icon's visibility depends on whether the row lies past the three fixed
            // rows. Click listeners are registered on the checkbox, address text and clear icon so
            // that their taps reach the child-click listener.
            helper.setText(R.id.tv_address,item.address)
                    .setGone(R.id.iv_clear, helper.getBindingAdapterPosition()>2)
                    .addOnClickListener(R.id.cb_check)
                    .addOnClickListener(R.id.tv_address)
                    .addOnClickListener(R.id.iv_clear);
        }

        /**
         * Returns the address text at the given index; onClick uses it for custom rows.
         */
        public String getCheckPosition(int selectedPosition){
            return mData.get(selectedPosition).address;
        }

        /**
         * Keeps the selection on the same item after a removal. Example: with row 5 selected,
         * removing row 3 moves the selection to 4. Removing the selected row itself resets it to
         * the default host and returns true.
         */
        public boolean removeData(int position){
            remove(position);
            if(selectedPosition==position) {
                selectedPosition = 2;
                return true;
            }else {
                if(selectedPosition>position) {
                    selectedPosition--;
                }
            }
            return false;
        }

    }

    /**
     * One row in the address list. Type 1 marks a fixed row and type 0 a saved history row
     * carrying its testTime; equals compares only address and type.
     */
    static class AddressItem{
        String address;
        int type;
        long testTime;

        public AddressItem(String address,int type,long testTime){
            this.address=address;
            this.type=type;
            this.testTime=testTime;
        }

        @Override
        public boolean equals(Object obj) {
            if(obj instanceof AddressItem){
                AddressItem addressItem= (AddressItem) obj;
                if(TextUtils.equals(addressItem.address,address) && addressItem.type==type){
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 加载请求历史记录*
     */
    public void loadConnectRecords() {
        // Copies the stored records into connectRecords. The tip with its link is shown only when
        // at least one record exists.
        RealmResults<ConnectRecord> connectRecordRealmResults = LocalDbManager.getInstance().queryAddressRecordsSorted();
        connectRecords.clear();
        if (!connectRecordRealmResults.isEmpty()) {
            for (int i = 0; i < connectRecordRealmResults.size(); i++) {
                connectRecords.add(connectRecordRealmResults.get(i));
            }
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }

    /**
     * Shows each past connection, replacing the raw IP with a fixed label when it equals the
     * current gateway, the DNS server or the default host, checked in that order.
     */
    protected class ConnectAdapter extends BaseQuickAdapter<ConnectRecord,BaseViewHolder>{

        public ConnectAdapter(){
            super(R.layout.item_connect_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConnectRecord connectRecord) {
            String address=connectRecord.getIp();
            if(connectRecord.getIp().equals(WifiUtils.getGatewayAddress())){
                address=mContext.getString(R.string.gateway_address);
            }else if(connectRecord.getIp().equals(WifiUtils.getDnsAddress())){
                address=mContext.getString(R.string.dns_address);
            }else if(connectRecord.getIp().equals(defaultAddress)){
                address=mContext.getString(R.string.default_address);
            }
            helper.setText(R.id.tv_ip_address,address);
        }
    }

    /**
     * Rebuilds the whole list: the three fixed rows first, then one type-0 row per history record
     * with its test time.
     */
    private void showHistory(){
        List<AddressItem> addressItemList=new ArrayList<>();
        addressItemList.add(new AddressItem(getString(R.string.gateway_address), 1, 0)) ;
        addressItemList.add(new AddressItem(getString(R.string.dns_address), 1, 0)) ;
        addressItemList.add(new AddressItem(getString(R.string.default_address), 1, 0)) ;
        if(historyRecords.size()>0) {
            for (int i = 0; i < historyRecords.size(); i++) {
                String address = historyRecords.get(i).getIp();
                addressItemList.add(new AddressItem(address, 0, historyRecords.get(i).getTestTime()));
            }
        }
        // If the selected custom row no longer exists, the selection returns to the default host.
        // Example: selection 5 with only four rows resets to 2.
        if(selectedPosition>2 && selectedPosition>=addressItemList.size()){
            selectedPosition=2;
        }
        addressAdapter.addCustomAddressDatas(addressItemList);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up records saved just before opening the result screen.
        loadConnectRecords();
    }

    @Override
    public void onChange(RealmResults<PingRecord> pingRecords) {
        historyRecords=pingRecords;
        showHistory();
    }
}
