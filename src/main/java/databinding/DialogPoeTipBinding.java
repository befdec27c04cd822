/*
 * Binds the dialog_poe_tip layout: a close image and three tip texts. The inflate overloads create
 * the tree and call bind. bind looks up the four views by id, in order, and either builds the
 * binding or throws naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the dialog_poe_tip layout. */
public final class DialogPoeTipBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout must have one at its top.
     */
    private final LinearLayout rootView;

    public final ImageView ivClose;
    public final TextView tvTip1;
    public final TextView tvTip2;
    public final TextView tvTip3;

    private DialogPoeTipBinding(LinearLayout rootView, ImageView ivClose, TextView tvTip1, TextView tvTip2, TextView tvTip3) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPoeTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPoeTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params during inflation. Attaching is done
        // afterwards by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_poe_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPoeTipBinding bind(View rootView) {
        int id;
        // Each break leaves id at the view being sought. A layout lacking tv_tip2 finds iv_close
        // and tv_tip1, then breaks with id equal to R.id.tv_tip2, and the throw reports that name.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_tip1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }
            id = R.id.tv_tip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }
            id = R.id.tv_tip3;
            TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip3 == null) {
                break missingId;
            }
            return new DialogPoeTipBinding((LinearLayout) rootView, ivClose, tvTip1, tvTip2, tvTip3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
