/*
 * Binds a small layout whose root is itself an IndicatorConstraintLayout containing two required
 * text views. bind casts the root, finds the title and subtitle by id in that order, and throws
 * with the missing child's resource name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class IndicatorItemBinding3 implements BindingHelpers.ViewBinding {
    private final com.renrorex.ims.widget.IndicatorConstraintLayout rootView;
    /**
     * Not a child view: it aliases the root, so it is the same object getRoot() returns.
     */
    public final com.renrorex.ims.widget.IndicatorConstraintLayout indicatorLayout;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    private IndicatorItemBinding3(com.renrorex.ims.widget.IndicatorConstraintLayout indicatorConstraintLayout, com.renrorex.ims.widget.IndicatorConstraintLayout indicatorConstraintLayout2, android.widget.TextView textView, android.widget.TextView textView2) {
        this.rootView = indicatorConstraintLayout;
        this.indicatorLayout = indicatorConstraintLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public com.renrorex.ims.widget.IndicatorConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IndicatorItemBinding3 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        android.view.View itemView = inflater.inflate(2131493239, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    public static IndicatorItemBinding3 bind(View view) {
        // The cast comes before any lookup, unlike the bindings that cast at the end. A root of
        // the wrong type therefore fails with ClassCastException even when both text views exist.
        com.renrorex.ims.widget.IndicatorConstraintLayout indicatorConstraintLayout = (com.renrorex.ims.widget.IndicatorConstraintLayout) view;
        // id of the child being looked up, reported if it is missing
        int i = 2131299464;
        android.widget.TextView titleText2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299464);
        if (titleText2 != null) {
            i = 2131299714;
            android.widget.TextView subtitleText2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299714);
            if (subtitleText2 != null) {
                // view is cast again here and also passed as the earlier local, so both
                // constructor arguments are one object.
                return new IndicatorItemBinding3((com.renrorex.ims.widget.IndicatorConstraintLayout) view, indicatorConstraintLayout, titleText2, subtitleText2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // The name PrivacyProductFragment's popup menu uses.
    public static IndicatorItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Forwards its arguments unchanged, so parent must again be non-null whenever
        // attachToParent is true.
        return inflateAttached(inflater, parent, attachToParent);
    }
}
