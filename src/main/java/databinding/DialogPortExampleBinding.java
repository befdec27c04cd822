/*
 * Binds the dialog_port_example layout: a close image, a tip text, three RelativeLayout rows
 * (layoutSpeed, layoutUp, layoutSfp) and two LinearLayout rows (llPoe, llPoeDis). Callers inflate
 * through either overload or pass an existing root to bind. bind checks seven ids in declaration
 * order and throws for the first that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the dialog_port_example layout: the NVR detail's port legend. */
public final class DialogPortExampleBinding implements ViewBinding {
    /**
     * Must be a LinearLayout at runtime, because bind casts the root without checking.
     */
    private final LinearLayout rootView;

    public final ImageView btnClose;
    public final TextView textTip;
    public final RelativeLayout layoutSpeed;
    public final RelativeLayout layoutUp;
    public final RelativeLayout layoutSfp;
    public final LinearLayout llPoe;
    public final LinearLayout llPoeDis;

    private DialogPortExampleBinding(LinearLayout rootView, ImageView btnClose, TextView textTip, RelativeLayout layoutSpeed,
                                     RelativeLayout layoutUp, RelativeLayout layoutSfp, LinearLayout llPoe, LinearLayout llPoeDis) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.textTip = textTip;
        this.layoutSpeed = layoutSpeed;
        this.layoutUp = layoutUp;
        this.layoutSfp = layoutSfp;
        this.llPoe = llPoe;
        this.llPoeDis = llPoeDis;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached and carries no container layout
     * params.
     */
    public static DialogPortExampleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPortExampleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself; attachToParent true then
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_port_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPortExampleBinding bind(View rootView) {
        int id;
        // The labelled block collects all seven views, and a break from any check jumps to the
        // throw with id naming that view. For example, ll_poe_dis is checked last, so its absence
        // is reported only after six successful lookups.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.text_tip;
            TextView textTip = ViewBindings.findChildViewById(rootView, id);
            if (textTip == null) {
                break missingId;
            }
            id = R.id.layout_speed;
            RelativeLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeed == null) {
                break missingId;
            }
            id = R.id.layout_up;
            RelativeLayout layoutUp = ViewBindings.findChildViewById(rootView, id);
            if (layoutUp == null) {
                break missingId;
            }
            id = R.id.layout_sfp;
            RelativeLayout layoutSfp = ViewBindings.findChildViewById(rootView, id);
            if (layoutSfp == null) {
                break missingId;
            }
            id = R.id.ll_poe;
            LinearLayout llPoe = ViewBindings.findChildViewById(rootView, id);
            if (llPoe == null) {
                break missingId;
            }
            id = R.id.ll_poe_dis;
            LinearLayout llPoeDis = ViewBindings.findChildViewById(rootView, id);
            if (llPoeDis == null) {
                break missingId;
            }
            return new DialogPortExampleBinding((LinearLayout) rootView, btnClose, textTip, layoutSpeed, layoutUp, layoutSfp, llPoe, llPoeDis);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
