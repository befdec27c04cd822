/*
 * Binds the R.layout.iplusview_item_dev_config_tag_4_1_cmei2 layout to typed references for one
 * button, two LabelEditText inputs, an inner LinearLayout and a label. inflate creates the view
 * tree and, when asked, adds it to a parent. bind then resolves each of the five children by id
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.LabelEditText;

public final class LabelFormBinding4 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LabelEditText labelInputFirst;

    @NonNull
    public final LabelEditText labelInputSecond;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView label;

    /**
     * Private so that instances are built only by bind after all five lookups succeed.
     */
    private LabelFormBinding4(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull LabelEditText labelInputFirst, @NonNull LabelEditText labelInputSecond,
            @NonNull LinearLayout layout, @NonNull TextView label) {
        this.rootView = rootView;
        this.button = button;
        this.labelInputFirst = labelInputFirst;
        this.labelInputSecond = labelInputSecond;
        this.layout = layout;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelFormBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelFormBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout's root as the return value; attaching, if requested,
        // follows via addView.
        View root = inflater.inflate(R.layout.iplusview_item_dev_config_tag_4_1_cmei2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelFormBinding4 bind(@NonNull View rootView) {
        int id;
        // id is set before each search so that a break leaves it holding the missing view's id for
        // the message below.
        missingId: {
            id = R.id.label_form_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.label_input_first;
            LabelEditText labelInputFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelInputFirst == null) {
                break missingId;
            }

            id = R.id.label_input_second;
            LabelEditText labelInputSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelInputSecond == null) {
                break missingId;
            }

            // R.id.layout is a child found below rootView; the root itself is held separately in
            // rootView.
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root is cast only here, after all children were found, so a root that is not a
            // LinearLayout throws ClassCastException.
            return new LabelFormBinding4((LinearLayout) rootView, button, labelInputFirst,
                    labelInputSecond, layout, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
