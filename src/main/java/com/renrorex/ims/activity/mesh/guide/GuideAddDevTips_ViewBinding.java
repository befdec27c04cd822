/*
 * Binds GuideAddDevTips's text view and sends clicks on the start button, through a debouncing
 * listener, to the activity's onClick. unbind releases both bindings and may be called only once.
 */
package com.renrorex.ims.activity.mesh.guide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class GuideAddDevTips_ViewBinding implements Unbinder {
    private GuideAddDevTips target;

    /**
     * Kept only so unbind can remove the start button's listener, because the activity has no
     * field for that button.
     */
    private View startView;

    public GuideAddDevTips_ViewBinding(final GuideAddDevTips target, View source) {
        this.target = target;

        View view;
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuideAddDevTips target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv2 = null;

        startView.setOnClickListener(null);
        startView = null;
    }
}
