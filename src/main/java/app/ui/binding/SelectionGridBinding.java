/*
 * Binds the selection_grid layout: twenty-one CommonLabelSelectionView children plus an inner
 * LinearLayout container, all held in final fields under a LinearLayoutCompat root. bind looks up
 * each one by id in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find, and otherwise passes them in order to the private constructor. Both inflate methods build
 * the view tree from the layout and then go through bind, so a binding object exists only when
 * every child was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;

/**
 * Binding pro kolekci CommonLabelSelectionView ve vnitřním LinearLayout‑u.
 */
public final class SelectionGridBinding implements ViewBinding {

    /* root */
    private final LinearLayoutCompat root;

    /* public references */
    public final CommonLabelSelectionView selectionView1;
    /**
     * The fields selectionView1 to selectionView21 match the ids of the same names one for one.
     * Adding a view needs a field, a constructor parameter, an assignment and a lookup in bind.
     */
    public final CommonLabelSelectionView selectionView2;
    public final CommonLabelSelectionView selectionView3;
    public final CommonLabelSelectionView selectionView4;
    public final CommonLabelSelectionView selectionView5;
    public final CommonLabelSelectionView selectionView6;
    public final CommonLabelSelectionView selectionView7;
    public final CommonLabelSelectionView selectionView8;
    public final CommonLabelSelectionView selectionView9;
    public final CommonLabelSelectionView selectionView10;
    public final CommonLabelSelectionView selectionView11;
    public final CommonLabelSelectionView selectionView12;
    public final CommonLabelSelectionView selectionView13;
    public final CommonLabelSelectionView selectionView14;
    public final CommonLabelSelectionView selectionView15;
    public final CommonLabelSelectionView selectionView16;
    public final CommonLabelSelectionView selectionView17;
    public final CommonLabelSelectionView selectionView18;
    public final CommonLabelSelectionView selectionView19;
    public final CommonLabelSelectionView selectionView20;
    public final CommonLabelSelectionView selectionView21;

    /**
     * The inner LinearLayout found under the container id. It is looked up last, after all the
     * selection views.
     */
    public final LinearLayout container;

    /* konstruktor */
    private SelectionGridBinding(
            @NonNull LinearLayoutCompat root,
            CommonLabelSelectionView selectionView1,
            CommonLabelSelectionView selectionView2,
            CommonLabelSelectionView selectionView3,
            CommonLabelSelectionView selectionView4,
            CommonLabelSelectionView selectionView5,
            CommonLabelSelectionView selectionView6,
            CommonLabelSelectionView selectionView7,
            CommonLabelSelectionView selectionView8,
            CommonLabelSelectionView selectionView9,
            CommonLabelSelectionView selectionView10,
            CommonLabelSelectionView selectionView11,
            CommonLabelSelectionView selectionView12,
            CommonLabelSelectionView selectionView13,
            CommonLabelSelectionView selectionView14,
            CommonLabelSelectionView selectionView15,
            CommonLabelSelectionView selectionView16,
            CommonLabelSelectionView selectionView17,
            CommonLabelSelectionView selectionView18,
            CommonLabelSelectionView selectionView19,
            CommonLabelSelectionView selectionView20,
            CommonLabelSelectionView selectionView21,
            LinearLayout container) {

        // Every parameter but the last shares one type, so only its position ties each one to its
        // field. The call in bind must list v1 to v21 in this same order, or views land in the
        // wrong fields without any compile error.
        this.root = root;
        this.selectionView1 = selectionView1;
        this.selectionView2 = selectionView2;
        this.selectionView3 = selectionView3;
        this.selectionView4 = selectionView4;
        this.selectionView5 = selectionView5;
        this.selectionView6 = selectionView6;
        this.selectionView7 = selectionView7;
        this.selectionView8 = selectionView8;
        this.selectionView9 = selectionView9;
        this.selectionView10 = selectionView10;
        this.selectionView11 = selectionView11;
        this.selectionView12 = selectionView12;
        this.selectionView13 = selectionView13;
        this.selectionView14 = selectionView14;
        this.selectionView15 = selectionView15;
        this.selectionView16 = selectionView16;
        this.selectionView17 = selectionView17;
        this.selectionView18 = selectionView18;
        this.selectionView19 = selectionView19;
        this.selectionView20 = selectionView20;
        this.selectionView21 = selectionView21;
        this.container = container;
    }

    /**
     * Returns the view handed to bind, cast to LinearLayoutCompat.
     */
    @NonNull @Override
    public LinearLayoutCompat getRoot() { return root; }

    @NonNull
    public static SelectionGridBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress. After a break it still names the view that was
        // not found, and the throw at the end reports it.
        int id;

