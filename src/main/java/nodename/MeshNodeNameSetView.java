package nodename;

import com.renrorex.ims.base.BaseView;

/** Renaming a node: the name saved, or a failed save. */
public interface MeshNodeNameSetView extends BaseView {
    void onNameSaved(String name);

    void onSaveFailed();
}
