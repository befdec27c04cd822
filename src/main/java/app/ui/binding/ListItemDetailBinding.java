/*
 * Binds an item layout whose root is a RelativeLayout to eleven typed child views. inflate builds
 * the tree and calls bind, which looks up each child in a fixed order and passes them, with the
 * root, to the private constructor. The two getters at the end instead search rootView by named
 * R.id constants each time they are called, after construction. Only the three-argument inflate
 * exists, so callers must always choose a parent and whether to attach.
 */
package app.ui.binding;

import com.renrorex.ims.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 视图绑定，根布局为 RelativeLayout。
 */
public final class ListItemDetailBinding implements ViewBinding {
    @NonNull
    public final Button actionBtn;

    @NonNull
    public final ConstraintLayout buttonLayout;

    /**
     * Holds the ImageView from the second lookup (local guideImg0). explain holds the third, whose
     * id follows it directly.
     */
    @NonNull
    public final ImageView detailContainer;

    @NonNull
    public final ImageView explain;

    /**
     * The seven TextView fields are filled by position. orderDetail and packagePrice take the
     * fifth and sixth lookups, and packageValidity and packageName the seventh and eighth.
     * order_status, payment_time and pay_state_layout take the last three.
     */
    @NonNull
    public final TextView orderDetail;

    @NonNull
    public final TextView order_status;

    @NonNull
    public final TextView packageName;

    @NonNull
    public final TextView packagePrice;

    @NonNull
    public final TextView packageValidity;

    @NonNull
    public final TextView pay_state_layout;

    @NonNull
    public final TextView payment_time;

    /**
     * The same view bind received, after the cast to RelativeLayout; getRoot and both getters work
     * from it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 返回根布局。
     *
     * @return 根布局实例
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // 返回根布局
        return rootView;
    }

    // 私有构造方法
    private ListItemDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
                                  @NonNull ImageView guideImg0, @NonNull ImageView imageView,
                                  @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,
                                  @NonNull TextView textView2, @NonNull TextView textView3,
                                  @NonNull TextView textView4, @NonNull TextView textView5,
                                  @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootView = rootView;
        actionBtn = button;
        detailContainer = guideImg0;
        explain = imageView;
        buttonLayout = constraintLayout;
        orderDetail = textView;
        packagePrice = textView2;
        packageValidity = textView3;
        packageName = textView4;
        order_status = textView5;
        payment_time = textView6;
        pay_state_layout = textView7;
    }

    // 绑定视图
    @NonNull
    public static ListItemDetailBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so the throw below can name the first missing child.
        // For example, a layout that lacks only the fourth child reports the fourth id.
        int id = 2131296481;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = 2131297773;
            ImageView guideImg0 = ViewBindings.findChildViewById(view, id);
            if (guideImg0 != null) {
                id = 2131297774;
                ImageView imageView = ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = 2131298890;
                    // This ConstraintLayout is a child found by id, separate from the
                    // RelativeLayout root.
                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = 2131299557;
                        TextView textView = ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = 2131299558;
                            TextView textView2 = ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = 2131300201;
                                TextView textView3 = ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = 2131300203;
                                    TextView textView4 = ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = 2131300247;
                                        TextView textView5 = ViewBindings.findChildViewById(view, id);
                                        if (textView5 != null) {
                                            id = 2131300249;
                                            TextView textView6 = ViewBindings.findChildViewById(view, id);
                                            if (textView6 != null) {
                                                id = 2131300255;
                                                TextView textView7 = ViewBindings.findChildViewById(view, id);
                                                if (textView7 != null) {
                                                    // The root is cast only here, after all eleven
                                                    // children are found. A root of another type
                                                    // therefore fails with ClassCastException, not with
                                                    // the message below.
                                                    return new ListItemDetailBinding((RelativeLayout) view, button, guideImg0, imageView, constraintLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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

        // Only reached when a lookup returned null; the name comes from the id that was being
        // tried.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    // 填充视图
    @NonNull
    public static ListItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from attaching; a given parent only supplies
        // layout parameters.
        View view = inflater.inflate(2131493278, parent, false);
        // 附加父视图
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true, and the view is added
            // before bind checks its children.
            parent.addView(view);
        }
        return bind(view);
    }

    // Views the callers use
    @NonNull
    public TextView getTimeText() {
        // Searched among rootView's children on every call instead of being kept in a field, so
        // each call walks the tree again.
        TextView timeText = ViewBindings.findChildViewById(rootView, R.id.time_text);
        return timeText;
    }
    @NonNull
    public Button getActionButton() {
        // Same per-call lookup as getTimeText, using the R.id constant named action_button instead
        // of a numeric id.
        Button actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
        return actionButton;
    }
}
