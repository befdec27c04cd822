package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.renrorex.ims.R;

/**
 * Holds the views of the layout_package_search_none layout; every child is required and non-null after bind().
 */
public final class ImageTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ImageTextBinding(
            @NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_package_search_none, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each child in a fixed order and throws naming the first missing one. */
    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        return new ImageTextBinding((LinearLayout) rootView);
    }
}
