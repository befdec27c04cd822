package contract;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.router.PoeRebootBean;
import com.renrorex.ims.network.bean.router.RouterInfoBean;

/** One router's detail page: its info, PoE reboot state, firmware version, and how its actions went (0 = done). */
public interface RouterDetailView extends LoadingView {
    void showRouterInfo(RouterInfoBean deviceInfo);

    void showPoeRebootInfo(PoeRebootBean poeRebootInfo);

    void showVersionInfo(String version);

    void showVersionDefault();

    void updateRebootState(boolean devOnline, boolean isUpgrading, boolean isPending, boolean devLocal);

    void onRefresh();

    void onRemoveSuccess();

    void dismissLoading();

    void dismissProgress();

    void onOperationResult(int code);
}
