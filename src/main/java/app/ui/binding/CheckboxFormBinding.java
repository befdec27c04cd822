/*
 * Wraps the view tree of the mt_checkbox_layout layout so callers reach its checkbox, caption,
 * submit button, two LabelEditText inputs, container frame and status bar through typed fields
 * instead of repeated lookups. inflate builds the tree and hands it to bind, which looks up each
 * required child once, in a fixed order, and stops at the first one that is absent. The
 * constructor only stores what bind found. getFragmentView is the one accessor that searches the
 * tree again on every call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.LabelEditText;

public final class CheckboxFormBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot; bind casts whatever view it receives to
     * ConstraintLayout before it is stored here, so another root type fails with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final CheckBox agreeCheckBox;

    public final AppCompatTextView captionText;

    public final Button submitButton;

    public final LabelEditText nameInput;

    public final LabelEditText emailInput;

    public final FrameLayout containerFrame;

    /**
     * Not a raw view: the included bar found at R.id.status_bar is wrapped in its own
     * ImageButtonBarBinding, and its children are reached through that object.
     */
    public final ImageButtonBarBinding statusBar;

    private CheckboxFormBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox agreeCheckBox,
            @NonNull AppCompatTextView captionText, @NonNull Button submitButton,
            @NonNull LabelEditText nameInput, @NonNull LabelEditText emailInput,
            @NonNull FrameLayout containerFrame, @NonNull ImageButtonBarBinding statusBar) {
        this.rootView = rootView;
        this.agreeCheckBox = agreeCheckBox;
        this.captionText = captionText;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.containerFrame = containerFrame;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and the
        // caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by addView below; a
        // given parent still supplies the root's layout params. Passing attachToParent true with a
        // null parent makes parent.addView throw NullPointerException.
        View root = inflater.inflate(R.layout.mt_checkbox_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxFormBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Any lookup that returns null leaves this block at once; only when all seven lookups
        // succeed does the constructor run, so a partly filled binding is never returned.
        missingId: {
            id = R.id.agreeCheckBox;
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = R.id.captionText;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.nameInput;
            LabelEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.emailInput;
            LabelEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.containerFrame;
            FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
            if (containerFrame == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            ImageButtonBarBinding binding_statusBar = ImageButtonBarBinding.bind(statusBar);

            return new CheckboxFormBinding((ConstraintLayout) rootView, agreeCheckBox,
                    captionText, submitButton, nameInput, emailInput, containerFrame,
                    binding_statusBar);
        }
        // Example: if nameInput is absent, id still equals R.id.nameInput here, and
        // getResourceName turns it into the package:type/entry name placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Views the callers use
    @NonNull
    public FrameLayout getFragmentView() {
        // R.id.flEdit is not resolved by bind: it is searched for on every call and the result is
        // returned as found, so it depends on that view existing at call time.
        FrameLayout fragmentView = ViewBindings.findChildViewById(rootView, R.id.flEdit);
        return fragmentView;
    }
}
