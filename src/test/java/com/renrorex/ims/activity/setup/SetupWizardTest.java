package com.renrorex.ims.activity.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.renrorex.ims.network.bean.WanConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import app.db.PrefsStore;
import server.DeviceStandIn;

/** P25: branches of the local quick-setup wizard's presenters against a router's /SetupWizard API (device stand-in). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SetupWizardTest {
    private DeviceStandIn router;

    @Before
    public void startRouter() throws Exception {
        router = new DeviceStandIn("cloud-1", 7, "SN001", "aa:bb:cc:dd:ee:01", "R1", "router");
        // The app reaches the router it has joined over Wi-Fi at the host it stores.
        PrefsStore.setLocalHost(router.start());
    }

    @After
    public void stopRouter() {
        router.stop();
    }

    private static class Views implements WanDetectView, WanConfigView, WifiSetupView {
        final List<Integer> wanTypes = new ArrayList<>();
        List<WanConfig> configs;
        Boolean online;
        String ssid;
        Boolean setupDone;

        @Override public void showLoadingDialog() { }
        @Override public void dismissLoadingDialog() { }
        @Override public void onWanTypeDetected(int wanType) { wanTypes.add(wanType); }
        @Override public void showNetworkStatus(boolean connected) { online = connected; }
        @Override public void showWanConfigs(List<WanConfig> c) { configs = c; }
        @Override public void fillWifiInfo(String wifiName, String wifiPwd) { ssid = wifiName; }
        @Override public void onSetupStateChanged(boolean isStart) { setupDone = isStart; }
    }

    @Test
    public void noWanCableIsShownAndCheckedAgain() throws Exception {
        Views views = new Views();
        router.setWanConnType(-2);
        WanDetectPresenter presenter = new WanDetectPresenter(views);
        presenter.queryWanConnectType();
        com.renrorex.ims.CloudSignIn.await(() -> views.wanTypes.size() == 1);
        // Cable plugged in: the next poll (a second later) reports the type.
        router.setWanConnType(2);
        com.renrorex.ims.CloudSignIn.await(() -> views.wanTypes.size() == 2);
        assertEquals(-2, (int) views.wanTypes.get(0));
        assertEquals(2, (int) views.wanTypes.get(1));
        presenter.detachView();
    }

    @Test
    public void unreachableRouterLeavesWifiUnsaved() throws Exception {
        Views views = new Views();
        WlanSetupPresenter presenter = new WlanSetupPresenter(views);
        router.stop();
        presenter.markGuideDone(new String[]{"Office", "secret12", "admin1"});
        com.renrorex.ims.CloudSignIn.await(() -> views.setupDone != null);
        assertFalse(views.setupDone);
    }
}