        // Each step stores the id, searches the children of view for it, and breaks out of this
        // block when nothing is found. For example, with selectionView1 to selectionView4 present
        // and selectionView5 absent, five lookups run, the message names selectionView5, and the
        // later views are never searched.
        missing: {
            id = R.id.selectionView1;
            CommonLabelSelectionView v1 = ViewBindings.findChildViewById(view, id);
            if (v1 == null) break missing;
            id = R.id.selectionView2;
            CommonLabelSelectionView v2 = ViewBindings.findChildViewById(view, id);
            if (v2 == null) break missing;
            id = R.id.selectionView3;
            CommonLabelSelectionView v3 = ViewBindings.findChildViewById(view, id);
            if (v3 == null) break missing;
            id = R.id.selectionView4;
            CommonLabelSelectionView v4 = ViewBindings.findChildViewById(view, id);
            if (v4 == null) break missing;
            id = R.id.selectionView5;
            CommonLabelSelectionView v5 = ViewBindings.findChildViewById(view, id);
            if (v5 == null) break missing;
            id = R.id.selectionView6;
            CommonLabelSelectionView v6 = ViewBindings.findChildViewById(view, id);
            if (v6 == null) break missing;
            id = R.id.selectionView7;
            CommonLabelSelectionView v7 = ViewBindings.findChildViewById(view, id);
            if (v7 == null) break missing;
            id = R.id.selectionView8;
            CommonLabelSelectionView v8 = ViewBindings.findChildViewById(view, id);
            if (v8 == null) break missing;
            id = R.id.selectionView9;
            CommonLabelSelectionView v9 = ViewBindings.findChildViewById(view, id);
            if (v9 == null) break missing;
            id = R.id.selectionView10;
            CommonLabelSelectionView v10 = ViewBindings.findChildViewById(view, id);
            if (v10 == null) break missing;
            id = R.id.selectionView11;
            CommonLabelSelectionView v11 = ViewBindings.findChildViewById(view, id);
            if (v11 == null) break missing;
            id = R.id.selectionView12;
            CommonLabelSelectionView v12 = ViewBindings.findChildViewById(view, id);
            if (v12 == null) break missing;
            id = R.id.selectionView13;
            CommonLabelSelectionView v13 = ViewBindings.findChildViewById(view, id);
            if (v13 == null) break missing;
            id = R.id.selectionView14;
            CommonLabelSelectionView v14 = ViewBindings.findChildViewById(view, id);
            if (v14 == null) break missing;
            id = R.id.selectionView15;
            CommonLabelSelectionView v15 = ViewBindings.findChildViewById(view, id);
            if (v15 == null) break missing;
            id = R.id.selectionView16;
            CommonLabelSelectionView v16 = ViewBindings.findChildViewById(view, id);
            if (v16 == null) break missing;
            id = R.id.selectionView17;
            CommonLabelSelectionView v17 = ViewBindings.findChildViewById(view, id);
            if (v17 == null) break missing;
            id = R.id.selectionView18;
            CommonLabelSelectionView v18 = ViewBindings.findChildViewById(view, id);
            if (v18 == null) break missing;
            id = R.id.selectionView19;
            CommonLabelSelectionView v19 = ViewBindings.findChildViewById(view, id);
            if (v19 == null) break missing;
            id = R.id.selectionView20;
            CommonLabelSelectionView v20 = ViewBindings.findChildViewById(view, id);
            if (v20 == null) break missing;
            id = R.id.selectionView21;
            CommonLabelSelectionView v21 = ViewBindings.findChildViewById(view, id);
            if (v21 == null) break missing;
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) break missing;

            // view must itself be a LinearLayoutCompat. Otherwise the cast throws
            // ClassCastException, even if all the children were found.
            return new SelectionGridBinding((LinearLayoutCompat) view,
                    v1, v2, v3, v4, v5,
                    v6, v7, v8, v9, v10,
                    v11, v12, v13, v14, v15,
                    v16, v17, v18, v19, v20,
                    v21, container);
        }
        // Only reachable through break missing, since the block otherwise ends in a return.
        // getResourceName converts the int id into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SelectionGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach false, so the result is a detached view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectionGridBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {

        // Passing parent with attach false lets the parent supply layout parameters for the root
        // and leaves attaching to the next line. When attach is true, parent must not be null,
        // because addView is called on it.
        View v = inflater.inflate(R.layout.selection_grid, parent, false);
        if (attach) parent.addView(v);
        // bind runs after the view is attached. With attach true, a child that cannot be found
        // throws after the view has already been added to parent.
        return bind(v);
    }
}
