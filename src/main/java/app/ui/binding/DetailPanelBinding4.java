/*
 * Gives callers typed, non-null references to every required child view of one inflated layout, so
 * they never have to look views up themselves. Creation always runs inflate → bind → private
 * constructor. inflate builds the view tree and hands its root to bind. bind looks up each child
 * by resource id in a fixed order and calls the constructor only when every lookup has succeeded.
 * A failed lookup throws instead of returning a partly filled object, so once an instance exists
 * every public field refers to a found view. The included row is exposed as its own nested
 * binding, not as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

/**
 * The private constructor and all-final fields make each instance fixed after creation. The only
 * ways to get one are inflate and bind, and both go through the lookups that guarantee every field
 * was found.
 */
public final class DetailPanelBinding4 implements ViewBinding {
    /**
     * The top-level view of the bound tree, returned by getRoot. bind casts the view it receives
     * to ConstraintLayout, so a root of any other type fails with ClassCastException inside bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final CommonLabelSelectionView labelSelector;

    @NonNull
    public final IndicatorConstraintLayout ipv4Panel;

    @NonNull
    public final IndicatorConstraintLayout ipv6Panel;

    @NonNull
    public final IndicatorConstraintLayout lanPanel;

    @NonNull
    public final IndicatorConstraintLayout wanPanel;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * Not looked up by id: bind fills this with the root view itself, so contentLayout and
     * getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Holds the binding built from the included sub-layout rather than its view; reach the inner
     * views of that sub-layout through this object.
     */
    @NonNull
    public final IncludedLayoutBinding includedRow;

    @NonNull
    public final TextView labelZero;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final AppCompatTextView labelSeven;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final AppCompatTextView valueFour;

    @NonNull
    public final TextView valueFive;

    @NonNull
    public final TextView valueSix;

    @NonNull
    public final TextView valueSeven;

    @NonNull
    public final AppCompatTextView valueEight;

