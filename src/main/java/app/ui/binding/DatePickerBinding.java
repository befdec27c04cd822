/*
 * Binds a date picker layout rooted at a ConstraintLayout, with a confirm button, two label
 * selectors, a grid, two date wheels, a scroll view, a tab bar, several plain containers, a header
 * bar and a title. inflate loads the layout and hands the resulting view to bind. bind checks the
 * child IDs one after another in a nested chain and constructs the binding only when all of them
 * are present. The root view is stored twice, as rootLayout and contentRoot, and the header bar is
 * wrapped in its own nested binding. Fields are public and final, for callers to configure after
 * construction.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.DateWheelView;
import com.renrorex.ims.widget.MyGridView;

public final class DatePickerBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same instance as contentRoot.
     */
    private final ConstraintLayout rootLayout;
    public final LinearLayout linearLayout1;
    public final AppCompatButton confirmButton;
    public final DateWheelView dateWheelA;
    /**
     * Nested binding over the child with the bar ID, the same ID that the confirm dialog and edit
     * form bindings in this package look up for their bars.
     */
    public final ImageButtonBarBinding headerBar;
    public final LinearLayout linearLayout3;
    public final FrameLayout frameLayout;
    /**
     * Both selectors share a type, so only the ID used for each in bind decides which one is A and
     * which is B.
     */
    public final CommonLabelSelectionView labelSelectorA;
    /**
     * Not a separate child: bind assigns the root view here, so this always equals rootLayout.
     */
    public final ConstraintLayout contentRoot;
    public final LinearLayout linearLayout2;
    public final CommonLabelSelectionView labelSelectorB;
    public final MyGridView gridView;
    public final DateWheelView dateWheelB;
    public final TextView titleText;
    public final ScrollView scrollView;
    public final LinearLayoutCompat tabBar;

    /**
     * Parameter order differs from field declaration order. bind passes arguments in this
     * constructor order, so reordering one without the other would silently swap same-typed views,
     * such as the two label selectors, the two wheels or the three linear layouts.
     */
    private DatePickerBinding(ConstraintLayout rootLayout, AppCompatButton confirmButton, CommonLabelSelectionView labelSelectorA, CommonLabelSelectionView labelSelectorB, MyGridView gridView, FrameLayout frameLayout, LinearLayoutCompat tabBar, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, ConstraintLayout contentRoot, DateWheelView dateWheelA, DateWheelView dateWheelB, ScrollView scrollView, ImageButtonBarBinding headerBar, TextView titleText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.labelSelectorA = labelSelectorA;
        this.labelSelectorB = labelSelectorB;
        this.gridView = gridView;
        this.frameLayout = frameLayout;
        this.tabBar = tabBar;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.contentRoot = contentRoot;
        this.dateWheelA = dateWheelA;
        this.dateWheelB = dateWheelB;
        this.scrollView = scrollView;
        this.headerBar = headerBar;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static DatePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same inflate pattern as above: the parent supplies layout params and attaching is done
        // by hand afterwards. A true attachToParent with a null parent throws
        // NullPointerException.
        View view = inflater.inflate(2131493034, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up every required child view; throws naming the first one that is missing.
    public static DatePickerBinding bind(View root) {
        // Stays NO_ID only on the success path, which returns before reaching the throw.
        int missingId = View.NO_ID;

        // Lookups run in this fixed order, and when several views are absent only the first one
        // checked is reported. For example, with both the grid and the scroll view missing, the
        // message names the grid's ID.
        AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296573);
        if (confirmButton == null) {
            missingId = 2131296573;
        } else {
            CommonLabelSelectionView labelSelectorA = (CommonLabelSelectionView) ViewBindings.findChildViewById(root, 2131296857);
            if (labelSelectorA == null) {
                missingId = 2131296857;
            } else {
                CommonLabelSelectionView labelSelectorB = (CommonLabelSelectionView) ViewBindings.findChildViewById(root, 2131296902);
                if (labelSelectorB == null) {
                    missingId = 2131296902;
                } else {
                    MyGridView gridView = (MyGridView) ViewBindings.findChildViewById(root, 2131297269);
                    if (gridView == null) {
                        missingId = 2131297269;
                    } else {
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, 2131297897);
                        if (frameLayout == null) {
                            missingId = 2131297897;
                        } else {
                            LinearLayoutCompat tabBar = (LinearLayoutCompat) ViewBindings.findChildViewById(root, 2131298109);
                            if (tabBar == null) {
                                missingId = 2131298109;
                            } else {
                                LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(root, 2131298167);
                                if (linearLayout1 == null) {
                                    missingId = 2131298167;
                                } else {
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, 2131298214);
                                    if (linearLayout2 == null) {
                                        missingId = 2131298214;
                                    } else {
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(root, 2131298222);
                                        if (linearLayout3 == null) {
                                            missingId = 2131298222;
                                        } else {
                                            // Casting the root requires it to be a
                                            // ConstraintLayout; any other type throws
                                            // ClassCastException before the remaining lookups run.
                                            ConstraintLayout contentRoot = (ConstraintLayout) root;

                                            DateWheelView dateWheelA = (DateWheelView) ViewBindings.findChildViewById(root, 2131298872);
                                            if (dateWheelA == null) {
                                                missingId = 2131298872;
                                            } else {
                                                // Both wheels have the same type, so pairing the
                                                // wrong ID with a field here would raise no error
                                                // and simply bind the other wheel.
                                                DateWheelView dateWheelB = (DateWheelView) ViewBindings.findChildViewById(root, 2131298874);
                                                if (dateWheelB == null) {
                                                    missingId = 2131298874;
                                                } else {
                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root, 2131298890);
                                                    if (scrollView == null) {
                                                        missingId = 2131298890;
                                                    } else {
                                                        View headerBarView = ViewBindings.findChildViewById(root, 2131299422);
                                                        if (headerBarView == null) {
                                                            missingId = 2131299422;
                                                        } else {
                                                            // The nested bar binding is built before titleText
                                                            // is checked, so ImageButtonBarBinding.bind runs
                                                            // even when bind later throws for a missing title.
                                                            ImageButtonBarBinding headerBarBinding = ImageButtonBarBinding.bind(headerBarView);

                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131300237);
                                                            if (titleText == null) {
                                                                missingId = 2131300237;
                                                            } else {
                                                                return new DatePickerBinding((ConstraintLayout) root, confirmButton, labelSelectorA, labelSelectorB, gridView, frameLayout, tabBar, linearLayout1, linearLayout2, linearLayout3, contentRoot, dateWheelA, dateWheelB, scrollView, headerBarBinding, titleText);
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

        // getResourceName turns the numeric ID into its package:type/entry name so the message
        // identifies the layout entry. The type actually thrown is NullPointerException.
        String missingIdName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
