/*
 * Binds a LinearLayoutCompat header tree that holds a list panel, a RecyclerView and two text
 * views. It also has three getters that search the root again on every call. The inflate overloads
 * inflate the layout, optionally attach it, and then call bind. bind checks four children in a
 * fixed order and throws a NullPointerException naming the first absent id. The getters do not run
 * during bind, so their views are not checked when the binding is built.
 */
package app.ui.binding;

import android.widget.ImageButton;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import bindingsupport.ChildViewLookup;
import bindingsupport.LayoutBinding;

import com.renrorex.ims.R;

public final class ListHeaderBinding implements LayoutBinding {
    /**
     * bind casts the root to LinearLayoutCompat, so the top element of the inflated tree must be
     * of that type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout listPanel;

    /**
     * Bound from the child with id R.id.headerItemList.
     */
    @NonNull
    public final RecyclerView itemList;

    /**
     * Bound from R.id.priceText. countText is bound from R.id.headerCountText.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    private ListHeaderBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout listPanel,
            @NonNull RecyclerView itemList, @NonNull TextView titleText, @NonNull TextView countText) {
        this.rootView = rootView;
        this.listPanel = listPanel;
        this.itemList = itemList;
        this.titleText = titleText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation. When attachToParent is true, parent
     * must be non-null, because addView is then called on it.
     */
    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493091, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // For example, if the list panel and the RecyclerView exist but R.id.priceText does not,
        // the block exits with id equal to R.id.priceText.
        missingId: {
            id = R.id.listPanel;
            LinearLayout listPanel = (LinearLayout) ChildViewLookup.find(rootView, id);
            if (listPanel == null) {
                break missingId;
            }

            id = R.id.headerItemList;
            RecyclerView itemList = (RecyclerView) ChildViewLookup.find(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView titleText = (TextView) ChildViewLookup.find(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.headerCountText;
            TextView countText = (TextView) ChildViewLookup.find(rootView, id);
            if (countText == null) {
                break missingId;
            }

            return new ListHeaderBinding((LinearLayoutCompat) rootView, listPanel, itemList, titleText, countText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Views the callers use
    @NonNull
    public TextView getTextTitle() {
        // findChildViewById searches the root's children anew on each call, and nothing is cached.
        // If no child has R.id.text_title, it returns null and that null reaches the caller.
        TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
        return textTitle;
    }
    @NonNull
    public TextView getTvMenu() {
        // Same search on each call, for R.id.tv_menu, with the same null result when that id is
        // absent.
        TextView tvMenu = ViewBindings.findChildViewById(rootView, R.id.tv_menu);
        return tvMenu;
    }
    @NonNull
    public ImageButton getButtonBack() {
        // Same search on each call, for R.id.button_back. A view of another type under that id
        // throws ClassCastException at this assignment.
        ImageButton buttonBack = ViewBindings.findChildViewById(rootView, R.id.button_back);
        return buttonBack;
    }
}
