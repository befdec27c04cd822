/*
 * Holds references to the views of activity_vlan_config: a title bar wrapped in its own binding, a
 * list and four linear layouts. inflate inflates the layout and hands its root to bind. bind
 * resolves every child by id in a fixed order and returns a binding only when all six are present;
 * otherwise it throws, naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.TitleBarBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
/** Views of the activity_vlan_config layout. */
public final class ActivityVlanConfigBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Unlike the other fields this is a binding object, not a view; it is built from the included
     * title bar view found under the root.
     */
    public final TitleBarBinding titleBar;
    public final RecyclerView rvList;
    public final LinearLayout llAdd;
    public final LinearLayout llAddEmpty;
    public final LinearLayout llEmpty;
    public final LinearLayout llBottom;

    private ActivityVlanConfigBinding(LinearLayout rootView, TitleBarBinding titleBar, RecyclerView rvList, LinearLayout llAdd, LinearLayout llAddEmpty, LinearLayout llEmpty, LinearLayout llBottom) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rvList = rvList;
        this.llAdd = llAdd;
        this.llAddEmpty = llAddEmpty;
        this.llEmpty = llEmpty;
        this.llBottom = llBottom;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityVlanConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVlanConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vlan_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVlanConfigBinding bind(View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup so that, when a lookup returns null and the block
            // is left, id still holds the resource that was not found; getResourceName then turns
            // it into a readable name for the message.
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The title bar's own children are bound from titleBarView, not from rootView, before
            // the remaining ids are searched.
            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }
            id = R.id.ll_add;
            LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
            if (llAdd == null) {
                break missingId;
            }
            id = R.id.ll_add_empty;
            LinearLayout llAddEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llAddEmpty == null) {
                break missingId;
            }
            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }
            // Reached only after all six lookups succeed; the cast of the root to LinearLayout is
            // the one check not covered by the missing-id path.
            return new ActivityVlanConfigBinding((LinearLayout) rootView, titleBar, rvList, llAdd, llAddEmpty, llEmpty, llBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
