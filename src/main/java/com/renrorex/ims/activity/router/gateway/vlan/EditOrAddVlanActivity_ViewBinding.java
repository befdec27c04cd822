/*
 * Connects the add/edit VLAN screen's views to the activity's fields and sends taps on the menu,
 * back and save buttons to its onClick, using debounced listeners so rapid repeat taps are
 * dropped. The constructor looks up each view by id and fails if one is missing or of the wrong
 * type. unbind undoes this: it clears the activity's view fields, detaches the three listeners,
 * and throws if called a second time.
 */
package com.renrorex.ims.activity.router.gateway.vlan;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.LabelEditText;

public class EditOrAddVlanActivity_ViewBinding implements Unbinder {
  private EditOrAddVlanActivity target;

  private View viewBtnMenu;

  private View viewBtnBack;

  private View viewBtnSave;

  @UiThread
  public EditOrAddVlanActivity_ViewBinding(final EditOrAddVlanActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // The menu button is looked up once and serves both as the btnMenu field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'onClick'");
    target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", ImageButton.class);
    // The clickable views are kept here so unbind can detach their listeners after the activity's
    // fields are cleared.
    viewBtnMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVlanId = Utils.findRequiredViewAsType(source, R.id.et_vlan_id, "field 'etVlanId'", LabelEditText.class);
    target.editIp = Utils.findRequiredViewAsType(source, R.id.edit_ip, "field 'editIp'", LabelEditText.class);
    target.editMask = Utils.findRequiredViewAsType(source, R.id.edit_mask, "field 'editMask'", LabelEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_vlan_name, "field 'etName'", LabelEditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", LabelEditText.class);
    target.vlanList = Utils.findRequiredViewAsType(source, R.id.vlanList, "field 'vlanList'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // Back and save are only click targets and are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewBtnSave = view;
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
    EditOrAddVlanActivity target = this.target;
    // Clearing target first makes a second call throw instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.btnMenu = null;
    target.etVlanId = null;
    target.editIp = null;
    target.editMask = null;
    target.etName = null;
    target.etRemark = null;
    target.vlanList = null;
    target.llBottom = null;

    viewBtnMenu.setOnClickListener(null);
    viewBtnMenu = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
