/*
 * Binds the three views of the tip_popup layout under a FrameLayout root. inflate hands the
 * inflated root to bind, which finds view_mask, icl_indicator and tv_tip by id in that order. It
 * throws a NullPointerException naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the tip_popup layout. */
public final class TipPopupBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * viewMask and iclIndicator are held as plain View, so callers must cast for anything
     * type-specific.
     */
    public final View viewMask;
    public final View iclIndicator;
    public final TextView tvTip;

    private TipPopupBinding(FrameLayout rootView, View viewMask, View iclIndicator, TextView tvTip) {
        this.rootView = rootView;
        this.viewMask = viewMask;
        this.iclIndicator = iclIndicator;
        this.tvTip = tvTip;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static TipPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TipPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root, not the parent, reaches bind. Attaching is then
        // done by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.tip_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TipPopupBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.view_mask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }
            id = R.id.icl_indicator;
            View iclIndicator = ViewBindings.findChildViewById(rootView, id);
            if (iclIndicator == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            return new TipPopupBinding((FrameLayout) rootView, viewMask, iclIndicator, tvTip);
        }
        // If only tv_tip is missing, two lookups succeed and the message ends with the name of
        // R.id.tv_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
