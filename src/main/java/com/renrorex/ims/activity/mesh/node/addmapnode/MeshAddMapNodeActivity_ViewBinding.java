/*
 * Connects MeshAddMapNodeActivity's five view fields to its layout and sends clicks on the add
 * button, the select-all checkbox and the back area to the activity's onClick. References to those
 * three clickable views are kept so that unbind can detach their listeners after clearing the
 * activity's fields. A second unbind throws.
 */
package com.renrorex.ims.activity.mesh.node.addmapnode;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class MeshAddMapNodeActivity_ViewBinding implements Unbinder {
  private MeshAddMapNodeActivity target;

  private View viewBtnAdd;

  private View viewBtnAllChecked;

  private View viewBack;

  public MeshAddMapNodeActivity_ViewBinding(final MeshAddMapNodeActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tvNumTips = Utils.findRequiredViewAsType(source, R.id.tv_num_tips, "field 'tvNumTips'", TextView.class);
    // findRequiredView throws with a message naming the field and method if the id is missing, and
    // castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_checked, "field 'btnAllChecked' and method 'onClick'");
    target.btnAllChecked = Utils.castView(view, R.id.btn_all_checked, "field 'btnAllChecked'", CheckBox.class);
    viewBtnAllChecked = view;
    // All these debouncing listeners share one enabled flag, so a click that arrives before the
    // main thread resets it is dropped, even on a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nodeList = Utils.findRequiredViewAsType(source, R.id.node_list, "field 'nodeList'", RecyclerView.class);
    // The back area is bound for clicks only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeshAddMapNodeActivity target = this.target;
    // Clearing target first means a second unbind throws instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvNumTips = null;
    target.btnAdd = null;
    target.btnAllChecked = null;
    target.nodeList = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnAllChecked.setOnClickListener(null);
    viewBtnAllChecked = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
