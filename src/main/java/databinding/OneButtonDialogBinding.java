/*
 * Gives typed access to the four views of the one_button_dialog layout under a FrameLayout root.
 * The inflate overloads build the view tree and delegate to bind. bind finds each view by id and
 * builds the holder only once all four are present; otherwise the first missing one is named in a
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the one_button_dialog layout. */
public final class OneButtonDialogBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ConstraintLayout clBg;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView btnOk;

    private OneButtonDialogBinding(FrameLayout rootView, ConstraintLayout clBg, TextView tvTitle, TextView tvContent, TextView btnOk) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnOk = btnOk;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static OneButtonDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OneButtonDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, reaches bind; passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.one_button_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OneButtonDialogBinding bind(View rootView) {
        int id;
        // id is overwritten before every lookup so that, after a break, it identifies the view
        // that came back null.
        missingId: {
            id = R.id.cl_bg;
            ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
            if (clBg == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            return new OneButtonDialogBinding((FrameLayout) rootView, clBg, tvTitle, tvContent, btnOk);
        }
        // For instance, if cl_bg and tv_title exist but tv_content does not, btn_ok is never
        // looked up and the message names tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
