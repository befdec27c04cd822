/*
 * Builds a typed holder for a RelativeLayout root and twelve required parts: a button, two icons,
 * a Lottie view, two RelativeLayout panels, five TextViews and a nested ImageButtonBarBinding.
 * inflate produces the tree from a fixed layout resource and passes it to bind. bind finds each
 * part by ID and builds the nested binding from the view it finds for it. It constructs the
 * instance only once all parts are present, and any absent part ends bind with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class RelativeCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final RelativeLayout panelOne;

    @NonNull
    public final RelativeLayout panelTwo;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    /**
     * A nested binding rather than a view, so its own members are reached through it and not
     * through this class.
     */
    @NonNull
    public final ImageButtonBarBinding titleBar;

    /**
     * The five TextView parameters sit together in an order unlike their names. The call in bind
     * has to keep this exact order, because the compiler cannot catch a swap among same-typed
     * arguments.
     */
    private RelativeCardBinding(@NonNull RelativeLayout root, @NonNull Button actionButton,
            @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
            @NonNull LottieAnimationView animationView, @NonNull RelativeLayout panelOne,
            @NonNull RelativeLayout panelTwo, @NonNull TextView textFive, @NonNull TextView textFour,
            @NonNull TextView textOne, @NonNull TextView textThree, @NonNull TextView textTwo,
            ImageButtonBarBinding titleBar) {
        this.root = root;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater. The root is added by addView instead, so a
        // true flag requires a non-null parent.
        View root = inflater.inflate(2131493067, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeCardBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the part that was
        // missing.
        int id;
        missingId:
            {
                id = 2131296543;
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton == null) {
                    break missingId;
                }

                id = 2131297594;
                ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
                if (iconOne == null) {
                    break missingId;
                }

                id = 2131297642;
                ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
                if (iconTwo == null) {
                    break missingId;
                }

                id = 2131298261;
                LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
                if (animationView == null) {
                    break missingId;
                }

                id = 2131298570;
                RelativeLayout panelOne = ViewBindings.findChildViewById(rootView, id);
                if (panelOne == null) {
                    break missingId;
                }

                id = 2131298591;
                RelativeLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
                if (panelTwo == null) {
                    break missingId;
                }

                id = 2131299422;
                // Found as a plain View because its only use is as the root for
                // ImageButtonBarBinding.bind, and the result of that call is what gets kept.
                View panel = ViewBindings.findChildViewById(rootView, id);
                if (panel == null) {
                    break missingId;
                }
                // An exception raised inside the nested bind leaves this method directly and does
                // not go through the missingId report below.
                ImageButtonBarBinding titleBar = ImageButtonBarBinding.bind(panel);

                // Lookups continue in ascending ID order after the nested binding, so a missing
                // title bar view is reported before any missing text.
                id = 2131299476;
                TextView textOne = ViewBindings.findChildViewById(rootView, id);
                if (textOne == null) {
                    break missingId;
                }

                id = 2131299554;
                TextView textTwo = ViewBindings.findChildViewById(rootView, id);
                if (textTwo == null) {
                    break missingId;
                }

                id = 2131299555;
                TextView textThree = ViewBindings.findChildViewById(rootView, id);
                if (textThree == null) {
                    break missingId;
                }

                id = 2131299670;
                TextView textFour = ViewBindings.findChildViewById(rootView, id);
                if (textFour == null) {
                    break missingId;
                }

                id = 2131300246;
                TextView textFive = ViewBindings.findChildViewById(rootView, id);
                if (textFive == null) {
                    break missingId;
                }

                // The root cast happens last, after every part is found, and a root that is not a
                // RelativeLayout throws ClassCastException.
                return new RelativeCardBinding((RelativeLayout) rootView, actionButton,
                        iconOne, iconTwo, animationView, panelOne, panelTwo, textFive, textFour,
                        textOne, textThree, textTwo, titleBar);
            }
        // Reached only by a break; the message names the first absent part in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
