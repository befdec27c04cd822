/*
 * Holds a ConstraintLayout-rooted item with a button, an image and two text views. Both inflate
 * overloads funnel into bind, which finds the four children by id in declaration order. bind
 * either returns a fully populated binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {
    /**
     * The inflated root, exposed through getRoot; the four public fields are its descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    /**
     * titleText and subtitleText are both TextViews, so their order in the constructor call
     * decides which view each field receives.
     */
    @NonNull
    public final TextView subtitleText;

    private ImageTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
                                 @NonNull ImageView imageView,
        @NonNull   TextView titleText,
        @NonNull  TextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is passed only so inflation can use its layout params; attaching
        // happens in the next step when requested.
        View root = inflater.inflate(2131493421, parent, false);
        // Requesting attachment with a null parent ends in a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = 2131296457;
            Button button = ViewBindings.findChildViewById(rootView, 2131296457);
            if (button != null) {
                id = 2131297447;
                ImageView imageView = ViewBindings.findChildViewById(rootView, 2131297447);
                if (imageView != null) {
                    id = 2131298967;
                    TextView titleText = ViewBindings.findChildViewById(rootView, 2131298967);
                    if (titleText != null) {
                        id = 2131299563;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131299563);
                        if (subtitleText != null) {
                            // The cast requires the root to be a ConstraintLayout, and that is
                            // checked only after all four lookups succeed.
                            return new ImageTextItemBinding((ConstraintLayout) rootView, button,
                                    imageView,
                                    titleText,
                                    subtitleText);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message; an id
        // unknown to the resources would make it throw its own exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
