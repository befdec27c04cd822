/*
 * Connects GuideDHCPActivity's layout views to its fields and routes clicks on back, next and the
 * link to its onClick. The constructor looks up each required view and stores the click-bound
 * ones. unbind reverses this by clearing the activity's fields and detaching the listeners, after
 * which a second unbind throws.
 */
package com.renrorex.ims.activity.mesh.guide.GuideDHCP;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class GuideDHCPActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. It is null after unbind, which is how a
   * repeated unbind is detected.
   */
  private GuideDHCPActivity target;

  private View btnBackView;

  private View btnNextView;

  private View tvLinkView;

  public GuideDHCPActivity_ViewBinding(final GuideDHCPActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so a layout mismatch surfaces at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onClick'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.otherModeLayout = Utils.findRequiredViewAsType(source, R.id.other_mode_layout, "field 'otherModeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideDHCPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTitle = null;
    target.btnNext = null;
    target.tvLink = null;
    target.otherModeLayout = null;

    // The views are kept in these fields only so their listeners can be removed here before the
    // references are dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
  }
}
