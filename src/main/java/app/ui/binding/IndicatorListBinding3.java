/*
 * Binds a list screen whose root is a ConstraintLayout. The screen holds a status bar, an overlay,
 * an IndicatorConstraintLayout, an empty-state block, a RecyclerView inside a SmartRefreshLayout,
 * a header bar and a footer TextView. inflate creates the tree and hands the root to bind. bind
 * looks up eight children by ID in order and wraps three included subtrees in their own binding
 * classes as it finds them. It builds the binding only if every lookup succeeds, and otherwise
 * throws with the resource name of the first ID that returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IndicatorListBinding3 implements BindingHelpers.ViewBinding {
    private final ConstraintLayout rootLayout;
    /**
     * A nested binding made by IncludeBarBinding.bind from the included status subtree, not the
     * View itself.
     */
    public final IncludeBarBinding statusBinding;
    /**
     * Stored as a plain View with no cast, so whatever view type sits under its ID is accepted.
     */
    public final View overlayView;
    public final IndicatorConstraintLayout indicatorLayout;
    /**
     * Built by EmptyStateBinding.bind from the included empty-state subtree; the caller reaches
     * its inner views through this object.
     */
    public final EmptyStateBinding emptyBinding;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Built by ImageButtonBarBinding.bind. The same numeric ID is bound with TitleBarBinding in
     * CheckBoxFormBinding, because each layout chooses which binding class wraps its include.
     */
    public final ImageButtonBarBinding headerBinding;
    public final TextView footerText;
    private IndicatorListBinding3(ConstraintLayout rootLayout, IncludeBarBinding statusBinding, View overlayView, IndicatorConstraintLayout indicatorLayout, EmptyStateBinding emptyBinding, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ImageButtonBarBinding headerBinding, TextView footerText) {
        this.rootLayout = rootLayout;
        this.statusBinding = statusBinding;
        this.overlayView = overlayView;
        this.indicatorLayout = indicatorLayout;
        this.emptyBinding = emptyBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headerBinding = headerBinding;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static IndicatorListBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, since addView is called on it; with
     * attach false the parent only shapes the root's LayoutParams.
     */
    public static IndicatorListBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131492907, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Three of the eight lookups are included subtrees, and each is bound the moment it is found,
     * before the next ID is tried. Failures therefore surface in chain order, from status through
     * footer.
     */
    public static IndicatorListBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = 2131296360;
            // The status subtree is fetched as an untyped View because only the binding built from
            // it is kept.
            View statusView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
            if (statusView != null) {
                IncludeBarBinding statusBinding = IncludeBarBinding.bind(statusView);
                id = 2131296421;
                View overlayView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                if (overlayView != null) {
                    id = 2131297311;
                    IndicatorConstraintLayout indicatorLayout = (IndicatorConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                    if (indicatorLayout != null) {
                        id = 2131297552;
                        // Fetched untyped for the same reason; EmptyStateBinding.bind receives it
                        // right after the null check.
                        View emptyView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                        if (emptyView != null) {
                            EmptyStateBinding emptyBinding = EmptyStateBinding.bind(emptyView);
                            id = 2131298694;
                            RecyclerView recyclerView = (RecyclerView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = 2131298858;
                                // The refresh layout and the recycler view are looked up
                                // separately by their own IDs, so the code does not depend on how
                                // they are nested in the layout.
                                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                if (refreshLayout != null) {
                                    id = 2131299422;
                                    View headerView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                    if (headerView != null) {
                                        ImageButtonBarBinding headerBinding = ImageButtonBarBinding.bind(headerView);
                                        id = 2131299468;
                                        TextView footerText = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                        if (footerText != null) {
                                            // Reached only after all eight lookups succeed; the
                                            // root is cast to ConstraintLayout, so a root of
                                            // another type throws ClassCastException here.
                                            return new IndicatorListBinding3((ConstraintLayout) rootView, statusBinding, overlayView, indicatorLayout, emptyBinding, recyclerView, refreshLayout, headerBinding, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some null check failed, because success returns from the innermost
            // block; id then holds the failing ID.
            break missingId;
        }
        // getResourceName turns that ID into its package:type/entry name, which becomes the text
        // of the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