    /**
     * Only stores its arguments and does no checks of its own, so the non-null guarantee rests
     * entirely on bind. Many parameters share a type, so the call in bind must keep the exact
     * order; a swapped pair would still compile.
     */
    private DetailPanelBinding4(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
            @NonNull AppCompatButton secondaryButton,
            @NonNull CommonLabelSelectionView labelSelector,
            @NonNull IndicatorConstraintLayout ipv4Panel,
            @NonNull IndicatorConstraintLayout ipv6Panel,
            @NonNull IndicatorConstraintLayout lanPanel,
            @NonNull IndicatorConstraintLayout wanPanel, @NonNull AppCompatImageView statusIcon,
            @NonNull ImageView iconFirst, @NonNull ImageView iconSecond,
            @NonNull ImageView iconThird, @NonNull AppCompatImageView arrowIcon,
            @NonNull ImageView iconFourth, @NonNull FrameLayout container,
            @NonNull RelativeLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
            @NonNull LinearLayout rowLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout bottomLayout,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull IncludedLayoutBinding includedRow, @NonNull TextView labelZero,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull TextView labelFive,
            @NonNull TextView labelSix, @NonNull AppCompatTextView labelSeven,
            @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueThree,
            @NonNull AppCompatTextView valueFour, @NonNull TextView valueFive,
            @NonNull TextView valueSix, @NonNull TextView valueSeven,
            @NonNull AppCompatTextView valueEight) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.labelSelector = labelSelector;
        this.ipv4Panel = ipv4Panel;
        this.ipv6Panel = ipv6Panel;
        this.lanPanel = lanPanel;
        this.wanPanel = wanPanel;
        this.statusIcon = statusIcon;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.arrowIcon = arrowIcon;
        this.iconFourth = iconFourth;
        this.container = container;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.rowLayout = rowLayout;
        this.footerLayout = footerLayout;
        this.loadingAnimation = loadingAnimation;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.includedRow = includedRow;
        this.labelZero = labelZero;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Satisfies ViewBinding by returning the same root object that bind received, already cast
        // to its layout type.
        return rootView;
    }

    @NonNull
    public static DetailPanelBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the attach branch is never taken. With no parent, the
        // inflater has nothing from which to build layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true. With a parent given, the inflater still
        // builds layout params from it, and the call returns the inflated view itself rather than
        // the parent, which is the root that bind needs.
        View root = inflater.inflate(2131493149, parent, false);
        // Attaching is done by hand, before bind runs. When attachToParent is true, the caller
        // must pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not only on the output of inflate. Each child is
     * searched for below rootView by its id. If a found view is of another class than the declared
     * local type, the assignment throws ClassCastException rather than reporting a missing view.
     */
    @NonNull
    public static DetailPanelBinding4 bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that is missing.
        int id;
        // The labeled block gives every failed check one shared exit. Success returns from inside
        // the block, so the code after it runs only on failure.
        missingId: {
            // id is reassigned before each lookup, so it always names the view being searched for.
            // The order of these lookups decides which view is reported when several are absent,
            // and views after the first missing one are never searched for.
            id = R.id.button_primary;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // Example: if button_primary is present but button_secondary is absent, the first
            // check passes and id becomes R.id.button_secondary. The lookup then returns null, and
            // the break leaves that value in id for the error message.
            id = R.id.button_secondary;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.label_selector;
            CommonLabelSelectionView labelSelector = ViewBindings.findChildViewById(rootView, id);
            if (labelSelector == null) {
                break missingId;
            }

            id = R.id.panel_ipv4;
            IndicatorConstraintLayout ipv4Panel = ViewBindings.findChildViewById(rootView, id);
            if (ipv4Panel == null) {
                break missingId;
            }

            id = R.id.panel_ipv6;
            IndicatorConstraintLayout ipv6Panel = ViewBindings.findChildViewById(rootView, id);
            if (ipv6Panel == null) {
                break missingId;
            }

            id = R.id.panel_lan;
            IndicatorConstraintLayout lanPanel = ViewBindings.findChildViewById(rootView, id);
            if (lanPanel == null) {
                break missingId;
            }

            id = R.id.panel_wan;
            IndicatorConstraintLayout wanPanel = ViewBindings.findChildViewById(rootView, id);
            if (wanPanel == null) {
                break missingId;
            }

            id = R.id.status_icon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.icon_first;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.icon_second;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.icon_third;
            ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.arrow_icon;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.icon_fourth;
            ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.detail_header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.detail_body_layout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.detail_row_layout;
            LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = R.id.detail_footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.loading_animation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            // The root itself becomes contentLayout, so it can never be reported as missing. If
            // the root is not a ConstraintLayout, this cast throws ClassCastException once the
            // nineteen lookups above have passed.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.detail_bottom_layout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.included_row;
            // Taken as a plain View because only its presence is checked here. Its own children
            // are bound by IncludedLayoutBinding.bind on the next step.
            View includedRow = ViewBindings.findChildViewById(rootView, id);
            if (includedRow == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups. It is therefore created
            // even when a later view turns out to be missing and the whole bind then fails.
            IncludedLayoutBinding binding_includedRow = IncludedLayoutBinding.bind(includedRow);

            id = R.id.label_zero;
            TextView labelZero = ViewBindings.findChildViewById(rootView, id);
            if (labelZero == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.label_seven;
            AppCompatTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.value_one;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.value_two;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.value_three;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.value_four;
            AppCompatTextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = R.id.value_five;
            TextView valueFive = ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }

            id = R.id.value_six;
            TextView valueSix = ViewBindings.findChildViewById(rootView, id);
            if (valueSix == null) {
                break missingId;
            }

            id = R.id.value_seven;
            TextView valueSeven = ViewBindings.findChildViewById(rootView, id);
            if (valueSeven == null) {
                break missingId;
            }

            // Last check: reaching the return below means every lookup above found its view.
            id = R.id.value_eight;
            AppCompatTextView valueEight = ViewBindings.findChildViewById(rootView, id);
            if (valueEight == null) {
                break missingId;
            }

            // The root is cast again for the constructor. contentLayout is passed alongside it
            // although both refer to the same object.
            return new DetailPanelBinding4((ConstraintLayout) rootView, primaryButton,
                    secondaryButton, labelSelector, ipv4Panel, ipv6Panel, lanPanel, wanPanel,
                    statusIcon, iconFirst, iconSecond, iconThird, arrowIcon, iconFourth, container,
                    headerLayout, bodyLayout, rowLayout, footerLayout, loadingAnimation,
                    contentLayout, bottomLayout, titleText, subtitleText, binding_includedRow,
                    labelZero, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix,
                    labelSeven, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix,
                    valueSeven, valueEight);
        }
        // Reached only through a break, with id still holding the first missing view's id.
        // getResourceName turns that id into its full resource name; for an id the resources do
        // not know, this call itself throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so callers are not forced to catch it.
        // Example: when button_secondary is the first absent view, the message ends with
        // id/button_secondary.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
