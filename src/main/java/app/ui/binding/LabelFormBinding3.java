/*
 * Wraps the inflated label_form_3 layout so callers get typed references to its views instead of
 * searching for them. Either inflate method builds the view tree and hands it to bind. bind looks
 * up each required child by id, stops at the first one it cannot find, and otherwise passes them
 * all by position to the private constructor. The fields are final and getRoot returns the outer
 * LinearLayoutCompat. A separate group of getters looks up further views afresh on every call
 * instead of holding them in fields.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import android.widget.ImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.LabelEditText;

/**
 * Binding pro layout „label_form_3".
 */
public final class LabelFormBinding3 implements ViewBinding {

    /* root */
    private final LinearLayoutCompat root;

    /* public references */
    public final AppCompatTextView titleText;
    public final AppCompatImageView leftIcon;
    public final AppCompatTextView valueText;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView hintText;

    /**
     * Ten fields that bind fills from the ids label_field_1 through label_field_10, one for one.
     * Each is non-null once construction succeeds.
     */
    public final LabelEditText labelField1;
    public final LabelEditText labelField2;
    public final LabelEditText labelField3;
    public final LabelEditText labelField4;
    public final LabelEditText labelField5;
    public final LabelEditText labelField6;
    public final LabelEditText labelField7;

    public final LabelEditText labelField8;

    public final LabelEditText labelField9;
    public final LabelEditText labelField10;
    public final AppCompatButton submitButton;
    public final AppCompatTextView footerText;
    public final TextView messageText;

    /**
     * Holds a nested binding rather than a view. bind finds the included panel's root view by id
     * and wraps it with that binding's own bind method.
     */
    public final ImageButtonBarBinding includedPanel;
    public final ConstraintLayout contentLayout;
    public final LinearLayoutCompat rowOne;
    public final LinearLayoutCompat rowTwo;
    public final LinearLayoutCompat rowThree;

    /* konstruktor */
    private LabelFormBinding3(
            @NonNull LinearLayoutCompat root,
            AppCompatButton submitButton,
            LabelEditText labelField1, LabelEditText labelField2, LabelEditText labelField3,
            LabelEditText labelField4, LabelEditText labelField5, LabelEditText labelField6, LabelEditText labelField7, LabelEditText labelField8,
            LabelEditText labelField9, LabelEditText labelField10,
            AppCompatImageView leftIcon, AppCompatImageView rightIcon,
            LinearLayoutCompat rowOne, ConstraintLayout contentLayout,
            LinearLayoutCompat rowTwo, LinearLayoutCompat rowThree,
            AppCompatTextView titleText,
            ImageButtonBarBinding includedPanel,
            AppCompatTextView valueText,
            AppCompatTextView hintText,
            TextView messageText,
            AppCompatTextView footerText) {

        // Parameters are positional and several share a type, so the argument order in bind must
        // match this list exactly. Swapping two LabelEditText or AppCompatTextView arguments would
        // still compile and would wire a field to the wrong view.
        this.root = root;
        this.submitButton = submitButton;
        this.labelField1 = labelField1;
        this.labelField2 = labelField2;
        this.labelField3 = labelField3;
        this.labelField4 = labelField4;
        this.labelField5 = labelField5;
        this.labelField6 = labelField6;
        this.labelField7 = labelField7;
        this.labelField8 = labelField8;
        this.labelField9 = labelField9;
        this.labelField10 = labelField10;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rowOne = rowOne;
        this.contentLayout = contentLayout;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.titleText = titleText;
        this.includedPanel = includedPanel;
        this.valueText = valueText;
        this.hintText = hintText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    /**
     * Returns the same view that was passed to bind, cast to LinearLayoutCompat.
     */
    @NonNull @Override
    public LinearLayoutCompat getRoot() { return root; }

    /* ---------- bind / inflate ---------- */
    @NonNull
    public static LabelFormBinding3 bind(@NonNull View view) {
        // Set before each lookup, so when a lookup fails it still holds the id that was not found
        // and the exception can name it.
        int id;
        // A failed lookup breaks out of this labelled block, skips the return and falls through to
        // the throw. Example: if label_field_3 is absent, submitButton, f1 and f2 are found, id is
        // left at label_field_3, the message names that resource, and no later view is searched.
        missing: {
            id = R.id.submit_button;
            AppCompatButton submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) break missing;
            id = R.id.label_field_1;
            LabelEditText f1 = ViewBindings.findChildViewById(view, id);
            if (f1 == null) break missing;
            id = R.id.label_field_2;
            LabelEditText f2 = ViewBindings.findChildViewById(view, id);
            if (f2 == null) break missing;
            id = R.id.label_field_3;
            LabelEditText f3 = ViewBindings.findChildViewById(view, id);
            if (f3 == null) break missing;
            id = R.id.label_field_4;
            LabelEditText f4 = ViewBindings.findChildViewById(view, id);
            if (f4 == null) break missing;
            id = R.id.label_field_5;
            LabelEditText f5 = ViewBindings.findChildViewById(view, id);
            if (f5 == null) break missing;
            id = R.id.label_field_6;
            LabelEditText f6 = ViewBindings.findChildViewById(view, id);
            if (f6 == null) break missing;
            id = R.id.label_field_7;
            LabelEditText f7 = ViewBindings.findChildViewById(view, id);
            if (f7 == null) break missing;
            id = R.id.label_field_8;
            LabelEditText f8 = ViewBindings.findChildViewById(view, id);
            if (f8 == null) break missing;
            id = R.id.label_field_9;
            LabelEditText f9 = ViewBindings.findChildViewById(view, id);
            if (f9 == null) break missing;
            id = R.id.label_field_10;
            LabelEditText f10 = ViewBindings.findChildViewById(view, id);
            if (f10 == null) break missing;
            id = R.id.left_icon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(view, id);
            if (leftIcon == null) break missing;
            id = R.id.right_icon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(view, id);
            if (rightIcon == null) break missing;
            id = R.id.row_one;
            LinearLayoutCompat rowOne = ViewBindings.findChildViewById(view, id);
            if (rowOne == null) break missing;
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) break missing;
            id = R.id.row_two;
            LinearLayoutCompat rowTwo = ViewBindings.findChildViewById(view, id);
            if (rowTwo == null) break missing;
            id = R.id.row_three;
            LinearLayoutCompat rowThree = ViewBindings.findChildViewById(view, id);
            if (rowThree == null) break missing;
            id = R.id.title_text;
            AppCompatTextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missing;
            id = R.id.included_panel;
            // The panel is looked up as a plain View and then wrapped. If that nested bind throws,
            // the lookups after it never run.
            View panelRoot = ViewBindings.findChildViewById(view, id);
            if (panelRoot == null) break missing;
            ImageButtonBarBinding panel = ImageButtonBarBinding.bind(panelRoot);
            id = R.id.value_text;
            AppCompatTextView value = ViewBindings.findChildViewById(view, id);
            if (value == null) break missing;
            id = R.id.hint_text;
            AppCompatTextView hint = ViewBindings.findChildViewById(view, id);
            if (hint == null) break missing;
            id = R.id.message_text;
            TextView message = ViewBindings.findChildViewById(view, id);
            if (message == null) break missing;
            id = R.id.footer_text;
            AppCompatTextView footer = ViewBindings.findChildViewById(view, id);
            if (footer == null) break missing;

            // The view passed in must itself be a LinearLayoutCompat. Otherwise the cast throws
            // ClassCastException, even though every child was found.
            return new LabelFormBinding3((LinearLayoutCompat) view, submitButton, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, leftIcon, rightIcon, rowOne, contentLayout, rowTwo, rowThree, title, panel, value, hint, message, footer);
        }
        // Reached only through break missing, because the block otherwise ends in a return.
        // getResourceName turns the numeric id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LabelFormBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the result is a detached view tree whose root
        // layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelFormBinding3 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {

