package bindinghelpers;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Child lookup for view bindings; null when the layout lacks the id. */
public final class BindingViews {

    private BindingViews() { }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
