/*
 * Binds four required children of one row layout, an indicator container, a switch and two text
 * views, to non-null final fields. inflate builds the tree and passes its root to bind. bind
 * checks each id in order and constructs the binding only when all are found; otherwise it throws,
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class SwitchItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IndicatorConstraintLayout indicatorRow;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private SwitchItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull IndicatorConstraintLayout indicatorRow, @NonNull SwitchCompat toggleSwitch,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.indicatorRow = indicatorRow;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate exists, so callers without a parent pass null and false
     * explicitly. With attachToParent true, parent must be non-null.
     */
    @NonNull
    public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is the new view itself, which bind needs.
        View root = inflater.inflate(2131493603, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchItemBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that is missing.
        int id;
        // Each null lookup breaks here with id naming that view. Views after it are not searched
        // for.
        missingId: {
            id = R.id.indicator_row;
            IndicatorConstraintLayout indicatorRow = ViewBindings.findChildViewById(rootView, id);
            if (indicatorRow == null) {
                break missingId;
            }

            id = R.id.toggle_switch;
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.switch_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.switch_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SwitchItemBinding((ConstraintLayout) rootView, indicatorRow, toggleSwitch,
                    titleText, subtitleText);
        }
        // Example: if toggle_switch is absent, id stays R.id.toggle_switch and the message ends
        // with id/toggle_switch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
