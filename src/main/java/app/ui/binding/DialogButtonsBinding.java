/*
 * Holds typed references to the five child views of the dialog_buttons layout, which has a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind looks up one button and
 * four labels by ID and calls the private constructor only when all five are found. A missing ID
 * stops binding with a NullPointerException naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class DialogButtonsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.dialogActionButton; the four labels likewise come from
     * R.id.dialogFirstLabel through R.id.dialogFourthLabel, not IDs spelled like the fields.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    /**
     * Private, so an instance exists only after bind has found all five views.
     */
    private DialogButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, not parent;
        // attaching is done by hand below, and a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogButtonsBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a failed lookup can be reported by name.
        int id;
        // A failed lookup breaks here to the throw. A successful one only moves id on to the next
        // step, so the message names the first missing view: dialogThirdLabel when it and
        // dialogFourthLabel are both absent.
        missingId: {
            id = R.id.dialogActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.dialogFirstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.dialogSecondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.dialogThirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.dialogFourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the bound root is not a LinearLayout, even
            // when all five children exist.
            return new DialogButtonsBinding((LinearLayout) rootView, actionButton, firstLabel,
                    secondLabel, thirdLabel, fourthLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
