/*
 * Binds a constraint-layout tree made of a VerticalRecyclerView plus three nested bindings for the
 * header, footer and status bar. inflate inflates the layout, optionally attaches it, and calls
 * bind. bind looks up header, list, footer and statusBar in that order and wraps each nested child
 * as soon as it is found. The first absent child ends bind with a NullPointerException naming its
 * id. No field refers back to the root except the private rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingsupport.ChildViewLookup;
import bindingsupport.LayoutBinding;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.VerticalRecyclerView;

public final class ScrollFooterBinding implements LayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The wrapper produced by CheckboxPanelBinding.bind on the header child, not the raw view.
     */
    @NonNull
    public final CheckboxPanelBinding header;

    /**
     * The cast in bind requires the view under R.id.list to be a VerticalRecyclerView. Any other
     * type throws ClassCastException.
     */
    @NonNull
    public final VerticalRecyclerView list;

    @NonNull
    public final IconLabelBinding footer;

    @NonNull
    public final ImageTextItemBinding statusBar;

    private ScrollFooterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckboxPanelBinding header,
            @NonNull VerticalRecyclerView list, @NonNull IconLabelBinding footer,
            @NonNull ImageTextItemBinding statusBar) {
        this.rootView = rootView;
        this.header = header;
        this.list = list;
        this.footer = footer;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach false, so parent only supplies layout parameters. The later addView
     * needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ScrollFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493338, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFooterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // For example, a tree with a header and a list but no R.id.footer exits with id equal to
        // R.id.footer, and statusBar is never searched.
        missingId: {
            id = R.id.header;
            View header = ChildViewLookup.find(rootView, id);
            if (header == null) {
                break missingId;
            }
            CheckboxPanelBinding binding_header = CheckboxPanelBinding.bind(header);

            id = R.id.list;
            VerticalRecyclerView list = (VerticalRecyclerView) ChildViewLookup.find(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ChildViewLookup.find(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // Nested binds run in lookup order, so the header is already wrapped when a later
            // child fails.
            IconLabelBinding binding_footer = IconLabelBinding.bind(footer);

            id = R.id.statusBar;
            View statusBar = ChildViewLookup.find(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            ImageTextItemBinding binding_statusBar = ImageTextItemBinding.bind(statusBar);

            // The root is cast to ConstraintLayout only here, after all four children and their
            // wrappers exist.
            return new ScrollFooterBinding((ConstraintLayout) rootView, binding_header, list, binding_footer,
                    binding_statusBar);
        }
        // Resolves the failing numeric id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
