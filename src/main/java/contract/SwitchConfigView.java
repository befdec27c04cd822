package contract;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.SwitchConfigBean;

/**
 * What SwitchConfigPresenter reports to the switch settings, port list and VLAN screens. Each
 * screen overrides only the answers it waits for.
 */
public interface SwitchConfigView extends BaseView {

    default void showRouterInfo(RouterInfoBean routerInfo) {
    }

    default void showSwitchConfig(SwitchConfigBean switchConfig) {
    }

    /** A change was saved: reload what the screen shows. */
    default void onRefreshData() {
    }

    default void onRequestDone() {
    }

    default void onRequestFailed() {
    }
}
