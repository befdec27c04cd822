/*
 * Collects the views of the layout_sample_indicator screen into one object with typed, non-null
 * fields. bind looks up ten child IDs in a fixed order, turning the header and footer includes
 * into nested bindings, and builds the object only when every lookup succeeds; otherwise it throws
 * naming the first absent ID. The inflate methods create the tree from
 * R.layout.layout_sample_indicator and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for a screen showing indicator bars and a list.
 */
public final class IndicatorPageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Both indicator fields use the app's IndicatorConstraintLayout, so the casts in bind fail if
     * the layout declares a plain ConstraintLayout under those IDs.
     */
    public final IndicatorConstraintLayout topIndicator;
    public final IndicatorConstraintLayout bottomIndicator;
    /**
     * headerInclude and footerInclude hold nested binding objects rather than views; the included
     * views are reached through them.
     */
    public final EmptyStateBinding headerInclude;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final RecyclerView contentList;
    public final SmartRefreshLayout refreshLayout;
    public final ImageButtonBarBinding footerInclude;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Private, so bind is the only source of instances and every field is non-null.
     */
    private IndicatorPageBinding(
        ConstraintLayout rootView,
        IndicatorConstraintLayout topIndicator,
        IndicatorConstraintLayout bottomIndicator,
        EmptyStateBinding headerInclude,
        ImageView firstIcon,
        ImageView secondIcon,
        RecyclerView contentList,
        SmartRefreshLayout refreshLayout,
        ImageButtonBarBinding footerInclude,
        TextView titleText,
        TextView subtitleText
    ) {
        this.rootView = rootView;
        this.topIndicator = topIndicator;
        this.bottomIndicator = bottomIndicator;
        this.headerInclude = headerInclude;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.contentList = contentList;
        this.refreshLayout = refreshLayout;
        this.footerInclude = footerInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Binds an existing layout hierarchy to this binding.
     *
     * @param view 已施加的布局视图
     * @return 对应的绑定实例
     */
    @NonNull
    public static IndicatorPageBinding bind(@NonNull View view) {
        // The order of these nested lookups, not the view nesting in the layout, decides which ID
        // is reported when several are absent: the first one checked wins.
        int i = R.id.topIndicator;
        IndicatorConstraintLayout topIndicator = (IndicatorConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (topIndicator != null) {
            i = R.id.bottomIndicator;
            IndicatorConstraintLayout bottomIndicator = (IndicatorConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (bottomIndicator != null) {
                i = R.id.headerInclude;
                // The include is first found as a plain View and only then passed to
                // EmptyStateBinding.bind; the null check here covers only the include's own root,
                // and any exception the nested bind throws propagates out unchanged, with its own
                // message instead of the one built at the end.
                View headerView = ViewBindings.findChildViewById(view, i);
                if (headerView != null) {
                    EmptyStateBinding headerInclude = EmptyStateBinding.bind(headerView);
                    i = R.id.firstIcon;
                    ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (firstIcon != null) {
                        i = R.id.secondIcon;
                        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (secondIcon != null) {
                            i = R.id.contentList;
                            RecyclerView contentList = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (contentList != null) {
                                i = R.id.refreshLayout;
                                // SmartRefreshLayout comes from an external library; the cast
                                // requires the layout to declare that class or a subclass under
                                // this ID.
                                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                                if (refreshLayout != null) {
                                    i = R.id.footerInclude;
                                    View footerView = ViewBindings.findChildViewById(view, i);
                                    if (footerView != null) {
                                        // Same pattern as the header: ImageButtonBarBinding.bind
                                        // receives the found footer root.
                                        ImageButtonBarBinding footerInclude = ImageButtonBarBinding.bind(footerView);
                                        i = R.id.titleText;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (titleText != null) {
                                            i = R.id.subtitleText;
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (subtitleText != null) {
                                                // Reached only after all ten lookups and both nested
                                                // binds have succeeded.
                                                return new IndicatorPageBinding(
                                                    (ConstraintLayout) view,
                                                    topIndicator,
                                                    bottomIndicator,
                                                    headerInclude,
                                                    firstIcon,
                                                    secondIcon,
                                                    contentList,
                                                    refreshLayout,
                                                    footerInclude,
                                                    titleText,
                                                    subtitleText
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
        // i still holds the ID of the first null lookup; the nested binds never change it.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and binds it to a new binding instance.
     *
     * @param inflater 系统服务（布局装载器）
     * @return 对应的绑定实例
     */
    @NonNull
    public static IndicatorPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it to the parent, and returns the binding.
     *
     * @param inflater 系统服务（布局装载器）
     * @param parent 父容器，用于生成布局参数
     * @param attachToRoot 是否立即将布局附着到父容器
     * @return 对应的绑定实例
     */
    @NonNull
    public static IndicatorPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passes false so the inflater returns the new root instead of parent; parent, when given,
        // only supplies layout params until the addView below.
        View inflatedView = inflater.inflate(R.layout.layout_sample_indicator, parent, false);
        if (attachToRoot) {
            // With attachToRoot true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    /**
     * Returns the ConstraintLayout that bind received and cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
