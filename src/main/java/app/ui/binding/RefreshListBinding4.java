/*
 * Binds a LinearLayoutCompat-rooted list with a RecyclerView, a SmartRefreshLayout and an included
 * bottom panel. bind finds the three by id, wraps the included panel's root in an
 * ImageButtonBarBinding and returns the binding. A missing view raises a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding4 implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Nested binding for the included panel, built in bind from the view found under the include
     * id.
     */
    @NonNull
    public final ImageButtonBarBinding bottomLayout;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters come list first and panel last, unlike the field order. Their types all differ,
     * so a misordered call would not compile.
     */
    private RefreshListBinding4(@NonNull LinearLayoutCompat rootView,
                                @NonNull   RecyclerView recyclerView,
                                @NonNull SmartRefreshLayout smartRefreshLayout,
                                @NonNull ImageButtonBarBinding bottomLayout) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned binding wraps this root; addView below
        // attaches it when requested, which needs a non-null parent.
        View root = inflater.inflate(2131493027, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding4 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = 2131298530;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131298530);
            if (recyclerView != null) {
                id = 2131298545;
               SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, 2131298545);
                if (smartRefreshLayout != null) {
                    id = 2131299422;
                    // Fetched as a plain View; the nested binding does its own typed lookups
                    // inside it.
                    View bottomLayout = ViewBindings.findChildViewById(rootView, 2131299422);
                    if (bottomLayout != null) {
                        // Built last, so any exception from the nested bind escapes bind after the
                        // recycler and refresh layout were already found.
                        ImageButtonBarBinding bottombind = ImageButtonBarBinding.bind(bottomLayout);
                        return new RefreshListBinding4((LinearLayoutCompat) rootView, recyclerView,
                                smartRefreshLayout,
                                bottombind);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
