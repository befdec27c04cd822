/*
 * Gives typed access to a constraint-layout dialog tree with a confirm button, a cancel button, a
 * text input and a message text view. An inflate overload inflates the layout and passes the root
 * to bind; a caller can also call bind on an existing root. The lookups run in the order confirm,
 * cancel, input, message. The first lookup that returns null stops the build with a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingsupport.ChildViewLookup;
import bindingsupport.LayoutBinding;

import com.renrorex.ims.R;

public final class DialogInputBinding implements LayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView messageText;

    /**
     * Private and called only from bind, so each field comes from a lookup that returned non-null.
     */
    private DialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
            @NonNull Button cancelButton, @NonNull EditText inputField, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputField = inputField;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false, so parent only supplies layout parameters; attaching happens
     * afterwards through addView. If attachToParent is true and parent is null, this throws
     * NullPointerException.
     */
    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493224, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block with id set to the id that failed. For example, a
        // layout without R.id.inputField passes both button checks and then breaks with id equal
        // to R.id.inputField.
        missingId: {
            id = R.id.confirmButton;
            Button confirmButton = (Button) ChildViewLookup.find(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = (Button) ChildViewLookup.find(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.inputField;
            // The cast expects an EditText. A view of another type under this id throws
            // ClassCastException rather than the missing-view message.
            EditText inputField = (EditText) ChildViewLookup.find(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = (TextView) ChildViewLookup.find(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all four children were found.
            return new DialogInputBinding((ConstraintLayout) rootView, confirmButton, cancelButton, inputField,
                    messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
