/*
 * Wraps the views of the layout_common_label_selection_view layout. Its ConstraintLayout root
 * holds a nested ConstraintLayout, two separator views, four text views, three images, a
 * SwitchCompat and a CustomEditText. Both inflate overloads delegate to bind, which fetches the
 * twelve children by id in field order. It then either builds the binding through the private
 * constructor or throws on the first child it cannot find. Because every field is final and
 * assigned once, a binding reflects the views present at bind time; views replaced in the
 * hierarchy later are not picked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.renrorex.ims.widget.CustomEditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the layout_common_label_selection_view layout. */
public final class SwitchEditBinding implements ViewBinding {
    /**
     * Distinct from contentLayout: this is the view passed to bind and returned by getRoot, while
     * contentLayout is a child found beneath it.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;
    /**
     * Both separators are typed as plain View, so only View methods are available on them without
     * a cast.
     */
    public final View separatorTop;
    public final View separatorBottom;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final SwitchCompat switchToggle;
    public final CustomEditText inputEdit;

    /**
     * Reached only from bind, after each of the twelve lookups returned non-null.
     */
    private SwitchEditBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, View separatorTop, View separatorBottom, TextView text1, TextView text2, TextView text3, TextView text4, ImageView icon1, ImageView icon2, ImageView icon3, SwitchCompat switchToggle, CustomEditText inputEdit) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.switchToggle = switchToggle;
        this.inputEdit = inputEdit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SwitchEditBinding inflate(LayoutInflater inflater) {
        // Null parent and no attaching: the root gets no parent layout params, and the caller must
        // add getRoot to a container.
        return inflate(inflater, null, false);
    }

    public static SwitchEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Kept at attachToRoot false so the returned view is the layout root that bind casts to
        // ConstraintLayout; with true the parent would come back instead. Attaching afterward with
        // addView requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_common_label_selection_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwitchEditBinding bind(View rootView) {
        int id;
        // Each null check breaks out with id still set to the failed lookup. For example, if text3
        // is absent the block ends after text2 with id equal to R.id.text3, and the message names
        // text3 even if icon1 is missing too.
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.separator_top;
            View separatorTop = ViewBindings.findChildViewById(rootView, id);
            if (separatorTop == null) {
                break missingId;
            }
            id = R.id.separator_bottom;
            View separatorBottom = ViewBindings.findChildViewById(rootView, id);
            if (separatorBottom == null) {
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
            id = R.id.icon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }
            id = R.id.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = R.id.icon3;
            ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }
            id = R.id.switch_toggle;
            SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, id);
            if (switchToggle == null) {
                break missingId;
            }
            id = R.id.input_edit;
            CustomEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
            return new SwitchEditBinding((ConstraintLayout) rootView, contentLayout, separatorTop, separatorBottom, text1, text2, text3, text4, icon1, icon2, icon3, switchToggle, inputEdit);
        }
        // getResourceName expands the integer id into its "package:type/entry" name so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
