package contract;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.router.DhcpConfigBean;

/** The micro router's DHCP server: the settings read, how a save went (0 = saved), and a failed load. */
public interface DhcpView extends LoadingView {
    void onDhcpConfigLoaded(DhcpConfigBean config);

    void onSaveResult(int status);

    void onRequestFailed(int failureType);
}
