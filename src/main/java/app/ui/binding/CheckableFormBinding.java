/*
 * Wraps an inflated form layout, holding typed references to its two check boxes, button, input
 * field, nested linear layouts and four labels so callers avoid repeated view lookups. The static
 * inflate inflates R.layout.layout_resetwifi_set_other_wifi and hands the result to bind. bind
 * resolves every child by id and builds the instance only when all of them exist; otherwise it
 * throws, naming the first id that was not found. Once built, the fields never change, so the
 * binding keeps pointing at the views found at bind time.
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
import com.renrorex.ims.widget.ClearEditText;

/**
 * Instances come only from bind, since the constructor is private; each public field is final and
 * non-null once bind returns.
 */
public final class CheckableFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBoxFirst;

    @NonNull
    public final CheckBox checkBoxSecond;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final ClearEditText inputField;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final LinearLayout layoutThird;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final TextView labelFourth;

    /**
     * Stores the views in the order bind passes them; bind supplies the root LinearLayout for both
     * rootView and layoutFirst, so layoutFirst and getRoot() return the same object.
     */
    private CheckableFormBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkBoxFirst, @NonNull CheckBox checkBoxSecond,
            @NonNull Button button, @NonNull LinearLayout layoutFirst,
            @NonNull ClearEditText inputField, @NonNull LinearLayout layoutSecond,
            @NonNull LinearLayout layoutThird, @NonNull TextView labelFirst,
            @NonNull TextView labelSecond, @NonNull TextView labelThird,
            @NonNull TextView labelFourth) {
        this.rootView = rootView;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.button = button;
        this.layoutFirst = layoutFirst;
        this.inputField = inputField;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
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
    public static CheckableFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, but returns
        // the layout's own root rather than parent, which bind needs as its search base; attaching
        // is then done by hand with addView.
        View root = inflater.inflate(R.layout.layout_resetwifi_set_other_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableFormBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here before searching, so when a break leaves the block, id
        // still names the view that was not found; with several missing, only the first in this
        // order is reported.
        int id;
        missingId: {
            id = R.id.check_box_first;
            // The generic lookup returns the view cast to the assigned type, so a view with this
            // id but another class fails with ClassCastException rather than giving null.
            CheckBox checkBoxFirst = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxFirst == null) {
                break missingId;
            }

            id = R.id.check_box_second;
            CheckBox checkBoxSecond = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSecond == null) {
                break missingId;
            }

            id = R.id.checkable_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root view itself doubles as the first layout
            LinearLayout layout = (LinearLayout) rootView;

            // By here rootView has already been cast to LinearLayout, so a root of another type
            // fails before the remaining lookups run.
            id = R.id.input_field;
            ClearEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            // R.id.layout_first fills the layoutSecond field and R.id.layout_second fills
            // layoutThird, because layoutFirst is the root itself.
            id = R.id.layout_first;
            LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecond == null) {
                break missingId;
            }

            id = R.id.layout_second;
            LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
            if (layoutThird == null) {
                break missingId;
            }

            id = R.id.label_first;
            TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            // Likewise R.id.label_third fills labelSecond and R.id.label_fifth fills labelThird,
            // while R.id.label_fourth fills labelFourth.
            id = R.id.label_third;
            TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = R.id.label_fifth;
            TextView labelThird = ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            id = R.id.label_fourth;
            TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
            if (labelFourth == null) {
                break missingId;
            }

            return new CheckableFormBinding(layout, checkBoxFirst, checkBoxSecond, button, layout,
                    inputField, layoutSecond, layoutThird, labelFirst, labelSecond, labelThird,
                    labelFourth);
        }
        // getResourceName gives the full package:type/name form, e.g. a missing label_fourth
        // yields a message ending in id/label_fourth.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
