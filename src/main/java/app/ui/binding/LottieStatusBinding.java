/*
 * Binds a LinearLayout root to seven required children: two nested LinearLayouts, a
 * LottieAnimationView, a RelativeLayout and three TextViews. Both inflate overloads end in bind,
 * which checks the children one at a time in field order and stops at the first missing one. The
 * one-argument form inflates with no parent and never attaches. Once built, every field is final
 * and non-null, and getRoot hands back the root bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final LinearLayout llStatusText;

    @NonNull
    public final LottieAnimationView lavTransStatus;

    @NonNull
    public final RelativeLayout rlStatusBtn;

    @NonNull
    public final TextView tvStatusShow;

    @NonNull
    public final TextView tvStatusSubShow;

    @NonNull
    public final TextView tvStatusSubShow2;

    private LottieStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStatus,
            @NonNull LinearLayout llStatusText, @NonNull LottieAnimationView lavTransStatus,
            @NonNull RelativeLayout rlStatusBtn, @NonNull TextView tvStatusShow, @NonNull TextView
            tvStatusSubShow, @NonNull TextView tvStatusSubShow2) {
        this.rootView = rootView;
        this.llStatus = llStatus;
        this.llStatusText = llStatusText;
        this.lavTransStatus = lavTransStatus;
        this.rlStatusBtn = rlStatusBtn;
        this.tvStatusShow = tvStatusShow;
        this.tvStatusSubShow = tvStatusSubShow;
        this.tvStatusSubShow2 = tvStatusSubShow2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the null is never dereferenced and the
        // inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the new root; attaching happens only through addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(2131493057, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieStatusBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in this fixed order; because id is set before each one, a missing
        // tvStatusSubShow2 after all six others were found leaves id at 2131300172 for the
        // message.
        missingId:
        {
            id = 2131298087;
            // Searches cover the descendants of rootView, not rootView itself, and a null result
            // ends the chain at once, so later children are not searched.
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus != null) {
                id = 2131298190;
                LinearLayout llStatusText = ViewBindings.findChildViewById(rootView, id);
                if (llStatusText != null) {
                    id = 2131298261;
                    // Each typed assignment casts the found view, so a view of another class at
                    // this id throws ClassCastException rather than the missing-view error.
                    LottieAnimationView lavTransStatus = ViewBindings.findChildViewById(rootView, id);
                    if (lavTransStatus != null) {
                        id = 2131298661;
                        RelativeLayout rlStatusBtn = ViewBindings.findChildViewById(rootView, id);
                        if (rlStatusBtn != null) {
                            id = 2131299881;
                            TextView tvStatusShow = ViewBindings.findChildViewById(rootView, id);
                            if (tvStatusShow != null) {
                                id = 2131299899;
                                TextView tvStatusSubShow = ViewBindings.findChildViewById(rootView, id);
                                if (tvStatusSubShow != null) {
                                    id = 2131300172;
                                    TextView tvStatusSubShow2 = ViewBindings.findChildViewById(rootView, id);
                                    if (tvStatusSubShow2 != null) {
                                        // The root cast comes only after all seven children are
                                        // found; a root that is not a LinearLayout fails here.
                                        return new LottieStatusBinding((LinearLayout) rootView, llStatus, llStatusText, lavTransStatus, rlStatusBtn, tvStatusShow, tvStatusSubShow, tvStatusSubShow2);
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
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
