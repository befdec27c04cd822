/*
 * Callbacks through which GuideDhcpPresenter reports the mesh id, network status and errors.
 */
package app.guide.dhcp;

import com.renrorex.ims.base.LoadingView;

public interface GuideDhcpView extends LoadingView {
    void showMeshId(String mesh_id);

    void showNetworkStatus(String errcode, int result);

    void showError();
}
