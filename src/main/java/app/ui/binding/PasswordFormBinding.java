/*
 * Binds the R.layout.layout_resetwifi_input_pwd view tree to typed fields for two buttons, two
 * PasswdEditText inputs each paired with an image view, two divider views and five text labels.
 * inflate builds the views from the layout, adds them to a parent only when attachToParent is
 * true, and passes the root to bind. bind looks up the thirteen children in a fixed order, setting
 * id before each lookup so that the first missing one can be reported by resource name in a
 * NullPointerException. Only when all are found does it cast the root to ConstraintLayout and
 * construct the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.PasswdEditText;

/**
 * Fields are public and final and set once by the private constructor, so callers read views
 * straight from the binding with no further lookups.
 */
public final class PasswordFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonFirst;

    @NonNull
    public final AppCompatButton buttonSecond;

    @NonNull
    public final PasswdEditText passwordFirst;

    @NonNull
    public final PasswdEditText passwordSecond;

    @NonNull
    public final AppCompatImageView eyeFirst;

    @NonNull
    public final AppCompatImageView eyeSecond;

    /**
     * Typed as plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    @NonNull
    public final AppCompatTextView labelFirst;

    @NonNull
    public final AppCompatTextView labelSecond;

    @NonNull
    public final AppCompatTextView labelThird;

    @NonNull
    public final AppCompatTextView labelFourth;

    @NonNull
    public final AppCompatTextView labelFifth;

    /**
     * Arguments arrive in the same order bind looks the views up; swapping two of the same type
     * would compile but bind the wrong views.
     */
    private PasswordFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonFirst, @NonNull AppCompatButton buttonSecond,
            @NonNull PasswdEditText passwordFirst, @NonNull PasswdEditText passwordSecond,
            @NonNull AppCompatImageView eyeFirst, @NonNull AppCompatImageView eyeSecond,
            @NonNull View dividerFirst, @NonNull View dividerSecond,
            @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond,
            @NonNull AppCompatTextView labelThird, @NonNull AppCompatTextView labelFourth,
            @NonNull AppCompatTextView labelFifth) {
        this.rootView = rootView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.passwordFirst = passwordFirst;
        this.passwordSecond = passwordSecond;
        this.eyeFirst = eyeFirst;
        this.eyeSecond = eyeSecond;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root stays detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, not parent, which bind needs as
        // the base of its lookups.
        View root = inflater.inflate(R.layout.layout_resetwifi_input_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordFormBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block with break skips the constructor call and falls through to the
        // exception below.
        missingId: {
            id = R.id.pwd_button_first;
            // The lookup's generic return type is narrowed to the assigned type, so a view with
            // this id of another class gives ClassCastException.
            AppCompatButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break missingId;
            }

            id = R.id.pwd_button_second;
            AppCompatButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break missingId;
            }

            id = R.id.password_first;
            PasswdEditText passwordFirst = ViewBindings.findChildViewById(rootView, id);
            if (passwordFirst == null) {
                break missingId;
            }

            id = R.id.password_second;
            PasswdEditText passwordSecond = ViewBindings.findChildViewById(rootView, id);
            if (passwordSecond == null) {
                break missingId;
            }

            id = R.id.eye_first;
            AppCompatImageView eyeFirst = ViewBindings.findChildViewById(rootView, id);
            if (eyeFirst == null) {
                break missingId;
            }

            id = R.id.eye_second;
            AppCompatImageView eyeSecond = ViewBindings.findChildViewById(rootView, id);
            if (eyeSecond == null) {
                break missingId;
            }

            id = R.id.divider_first;
            // View is the widest type, so this lookup and the next fail only when no view with the
            // id exists.
            View dividerFirst = ViewBindings.findChildViewById(rootView, id);
            if (dividerFirst == null) {
                break missingId;
            }

            id = R.id.divider_second;
            View dividerSecond = ViewBindings.findChildViewById(rootView, id);
            if (dividerSecond == null) {
                break missingId;
            }

            id = R.id.pwd_label_first;
            AppCompatTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.pwd_label_second;
            AppCompatTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = R.id.pwd_label_third;
            AppCompatTextView labelThird = ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            id = R.id.pwd_label_fourth;
            AppCompatTextView labelFourth = ViewBindings.findChildViewById(rootView, id);
            if (labelFourth == null) {
                break missingId;
            }

            // Unlike the four labels before it, this id has no pwd_ prefix; CheckableFormBinding
            // also looks up R.id.label_fifth, each binding within its own root.
            id = R.id.label_fifth;
            AppCompatTextView labelFifth = ViewBindings.findChildViewById(rootView, id);
            if (labelFifth == null) {
                break missingId;
            }

            // The cast runs only after all thirteen lookups succeeded, so a missing child is
            // always reported before a root of the wrong type.
            return new PasswordFormBinding((ConstraintLayout) rootView, buttonFirst, buttonSecond,
                    passwordFirst, passwordSecond, eyeFirst, eyeSecond, dividerFirst, dividerSecond,
                    labelFirst, labelSecond, labelThird, labelFourth, labelFifth);
        }
        // For example, if eye_second is absent, id still holds R.id.eye_second and the message
        // ends with its full name in the form package:id/eye_second.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
