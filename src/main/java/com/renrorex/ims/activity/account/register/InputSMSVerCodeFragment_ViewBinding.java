/*
 * Binds InputSMSVerCodeFragment's resend button and its code entry box. Clicks on the button are
 * forwarded to onClick through a DebouncingOnClickListener. unbind clears both fields and the
 * button's listener, and throws if called twice.
 */
package com.renrorex.ims.activity.account.register;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CodeEditText;

public class InputSMSVerCodeFragment_ViewBinding implements Unbinder {
  private InputSMSVerCodeFragment target;

  private View btnNextView;

  public InputSMSVerCodeFragment_ViewBinding(final InputSMSVerCodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code box gets no listener here; the fragment attaches its own input listener in
    // loadData.
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", CodeEditText.class);
  }

  @Override
  public void unbind() {
    InputSMSVerCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.editCode = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
