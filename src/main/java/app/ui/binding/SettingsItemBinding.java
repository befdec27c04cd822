/*
 * Binds the R.layout.layout_resetwifi_item view tree to typed fields for two check boxes, a
 * button, two PowerfulEditText inputs, two inner LinearLayouts and four labels. inflate turns the
 * layout into views, adds the root to parent only when attachToParent is true, and hands the root
 * to bind. bind searches for the eleven children in order, stops at the first one it cannot find
 * and throws a NullPointerException carrying that id's resource name. Otherwise it casts the root
 * to LinearLayout and passes everything to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.PowerfulEditText;

/**
 * All fields are final and non-null once constructed; getRoot returns the root LinearLayout that
 * the other fields sit under.
 */
public final class SettingsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBoxFirst;

    @NonNull
    public final CheckBox checkBoxSecond;

    @NonNull
    public final Button button;

    @NonNull
    public final PowerfulEditText inputFirst;

    @NonNull
    public final PowerfulEditText inputSecond;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final TextView labelFourth;

    /**
     * Parameters follow the lookup order in bind; with so many same-typed views, a misordered call
     * would still compile.
     */
    private SettingsItemBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkBoxFirst, @NonNull CheckBox checkBoxSecond,
            @NonNull Button button, @NonNull PowerfulEditText inputFirst,
            @NonNull PowerfulEditText inputSecond, @NonNull LinearLayout layoutFirst,
            @NonNull LinearLayout layoutSecond, @NonNull TextView labelFirst,
            @NonNull TextView labelSecond, @NonNull TextView labelThird,
            @NonNull TextView labelFourth) {
        this.rootView = rootView;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.button = button;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind then searches;
        // parent still provides its layout params.
        View root = inflater.inflate(R.layout.layout_resetwifi_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves the failing id here for the
        // message after the block.
        missingId: {
            // R.id.check_box_first, check_box_second, layout_first and layout_second are also used
            // by CheckableFormBinding; each binding looks them up only below its own root.
            id = R.id.check_box_first;
            CheckBox checkBoxFirst = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxFirst == null) {
                break missingId;
            }

            id = R.id.check_box_second;
            CheckBox checkBoxSecond = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSecond == null) {
                break missingId;
            }

            // This is R.id.button, a different id from the R.id.checkable_button used for the
            // button in CheckableFormBinding.
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.input_first;
            PowerfulEditText inputFirst = ViewBindings.findChildViewById(rootView, id);
            if (inputFirst == null) {
                break missingId;
            }

            id = R.id.input_second;
            PowerfulEditText inputSecond = ViewBindings.findChildViewById(rootView, id);
            if (inputSecond == null) {
                break missingId;
            }

            // Unlike CheckableFormBinding, here R.id.layout_first fills layoutFirst and
            // R.id.layout_second fills layoutSecond.
            id = R.id.layout_first;
            LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirst == null) {
                break missingId;
            }

            id = R.id.layout_second;
            LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecond == null) {
                break missingId;
            }

            id = R.id.label_first;
            TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.label_second;
            TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            // R.id.label_third fills labelThird here, while CheckableFormBinding assigns the same
            // id to its labelSecond.
            id = R.id.label_third;
            TextView labelThird = ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            id = R.id.label_fourth;
            TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
            if (labelFourth == null) {
                break missingId;
            }

            // The root is cast only after all eleven children were found, so a missing child is
            // reported before a wrong root type.
            return new SettingsItemBinding((LinearLayout) rootView, checkBoxFirst, checkBoxSecond,
                    button, inputFirst, inputSecond, layoutFirst, layoutSecond, labelFirst,
                    labelSecond, labelThird, labelFourth);
        }
        // getResourceName converts the stored id to package:id/name form, e.g. a missing
        // input_second gives a message ending in id/input_second.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
