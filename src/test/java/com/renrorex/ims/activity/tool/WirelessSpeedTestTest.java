/*
 * Drives the device speed-test screen that the seventh tile of the tool grid's first grid opens.
 * Setup configures Robolectric's Wi-Fi and connectivity shadows so the app sees a connected Wi-Fi
 * network. Each test then builds WirelessTestActivity from the intent the tile tap produces. One
 * test answers the app's search with a DeviceStandIn and checks the download rate, the serving
 * router's details, and that a second tap stops the router's test. The other checks that upload is
 * refused without Wi-Fi and fails when nothing answers. The device field is shared with the
 * teardown, which stops it only when a test created one.
 */
package com.renrorex.ims.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.tool.wireless.WirelessTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import server.DeviceStandIn;

/** Device speed test from the tool grid, against the device stand-in found by the app's Wi-Fi search. */
@RunWith(RobolectricTestRunner.class)
public class WirelessSpeedTestTest {
    /**
     * The MAC the DeviceStandIn reports; the download test expects the screen to show it unchanged
     * as the router's MAC, so the two must stay equal.
     */
    private static final String MAC = "02:00:00:22:0B:01";
    /** The port the app's speed-test search goes to (DeviceSearcher). */
    private static final int SEARCH_PORT = 8001;
    /**
     * Only the download test assigns this; it stays null in the upload test, which is why
     * stopDevice checks it.
     */
    private DeviceStandIn device;

    /** The phone is on an AP's Wi-Fi (not the router's own), on a loopback "LAN" 127.0.0.0/8. */
    @Before
    public void phoneOnTheRoutersWifi() {
        ToolGrid.freshTaps();
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps addresses as packed ints rather than strings; the address and netmask set
        // here are what the Wi-Fi shadow hands the app.
        dhcp.ipAddress = 0x0100007f;
        dhcp.netmask = 0x000000ff;
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID is asserted later in cell_ten, so changing it here means changing that
        // assertion too.
        shadowOf(info).setSSID("Office");
        shadowOf(info).setBSSID("02:00:00:22:0b:77");
        shadowOf(info).setRssi(-52);
        shadowOf(info).setLinkSpeed(300);
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network as the active one; the upload test clears this to null and
        // sets it again to reach the search step.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stopDevice() {
        // Null when the test never created a device, as in the upload test.
        if (device != null) {
            device.stop();
        }
    }

    @Test
    public void downloadFromTheToolGridShowsTheRateTheRouterCounts() throws Exception {
        device = new DeviceStandIn("", 0, "SN-SPD-1", MAC, "R1", "router");
        device.start();
        // start runs first so the device is up before it is told to answer on SEARCH_PORT.
        device.answerSpeedTest(SEARCH_PORT);
        // Position 6 of tool_one is the speed-test tile; tap asserts that an activity was started
        // and returns its intent, which builds the screen.
        WirelessTestActivity test = ToolGrid.start(WirelessTestActivity.class, new ToolGrid().tap(R.id.tool_one, 6));
        assertEquals("Office", ((TextView) test.findViewById(R.id.cell_ten)).getText().toString());

        test.findViewById(R.id.download_btn).performClick();
        TextView rate = test.findViewById(R.id.acFeatureOtaUpgrade);
        // The rate only ends in " Mbps" once a measurement is shown, so the test waits for that
        // suffix and then parses the number before it; for example, "12.5 Mbps" gives 12.5, which
        // must be above 0.
        com.renrorex.ims.CloudSignIn.await(() -> rate.getText().toString().endsWith(" Mbps"));
        assertTrue(rate.getText().toString(), Float.parseFloat(rate.getText().toString().replace(" Mbps", "")) > 0);
        // the router serving the AP is shown
        assertEquals(View.VISIBLE, test.findViewById(R.id.op_router_top_layout).getVisibility());
        assertEquals(MAC, ((TextView) test.findViewById(R.id.op_router_mac)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) test.findViewById(R.id.op_router_ip)).getText().toString());
        // The device keeps the config the app sent it; a download start must send mode 1.
        assertEquals(1, device.speedTest().getAsJsonObject("config").get("mode").getAsInt());

        // tapping again stops the router's test
        test.findViewById(R.id.download_btn).performClick();
        // Waits on the device's own running flag rather than the UI, so the stop has to reach the
        // router and not just reset the button.
        com.renrorex.ims.CloudSignIn.await(() -> !device.speedTest().get("running").getAsBoolean());
        assertEquals(test.getString(R.string.p22_speed_test_download),
                ((TextView) test.findViewById(R.id.download_btn)).getText().toString());
    }

    @Test
    public void uploadIsRefusedWithoutWifiAndFailsWhenNoDeviceAnswers() {
        WirelessTestActivity test = ToolGrid.start(WirelessTestActivity.class, new ToolGrid().tap(R.id.tool_one, 6));
        TextView upload = test.findViewById(R.id.upload_btn);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the click must be refused with the wifi-not-connected toast and
        // leave the button enabled.
        shadowOf(cm).setActiveNetworkInfo(null);
        upload.performClick();
        com.renrorex.ims.CloudSignIn.await(() -> test.getString(R.string.p22_wifi_not_connected).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(upload.isEnabled());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        upload.performClick();
        // The label turns to stop right after the click, before the search has any answer.
        assertEquals(test.getString(R.string.p22_speed_test_stop), upload.getText().toString());
        // the search waits about six seconds for an answer
        com.renrorex.ims.CloudSignIn.await(() -> test.getString(R.string.p22_speed_test_no_device).equals(ShadowToast.getTextOfLatestToast()));
        // Once no device has answered, the button returns to its upload label and the router panel
        // stays hidden.
        assertEquals(test.getString(R.string.p22_speed_test_upload), upload.getText().toString());
        assertFalse(test.findViewById(R.id.op_router_top_layout).getVisibility() == View.VISIBLE);
    }
}
