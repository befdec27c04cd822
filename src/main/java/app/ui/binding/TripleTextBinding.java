/*
 * Binds the triple_text layout: a FrameLayout root with three TextViews found under title_text,
 * subtitle_text and value_text. inflate optionally attaches the inflated root to parent and then
 * delegates to bind, which checks the ids in that order. bind returns a binding only when all
 * three exist and otherwise throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class TripleTextBinding implements ViewBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    private final FrameLayout rootLayout;

    private TripleTextBinding(@NonNull FrameLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the inflated root gets no layout params from a ViewGroup and is returned
     * detached.
     */
    public static TripleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TripleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.triple_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All three fields are TextViews, so only the argument order in the constructor call keeps
     * title, subtitle and value apart.
     */
    public static TripleTextBinding bind(@NonNull View rootView) {
        int id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.value_text;
                TextView valueText = ViewBindings.findChildViewById(rootView, id);
                if (valueText != null) {
                    return new TripleTextBinding((FrameLayout) rootView, titleText, subtitleText, valueText);
                }
            }
        }
        // For a layout lacking subtitle_text, titleText is found, the second lookup fails,
        // value_text is never checked, and the message names subtitle_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
