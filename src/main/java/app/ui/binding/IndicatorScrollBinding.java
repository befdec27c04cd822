/*
 * Gives callers typed, non-null fields for the views of one inflated layout, so they can read
 * fields instead of searching the view tree. Both inflate methods build the hierarchy and hand its
 * root to bind. bind looks up each required child by resource id, in ascending id order, and stops
 * at the first one that is absent. Only when every lookup succeeds does it call the private
 * constructor, which just stores the views. Each field is set once and points into the tree that
 * getRoot returns, while the three getters at the end search that same tree again on every call.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.VerticalScrollView;

import com.renrorex.ims.R;
/**
 * The field order and the constructor's parameter order differ from the order in which bind looks
 * views up. The fields are grouped loosely by name, while bind searches in ascending numeric id
 * order. So when several views are missing, the one reported is the one with the smallest id.
 */
public final class IndicatorScrollBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot. bind casts the view it receives to
     * ConstraintLayout, so a layout whose root is another class fails with ClassCastException at
     * construction rather than with the missing-view message.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and set only by the constructor, so a binding never changes
     * which view it refers to. Working with a different hierarchy means calling bind again and
     * using the new object.
     */
    @NonNull
    public final Button closeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    /**
     * There are seven fields of this one type. The compiler cannot catch two of them passed to the
     * constructor in swapped positions, so bind must pass each one to the parameter with the same
     * name.
     */
    @NonNull
    public final CommonLabelSelectionView filterFive;

    @NonNull
    public final CommonLabelSelectionView filterFour;

    @NonNull
    public final CommonLabelSelectionView filterOne;

    @NonNull
    public final CommonLabelSelectionView filterSeven;

    @NonNull
    public final CommonLabelSelectionView filterSix;

    @NonNull
    public final CommonLabelSelectionView filterThree;

    @NonNull
    public final CommonLabelSelectionView filterTwo;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * A Guideline only gives other children of a ConstraintLayout a line to be positioned against,
     * yet bind still treats it as required and fails when it is absent.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Five fields share this custom layout type and are looked up one after another, just after
     * the guideline. Their relative order in bind decides which of them is reported if more than
     * one is missing.
     */
    @NonNull
    public final IndicatorConstraintLayout indicatorFive;

    @NonNull
    public final IndicatorConstraintLayout indicatorFour;

    @NonNull
    public final IndicatorConstraintLayout indicatorOne;

    @NonNull
    public final IndicatorConstraintLayout indicatorThree;

    @NonNull
    public final IndicatorConstraintLayout indicatorTwo;

    /**
     * There are eight ImageView fields, all checked by bind. The ImageViews returned by the
     * getters at the end are separate from these, are never checked, and may be null.
     */
    @NonNull
    public final ImageView iconEight;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconSeven;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    /**
     * Unlike the other fields, this holds a nested binding rather than a view. bind finds the
     * included view by id and wraps it with ImageButtonBarBinding.bind, so that layout's own
     * children are reached through this object.
     */
    @NonNull
    public final ImageButtonBarBinding statusBar;

    /**
     * There are fourteen TextView fields of the same type. The argument order in the constructor
     * call at the end of bind is the only thing tying each field to its lookup.
     */
    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textTwo;

    /**
     * This is the last lookup in bind, so a tree missing both this view and any earlier one
     * reports the earlier one. The scroll view is reported only when every other required view is
     * present.
     */
    @NonNull
    public final VerticalScrollView scrollView;

    /**
     * The constructor is private, so instances come only from bind, either directly or through
     * inflate. bind passes it non-null references only, and the constructor itself performs no
     * checks and no lookups.
     */
    private IndicatorScrollBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
            @NonNull ConstraintLayout contentLayout, @NonNull View divider,
            @NonNull CommonLabelSelectionView filterFive,
            @NonNull CommonLabelSelectionView filterFour,
            @NonNull CommonLabelSelectionView filterOne,
            @NonNull CommonLabelSelectionView filterSeven,
            @NonNull CommonLabelSelectionView filterSix,
            @NonNull CommonLabelSelectionView filterThree,
            @NonNull CommonLabelSelectionView filterTwo, @NonNull LinearLayout footerLayout,
            @NonNull RelativeLayout headerLayout, @NonNull Guideline guideline,
            @NonNull IndicatorConstraintLayout indicatorFive,
            @NonNull IndicatorConstraintLayout indicatorFour,
            @NonNull IndicatorConstraintLayout indicatorOne,
            @NonNull IndicatorConstraintLayout indicatorThree,
            @NonNull IndicatorConstraintLayout indicatorTwo, @NonNull ImageView iconEight,
            @NonNull ImageView iconFive, @NonNull ImageView iconFour,
            @NonNull ImageView iconOne, @NonNull ImageView iconSeven, @NonNull ImageView iconSix,
            @NonNull ImageView iconThree, @NonNull ImageView iconTwo,
            @NonNull ImageButtonBarBinding statusBar, @NonNull TextView textEight,
            @NonNull TextView textEleven, @NonNull TextView textFive, @NonNull TextView textFour,
            @NonNull TextView textFourteen, @NonNull TextView textNine, @NonNull TextView textOne,
            @NonNull TextView textSeven, @NonNull TextView textSix, @NonNull TextView textTen,
            @NonNull TextView textThirteen, @NonNull TextView textThree,
            @NonNull TextView textTwelve, @NonNull TextView textTwo,
            @NonNull VerticalScrollView scrollView) {
        // These are plain assignments that never read another field, so their order does not
        // matter. Adding a view means adding a field, a parameter, an assignment here and a nested
        // lookup in bind.
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.filterFive = filterFive;
        this.filterFour = filterFour;
        this.filterOne = filterOne;
        this.filterSeven = filterSeven;
        this.filterSix = filterSix;
        this.filterThree = filterThree;
        this.filterTwo = filterTwo;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.guideline = guideline;
        this.indicatorFive = indicatorFive;
        this.indicatorFour = indicatorFour;
        this.indicatorOne = indicatorOne;
        this.indicatorThree = indicatorThree;
        this.indicatorTwo = indicatorTwo;
        this.iconEight = iconEight;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconSeven = iconSeven;
        this.iconSix = iconSix;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        // This stores the nested binding object, not the raw included view that bind found.
        this.statusBar = statusBar;
        this.textEight = textEight;
        this.textEleven = textEleven;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textFourteen = textFourteen;
        this.textNine = textNine;
        this.textOne = textOne;
        this.textSeven = textSeven;
        this.textSix = textSix;
        this.textTen = textTen;
        this.textThirteen = textThirteen;
        this.textThree = textThree;
        this.textTwelve = textTwelve;
        this.textTwo = textTwo;
        this.scrollView = scrollView;
    }

    /**
     * Returns the exact ConstraintLayout handed to bind, with no copy or lookup. That view is the
     * one to pass to setContentView or to add to a container when inflate was not asked to attach
     * it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. LayoutInflater therefore has no container
     * from which to build LayoutParams for the root, so the root's own layout size attributes have
     * nothing to apply to until the view is added somewhere.
     */
    @NonNull
    public static IndicatorScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so the root gets matching LayoutParams; attaching is
     * done separately. When attachToParent is true, parent must be non-null, because addView is
     * then called on it.
     */
    @NonNull
    public static IndicatorScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false as the last argument makes the inflater return the layout's own root. With
        // true it would return parent, which bind cannot use, since bind expects the layout's root
        // view.
        View root = inflater.inflate(2131492973, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a required view is missing, the exception is thrown
        // while the new root is already attached to parent.
        return bind(root);
    }

    /**
     * Also works on a tree inflated by other means, such as an activity content view, provided its
     * root is a ConstraintLayout and it holds every required id. Each lookup sits inside the
     * previous lookup's null check, so the first null skips every later lookup and control drops
     * to the throw at the end.
     */
    @NonNull
    public static IndicatorScrollBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if that view is missing
        int id = 2131296573;
        // Example of a failed bind: if closeButton and contentLayout are found but filterOne is
        // not, the remaining lookups never run. The message then names filterOne's id, even if
        // later views are missing too.
        Button closeButton = ViewBindings.findChildViewById(rootView, 2131296573);
        if (closeButton != null) {
            id = 2131296701;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131296701);
            if (contentLayout != null) {
                id = 2131296865;
                CommonLabelSelectionView filterOne = ViewBindings.findChildViewById(rootView, 2131296865);
                if (filterOne != null) {
                    id = 2131296874;
                    CommonLabelSelectionView filterTwo = ViewBindings.findChildViewById(rootView, 2131296874);
                    if (filterTwo != null) {
                        id = 2131296891;
                        CommonLabelSelectionView filterThree = ViewBindings.findChildViewById(rootView, 2131296891);
                        if (filterThree != null) {
                            id = 2131296904;
                            CommonLabelSelectionView filterFour = ViewBindings.findChildViewById(rootView, 2131296904);
                            if (filterFour != null) {
                                id = 2131296905;
                                CommonLabelSelectionView filterFive = ViewBindings.findChildViewById(rootView, 2131296905);
                                if (filterFive != null) {
                                    id = 2131296907;
                                    CommonLabelSelectionView filterSix = ViewBindings.findChildViewById(rootView, 2131296907);
                                    if (filterSix != null) {
                                        id = 2131296910;
                                        CommonLabelSelectionView filterSeven = ViewBindings.findChildViewById(rootView, 2131296910);
                                        if (filterSeven != null) {
                                            id = 2131297261;
                                            // Lookups run in ascending id order rather than field
                                            // order. For instance, if both the guideline and
                                            // filterTwo were absent, filterTwo, which has the
                                            // smaller id, is the one reported.
                                            Guideline guideline = ViewBindings.findChildViewById(rootView, 2131297261);
                                            if (guideline != null) {
                                                id = 2131297315;
                                                // findChildViewById is generic and its result type
                                                // comes from the variable it is assigned to. A view
                                                // of another class under this id therefore fails
                                                // here with ClassCastException, instead of being
                                                // reported as missing.
                                                IndicatorConstraintLayout indicatorOne = ViewBindings.findChildViewById(rootView, 2131297315);
                                                if (indicatorOne != null) {
                                                    id = 2131297317;
                                                    IndicatorConstraintLayout indicatorTwo = ViewBindings.findChildViewById(rootView, 2131297317);
                                                    if (indicatorTwo != null) {
                                                        id = 2131297334;
                                                        IndicatorConstraintLayout indicatorThree = ViewBindings.findChildViewById(rootView, 2131297334);
                                                        if (indicatorThree != null) {
                                                            id = 2131297335;
                                                            IndicatorConstraintLayout indicatorFour = ViewBindings.findChildViewById(rootView, 2131297335);
                                                            if (indicatorFour != null) {
                                                                id = 2131297336;
                                                                IndicatorConstraintLayout indicatorFive = ViewBindings.findChildViewById(rootView, 2131297336);
                                                                if (indicatorFive != null) {
                                                                    id = 2131297590;
                                                                    // All eight icon lookups are required. A layout
                                                                    // variant that lacks any one of them cannot be bound
                                                                    // by this class and ends in the exception below.
                                                                    ImageView iconOne = ViewBindings.findChildViewById(rootView, 2131297590);
                                                                    if (iconOne != null) {
                                                                        id = 2131297610;
                                                                        ImageView iconTwo = ViewBindings.findChildViewById(rootView, 2131297610);
                                                                        if (iconTwo != null) {
                                                                            id = 2131297611;
                                                                            ImageView iconThree = ViewBindings.findChildViewById(rootView, 2131297611);
                                                                            if (iconThree != null) {
                                                                                id = 2131297617;
                                                                                ImageView iconFour = ViewBindings.findChildViewById(rootView, 2131297617);
                                                                                if (iconFour != null) {
                                                                                    id = 2131297660;
                                                                                    ImageView iconFive = ViewBindings.findChildViewById(rootView, 2131297660);
                                                                                    if (iconFive != null) {
                                                                                        id = 2131297703;
                                                                                        ImageView iconSix = ViewBindings.findChildViewById(rootView, 2131297703);
                                                                                        if (iconSix != null) {
                                                                                            id = 2131297704;
                                                                                            ImageView iconSeven = ViewBindings.findChildViewById(rootView, 2131297704);
                                                                                            if (iconSeven != null) {
                                                                                                id = 2131297771;
                                                                                                ImageView iconEight = ViewBindings.findChildViewById(rootView, 2131297771);
                                                                                                if (iconEight != null) {
                                                                                                    id = 2131298109;
                                                                                                    // Only the id is checked here. The cast to
                                                                                                    // LinearLayout happens on assignment, as with every
                                                                                                    // other lookup.
                                                                                                    LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, 2131298109);
                                                                                                    if (footerLayout != null) {
                                                                                                        id = 2131298649;
                                                                                                        RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, 2131298649);
                                                                                                        if (headerLayout != null) {
                                                                                                            id = 2131299422;
                                                                                                            // Kept as a plain View because this method checks
                                                                                                            // only that the id exists. The included layout's own
                                                                                                            // children are checked by the nested bind on the
                                                                                                            // next line.
                                                                                                            View statusBar = ViewBindings.findChildViewById(rootView, 2131299422);
                                                                                                            if (statusBar != null) {
                                                                                                                // Runs before the text lookups, so anything it
                                                                                                                // throws escapes before any of the fourteen
                                                                                                                // TextViews are checked. Such a failure does not go
                                                                                                                // through this method's id reporting.
                                                                                                                ImageButtonBarBinding statusBarBinding = ImageButtonBarBinding.bind(statusBar);
                                                                                                                id = 2131299471;
                                                                                                                // The text lookups run in id order, not in the
                                                                                                                // numeric order their names suggest. For example,
                                                                                                                // textEight is searched after textSeven but before
                                                                                                                // textNine only because of its id.
                                                                                                                TextView textOne = ViewBindings.findChildViewById(rootView, 2131299471);
                                                                                                                if (textOne != null) {
                                                                                                                    id = 2131299496;
                                                                                                                    TextView textTwo = ViewBindings.findChildViewById(rootView, 2131299496);
                                                                                                                    if (textTwo != null) {
                                                                                                                        id = 2131299498;
                                                                                                                        TextView textThree = ViewBindings.findChildViewById(rootView, 2131299498);
                                                                                                                        if (textThree != null) {
                                                                                                                            id = 2131299549;
                                                                                                                            TextView textFour = ViewBindings.findChildViewById(rootView, 2131299549);
                                                                                                                            if (textFour != null) {
                                                                                                                                id = 2131299550;
                                                                                                                                TextView textFive = ViewBindings.findChildViewById(rootView, 2131299550);
                                                                                                                                if (textFive != null) {
                                                                                                                                    id = 2131299551;
                                                                                                                                    TextView textSix = ViewBindings.findChildViewById(rootView, 2131299551);
                                                                                                                                    if (textSix != null) {
                                                                                                                                        id = 2131299552;
                                                                                                                                        TextView textSeven = ViewBindings.findChildViewById(rootView, 2131299552);
                                                                                                                                        if (textSeven != null) {
                                                                                                                                            id = 2131299686;
                                                                                                                                            TextView textEight = ViewBindings.findChildViewById(rootView, 2131299686);
                                                                                                                                            if (textEight != null) {
                                                                                                                                                id = 2131299755;
                                                                                                                                                TextView textNine = ViewBindings.findChildViewById(rootView, 2131299755);
                                                                                                                                                if (textNine != null) {
                                                                                                                                                    id = 2131299758;
                                                                                                                                                    TextView textTen = ViewBindings.findChildViewById(rootView, 2131299758);
                                                                                                                                                    if (textTen != null) {
                                                                                                                                                        id = 2131299761;
                                                                                                                                                        TextView textEleven = ViewBindings.findChildViewById(rootView, 2131299761);
                                                                                                                                                        if (textEleven != null) {
                                                                                                                                                            id = 2131300179;
                                                                                                                                                            TextView textTwelve = ViewBindings.findChildViewById(rootView, 2131300179);
                                                                                                                                                            if (textTwelve != null) {
                                                                                                                                                                id = 2131300183;
                                                                                                                                                                TextView textThirteen = ViewBindings.findChildViewById(rootView, 2131300183);
                                                                                                                                                                if (textThirteen != null) {
                                                                                                                                                                    id = 2131300321;
                                                                                                                                                                    TextView textFourteen = ViewBindings.findChildViewById(rootView, 2131300321);
                                                                                                                                                                    if (textFourteen != null) {
                                                                                                                                                                        id = 2131300485;
                                                                                                                                                                        // Typed as plain View, so any view class under this
                                                                                                                                                                        // id is accepted and no cast can fail for it.
                                                                                                                                                                        View divider = ViewBindings.findChildViewById(rootView, 2131300485);
                                                                                                                                                                        if (divider != null) {
                                                                                                                                                                            id = 2131300498;
                                                                                                                                                                            // Reaching this line means every other required
                                                                                                                                                                            // view, including the nested binding, was found.
                                                                                                                                                                            VerticalScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131300498);
                                                                                                                                                                            if (scrollView != null) {
                                                                                                                                                                                // Arguments are listed in the constructor's
                                                                                                                                                                                // parameter order, not in lookup order. Many of them
                                                                                                                                                                                // share a type, so a swap would still compile and
                                                                                                                                                                                // would silently point fields at the wrong views.
                                                                                                                                                                                return new IndicatorScrollBinding((ConstraintLayout) rootView,
                                                                                                                                                                                        closeButton, contentLayout, divider, filterFive, filterFour, filterOne,
                                                                                                                                                                                        filterSeven, filterSix, filterThree, filterTwo, footerLayout, headerLayout,
                                                                                                                                                                                        guideline, indicatorFive, indicatorFour, indicatorOne, indicatorThree,
                                                                                                                                                                                        indicatorTwo, iconEight, iconFive, iconFour, iconOne, iconSeven, iconSix,
                                                                                                                                                                                        iconThree, iconTwo, statusBarBinding, textEight, textEleven, textFive, textFour,
                                                                                                                                                                                        textFourteen, textNine, textOne, textSeven, textSix, textTen, textThirteen,
                                                                                                                                                                                        textThree, textTwelve, textTwo, scrollView);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the last value stored
        // in id into its package:type/entry form for the message. If the root's resources have no
        // entry for that value, this call throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than null being returned. So callers of bind and
        // inflate either get a binding with every field filled or no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Views GuestNetworkActivity uses that the bind above does not look up
    public ImageView getIvBandHelp() {
        // Searches the tree on every call and caches nothing. It returns null when the layout has
        // no such id, because bind never requires this view.
        ImageView ivBandHelp = ViewBindings.findChildViewById(rootView, R.id.iv_band_help);
        return ivBandHelp;
    }
    /**
     * Like the getter above, this repeats the search each time it is called and may return null.
     * Callers that use the view often should keep the result.
     */
    public ImageView getIvBandInfo() {
        ImageView ivBandInfo = ViewBindings.findChildViewById(rootView, R.id.iv_band_info);
        return ivBandInfo;
    }
    public LinearLayout getLlBandInfo() {
        // Uses the named resource constant rather than a numeric id. The result is typed as
        // LinearLayout, so a view of another class under this id fails with ClassCastException
        // here.
        LinearLayout llBandInfo = ViewBindings.findChildViewById(rootView, R.id.ll_band_info);
        return llBandInfo;
    }
}
