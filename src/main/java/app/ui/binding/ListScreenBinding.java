/*
 * Binds a list screen rooted at a ConstraintLayout to typed references for two buttons, three
 * IndicatorConstraintLayout containers, a LinearLayout, an image, a RecyclerView and three text
 * views. It also holds an included button bar, exposed as its own ImageButtonBarBinding. The
 * inflate overloads inflate the layout and pass its root to bind. bind searches for each child by
 * id in a fixed order and passes the included bar to ImageButtonBarBinding.bind. It builds the
 * instance only after every lookup succeeds; on the first miss it throws with that view's resource
 * name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class ListScreenBinding implements ViewBinding {


    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final IndicatorConstraintLayout firstIndicatorLayout;

    @NonNull
    public final IndicatorConstraintLayout secondIndicatorLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final IndicatorConstraintLayout thirdIndicatorLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This field is a nested binding, not a view. Views inside the included bar are reached
     * through this object rather than through fields of this class.
     */
    @NonNull
    public final ImageButtonBarBinding includedItemBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    private ListScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull IndicatorConstraintLayout firstIndicatorLayout,
            @NonNull IndicatorConstraintLayout secondIndicatorLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull IndicatorConstraintLayout thirdIndicatorLayout,
            @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageButtonBarBinding includedItemBinding,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstIndicatorLayout = firstIndicatorLayout;
        this.secondIndicatorLayout = secondIndicatorLayout;
        this.linearLayout = linearLayout;
        this.thirdIndicatorLayout = thirdIndicatorLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.includedItemBinding = includedItemBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }


    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The two buttons are checked first, so a missing button is reported before any
            // container, list or text view is looked at.
            id = 2131296452;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131296454;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The three indicator containers are typed as IndicatorConstraintLayout. A view with
            // one of these ids but another class fails with a ClassCastException at the
            // assignment, not with the missing-view message.
            id = 2131297312;
            IndicatorConstraintLayout firstIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstIndicatorLayout == null) {
                break missingId;
            }

            id = 2131297332;
            IndicatorConstraintLayout secondIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondIndicatorLayout == null) {
                break missingId;
            }

            id = 2131297343;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131297364;
            IndicatorConstraintLayout thirdIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdIndicatorLayout == null) {
                break missingId;
            }

            id = 2131297447;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The RecyclerView is only located here. This binding sets no adapter or layout
            // manager on it.
            id = 2131298720;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131299422;
            // The include's root is first found as a plain View. Only if it exists is it passed to
            // ImageButtonBarBinding.bind.
            View itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }
            // Runs before the three text lookups below, so those are searched only after this
            // nested bind has returned.
            ImageButtonBarBinding includedItemBinding = ImageButtonBarBinding.bind(itemView);

            id = 2131299703;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299824;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299826;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The view passed to bind must be a ConstraintLayout, because it is cast here rather
            // than searched for.
            return new ListScreenBinding(
                    (ConstraintLayout) rootView,
                    primaryButton,
                    secondaryButton,
                    firstIndicatorLayout,
                    secondIndicatorLayout,
                    linearLayout,
                    thirdIndicatorLayout,
                    imageView,
                    recyclerView,
                    includedItemBinding,
                    titleText,
                    subtitleText,
                    footerText
            );
        }

        // The break leaves id at the failing lookup. If, say, the RecyclerView is absent, id holds
        // the value assigned just before its search. The message then names it, and the included
        // bar and text views are never examined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false makes inflate return the new root itself rather than parent, so bind below
        // receives the list screen. parent still supplies matching layout parameters.
        View root = inflater.inflate(2131493142, parent, false);
        // Setting attachToParent to true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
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
