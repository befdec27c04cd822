/*
 * Shows a spinning upgrade indicator and checks the network upgrade state every five seconds. Once
 * the response reports is_upgrading other than 1, it sends the hosting activity back. loadData
 * starts both the animation and the polling, and onDestroyView disposes the polling. Cancel also
 * calls goBack, and both paths cast getActivity() to MeshNetworkUpgradeActivity.
 */
package com.renrorex.ims.activity.mesh.networkupgrade;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import app.network.ApiObserver;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean;
import com.renrorex.ims.network.retrofit.RequestManager;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public class MeshUpgradeAnimFragment extends BasePresenterFragment {

    @BindView(R.id.iv_upgrade_anim)
    ImageView ivUpgradeAnim;

    private Disposable upgradeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mesh_upgrading;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; requests go directly through the RequestManager singleton.
        return null;
    }

    @Override
    public void loadData() {
        // Only an end value is given, so the image rotates from its current rotation to 360
        // degrees in 800 ms and restarts endlessly.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivUpgradeAnim, "rotation", 360f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();


        startPolling();
    }

    @OnClick({R.id.ib_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_cancel:
                ((MeshNetworkUpgradeActivity) getActivity()).goBack();
                break;
            default:
                break;
        }
    }

    private void queryUpgradeInfo() {
        RequestManager.getInstance().getNetworkUpgradeList(new ApiObserver<NetworkUpgradeInfoBean>() {
            @Override
            public void onSuccess(NetworkUpgradeInfoBean networkUpgradeInfoBean) {
                // leave the upgrading screen once the network is no longer upgrading
                if (networkUpgradeInfoBean != null && networkUpgradeInfoBean.getIs_upgrading() != 1
                        && getActivity() != null) {
                    ((MeshNetworkUpgradeActivity) getActivity()).goBack();
                }

                if (upgradeTimer != null && upgradeTimer.isDisposed()) {
                    upgradeTimer.dispose();
                }

            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops polling when the view is destroyed so that ticks no longer issue requests.
        if (upgradeTimer != null && !upgradeTimer.isDisposed()) {
            upgradeTimer.dispose();
        }
    }


    protected void startPolling() {
        // The first tick comes after five seconds, not immediately. The interval keeps running
        // whatever the responses say, until it is disposed.
        upgradeTimer = Observable.interval(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick);
    }

    private void onTimerTick(Long timeDiff) throws Exception {
        // Skips the request when the activity is gone or finishing. The interval itself keeps
        // ticking.
        if (getActivity() != null && !getActivity().isFinishing()) {
            queryUpgradeInfo();
        }
    }
}
