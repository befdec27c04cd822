/*
 * Inflates R.layout.dev_float and keeps its root FrameLayout and three ImageViews, looked up by id
 * once at inflate time. Instances come only from inflate, because the constructor is private.
 * Callers then use the public fields and getRoot for as long as the view lives.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrorex.ims.R;

/**
 * Holds the views of R.layout.dev_float, the floating device card: the device picture and the
 * close buttons on its two sides.
 */
public final class DevFloatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageDev;

    @NonNull
    public final ImageView imageCloseEnd;

    @NonNull
    public final ImageView imageCloseLeft;

    private DevFloatBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageDev,
                            @NonNull ImageView imageCloseEnd, @NonNull ImageView imageCloseLeft) {
        this.rootView = rootView;
        this.imageDev = imageDev;
        this.imageCloseEnd = imageCloseEnd;
        this.imageCloseLeft = imageCloseLeft;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating with false returns the layout's own root. With true, inflate would return the
        // parent instead, so the cast to FrameLayout and the child lookups below would be made on
        // the wrong view.
        View root = inflater.inflate(R.layout.dev_float, parent, false);
        if (attachToParent) {
            // Attaching needs a parent, so with attachToParent true a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        // The cast requires the layout's root element to be a FrameLayout. Each child is searched
        // for within that root, and the final fields keep these same views for the binding's
        // lifetime.
        return new DevFloatBinding((FrameLayout) root, root.findViewById(R.id.image_dev),
                root.findViewById(R.id.image_close_end), root.findViewById(R.id.image_close_left));
    }
}
