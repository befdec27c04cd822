/*
 * Connects MeshWanConfigActivity's annotated fields and handlers to its layout. The constructor
 * looks up each view by id under source and stores it in the target's field. It then attaches
 * listeners that forward clicks to onClick and finished text edits to afterTextChanged. The views
 * that carry listeners, and the watcher objects, are kept in fields so that unbind can detach
 * exactly those instances. unbind works once: it clears the target's view fields and every
 * listener, and a second call throws.
 */
package com.renrorex.ims.activity.mesh.networkconfig;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class MeshWanConfigActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private MeshWanConfigActivity target;

    /**
     * Views that carry listeners are kept here so unbind can clear those listeners even after the
     * activity's fields are nulled.
     */
    private View viewTvSave;

    private View viewEtPppoeUserName;
    /**
     * Each watcher is stored so that removeTextChangedListener gets the same instance that was
     * added; a new instance would not be found.
     */
    private TextWatcher etPppoeUserNameWatcher;

    private View viewEtPppoePwd;
    private TextWatcher etPppoePwdWatcher;

    private View viewEtStaticIp;
    private TextWatcher etStaticIpWatcher;

    private View viewEtStaticMask;
    private TextWatcher etStaticMaskWatcher;

    private View viewEtStaticDns;
    private TextWatcher etStaticDnsWatcher;

    private View viewEtStaticGateway;
    private TextWatcher etStaticGatewayWatcher;

    private View viewImgBack;

    private View viewLayoutWanType;

    /**
     * source is the root searched for each id; a required view that is missing, or of the wrong
     * class, makes ButterKnife throw with the quoted field and method names in the message.
     */
    public MeshWanConfigActivity_ViewBinding(final MeshWanConfigActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = Utils.castView(view, R.id.text_title, "field 'textTitle'", TextView.class);
        // tv_save is both a field and a click source, so it is looked up once and used for both.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        // The debouncing listener drops clicks that arrive before it has re-enabled itself after a
        // click, so a quick double tap does not run onClick, and with it saveConfig, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dhcp_config_tips, "field 'tvDhcpConfigTips'");
        target.tvDhcpConfigTips = Utils.castView(view, R.id.tv_dhcp_config_tips, "field 'tvDhcpConfigTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wan_type, "field 'tvWanType'");
        target.tvWanType = Utils.castView(view, R.id.tv_wan_type, "field 'tvWanType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pppoe_layout, "field 'pppoeLayout'");
        target.pppoeLayout = Utils.castView(view, R.id.pppoe_layout, "field 'pppoeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.static_layout, "field 'staticLayout'");
        target.staticLayout = Utils.castView(view, R.id.static_layout, "field 'staticLayout'", LinearLayout.class);
        // The next five inputs follow the same pattern: bind the field, keep the view, and attach
        // a watcher that forwards to afterTextChanged.
        view = Utils.findRequiredView(source, R.id.et_pppoe_user_name, "field 'etPppoeUserName' and method 'afterTextChanged'");
        target.etPppoeUserName = Utils.castView(view, R.id.et_pppoe_user_name, "field 'etPppoeUserName'", ClearEditText.class);
        viewEtPppoeUserName = view;
        etPppoeUserNameWatcher = new TextWatcher() {
            // Only the after-text callback is wired, so this callback and the next are left empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Forwards every edit, including programmatic setText calls once bound, and
                // afterTextChanged ignores which field changed.
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etPppoeUserNameWatcher);
        // The password field shares the same handler, so any change re-evaluates the whole save
        // condition.
        view = Utils.findRequiredView(source, R.id.et_pppoe_pwd, "field 'etPppoePwd' and method 'afterTextChanged'");
        target.etPppoePwd = Utils.castView(view, R.id.et_pppoe_pwd, "field 'etPppoePwd'", ClearEditText.class);
        viewEtPppoePwd = view;
        etPppoePwdWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etPppoePwdWatcher);
        // The static IP, mask, first DNS and gateway fields all feed the same handler, matching
        // the four fields that canSave requires in static mode.
        view = Utils.findRequiredView(source, R.id.et_static_ip, "field 'etStaticIp' and method 'afterTextChanged'");
        target.etStaticIp = Utils.castView(view, R.id.et_static_ip, "field 'etStaticIp'", ClearEditText.class);
        viewEtStaticIp = view;
        etStaticIpWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etStaticIpWatcher);
        // The mask field is required in static mode, so it gets a watcher like the IP field.
        view = Utils.findRequiredView(source, R.id.et_static_mask, "field 'etStaticMask' and method 'afterTextChanged'");
        target.etStaticMask = Utils.castView(view, R.id.et_static_mask, "field 'etStaticMask'", ClearEditText.class);
        viewEtStaticMask = view;
        etStaticMaskWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etStaticMaskWatcher);
        // The first DNS field is required and watched, unlike the second.
        view = Utils.findRequiredView(source, R.id.et_static_dns, "field 'etStaticDns' and method 'afterTextChanged'");
        target.etStaticDns = Utils.castView(view, R.id.et_static_dns, "field 'etStaticDns'", ClearEditText.class);
        viewEtStaticDns = view;
        etStaticDnsWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etStaticDnsWatcher);
        // The gateway field is the last watched input.
        view = Utils.findRequiredView(source, R.id.et_static_gateway, "field 'etStaticGateway' and method 'afterTextChanged'");
        target.etStaticGateway = Utils.castView(view, R.id.et_static_gateway, "field 'etStaticGateway'", ClearEditText.class);
        viewEtStaticGateway = view;
        etStaticGatewayWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etStaticGatewayWatcher);
        // The second DNS field is bound as a plain field with no watcher, so edits to it never
        // call afterTextChanged.
        target.etStaticDns2 = Utils.castView(Utils.findRequiredView(source, R.id.et_static_dns2, "field 'etStaticDns2'"), R.id.et_static_dns2, "field 'etStaticDns2'", ClearEditText.class);
        // The back arrow is a click source only, with no field in the activity, so only this
        // binding keeps a reference for unbind.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The type row's click reaches onClick, which itself checks whether editing is allowed
        // before opening the picker.
        view = Utils.findRequiredView(source, R.id.layout_wan_type, "method 'onClick'");
        viewLayoutWanType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MeshWanConfigActivity target = this.target;
        // Guards against a second unbind, which throws here instead of reaching the
        // already-cleared views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its references to the view tree even while the
        // activity object lives on.
        target.textTitle = null;
        target.tvSave = null;
        target.tvDhcpConfigTips = null;
        target.tvWanType = null;
        target.pppoeLayout = null;
        target.staticLayout = null;
        target.etPppoeUserName = null;
        target.etPppoePwd = null;
        target.etStaticIp = null;
        target.etStaticMask = null;
        target.etStaticDns = null;
        target.etStaticGateway = null;
        target.etStaticDns2 = null;

        // Listeners are removed through the saved views, not the activity fields, which are
        // already null at this point.
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        ((TextView) viewEtPppoeUserName).removeTextChangedListener(etPppoeUserNameWatcher);
        // Each watcher is removed using the same instance added in the constructor, then both
        // references are dropped.
        etPppoeUserNameWatcher = null;
        viewEtPppoeUserName = null;
        ((TextView) viewEtPppoePwd).removeTextChangedListener(etPppoePwdWatcher);
        etPppoePwdWatcher = null;
        viewEtPppoePwd = null;
        ((TextView) viewEtStaticIp).removeTextChangedListener(etStaticIpWatcher);
        etStaticIpWatcher = null;
        viewEtStaticIp = null;
        ((TextView) viewEtStaticMask).removeTextChangedListener(etStaticMaskWatcher);
        etStaticMaskWatcher = null;
        viewEtStaticMask = null;
        ((TextView) viewEtStaticDns).removeTextChangedListener(etStaticDnsWatcher);
        etStaticDnsWatcher = null;
        viewEtStaticDns = null;
        ((TextView) viewEtStaticGateway).removeTextChangedListener(etStaticGatewayWatcher);
        etStaticGatewayWatcher = null;
        viewEtStaticGateway = null;
        // The two click-only views are cleared last, since no activity field refers to them.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewLayoutWanType.setOnClickListener(null);
        viewLayoutWanType = null;
    }
}
