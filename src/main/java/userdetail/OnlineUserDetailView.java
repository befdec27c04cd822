package userdetail;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.router.OnlineUserListBean;

/**
 * What the client detail screen shows for its presenter: the reloaded client list, the rename
 * result and the failures.
 */
public interface OnlineUserDetailView extends BaseView {
    void onUserListResult(OnlineUserListBean bean);

    void onOperationFailed();

    void onRenameResult(boolean result);

    void errorResult(int result);
}
