/*
 * Gives typed access to the seventeen child views of one layout whose root is a RelativeLayout.
 * inflate builds the tree, attaches it to a parent if asked, and passes the root to bind. bind
 * finds each child by id in ascending id order, casts it, and hands the results to the private
 * constructor; the first id not found ends in a NullPointerException that names it. Apart from one
 * ConstraintLayout, the children use plain framework widget types.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * getRoot narrows the returned root to RelativeLayout.
 */
public final class DetailItemBinding implements BindingHelpers.RootBinding {
    /**
     * Set from the view given to bind after a cast to RelativeLayout, which bind performs only
     * after all 17 lookups pass.
     */
    private final RelativeLayout rootView;

    /**
     * From id 2131296481, the first lookup. Being a plain Button, it accepts any Button subclass
     * at that id.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * From id 2131297623, lookup 2. All four image fields are plain ImageView, so swapping any two
     * in the constructor call would still compile.
     */
    @NonNull
    public final ImageView iconImageView;

    /**
     * From id 2131297784. The next two ids, 2131297785 and 2131297786, fill badgeImageView and
     * arrowImageView, checked in that order.
     */
    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView badgeImageView;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ImageView arrowImageView;

    /**
     * From id 2131298100, lookup 6.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * A ConstraintLayout child (id 2131298890, lookup 7) inside a RelativeLayout root. The two
     * classes are unrelated, so the root cast and this cast are checked separately.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Private, so only bind creates instances. Parameters follow bind's lookup order, and ten
     * consecutive TextView parameters mean a mix-up among them compiles without complaint.
     */
    private DetailItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button actionButton,
            @NonNull ImageView iconImageView,
            @NonNull ImageView logoImageView,
            @NonNull ImageView badgeImageView,
            @NonNull ImageView arrowImageView,
            @NonNull LinearLayout linearLayout,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull TextView detailText,
            @NonNull TextView statusText,
            @NonNull TextView messageText,
            @NonNull TextView hintText,
            @NonNull TextView noteText,
            @NonNull TextView tipText,
            @NonNull TextView captionText,
            @NonNull TextView summaryText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImageView = iconImageView;
        this.logoImageView = logoImageView;
        this.badgeImageView = badgeImageView;
        this.arrowImageView = arrowImageView;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.tipText = tipText;
        this.captionText = captionText;
        this.summaryText = summaryText;
    }

    /**
     * Returns the stored root, typed as RelativeLayout, with no lookup.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no LayoutParams from its layout_ attributes and is not
     * attached anywhere.
     */
    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // 2131493300 is this layout's resource id. Passing false keeps the inflater from
        // attaching, so the check below decides.
        View root = inflater.inflate(2131493300, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    @NonNull
    public static DetailItemBinding bind(@NonNull View rootView) {
        // Lookups run in ascending id order, from 2131296481 to 2131300255. If both 2131297784 and
        // 2131299653 are absent, only 2131297784 is reported, because the chain stops at the first
        // null.
        int id = 2131296481;
        View bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131296481);
        if (bindingView != null) {
            Button actionButton = (Button) bindingView;
            id = 2131297623;
            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297623);
            if (bindingView != null) {
                ImageView iconImageView = (ImageView) bindingView;
                id = 2131297784;
                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297784);
                if (bindingView != null) {
                    ImageView logoImageView = (ImageView) bindingView;
                    id = 2131297785;
                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297785);
                    if (bindingView != null) {
                        ImageView badgeImageView = (ImageView) bindingView;
                        id = 2131297786;
                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297786);
                        if (bindingView != null) {
                            ImageView arrowImageView = (ImageView) bindingView;
                            id = 2131298100;
                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131298100);
                            if (bindingView != null) {
                                LinearLayout linearLayout = (LinearLayout) bindingView;
                                id = 2131298890;
                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131298890);
                                if (bindingView != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) bindingView;
                                    id = 2131299652;
                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299652);
                                    if (bindingView != null) {
                                        TextView labelText = (TextView) bindingView;
                                        id = 2131299653;
                                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299653);
                                        if (bindingView != null) {
                                            TextView valueText = (TextView) bindingView;
                                            // Ids 2131299652 through 2131299655 are consecutive
                                            // and fill labelText, valueText, detailText and
                                            // statusText in that order.
                                            id = 2131299654;
                                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299654);
                                            if (bindingView != null) {
                                                TextView detailText = (TextView) bindingView;
                                                id = 2131299655;
                                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131299655);
                                                if (bindingView != null) {
                                                    TextView statusText = (TextView) bindingView;
                                                    // ListScreenBinding2 also looks up id 2131300188 and
                                                    // stores it as dateText. Each binding searches only
                                                    // its own root, so the two uses never meet.
                                                    id = 2131300188;
                                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131300188);
                                                    if (bindingView != null) {
                                                        TextView messageText = (TextView) bindingView;
                                                        id = 2131300247;
                                                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131300247);
                                                        if (bindingView != null) {
                                                            TextView hintText = (TextView) bindingView;
                                                            id = 2131300248;
                                                            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131300248);
                                                            if (bindingView != null) {
                                                                TextView noteText = (TextView) bindingView;
                                                                id = 2131300249;
                                                                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131300249);
                                                                if (bindingView != null) {
                                                                    TextView tipText = (TextView) bindingView;
                                                                    id = 2131300250;
                                                                    bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131300250);
                                                                    if (bindingView != null) {
                                                                        TextView captionText = (TextView) bindingView;
                                                                        id = 2131300255;
                                                                        bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131300255);
                                                                        if (bindingView != null) {
                                                                            TextView summaryText = (TextView) bindingView;
                                                                            // The root is cast to RelativeLayout only after all
                                                                            // 17 children were found. A different root class
                                                                            // throws ClassCastException here.
                                                                            return new DetailItemBinding(
                                                                                    (RelativeLayout) rootView,
                                                                                    actionButton,
                                                                                    iconImageView,
                                                                                    logoImageView,
                                                                                    badgeImageView,
                                                                                    arrowImageView,
                                                                                    linearLayout,
                                                                                    constraintLayout,
                                                                                    labelText,
                                                                                    valueText,
                                                                                    detailText,
                                                                                    statusText,
                                                                                    messageText,
                                                                                    hintText,
                                                                                    noteText,
                                                                                    tipText,
                                                                                    captionText,
                                                                                    summaryText
                                                                            );
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds the failing id, and
        // getResourceName turns it into the package:type/entry name used in the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
