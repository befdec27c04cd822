/*
 * Binds MeshAddChildActivity's title, SN input and confirm button fields, and wires a text watcher
 * on the SN field plus click listeners on confirm and back. unbind detaches the watcher and both
 * click listeners and clears the three fields. It throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.renrorex.ims.activity.mesh.adddevice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class MeshAddChildActivity_ViewBinding implements Unbinder {
    private MeshAddChildActivity target;
    private View deviceSnView;
    private TextWatcher deviceSnWatcher;
    private View confirmView;
    private View backView;

    public MeshAddChildActivity_ViewBinding(final MeshAddChildActivity target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_device_sn, "field 'editDeviceSn' and method 'afterTextChanged'");
        target.editDeviceSn = Utils.castView(view, R.id.edit_device_sn, "field 'editDeviceSn'", ClearEditText.class);
        deviceSnView = view;
        // Unlike an after-change watcher, this one forwards from onTextChanged, so the activity
        // method runs during each change.
        deviceSnWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // castParam turns the CharSequence the watcher receives into the Editable the
                // activity method declares, throwing if that cast fails.
                target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(deviceSnWatcher);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        confirmView = view;
        // Clicks pass through DebouncingOnClickListener, which drops quick repeats, before
        // reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeshAddChildActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.editDeviceSn = null;
        target.btnConfirm = null;

        ((TextView) deviceSnView).removeTextChangedListener(deviceSnWatcher);
        // The watcher is removed from the field before it is dropped, so edits after unbind no
        // longer reach the activity.
        deviceSnWatcher = null;
        deviceSnView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
