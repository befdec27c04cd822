/*
 * Wraps the dialog_content_wlan layout, which bind requires to contain one child, finish_button,
 * held as a TextView. inflate creates the tree and delegates to bind, which either returns the
 * binding or throws naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrorex.ims.R;

/** Views of the dialog_content_wlan layout. */
public final class DialogContentWlanBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView finishButton;

    private DialogContentWlanBinding(LinearLayout rootView, TextView finishButton) {
        this.rootView = rootView;
        this.finishButton = finishButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogContentWlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogContentWlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_content_wlan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogContentWlanBinding bind(View rootView) {
        int id;
        // With a single lookup the labelled block can only break for finish_button, so any failure
        // message names that id.
        missingId: {
            id = R.id.finish_button;
            TextView finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new DialogContentWlanBinding((LinearLayout) rootView, finishButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
