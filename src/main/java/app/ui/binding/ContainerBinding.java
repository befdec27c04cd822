/*
 * Binds a layout rooted at a LinearLayoutCompat that holds a LinearLayout and an included button
 * bar. The bar's own views are reached through a nested ImageButtonBarBinding. The inflate
 * overloads create the view and pass it to bind. bind finds the two children by id and either
 * returns a complete binding or throws with the name of the first one that is missing.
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

public final class ContainerBinding implements ViewBinding {


    @NonNull
    private final LinearLayoutCompat rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageButtonBarBinding includedItemBinding;

    private ContainerBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageButtonBarBinding includedItemBinding
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.includedItemBinding = includedItemBinding;
    }


    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = 2131298125;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131299422;
            // The included layout is first found as a plain View. Only if it exists is it passed
            // to ImageButtonBarBinding.bind, which binds the views inside it.
            View itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }
            ImageButtonBarBinding includedItemBinding = ImageButtonBarBinding.bind(itemView);

            return new ContainerBinding(
                    (LinearLayoutCompat) rootView,
                    contentLayout,
                    includedItemBinding
            );
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent without attaching lets the inflater give the root the parent's layout
        // parameters. Attaching is done by hand below, so inflate returns the new root itself for
        // bind.
        View root = inflater.inflate(2131492949, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }
}
