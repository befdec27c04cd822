/*
 * Wraps the layout_scene_select layout, whose root is a ConstraintLayout, in a holder of six
 * views. The inflate overloads create the view tree and hand its root to bind. bind fetches the
 * six views by id in declaration order. It either returns the filled holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.TagsFlowLayout;

/** Views of the layout_scene_select layout. */
public final class LayoutSceneSelectBinding implements ViewBinding {
    /**
     * Same object as the root passed to bind; bind's cast means any other root type ends in
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TagsFlowLayout tflTags;
    public final GridView gvScene;
    public final ScrollView svScene;
    public final TextView btnConfirm;
    public final ImageView ivClose;
    public final LinearLayout iclCustomScene;

    private LayoutSceneSelectBinding(ConstraintLayout rootView, TagsFlowLayout tflTags, GridView gvScene, ScrollView svScene, TextView btnConfirm, ImageView ivClose, LinearLayout iclCustomScene) {
        this.rootView = rootView;
        this.tflTags = tflTags;
        this.gvScene = gvScene;
        this.svScene = svScene;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.iclCustomScene = iclCustomScene;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutSceneSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSceneSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately so the return
        // value stays the inflated root and not the parent, and a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.layout_scene_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSceneSelectBinding bind(View rootView) {
        int id;
        // A lookup that yields null breaks to the throw after this block and skips the remaining
        // lookups. Because id is updated before each one, it names the failed view.
        missingId: {
            id = R.id.tfl_tags;
            TagsFlowLayout tflTags = ViewBindings.findChildViewById(rootView, id);
            if (tflTags == null) {
                break missingId;
            }
            id = R.id.gv_scene;
            GridView gvScene = ViewBindings.findChildViewById(rootView, id);
            if (gvScene == null) {
                break missingId;
            }
            id = R.id.sv_scene;
            ScrollView svScene = ViewBindings.findChildViewById(rootView, id);
            if (svScene == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.icl_custom_scene;
            LinearLayout iclCustomScene = ViewBindings.findChildViewById(rootView, id);
            if (iclCustomScene == null) {
                break missingId;
            }
            return new LayoutSceneSelectBinding((ConstraintLayout) rootView, tflTags, gvScene, svScene, btnConfirm, ivClose, iclCustomScene);
        }
        // Example: with tfl_tags and gv_scene present but sv_scene missing, the exception message
        // ends with the resource name of R.id.sv_scene; getResourceName itself throws
        // Resources.NotFoundException for an id unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
