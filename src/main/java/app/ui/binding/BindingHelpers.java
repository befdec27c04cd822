package app.ui.binding;

import android.view.View;

/**
 * The view-binding base types under the names the bindings of this package use: the androidx
 * ViewBinding contract and its child lookup.
 */
public final class BindingHelpers {

    private BindingHelpers() { }

    /** A binding that exposes the root view of its layout. */
    public interface ViewBinding extends androidx.viewbinding.ViewBinding { }

    /** A binding that exposes the root view of its layout. */
    public interface RootBinding extends androidx.viewbinding.ViewBinding { }

    /** Finds a child of a bound layout by id; null when the layout lacks it. */
    public static final class ViewBindings {

        private ViewBindings() { }

        public static <T extends View> T findChildViewById(View rootView, int id) {
            return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        }
    }

    /** Finds a child of a bound layout by id; null when the layout lacks it. */
    public static final class ViewLookup {

        private ViewLookup() { }

        public static <T extends View> T findChild(View rootView, int id) {
            return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        }
    }
}
