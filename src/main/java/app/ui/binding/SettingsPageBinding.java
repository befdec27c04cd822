/*
 * Holds typed references to the children of the settings_page layout so callers reach each view
 * without their own lookups. Instances come only from bind, which inflate calls after inflating
 * the layout. bind looks up every required child id in a fixed order, turns the included section
 * into its own ImageButtonBarBinding, and passes everything positionally to the private
 * constructor. If any lookup returns null, bind stops there and throws with the resource name of
 * that id, so a returned binding never has a null field. getRoot hands back the same root view
 * bind received.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

/**
 * The class is final and its constructor private, so bind is the only way to obtain an instance,
 * and every field is assigned once there and never changed.
 */
public final class SettingsPageBinding implements ViewBinding {
    /**
     * Bound from confirm_button, the first id bind checks; if the layout lacks it, the error names
     * confirm_button and no other id is looked up.
     */
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Filled from the header_text id, not from an id spelled like the field, so renaming or
     * removing header_text in the layout is what breaks this field.
     */
    @NonNull
    public final TextView titleText;
    /**
     * labelSelection1 to labelSelection10 come from label_selection_1 to label_selection_10 in
     * that order, while labelSelection11 is fetched much later, after the six image views, and its
     * field and constructor argument sit in that later position too.
     */
    @NonNull
    public final CommonLabelSelectionView labelSelection1;
    @NonNull
    public final CommonLabelSelectionView labelSelection2;
    @NonNull
    public final CommonLabelSelectionView labelSelection3;
    @NonNull
    public final CommonLabelSelectionView labelSelection4;
    @NonNull
    public final CommonLabelSelectionView labelSelection5;
    @NonNull
    public final CommonLabelSelectionView labelSelection6;
    @NonNull
    public final CommonLabelSelectionView labelSelection7;
    @NonNull
    public final CommonLabelSelectionView labelSelection8;
    @NonNull
    public final CommonLabelSelectionView labelSelection9;
    @NonNull
    public final CommonLabelSelectionView labelSelection10;
    /**
     * Typed as Guideline, a ConstraintLayout helper view; bind requires it to be present exactly
     * like the visible views.
     */
    @NonNull
    public final Guideline guideline;
    /**
     * indicatorLayout and indicatorLayout2 share the IndicatorConstraintLayout type, so the
     * compiler cannot catch them being swapped in the constructor call; only their position keeps
     * them apart.
     */
    @NonNull
    public final IndicatorConstraintLayout indicatorLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final IndicatorConstraintLayout indicatorLayout2;
    /**
     * imageView1 to imageView6 map one to one onto image_view_1 to image_view_6 and are checked in
     * ascending order.
     */
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final CommonLabelSelectionView labelSelection11;
    /**
     * panelLayout, bottomLayout and contentLayout are ConstraintLayout children, none of them the
     * root; the root ConstraintLayout is held separately in rootLayout.
     */
    @NonNull
    public final ConstraintLayout panelLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView summaryText;
    /**
     * Holds the result of ImageButtonBarBinding.bind on the view found under included_section; the
     * raw view itself is not kept in any field of this class.
     */
    @NonNull
    public final ImageButtonBarBinding includedSection;
    /**
     * valueText1 to valueText11 map onto value_text_1 to value_text_11, and their lookups run only
     * after the included section has been bound.
     */
    @NonNull
    public final TextView valueText1;
    @NonNull
    public final TextView valueText2;
    @NonNull
    public final TextView valueText3;
    @NonNull
    public final TextView valueText4;
    @NonNull
    public final TextView valueText5;
    @NonNull
    public final TextView valueText6;
    @NonNull
    public final TextView valueText7;
    @NonNull
    public final TextView valueText8;
    @NonNull
    public final TextView valueText9;
    @NonNull
    public final TextView valueText10;
    @NonNull
    public final TextView valueText11;
    /**
     * Declared as plain View, so any view type carrying the divider id passes bind without a type
     * mismatch.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView captionText1;
    /**
     * captionText2 is the last lookup in bind, so a layout missing several ids reports this one
     * only when every other id is present.
     */
    @NonNull
    public final TextView captionText2;
    /**
     * The view passed to bind, cast to ConstraintLayout; every lookup in bind searched under it,
     * and it is exposed only through getRoot.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Arguments are stored as given with no checks, since bind has already rejected nulls. Many
     * share a type, such as the fifteen TextView parameters and the eleven
     * CommonLabelSelectionView ones, so swapping two of them in the bind call still compiles and
     * silently crosses the fields.
     */
    private SettingsPageBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button confirmButton, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull CommonLabelSelectionView labelSelection1, @NonNull CommonLabelSelectionView labelSelection2, @NonNull CommonLabelSelectionView labelSelection3, @NonNull CommonLabelSelectionView labelSelection4, @NonNull CommonLabelSelectionView labelSelection5, @NonNull CommonLabelSelectionView labelSelection6, @NonNull CommonLabelSelectionView labelSelection7, @NonNull CommonLabelSelectionView labelSelection8, @NonNull CommonLabelSelectionView labelSelection9, @NonNull CommonLabelSelectionView labelSelection10, @NonNull Guideline guideline, @NonNull IndicatorConstraintLayout indicatorLayout, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull IndicatorConstraintLayout indicatorLayout2, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull CommonLabelSelectionView labelSelection11, @NonNull ConstraintLayout panelLayout, @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout bottomLayout, @NonNull TextView summaryText, @NonNull ImageButtonBarBinding includedSection, @NonNull TextView valueText1, @NonNull TextView valueText2, @NonNull TextView valueText3, @NonNull TextView valueText4, @NonNull TextView valueText5, @NonNull TextView valueText6, @NonNull TextView valueText7, @NonNull TextView valueText8, @NonNull TextView valueText9, @NonNull TextView valueText10, @NonNull TextView valueText11, @NonNull View divider, @NonNull TextView captionText1, @NonNull TextView captionText2) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.labelSelection1 = labelSelection1;
        this.labelSelection2 = labelSelection2;
        this.labelSelection3 = labelSelection3;
        this.labelSelection4 = labelSelection4;
        this.labelSelection5 = labelSelection5;
        this.labelSelection6 = labelSelection6;
        this.labelSelection7 = labelSelection7;
        this.labelSelection8 = labelSelection8;
        this.labelSelection9 = labelSelection9;
        this.labelSelection10 = labelSelection10;
        this.guideline = guideline;
        this.indicatorLayout = indicatorLayout;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.indicatorLayout2 = indicatorLayout2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.labelSelection11 = labelSelection11;
        this.panelLayout = panelLayout;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.summaryText = summaryText;
        // Receives the child binding object built in bind, not the included view.
        this.includedSection = includedSection;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.valueText10 = valueText10;
        this.valueText11 = valueText11;
        this.divider = divider;
        this.captionText1 = captionText1;
        this.captionText2 = captionText2;
    }

    /**
     * Returns the covariant ConstraintLayout type rather than View, so callers can use
     * ConstraintLayout methods on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with no parent, so LayoutInflater has no ViewGroup to build layout params from and
     * the root element's layout_ attributes are dropped; the root comes back detached and the
     * caller must add it to a hierarchy itself.
     */
    public static SettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
     * root rather than parent while parent still supplies its layout params. Passing true would
     * make inflate return parent, and bind would then search and cast the wrong view.
     */
    public static SettingsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_page, parent, false);
        // parent is dereferenced in this branch, so attachToParent true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView when attaching, so if an id is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry these ids, not only one produced by inflate. Each
     * lookup is nested inside the previous one's null check, so the first missing id ends the
     * search and the rest are never tried.
     */
    public static SettingsPageBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup and never after, so when a lookup returns null
        // and control falls out of the nesting, id still holds exactly the id that failed.
        int id = R.id.confirm_button;
        // findChildViewById infers its result type from the assignment, so a view that has this id
        // but is not a Button fails here with ClassCastException rather than with the missing-view
        // error at the end.
        Button confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                // Matching is by id only: the layout id is header_text while the field it fills is
                // titleText.
                id = R.id.header_text;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // For a layout without label_selection_3, the first two label lookups succeed,
                    // the third returns null, and the thrown message names label_selection_3.
                    id = R.id.label_selection_1;
                    CommonLabelSelectionView labelSelection1 = ViewBindings.findChildViewById(rootView, id);
                    if (labelSelection1 != null) {
                        id = R.id.label_selection_2;
                        CommonLabelSelectionView labelSelection2 = ViewBindings.findChildViewById(rootView, id);
                        if (labelSelection2 != null) {
                            id = R.id.label_selection_3;
                            CommonLabelSelectionView labelSelection3 = ViewBindings.findChildViewById(rootView, id);
                            if (labelSelection3 != null) {
                                id = R.id.label_selection_4;
                                CommonLabelSelectionView labelSelection4 = ViewBindings.findChildViewById(rootView, id);
                                if (labelSelection4 != null) {
                                    id = R.id.label_selection_5;
                                    CommonLabelSelectionView labelSelection5 = ViewBindings.findChildViewById(rootView, id);
                                    if (labelSelection5 != null) {
                                        id = R.id.label_selection_6;
                                        CommonLabelSelectionView labelSelection6 = ViewBindings.findChildViewById(rootView, id);
                                        if (labelSelection6 != null) {
                                            id = R.id.label_selection_7;
                                            CommonLabelSelectionView labelSelection7 = ViewBindings.findChildViewById(rootView, id);
                                            if (labelSelection7 != null) {
                                                id = R.id.label_selection_8;
                                                CommonLabelSelectionView labelSelection8 = ViewBindings.findChildViewById(rootView, id);
                                                if (labelSelection8 != null) {
                                                    id = R.id.label_selection_9;
                                                    CommonLabelSelectionView labelSelection9 = ViewBindings.findChildViewById(rootView, id);
                                                    if (labelSelection9 != null) {
                                                        id = R.id.label_selection_10;
                                                        CommonLabelSelectionView labelSelection10 = ViewBindings.findChildViewById(rootView, id);
                                                        if (labelSelection10 != null) {
                                                            // The guideline needs its id in the layout; removing
                                                            // that id makes bind throw even though this class
                                                            // never uses the guideline beyond storing it.
                                                            id = R.id.guideline;
                                                            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                                                            if (guideline != null) {
                                                                id = R.id.indicator_layout;
                                                                IndicatorConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (indicatorLayout != null) {
                                                                    id = R.id.relative_layout;
                                                                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (relativeLayout != null) {
                                                                        id = R.id.linear_layout;
                                                                        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (linearLayout != null) {
                                                                            // Looked up three steps after indicator_layout, with
                                                                            // relative_layout and linear_layout in between, and
                                                                            // the constructor call mirrors this same sequence.
                                                                            id = R.id.indicator_layout_2;
                                                                            IndicatorConstraintLayout indicatorLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (indicatorLayout2 != null) {
                                                                                // Six ImageView lookups follow one after another;
                                                                                // since all share a type, the order of imageView1 to
                                                                                // imageView6 in the constructor call is all that
                                                                                // keeps each field on its own view.
                                                                                id = R.id.image_view_1;
                                                                                ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (imageView1 != null) {
                                                                                    id = R.id.image_view_2;
                                                                                    ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (imageView2 != null) {
                                                                                        id = R.id.image_view_3;
                                                                                        ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (imageView3 != null) {
                                                                                            id = R.id.image_view_4;
                                                                                            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (imageView4 != null) {
                                                                                                id = R.id.image_view_5;
                                                                                                ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (imageView5 != null) {
                                                                                                    id = R.id.image_view_6;
                                                                                                    ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (imageView6 != null) {
                                                                                                        // Checked only after all six image views, so its
                                                                                                        // absence is reported only when those are present.
                                                                                                        id = R.id.label_selection_11;
                                                                                                        CommonLabelSelectionView labelSelection11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (labelSelection11 != null) {
                                                                                                            // panel_layout, footer_layout and bottom_layout are
                                                                                                            // containers required just like the leaf views;
                                                                                                            // removing a container's id breaks bind even if its
                                                                                                            // children remain.
                                                                                                            id = R.id.panel_layout;
                                                                                                            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (panelLayout != null) {
                                                                                                                id = R.id.footer_layout;
                                                                                                                LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (footerLayout != null) {
                                                                                                                    id = R.id.bottom_layout;
                                                                                                                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (bottomLayout != null) {
                                                                                                                        id = R.id.summary_text;
                                                                                                                        TextView summaryText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (summaryText != null) {
                                                                                                                            // Looked up as a plain View because its children are
                                                                                                                            // bound by ImageButtonBarBinding rather than here.
                                                                                                                            id = R.id.included_section;
                                                                                                                            View includedSection = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (includedSection != null) {
                                                                                                                                // This bind runs before the valueText lookups, so
                                                                                                                                // anything ImageButtonBarBinding.bind throws
                                                                                                                                // surfaces first and those later ids are never
                                                                                                                                // checked; the binding, not the view, is what goes
                                                                                                                                // into the constructor call.
                                                                                                                                ImageButtonBarBinding binding_includedSection = ImageButtonBarBinding.bind(includedSection);
                                                                                                                                // For a layout missing value_text_5, four lookups
                                                                                                                                // succeed, the fifth returns null, and id still
                                                                                                                                // equals R.id.value_text_5 when the error message is
                                                                                                                                // built.
                                                                                                                                id = R.id.value_text_1;
                                                                                                                                TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (valueText1 != null) {
                                                                                                                                    id = R.id.value_text_2;
                                                                                                                                    TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (valueText2 != null) {
                                                                                                                                        id = R.id.value_text_3;
                                                                                                                                        TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (valueText3 != null) {
                                                                                                                                            id = R.id.value_text_4;
                                                                                                                                            TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (valueText4 != null) {
                                                                                                                                                id = R.id.value_text_5;
                                                                                                                                                TextView valueText5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (valueText5 != null) {
                                                                                                                                                    id = R.id.value_text_6;
                                                                                                                                                    TextView valueText6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (valueText6 != null) {
                                                                                                                                                        id = R.id.value_text_7;
                                                                                                                                                        TextView valueText7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (valueText7 != null) {
                                                                                                                                                            id = R.id.value_text_8;
                                                                                                                                                            TextView valueText8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (valueText8 != null) {
                                                                                                                                                                id = R.id.value_text_9;
                                                                                                                                                                TextView valueText9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (valueText9 != null) {
                                                                                                                                                                    id = R.id.value_text_10;
                                                                                                                                                                    TextView valueText10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (valueText10 != null) {
                                                                                                                                                                        id = R.id.value_text_11;
                                                                                                                                                                        TextView valueText11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (valueText11 != null) {
                                                                                                                                                                            // A plain View lookup, so the only requirement on
                                                                                                                                                                            // the divider is its id.
                                                                                                                                                                            id = R.id.divider;
                                                                                                                                                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (divider != null) {
                                                                                                                                                                                id = R.id.caption_text_1;
                                                                                                                                                                                TextView captionText1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (captionText1 != null) {
                                                                                                                                                                                    // caption_text_2 is the last required id; the
                                                                                                                                                                                    // binding is constructed only once it too is found.
                                                                                                                                                                                    id = R.id.caption_text_2;
                                                                                                                                                                                    TextView captionText2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (captionText2 != null) {
                                                                                                                                                                                        // The cast requires the layout's top element to be a
                                                                                                                                                                                        // ConstraintLayout, and any other root type throws
                                                                                                                                                                                        // ClassCastException here after every child was
                                                                                                                                                                                        // found. The arguments are positional and must
                                                                                                                                                                                        // follow the constructor's parameter order exactly.
                                                                                                                                                                                        return new SettingsPageBinding((ConstraintLayout) rootView, confirmButton, contentLayout, titleText, labelSelection1, labelSelection2, labelSelection3, labelSelection4, labelSelection5, labelSelection6, labelSelection7, labelSelection8, labelSelection9, labelSelection10, guideline, indicatorLayout, relativeLayout, linearLayout, indicatorLayout2, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, labelSelection11, panelLayout, footerLayout, bottomLayout, summaryText, binding_includedSection, valueText1, valueText2, valueText3, valueText4, valueText5, valueText6, valueText7, valueText8, valueText9, valueText10, valueText11, divider, captionText1, captionText2);
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/entry name, so the message names the layout id instead of a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned; the message is the fixed prefix followed by that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
