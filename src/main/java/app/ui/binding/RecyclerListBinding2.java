/*
 * Binds a LinearLayoutCompat root to three required descendants: a LinearLayout, a RecyclerView
 * and a title TextView. The root comes either from a view passed to bind or from a layout inflated
 * by inflate, which ends in bind. bind fails with a NullPointerException naming the first absent
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    private RecyclerListBinding2(@NonNull LinearLayoutCompat root, @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the root gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493065, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View rootView) {
        // Tracks the current lookup so that the error path can name the view that was absent.
        int id;
        missingId:
            {
                id = 2131298100;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout == null) {
                    break missingId;
                }

                id = 2131298720;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView == null) {
                    break missingId;
                }

                id = 2131299701;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {
                    break missingId;
                }

                // Reached only when all three lookups succeed, and the root must be a
                // LinearLayoutCompat or the cast throws.
                return new RecyclerListBinding2((LinearLayoutCompat) rootView, contentLayout,
                        recyclerView, titleText);
            }
        // Lookups run in ascending ID order and stop at the first null, so each call reports at
        // most one missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
