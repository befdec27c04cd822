/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root with three
 * CheckBoxes and an included title bar. inflate builds the view tree from a layout resource and
 * passes it to bind. bind looks up each child by ID in a fixed order and either builds the binding
 * or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

public final class CheckBoxFormBinding implements BindingHelpers.ViewBinding {
    private final LinearLayout rootLayout;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    /**
     * This is not a View but a binding that TitleBarBinding.bind builds from the included subtree,
     * so the subtree's children are reached through its own fields.
     */
    public final TitleBarBinding includedBinding;
    private CheckBoxFormBinding(LinearLayout rootLayout, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, TitleBarBinding includedBinding) {
        this.rootLayout = rootLayout;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.includedBinding = includedBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static CheckBoxFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so it only supplies layout
     * parameters; addView attaches afterwards. This means parent must be non-null whenever
     * attachToParent is true.
     */
    public static CheckBoxFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493087, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckBoxFormBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so when a lookup returns null and control falls out
        // of the nested ifs, id still holds the ID that failed; later IDs are never tried.
        missingId: {
            id = 2131296442;
            CheckBox checkBox1 = (CheckBox) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 != null) {
                id = 2131296443;
                CheckBox checkBox2 = (CheckBox) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                if (checkBox2 != null) {
                    id = 2131296445;
                    CheckBox checkBox3 = (CheckBox) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                    if (checkBox3 != null) {
                        id = 2131299422;
                        View includedView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                        if (includedView != null) {
                            TitleBarBinding includedBinding = TitleBarBinding.bind(includedView);
                            // The cast requires the root to be a LinearLayout, otherwise a
                            // ClassCastException is thrown here.
                            return new CheckBoxFormBinding((LinearLayout) rootView, checkBox1, checkBox2, checkBox3, includedBinding);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
