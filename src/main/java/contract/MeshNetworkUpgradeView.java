package contract;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean;
import com.renrorex.ims.network.bean.router.UpgradeDesBean;
import com.renrorex.ims.network.bean.router.UpgradingBean;

/** Whole-network upgrade: the upgradable nodes, the upgrade in progress, version notes and booked upgrades. */
public interface MeshNetworkUpgradeView extends BaseView {
    void onUpgradeListSuccess(NetworkUpgradeInfoBean bean);

    void onUpgradeListFailed(int code);

    void onUpgradingStatus(UpgradingBean bean);

    void onUpgradeDescSuccess(UpgradeDesBean bean, String sn);

    void onUpgradeResult(int code);

    void onAppointUpgradeSuccess();

    void onAppointUpgradeFailed(int code);
}
