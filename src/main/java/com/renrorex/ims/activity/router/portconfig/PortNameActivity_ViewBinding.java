/*
 * Connects a PortNameActivity to the views inside a source view, then undoes that connection in
 * unbind. The constructor stores the title, menu and port-name views in the activity's fields.
 * Clicks on the menu and back views go to the activity's onClick, and edits in the port-name field
 * go to its afterTextChanged. unbind clears those fields, detaches each listener it added, and can
 * succeed only once per binding.
 */
package com.renrorex.ims.activity.router.portconfig;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.widget.ClearEditText;

public class PortNameActivity_ViewBinding implements Unbinder {
  private PortNameActivity target;

  private View ivBackView;

  private View tvMenuView;

  private View etPortNameView;

  private TextWatcher etPortNameTextWatcher;

  public PortNameActivity_ViewBinding(final PortNameActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, 2131299346, "field 'textTitle'", TextView.class);
    // The menu view is looked up once, then cast into the activity field, and kept here as well so
    // that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, 2131299871, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, 2131299871, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297150, "field 'etPortName' and method 'afterTextChanged'");
    target.etPortName = Utils.castView(view, 2131297150, "field 'etPortName'", ClearEditText.class);
    etPortNameView = view;
    // Only afterTextChanged passes anything on to the activity; the other two callbacks are left
    // empty on purpose so every edit reaches the activity just once.
    etPortNameTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPortNameTextWatcher);
    // The back view is never stored on the activity; this class keeps the only reference, and
    // keeps it only so unbind can detach the listener.
    view = Utils.findRequiredView(source, 2131296463, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    final PortNameActivity target = this.target;
    // Clearing target before anything else means a second unbind call finds null and throws,
    // rather than touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.etPortName = null;

    // Listeners are removed before the references are dropped, since a nulled field would leave no
    // way to reach the view again.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    ((TextView) etPortNameView).removeTextChangedListener(etPortNameTextWatcher);
    etPortNameTextWatcher = null;
    etPortNameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
