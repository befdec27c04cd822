/*
 * Binds the title and list views into the activity's fields and routes back-button clicks to its
 * onClick. unbind clears those fields and the listener. A second unbind throws because target is
 * already null.
 */
package com.renrorex.ims.activity.router.portconfig;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class NegotiateRateActivity_ViewBinding implements Unbinder {

    private NegotiateRateActivity target;
    private View backView;

    public NegotiateRateActivity_ViewBinding(final NegotiateRateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description if the id is missing from the
        // layout or has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // The debouncing listener lets a quick double tap reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NegotiateRateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rv = null;

        // backView is kept only so its listener can be removed here.
        backView.setOnClickListener(null);
        backView = null;
    }
}
