/*
 * Binds the image_button_pair layout, a LinearLayout root with two TextViews that bind requires.
 * It also exposes one ImageView that is looked up only on request and is not needed for binding to
 * succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the image_button_pair layout. */
public final class ImageButtonPairBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView textTitle;
    public final TextView textMenu;

    private ImageButtonPairBinding(LinearLayout rootView, TextView textTitle, TextView textMenu) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textMenu = textMenu;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImageButtonPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageButtonPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_button_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * text_title is checked before text_menu, so when both are missing the thrown message names
     * text_title.
     */
    public static ImageButtonPairBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.text_menu;
            TextView textMenu = ViewBindings.findChildViewById(rootView, id);
            if (textMenu == null) {
                break missingId;
            }
            return new ImageButtonPairBinding((LinearLayout) rootView, textTitle, textMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The back button ProductContrastActivity's header reaches, looked up when asked for.
    public android.widget.ImageView getBtnBack() {
        // Searched again on every call and not cached. findChildViewById returns null when no
        // btn_back exists under the root, and bind never checks for it, so callers must handle
        // null.
        android.widget.ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
        return btnBack;
    }
}
