/*
 * Screen with no presenter that shows one tip text and a start button that opens MeshMainActivity.
 * Back presses are ignored, so the start button is the only way forward.
 */
package com.renrorex.ims.activity.mesh.guide;

import app.util.FormatUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;

public class GuideAddDevTips extends BaseActivity {

    @BindView(R.id.tv2)
    TextView tv2;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return 2131492974;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The text is built by FormatUtils.highlight from two string resources and a color.
        tv2.setText(FormatUtils.highlight(getString(2131823060), getString(2131823062), getResources().getColor(2131100558)));

    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @OnClick(R.id.btn_start)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_start:
                // Opens MeshMainActivity through the base class's one-argument toNextActivity.
                toNextActivity(MeshMainActivity.class);
                break;
        }
    }
}
