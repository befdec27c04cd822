/*
 * Binds the selection_view_template layout, whose root is a RelativeLayout, to a close button, two
 * icons, five row layouts and thirteen labels held in public final fields. bind resolves each
 * child by id in declaration order and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it builds the binding through the private constructor. Only the
 * three-argument inflate exists here, so callers always choose a parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/**
 * Binding pro blok ikon / labelů v layoutu selection_view_template.
 */
public final class ToolbarRowBinding implements ViewBinding {

    /**
     * The view that was given to bind, returned by getRoot.
     */
    private final RelativeLayout root;

    public final ImageButton closeButton;
    public final ImageView    iconStart, iconEnd;
    public final LinearLayout row1, row2, row3, row4, row5;
    /**
     * label1 to label13 correspond to the ids label1 to label13, and bind rejects the layout if
     * any one of them is absent.
     */
    public final TextView     label1, label2, label3, label4, label5,
                              label6, label7, label8, label9,
                              label10, label11, label12, label13;

    /**
     * Parameter order must match the argument order in bind. The rows share one type and the
     * labels another, so a swap among them would compile and bind fields to the wrong views.
     */
    private ToolbarRowBinding(@NonNull RelativeLayout root,
                              ImageButton closeButton,
                              ImageView iconStart, ImageView iconEnd,
                              LinearLayout row1, LinearLayout row2, LinearLayout row3,
                              LinearLayout row4, LinearLayout row5,
                              TextView label1, TextView label2, TextView label3,
                              TextView label4, TextView label5,
                              TextView label6, TextView label7, TextView label8,
                              TextView label9, TextView label10, TextView label11,
                              TextView label12, TextView label13) {

        this.root        = root;
        this.closeButton = closeButton;
        this.iconStart   = iconStart;
        this.iconEnd     = iconEnd;
        this.row1 = row1; this.row2 = row2; this.row3 = row3; this.row4 = row4; this.row5 = row5;
        this.label1 = label1; this.label2 = label2; this.label3 = label3;
        this.label4 = label4; this.label5 = label5;
        this.label6 = label6; this.label7 = label7; this.label8 = label8;
        this.label9 = label9; this.label10= label10;this.label11 = label11;
        this.label12= label12;this.label13= label13;
    }

    @NonNull @Override public RelativeLayout getRoot() { return root; }

    @NonNull public static ToolbarRowBinding bind(@NonNull View view) {
        // Keeps the id of the current lookup so the exception can report which view was not found.
        int id;
        // Each line stores an id, searches the children of view for it, and on null breaks out
        // past the return. Example: if row3 is absent, closeButton, both icons, row1 and row2 are
        // found, id stays at row3, and no label is searched.
        missing: {
            id = R.id.closeButton; ImageButton closeButton = ViewBindings.findChildViewById(view, id); if (closeButton == null) break missing;
            id = R.id.iconStart;   ImageView iconStart  = ViewBindings.findChildViewById(view, id);   if (iconStart == null) break missing;
            id = R.id.iconEnd;     ImageView iconEnd    = ViewBindings.findChildViewById(view, id);   if (iconEnd == null) break missing;
            id = R.id.row1;        LinearLayout row1    = ViewBindings.findChildViewById(view, id);   if (row1 == null) break missing;
            id = R.id.row2;        LinearLayout row2    = ViewBindings.findChildViewById(view, id);   if (row2 == null) break missing;
            id = R.id.row3;        LinearLayout row3    = ViewBindings.findChildViewById(view, id);   if (row3 == null) break missing;
            id = R.id.row4;        LinearLayout row4    = ViewBindings.findChildViewById(view, id);   if (row4 == null) break missing;
            id = R.id.row5;        LinearLayout row5    = ViewBindings.findChildViewById(view, id);   if (row5 == null) break missing;
            id = R.id.label1;      TextView l1  = ViewBindings.findChildViewById(view, id); if (l1  == null) break missing;
            id = R.id.label2;      TextView l2  = ViewBindings.findChildViewById(view, id); if (l2  == null) break missing;
            id = R.id.label3;      TextView l3  = ViewBindings.findChildViewById(view, id); if (l3  == null) break missing;
            id = R.id.label4;      TextView l4  = ViewBindings.findChildViewById(view, id); if (l4  == null) break missing;
            id = R.id.label5;      TextView l5  = ViewBindings.findChildViewById(view, id); if (l5  == null) break missing;
            id = R.id.label6;      TextView l6  = ViewBindings.findChildViewById(view, id); if (l6  == null) break missing;
            id = R.id.label7;      TextView l7  = ViewBindings.findChildViewById(view, id); if (l7  == null) break missing;
            id = R.id.label8;      TextView l8  = ViewBindings.findChildViewById(view, id); if (l8  == null) break missing;
            id = R.id.label9;      TextView l9  = ViewBindings.findChildViewById(view, id); if (l9  == null) break missing;
            id = R.id.label10;     TextView l10 = ViewBindings.findChildViewById(view, id); if (l10 == null) break missing;
            id = R.id.label11;     TextView l11 = ViewBindings.findChildViewById(view, id); if (l11 == null) break missing;
            id = R.id.label12;     TextView l12 = ViewBindings.findChildViewById(view, id); if (l12 == null) break missing;
            id = R.id.label13;     TextView l13 = ViewBindings.findChildViewById(view, id); if (l13 == null) break missing;

            // Throws ClassCastException if view itself is not a RelativeLayout.
            return new ToolbarRowBinding((RelativeLayout) view,
                    closeButton, iconStart, iconEnd,
                    row1, row2, row3, row4, row5,
                    l1, l2, l3, l4, l5, l6, l7, l8, l9, l10, l11, l12, l13);
        }
        // Reached only by break missing. The numeric id is turned into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull public static ToolbarRowBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attach) {

        // Inflated against parent without attaching, so the parent can supply the root's layout
        // parameters. parent must be non-null when attach is true, because addView is called on
        // it, and bind then runs on the already attached view.
        View v = inflater.inflate(R.layout.selection_view_template, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }
}
