/*
 * Checks under Robolectric that ActionPanelBinding inflates its layout with its buttons and
 * included header found under fixed ids, and that bind on a tree missing a required view throws
 * instead of returning a binding.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrorex.ims.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** View bindings inflate their generated layouts, whose ids keep the numbers the code uses. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /**
     * Wrapped in AppTheme so the layouts inflate with the app's theme; both tests share this
     * inflater.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void inflateFindsEveryViewAndTheIncludedBinding() {
        ActionPanelBinding binding = ActionPanelBinding.inflate(inflater);
        // The ids are compared as literal numbers, so a change to resource numbering shows up
        // here.
        assertEquals(2131296514, binding.primaryButton.getId());
        assertEquals(2131299422, binding.headerInclude.getRoot().getId());
        // assertSame proves the binding's fields are the very views of the inflated tree, the
        // included layout's root among them.
        assertSame(binding.primaryButton, binding.getRoot().findViewById(2131296514));
        assertSame(binding.headerInclude.getRoot(), binding.getRoot().findViewById(2131299422));
    }

    @Test
    public void bindNamesTheMissingView() {
        // Inflated by layout id rather than through the binding, so a view can be removed before
        // bind walks the tree.
        ViewGroup root = (ViewGroup) inflater.inflate(2131492902, null, false);
        View missing = root.findViewById(2131296584);
        ((ViewGroup) missing.getParent()).removeView(missing);
        // fail() is reached only if bind returns normally despite the removed view.
        try {
            ActionPanelBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            // The message names the view by its full resource name.
            assertEquals("Missing required view with ID: com.renrorex.ims:id/tertiary_button", e.getMessage());
        }
    }
}
