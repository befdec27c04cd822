/*
 * Shows a hint screen for adding wireless devices and sends the user on to the home page or to
 * QR-code scanning. initActivity sets the title, a "next step" menu item, and a hint text with an
 * inline icon. Taps on the two clickable views go through onClick. The add button checks Wi-Fi
 * first: when connected it prepares NetworkHelper and opens MeshQRScanActivity, otherwise it opens
 * a lazily built dialog that links to the system Wi-Fi settings. The screen has no presenter and
 * ignores the back key.
 */
package com.renrorex.ims.activity.adddevice;

import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.activity.mesh.scan.MeshQRScanActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import app.util.WifiUtils;
import com.renrorex.ims.widget.CenteredImageSpan;

public class AddDeviceTipActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.text_wifi_connected)
    TextView textWifiConnected;
    @BindView(R.id.btn_back)
    ImageButton btnBack;

    /**
     * Created on first need and reused, so repeated taps do not build a new dialog each time.
     */
    private PopupDialog tipDialog;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_device_tip;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Returns no presenter; nothing in this activity calls one.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Left empty so the back key does nothing; with btnBack hidden as well, the ways off this
     * screen shown here are the menu item and the add button.
     */
    @Override
    public void onBackPressed() {

    }

    private void initViews() {
        textTitle.setText(R.string.add_wireless);
        btnBack.setVisibility(View.GONE);
        tvMenu.setText(R.string.next_step);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setEnabled(true);

        //设置文字中插入图标
        String text = getString(R.string.wireless_adding_tip);
        // The string resource must contain the marker "@@"; if it is absent, indexOf gives -1 and
        // setSpan throws.
        int insetIdx = text.indexOf("@@");
        CenteredImageSpan imageSpan = new CenteredImageSpan(this, R.mipmap.ic_home_setting);
        SpannableString spannableString = new SpannableString(text);
        // The span covers exactly the marker's two characters, so the icon is drawn in their
        // place; for example, a marker at index 10 spans 10 to 12.
        spannableString.setSpan(imageSpan, insetIdx, insetIdx + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textWifiConnected.setText(spannableString);
    }

    @OnClick({R.id.tv_menu, R.id.btn_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_menu:
                toNextActivity(HomePageActivity.class);
                break;
            case R.id.btn_add:
                // The mode setters are chained and reset() is called last, all before
                // MeshQRScanActivity opens.
                if (WifiUtils.isWifiConnected()) {
                    NetworkHelper.getInstance()
                            .setNetMode(1)
                            .setRouterMode("rw")
                            .setLocalLinked(false)//设置本地网络状态未连接
                            .reset();
                    MeshQRScanActivity.launch(this,true);
                } else {
                    showWifiSettingsDialog();
                }
                break;
        }
    }

    private void showWifiSettingsDialog() {
        if (tipDialog == null) {
            View customView = LayoutInflater.from(mContext).inflate(R.layout.view_bt_guide, null);
            // Built with setCancelable(false); the click handler dismisses it for tv_wifi_settings
            // and iv_close, and tv_wifi_settings also opens the system Wi-Fi screen.
            tipDialog = PopupDialog.newDialog(mContext)
                    .setContentHolder(new DialogCustomView(customView))
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setMargin(ViewUtils.dpToPx(mContext, 30), 0, ViewUtils.dpToPx(mContext, 30), 0)
                    .setContentBackgroundResource(R.drawable.shape_bt_guide)
                    .setOnClickListener(new DialogClickListener() {
                        @Override
                        public void onClick(PopupDialog popupDialog, View v) {
                            int id = v.getId();
                            if (id == R.id.tv_wifi_settings) {
                                popupDialog.dismiss();
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            } else if (id == R.id.iv_close) {
                                popupDialog.dismiss();
                            }
                        }
                    }).create();
        }

        // This guard keeps show() from being called on a dialog already on screen when the add
        // button is tapped again.
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }
}
