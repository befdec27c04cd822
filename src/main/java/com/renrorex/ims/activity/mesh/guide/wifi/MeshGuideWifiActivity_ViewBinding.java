/*
 * Connects `MeshGuideWifiActivity` to its layout in the Butter Knife style. The constructor finds
 * each view by id in the root view and assigns it to the activity's fields. It routes the back and
 * done clicks to `onClick` through debouncing listeners, and attaches text watchers to the SSID,
 * password and manager password fields that forward only the after-change callback to
 * `afterTextChanged`. The checkbox is bound as a field with no listener here; the activity
 * registers its own in `initActivity`. `unbind` nulls the fields and removes every listener and
 * watcher it added, and throws if called twice.
 */
package com.renrorex.ims.activity.mesh.guide.wifi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.PasswdEditText;

public class MeshGuideWifiActivity_ViewBinding implements Unbinder {
  private MeshGuideWifiActivity target;

  private View btnBackView;
  /**
   * Each watcher is kept next to its view, because `removeTextChangedListener` needs the same
   * instance that was added.
   */
  private TextWatcher ssidWatcher;
  private View ssidView;
  private TextWatcher pwdWatcher;
  private View pwdView;
  private TextWatcher managerPwdWatcher;
  private View managerPwdView;
  /**
   * Kept only so `unbind` can clear the done button's click listener.
   */
  private View doneView;

  public MeshGuideWifiActivity_ViewBinding(final MeshGuideWifiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // Throws at bind time if the layout has no view with this id, which is why the message names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.et_ssid, "field 'etSSID' and method 'afterTextChanged'");
    target.etSSID = Utils.castView(view, R.id.et_ssid, "field 'etSSID'", ClearEditText.class);
    ssidView = view;
    // Only `afterTextChanged` forwards to the activity; the other two callbacks stay empty,
    // matching the `AFTER_TEXT_CHANGED` callback the activity asks for.
    ssidWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(ssidWatcher);
    // The password field gets its own watcher instance, although it forwards to the same activity
    // method as the SSID watcher.
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'afterTextChanged'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", PasswdEditText.class);
    pwdView = view;
    pwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(pwdWatcher);
    // The manager password watcher is attached even while that field's layout is hidden; the
    // activity's check ignores its text when the checkbox is set.
    view = Utils.findRequiredView(source, R.id.et_manager_pwd, "field 'etManagerPwd' and method 'afterTextChanged'");
    target.etManagerPwd = Utils.castView(view, R.id.et_manager_pwd, "field 'etManagerPwd'", PasswdEditText.class);
    managerPwdView = view;
    managerPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(managerPwdWatcher);
    // The alert text view is bound as a field only, with no listener.
    target.tvSettingAlert = Utils.findRequiredViewAsType(source, R.id.tv_setting_alert, "field 'tvSettingAlert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onClick'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    doneView = view;
    // Goes through the same `onClick` as the back button; the activity tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutManagerPwd = Utils.findRequiredViewAsType(source, R.id.layout_manager_pwd, "field 'layoutManagerPwd'", LinearLayout.class);
    // No listener is set on the checkbox here; leaving it to the activity means `unbind` has no
    // checkbox listener to remove.
    target.btnWiFiPwdEqualsManagerPwd = Utils.findRequiredViewAsType(source, R.id.btn_wifi_pwd_equals_manager_pwd, "field 'btnWiFiPwdEqualsManagerPwd'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MeshGuideWifiActivity target = this.target;
    // A second `unbind` fails here because `target` was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTitle = null;
    target.etSSID = null;
    target.etPwd = null;
    target.etManagerPwd = null;
    target.tvSettingAlert = null;
    target.btnDone = null;
    target.layoutManagerPwd = null;
    target.btnWiFiPwdEqualsManagerPwd = null;

    // Listeners and watchers are removed before their references are dropped, so the views no
    // longer call back into the released activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ((TextView) ssidView).removeTextChangedListener(ssidWatcher);
    ssidWatcher = null;
    ssidView = null;
    ((TextView) pwdView).removeTextChangedListener(pwdWatcher);
    pwdWatcher = null;
    pwdView = null;
    ((TextView) managerPwdView).removeTextChangedListener(managerPwdWatcher);
    managerPwdWatcher = null;
    managerPwdView = null;
    // The done button's click listener is cleared last, which ends all forwarding from this
    // binding.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
