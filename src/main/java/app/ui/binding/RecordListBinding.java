/*
 * Binds a list layout rooted at a LinearLayoutCompat to a LinearLayout, a RecyclerView and two
 * text views, created through inflate or bind. Two extra getters search the root again on every
 * call, for views that bind never checks. bind therefore succeeds whether or not those two views
 * exist.
 */
package app.ui.binding;

import android.widget.ImageButton;

import com.renrorex.ims.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecordListBinding implements ViewBinding {


    @NonNull
    private final LinearLayoutCompat rootLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView countText;

    private RecordListBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull LinearLayout listLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText,
            @NonNull TextView countText
    ) {
        this.rootLayout = rootLayout;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.countText = countText;
    }


    @NonNull
    public static RecordListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The four lookups run in a fixed order, and later ones are skipped once an earlier
            // one fails.
            id = 2131298100;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = 2131298731;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131299701;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = 2131300207;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The bound root must be a LinearLayoutCompat, because it is cast rather than searched
            // for.
            return new RecordListBinding(
                    (LinearLayoutCompat) rootView,
                    listLayout,
                    recyclerView,
                    emptyText,
                    countText
            );
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public static RecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Returning the new root instead of parent depends on passing false here; parent only
        // supplies layout parameters. When asked, addView below does the attaching, which then
        // needs a non-null parent.
        View root = inflater.inflate(2131493038, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    // Views the callers use
    @NonNull
    public TextView getTvRight() {
        // Unlike the fields, this view is found by searching under rootLayout with the R.id
        // constant on each call. Repeated calls repeat the search, and bind never checks this
        // view.
        TextView tvRight = ViewBindings.findChildViewById(rootLayout, R.id.tv_right);
        return tvRight;
    }
    @NonNull
    public ImageButton getBackImgBtn() {
        // Uses the same per-call search as getTvRight, under rootLayout with R.id.back_img_btn.
        // The result is typed as ImageButton, so a view of another class with that id would fail
        // the cast at this assignment.
        ImageButton backImgBtn = ViewBindings.findChildViewById(rootLayout, R.id.back_img_btn);
        return backImgBtn;
    }
}
