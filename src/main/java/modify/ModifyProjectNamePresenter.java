/*
 * modifyProjectName sends the project id and the new name in one request and maps the reply to
 * onRenameSuccess or onRenameFailed. Replies that arrive after the view has detached are dropped.
 */
package modify;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;

/**
 * Renames one project on the cloud and reports the outcome to the rename screen.
 */
public class ModifyProjectNamePresenter extends BasePresenter<ModifyProjectNameView> {

    public ModifyProjectNamePresenter(ModifyProjectNameView view) {
        attachView(view);
    }

    public void modifyProjectName(int projectId, String projectName) {
        mRequestManager.modifyProjectName(projectId, projectName, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (isAttachView()) {
                    view.onRenameSuccess();
                }
            }

            @Override
            public void onFailure(int code) {
                // The failure code is not passed on, so the screen cannot tell one failure from
                // another.
                if (isAttachView()) {
                    view.onRenameFailed();
                }
            }
        });
    }
}
