/*
 * Binds a layout rooted in a LinearLayout to an action button and a RecyclerView list. inflate
 * inflates the layout, adds it to the parent only when asked and passes the root to bind. bind
 * checks the button first and then the list, and throws naming whichever is absent first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;
import binding.ViewLookup;

public final class ListActionBinding implements LayoutBinding {
    private final LinearLayout rootView;

    public final Button actionButton;

    public final RecyclerView listView;

    private ListActionBinding(LinearLayout rootView, Button actionButton,
            RecyclerView listView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.listView = listView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists here, so callers pass a parent or null. A null parent
     * combined with attachToParent true fails at addView.
     */
    public static ListActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493327, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListActionBinding bind(View rootView) {
        // id holds the view id looked up last, so a missing view can be named in the error.
        int id;
        missingId: {
            id = 2131296546;
            Button actionButton = (Button) ViewLookup.findChild(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131298489;
            RecyclerView listView = (RecyclerView) ViewLookup.findChild(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root; both children are known to be non-null
            // at this point.
            return new ListActionBinding((LinearLayout) rootView, actionButton, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
