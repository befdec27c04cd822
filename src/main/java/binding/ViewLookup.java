package binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Child lookup for view bindings; null when the layout lacks the id. */
public final class ViewLookup {

    private ViewLookup() { }

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
