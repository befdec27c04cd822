/*
 * Connects MeshManualAddActivity's annotated fields and handlers to the views of its layout. The
 * constructor looks up each view in source, assigns the activity's view fields, and routes clicks
 * on six views to onClick and text changes in both edit fields to afterTextChanged. It keeps each
 * listened-to view and watcher, so that unbind can detach the listeners and null out the
 * activity's fields.
 */
package com.renrorex.ims.activity.mesh.adddevice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class MeshManualAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MeshManualAddActivity target;

  /**
   * The view fields below are kept only so that unbind can remove their listeners.
   */
  private View backView;

  private View menuView;

  private View deviceTypeView;

  private TextWatcher deviceTypeTextWatcher;

  private View serialView;

  private TextWatcher serialTextWatcher;

  private View confirmView;

  private View supportView;

  private View cloudInfoView;

  private View cloudInfoTextView;

  public MeshManualAddActivity_ViewBinding(final MeshManualAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    backView = view;
    // The debouncing listener drops rapid repeated clicks before calling the activity's shared
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onClick'");
    target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", ImageButton.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_model, "field 'editDeviceType' and method 'afterTextChanged'");
    target.editDeviceType = Utils.castView(view, R.id.edit_model, "field 'editDeviceType'", ClearEditText.class);
    deviceTypeView = view;
    // The text-changed callback calls the activity's afterTextChanged, matching its TEXT_CHANGED
    // binding; the CharSequence is cast to Editable for that call.
    deviceTypeTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(deviceTypeTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_mac, "field 'editSerial' and method 'afterTextChanged'");
    target.editSerial = Utils.castView(view, R.id.edit_mac, "field 'editSerial'", ClearEditText.class);
    serialView = view;
    // Same forwarding as the model field, so edits to either field update the limit and the
    // confirm button.
    serialTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(serialTextWatcher);
    // No listener is attached here; the activity sets the checkbox listener itself in initViews.
    target.boxCloudInfo = Utils.findRequiredViewAsType(source, R.id.cb_cloud_info, "field 'boxCloudInfo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The support row, cloud-info row and label have click handlers but no activity fields.
    view = Utils.findRequiredView(source, R.id.rl_support, "method 'onClick'");
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cloud_info, "method 'onClick'");
    cloudInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cloud_info, "method 'onClick'");
    cloudInfoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeshManualAddActivity target = this.target;
    // A second unbind throws instead of working on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views after unbinding.
    target.btnBack = null;
    target.btnMenu = null;
    target.textTitle = null;
    target.editDeviceType = null;
    target.editSerial = null;
    target.boxCloudInfo = null;
    target.btnConfirm = null;

    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    ((TextView) deviceTypeView).removeTextChangedListener(deviceTypeTextWatcher);
    deviceTypeTextWatcher = null;
    deviceTypeView = null;
    ((TextView) serialView).removeTextChangedListener(serialTextWatcher);
    serialTextWatcher = null;
    serialView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    cloudInfoView.setOnClickListener(null);
    cloudInfoView = null;
    cloudInfoTextView.setOnClickListener(null);
    cloudInfoTextView = null;
  }
}
