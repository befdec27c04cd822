/*
 * Gives typed access to a panel rooted in a LinearLayoutCompat with cancel and confirm buttons,
 * two icons, a Lottie loading animation, three layouts, six text views and an included bar bound
 * through its own binding class. inflate inflates the layout and defers to bind, which resolves
 * fifteen ids in a fixed order. bind throws on the first missing id, so every field of a returned
 * binding is non-null. Three more views are reached through getters that look them up by R.id on
 * each call; bind does not check them, so their absence does not stop binding.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;
import binding.ViewLookup;
import com.airbnb.lottie.LottieAnimationView;

public final class MainPanelBinding implements LayoutBinding {
    private final LinearLayoutCompat rootView;

    public final Button cancelButton;

    public final Button confirmButton;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView extraText;

    public final LinearLayoutCompat footerLayout;

    public final AppCompatImageView iconEnd;

    public final AppCompatImageView iconStart;

    /**
     * Holds the included bar's binding, not its root view. The include id used for it in bind is
     * the same one LabelSelectionBinding2 uses.
     */
    public final ImageButtonBarBinding includedBar;

    public final AppCompatTextView messageText;

    public final AppCompatTextView subtitleText;

    public final ConstraintLayout stateLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView valueText;

    public final AppCompatTextView hintText;

    public final LottieAnimationView  loadingAnimation;

    /**
     * The parameter order differs from the field declaration order, and several parameters share a
     * type: two Buttons, two image views, two ConstraintLayouts and six text views. Swapping
     * arguments in the call from bind would therefore compile silently and bind the wrong views.
     */
    private MainPanelBinding(LinearLayoutCompat rootView, Button cancelButton, Button confirmButton,
            AppCompatImageView iconStart, AppCompatImageView iconEnd,
            ConstraintLayout contentLayout, LottieAnimationView loadingAnimation,
            LinearLayoutCompat footerLayout, ConstraintLayout stateLayout,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView messageText, AppCompatTextView hintText,
            AppCompatTextView valueText, AppCompatTextView extraText,
            ImageButtonBarBinding includedBar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.contentLayout = contentLayout;
        this.loadingAnimation    = loadingAnimation;
        this.footerLayout = footerLayout;
        this.stateLayout = stateLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.valueText = valueText;
        this.extraText = extraText;
        this.includedBar = includedBar;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    public static MainPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout parameters. Attaching happens in
        // the next step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131492903, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainPanelBinding bind(View rootView) {
        // id holds the view id looked up last, so a missing view can be named in the error.
        int id;
        missingId: {
            id = 2131296484;
            Button cancelButton = (Button) ViewLookup.findChild(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131296505;
            Button confirmButton = (Button) ViewLookup.findChild(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131297404;
            AppCompatImageView iconStart = (AppCompatImageView) ViewLookup.findChild(rootView, id);
            if (iconStart == null) {
                break missingId;
            }

            id = 2131297405;
            AppCompatImageView iconEnd = (AppCompatImageView) ViewLookup.findChild(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            id = 2131297897;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewLookup.findChild(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131298261;
            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewLookup.findChild(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = 2131298504;
            LinearLayoutCompat footerLayout = (LinearLayoutCompat) ViewLookup.findChild(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131298790;
            ConstraintLayout stateLayout = (ConstraintLayout) ViewLookup.findChild(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = 2131299176;
            AppCompatTextView titleText = (AppCompatTextView) ViewLookup.findChild(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299282;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewLookup.findChild(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The four text ids from here on are consecutive integers but are still looked up one
            // by one. Their order decides which one is reported when several are missing.
            id = 2131299312;
            AppCompatTextView messageText = (AppCompatTextView) ViewLookup.findChild(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131299313;
            AppCompatTextView hintText = (AppCompatTextView) ViewLookup.findChild(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131299314;
            AppCompatTextView valueText = (AppCompatTextView) ViewLookup.findChild(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131299315;
            AppCompatTextView extraText = (AppCompatTextView) ViewLookup.findChild(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            // The include is required. If its view is absent, the break happens before
            // ImageButtonBarBinding.bind is called, so only this method's exception is thrown.
            id = 2131299422;
            View includedBar = ViewLookup.findChild(rootView, id);
            if (includedBar == null) {
                break missingId;
            }
            ImageButtonBarBinding binding_includedBar = ImageButtonBarBinding.bind(includedBar);

            return new MainPanelBinding((LinearLayoutCompat) rootView, cancelButton, confirmButton,
                    iconStart, iconEnd, contentLayout, loadingAnimation, footerLayout, stateLayout, titleText,
                    subtitleText, messageText, hintText, valueText, extraText, binding_includedBar);
        }
        // This is reached only by a break from the labeled block, so id is the first id in lookup
        // order whose view was not found. The label and the local String share a name, which Java
        // allows because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Views the callers use
    @NonNull
    public TextView getTextStep2() {
        // Uses androidx ViewBindings.findChildViewById rather than ViewLookup and searches the
        // root's children on each call. The result is not stored, so every call repeats the
        // search.
        TextView textStep2 = ViewBindings.findChildViewById(rootView, R.id.text_step2);
        return textStep2;
    }
    @NonNull
    public View getSearchEmptyLayout() {
        // Typed only as View, so callers cast it if they need a specific layout type. Like the
        // other getters, it is looked up fresh and bind does not verify it.
        View searchEmptyLayout = ViewBindings.findChildViewById(rootView, R.id.search_empty_layout);
        return searchEmptyLayout;
    }
    @NonNull
    public View getRadarLayout() {
        // Uses the same on-demand lookup, against R.id.radar_layout. If a layout change drops this
        // id, bind still succeeds.
        View radarLayout = ViewBindings.findChildViewById(rootView, R.id.radar_layout);
        return radarLayout;
    }
}
