package contract;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.router.FreeVlanConfigBean;
import com.renrorex.ims.network.bean.router.VlanConfigBean;

/** Editing one gateway DHCP server: the VLANs it may serve, how many servers exist, and how a save went. */
public interface DhcpVlanView extends LoadingView {
    void onVlanConfigLoaded(VlanConfigBean bean);

    void onFreeVlansLoaded(FreeVlanConfigBean bean);

    void onCountLoaded(int count);

    void onSaved(boolean needReboot);

    void onError(int code);
}
