/*
 * Connects RouterConfigActivity to its layout: the constructor finds seven display views and
 * stores them in the activity's fields, then attaches a listener to six more views that forwards
 * each click to the activity's onClick. Utils.findRequiredView fails when an id is absent from the
 * source view, so every id used here must exist in the layout. Each clickable view is kept in its
 * own field so unbind can remove its listener later. unbind can succeed only once; a second call
 * throws because target has already been cleared.
 */
package com.renrorex.ims.activity.router.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class RouterConfigActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already released.
     */
    private RouterConfigActivity target;

    /**
     * These six fields exist only so unbind can detach each click listener; none of these views is
     * stored on the activity.
     */
    private View view2131296463;
    private View view2131300544;
    private View view2131296966;
    private View view2131298878;
    private View view2131298464;
    private View view2131297915;

    public RouterConfigActivity_ViewBinding(RouterConfigActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field, so a missing or wrongly typed view reports which
        // binding failed.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textDevNick = Utils.findRequiredViewAsType(source, R.id.text_dev_nick, "field 'textDevNick'", TextView.class);
        target.textDevMode = Utils.findRequiredViewAsType(source, R.id.text_dev_mode, "field 'textDevMode'", TextView.class);
        target.textDevStatus = Utils.findRequiredViewAsType(source, R.id.text_dev_status, "field 'textDevStatus'", TextView.class);
        target.textOnlineTime = Utils.findRequiredViewAsType(source, R.id.text_online_time, "field 'textOnlineTime'", TextView.class);
        target.imageDevIcon = Utils.findRequiredViewAsType(source, R.id.image_dev_icon, "field 'imageDevIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Click-only view: it is found by id but has no field on the activity.
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        view2131296463 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onClick can branch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_vlan, "method 'onClick'");
        view2131300544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_dhcp, "method 'onClick'");
        view2131296966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_static_route, "method 'onClick'");
        view2131298878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_port_mapping, "method 'onClick'");
        view2131298464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_node_name, "method 'onClick'");
        view2131297915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking a local copy lets target be nulled first, so a repeated call reaches the
        // exception and does not touch the views again.
        RouterConfigActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout's views.
        target.textTitle = null;
        target.textDevNick = null;
        target.textDevMode = null;
        target.textDevStatus = null;
        target.textOnlineTime = null;
        target.imageDevIcon = null;
        target.tvName = null;

        // Each listener captures the activity, so removing it stops these views from holding the
        // activity after unbind.
        view2131296463.setOnClickListener(null);
        view2131296463 = null;
        view2131300544.setOnClickListener(null);
        view2131300544 = null;
        view2131296966.setOnClickListener(null);
        view2131296966 = null;
        view2131298878.setOnClickListener(null);
        view2131298878 = null;
        view2131298464.setOnClickListener(null);
        view2131298464 = null;
        view2131297915.setOnClickListener(null);
        view2131297915 = null;
    }
}
