package contract;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.router.DhcpConfigBean;

/** The gateway's DHCP servers: the list read, a save's result, and a failed request's code. */
public interface DhcpEditView extends LoadingView {
    void onConfigLoaded(DhcpConfigBean result);

    void onSaveResult(boolean result);

    void onRequestFailed(int code);
}
