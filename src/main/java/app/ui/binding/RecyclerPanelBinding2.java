/*
 * Binds a layout rooted in a ConstraintLayout to two buttons, a check box, an inner content
 * layout, a divider, an icon, a RecyclerView and three text views. inflate builds the view tree,
 * attaches it only when asked and passes the root to bind. bind resolves ten ids in order and
 * returns a binding only when every one is found; otherwise it throws naming the first missing id.
 * No included sub-binding is involved, so every field is a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;
import binding.ViewLookup;

public final class RecyclerPanelBinding2 implements LayoutBinding {
    private final ConstraintLayout rootView;

    public final Button firstButton;

    public final Button secondButton;

    public final CheckBox checkBox;

    public final ConstraintLayout contentLayout;

    /**
     * Kept as a plain View, so any view type found under its id is accepted.
     */
    public final View divider;

    public final ImageView iconView;

    public final RecyclerView listView;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Parameter order matches the field declaration order. Two Buttons and three TextViews sit
     * side by side, so swapped arguments would still compile.
     */
    private RecyclerPanelBinding2(ConstraintLayout rootView, Button firstButton, Button secondButton,
            CheckBox checkBox, ConstraintLayout contentLayout, View divider, ImageView iconView,
            RecyclerView listView, TextView statusText, TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.iconView = iconView;
        this.listView = listView;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless form: nothing is attached, so the caller adds getRoot() to a container.
     */
    public static RecyclerPanelBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerPanelBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout parameters. The addView that
        // follows needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131493219, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerPanelBinding2 bind(View rootView) {
        // id holds the view id looked up last, so a missing view can be named in the error.
        int id;
        missingId: {
            id = 2131296468;
            Button firstButton = (Button) ViewLookup.findChild(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131296481;
            Button secondButton = (Button) ViewLookup.findChild(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131296662;
            CheckBox checkBox = (CheckBox) ViewLookup.findChild(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131296712;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewLookup.findChild(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // There is no cast here, so this lookup can fail only by returning null. The typed
            // lookups can also throw ClassCastException on a wrong view type.
            id = 2131297015;
            View divider = ViewLookup.findChild(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131297623;
            ImageView iconView = (ImageView) ViewLookup.findChild(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131298733;
            RecyclerView listView = (RecyclerView) ViewLookup.findChild(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = 2131299543;
            TextView statusText = (TextView) ViewLookup.findChild(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131300255;
            TextView subtitleText = (TextView) ViewLookup.findChild(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131300284;
            TextView titleText = (TextView) ViewLookup.findChild(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new RecyclerPanelBinding2((ConstraintLayout) rootView, firstButton, secondButton,
                    checkBox, contentLayout, divider, iconView, listView, statusText, subtitleText,
                    titleText);
        }
        // Reached only by a break, so id is the first id whose view was missing. getResourceName
        // turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
