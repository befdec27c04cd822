package com.renrorex.ims.activity.tool.roaming;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.widget.DotPollingView;

import java.util.ArrayList;
import java.util.List;

import app.db.LocalDbManager;

/**
 * Result of a roaming walk test: pings the address WifiRoamingActivity passed ("address") every
 * second through WiFiRoamingResultPresenter and shows the totals, each ping (list view) and each
 * access point walked through (picture view). With "isHistory" it shows a saved "RoamingBean".
 * Views are bound by WifiRoamingResultActivity_ViewBinding.
 */
public class WifiRoamingResultActivity extends BaseActivity<WiFiRoamingResultPresenter> implements IWiFiRoamingView {
    TextView textTitle;
    TextView tvMenu;
    TextView pingAddress;
    TextView tvTotalSendNum;
    TextView tvTotalReceiverNum;
    TextView tvLostRate;
    TextView tvMin;
    TextView tvMax;
    TextView tvTimeAvg;
    TextView tvPhoneIp;
    TextView btnTypeChange;
    LinearLayout llProfessional;
    LinearLayout headerLayout;
    DotPollingView dotView;
    RecyclerView rvImage;
    RecyclerView rvProfession;
    LinearLayout llTopView;
    LinearLayout llChild;
    LinearLayout llFixedView;
    LinearLayout llImg;
    LinearLayout headerImg;
    TextView tvInfo;
    LinearLayout llParent;
    LinearLayout llHead;

    private final ImageRoamingAdapter imageAdapter = new ImageRoamingAdapter();
    private final ProfessionAdapter professionAdapter = new ProfessionAdapter();
    private ProfessionModelBean result;
    private boolean isHistory;
    private boolean finished;
    /** True shows the per-ping list, false the access-point pictures. */
    private boolean professionMode = true;

    @Override
    public WiFiRoamingResultPresenter createPresenter() {
        return new WiFiRoamingResultPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wifi_roaming_result;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        rvProfession.setLayoutManager(new LinearLayoutManager(mContext));
        rvProfession.setAdapter(professionAdapter);
        rvImage.setLayoutManager(new LinearLayoutManager(mContext));
        rvImage.setAdapter(imageAdapter);
        Bundle extras = getIntent().getExtras();
        isHistory = extras != null && extras.getBoolean("isHistory", false);
        imageAdapter.setIsHistory(isHistory);
        if (isHistory) {
            // A saved test is shown as it was stored; nothing pings and there is nothing to stop.
            finished = true;
            tvMenu.setVisibility(View.GONE);
            dotView.setVisibility(View.GONE);
            showTotals((ProfessionModelBean) extras.getSerializable("RoamingBean"));
        } else {
            tvMenu.setVisibility(View.VISIBLE);
            presenter.startRoaming(extras == null ? "" : extras.getString("address", ""));
        }
        showMode();
    }

    @Override
    public void refreshView(ProfessionModelBean professionModelBean, List<GraphicsModelItemBean> graphicsModelItemBeanList) {
        // The presenter pings off the main thread, so the views are updated on it.
        runOnUiThread(() -> {
            if (isFinishing() || finished) {
                return;
            }
            showTotals(professionModelBean);
            imageAdapter.setNewData(new ArrayList<>(graphicsModelItemBeanList));
        });
    }

    private void showTotals(ProfessionModelBean bean) {
        if (bean == null) {
            return;
        }
        result = bean;
        pingAddress.setText(bean.pingIpAddress);
        tvPhoneIp.setText(bean.phoneIpAddress);
        tvTotalSendNum.setText(String.valueOf(bean.sendPackNum));
        tvTotalReceiverNum.setText(String.valueOf(bean.receiverPackNum));
        tvLostRate.setText(bean.sendPackNum == 0 ? "0" : bean.getLostPackRate());
        tvMin.setText(String.valueOf(bean.delayTimeMin));
        tvMax.setText(String.valueOf(bean.delayTimeMax));
        tvTimeAvg.setText(bean.getDelayTimeAvg());
        List<ProfessionModelBean.ItemInfo> items = bean.getItemInfoList();
        professionAdapter.setNewData(items == null ? new ArrayList<>() : new ArrayList<>(items));
    }

    /** Ends the test and keeps it in the roaming history. */
    private void finishTest() {
        if (finished) {
            return;
        }
        finished = true;
        presenter.finishRoaming();
        imageAdapter.stopRoamingAnimate();
        dotView.setVisibility(View.GONE);
        tvMenu.setVisibility(View.GONE);
        if (result != null) {
            LocalDbManager.getInstance().saveRoamingDB(new RoamingDB(result.pingIpAddress, result.phoneIpAddress,
                    result.sendPackNum, result.receiverPackNum, result.allPingTime, result.delayTimeMin,
                    result.delayTimeMax, result.location, result.testTime, result.roamingNum, result.ssid));
        }
    }

    private void showMode() {
        llProfessional.setVisibility(professionMode ? View.VISIBLE : View.GONE);
        llImg.setVisibility(professionMode ? View.GONE : View.VISIBLE);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_menu) {
            finishTest();
        } else if (id == R.id.back_image_button) {
            onBackPressed();
        } else {
            // The type button and its icons switch between the ping list and the pictures.
            professionMode = !professionMode;
            showMode();
        }
    }

    @Override
    public void onBackPressed() {
        finishTest();
        super.onBackPressed();
    }

    /** One row per ping: its number, the access point it went through and the delay. */
    static class ProfessionAdapter extends BaseQuickAdapter<ProfessionModelBean.ItemInfo, BaseViewHolder> {
        ProfessionAdapter() {
            super(R.layout.item_roaming_result);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProfessionModelBean.ItemInfo item) {
            helper.setText(R.id.tv_index, "#" + (item.itemIndex + 1))
                    .setText(R.id.tv_bssid, item.isRoaming ? item.getBssid() + " > " + item.getNewBssid() : item.getBssid())
                    .setText(R.id.tv_delay, item.pingTime + "ms")
                    .setText(R.id.tv_ttl, String.valueOf(item.isRoaming ? item.newTTL : item.ttl));
        }
    }
}
