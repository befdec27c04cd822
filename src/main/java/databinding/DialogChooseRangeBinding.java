/*
 * Exposes the views of the dialog_choose_range layout: a title, two selectable rows each with a
 * title and tip text, a device count and a cancel text. bind resolves nine required views up front
 * and throws on the first absent one. The two check boxes are not fields. Their getters look them
 * up from the root on every call, so they are not checked when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

import android.widget.CheckBox;
/** Views of the dialog_choose_range layout. */
public final class DialogChooseRangeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTitle;
    public final RelativeLayout rlWhole;
    public final TextView tvWholeTitle;
    public final TextView tvWholeTip;
    public final RelativeLayout rlDev;
    public final TextView tvDevTitle;
    public final TextView tvDevTip;
    public final TextView tvDevCount;
    public final TextView tvCancel;

    private DialogChooseRangeBinding(LinearLayout rootView, TextView tvTitle, RelativeLayout rlWhole, TextView tvWholeTitle, TextView tvWholeTip, RelativeLayout rlDev, TextView tvDevTitle, TextView tvDevTip, TextView tvDevCount, TextView tvCancel) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rlWhole = rlWhole;
        this.tvWholeTitle = tvWholeTitle;
        this.tvWholeTip = tvWholeTip;
        this.rlDev = rlDev;
        this.tvDevTitle = tvDevTitle;
        this.tvDevTip = tvDevTip;
        this.tvDevCount = tvDevCount;
        this.tvCancel = tvCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogChooseRangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogChooseRangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent only for layout params; bind then works on the
        // returned layout root.
        View root = inflater.inflate(R.layout.dialog_choose_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogChooseRangeBinding bind(View rootView) {
        int id;
        // The nine lookups run in field order. A layout missing both rl_dev and tv_cancel reports
        // only rl_dev, because the first break ends the search.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.rl_whole;
            RelativeLayout rlWhole = ViewBindings.findChildViewById(rootView, id);
            if (rlWhole == null) {
                break missingId;
            }
            id = R.id.tv_whole_title;
            TextView tvWholeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWholeTitle == null) {
                break missingId;
            }
            id = R.id.tv_whole_tip;
            TextView tvWholeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWholeTip == null) {
                break missingId;
            }
            id = R.id.rl_dev;
            RelativeLayout rlDev = ViewBindings.findChildViewById(rootView, id);
            if (rlDev == null) {
                break missingId;
            }
            id = R.id.tv_dev_title;
            TextView tvDevTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDevTitle == null) {
                break missingId;
            }
            id = R.id.tv_dev_tip;
            TextView tvDevTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDevTip == null) {
                break missingId;
            }
            id = R.id.tv_dev_count;
            TextView tvDevCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDevCount == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            // Reached only when every lookup above returned non-null, so all public fields of the
            // result are set.
            return new DialogChooseRangeBinding((LinearLayout) rootView, tvTitle, rlWhole, tvWholeTitle, tvWholeTip, rlDev, tvDevTitle, tvDevTip, tvDevCount, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with the resource name appended,
        // not as a checked exception, so callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Check boxes WirelessOptActivity's range dialog ticks
    public CheckBox getCbWhole() {
        // Searched afresh on each call and not null-checked. Unlike the fields, this returns null
        // when the layout has no cb_whole child, so callers must check the result.
        CheckBox cbWhole = ViewBindings.findChildViewById(rootView, R.id.cb_whole);
        return cbWhole;
    }
    /**
     * Same per-call lookup as getCbWhole, for cb_dev. Repeated calls return the same view while
     * the tree is unchanged, but each call pays for a new search.
     */
    public CheckBox getCbDev() {
        CheckBox cbDev = ViewBindings.findChildViewById(rootView, R.id.cb_dev);
        return cbDev;
    }
}
