/*
 * Binder that wires MeshMeshAiWirelessOptActivity's views and click handler to an inflated layout
 * and later undoes the wiring. The constructor looks up each view by id in source, casts it into
 * the activity's field, and sends clicks on back, menu and the three switches to the activity's
 * OnClick through debouncing listeners. It keeps its own references to those clickable views so
 * unbind can detach their listeners. unbind also clears the activity's view fields, and it may run
 * only once.
 */
package com.renrorex.ims.activity.mesh.aiwireless;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class MeshMeshAiWirelessOptActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings are already released.
     */
    private MeshMeshAiWirelessOptActivity target;

    /**
     * Clickable views held only so unbind can remove their listeners. The back button has no field
     * on the activity, so this is its only reference.
     */
    private View backView;
    private View menuView;
    private View fastRoamingSwitchView;
    private View apSteeringSwitchView;
    private View bandSteeringSwitchView;

    public MeshMeshAiWirelessOptActivity_ViewBinding(final MeshMeshAiWirelessOptActivity target, View source) {
        this.target = target;

        View view;
        // These lookups throw if the id is missing from source; the quoted text names the field or
        // method in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'OnClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        this.menuView = view;
        // Each listener passes the clicked view to the single OnClick method, which chooses what
        // to do by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fast_roaming_switch, "field 'btnFastRoamingSwitch' and method 'OnClick'");
        target.btnFastRoamingSwitch = Utils.castView(view, R.id.btn_fast_roaming_switch, "field 'btnFastRoamingSwitch'", ImageButton.class);
        this.fastRoamingSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ap_steering_switch, "field 'btnApSteeringSwitch' and method 'OnClick'");
        target.btnApSteeringSwitch = Utils.castView(view, R.id.btn_ap_steering_switch, "field 'btnApSteeringSwitch'", ImageButton.class);
        this.apSteeringSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_band_steering_switch, "field 'btnBandSteeringSwitch' and method 'OnClick'");
        target.btnBandSteeringSwitch = Utils.castView(view, R.id.btn_band_steering_switch, "field 'btnBandSteeringSwitch'", ImageButton.class);
        this.bandSteeringSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // The back button is bound for clicks only and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'OnClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeshMeshAiWirelessOptActivity target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.btnFastRoamingSwitch = null;
        target.btnApSteeringSwitch = null;
        target.btnBandSteeringSwitch = null;
        target.tvRemark = null;

        // The listeners capture target, so they are removed to stop the views holding a reference
        // back to the activity.
        this.menuView.setOnClickListener(null);
        this.menuView = null;
        this.fastRoamingSwitchView.setOnClickListener(null);
        this.fastRoamingSwitchView = null;
        this.apSteeringSwitchView.setOnClickListener(null);
        this.apSteeringSwitchView = null;
        this.bandSteeringSwitchView.setOnClickListener(null);
        this.bandSteeringSwitchView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
