/*
 * Binds the included_layout view tree, resolving two required ImageViews under a LinearLayout
 * root. inflate hands the new tree to bind, which returns a populated instance or throws naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the included_layout layout. */
public final class IncludedLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView backButton;
    public final ImageView recordButton;

    private IncludedLayoutBinding(LinearLayout rootView, ImageView backButton, ImageView recordButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recordButton = recordButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludedLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludedLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.included_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludedLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.record_button;
            ImageView recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; a root that is not a LinearLayout then fails
            // here with ClassCastException.
            return new IncludedLayoutBinding((LinearLayout) rootView, backButton, recordButton);
        }
        // Example: with back_button present and record_button absent, id is R.id.record_button at
        // this point and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
