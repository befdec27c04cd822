/*
 * Binds a form layout to typed fields: eight LabelEditText fields, icons, rows, hints, a submit
 * button and an included button bar. bind looks up each required child by id in a fixed order and
 * stops at the first absent one with a NullPointerException naming it. The included bar's root is
 * handed to ImageButtonBarBinding.bind, and the result is stored as a nested binding. The root,
 * cast to LinearLayout, is kept privately and returned by getRoot. Both inflate overloads create
 * the layout detached and end in bind, so each entry point runs the same checks.
 */
package app.ui.binding;

import com.renrorex.ims.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.LabelEditText;

public final class LabelFormBinding5 implements BindingHelpers.ViewBinding
{
    /**
     * Unlike the other views, the root is never searched for. bind casts the view it receives, so
     * the layout's top-level view must be a LinearLayout.
     */
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final Button submitButton;

    @androidx.annotation.NonNull
    public final LabelEditText fieldOne;

    @androidx.annotation.NonNull
    public final LabelEditText fieldTwo;

    @androidx.annotation.NonNull
    public final LabelEditText fieldThree;

    @androidx.annotation.NonNull
    public final LabelEditText fieldFour;

    @androidx.annotation.NonNull
    public final LabelEditText fieldFive;

    @androidx.annotation.NonNull
    public final LabelEditText fieldSix;

    @androidx.annotation.NonNull
    public final LabelEditText fieldSeven;

    @androidx.annotation.NonNull
    public final LabelEditText fieldEight;

    @androidx.annotation.NonNull
    public final IndicatorConstraintLayout indicatorLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final ImageView firstIcon;

    @androidx.annotation.NonNull
    public final ImageView secondIcon;

    @androidx.annotation.NonNull
    public final LinearLayout firstRow;

    @androidx.annotation.NonNull
    public final LinearLayout secondRow;

    @androidx.annotation.NonNull
    public final LinearLayout thirdRow;

    /**
     * A nested binding rather than a view. It is built from the included subtree's root, so that
     * subtree's own children are reached through its fields, not through lookups in this class.
     */
    @androidx.annotation.NonNull
    public final ImageButtonBarBinding includedBinding;

    /**
     * The five hint TextViews are the last group bind checks. Any missing field, container or row
     * is therefore reported before any missing hint.
     */
    @androidx.annotation.NonNull
    public final TextView hintOne;

    @androidx.annotation.NonNull
    public final TextView hintTwo;

    @androidx.annotation.NonNull
    public final TextView hintThree;

    @androidx.annotation.NonNull
    public final TextView hintFour;

    @androidx.annotation.NonNull
    public final TextView hintFive;

    /**
     * Private, so instances come only from bind. The constructor stores references in argument
     * order and checks nothing. Swapping two arguments of the same type, such as two of the eight
     * LabelEditText slots or two of the five TextView slots, would compile and silently exchange
     * the fields.
     */
    private LabelFormBinding5(@androidx.annotation.NonNull LinearLayout linearLayout, @androidx.annotation.NonNull Button button, @androidx.annotation.NonNull LabelEditText labelEditText, @androidx.annotation.NonNull LabelEditText labelEditText2, @androidx.annotation.NonNull LabelEditText labelEditText3, @androidx.annotation.NonNull LabelEditText labelEditText4, @androidx.annotation.NonNull LabelEditText labelEditText5, @androidx.annotation.NonNull LabelEditText labelEditText6, @androidx.annotation.NonNull LabelEditText labelEditText7, @androidx.annotation.NonNull LabelEditText labelEditText8, @androidx.annotation.NonNull IndicatorConstraintLayout indicatorConstraintLayout, @androidx.annotation.NonNull ConstraintLayout constraintLayout, @androidx.annotation.NonNull ImageView imageView, @androidx.annotation.NonNull ImageView imageView2, @androidx.annotation.NonNull LinearLayout linearLayout2, @androidx.annotation.NonNull LinearLayout linearLayout3, @androidx.annotation.NonNull LinearLayout linearLayout4, @androidx.annotation.NonNull ImageButtonBarBinding imageButtonBarBinding, @androidx.annotation.NonNull TextView textView, @androidx.annotation.NonNull TextView textView2, @androidx.annotation.NonNull TextView textView3, @androidx.annotation.NonNull TextView textView4, @androidx.annotation.NonNull TextView textView5)
    {
        this.root = linearLayout;
        this.submitButton = button;
        this.fieldOne = labelEditText;
        this.fieldTwo = labelEditText2;
        this.fieldThree = labelEditText3;
        this.fieldFour = labelEditText4;
        this.fieldFive = labelEditText5;
        this.fieldSix = labelEditText6;
        this.fieldSeven = labelEditText7;
        this.fieldEight = labelEditText8;
        this.indicatorLayout = indicatorConstraintLayout;
        this.contentLayout = constraintLayout;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.firstRow = linearLayout2;
        this.secondRow = linearLayout3;
        this.thirdRow = linearLayout4;
        this.includedBinding = imageButtonBarBinding;
        this.hintOne = textView;
        this.hintTwo = textView2;
        this.hintThree = textView3;
        this.hintFour = textView4;
        this.hintFive = textView5;
    }

