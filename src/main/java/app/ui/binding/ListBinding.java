/*
 * Binds a layout with a LinearLayout root. bind looks up a nested LinearLayout, a RecyclerView and
 * a TextView by id in that order, and throws with the resource name of the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ListBinding implements BindingHelpers.ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView emptyText;
    public final android.widget.LinearLayout listLayout;

    /**
     * The arguments come in a different order from the field declarations. The two LinearLayout
     * parameters share a type, so swapping them in bind would compile and exchange root and
     * listLayout.
     */
    private ListBinding(android.widget.LinearLayout linearLayout, android.widget.LinearLayout linearLayout2, androidx.recyclerview.widget.RecyclerView recyclerView2, android.widget.TextView textView) {
        this.rootView = linearLayout;
        this.listLayout = linearLayout2;
        this.recyclerView = recyclerView2;
        this.emptyText = textView;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent no container layout params are applied to the root and nothing is
        // attached.
        return inflateAttached(layoutInflater, null, false);
    }

    public static ListBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup parent, boolean z) {
        // Passing parent with attachToRoot false returns the inflated root with params that fit
        // parent. When z is true the root is added by hand, which needs a non-null parent.
        View inflat = layoutInflater.inflate(2131492914, parent, false);
        if (z) {
            parent.addView(inflat);
        }
        return bind(inflat);
    }

    public static ListBinding bind(View view) {
        // id of the child being looked up, reported if it is missing
        int i = 2131298223;
        android.widget.LinearLayout listLayout = (android.widget.LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298223);
        if (listLayout != null) {
            i = 2131298720;
            androidx.recyclerview.widget.RecyclerView recyclerView2 = (androidx.recyclerview.widget.RecyclerView) BindingHelpers.ViewBindings.findChildViewById(view, 2131298720);
            if (recyclerView2 != null) {
                i = 2131299701;
                android.widget.TextView emptyText2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299701);
                if (emptyText2 != null) {
                    // The root cast comes last, so a root that is not a LinearLayout fails with
                    // ClassCastException only after all three children were found.
                    return new ListBinding((android.widget.LinearLayout) view, listLayout, recyclerView2, emptyText2);
                }
            }
        }
        // Example: with listLayout and recyclerView present but emptyText absent, i holds
        // 2131299701 and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
