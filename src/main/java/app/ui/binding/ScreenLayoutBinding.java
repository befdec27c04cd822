/*
 * Binds the children of the fragment_wireless_setup layout, whose root is a ConstraintLayout, into
 * final public fields. inflate builds the tree and calls bind. bind looks up twenty-six IDs in a
 * fixed order, wraps the first one in a nested ImageButtonBarBinding, and passes everything to the
 * private constructor. Apart from that nested binding, each field refers directly to a view inside
 * the root tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;

/**
 * Holds the views of the fragment_wireless_setup layout; every child is required and non-null after bind().
 */
public final class ScreenLayoutBinding implements ViewBinding {

    /**
     * Typed ConstraintLayout because bind casts the inflated root to that class; getRoot returns
     * this reference.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding object rather than a view. Views inside the footer are reached through this
     * object's own fields, built from the view with ID footer_binding.
     */
    @NonNull
    public final ImageButtonBarBinding footerBinding;

    @NonNull
    public final LinearLayout layoutFloat;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CommonLabelSelectionView labelSelectionEighth;

    @NonNull
    public final CommonLabelSelectionView layoutSafeMode;

    @NonNull
    public final CommonLabelSelectionView layoutWifiPwd;

    /**
     * A ConstraintLayout Group is a helper that references other views by ID. Setting its
     * visibility applies to all the views it references, and which ones those are is defined in
     * the layout file, not here.
     */
    @NonNull
    public final Group groupRadius;

    @NonNull
    public final CommonLabelSelectionView csvRadiusIp;

    @NonNull
    public final CommonLabelSelectionView csvRadiusPort;

    @NonNull
    public final CommonLabelSelectionView csvRadiusPassword;

    /**
     * Declared as plain View, so any widget class with this ID satisfies the lookup without a cast
     * failure.
     */
    @NonNull
    public final View viewGrayDivider;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout layoutExpand;

    @NonNull
    public final TextView textViewSecond;

    @NonNull
    public final ImageView imageView;

    /**
     * Also a Group, so visibility set on it is applied to the views it references in the layout
     * file.
     */
    @NonNull
    public final Group groupAdvance;

    @NonNull
    public final CommonLabelSelectionView labelSelectionSeventh;

    @NonNull
    public final CommonLabelSelectionView labelSelectionFourth;

    @NonNull
    public final TextView tvBand24g;

    @NonNull
    public final ImageView imageChoice2g;

    @NonNull
    public final TextView tvBand5g;

    @NonNull
    public final ImageView imageChoice5g;

    @NonNull
    public final Button btnSave;

