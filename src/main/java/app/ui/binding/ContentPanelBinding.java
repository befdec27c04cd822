/*
 * Gives typed access to the children of one inflated layout. inflate or inflateAttached build the
 * tree, and bind collects the required children by id in a fixed nested order, wrapping the header
 * child in its own ImageButtonBarBinding. The first absent child aborts construction with an
 * exception that names its resource, so no partly filled instance is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ContentPanelBinding implements BindingHelpers.ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout middleLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout leftLayout;
    /**
     * Not looked up by id: bind fills it with the cast root view, so it is the same object as
     * rootView and getRoot().
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rightLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final com.renrorex.ims.widget.IndicatorConstraintLayout firstIndicator;
    public final com.renrorex.ims.widget.IndicatorConstraintLayout secondIndicator;
    /**
     * Wraps the child found at 2131299422, the same header id that ButtonPanelBinding binds, so
     * both layouts expose that header through ImageButtonBarBinding.
     */
    public final app.ui.binding.ImageButtonBarBinding headerBinding;

    /**
     * The parameter order differs from the field order. Five ConstraintLayout and two
     * IndicatorConstraintLayout parameters share their types, so the call in bind must keep this
     * exact order or fields silently swap.
     */
    private ContentPanelBinding(androidx.constraintlayout.widget.ConstraintLayout rootView2, androidx.constraintlayout.widget.ConstraintLayout topLayout2, androidx.constraintlayout.widget.ConstraintLayout middleLayout2, androidx.constraintlayout.widget.ConstraintLayout bottomLayout2, androidx.constraintlayout.widget.ConstraintLayout leftLayout2, androidx.constraintlayout.widget.ConstraintLayout rightLayout2, com.renrorex.ims.widget.IndicatorConstraintLayout indicatorConstraintLayout, com.renrorex.ims.widget.IndicatorConstraintLayout indicatorConstraintLayout2, android.widget.ImageView imageView, androidx.recyclerview.widget.RecyclerView recyclerView2, app.ui.binding.ImageButtonBarBinding imageButtonBarBinding, android.widget.TextView textView, android.widget.TextView textView2) {
        this.rootView = rootView2;
        this.topLayout = topLayout2;
        this.middleLayout = middleLayout2;
        this.bottomLayout = bottomLayout2;
        this.leftLayout = leftLayout2;
        this.rightLayout = rightLayout2;
        this.firstIndicator = indicatorConstraintLayout;
        this.secondIndicator = indicatorConstraintLayout2;
        this.iconView = imageView;
        this.recyclerView = recyclerView2;
        this.headerBinding = imageButtonBarBinding;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ContentPanelBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not applied, and nothing is
        // attached. Sizing is left to whatever container the caller adds getRoot() to.
        return inflateAttached(inflater, null, false);
    }

    public static ContentPanelBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params, while false keeps the
        // return value as the inflated root. When attachToParent is true the root is added by
        // hand, so parent must be non-null in that case.
        android.view.View itemView = inflater.inflate(2131493007, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    public static ContentPanelBinding bind(View view) {
        // id of the child being looked up, reported if it is missing
        int i = 2131296452;
        androidx.constraintlayout.widget.ConstraintLayout topLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131296452);
        if (topLayout2 != null) {
            i = 2131296455;
            androidx.constraintlayout.widget.ConstraintLayout middleLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131296455);
            if (middleLayout2 != null) {
                i = 2131296727;
                androidx.constraintlayout.widget.ConstraintLayout bottomLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131296727);
                if (bottomLayout2 != null) {
                    i = 2131296756;
                    androidx.constraintlayout.widget.ConstraintLayout leftLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131296756);
                    if (leftLayout2 != null) {
                        // The root cast sits after the first four lookups. A root that is not a
                        // ConstraintLayout but has those four children fails here with
                        // ClassCastException, before the remaining children are checked.
                        androidx.constraintlayout.widget.ConstraintLayout rightLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) view;
                        i = 2131297312;
                        com.renrorex.ims.widget.IndicatorConstraintLayout firstIndicator2 = (com.renrorex.ims.widget.IndicatorConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131297312);
                        if (firstIndicator2 != null) {
                            i = 2131297345;
                            com.renrorex.ims.widget.IndicatorConstraintLayout secondIndicator2 = (com.renrorex.ims.widget.IndicatorConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131297345);
                            if (secondIndicator2 != null) {
                                i = 2131297691;
                                android.widget.ImageView iconView2 = (android.widget.ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297691);
                                if (iconView2 != null) {
                                    i = 2131298722;
                                    androidx.recyclerview.widget.RecyclerView recyclerView2 = (androidx.recyclerview.widget.RecyclerView) BindingHelpers.ViewBindings.findChildViewById(view, 2131298722);
                                    if (recyclerView2 != null) {
                                        i = 2131299422;
                                        // A null header throws from this method. A header that
                                        // lacks one of its own children throws from
                                        // ImageButtonBarBinding.bind, with that binding's message.
                                        View headerView = BindingHelpers.ViewBindings.findChildViewById(view, 2131299422);
                                        if (headerView != null) {
                                            app.ui.binding.ImageButtonBarBinding headerBinding2 = ImageButtonBarBinding.bind(headerView);
                                            i = 2131299526;
                                            android.widget.TextView titleText2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299526);
                                            if (titleText2 != null) {
                                                i = 2131299855;
                                                android.widget.TextView subtitleText2 = (android.widget.TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299855);
                                                if (subtitleText2 != null) {
                                                    // rightLayout2 is passed both as the root and as
                                                    // rightLayout, which is how the two fields come to
                                                    // share one view.
                                                    return new ContentPanelBinding(rightLayout2, topLayout2, middleLayout2, bottomLayout2, leftLayout2, rightLayout2, firstIndicator2, secondIndicator2, iconView2, recyclerView2, headerBinding2, titleText2, subtitleText2);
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
        // Example: if the first eight lookups succeed and the recycler view is absent, i holds
        // 2131298722, so the message names that id's resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
