/*
 * Binds an IndicatorConstraintLayout-rooted item with a button, an image and a text view. Only the
 * three-argument inflate exists, so callers must pass a parent (or null) and the attach flag. bind
 * looks up the three children by id. It exposes the root twice: once through getRoot and once as
 * the public indicatorLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class IndicatorItemBinding4 implements ViewBinding {
    @NonNull
    private final IndicatorConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Same object as rootView, not a child; it lets callers reach the root under a named field.
     */
    @NonNull
    public final IndicatorConstraintLayout indicatorLayout;

    private IndicatorItemBinding4(
            @NonNull IndicatorConstraintLayout rootView, @NonNull Button button,
            @NonNull IndicatorConstraintLayout indicatorLayout,
            @NonNull ImageView imageView,
        @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.indicatorLayout = indicatorLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public IndicatorConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorItemBinding4 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the explicit addView below is the only attach path.
        View root = inflater.inflate(2131493420, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorItemBinding4 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = 2131296453;
            Button button = ViewBindings.findChildViewById(rootView, 2131296453);
            if (button != null) {
                // No lookup happens here: the root itself is cast. A root of another type
                // therefore fails with ClassCastException, even after the button was found.
                IndicatorConstraintLayout indicatorLayout = (IndicatorConstraintLayout) rootView;
                id = 2131297447;
                ImageView imageView = ViewBindings.findChildViewById(rootView, 2131297447);
                if (imageView != null) {
                    id = 2131299703;
                    TextView textView = ViewBindings.findChildViewById(rootView, 2131299703);
                    if (textView != null) {
                        return new IndicatorItemBinding4((IndicatorConstraintLayout) rootView, button,
                                indicatorLayout, imageView, textView);
                    }
                }
            }
        }
        // Only reached through a failed lookup, since the root cast throws rather than returning
        // null; id then names the button, image or text view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
