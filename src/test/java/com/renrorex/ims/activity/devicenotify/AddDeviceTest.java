package com.renrorex.ims.activity.devicenotify;

import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.network.bean.AddDevToProjectBody;
import com.renrorex.ims.network.bean.DeviceNotifyBean;
import com.renrorex.ims.network.bean.RouterBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.devicesearch.DeviceSearchTask;
import server.CloudStandIn;
import server.DeviceStandIn;

/** P07: the LAN device search (pointed at this machine, answered by the device stand-in); "new device online" notices added to a project. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    private DeviceStandIn device;

    @Before
    public void startDevice() throws Exception {
        device = new DeviceStandIn("cloud-7", 7, "SN-LAN-1", "02:00:00:00:01:01", "R1", "router");
        device.start();
        System.setProperty("ims.search.host", "127.0.0.1");
        System.setProperty("ims.search.port", String.valueOf(device.searchPort()));
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    private List<RouterBean> search() {
        List<RouterBean> found = new ArrayList<>();
        boolean[] done = {false};
        new DeviceSearchTask() {
            @Override
            public void onDeviceFound(String deviceIp, String jsonStr) {
                RouterBean bean = new Gson().fromJson(jsonStr, RouterBean.class);
                bean.setAddr(deviceIp);
                found.add(bean);
            }

            @Override
            public void onTimeout() {
                done[0] = true;
            }
        }.setTimeoutMillis(1500).start3();
        await(() -> done[0]);
        return found;
    }

    @Test
    public void searchFindsTheDeviceAndTellsWhetherItIsTheProjects() {
        NetworkHelper.getInstance().setSessionKey("cloud-7");
        NetworkHelper.getInstance().setNetworkType(7);
        List<RouterBean> found = search();
        assertTrue(found.size() >= 1);
        RouterBean router = found.get(0);
        assertEquals("SN-LAN-1", router.getSn());
        assertEquals("02:00:00:00:01:01", router.getMac());
        assertEquals("127.0.0.1", router.getAddr());
        assertEquals(1, router.getStatus());

        // another account's search finds the same device, not as its own
        NetworkHelper.getInstance().setSessionKey("cloud-8");
        found = search();
        assertEquals("SN-LAN-1", found.get(0).getSn());
        assertEquals(0, found.get(0).getStatus());
    }

    /** DeviceNotifyView as the notice screen implements it: records what it is shown. */
    private static class Notices implements DeviceNotifyView {
        List<DeviceNotifyBean.Info> list;
        final List<String> events = new ArrayList<>();

        @Override public void showWirelessInfo(int count, String ssid) { }
        @Override public void onClearLocalResult(boolean success) { }
        @Override public void showDeviceNotifyList(List<DeviceNotifyBean.Info> l) { list = l; }
        @Override public void onAddDevicesFailed(int errorCode) { events.add("failed " + errorCode); }
        @Override public void onAddDevicesSuccess() { events.add("added"); }
        @Override public void onDeviceListFailed() { events.add("list failed"); }
        @Override public void showLoadingDialog() { }
        @Override public void dismissLoadingDialog() { }
    }

    @Test
    public void newDeviceNoticeIsAddedToTheProjectAndAnEmptyAddIsRefused() throws Exception {
        CloudStandIn cloud = CloudSignIn.start();
        try {
            CloudSignIn.signIn(cloud, "adder@example.com");
            addNoticedDevice(cloud);
        } finally {
            cloud.stop();
        }
    }

    private void addNoticedDevice(CloudStandIn cloud) {
        JsonObject info = new JsonObject();
        info.addProperty("cloud_id", "cloud-7");
        info.addProperty("devType", "router");
        info.addProperty("devSn", "SN-NEW-1");
        info.addProperty("mac", "02:00:00:00:02:01");
        info.addProperty("model", "R1");
        info.addProperty("time", "1700000000");
        cloud.addDeviceNotify(info);
        Notices view = new Notices();
        DeviceNotifyPresenter presenter = new DeviceNotifyPresenter(view);
        presenter.loadDeviceNotifyList();
        await(() -> view.list != null);
        assertEquals(1, view.list.size());
        DeviceNotifyBean.Info notice = view.list.get(0);
        assertEquals("SN-NEW-1", notice.getDevSn());

        presenter.addDevicesToProject(3, new ArrayList<>());
        await(() -> view.events.contains("failed " + CloudStandIn.NOT_FOUND));

        AddDevToProjectBody.SnModelBean dev = new AddDevToProjectBody.SnModelBean(notice.getDevSn(), notice.getModel());
        presenter.addDevicesToProject(3, new ArrayList<>(Collections.singletonList(dev)));
        await(() -> view.events.contains("added"));
        assertEquals(Integer.valueOf(3), cloud.getAddedDeviceProject("SN-NEW-1"));
        view.list = null;
        presenter.loadDeviceNotifyList();
        await(() -> view.list != null);
        assertTrue(view.list.isEmpty());
    }
}
