/*
 * Shows the installed app version, whether the cloud offers a different one (with a link to fetch
 * it) and the log of past versions. The presenter made in createPresenter answers through
 * showLatestVersion, showVersionLog or showLoadError. Those callbacks write to the two text fields
 * that initActivity binds.
 */
package com.renrorex.ims.activity.account.appversion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.version.AppVersionPresenter;
import app.version.AppVersionView;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.account.APPVerLogBean;
import com.renrorex.ims.network.bean.account.AppNewVersionInfo;

/**
 * The app's version: the installed one, the newest one the cloud offers (with a download link when
 * it is newer) and the log of past versions.
 */
public class APPVersionActivity extends BaseActivity<AppVersionPresenter> implements AppVersionView {

    private TextView tvNewVersion;
    private TextView tvVersionLog;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_app_version;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.app_version_title);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, mApp.getAppVersion()));
        tvNewVersion = findViewById(R.id.tv_new_version);
        tvVersionLog = findViewById(R.id.tv_version_log);
        findViewById(R.id.backImageView).setOnClickListener(v -> finish());
    }

    @Override
    public AppVersionPresenter createPresenter() {
        return new AppVersionPresenter(this);
    }

    @Override
    public void showLatestVersion(AppNewVersionInfo info) {
        // Any version string that differs from the installed one counts as new; it is not a
        // numeric comparison, so an offered "2.1.0" against an installed "2.3.0" still counts as
        // new. An empty or null version means the app is current, and the isEmpty check also keeps
        // equals from running on null.
        boolean newer = !TextUtils.isEmpty(info.getVersion()) && !info.getVersion().equals(mApp.getAppVersion());
        tvNewVersion.setText(newer ? getString(R.string.app_version_new, info.getVersion()) : getString(R.string.app_version_latest));
        // The tap opens the link only when there is a newer version and a URL. Otherwise the
        // listener is set to null, which removes one left by an earlier call.
        tvNewVersion.setOnClickListener(newer && !TextUtils.isEmpty(info.getNew_ver_url())
                ? v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getNew_ver_url()))) : null);
    }

    @Override
    public void showVersionLog(APPVerLogBean log) {
        // Each entry becomes "version  time", a line break, its description and a blank line. A
        // null list leaves the text empty.
        StringBuilder text = new StringBuilder();
        if (log.app_ver_info != null) {
            for (APPVerLogBean.AppVerInfo ver : log.app_ver_info) {
                text.append(ver.app_ver).append("  ").append(ver.online_time).append('\n').append(ver.ver_desc).append("\n\n");
            }
        }
        // trim drops the blank lines after the last entry.
        tvVersionLog.setText(text.toString().trim());
    }

    @Override
    public void showLoadError() {
        // Only the version line shows the failure; the log keeps whatever it already held.
        tvNewVersion.setText(R.string.app_version_load_failed);
    }
}
