/*
 * Binds the confirm_dialog3 layout to typed fields. inflate turns the layout into a view tree and
 * passes it to bind. bind looks up six required children by ID and, once all are found, hands them
 * with the LinearLayout root to the private constructor. The constructor is called only from bind,
 * so every binding holds all six children over a LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the confirm_dialog3 layout. */
public final class ConfirmDialogBinding3 implements ViewBinding {
    /**
     * The same object getRoot returns; the public fields all point into its subtree.
     */
    private final LinearLayout rootView;

    public final TextView tvTitle;
    public final TextView tvSn;
    public final TextView tvVersion;
    public final TextView tvDesc;
    public final ImageView ivClose;
    public final Button btnClose;

    private ConfirmDialogBinding3(LinearLayout rootView, TextView tvTitle, TextView tvSn, TextView tvVersion, TextView tvDesc, ImageView ivClose, Button btnClose) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSn = tvSn;
        this.tvVersion = tvVersion;
        this.tvDesc = tvDesc;
        this.ivClose = ivClose;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConfirmDialogBinding3 inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout_* attributes have no container to produce
        // LayoutParams from until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to inflate only so its LayoutParams are applied. Attaching is done by
     * addView afterwards, so attachToParent true with a null parent throws NullPointerException
     * there. A missing child then throws from bind while the root stays attached.
     */
    public static ConfirmDialogBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.confirm_dialog3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConfirmDialogBinding3 bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing child. For
        // example, with tv_title and tv_sn found but tv_version absent, the message names
        // tv_version, and tv_desc, iv_close and btn_close are never looked up.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_sn;
            TextView tvSn = ViewBindings.findChildViewById(rootView, id);
            if (tvSn == null) {
                break missingId;
            }
            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            // A root that is not a LinearLayout passes every lookup but throws ClassCastException
            // here.
            return new ConfirmDialogBinding3((LinearLayout) rootView, tvTitle, tvSn, tvVersion, tvDesc, ivClose, btnClose);
        }
        // getResourceName gives the package:type/entry form, such as one ending in id/tv_version.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
