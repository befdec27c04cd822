/*
 * Binds BindWechatActivity's views. It assigns the pager to contentView and routes debounced
 * clicks on the back button to onClick, which calls goBack. unbind clears the field and the
 * listener, and a second call throws IllegalStateException.
 */
package com.renrorex.ims.activity.account.bindwx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.NoSmothViewPager;

public class BindWechatActivity_ViewBinding implements Unbinder {
    private BindWechatActivity target;

    private View btnBackView;

    public BindWechatActivity_ViewBinding(final BindWechatActivity target, View source) {
        this.target = target;

        View view;
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NoSmothViewPager.class);
        // The back button has no field in the activity; it is kept here only so its listener can
        // be detached in unbind.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        // Debouncing passes one click per main-loop pass, so a double tap on back pops one step
        // and not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindWechatActivity target = this.target;
        // The null check on the copied target makes a repeated unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.contentView = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;

        this.target = null;
    }
}
