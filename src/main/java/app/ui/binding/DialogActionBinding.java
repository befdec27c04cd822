package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/**
 * Binding class for layout/popup_alter.xml.
 */
public final class DialogActionBinding implements ViewBinding {
    /**
     * Root is private and returned through getRoot; the four public views are found by id and are
     * never null after bind.
     */
    private final LinearLayout rootView;
    public final Button actionButton;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;
    public final TextView messageText;

    private DialogActionBinding(
        LinearLayout rootView,
        Button actionButton,
        RelativeLayout leftPanel,
        RelativeLayout rightPanel,
        TextView messageText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.messageText = messageText;
    }

    /**
     * Binds an existing layout hierarchy to this binding.
     *
     * @param view 已施加的布局视图
     * @return 对应的绑定实例
     */
    @NonNull
    public static DialogActionBinding bind(@NonNull View view) {
        // i holds the id being looked up, so on failure the message names the first missing view
        // in this order.
        int i = R.id.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, i);
        if (actionButton != null) {
            i = R.id.leftPanel;
            RelativeLayout leftPanel = (RelativeLayout) ViewBindings.findChildViewById(view, i);
            if (leftPanel != null) {
                i = R.id.rightPanel;
                RelativeLayout rightPanel = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                if (rightPanel != null) {
                    i = R.id.messageText;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (messageText != null) {
                        // The root is cast to LinearLayout unchecked; another root type throws a
                        // ClassCastException here.
                        return new DialogActionBinding((LinearLayout) view, actionButton, leftPanel, rightPanel, messageText);
                    }
                }
            }
        }
        // Reached only if one of the four lookups returned null.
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
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root itself, not the
        // parent.
        View inflatedView = inflater.inflate(R.layout.popup_alter, parent, false);
        // A true flag needs a non-null parent; otherwise addView throws a NullPointerException.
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
    public LinearLayout getRoot() {
        return rootView;
    }
}
