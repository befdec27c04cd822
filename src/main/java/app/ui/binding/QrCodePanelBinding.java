/*
 * Binds the R.layout.layout_qrcode_sn view tree to typed fields: a container and a content
 * RelativeLayout, a FrameLayout, four text views, an image view and a QRCodeView. inflate creates
 * the views and optionally adds them to a parent before passing the root to bind. bind looks up
 * each of the nine children by id and throws naming the first missing one, or else builds the
 * binding with the root cast to RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.QRCodeView;

/**
 * Instances exist only through bind, and every field is fixed at construction.
 */
public final class QrCodePanelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by R.id.container below the root, so it is a separate view from rootView even though
     * both are RelativeLayout.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final QRCodeView qrCode;

    /**
     * Parameter order matches the lookups in bind; several share the type TextView, so a wrong
     * order would not be caught by the compiler.
     */
    private QrCodePanelBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView footerView, @NonNull ImageView iconView,
            @NonNull TextView captionView, @NonNull FrameLayout frameLayout,
            @NonNull RelativeLayout contentLayout, @NonNull QRCodeView qrCode) {
        this.rootView = rootView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.iconView = iconView;
        this.captionView = captionView;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.qrCode = qrCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrCodePanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrCodePanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's root; addView then attaches it
        // when asked.
        View root = inflater.inflate(R.layout.layout_qrcode_sn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrCodePanelBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search, so after a break it names the view that was missing;
        // with several missing, the earliest in this order wins.
        missingId: {
            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.footer_view;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.caption_view;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.content_layout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.qr_code;
            // The assignment narrows the result to QRCodeView, so a view with this id of another
            // class throws ClassCastException here instead of breaking.
            QRCodeView qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            // All nine children exist by here; the root cast to RelativeLayout is the last check
            // and throws ClassCastException for any other root type.
            return new QrCodePanelBinding((RelativeLayout) rootView, container, titleView,
                    subtitleView, footerView, iconView, captionView, frameLayout, contentLayout,
                    qrCode);
        }
        // The message gives the full resource name, in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
