/*
 * Binds seven required children of one list-style layout, a header, a content container, a
 * RecyclerView and four text views, to non-null final fields. bind checks them in a fixed order
 * and constructs the binding or throws, naming the first missing id. Three more views are
 * reachable only through getter methods. Those getters search the tree on every call, and bind
 * never checks them.
 */
package app.ui.binding;

import android.widget.ImageButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ListPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView titleOne;

    @NonNull
    public final TextView titleTwo;

    @NonNull
    public final TextView titleThree;

    @NonNull
    public final TextView titleFour;

    private ListPageBinding(@NonNull LinearLayoutCompat rootView, @NonNull RelativeLayout header,
            @NonNull LinearLayout content, @NonNull RecyclerView list, @NonNull TextView titleOne,
            @NonNull TextView titleTwo, @NonNull TextView titleThree,
            @NonNull TextView titleFour) {
        this.rootView = rootView;
        this.header = header;
        this.content = content;
        this.list = list;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the inflated root is what bind receives. With attachToParent
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(2131493044, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps in id the first view that is missing.
        int id;
        // The first null lookup breaks here with id naming that view. Views after it are never
        // searched for.
        missingId: {
            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.title_one;
            TextView titleOne = ViewBindings.findChildViewById(rootView, id);
            if (titleOne == null) {
                break missingId;
            }

            id = R.id.title_two;
            TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
            if (titleTwo == null) {
                break missingId;
            }

            id = R.id.title_three;
            TextView titleThree = ViewBindings.findChildViewById(rootView, id);
            if (titleThree == null) {
                break missingId;
            }

            id = R.id.title_four;
            TextView titleFour = ViewBindings.findChildViewById(rootView, id);
            if (titleFour == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat; any other type throws ClassCastException at
            // this cast once all lookups have passed.
            return new ListPageBinding((LinearLayoutCompat) rootView, header, content, list,
                    titleOne, titleTwo, titleThree, titleFour);
        }
        // Example: if list is absent but header and content exist, id stays R.id.list and the
        // message ends with id/list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Views the callers use
    @NonNull
    public TextView getTextTitle() {
        // Unlike the fields, this view is searched for below the root on every call, and bind
        // never checks its presence. The result is whatever findChildViewById returns at that
        // moment.
        TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
        return textTitle;
    }
    /**
     * Same lookup-on-call pattern, so repeated calls repeat the search; a caller using it often
     * can keep the returned view.
     */
    @NonNull
    public TextView getTvMenu() {
        TextView tvMenu = ViewBindings.findChildViewById(rootView, R.id.tv_menu);
        return tvMenu;
    }
    /**
     * If the view found under btn_back is not an ImageButton, the assignment throws
     * ClassCastException.
     */
    @NonNull
    public ImageButton getBtnBack() {
        ImageButton btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
        return btnBack;
    }
}
