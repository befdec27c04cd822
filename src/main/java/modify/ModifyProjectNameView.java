package modify;

import com.renrorex.ims.base.BaseView;

/**
 * What the rename presenter tells the rename screen.
 */
public interface ModifyProjectNameView extends BaseView {

    void onRenameSuccess();

    void onRenameFailed();
}
