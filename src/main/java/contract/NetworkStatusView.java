package contract;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.mesh.InternetInfo;

/** A node's internet connection: its WAN details, or a failed read. */
public interface NetworkStatusView extends BaseView {
    void showWanInfo(InternetInfo internetInfo);

    void showError();
}
