package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/**
 * Binding class for layout/item_tab.xml.
 */
public final class ItemIconTextBinding implements ViewBinding {
    /**
     * Both child views are required; bind either fills them or throws, so they are never null.
     */
    private final ConstraintLayout rootView;
    public final ImageView iconImage;
    public final TextView captionText;

    private ItemIconTextBinding(ConstraintLayout rootView, ImageView iconImage, TextView captionText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.captionText = captionText;
    }

    /**
     * Binds an existing layout hierarchy to this binding.
     *
     * @param view 已施加的布局视图
     * @return 对应的绑定实例
     */
    @NonNull
    public static ItemIconTextBinding bind(@NonNull View view) {
        // i is kept in step with each lookup so the failure message can name the missing id.
        int i = R.id.iconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, i);
        if (iconImage != null) {
            i = R.id.captionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(view, i);
            if (captionText != null) {
                // The root view is cast to ConstraintLayout unchecked, so a different root type
                // throws a ClassCastException.
                return new ItemIconTextBinding((ConstraintLayout) view, iconImage, captionText);
            }
        }
        // Only reached when one of the two lookups returned null.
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
    public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root is what gets bound; attachment happens
        // below if asked for.
        View inflatedView = inflater.inflate(R.layout.item_tab, parent, false);
        // With attachToParent true, parent must not be null.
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
