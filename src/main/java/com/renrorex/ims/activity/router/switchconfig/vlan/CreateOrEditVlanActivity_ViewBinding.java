/*
 * Butter Knife view binding for CreateOrEditVlanActivity. The constructor looks up each view the
 * activity declares in source, assigns it to the matching activity field and, for the seven
 * clickable ids, installs a DebouncingOnClickListener that forwards to the activity's onClick. The
 * clickable views are kept in fields so unbind can detach their listeners and drop every
 * reference; unbind works once, and a second call throws.
 */
package com.renrorex.ims.activity.router.switchconfig.vlan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class CreateOrEditVlanActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which also marks the binding as cleared.
     */
    private CreateOrEditVlanActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View menuView;
    private View allowVlanIdView;
    private View portTypeView;
    private View pvidView;
    private View portChoiceView;
    private View unTagLayoutView;
    private View backView;

    /**
     * Each required lookup throws IllegalStateException naming the quoted field when the id is
     * missing from source, so the layout must contain every id below.
     */
    public CreateOrEditVlanActivity_ViewBinding(final CreateOrEditVlanActivity target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        menuView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap on Save cannot submit
        // twice in a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_allow_vlan_id, "field 'tvAllowVlanId' and method 'onClick'");
        target.tvAllowVlanId = Utils.castView(view, R.id.tv_allow_vlan_id, "field 'tvAllowVlanId'", TextView.class);
        allowVlanIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_port_type, "field 'tvPortType' and method 'onClick'");
        target.tvPortType = Utils.castView(view, R.id.tv_port_type, "field 'tvPortType'", TextView.class);
        portTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pvid, "field 'tvPvid' and method 'onClick'");
        target.tvPvid = Utils.castView(view, R.id.tv_pvid, "field 'tvPvid'", TextView.class);
        pvidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_port_choice, "field 'tvPortChoice' and method 'onClick'");
        target.tvPortChoice = Utils.castView(view, R.id.tv_port_choice, "field 'tvPortChoice'", TextView.class);
        portChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPortName = Utils.findRequiredViewAsType(source, R.id.tv_port_name, "field 'tvPortName'", TextView.class);
        target.layoutPvid = Utils.findRequiredViewAsType(source, R.id.layout_pvid, "field 'layoutPvid'", LinearLayout.class);
        target.layoutPortChoice = Utils.findRequiredViewAsType(source, R.id.layout_port_choice, "field 'layoutPortChoice'", LinearLayout.class);
        target.vlanIdLayout = Utils.findRequiredViewAsType(source, R.id.vlanId_layout, "field 'vlanIdLayout'", LinearLayout.class);
        target.textTagTip = Utils.findRequiredViewAsType(source, R.id.text_tag_tip, "field 'textTagTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.untag_layout, "field 'unTagLayout' and method 'onClick'");
        target.unTagLayout = Utils.castView(view, R.id.untag_layout, "field 'unTagLayout'", LinearLayout.class);
        unTagLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textUnTagVlan = Utils.findRequiredViewAsType(source, R.id.text_untag_vlan, "field 'textUnTagVlan'", TextView.class);
        target.textUnTagTip = Utils.findRequiredViewAsType(source, R.id.text_untag_tip, "field 'textUnTagTip'", TextView.class);
        // The back button has no activity field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
        CreateOrEditVlanActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field so the activity no longer holds the views.
        target.textTitle = null;
        target.tvMenu = null;
        target.tvAllowVlanId = null;
        target.tvPortType = null;
        target.tvPvid = null;
        target.tvPortChoice = null;
        target.tvPortName = null;
        target.layoutPvid = null;
        target.layoutPortChoice = null;
        target.vlanIdLayout = null;
        target.textTagTip = null;
        target.unTagLayout = null;
        target.textUnTagVlan = null;
        target.textUnTagTip = null;

        // Removing the listeners breaks the link from each view back to the activity.
        menuView.setOnClickListener(null);
        menuView = null;
        allowVlanIdView.setOnClickListener(null);
        allowVlanIdView = null;
        portTypeView.setOnClickListener(null);
        portTypeView = null;
        pvidView.setOnClickListener(null);
        pvidView = null;
        portChoiceView.setOnClickListener(null);
        portChoiceView = null;
        unTagLayoutView.setOnClickListener(null);
        unTagLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
