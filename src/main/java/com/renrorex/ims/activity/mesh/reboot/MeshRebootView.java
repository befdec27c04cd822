/*
 * Callbacks MeshRebootPresenter uses to push node topology and maintenance state to the screen and
 * to close an open slide menu.
 */
package com.renrorex.ims.activity.mesh.reboot;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.mesh.MeshMaintainResp;
import com.renrorex.ims.network.bean.mesh.NodeInfo;

import java.util.List;

interface MeshRebootView extends LoadingView {
    void showNodes(List<NodeInfo> nodeInfos);

    void showMaintainInfo(List<MeshMaintainResp.MaintainBean> data);

    void closeSlideMenu();
}
