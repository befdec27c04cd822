/*
 * Binds TracertActivity's views for ButterKnife. The constructor looks up views by id in source,
 * fills textTitle, tvMenu and domainList, and routes clicks on tv_menu and layout_return to
 * target.onClick through debouncing listeners. It keeps both clickable views so that unbind can
 * detach their listeners later. unbind clears everything once, and a second call throws
 * IllegalStateException.
 */
package com.renrorex.ims.activity.tool.tracert;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.SlideRecyclerView;

public class TracertActivity_ViewBinding implements Unbinder {
  private TracertActivity target;

  private View viewMenu;

  private View viewReturn;

  public TracertActivity_ViewBinding(final TracertActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    viewMenu = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one quick double tap cannot launch the test twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.domainList = Utils.findRequiredViewAsType(source, R.id.domain_list, "field 'domainList'", SlideRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TracertActivity target = this.target;
    // target is nulled on the first call, so this check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.domainList = null;

    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
