/*
 * Turns the activity_bridge_choose layout into a typed holder of its root and fifteen child views.
 * The one-argument inflate delegates to the three-argument one. That one inflates the layout and
 * hands the root to bind. bind looks up each child by resource id and builds the holder through
 * the private constructor, or throws if a child is absent. Callers then reach views through the
 * public final fields, and reach the LinearLayout root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.BannerViewPager;

/**
 * Holds the views of the activity_bridge_choose layout; every child is required and non-null after bind().
 */
public final class BannerLayoutBinding implements ViewBinding {

    /**
     * Root of the layout as passed to bind, where it is cast to LinearLayout; kept private and
     * exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutPtp;

    @NonNull
    public final LinearLayout layoutPtps;

    @NonNull
    public final TextView tvPtpName;

    @NonNull
    public final TextView tvPtpsName;

    @NonNull
    public final ImageView ivPtpChecked;

    @NonNull
    public final ImageView ivPtpsChecked;

    @NonNull
    public final BannerViewPager banner;

    @NonNull
    public final TextView tvBannerTitle;

    @NonNull
    public final TextView tvTypeName;

    @NonNull
    public final TextView tvTypeDesc;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView tvSeries;

    @NonNull
    public final TextView tvBrands;

    @NonNull
    public final TextView tvModels;

    @NonNull
    public final Button btnNext;

    /**
     * Private, so an instance can only come from bind, and every field is set once from a view
     * that bind has already checked for null.
     */
    private BannerLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutPtp,
            @NonNull LinearLayout layoutPtps,
            @NonNull TextView tvPtpName,
            @NonNull TextView tvPtpsName,
            @NonNull ImageView ivPtpChecked,
            @NonNull ImageView ivPtpsChecked,
            @NonNull BannerViewPager banner,
            @NonNull TextView tvBannerTitle,
            @NonNull TextView tvTypeName,
            @NonNull TextView tvTypeDesc,
            @NonNull LottieAnimationView animationView,
            @NonNull TextView tvSeries,
            @NonNull TextView tvBrands,
            @NonNull TextView tvModels,
            @NonNull Button btnNext) {
        this.rootView = rootView;
        this.layoutPtp = layoutPtp;
        this.layoutPtps = layoutPtps;
        this.tvPtpName = tvPtpName;
        this.tvPtpsName = tvPtpsName;
        this.ivPtpChecked = ivPtpChecked;
        this.ivPtpsChecked = ivPtpsChecked;
        this.banner = banner;
        this.tvBannerTitle = tvBannerTitle;
        this.tvTypeName = tvTypeName;
        this.tvTypeDesc = tvTypeDesc;
        this.animationView = animationView;
        this.tvSeries = tvSeries;
        this.tvBrands = tvBrands;
        this.tvModels = tvModels;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater itself never attaches the root; a non-null parent still
        // supplies the layout params the root is inflated with.
        View root = inflater.inflate(R.layout.activity_bridge_choose, parent, false);
        // Attaching happens here, once, and bind then runs on the same root whether or not it was
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each child in a fixed order and throws naming the first missing one. */
    @NonNull
    public static BannerLayoutBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each lookup that returns null breaks out of this block to the error path below, skipping
        // every later lookup; when all succeed, the return inside the block is reached instead.
        missingId:
        {
            // Example: if layout_ptp and layout_ptps are found but tv_ptp_name is not, id is
            // R.id.tv_ptp_name when the third check breaks, so the exception names that entry.
            id = R.id.layout_ptp;
            LinearLayout layoutPtp = ViewBindings.findChildViewById(rootView, id);
            if (layoutPtp == null) {
                break missingId;
            }
            id = R.id.layout_ptps;
            LinearLayout layoutPtps = ViewBindings.findChildViewById(rootView, id);
            if (layoutPtps == null) {
                break missingId;
            }
            id = R.id.tv_ptp_name;
            TextView tvPtpName = ViewBindings.findChildViewById(rootView, id);
            if (tvPtpName == null) {
                break missingId;
            }
            id = R.id.tv_ptps_name;
            TextView tvPtpsName = ViewBindings.findChildViewById(rootView, id);
            if (tvPtpsName == null) {
                break missingId;
            }
            id = R.id.iv_ptp_checked;
            ImageView ivPtpChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivPtpChecked == null) {
                break missingId;
            }
            id = R.id.iv_ptps_checked;
            ImageView ivPtpsChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivPtpsChecked == null) {
                break missingId;
            }
            id = R.id.banner;
            BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.tv_banner_title;
            TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerTitle == null) {
                break missingId;
            }
            id = R.id.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }
            id = R.id.tv_type_desc;
            TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeDesc == null) {
                break missingId;
            }
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.tv_series;
            TextView tvSeries = ViewBindings.findChildViewById(rootView, id);
            if (tvSeries == null) {
                break missingId;
            }
            id = R.id.tv_brands;
            TextView tvBrands = ViewBindings.findChildViewById(rootView, id);
            if (tvBrands == null) {
                break missingId;
            }
            id = R.id.tv_models;
            TextView tvModels = ViewBindings.findChildViewById(rootView, id);
            if (tvModels == null) {
                break missingId;
            }
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            // The cast requires the layout's top view to be a LinearLayout; a root of another type
            // throws ClassCastException here, not the missing-view error.
            return new BannerLayoutBinding((LinearLayout) rootView, layoutPtp, layoutPtps, tvPtpName, tvPtpsName, ivPtpChecked, ivPtpsChecked, banner, tvBannerTitle, tvTypeName, tvTypeDesc, animationView, tvSeries, tvBrands, tvModels, btnNext);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException even though nothing null was
        // dereferenced, so code catching that type also catches this error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