        // Inflating against parent with attach false lets the parent shape the root's layout
        // parameters and leaves adding the view to the next line. parent must be non-null whenever
        // attach is true, because addView is called on it.
        View v = inflater.inflate(R.layout.label_form_3, parent, false);
        if (attach) parent.addView(v);
        // Every required child is checked here right after inflation, so a layout that lacks one
        // fails at this point rather than later on first use.
        return bind(v);
    }

    // Views the callers use
    public TextView getTvStatic() {
        // Unlike the fields, these getters search from root on every call. bind never checks these
        // ids, and the lookup yields null when no view carries the id.
        TextView tvStatic = ViewBindings.findChildViewById(root, R.id.tv_static);
        return tvStatic;
    }
    public TextView getTvDhcp() {
        TextView tvDhcp = ViewBindings.findChildViewById(root, R.id.tv_dhcp);
        return tvDhcp;
    }
    public ImageView getImageChoice() {
        // The result is cast to the declared type when it is assigned, so a view of another type
        // under this id raises ClassCastException here.
        ImageView imageChoice = ViewBindings.findChildViewById(root, R.id.image_choice);
        return imageChoice;
    }
    public ImageView getImageChoice1() {
        ImageView imageChoice1 = ViewBindings.findChildViewById(root, R.id.image_choice1);
        return imageChoice1;
    }
    public LinearLayout getLlStatic() {
        LinearLayout llStatic = ViewBindings.findChildViewById(root, R.id.ll_static);
        return llStatic;
    }
    public LinearLayout getLlDhcp() {
        LinearLayout llDhcp = ViewBindings.findChildViewById(root, R.id.ll_dhcp);
        return llDhcp;
    }
    /**
     * Typed as TextView, so the view carrying btn_save must be a TextView or a subclass of it.
     */
    public TextView getBtnSave() {
        TextView btnSave = ViewBindings.findChildViewById(root, R.id.btn_save);
        return btnSave;
    }
}
