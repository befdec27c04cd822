/*
 * Gathers typed references to the children of one inflated form page under a ConstraintLayout
 * root. These are two buttons, three LabelEditText fields, an IndicatorConstraintLayout, two
 * images, five LinearLayouts, a RelativeLayout, two RecyclerViews, fourteen text views and two
 * plain views, plus a nested ImageButtonBarBinding built over one more child. bind resolves
 * thirty-three ids in a fixed nested order and hands one of the found views to
 * ImageButtonBarBinding.bind. It constructs the instance only when every lookup succeeds, and
 * otherwise throws with the resource name of the first missing id. Both inflate methods create the
 * root from a layout resource and always end by calling bind.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.LabelEditText;

public final class FormPageBinding implements ViewBinding
{
    /**
     * The view passed to bind, cast to ConstraintLayout. No id lookup is done for it, and getRoot
     * returns it as is.
     */
    private final ConstraintLayout rootView;
    /**
     * All child fields below are final and assigned only by the constructor. Because bind checks
     * every lookup before constructing, none of them is null in an instance that bind returns.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final LabelEditText firstEditText;
    public final LabelEditText secondEditText;
    public final LabelEditText thirdEditText;
    /**
     * Found under id 2131297315, the same id SelectionPageBinding uses for its indicatorLayout.
     * Each bind searches only under the view it receives, so the two layouts can reuse the id
     * without clashing.
     */
    public final IndicatorConstraintLayout indicatorLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    /**
     * divider and footerDivider are typed as plain View, so their lookups take no cast and accept
     * any view class.
     */
    public final View divider;
    /**
     * Two RecyclerViews are held. firstRecyclerView comes from id 2131298462 and
     * secondRecyclerView from id 2131298720.
     */
    public final RecyclerView firstRecyclerView;
    public final RelativeLayout relativeLayout;
    public final LinearLayout fifthLayout;
    public final RecyclerView secondRecyclerView;
    /**
     * A nested binding rather than a view. It is built by ImageButtonBarBinding.bind over the
     * child found under id 2131299422, and that child is not stored in any other field of this
     * class.
     */
    public final ImageButtonBarBinding topBar;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final TextView ninthText;
    public final TextView tenthText;
    public final TextView eleventhText;
    public final TextView twelfthText;
    public final TextView thirteenthText;
    public final TextView fourteenthText;
    /**
     * Filled by the last lookup in bind, id 2131300458, and passed as the final constructor
     * argument.
     */
    public final View footerDivider;

    /**
     * Stores each argument in the field at the same position, so bind must pass its locals in
     * exactly this order. Trace: bind passes relativeLayout (id 2131298573) as the sixteenth
     * argument and linearLayout5 (id 2131298619) as the seventeenth. They land in relativeLayout
     * and fifthLayout, which is why fifthLayout follows relativeLayout rather than fourthLayout.
     */
    private FormPageBinding(
            ConstraintLayout constraintLayout,
            Button button,
            Button button2,
            LabelEditText labelEditText,
            LabelEditText labelEditText2,
            LabelEditText labelEditText3,
            IndicatorConstraintLayout indicatorConstraintLayout,
            ImageView imageView,
            ImageView imageView2,
            LinearLayout linearLayout,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            LinearLayout linearLayout4,
            View view,
            RecyclerView recyclerView,
            RelativeLayout relativeLayout,
            LinearLayout linearLayout5,
            RecyclerView recyclerView2,
            ImageButtonBarBinding imageButtonBarBinding,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            TextView textView6,
            TextView textView7,
            TextView textView8,
            TextView textView9,
            TextView textView10,
            TextView textView11,
            TextView textView12,
            TextView textView13,
            TextView textView14,
            View footerDivider)
    {
        this.rootView = constraintLayout;
        this.firstButton = button;
        this.secondButton = button2;
        this.firstEditText = labelEditText;
        this.secondEditText = labelEditText2;
        this.thirdEditText = labelEditText3;
        this.indicatorLayout = indicatorConstraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
        this.fourthLayout = linearLayout4;
        this.divider = view;
        this.firstRecyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.fifthLayout = linearLayout5;
        this.secondRecyclerView = recyclerView2;
        this.topBar = imageButtonBarBinding;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.sixthText = textView6;
        this.seventhText = textView7;
        this.eighthText = textView8;
        this.ninthText = textView9;
        this.tenthText = textView10;
        this.eleventhText = textView11;
        this.twelfthText = textView12;
        this.thirteenthText = textView13;
        this.fourteenthText = textView14;
        this.footerDivider = footerDivider;
    }

    /**
     * Resolves the thirty-three required children of view, each inside the previous lookup's null
     * check, so nothing after the first absent id is attempted. view must be a ConstraintLayout,
     * since it is cast only in the final constructor call. A child whose class differs from its
     * cast throws ClassCastException, not the missing-view exception.
     */
    public static FormPageBinding bind(View view)
    {
        // id always holds the id of the lookup just attempted, which is what the throw after the
        // nesting reports. The ids rise in numeric order, so a layout missing several children
        // reports the lowest one.
        int id = 2131296477;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null)
        {
            id = 2131296573;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null)
            {
                id = 2131297157;
                // The three LabelEditText lookups, ids 2131297157, 2131297169 and 2131297171,
                // become firstEditText, secondEditText and thirdEditText in that order.
                LabelEditText labelEditText = (LabelEditText) ViewBindings.findChildViewById(view, id);
                if (labelEditText != null)
                {
                    id = 2131297169;
                    LabelEditText labelEditText2 = (LabelEditText) ViewBindings.findChildViewById(view, id);
                    if (labelEditText2 != null)
                    {
                        id = 2131297171;
                        LabelEditText labelEditText3 = (LabelEditText) ViewBindings.findChildViewById(view, id);
                        if (labelEditText3 != null)
                        {
                            id = 2131297315;
                            IndicatorConstraintLayout indicatorConstraintLayout = (IndicatorConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (indicatorConstraintLayout != null)
                            {
                                id = 2131297698;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView != null)
                                {
                                    id = 2131297798;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView2 != null)
                                    {
                                        id = 2131298150;
                                        // The four LinearLayouts from ids 2131298150 to 2131298176
                                        // fill firstLayout to fourthLayout. fifthLayout comes
                                        // later in the chain, after the RelativeLayout.
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout != null)
                                        {
                                            id = 2131298157;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout2 != null)
                                            {
                                                id = 2131298174;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout3 != null)
                                                {
                                                    id = 2131298176;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout4 != null)
                                                    {
                                                        id = 2131298265;
                                                        // Kept as a plain View and passed as the divider
                                                        // argument.
                                                        View viewById = ViewBindings.findChildViewById(view, id);
                                                        if (viewById != null)
                                                        {
                                                            id = 2131298462;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                            if (recyclerView != null)
                                                            {
                                                                id = 2131298573;
                                                                // Cast to RelativeLayout. It is the only child of
                                                                // that type here and fills the relativeLayout field.
                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                if (relativeLayout != null)
                                                                {
                                                                    id = 2131298619;
                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (linearLayout5 != null)
                                                                    {
                                                                        id = 2131298720;
                                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                        if (recyclerView2 != null)
                                                                        {
                                                                            id = 2131299422;
                                                                            // Checked only for presence and not cast, because it
                                                                            // is handed whole to ImageButtonBarBinding.bind
                                                                            // rather than stored directly.
                                                                            View viewById2 = ViewBindings.findChildViewById(view, id);
                                                                            if (viewById2 != null)
                                                                            {
                                                                                // The nested binding is built before the text-view
                                                                                // lookups. If one of those lookups fails and the
                                                                                // method throws, this local is discarded along with
                                                                                // the others and nothing keeps it.
                                                                                ImageButtonBarBinding bindingBind = ImageButtonBarBinding.bind(viewById2);
                                                                                // The main chain resumes after the nested bind, so
                                                                                // the next failure reported is again a direct child
                                                                                // of view.
                                                                                id = 2131299461;
                                                                                // The fourteen text views are resolved in sequence
                                                                                // as textView to textView14 and map one to one onto
                                                                                // firstText through fourteenthText.
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textView != null)
                                                                                {
                                                                                    id = 2131299777;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textView2 != null)
                                                                                    {
                                                                                        id = 2131299783;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (textView3 != null)
                                                                                        {
                                                                                            id = 2131299893;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (textView4 != null)
                                                                                            {
                                                                                                id = 2131299997;
                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (textView5 != null)
                                                                                                {
                                                                                                    id = 2131299998;
                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView6 != null)
                                                                                                    {
                                                                                                        id = 2131300003;
                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (textView7 != null)
                                                                                                        {
                                                                                                            id = 2131300007;
                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (textView8 != null)
                                                                                                            {
                                                                                                                id = 2131300222;
                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (textView9 != null)
                                                                                                                {
                                                                                                                    id = 2131300246;
                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (textView10 != null)
                                                                                                                    {
                                                                                                                        id = 2131300294;
                                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textView11 != null)
                                                                                                                        {
                                                                                                                            id = 2131300308;
                                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (textView12 != null)
                                                                                                                            {
                                                                                                                                id = 2131300314;
                                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (textView13 != null)
                                                                                                                                {
                                                                                                                                    id = 2131300370;
                                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (textView14 != null)
                                                                                                                                    {
                                                                                                                                        id = 2131300458;
                                                                                                                                        // The last lookup, typed as plain View. Its absence
                                                                                                                                        // is reported like any other missing child.
                                                                                                                                        View view2 = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (view2 != null)
                                                                                                                                        {
                                                                                                                                            // Reached only when all thirty-three lookups
                                                                                                                                            // succeed. Many arguments share a type, so a swap
                                                                                                                                            // would still compile but would bind the wrong
                                                                                                                                            // views. The order must match the constructor
                                                                                                                                            // exactly.
                                                                                                                                            return new FormPageBinding((ConstraintLayout) view, button, button2, labelEditText, labelEditText2, labelEditText3, indicatorConstraintLayout, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, linearLayout4, viewById, recyclerView, relativeLayout, linearLayout5, recyclerView2, bindingBind, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, view2);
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
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Uses a null parent, so the root gets no parent layout params and is not attached. The caller
     * must add getRoot() to a hierarchy itself.
     */
    public static FormPageBinding inflate(LayoutInflater layoutInflater)
    {
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * Inflates layout resource 2131493134 and binds it. The inflater never attaches, so viewGroup
     * only supplies layout params. With attachToParent true, viewGroup must be non-null because
     * addView is called on it.
     */
    public static FormPageBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent)
    {
        View viewInflate = layoutInflater.inflate(2131493134, viewGroup, false);
        if (attachToParent)
        {
            // Added before bind runs. If a required child is missing, the view stays in viewGroup
            // when the exception propagates.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
}
