/*
 * Connects ToolFragment's view fields to the views in source by id. It also routes taps on the
 * notification area and the customer-service icon to the fragment's onClick. The constructor fills
 * the fields and sets the listeners. unbind clears them and can run only once; a second call
 * throws.
 */
package com.renrorex.ims.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.MyGridView;

public class ToolFragment_ViewBinding implements Unbinder {
    private ToolFragment target;

    /**
     * These keep the clickable views so unbind can remove their listeners after the fragment's
     * fields are nulled.
     */
    private View viewNotifyLayout;
    private View viewIvCustomer;

    /**
     * Each findRequired call throws if its id is missing or has the wrong type, so the layout must
     * contain all seven ids.
     */
    public ToolFragment_ViewBinding(final ToolFragment target, View source) {
        this.target = target;

        View view;
        target.imageNotify = Utils.findRequiredViewAsType(source, R.id.image_notify, "field 'imageNotify'", ImageView.class);
        target.textNotifyNum = Utils.findRequiredViewAsType(source, R.id.text_notify_num, "field 'textNotifyNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.notify_layout, "field 'notifyLayout' and method 'onClick'");
        target.notifyLayout = Utils.castView(view, R.id.notify_layout, "field 'notifyLayout'", ConstraintLayout.class);
        viewNotifyLayout = view;
        // The debouncing listener drops rapid repeated taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer' and method 'onClick'");
        target.ivCustomer = Utils.castView(view, R.id.iv_customer, "field 'ivCustomer'", ImageView.class);
        viewIvCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.toolOne = Utils.findRequiredViewAsType(source, R.id.tool_one, "field 'toolOne'", MyGridView.class);
        target.toolThree = Utils.findRequiredViewAsType(source, R.id.tool_three, "field 'toolThree'", MyGridView.class);
        target.toolTwo = Utils.findRequiredViewAsType(source, R.id.tool_two, "field 'toolTwo'", MyGridView.class);
    }

    @Override
    public void unbind() {
        ToolFragment target = this.target;
        // target is nulled first, so a second unbind fails fast with this exception instead of
        // acting on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageNotify = null;
        target.textNotifyNum = null;
        target.notifyLayout = null;
        target.ivCustomer = null;
        target.toolOne = null;
        target.toolThree = null;
        target.toolTwo = null;

        // Removing the listeners stops these views from keeping a reference to the fragment.
        viewNotifyLayout.setOnClickListener(null);
        viewNotifyLayout = null;
        viewIvCustomer.setOnClickListener(null);
        viewIvCustomer = null;
    }
}
