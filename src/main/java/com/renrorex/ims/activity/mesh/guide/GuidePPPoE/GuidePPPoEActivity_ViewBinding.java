/*
 * Connects GuidePPPoEActivity's layout views to its fields, routes clicks on back, next and the
 * link to onClick, and forwards text edits in both credential fields to afterTextChanged. The
 * constructor binds each required view and keeps every view and watcher it attaches, so unbind can
 * detach exactly those instances and clear the activity's fields. The link has a click binding but
 * no field. A second unbind throws because target is already null.
 */
package com.renrorex.ims.activity.mesh.guide.GuidePPPoE;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class GuidePPPoEActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null there to mark the bindings as
   * released.
   */
  private GuidePPPoEActivity target;

  private View btnBackView;

  private View btnNextView;

  private View etAccountView;

  /**
   * Kept so unbind can remove this exact watcher instance from the account field.
   */
  private TextWatcher etAccountTextWatcher;

  private View etPasswordView;

  private TextWatcher etPasswordTextWatcher;

  private View tvLinkView;

  public GuidePPPoEActivity_ViewBinding(final GuidePPPoEActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout fails here with an IllegalStateException whose message names
    // the field and method.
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
    view = Utils.findRequiredView(source, R.id.et_account, "field 'etAccount' and method 'afterTextChanged'");
    target.etAccount = Utils.castView(view, R.id.et_account, "field 'etAccount'", ClearEditText.class);
    etAccountView = view;
    // Only afterTextChanged forwards; the other two callbacks are empty, so the activity sees each
    // edit after it has been applied to the field.
    etAccountTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etAccountTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'afterTextChanged'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    etPasswordView = view;
    // The password field forwards to the same afterTextChanged, so one handler decides Next from
    // both fields.
    etPasswordTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    target.otherModeLayout = Utils.findRequiredViewAsType(source, R.id.other_mode_layout, "field 'otherModeLayout'", LinearLayout.class);
    // The link is bound for clicks only; the activity declares no field for it, so unbind has no
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'onClick'");
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuidePPPoEActivity target = this.target;
    // A null target means the bindings were already released, so a repeated unbind fails at once
    // instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTitle = null;
    target.btnNext = null;
    target.etAccount = null;
    target.etPassword = null;
    target.otherModeLayout = null;

    // Listeners are detached before the view references are dropped, since the views are needed to
    // remove them.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ((TextView) etAccountView).removeTextChangedListener(etAccountTextWatcher);
    etAccountTextWatcher = null;
    etAccountView = null;
    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
  }
}
