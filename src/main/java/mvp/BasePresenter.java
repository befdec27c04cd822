/*
 * Each method sends one request and maps its reply to the attached view, and replies that arrive
 * after detach are dropped. Loading and saving share no state, so they can run in any order.
 */
package mvp;

import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.TerminalIconBody;
import com.renrorex.ims.network.bean.TerminalType;
import com.renrorex.ims.network.bean.TerminalTypeResponse;

import app.network.ApiObserver;

/**
 * Presenter of the client icon picker: loads every device type with its icons and saves the icon
 * chosen for one client.
 */
public class BasePresenter extends com.renrorex.ims.base.BasePresenter<OnlineUserIconView> {

    public BasePresenter(OnlineUserIconView view) {
        attachView(view);
    }

    public void loadTypeList() {
        // The request carries a TerminalType whose two constructor arguments are both null.
        mRequestManager.getDeviceIcons(new TerminalType(null, null), new ApiObserver<TerminalTypeResponse>() {
            @Override
            public void onSuccess(TerminalTypeResponse data) {
                if (isAttachView()) {
                    view.onTypeListLoaded(data);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // A failed load is reported through the same callback with null, so
                // onTypeListLoaded must handle null. The error code is dropped.
                if (isAttachView()) {
                    view.onTypeListLoaded(null);
                }
            }
        });
    }

    public void saveIcon(TerminalIconBody body) {
        mRequestManager.saveDevIconInfo(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (isAttachView()) {
                    view.setSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // Unlike a failed load, a failed save passes its code on.
                if (isAttachView()) {
                    view.onSaveFailed(errorCode);
                }
            }
        });
    }
}
