package contract;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.mesh.NodeInfo;
import java.util.List;

/** One mesh node: its version and upgrade, its link to the network, reboot, removal and the node list around it. */
public interface MeshNodeDetailsView extends BaseView {
    void showVersion(String version);

    void showVersionCheckFailed();

    void onRefreshResult(int result);

    void onNetConnected();

    void onNetDisconnected();

    void onNodeRemoved();

    void dismissLoading();

    void updateRebootState(boolean netWorking, boolean lc, boolean upgrade, boolean local);

    void onNodeListLoaded(List<NodeInfo> nodeInfos);
}
