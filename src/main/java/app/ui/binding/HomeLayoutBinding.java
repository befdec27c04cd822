/*
 * Binds the home_layout view tree under a LinearLayout root. The children are a nested title-bar
 * binding, a RelativeLayout, four RecyclerViews, two TextViews, a LinearLayout, a Button, an
 * ImageView and a plain View. inflate builds the tree and passes it to bind. bind resolves the
 * twelve children in a fixed sequence, wrapping the title_bar child in its own TitleBarBinding,
 * and either returns a fully populated instance or throws naming the first id not found. The
 * fields are final and set once, so each binding describes one inflated tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
/** Views of the home_layout layout. */
public final class HomeLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds a binding, not a view: bind wraps the title_bar child in TitleBarBinding, so that
     * child's own views are reached through this object.
     */
    public final TitleBarBinding titleBar;
    public final RelativeLayout rlBar;
    public final RecyclerView recyclerConfig;
    public final RecyclerView recyclerVlanName;
    public final RecyclerView recyclerLanHeader;
    public final RecyclerView recyclerList;
    public final TextView btnAddVlan;
    public final LinearLayout layoutExpand;
    public final Button btnSave;
    public final TextView tvExpand;
    public final ImageView ivExpand;
    public final View viewIndicator;

    private HomeLayoutBinding(LinearLayout rootView, TitleBarBinding titleBar, RelativeLayout rlBar, RecyclerView recyclerConfig, RecyclerView recyclerVlanName, RecyclerView recyclerLanHeader, RecyclerView recyclerList, TextView btnAddVlan, LinearLayout layoutExpand, Button btnSave, TextView tvExpand, ImageView ivExpand, View viewIndicator) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rlBar = rlBar;
        this.recyclerConfig = recyclerConfig;
        this.recyclerVlanName = recyclerVlanName;
        this.recyclerLanHeader = recyclerLanHeader;
        this.recyclerList = recyclerList;
        this.btnAddVlan = btnAddVlan;
        this.layoutExpand = layoutExpand;
        this.btnSave = btnSave;
        this.tvExpand = tvExpand;
        this.ivExpand = ivExpand;
        this.viewIndicator = viewIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand when asked. This makes both overloads
        // return a binding over the new root rather than over the parent; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.home_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before its lookup, so a break leaves id on the view that was missing. The
     * lookups stop at the first gap, so later ids are not checked in that call.
     */
    public static HomeLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // TitleBarBinding.bind runs before rl_bar is looked up. If it throws, that exception
            // ends this call and no later child is examined.
            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
            id = R.id.rl_bar;
            RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
            if (rlBar == null) {
                break missingId;
            }
            id = R.id.recycler_config;
            RecyclerView recyclerConfig = ViewBindings.findChildViewById(rootView, id);
            if (recyclerConfig == null) {
                break missingId;
            }
            id = R.id.recycler_vlan_name;
            RecyclerView recyclerVlanName = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVlanName == null) {
                break missingId;
            }
            id = R.id.recycler_lan_header;
            RecyclerView recyclerLanHeader = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLanHeader == null) {
                break missingId;
            }
            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }
            id = R.id.btn_add_vlan;
            TextView btnAddVlan = ViewBindings.findChildViewById(rootView, id);
            if (btnAddVlan == null) {
                break missingId;
            }
            id = R.id.layout_expand;
            LinearLayout layoutExpand = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpand == null) {
                break missingId;
            }
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.tv_expand;
            TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExpand == null) {
                break missingId;
            }
            id = R.id.iv_expand;
            ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }
            id = R.id.view_indicator;
            View viewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewIndicator == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all twelve children are found. A root of
            // another type fails here with ClassCastException rather than with a missing-id
            // message.
            return new HomeLayoutBinding((LinearLayout) rootView, titleBar, rlBar, recyclerConfig, recyclerVlanName, recyclerLanHeader, recyclerList, btnAddVlan, layoutExpand, btnSave, tvExpand, ivExpand, viewIndicator);
        }
        // Example: if recycler_list is absent, the break leaves id at R.id.recycler_list and the
        // message ends with id/recycler_list. btn_add_vlan and everything after it are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
