package mvp;

import com.renrorex.ims.network.bean.mesh.MeshMaintainResp;
import com.renrorex.ims.network.bean.response.MaintainListResp;

import java.util.List;

/**
 * The reboot screen as its presenter sees it: the nodes' maintenance state, the project's device
 * list, and the close of the slide menu after a reboot was sent.
 */
public interface RouterRebootView {

    void onMeshMaintainLoaded(List<MeshMaintainResp.MaintainBean> list);

    void onMaintainListLoaded(List<MaintainListResp.MaintainBean> list);

    void closeSlideMenu();
}
