/*
 * Gives typed access to the two AppCompatImageView children and one CustomEditText of a layout
 * with a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks up
 * the three children in ascending id order and throws a NullPointerException naming the first id
 * not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrorex.ims.widget.CustomEditText;

public final class SearchBarBinding2 implements BindingHelpers.RootBinding {
    /**
     * The view given to bind, cast to ConstraintLayout only after all three lookups succeed.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImageView;

    @NonNull
    public final AppCompatImageView closeImageView;

    /**
     * From id 2131297069, the last lookup. The cast needs CustomEditText or a subclass at that id.
     */
    @NonNull
    public final CustomEditText searchEditText;

    private SearchBarBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImageView,
            @NonNull AppCompatImageView closeImageView,
            @NonNull CustomEditText searchEditText) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.closeImageView = closeImageView;
        this.searchEditText = searchEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload here, so callers without a parent must pass null and false. A true
     * flag with a null parent makes addView throw NullPointerException.
     */
    @NonNull
    public static SearchBarBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493613, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child view; the first missing one is reported by its resource name.
    @NonNull
    public static SearchBarBinding2 bind(@NonNull View rootView) {
        // If both 2131296452 and 2131297069 are absent, the message names 2131296452, because the
        // chain stops at the first null.
        int id = 2131296452;
        View bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131296452);
        if (bindingView != null) {
            AppCompatImageView iconImageView = (AppCompatImageView) bindingView;
            id = 2131296539;
            bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131296539);
            if (bindingView != null) {
                AppCompatImageView closeImageView = (AppCompatImageView) bindingView;
                id = 2131297069;
                bindingView = BindingHelpers.ViewLookup.findChild(rootView, 2131297069);
                if (bindingView != null) {
                    CustomEditText searchEditText = (CustomEditText) bindingView;
                    // The root cast runs here, after all three children were found. A root that is
                    // not a ConstraintLayout throws ClassCastException.
                    return new SearchBarBinding2(
                            (ConstraintLayout) rootView,
                            iconImageView,
                            closeImageView,
                            searchEditText
                    );
                }
            }
        }
        // id still holds the failing lookup's id, which getResourceName turns into its
        // package:type/entry name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

}
