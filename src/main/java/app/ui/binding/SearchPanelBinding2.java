/*
 * Binds a LinearLayoutCompat-rooted search screen: two image buttons, a ClearEditText input, an
 * icon, a container, a SmartRefreshLayout, a list container, a SlideRecyclerView, a footer layout
 * and six text labels. inflate produces the tree, and bind resolves fifteen children by id in a
 * fixed order, throwing a NullPointerException that names the first missing view. Every field is
 * final and non-null once bind returns, so callers can use them without null checks.
 * getSearchLayout is outside this check and looks its view up on each call.
 */
package app.ui.binding;

import com.renrorex.ims.R;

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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchPanelBinding2 implements ViewBinding {
    /**
     * Root of the inflated search layout; getSearchLayout searches beneath it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * buttonLeft and buttonRight share the ImageButton type and differ only by position in the
     * constructor call.
     */
    @NonNull
    public final ImageButton buttonLeft;

    @NonNull
    public final ImageButton buttonRight;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout listContainer;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Custom text input type. The view under its id must be a ClearEditText, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final ClearEditText searchInput;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The six labels are checked last, after the footer layout, so a missing list view is reported
     * before any missing label.
     */
    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;
    /**
     * The list is a custom SlideRecyclerView rather than a plain RecyclerView, and bind requires
     * it like every other child.
     */
    @NonNull
    public final SlideRecyclerView slideRecyclerView;

    /**
     * Sixteen parameters are stored verbatim. The six TextView labels and the two LinearLayouts
     * are matched by position only, so bind must pass them in this order, or views end up in the
     * wrong fields with no compile error.
     */
    private SearchPanelBinding2(@NonNull LinearLayoutCompat rootView,
                                @NonNull   ImageButton buttonLeft,
                                @NonNull   ImageButton buttonRight,
                                @NonNull ClearEditText searchInput,
                                @NonNull  ImageView iconView,
                                @NonNull  LinearLayout container,
                                @NonNull  SmartRefreshLayout refreshLayout,
                                @NonNull RelativeLayout listContainer,
                                @NonNull SlideRecyclerView slideRecyclerView,
                                @NonNull   LinearLayout footerLayout,
                                @NonNull TextView labelOne,
                                @NonNull TextView labelTwo,
                                @NonNull TextView labelThree,
                                @NonNull TextView labelFour,
                                @NonNull TextView labelFive,
                                @NonNull TextView labelSix) {
        // Assignment order here does not matter, since every field is final and is only read after
        // construction.
        this.rootView = rootView;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.searchInput = searchInput;
        this.iconView = iconView;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.listContainer = listContainer;
        this.slideRecyclerView = slideRecyclerView;
        this.footerLayout = footerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPanelBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the inflater returns the root itself; attachment, when
        // requested, happens by addView below.
        View root = inflater.inflate(2131493125, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchPanelBinding2 bind(@NonNull View rootView) {
        // Holds the id of the view being searched; after a failed lookup, it is what the exception
        // reports.
        int id;
        missingId:
        {
            // Fifteen lookups follow, each nested inside the previous success, so a failure skips
            // every later lookup.
            id = 2131296463;
            ImageButton buttonLeft = ViewBindings.findChildViewById(rootView, 2131296463);
            if (buttonLeft != null) {
                id = 2131296577;
                ImageButton buttonRight = ViewBindings.findChildViewById(rootView, 2131296577);
                if (buttonRight != null) {
                    id = 2131297086;
                    ClearEditText searchInput = ViewBindings.findChildViewById(rootView, 2131297086);
                    if (searchInput != null) {
                        id = 2131297650;
                        ImageView iconView = ViewBindings.findChildViewById(rootView, 2131297650);
                        if (iconView != null) {
                            id = 2131298115;
                            LinearLayout container = ViewBindings.findChildViewById(rootView, 2131298115);
                            if (container != null) {
                                id = 2131298545;
                               // Looked up sixth; if it is missing, the list container, recycler,
                               // footer and labels are never searched.
                               SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, 2131298545);
                                if (refreshLayout != null) {
                                    id = 2131298657;
                                    RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, 2131298657);
                                    if (listContainer != null) {
                                        id = 2131298701;
                                        SlideRecyclerView slideRecyclerView = ViewBindings.findChildViewById(rootView, 2131298701);
                                        if (slideRecyclerView != null) {
                                            id = 2131298792;
                                            // Ninth lookup; the footer is the last layout checked
                                            // before the labels.
                                            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, 2131298792);
                                            if (footerLayout != null) {
                                                id = 2131299001;
                                                TextView labelOne = ViewBindings.findChildViewById(rootView, 2131299001);
                                                if (labelOne != null) {
                                                    id = 2131299346;
                                                    TextView labelTwo = ViewBindings.findChildViewById(rootView, 2131299346);
                                                    if (labelTwo != null) {
                                                        id = 2131299476;
                                                        TextView labelThree = ViewBindings.findChildViewById(rootView, 2131299476);
                                                        if (labelThree != null) {
                                                            id = 2131299701;
                                                            TextView labelFour = ViewBindings.findChildViewById(rootView, 2131299701);
                                                            if (labelFour != null) {
                                                                id = 2131299938;
                                                                TextView labelFive = ViewBindings.findChildViewById(rootView, 2131299938);
                                                                if (labelFive != null) {
                                                                    id = 2131299940;
                                                                    TextView labelSix = ViewBindings.findChildViewById(rootView, 2131299940);
                                                                    if (labelSix != null) {
                                                                        // Reached only when all fifteen views exist; the
                                                                        // cast requires a LinearLayoutCompat root.
                                                                        return new SearchPanelBinding2((LinearLayoutCompat) rootView,
                                                                                buttonLeft,
                                                                                buttonRight,
                                                                                searchInput,
                                                                                iconView,
                                                                                container,
                                                                                refreshLayout,
                                                                                listContainer,
                                                                                slideRecyclerView,
                                                                                footerLayout,
                                                                                labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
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
                        }
                    }
                }
            }
        }
        // Example: if searchInput is found but iconView is not, id holds the iconView id and the
        // message names its resource. getResourceName itself throws if the id is unknown to the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Views the callers use
    public LinearLayout getSearchLayout() {
        // Per-call lookup of R.id.search_layout with no caching. bind never checked this id, so
        // this view is not guaranteed by construction.
        LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, R.id.search_layout);
        return searchLayout;
    }
}
