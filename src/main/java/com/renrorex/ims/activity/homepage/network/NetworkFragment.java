/*
 * Hosts a two-page pager driven by a tab bar, with a data-center page and a project-management
 * page, and shows an offline tip driven by connectivity broadcasts. loadData builds the pager,
 * tabs and receiver once per view. The receiver calls onNetworkConnected or onNetworkDisconnected,
 * and while the page is offline and resumed, a five-second ping asks the presenter to check the
 * network. Resume, pause and visibility-hint changes go to the data-center page through
 * visibilityListeners. onDestroyView unregisters the receiver and empties the listeners, while the
 * child fragments stay in a field and are reused for the next view.
 */
package com.renrorex.ims.activity.homepage.network;

import com.flyco.tablayout.listener.OnTabSelectListener;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.activity.homepage.datacenter.DataCenterFragment;
import com.renrorex.ims.activity.homepage.project.ProjectManageFragment;
import com.renrorex.ims.activity.messagecenter.MessageCenterActivity;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.network.bean.TabEntity;
import com.renrorex.ims.widget.NoSmothViewPager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import log.Logger;

import io.reactivex.functions.Consumer;

import networkpage.DataCenterViewCallback;
import networkpage.NetworkListener;
import networkpage.NetworkPagerAdapter;
import networkpage.NetworkPresenter;
import networkpage.PingListener;

import receiver.NetworkChangeReceiver;

import app.util.RxUtils;

public class NetworkFragment extends BasePresenterFragment<NetworkPresenter> implements OnTabSelectListener, PingListener, NetworkListener {

    @BindView(R.id.tabIndicate)
    CommonTabLayout tabIndicate;

    @BindView(R.id.networkPager)
    NoSmothViewPager networkPager;
    @BindView(R.id.btnNotify)
    ImageButton btnNotify;
    @BindView(R.id.tvNetworkOfflineTips)
    TextView tvNetworkOfflineTips;

    /**
     * Created once and kept when the view is rebuilt; index 0 must be the DataCenterFragment,
     * because loadData casts it.
     */
    private List<Fragment> fragments;
    /**
     * Last tab chosen in onTabSelect; loadData restores it when the pager already has an adapter.
     */
    private int currentTab;
    private NetworkChangeReceiver networkReceiver;
    /**
     * True between onResume and onPause; pinging runs only while it is true, so no checks run in
     * the background.
     */
    private boolean resumed;
    /**
     * Non-null and undisposed only while a ping runs; startPing checks it so it never starts a
     * second subscription.
     */
    private io.reactivex.disposables.Disposable pingSubscription;

    /**
     * Told when the page becomes shown or hidden. Filled in loadData each time the view is built
     * and emptied when the view is destroyed.
     */
    private List<DataCenterViewCallback> visibilityListeners = new ArrayList<>(2);

    private void unregisterNetworkReceiver() {
        Logger.log("unregisterReceiver");
        if (networkReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    private void clearVisibilityListeners() {
        if (visibilityListeners != null) {
            visibilityListeners.clear();
        }
    }

    /**
     * Checks the network at once, because the initial delay is 0, then every 5 seconds until
     * onNetworkConnected or onPause disposes it. No scheduler is set, so ticks come on RxJava's
     * default computation scheduler for interval.
     */
    private void startPing() {
        if (pingSubscription != null && !pingSubscription.isDisposed()) {
            return;
        }
        pingSubscription = Observable.interval(0, 5, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        presenter.checkNetwork();
                    }
                });
    }

    private void registerNetworkReceiver() {
        Logger.log("registerReceiver" + networkReceiver);
        // Registers at most once until unregistered, and only while attached to an activity.
        if (networkReceiver == null && getActivity() != null) {
            networkReceiver = new NetworkChangeReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // The three-argument registerReceiver with RECEIVER_NOT_EXPORTED is available from API
            // 33; with that flag, broadcasts from other apps do not reach this receiver.
            if (Build.VERSION.SDK_INT >= 33) {
                getActivity().registerReceiver(
                        networkReceiver,
                        filter,
                        Context.RECEIVER_NOT_EXPORTED
                );
            } else {
                getActivity().registerReceiver(networkReceiver, filter);
            }
        }
    }

    private void dispatchVisibility(boolean visible) {
        for (int i = 0; i < visibilityListeners.size(); i++) {
            visibilityListeners.get(i).onVisibilityChanged(visible);
        }
    }

    /**
     * Hides the tip and stops pinging; a later disconnect while resumed starts a new ping.
     */
    @Override
    public void onNetworkConnected() {
        tvNetworkOfflineTips.setVisibility(View.GONE);
        RxUtils.dispose(pingSubscription);
    }

    @Override
    public void onNetworkDisconnected() {
        // A disconnect while paused only shows the tip; onResume starts pinging again if the page
        // is visible.
        tvNetworkOfflineTips.setVisibility(View.VISIBLE);
        if (resumed) {
            startPing();
        }
    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public int getLayoutId() {
        return 2131493329;
    }

    @Override
    public void onTabSelect(int page) {
        Logger.log("ProjectManageFragment");
        currentTab = page;
        networkPager.setCurrentItem(page);
    }

    @Override
    public void loadData() {
        // The first call on a view builds the pager, tabs and receiver; later calls only restore
        // the last chosen tab without animation.
        if (networkPager.getAdapter() == null) {
            registerNetworkReceiver();
            if (fragments == null) {
                DataCenterFragment projectManageFragment = new DataCenterFragment();
                ProjectManageFragment projectManageFragment1 = new ProjectManageFragment();
                projectManageFragment.setNetworkListener(this);
                fragments = new ArrayList<>();
                fragments.add(projectManageFragment);
                fragments.add(projectManageFragment1);
            }
            // Added on each fresh view because onDestroyView clears the list; the cast depends on
            // index 0 being the DataCenterFragment created above.
            visibilityListeners.add(((DataCenterFragment) fragments.get(0)).asViewCallback());
            String[] strings = {getString(2131821820), getString(2131821821)};
            networkPager.setAdapter(new NetworkPagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(strings)));
            ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
            for (String string : strings) {
                tabEntities.add(new TabEntity(string));
            }
            tabIndicate.setTabData(tabEntities);
            tabIndicate.setOnTabSelectListener(this);
            ((HomePageActivity) context).refreshIfEnabled();

        } else {
            networkPager.setCurrentItem(currentTab, false);
        }
    }

    @OnClick({R.id.btnNotify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNotify:
                navigateTo(MessageCenterActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the receiver here lets the next view's loadData register a new one, because
        // registration only happens while the field is null.
        unregisterNetworkReceiver();
        clearVisibilityListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Tells the data-center page it is hidden, and stops any ping so no checks run while
        // paused.
        dispatchVisibility(false);
        RxUtils.dispose(pingSubscription);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Nothing is dispatched and no ping starts unless this fragment is the visible page and
        // its view exists.
        if (isVisibleToUser()) {
            if (getView() != null) {
                dispatchVisibility(true);
                startPing();
            }
        }
    }

    @Override
    public void pingNetwork() {
        // Ignored while paused, so PingListener callbacks cannot start checks in the background.
        if (resumed) {
            presenter.checkNetwork();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can come before the view exists; they are passed on only once it does.
        if (getView() != null) {
            dispatchVisibility(isVisibleToUser);
        }
    }

    @Override
    public NetworkPresenter createPresenter() {
        return new NetworkPresenter(this);
    }
}
