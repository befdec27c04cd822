/*
 * Turns the dialog_bottom_share_layout layout into a typed object. inflate builds the view tree,
 * and bind finds an ImageView, four TextViews and a Button by ID. The private constructor stores
 * them beside the LinearLayout root. A NullPointerException naming the first absent ID stops
 * construction, so bind never produces a binding with a null field. Callers read the public final
 * fields directly and get the root from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrorex.ims.R;

/**
 * Holds the views of the dialog_bottom_share_layout layout; every child is required and non-null after bind().
 */
public final class DialogShareBinding implements ViewBinding {

    /**
     * Returned unchanged by getRoot; all six child fields point into this tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final Button actionButton;

    /**
     * Reached only from bind. The parameter order must match the call there, because swapping two
     * TextView arguments still compiles but binds the wrong views.
     */
    private DialogShareBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView avatarImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText,
            @NonNull TextView statusText,
            @NonNull Button actionButton) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not turned into LayoutParams
        // until the root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's root, while a non-null
        // parent still supplies its LayoutParams.
        View root = inflater.inflate(R.layout.dialog_bottom_share_layout, parent, false);
        // attachToParent true with a null parent throws NullPointerException here. The root is
        // attached before bind, so a later lookup failure leaves it inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each child in a fixed order and throws naming the first missing one. */
    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block by break skips the return, and id still holds the failed lookup's ID.
        // For example, it holds R.id.value_text when avatar_image, title_text and subtitle_text
        // exist but value_text does not.
        missingId:
        {
            id = R.id.avatar_image;
            // The lookup searches the subtrees of the root's direct children and never matches the
            // root itself. A root that is not a ViewGroup makes this first check fail.
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.action_button;
            // action_button must be a Button or a subclass. A plain TextView with this ID fails
            // with ClassCastException at this assignment rather than with the missing-view
            // message.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // A root that is not a LinearLayout passes every lookup but throws ClassCastException
            // at this cast.
            return new DialogShareBinding((LinearLayout) rootView, avatarImage, titleText, subtitleText, valueText, statusText, actionButton);
        }
        // getResourceName gives the full package:id/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
