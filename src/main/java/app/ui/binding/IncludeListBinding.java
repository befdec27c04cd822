package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/**
 * Binding class for layout/layout_include_list.xml.
 */
public final class IncludeListBinding implements ViewBinding {
    /**
     * Root is private and returned by getRoot; the included bar and the list are required and
     * never null after bind.
     */
    private final ConstraintLayout rootView;
    public final TitleBarBinding includeBar;
    public final RecyclerView recyclerList;

    private IncludeListBinding(ConstraintLayout rootView, TitleBarBinding includeBar, RecyclerView recyclerList) {
        this.rootView = rootView;
        this.includeBar = includeBar;
        this.recyclerList = recyclerList;
    }

    /**
     * Binds an existing layout hierarchy to this binding.
     *
     * @param view 已施加的布局视图
     * @return 对应的绑定实例
     */
    @NonNull
    public static IncludeListBinding bind(@NonNull View view) {
        // The included bar is found as a plain View and then bound by TitleBarBinding, which
        // checks its own children and can throw too.
        int i = R.id.include_bar;
        View barView = ViewBindings.findChildViewById(view, i);
        if (barView != null) {
            TitleBarBinding includeBar = TitleBarBinding.bind(barView);
            i = R.id.recycler_list;
            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerList != null) {
                // The root is cast to ConstraintLayout unchecked; another root type throws a
                // ClassCastException here.
                return new IncludeListBinding((ConstraintLayout) view, includeBar, recyclerList);
            }
        }
        // i names whichever of the two lookups returned null.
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
    public static IncludeListBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static IncludeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root is returned and bound; a parent only
        // supplies layout parameters.
        View inflatedView = inflater.inflate(R.layout.layout_include_list, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    /**
     * Returns the root view of this binding.
     *
     * @return 当前布局的根视图
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
