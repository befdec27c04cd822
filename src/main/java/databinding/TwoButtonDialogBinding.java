/*
 * Gives typed access to the five views of the two_button_dialog layout under a FrameLayout root.
 * Both inflate overloads build the tree and end in bind, which fetches the views by id in field
 * order. bind constructs the holder only once all five are found; otherwise the first missing id
 * is named in a NullPointerException.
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

/** Views of the two_button_dialog layout. */
public final class TwoButtonDialogBinding implements ViewBinding {
    /**
     * The view handed to bind; bind's cast throws ClassCastException if it is not a FrameLayout.
     */
    private final FrameLayout rootView;

    public final ConstraintLayout clBg;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView btnConfirm;
    public final TextView btnCancel;

    private TwoButtonDialogBinding(FrameLayout rootView, ConstraintLayout clBg, TextView tvTitle, TextView tvContent, TextView btnConfirm, TextView btnCancel) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static TwoButtonDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TwoButtonDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root for bind. The parent is
        // attached to afterwards and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.two_button_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoButtonDialogBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the view that came back null and
        // the later lookups never run.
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
            // Four of the arguments are TextViews, so btnConfirm and btnCancel must stay in
            // constructor order or they would be bound the wrong way round without any compile
            // error.
            return new TwoButtonDialogBinding((FrameLayout) rootView, clBg, tvTitle, tvContent, btnConfirm, btnCancel);
        }
        // Example: with cl_bg, tv_title, tv_content and btn_confirm found but btn_cancel missing,
        // the message ends with the resource name of R.id.btn_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
