/*
 * Connects the activity's four view fields to views in the inflated layout and routes clicks on
 * the back button to its onClick; unbind undoes both and may run only once.
 */
package com.renrorex.ims.activity.addproject.timezone;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class TimezoneChoiceActivity_ViewBinding implements Unbinder {
    private TimezoneChoiceActivity target;

    private View backView;

    public TimezoneChoiceActivity_ViewBinding(final TimezoneChoiceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: the quoted text names the field in the error raised when the
        // view id is missing or has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on back
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TimezoneChoiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw the exception above instead of
        // touching released fields.
        this.target = null;

        target.tvTitle = null;
        target.rv = null;
        target.etSearch = null;
        target.tvEmpty = null;


        // Removing the listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;

    }
}
