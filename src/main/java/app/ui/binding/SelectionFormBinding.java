/*
 * Resolves a ConstraintLayout form into 28 required members: an action button, thirteen
 * CommonLabelSelectionView fields, four IndicatorConstraintLayout containers, four divider views,
 * a filter LinearLayoutCompat, four texts and a nested ImageButtonBarBinding. inflate creates the
 * tree from a fixed layout resource and finishes in bind, which is the only caller of the private
 * constructor. bind walks the IDs in ascending order and stops at the first one with no matching
 * descendant, throwing a NullPointerException that names it. Otherwise it passes every found view
 * to the constructor and returns the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class SelectionFormBinding implements ViewBinding {
    /**
     * Exposed via getRoot and typed as ConstraintLayout because bind casts the incoming view to
     * that type.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CommonLabelSelectionView eighthSelection;

    @NonNull
    public final CommonLabelSelectionView eleventhSelection;

    @NonNull
    public final CommonLabelSelectionView fifthSelection;

    @NonNull
    public final LinearLayoutCompat filterLayout;

    @NonNull
    public final CommonLabelSelectionView firstSelection;

    @NonNull
    public final IndicatorConstraintLayout firstIndicator;

    /**
     * The four divider fields are typed as plain View, so any view class with the matching ID is
     * accepted for them.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final CommonLabelSelectionView fourthSelection;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final CommonLabelSelectionView ninthSelection;

    @NonNull
    public final IndicatorConstraintLayout secondIndicator;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final CommonLabelSelectionView secondSelection;

    @NonNull
    public final CommonLabelSelectionView seventhSelection;

    @NonNull
    public final CommonLabelSelectionView sixthSelection;

    @NonNull
    public final CommonLabelSelectionView tenthSelection;

    @NonNull
    public final CommonLabelSelectionView thirdSelection;

    @NonNull
    public final IndicatorConstraintLayout thirdIndicator;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    /**
     * Typed as AppCompatTextView while the other three texts are plain TextView, so a plain
     * TextView found under this ID fails the cast in bind.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final CommonLabelSelectionView twelfthSelection;

    /**
     * Holds a nested binding built from the view found under its ID, not the view itself.
     */
    @NonNull
    public final ImageButtonBarBinding titleBar;

    @NonNull
    public final CommonLabelSelectionView thirteenthSelection;

    @NonNull
    public final IndicatorConstraintLayout fourthIndicator;

    /**
     * Parameter order follows neither the field order nor the lookup order, and thirteen
     * parameters share the CommonLabelSelectionView type. The single call in bind must match this
     * order position by position, since swapped same-typed arguments compile without error.
     */
    private SelectionFormBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
            @NonNull CommonLabelSelectionView eighthSelection,
            @NonNull CommonLabelSelectionView eleventhSelection,
            @NonNull CommonLabelSelectionView fifthSelection,
            @NonNull LinearLayoutCompat filterLayout,
            @NonNull CommonLabelSelectionView firstSelection,
            @NonNull IndicatorConstraintLayout firstIndicator, @NonNull View firstDivider,
            @NonNull CommonLabelSelectionView fourthSelection, @NonNull View fourthDivider,
            @NonNull CommonLabelSelectionView ninthSelection,
            @NonNull IndicatorConstraintLayout secondIndicator, @NonNull View secondDivider,
            @NonNull CommonLabelSelectionView secondSelection,
            @NonNull CommonLabelSelectionView seventhSelection,
            @NonNull CommonLabelSelectionView sixthSelection,
            @NonNull CommonLabelSelectionView tenthSelection,
            @NonNull CommonLabelSelectionView thirdSelection,
            @NonNull IndicatorConstraintLayout thirdIndicator, @NonNull TextView textOne,
            @NonNull TextView textThree, @NonNull AppCompatTextView titleText,
            @NonNull TextView textTwo, @NonNull View thirdDivider,
            @NonNull CommonLabelSelectionView twelfthSelection, ImageButtonBarBinding titleBar,
            @NonNull CommonLabelSelectionView thirteenthSelection,
            @NonNull IndicatorConstraintLayout fourthIndicator) {
        this.root = root;
        this.actionButton = actionButton;
        this.eighthSelection = eighthSelection;
        this.eleventhSelection = eleventhSelection;
        this.fifthSelection = fifthSelection;
        this.filterLayout = filterLayout;
        this.firstSelection = firstSelection;
        this.firstIndicator = firstIndicator;
        this.firstDivider = firstDivider;
        this.fourthSelection = fourthSelection;
        this.fourthDivider = fourthDivider;
        this.ninthSelection = ninthSelection;
        this.secondIndicator = secondIndicator;
        this.secondDivider = secondDivider;
        this.secondSelection = secondSelection;
        this.seventhSelection = seventhSelection;
        this.sixthSelection = sixthSelection;
        this.tenthSelection = tenthSelection;
        this.thirdSelection = thirdSelection;
        this.thirdIndicator = thirdIndicator;
        this.textOne = textOne;
        this.textThree = textThree;
        this.titleText = titleText;
        this.textTwo = textTwo;
        this.thirdDivider = thirdDivider;
        this.twelfthSelection = twelfthSelection;
        this.titleBar = titleBar;
        this.thirteenthSelection = thirteenthSelection;
        this.fourthIndicator = fourthIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectionFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a detached root with no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only for layout params, and attaching is done below
        // by hand, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(2131492972, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the thrown exception
        // leaves the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static SelectionFormBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, which is what the error path after the block
        // reports.
        int id;
        // A labeled block: break exits to the error path, and the block ends in return, so control
        // never falls out of its end.
        missingId:
            {
                id = 2131296573;
                // actionButton has the lowest ID and is checked first, so its absence is reported
                // even when other views are missing too.
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton == null) {
                    break missingId;
                }

                id = 2131296856;
                // Each lookup's generic result is cast to the declared type, so a view of another
                // class under this ID throws ClassCastException instead of taking the missing-view
                // path.
                CommonLabelSelectionView firstSelection = ViewBindings.findChildViewById(rootView, id);
                if (firstSelection == null) {
                    break missingId;
                }

                id = 2131296860;
                CommonLabelSelectionView secondSelection = ViewBindings.findChildViewById(rootView, id);
                if (secondSelection == null) {
                    break missingId;
                }

                id = 2131296861;
                CommonLabelSelectionView thirdSelection = ViewBindings.findChildViewById(rootView, id);
                if (thirdSelection == null) {
                    break missingId;
                }

                id = 2131296883;
                CommonLabelSelectionView fourthSelection = ViewBindings.findChildViewById(rootView, id);
                if (fourthSelection == null) {
                    break missingId;
                }

                id = 2131296884;
                CommonLabelSelectionView fifthSelection = ViewBindings.findChildViewById(rootView, id);
                if (fifthSelection == null) {
                    break missingId;
                }

                id = 2131296894;
                CommonLabelSelectionView sixthSelection = ViewBindings.findChildViewById(rootView, id);
                if (sixthSelection == null) {
                    break missingId;
                }

                id = 2131296895;
                CommonLabelSelectionView seventhSelection = ViewBindings.findChildViewById(rootView, id);
                if (seventhSelection == null) {
                    break missingId;
                }

                id = 2131296900;
                CommonLabelSelectionView eighthSelection = ViewBindings.findChildViewById(rootView, id);
                if (eighthSelection == null) {
                    break missingId;
                }

                id = 2131296901;
                CommonLabelSelectionView ninthSelection = ViewBindings.findChildViewById(rootView, id);
                if (ninthSelection == null) {
                    break missingId;
                }

                // The four indicator containers are looked up between the ninth and tenth
                // selections because lookups follow ID order, not name order.
                id = 2131297315;
                IndicatorConstraintLayout firstIndicator = ViewBindings.findChildViewById(rootView, id);
                if (firstIndicator == null) {
                    break missingId;
                }

                id = 2131297317;
                IndicatorConstraintLayout secondIndicator = ViewBindings.findChildViewById(rootView, id);
                if (secondIndicator == null) {
                    break missingId;
                }

                id = 2131297361;
                IndicatorConstraintLayout thirdIndicator = ViewBindings.findChildViewById(rootView, id);
                if (thirdIndicator == null) {
                    break missingId;
                }

                id = 2131297362;
                IndicatorConstraintLayout fourthIndicator = ViewBindings.findChildViewById(rootView, id);
                if (fourthIndicator == null) {
                    break missingId;
                }

                id = 2131297827;
                // tenthSelection to thirteenthSelection come after the indicators in ID order, so
                // a missing indicator is reported ahead of any of these.
                CommonLabelSelectionView tenthSelection = ViewBindings.findChildViewById(rootView, id);
                if (tenthSelection == null) {
                    break missingId;
                }

                id = 2131297828;
                CommonLabelSelectionView eleventhSelection = ViewBindings.findChildViewById(rootView, id);
                if (eleventhSelection == null) {
                    break missingId;
                }

                id = 2131297840;
                CommonLabelSelectionView twelfthSelection = ViewBindings.findChildViewById(rootView, id);
                if (twelfthSelection == null) {
                    break missingId;
                }

                id = 2131297841;
                CommonLabelSelectionView thirteenthSelection = ViewBindings.findChildViewById(rootView, id);
                if (thirteenthSelection == null) {
                    break missingId;
                }

                id = 2131298007;
                // LinearLayoutCompat is not a subclass of LinearLayout, so only that class or its
                // subclasses pass the cast here.
                LinearLayoutCompat filterLayout = ViewBindings.findChildViewById(rootView, id);
                if (filterLayout == null) {
                    break missingId;
                }

                id = 2131299193;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {
                    break missingId;
                }

                id = 2131299422;
                // Looked up as a plain View because it only serves as the root handed to
                // ImageButtonBarBinding.bind, and the resulting binding is what gets stored.
                View panel = ViewBindings.findChildViewById(rootView, id);
                if (panel == null) {
                    break missingId;
                }
                // An exception thrown inside this nested bind propagates straight out and bypasses
                // the missing-view report at the end of this method.
                ImageButtonBarBinding titleBar = ImageButtonBarBinding.bind(panel);

                id = 2131299549;
                // textOne, textTwo and textThree are looked up in that order, though the
                // constructor takes them as textOne, textThree, then textTwo after titleText.
                TextView textOne = ViewBindings.findChildViewById(rootView, id);
                if (textOne == null) {
                    break missingId;
                }

                id = 2131300112;
                TextView textTwo = ViewBindings.findChildViewById(rootView, id);
                if (textTwo == null) {
                    break missingId;
                }

                id = 2131300113;
                TextView textThree = ViewBindings.findChildViewById(rootView, id);
                if (textThree == null) {
                    break missingId;
                }

                id = 2131300458;
                // The dividers come last in ID order, so a missing divider is reported only when
                // every earlier view was found.
                View firstDivider = ViewBindings.findChildViewById(rootView, id);
                if (firstDivider == null) {
                    break missingId;
                }

                id = 2131300485;
                View secondDivider = ViewBindings.findChildViewById(rootView, id);
                if (secondDivider == null) {
                    break missingId;
                }

                id = 2131300486;
                View thirdDivider = ViewBindings.findChildViewById(rootView, id);
                if (thirdDivider == null) {
                    break missingId;
                }

                id = 2131300487;
                View fourthDivider = ViewBindings.findChildViewById(rootView, id);
                if (fourthDivider == null) {
                    break missingId;
                }

                // Reached only if all 28 lookups succeed, and the cast throws ClassCastException
                // for a root of any type other than ConstraintLayout.
                return new SelectionFormBinding((ConstraintLayout) rootView, actionButton,
                        eighthSelection, eleventhSelection, fifthSelection, filterLayout,
                        firstSelection, firstIndicator, firstDivider, fourthSelection, fourthDivider,
                        ninthSelection, secondIndicator, secondDivider, secondSelection,
                        seventhSelection, sixthSelection, tenthSelection, thirdSelection,
                        thirdIndicator, textOne, textThree, titleText, textTwo, thirdDivider,
                        twelfthSelection, titleBar, thirteenthSelection, fourthIndicator);
            }
        // Reports one view per call: with both textTwo and fourthDivider absent, only the name for
        // textTwo's ID appears, since the walk stopped there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
