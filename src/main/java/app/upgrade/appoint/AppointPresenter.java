/*
 * Drives the booked-upgrade screen through an AppointView. Each public method sends one request
 * through mRequestManager and hands the result to the view. Every callback forwards success to its
 * own view method and any failure code to onRequestFailed. Both are skipped once the view is no
 * longer attached. The view is attached in the constructor, so requests can start right after
 * construction.
 */
package app.upgrade.appoint;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.router.AppointUpgradeBean;
import com.renrorex.ims.network.bean.router.RouterUpgradeBody;
import com.renrorex.ims.network.bean.router.UpgradeDesBean;

import java.util.List;

/**
 * Reads the booked upgrade, the notes of one device's upgrade, and starts the booked devices at
 * once or cancels the booking.
 */
public class AppointPresenter extends BasePresenter<AppointView> {

    public AppointPresenter(AppointView view) {
        // Sets the view that every callback below reports to.
        attachView(view);
    }

    public void getAppointInfo() {
        mRequestManager.getOrderUpgrade(new ApiObserver<AppointUpgradeBean>() {
            @Override
            public void onSuccess(AppointUpgradeBean data) {
                // A response that arrives after the view has been detached is dropped instead of
                // being delivered to a closed screen.
                if (isAttachView()) {
                    view.showAppointInfo(data);
                }
            }

            @Override
            public void onFailure(int errcode) {
                if (isAttachView()) {
                    view.onRequestFailed(errcode);
                }
            }
        });
    }

    /**
     * devMode is not sent with the request. It is carried through the callback and handed to
     * showUpgradeDesc as the dialog title.
     */
    public void getUpgradeDesc(String sn, String meshId, String devMode) {
        mRequestManager.getUpgradeDescription(sn, meshId, new ApiObserver<UpgradeDesBean>() {
            @Override
            public void onSuccess(UpgradeDesBean data) {
                if (isAttachView()) {
                    view.showUpgradeDesc(data, devMode);
                }
            }

            @Override
            public void onFailure(int errcode) {
                if (isAttachView()) {
                    view.onRequestFailed(errcode);
                }
            }
        });
    }

    /** Upgrades the chosen devices now instead of at the booked time. */
    public void upgradeDevices(List<RouterUpgradeBody.SnInfoBean> list) {
        mRequestManager.upgradeDevices(list, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (isAttachView()) {
                    // This is the same call cancelAppoint makes on success, so the view cannot
                    // tell from it which request finished.
                    view.onOperateSuccess();
                }
            }

            @Override
            public void onFailure(int errcode) {
                if (isAttachView()) {
                    view.onRequestFailed(errcode);
                }
            }
        });
    }

    public void cancelAppoint() {
        mRequestManager.deleteOrderUpgrade(new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (isAttachView()) {
                    view.onOperateSuccess();
                }
            }

            @Override
            public void onFailure(int errcode) {
                if (isAttachView()) {
                    view.onRequestFailed(errcode);
                }
            }
        });
    }
}
