/*
 * Collects in one object the views of the fragment_wireless_opt layout: a title bar binding, four
 * title and description text pairs, four indicator backgrounds with matching check marks, scene
 * and timing texts, two buttons, a selection widget and several containers. The class has no
 * behaviour of its own beyond construction. inflate inflates the layout and passes the root to
 * bind, and bind looks up 34 children in a fixed order, stopping at the first absent id. Callers
 * keep the returned instance, read its public final fields, and use getRoot to get the
 * ConstraintLayout to hand to whatever hosts the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TitleBarBinding;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

/** Views of the fragment_wireless_opt layout. */
public final class ActivityWirelessOptBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to it; a layout whose top element is
     * another type fails in that cast only after all 34 lookups have passed.
     */
    private final ConstraintLayout rootView;

    /**
     * Holds the included title bar as a binding, so its inner views are reached through
     * layoutTitle rather than as fields here.
     */
    public final TitleBarBinding layoutTitle;
    /**
     * Title and description texts come in pairs for flat, cover, cross and roaming. Each of these
     * four names also has an icl...Bg background and an iv...Checked image below, and nothing but
     * the name ties a group's fields together.
     */
    public final TextView tvFlatTitle;
    public final TextView tvFlatDesc;
    public final TextView tvCoverTitle;
    public final TextView tvCoverDesc;
    public final TextView tvCrossTitle;
    public final TextView tvCrossDesc;
    public final TextView tvRoamingTitle;
    public final TextView tvRoamingDesc;
    /**
     * Two ConstraintLayout containers inside the root; the views nested in them are still looked
     * up directly from rootView, not through these fields.
     */
    public final ConstraintLayout llSceneFeature;
    public final ConstraintLayout llRoamingFeature;
    /**
     * Each view found under these ids must be an IndicatorConstraintLayout, because the lookup
     * casts to the declared type.
     */
    public final IndicatorConstraintLayout iclFlatBg;
    public final IndicatorConstraintLayout iclCrossBg;
    public final IndicatorConstraintLayout iclRoamingBg;
    public final IndicatorConstraintLayout iclCoverBg;
    /**
     * Check-mark images are listed in the order roaming, cover, flat, cross, which differs from
     * the background fields above and from the order of the text pairs.
     */
    public final ImageView ivRoamingChecked;
    public final ImageView ivCoverChecked;
    public final ImageView ivFlatChecked;
    public final ImageView ivCrossChecked;
    /**
     * The remaining views have one field each; their meaning comes from the layout and the calling
     * code, not from anything this class does with them.
     */
    public final ImageView ivLastState;
    public final ImageView imageScene;
    public final TextView textScene;
    public final TextView tvSceneFeature;
    public final TextView tvLastTime;
    public final TextView tvNum;
    public final TextView tvTimingCycle;
    public final TextView tvTimingSet;
    public final TextView tvTimingTime;
    /**
     * The binding registers no listeners, so click handling has to be attached to these fields
     * after bind returns.
     */
    public final Button btnStart;
    public final Button btnCheck;
    /**
     * The binding only stores this widget's reference and sets nothing on it.
     */
    public final CommonLabelSelectionView csvChooseDev;
    public final LinearLayout layoutLast;
    public final LinearLayout llOpting;
    public final RelativeLayout rlTiming;

    /**
     * Private, so bind is the only way to create an instance. It takes the views in field order
     * and stores them without checks, relying on bind to have rejected nulls.
     */
    private ActivityWirelessOptBinding(ConstraintLayout rootView, TitleBarBinding layoutTitle, TextView tvFlatTitle, TextView tvFlatDesc, TextView tvCoverTitle, TextView tvCoverDesc, TextView tvCrossTitle, TextView tvCrossDesc, TextView tvRoamingTitle, TextView tvRoamingDesc, ConstraintLayout llSceneFeature, ConstraintLayout llRoamingFeature, IndicatorConstraintLayout iclFlatBg, IndicatorConstraintLayout iclCrossBg, IndicatorConstraintLayout iclRoamingBg, IndicatorConstraintLayout iclCoverBg, ImageView ivRoamingChecked, ImageView ivCoverChecked, ImageView ivFlatChecked, ImageView ivCrossChecked, ImageView ivLastState, ImageView imageScene, TextView textScene, TextView tvSceneFeature, TextView tvLastTime, TextView tvNum, TextView tvTimingCycle, TextView tvTimingSet, TextView tvTimingTime, Button btnStart, Button btnCheck, CommonLabelSelectionView csvChooseDev, LinearLayout layoutLast, LinearLayout llOpting, RelativeLayout rlTiming) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.tvFlatTitle = tvFlatTitle;
        this.tvFlatDesc = tvFlatDesc;
        this.tvCoverTitle = tvCoverTitle;
        this.tvCoverDesc = tvCoverDesc;
        this.tvCrossTitle = tvCrossTitle;
        this.tvCrossDesc = tvCrossDesc;
        this.tvRoamingTitle = tvRoamingTitle;
        this.tvRoamingDesc = tvRoamingDesc;
        this.llSceneFeature = llSceneFeature;
        this.llRoamingFeature = llRoamingFeature;
        this.iclFlatBg = iclFlatBg;
        this.iclCrossBg = iclCrossBg;
        this.iclRoamingBg = iclRoamingBg;
        this.iclCoverBg = iclCoverBg;
        this.ivRoamingChecked = ivRoamingChecked;
        this.ivCoverChecked = ivCoverChecked;
        this.ivFlatChecked = ivFlatChecked;
        this.ivCrossChecked = ivCrossChecked;
        this.ivLastState = ivLastState;
        this.imageScene = imageScene;
        this.textScene = textScene;
        this.tvSceneFeature = tvSceneFeature;
        this.tvLastTime = tvLastTime;
        this.tvNum = tvNum;
        this.tvTimingCycle = tvTimingCycle;
        this.tvTimingSet = tvTimingSet;
        this.tvTimingTime = tvTimingTime;
        this.btnStart = btnStart;
        this.btnCheck = btnCheck;
        this.csvChooseDev = csvChooseDev;
        this.layoutLast = layoutLast;
        this.llOpting = llOpting;
        this.rlTiming = rlTiming;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is inflated with no parent and stays
     * detached.
     */
    public static ActivityWirelessOptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since parent.addView is called
     * otherwise. The layout is inflated unattached so that inflate returns the root itself, which
     * is then added by hand, and the binding is built from that root either way.
     */
    public static ActivityWirelessOptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wireless_opt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required child under rootView by id, one at a time in declaration order. The
     * first lookup that returns null ends the search, and the views after it are never looked up.
     */
    public static ActivityWirelessOptBinding bind(View rootView) {
        int id;
        missingId: {
            // id is overwritten before every lookup because the code after the labelled block
            // reads it to name the missing view.
            id = R.id.layout_title;
            View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleView == null) {
                break missingId;
            }
            // The title bar view is bound as soon as it is found, so TitleBarBinding.bind runs
            // even if a later id turns out to be missing.
            TitleBarBinding layoutTitle = TitleBarBinding.bind(layoutTitleView);
            id = R.id.tv_flat_title;
            TextView tvFlatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFlatTitle == null) {
                break missingId;
            }
            id = R.id.tv_flat_desc;
            TextView tvFlatDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFlatDesc == null) {
                break missingId;
            }
            id = R.id.tv_cover_title;
            TextView tvCoverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverTitle == null) {
                break missingId;
            }
            id = R.id.tv_cover_desc;
            TextView tvCoverDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverDesc == null) {
                break missingId;
            }
            id = R.id.tv_cross_title;
            TextView tvCrossTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCrossTitle == null) {
                break missingId;
            }
            id = R.id.tv_cross_desc;
            TextView tvCrossDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCrossDesc == null) {
                break missingId;
            }
            id = R.id.tv_roaming_title;
            TextView tvRoamingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRoamingTitle == null) {
                break missingId;
            }
            id = R.id.tv_roaming_desc;
            TextView tvRoamingDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRoamingDesc == null) {
                break missingId;
            }
            id = R.id.ll_scene_feature;
            // findChildViewById searches the descendants of rootView, so views nested inside other
            // containers, such as this ConstraintLayout, are found from the root as well.
            ConstraintLayout llSceneFeature = ViewBindings.findChildViewById(rootView, id);
            if (llSceneFeature == null) {
                break missingId;
            }
            id = R.id.ll_roaming_feature;
            ConstraintLayout llRoamingFeature = ViewBindings.findChildViewById(rootView, id);
            if (llRoamingFeature == null) {
                break missingId;
            }
            id = R.id.icl_flat_bg;
            // The generic lookup casts to the type of the variable, so a view with this id but of
            // a different class gives ClassCastException rather than the missing-id message.
            IndicatorConstraintLayout iclFlatBg = ViewBindings.findChildViewById(rootView, id);
            if (iclFlatBg == null) {
                break missingId;
            }
            id = R.id.icl_cross_bg;
            IndicatorConstraintLayout iclCrossBg = ViewBindings.findChildViewById(rootView, id);
            if (iclCrossBg == null) {
                break missingId;
            }
            id = R.id.icl_roaming_bg;
            IndicatorConstraintLayout iclRoamingBg = ViewBindings.findChildViewById(rootView, id);
            if (iclRoamingBg == null) {
                break missingId;
            }
            id = R.id.icl_cover_bg;
            IndicatorConstraintLayout iclCoverBg = ViewBindings.findChildViewById(rootView, id);
            if (iclCoverBg == null) {
                break missingId;
            }
            id = R.id.iv_roaming_checked;
            ImageView ivRoamingChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivRoamingChecked == null) {
                break missingId;
            }
            id = R.id.iv_cover_checked;
            ImageView ivCoverChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverChecked == null) {
                break missingId;
            }
            id = R.id.iv_flat_checked;
            ImageView ivFlatChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivFlatChecked == null) {
                break missingId;
            }
            id = R.id.iv_cross_checked;
            ImageView ivCrossChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivCrossChecked == null) {
                break missingId;
            }
            id = R.id.iv_last_state;
            ImageView ivLastState = ViewBindings.findChildViewById(rootView, id);
            if (ivLastState == null) {
                break missingId;
            }
            id = R.id.image_scene;
            ImageView imageScene = ViewBindings.findChildViewById(rootView, id);
            if (imageScene == null) {
                break missingId;
            }
            id = R.id.text_scene;
            TextView textScene = ViewBindings.findChildViewById(rootView, id);
            if (textScene == null) {
                break missingId;
            }
            id = R.id.tv_scene_feature;
            TextView tvSceneFeature = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneFeature == null) {
                break missingId;
            }
            id = R.id.tv_last_time;
            TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLastTime == null) {
                break missingId;
            }
            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }
            id = R.id.tv_timing_cycle;
            TextView tvTimingCycle = ViewBindings.findChildViewById(rootView, id);
            if (tvTimingCycle == null) {
                break missingId;
            }
            id = R.id.tv_timing_set;
            TextView tvTimingSet = ViewBindings.findChildViewById(rootView, id);
            if (tvTimingSet == null) {
                break missingId;
            }
            id = R.id.tv_timing_time;
            TextView tvTimingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTimingTime == null) {
                break missingId;
            }
            id = R.id.btn_start;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }
            id = R.id.btn_check;
            Button btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }
            id = R.id.csv_choose_dev;
            // The same rule holds for the custom widget: its id must exist, and the view must be a
            // CommonLabelSelectionView.
            CommonLabelSelectionView csvChooseDev = ViewBindings.findChildViewById(rootView, id);
            if (csvChooseDev == null) {
                break missingId;
            }
            id = R.id.layout_last;
            LinearLayout layoutLast = ViewBindings.findChildViewById(rootView, id);
            if (layoutLast == null) {
                break missingId;
            }
            id = R.id.ll_opting;
            LinearLayout llOpting = ViewBindings.findChildViewById(rootView, id);
            if (llOpting == null) {
                break missingId;
            }
            // Last lookup; reaching the return below means all 34 ids resolved.
            id = R.id.rl_timing;
            RelativeLayout rlTiming = ViewBindings.findChildViewById(rootView, id);
            if (rlTiming == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order, and the root is cast here, after
            // the lookups.
            return new ActivityWirelessOptBinding((ConstraintLayout) rootView, layoutTitle, tvFlatTitle, tvFlatDesc, tvCoverTitle, tvCoverDesc, tvCrossTitle, tvCrossDesc, tvRoamingTitle, tvRoamingDesc, llSceneFeature, llRoamingFeature, iclFlatBg, iclCrossBg, iclRoamingBg, iclCoverBg, ivRoamingChecked, ivCoverChecked, ivFlatChecked, ivCrossChecked, ivLastState, imageScene, textScene, tvSceneFeature, tvLastTime, tvNum, tvTimingCycle, tvTimingSet, tvTimingTime, btnStart, btnCheck, csvChooseDev, layoutLast, llOpting, rlTiming);
        }
        // Example: if tv_cover_title is present but tv_cover_desc is not, the block is left at
        // that check with id equal to R.id.tv_cover_desc. getResourceName then returns its full
        // package:id/tv_cover_desc form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException with that name instead of returning
        // null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
