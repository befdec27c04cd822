/*
 * Connects AppointActivity's bound fields to views in the given layout. Clicks on the upgrade,
 * cancel and back views are routed to the activity's onClick, and the clicked views are kept so
 * unbind can detach them. Each required lookup throws, naming the field or method, if the view is
 * missing, and castView also throws if the type differs. unbind clears every field and listener
 * and refuses to run twice.
 */
package com.renrorex.ims.activity.router.upgrade.appoint;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class AppointActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind detect that bindings are already cleared.
     */
    private AppointActivity target;

    private View btnUpgradeView;

    private View backView;

    private View btnCancelView;

    public AppointActivity_ViewBinding(final AppointActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvUpgradeNum = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_num, "field 'tvUpgradeNum'", TextView.class);
        target.rvUpgradeDev = Utils.findRequiredViewAsType(source, R.id.rv_upgrade_dev, "field 'rvUpgradeDev'", RecyclerView.class);
        target.tvUpgrading = Utils.findRequiredViewAsType(source, R.id.tv_upgrading, "field 'tvUpgrading'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onClick'");
        target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
        btnUpgradeView = view;
        // DebouncingOnClickListener drops clicks repeated in quick succession before calling
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back layout has only a click handler and no field in the activity.
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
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
        AppointActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvUpgradeNum = null;
        target.rvUpgradeDev = null;
        target.tvUpgrading = null;
        target.btnUpgrade = null;
        target.btnCancel = null;

        // Listeners are removed along with the references so these views no longer hold on to the
        // activity.
        btnUpgradeView.setOnClickListener(null);
        btnUpgradeView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
