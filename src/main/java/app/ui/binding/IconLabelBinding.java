/*
 * Binds an already inflated ConstraintLayout to its two required children, an ImageView and a
 * TextView; there is no inflate method here, so callers supply the root themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    private IconLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
                             @NonNull TextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object that bind received.
        return rootView;
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The icon is searched first, so if both children are missing the exception names
            // 2131297814 and the text view is never looked up.
            id = 2131297814;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = 2131299906;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // rootView must itself be a ConstraintLayout, or this cast fails after both
                    // lookups have succeeded.
                    return new IconLabelBinding((ConstraintLayout) rootView, iconView, textView);
                }
                break missingId;
            }
        }
        // Reached only when a required child is missing; id holds its resource id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
