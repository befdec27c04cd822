/*
 * Binds a layout whose root is an IndicatorConstraintLayout holding two buttons, a check box, a
 * nested ConstraintLayout and a text view. inflate builds the view tree and passes its root to
 * bind, which resolves the five children by id. bind fails fast with a NullPointerException naming
 * the first child it cannot find; the private constructor only stores what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class CheckableItemBinding implements ViewBinding {
    /**
     * Root returned by getRoot, typed as the custom IndicatorConstraintLayout. bind casts to this
     * type, so the layout root must be one.
     */
    @NonNull
    private final IndicatorConstraintLayout rootView;

    /**
     * button and button2 share a type, so only the constructor argument order keeps them apart.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final Button button2;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView textView;

    private CheckableItemBinding(@NonNull IndicatorConstraintLayout rootView,
                                 @NonNull  Button button, @NonNull Button button2,
                                 @NonNull CheckBox checkBox,
                                 @NonNull  ConstraintLayout constraintLayout,
                                 @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
        this.checkBox = checkBox;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public IndicatorConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the caller must add getRoot to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the root manually means the returned binding
        // always wraps the inflated root, not the parent.
        View root = inflater.inflate(2131493268, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up; this is the id the failure message reports.
        int id;
        missingId:
        {
            id = 2131296468;
            Button button = ViewBindings.findChildViewById(rootView, 2131296468);
            if (button != null) {
                id = 2131296493;
                Button button2 = ViewBindings.findChildViewById(rootView, 2131296493);
                if (button2 != null) {
                    id = 2131296645;
                    CheckBox checkBox = ViewBindings.findChildViewById(rootView, 2131296645);
                    if (checkBox != null) {
                        id = 2131296715;
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, 2131296715);
                        if (constraintLayout != null) {
                            id = 2131299543;
                            TextView textView = ViewBindings.findChildViewById(rootView, 2131299543);
                            if (textView != null) {
                                // Only reached when all five children were found; views found
                                // earlier are discarded if a later one is missing.
                                return new CheckableItemBinding((IndicatorConstraintLayout) rootView, button, button2,
                                        checkBox, constraintLayout, textView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
