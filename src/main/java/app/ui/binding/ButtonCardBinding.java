/*
 * Gives typed access to the button_card layout. inflate inflates the layout and passes the root to
 * bind. bind finds four text views and one button by id and wraps them with the LinearLayout root,
 * or throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the button_card layout. */
public final class ButtonCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final Button button;

    /**
     * Only bind calls this, and only after each of the five views has been found non-null.
     */
    private ButtonCardBinding(LinearLayout rootView, TextView text1, TextView text2, TextView text3, TextView text4, Button button) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ButtonCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; attaching is left to the check below, so bind
        // works on the same root either way.
        View root = inflater.inflate(R.layout.button_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonCardBinding bind(View rootView) {
        int id;
        // id tracks the current lookup. For example, if text1 to text3 are found but text4 is not,
        // the break leaves id as R.id.text4, and the message names text4.
        missingId: {
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }
            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            // The cast requires the layout's top view to be a LinearLayout, otherwise
            // ClassCastException is thrown.
            return new ButtonCardBinding((LinearLayout) rootView, text1, text2, text3, text4, button);
        }
        // Converts the failed id to its resource name so the exception message identifies which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
