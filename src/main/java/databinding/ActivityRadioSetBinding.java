/*
 * Wraps the inflated activity_radio_set view tree in an object that holds direct references to its
 * list, bottom bar and save button. Both inflate overloads lead into bind, which looks each child
 * up once by id. It either builds the binding or throws, naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
/** Views of the activity_radio_set layout. */
public final class ActivityRadioSetBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it is given to LinearLayout, so a root of any
     * other type fails with ClassCastException.
     */
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;
    public final LinearLayout layoutBottom;
    public final Button btnSave;

    private ActivityRadioSetBinding(LinearLayout rootView, RecyclerView recyclerView, LinearLayout layoutBottom, Button btnSave) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.layoutBottom = layoutBottom;
        this.btnSave = btnSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRadioSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRadioSetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than parent, while parent still supplies layout params; the root is then added by hand.
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_radio_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRadioSetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            return new ActivityRadioSetBinding((LinearLayout) rootView, recyclerView, layoutBottom, btnSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