    /**
     * Private, so every instance comes from bind with all twenty-seven arguments non-null. The
     * parameter order must match the new call in bind: swapping two same-typed arguments, such as
     * tvBand24g and tvBand5g, would compile but bind the wrong views.
     */
    private ScreenLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButtonBarBinding footerBinding,
            @NonNull LinearLayout layoutFloat,
            @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout containerLayout,
            @NonNull TextView titleText,
            @NonNull CommonLabelSelectionView labelSelectionEighth,
            @NonNull CommonLabelSelectionView layoutSafeMode,
            @NonNull CommonLabelSelectionView layoutWifiPwd,
            @NonNull Group groupRadius,
            @NonNull CommonLabelSelectionView csvRadiusIp,
            @NonNull CommonLabelSelectionView csvRadiusPort,
            @NonNull CommonLabelSelectionView csvRadiusPassword,
            @NonNull View viewGrayDivider,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout layoutExpand,
            @NonNull TextView textViewSecond,
            @NonNull ImageView imageView,
            @NonNull Group groupAdvance,
            @NonNull CommonLabelSelectionView labelSelectionSeventh,
            @NonNull CommonLabelSelectionView labelSelectionFourth,
            @NonNull TextView tvBand24g,
            @NonNull ImageView imageChoice2g,
            @NonNull TextView tvBand5g,
            @NonNull ImageView imageChoice5g,
            @NonNull Button btnSave) {
        this.rootView = rootView;
        this.footerBinding = footerBinding;
        this.layoutFloat = layoutFloat;
        this.bottomLayout = bottomLayout;
        this.linearLayout = linearLayout;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.labelSelectionEighth = labelSelectionEighth;
        this.layoutSafeMode = layoutSafeMode;
        this.layoutWifiPwd = layoutWifiPwd;
        this.groupRadius = groupRadius;
        this.csvRadiusIp = csvRadiusIp;
        this.csvRadiusPort = csvRadiusPort;
        this.csvRadiusPassword = csvRadiusPassword;
        this.viewGrayDivider = viewGrayDivider;
        this.contentLayout = contentLayout;
        this.layoutExpand = layoutExpand;
        this.textViewSecond = textViewSecond;
        this.imageView = imageView;
        this.groupAdvance = groupAdvance;
        this.labelSelectionSeventh = labelSelectionSeventh;
        this.labelSelectionFourth = labelSelectionFourth;
        this.tvBand24g = tvBand24g;
        this.imageChoice2g = imageChoice2g;
        this.tvBand5g = tvBand5g;
        this.imageChoice5g = imageChoice5g;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast, the same object the inflater produced.
        return rootView;
    }

    @NonNull
    public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not turned into layout parameters; the
        // code that later adds the view must provide them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the inflated root rather than the parent, which
        // bind requires. The parent only contributes layout parameters.
        View root = inflater.inflate(R.layout.fragment_wireless_setup, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attaching, so if a child is missing the exception is thrown with the root
        // already in the parent.
        return bind(root);
    }

    /** Looks up each child in a fixed order and throws naming the first missing one. */
    @NonNull
    public static ScreenLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID currently being searched. Each step updates it before the lookup, so after
        // a break it names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.footer_binding;
            // Fetched as a plain View because bind only needs the view to exist; its typed
            // children are resolved by ImageButtonBarBinding.bind below.
            View footerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (footerBindingView == null) {
                break missingId;
            }
            // The nested bind runs before any other lookup, so if it throws, that happens before
            // layout_float is checked and its error replaces this method's missing-ID message.
            ImageButtonBarBinding footerBinding = ImageButtonBarBinding.bind(footerBindingView);
            id = R.id.layout_float;
            LinearLayout layoutFloat = ViewBindings.findChildViewById(rootView, id);
            if (layoutFloat == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.container_layout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.label_selection_eighth;
            CommonLabelSelectionView labelSelectionEighth = ViewBindings.findChildViewById(rootView, id);
            if (labelSelectionEighth == null) {
                break missingId;
            }
            id = R.id.layout_safe_mode;
            CommonLabelSelectionView layoutSafeMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutSafeMode == null) {
                break missingId;
            }
            id = R.id.layout_wifi_pwd;
            CommonLabelSelectionView layoutWifiPwd = ViewBindings.findChildViewById(rootView, id);
            if (layoutWifiPwd == null) {
                break missingId;
            }
            id = R.id.group_radius;
            // A Group is found and null-checked like any other child; it must carry the
            // group_radius ID directly.
            Group groupRadius = ViewBindings.findChildViewById(rootView, id);
            if (groupRadius == null) {
                break missingId;
            }
            id = R.id.csv_radius_ip;
            CommonLabelSelectionView csvRadiusIp = ViewBindings.findChildViewById(rootView, id);
            if (csvRadiusIp == null) {
                break missingId;
            }
            id = R.id.csv_radius_port;
            CommonLabelSelectionView csvRadiusPort = ViewBindings.findChildViewById(rootView, id);
            if (csvRadiusPort == null) {
                break missingId;
            }
            id = R.id.csv_radius_password;
            CommonLabelSelectionView csvRadiusPassword = ViewBindings.findChildViewById(rootView, id);
            if (csvRadiusPassword == null) {
                break missingId;
            }
            id = R.id.view_gray_divider;
            // No cast constraint applies here because the target type is View.
            View viewGrayDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewGrayDivider == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.layout_expand;
            LinearLayout layoutExpand = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpand == null) {
                break missingId;
            }
            id = R.id.text_view_second;
            TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (textViewSecond == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.group_advance;
            Group groupAdvance = ViewBindings.findChildViewById(rootView, id);
            if (groupAdvance == null) {
                break missingId;
            }
            id = R.id.label_selection_seventh;
            CommonLabelSelectionView labelSelectionSeventh = ViewBindings.findChildViewById(rootView, id);
            if (labelSelectionSeventh == null) {
                break missingId;
            }
            id = R.id.label_selection_fourth;
            CommonLabelSelectionView labelSelectionFourth = ViewBindings.findChildViewById(rootView, id);
            if (labelSelectionFourth == null) {
                break missingId;
            }
            // The remaining lookups cover the two band label and image pairs and the save button,
            // in the order their fields are declared.
            id = R.id.tv_band24g;
            TextView tvBand24g = ViewBindings.findChildViewById(rootView, id);
            if (tvBand24g == null) {
                break missingId;
            }
            id = R.id.image_choice2g;
            ImageView imageChoice2g = ViewBindings.findChildViewById(rootView, id);
            if (imageChoice2g == null) {
                break missingId;
            }
            id = R.id.tv_band5g;
            TextView tvBand5g = ViewBindings.findChildViewById(rootView, id);
            if (tvBand5g == null) {
                break missingId;
            }
            id = R.id.image_choice5g;
            ImageView imageChoice5g = ViewBindings.findChildViewById(rootView, id);
            if (imageChoice5g == null) {
                break missingId;
            }
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            // Reached only when all lookups succeed. The cast throws a ClassCastException if the
            // root is not a ConstraintLayout.
            return new ScreenLayoutBinding((ConstraintLayout) rootView, footerBinding, layoutFloat, bottomLayout, linearLayout, containerLayout, titleText, labelSelectionEighth, layoutSafeMode, layoutWifiPwd, groupRadius, csvRadiusIp, csvRadiusPort, csvRadiusPassword, viewGrayDivider, contentLayout, layoutExpand, textViewSecond, imageView, groupAdvance, labelSelectionSeventh, labelSelectionFourth, tvBand24g, imageChoice2g, tvBand5g, imageChoice5g, btnSave);
        }
        // Only reached by a break. getResourceName yields the package:type/entry name; for a
        // missing btn_save the message ends in ":id/btn_save".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is signalled as a NullPointerException carrying that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
