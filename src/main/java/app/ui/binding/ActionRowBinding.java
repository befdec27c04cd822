/*
 * Wraps one inflated row layout whose root is a LinearLayout and exposes ten of its child views as
 * final fields, so callers skip repeated lookups. Either inflate overload inflates the layout and
 * hands the root to bind, which looks up each required child by id in a fixed order and builds the
 * instance through the private constructor. bind can also be called directly on a view inflated
 * elsewhere. Any child that cannot be found aborts construction with a NullPointerException naming
 * that id, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionRowBinding implements ViewBinding {
    /**
     * The inflated root, which getRoot returns; the public fields hold children found beneath it.
     * All fields are final and set once in the constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final RelativeLayout cardOne;

    @NonNull
    public final RelativeLayout cardThree;

    @NonNull
    public final RelativeLayout cardTwo;

    @NonNull
    public final RelativeLayout middleBar;

    @NonNull
    public final LinearLayout wrapper;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameter order (topBar, middleBar, bottomBar, wrapper, the cards, then the texts) differs
     * from field declaration order. Several parameters share the RelativeLayout type, so swapping
     * two arguments in bind would compile and silently bind the wrong views.
     */
    private ActionRowBinding(
            @NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull RelativeLayout topBar,
            @NonNull RelativeLayout middleBar, @NonNull RelativeLayout bottomBar,
            @NonNull LinearLayout wrapper,
            @NonNull RelativeLayout cardOne,
            @NonNull RelativeLayout cardTwo,
            @NonNull RelativeLayout cardThree,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.topBar = topBar;
        this.middleBar = middleBar;
        this.bottomBar = bottomBar;
        this.wrapper = wrapper;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionRowBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately still lets the parent supply layout
        // params, while the inflated root, not the parent, is what gets bound.
        View root = inflater.inflate(2131493265, parent, false);
        // attachToParent true requires a non-null parent; with null, the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the view being sought. If any lookup returns null,
        // control falls out of this block with id naming the first missing view, and later views
        // are never searched.
        missingId:
        {
            id = 2131296481;
            Button actionButton = ViewBindings.findChildViewById(rootView, 2131296481);
            if (actionButton != null) {
                id = 2131297998;
                RelativeLayout topBar = ViewBindings.findChildViewById(rootView, 2131297998);
                if (topBar != null) {
                    id = 2131298000;
                    RelativeLayout middleBar = ViewBindings.findChildViewById(rootView, 2131298000);
                    if (middleBar != null) {
                        id = 2131298014;
                        RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, 2131298014);
                        if (bottomBar != null) {
                            id = 2131298170;
                            LinearLayout wrapper = ViewBindings.findChildViewById(rootView, 2131298170);
                            if (wrapper != null) {
                                id = 2131298172;
                                RelativeLayout cardOne = ViewBindings.findChildViewById(rootView, 2131298172);
                                if (cardOne != null) {
                                    id = 2131298569;
                                    RelativeLayout cardTwo = ViewBindings.findChildViewById(rootView, 2131298569);
                                    if (cardTwo != null) {
                                        id = 2131298615;
                                        RelativeLayout cardThree = ViewBindings.findChildViewById(rootView, 2131298615);
                                        if (cardThree != null) {
                                            id = 2131299341;
                                            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131299341);
                                            if (titleText != null) {
                                                id = 2131300255;
                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131300255);
                                                if (subtitleText != null) {
                                                    // Reached only when all ten lookups succeed; the
                                                    // cast throws ClassCastException if the root is not
                                                    // a LinearLayout.
                                                    return new ActionRowBinding((LinearLayout) rootView, actionButton,
                                                            topBar,
                                                            middleBar,
                                                            bottomBar,
                                                            wrapper,
                                                            cardOne, cardTwo, cardThree, titleText,
                                                            subtitleText);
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
        // Example: if actionButton is found but topBar is not, id still holds topBar's id here,
        // and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
