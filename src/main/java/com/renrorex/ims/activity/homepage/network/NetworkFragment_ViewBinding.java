/*
 * Binds the network fragment's tab bar, pager, notify button and offline tip to views by id.
 * Clicks on the notify button reach the fragment's onClick through Butter Knife's debouncing
 * listener. The button view is kept so that unbind can remove its listener as well as null the
 * fields.
 */
package com.renrorex.ims.activity.homepage.network;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.NoSmothViewPager;

public class NetworkFragment_ViewBinding implements Unbinder {
    private NetworkFragment target;
    private View btnNotifyView;

    public NetworkFragment_ViewBinding(final NetworkFragment target, View source) {
        this.target = target;

        target.tabIndicate = Utils.findRequiredViewAsType(source, R.id.tabIndicate, "field 'tabIndicate'", CommonTabLayout.class);
        target.networkPager = Utils.findRequiredViewAsType(source, R.id.networkPager, "field 'networkPager'", NoSmothViewPager.class);
        // Found untyped first because the same view is both the btnNotify field and the click
        // source; the message names both bindings so a missing id shows which one failed.
        View view = Utils.findRequiredView(source, R.id.btnNotify, "field 'btnNotify' and method 'onClick'");
        target.btnNotify = Utils.castView(view, R.id.btnNotify, "field 'btnNotify'", ImageButton.class);
        btnNotifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNetworkOfflineTips = Utils.findRequiredViewAsType(source, R.id.tvNetworkOfflineTips, "field 'tvNetworkOfflineTips'", TextView.class);
    }

    @Override
    public void unbind() {
        NetworkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabIndicate = null;
        target.networkPager = null;
        target.btnNotify = null;
        target.tvNetworkOfflineTips = null;

        // Removing the listener stops a late click from reaching a fragment whose fields are
        // already null.
        btnNotifyView.setOnClickListener(null);
        btnNotifyView = null;
    }
}
