/*
 * Attaches GuideIntentTypeActivity's back button, title and three connection-type rows from its
 * layout. The back button and each row are wired to the activity's onClick through debounced
 * listeners. Each clickable view is also held here, so unbind can detach its listener before
 * clearing the activity's fields.
 */
package com.renrorex.ims.activity.mesh.guide;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class GuideIntentTypeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; holding null marks the bindings as released.
   */
  private GuideIntentTypeActivity target;

  private View viewBtnBack;

  private View viewLayoutPPPoE;

  private View viewLayoutDhcp;

  private View viewLayoutStatic;

  public GuideIntentTypeActivity_ViewBinding(final GuideIntentTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title has no handler, so only its typed field is set.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The PPPoE, DHCP and static rows all call the same onClick, passing themselves as v, so the
    // view id is all that separates them.
    view = Utils.findRequiredView(source, R.id.layout_pppoe, "field 'layoutPPPoE' and method 'onClick'");
    target.layoutPPPoE = Utils.castView(view, R.id.layout_pppoe, "field 'layoutPPPoE'", LinearLayout.class);
    viewLayoutPPPoE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dhcp, "field 'layoutDhcp' and method 'onClick'");
    target.layoutDhcp = Utils.castView(view, R.id.layout_dhcp, "field 'layoutDhcp'", LinearLayout.class);
    viewLayoutDhcp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_static, "field 'layoutStatic' and method 'onClick'");
    target.layoutStatic = Utils.castView(view, R.id.layout_static, "field 'layoutStatic'", LinearLayout.class);
    viewLayoutStatic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuideIntentTypeActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the views already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTitle = null;
    target.layoutPPPoE = null;
    target.layoutDhcp = null;
    target.layoutStatic = null;

    // Removing the listeners breaks the link from each view to the activity that its listener
    // holds through target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewLayoutPPPoE.setOnClickListener(null);
    viewLayoutPPPoE = null;
    viewLayoutDhcp.setOnClickListener(null);
    viewLayoutDhcp = null;
    viewLayoutStatic.setOnClickListener(null);
    viewLayoutStatic = null;
  }
}
