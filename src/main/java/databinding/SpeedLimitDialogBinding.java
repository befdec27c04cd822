/*
 * Holds the seventeen views of the speed_limit_dialog layout beneath a LinearLayout root. Either
 * inflate overload builds the view tree and passes its root to bind, which looks up the views by
 * id one by one in field order. The holder is created only when all seventeen lookups return a
 * view. At the first null the remaining lookups are skipped and a NullPointerException names the
 * missing id. Callers then read the public final fields, which nothing in the class changes after
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the speed_limit_dialog layout. */
public final class SpeedLimitDialogBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to LinearLayout; a root of another type makes bind throw
     * ClassCastException before the holder exists.
     */
    private final LinearLayout rootView;

    /**
     * Listed in the order bind fetches them: one ImageView, then four groups, each a LinearLayout
     * and a CheckBox followed by one, two, two and three TextViews.
     */
    public final ImageView ivClose;
    public final LinearLayout llNoLimit;
    public final CheckBox cbNoLimit;
    public final TextView tvNoLimit;
    public final LinearLayout llLimit20;
    public final CheckBox cbLimit20;
    public final TextView tvUp20;
    public final TextView tvDown20;
    public final LinearLayout llLimit50;
    public final CheckBox cbLimit50;
    public final TextView tvUp50;
    public final TextView tvDown50;
    public final LinearLayout llCustom;
    public final CheckBox cbCustom;
    public final TextView tvCustom;
    public final TextView tvUpCustom;
    public final TextView tvDownCustom;

    /**
     * Private, with one argument per view; only bind calls it, after every argument has passed its
     * null check.
     */
    private SpeedLimitDialogBinding(LinearLayout rootView, ImageView ivClose, LinearLayout llNoLimit, CheckBox cbNoLimit, TextView tvNoLimit, LinearLayout llLimit20, CheckBox cbLimit20, TextView tvUp20, TextView tvDown20, LinearLayout llLimit50, CheckBox cbLimit50, TextView tvUp50, TextView tvDown50, LinearLayout llCustom, CheckBox cbCustom, TextView tvCustom, TextView tvUpCustom, TextView tvDownCustom) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llNoLimit = llNoLimit;
        this.cbNoLimit = cbNoLimit;
        this.tvNoLimit = tvNoLimit;
        this.llLimit20 = llLimit20;
        this.cbLimit20 = cbLimit20;
        this.tvUp20 = tvUp20;
        this.tvDown20 = tvDown20;
        this.llLimit50 = llLimit50;
        this.cbLimit50 = cbLimit50;
        this.tvUp50 = tvUp50;
        this.tvDown50 = tvDown50;
        this.llCustom = llCustom;
        this.cbCustom = cbCustom;
        this.tvCustom = tvCustom;
        this.tvUpCustom = tvUpCustom;
        this.tvDownCustom = tvDownCustom;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SpeedLimitDialogBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root is inflated without a container for
        // its layout params.
        return inflate(inflater, null, false);
    }

    public static SpeedLimitDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root itself is returned and passed to bind. When
        // attachToParent is true the view is added to the parent here, which must then be
        // non-null.
        View root = inflater.inflate(R.layout.speed_limit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpeedLimitDialogBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming the view that was absent.
        // The lookups do not depend on one another, so reordering them only changes which missing
        // id is reported first.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ll_no_limit;
            LinearLayout llNoLimit = ViewBindings.findChildViewById(rootView, id);
            if (llNoLimit == null) {
                break missingId;
            }
            id = R.id.cb_no_limit;
            CheckBox cbNoLimit = ViewBindings.findChildViewById(rootView, id);
            if (cbNoLimit == null) {
                break missingId;
            }
            id = R.id.tv_no_limit;
            TextView tvNoLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvNoLimit == null) {
                break missingId;
            }
            id = R.id.ll_limit20;
            LinearLayout llLimit20 = ViewBindings.findChildViewById(rootView, id);
            if (llLimit20 == null) {
                break missingId;
            }
            id = R.id.cb_limit20;
            CheckBox cbLimit20 = ViewBindings.findChildViewById(rootView, id);
            if (cbLimit20 == null) {
                break missingId;
            }
            id = R.id.tv_up20;
            TextView tvUp20 = ViewBindings.findChildViewById(rootView, id);
            if (tvUp20 == null) {
                break missingId;
            }
            id = R.id.tv_down20;
            TextView tvDown20 = ViewBindings.findChildViewById(rootView, id);
            if (tvDown20 == null) {
                break missingId;
            }
            id = R.id.ll_limit50;
            LinearLayout llLimit50 = ViewBindings.findChildViewById(rootView, id);
            if (llLimit50 == null) {
                break missingId;
            }
            id = R.id.cb_limit50;
            CheckBox cbLimit50 = ViewBindings.findChildViewById(rootView, id);
            if (cbLimit50 == null) {
                break missingId;
            }
            id = R.id.tv_up50;
            TextView tvUp50 = ViewBindings.findChildViewById(rootView, id);
            if (tvUp50 == null) {
                break missingId;
            }
            id = R.id.tv_down50;
            TextView tvDown50 = ViewBindings.findChildViewById(rootView, id);
            if (tvDown50 == null) {
                break missingId;
            }
            id = R.id.ll_custom;
            LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
            if (llCustom == null) {
                break missingId;
            }
            id = R.id.cb_custom;
            CheckBox cbCustom = ViewBindings.findChildViewById(rootView, id);
            if (cbCustom == null) {
                break missingId;
            }
            id = R.id.tv_custom;
            TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvCustom == null) {
                break missingId;
            }
            id = R.id.tv_up_custom;
            TextView tvUpCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvUpCustom == null) {
                break missingId;
            }
            id = R.id.tv_down_custom;
            TextView tvDownCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvDownCustom == null) {
                break missingId;
            }
            // All seventeen views were found. The arguments follow field order, and many share a
            // type (CheckBox, TextView, LinearLayout), so swapping two of them would compile but
            // bind the wrong views.
            return new SpeedLimitDialogBinding((LinearLayout) rootView, ivClose, llNoLimit, cbNoLimit, tvNoLimit, llLimit20, cbLimit20, tvUp20, tvDown20, llLimit50, cbLimit50, tvUp50, tvDown50, llCustom, cbCustom, tvCustom, tvUpCustom, tvDownCustom);
        }
        // Example: if iv_close through tv_down20 are found but ll_limit50 is not, eight lookups
        // succeed, the ninth breaks out, and the message ends with the resource name of
        // R.id.ll_limit50.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
