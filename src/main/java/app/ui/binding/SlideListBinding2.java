/*
 * Wraps the views of the fragment_remote_list layout: a LinearLayout root holding a text view, a
 * nested LinearLayout, a RelativeLayout, an image, a Button, a MoveChoiceRecyclerView and a
 * SlideRecyclerView. Both inflate overloads end in bind, which looks up each child by id and stops
 * at the first one missing, throwing with its resource name. Otherwise it passes all seven to the
 * private constructor. Two fields are named differently from the ids they are filled from, so
 * layout id changes must follow the mapping in bind rather than the field names.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;
import com.renrorex.ims.widget.SlideRecyclerView;

/** Views of the fragment_remote_list layout. */
public final class SlideListBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView textView;
    public final LinearLayout linearLayoutCompat2;
    /**
     * Filled from the view with id relativeLayout.
     */
    public final RelativeLayout boxAll;
    public final ImageView imageView;
    /**
     * Filled from the view with id button.
     */
    public final Button btnRemove;
    public final MoveChoiceRecyclerView moveChoiceRecyclerView;
    public final SlideRecyclerView slideRecyclerView;

    private SlideListBinding2(LinearLayout rootView, TextView textView, LinearLayout linearLayoutCompat2, RelativeLayout boxAll, ImageView imageView, Button btnRemove, MoveChoiceRecyclerView moveChoiceRecyclerView, SlideRecyclerView slideRecyclerView) {
        this.rootView = rootView;
        this.textView = textView;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.boxAll = boxAll;
        this.imageView = imageView;
        this.btnRemove = btnRemove;
        this.moveChoiceRecyclerView = moveChoiceRecyclerView;
        this.slideRecyclerView = slideRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SlideListBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SlideListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout's own root as the returned view,
        // which bind requires. The parent still supplies layout params, and attaching afterward
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_remote_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SlideListBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.linearLayoutCompat2;
            LinearLayout linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat2 == null) {
                break missingId;
            }
            // The id relativeLayout is stored as boxAll, so if this view is missing the failure
            // message names relativeLayout, not boxAll.
            id = R.id.relativeLayout;
            RelativeLayout boxAll = ViewBindings.findChildViewById(rootView, id);
            if (boxAll == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // Likewise the id button is stored as btnRemove, and a missing view here is reported
            // as id/button.
            id = R.id.button;
            Button btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }
            id = R.id.moveChoiceRecyclerView;
            MoveChoiceRecyclerView moveChoiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (moveChoiceRecyclerView == null) {
                break missingId;
            }
            id = R.id.slideRecyclerView;
            SlideRecyclerView slideRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (slideRecyclerView == null) {
                break missingId;
            }
            // The cast requires the passed root to be a LinearLayout; otherwise a
            // ClassCastException follows even after all lookups succeed.
            return new SlideListBinding2((LinearLayout) rootView, textView, linearLayoutCompat2, boxAll, imageView, btnRemove, moveChoiceRecyclerView, slideRecyclerView);
        }
        // id still holds the id of the lookup that failed, and getResourceName turns it into a
        // "package:type/entry" string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
