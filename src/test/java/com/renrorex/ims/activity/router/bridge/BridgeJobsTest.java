package com.renrorex.ims.activity.router.bridge;

import static com.renrorex.ims.CloudSignIn.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.DeviceTabFragment;
import com.renrorex.ims.activity.router.RouterMainActivity;
import com.renrorex.ims.activity.router.bridge.bridgetopo.BridgeTopoActivity;
import com.renrorex.ims.activity.router.bridge.bridgewifi.BridgeWifiActivity;
import com.renrorex.ims.activity.router.bridge.ipset.IpSetActivity;
import com.renrorex.ims.activity.router.bridge.managewifi.ManageWifiActivity;
import com.renrorex.ims.activity.router.bridge.radioset.BridgeRFActivity;
import com.renrorex.ims.activity.router.bridge.workmode.ApModeActivity;
import com.renrorex.ims.activity.router.bridge.workmode.ClientModeActivity;
import com.renrorex.ims.activity.router.bridge.workmode.ModeChooseActivity;
import com.renrorex.ims.network.bean.response.MaintainListResp;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.LabelEditText;
import com.renrorex.ims.widget.SliderSelectorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.db.PrefsStore;
import server.CloudStandIn;

/** Wireless bridge (CPE): the bridge home and the settings it opens, through the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BridgeJobsTest {
    private static final String ACCOUNT = "owner@example.test";
    private CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        PrefsStore.setAccessToken(cloud.signIn(ACCOUNT));
        // The last argument here is 1, and CPE01 is opened below with workMode 1. CPE02, CPE04 and
        // CPE05 are added with 2 and opened with workMode 2.
        cloud.addBridge(ACCOUNT, "CPE01", "02:00:00:00:00:0A", "Roof", 1);
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    /** Opens the bridge home as the project's device list does: with the device's maintain entry. */
    private BridgeDetailActivity openBridge() {
        return openBridge("CPE01", "02:00:00:00:00:0a", 1);
    }

    private BridgeDetailActivity openBridge(String serial, String mac, int workMode) {
        // The bean carries only serial, MAC, status and work mode, which is as much as the home is
        // given here.
        MaintainListResp.MaintainBean bean = new MaintainListResp.MaintainBean();
        bean.setSn(serial);
        bean.setMac(mac);
        bean.setStatus(1);
        bean.setWorkMode(workMode);
        // setup() takes the activity through create, start and resume, so the home begins loading
        // before the wait below.
        BridgeDetailActivity activity = Robolectric.buildActivity(BridgeDetailActivity.class,
                new Intent().putExtra("info", bean)).setup().get();
        TextView sn = activity.findViewById(R.id.tv_sn);
        // The serial shown through bridge_detail_agg_no is the sign that the home has bound the
        // bean. Tests that tap before it could hit an empty screen.
        CloudSignIn.await(() -> sn.getText().toString().equals(activity.getString(R.string.bridge_detail_agg_no, serial)));
        return activity;
    }

    private IpSetActivity openIpSet() {
        BridgeDetailActivity home = openBridge();
        home.findViewById(R.id.csv_manage_ip).performClick();
        return follow(home, IpSetActivity.class);
    }

    @Test
    public void bridgeHomeShowsItsCpuMemoryAndFirmware() {
        cloud.reportBridge("CPE01", "V2.3.1", 41, 67);
        BridgeDetailActivity home = openBridge();
        TextView usage = home.findViewById(R.id.tv_usage);
        CloudSignIn.await(() -> "41% / 67%".equals(usage.getText().toString()));
        assertEquals(home.getString(R.string.firmware_version, "V2.3.1"), ((TextView) home.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void managementIpIsSetFromTheBridgeHome() {
        IpSetActivity activity = openIpSet();
        LabelEditText ip = activity.findViewById(R.id.input_one);
        // The IP field is prefilled with the bridge's current management address, which is also
        // the value the refusal test expects to stay stored.
        assertEquals("192.168.0.254", ip.getText());
        ip.setText("192.168.10.5");
        ((LabelEditText) activity.findViewById(R.id.input_two)).setText("255.255.255.0");
        activity.findViewById(R.id.btn_top).performClick();
        CloudSignIn.await(() -> "192.168.10.5".equals(cloud.getBridge("CPE01").getAsJsonObject("cpe_info")
                .getAsJsonObject("manage_ip").get("ip").getAsString()));
    }

    @Test
    public void malformedOrOutOfRangeAddressesAreRefused() throws InterruptedException {
        IpSetActivity activity = openIpSet();
        LabelEditText ip = activity.findViewById(R.id.input_one);
        TextView error = ip.findViewById(R.id.tv_error);
        // An octet of 300 is above 255, so the save gives the generic invalid-IP error without
        // sending anything.
        ip.setText("192.168.1.300");
        activity.findViewById(R.id.btn_top).performClick();
        assertEquals(activity.getString(R.string.c_invalid_ip), error.getText().toString());
        // a public address is outside the private ranges a bridge may take
        ip.setText("8.8.8.8");
        long tapGuard = System.currentTimeMillis() + 600; // Save ignores a second tap within 500 ms
        CloudSignIn.await(() -> System.currentTimeMillis() >= tapGuard);
        activity.findViewById(R.id.btn_top).performClick();
        // The assertion message carries the actual error text, so a failure shows what the field
        // said.
        assertTrue(error.getText().toString(), error.getText().toString().contains("192.168.0.1 - 192.168.255.254"));
        assertEquals("192.168.0.254", cloud.getBridge("CPE01").getAsJsonObject("cpe_info")
                .getAsJsonObject("manage_ip").get("ip").getAsString());
    }

    @Test
    public void bridgeWifiIsRenamedAndStaysOpen() {
        BridgeDetailActivity home = openBridge();
        home.findViewById(R.id.cl_bridge_wifi).performClick();
        BridgeWifiActivity activity = follow(home, BridgeWifiActivity.class);
        activity.findViewById(R.id.selectionPanelTwo).performClick();
        ((CommonLabelSelectionView) activity.findViewById(R.id.selectionFour)).getEtInput().setText("Roof-Link");
        activity.findViewById(R.id.confirmButton).performClick();
        CloudSignIn.await(() -> "Roof-Link".equals(cloud.getBridge("CPE01").getAsJsonObject("cpe_info")
                .getAsJsonObject("bridge_wifi").get("ssid").getAsString()));
        // Only the SSID was typed, and the stored bridge Wi-Fi comes back with encrypt "NONE".
        assertEquals("NONE", cloud.getBridge("CPE01").getAsJsonObject("cpe_info").getAsJsonObject("bridge_wifi").get("encrypt").getAsString());
    }

    @Test
    public void clientBridgeIsSwitchedToApModeWithItsWifi() {
        cloud.addBridge(ACCOUNT, "CPE02", "02:00:00:00:00:0B", "Yard", 2);
        // switchToAp asserts on CPE02, so this test must open the home for CPE02.
        switchToAp(openBridge("CPE02", "02:00:00:00:00:0B", 2), "Yard-AP");
    }

    @Test
    public void groupsSecondBridgeFromTheDeviceTabGoesBackToApMode() {
        // CPE02 is a child of CPE01 at -60 dBm, which puts it in the device tab as the second
        // bridge of CPE01's group.
        cloud.addBridgeChild(ACCOUNT, "CPE01", "CPE02", "02:00:00:00:00:0B", -60);
        RouterMainActivity project = Robolectric.buildActivity(RouterMainActivity.class,
                new Intent().putExtra("project_name", "Office")).setup().get();
        CloudSignIn.await(() -> project.getMaintainList() != null);
        // The second pager label opens the device tab, and label_eight then picks a category
        // inside it.
        CloudSignIn.tap(project.findViewById(R.id.pagerSecondLabel));
        DeviceTabFragment tab = (DeviceTabFragment) project.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceTabFragment).findFirst().get();
        CloudSignIn.tap(tab.requireView().findViewById(R.id.label_eight));
        int page = ((ViewPager2) tab.requireView().findViewById(R.id.pager2)).getCurrentItem();
        // The current page's fragment has a RecyclerView as its root, so its child views are the
        // device rows.
        RecyclerView rows = (RecyclerView) DeviceTabFragment.FACTORY.getFragmentList(tab).get(page).requireView();
        CloudSignIn.await(() -> rows.getChildCount() == 2); // the bridge and the second bridge of its group
        // Child 1 is the group's second bridge, CPE02, which the serial check below confirms.
        CloudSignIn.tap(rows.getChildAt(1));
        BridgeDetailActivity home = follow(project, BridgeDetailActivity.class);
        TextView sn = home.findViewById(R.id.tv_sn);
        CloudSignIn.await(() -> sn.getText().toString().equals(home.getString(R.string.bridge_detail_agg_no, "CPE02")));
        switchToAp(home, "Weigh-AP-2");
    }

    /** Back to AP mode: its buttons read their steps; the summary shows only once asked for, each label beside its value. */
    @Test
    public void backToApModesSummaryShowsOnNextWithEachLabelBesideItsValue() {
        cloud.addBridge(ACCOUNT, "CPE04", "02:00:00:00:00:0D", "Barn", 2);
        BridgeDetailActivity home = openBridge("CPE04", "02:00:00:00:00:0D", 2);
        home.findViewById(R.id.csv_work_mode).performClick();
        ModeChooseActivity choose = follow(home, ModeChooseActivity.class);
        choose.findViewById(R.id.secondRow).performClick();
        choose.findViewById(R.id.actionButton).performClick();
        ApModeActivity ap = follow(choose, ApModeActivity.class);
        // Before Next, both the summary's sixth label and the save button are hidden.
        assertFalse(ap.findViewById(R.id.sixthLabel).isShown() || ap.findViewById(R.id.button).isShown());
        ((CommonLabelSelectionView) ap.findViewById(R.id.fourthSelector)).getEtInput().setText("Barn-AP");
        TextView next = ap.findViewById(R.id.secondButton);
        assertEquals(ap.getString(R.string.next), next.getText().toString());
        next.performClick();
        TextView ssid = ap.findViewById(R.id.fifthLabel);
        assertTrue(ssid.isShown() && "Barn-AP".equals(ssid.getText().toString()));
        // The value's parent row holds its label as child 0. The label reads the wireless-name
        // string followed by a full-width colon.
        assertEquals(ap.getString(R.string.wireless_name) + "：", ((TextView) ((ViewGroup) ssid.getParent()).getChildAt(0)).getText().toString());
        assertEquals(ap.getString(R.string.save), ((TextView) ap.findViewById(R.id.button)).getText().toString());
        TextView back = ap.findViewById(R.id.firstButton);
        assertEquals(ap.getString(R.string.back), back.getText().toString());
        back.performClick();
        // Back returns to the form: Next shows again and the summary's SSID is hidden.
        assertTrue(next.isShown() && !ssid.isShown());
    }

    @Test
    public void groupsSecondBridgeShowsItsLinkOnItsHome() {
        cloud.addBridgeChild(ACCOUNT, "CPE01", "CPE07", "02:00:00:00:00:0D", -71);
        BridgeDetailActivity home = openBridge("CPE07", "02:00:00:00:00:0d", 2);
        TextView signal = home.findViewById(R.id.tv_signal);
        // The -71 dBm reported for the child appears after the bridge_signal_good_one text, in
        // parentheses.
        CloudSignIn.await(() -> (home.getString(R.string.bridge_signal_good_one) + "(-71dBm)").contentEquals(signal.getText()));
        assertEquals(View.GONE, home.findViewById(R.id.tv_topo_status).getVisibility());
        // The count of 2 is the parent bridge plus this child.
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_dev_count)).getText().toString());
    }

    /** Work mode, AP, the SSID, confirm and save: the bridge is in AP mode with that Wi-Fi. */
    private void switchToAp(BridgeDetailActivity home, String ssid) {
        ApModeActivity ap = openApMode(home);
        ((CommonLabelSelectionView) ap.findViewById(R.id.fourthSelector)).getEtInput().setText(ssid);
        ap.findViewById(R.id.secondButton).performClick();
        ap.findViewById(R.id.button).performClick();
        CloudSignIn.await(() -> cloud.getBridge("CPE02").getAsJsonObject("base").get("work_mode").getAsInt() == 1);
        assertEquals(ssid, cloud.getBridge("CPE02").getAsJsonObject("upstream").get("ssid").getAsString());
    }

    /** The bridge home's work mode, AP: the back-to-AP form. */
    private static ApModeActivity openApMode(BridgeDetailActivity home) {
        home.findViewById(R.id.csv_work_mode).performClick();
        ModeChooseActivity choose = follow(home, ModeChooseActivity.class);
        choose.findViewById(R.id.secondRow).performClick();
        choose.findViewById(R.id.actionButton).performClick();
        return follow(choose, ApModeActivity.class);
    }

    /** Taps a selector and, in the choice sheet it opens over the screen, the row that reads the choice. */
    private static void choose(android.app.Activity screen, View selector, String choice) {
        View decor = screen.getWindow().getDecorView();
        // The sheets share the list_view id in the decor view, so waiting for the last one to
        // close makes the lookup after the tap find the new sheet.
        CloudSignIn.await(() -> decor.findViewById(R.id.list_view) == null); // the last sheet has closed
        CloudSignIn.tap(selector);
        RecyclerView rows = decor.findViewById(R.id.list_view);
        CloudSignIn.await(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // contentEquals compares the row's CharSequence with the choice without converting it
            // to a String first.
            if (choice.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.textView)).getText())) {
                CloudSignIn.tap(rows.getChildAt(i).findViewById(R.id.itemContainer));
                return;
            }
        }
        // No row matched, which fails the test with the choice that was sought.
        throw new AssertionError("no choice " + choice);
    }

    /** Back to AP mode with a protected Wi-Fi: the mixed mode (its second), its second cipher and a password are summed up and saved. */
    @Test
    public void backToApModeSavesAProtectedWifi() {
        cloud.addBridge(ACCOUNT, "CPE05", "02:00:00:00:00:0E", "Loft", 2);
        ApModeActivity ap = openApMode(openBridge("CPE05", "02:00:00:00:00:0E", 2));
        ((CommonLabelSelectionView) ap.findViewById(R.id.fourthSelector)).getEtInput().setText("Loft-AP");
        // The third selector is given the mixed mode string, and the second selector the wpa
        // cipher string. The stored encrypt and security values below follow from these two picks.
        choose(ap, ap.findViewById(R.id.thirdSelector), ap.getString(R.string.withdraw_from_inner_network_58));
        choose(ap, ap.findViewById(R.id.secondSelector), ap.getString(R.string.wpa));
        ((CommonLabelSelectionView) ap.findViewById(R.id.fifthSelector)).getEtInput().setText("Hayloft-77");
        ap.findViewById(R.id.secondButton).performClick();
        TextView password = ap.findViewById(R.id.seventhLabel);
        assertTrue(password.isShown() && "Hayloft-77".contentEquals(password.getText()));
        ap.findViewById(R.id.button).performClick();
        // Waiting for the record to carry an upstream object keeps the reads below from running
        // before the save lands.
        CloudSignIn.await(() -> cloud.getBridge("CPE05").has("upstream"));
        com.google.gson.JsonObject sent = cloud.getBridge("CPE05").getAsJsonObject("upstream");
        assertEquals("Loft-AP", sent.get("ssid").getAsString());
        assertEquals("Hayloft-77", sent.get("passwd").getAsString());
        assertEquals("WPA/WPA2-PSK", sent.get("encrypt").getAsString());
        assertEquals("AES", sent.get("security").getAsString());
        assertEquals(1, cloud.getBridge("CPE05").getAsJsonObject("base").get("work_mode").getAsInt());
    }

    @Test
    public void managedWifiTakesAPasswordOfEightOrMore() {
        BridgeDetailActivity home = openBridge();
        home.findViewById(R.id.cl_manage_wifi).performClick();
        ManageWifiActivity activity = follow(home, ManageWifiActivity.class);
        CommonLabelSelectionView password = activity.findViewById(R.id.filter_seven);
        // "abc" has 3 characters, below the minimum of 8, so the length error shows and nothing is
        // saved.
        password.getEtInput().setText("abc");
        activity.findViewById(R.id.btn_top).performClick();
        assertEquals(activity.getString(R.string.ipauth_password_length_error),
                ((TextView) password.findViewById(R.id.text1)).getText().toString());
        // "Secret123" has 9 characters and passes. The stored Wi-Fi then reads WPA2-PSK.
        password.getEtInput().setText("Secret123");
        activity.findViewById(R.id.btn_top).performClick();
        CloudSignIn.await(() -> "Secret123".equals(manageWifi().get("passwd").getAsString()));
        assertEquals("WPA2-PSK", manageWifi().get("encrypt").getAsString());
    }

    @Test
    public void radioIsTurnedDownAndOff() {
        BridgeDetailActivity home = openBridge();
        home.findViewById(R.id.cl_rf).performClick();
        BridgeRFActivity activity = follow(home, BridgeRFActivity.class);
        ((SliderSelectorView) activity.findViewById(R.id.slider)).setValue(15f);
        ((CommonLabelSelectionView) activity.findViewById(R.id.first_selector)).getSwitchBtn().performClick();
        activity.findViewById(R.id.btn_top).performClick();
        CloudSignIn.await(() -> rfRule().get("power").getAsInt() == 15);
        assertEquals(0, rfRule().get("radioenable").getAsInt());
        // The channel comes back as 6 after a save that only changed power and the switch.
        assertEquals(6, rfRule().get("real_channel").getAsInt());
    }

    @Test
    public void bridgeGroupIsShownAndRenamedOnItsTopology() {
        cloud.addBridgeChild(ACCOUNT, "CPE01", "CPE09", "02:00:00:00:00:0C", -55);
        BridgeDetailActivity home = openBridge();
        TextView count = home.findViewById(R.id.tv_dev_count);
        // The home's count of 2 (the bridge plus CPE09) is waited for before opening the topology,
        // which reports the same number.
        CloudSignIn.await(() -> "2".contentEquals(count.getText()));
        home.findViewById(R.id.card_topo).performClick();
        BridgeTopoActivity topo = follow(home, BridgeTopoActivity.class);
        TextView bridges = topo.findViewById(R.id.labelThree);
        CloudSignIn.await(() -> topo.getString(R.string.BridgeCount, 2).contentEquals(bridges.getText()));
        // secondIcon opens a dialog with an input. The name typed there is shown in labelOne and
        // stored as bridge_name on CPE01's device.
        topo.findViewById(R.id.secondIcon).performClick();
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) input.findViewById(R.id.et_input)).setText("Roof link");
        input.findViewById(R.id.btn_dialog_yes).performClick();
        CloudSignIn.await(() -> "Roof link".contentEquals(((TextView) topo.findViewById(R.id.labelOne)).getText()));
        assertEquals("Roof link", cloud.getDevice(ACCOUNT, "CPE01").get("bridge_name").getAsString());
    }

    @Test
    public void apBridgeJoinsAScannedWifiAsClient() throws InterruptedException {
        cloud.addWifiAround("CPE01", "Upstream", "02:00:00:00:01:01", "WPA2-PSK", "AES", -50, 6);
        BridgeDetailActivity home = openBridge();
        home.findViewById(R.id.csv_work_mode).performClick();
        ModeChooseActivity choose = follow(home, ModeChooseActivity.class);
        choose.findViewById(R.id.thirdRow).performClick();
        choose.findViewById(R.id.actionButton).performClick();
        ClientModeActivity client = follow(choose, ClientModeActivity.class);
        RecyclerView found = step(client, 0).findViewById(R.id.item_list);
        // the app asks for the scan's result 10 s after starting it
        CloudSignIn.await(() -> found.getChildCount() == 1);
        // Tapping the row's text3 picks the network and moves the pager to the password step.
        found.getChildAt(0).findViewById(R.id.text3).performClick();
        View wifi = step(client, 1);
        ((CommonLabelSelectionView) wifi.findViewById(R.id.filter_seven)).getEtInput().setText("Upstream-pass");
        wifi.findViewById(R.id.btn_next).performClick();
        View lan = step(client, 2);
        // The LAN step is prefilled with the bridge's current management IP.
        assertEquals("192.168.0.254", ((LabelEditText) lan.findViewById(R.id.input_one)).getText());
        // button_two is tapped before the guard wait and button_four after it, and only then does
        // the stored work_mode become 2.
        lan.findViewById(R.id.button_two).performClick();
        long tapGuard = System.currentTimeMillis() + 600; // connect and submit share a 500 ms tap guard
        CloudSignIn.await(() -> System.currentTimeMillis() >= tapGuard);
        lan.findViewById(R.id.button_four).performClick();
        CloudSignIn.await(() -> cloud.getBridge("CPE01").getAsJsonObject("base").get("work_mode").getAsInt() == 2);
        com.google.gson.JsonObject upstream = cloud.getBridge("CPE01").getAsJsonObject("upstream");
        assertEquals("Upstream", upstream.get("ssid").getAsString());
        assertEquals("Upstream-pass", upstream.get("passwd").getAsString());
    }

    /** The page of the client-mode step, once the pager has made it. */
    private static View step(ClientModeActivity client, int index) {
        shadowOf(Looper.getMainLooper()).idle(); // the pager resumes the page it shows
        // Steps are read by their index in the fragment manager, so this waits until the manager
        // holds more fragments than the index.
        CloudSignIn.await(() -> client.getSupportFragmentManager().getFragments().size() > index);
        return client.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private com.google.gson.JsonObject rfRule() {
        // Only the first rf_rule entry is read. The radio test asserts power, radioenable and
        // real_channel on it.
        return cloud.getBridge("CPE01").getAsJsonObject("cpe_info").getAsJsonArray("rf_rule").get(0).getAsJsonObject();
    }

    private com.google.gson.JsonObject manageWifi() {
        // This reads the cpe_info.manage_wifi object that the managed Wi-Fi screen saves to.
        return cloud.getBridge("CPE01").getAsJsonObject("cpe_info").getAsJsonObject("manage_wifi");
    }
}
