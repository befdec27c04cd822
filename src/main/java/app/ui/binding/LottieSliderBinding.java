/*
 * Binds a scrolling form layout to typed fields: an action button, an image, six label selectors,
 * three rows, two sliders, nine text views, an animation view and an included button bar. bind
 * looks up each required child by id in a fixed order, and the first absent one aborts with a
 * NullPointerException naming it. The included bar's root is passed to ImageButtonBarBinding.bind
 * and stored as a nested binding. The received root, cast to ConstraintLayout, is returned by
 * getRoot. Both inflate overloads create the layout detached and finish in bind, so every entry
 * point runs the same checks.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import com.renrorex.ims.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.SliderSelectorView;

public final class LottieSliderBinding implements BindingHelpers.ViewBinding
{
    /**
     * Never looked up by id. bind casts the view it was given and stores it here, so the layout's
     * top-level view must be a ConstraintLayout.
     */
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;

    @androidx.annotation.NonNull
    public final AppCompatImageView imageView;

    @androidx.annotation.NonNull
    public final CommonLabelSelectionView firstSelector;

    @androidx.annotation.NonNull
    public final CommonLabelSelectionView secondSelector;

    @androidx.annotation.NonNull
    public final CommonLabelSelectionView thirdSelector;

    @androidx.annotation.NonNull
    public final CommonLabelSelectionView fourthSelector;

    @androidx.annotation.NonNull
    public final CommonLabelSelectionView fifthSelector;

    @androidx.annotation.NonNull
    public final CommonLabelSelectionView sixthSelector;

    @androidx.annotation.NonNull
    public final LinearLayoutCompat firstRow;

    @androidx.annotation.NonNull
    public final LinearLayoutCompat secondRow;

    @androidx.annotation.NonNull
    public final LinearLayoutCompat thirdRow;

    /**
     * A separate ConstraintLayout from the root. It is found under the id content_layout, not by a
     * camel-case id.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;

    /**
     * Stored as found. The binding starts, stops and configures nothing on this view, so any
     * animation setup is left to whoever holds the binding.
     */
    @androidx.annotation.NonNull
    public final LottieAnimationView animationView;

    @androidx.annotation.NonNull
    public final SliderSelectorView firstSlider;

    @androidx.annotation.NonNull
    public final SliderSelectorView secondSlider;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView1;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView2;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView3;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView4;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView5;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView6;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView7;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView8;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView9;

    /**
     * A nested binding built from the included subtree's root view. Children of the included bar
     * are reached through this object's own fields.
     */
    @androidx.annotation.NonNull
    public final ImageButtonBarBinding includedBinding;

    /**
     * Private, so instances come only from bind, which null-checks every argument first. Arguments
     * are stored in order without checks. Because many slots share a type, such as six selectors,
     * three rows, two sliders and nine text views, a reordered call would compile and silently
     * swap those fields.
     */
    private LottieSliderBinding(@androidx.annotation.NonNull ConstraintLayout constraintLayout, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton appCompatButton, @androidx.annotation.NonNull AppCompatImageView appCompatImageView, @androidx.annotation.NonNull CommonLabelSelectionView commonLabelSelectionView, @androidx.annotation.NonNull CommonLabelSelectionView commonLabelSelectionView2, @androidx.annotation.NonNull CommonLabelSelectionView commonLabelSelectionView3, @androidx.annotation.NonNull CommonLabelSelectionView commonLabelSelectionView4, @androidx.annotation.NonNull CommonLabelSelectionView commonLabelSelectionView5, @androidx.annotation.NonNull CommonLabelSelectionView commonLabelSelectionView6, @androidx.annotation.NonNull LinearLayoutCompat linearLayoutCompat, @androidx.annotation.NonNull LinearLayoutCompat linearLayoutCompat2, @androidx.annotation.NonNull LinearLayoutCompat linearLayoutCompat3, @androidx.annotation.NonNull ConstraintLayout constraintLayout2, @androidx.annotation.NonNull NestedScrollView nestedScrollView, @androidx.annotation.NonNull LottieAnimationView lottieAnimationView, @androidx.annotation.NonNull SliderSelectorView sliderSelectorView, @androidx.annotation.NonNull SliderSelectorView sliderSelectorView2, @androidx.annotation.NonNull AppCompatTextView appCompatTextView, @androidx.annotation.NonNull AppCompatTextView appCompatTextView2, @androidx.annotation.NonNull AppCompatTextView appCompatTextView3, @androidx.annotation.NonNull AppCompatTextView appCompatTextView4, @androidx.annotation.NonNull AppCompatTextView appCompatTextView5, @androidx.annotation.NonNull AppCompatTextView appCompatTextView6, @androidx.annotation.NonNull AppCompatTextView appCompatTextView7, @androidx.annotation.NonNull AppCompatTextView appCompatTextView8, @androidx.annotation.NonNull AppCompatTextView appCompatTextView9, @androidx.annotation.NonNull ImageButtonBarBinding imageButtonBarBinding)
    {
        this.root = constraintLayout;
        this.actionButton = appCompatButton;
        this.imageView = appCompatImageView;
        this.firstSelector = commonLabelSelectionView;
        this.secondSelector = commonLabelSelectionView2;
        this.thirdSelector = commonLabelSelectionView3;
        this.fourthSelector = commonLabelSelectionView4;
        this.fifthSelector = commonLabelSelectionView5;
        this.sixthSelector = commonLabelSelectionView6;
        this.firstRow = linearLayoutCompat;
        this.secondRow = linearLayoutCompat2;
        this.thirdRow = linearLayoutCompat3;
        this.contentLayout = constraintLayout2;
        this.scrollView = nestedScrollView;
        this.animationView = lottieAnimationView;
        this.firstSlider = sliderSelectorView;
        this.secondSlider = sliderSelectorView2;
        this.textView1 = appCompatTextView;
        this.textView2 = appCompatTextView2;
        this.textView3 = appCompatTextView3;
        this.textView4 = appCompatTextView4;
        this.textView5 = appCompatTextView5;
        this.textView6 = appCompatTextView6;
        this.textView7 = appCompatTextView7;
        this.textView8 = appCompatTextView8;
        this.textView9 = appCompatTextView9;
        this.includedBinding = imageButtonBarBinding;
    }

    @androidx.annotation.NonNull
    public static LottieSliderBinding bind(@androidx.annotation.NonNull View view)
    {
        // id always holds the id of the lookup in progress. When a check fails, the nest unwinds
        // to the throw at the end with that value. For example, if actionButton and imageView are
        // found but firstSelector is missing, the message names firstSelector.
        int id = R.id.actionButton;
        // Casting immediately means a view with this id but an unrelated class throws
        // ClassCastException here. It does not produce the missing-view message.
        AppCompatButton actionButton = (AppCompatButton) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.actionButton);
        if(actionButton != null)
        {
            id = R.id.imageView;
            // The field is typed AppCompatImageView, so the view carrying this id must be one or a
            // subclass. A plain ImageView would fail the cast.
            androidx.appcompat.widget.AppCompatImageView imageView = (AppCompatImageView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.imageView);
            if(imageView != null)
            {
                id = R.id.firstSelector;
                // The six selectors are checked in order, first to sixth. When several are absent,
                // only the earliest missing one is reported.
                CommonLabelSelectionView firstSelector = (CommonLabelSelectionView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.firstSelector);
                if(firstSelector != null)
                {
                    id = R.id.secondSelector;
                    CommonLabelSelectionView secondSelector = (CommonLabelSelectionView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.secondSelector);
                    if(secondSelector != null)
                    {
                        id = R.id.thirdSelector;
                        CommonLabelSelectionView thirdSelector = (CommonLabelSelectionView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.thirdSelector);
                        if(thirdSelector != null)
                        {
                            id = R.id.fourthSelector;
                            // Worked case: with the first three selectors present and
                            // fourthSelector absent, id holds R.id.fourthSelector as the check
                            // fails, and the later selectors are never searched.
                            CommonLabelSelectionView fourthSelector = (CommonLabelSelectionView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.fourthSelector);
                            if(fourthSelector != null)
                            {
                                id = R.id.fifthSelector;
                                CommonLabelSelectionView fifthSelector = (CommonLabelSelectionView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.fifthSelector);
                                if(fifthSelector != null)
                                {
                                    id = R.id.sixthSelector;
                                    CommonLabelSelectionView sixthSelector = (CommonLabelSelectionView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.sixthSelector);
                                    if(sixthSelector != null)
                                    {
                                        id = R.id.firstRow;
                                        // The three rows follow the selectors and must be
                                        // LinearLayoutCompat instances, matching their field type.
                                        LinearLayoutCompat firstRow = (LinearLayoutCompat) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.firstRow);
                                        if(firstRow != null)
                                        {
                                            id = R.id.secondRow;
                                            LinearLayoutCompat secondRow = (LinearLayoutCompat) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.secondRow);
                                            if(secondRow != null)
                                            {
                                                id = R.id.thirdRow;
                                                LinearLayoutCompat thirdRow = (LinearLayoutCompat) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.thirdRow);
                                                if(thirdRow != null)
                                                {
                                                    id = R.id.content_layout;
                                                    // The field name does not affect the search; only
                                                    // the id content_layout does. Renaming the field
                                                    // leaves the lookup unchanged.
                                                    ConstraintLayout contentLayout = (ConstraintLayout) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.content_layout);
                                                    if(contentLayout != null)
                                                    {
                                                        id = R.id.scrollView;
                                                        // The scroll container is looked up from the root
                                                        // like every other view. Children inside it are
                                                        // still found by the same search from the received
                                                        // root.
                                                        NestedScrollView scrollView = (NestedScrollView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.scrollView);
                                                        if(scrollView != null)
                                                        {
                                                            id = R.id.animationView;
                                                            // A missing animation view is reported only when
                                                            // every selector, row, container and the scroll view
                                                            // were found first.
                                                            LottieAnimationView animationView = (LottieAnimationView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.animationView);
                                                            if(animationView != null)
                                                            {
                                                                id = R.id.firstSlider;
                                                                // Both sliders must be SliderSelectorView instances.
                                                                // They are checked first then second, and that order
                                                                // decides which is named when both are absent.
                                                                SliderSelectorView firstSlider = (SliderSelectorView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.firstSlider);
                                                                if(firstSlider != null)
                                                                {
                                                                    id = R.id.secondSlider;
                                                                    SliderSelectorView secondSlider = (SliderSelectorView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.secondSlider);
                                                                    if(secondSlider != null)
                                                                    {
                                                                        id = R.id.textView1;
                                                                        // The nine text views are checked in numeric order.
                                                                        // Because the search stops at the first miss, a
                                                                        // layout missing textView3 and textView7 reports
                                                                        // only textView3.
                                                                        AppCompatTextView textView1 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView1);
                                                                        if(textView1 != null)
                                                                        {
                                                                            id = R.id.textView2;
                                                                            AppCompatTextView textView2 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView2);
                                                                            if(textView2 != null)
                                                                            {
                                                                                id = R.id.textView3;
                                                                                AppCompatTextView textView3 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView3);
                                                                                if(textView3 != null)
                                                                                {
                                                                                    id = R.id.textView4;
                                                                                    AppCompatTextView textView4 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView4);
                                                                                    if(textView4 != null)
                                                                                    {
                                                                                        id = R.id.textView5;
                                                                                        // Worked case: if textView1 to textView4 are found
                                                                                        // and textView5 is not, id is R.id.textView5 at the
                                                                                        // throw, and textView6 to textView9 are never looked
                                                                                        // up.
                                                                                        AppCompatTextView textView5 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView5);
                                                                                        if(textView5 != null)
                                                                                        {
                                                                                            id = R.id.textView6;
                                                                                            AppCompatTextView textView6 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView6);
                                                                                            if(textView6 != null)
                                                                                            {
                                                                                                id = R.id.textView7;
                                                                                                AppCompatTextView textView7 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView7);
                                                                                                if(textView7 != null)
                                                                                                {
                                                                                                    id = R.id.textView8;
                                                                                                    AppCompatTextView textView8 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView8);
                                                                                                    if(textView8 != null)
                                                                                                    {
                                                                                                        id = R.id.textView9;
                                                                                                        // The last text view. Once this succeeds, only the
                                                                                                        // included bar remains to be checked.
                                                                                                        AppCompatTextView textView9 = (AppCompatTextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.textView9);
                                                                                                        if(textView9 != null)
                                                                                                        {
                                                                                                            id = R.id.includedBinding;
                                                                                                            // Looked up as a plain View with no cast, because it
                                                                                                            // is handed whole to the nested binding below.
                                                                                                            View includedBinding = app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.includedBinding);
                                                                                                            if(includedBinding != null)
                                                                                                            {
                                                                                                                // id is not advanced before this call. What
                                                                                                                // ImageButtonBarBinding.bind does when the bar lacks
                                                                                                                // its own children is decided there, and anything it
                                                                                                                // throws leaves this method directly. The received
                                                                                                                // root is cast to ConstraintLayout only in the
                                                                                                                // constructor call that follows, after every other
                                                                                                                // lookup has passed.
                                                                                                                ImageButtonBarBinding includedImageButton = ImageButtonBarBinding.bind(includedBinding);
                                                                                                                return new LottieSliderBinding((ConstraintLayout) view, actionButton, imageView, firstSelector, secondSelector, thirdSelector, fourthSelector, fifthSelector, sixthSelector, firstRow, secondRow, thirdRow, contentLayout, scrollView, animationView, firstSlider, secondSlider, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, includedImageButton);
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
        // Reached from every failed null check, since each success path returns inside the nest.
        // If id is not a valid resource, getResourceName throws Resources.NotFoundException
        // instead of this exception being built.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static LottieSliderBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater)
    {
        // Shortcut with no parent: the view gets no container layout params and stays unattached.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LottieSliderBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z)
    {
        // attachToRoot is false, so inflate returns the layout's own root rather than the parent.
        // A non-null viewGroup still provides layout params for it.
        View root = layoutInflater.inflate(R.layout.lottie_slider_form, viewGroup, false);
        // addView is called on viewGroup, so z true requires a non-null parent.
        if(z) 
            viewGroup.addView(root);

        // bind runs after any attach. If a required child is missing, the exception propagates
        // with the inflated view still added to the parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot()
    {
        // Returns the received root view, typed as ConstraintLayout as the cast in bind required.
        return this.root;
    }

}
