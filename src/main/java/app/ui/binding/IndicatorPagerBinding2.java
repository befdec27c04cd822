/*
 * Binds the indicator_pager_2 view tree under a LinearLayout root. Its children are a nested
 * TitleBarBinding made from the item_bar child, an ImageView, two TextViews and a ViewPager2.
 * inflate creates the tree and passes it to bind. bind resolves the five children in a fixed order
 * and either returns a complete instance or throws naming the first absent id. The fields are
 * final, so a binding keeps pointing at the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.renrorex.ims.R;

/** Views of the indicator_pager_2 layout. */
public final class IndicatorPagerBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A binding over the item_bar child, created by TitleBarBinding.bind, so the bar's own views
     * are read through it.
     */
    public final TitleBarBinding itemBar;
    public final ImageView imageView;
    public final TextView textView1;
    public final TextView textView2;
    public final ViewPager2 pageContent;

    private IndicatorPagerBinding2(LinearLayout rootView, TitleBarBinding itemBar, ImageView imageView, TextView textView1, TextView textView2, ViewPager2 pageContent) {
        this.rootView = rootView;
        this.itemBar = itemBar;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.pageContent = pageContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IndicatorPagerBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IndicatorPagerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and then added when asked, so the return is a
        // binding over the new root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.indicator_pager_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IndicatorPagerBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.item_bar;
            View itemBarView = ViewBindings.findChildViewById(rootView, id);
            if (itemBarView == null) {
                break missingId;
            }
            // The nested bind runs before image_view is searched. An exception from it ends this
            // bind before any later lookup.
            TitleBarBinding itemBar = TitleBarBinding.bind(itemBarView);
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.text_view1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.page_content;
            // Assigning to a ViewPager2 local casts the generic result, so a page_content view of
            // another class throws ClassCastException rather than breaking to the missing-id path.
            ViewPager2 pageContent = ViewBindings.findChildViewById(rootView, id);
            if (pageContent == null) {
                break missingId;
            }
            return new IndicatorPagerBinding2((LinearLayout) rootView, itemBar, imageView, textView1, textView2, pageContent);
        }
        // Example: if text_view2 is absent, id stays at R.id.text_view2, the message ends with
        // id/text_view2, and page_content is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
