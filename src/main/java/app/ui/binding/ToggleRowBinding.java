/*
 * Binds the toggle_row layout, rooted at a LinearLayout, to five typed fields: a toggle button,
 * two labels, a RelativeLayout panel and an included bar wrapped in an ImageButtonBarBinding.
 * inflate creates the tree and passes its root to bind. bind resolves the five IDs in order and
 * constructs the object only when all are present, otherwise throwing a NullPointerException that
 * names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class ToggleRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToggleButton toggleButton;

    @NonNull
    public final TextView titleLabel;

    /**
     * A nested binding built by bind from the view under R.id.includedInfo, not the view itself.
     */
    @NonNull
    public final ImageButtonBarBinding includedInfo;

    @NonNull
    public final TextView valueLabel;

    @NonNull
    public final RelativeLayout panel;

    /**
     * Private; only bind calls it, after all five lookups succeed.
     */
    private ToggleRowBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton toggleButton, @NonNull TextView titleLabel, @NonNull ImageButtonBarBinding includedInfo, @NonNull TextView valueLabel, @NonNull RelativeLayout panel) {
        this.rootView = rootView;
        this.toggleButton = toggleButton;
        this.titleLabel = titleLabel;
        this.includedInfo = includedInfo;
        this.valueLabel = valueLabel;
        this.panel = panel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToggleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind casts. When
        // attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.toggle_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToggleRowBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a failed lookup can be reported by name.
        int id;
        // A null lookup breaks to the throw. With valueLabel and panel both absent, the three
        // earlier steps succeed and the message names valueLabel.
        missingId: {
            id = R.id.toggleButton;
            ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.includedInfo;
            View includedInfo = ViewBindings.findChildViewById(rootView, id);
            if (includedInfo == null) {
                break missingId;
            }
            // Built before valueLabel and panel are checked, so it is created even on a call that
            // later throws.
            ImageButtonBarBinding binding_includedInfo = ImageButtonBarBinding.bind(includedInfo);

            id = R.id.valueLabel;
            TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
            if (valueLabel == null) {
                break missingId;
            }

            id = R.id.panel;
            RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ToggleRowBinding((LinearLayout) rootView, toggleButton, titleLabel,
                    binding_includedInfo, valueLabel, panel);
        }
        // Maps the failed ID to its package:type/entry resource name for the message, one ending
        // in id/panel for example.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
