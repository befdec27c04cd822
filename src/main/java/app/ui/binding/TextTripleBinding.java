/*
 * Binds a FrameLayout root to three AppCompatTextView children found by id. bind constructs an
 * instance only when all three lookups succeed, and otherwise throws with the first missing id's
 * resource name. Both inflate methods end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextTripleBinding implements ViewBinding
{
    private final FrameLayout rootView;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;

    /**
     * Stores the arguments in declaration order, so firstText, secondText and thirdText follow
     * bind's lookup order.
     */
    private TextTripleBinding(FrameLayout frameLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3)
    {
        this.rootView = frameLayout;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.thirdText = appCompatTextView3;
    }

    /**
     * view must be a FrameLayout, since the return casts it. The three lookups run in nested
     * order, and id keeps the one that failed.
     */
    public static TextTripleBinding bind(View view)
    {
        int id = 2131299075;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null)
        {
            id = 2131299252;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView2 != null)
            {
                id = 2131299253;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView3 != null)
                {
                    // Reached only when all three text views are found.
                    return new TextTripleBinding((FrameLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3);
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TextTripleBinding inflate(LayoutInflater layoutInflater)
    {
        // A null parent leaves the root unattached and without parent layout params.
        return inflateAttached(layoutInflater, null, false);
    }

    public static TextTripleBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent)
    {
        // Inflates layout resource 2131493426 without attaching. attachToParent true requires a
        // non-null viewGroup, because addView is called on it before bind checks the children.
        View viewInflate = layoutInflater.inflate(2131493426, viewGroup, false);
        if (attachToParent)
        {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public FrameLayout getRoot()
    {
        // Returns the FrameLayout root that bind received.
        return this.rootView;
    }
}
