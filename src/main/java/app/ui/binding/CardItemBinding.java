/*
 * Maps an already inflated card layout, whose root must be a ConstraintLayout, to typed references
 * for a button, an IndicatorConstraintLayout, an image view and two text views. There is no
 * inflate method here, so callers create the view elsewhere and pass it to bind. bind looks up
 * each child by id in a fixed order. It either returns an instance with every field set or throws
 * with the name of the first child it could not find. The fields are final, so the references
 * never change after that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class CardItemBinding implements ViewBinding {


    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final IndicatorConstraintLayout indicatorLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    private CardItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button actionButton,
            @NonNull IndicatorConstraintLayout indicatorLayout,
            @NonNull ImageView imageView,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.indicatorLayout = indicatorLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }


    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The found views are held in locals declared inside the block, so none of them leaves
            // a failed bind. Only id is declared outside, so the failure path below can read it.
            id = 2131296474;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131297350;
            IndicatorConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = 2131297706;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131299732;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299922;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view. Because of the cast, a root of
            // another type fails with a ClassCastException rather than the missing-view message.
            return new CardItemBinding(
                    (ConstraintLayout) rootView,
                    actionButton,
                    indicatorLayout,
                    imageView,
                    titleText,
                    descriptionText
            );
        }

        // Turns the failing numeric id into its resource name, so the message names the view
        // instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
