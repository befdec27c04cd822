package com.renrorex.ims.activity.adddevice;

import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.renrorex.ims.network.bean.RouterBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.devicesearch.DeviceSearchTask;
import server.DeviceStandIn;

/** P07: the LAN device search, pointed at this machine, answered by the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSearchTest {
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
}
