/*
 * Wraps a LinearLayoutCompat-rooted list screen with a header, a body layout, a RecyclerView and
 * four text views. inflate and bind follow the usual path: bind looks up seven children by id,
 * fails with a NullPointerException naming the first missing one, and otherwise builds the
 * binding. Three extra getters look up further views through R.id constants each time they are
 * called. Those views are neither checked by bind nor cached.
 */
package app.ui.binding;

import android.widget.ImageButton;

import com.renrorex.ims.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding4 implements ViewBinding {
    /**
     * The inflated root, typed LinearLayoutCompat; the extra getters search beneath it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * titleText, valueText, statusText and footerText are all TextViews matched by position only,
     * so bind's argument order must follow this list.
     */
    private RecyclerListBinding4(
            @NonNull LinearLayoutCompat rootView, @NonNull RelativeLayout headerLayout,
            @NonNull LinearLayout bodyLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView valueText,
            @NonNull TextView statusText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only supplies layout params; attaching is a separate addView
        // step.
        View root = inflater.inflate(2131492927, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding4 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each id assignment precedes its lookup, so when control leaves this block early, id
            // names the view that was not found.
            id = 2131298100;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, 2131298100);
            if (headerLayout != null) {
                id = 2131298153;
                LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, 2131298153);
                if (bodyLayout != null) {
                    id = 2131298709;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131298709);
                    if (recyclerView != null) {
                        id = 2131299562;
                        TextView titleText = ViewBindings.findChildViewById(rootView, 2131299562);
                        if (titleText != null) {
                            id = 2131299621;
                            TextView valueText = ViewBindings.findChildViewById(rootView, 2131299621);
                            if (valueText != null) {
                                id = 2131299701;
                                TextView statusText = ViewBindings.findChildViewById(rootView, 2131299701);
                                if (statusText != null) {
                                    id = 2131300207;
                                    TextView footerText = ViewBindings.findChildViewById(rootView, 2131300207);
                                    if (footerText != null) {
                                        // All seven children exist at this point; the cast
                                        // requires the root to be a LinearLayoutCompat.
                                        return new RecyclerListBinding4((LinearLayoutCompat) rootView,
                                                headerLayout,
                                                bodyLayout,
                                                recyclerView,
                                                titleText,
                                                valueText, statusText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with headerLayout and bodyLayout found but recyclerView missing, id is the
        // recyclerView id, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Views the callers use
    @NonNull
    public TextView getTextTitle() {
        // The search runs on every call with no caching. bind never checked this id, so this view
        // is not guaranteed by construction.
        TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
        return textTitle;
    }
    @NonNull
    public TextView getTextViewMenu() {
        // Same per-call lookup as getTextTitle, here for R.id.textView_menu.
        TextView textViewMenu = ViewBindings.findChildViewById(rootView, R.id.textView_menu);
        return textViewMenu;
    }
    @NonNull
    public ImageButton getImageButtonBack() {
        // Same per-call lookup for R.id.imageButton_back. The generic lookup result is cast on
        // assignment, so a view of another type under this id fails with ClassCastException.
        ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, R.id.imageButton_back);
        return imageButtonBack;
    }
}
