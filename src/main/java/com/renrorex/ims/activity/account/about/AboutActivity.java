/*
 * Shows R.layout.activity_about with the app name as its title and the about_version string filled
 * with the value from mApp.getAppVersion(). The back image closes the screen.
 */
package com.renrorex.ims.activity.account.about;

import android.os.Bundle;
import android.widget.TextView;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;

/**
 * About the app: its name and the installed version.
 */
public class AboutActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getContentViewResId() {
        return R.layout.activity_about;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, mApp.getAppVersion()));
        findViewById(R.id.backImageView).setOnClickListener(v -> finish());
    }

    @Override
    public BasePresenter createPresenter() {
        // initActivity fills every view itself, so this screen has no presenter.
        return null;
    }
}
