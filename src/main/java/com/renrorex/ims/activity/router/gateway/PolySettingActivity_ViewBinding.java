/*
 * Connects PolySettingActivity to its layout. It looks up the title, save menu, edit box and back
 * views in the given source view, stores them in the activity's fields, and routes clicks and text
 * changes to the activity's onClick and afterTextChanged. unbind reverses this once, clearing the
 * fields and detaching every listener so the binding no longer references the activity's views.
 */
package com.renrorex.ims.activity.router.gateway;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class PolySettingActivity_ViewBinding implements Unbinder {
  private PolySettingActivity target;

  private View tvMenuView;

  private View editPloyView;

  private TextWatcher editPloyWatcher;

  private View backView;

  public PolySettingActivity_ViewBinding(final PolySettingActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view;
    // findRequiredView fails when the id is absent from the source view, and the message names the
    // field and method that need it.
    view = Utils.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on save reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editPloy, "field 'editPloy' and method 'afterTextChanged'");
    target.editPloy = Utils.castView(view, R.id.editPloy, "field 'editPloy'", ClearEditText.class);
    editPloyView = view;
    // Only onTextChanged forwards to the activity, casting the CharSequence to Editable. The
    // activity's afterTextChanged therefore runs during each change, and the other two callbacks
    // do nothing.
    editPloyWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editPloyWatcher);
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
    PolySettingActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.editPloy = null;

    // Each listener is removed from the view it was attached to. The watcher is kept in a field
    // because removal needs the same instance that was added.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    ((TextView) editPloyView).removeTextChangedListener(editPloyWatcher);
    editPloyWatcher = null;
    editPloyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
