package bindingsupport;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Child lookup for view bindings; null when the layout lacks the id. */
public final class ChildViewLookup {

    private ChildViewLookup() { }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
