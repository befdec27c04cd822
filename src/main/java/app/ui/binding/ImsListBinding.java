/*
 * Binds the ims_list layout: a LinearLayout root, one RecyclerView and four plain View children.
 * Instead of a labeled block, bind walks an id array and a matching view array, stopping at the
 * first id with no view under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/**
 * The Wi-Fi list screen: the list, the two add rows (row1, row2), the hint above the list (row3)
 * and the empty state (row4).
 */
public final class ImsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View row1;
    @NonNull
    public final View row2;
    @NonNull
    public final View row3;
    @NonNull
    public final View row4;

    private ImsListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull View row1,
                           @NonNull View row2, @NonNull View row3, @NonNull View row4) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ims_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImsListBinding bind(@NonNull View rootView) {
        // The array order fixes both the check order and the slot each view takes in the
        // constructor call below. Reordering it without changing that call would pass views into
        // the wrong fields.
        int[] ids = {R.id.recyclerView, R.id.row1, R.id.row2, R.id.row3, R.id.row4};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Example: with row2 missing, i is 2 when the null is seen, the message names row2,
            // and row3 and row4 are never searched.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // views[0] is cast to RecyclerView, so a recyclerView id on another view type throws
        // ClassCastException here; the four rows stay typed as plain View.
        return new ImsListBinding((LinearLayout) rootView, (RecyclerView) views[0], views[1], views[2], views[3], views[4]);
    }
}
