/*
 * Binds the scrolla_pager_layout layout, whose root is an EventConstraintLayout holding a nested
 * checkable item, five section layouts, a search field, tab scroller, images, a SmartRefreshLayout
 * with LoadingHeader, header texts, a ViewPager2 and a VerticalScrollView. inflate creates the
 * tree and passes it to bind, which resolves the required children in order, wraps the item in a
 * CheckableItemBinding and hands everything to the private constructor. The first absent child
 * ends the lookup with a NullPointerException naming its resource. Four further accessors search
 * the tree on every call rather than reading stored fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.EventConstraintLayout;
import com.renrorex.ims.widget.LoadingHeader;
import com.renrorex.ims.widget.VerticalScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ScrollPagerBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind; the same object is also stored in eventLayout.
     */
    private final EventConstraintLayout rootView;

    /**
     * Binding of the included item at R.id.itemBinding, bound by CheckableItemBinding.bind, not a
     * raw view.
     */
    public final CheckableItemBinding itemBinding;

    /**
     * The five section layouts map one to one onto R.id.sectionLayout1 to sectionLayout5.
     */
    public final ConstraintLayout sectionLayout1;

    public final ConstraintLayout sectionLayout2;

    public final ConstraintLayout sectionLayout3;

    public final ConstraintLayout sectionLayout4;

    public final ConstraintLayout sectionLayout5;

    /**
     * Not looked up by ID: bind assigns the root itself here, so eventLayout and getRoot return
     * the same instance.
     */
    public final EventConstraintLayout eventLayout;

    public final EditText keywordInput;

    public final HorizontalScrollView tabScroll;

    public final ImageFilterView avatarImage;

    public final ImageButton backButton;

    public final ImageView leftImage;

    public final ImageView rightImage;

    /**
     * SmartRefreshLayout comes from the SmartRefreshLayout library, while the LoadingHeader below
     * is a project widget; both must be present.
     */
    public final SmartRefreshLayout refreshLayout;

    public final LoadingHeader loadingHeader;

    /**
     * Filled from R.id.headerTitleText, and subtitleText from R.id.headerSubtitleText, not from
     * IDs matching the field names.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView statusText;

    public final ViewPager2 contentPager;

    public final VerticalScrollView contentScroll;

    /**
     * Private; only bind calls it, after every argument has passed its null check.
     */
    private ScrollPagerBinding(@NonNull EventConstraintLayout rootView,
            @NonNull CheckableItemBinding itemBinding,
            @NonNull ConstraintLayout sectionLayout1, @NonNull ConstraintLayout sectionLayout2,
            @NonNull ConstraintLayout sectionLayout3, @NonNull ConstraintLayout sectionLayout4,
            @NonNull ConstraintLayout sectionLayout5, @NonNull EventConstraintLayout eventLayout,
            @NonNull EditText keywordInput, @NonNull HorizontalScrollView tabScroll,
            @NonNull ImageFilterView avatarImage, @NonNull ImageButton backButton,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull LoadingHeader loadingHeader,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView statusText, @NonNull ViewPager2 contentPager,
            @NonNull VerticalScrollView contentScroll) {
        this.rootView = rootView;
        this.itemBinding = itemBinding;
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.sectionLayout3 = sectionLayout3;
        this.sectionLayout4 = sectionLayout4;
        this.sectionLayout5 = sectionLayout5;
        this.eventLayout = eventLayout;
        this.keywordInput = keywordInput;
        this.tabScroll = tabScroll;
        this.avatarImage = avatarImage;
        this.backButton = backButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.refreshLayout = refreshLayout;
        this.loadingHeader = loadingHeader;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.contentPager = contentPager;
        this.contentScroll = contentScroll;
    }

    @Override
    @NonNull
    public EventConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No single-argument inflate exists here, so callers must always pass a parent (possibly null)
     * and the attach flag.
     */
    @NonNull
    public static ScrollPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; addView below does it when requested, and that
        // needs a non-null parent or it throws NullPointerException.
        View root = inflater.inflate(R.layout.scrolla_pager_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollPagerBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress so the code after the block can name what was
        // missing.
        int id;
        // Any null lookup breaks out to the throw below; the block itself ends with a return, so
        // it is never left any other way.
        missingId: {
            // First lookup is the nested item; if it is absent, R.id.itemBinding is reported even
            // when other views are also absent.
            id = R.id.itemBinding;
            View itemBinding = ViewBindings.findChildViewById(rootView, id);
            if (itemBinding == null) {
                break missingId;
            }
            // The nested bind runs only once the item view is found, so it never receives null.
            CheckableItemBinding binding_itemBinding = CheckableItemBinding.bind(itemBinding);

            id = R.id.sectionLayout1;
            ConstraintLayout sectionLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout1 == null) {
                break missingId;
            }

            id = R.id.sectionLayout2;
            ConstraintLayout sectionLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout2 == null) {
                break missingId;
            }

            id = R.id.sectionLayout3;
            ConstraintLayout sectionLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout3 == null) {
                break missingId;
            }

            id = R.id.sectionLayout4;
            ConstraintLayout sectionLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout4 == null) {
                break missingId;
            }

            id = R.id.sectionLayout5;
            ConstraintLayout sectionLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout5 == null) {
                break missingId;
            }

            // The root itself is cast here with no lookup; a root of another class throws
            // ClassCastException only after the five section lookups have already succeeded.
            EventConstraintLayout eventLayout = (EventConstraintLayout) rootView;
            id = R.id.keywordInput;
            EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
            if (keywordInput == null) {
                break missingId;
            }

            id = R.id.tabScroll;
            HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
            if (tabScroll == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ImageFilterView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.leftImage;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.rightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            // The refresh layout and its header are separate required lookups; a layout with the
            // refresh view but no loadingHeader still fails.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.loadingHeader;
            LoadingHeader loadingHeader = ViewBindings.findChildViewById(rootView, id);
            if (loadingHeader == null) {
                break missingId;
            }

            id = R.id.headerTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.headerSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // ViewPager2 and VerticalScrollView are the last two required views; once
            // contentScroll is found, every lookup has succeeded.
            id = R.id.contentPager;
            ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
            if (contentPager == null) {
                break missingId;
            }

            id = R.id.contentScroll;
            VerticalScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            // eventLayout is passed twice, as the root and as its own field, so both refer to one
            // view.
            return new ScrollPagerBinding(eventLayout, binding_itemBinding, sectionLayout1,
                    sectionLayout2, sectionLayout3, sectionLayout4, sectionLayout5, eventLayout,
                    keywordInput, tabScroll, avatarImage, backButton, leftImage, rightImage,
                    refreshLayout, loadingHeader, titleText, subtitleText, statusText, contentPager,
                    contentScroll);
        }
        // Reached only by a break, with id naming the failed lookup, e.g. R.id.statusText if only
        // that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Views the callers use
    public TextView getTvTypeAll() {
        TextView tvTypeAll = ViewBindings.findChildViewById(rootView, R.id.tvTypeAll);
        return tvTypeAll;
    }
    public TextView getTvTypeMain() {
        TextView tvTypeMain = ViewBindings.findChildViewById(rootView, R.id.tvTypeMain);
        return tvTypeMain;
    }
    public TextView getTvTypeChild() {
        TextView tvTypeChild = ViewBindings.findChildViewById(rootView, R.id.tvTypeChild);
        return tvTypeChild;
    }
    /**
     * Same per-call search as the text accessors, for an ImageFilterView at R.id.ifvMoreOptions.
     */
    public ImageFilterView getIfvMoreOptions() {
        ImageFilterView ifvMoreOptions = ViewBindings.findChildViewById(rootView, R.id.ifvMoreOptions);
        return ifvMoreOptions;
    }
}
