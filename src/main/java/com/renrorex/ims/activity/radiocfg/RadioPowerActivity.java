/*
 * Offers a list of whole numbers as picker rows and returns the tapped value with RESULT_OK.
 * initActivity reads the range and the current value from the extras, then builds the rows from
 * lowest() to highest(). Subclasses change the extra key, the title and the bounds by overriding
 * valueKey, titleRes, lowest and highest. These are called only after range is set.
 */
package com.renrorex.ims.activity.radiocfg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.RadioChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Transmit power picker: every whole dBm from the range's power_start to power_end. The current
 * value comes in and the chosen one goes back under "power".
 */
public class RadioPowerActivity extends BaseActivity {
    protected RadioChannelBean.PowerInfo range;
    protected int selected;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_radio_value;
    }

    /** The extra that carries the value in and out. */
    protected String valueKey() {
        return "power";
    }

    protected int titleRes() {
        return R.string.p16_power;
    }

    protected int lowest() {
        return range.getPower_start();
    }

    protected int highest() {
        return range.getPower_end();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Missing extras or a missing "power_range" both fall back to a default PowerInfo, so
        // lowest and highest never see a null range.
        range = bundle == null ? null : (RadioChannelBean.PowerInfo) bundle.getSerializable("power_range");
        if (range == null) range = new RadioChannelBean.PowerInfo();
        // Bundle.getInt returns 0 when the key is missing, so with no current value 0 is marked
        // when it lies in range.
        selected = bundle == null ? 0 : bundle.getInt(valueKey());
        ((TextView) findViewById(R.id.radio_value_title)).setText(titleRes());
        findViewById(R.id.radio_value_back).setOnClickListener(v -> onBackPressed());
        List<Integer> values = new ArrayList<>();
        // Both bounds are inclusive, so 10 to 20 gives 11 rows. A lowest above highest leaves the
        // list empty.
        for (int v = lowest(); v <= highest(); v++) {
            values.add(v);
        }
        ValueAdapter adapter = new ValueAdapter(values);
        RecyclerView list = findViewById(R.id.radio_value_list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        // The adapter was built from this same list, so the position indexes it directly.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra(valueKey(), values.get(position).intValue());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    protected class ValueAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public ValueAdapter(List<Integer> list) {
            super(R.layout.item_radio_value, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            // item is unboxed when compared with the int selected, so values are compared, not
            // objects.
            helper.setText(R.id.radio_value_text,
                    getString(item == selected ? R.string.p16_dbm_selected : R.string.p16_dbm, item));
        }
    }
}
