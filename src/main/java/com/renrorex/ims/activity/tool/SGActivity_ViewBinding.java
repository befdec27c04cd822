/*
 * Connects SGActivity's view fields and its onClick handler to views in the inflated layout, then
 * undoes that wiring on unbind. tv_menu serves as both a field and a click target, while iv_back
 * is only a click target, so both listeners lead to the same onClick method, which tells them
 * apart by view id.
 */
package com.renrorex.ims.activity.tool;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class SGActivity_ViewBinding implements Unbinder {
    private SGActivity target;

    private View menuView;
    private View backView;

    public SGActivity_ViewBinding(SGActivity target, View source) {
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        menuView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not step twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.scens_wv, "field 'mWebView'", WebView.class);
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
        SGActivity target = this.target;
        // A second unbind throws because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.tvMenu = null;
        target.mWebView = null;

        // Clearing the listeners stops the views from holding references to the activity after
        // unbind.
        menuView.setOnClickListener(null);
        menuView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
