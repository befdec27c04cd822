/*
 * Binds a ConstraintLayout-rooted screen holding an ImageView, a LinearLayoutCompat, an inner
 * ConstraintLayout, a SmartRefreshLayout, three RecyclerViews, a TextView and an AppCompatTextView
 * title. inflate creates the tree from one layout resource and passes the root to bind. bind
 * fetches the nine children by ID in a fixed order and builds the binding only when all are
 * present. Otherwise it throws with the name of the first ID whose lookup returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The only way to get an instance is through inflate or bind, since the constructor is private and
 * bind checks every view first.
 */
public final class RefreshListBinding2 implements BindingHelpers.ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LinearLayoutCompat linearLayout;
    /**
     * A second ConstraintLayout found by its own ID inside the tree, distinct from the private
     * root returned by getRoot.
     */
    public final ConstraintLayout contentLayout;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Three RecyclerViews share one type and are passed positionally, so each field's meaning
     * depends on keeping the constructor argument order in step with bind.
     */
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;
    public final TextView textView;
    /**
     * Typed as AppCompatTextView rather than TextView, so the view under this ID must be an
     * AppCompatTextView or the cast in bind fails.
     */
    public final AppCompatTextView titleText;
    private RefreshListBinding2(ConstraintLayout rootLayout, ImageView imageView, LinearLayoutCompat linearLayout, ConstraintLayout contentLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3, TextView textView, AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.textView = textView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * This is the only inflate overload here, so callers always pass a parent and a flag. A null
     * parent works only with attachToParent false, because addView is called on the parent
     * whenever the flag is true.
     */
    public static RefreshListBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false in this call, so the inflater returns the layout's own root,
        // which bind then expects to be a ConstraintLayout.
        View root = inflater.inflate(2131493333, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nine lookups run in a fixed order. For example, if the recyclerView2 lookup returns null, id
     * is 2131298064 when control leaves the chain, and the exception names that resource without
     * trying recyclerView3 or the two text views.
     */
    public static RefreshListBinding2 bind(View rootView) {
        int id;
        missingId: {
            // Every step assigns id before its lookup so the failure path can report exactly which
            // view was absent.
            id = 2131297434;
            ImageView imageView = (ImageView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = 2131297934;
                LinearLayoutCompat linearLayout = (LinearLayoutCompat) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = 2131297974;
                    ConstraintLayout contentLayout = (ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = 2131297983;
                        // The refresh layout is looked up directly by ID, like every other child,
                        // rather than reached through contentLayout.
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                        if (refreshLayout != null) {
                            id = 2131298060;
                            RecyclerView recyclerView1 = (RecyclerView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView1 != null) {
                                id = 2131298064;
                                RecyclerView recyclerView2 = (RecyclerView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView2 != null) {
                                    id = 2131298537;
                                    RecyclerView recyclerView3 = (RecyclerView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerView3 != null) {
                                        id = 2131299067;
                                        TextView textView = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                        if (textView != null) {
                                            id = 2131299077;
                                            // This is the last required view; once it is found,
                                            // all nine references are known to be non-null.
                                            AppCompatTextView titleText = (AppCompatTextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after the children are checked, so a wrongly typed
                                                // root fails with ClassCastException rather than the
                                                // missing-view exception.
                                                return new RefreshListBinding2((ConstraintLayout) rootView, imageView, linearLayout, contentLayout, refreshLayout, recyclerView1, recyclerView2, recyclerView3, textView, titleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only a failed null check gets here, because success returns from inside the
            // innermost if.
            break missingId;
        }
        // id still holds the ID whose lookup failed; its resource name becomes part of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
