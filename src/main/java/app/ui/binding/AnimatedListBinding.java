/*
 * Inflates or takes a view tree and resolves nine required descendants of a LinearLayout root into
 * public final fields: two buttons, four panels, a Lottie animation view, a RecyclerView and a
 * status text. inflate builds the tree from a fixed layout resource, attaches it if asked, then
 * hands the root to bind. bind is the only caller of the private constructor. It checks the views
 * in a fixed order, stops at the first absent one and throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button actionButtonOne;

    @NonNull
    public final Button actionButtonTwo;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout fourthPanel;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout thirdPanel;

    /**
     * Parameters after the root are not in field order, and four of them are LinearLayout, so a
     * swapped argument in bind still compiles but stores the wrong panel.
     */
    private AnimatedListBinding(@NonNull LinearLayout root, @NonNull Button actionButtonOne,
            @NonNull Button actionButtonTwo, @NonNull LinearLayout firstPanel,
            @NonNull LinearLayout fourthPanel, @NonNull LottieAnimationView animationView,
            @NonNull RecyclerView itemList, @NonNull LinearLayout secondPanel,
            @NonNull TextView statusText, @NonNull LinearLayout thirdPanel) {
        this.root = root;
        this.actionButtonOne = actionButtonOne;
        this.actionButtonTwo = actionButtonTwo;
        this.firstPanel = firstPanel;
        this.fourthPanel = fourthPanel;
        this.animationView = animationView;
        this.itemList = itemList;
        this.secondPanel = secondPanel;
        this.statusText = statusText;
        this.thirdPanel = thirdPanel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent goes to the inflater only so the root gets layout params from it, with attachment
     * switched off. A true attachToParent is then applied by addView, which needs a non-null
     * parent.
     */
    @NonNull
    public static AnimatedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493312, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing, the exception leaves the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static AnimatedListBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when the labeled block is left early, it still holds the
        // ID of the lookup that found nothing.
        int id;
        missingId:
            {
                id = 2131296570;
                // findChildViewById searches the descendants of rootView, not rootView itself. Its
                // generic result is cast to the declared type, so a view of another class under
                // this ID throws ClassCastException instead of taking the break.
                Button actionButtonOne = ViewBindings.findChildViewById(rootView, id);
                if (actionButtonOne == null) {
                    break missingId;
                }

                id = 2131296574;
                Button actionButtonTwo = ViewBindings.findChildViewById(rootView, id);
                if (actionButtonTwo == null) {
                    break missingId;
                }

                id = 2131298080;
                LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
                if (firstPanel == null) {
                    break missingId;
                }

                id = 2131298115;
                LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
                if (secondPanel == null) {
                    break missingId;
                }

                id = 2131298190;
                LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
                if (thirdPanel == null) {
                    break missingId;
                }

                id = 2131298196;
                LinearLayout fourthPanel = ViewBindings.findChildViewById(rootView, id);
                if (fourthPanel == null) {
                    break missingId;
                }

                id = 2131298261;
                LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
                if (animationView == null) {
                    break missingId;
                }

                id = 2131298730;
                RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
                if (itemList == null) {
                    break missingId;
                }

                id = 2131300138;
                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                if (statusText == null) {
                    break missingId;
                }

                // The root cast runs only after every child is found, and a root that is not a
                // LinearLayout throws here.
                return new AnimatedListBinding((LinearLayout) rootView, actionButtonOne,
                        actionButtonTwo, firstPanel, fourthPanel, animationView, itemList,
                        secondPanel, statusText, thirdPanel);
            }
        // Only the first absent view in lookup order is named, and later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
