/*
 * Binds InputConfirmPwdFragment's button and two password fields. Clicks on the button are
 * forwarded to onClick, and a TextWatcher on each field forwards every text change to
 * afterTextChanged. References to the bound views and watchers are kept so unbind can remove
 * exactly those listeners and clear the fragment's fields; unbind throws if called a second time.
 */
package com.renrorex.ims.activity.account.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.PowerfulEditText;

public class InputConfirmPwdFragment_ViewBinding implements Unbinder {
  private InputConfirmPwdFragment target;

  private View btnRegisterView;

  private View etPwdView;

  private TextWatcher etPwdTextWatcher;

  private View etConfirmView;

  private TextWatcher etConfirmTextWatcher;

  public InputConfirmPwdFragment_ViewBinding(final InputConfirmPwdFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'afterTextChanged'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", PowerfulEditText.class);
    etPwdView = view;
    // The forwarding sits in onTextChanged because the fragment asked for the TEXT_CHANGED
    // callback. Utils.castParam converts the CharSequence to the Editable the method expects and
    // throws if it is not one.
    etPwdTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_confirm, "field 'etConfirm' and method 'afterTextChanged'");
    target.etConfirm = Utils.castView(view, R.id.et_confirm, "field 'etConfirm'", PowerfulEditText.class);
    etConfirmView = view;
    // A separate watcher instance for the confirm field. It calls the same fragment method, so
    // edits in either field re-check the button.
    etConfirmTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etConfirmTextWatcher);
  }

  @Override
  public void unbind() {
    InputConfirmPwdFragment target = this.target;
    // Guards against a second unbind; target is nulled right after, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegister = null;
    target.etPwd = null;
    target.etConfirm = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    ((TextView) etPwdView).removeTextChangedListener(etPwdTextWatcher);
    // Each watcher is removed with the instance that was added before its reference is dropped.
    etPwdTextWatcher = null;
    etPwdView = null;
    ((TextView) etConfirmView).removeTextChangedListener(etConfirmTextWatcher);
    etConfirmTextWatcher = null;
    etConfirmView = null;
  }
}
