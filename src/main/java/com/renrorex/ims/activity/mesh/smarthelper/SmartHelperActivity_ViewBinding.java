/*
 * Binds the smart-assistant screen's title and button fields and sends clicks from the button and
 * the back view to onClick through debouncing listeners. Views are found by id, and
 * findRequiredView fails if one is missing. unbind clears the fields and listeners once and throws
 * if it is called again.
 */
package com.renrorex.ims.activity.mesh.smarthelper;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class SmartHelperActivity_ViewBinding implements Unbinder {
    private SmartHelperActivity target;

    /**
     * Kept only so that unbind can remove their listeners.
     */
    private View viewBackBtn;
    private View viewBtnHelper;

    public SmartHelperActivity_ViewBinding(final SmartHelperActivity target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_helper, "field 'btnHelper' and method 'onClick'");
        target.btnHelper = Utils.castView(view, R.id.btn_helper, "field 'btnHelper'", Button.class);
        viewBtnHelper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // back_btn has no field on the activity; only its click is routed.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        viewBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SmartHelperActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.btnHelper = null;

        // Removing the listeners stops the views from holding the activity.
        viewBtnHelper.setOnClickListener(null);
        viewBtnHelper = null;
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
    }
}
