/*
 * Binds a layout whose root is a ConstraintLayout and that holds a QR code view to typed fields.
 * inflate builds the tree and calls bind. bind looks up seven children in order and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. The root is stored twice, as
 * rootView and as activityLayout. A missing child makes bind throw a NullPointerException naming
 * its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.QRCodeView;

/**
 * 包含二维码视图的布局绑定。
 */
public final class QrCodeDialogBinding implements ViewBinding {
    /** 根布局。*/
    @NonNull
    private final ConstraintLayout rootView;

    /** 根布局（ConstraintLayout）。*/
    @NonNull
    public final ConstraintLayout activityLayout;

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final FrameLayout container;

    /**
     * Holds the first lookup. point holds the third and publicTxt the last, so the three
     * AppCompatTextView fields are not filled in declaration order.
     */
    @NonNull
    public final AppCompatTextView footerLayout;

    /**
     * The AppCompatImageView from the second lookup, passed in as selectView.
     */
    @NonNull
    public final AppCompatImageView picker;

    @NonNull
    public final AppCompatTextView point;

    @NonNull
    public final AppCompatTextView publicTxt;

    /** 二维码视图。*/
    @NonNull
    public final QRCodeView qrCodeView;

    /**
     * 返回根布局。
     *
     * @return 根布局实例
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // 返回根布局
        return rootView;
    }

    // 私有构造方法
    private QrCodeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textView,
                                @NonNull AppCompatImageView selectView, @NonNull AppCompatTextView textView2,
                                @NonNull FrameLayout frameLayout, @NonNull RelativeLayout relativeLayout,
                                @NonNull ConstraintLayout constraintLayout, @NonNull QRCodeView qRCodeView,
                                @NonNull AppCompatTextView textView3) {
        this.rootView = rootView;
        footerLayout = textView;
        picker = selectView;
        point = textView2;
        container = frameLayout;
        backLayout = relativeLayout;
        activityLayout = constraintLayout;
        qrCodeView = qRCodeView;
        publicTxt = textView3;
    }

    // 绑定视图
    @NonNull
    public static QrCodeDialogBinding bind(@NonNull View view) {
        // Each id is set before its lookup, so when one returns null the throw reports that id.
        // For example, with the first text view present but the image view absent, the message
        // names the second id.
        int id = 2131296525;
        AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = 2131296629;
            AppCompatImageView selectView = ViewBindings.findChildViewById(view, id);
            if (selectView != null) {
                id = 2131296630;
                AppCompatTextView textView2 = ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = 2131297220;
                    FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = 2131298010;
                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                        if (relativeLayout != null) {
                            // 根视图本身作为 ConstraintLayout 字段
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            // The root cast sits between lookups, so a root of the wrong type
                            // fails with ClassCastException only once the first five children have
                            // been found.
                            id = 2131298500;
                            // A view of a class other than QRCodeView under this id fails at this
                            // assignment with ClassCastException.
                            QRCodeView qRCodeView = ViewBindings.findChildViewById(view, id);
                            if (qRCodeView != null) {
                                id = 2131299276;
                                AppCompatTextView textView3 = ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    // constraintLayout is passed twice and becomes both rootView
                                    // and activityLayout.
                                    return new QrCodeDialogBinding(constraintLayout, textView, selectView, textView2, frameLayout, relativeLayout, constraintLayout, qRCodeView, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached after a failed lookup; the message carries the resource name of the id that
        // was missing.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    // 填充视图
    @NonNull
    public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    // 填充视图
    @NonNull
    public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means parent, if present, only supplies layout parameters here.
        View view = inflater.inflate(2131493138, parent, false);
        // 附加父视图
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, and the view is added before
            // bind verifies its children.
            parent.addView(view);
        }
        return bind(view);
    }
}
