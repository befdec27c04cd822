/*
 * Binds the dialog_port_legend layout: a close image, an llPoe row and an rlAgg container. bind is
 * the only place views are looked up; the inflate overloads just create the tree and delegate to
 * it. As a result, every returned binding has all three fields set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the dialog_port_legend layout. */
public final class DialogPortLegendBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivClose;
    public final LinearLayout llPoe;
    public final RelativeLayout rlAgg;

    private DialogPortLegendBinding(LinearLayout rootView, ImageView ivClose, LinearLayout llPoe, RelativeLayout rlAgg) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llPoe = llPoe;
        this.rlAgg = rlAgg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPortLegendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPortLegendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes layout params. A true attachToParent then adds the
        // root to it, so the parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_port_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPortLegendBinding bind(View rootView) {
        int id;
        // Three lookups run in order. A layout without rl_agg still finds the first two, then
        // breaks with id equal to R.id.rl_agg.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ll_poe;
            LinearLayout llPoe = ViewBindings.findChildViewById(rootView, id);
            if (llPoe == null) {
                break missingId;
            }
            id = R.id.rl_agg;
            RelativeLayout rlAgg = ViewBindings.findChildViewById(rootView, id);
            if (rlAgg == null) {
                break missingId;
            }
            // The root is cast to LinearLayout here, so a different top-level view type throws
            // ClassCastException.
            return new DialogPortLegendBinding((LinearLayout) rootView, ivClose, llPoe, rlAgg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
