/*
 * Connects PlanEditWebViewActivity to its layout. The constructor finds the title, menu and web
 * views by id, stores them in the activity's fields, and gives the menu and back views click
 * listeners that forward to the activity's onClick. unbind undoes this once, clearing the fields
 * and detaching the listeners.
 */
package com.renrorex.ims.activity.account.plan;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class PlanEditWebViewActivity_ViewBinding implements Unbinder {
  private PlanEditWebViewActivity target;

  private View backView;

  private View tvMenuView;

  public PlanEditWebViewActivity_ViewBinding(final PlanEditWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    // The view is kept so unbind can detach its listener. The back view has no field on the
    // activity, so backView is its only reference.
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.backView, "method 'onClick'");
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
    PlanEditWebViewActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.mWebView = null;

    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
