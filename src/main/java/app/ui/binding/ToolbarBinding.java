/*
 * Gives typed access to the views of a layout whose root is a RelativeLayout: one ImageButton,
 * three ImageViews, two RelativeLayouts and fourteen TextViews. Callers get an instance from
 * either inflate method, which inflates the layout and passes its root to bind, or from bind
 * directly. bind requires all twenty children, throws on the first one missing, and only then
 * builds the instance through the private constructor. The fields are final and assigned once, so
 * an instance always points at the same views, though the views themselves stay mutable.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances. The class holds no state beyond the view references.
 */
public final class ToolbarBinding implements ViewBinding {
    /**
     * Typed RelativeLayout because bind casts the root to that type before construction.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView iconImage1;
    @NonNull
    public final ImageView iconImage2;
    @NonNull
    public final ImageView iconImage3;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView extraText;

    private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeButton,
            @NonNull ImageView iconImage1, @NonNull ImageView iconImage2, @NonNull ImageView iconImage3,
            @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView labelText, @NonNull TextView descriptionText,
            @NonNull TextView valueText, @NonNull TextView unitText, @NonNull TextView noteText,
            @NonNull TextView hintText, @NonNull TextView counterText, @NonNull TextView statusText,
            @NonNull TextView timeText, @NonNull TextView dateText, @NonNull TextView footerText,
            @NonNull TextView extraText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.noteText = noteText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.footerText = footerText;
        this.extraText = extraText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root is inflated without container layout
     * parameters.
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the inflated root
        // rather than parent. The addView below needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(2131493211, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // The block is exited early by break on the first null. Because id is set before each
        // lookup, it then holds the failed id. For example, if closeButton and the three images
        // are found but leftLayout is not, id still holds the leftLayout id when the break runs.
        missingId: {
            id = 2131296479;
            // The declared type fixes the cast of the result. A view with this id that is not an
            // ImageButton fails with ClassCastException rather than the missing-view message.
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = 2131297462;
            ImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
            if (iconImage1 == null) {
                break missingId;
            }

            id = 2131297463;
            ImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
            if (iconImage2 == null) {
                break missingId;
            }

            id = 2131297793;
            ImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
            if (iconImage3 == null) {
                break missingId;
            }

            id = 2131298587;
            RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = 2131298588;
            RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = 2131299519;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299520;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299634;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131299635;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = 2131299636;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131299637;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = 2131299638;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = 2131299639;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131299641;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = 2131299642;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131299779;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131300236;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131300246;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131300255;
            TextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeed. The root cast is the last check and
            // throws ClassCastException if the root is not a RelativeLayout.
            return new ToolbarBinding((RelativeLayout) rootView, closeButton, iconImage1, iconImage2, iconImage3,
                    leftLayout, rightLayout, titleText, subtitleText, labelText, descriptionText, valueText, unitText,
                    noteText, hintText, counterText, statusText, timeText, dateText, footerText, extraText);
        }
        // Reached only through a break. getResourceName converts the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is raised explicitly, not from a dereference, and carries the
        // missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
