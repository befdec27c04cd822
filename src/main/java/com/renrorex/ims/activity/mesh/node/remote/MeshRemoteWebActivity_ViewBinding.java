/*
 * Connects the remote-web screen's fields and clicks to its layout views. The constructor looks up
 * each required view in the source view and assigns it to the activity's fields. It routes clicks
 * on the jump, copy and back views to the activity's single OnClick method, which tells them apart
 * by view id. unbind reverses this and may run only once.
 */
package com.renrorex.ims.activity.mesh.node.remote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

/**
 * @desc: 远程远程
 */
public class MeshRemoteWebActivity_ViewBinding implements Unbinder {

    private MeshRemoteWebActivity target;

    /**
     * These click views are kept so that unbind can detach their listeners.
     */
    private View jumpClickView;
    private View copyClickView;
    private View backClickView;

    public MeshRemoteWebActivity_ViewBinding(MeshRemoteWebActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tvTitle'", TextView.class);
        jumpClickView = Utils.findRequiredView(source, R.id.tv_save, "field 'tvJump' and method 'OnClick'");
        target.tvJump = Utils.castView(jumpClickView, R.id.tv_save, "field 'tvJump'", TextView.class);
        // DebouncingOnClickListener drops clicks that arrive in rapid succession, so one tap
        // cannot open the URL twice.
        jumpClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_hostname, "field 'tvHostName'", TextView.class);
        copyClickView = Utils.findRequiredView(source, R.id.text_copy, "field 'textCopy' and method 'OnClick'");
        target.textCopy = Utils.castView(copyClickView, R.id.text_copy, "field 'textCopy'", TextView.class);
        copyClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        // The back view has no field on the activity; it is looked up only to attach the click
        // handler.
        backClickView = Utils.findRequiredView(source, R.id.left_back, "method 'OnClick'");
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeshRemoteWebActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so another unbind call reports the bindings as
        // cleared even if a later step throws.
        this.target = null;

        target.tvTitle = null;
        target.tvJump = null;
        target.tvHostName = null;
        target.textCopy = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // handlers after unbinding.
        jumpClickView.setOnClickListener(null);
        jumpClickView = null;
        copyClickView.setOnClickListener(null);
        copyClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
