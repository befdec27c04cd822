/*
 * Wraps the views of the scroll_list layout, whose root is a LinearLayout holding an image, three
 * text views, a RecyclerView, a nested LinearLayout and a Button. Both inflate overloads funnel
 * into bind. That method fetches each child by id in field order and either builds the instance
 * through the private constructor or throws on the first id it cannot find, so a returned binding
 * never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the scroll_list layout. */
public final class ScrollListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageButton;
    public final TextView text3;
    public final RecyclerView recyclerView;
    public final TextView text2;
    public final LinearLayout layoutB;
    public final TextView text4;
    public final Button button;

    private ScrollListBinding(LinearLayout rootView, ImageView imageButton, TextView text3, RecyclerView recyclerView, TextView text2, LinearLayout layoutB, TextView text4, Button button) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.text3 = text3;
        this.recyclerView = recyclerView;
        this.text2 = text2;
        this.layoutB = layoutB;
        this.text4 = text4;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate with a null parent and no attaching; the caller places getRoot into a
     * container.
     */
    public static ScrollListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's own root, which bind
        // needs. The parent only supplies layout params; attaching is done afterward with addView,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.scroll_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollListBinding bind(View rootView) {
        int id;
        // id keeps the value of the lookup that failed, so after a break the code below can name
        // the missing view. For example, a layout lacking recycler_view stops after text3 with id
        // set to R.id.recycler_view.
        missingId: {
            id = R.id.image_button;
            ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }
            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            id = R.id.layout_b;
            LinearLayout layoutB = ViewBindings.findChildViewById(rootView, id);
            if (layoutB == null) {
                break missingId;
            }
            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // Throws ClassCastException if the root passed to bind is not a LinearLayout, even
            // when all seven children were found.
            return new ScrollListBinding((LinearLayout) rootView, imageButton, text3, recyclerView, text2, layoutB, text4, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the failed id, built by getResourceName in
        // "package:type/entry" form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
