/*
 * Binds a RelativeLayout root to a Button, a ConstraintLayout and a TextView that must all be
 * present. inflate creates the layout without attaching it, adds it to the parent only on request,
 * and passes it to bind, which finds the children in a fixed order and throws on the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnRight;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final TextView tvContent;

    private RelativeButtonBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRight,
                                  @NonNull ConstraintLayout clTop, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnRight = btnRight;
        this.clTop = clTop;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493299, parent, false);
        // A true flag dereferences parent, so it must be non-null then; otherwise parent is passed
        // to the inflater only for layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // btnRight is searched first; if it is missing, id stays 2131296481 and the other two
            // children are never searched.
            id = 2131296481;
            Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight != null) {
                id = 2131298890;
                ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
                if (clTop != null) {
                    id = 2131300255;
                    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                    if (tvContent != null) {
                        // Requires rootView to be a RelativeLayout; any other root type fails at
                        // this cast.
                        return new RelativeButtonBinding((RelativeLayout) rootView, btnRight,
                                clTop, tvContent);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only when a required child is missing; id holds its resource id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
