/*
 * Binds the activity_bridge_match layout to typed fields on a LinearLayout root. The fields cover
 * loading, empty, hint and result containers, summary text views and two tab TextViews. They also
 * cover a result image with product and model text, three lists, three buttons, and a parallel set
 * of share-prefixed views in medium and high groups, ending with a footer. Both inflate overloads
 * lead into bind, which resolves every child by id and builds the object only after each lookup
 * succeeds. The class name and the layout name differ, so a search for one will not turn up the
 * other.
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
 * Holds the views of the activity_bridge_match layout; every child is required and non-null after bind().
 */
public final class PtpMatchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * loadingView, emptyView, hintView and resultLayout are separate views with their own ids;
     * this class sets no visibility on them, so switching between states means updating each one.
     */
    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final LinearLayout hintView;

    @NonNull
    public final LinearLayout resultLayout;

    /**
     * distanceText and shareDistanceText are found under different ids, so they are different
     * views and text set on one is not copied to the other; the same holds for cameraText, pxText
     * and baseCodeText and their share-prefixed twins.
     */
    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView cameraText;

    @NonNull
    public final TextView pxText;

    @NonNull
    public final TextView baseCodeText;

    /**
     * mediumTab and highTab are plain TextViews; the binding attaches no listeners and no selected
     * state to them.
     */
    @NonNull
    public final TextView mediumTab;

    @NonNull
    public final TextView highTab;

    @NonNull
    public final ImageView resultImage;

    @NonNull
    public final TextView resultProductText;

    @NonNull
    public final TextView resultModelText;

    /**
     * recyclerMain, recyclerShare1 and recyclerShare2 receive no adapter or layout manager from
     * this class.
     */
    @NonNull
    public final RecyclerView recyclerMain;

    /**
     * chooseButton, linkButton and nextButton get no click listeners from this class.
     */
    @NonNull
    public final Button chooseButton;

    @NonNull
    public final Button linkButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView shareDistanceText;

    @NonNull
    public final TextView shareCameraText;

    @NonNull
    public final TextView sharePxText;

    @NonNull
    public final TextView shareBaseCodeText;

    @NonNull
    public final LinearLayout shareMediumCard;

    @NonNull
    public final ImageView shareMediumImage;

    @NonNull
    public final TextView shareMediumProductText;

    @NonNull
    public final TextView shareMediumModelText;

    @NonNull
    public final RecyclerView recyclerShare1;

    @NonNull
    public final LinearLayout shareHighCard;

    @NonNull
    public final ImageView shareHighImage;

    @NonNull
    public final TextView shareHighProductText;

    @NonNull
    public final TextView shareHighModelText;

    @NonNull
    public final RecyclerView recyclerShare2;

    /**
     * footer_layout is the last id searched, so it is named as missing only when all earlier views
     * were found.
     */
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * The parameters are positional and mostly share types, so two TextView arguments swapped in
     * the call at the end of bind would compile and bind each field to the other's view; keep that
     * call's order matching this list.
     */
    private PtpMatchBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout loadingView,
            @NonNull LinearLayout emptyView,
            @NonNull LinearLayout hintView,
            @NonNull LinearLayout resultLayout,
            @NonNull TextView distanceText,
            @NonNull TextView cameraText,
            @NonNull TextView pxText,
            @NonNull TextView baseCodeText,
            @NonNull TextView mediumTab,
            @NonNull TextView highTab,
            @NonNull ImageView resultImage,
            @NonNull TextView resultProductText,
            @NonNull TextView resultModelText,
            @NonNull RecyclerView recyclerMain,
            @NonNull Button chooseButton,
            @NonNull Button linkButton,
            @NonNull Button nextButton,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView shareDistanceText,
            @NonNull TextView shareCameraText,
            @NonNull TextView sharePxText,
            @NonNull TextView shareBaseCodeText,
            @NonNull LinearLayout shareMediumCard,
            @NonNull ImageView shareMediumImage,
            @NonNull TextView shareMediumProductText,
            @NonNull TextView shareMediumModelText,
            @NonNull RecyclerView recyclerShare1,
            @NonNull LinearLayout shareHighCard,
            @NonNull ImageView shareHighImage,
            @NonNull TextView shareHighProductText,
            @NonNull TextView shareHighModelText,
            @NonNull RecyclerView recyclerShare2,
            @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.hintView = hintView;
        this.resultLayout = resultLayout;
        this.distanceText = distanceText;
        this.cameraText = cameraText;
        this.pxText = pxText;
        this.baseCodeText = baseCodeText;
        this.mediumTab = mediumTab;
        this.highTab = highTab;
        this.resultImage = resultImage;
        this.resultProductText = resultProductText;
        this.resultModelText = resultModelText;
        this.recyclerMain = recyclerMain;
        this.chooseButton = chooseButton;
        this.linkButton = linkButton;
        this.nextButton = nextButton;
        this.contentLayout = contentLayout;
        this.shareDistanceText = shareDistanceText;
        this.shareCameraText = shareCameraText;
        this.sharePxText = sharePxText;
        this.shareBaseCodeText = shareBaseCodeText;
        this.shareMediumCard = shareMediumCard;
        this.shareMediumImage = shareMediumImage;
        this.shareMediumProductText = shareMediumProductText;
        this.shareMediumModelText = shareMediumModelText;
        this.recyclerShare1 = recyclerShare1;
        this.shareHighCard = shareHighCard;
        this.shareHighImage = shareHighImage;
        this.shareHighProductText = shareHighProductText;
        this.shareHighModelText = shareHighModelText;
        this.recyclerShare2 = recyclerShare2;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PtpMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_ attributes on the XML root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtpMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this returns the new view rather than the parent; parent is
        // passed so the root's layout params are built from it.
        View root = inflater.inflate(R.layout.activity_bridge_match, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each child in a fixed order and throws naming the first missing one. */
    @NonNull
    public static PtpMatchBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break and reaches the
        // message after the block.
        int id;
        missingId:
        {
            id = R.id.loading_view;
            // The generic result is cast to LinearLayout here, so a view of another class under
            // loading_view throws ClassCastException rather than producing the missing-view
            // message.
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.hint_view;
            LinearLayout hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }
            id = R.id.result_layout;
            LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }
            // Lookups run from the state containers to the main result views, then the buttons,
            // contentLayout, the share views and the footer; this order fixes which id a failure
            // names when several are absent.
            id = R.id.distance_text;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }
            id = R.id.camera_text;
            TextView cameraText = ViewBindings.findChildViewById(rootView, id);
            if (cameraText == null) {
                break missingId;
            }
            id = R.id.px_text;
            TextView pxText = ViewBindings.findChildViewById(rootView, id);
            if (pxText == null) {
                break missingId;
            }
            id = R.id.base_code_text;
            TextView baseCodeText = ViewBindings.findChildViewById(rootView, id);
            if (baseCodeText == null) {
                break missingId;
            }
            id = R.id.medium_tab;
            TextView mediumTab = ViewBindings.findChildViewById(rootView, id);
            if (mediumTab == null) {
                break missingId;
            }
            id = R.id.high_tab;
            TextView highTab = ViewBindings.findChildViewById(rootView, id);
            if (highTab == null) {
                break missingId;
            }
            id = R.id.result_image;
            ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
            if (resultImage == null) {
                break missingId;
            }
            id = R.id.result_product_text;
            TextView resultProductText = ViewBindings.findChildViewById(rootView, id);
            if (resultProductText == null) {
                break missingId;
            }
            id = R.id.result_model_text;
            TextView resultModelText = ViewBindings.findChildViewById(rootView, id);
            if (resultModelText == null) {
                break missingId;
            }
            // Each check depends on all earlier ones passing, so a new required view needs a
            // field, a constructor parameter, a step here and an argument in the final call, all
            // in matching positions.
            id = R.id.recycler_main;
            RecyclerView recyclerMain = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMain == null) {
                break missingId;
            }
            id = R.id.choose_button;
            Button chooseButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseButton == null) {
                break missingId;
            }
            id = R.id.link_button;
            Button linkButton = ViewBindings.findChildViewById(rootView, id);
            if (linkButton == null) {
                break missingId;
            }
            id = R.id.next_button;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // Example: if share_distance_text and footer_layout are both absent, the block exits
            // here and footer_layout is never searched.
            id = R.id.share_distance_text;
            TextView shareDistanceText = ViewBindings.findChildViewById(rootView, id);
            if (shareDistanceText == null) {
                break missingId;
            }
            id = R.id.share_camera_text;
            TextView shareCameraText = ViewBindings.findChildViewById(rootView, id);
            if (shareCameraText == null) {
                break missingId;
            }
            id = R.id.share_px_text;
            TextView sharePxText = ViewBindings.findChildViewById(rootView, id);
            if (sharePxText == null) {
                break missingId;
            }
            id = R.id.share_base_code_text;
            TextView shareBaseCodeText = ViewBindings.findChildViewById(rootView, id);
            if (shareBaseCodeText == null) {
                break missingId;
            }
            id = R.id.share_medium_card;
            LinearLayout shareMediumCard = ViewBindings.findChildViewById(rootView, id);
            if (shareMediumCard == null) {
                break missingId;
            }
            id = R.id.share_medium_image;
            ImageView shareMediumImage = ViewBindings.findChildViewById(rootView, id);
            if (shareMediumImage == null) {
                break missingId;
            }
            id = R.id.share_medium_product_text;
            TextView shareMediumProductText = ViewBindings.findChildViewById(rootView, id);
            if (shareMediumProductText == null) {
                break missingId;
            }
            id = R.id.share_medium_model_text;
            TextView shareMediumModelText = ViewBindings.findChildViewById(rootView, id);
            if (shareMediumModelText == null) {
                break missingId;
            }
            id = R.id.recycler_share1;
            RecyclerView recyclerShare1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerShare1 == null) {
                break missingId;
            }
            id = R.id.share_high_card;
            LinearLayout shareHighCard = ViewBindings.findChildViewById(rootView, id);
            if (shareHighCard == null) {
                break missingId;
            }
            id = R.id.share_high_image;
            ImageView shareHighImage = ViewBindings.findChildViewById(rootView, id);
            if (shareHighImage == null) {
                break missingId;
            }
            id = R.id.share_high_product_text;
            TextView shareHighProductText = ViewBindings.findChildViewById(rootView, id);
            if (shareHighProductText == null) {
                break missingId;
            }
            id = R.id.share_high_model_text;
            TextView shareHighModelText = ViewBindings.findChildViewById(rootView, id);
            if (shareHighModelText == null) {
                break missingId;
            }
            id = R.id.recycler_share2;
            RecyclerView recyclerShare2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerShare2 == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            // Reached only when no lookup returned null; the rootView cast in this call happens
            // after all children were found.
            return new PtpMatchBinding((LinearLayout) rootView, loadingView, emptyView, hintView, resultLayout, distanceText, cameraText, pxText, baseCodeText, mediumTab, highTab, resultImage, resultProductText, resultModelText, recyclerMain, chooseButton, linkButton, nextButton, contentLayout, shareDistanceText, shareCameraText, sharePxText, shareBaseCodeText, shareMediumCard, shareMediumImage, shareMediumProductText, shareMediumModelText, recyclerShare1, shareHighCard, shareHighImage, shareHighProductText, shareHighModelText, recyclerShare2, footerLayout);
        }
        // The label and this local share the name missingId; Java keeps labels in a separate
        // namespace, so both coexist. getResourceName yields the package:type/entry form, so a
        // missing px_text gives a message ending in ":id/px_text".
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces as NullPointerException, so a handler meant for missing views must catch that
        // type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
