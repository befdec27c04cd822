/*
 * Binds a layout whose root is a LinearLayout to typed fields. inflate builds the view tree from a
 * layout resource and hands it to bind. bind looks up six required children by id and passes them,
 * with the root cast to LinearLayout, to the private constructor. bind stops at the first child it
 * cannot find and throws, so a bind that returns has filled every view field. The root is stored
 * twice, and the bar child is wrapped in its own binding built from the found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 含按钮与列表的布局绑定。
 */
public final class ButtonRecyclerBinding implements ViewBinding {
    /** 包含的子布局绑定。*/
    @NonNull
    public final ImageButtonBarBinding barLayout;

    /** 根布局（LinearLayout）。*/
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Set from the first lookup in bind. Like every field here it is assigned once, in the
     * constructor.
     */
    @NonNull
    public final AppCompatButton enter;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView packageName;

    /**
     * Holds the FrameLayout from the second lookup, which the constructor receives under the
     * parameter name searchLayout.
     */
    @NonNull
    public final FrameLayout point;

    /** 列表。*/
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as contentLayout, because bind passes the cast root view for both constructor
     * arguments.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 返回根布局。
     *
     * @return 根布局实例
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // 返回根布局
        return rootView;
    }

    // 私有构造方法
    private ButtonRecyclerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
                                  @NonNull FrameLayout searchLayout, @NonNull LinearLayout linearLayout,
                                  @NonNull LinearLayout searchResultItemLayout, @NonNull RecyclerView recyclerView,
                                  @NonNull ImageButtonBarBinding barLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        enter = button;
        point = searchLayout;
        footerLayout = linearLayout;
        contentLayout = searchResultItemLayout;
        this.recyclerView = recyclerView;
        this.barLayout = barLayout;
        packageName = textView;
    }

    // 绑定视图
    @NonNull
    public static ButtonRecyclerBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when a lookup returns null it still holds the
        // id that failed. For example, if the button is found but the FrameLayout is not, the
        // exception below names the second id.
        int id = 2131296477;
        AppCompatButton button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = 2131297897;
            FrameLayout searchLayout = ViewBindings.findChildViewById(view, id);
            if (searchLayout != null) {
                id = 2131298115;
                LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    // The root is taken by cast, not looked up, because findChildViewById searches
                    // only the children of view. The cast throws ClassCastException if the
                    // inflated root is not a LinearLayout.
                    LinearLayout searchResultItemLayout = (LinearLayout) view;
                    id = 2131298720;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = 2131299422;
                        View barView = ViewBindings.findChildViewById(view, id);
                        if (barView != null) {
                            // The found bar view goes to ImageButtonBarBinding.bind, and the
                            // result becomes the barLayout field.
                            ImageButtonBarBinding barLayout = ImageButtonBarBinding.bind(barView);
                            id = 2131300572;
                            TextView textView = ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                return new ButtonRecyclerBinding(searchResultItemLayout, button, searchLayout, linearLayout, searchResultItemLayout, recyclerView, barLayout, textView);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the last tried id
        // into a readable name for the message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    // 填充视图
    @NonNull
    public static ButtonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    // 填充视图
    @NonNull
    public static ButtonRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so a given parent only supplies layout parameters; attaching
        // happens only in the branch below.
        View view = inflater.inflate(2131493033, parent, false);
        // 附加父视图
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The view is added before bind
            // runs, so a bind failure leaves it in parent.
            parent.addView(view);
        }
        return bind(view);
    }

}
