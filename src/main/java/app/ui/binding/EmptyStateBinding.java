/*
 * Wraps the empty_state layout so callers reach its root FrameLayout and five required children
 * through final fields instead of repeated lookups. inflate builds the view tree and hands it to
 * bind. bind finds each child by id in a fixed sequence and either returns a filled binding or
 * throws naming the first id it could not find. Instances hold nothing beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

/** Views of the empty_state layout. */
public final class EmptyStateBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which narrows the ViewBinding return type to
     * FrameLayout.
     */
    private final FrameLayout rootView;

    public final IndicatorConstraintLayout indicatorLayout;
    public final ImageView imageView;
    public final TextView textView;
    public final Button button;
    public final View btnAddDev;

    /**
     * Private, so callers cannot build an instance directly; bind calls it only after all five
     * child lookups have returned non-null.
     */
    private EmptyStateBinding(FrameLayout rootView, IndicatorConstraintLayout indicatorLayout, ImageView imageView, TextView textView, Button button, View btnAddDev) {
        this.rootView = rootView;
        this.indicatorLayout = indicatorLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.button = button;
        this.btnAddDev = btnAddDev;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from the
        // parent while still returning the root itself. A null parent is allowed, but
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyStateBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.indicator_layout;
            IndicatorConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.btn_add_dev;
            View btnAddDev = ViewBindings.findChildViewById(rootView, id);
            if (btnAddDev == null) {
                break missingId;
            }
            return new EmptyStateBinding((FrameLayout) rootView, indicatorLayout, imageView, textView, button, btnAddDev);
        }
        // id still holds the last id tried, so after a break it names the missing view. Example: a
        // layout lacking button stops at the fourth lookup, and the message ends with id/button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
