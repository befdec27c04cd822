/*
 * Requests the remote-web URL for a device and reports the outcome to the attached view. On
 * success it calls onUrlLoaded with the URL from the response; otherwise it calls onLoadFailed
 * with the error code.
 */
package com.renrorex.ims.activity.mesh.node.remote;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.mesh.RemoteWebBean;

import remoteweb.MeshRemoteWebView;

/**
 * @desc: 远程远程
 */
public class MeshRemoteWebPresenter extends BasePresenter<MeshRemoteWebView> {

    MeshRemoteWebPresenter(MeshRemoteWebView view){
        this.attachView(view);
    }

    /**
     * meshFlag is passed through unchanged; the activity sends 0 or 1.
     */
    protected void loadRemoteUrl(String devSn, int meshFlag){
        mRequestManager.getRemoteWebUrl(devSn, meshFlag, new ApiObserver<RemoteWebBean>() {
            @Override
            public void onSuccess(RemoteWebBean url) {
                view.onUrlLoaded(url.getUrl());
            }

            @Override
            public void onFailure(int code) {
                view.onLoadFailed(code);
            }
        });
    }
}
