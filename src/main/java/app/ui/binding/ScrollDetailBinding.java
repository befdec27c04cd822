/*
 * Wraps the views of one inflated layout whose root is a NestedScrollView: an image, eleven text
 * views, a TagsFlowLayout and one plain View, all held as final fields. Callers either inflate a
 * fresh copy through one of the two inflate overloads or hand an existing root to bind, and both
 * paths end in bind. That method fetches every child by id and either returns a fully populated
 * instance or throws. The constructor is private, so bind is the only place instances are made,
 * and each field is set once there and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.TagsFlowLayout;

/**
 * Holds the views of the layout_package_info_share layout; every child is required and non-null after bind().
 */
public final class ScrollDetailBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot as the concrete NestedScrollView type, so callers
     * can use it without casting.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text11;

    @NonNull
    public final TextView text13;

    @NonNull
    public final TextView text15;

    @NonNull
    public final TextView text17;

    @NonNull
    public final TextView text21;

    @NonNull
    public final TextView tvEanNone;

    @NonNull
    public final TagsFlowLayout tagsLayout;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vCodeUpc;

    @NonNull
    public final TextView tvUpcValue;

    /**
     * Reached only from bind, after every lookup has returned non-null, which is what keeps the
     * NonNull annotations on the public fields true.
     */
    private ScrollDetailBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ImageView imageFirst,
            @NonNull TextView text7,
            @NonNull TextView text2,
            @NonNull TextView text4,
            @NonNull TextView text6,
            @NonNull TextView text11,
            @NonNull TextView text13,
            @NonNull TextView text15,
            @NonNull TextView text17,
            @NonNull TextView text21,
            @NonNull TextView tvEanNone,
            @NonNull TagsFlowLayout tagsLayout,
            @NonNull View vCodeUpc,
            @NonNull TextView tvUpcValue) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.text7 = text7;
        this.text2 = text2;
        this.text4 = text4;
        this.text6 = text6;
        this.text11 = text11;
        this.text13 = text13;
        this.text15 = text15;
        this.text17 = text17;
        this.text21 = text21;
        this.tvEanNone = tvEanNone;
        this.tagsLayout = tagsLayout;
        this.vCodeUpc = vCodeUpc;
        this.tvUpcValue = tvUpcValue;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no parent layout params and is not attached; the
        // caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. With true, LayoutInflater
        // returns the parent instead of the layout's own root, and bind would then search and cast
        // the wrong view. The parent is still passed so the root receives layout params generated
        // by it.
        View root = inflater.inflate(R.layout.layout_package_info_share, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; attachToParent true with a null parent throws a
            // NullPointerException here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each child in a fixed order and throws naming the first missing one. */
    @NonNull
    public static ScrollDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a failed check it still names the view
        // that was not found.
        int id;
        // Each failed check breaks out of this block and skips the return, so the lines after it
        // run only when a view is missing.
        missingId:
        {
            id = R.id.image_first;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }
            id = R.id.text7;
            TextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }
            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }
            id = R.id.text6;
            TextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }
            id = R.id.text11;
            TextView text11 = ViewBindings.findChildViewById(rootView, id);
            if (text11 == null) {
                break missingId;
            }
            id = R.id.text13;
            TextView text13 = ViewBindings.findChildViewById(rootView, id);
            if (text13 == null) {
                break missingId;
            }
            id = R.id.text15;
            TextView text15 = ViewBindings.findChildViewById(rootView, id);
            if (text15 == null) {
                break missingId;
            }
            id = R.id.text17;
            TextView text17 = ViewBindings.findChildViewById(rootView, id);
            if (text17 == null) {
                break missingId;
            }
            id = R.id.text21;
            TextView text21 = ViewBindings.findChildViewById(rootView, id);
            if (text21 == null) {
                break missingId;
            }
            id = R.id.tv_ean_none;
            TextView tvEanNone = ViewBindings.findChildViewById(rootView, id);
            if (tvEanNone == null) {
                break missingId;
            }
            id = R.id.tags_layout;
            TagsFlowLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }
            id = R.id.v_code_upc;
            View vCodeUpc = ViewBindings.findChildViewById(rootView, id);
            if (vCodeUpc == null) {
                break missingId;
            }
            id = R.id.tv_upc_value;
            TextView tvUpcValue = ViewBindings.findChildViewById(rootView, id);
            if (tvUpcValue == null) {
                break missingId;
            }
            // The cast assumes the root is a NestedScrollView; any other root type fails here with
            // a ClassCastException even when every child was found.
            return new ScrollDetailBinding((NestedScrollView) rootView, imageFirst, text7, text2, text4, text6, text11, text13, text15, text17, text21, tvEanNone, tagsLayout, vCodeUpc, tvUpcValue);
        }
        // getResourceName gives the "package:type/entry" form of the id. For example, if text7 is
        // found but text2 is not, id equals R.id.text2 and the message ends with the id/text2
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
