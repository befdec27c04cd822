/*
 * Holds the seven views of a layout whose root is a LinearLayout. inflate builds the layout and
 * passes its root to bind, which resolves each view by id in a fixed order. bind constructs the
 * holder only when all seven are found. A missing view stops the lookups at once and surfaces as a
 * NullPointerException carrying that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the dialog_select layout. */
public final class RecyclerPanelBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * All seven are non-null once the object exists, since the only constructor call sits after
     * every null check in bind.
     */
    public final TextView subtitleText;
    public final ImageView iconView;
    public final RecyclerView listView;
    public final View divider;
    public final LinearLayout contentLayout;
    public final TextView firstButton;
    public final TextView secondButton;

    private RecyclerPanelBinding(LinearLayout rootView, TextView subtitleText, ImageView iconView, RecyclerView listView, View divider, LinearLayout contentLayout, TextView firstButton, TextView secondButton) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.listView = listView;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root is inflated without a container to resolve its layout
     * params and nothing is attached.
     */
    public static RecyclerPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only for layout params during inflation. addView below does
        // the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerPanelBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup so a break leaves it on the view that was not found.
        missingId: {
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.first_button;
            TextView firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.second_button;
            TextView secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            // Reached only after every lookup succeeded; firstButton and secondButton share a
            // type, so swapping them here would compile but bind them the wrong way round.
            return new RecyclerPanelBinding((LinearLayout) rootView, subtitleText, iconView, listView, divider, contentLayout, firstButton, secondButton);
        }
        // Example: if subtitle_text, icon_view and list_view are found but divider is not, the
        // lookups stop there and the message carries the name of R.id.divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
