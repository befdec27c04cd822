/*
 * Wraps the item_sspeed layout in a holder of its nine views with a LinearLayout root. Both
 * inflate overloads end in bind, which looks up the views by id one after another. It constructs
 * the holder only when every lookup returns a view; otherwise it throws with the name of the first
 * missing id. The fields are final and public, so callers read the views directly once bind
 * returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;

/** Views of the item_sspeed layout. */
public final class ItemSspeedBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Though not annotated, none of these fields can be null: bind breaks out before the
     * constructor runs if any lookup returns null.
     */
    public final TextView textView15;
    public final View view3;
    public final RelativeLayout relativeLayout10;
    public final TextView textView19;
    public final CommonLabelSelectionView label24;
    public final CommonLabelSelectionView label50;
    public final TextView textView21;
    public final CheckBox btnMultiFailed;
    public final CheckBox btnMultiSuccess;

    private ItemSspeedBinding(LinearLayout rootView, TextView textView15, View view3, RelativeLayout relativeLayout10, TextView textView19, CommonLabelSelectionView label24, CommonLabelSelectionView label50, TextView textView21, CheckBox btnMultiFailed, CheckBox btnMultiSuccess) {
        this.rootView = rootView;
        this.textView15 = textView15;
        this.view3 = view3;
        this.relativeLayout10 = relativeLayout10;
        this.textView19 = textView19;
        this.label24 = label24;
        this.label50 = label50;
        this.textView21 = textView21;
        this.btnMultiFailed = btnMultiFailed;
        this.btnMultiSuccess = btnMultiSuccess;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSspeedBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached, and the inflater has no container to apply the
        // root's XML layout parameters.
        return inflate(inflater, null, false);
    }

    public static ItemSspeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout's root, which is what bind
        // needs. Attaching, if asked for, is done by hand next and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sspeed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSspeedBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the view that was
        // not found and skips the remaining lookups.
        missingId: {
            id = R.id.text_view15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }
            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.relative_layout10;
            RelativeLayout relativeLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout10 == null) {
                break missingId;
            }
            id = R.id.text_view19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }
            id = R.id.label24;
            CommonLabelSelectionView label24 = ViewBindings.findChildViewById(rootView, id);
            if (label24 == null) {
                break missingId;
            }
            id = R.id.label50;
            CommonLabelSelectionView label50 = ViewBindings.findChildViewById(rootView, id);
            if (label50 == null) {
                break missingId;
            }
            id = R.id.text_view21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }
            id = R.id.btn_multi_failed;
            CheckBox btnMultiFailed = ViewBindings.findChildViewById(rootView, id);
            if (btnMultiFailed == null) {
                break missingId;
            }
            id = R.id.btn_multi_success;
            CheckBox btnMultiSuccess = ViewBindings.findChildViewById(rootView, id);
            if (btnMultiSuccess == null) {
                break missingId;
            }
            // Runs only after all nine views were found. label24 and label50 share a type, as do
            // the two CheckBoxes, so swapping their argument positions would compile yet bind the
            // wrong views.
            return new ItemSspeedBinding((LinearLayout) rootView, textView15, view3, relativeLayout10, textView19, label24, label50, textView21, btnMultiFailed, btnMultiSuccess);
        }
        // Example: if text_view15, view3 and relative_layout10 are found but text_view19 is not,
        // id still holds R.id.text_view19 and the message ends with its resource name, ending in
        // id/text_view19.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
