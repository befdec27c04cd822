/*
 * Connects QRScanActivity's bound view fields and its onClick handler to the views under a given
 * root, in ButterKnife's generated-binding form. The constructor looks up each view by id, fails
 * if one is missing, casts it into the matching field, and sends clicks on btn_input, btn_light,
 * captureBackBtn and albumBtn through a debouncing listener to the one onClick method. The four
 * clickable views are kept so that unbind can detach their listeners. unbind clears every bound
 * field and may run only once.
 */
package com.renrorex.ims.activity.scan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.QRCodeView;

public class QRScanActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a second unbind call throws.
     */
    private QRScanActivity target;

    private View viewBtnInput;

    private View viewBtnLight;

    private View viewCaptureBackBtn;

    /**
     * albumBtn has no field in the activity, so its view is held only here, for unbinding.
     */
    private View viewAlbumBtn;

    public QRScanActivity_ViewBinding(final QRScanActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what findRequiredView reports when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.btn_input, "field 'btnInput' and method 'onClick'");
        target.btnInput = Utils.castView(view, R.id.btn_input, "field 'btnInput'", TextView.class);
        viewBtnInput = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_light, "field 'btnLight' and method 'onClick'");
        target.btnLight = Utils.castView(view, R.id.btn_light, "field 'btnLight'", TextView.class);
        viewBtnLight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.captureBackBtn, "field 'captureBackBtn' and method 'onClick'");
        target.captureBackBtn = Utils.castView(view, R.id.captureBackBtn, "field 'captureBackBtn'", ImageView.class);
        viewCaptureBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views have no click handler and are only assigned.
        target.captureTitleTxv = Utils.findRequiredViewAsType(source, R.id.capture_title_txv, "field 'captureTitleTxv'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qrCodeView, "field 'qrCodeView'", QRCodeView.class);
        view = Utils.findRequiredView(source, R.id.albumBtn, "method 'onClick'");
        viewAlbumBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        QRScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnInput = null;
        target.btnLight = null;
        target.captureBackBtn = null;
        target.captureTitleTxv = null;
        target.frameLayout = null;
        target.qrCodeView = null;

        // Removing the listeners drops the views' references to the activity through target.
        viewBtnInput.setOnClickListener(null);
        viewBtnInput = null;
        viewBtnLight.setOnClickListener(null);
        viewBtnLight = null;
        viewCaptureBackBtn.setOnClickListener(null);
        viewCaptureBackBtn = null;
        viewAlbumBtn.setOnClickListener(null);
        viewAlbumBtn = null;
    }
}
