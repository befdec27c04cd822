/*
 * Binds a LinearLayout-rooted screen holding four section layouts, a LottieAnimationView, a
 * RecyclerView and five text labels. inflate creates the view tree and hands its root to bind,
 * which checks the eleven children one by one and builds the binding only when every one is
 * present. The first absent view is reported in a NullPointerException with its resource name, and
 * nothing is returned in that case. Callers then use the public fields directly instead of calling
 * findViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieListBinding implements ViewBinding {
    /**
     * Root of the inflated layout; it is not itself among the eleven looked-up children.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Animation view from the Lottie library. bind requires it like any other child, so a layout
     * without it cannot be bound.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final LinearLayout sectionOne;

    @NonNull
    public final LinearLayout sectionTwo;

    @NonNull
    public final LinearLayout sectionThree;

    @NonNull
    public final LinearLayout sectionFour;

    /**
     * Arguments arrive sections first, then the animation, the list and the labels. The five
     * TextView parameters are told apart only by position, so the call in bind must keep this
     * order.
     */
    private LottieListBinding(
            @NonNull LinearLayout rootView, @NonNull LinearLayout sectionOne,
            @NonNull   LinearLayout sectionTwo,
            @NonNull LinearLayout sectionThree,
            @NonNull LinearLayout sectionFour,
            @NonNull  LottieAnimationView animationView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
        @NonNull   TextView labelThree,
            @NonNull TextView labelFour, @NonNull TextView labelFive) {
        this.rootView = rootView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; the caller places getRoot into a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. Attaching is done with addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(2131493028, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieListBinding bind(@NonNull View rootView) {
        // Set before every lookup, so it always names the view whose absence ended the search.
        int id;
        missingId:
        {
            // The lookup order here decides which view is named when several are missing; it does
            // not need to match the field order.
            id = 2131298087;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, 2131298087);
            if (sectionOne != null) {
                id = 2131298119;
                LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, 2131298119);
                if (sectionTwo != null) {
                    id = 2131298190;
                    LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, 2131298190);
                    if (sectionThree != null) {
                        id = 2131298223;
                        LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, 2131298223);
                        if (sectionFour != null) {
                            id = 2131298261;
                            // Looked up after the four sections, so a missing section is reported
                            // even if the animation view is also missing.
                            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, 2131298261);
                            if (animationView != null) {
                                id = 2131298700;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131298700);
                                if (recyclerView != null) {
                                    id = 2131299625;
                                    TextView labelOne = ViewBindings.findChildViewById(rootView, 2131299625);
                                    if (labelOne != null) {
                                        id = 2131299648;
                                        TextView labelTwo = ViewBindings.findChildViewById(rootView, 2131299648);
                                        if (labelTwo != null) {
                                            id = 2131300057;
                                            TextView labelThree = ViewBindings.findChildViewById(rootView, 2131300057);
                                            if (labelThree != null) {
                                                id = 2131300059;
                                                TextView labelFour = ViewBindings.findChildViewById(rootView, 2131300059);
                                                if (labelFour != null) {
                                                    id = 2131300065;
                                                    TextView labelFive = ViewBindings.findChildViewById(rootView, 2131300065);
                                                    if (labelFive != null) {
                                                        // Reached only after all eleven lookups; the cast to
                                                        // LinearLayout throws ClassCastException for any
                                                        // other root type.
                                                        return new LottieListBinding((LinearLayout) rootView, sectionOne,
                                                                sectionTwo,
                                                                sectionThree,
                                                                sectionFour,
                                                                animationView, recyclerView, labelOne, labelTwo,
                                                                labelThree, labelFour, labelFive);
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
        }
        // Example: if labelThree is absent, id holds the value assigned just before its lookup,
        // and labelFour and labelFive are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
