/*
 * Binds the dialog_custom_speed layout: two text inputs for up and down speed, plus cancel and
 * confirm texts used as buttons. inflate produces the tree and bind resolves the four children in
 * order, throwing for the first one absent. The binding only holds references; it never reads or
 * checks the entered text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the dialog_custom_speed layout. */
public final class DialogCustomSpeedBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText etUpSpeed;
    public final EditText etDownSpeed;
    public final TextView btnCancel;
    public final TextView btnConfirm;

    private DialogCustomSpeedBinding(LinearLayout rootView, EditText etUpSpeed, EditText etDownSpeed, TextView btnCancel, TextView btnConfirm) {
        this.rootView = rootView;
        this.etUpSpeed = etUpSpeed;
        this.etDownSpeed = etDownSpeed;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCustomSpeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCustomSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // params while returning the layout root. A true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.dialog_custom_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCustomSpeedBinding bind(View rootView) {
        int id;
        // Each lookup assigns id first, so after a break id identifies the failing view; for
        // example, a missing et_down_speed leaves id equal to R.id.et_down_speed.
        missingId: {
            id = R.id.et_up_speed;
            EditText etUpSpeed = ViewBindings.findChildViewById(rootView, id);
            if (etUpSpeed == null) {
                break missingId;
            }
            id = R.id.et_down_speed;
            EditText etDownSpeed = ViewBindings.findChildViewById(rootView, id);
            if (etDownSpeed == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            // All four lookups succeeded, so every field of the returned binding is non-null.
            return new DialogCustomSpeedBinding((LinearLayout) rootView, etUpSpeed, etDownSpeed, btnCancel, btnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
