/*
 * Binds the port config screen's views into the activity's fields and wires its clicks and text
 * watcher. unbind undoes each binding and throws if called twice. The save, rate and name views
 * and the back button all forward clicks to the one onClick, which switches on the view id. The
 * name view also gets a TextWatcher that forwards only afterTextChanged.
 */
package com.renrorex.ims.activity.router.portconfig;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class PortConfigActivity_ViewBinding implements Unbinder {

    private PortConfigActivity target;
    /**
     * These views and the watcher are kept only so unbind can detach their listeners.
     */
    private View menuView;
    private View negotiateRateView;
    private TextWatcher portNameTextWatcher;
    private View portNameView;
    private View backView;

    public PortConfigActivity_ViewBinding(final PortConfigActivity target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
        // One lookup serves both the field and the click binding. castView fails with the given
        // description if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each findRequired call fails with its description when the id is absent, so the layout
        // must contain every id bound here.
        target.portSpeedLayout = Utils.findRequiredViewAsType(source, R.id.port_speed_layout, "field 'portSpeedLayout'", LinearLayout.class);
        target.layoutPortStatus = Utils.findRequiredViewAsType(source, R.id.layout_port_status, "field 'layoutPortStatus'", LinearLayout.class);
        target.textSpeed = Utils.findRequiredViewAsType(source, R.id.text_speed, "field 'textSpeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_negotiate_rate, "field 'tvNegotiateRate' and method 'onClick'");
        target.tvNegotiateRate = Utils.castView(view, R.id.tv_negotiate_rate, "field 'tvNegotiateRate'", TextView.class);
        negotiateRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_port_name, "field 'textPortName', method 'onClick', and method 'afterTextChanged'");
        target.textPortName = Utils.castView(view, R.id.text_port_name, "field 'textPortName'", TextView.class);
        portNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The watcher is attached after tvMenu is bound, so the first programmatic setText in the
        // activity reaches afterTextChanged with tvMenu already set. The other two callbacks are
        // empty because only the after-change callback is bound.
        portNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(portNameTextWatcher);
        target.textExtend = Utils.findRequiredViewAsType(source, R.id.text_extend, "field 'textExtend'", TextView.class);
        target.btnExtend = Utils.findRequiredViewAsType(source, R.id.btn_extend, "field 'btnExtend'", ToggleButton.class);
        target.btnPort = Utils.findRequiredViewAsType(source, R.id.btn_port, "field 'btnPort'", ToggleButton.class);
        target.extendLayout = Utils.findRequiredViewAsType(source, R.id.extend_layout, "field 'extendLayout'", LinearLayout.class);
        target.extendTip = Utils.findRequiredViewAsType(source, R.id.extend_tip, "field 'extendTip'", TextView.class);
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
        PortConfigActivity target = this.target;
        // This guard makes a repeated unbind fail loudly instead of clearing fields on a null
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.tvMenu = null;
        target.portSpeedLayout = null;
        target.layoutPortStatus = null;
        target.textSpeed = null;
        target.tvNegotiateRate = null;
        target.textPortName = null;
        target.textExtend = null;
        target.btnExtend = null;
        target.btnPort = null;
        target.extendLayout = null;
        target.extendTip = null;

        menuView.setOnClickListener(null);
        menuView = null;
        negotiateRateView.setOnClickListener(null);
        negotiateRateView = null;
        portNameView.setOnClickListener(null);
        ((TextView) portNameView).removeTextChangedListener(portNameTextWatcher);
        portNameTextWatcher = null;
        portNameView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
