/*
 * Wraps a ConstraintLayout hierarchy and exposes five of its required children as final fields,
 * all found by id once, when bind builds the binding. inflate creates the layout detached, adds it
 * to the parent only when asked, then hands it to bind, which checks the children in a fixed order
 * and throws on the first one that is absent. The two accessors at the end search the stored root
 * again on every call instead of reading fields.
 */
package app.ui.binding;

import android.widget.Button;

import android.widget.TextView;

import com.renrorex.ims.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton abtRightButton;

    @NonNull
    public final AppCompatTextView atvContent;

    @NonNull
    public final AppCompatTextView atvTitle;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView picContentText;

    /**
     * Private, so instances come only from bind, after every child has been found.
     */
    private ButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton
            abtRightButton, @NonNull AppCompatTextView atvContent, @NonNull AppCompatTextView
            atvTitle, @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView
            picContentText) {
        this.rootView = rootView;
        this.abtRightButton = abtRightButton;
        this.atvContent = atvContent;
        this.atvTitle = atvTitle;
        this.contentText = contentText;
        this.picContentText = picContentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value the new root rather than the parent;
        // parent only supplies layout params here, and attaching is done by addView below.
        View root = inflater.inflate(2131493190, parent, false);
        // A true flag dereferences parent, so parent must be non-null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so leaving this block keeps the id whose lookup came back
        // null; e.g. if abtRightButton is found but atvContent is not, the message is built from
        // 2131299075.
        missingId:
        {
            id = 2131296524;
            AppCompatButton abtRightButton = ViewBindings.findChildViewById(rootView, id);
            if (abtRightButton != null) {
                id = 2131299075;
                AppCompatTextView atvContent = ViewBindings.findChildViewById(rootView, id);
                if (atvContent != null) {
                    id = 2131299252;
                    AppCompatTextView atvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (atvTitle != null) {
                        id = 2131299253;
                        AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
                        if (contentText != null) {
                            id = 2131299346;
                            AppCompatTextView picContentText = ViewBindings.findChildViewById(rootView, id);
                            if (picContentText != null) {
                                // Throws ClassCastException if rootView is not a ConstraintLayout,
                                // even with every child present.
                                return new ButtonTextBinding((ConstraintLayout) rootView, abtRightButton, atvContent, atvTitle, contentText, picContentText);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only when a required child is missing; id holds its resource id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    // Views the callers use
    @NonNull
    public TextView getTextReason2() {
        // Searched again from rootView on each call, beneath the root but never the root itself,
        // rather than captured once in bind.
        TextView textReason2 = ViewBindings.findChildViewById(rootView, R.id.text_reason2);
        return textReason2;
    }
    @NonNull
    public Button getActionButton() {
        Button actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
        return actionButton;
    }
}
