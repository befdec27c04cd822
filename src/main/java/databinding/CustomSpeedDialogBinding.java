/*
 * Binds the custom_speed_dialog layout: two selection views for up and down speed, and two text
 * views used as confirm and cancel buttons. bind resolves them in that order from the root and
 * builds the binding, or throws a NullPointerException naming the first id that is absent.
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
import com.renrorex.ims.widget.CommonLabelSelectionView;

/** Views of the custom_speed_dialog layout. */
public final class CustomSpeedDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CommonLabelSelectionView csvUpSpeed;
    public final CommonLabelSelectionView csvDownSpeed;
    /**
     * findChildViewById casts to the declared type, so a view at this id that is not a TextView
     * fails with ClassCastException rather than the missing-id message; a Button, being a TextView
     * subclass, passes.
     */
    public final TextView btnConfirm;
    public final TextView btnCancel;

    private CustomSpeedDialogBinding(LinearLayout rootView, CommonLabelSelectionView csvUpSpeed, CommonLabelSelectionView csvDownSpeed, TextView btnConfirm, TextView btnCancel) {
        this.rootView = rootView;
        this.csvUpSpeed = csvUpSpeed;
        this.csvDownSpeed = csvDownSpeed;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root view's own layout_ attributes are not turned into layout
     * params, since LayoutInflater needs a parent to generate them.
     */
    public static CustomSpeedDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomSpeedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_speed_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomSpeedDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.csv_up_speed;
            CommonLabelSelectionView csvUpSpeed = ViewBindings.findChildViewById(rootView, id);
            if (csvUpSpeed == null) {
                break missingId;
            }
            id = R.id.csv_down_speed;
            CommonLabelSelectionView csvDownSpeed = ViewBindings.findChildViewById(rootView, id);
            if (csvDownSpeed == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            return new CustomSpeedDialogBinding((LinearLayout) rootView, csvUpSpeed, csvDownSpeed, btnConfirm, btnCancel);
        }
        // Example: if csv_up_speed and csv_down_speed are found but btn_confirm is not, id still
        // holds R.id.btn_confirm here and the message ends with its full resource name; btn_cancel
        // is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
