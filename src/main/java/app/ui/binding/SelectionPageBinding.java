/*
 * Collects typed references to the children of one inflated selection page whose root is a
 * LinearLayout. These are a button, eight CommonLabelSelectionView items, an
 * IndicatorConstraintLayout, two LinearLayouts, a SliderSelectorView, a NestedScrollView, two text
 * views, and an ImageButtonBarBinding built over one more child. bind looks up seventeen ids in
 * nested order and constructs the binding only when every one is found. Otherwise it throws with
 * the first missing id's resource name. The inflate methods create the root from a layout resource
 * and always pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.SliderSelectorView;

public final class SelectionPageBinding implements ViewBinding
{
    /**
     * The root is a LinearLayout, unlike the ConstraintLayout roots of the other page bindings.
     * bind casts the passed view to this type.
     */
    private final LinearLayout rootView;
    /**
     * Found under id 2131296573, which FormPageBinding also uses for its secondButton. Lookups
     * search only under the view passed to bind, so each layout resolves its own view.
     */
    public final Button button;
    /**
     * The eight selection views come from ids 2131296843 through 2131296903, taken in rising
     * order. They fill firstSelection through eighthSelection in that same order.
     */
    public final CommonLabelSelectionView firstSelection;
    public final CommonLabelSelectionView secondSelection;
    public final CommonLabelSelectionView thirdSelection;
    public final CommonLabelSelectionView fourthSelection;
    public final CommonLabelSelectionView fifthSelection;
    public final CommonLabelSelectionView sixthSelection;
    public final CommonLabelSelectionView seventhSelection;
    public final CommonLabelSelectionView eighthSelection;
    public final IndicatorConstraintLayout indicatorLayout;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final SliderSelectorView slider;
    /**
     * A child found by id, not the root. The scrolling view sits somewhere under the LinearLayout
     * root.
     */
    public final NestedScrollView scrollView;
    /**
     * Nested binding built over the child with id 2131299422, the same id FormPageBinding hands to
     * ImageButtonBarBinding.
     */
    public final ImageButtonBarBinding topBar;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * Assigns each argument to the field at the same position. bind's return statement must list
     * its locals in this exact order, since the eight selection views share one type and a swap
     * would go unnoticed by the compiler.
     */
    private SelectionPageBinding(LinearLayout rootView, Button button, CommonLabelSelectionView commonLabelSelectionView, CommonLabelSelectionView commonLabelSelectionView2, CommonLabelSelectionView commonLabelSelectionView3, CommonLabelSelectionView commonLabelSelectionView4, CommonLabelSelectionView commonLabelSelectionView5, CommonLabelSelectionView commonLabelSelectionView6, CommonLabelSelectionView commonLabelSelectionView7, CommonLabelSelectionView commonLabelSelectionView8, IndicatorConstraintLayout indicatorConstraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, SliderSelectorView sliderSelectorView, NestedScrollView nestedScrollView, ImageButtonBarBinding imageButtonBarBinding, TextView textView, TextView textView2)
    {
        this.rootView = rootView;
        this.button = button;
        this.firstSelection = commonLabelSelectionView;
        this.secondSelection = commonLabelSelectionView2;
        this.thirdSelection = commonLabelSelectionView3;
        this.fourthSelection = commonLabelSelectionView4;
        this.fifthSelection = commonLabelSelectionView5;
        this.sixthSelection = commonLabelSelectionView6;
        this.seventhSelection = commonLabelSelectionView7;
        this.eighthSelection = commonLabelSelectionView8;
        this.indicatorLayout = indicatorConstraintLayout;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.slider = sliderSelectorView;
        this.scrollView = nestedScrollView;
        this.topBar = imageButtonBarBinding;
        this.firstText = textView;
        this.secondText = textView2;
    }

    /**
     * Resolves the seventeen required children of view, one nested null check at a time, and stops
     * at the first id that is absent. id holds that id when the chain falls through to the throw.
     * view must be a LinearLayout for the final cast to succeed.
     */
    public static SelectionPageBinding bind(View view)
    {
        int id = 2131296573;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null)
        {
            id = 2131296843;
            CommonLabelSelectionView commonLabelSelectionView = (CommonLabelSelectionView) ViewBindings.findChildViewById(view, id);
            if (commonLabelSelectionView != null)
            {
                id = 2131296855;
                CommonLabelSelectionView commonLabelSelectionView2 = (CommonLabelSelectionView) ViewBindings.findChildViewById(view, id);
                if (commonLabelSelectionView2 != null)
                {
                    id = 2131296859;
                    CommonLabelSelectionView commonLabelSelectionView3 = (CommonLabelSelectionView) ViewBindings.findChildViewById(view, id);
                    if (commonLabelSelectionView3 != null)
                    {
                        id = 2131296863;
                        CommonLabelSelectionView commonLabelSelectionView4 = (CommonLabelSelectionView) ViewBindings.findChildViewById(view, id);
                        if (commonLabelSelectionView4 != null)
                        {
                            id = 2131296869;
                            CommonLabelSelectionView commonLabelSelectionView5 = (CommonLabelSelectionView) ViewBindings.findChildViewById(view, id);
                            if (commonLabelSelectionView5 != null)
                            {
                                id = 2131296875;
                                CommonLabelSelectionView commonLabelSelectionView6 = (CommonLabelSelectionView) ViewBindings.findChildViewById(view, id);
                                if (commonLabelSelectionView6 != null)
                                {
                                    id = 2131296899;
                                    CommonLabelSelectionView commonLabelSelectionView7 = (CommonLabelSelectionView) ViewBindings.findChildViewById(view, id);
                                    if (commonLabelSelectionView7 != null)
                                    {
                                        id = 2131296903;
                                        CommonLabelSelectionView commonLabelSelectionView8 = (CommonLabelSelectionView) ViewBindings.findChildViewById(view, id);
                                        if (commonLabelSelectionView8 != null)
                                        {
                                            id = 2131297315;
                                            IndicatorConstraintLayout indicatorConstraintLayout = (IndicatorConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (indicatorConstraintLayout != null)
                                            {
                                                id = 2131298081;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout != null)
                                                {
                                                    id = 2131298100;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout2 != null)
                                                    {
                                                        id = 2131298864;
                                                        // The slider and the scroll view are cast to their
                                                        // specific types. A view of a different class under
                                                        // these ids throws ClassCastException.
                                                        SliderSelectorView sliderSelectorView = (SliderSelectorView) ViewBindings.findChildViewById(view, id);
                                                        if (sliderSelectorView != null)
                                                        {
                                                            id = 2131298890;
                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                            if (nestedScrollView != null)
                                                            {
                                                                id = 2131299422;
                                                                // Only tested for presence and not cast, because the
                                                                // whole view is handed to
                                                                // ImageButtonBarBinding.bind.
                                                                View viewById = ViewBindings.findChildViewById(view, id);
                                                                if (viewById != null)
                                                                {
                                                                    // Built before the two text-view lookups. If either
                                                                    // of them fails, this nested binding is discarded
                                                                    // with the other locals when the method throws.
                                                                    ImageButtonBarBinding bindingBind = ImageButtonBarBinding.bind(viewById);
                                                                    id = 2131299802;
                                                                    // The two text views fill firstText and secondText
                                                                    // in lookup order.
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView != null)
                                                                    {
                                                                        id = 2131300018;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView2 != null)
                                                                        {
                                                                            // Reached only after all seventeen lookups succeed,
                                                                            // with view cast to the LinearLayout root.
                                                                            return new SelectionPageBinding((LinearLayout) view, button, commonLabelSelectionView, commonLabelSelectionView2, commonLabelSelectionView3, commonLabelSelectionView4, commonLabelSelectionView5, commonLabelSelectionView6, commonLabelSelectionView7, commonLabelSelectionView8, indicatorConstraintLayout, linearLayout, linearLayout2, sliderSelectorView, nestedScrollView, bindingBind, textView, textView2);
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
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent, so the root is neither attached nor given parent layout params. The
     * caller must place getRoot() itself.
     */
    public static SelectionPageBinding inflate(LayoutInflater layoutInflater)
    {
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * Inflates layout resource 2131492930 without attaching, so viewGroup only supplies layout
     * params. When attachToParent is true the view is added here, and viewGroup must be non-null.
     */
    public static SelectionPageBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent)
    {
        View viewInflate = layoutInflater.inflate(2131492930, viewGroup, false);
        if (attachToParent)
        {
            // Happens before bind, so a missing child leaves the inflated view attached when the
            // exception is thrown.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Narrows the return type to LinearLayout to match the root.
     */
    @Override
    public LinearLayout getRoot()
    {
        return this.rootView;
    }
}
