/*
 * Connects the VLAN name screen's views to the activity's fields, routes taps on the save and back
 * buttons to onClick through debounced listeners, and forwards each text change in the name field
 * to afterTextChanged. The constructor fails if a view is missing or of the wrong type. unbind
 * clears the fields, detaches the listeners and the text watcher, and throws on a second call.
 */
package com.renrorex.ims.activity.router.gateway.vlan;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class EditVlanNameActivity_ViewBinding implements Unbinder {
  private EditVlanNameActivity target;

  private View viewTvMenu;

  private View viewEtName;

  /**
   * Kept so unbind can remove this exact watcher from the field.
   */
  private TextWatcher etNameTextWatcher;

  private View viewBtnBack;

  @UiThread
  public EditVlanNameActivity_ViewBinding(final EditVlanNameActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    viewTvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field is both the etName field and the source of text-change events.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'afterTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", ClearEditText.class);
    viewEtName = view;
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int start, int before, int count) {
        // The change is passed on from onTextChanged, so afterTextChanged in the activity runs
        // during the change; the CharSequence is cast to Editable for its parameter.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      // Left empty because only the during-change callback is forwarded.
      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditVlanNameActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.etName = null;

    viewTvMenu.setOnClickListener(null);
    viewTvMenu = null;
    ((TextView) viewEtName).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    viewEtName = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
