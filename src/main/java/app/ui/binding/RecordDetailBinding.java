/*
 * Binds a record detail layout rooted at a ConstraintLayout to typed references for its child
 * views. These are a button, a check box, a nested ConstraintLayout, two IndicatorConstraintLayout
 * containers, a RelativeLayout, an image, a RecyclerView, three text views and a plain View. An
 * included button bar is wrapped in its own ImageButtonBarBinding. The inflate overloads inflate
 * the layout and pass its root to bind, which looks up the children one by one. bind builds the
 * instance only if all thirteen are found; otherwise it throws with the first missing view's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class RecordDetailBinding implements ViewBinding {


    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    /**
     * Found and held like the other views. This class neither reads nor sets its checked state.
     */
    @NonNull
    public final CheckBox selectCheckBox;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final IndicatorConstraintLayout firstIndicatorLayout;

    @NonNull
    public final IndicatorConstraintLayout secondIndicatorLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageButtonBarBinding includedItemBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Typed only as View, so a view of any class with this id satisfies bind.
     */
    @NonNull
    public final View dividerView;

    private RecordDetailBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button actionButton,
            @NonNull CheckBox selectCheckBox,
            @NonNull ConstraintLayout detailLayout,
            @NonNull IndicatorConstraintLayout firstIndicatorLayout,
            @NonNull IndicatorConstraintLayout secondIndicatorLayout,
            @NonNull RelativeLayout relativeLayout,
            @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageButtonBarBinding includedItemBinding,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView footerText,
            @NonNull View dividerView
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.selectCheckBox = selectCheckBox;
        this.detailLayout = detailLayout;
        this.firstIndicatorLayout = firstIndicatorLayout;
        this.secondIndicatorLayout = secondIndicatorLayout;
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.includedItemBinding = includedItemBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }


    @NonNull
    public static RecordDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The button is searched first, so its absence is reported before any other child is
            // examined.
            id = 2131296493;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131296645;
            CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectCheckBox == null) {
                break missingId;
            }

            id = 2131296715;
            ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            // This id is the same one ListScreenBinding uses for thirdIndicatorLayout. Each
            // binding resolves it separately, under its own root.
            id = 2131297364;
            IndicatorConstraintLayout firstIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstIndicatorLayout == null) {
                break missingId;
            }

            id = 2131297367;
            IndicatorConstraintLayout secondIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondIndicatorLayout == null) {
                break missingId;
            }

            id = 2131297385;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = 2131297823;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131298720;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The include root is found as a plain View and then bound by
            // ImageButtonBarBinding.bind. ListScreenBinding and ContainerBinding search for the
            // same id.
            id = 2131299422;
            View itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }
            ImageButtonBarBinding includedItemBinding = ImageButtonBarBinding.bind(itemView);

            id = 2131299543;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131300143;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131300422;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Searched last, so a missing divider is reported only when the twelve lookups before
            // it have succeeded.
            id = 2131300472;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root is cast, not searched for. bind must receive a ConstraintLayout, or a
            // ClassCastException takes the place of the missing-view error.
            return new RecordDetailBinding(
                    (ConstraintLayout) rootView,
                    actionButton,
                    selectCheckBox,
                    detailLayout,
                    firstIndicatorLayout,
                    secondIndicatorLayout,
                    relativeLayout,
                    imageView,
                    recyclerView,
                    includedItemBinding,
                    titleText,
                    subtitleText,
                    footerText,
                    dividerView
            );
        }

        // For example, if the check box is absent, the block breaks right after the button lookup
        // succeeds. id then holds the check box's id and the exception names it; no later views
        // are searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root has no container layout parameters until it
        // is added elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps inflate returning the new detail root, not parent, which bind
        // requires. parent only shapes the root's layout parameters.
        View root = inflater.inflate(2131493143, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root held since bind, the same view that inflate produced.
        return rootLayout;
    }
}
