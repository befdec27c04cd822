/*
 * Wires NormalUserActivity to its layout. Each required view is looked up by id, cast to its
 * field's type and stored on the activity. Clicks on the back, save and btnInter views go to the
 * activity's onClick, and text changes in the five form fields go to its afterTextChanged. Every
 * view that got a listener is kept here with its watcher, so unbind can detach exactly those
 * listeners. unbind clears the activity's fields first, then the listeners, and may run only once
 * per binding.
 */
package com.renrorex.ims.activity.account.member.normal;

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

public class NormalUserActivity_ViewBinding implements Unbinder {
  /**
   * Held so the listeners can call back into the activity; unbind sets it to null, which is also
   * how a second unbind call is detected.
   */
  private NormalUserActivity target;

  /**
   * Views that carry a listener are kept with their TextWatchers so unbind can remove the very
   * instances it added; a new watcher object would not match, and removing it would do nothing.
   */
  private View btnBackView;
  private View companyNameView;
  private TextWatcher companyNameWatcher;
  private View userNameView;
  private TextWatcher userNameWatcher;
  private View userPhoneView;
  private TextWatcher userPhoneWatcher;
  private View inviteCodeView;
  private TextWatcher inviteCodeWatcher;
  private View tvMenuView;
  private View locationView;
  private TextWatcher locationWatcher;
  private View btnInterView;

  public NormalUserActivity_ViewBinding(NormalUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and the method, so that error points at what needed the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName' and method 'afterTextChanged'");
    target.etCompanyName = Utils.castView(view, R.id.et_company_name, "field 'etCompanyName'", ClearEditText.class);
    companyNameView = view;
    // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher and
    // are left empty. All five watchers call the same activity method, which rereads every field.
    companyNameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(companyNameWatcher);
    view = Utils.findRequiredView(source, R.id.et_user_name, "field 'etUserName' and method 'afterTextChanged'");
    target.etUserName = Utils.castView(view, R.id.et_user_name, "field 'etUserName'", ClearEditText.class);
    userNameView = view;
    userNameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(userNameWatcher);
    view = Utils.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone' and method 'afterTextChanged'");
    target.etUserPhone = Utils.castView(view, R.id.et_user_phone, "field 'etUserPhone'", ClearEditText.class);
    userPhoneView = view;
    userPhoneWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(userPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.et_invite_code, "field 'etInviteCode' and method 'afterTextChanged'");
    target.etInviteCode = Utils.castView(view, R.id.et_invite_code, "field 'etInviteCode'", ClearEditText.class);
    inviteCodeView = view;
    inviteCodeWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(inviteCodeWatcher);
    // The save item needs both a field reference, so the activity can toggle its enabled state,
    // and a click listener. A disabled view gets no clicks, so this listener fires only after the
    // form check has enabled it.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The location field is a ClearEditText like the text inputs, so it gets the same kind of
    // watcher and its content counts toward the save check.
    view = Utils.findRequiredView(source, R.id.tv_location_choice, "field 'tvLocationChoice' and method 'afterTextChanged'");
    target.tvLocationChoice = Utils.castView(view, R.id.tv_location_choice, "field 'tvLocationChoice'", ClearEditText.class);
    locationView = view;
    locationWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(locationWatcher);
    // The activity only reads, dims or hides these title, rights and layout views, so they are
    // stored without listeners.
    target.textCompanyTitle = Utils.findRequiredViewAsType(source, R.id.text_company_title, "field 'textCompanyTitle'", TextView.class);
    target.textLocationTitle = Utils.findRequiredViewAsType(source, R.id.text_location_title, "field 'textLocationTitle'", TextView.class);
    target.textNameTitle = Utils.findRequiredViewAsType(source, R.id.text_name_title, "field 'textNameTitle'", TextView.class);
    target.textPhoneTitle = Utils.findRequiredViewAsType(source, R.id.text_phone_title, "field 'textPhoneTitle'", TextView.class);
    target.textMemberRight = Utils.findRequiredViewAsType(source, R.id.text_member_right, "field 'textMemberRight'", TextView.class);
    target.memberRightLayout = Utils.findRequiredViewAsType(source, R.id.member_right_layout, "field 'memberRightLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_inter, "field 'btnInter' and method 'onClick'");
    target.btnInter = Utils.castView(view, R.id.btn_inter, "field 'btnInter'", Button.class);
    btnInterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable after this.target is cleared. The null check turns
    // a second unbind into an IllegalStateException rather than a null dereference.
    NormalUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields sees null, so nothing in the
    // activity may use them once unbind has run.
    target.btnBack = null;
    target.textTitle = null;
    target.etCompanyName = null;
    target.etUserName = null;
    target.etUserPhone = null;
    target.etInviteCode = null;
    target.tvMenu = null;
    target.tvLocationChoice = null;
    target.textCompanyTitle = null;
    target.textLocationTitle = null;
    target.textNameTitle = null;
    target.textPhoneTitle = null;
    target.textMemberRight = null;
    target.memberRightLayout = null;
    target.btnInter = null;

    // Each listener is removed from the view it was added to before that view reference is
    // dropped; after nulling, the view could no longer be reached from here to remove it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ((TextView) companyNameView).removeTextChangedListener(companyNameWatcher);
    companyNameWatcher = null;
    companyNameView = null;
    ((TextView) userNameView).removeTextChangedListener(userNameWatcher);
    userNameWatcher = null;
    userNameView = null;
    ((TextView) userPhoneView).removeTextChangedListener(userPhoneWatcher);
    userPhoneWatcher = null;
    userPhoneView = null;
    ((TextView) inviteCodeView).removeTextChangedListener(inviteCodeWatcher);
    inviteCodeWatcher = null;
    inviteCodeView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    ((TextView) locationView).removeTextChangedListener(locationWatcher);
    locationWatcher = null;
    locationView = null;
    btnInterView.setOnClickListener(null);
    btnInterView = null;
  }
}
