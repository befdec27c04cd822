/*
 * Gives typed access to a layout rooted in a LinearLayout that holds three
 * CommonLabelSelectionView selectors, two panels, a nested scroll view, an indicator layout, two
 * text views, an action button and an included bar with its own binding. inflate builds the view
 * tree, attaches it to a parent only on request and hands the root to bind. bind can also be
 * called on a root inflated elsewhere. It resolves eleven ids one after another and either returns
 * a binding whose fields are all non-null or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import binding.LayoutBinding;
import binding.ViewLookup;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class LabelSelectionBinding2 implements LayoutBinding {
    private final LinearLayout rootView;

    public final Button actionButton;

    public final CommonLabelSelectionView firstSelector;

    public final LinearLayout leftPanel;

    /**
     * Holds the binding that ImageButtonBarBinding.bind builds from the included view, not the raw
     * view, so callers reach the bar's children through it.
     */
    public final ImageButtonBarBinding includedBar;

    public final NestedScrollView scrollView;

    public final CommonLabelSelectionView secondSelector;

    public final LinearLayout rightPanel;

    public final TextView titleText;
    public final TextView footerText;

    public final CommonLabelSelectionView thirdSelector;

    public final IndicatorConstraintLayout indicatorLayout;

    private LabelSelectionBinding2(LinearLayout rootView, Button actionButton,
            CommonLabelSelectionView firstSelector, CommonLabelSelectionView secondSelector,
            CommonLabelSelectionView thirdSelector, IndicatorConstraintLayout indicatorLayout,
            LinearLayout leftPanel, LinearLayout rightPanel, NestedScrollView scrollView,
            ImageButtonBarBinding includedBar, TextView titleText, TextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstSelector = firstSelector;
        this.secondSelector = secondSelector;
        this.thirdSelector = thirdSelector;
        this.indicatorLayout = indicatorLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.scrollView = scrollView;
        this.includedBar = includedBar;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: no container supplies layout parameters and nothing is
     * attached, so the caller must add getRoot() to a container itself.
     */
    public static LabelSelectionBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LabelSelectionBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the parent only shapes layout parameters; the manual addView
        // that follows needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131492992, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LabelSelectionBinding2 bind(View rootView) {
        // id holds the view id looked up last, so a missing view can be named in the error.
        int id;
        missingId: {
            id = 2131296573;
            Button actionButton = (Button) ViewLookup.findChild(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131296899;
            CommonLabelSelectionView firstSelector = (CommonLabelSelectionView) ViewLookup.findChild(rootView, id);
            if (firstSelector == null) {
                break missingId;
            }

            id = 2131296907;
            CommonLabelSelectionView secondSelector = (CommonLabelSelectionView) ViewLookup.findChild(rootView, id);
            if (secondSelector == null) {
                break missingId;
            }

            id = 2131296910;
            CommonLabelSelectionView thirdSelector = (CommonLabelSelectionView) ViewLookup.findChild(rootView, id);
            if (thirdSelector == null) {
                break missingId;
            }

            id = 2131297315;
            IndicatorConstraintLayout indicatorLayout = (IndicatorConstraintLayout) ViewLookup.findChild(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = 2131298086;
            LinearLayout leftPanel = (LinearLayout) ViewLookup.findChild(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = 2131298100;
            LinearLayout rightPanel = (LinearLayout) ViewLookup.findChild(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = 2131298890;
            NestedScrollView scrollView = (NestedScrollView) ViewLookup.findChild(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The include is required like the plain views: if it is absent, bind breaks out
            // before ImageButtonBarBinding.bind is called, and only then is the found view handed
            // over.
            id = 2131299422;
            View includedBar = ViewLookup.findChild(rootView, id);
            if (includedBar == null) {
                break missingId;
            }
            ImageButtonBarBinding binding_includedBar = ImageButtonBarBinding.bind(includedBar);

            id = 2131300246;
            TextView titleText = (TextView) ViewLookup.findChild(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131300573;
            TextView footerText = (TextView) ViewLookup.findChild(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The arguments follow the private constructor's parameter list, not the field
            // declaration order, so the three selectors come right after the button. Several
            // arguments share a type, so a swap would still compile and bind the wrong views.
            return new LabelSelectionBinding2((LinearLayout) rootView, actionButton,
                    firstSelector, secondSelector, thirdSelector, indicatorLayout, leftPanel,
                    rightPanel, scrollView, binding_includedBar, titleText,footerText);
        }
        // This is reached only through a break, so id names the first missing view in lookup
        // order. getResourceName turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
