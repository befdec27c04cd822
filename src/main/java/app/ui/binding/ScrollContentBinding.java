/*
 * Binds a constraint-layout screen made of a VerticalRecyclerView and three nested bindings: a
 * CheckboxPanelBinding header, an IconLabelBinding footer and an ImageTextItemBinding status bar.
 * inflate inflates the layout, optionally attaches it, and calls bind. bind wraps each nested
 * child as soon as that child is found. contentLayout is not looked up: it is the root itself, so
 * it and getRoot return the same object.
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

public final class ScrollContentBinding implements LayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The wrapper produced by CheckboxPanelBinding.bind on the header child, not the raw view.
     */
    @NonNull
    public final CheckboxPanelBinding header;

    @NonNull
    public final VerticalRecyclerView list;

    /**
     * The same object as rootView: bind assigns the cast root here instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final IconLabelBinding footer;

    @NonNull
    public final ImageTextItemBinding statusBar;

    private ScrollContentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckboxPanelBinding header,
            @NonNull VerticalRecyclerView list, @NonNull ConstraintLayout contentLayout,
            @NonNull IconLabelBinding footer, @NonNull ImageTextItemBinding statusBar) {
        this.rootView = rootView;
        this.header = header;
        this.list = list;
        this.contentLayout = contentLayout;
        this.footer = footer;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach false and then adds the root by hand, so attachToParent true needs a
     * non-null parent.
     */
    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493337, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // For example, a tree with a header and a list but no R.id.footer exits with id equal to
        // R.id.footer, before statusBar is checked.
        missingId: {
            id = R.id.header;
            View header = ChildViewLookup.find(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Runs right after the null check, so the header is wrapped before the list is looked
            // up.
            CheckboxPanelBinding binding_header = CheckboxPanelBinding.bind(header);

            id = R.id.list;
            VerticalRecyclerView list = (VerticalRecyclerView) ChildViewLookup.find(rootView, id);
            if (list == null) {
                break missingId;
            }

            // This step sets no id, so it can never be the view named in the exception. A root
            // that is not a ConstraintLayout throws ClassCastException here, before footer and
            // statusBar are looked up.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.footer;
            View footer = ChildViewLookup.find(rootView, id);
            if (footer == null) {
                break missingId;
            }
            IconLabelBinding binding_footer = IconLabelBinding.bind(footer);

            id = R.id.statusBar;
            View statusBar = ChildViewLookup.find(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            ImageTextItemBinding binding_statusBar = ImageTextItemBinding.bind(statusBar);

            // The root is cast again here. That cast cannot fail, because the same cast already
            // succeeded for contentLayout.
            return new ScrollContentBinding((ConstraintLayout) rootView, binding_header, list, contentLayout,
                    binding_footer, binding_statusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
