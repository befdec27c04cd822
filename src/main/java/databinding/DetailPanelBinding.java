/*
 * Gives typed, final references to the views of the activity_shares_project layout. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id in a
 * fixed order, then either builds the binding or throws for the first id it cannot find. The
 * included title bar is wrapped in its own TitleBarBinding and is reached through includedInfo.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TitleBarBinding;
import com.renrorex.ims.R;

/** Views of the activity_shares_project layout. */
public final class DetailPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TitleBarBinding includedInfo;
    public final RecyclerView rvShares;
    public final Button btnAddShare;
    public final Button btnNewShare;
    public final ConstraintLayout clProjectShare;
    public final ConstraintLayout clEmptyShare;

    private DetailPanelBinding(ConstraintLayout rootView, TitleBarBinding includedInfo, RecyclerView rvShares, Button btnAddShare, Button btnNewShare, ConstraintLayout clProjectShare, ConstraintLayout clEmptyShare) {
        this.rootView = rootView;
        this.includedInfo = includedInfo;
        this.rvShares = rvShares;
        this.btnAddShare = btnAddShare;
        this.btnNewShare = btnNewShare;
        this.clProjectShare = clProjectShare;
        this.clEmptyShare = clEmptyShare;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not the parent. The
        // parent, when given, only supplies layout params, and attaching happens below. A true
        // attachToParent needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_shares_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailPanelBinding bind(View rootView) {
        int id;
        // Any break jumps past the return to the throw, with id still set to the lookup that
        // failed, so the message names the first missing view. The label and the later String can
        // share a name because Java keeps labels in their own namespace.
        missingId: {
            id = R.id.included_info;
            View includedInfoView = ViewBindings.findChildViewById(rootView, id);
            if (includedInfoView == null) {
                break missingId;
            }
            TitleBarBinding includedInfo = TitleBarBinding.bind(includedInfoView);
            id = R.id.rv_shares;
            RecyclerView rvShares = ViewBindings.findChildViewById(rootView, id);
            if (rvShares == null) {
                break missingId;
            }
            id = R.id.btn_add_share;
            Button btnAddShare = ViewBindings.findChildViewById(rootView, id);
            if (btnAddShare == null) {
                break missingId;
            }
            id = R.id.btn_new_share;
            Button btnNewShare = ViewBindings.findChildViewById(rootView, id);
            if (btnNewShare == null) {
                break missingId;
            }
            id = R.id.cl_project_share;
            ConstraintLayout clProjectShare = ViewBindings.findChildViewById(rootView, id);
            if (clProjectShare == null) {
                break missingId;
            }
            id = R.id.cl_empty_share;
            ConstraintLayout clEmptyShare = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyShare == null) {
                break missingId;
            }
            return new DetailPanelBinding((ConstraintLayout) rootView, includedInfo, rvShares, btnAddShare, btnNewShare, clProjectShare, clEmptyShare);
        }
        // Example: if btn_new_share is absent, id equals R.id.btn_new_share and getResourceName
        // returns a name of the form package:id/btn_new_share.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
