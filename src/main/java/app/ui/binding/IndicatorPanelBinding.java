/*
 * Binds a panel layout rooted in a ConstraintLayout that holds three IndicatorConstraintLayout
 * tabs, an icon, a title and three value texts, and exposes each as a public final field. bind
 * looks them up one after another and builds the object only when all eight are found; otherwise
 * it throws a NullPointerException naming the first absent view. A single inflate overload
 * inflates the layout resource into an optional parent and hands the result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.IndicatorConstraintLayout;

/**
 * Instances exist only through bind, as the constructor is private.
 */
public final class IndicatorPanelBinding implements ViewBinding {
    public final TextView valueText2;

    public final ImageView iconImage;

    public final TextView valueText3;

    public final IndicatorConstraintLayout tabTwo;

    public final IndicatorConstraintLayout tabThree;

    public final IndicatorConstraintLayout tabOne;

    public final AppCompatTextView titleText;

    public final TextView valueText1;

    private final ConstraintLayout rootView;

    private IndicatorPanelBinding(final ConstraintLayout rootView, final IndicatorConstraintLayout tabOne, final IndicatorConstraintLayout tabTwo, final IndicatorConstraintLayout tabThree, final ImageView iconImage, final AppCompatTextView titleText, final TextView valueText1, final TextView valueText2, final TextView valueText3) {
        this.rootView = rootView;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
    }

    /**
     * Lookups search the children of view, so the root cannot satisfy one of its own lookups; each
     * result is cast to its field type, so a wrong widget class raises ClassCastException rather
     * than the missing-view message.
     */
    public static IndicatorPanelBinding bind(final View view) {
        // id of the view currently looked up, reported if it is missing
        int id = 2131297370;
        final IndicatorConstraintLayout tabOne = (IndicatorConstraintLayout)ViewBindings.findChildViewById(view, 2131297370);
        if (tabOne != null) {
            id = 2131297371;
            final IndicatorConstraintLayout tabTwo = (IndicatorConstraintLayout)ViewBindings.findChildViewById(view, 2131297371);
            if (tabTwo != null) {
                id = 2131297372;
                final IndicatorConstraintLayout tabThree = (IndicatorConstraintLayout)ViewBindings.findChildViewById(view, 2131297372);
                if (tabThree != null) {
                    id = 2131297768;
                    final ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, 2131297768);
                    if (iconImage != null) {
                        id = 2131299256;
                        final AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131299256);
                        if (titleText != null) {
                            id = 2131299862;
                            final TextView valueText1 = (TextView)ViewBindings.findChildViewById(view, 2131299862);
                            if (valueText1 != null) {
                                id = 2131299880;
                                final TextView valueText2 = (TextView)ViewBindings.findChildViewById(view, 2131299880);
                                if (valueText2 != null) {
                                    id = 2131300167;
                                    final TextView valueText3 = (TextView)ViewBindings.findChildViewById(view, 2131300167);
                                    if (valueText3 != null) {
                                        return new IndicatorPanelBinding((ConstraintLayout)view,tabOne,tabTwo,tabThree,iconImage,titleText,valueText1,valueText2,valueText3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If tabOne and tabTwo exist but tabThree does not, id is 2131297372 when this line runs
        // and the message names that resource; an id unknown to the resources makes
        // getResourceName throw instead.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This is the only inflate entry point here, so callers must pass parent and attachToParent
     * explicitly; passing false to inflate keeps the returned view the panel root, and parent must
     * be non-null when attachToParent is true.
     */
    public static IndicatorPanelBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(2131493616, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

}
