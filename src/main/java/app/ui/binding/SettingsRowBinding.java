/*
 * Binds the settings_row layout, rooted at a LinearLayout, to twenty-five typed fields: a button,
 * two check boxes, an indicator layout, five icons, three row containers, an included bar and
 * twelve labels. inflate builds the view tree and gives its root to bind. bind resolves each child
 * by ID in a fixed order, wraps the included bar in an ImageButtonBarBinding, and only then calls
 * the private constructor. Each field of every instance is therefore non-null. A layout missing
 * any ID makes bind throw a NullPointerException naming the first ID absent in lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class SettingsRowBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the view bind searched, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    /**
     * Typed as IndicatorConstraintLayout, so the view under R.id.indicatorLayout must be of that
     * type or a subclass; otherwise the assignment in bind throws ClassCastException instead of
     * taking the missing-ID path.
     */
    @NonNull
    public final IndicatorConstraintLayout indicatorLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final ImageView fifthIcon;

    /**
     * The three rows are RelativeLayouts found under R.id.firstRow, secondRow and thirdRow.
     */
    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final RelativeLayout thirdRow;

    /**
     * Holds a nested binding, not a raw view: bind finds the included root under R.id.includedInfo
     * and hands it to ImageButtonBarBinding.bind.
     */
    @NonNull
    public final ImageButtonBarBinding includedInfo;

    /**
     * IDs for all twelve labels match the field names exactly, R.id.firstLabel to
     * R.id.twelfthLabel.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final TextView eighthLabel;

    @NonNull
    public final TextView ninthLabel;

    @NonNull
    public final TextView tenthLabel;

    @NonNull
    public final TextView eleventhLabel;

    @NonNull
    public final TextView twelfthLabel;

    /**
     * Private; bind is its only caller, so a partly found layout never produces an instance.
     */
    private SettingsRowBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox, @NonNull IndicatorConstraintLayout indicatorLayout, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon, @NonNull ImageView fifthIcon, @NonNull RelativeLayout firstRow, @NonNull RelativeLayout secondRow, @NonNull RelativeLayout thirdRow, @NonNull ImageButtonBarBinding includedInfo, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull TextView seventhLabel, @NonNull TextView eighthLabel, @NonNull TextView ninthLabel, @NonNull TextView tenthLabel, @NonNull TextView eleventhLabel, @NonNull TextView twelfthLabel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.indicatorLayout = indicatorLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.includedInfo = includedInfo;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
    }

    /**
     * Returns the LinearLayout bind was given, not a copy, so changes to it affect the live
     * hierarchy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached variant: null parent and no attach, so the root gets no parent-derived layout
        // params and the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, since attaching would make the call return parent
        // instead of the LinearLayout root that bind casts; parent is still used for layout
        // params.
        View root = inflater.inflate(R.layout.settings_row, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsRowBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a failed lookup can be reported by name.
        int id;
        // Each null result breaks past the return to the throw, leaving id at the ID that failed.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.firstCheckBox;
            CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = R.id.secondCheckBox;
            CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = R.id.indicatorLayout;
            IndicatorConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            // The five icon lookups run in order; the first absent one ends binding, so a later
            // icon's absence is reported only once earlier ones are present.
            id = R.id.firstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.thirdIcon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.fourthIcon;
            ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = R.id.fifthIcon;
            ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fifthIcon == null) {
                break missingId;
            }

            id = R.id.firstRow;
            RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.secondRow;
            RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.thirdRow;
            RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            // Trace: if the layout has every ID except includedInfo and firstLabel, the twelve
            // lookups above succeed and this one returns null. The message names includedInfo, and
            // firstLabel is not checked.
            id = R.id.includedInfo;
            View includedInfo = ViewBindings.findChildViewById(rootView, id);
            if (includedInfo == null) {
                break missingId;
            }
            // Runs before any label is looked up, so the nested binding is built even when a later
            // label lookup fails and the method throws.
            ImageButtonBarBinding binding_includedInfo = ImageButtonBarBinding.bind(includedInfo);

            // Label lookups begin here, twelve in a row; a missing one reports its own ID only if
            // every view above was found.
            id = R.id.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.fourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.fifthLabel;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.sixthLabel;
            TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = R.id.seventhLabel;
            TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            id = R.id.eighthLabel;
            TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
            if (eighthLabel == null) {
                break missingId;
            }

            id = R.id.ninthLabel;
            TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
            if (ninthLabel == null) {
                break missingId;
            }

            id = R.id.tenthLabel;
            TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenthLabel == null) {
                break missingId;
            }

            id = R.id.eleventhLabel;
            TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (eleventhLabel == null) {
                break missingId;
            }

            id = R.id.twelfthLabel;
            TextView twelfthLabel = ViewBindings.findChildViewById(rootView, id);
            if (twelfthLabel == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups succeed. Argument order must match the
            // constructor's parameters, and the cast throws ClassCastException for a root that is
            // not a LinearLayout.
            return new SettingsRowBinding((LinearLayout) rootView, actionButton, firstCheckBox,
                    secondCheckBox, indicatorLayout, firstIcon, secondIcon, thirdIcon, fourthIcon,
                    fifthIcon, firstRow, secondRow, thirdRow, binding_includedInfo, firstLabel,
                    secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel,
                    eighthLabel, ninthLabel, tenthLabel, eleventhLabel, twelfthLabel);
        }
        // Converts the failed numeric ID into a package:type/entry name, one ending in
        // id/ninthLabel for example, so the message points at a layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
