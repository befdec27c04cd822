package mvp;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.mesh.MeshTopologyBean;

/** The mesh devices of one type: the topology loaded, the link state and node removal. */
public interface TypeDevsView extends BaseView {
    void onMeshDevsLoaded(MeshTopologyBean meshDevs);

    void onLoadFinished();

    void showFail();

    void onNetworkLost();

    void onNetworkRestored();

    void onDeleteSuccess();
}
