/*
 * Wires EditVlanRemarkActivity to its layout. The constructor looks up each required view in
 * source and assigns the activity's bound fields. Taps on tv_menu and iv_back go through debounced
 * listeners to onClick, and each text change in et_name is forwarded to afterTextChanged. The
 * wired views and the watcher are kept here, so unbind can detach them after it has nulled the
 * activity's fields; unbind may run only once.
 */
package com.renrorex.ims.activity.router.gateway.vlan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class EditVlanRemarkActivity_ViewBinding implements Unbinder {
  private EditVlanRemarkActivity target;

  private View backView;

  private View menuView;

  private View nameView;

  private TextWatcher nameTextWatcher;

  public EditVlanRemarkActivity_ViewBinding(final EditVlanRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // One lookup serves both the field and the click binding, so the description names both uses
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'afterTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", ClearEditText.class);
    nameView = view;
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher hands its CharSequence on as an Editable, cast through Utils.castParam; the
        // other two watcher callbacks do nothing.
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
    EditVlanRemarkActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.etName = null;

    menuView.setOnClickListener(null);
    menuView = null;
    ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
