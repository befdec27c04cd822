/*
 * Connects the scan screen's layout views to its fields and sends clicks from four views to its
 * onClick method. The constructor finds each view by id; findRequiredView fails with the given
 * description if a view is missing. Each listener is a DebouncingOnClickListener, so quick
 * repeated taps do not each reach onClick. unbind undoes all of this once: it clears the fields
 * and detaches the listeners, and a second call throws IllegalStateException.
 */
package com.renrorex.ims.activity.mesh.scan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.QRCodeView;

public class MeshQRScanActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    private MeshQRScanActivity target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View viewBtnInput;
    private View viewPickImage;
    private View viewBtnLight;
    private View viewCaptureBackBtn;

    public MeshQRScanActivity_ViewBinding(final MeshQRScanActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the error if this id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_input, "field 'btnInput' and method 'onClick'");
        target.btnInput = Utils.castView(view, R.id.btn_input, "field 'btnInput'", TextView.class);
        viewBtnInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_light, "field 'btnLight' and method 'onClick'");
        target.btnLight = Utils.castView(view, R.id.btn_light, "field 'btnLight'", TextView.class);
        viewBtnLight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.capture_back_btn, "field 'captureBackBtn' and method 'onClick'");
        target.captureBackBtn = Utils.castView(view, R.id.capture_back_btn, "field 'captureBackBtn'", ImageView.class);
        viewCaptureBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These three views take no clicks, so only their fields are set.
        target.captureTitleTxv = Utils.findRequiredViewAsType(source, R.id.capture_title_txv, "field 'captureTitleTxv'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qr_codev_view, "field 'qrCodeView'", QRCodeView.class);
        // pick_image has no field on the activity; only its click is routed.
        view = Utils.findRequiredView(source, R.id.pick_image, "method 'onClick'");
        viewPickImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MeshQRScanActivity target = this.target;
        // Guards against a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnInput = null;
        target.btnLight = null;
        target.captureBackBtn = null;
        target.captureTitleTxv = null;
        target.frameLayout = null;
        target.qrCodeView = null;

        // Detaching listeners means the views no longer hold a reference to the activity through
        // the anonymous listeners.
        viewBtnInput.setOnClickListener(null);
        viewBtnInput = null;
        viewBtnLight.setOnClickListener(null);
        viewBtnLight = null;
        viewCaptureBackBtn.setOnClickListener(null);
        viewCaptureBackBtn = null;
        viewPickImage.setOnClickListener(null);
        viewPickImage = null;
    }
}
