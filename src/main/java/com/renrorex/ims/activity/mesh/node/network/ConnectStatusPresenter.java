/*
 * Fetches the internet connection info for one mesh node and passes either the result or a failure
 * to the attached status view. The activity calls loadInternetInfo each time it resumes. Both
 * callbacks check the view for null before using it, so a response that arrives while no view is
 * set is dropped.
 */
package com.renrorex.ims.activity.mesh.node.network;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.mesh.InternetInfo;

public class ConnectStatusPresenter extends BasePresenter<contract.NetworkStatusView> {
   ConnectStatusPresenter(contract.NetworkStatusView view) {
        super.attachView(view);
    }

    protected void loadInternetInfo(String mesh_id, String sn) {
        mRequestManager.getInternetInfo(mesh_id, sn, new ApiObserver<InternetInfo>() {
            @Override
            public void onSuccess(InternetInfo data) {
                if (ConnectStatusPresenter.this.view!=null){
                    view.showWanInfo(data);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (ConnectStatusPresenter.this.view!=null){
                    view.showError();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
