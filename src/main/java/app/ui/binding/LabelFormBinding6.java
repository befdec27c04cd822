/*
 * Wraps a LinearLayout-rooted form with a button, two LabelEditText inputs, a content layout, an
 * included panel and a text view. bind resolves the views in order. For the included panel, it
 * finds the included root by id and wraps it in an ImageButtonBarBinding, so callers reach the
 * panel's views through a nested binding rather than directly. A missing view stops construction
 * with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.LabelEditText;

public final class LabelFormBinding6 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LabelEditText inputOne;

    @NonNull
    public final LabelEditText inputTwo;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Nested binding for the included panel rather than a View; its root is the view found under
     * the include id.
     */
    @NonNull
    public final ImageButtonBarBinding includedPanel;

    @NonNull
    public final TextView textView;

    /**
     * Arguments are stored as passed. inputOne and inputTwo share a type, so swapping them in bind
     * would compile and mix up the inputs.
     */
    private LabelFormBinding6(
            @NonNull LinearLayout rootView,
            @NonNull Button button,
            @NonNull LabelEditText inputOne,
            @NonNull LabelEditText inputTwo,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageButtonBarBinding includedPanel,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.contentLayout = contentLayout;
        this.includedPanel = includedPanel;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelFormBinding6 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelFormBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching, if asked, is done afterwards
        // so that the inflated root is what gets bound.
        View root = inflater.inflate(2131492928, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelFormBinding6 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = 2131296573;
            Button button = ViewBindings.findChildViewById(rootView, 2131296573);
            if (button != null) {
                id = 2131297132;
                LabelEditText inputOne = ViewBindings.findChildViewById(rootView, 2131297132);
                if (inputOne != null) {
                    id = 2131297136;
                    LabelEditText inputTwo = ViewBindings.findChildViewById(rootView, 2131297136);
                    if (inputTwo != null) {
                        id = 2131298194;
                        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131298194);
                        if (contentLayout != null) {
                            id = 2131299422;
                            // The include's root is fetched as a plain View because its concrete
                            // type does not matter here; ImageButtonBarBinding.bind does the typed
                            // lookups inside it.
                            View includedView = ViewBindings.findChildViewById(rootView, 2131299422);
                            if (includedView != null) {
                                // Runs before the textView lookup, so any exception thrown while
                                // binding the included panel propagates out of bind before
                                // textView is checked.
                                ImageButtonBarBinding includedPanel = ImageButtonBarBinding.bind(includedView);
                                id = 2131300246;
                                TextView textView = ViewBindings.findChildViewById(rootView, 2131300246);
                                if (textView != null) {
                                    return new LabelFormBinding6((LinearLayout) rootView,
                                            button,
                                            inputOne,
                                            inputTwo,
                                            contentLayout,
                                            includedPanel,
                                            textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with the include present but textView absent, id holds the textView id set just
        // before its lookup, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
