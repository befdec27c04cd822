/*
 * Sends a new device name for a serial and reports the result to the attached view.
 */
package com.renrorex.ims.activity.mesh.node.setname;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;

import nodename.MeshNodeNameSetView;

/**
 * @desc: 配置mesh下AP设备名称
 */
public class MeshNodeNameSetPresenter extends BasePresenter<MeshNodeNameSetView> {

    MeshNodeNameSetPresenter(MeshNodeNameSetView view){
        attachView(view);
    }

    public void saveDeviceName(String name, String devSn){
        mRequestManager.setDevName(name, devSn, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Reports the name that was submitted rather than anything read from the response,
                // and the activity passes it back to its caller.
                view.onNameSaved(name);
            }

            @Override
            public void onFailure(int code) {
                view.onSaveFailed();
            }
        });
    }

}
