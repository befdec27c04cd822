/*
 * Connects the node-name screen's fields, clicks and text changes to its layout views. The
 * constructor assigns the title, save button and name input to the activity and routes save and
 * back clicks to its onClick. It also attaches a text watcher whose afterTextChanged forwards to
 * the activity's method of the same name. unbind detaches every listener, nulls every reference
 * and may be called only once.
 */
package com.renrorex.ims.activity.mesh.node.setname;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

/**
 * @desc: 配置mesh下AP设备名称
 */
public class MeshNodeNameSetActivity_ViewBinding implements Unbinder {
    private MeshNodeNameSetActivity target;

    private View saveClickView;
    /**
     * The input view and its watcher are both kept because removeTextChangedListener needs the
     * same watcher instance that was added.
     */
    private View nameInputView;
    private TextWatcher nameWatcher;
    private View backClickView;

    public MeshNodeNameSetActivity_ViewBinding(MeshNodeNameSetActivity target, View source) {
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        saveClickView = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(saveClickView, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        nameInputView = Utils.findRequiredView(source, R.id.et_dev_name, "field 'etDevName' and method 'afterTextChanged'");
        target.etDevName = Utils.castView(nameInputView, R.id.et_dev_name, "field 'etDevName'", ClearEditText.class);
        // Only the after-change callback forwards to the activity, since it sees the final text
        // used to enable save; the other two are left empty.
        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged(s);
            }
        };
        ((TextView) nameInputView).addTextChangedListener(nameWatcher);

        // The back view is bound only for its click; the activity has no field for it.
        backClickView = Utils.findRequiredView(source, R.id.left_back, "method 'onClick'");
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        MeshNodeNameSetActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textTitle = null;
        target.tvSave = null;
        target.etDevName = null;

        saveClickView.setOnClickListener(null);
        saveClickView = null;
        ((TextView) nameInputView).removeTextChangedListener(nameWatcher);
        // The watcher is removed before its reference is dropped; dropping it first would leave
        // the input still calling the activity.
        nameWatcher = null;
        nameInputView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
