/*
 * Connects MeshWanConfigListActivity's annotated fields to views found in the source hierarchy.
 * Clicks on the save, count and back views go to the activity's onClick through debouncing
 * listeners. The constructor must run before the activity uses those fields. unbind nulls the
 * fields, detaches the listeners, and may run only once.
 */
package com.renrorex.ims.activity.mesh.networkconfig;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class MeshWanConfigListActivity_ViewBinding implements Unbinder {
  private MeshWanConfigListActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; back has no field on
   * the activity.
   */
  private View saveView;

  private View backView;

  private View wanNumView;

  public MeshWanConfigListActivity_ViewBinding(final MeshWanConfigListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWanNum = Utils.findRequiredViewAsType(source, R.id.tv_wan_num, "field 'tvWanNum'", TextView.class);
    target.textWanNum = Utils.findRequiredViewAsType(source, R.id.text_wan_num, "field 'textWanNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_wan_num, "field 'layoutWanNum' and method 'onClick'");
    target.layoutWanNum = Utils.castView(view, R.id.layout_wan_num, "field 'layoutWanNum'", LinearLayout.class);
    wanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wanTipLayout = Utils.findRequiredViewAsType(source, R.id.wan_tip_layout, "field 'wanTipLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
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
    MeshWanConfigListActivity target = this.target;
    // A second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvSave = null;
    target.tvWanNum = null;
    target.textWanNum = null;
    target.rv = null;
    target.layoutWanNum = null;
    target.wanTipLayout = null;

    saveView.setOnClickListener(null);
    saveView = null;
    wanNumView.setOnClickListener(null);
    wanNumView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
