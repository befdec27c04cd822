/*
 * Binds the tag_editor layout: bind finds two buttons, a LabelEditText, an included bar and a
 * TagsFlowLayout by id, turns the included bar into an ImageButtonBarBinding, and builds the
 * binding only if every lookup succeeds. Otherwise it throws with the resource name of the first
 * id not found. inflate inflates the layout without attaching, optionally adds it to parent, then
 * calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.LabelEditText;
import com.renrorex.ims.widget.TagsFlowLayout;

public final class TagEditorBinding implements ViewBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final LabelEditText labelEditText;
    /**
     * Holds the ImageButtonBarBinding built from the view under included_bar; the raw included
     * view is not stored.
     */
    @NonNull
    public final ImageButtonBarBinding includedSection;
    @NonNull
    public final TagsFlowLayout tagsFlowLayout;
    private final RelativeLayout rootLayout;

    private TagEditorBinding(@NonNull RelativeLayout rootLayout, @NonNull Button confirmButton, @NonNull Button cancelButton, @NonNull LabelEditText labelEditText, @NonNull ImageButtonBarBinding includedSection, @NonNull TagsFlowLayout tagsFlowLayout) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.labelEditText = labelEditText;
        this.includedSection = includedSection;
        this.tagsFlowLayout = tagsFlowLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static TagEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout's RelativeLayout root,
     * not parent; parent must be non-null when attachToParent is true, because addView is called
     * on it.
     */
    public static TagEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagEditorBinding bind(@NonNull View rootView) {
        // confirmButton is filled from submit_button; the field and id names differ.
        int id = R.id.submit_button;
        Button confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.label_edit_text;
                LabelEditText labelEditText = ViewBindings.findChildViewById(rootView, id);
                if (labelEditText != null) {
                    id = R.id.included_bar;
                    View includedSection = ViewBindings.findChildViewById(rootView, id);
                    if (includedSection != null) {
                        // The bar is bound before the tags_flow_layout lookup, so any failure in
                        // that bind comes before that id is checked.
                        ImageButtonBarBinding binding_includedSection = ImageButtonBarBinding.bind(includedSection);
                        id = R.id.tags_flow_layout;
                        TagsFlowLayout tagsFlowLayout = ViewBindings.findChildViewById(rootView, id);
                        if (tagsFlowLayout != null) {
                            // The cast requires the layout root to be a RelativeLayout.
                            return new TagEditorBinding((RelativeLayout) rootView, confirmButton, cancelButton, labelEditText, binding_includedSection, tagsFlowLayout);
                        }
                    }
                }
            }
        }
        // id holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
