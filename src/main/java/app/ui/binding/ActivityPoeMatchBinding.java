/*
 * Wraps one inflated screen layout so callers get typed references to its child views instead of
 * looking each one up by id. inflate builds the tree from activity_poe_match, optionally attaches
 * it to a parent, and then hands it to bind; bind can also be given a tree that was built
 * elsewhere. bind resolves the children one by one, throws on the first absent id, and otherwise
 * passes every result to the private constructor, which only stores them. After that the object
 * holds fixed final references and performs no further lookups or view changes.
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
 * Holds the views of the activity_poe_match layout; every child is required and non-null after bind().
 */
public final class ActivityPoeMatchBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot. bind casts the incoming view to LinearLayout
     * before storing it, so binding a tree whose root is any other class fails with a
     * ClassCastException instead of returning.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding only holds layoutLoading, layoutEmpty and layoutResult and never changes their
     * visibility, so which of them shows is left entirely to the code that uses the binding.
     */
    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final Button btnRematch;

    @NonNull
    public final LinearLayout layoutResult;

    @NonNull
    public final LinearLayout layoutMatchTip;

    @NonNull
    public final TextView tvCameraNum;

    @NonNull
    public final TextView tvResolution;

    @NonNull
    public final TextView tvPrimary;

    @NonNull
    public final TextView tvMedium;

    @NonNull
    public final TextView tvHigh;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final TextView tvProduct;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final RecyclerView rvFeature;

    @NonNull
    public final Button btnDetail;

    @NonNull
    public final Button btnStep;

    /**
     * layoutShare opens a second group whose names repeat the result views with a Share prefix,
     * such as tvShareCameraNum beside tvCameraNum. Each is a distinct view with its own id, so
     * text set on one is not copied to its counterpart.
     */
    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final TextView tvShareCameraNum;

    @NonNull
    public final TextView tvShareResolution;

    /**
     * The primary, medium and high groups each hold the same five kinds of view: a container, an
     * image, a product text, a model text and a list.
     */
    @NonNull
    public final LinearLayout layoutSharePrimary;

    @NonNull
    public final ImageView ivSharePrimary;

    @NonNull
    public final TextView tvSharePrimaryProduct;

    @NonNull
    public final TextView tvSharePrimaryModel;

    @NonNull
    public final RecyclerView rvSharePrimary;

    @NonNull
    public final LinearLayout layoutShareMedium;

    @NonNull
    public final ImageView ivShareMedium;

    @NonNull
    public final TextView tvShareMediumProduct;

    @NonNull
    public final TextView tvShareMediumModel;

    @NonNull
    public final RecyclerView rvShareMedium;

    @NonNull
    public final LinearLayout layoutShareHigh;

    @NonNull
    public final ImageView ivShareHigh;

    @NonNull
    public final TextView tvShareHighProduct;

    @NonNull
    public final TextView tvShareHighModel;

    @NonNull
    public final RecyclerView rvShareHigh;

    @NonNull
    public final LinearLayout layoutShareFooter;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already
     * passed its null check there. The arguments are positional and many share a type, so the call
     * in bind must follow this parameter list exactly; swapping two TextViews would still compile
     * but wire each field to the other view.
     */
    private ActivityPoeMatchBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutLoading,
            @NonNull LinearLayout layoutEmpty,
            @NonNull Button btnRematch,
            @NonNull LinearLayout layoutResult,
            @NonNull LinearLayout layoutMatchTip,
            @NonNull TextView tvCameraNum,
            @NonNull TextView tvResolution,
            @NonNull TextView tvPrimary,
            @NonNull TextView tvMedium,
            @NonNull TextView tvHigh,
            @NonNull ImageView ivProduct,
            @NonNull TextView tvProduct,
            @NonNull TextView tvModel,
            @NonNull RecyclerView rvFeature,
            @NonNull Button btnDetail,
            @NonNull Button btnStep,
            @NonNull LinearLayout layoutShare,
            @NonNull TextView tvShareCameraNum,
            @NonNull TextView tvShareResolution,
            @NonNull LinearLayout layoutSharePrimary,
            @NonNull ImageView ivSharePrimary,
            @NonNull TextView tvSharePrimaryProduct,
            @NonNull TextView tvSharePrimaryModel,
            @NonNull RecyclerView rvSharePrimary,
            @NonNull LinearLayout layoutShareMedium,
            @NonNull ImageView ivShareMedium,
            @NonNull TextView tvShareMediumProduct,
            @NonNull TextView tvShareMediumModel,
            @NonNull RecyclerView rvShareMedium,
            @NonNull LinearLayout layoutShareHigh,
            @NonNull ImageView ivShareHigh,
            @NonNull TextView tvShareHighProduct,
            @NonNull TextView tvShareHighModel,
            @NonNull RecyclerView rvShareHigh,
            @NonNull LinearLayout layoutShareFooter) {
        this.rootView = rootView;
        this.layoutLoading = layoutLoading;
        this.layoutEmpty = layoutEmpty;
        this.btnRematch = btnRematch;
        this.layoutResult = layoutResult;
        this.layoutMatchTip = layoutMatchTip;
        this.tvCameraNum = tvCameraNum;
        this.tvResolution = tvResolution;
        this.tvPrimary = tvPrimary;
        this.tvMedium = tvMedium;
        this.tvHigh = tvHigh;
        this.ivProduct = ivProduct;
        this.tvProduct = tvProduct;
        this.tvModel = tvModel;
        this.rvFeature = rvFeature;
        this.btnDetail = btnDetail;
        this.btnStep = btnStep;
        this.layoutShare = layoutShare;
        this.tvShareCameraNum = tvShareCameraNum;
        this.tvShareResolution = tvShareResolution;
        this.layoutSharePrimary = layoutSharePrimary;
        this.ivSharePrimary = ivSharePrimary;
        this.tvSharePrimaryProduct = tvSharePrimaryProduct;
        this.tvSharePrimaryModel = tvSharePrimaryModel;
        this.rvSharePrimary = rvSharePrimary;
        this.layoutShareMedium = layoutShareMedium;
        this.ivShareMedium = ivShareMedium;
        this.tvShareMediumProduct = tvShareMediumProduct;
        this.tvShareMediumModel = tvShareMediumModel;
        this.rvShareMedium = rvShareMedium;
        this.layoutShareHigh = layoutShareHigh;
        this.ivShareHigh = ivShareHigh;
        this.tvShareHighProduct = tvShareHighProduct;
        this.tvShareHighModel = tvShareHighModel;
        this.rvShareHigh = rvShareHigh;
        this.layoutShareFooter = layoutShareFooter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same instance that bind received, already typed as LinearLayout by the cast
        // there.
        return rootView;
    }

    @NonNull
    public static ActivityPoeMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no layout parameters from a
        // container and is not added anywhere; the caller has to place getRoot() into the view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPoeMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the inflater can generate layout parameters for it, but attaching
        // is always turned off here. With attaching on, the inflater would return the parent
        // instead of the inflated layout, and root would no longer be the tree to bind.
        View root = inflater.inflate(R.layout.activity_poe_match, parent, false);
        if (attachToParent) {
            // Called only when attachToParent is true; with a null parent this throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        // bind runs after the attach, so if a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /** Looks up each child in a fixed order and throws naming the first missing one. */
    @NonNull
    public static ActivityPoeMatchBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a break leaves the block it still holds the id that
        // was not found.
        int id;
        // Labeled block used as a forward jump: any failed lookup breaks to the error path after
        // the block, while a full pass returns from inside it, so the code after the block runs
        // only on failure.
        missingId:
        {
            id = R.id.layout_loading;
            // findChildViewById searches the root's descendants and returns null when nothing
            // carries the id. Its generic result is cast to the local's declared type, so a view
            // with this id but a different class fails with a ClassCastException rather than a
            // null.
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
            Button btnRematch = ViewBindings.findChildViewById(rootView, id);
            // For example, if layout_loading and layout_empty resolve but btn_rematch does not,
            // this check breaks with id equal to R.id.btn_rematch, and none of the later ids are
            // looked up.
            if (btnRematch == null) {
                break missingId;
            }
            id = R.id.layout_result;
            LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutResult == null) {
                break missingId;
            }
            id = R.id.layout_match_tip;
            LinearLayout layoutMatchTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutMatchTip == null) {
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
            id = R.id.tv_primary;
            TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
            if (tvPrimary == null) {
                break missingId;
            }
            id = R.id.tv_medium;
            TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
            if (tvMedium == null) {
                break missingId;
            }
            id = R.id.tv_high;
            TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvHigh == null) {
                break missingId;
            }
            id = R.id.iv_product;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }
            id = R.id.tv_product;
            TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvProduct == null) {
                break missingId;
            }
            id = R.id.tv_model;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }
            id = R.id.rv_feature;
            // Only the RecyclerView itself is fetched. The binding sets no adapter or layout
            // manager, so the caller must supply both before the list shows any items.
            RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, id);
            if (rvFeature == null) {
                break missingId;
            }
            id = R.id.btn_detail;
            Button btnDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnDetail == null) {
                break missingId;
            }
            id = R.id.btn_step;
            Button btnStep = ViewBindings.findChildViewById(rootView, id);
            if (btnStep == null) {
                break missingId;
            }
            id = R.id.layout_share;
            // The share group is required under the same rule as the views above, so a layout
            // without it fails bind as a whole rather than leaving these fields null.
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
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
            id = R.id.layout_share_primary;
            LinearLayout layoutSharePrimary = ViewBindings.findChildViewById(rootView, id);
            if (layoutSharePrimary == null) {
                break missingId;
            }
            id = R.id.iv_share_primary;
            ImageView ivSharePrimary = ViewBindings.findChildViewById(rootView, id);
            if (ivSharePrimary == null) {
                break missingId;
            }
            id = R.id.tv_share_primary_product;
            TextView tvSharePrimaryProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvSharePrimaryProduct == null) {
                break missingId;
            }
            id = R.id.tv_share_primary_model;
            TextView tvSharePrimaryModel = ViewBindings.findChildViewById(rootView, id);
            if (tvSharePrimaryModel == null) {
                break missingId;
            }
            id = R.id.rv_share_primary;
            RecyclerView rvSharePrimary = ViewBindings.findChildViewById(rootView, id);
            if (rvSharePrimary == null) {
                break missingId;
            }
            id = R.id.layout_share_medium;
            LinearLayout layoutShareMedium = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareMedium == null) {
                break missingId;
            }
            id = R.id.iv_share_medium;
            ImageView ivShareMedium = ViewBindings.findChildViewById(rootView, id);
            if (ivShareMedium == null) {
                break missingId;
            }
            id = R.id.tv_share_medium_product;
            TextView tvShareMediumProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvShareMediumProduct == null) {
                break missingId;
            }
            id = R.id.tv_share_medium_model;
            TextView tvShareMediumModel = ViewBindings.findChildViewById(rootView, id);
            if (tvShareMediumModel == null) {
                break missingId;
            }
            id = R.id.rv_share_medium;
            RecyclerView rvShareMedium = ViewBindings.findChildViewById(rootView, id);
            if (rvShareMedium == null) {
                break missingId;
            }
            id = R.id.layout_share_high;
            LinearLayout layoutShareHigh = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareHigh == null) {
                break missingId;
            }
            id = R.id.iv_share_high;
            ImageView ivShareHigh = ViewBindings.findChildViewById(rootView, id);
            if (ivShareHigh == null) {
                break missingId;
            }
            id = R.id.tv_share_high_product;
            TextView tvShareHighProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvShareHighProduct == null) {
                break missingId;
            }
            id = R.id.tv_share_high_model;
            TextView tvShareHighModel = ViewBindings.findChildViewById(rootView, id);
            if (tvShareHighModel == null) {
                break missingId;
            }
            id = R.id.rv_share_high;
            RecyclerView rvShareHigh = ViewBindings.findChildViewById(rootView, id);
            if (rvShareHigh == null) {
                break missingId;
            }
            id = R.id.layout_share_footer;
            // This is the last lookup; reaching the return below means every id resolved.
            LinearLayout layoutShareFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareFooter == null) {
                break missingId;
            }
            // Casts the root and passes the locals in exactly the constructor's parameter order.
            return new ActivityPoeMatchBinding((LinearLayout) rootView, layoutLoading, layoutEmpty, btnRematch, layoutResult, layoutMatchTip, tvCameraNum, tvResolution, tvPrimary, tvMedium, tvHigh, ivProduct, tvProduct, tvModel, rvFeature, btnDetail, btnStep, layoutShare, tvShareCameraNum, tvShareResolution, layoutSharePrimary, ivSharePrimary, tvSharePrimaryProduct, tvSharePrimaryModel, rvSharePrimary, layoutShareMedium, ivShareMedium, tvShareMediumProduct, tvShareMediumModel, rvShareMedium, layoutShareHigh, ivShareHigh, tvShareHighProduct, tvShareHighModel, rvShareHigh, layoutShareFooter);
        }
        // Reached only through a break. getResourceName turns the numeric id into a name of the
        // form package:type/entry, for example ending in id/btn_rematch, so the message names the
        // view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a caller catching that type also catches a missing
        // view here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
