/*
 * Binds the include_bar layout. bind requires a CheckBox, a TextView and a Button under the
 * LinearLayout root. A second Button and a ConstraintLayout are searched for only when their
 * getters are called. The three required views are checked in a fixed order, and the first absent
 * id is named in the exception. The getters repeat their search on each call and may return null,
 * since nothing checked those views at bind time.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the include_bar layout. */
public final class IncludeBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CheckBox checkBox;
    public final TextView textView;
    public final Button secondaryButton;

    private IncludeBarBinding(LinearLayout rootView, CheckBox checkBox, TextView textView, Button secondaryButton) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.textView = textView;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand. A true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.include_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeBarBinding bind(View rootView) {
        int id;
        missingId: {
            // check_box is tried first, so a root missing all three required children reports
            // check_box.
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            return new IncludeBarBinding((LinearLayout) rootView, checkBox, textView, secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Views the callers use
    public Button getPrimaryButton() {
        // Not part of bind's checks, so a layout without primary_button still binds and this
        // returns null.
        Button primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
        return primaryButton;
    }
    public ConstraintLayout getConstraintLayout() {
        // The generic lookup is cast to ConstraintLayout at this assignment, so a
        // constraint_layout view of another type throws ClassCastException instead of being
        // returned.
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_layout);
        return constraintLayout;
    }
}
