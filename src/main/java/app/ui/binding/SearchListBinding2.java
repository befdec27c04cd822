/*
 * Binds eleven required children of one search-and-choose layout to non-null final fields: a
 * checkbox, a button, a text input, two panels, a choice list, four text views and an included
 * sub-layout. inflate builds the tree and passes its root to bind. bind looks each view up in a
 * fixed order and either constructs the binding or throws, naming the first missing id. The
 * included sub-layout is exposed as a nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;

public final class SearchListBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ClearEditText searchInput;

    /**
     * Filled from the view with id container rather than an id named after a left panel, so
     * changing that id in the layout affects this field.
     */
    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final MoveChoiceRecyclerView choiceList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Bound from the view with id included_row; holds the nested binding built from that view.
     */
    @NonNull
    public final IncludedLayoutBinding includedBottom;

    private SearchListBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatButton actionButton,
            @NonNull ClearEditText searchInput, @NonNull ConstraintLayout leftPanel,
            @NonNull ConstraintLayout rightPanel, @NonNull MoveChoiceRecyclerView choiceList,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView footerText,
            @NonNull IncludedLayoutBinding includedBottom) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.searchInput = searchInput;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.choiceList = choiceList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.includedBottom = includedBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the new root itself. With attachToParent true,
        // the root is added to parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(2131492952, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding2 bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that is missing.
        int id;
        // Every failed lookup leaves through this block with id set to the view being searched
        // for. Success returns from inside, so later views are skipped once one is missing.
        missingId: {
            id = R.id.checkbox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.action_button;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.search_input;
            ClearEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            // Example: if checkbox, action_button and search_input exist but container does not,
            // the break leaves id at R.id.container, and the message ends with id/container.
            id = R.id.container;
            ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.right_panel;
            ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.choice_list;
            MoveChoiceRecyclerView choiceList = ViewBindings.findChildViewById(rootView, id);
            if (choiceList == null) {
                break missingId;
            }

            id = R.id.search_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.search_subtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.search_hint;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.included_row;
            // Taken as a plain View because only its presence is checked.
            // IncludedLayoutBinding.bind then binds the sub-layout's own children.
            View includedBottom = ViewBindings.findChildViewById(rootView, id);
            if (includedBottom == null) {
                break missingId;
            }
            // This is the last step before construction. The nested binding is built only after
            // every other lookup has passed.
            IncludedLayoutBinding binding_includedBottom = IncludedLayoutBinding.bind(includedBottom);

            // A root that is not a ConstraintLayout throws ClassCastException at this cast.
            return new SearchListBinding2((ConstraintLayout) rootView, checkBox, actionButton,
                    searchInput, leftPanel, rightPanel, choiceList, titleText, subtitleText,
                    hintText, footerText, binding_includedBottom);
        }
        // Reached only by a break; getResourceName turns the stored id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
