package com.renrorex.ims.activity.radiocfg;

import android.text.TextUtils;

import com.renrorex.ims.R;

/**
 * Minimum signal picker: every whole dBm from the range's rssi_lower_limit to rssi_upper_limit.
 * The current value comes in and the chosen one goes back under "signal". Without a mesh id
 * ("meshid") nothing below -90 dBm is offered, as RadioConfigActivity checks.
 */
public class RadioSignalActivity extends RadioPowerActivity {

    @Override
    protected String valueKey() {
        return "signal";
    }

    @Override
    protected int titleRes() {
        return R.string.p16_signal;
    }

    @Override
    protected int lowest() {
        int floor = TextUtils.isEmpty(getIntent().getStringExtra("meshid")) ? -90 : -100;
        return Math.max(range.getRssi_lower_limit(), floor);
    }

    @Override
    protected int highest() {
        return range.getRssi_upper_limit();
    }
}
