/*
 * Binds the activity_ptps_match layout to typed fields on a LinearLayout root. The fields cover
 * loading, empty, new-match and result containers with a rematch button, summary text views and
 * two tab TextViews. Four images sit around bridge and station containers, followed by product,
 * model and list views for a bridge and a station and a step button. A share section's medium and
 * high groups are each split into bridge and station views, ending with a footer. Both inflate
 * overloads hand the new tree to bind, which resolves every child by id and builds the object only
 * when none is missing. The fields are final, so an instance keeps the views it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrorex.ims.R;

/**
 * Holds the views of the activity_ptps_match layout; every child is required and non-null after bind().
 */
public final class PtpsMatchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final LinearLayout layoutEmpty;

    /**
     * btnRematch is looked up between layoutEmpty and layoutNewMatch; like btnStep it gets no
     * click listener from this class.
     */
    @NonNull
    public final Button btnRematch;

    @NonNull
    public final LinearLayout layoutNewMatch;

    @NonNull
    public final LinearLayout layoutResult;

    /**
     * tvDistance, tvCameraNum, tvResolution, tvNetworkType and tvBridgeNum each have a tvShare
     * counterpart found under a different id, so the two are different views and text set on one
     * does not appear on the other.
     */
    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvCameraNum;

    @NonNull
    public final TextView tvResolution;

    @NonNull
    public final TextView tvNetworkType;

    @NonNull
    public final TextView tvBridgeNum;

    /**
     * tabMedium and tabHigh are plain TextViews; no listener or selected state is attached here.
     */
    @NonNull
    public final TextView tabMedium;

    @NonNull
    public final TextView tabHigh;

    /**
     * Lookup order runs ivWanLeft, ivLinkLeft, layoutBridge, ivLinkRight, ivWanRight,
     * layoutStation; that order only decides which id a failure names and says nothing about
     * placement on screen.
     */
    @NonNull
    public final ImageView ivWanLeft;

    @NonNull
    public final ImageView ivLinkLeft;

    @NonNull
    public final LinearLayout layoutBridge;

    @NonNull
    public final ImageView ivLinkRight;

    @NonNull
    public final ImageView ivWanRight;

    @NonNull
    public final LinearLayout layoutStation;

    /**
     * layoutBridgeInfo has no station counterpart field, so ivStation, tvStationProduct,
     * tvStationModel and rvStation are bound directly rather than through a container field.
     */
    @NonNull
    public final LinearLayout layoutBridgeInfo;

    @NonNull
    public final ImageView ivBridge;

    @NonNull
    public final TextView tvBridgeProduct;

    @NonNull
    public final TextView tvBridgeModel;

    /**
     * rvBridge, rvStation and the four share lists receive no adapter or layout manager from this
     * class.
     */
    @NonNull
    public final RecyclerView rvBridge;

    @NonNull
    public final ImageView ivStation;

    @NonNull
    public final TextView tvStationProduct;

    @NonNull
    public final TextView tvStationModel;

    @NonNull
    public final RecyclerView rvStation;

    @NonNull
    public final Button btnStep;

    /**
     * shareLayout is the first share id searched; if it is absent, the lookup stops there and none
     * of the tvShare or share group views are checked.
     */
    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final TextView tvShareDistance;

    @NonNull
    public final TextView tvShareCameraNum;

    @NonNull
    public final TextView tvShareResolution;

    @NonNull
    public final TextView tvShareNetworkType;

    @NonNull
    public final TextView tvShareBridgeNum;

    /**
     * The high share group has both layoutShareHigh and layoutShareHighBridge bound, the medium
     * group only layoutShareMediumBridge; code that treats the two groups alike must allow for
     * that missing field.
     */
    @NonNull
    public final LinearLayout layoutShareMediumBridge;

    @NonNull
    public final ImageView ivShareMediumBridge;

    @NonNull
    public final TextView tvShareMediumBridgeProduct;

    @NonNull
    public final TextView tvShareMediumBridgeModel;

    @NonNull
    public final RecyclerView rvShareMediumBridge;

    /**
     * ivShareMediumStation and the medium station text and list views have no container field of
     * their own, and neither do the high station views.
     */
    @NonNull
    public final ImageView ivShareMediumStation;

    @NonNull
    public final TextView tvShareMediumStationProduct;

    @NonNull
    public final TextView tvShareMediumStationModel;

    @NonNull
    public final RecyclerView rvShareMediumStation;

    /**
     * layoutShareHigh is searched before layoutShareHighBridge, so when both are absent the
     * message names layout_share_high.
     */
    @NonNull
    public final LinearLayout layoutShareHigh;

    @NonNull
    public final LinearLayout layoutShareHighBridge;

    @NonNull
    public final ImageView ivShareHighBridge;

    @NonNull
    public final TextView tvShareHighBridgeProduct;

    @NonNull
    public final TextView tvShareHighBridgeModel;

    @NonNull
    public final RecyclerView rvShareHighBridge;

    @NonNull
    public final ImageView ivShareHighStation;

    @NonNull
    public final TextView tvShareHighStationProduct;

    @NonNull
    public final TextView tvShareHighStationModel;

    @NonNull
    public final RecyclerView rvShareHighStation;

    /**
     * share_footer is the last id searched, so it is reported missing only when every earlier view
     * was found.
     */
    @NonNull
    public final LinearLayout shareFooter;

    /**
     * The parameters are positional and many share a type, so swapping two TextView or
     * RecyclerView arguments in the call at the end of bind compiles and binds each field to the
     * other's view; keep that call in this parameter order.
     */
    private PtpsMatchBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutLoading,
            @NonNull LinearLayout layoutEmpty,
            @NonNull Button btnRematch,
            @NonNull LinearLayout layoutNewMatch,
            @NonNull LinearLayout layoutResult,
            @NonNull TextView tvDistance,
            @NonNull TextView tvCameraNum,
            @NonNull TextView tvResolution,
            @NonNull TextView tvNetworkType,
            @NonNull TextView tvBridgeNum,
            @NonNull TextView tabMedium,
            @NonNull TextView tabHigh,
            @NonNull ImageView ivWanLeft,
            @NonNull ImageView ivLinkLeft,
            @NonNull LinearLayout layoutBridge,
            @NonNull ImageView ivLinkRight,
            @NonNull ImageView ivWanRight,
            @NonNull LinearLayout layoutStation,
            @NonNull LinearLayout layoutBridgeInfo,
            @NonNull ImageView ivBridge,
            @NonNull TextView tvBridgeProduct,
            @NonNull TextView tvBridgeModel,
            @NonNull RecyclerView rvBridge,
            @NonNull ImageView ivStation,
            @NonNull TextView tvStationProduct,
            @NonNull TextView tvStationModel,
            @NonNull RecyclerView rvStation,
            @NonNull Button btnStep,
            @NonNull LinearLayout shareLayout,
            @NonNull TextView tvShareDistance,
            @NonNull TextView tvShareCameraNum,
            @NonNull TextView tvShareResolution,
            @NonNull TextView tvShareNetworkType,
            @NonNull TextView tvShareBridgeNum,
            @NonNull LinearLayout layoutShareMediumBridge,
            @NonNull ImageView ivShareMediumBridge,
            @NonNull TextView tvShareMediumBridgeProduct,
            @NonNull TextView tvShareMediumBridgeModel,
            @NonNull RecyclerView rvShareMediumBridge,
            @NonNull ImageView ivShareMediumStation,
            @NonNull TextView tvShareMediumStationProduct,
            @NonNull TextView tvShareMediumStationModel,
            @NonNull RecyclerView rvShareMediumStation,
            @NonNull LinearLayout layoutShareHigh,
            @NonNull LinearLayout layoutShareHighBridge,
            @NonNull ImageView ivShareHighBridge,
            @NonNull TextView tvShareHighBridgeProduct,
            @NonNull TextView tvShareHighBridgeModel,
            @NonNull RecyclerView rvShareHighBridge,
            @NonNull ImageView ivShareHighStation,
            @NonNull TextView tvShareHighStationProduct,
            @NonNull TextView tvShareHighStationModel,
            @NonNull RecyclerView rvShareHighStation,
            @NonNull LinearLayout shareFooter) {
        this.rootView = rootView;
        this.layoutLoading = layoutLoading;
        this.layoutEmpty = layoutEmpty;
        this.btnRematch = btnRematch;
        this.layoutNewMatch = layoutNewMatch;
        this.layoutResult = layoutResult;
        this.tvDistance = tvDistance;
        this.tvCameraNum = tvCameraNum;
        this.tvResolution = tvResolution;
        this.tvNetworkType = tvNetworkType;
        this.tvBridgeNum = tvBridgeNum;
        this.tabMedium = tabMedium;
        this.tabHigh = tabHigh;
        this.ivWanLeft = ivWanLeft;
        this.ivLinkLeft = ivLinkLeft;
        this.layoutBridge = layoutBridge;
        this.ivLinkRight = ivLinkRight;
        this.ivWanRight = ivWanRight;
        this.layoutStation = layoutStation;
        this.layoutBridgeInfo = layoutBridgeInfo;
        this.ivBridge = ivBridge;
        this.tvBridgeProduct = tvBridgeProduct;
        this.tvBridgeModel = tvBridgeModel;
        this.rvBridge = rvBridge;
        this.ivStation = ivStation;
        this.tvStationProduct = tvStationProduct;
        this.tvStationModel = tvStationModel;
        this.rvStation = rvStation;
        this.btnStep = btnStep;
        this.shareLayout = shareLayout;
        this.tvShareDistance = tvShareDistance;
        this.tvShareCameraNum = tvShareCameraNum;
        this.tvShareResolution = tvShareResolution;
        this.tvShareNetworkType = tvShareNetworkType;
        this.tvShareBridgeNum = tvShareBridgeNum;
        this.layoutShareMediumBridge = layoutShareMediumBridge;
        this.ivShareMediumBridge = ivShareMediumBridge;
        this.tvShareMediumBridgeProduct = tvShareMediumBridgeProduct;
        this.tvShareMediumBridgeModel = tvShareMediumBridgeModel;
        this.rvShareMediumBridge = rvShareMediumBridge;
        this.ivShareMediumStation = ivShareMediumStation;
        this.tvShareMediumStationProduct = tvShareMediumStationProduct;
        this.tvShareMediumStationModel = tvShareMediumStationModel;
        this.rvShareMediumStation = rvShareMediumStation;
        this.layoutShareHigh = layoutShareHigh;
        this.layoutShareHighBridge = layoutShareHighBridge;
        this.ivShareHighBridge = ivShareHighBridge;
        this.tvShareHighBridgeProduct = tvShareHighBridgeProduct;
        this.tvShareHighBridgeModel = tvShareHighBridgeModel;
        this.rvShareHighBridge = rvShareHighBridge;
        this.ivShareHighStation = ivShareHighStation;
        this.tvShareHighStationProduct = tvShareHighStationProduct;
        this.tvShareHighStationModel = tvShareHighStationModel;
        this.rvShareHighStation = rvShareHighStation;
        this.shareFooter = shareFooter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root object that bind received, cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static PtpsMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_ attributes on the XML root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtpsMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root rather than the parent;
        // parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_ptps_match, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each child in a fixed order and throws naming the first missing one. */
    @NonNull
    public static PtpsMatchBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the last assigned id survives the break and feeds
        // the message after the block.
        int id;
        missingId:
        {
            id = R.id.layout_loading;
            // If rootView is not a ViewGroup, findChildViewById returns null at this first step,
            // so the message names layout_loading even though no child was searched.
            LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.btn_rematch;
            // The generic result is cast to Button at this assignment, so a view of another class
            // under btn_rematch throws ClassCastException instead of producing the missing-view
            // message.
            Button btnRematch = ViewBindings.findChildViewById(rootView, id);
            if (btnRematch == null) {
                break missingId;
            }
            id = R.id.layout_new_match;
            LinearLayout layoutNewMatch = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewMatch == null) {
                break missingId;
            }
            id = R.id.layout_result;
            LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutResult == null) {
                break missingId;
            }
            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }
            id = R.id.tv_camera_num;
            TextView tvCameraNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraNum == null) {
                break missingId;
            }
            id = R.id.tv_resolution;
            TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution == null) {
                break missingId;
            }
            id = R.id.tv_network_type;
            TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkType == null) {
                break missingId;
            }
            id = R.id.tv_bridge_num;
            TextView tvBridgeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBridgeNum == null) {
                break missingId;
            }
            id = R.id.tab_medium;
            TextView tabMedium = ViewBindings.findChildViewById(rootView, id);
            if (tabMedium == null) {
                break missingId;
            }
            id = R.id.tab_high;
            TextView tabHigh = ViewBindings.findChildViewById(rootView, id);
            if (tabHigh == null) {
                break missingId;
            }
            id = R.id.iv_wan_left;
            ImageView ivWanLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivWanLeft == null) {
                break missingId;
            }
            id = R.id.iv_link_left;
            ImageView ivLinkLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLinkLeft == null) {
                break missingId;
            }
            // Each check depends on every earlier one passing; a new required view needs a field,
            // a constructor parameter, a step in this chain and an argument in the final call, all
            // in matching positions.
            id = R.id.layout_bridge;
            LinearLayout layoutBridge = ViewBindings.findChildViewById(rootView, id);
            if (layoutBridge == null) {
                break missingId;
            }
            id = R.id.iv_link_right;
            ImageView ivLinkRight = ViewBindings.findChildViewById(rootView, id);
            if (ivLinkRight == null) {
                break missingId;
            }
            id = R.id.iv_wan_right;
            ImageView ivWanRight = ViewBindings.findChildViewById(rootView, id);
            if (ivWanRight == null) {
                break missingId;
            }
            id = R.id.layout_station;
            LinearLayout layoutStation = ViewBindings.findChildViewById(rootView, id);
            if (layoutStation == null) {
                break missingId;
            }
            id = R.id.layout_bridge_info;
            LinearLayout layoutBridgeInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutBridgeInfo == null) {
                break missingId;
            }
            id = R.id.iv_bridge;
            ImageView ivBridge = ViewBindings.findChildViewById(rootView, id);
            if (ivBridge == null) {
                break missingId;
            }
            id = R.id.tv_bridge_product;
            TextView tvBridgeProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvBridgeProduct == null) {
                break missingId;
            }
            // Example: with tv_bridge_model and tv_share_distance both absent, the block exits
            // here and the message names tv_bridge_model.
            id = R.id.tv_bridge_model;
            TextView tvBridgeModel = ViewBindings.findChildViewById(rootView, id);
            if (tvBridgeModel == null) {
                break missingId;
            }
            id = R.id.rv_bridge;
            RecyclerView rvBridge = ViewBindings.findChildViewById(rootView, id);
            if (rvBridge == null) {
                break missingId;
            }
            id = R.id.iv_station;
            ImageView ivStation = ViewBindings.findChildViewById(rootView, id);
            if (ivStation == null) {
                break missingId;
            }
            id = R.id.tv_station_product;
            TextView tvStationProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvStationProduct == null) {
                break missingId;
            }
            id = R.id.tv_station_model;
            TextView tvStationModel = ViewBindings.findChildViewById(rootView, id);
            if (tvStationModel == null) {
                break missingId;
            }
            id = R.id.rv_station;
            RecyclerView rvStation = ViewBindings.findChildViewById(rootView, id);
            if (rvStation == null) {
                break missingId;
            }
            id = R.id.btn_step;
            Button btnStep = ViewBindings.findChildViewById(rootView, id);
            if (btnStep == null) {
                break missingId;
            }
            id = R.id.share_layout;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }
            id = R.id.tv_share_distance;
            TextView tvShareDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvShareDistance == null) {
                break missingId;
            }
            id = R.id.tv_share_camera_num;
            TextView tvShareCameraNum = ViewBindings.findChildViewById(rootView, id);
            if (tvShareCameraNum == null) {
                break missingId;
            }
            id = R.id.tv_share_resolution;
            TextView tvShareResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvShareResolution == null) {
                break missingId;
            }
            id = R.id.tv_share_network_type;
            TextView tvShareNetworkType = ViewBindings.findChildViewById(rootView, id);
            if (tvShareNetworkType == null) {
                break missingId;
            }
            id = R.id.tv_share_bridge_num;
            TextView tvShareBridgeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvShareBridgeNum == null) {
                break missingId;
            }
            // The medium share lookups run container, image, product, model and list for the
            // bridge, then image, product, model and list for the station. The high group repeats
            // this after its own layout_share_high.
            id = R.id.layout_share_medium_bridge;
            LinearLayout layoutShareMediumBridge = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareMediumBridge == null) {
                break missingId;
            }
            id = R.id.iv_share_medium_bridge;
            ImageView ivShareMediumBridge = ViewBindings.findChildViewById(rootView, id);
            if (ivShareMediumBridge == null) {
                break missingId;
            }
            id = R.id.tv_share_medium_bridge_product;
            TextView tvShareMediumBridgeProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvShareMediumBridgeProduct == null) {
                break missingId;
            }
            id = R.id.tv_share_medium_bridge_model;
            TextView tvShareMediumBridgeModel = ViewBindings.findChildViewById(rootView, id);
            if (tvShareMediumBridgeModel == null) {
                break missingId;
            }
            id = R.id.rv_share_medium_bridge;
            RecyclerView rvShareMediumBridge = ViewBindings.findChildViewById(rootView, id);
            if (rvShareMediumBridge == null) {
                break missingId;
            }
            id = R.id.iv_share_medium_station;
            ImageView ivShareMediumStation = ViewBindings.findChildViewById(rootView, id);
            if (ivShareMediumStation == null) {
                break missingId;
            }
            id = R.id.tv_share_medium_station_product;
            TextView tvShareMediumStationProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvShareMediumStationProduct == null) {
                break missingId;
            }
            id = R.id.tv_share_medium_station_model;
            TextView tvShareMediumStationModel = ViewBindings.findChildViewById(rootView, id);
            if (tvShareMediumStationModel == null) {
                break missingId;
            }
            id = R.id.rv_share_medium_station;
            RecyclerView rvShareMediumStation = ViewBindings.findChildViewById(rootView, id);
            if (rvShareMediumStation == null) {
                break missingId;
            }
            id = R.id.layout_share_high;
            LinearLayout layoutShareHigh = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareHigh == null) {
                break missingId;
            }
            id = R.id.layout_share_high_bridge;
            LinearLayout layoutShareHighBridge = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareHighBridge == null) {
                break missingId;
            }
            id = R.id.iv_share_high_bridge;
            ImageView ivShareHighBridge = ViewBindings.findChildViewById(rootView, id);
            if (ivShareHighBridge == null) {
                break missingId;
            }
            id = R.id.tv_share_high_bridge_product;
            TextView tvShareHighBridgeProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvShareHighBridgeProduct == null) {
                break missingId;
            }
            id = R.id.tv_share_high_bridge_model;
            TextView tvShareHighBridgeModel = ViewBindings.findChildViewById(rootView, id);
            if (tvShareHighBridgeModel == null) {
                break missingId;
            }
            id = R.id.rv_share_high_bridge;
            RecyclerView rvShareHighBridge = ViewBindings.findChildViewById(rootView, id);
            if (rvShareHighBridge == null) {
                break missingId;
            }
            id = R.id.iv_share_high_station;
            ImageView ivShareHighStation = ViewBindings.findChildViewById(rootView, id);
            if (ivShareHighStation == null) {
                break missingId;
            }
            id = R.id.tv_share_high_station_product;
            TextView tvShareHighStationProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvShareHighStationProduct == null) {
                break missingId;
            }
            id = R.id.tv_share_high_station_model;
            TextView tvShareHighStationModel = ViewBindings.findChildViewById(rootView, id);
            if (tvShareHighStationModel == null) {
                break missingId;
            }
            id = R.id.rv_share_high_station;
            RecyclerView rvShareHighStation = ViewBindings.findChildViewById(rootView, id);
            if (rvShareHighStation == null) {
                break missingId;
            }
            id = R.id.share_footer;
            LinearLayout shareFooter = ViewBindings.findChildViewById(rootView, id);
            if (shareFooter == null) {
                break missingId;
            }
            // Reached only when no lookup returned null; the rootView cast in this call is the
            // last step that can fail.
            return new PtpsMatchBinding((LinearLayout) rootView, layoutLoading, layoutEmpty, btnRematch, layoutNewMatch, layoutResult, tvDistance, tvCameraNum, tvResolution, tvNetworkType, tvBridgeNum, tabMedium, tabHigh, ivWanLeft, ivLinkLeft, layoutBridge, ivLinkRight, ivWanRight, layoutStation, layoutBridgeInfo, ivBridge, tvBridgeProduct, tvBridgeModel, rvBridge, ivStation, tvStationProduct, tvStationModel, rvStation, btnStep, shareLayout, tvShareDistance, tvShareCameraNum, tvShareResolution, tvShareNetworkType, tvShareBridgeNum, layoutShareMediumBridge, ivShareMediumBridge, tvShareMediumBridgeProduct, tvShareMediumBridgeModel, rvShareMediumBridge, ivShareMediumStation, tvShareMediumStationProduct, tvShareMediumStationModel, rvShareMediumStation, layoutShareHigh, layoutShareHighBridge, ivShareHighBridge, tvShareHighBridgeProduct, tvShareHighBridgeModel, rvShareHighBridge, ivShareHighStation, tvShareHighStationProduct, tvShareHighStationModel, rvShareHighStation, shareFooter);
        }
        // The label and this local share the name missingId; labels live in their own namespace,
        // so both coexist. getResourceName gives the package:type/entry form, so a missing
        // rv_share_high_station yields a message ending in ":id/rv_share_high_station".
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces as NullPointerException, so code expecting a missing-view failure must catch
        // that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
