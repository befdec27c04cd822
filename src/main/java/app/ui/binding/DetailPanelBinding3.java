/*
 * Binds a panel layout rooted at a ConstraintLayout to typed references for two buttons, a nested
 * ConstraintLayout, an edit field, an image and three text views. Either inflate overload inflates
 * the layout and passes the root to bind, which searches for each child by id in a fixed order.
 * bind returns an instance only when all eight children are found, so every public field is
 * non-null. Otherwise it throws a NullPointerException whose message carries the resource name of
 * the first view it failed to find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The views sit in final fields, so one instance stays tied to the view tree it was bound to. Each
 * new inflate or bind call gives a separate instance.
 */
public final class DetailPanelBinding3 implements ViewBinding {


    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    private DetailPanelBinding3(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull ConstraintLayout panelLayout,
            @NonNull EditText inputText,
            @NonNull ImageView iconImage,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull TextView hintText
    ) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.panelLayout = panelLayout;
        this.inputText = inputText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }


    @NonNull
    public static DetailPanelBinding3 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run top to bottom and stop at the first miss. If several children are
            // absent, only the earliest one in this sequence is named in the error.
            id = 2131296468;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131296481;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131296731;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = 2131297130;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = 2131297618;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131299612;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131299711;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131300311;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The root itself is cast, not searched for, so bind must be given a ConstraintLayout
            // or it throws a ClassCastException.
            return new DetailPanelBinding3(
                    (ConstraintLayout) rootView,
                    firstButton,
                    secondButton,
                    panelLayout,
                    inputText,
                    iconImage,
                    labelText,
                    valueText,
                    hintText
            );
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public static DetailPanelBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps inflate returning the new root rather than parent, so bind below
        // always receives the panel itself. parent still supplies matching layout parameters.
        View root = inflater.inflate(2131493284, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
