/*
 * Binds the seven required children of one layout, two buttons, an editable field, a container and
 * three text views, to non-null final fields. inflate builds the tree and passes its root to bind.
 * bind checks each id in turn and either constructs the binding or throws, naming the first view
 * it could not find. The root must be a FrameLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public final class InputDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final ClearEditText inputField;

    /**
     * Filled from the view whose id is multi_input_item_layout; the field name and the id name
     * differ, so search the layout by that id.
     */
    @NonNull
    public final LinearLayoutCompat chipGroup;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView counterText;

    private InputDialogBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
            @NonNull ClearEditText inputField, @NonNull LinearLayoutCompat chipGroup,
            @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView errorText,
            @NonNull AppCompatTextView counterText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.inputField = inputField;
        this.chipGroup = chipGroup;
        this.hintText = hintText;
        this.errorText = errorText;
        this.counterText = counterText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so nothing is attached and no parent is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the call returns the new root itself. When attachToParent
        // is true, the root is added to parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(2131493290, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputDialogBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that is missing.
        int id;
        // Each failed lookup breaks out of this block to the error path, while success returns
        // from inside it. Later views are not searched for once one is missing.
        missingId: {
            id = R.id.button_cancel;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.button_confirm;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.input_field;
            ClearEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.multi_input_item_layout;
            LinearLayoutCompat chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.hint_text;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.error_text;
            AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.counter_text;
            AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after all seven
            // lookups have passed.
            return new InputDialogBinding((FrameLayout) rootView, cancelButton, confirmButton,
                    inputField, chipGroup, hintText, errorText, counterText);
        }
        // id holds the first missing view's id. Example: if only hint_text is absent, the message
        // ends with id/hint_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
