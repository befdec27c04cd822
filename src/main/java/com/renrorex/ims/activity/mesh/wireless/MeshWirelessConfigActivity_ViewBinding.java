/*
 * Wires the views of MeshWirelessConfigActivity to its fields and event handlers with ButterKnife,
 * and undoes that wiring in unbind(). The constructor finds each view by id in the source view,
 * casts it to the field's type and stores it on the target. Clickable views forward clicks to
 * target.onClick, the SSID, password and access-number fields forward text changes to
 * target.afterTextChanged, and the VLAN toggle forwards to target.onCheckedChanged. Each view that
 * gets a listener is also kept here so unbind() can detach that same listener; unbind() may run
 * only once.
 */
package com.renrorex.ims.activity.mesh.wireless;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.PasswdEditText;

public class MeshWirelessConfigActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set to null in unbind(), which marks this binding as
     * cleared.
     */
    private MeshWirelessConfigActivity target;

    /**
     * Each view field here keeps a view that received a listener, so unbind() can still remove
     * that listener after the activity's own fields are nulled.
     */
    private View view2131296463;

    private View view2131299871;

    private View view2131299489;

    private View view2131297165;

    /**
     * The watcher object is kept because removeTextChangedListener needs the same instance that
     * was added.
     */
    private TextWatcher view2131297165TextWatcher;

    private View view2131297158;

    private TextWatcher view2131297158TextWatcher;

    private View view2131297115;

    private TextWatcher view2131297115TextWatcher;

    private View view2131296609;

    private View view2131297914;

    public MeshWirelessConfigActivity_ViewBinding(MeshWirelessConfigActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout has no view with this
        // id, so a missing view shows up at bind time rather than as a null field later.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        view2131296463 = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        // The menu, associated-RF and device-list views share target.onClick with the back button,
        // so onClick must tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        view2131299871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_associated_r_f, "field 'tvAssociatedRF' and method 'onClick'");
        target.tvAssociatedRF = Utils.castView(view, R.id.tv_associated_r_f, "field 'tvAssociatedRF'", TextView.class);
        view2131299489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_ssid, "field 'editSsid' and method 'afterTextChanged'");
        target.editSsid = Utils.castView(view, R.id.edit_ssid, "field 'editSsid'", ClearEditText.class);
        view2131297165 = view;
        // Only onTextChanged does work: it casts the new text to Editable with castParam and
        // passes it to target.afterTextChanged; the before and after callbacks are empty, so the
        // handler runs from onTextChanged for each change.
        view2131297165TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131297165TextWatcher);
        // The password field gets its own watcher with the same forwarding, so
        // target.afterTextChanged receives only the text and not which of the three fields
        // changed.
        view = Utils.findRequiredView(source, R.id.edit_passwd, "field 'editPasswd' and method 'afterTextChanged'");
        target.editPasswd = Utils.castView(view, R.id.edit_passwd, "field 'editPasswd'", PasswdEditText.class);
        view2131297158 = view;
        view2131297158TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131297158TextWatcher);
        // The VLAN id field is bound without a watcher, so its edits do not reach
        // afterTextChanged.
        target.editVlan = Utils.findRequiredViewAsType(source, R.id.edit_VLAN, "field 'editVlan'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.et_access_num, "field 'etAccessNum' and method 'afterTextChanged'");
        target.etAccessNum = Utils.castView(view, R.id.et_access_num, "field 'etAccessNum'", ClearEditText.class);
        view2131297115 = view;
        view2131297115TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131297115TextWatcher);
        // btnHideName, btnStatus and btnCustom get no listener here, so changing them runs no
        // handler from this binding.
        target.btnHideName = Utils.findRequiredViewAsType(source, R.id.btn_hide_name, "field 'btnHideName'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.btn_VLAN, "field 'btnVlan' and method 'onCheckedChanged'");
        target.btnVlan = Utils.castView(view, R.id.btn_VLAN, "field 'btnVlan'", ToggleButton.class);
        view2131296609 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", ToggleButton.class);
        target.vlanControlLayout = Utils.findRequiredViewAsType(source, R.id.vlan_control_layout, "field 'vlanControlLayout'", LinearLayout.class);
        target.layoutVlanId = Utils.findRequiredViewAsType(source, R.id.layout_vlan_id, "field 'layoutVlanId'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_dev_list, "field 'layoutDevList' and method 'onClick'");
        target.layoutDevList = Utils.castView(view, R.id.layout_dev_list, "field 'layoutDevList'", LinearLayout.class);
        view2131297914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvChoiceDevOfList = Utils.findRequiredViewAsType(source, R.id.tv_choice_dev_of_list, "field 'tvChoiceDevOfList'", TextView.class);
        target.guestLayout = Utils.findRequiredViewAsType(source, R.id.guest_layout, "field 'guestLayout'", LinearLayout.class);
        target.textGuestTip = Utils.findRequiredViewAsType(source, R.id.text_guest_tip, "field 'textGuestTip'", TextView.class);
        target.btnCustom = Utils.findRequiredViewAsType(source, R.id.btn_custom_wireless, "field 'btnCustom'", ToggleButton.class);
    }

    @Override
    public void unbind() {
        MeshWirelessConfigActivity target = this.target;
        // After a first unbind() the target is null, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout's views.
        target.btnBack = null;
        target.textTitle = null;
        target.tvMenu = null;
        target.tvAssociatedRF = null;
        target.editSsid = null;
        target.editPasswd = null;
        target.editVlan = null;
        target.etAccessNum = null;
        target.btnHideName = null;
        target.btnVlan = null;
        target.btnStatus = null;
        target.vlanControlLayout = null;
        target.layoutVlanId = null;
        target.layoutDevList = null;
        target.tvChoiceDevOfList = null;
        target.guestLayout = null;
        target.textGuestTip = null;
        target.btnCustom = null;

        // Each listener is detached so the views no longer hold callbacks that point back to the
        // activity; the kept watcher objects let removeTextChangedListener find the right watcher.
        view2131296463.setOnClickListener(null);
        view2131296463 = null;
        view2131299871.setOnClickListener(null);
        view2131299871 = null;
        view2131299489.setOnClickListener(null);
        view2131299489 = null;
        ((TextView) view2131297165).removeTextChangedListener(view2131297165TextWatcher);
        view2131297165TextWatcher = null;
        view2131297165 = null;
        ((TextView) view2131297158).removeTextChangedListener(view2131297158TextWatcher);
        view2131297158TextWatcher = null;
        view2131297158 = null;
        ((TextView) view2131297115).removeTextChangedListener(view2131297115TextWatcher);
        view2131297115TextWatcher = null;
        view2131297115 = null;
        ((CompoundButton) view2131296609).setOnCheckedChangeListener(null);
        view2131296609 = null;
        view2131297914.setOnClickListener(null);
        view2131297914 = null;
    }
}
