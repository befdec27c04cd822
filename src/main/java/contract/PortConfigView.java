package contract;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.router.RouterInfoBean;

/** What PortConfigPresenter reports to the port settings screen. */
public interface PortConfigView extends BaseView {
    void onDeviceLoaded(RouterInfoBean info);

    /** The device could not be loaded: the request's error code. */
    void onProgress(int value);

    void onConfigSuccess();

    void onConfigError(int code);
}
