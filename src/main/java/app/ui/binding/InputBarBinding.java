/*
 * Wraps one inflated layout whose root is a FrameLayout and gives callers typed references to its
 * action button and its ClearEditText input field. Callers either call inflate, which can attach
 * the layout to a parent and then calls bind, or pass an already inflated root to bind themselves.
 * bind looks up the two child ids in a fixed order and throws on the first one it cannot find, so
 * a returned binding holds two non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import binding.LayoutBinding;
import binding.ViewLookup;
import com.renrorex.ims.widget.ClearEditText;

public final class InputBarBinding implements LayoutBinding {
    private final FrameLayout rootView;

    public final Button actionButton;

    public final ClearEditText inputField;

    private InputBarBinding(FrameLayout rootView, Button actionButton,
            ClearEditText inputField) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.inputField = inputField;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static InputBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout parameters and
        // attaching is done by hand below. A true flag with a null parent therefore fails at
        // addView.
        View root = inflater.inflate(2131493326, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputBarBinding bind(View rootView) {
        // id holds the view id looked up last, so a missing view can be named in the error.
        int id;
        missingId: {
            id = 2131296546;
            Button actionButton = (Button) ViewLookup.findChild(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131297045;
            ClearEditText inputField = (ClearEditText) ViewLookup.findChild(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            // The cast needs the layout root to be a FrameLayout; any other root type throws
            // ClassCastException here, even after both lookups succeeded.
            return new InputBarBinding((FrameLayout) rootView, actionButton, inputField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
