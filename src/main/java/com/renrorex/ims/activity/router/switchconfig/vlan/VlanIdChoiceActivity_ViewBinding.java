/*
 * Connects VlanIdChoiceActivity to its layout: the constructor looks up the title, menu and list
 * views and wires the menu and back buttons to the activity's onClick. unbind reverses that wiring
 * once.
 */
package com.renrorex.ims.activity.router.switchconfig.vlan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;

public class VlanIdChoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call fail.
     */
    private VlanIdChoiceActivity target;

    /**
     * The views are kept only so that unbind can detach their click listeners.
     */
    private View tvMenuView;
    private View backView;

    public VlanIdChoiceActivity_ViewBinding(final VlanIdChoiceActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_menu is both a bound field and a click source, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        tvMenuView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MoveChoiceRecyclerView.class);
        // The back button is wired only to onClick and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VlanIdChoiceActivity target = this.target;
        // A second call throws instead of passing silently, because target is null after the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.rv = null;

        // Detaching the listeners drops their references to the activity.
        tvMenuView.setOnClickListener(null);
        tvMenuView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
