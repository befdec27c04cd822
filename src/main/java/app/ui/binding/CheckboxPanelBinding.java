/*
 * Holds typed references to the children of one inflated panel layout whose root is a
 * ConstraintLayout: three check boxes, eight constraint layouts, two plain views and three text
 * views. bind looks up each child by resource id in a fixed nested order. It builds an instance
 * only when every lookup succeeds, and otherwise throws an exception naming the first id it could
 * not find. inflate and inflateAttached first inflate the layout resource and then pass the new
 * root to bind. Any instance, however it is obtained, therefore has all sixteen child fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxPanelBinding implements ViewBinding
{
    /**
     * The view handed to bind, cast to ConstraintLayout. It is never looked up by id, so its own
     * id plays no part in the checks, and getRoot returns it unchanged.
     */
    private final ConstraintLayout rootView;
    /**
     * Every child field from here down is final and assigned once in the constructor. bind tests
     * each lookup for null before it constructs, so an instance built by bind never holds a null
     * child.
     */
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final ConstraintLayout fourthLayout;
    public final ConstraintLayout fifthLayout;
    public final ConstraintLayout sixthLayout;
    public final ConstraintLayout seventhLayout;
    public final ConstraintLayout eighthLayout;
    public final View dividerFirst;
    public final View dividerSecond;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Copies each argument into the field of the same position. Parameter order is the only link
     * between bind's locals and the fields. Trace: bind's local constraintLayout (id 2131296704)
     * is the fifth argument. It arrives in parameter constraintLayout2 and becomes firstLayout,
     * because the first ConstraintLayout parameter is taken by the root.
     */
    private CheckboxPanelBinding(
            ConstraintLayout constraintLayout,
            CheckBox checkBox,
            CheckBox checkBox2,
            CheckBox checkBox3,
            ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout3,
            ConstraintLayout constraintLayout4,
            ConstraintLayout constraintLayout5,
            ConstraintLayout constraintLayout6,
            ConstraintLayout constraintLayout7,
            ConstraintLayout constraintLayout8,
            ConstraintLayout constraintLayout9,
            View dividerFirst,
            View dividerSecond,
            TextView textView,
            TextView textView2,
            TextView textView3)
    {
        this.rootView = constraintLayout;
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
        this.thirdCheckBox = checkBox3;
        this.firstLayout = constraintLayout2;
        this.secondLayout = constraintLayout3;
        this.thirdLayout = constraintLayout4;
        this.fourthLayout = constraintLayout5;
        this.fifthLayout = constraintLayout6;
        this.sixthLayout = constraintLayout7;
        this.seventhLayout = constraintLayout8;
        this.eighthLayout = constraintLayout9;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    /**
     * Resolves the sixteen required children of view, each lookup nested inside the previous null
     * check, so the chain stops at the first absent id. view must itself be a ConstraintLayout
     * because the return casts it. Each found child must match its cast type, or a
     * ClassCastException is thrown instead of the missing-view exception.
     */
    public static CheckboxPanelBinding bind(View view)
    {
        // id is reassigned before every lookup so the single throw after the nesting can report
        // whichever lookup came back null. The ids rise in numeric order, and that order only
        // decides which missing child is reported first.
        int id = 2131296641;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null)
        {
            id = 2131296651;
            CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (checkBox2 != null)
            {
                id = 2131296660;
                CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(view, id);
                if (checkBox3 != null)
                {
                    id = 2131296704;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null)
                    {
                        id = 2131296705;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout2 != null)
                        {
                            id = 2131296740;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (constraintLayout3 != null)
                            {
                                id = 2131296741;
                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (constraintLayout4 != null)
                                {
                                    id = 2131296744;
                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (constraintLayout5 != null)
                                    {
                                        id = 2131296745;
                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (constraintLayout6 != null)
                                        {
                                            id = 2131296764;
                                            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (constraintLayout7 != null)
                                            {
                                                id = 2131296765;
                                                ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (constraintLayout8 != null)
                                                {
                                                    id = 2131297009;
                                                    // The two divider lookups are kept as plain View
                                                    // with no cast, so a view of any class under these
                                                    // ids is accepted.
                                                    View viewById = ViewBindings.findChildViewById(view, id);
                                                    if (viewById != null)
                                                    {
                                                        id = 2131297013;
                                                        View viewById2 = ViewBindings.findChildViewById(view, id);
                                                        if (viewById2 != null)
                                                        {
                                                            id = 2131299477;
                                                            // The three text views fill firstText, secondText
                                                            // and thirdText in lookup order.
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView != null)
                                                            {
                                                                id = 2131299715;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView2 != null)
                                                                {
                                                                    id = 2131299927;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView3 != null)
                                                                    {
                                                                        // Reached only after all sixteen lookups succeed.
                                                                        // Arguments of the same type can be swapped without
                                                                        // a compile error, so this list must follow the
                                                                        // constructor's parameter order exactly.
                                                                        return new CheckboxPanelBinding((ConstraintLayout) view, checkBox, checkBox2, checkBox3, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, viewById, viewById2, textView, textView2, textView3);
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
     * Passes a null parent, so no parent layout params are applied and the root is left
     * unattached. The caller must place getRoot() into a hierarchy itself.
     */
    public static CheckboxPanelBinding inflate(LayoutInflater layoutInflater)
    {
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * Inflates layout resource 2131493271 and binds the result. The inflater is always told not to
     * attach, so viewGroup only supplies layout params. When attachToParent is true, the view is
     * added here with addView, and viewGroup must then be non-null because addView is called on
     * it.
     */
    public static CheckboxPanelBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent)
    {
        View viewInflate = layoutInflater.inflate(2131493271, viewGroup, false);
        if (attachToParent)
        {
            // The view is added before bind checks its children. If bind then throws, the inflated
            // view remains a child of viewGroup.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
}
