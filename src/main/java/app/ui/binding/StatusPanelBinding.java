/*
 * Collects the views of a layout whose root is a LinearLayoutCompat, including a nested
 * TitleBarBinding for an included row. inflate produces the root and passes it to bind. bind
 * checks each required child in a fixed order, binds the included row as soon as its view is
 * found, and hands everything to the private constructor, so every field is set on a returned
 * instance. A missing child ends bind with an exception that names that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusPanelBinding implements ViewBinding {
    /**
     * Typed LinearLayoutCompat because bind casts the root to it. It is exposed only through
     * getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final LinearLayout panelLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Nested binding over the included row, built in bind from the view found under the include id
     * rather than looked up directly.
     */
    @NonNull
    public final TitleBarBinding includedRow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView actionText;

    private StatusPanelBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout panelLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
            @NonNull LinearLayout footerLayout, @NonNull TitleBarBinding includedRow,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
            @NonNull TextView labelText, @NonNull TextView detailText, @NonNull TextView statusText,
            @NonNull TextView timeText, @NonNull TextView countText, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.panelLayout = panelLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.includedRow = includedRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.countText = countText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent: the root gets no container layout parameters and is not attached.
     */
    @NonNull
    public static StatusPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root itself; when attachToParent
        // is true, the root is added to parent by hand, which requires parent to be non-null.
        View root = inflater.inflate(2131493074, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusPanelBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Every failed check breaks to the shared error path below. id is reassigned before each
        // lookup, so it names the view that failed. For example, a layout missing only
        // footerLayout breaks with id at the footerLayout id, after the three earlier views were
        // found.
        missingId: {
            id = 2131296407;
            LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = 2131296960;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131297430;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131298365;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131298416;
            // Only the include's root is checked here. If it is absent, the break reports the
            // include id, not one of the row's inner views.
            View includedRow = ViewBindings.findChildViewById(rootView, id);
            if (includedRow == null) {
                break missingId;
            }
            // Bound in the middle of the sequence, right after its view is found, so this call
            // runs before the text views below are looked up. If one of those is then missing, the
            // nested binding is discarded along with the exception.
            TitleBarBinding binding_includedRow = TitleBarBinding.bind(includedRow);

            id = 2131299041;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299045;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299047;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131299049;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131299050;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131299110;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131299236;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131299258;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131299569;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Reached only if every lookup succeeded. The cast then fails with ClassCastException
            // if the root is not a LinearLayoutCompat.
            return new StatusPanelBinding((LinearLayoutCompat) rootView, panelLayout, contentLayout, iconImage,
                    footerLayout, binding_includedRow, titleText, subtitleText, valueText, labelText, detailText,
                    statusText, timeText, countText, actionText);
        }
        // Reached only through a break, so id is always the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
