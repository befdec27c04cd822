/*
 * Collects the views of a row layout with a LinearLayout root: two checkboxes, an icon, two
 * RelativeLayout rows and six text views, each exposed as a public final field of one binding
 * object. bind finds them in a fixed order of eleven lookups, casting each to its declared widget
 * type, and only when all succeed does it cast the root and build the object. The inflate
 * overloads inflate the layout resource, optionally attach it to a parent, and always end in bind,
 * so a layout missing any of these views fails the same way however it was created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way in, and the fields cannot be reassigned
 * after it runs.
 */
public final class CheckableRowBinding implements ViewBinding {
    public final TextView labelText2;

    public final RelativeLayout firstRow;

    public final ImageView iconImage;

    public final TextView labelText5;

    public final TextView labelText1;

    public final TextView labelText3;

    public final RelativeLayout secondRow;

    public final TextView labelText4;

    public final CheckBox secondCheckBox;

    public final TextView labelText6;

    public final CheckBox firstCheckBox;

    /**
     * Returned by getRoot; it is the very view given to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    private CheckableRowBinding(final LinearLayout rootView, final CheckBox firstCheckBox, final CheckBox secondCheckBox, final ImageView iconImage, final RelativeLayout firstRow, final RelativeLayout secondRow, final TextView labelText1, final TextView labelText2, final TextView labelText3, final TextView labelText4, final TextView labelText5, final TextView labelText6) {
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.iconImage = iconImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
    }

    /**
     * The nested ifs let each lookup run only after the one before it found its view, so the
     * reported id is always the first one missing in this order. A view that exists but has a
     * different class throws ClassCastException at its cast instead.
     */
    public static CheckableRowBinding bind(final View view) {
        // id of the view currently looked up, reported if it is missing
        int id = 2131296649;
        final CheckBox firstCheckBox = (CheckBox)ViewBindings.findChildViewById(view, 2131296649);
        if (firstCheckBox != null) {
            id = 2131296664;
            final CheckBox secondCheckBox = (CheckBox)ViewBindings.findChildViewById(view, 2131296664);
            if (secondCheckBox != null) {
                id = 2131297623;
                final ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, 2131297623);
                if (iconImage != null) {
                    id = 2131298587;
                    final RelativeLayout firstRow = (RelativeLayout)ViewBindings.findChildViewById(view, 2131298587);
                    if (firstRow != null) {
                        id = 2131298666;
                        final RelativeLayout secondRow = (RelativeLayout)ViewBindings.findChildViewById(view, 2131298666);
                        if (secondRow != null) {
                            id = 2131299643;
                            final TextView labelText1 = (TextView)ViewBindings.findChildViewById(view, 2131299643);
                            if (labelText1 != null) {
                                id = 2131299651;
                                final TextView labelText2 = (TextView)ViewBindings.findChildViewById(view, 2131299651);
                                if (labelText2 != null) {
                                    id = 2131299656;
                                    final TextView labelText3 = (TextView)ViewBindings.findChildViewById(view, 2131299656);
                                    if (labelText3 != null) {
                                        id = 2131300255;
                                        final TextView labelText4 = (TextView)ViewBindings.findChildViewById(view, 2131300255);
                                        if (labelText4 != null) {
                                            id = 2131300405;
                                            final TextView labelText5 = (TextView)ViewBindings.findChildViewById(view, 2131300405);
                                            if (labelText5 != null) {
                                                id = 2131300406;
                                                final TextView labelText6 = (TextView)ViewBindings.findChildViewById(view, 2131300406);
                                                if (labelText6 != null) {
                                                    // The root cast happens last, so a root that is not
                                                    // a LinearLayout is only detected after every child
                                                    // has been found.
                                                    return new CheckableRowBinding((LinearLayout)view,firstCheckBox,secondCheckBox,iconImage,firstRow,secondRow,labelText1,labelText2,labelText3,labelText4,labelText5,labelText6);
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

        // For example, with both checkboxes, the icon and firstRow present but secondRow absent,
        // id still holds 2131298666 here and the message ends with that resource's name.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CheckableRowBinding inflate(final LayoutInflater inflater) {
        // Without a parent, the inflated root gets no container layout parameters and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    public static CheckableRowBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // false keeps inflate returning the inflated row itself; attachment, when asked for, is
        // done below with addView, which needs a non-null parent.
        final View view = inflater.inflate(2131493301, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
