/*
 * Screen callbacks for OnlineUserPresenter: user list, ApiObserver error codes, refresh done and
 * save success.
 */
package optionpicker;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.router.OnlineUserListBean;

public interface OnlineUserView extends LoadingView {
    void showOnlineUsers(OnlineUserListBean userInfo);

    void errorResult(int errorCode);

    void showRefreshed();

    void setSuccess();
}
