/*
 * Binds the mt_constraint_page layout, a page with a confirm button, a search input, two indicator
 * layouts, five option rows, several text views, dividers and a status bar. bind resolves
 * thirty-two required children one by one against the root, wraps the status bar in its own
 * binding, and passes everything to the private constructor, which only stores it. The first
 * absent child ends the lookup and is reported by resource name in a NullPointerException. inflate
 * is the usual entry point and always ends in bind, so both paths apply the same checks.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class ConstraintPageBinding implements ViewBinding {
    /**
     * Same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    private final ConstraintLayout rootView;

    public final Button confirmButton;

    /**
     * A ConstraintLayout inside the root, found by R.id.content_layout; it is not the root itself.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Dividers are held as plain View, so only View methods such as visibility or background are
     * available without a cast.
     */
    public final View firstDivider;

    public final View secondDivider;

    public final View thirdDivider;

    public final View fourthDivider;

    /**
     * ClearEditText is a project widget; bind requires the view at R.id.searchInput to be of that
     * class or the assignment there throws ClassCastException.
     */
    public final ClearEditText searchInput;

    public final ImageView iconImage;

    /**
     * Left and right indicator layouts share one type, so the constructor's argument order is the
     * only thing that keeps them from being swapped.
     */
    public final IndicatorConstraintLayout leftIndicatorLayout;

    public final IndicatorConstraintLayout rightIndicatorLayout;

    /**
     * The five option rows map one to one onto R.id.option_layout_1 to option_layout_5, in that
     * order.
     */
    public final ConstraintLayout optionLayout1;

    public final ConstraintLayout optionLayout2;

    public final ConstraintLayout optionLayout3;

    public final ConstraintLayout optionLayout4;

    public final ConstraintLayout optionLayout5;

    /**
     * These five are typed AppCompatTextView; the plain TextView fields further down are typed
     * more loosely, which decides the class each found view must have.
     */
    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView valueText;

    public final AppCompatTextView labelText;

    public final AppCompatTextView hintText;

    /**
     * Holds the binding of the included bar at R.id.status_bar, not the included view itself.
     */
    public final ImageButtonBarBinding statusBar;

    public final TextView summaryText;

    public final TextView detailText;

    public final AppCompatTextView actionText;

    public final TextView footerText;

    public final TextView infoText1;

    public final TextView infoText2;

    public final TextView infoText3;

    public final TextView infoText4;

    public final TextView infoText5;

    public final TextView infoText6;

    public final View bottomDivider;

    /**
     * Private, so bind is the only way in; every argument has already passed a null check there,
     * which is what makes the non-null fields hold.
     */
    private ConstraintPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button confirmButton, @NonNull ConstraintLayout contentLayout,
            @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
            @NonNull View fourthDivider, @NonNull ClearEditText searchInput,
            @NonNull ImageView iconImage, @NonNull IndicatorConstraintLayout leftIndicatorLayout,
            @NonNull IndicatorConstraintLayout rightIndicatorLayout,
            @NonNull ConstraintLayout optionLayout1, @NonNull ConstraintLayout optionLayout2,
            @NonNull ConstraintLayout optionLayout3, @NonNull ConstraintLayout optionLayout4,
            @NonNull ConstraintLayout optionLayout5, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView hintText,
            @NonNull ImageButtonBarBinding statusBar, @NonNull TextView summaryText,
            @NonNull TextView detailText, @NonNull AppCompatTextView actionText,
            @NonNull TextView footerText, @NonNull TextView infoText1, @NonNull TextView infoText2,
            @NonNull TextView infoText3, @NonNull TextView infoText4, @NonNull TextView infoText5,
            @NonNull TextView infoText6, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.searchInput = searchInput;
        this.iconImage = iconImage;
        this.leftIndicatorLayout = leftIndicatorLayout;
        this.rightIndicatorLayout = rightIndicatorLayout;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionLayout3 = optionLayout3;
        this.optionLayout4 = optionLayout4;
        this.optionLayout5 = optionLayout5;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.statusBar = statusBar;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the returned root is detached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; it happens only through addView below.
        // attachToParent true requires a non-null parent, since parent.addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.mt_constraint_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintPageBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the code after the block can name the missing
        // view.
        int id;
        // Each null result breaks out of this labelled block to the throw below; falling through
        // the end of it cannot happen, because the block ends with a return.
        missingId: {
            // Lookup order decides which ID is reported: if both confirmButton and searchInput
            // were absent, only R.id.confirmButton would appear in the message.
            id = R.id.confirmButton;
            // findChildViewById infers its return type from this assignment, so a view of the
            // wrong class here fails with ClassCastException rather than a missing-view error.
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The ID uses underscores while the field is camel case; a renamed ID must be changed
            // here, not in the field.
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The four numbered dividers are found in sequence; each is a bare View, so any view
            // class in the layout is accepted here.
            id = R.id.firstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.thirdDivider;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            id = R.id.fourthDivider;
            View fourthDivider = ViewBindings.findChildViewById(rootView, id);
            if (fourthDivider == null) {
                break missingId;
            }

            id = R.id.searchInput;
            ClearEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Both indicator layouts must be IndicatorConstraintLayout; the two lookups differ
            // only by ID.
            id = R.id.leftIndicatorLayout;
            IndicatorConstraintLayout leftIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftIndicatorLayout == null) {
                break missingId;
            }

            id = R.id.rightIndicatorLayout;
            IndicatorConstraintLayout rightIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightIndicatorLayout == null) {
                break missingId;
            }

            // Option rows are checked in numeric order, so a gap at row 3 reports option_layout_3
            // even when later rows are also absent.
            id = R.id.option_layout_1;
            ConstraintLayout optionLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout1 == null) {
                break missingId;
            }

            id = R.id.option_layout_2;
            ConstraintLayout optionLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout2 == null) {
                break missingId;
            }

            id = R.id.option_layout_3;
            ConstraintLayout optionLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout3 == null) {
                break missingId;
            }

            id = R.id.option_layout_4;
            ConstraintLayout optionLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout4 == null) {
                break missingId;
            }

            id = R.id.option_layout_5;
            ConstraintLayout optionLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout5 == null) {
                break missingId;
            }

            // Title, subtitle, value, label and hint are looked up in this order and must each be
            // an AppCompatTextView.
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.hintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The status bar sits in the middle of the sequence, so its nested bind runs before
            // the views that follow are checked; a failure inside it surfaces first.
            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            ImageButtonBarBinding binding_statusBar = ImageButtonBarBinding.bind(statusBar);

            // From here on most text views are plain TextView, except actionText, which must be an
            // AppCompatTextView.
            id = R.id.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.actionText;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The six info texts are checked in numeric order; the first absent one is the one
            // reported.
            id = R.id.infoText1;
            TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
            if (infoText1 == null) {
                break missingId;
            }

            id = R.id.infoText2;
            TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
            if (infoText2 == null) {
                break missingId;
            }

            id = R.id.infoText3;
            TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
            if (infoText3 == null) {
                break missingId;
            }

            id = R.id.infoText4;
            TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
            if (infoText4 == null) {
                break missingId;
            }

            id = R.id.infoText5;
            TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
            if (infoText5 == null) {
                break missingId;
            }

            id = R.id.infoText6;
            TextView infoText6 = ViewBindings.findChildViewById(rootView, id);
            if (infoText6 == null) {
                break missingId;
            }

            // Last required view; once it is found, every one of the thirty-two lookups has
            // succeeded.
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; many share a type, so
            // swapping two of them compiles and silently binds the wrong view.
            return new ConstraintPageBinding((ConstraintLayout) rootView, confirmButton,
                    contentLayout, firstDivider, secondDivider, thirdDivider, fourthDivider,
                    searchInput, iconImage, leftIndicatorLayout, rightIndicatorLayout,
                    optionLayout1, optionLayout2, optionLayout3, optionLayout4, optionLayout5,
                    titleText, subtitleText, valueText, labelText, hintText, binding_statusBar,
                    summaryText, detailText, actionText, footerText, infoText1, infoText2,
                    infoText3, infoText4, infoText5, infoText6, bottomDivider);
        }
        // Reached only by a break, with id still holding the failed lookup, e.g. R.id.hintText
        // when only the hint view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
