package app.upgrade.appoint;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.router.AppointUpgradeBean;
import com.renrorex.ims.network.bean.router.UpgradeDesBean;

/**
 * The booked-upgrade screen: the booking as the cloud holds it, a device's upgrade notes, and the
 * end of an upgrade or cancel request.
 */
public interface AppointView extends LoadingView {

    void showAppointInfo(AppointUpgradeBean upgradeBean);

    /** title is the device model the notes were asked for, shown as the dialog's heading. */
    void showUpgradeDesc(UpgradeDesBean upgradeDesBean, String title);

    void onOperateSuccess();

    void onRequestFailed(int errcode);
}
