package com.renrorex.ims.activity.router.apdetail;

import static com.renrorex.ims.CloudSignIn.follow;
import static com.renrorex.ims.CloudSignIn.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.apdetail.wifilist.ApWifiActivityOld;
import com.renrorex.ims.activity.router.apdetail.wifilist.ApWifiNewActivity;
import com.renrorex.ims.activity.router.apdetail.wifilist.ApWifiSetActivity;
import com.renrorex.ims.activity.router.wifimanage.WifiEditNewActivity;
import com.renrorex.ims.network.bean.response.MaintainListResp;
import com.renrorex.ims.widget.CommonLabelSelectionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.CloudStandIn;

/** Per-AP Wi-Fi: an AP's SSIDs listed from its detail, added, edited, deleted; following the project's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class ApWifiTest {
    private static final String ACCOUNT = "apwifi@example.test";
    /**
     * The same serial goes into the device JSON and into every putApSetting and getApSetting key,
     * so the screens and the assertions read one record.
     */
    private static final String SN = "AP0001";
    private CloudStandIn cloud;

    @Before
    public void signIn() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        CloudSignIn.signIn(cloud, ACCOUNT);
    }

    @After
    public void stop() {
        cloud.stop();
    }

    /** The AP's Wi-Fi list opened from its detail, with a project SSID (tag 1) and one of the AP's own. */
    private ApWifiNewActivity openList() {
        // status 1 and the serial are read back from this same object when the detail screen's
        // "info" extra is built below.
        JsonObject ap = JsonParser.parseString("{\"sn\":\"" + SN + "\",\"devName\":\"Lobby AP\",\"devType\":\"ap\","
                + "\"mode\":\"W30AP\",\"mac\":\"02:00:00:00:00:01\",\"manageIp\":\"192.168.1.20\",\"status\":1,\"ver_type\":4,"
                + "\"softVer\":\"V1.0\",\"runTime\":\"3600\",\"wholeUpgradeStatus\":-1}").getAsJsonObject();
        cloud.addDevice(ACCOUNT, ap);
        cloud.addSsid(ACCOUNT, JsonParser.parseString("{\"ssid\":\"Office\",\"passwd\":\"office-pass\",\"encrypt\":1,"
                + "\"status\":1,\"tag\":1,\"vlan_id\":1,\"max_client_num\":40}").getAsJsonObject());
        // The AP's own SSID has id 90 and tag 0. The edit test checks that id 90 survives a
        // rename, which shows the entry was changed in place.
        cloud.putApSetting("wifi", SN, JsonParser.parseString("{\"list\":[{\"id\":90,\"ssid\":\"Lobby\",\"passwd\":"
                + "\"lobby-pass\",\"encrypt\":1,\"status\":1,\"tag\":0,\"vlan_id\":1,\"max_client_num\":40,"
                + "\"radio\":[1,1,0]}]}").getAsJsonObject());
        ApDetailActivity detail = open(ApDetailActivity.class,
                new Intent().putExtra("info", new Gson().fromJson(ap, MaintainListResp.MaintainBean.class)));
        // The detail has loaded once its name field reads the seeded devName. Tapping Wi-Fi before
        // that could act on an unbound screen.
        CloudSignIn.await(() -> "Lobby AP".equals(((TextView) detail.findViewById(R.id.tv_ap_name)).getText().toString()));
        detail.findViewById(R.id.ll_wifi).performClick();
        ApWifiNewActivity list = follow(detail, ApWifiNewActivity.class);
        // Row 1 exists only after both SSIDs are bound. Row 0 is the project's SSID and row 1 is
        // the AP's own, which the first test relies on.
        CloudSignIn.await(() -> row(list, 1) != null);
        return list;
    }

    private static View row(Activity a, int i) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // returns null rather than throwing. That lets await predicates poll it.
        RecyclerView.ViewHolder holder = ((RecyclerView) a.findViewById(R.id.second_recycler_view)).findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    private static String name(Activity a, int i) {
        // Unlike row, this throws if the row is not laid out yet, so callers use it only after
        // openList has waited for row 1.
        return ((TextView) row(a, i).findViewById(R.id.tv_name)).getText().toString();
    }

    private JsonArray own() {
        return cloud.getApSetting("wifi", SN).getAsJsonArray("list");
    }

    private static CommonLabelSelectionView label(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void apWifiListFromTheDetailShowsTheProjectsAndTheApsOwnSsids() {
        ApWifiNewActivity list = openList();
        assertEquals("Office", name(list, 0));
        assertEquals("Lobby", name(list, 1));
        assertEquals("lobby-pass", ((TextView) row(list, 1).findViewById(R.id.tv_pwd)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.action_button).getVisibility());
    }

    @Test
    public void newSsidAddedFromTheListIsStoredForTheAp() {
        ApWifiNewActivity list = openList();
        list.findViewById(R.id.action_button).performClick();
        WifiEditNewActivity edit = follow(list, WifiEditNewActivity.class);
        label(edit, R.id.label_selection_9).setEtText("Lobby-Guests");
        label(edit, R.id.label_selection_10).setEtText("guests-2024");
        edit.findViewById(R.id.confirm_button).performClick();
        // The new SSID is appended after the seeded id-90 entry, so the list grows from 1 to 2 and
        // the new one is at index 1.
        CloudSignIn.await(() -> own().size() == 2);
        JsonObject added = own().get(1).getAsJsonObject();
        assertEquals("Lobby-Guests", added.get("ssid").getAsString());
        assertEquals("guests-2024", added.get("passwd").getAsString());
        CloudSignIn.await(edit::isFinishing);
    }

    /** The SSID of the given row opened in the editor and renamed, past the notice that the change applies where it is used. */
    /** Renames the row's SSID from the AP's list and waits for the editor to close on the answer. */
    private void rename(int row, String ssid) {
        ApWifiNewActivity list = openList();
        row(list, row).findViewById(R.id.layout_wifi_item).performClick();
        WifiEditNewActivity edit = follow(list, WifiEditNewActivity.class);
        label(edit, R.id.label_selection_9).setEtText(ssid);
        edit.findViewById(R.id.confirm_button).performClick();
        // Idling the main looper lets the confirm tap post its dialog, so getLatestDialog returns
        // that notice and not null.
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        CloudSignIn.await(edit::isFinishing);
    }

    @Test
    public void apsOwnSsidEditedIsSavedUnderItsId() {
        // Row 1 is the AP's own SSID. The list keeps a size of 1 with id 90, so the rename
        // replaced the entry instead of adding one.
        rename(1, "Lobby-Main");
        CloudSignIn.await(() -> "Lobby-Main".equals(own().get(0).getAsJsonObject().get("ssid").getAsString()));
        assertEquals(90, own().get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(1, own().size());
    }

    @Test
    public void projectSsidEditedFromTheApChangesForTheWholeProject() {
        rename(0, "Office-2");
        // Row 0 is the project SSID, so the rename lands in the account-wide SSID list, and the
        // AP's own list stays at its single entry.
        CloudSignIn.await(() -> "Office-2".equals(cloud.ssids(ACCOUNT).get(0).getAsJsonObject().get("ssid").getAsString()));
        assertEquals(1, own().size());
    }

    @Test
    public void ssidOfTheApsOwnWithVlan0IsRefused() {
        ApWifiNewActivity list = openList();
        row(list, 1).findViewById(R.id.layout_wifi_item).performClick();
        WifiEditNewActivity edit = follow(list, WifiEditNewActivity.class);
        // The editor is prefilled from the tapped row, which confirms row 1 opened the AP's own
        // SSID.
        assertEquals("Lobby", label(edit, R.id.label_selection_9).getEtText().toString());
        label(edit, R.id.label_selection_6).setEtText("0");
        edit.findViewById(R.id.confirm_button).performClick();
        TextView error = edit.findViewById(R.id.label_selection_6).findViewById(R.id.text1);
        // A VLAN id of 0 is below the allowed 1 to 4094, so the field's error text shows that
        // range and nothing is sent.
        assertEquals(edit.getString(R.string.check_format_vlan_id_cued, 1, 4094), error.getText().toString());
        // Idling for 500 ms gives a stray save time to arrive, so the unchanged vlan_id of 1 shows
        // that none was sent.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(1, own().get(0).getAsJsonObject().get("vlan_id").getAsInt());
    }

    @Test
    public void apsOwnSsidIsDeletedFromTheListAfterALongPress() {
        ApWifiNewActivity list = openList();
        row(list, 1).findViewById(R.id.layout_wifi_item).performLongClick();
        // The delete control shows only after the long press rebinds row 1, so the test waits for
        // both the row and its visible layout_delete.
        CloudSignIn.await(() -> row(list, 1) != null && row(list, 1).findViewById(R.id.layout_delete).getVisibility() == View.VISIBLE);
        row(list, 1).findViewById(R.id.iv_delete).performClick();
        CloudSignIn.await(() -> own().size() == 0);
        // After the delete the adapter drops from 2 items to 1, leaving only the project SSID at
        // position 0.
        CloudSignIn.await(() -> ((RecyclerView) list.findViewById(R.id.second_recycler_view)).getAdapter().getItemCount() == 1);
        assertEquals("Office", name(list, 0));
    }

    @Test
    public void apStopsFollowingTheProjectsWifiOnceSwitchedOff() {
        // The seed sets the switch to true with no "sn" field. The toggle then starts checked, and
        // the app's write can be told apart from the seed.
        cloud.putApSetting("wifiset", SN, JsonParser.parseString("{\"dev_config\":{\"whole_net_config_switch\":true}}").getAsJsonObject());
        ApWifiSetActivity a = open(ApWifiSetActivity.class, new Intent().putExtra("sn", SN).putExtra("mode", "W30AP"));
        ToggleButton toggle = a.findViewById(R.id.toggleButton);
        CloudSignIn.await(toggle::isChecked);
        toggle.performClick();
        // The seeded object had no "sn", so its presence means the app has written the setting
        // back.
        CloudSignIn.await(() -> cloud.getApSetting("wifiset", SN).has("sn"));
        JsonObject sent = cloud.getApSetting("wifiset", SN);
        assertTrue(!sent.getAsJsonObject("dev_config").get("whole_net_config_switch").getAsBoolean());
        assertEquals("ap", sent.get("devType").getAsString());
        CloudSignIn.await(() -> a.getString(R.string.str_save_seccessfully).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void olderApsSsidIsUnboundFromItsList() {
        // Two entries share id 3 and differ only in radio (0 and 1). Row 1 is the radio-1 entry,
        // so hiding it leaves the radio-0 entry alone.
        cloud.putApSetting("oldwifi", SN, JsonParser.parseString("{\"list\":[{\"id\":3,\"radio\":0,\"ssid\":\"Lobby\","
                + "\"type\":0},{\"id\":3,\"radio\":1,\"ssid\":\"Lobby\",\"type\":0}]}").getAsJsonObject());
        ApWifiActivityOld a = open(ApWifiActivityOld.class, new Intent().putExtra("sn", SN));
        CloudSignIn.await(() -> row(a, 1) != null);
        assertEquals(a.getString(R.string.lable_wifi_list), ((TextView) a.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals(a.getString(R.string.str_5_2), ((TextView) row(a, 1).findViewById(R.id.textViewSecurity)).getText().toString());
        row(a, 1).findViewById(R.id.imageViewHide).performClick();
        CloudSignIn.await(() -> cloud.getApSetting("oldwifi", SN).getAsJsonArray("list").size() == 1);
        assertEquals(0, cloud.getApSetting("oldwifi", SN).getAsJsonArray("list").get(0).getAsJsonObject().get("radio").getAsInt());
        CloudSignIn.await(() -> ((RecyclerView) a.findViewById(R.id.second_recycler_view)).getAdapter().getItemCount() == 1);
        assertEquals(a.getString(R.string.toast_del_success), ShadowToast.getTextOfLatestToast());
    }
}
