/*
 * Wraps the dialog_inventory layout. inflate creates the view tree and passes it to bind. bind
 * finds one RecyclerView and four TextViews by ID and, only if all are found, hands them with the
 * LinearLayout root to the private constructor. The fields are final, so a binding always refers
 * to the views it was built over.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the dialog_inventory layout. */
public final class DialogInventoryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView btnProgramme;
    public final RecyclerView listProducts;
    public final TextView btnClear;
    public final TextView textDeleteSelected;
    public final TextView textTotalAmount;

    private DialogInventoryBinding(LinearLayout rootView, TextView btnProgramme, RecyclerView listProducts, TextView btnClear, TextView textDeleteSelected, TextView textTotalAmount) {
        this.rootView = rootView;
        this.btnProgramme = btnProgramme;
        this.listProducts = listProducts;
        this.btnClear = btnClear;
        this.textDeleteSelected = textDeleteSelected;
        this.textTotalAmount = textTotalAmount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogInventoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; addView does that afterwards. With attachToParent true the parent
     * must be non-null, or addView throws. The root is added before bind runs, so a missing child
     * still throws while the root stays in the parent.
     */
    public static DialogInventoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_inventory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogInventoryBinding bind(View rootView) {
        int id;
        // id tracks the current lookup, so the throw names the first missing view. For example,
        // with btn_programme and list_products present but btn_clear absent, the message names
        // btn_clear and the two later IDs are not looked up.
        missingId: {
            id = R.id.btn_programme;
            // btn_programme is fetched as a TextView, so the layout's view with this ID must be a
            // TextView or a subclass such as Button.
            TextView btnProgramme = ViewBindings.findChildViewById(rootView, id);
            if (btnProgramme == null) {
                break missingId;
            }
            id = R.id.list_products;
            // Bound without an adapter or layout manager; bind sets neither.
            RecyclerView listProducts = ViewBindings.findChildViewById(rootView, id);
            if (listProducts == null) {
                break missingId;
            }
            id = R.id.btn_clear;
            TextView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }
            id = R.id.text_delete_selected;
            TextView textDeleteSelected = ViewBindings.findChildViewById(rootView, id);
            if (textDeleteSelected == null) {
                break missingId;
            }
            id = R.id.text_total_amount;
            TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (textTotalAmount == null) {
                break missingId;
            }
            // Requires a LinearLayout root. Another root class throws ClassCastException here even
            // when every child was found.
            return new DialogInventoryBinding((LinearLayout) rootView, btnProgramme, listProducts, btnClear, textDeleteSelected, textTotalAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
