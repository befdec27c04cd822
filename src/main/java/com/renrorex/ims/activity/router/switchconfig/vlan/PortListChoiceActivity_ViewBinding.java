/*
 * Connects PortListChoiceActivity to its layout through ButterKnife. The constructor looks up the
 * title, menu and list views, assigns them to the activity's fields, and sends clicks on the menu
 * and cancel views to onClick through debouncing listeners. unbind reverses this: it clears the
 * fields and detaches both listeners.
 */
package com.renrorex.ims.activity.router.switchconfig.vlan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;

public class PortListChoiceActivity_ViewBinding implements Unbinder {
    private PortListChoiceActivity target;

    /**
     * Kept so that unbind can remove the click listeners.
     */
    private View viewCancel;
    private View viewMenu;

    public PortListChoiceActivity_ViewBinding(final PortListChoiceActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent from the layout, naming the field in the
        // message.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'textTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_menu_bar, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu_bar, "field 'tvMenu'", TextView.class);
        viewMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.portList = Utils.findRequiredViewAsType(source, R.id.rv_select_port, "field 'portList'", MoveChoiceRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_bar, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PortListChoiceActivity target = this.target;
        // Clearing target makes a second unbind call throw instead of running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.tvMenu = null;
        target.portList = null;

        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
