/*
 * Wraps the views of the title_bar layout: a LinearLayout root with a back image, four text views
 * and a menu image. Both inflate overloads route through bind, which finds each child by id in a
 * fixed order. It either hands all six to the private constructor or throws naming the first id
 * that was not found, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/** Views of the title_bar layout. */
public final class TitleBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView btnBack;
    public final TextView tvTitle;
    public final TextView textTitle;
    public final TextView titleView;
    public final TextView tvMenu;
    public final ImageView btnMenu;

    private TitleBarBinding(LinearLayout rootView, ImageView btnBack, TextView tvTitle, TextView textTitle, TextView titleView, TextView tvMenu, ImageView btnMenu) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.textTitle = textTitle;
        this.titleView = titleView;
        this.tvMenu = tvMenu;
        this.btnMenu = btnMenu;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TitleBarBinding inflate(LayoutInflater inflater) {
        // Null parent and no attaching, so the caller is responsible for adding getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root, not the parent, is what bind receives.
        // attachToParent true then adds it with addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleBarBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the failed one. For
        // example, a layout without tv_menu stops with id equal to R.id.tv_menu, and the message
        // reports that name.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.tv_menu;
            TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvMenu == null) {
                break missingId;
            }
            id = R.id.btn_menu;
            ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnMenu == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast fails with ClassCastException.
            return new TitleBarBinding((LinearLayout) rootView, btnBack, tvTitle, textTitle, titleView, tvMenu, btnMenu);
        }
        // Converts the numeric id to its "package:type/entry" resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
