/*
 * Binds AddDevTipsActivity's title field and routes clicks on the add-gateway button and the back
 * icon to the activity's onClick. unbind clears the title field and both click listeners, and
 * throws if the bindings were already cleared.
 */
package com.renrorex.ims.activity.mesh.adddevice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class AddDevTipsActivity_ViewBinding implements Unbinder {
    private AddDevTipsActivity target;
    /**
     * Held only so unbind can remove the click listener; the gateway button has no matching field
     * in the activity.
     */
    private View addGatewayView;
    private View backView;

    public AddDevTipsActivity_ViewBinding(final AddDevTipsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A required lookup: binding throws if the layout has no such view.
        view = Utils.findRequiredView(source, R.id.btn_add_mesh_gateway, "method 'onClick'");
        addGatewayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddDevTipsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        addGatewayView.setOnClickListener(null);
        addGatewayView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
