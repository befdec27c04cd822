/*
 * Holds the views of the toggle_list layout for one inflated copy of it. inflate builds the layout
 * and passes its root to bind, which looks up ten child views by id and stores them in final
 * fields. bind can also be used on a root that is already inflated. The root must be a
 * LinearLayout and every child must be present, or bind throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrorex.ims.R;

/** Views of the toggle_list layout. */
public final class ToggleListBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given root to LinearLayout, so a root of any other type
     * fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final ImageView imageView;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final RecyclerView recyclerView;
    public final View divider;
    public final ToggleButton toggleButton;
    public final LinearLayout bottomLayout;
    public final Button button;

    private ToggleListBinding(LinearLayout rootView, ImageView imageView, TextView text1, TextView text2, TextView text3, TextView text4, RecyclerView recyclerView, View divider, ToggleButton toggleButton, LinearLayout bottomLayout, Button button) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.toggleButton = toggleButton;
        this.bottomLayout = bottomLayout;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no layout params from a container and is never attached.
     */
    public static ToggleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is then called on it.
     */
    public static ToggleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than the parent. A given
        // parent only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.toggle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToggleListBinding bind(View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id naming the first missing
        // view. For example, if text3 is absent, image_view, text1 and text2 are found, the break
        // fires with id equal to R.id.text3, and the later views are never searched.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }
            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.toggle_button;
            ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // Reached only when all ten lookups found their view.
            return new ToggleListBinding((LinearLayout) rootView, imageView, text1, text2, text3, text4, recyclerView, divider, toggleButton, bottomLayout, button);
        }
        // getResourceName turns the id into its package:type/entry name, so the exception names
        // the missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
