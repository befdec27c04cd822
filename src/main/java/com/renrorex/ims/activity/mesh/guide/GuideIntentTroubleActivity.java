/*
 * Troubleshooting screen that chooses a title, reason and suggestion text from intent extras and
 * lets the user retry or go back. initActivity reads the mode, error code and connection code, and
 * applyErrorCodeTrouble decides first. applyModeTrouble chooses by mode only when
 * applyErrorCodeTrouble returns false. Retry and back both close the screen and record the choice
 * in the static retryRequested flag.
 */
package com.renrorex.ims.activity.mesh.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;

public class GuideIntentTroubleActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.tv_trouble_suggestion)
    TextView tvTroubleSuggestion;
    @BindView(R.id.tv_trouble_reason)
    TextView tvTroubleReason;
    @BindView(R.id.tv_trouble_title)
    TextView tvTroubleTitle;

    /**
     * Static, so its value can still be read after this activity finishes. Retry sets it to true,
     * and any back press sets it to false.
     */
    public static boolean retryRequested = false;

    private final String errorCodeKey = "ERROR_CODE";
    private final String connCodeKey = "CONN_CODE";
    private final String modeKey = "mode";
    private final int defaultMode = -1;
    private int troubleMode;
    private String errorCode;
    private int connCode;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return 2131492976;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(2131822992);
        Bundle b = getIntent().getExtras();
        // The extras bundle is read without a null check, so the intent must carry extras. Missing
        // keys give the defaults: mode -1, error code null and connection code 0.
        troubleMode = b.getInt(modeKey, defaultMode);
        errorCode = b.getString(errorCodeKey);
        connCode = b.getInt(connCodeKey);
        if (!applyErrorCodeTrouble()) {
            applyModeTrouble();
        }
    }

    /**
     * Error code "255" takes priority. Otherwise a connection code of 0, which is also what a
     * missing CONN_CODE gives, is handled here. For example, error code "1" with connection code 0
     * takes the second branch and the mode is ignored.
     */
    private boolean applyErrorCodeTrouble() {
        if ("255".equals(errorCode)) {
            tvTroubleTitle.setText(2131822100);
            tvTroubleReason.setText(2131822116);
            tvTroubleSuggestion.setText(2131822040);
            return true;
        } else if (connCode == 0) {
            tvTroubleTitle.setText(2131822052);
            tvTroubleReason.setText(2131822039);
            tvTroubleSuggestion.setText(2131822036);
            return true;
        }
        return false;
    }

    /**
     * Handles modes 0, 1 and 2, and mode 2 further splits on error code "1". Any other mode,
     * including the default -1, sets no text, so the views keep whatever the layout defines.
     */
    private void applyModeTrouble() {
        switch (troubleMode) {
            case 0:
                tvTroubleTitle.setText(2131822849);
                tvTroubleReason.setText(2131822037);
                tvTroubleSuggestion.setText(2131822038);
                break;
            case 1:
                tvTroubleTitle.setText(2131822849);
                tvTroubleReason.setText(2131822045);
                tvTroubleSuggestion.setText(2131822114);
                break;
            case 2:
                if ("1".equals(errorCode)) {
                    tvTroubleTitle.setText(2131822035);
                    tvTroubleReason.setText(2131822043);
                    tvTroubleSuggestion.setText(2131822042);
                    break;
                } else {
                    tvTroubleTitle.setText(2131822849);
                    tvTroubleReason.setText(2131822041);
                    tvTroubleSuggestion.setText(2131822102);
                    break;
                }
        }
    }

    @OnClick({R.id.btn_retry, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // The flag is set before finish, so it is already true when the screen closes.
                retryRequested = true;
                finish();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Cleared before the default back handling, so the btn_back path through onClick also
        // reports no retry.
        retryRequested = false;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
