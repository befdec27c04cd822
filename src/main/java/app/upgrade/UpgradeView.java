/*
 * Callbacks UpgradePresenter uses to show upgrade lists, live status, appointment results and
 * errors.
 */
package app.upgrade;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean;
import com.renrorex.ims.network.bean.router.UpgradeDesBean;
import com.renrorex.ims.network.bean.router.UpgradingBean;

public interface UpgradeView extends LoadingView {
    void showNetworkUpgradeInfo(NetworkUpgradeInfoBean data);

    void showUpgradingStatus(UpgradingBean data);

    void showError(int errcode);

    void showAppointError(int errcode);

    void showAppointSuccess();

    void showSnUpgradeError(int errcode);

    /**
     * version receives the third argument of fetchUpgradeDescription, which is not part of the
     * request.
     */
    void showUpgradeDescription(UpgradeDesBean data, String version);
}
