/*
 * Builds a card binding over a ConstraintLayout root: two image views, a title, a description,
 * five value texts, a nested ConstraintLayout and a constraint Group, each looked up by id and
 * held as a public final field. bind walks eleven lookups in a fixed order and stops at the first
 * miss, throwing a NullPointerException with that view's resource name; on success it casts the
 * root and calls the private constructor. Both inflate overloads inflate the card layout,
 * optionally attach it, and route through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoCardBinding2 implements ViewBinding {
    public final AppCompatImageView statusIcon;

    public final AppCompatTextView descriptionText;

    /**
     * A constraint Group is a helper rather than a drawn child, but it is still required here, so
     * a layout without it fails binding.
     */
    public final Group contentGroup;

    public final ConstraintLayout cardLayout;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView valueText1;

    public final AppCompatTextView titleText;

    public final AppCompatTextView valueText4;

    public final AppCompatTextView valueText5;

    public final AppCompatTextView valueText3;

    public final AppCompatTextView valueText2;

    /**
     * Handed out by getRoot and never reassigned.
     */
    private final ConstraintLayout rootView;

    private InfoCardBinding2(final ConstraintLayout rootView, final AppCompatImageView statusIcon, final AppCompatTextView descriptionText, final AppCompatTextView valueText1, final Group contentGroup, final AppCompatImageView iconImage, final ConstraintLayout cardLayout, final AppCompatTextView titleText, final AppCompatTextView valueText4, final AppCompatTextView valueText5, final AppCompatTextView valueText3, final AppCompatTextView valueText2) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.descriptionText = descriptionText;
        this.valueText1 = valueText1;
        this.contentGroup = contentGroup;
        this.iconImage = iconImage;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText3 = valueText3;
        this.valueText2 = valueText2;
    }

    /**
     * Each step records its id before the lookup, then nests the next step inside a non-null
     * check, so on failure id names exactly the missing view; a found view of another class fails
     * its cast with ClassCastException.
     */
    public static InfoCardBinding2 bind(final View view) {
        // id of the view currently looked up, reported if it is missing
        int id = 2131296479;
        AppCompatImageView statusIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131296479);
        if (statusIcon != null) {
            id = 2131296487;
            AppCompatTextView descriptionText = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131296487);
            if (descriptionText != null) {
                id = 2131296613;
                AppCompatTextView valueText1 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131296613);
                if (valueText1 != null) {
                    id = 2131297250;
                    Group contentGroup = (Group)ViewBindings.findChildViewById(view, 2131297250);
                    if (contentGroup != null) {
                        id = 2131297454;
                        AppCompatImageView iconImage = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131297454);
                        if (iconImage != null) {
                            id = 2131297937;
                            ConstraintLayout cardLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131297937);
                            if (cardLayout != null) {
                                id = 2131299287;
                                AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131299287);
                                if (titleText != null) {
                                    id = 2131299348;
                                    AppCompatTextView valueText4 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131299348);
                                    if (valueText4 != null) {
                                        id = 2131299349;
                                        AppCompatTextView valueText5 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131299349);
                                        if (valueText5 != null) {
                                            id = 2131300246;
                                            AppCompatTextView valueText3 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131300246);
                                            if (valueText3 != null) {
                                                id = 2131300255;
                                                AppCompatTextView valueText2 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131300255);
                                                if (valueText2 != null) {
                                                    // The argument order here follows the constructor's
                                                    // parameter order, which differs from the field
                                                    // declaration order, so reordering either one means
                                                    // checking the other.
                                                    return new InfoCardBinding2((ConstraintLayout)view,statusIcon,descriptionText,valueText1,contentGroup,iconImage,cardLayout,titleText,valueText4,valueText5,valueText3,valueText2);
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

        // For example, if every view through titleText is found and valueText4 is not, id is
        // 2131299348 and the message names that resource; getResourceName throws
        // Resources.NotFoundException if the id has no resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static InfoCardBinding2 inflate(final LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root has no container layout
        // parameters until it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static InfoCardBinding2 inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Passing false makes inflate return the card root rather than parent, with parent still
        // used for layout parameters; addView below attaches it only when asked, and needs parent
        // to be non-null then.
        final View view = inflater.inflate(2131493195, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Returns the same ConstraintLayout that bind received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
