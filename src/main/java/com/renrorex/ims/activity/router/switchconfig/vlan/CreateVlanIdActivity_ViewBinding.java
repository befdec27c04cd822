/*
 * Connects CreateVlanIdActivity's annotated fields and handlers to the inflated layout and undoes
 * that wiring in unbind. The constructor looks up each required view by id, assigns the title,
 * menu and input fields on the activity, routes menu and back clicks to onClick through debounced
 * listeners, and forwards the input's after-text events to afterTextChanged. The views and
 * listener objects are kept so unbind can detach them.
 */
package com.renrorex.ims.activity.router.switchconfig.vlan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class CreateVlanIdActivity_ViewBinding implements Unbinder {
  private CreateVlanIdActivity target;

  /**
   * Views kept so unbind can clear their listeners after the activity's fields are nulled.
   */
  private View viewTvMenu;

  private View viewEtVlanId;

  /**
   * Held so the same watcher instance can be removed; a new instance would not match the
   * registered one.
   */
  private TextWatcher viewEtVlanIdTextWatcher;

  private View viewBack;

  public CreateVlanIdActivity_ViewBinding(final CreateVlanIdActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    viewTvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_vlan_id, "field 'etVlanId' and method 'afterTextChanged'");
    target.etVlanId = Utils.castView(view, R.id.et_vlan_id, "field 'etVlanId'", ClearEditText.class);
    viewEtVlanId = view;
    // Only afterTextChanged forwards; the other two callbacks stay empty because the activity
    // reacts to the final text alone.
    viewEtVlanIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewEtVlanIdTextWatcher);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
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
    CreateVlanIdActivity target = this.target;
    // A second unbind throws instead of running on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.etVlanId = null;

    // Listeners are detached before the references drop, so the views no longer call into the
    // activity.
    viewTvMenu.setOnClickListener(null);
    viewTvMenu = null;
    ((TextView) viewEtVlanId).removeTextChangedListener(viewEtVlanIdTextWatcher);
    viewEtVlanIdTextWatcher = null;
    viewEtVlanId = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