    @androidx.annotation.NonNull
    public static LabelFormBinding5 bind(@androidx.annotation.NonNull View view)
    {
        // id always names the lookup in progress, and the throw at the end reads it. For example,
        // if fieldOne to fieldFour are found and fieldFive is not, the nest unwinds with id set to
        // R.id.fieldFive, and the message ends with that entry.
        int id = R.id.submitButton;
        // Casting right after the lookup means a view with this id but another class throws
        // ClassCastException here. It does not reach the missing-view message.
        Button submitButton = (Button) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.submitButton);
        if(submitButton != null)
        {
            id = R.id.fieldOne;
            // The eight label fields are checked in order from fieldOne to fieldEight. Each must
            // be a LabelEditText or a subclass, so the field order here decides which missing
            // field is reported when several are absent.
            LabelEditText fieldOne = (LabelEditText) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.fieldOne);
            if(fieldOne != null)
            {
                id = R.id.fieldTwo;
                LabelEditText fieldTwo = (LabelEditText) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.fieldTwo);
                if(fieldTwo != null)
                {
                    id = R.id.fieldThree;
                    LabelEditText fieldThree = (LabelEditText) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.fieldThree);
                    if(fieldThree != null)
                    {
                        id = R.id.fieldFour;
                        LabelEditText fieldFour = (LabelEditText) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.fieldFour);
                        if(fieldFour != null)
                        {
                            id = R.id.fieldFive;
                            LabelEditText fieldFive = (LabelEditText) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.fieldFive);
                            if(fieldFive != null)
                            {
                                id = R.id.fieldSix;
                                LabelEditText fieldSix = (LabelEditText) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.fieldSix);
                                if(fieldSix != null)
                                {
                                    id = R.id.fieldSeven;
                                    LabelEditText fieldSeven = (LabelEditText) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.fieldSeven);
                                    if(fieldSeven != null)
                                    {
                                        id = R.id.fieldEight;
                                        LabelEditText fieldEight = (LabelEditText) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.fieldEight);
                                        if(fieldEight != null)
                                        {
                                            // The containers come after all eight fields. When a
                                            // field and a container are both missing, only the
                                            // field is named.
                                            id = R.id.indicatorLayout;
                                            IndicatorConstraintLayout indicatorLayout = (IndicatorConstraintLayout) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.indicatorLayout);
                                            if(indicatorLayout != null)
                                            {
                                                id = R.id.contentLayout;
                                                // The cast requires a ConstraintLayout for this id.
                                                // The constraint-based children it holds are not
                                                // looked up through it; every lookup searches from
                                                // the received root view.
                                                ConstraintLayout contentLayout = (ConstraintLayout) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.contentLayout);
                                                if(contentLayout != null)
                                                {
                                                    id = R.id.firstIcon;
                                                    // Both icons are plain ImageView lookups. Neither is
                                                    // required to be a subclass, so any ImageView type
                                                    // carrying the id passes the cast.
                                                    ImageView firstIcon = (ImageView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.firstIcon);
                                                    if(firstIcon != null)
                                                    {
                                                        id = R.id.secondIcon;
                                                        ImageView secondIcon = (ImageView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.secondIcon);
                                                        if(secondIcon != null)
                                                        {
                                                            id = R.id.firstRow;
                                                            // The three rows are checked in order and must each
                                                            // be a LinearLayout. Like the root, they are stored
                                                            // as LinearLayout, so a LinearLayoutCompat with the
                                                            // same id would fail the cast, because it does not
                                                            // extend LinearLayout.
                                                            LinearLayout firstRow = (LinearLayout) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.firstRow);
                                                            if(firstRow != null)
                                                            {
                                                                id = R.id.secondRow;
                                                                LinearLayout secondRow = (LinearLayout) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.secondRow);
                                                                if(secondRow != null)
                                                                {
                                                                    id = R.id.thirdRow;
                                                                    LinearLayout thirdRow = (LinearLayout) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.thirdRow);
                                                                    if(thirdRow != null)
                                                                    {
                                                                        id = R.id.includedBinding;
                                                                        // The included bar is looked up as a plain View with
                                                                        // no cast, because it is handed whole to the nested
                                                                        // binding and never used as a specific widget type
                                                                        // here.
                                                                        View includedBinding = app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.includedBinding);
                                                                        if(includedBinding != null)
                                                                        {
                                                                            // id is not advanced before this call. Whatever
                                                                            // ImageButtonBarBinding.bind does when the bar lacks
                                                                            // its own children is decided inside that method,
                                                                            // and anything it throws leaves this method directly
                                                                            // rather than through the message below.
                                                                            ImageButtonBarBinding includedImageButton = ImageButtonBarBinding.bind(includedBinding);
                                                                            id = R.id.hintOne;
                                                                            // Hints are checked after the nested binding exists.
                                                                            // If a hint is missing, the nested binding already
                                                                            // built is simply dropped with the rest.
                                                                            TextView hintOne = (TextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.hintOne);
                                                                            if(hintOne != null)
                                                                            {
                                                                                id = R.id.hintTwo;
                                                                                TextView hintTwo = (TextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.hintTwo);
                                                                                if(hintTwo != null)
                                                                                {
                                                                                    id = R.id.hintThree;
                                                                                    TextView hintThree = (TextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.hintThree);
                                                                                    if(hintThree != null)
                                                                                    {
                                                                                        id = R.id.hintFour;
                                                                                        TextView hintFour = (TextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.hintFour);
                                                                                        if(hintFour != null)
                                                                                        {
                                                                                            // Worked case: with everything found except
                                                                                            // hintFive, id is R.id.hintFive when this check
                                                                                            // fails, and the exception names that entry.
                                                                                            id = R.id.hintFive;
                                                                                            TextView hintFive = (TextView) app.ui.binding.BindingHelpers.ViewBindings.findChildViewById(view, R.id.hintFive);
                                                                                            // Only this last success builds the binding. The
                                                                                            // received view is cast to LinearLayout in that
                                                                                            // constructor call, so a root of another type fails
                                                                                            // only after every child lookup has passed.
                                                                                            if(hintFive != null)

                                                                                                return new LabelFormBinding5((LinearLayout) view, submitButton, fieldOne, fieldTwo, fieldThree, fieldFour, fieldFive, fieldSix, fieldSeven, fieldEight, indicatorLayout, contentLayout, firstIcon, secondIcon, firstRow, secondRow, thirdRow, includedImageButton, hintOne, hintTwo, hintThree, hintFour, hintFive);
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
        // instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static LabelFormBinding5 inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater)
    {
        // Shortcut for inflating with no parent: no layout params come from a container, and the
        // view is left unattached.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LabelFormBinding5 inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z)
    {
        // attachToRoot is false so that the returned view is the layout's root, not the parent. A
        // non-null viewGroup still supplies layout params for that root.
        View root = layoutInflater.inflate(R.layout.label_form_five, viewGroup, false);
        // addView is called on viewGroup, so z true needs a non-null parent.
        if(z)
            viewGroup.addView(root);

        // bind runs after any attach. If it throws, the inflated view stays added to the parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot()
    {
        // Returns the received root view, typed as LinearLayout as required by the cast in bind.
        return this.root;
    }
}
