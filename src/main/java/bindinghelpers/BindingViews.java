package bindinghelpers;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Child lookups for view bindings; each returns null when the layout lacks the id. */
public final class BindingViews {

    private BindingViews() { }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
