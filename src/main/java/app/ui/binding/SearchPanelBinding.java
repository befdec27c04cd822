/*
 * Gives typed access to the views of the search_panel layout, whose root is a LinearLayoutCompat.
 * bind looks up nineteen children in a fixed order and builds the binding only if every one is
 * present, otherwise reporting the first absent one by resource name. The inflate methods build
 * the tree from R.layout.search_panel and feed its root to bind. All fields are final and set
 * once, so the binding stays tied to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

/**
 * Binding class for layout/search_panel.xml.
 */
public final class SearchPanelBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat, so bind's final cast requires the layout root to be that class
     * or a subclass; a plain LinearLayout root would throw ClassCastException.
     */
    private final LinearLayoutCompat rootView;
    /**
     * backButton and menuButton are only located here; callers attach their own listeners.
     */
    public final ImageButton backButton;
    public final ImageButton menuButton;
    /**
     * searchInput is the app's ClearEditText widget; the cast in bind fails if the layout declares
     * a different EditText type under this ID.
     */
    public final ClearEditText searchInput;
    /**
     * clearIcon is looked up separately from searchInput and is required just the same.
     */
    public final ImageView clearIcon;
    /**
     * contentFrame, the three sections, panelLayout and footerLayout are containers; bind requires
     * them just like leaf widgets, so deleting one from the layout breaks binding even if no
     * caller uses its field.
     */
    public final FrameLayout contentFrame;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final RelativeLayout panelLayout;
    /**
     * resultList is stored without an adapter or layout manager; setting those is left to the
     * caller.
     */
    public final RecyclerView resultList;
    public final LinearLayout footerLayout;
    /**
     * The eight labels map to IDs with the same names, labelOne to labelEight, unlike
     * GridPanelBinding2, whose first eight labels use gridLabel IDs.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;

    /**
     * Private constructor taking the root plus the nineteen views in lookup order; several
     * neighbours share a type, so swapping two TextView arguments would compile and silently
     * attach a label to the wrong field.
     */
    private SearchPanelBinding(
        LinearLayoutCompat rootView,
        ImageButton backButton,
        ImageButton menuButton,
        ClearEditText searchInput,
        ImageView clearIcon,
        FrameLayout contentFrame,
        LinearLayout sectionOne,
        LinearLayout sectionTwo,
        LinearLayout sectionThree,
        RelativeLayout panelLayout,
        RecyclerView resultList,
        LinearLayout footerLayout,
        TextView labelOne,
        TextView labelTwo,
        TextView labelThree,
        TextView labelFour,
        TextView labelFive,
        TextView labelSix,
        TextView labelSeven,
        TextView labelEight
    ) {
        // Only reference assignments; non-null is guaranteed by the checks in bind, not here.
        this.rootView = rootView;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.contentFrame = contentFrame;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.panelLayout = panelLayout;
        this.resultList = resultList;
        this.footerLayout = footerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }

    /**
     * Binds an existing layout hierarchy to this binding.
     *
     * @param view 已施加的布局视图
     * @return 对应的绑定实例
     */
    @NonNull
    public static SearchPanelBinding bind(@NonNull View view) {
        // i is reassigned before each lookup so that, when a check fails, it still names the
        // absent view. For example, with backButton and menuButton present but searchInput absent,
        // the throw reports R.id.searchInput and labelOne onward are never searched.
        int i = R.id.backButton;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (backButton != null) {
            i = R.id.menuButton;
            ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(view, i);
            if (menuButton != null) {
                i = R.id.searchInput;
                // A view with this ID that is not a ClearEditText throws ClassCastException here,
                // which is distinct from the NullPointerException thrown for an absent view.
                ClearEditText searchInput = (ClearEditText) ViewBindings.findChildViewById(view, i);
                if (searchInput != null) {
                    i = R.id.clearIcon;
                    ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (clearIcon != null) {
                        i = R.id.contentFrame;
                        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (contentFrame != null) {
                            i = R.id.sectionOne;
                            LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (sectionOne != null) {
                                i = R.id.sectionTwo;
                                LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (sectionTwo != null) {
                                    i = R.id.sectionThree;
                                    LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (sectionThree != null) {
                                        i = R.id.panelLayout;
                                        // panelLayout must be a RelativeLayout while the
                                        // neighbouring sections are LinearLayouts; each cast ties
                                        // the field to the exact type declared in the layout.
                                        RelativeLayout panelLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                        if (panelLayout != null) {
                                            i = R.id.resultList;
                                            RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                            if (resultList != null) {
                                                i = R.id.footerLayout;
                                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (footerLayout != null) {
                                                    i = R.id.labelOne;
                                                    TextView labelOne = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (labelOne != null) {
                                                        i = R.id.labelTwo;
                                                        TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (labelTwo != null) {
                                                            i = R.id.labelThree;
                                                            TextView labelThree = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (labelThree != null) {
                                                                i = R.id.labelFour;
                                                                TextView labelFour = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (labelFour != null) {
                                                                    i = R.id.labelFive;
                                                                    TextView labelFive = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (labelFive != null) {
                                                                        i = R.id.labelSix;
                                                                        TextView labelSix = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (labelSix != null) {
                                                                            i = R.id.labelSeven;
                                                                            TextView labelSeven = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (labelSeven != null) {
                                                                                i = R.id.labelEight;
                                                                                TextView labelEight = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (labelEight != null) {
                                                                                    // Reached only when all nineteen lookups succeed;
                                                                                    // the root itself is cast to LinearLayoutCompat
                                                                                    // here, after its children were checked.
                                                                                    return new SearchPanelBinding(
                                                                                        (LinearLayoutCompat) view,
                                                                                        backButton,
                                                                                        menuButton,
                                                                                        searchInput,
                                                                                        clearIcon,
                                                                                        contentFrame,
                                                                                        sectionOne,
                                                                                        sectionTwo,
                                                                                        sectionThree,
                                                                                        panelLayout,
                                                                                        resultList,
                                                                                        footerLayout,
                                                                                        labelOne,
                                                                                        labelTwo,
                                                                                        labelThree,
                                                                                        labelFour,
                                                                                        labelFive,
                                                                                        labelSix,
                                                                                        labelSeven,
                                                                                        labelEight
                                                                                    );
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
                }
            }
        }
        // getResourceName turns i back into the full resource name for the message; it runs only
        // on the failure path.
        String missingId = view.getResources().getResourceName(i);
        // Throwing rather than returning null means bind never yields a partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and binds it to a new binding instance.
     *
     * @param inflater 系统服务（布局装载器）
     * @return 对应的绑定实例
     */
    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it to the parent, and returns the binding.
     *
     * @param inflater 系统服务（布局装载器）
     * @param parent 父容器，用于生成布局参数
     * @param attachToParent 是否立即将布局附着到父容器
     * @return 对应的绑定实例
     */
    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is the search_panel root
        // that bind expects, not parent; parent still provides layout params.
        View inflatedView = inflater.inflate(R.layout.search_panel, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(inflatedView);
        }
        // bind runs after attaching, so an absent child is reported only once the root is already
        // inside parent.
        return bind(inflatedView);
    }

    /**
     * Returns the root view of this binding.
     *
     * @return 当前布局的根视图
     */
    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        // Same LinearLayoutCompat object that was passed to bind.
        return rootView;
    }

}
