/*
 * Screen where the user picks PPPoE, DHCP or static addressing and is sent to the matching guide
 * activity. It receives a list of WanConfig under "data". It passes that list on, with a "hand"
 * flag set to true, to whichever screen is chosen, because its one-argument toNextActivity is
 * overridden to build that bundle.
 */
package com.renrorex.ims.activity.mesh.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.guide.GuideDHCP.GuideDHCPActivity;
import com.renrorex.ims.activity.mesh.guide.GuidePPPoE.GuidePPPoEActivity;
import com.renrorex.ims.activity.mesh.guide.GuideStatic.GuideStaticActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.response.WanConfig;

import java.io.Serializable;
import java.util.List;

public class GuideIntentTypeActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.layout_dhcp)
    LinearLayout layoutDhcp;
    @BindView(R.id.layout_pppoe)
    LinearLayout layoutPPPoE;
    @BindView(R.id.layout_static)
    LinearLayout layoutStatic;

    private final String handKey = "hand";
    /**
     * Filled from the intent in initData and passed on unchanged; stays null if the intent has no
     * extras.
     */
    private List<WanConfig> wanConfigs;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return 2131492977;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        textTitle.setText(2131822992);

        if (getIntent().getExtras() != null) {
            // Unchecked cast of the serialized extra; the result is null if "data" is absent.
            wanConfigs = (List<WanConfig>) getIntent().getSerializableExtra("data");
        }
    }

    @OnClick({R.id.btn_back, R.id.layout_pppoe, R.id.layout_dhcp, R.id.layout_static})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.layout_pppoe:
                toNextActivity(GuidePPPoEActivity.class);
                break;
            case R.id.layout_dhcp:
                toNextActivity(GuideDHCPActivity.class);
                break;
            case R.id.layout_static:
                toNextActivity(GuideStaticActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void toNextActivity(Class c) {
        Bundle b = new Bundle();
        b.putBoolean(handKey, true);
        b.putSerializable("data", (Serializable) wanConfigs);
        toNextActivity(c, b);
    }

}
