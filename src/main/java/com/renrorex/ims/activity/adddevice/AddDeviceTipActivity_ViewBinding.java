/*
 * Binds AddDeviceTipActivity's four fields from the layout and routes clicks on tv_menu and
 * btn_add to its onClick; unbind undoes both and may run only once.
 */
package com.renrorex.ims.activity.adddevice;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class AddDeviceTipActivity_ViewBinding implements Unbinder {
    private AddDeviceTipActivity target;

    /**
     * Kept so unbind can detach the listeners; btn_add has no activity field, so viewBtnAdd is its
     * only reference.
     */
    private View viewTvMenu;

    private View viewBtnAdd;

    public AddDeviceTipActivity_ViewBinding(final AddDeviceTipActivity target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        viewTvMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textWifiConnected = Utils.findRequiredViewAsType(source, R.id.text_wifi_connected, "field 'textWifiConnected'", TextView.class);
        // btnBack gets no click listener here; the activity only hides it.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call; fields are nulled and listeners removed so
     * the views no longer reference the activity.
     */
    @Override
    public void unbind() {
        AddDeviceTipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.tvMenu = null;
        target.textWifiConnected = null;
        target.btnBack = null;

        viewTvMenu.setOnClickListener(null);
        viewTvMenu = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
