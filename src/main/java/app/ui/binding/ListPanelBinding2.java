/*
 * Binds a constraint-layout panel made of a RecyclerView and a toolbar, with the toolbar wrapped
 * in its own ImageButtonBarBinding. inflate inflates the layout and calls bind. bind finds the
 * RecyclerView, then the toolbar view, and passes that view to ImageButtonBarBinding.bind before
 * it builds the instance. If either child is absent, a NullPointerException names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindingsupport.ChildViewLookup;
import bindingsupport.LayoutBinding;

import com.renrorex.ims.R;

public final class ListPanelBinding2 implements LayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the wrapper binding around the toolbar child, not the raw view. The toolbar's own
     * views are reached through this wrapper.
     */
    @NonNull
    public final ImageButtonBarBinding toolbar;

    private ListPanelBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull ImageButtonBarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and attaches by hand. attachToParent true therefore needs a
        // non-null parent.
        View root = inflater.inflate(2131493090, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPanelBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // For example, with a RecyclerView present but no R.id.toolbar child, the block exits with
        // id equal to R.id.toolbar.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ChildViewLookup.find(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as a plain View with no cast, because its only use is as the argument to
            // ImageButtonBarBinding.bind.
            View toolbar = ChildViewLookup.find(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind never receives null.
            ImageButtonBarBinding binding_toolbar = ImageButtonBarBinding.bind(toolbar);

            return new ListPanelBinding2((ConstraintLayout) rootView, recyclerView, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
