/*
 * Binds the seven required child views of the dialog_choose_dev layout into final public fields,
 * so dialog code can use them without repeated lookups. Callers either inflate the layout through
 * one of the two inflate overloads or pass an already inflated root to bind. Every path ends in
 * bind, which fills all fields or throws, so a returned binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrorex.ims.R;

/** Views of the dialog_choose_dev layout. */
public final class DialogChooseDevBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout root to be a LinearLayout; any other root type fails
     * with ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView textView1;
    public final RelativeLayout relativeLayout8;
    public final RelativeLayout relativeLayout15;
    public final TextView titleText11;
    public final TextView empty;
    public final RecyclerView rvDevice;
    public final ImageView imageView;

    private DialogChooseDevBinding(LinearLayout rootView, TextView textView1, RelativeLayout relativeLayout8, RelativeLayout relativeLayout15, TextView titleText11, TextView empty, RecyclerView rvDevice, ImageView imageView) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.relativeLayout8 = relativeLayout8;
        this.relativeLayout15 = relativeLayout15;
        this.titleText11 = titleText11;
        this.empty = empty;
        this.rvDevice = rvDevice;
        this.imageView = imageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attach, so the root gets no layout params from a container
     * until it is added somewhere.
     */
    public static DialogChooseDevBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogChooseDevBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards, so bind always receives the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.dialog_choose_dev, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogChooseDevBinding bind(View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first null. Each step sets id before
        // searching, so the throw below can report exactly which view was missing. Views found
        // before the failure are discarded.
        missingId: {
            id = R.id.text_view1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.relative_layout8;
            RelativeLayout relativeLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout8 == null) {
                break missingId;
            }
            id = R.id.relative_layout15;
            RelativeLayout relativeLayout15 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout15 == null) {
                break missingId;
            }
            id = R.id.title_text11;
            TextView titleText11 = ViewBindings.findChildViewById(rootView, id);
            if (titleText11 == null) {
                break missingId;
            }
            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            id = R.id.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            return new DialogChooseDevBinding((LinearLayout) rootView, textView1, relativeLayout8, relativeLayout15, titleText11, empty, rvDevice, imageView);
        }
        // Turns the numeric id into its resource name; for example, a failure at rv_device gives a
        // name ending in id/rv_device.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
