/*
 * Holds the views of a layout whose root is a ConstraintLayout and which includes a sub-layout
 * wrapped by ImageButtonBarBinding. inflate reaches bind, which finds each required child in turn,
 * builds the nested binding from the included view, and only then calls the private constructor.
 * Every field of a returned instance is therefore set and non-null. The one-argument inflate
 * delegates to the three-argument one with no parent.
 */
package app.ui.binding;

import com.renrorex.ims.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.MoveChoiceRecyclerView;

public final class MoveChoiceDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final MoveChoiceRecyclerView choiceList;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final CheckBox selectAllBox;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final AppCompatTextView hintText;
    /**
     * Holds a nested binding instead of a plain view, so the included layout's children are
     * reached through this object. bind builds it from the view found under the include id.
     */
    @NonNull
    public final ImageButtonBarBinding includedFooter;

    private MoveChoiceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull TextView titleText, @NonNull Button cancelButton, @NonNull Button confirmButton,
            @NonNull MoveChoiceRecyclerView choiceList, @NonNull FrameLayout leftContainer,
            @NonNull CheckBox selectAllBox, @NonNull FrameLayout rightContainer,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView descriptionText,
            @NonNull AppCompatTextView hintText, @NonNull ImageButtonBarBinding includedFooter) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.choiceList = choiceList;
        this.leftContainer = leftContainer;
        this.selectAllBox = selectAllBox;
        this.rightContainer = rightContainer;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.includedFooter = includedFooter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflated root gets no layout parameters from a container and is not
     * attached to anything; the caller places getRoot itself.
     */
    @NonNull
    public static MoveChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoveChoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, so LayoutInflater returns the new root
        // rather than parent, and bind receives the right view. An attachToParent of true needs a
        // non-null parent for addView.
        View root = inflater.inflate(2131492900, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoveChoiceDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup breaks out of the block with id still set to the id just tried, and
        // the code after the block reports that id.
        missingId: {
            id = 2131296427;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131296461;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131296481;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131296568;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131296962;
            // The declared type fixes the cast of the lookup result. A view with this id that is
            // not a MoveChoiceRecyclerView fails here with ClassCastException, not with the
            // missing-view message.
            MoveChoiceRecyclerView choiceList = ViewBindings.findChildViewById(rootView, id);
            if (choiceList == null) {
                break missingId;
            }

            id = 2131297218;
            FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = 2131297482;
            CheckBox selectAllBox = ViewBindings.findChildViewById(rootView, id);
            if (selectAllBox == null) {
                break missingId;
            }

            id = 2131297900;
            FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = 2131297903;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131299017;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = 2131299321;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131299422;
            // Only the include's own root view is checked here. Its children are handled by
            // ImageButtonBarBinding.bind on the next line, before the outer constructor runs.
            View includedFooter = ViewBindings.findChildViewById(rootView, id);
            if (includedFooter == null) {
                break missingId;
            }
            ImageButtonBarBinding binding_includedFooter = ImageButtonBarBinding.bind(includedFooter);

            // The root must be a ConstraintLayout. The cast is checked only after all children and
            // the nested binding are in place.
            return new MoveChoiceDialogBinding((ConstraintLayout) rootView, checkBox, titleText, cancelButton,
                    confirmButton, choiceList, leftContainer, selectAllBox, rightContainer, contentLayout,
                    descriptionText, hintText, binding_includedFooter);
        }
        // Reached only through a break, with id naming the lookup that found nothing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
