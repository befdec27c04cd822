package com.renrorex.ims.activity.onlineuserlist;

import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.Finger;
import static com.renrorex.ims.CloudSignIn.tap;
import com.renrorex.ims.R;
import com.renrorex.ims.network.bean.router.OnlineUserBody;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;

import com.renrorex.ims.activity.onlineuserlist.black.BlackListActivity;
import com.renrorex.ims.activity.onlineuserlist.terminalDetail.OnlineUserDetailActivity;
import com.renrorex.ims.activity.onlineuserlist.terminalDetail.OnlineUserIconActivity;
import com.renrorex.ims.widget.DateWheelView;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CloudStandIn;

/** Online clients: the jobs from the client list (as the mesh project's overview opens it) through the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineClientsJobsTest {
    private CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        CloudSignIn.signIn(cloud, "owner@example.test");
        // Both clients are seeded before any screen is built, so the list's first load already
        // sees them; this is why openList() expects two rows by default.
        cloud.addClient(client("aa:bb:cc:00:00:01", "Laptop", "192.168.1.10"));
        cloud.addClient(client("aa:bb:cc:00:00:02", "Phone", "192.168.1.11"));
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private static JsonObject client(String mac, String name, String ip) {
        JsonObject c = new JsonObject();
        c.addProperty("user_mac", mac);
        c.addProperty("name", name);
        c.addProperty("ip", ip);
        c.addProperty("netSn", "SN-NODE-1");
        c.addProperty("nameSn", "SN-NODE-1");
        c.addProperty("sn", "SN-NODE-1");
        c.addProperty("manage_mode", 1);
        c.addProperty("tx_rate", "");
        c.addProperty("rx_rate", "");
        return c;
    }

    /** The bundle the mesh project's overview (MeshProjectChartFragment) sends for the network's clients. */
    static Intent listIntent() {
        Bundle bundle = new Bundle();
        // The serializable body goes under the "data" key and travels with the IS_MESH flag set
        // next, both in the one bundle the list screen is started with.
        bundle.putSerializable("data", new OnlineUserBody("mesh", null, "mesh-1"));
        bundle.putBoolean("IS_MESH", true);
        return new Intent().putExtras(bundle);
    }

    private OnlineUserListActivity openList() {
        // Two, because startCloud seeds two clients; tests that block one pass the smaller count
        // themselves.
        return openList(2);
    }

    private OnlineUserListActivity openList(int shown) {
        OnlineUserListActivity activity = Robolectric.buildActivity(OnlineUserListActivity.class, listIntent()).setup().get();
        // The instanceof checks cover the time before the first answer, when rv_user is not yet
        // the real list. Both counts are needed: the adapter can hold the data before the
        // RecyclerView has laid out children, and the tests index rows with getChildAt.
        await(() -> activity.findViewById(R.id.rv_user) instanceof RecyclerView && rows(activity).getAdapter() instanceof OnlineDevListAdapter
                && ((OnlineDevListAdapter) rows(activity).getAdapter()).getData().size() == shown && rows(activity).getChildCount() == shown);
        return activity;
    }

    /** The list (the skeleton's copy stands in its place until the first answer). */
    static RecyclerView rows(OnlineUserListActivity activity) {
        return activity.findViewById(R.id.rv_user);
    }

    @Test
    public void connectedClientsShowWithNameAndAddress() {
        OnlineUserListActivity activity = openList();
        RecyclerView rv = rows(activity);
        assertEquals("Laptop", ((TextView) rv.getChildAt(0).findViewById(R.id.text_user_name)).getText().toString());
        assertEquals("192.168.1.11", ((TextView) rv.getChildAt(1).findViewById(R.id.text_user_ip)).getText().toString());
    }

    /** A tap on a row opens the client's detail with what the list sends. */
    private OnlineUserDetailActivity openDetail(int row) {
        // Opens a fresh list each time, so a test that already holds a list uses the two-argument
        // form instead.
        return openDetail(openList(), row);
    }

    private OnlineUserDetailActivity openDetail(OnlineUserListActivity list, int row) {
        // The detail starts from the eye view inside the row, not from a click on the row itself.
        rows(list).getChildAt(row).findViewById(R.id.view_detail_eyes).performClick();
        // Robolectric records the started intent instead of launching it, so the detail is built
        // from that intent by hand.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OnlineUserDetailActivity.class.getName(), next.getComponent().getClassName());
        OnlineUserDetailActivity detail = Robolectric.buildActivity(OnlineUserDetailActivity.class, next).setup().get();
        // Idling the main looper lets work posted during setup run before the test reads the
        // detail's views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return detail;
    }

    /** A view of the sheet or dialog the screen draws in its own window (dialog.DialogBuilder). */
    private static android.view.View popup(android.app.Activity activity, int id) {
        // Idles first so a sheet posted to the main looper is attached before the lookup; only
        // views in the activity's own window are found this way.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Opens the rename dialog from the title, types the name and presses yes; the dialog is
     * returned so callers can check whether it stayed open.
     */
    private static Dialog renameTo(OnlineUserDetailActivity detail, String name) {
        detail.findViewById(R.id.titleText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(name);
        dialog.findViewById(R.id.btn_dialog_yes).performClick();
        return dialog;
    }

    @Test
    public void renamingAClientFromItsDetailStoresAndShowsTheName() {
        OnlineUserDetailActivity detail = openDetail(0);
        // The trailing space makes the test check that the stored and the shown name are both the
        // trimmed one.
        renameTo(detail, "Work laptop ");
        await(() -> "Work laptop".equals(cloud.getClient("aa:bb:cc:00:00:01").get("name").getAsString()));
        await(() -> "Work laptop".equals(((TextView) detail.findViewById(R.id.titleText)).getText().toString()));
    }

    @Test
    public void anEmptyNameIsRefusedAndTheDialogStays() {
        OnlineUserDetailActivity detail = openDetail(0);
        Dialog dialog = renameTo(detail, "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.name_can_not_empty)));
        assertEquals("Laptop", cloud.getClient("aa:bb:cc:00:00:01").get("name").getAsString());
    }

    private int isBlack(String mac) {
        JsonObject c = cloud.getClient(mac);
        // Returns -1 when the record has no isblack field at all, which tells a never-blocked
        // client (-1) from one blocked and then unblocked (0).
        return c.has("isblack") ? c.get("isblack").getAsInt() : -1;
    }

    @Test
    public void blockingFromTheDetailAndUnblockingFromTheBlackList() {
        OnlineUserDetailActivity detail = openDetail(1);
        // The toggle only opens a confirm; the block is sent once its button_yes is pressed.
        detail.findViewById(R.id.toggleSwitch).performClick();
        popup(detail, R.id.button_yes).performClick();
        await(() -> isBlack("aa:bb:cc:00:00:02") == 1);

        // The blocked Phone no longer shows in the list, so one row is expected, and only then
        // does the black-list entry appear.
        OnlineUserListActivity list = openList(1);
        await(() -> list.findViewById(R.id.tv_black_list).getVisibility() == android.view.View.VISIBLE);
        list.findViewById(R.id.tv_black_list).performClick();
        // The list's captured intent starts the black list, built by hand like the detail.
        BlackListActivity black = Robolectric.buildActivity(BlackListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> black.findViewById(R.id.itemList) instanceof RecyclerView && ((RecyclerView) black.findViewById(R.id.itemList)).getChildCount() == 1);
        ((RecyclerView) black.findViewById(R.id.itemList)).getChildAt(0).performClick();
        // A row is selected first, then actionButton asks for confirmation, and positive_button
        // sends the unblock; the record ends at 0, not -1.
        black.findViewById(R.id.actionButton).performClick();
        popup(black, R.id.positive_button).performClick();
        await(() -> isBlack("aa:bb:cc:00:00:02") == 0);
    }

    /** Blocked from its detail with a finger, a client shows there as blocked and the screen goes on taking taps (its picture row opens the icons). */
    @Test
    public void theDetailGoesOnTakingTapsAfterItBlocksTheClient() {
        OnlineUserDetailActivity detail = openDetail(0);
        Finger.tap(detail.findViewById(R.id.toggleSwitch));
        Finger.tap(popup(detail, R.id.button_yes));
        // sectionTwo hidden is how this screen shows the client as blocked, so both the stored
        // flag and the view change are awaited together.
        await(() -> isBlack("aa:bb:cc:00:00:01") == 1 && !detail.findViewById(R.id.sectionTwo).isShown());
        Finger.tap(detail.findViewById(R.id.sectionOne));
        Intent next = shadowOf(detail).getNextStartedActivity();
        // A null intent is mapped to a null class name, so a missing start fails the assertEquals
        // with the class that was expected instead of a NullPointerException.
        assertEquals(OnlineUserIconActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** The block confirm's Cancel, tapped with a finger, closes it: the client stays unblocked and the detail takes taps again. */
    @Test
    public void theBlockConfirmIsCancelledWithItsCancelWord() {
        OnlineUserDetailActivity detail = openDetail(1);
        Finger.tap(detail.findViewById(R.id.toggleSwitch));
        // The yes button is fetched while the confirm is open; its going hidden afterwards shows
        // the confirm closed.
        android.view.View yes = popup(detail, R.id.button_yes);
        // Cancel is found by its text anywhere in the detail's window.
        Finger.tap(detail.getWindow().getDecorView(), detail.getString(R.string.cancel));
        await(() -> !yes.isShown());
        Finger.tap(detail.findViewById(R.id.sectionOne));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OnlineUserIconActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        // != 1 accepts both -1 and 0: the check is only that no block was stored for the client.
        assertTrue(isBlack("aa:bb:cc:00:00:02") != 1);
    }

    @Test
    public void anInternetTimeRuleIsAddedForOneClient() {
        OnlineUserDetailActivity detail = openDetail(0);
        detail.findViewById(R.id.extraText).performClick();
        GridView days = (GridView) popup(detail, R.id.gv_day);
        // A click on the first day item sets the first slot of the stored day array to 1.
        days.performItemClick(days.getAdapter().getView(0, null, days), 0, 0);
        ((DateWheelView) popup(detail, R.id.hour_start)).setSelection(8);
        ((DateWheelView) popup(detail, R.id.hour_end)).setSelection(18);
        // Wheel selections 8 and 18 become stime "08:00" and etime "18:00" in the stored rule.
        popup(detail, R.id.button_yes).performClick();
        // Waits for the key to exist before reading index 0 of the array.
        await(() -> cloud.getClient("aa:bb:cc:00:00:01").has("time_rule"));
        JsonObject rule = cloud.getClient("aa:bb:cc:00:00:01").getAsJsonArray("time_rule").get(0).getAsJsonObject();
        assertEquals("08:00", rule.get("stime").getAsString());
        assertEquals("18:00", rule.get("etime").getAsString());
        assertEquals(1, rule.getAsJsonArray("day").get(0).getAsInt());
    }

    /** A client's kept rule is edited from its Edit word, and another deleted from the Delete word a long press on Edit shows. */
    @Test
    public void aClientsTimeRulesAreEditedAndDeletedFromTheirRows() {
        // Re-adding the Phone's mac with a time_rule array gives it two stored rules before its
        // detail opens, and the detail lists both.
        JsonObject phone = client("aa:bb:cc:00:00:02", "Phone", "192.168.1.11");
        phone.add("time_rule", com.google.gson.JsonParser.parseString("[{\"stime\":\"07:30\",\"etime\":\"12:00\",\"day\":[0,0,1,0,0,0,0],\"status\":1},"
                + "{\"stime\":\"13:00\",\"etime\":\"17:00\",\"day\":[0,0,0,0,1,0,0],\"status\":1}]"));
        cloud.addClient(phone);
        OnlineUserDetailActivity detail = openDetail(1);
        RecyclerView rules = detail.findViewById(R.id.itemList);
        await(() -> rules.getChildCount() == 2);
        // Edit on the first row reopens the rule sheet with that rule's times, so only hour_end is
        // changed.
        Finger.tap(rules.getChildAt(0), detail.getString(R.string.edit));
        ((DateWheelView) popup(detail, R.id.hour_end)).setSelection(21);
        popup(detail, R.id.button_yes).performClick();
        // Rule 0 keeps stime 07:30 and gets etime 21:00, which the row's text is awaited for next.
        await(() -> "21:00".equals(rule("aa:bb:cc:00:00:02", 0).get("etime").getAsString()));

        // the rows rebound from the reload (a rebind under a held finger drops its long press)
        await(() -> rules.getChildCount() == 2 && Finger.find(rules.getChildAt(0), "07:30 " + detail.getString(R.string.to) + " 21:00") != null
                && Finger.find(rules.getChildAt(1), detail.getString(R.string.edit)) != null);
        Finger.press(Finger.find(rules.getChildAt(1), detail.getString(R.string.edit)));
        Finger.tap(rules.getChildAt(1), detail.getString(R.string.delete));
        // One stored rule left and it is the edited 07:30 one, so Delete removed the second row's
        // rule and not the first.
        await(() -> cloud.getClient("aa:bb:cc:00:00:02").getAsJsonArray("time_rule").size() == 1);
        assertEquals("07:30", rule("aa:bb:cc:00:00:02", 0).get("stime").getAsString());
    }

    /** A rule deleted by a long press and Delete leaves the list at once, and the next one can then be deleted. */
    @Test
    public void deletedTimeRulesLeaveTheListOneAfterAnother() {
        JsonObject laptop = client("aa:bb:cc:00:00:01", "Laptop", "192.168.1.10");
        laptop.add("time_rule", com.google.gson.JsonParser.parseString("[{\"stime\":\"06:15\",\"etime\":\"09:45\",\"day\":[0,1,0,0,0,0,0],\"status\":1},"
                + "{\"stime\":\"19:00\",\"etime\":\"23:30\",\"day\":[0,0,0,0,0,1,1],\"status\":0}]"));
        // The list loads while the Laptop has no rules, before its record is replaced below.
        OnlineUserListActivity list = openList();
        // rules set after the list loaded: the rows come from the detail's own load (a rebind under a held finger drops its long press)
        cloud.addClient(laptop);
        OnlineUserDetailActivity detail = openDetail(list, 0);
        RecyclerView rules = detail.findViewById(R.id.itemList);
        // The two rows come from the detail's own load of the replaced record.
        await(() -> rules.getChildCount() == 2);
        Finger.press(Finger.find(rules.getChildAt(0), detail.getString(R.string.edit)));
        Finger.tap(rules.getChildAt(0), detail.getString(R.string.delete));
        // The row count and the stored count drop together to one.
        await(() -> rules.getChildCount() == 1 && cloud.getClient("aa:bb:cc:00:00:01").getAsJsonArray("time_rule").size() == 1);
        // The remaining row shows the 19:00 rule, so the first one was removed.
        assertEquals("19:00 " + detail.getString(R.string.to) + " 23:30",
                ((TextView) rules.getChildAt(0).findViewById(R.id.text_item)).getText().toString());

        Finger.press(Finger.find(rules.getChildAt(0), detail.getString(R.string.edit)));
        Finger.tap(rules.getChildAt(0), detail.getString(R.string.delete));
        // After the last rule goes, the whole rule list is hidden and tagText shows in its place.
        await(() -> cloud.getClient("aa:bb:cc:00:00:01").getAsJsonArray("time_rule").size() == 0 && !rules.isShown());
        assertTrue(detail.findViewById(R.id.tagText).isShown());
    }

    private JsonObject rule(String mac, int i) {
        return cloud.getClient(mac).getAsJsonArray("time_rule").get(i).getAsJsonObject();
    }

    /** Ticking a row's box in the block mode selects that client, and the block goes to it. */
    @Test
    public void aClientTickedByItsBoxIsBlocked() {
        OnlineUserListActivity list = openList();
        // iv_more opens a popup window, and its preset entry turns the list into the mode where
        // each row shows a check box.
        tap(list.findViewById(R.id.iv_more));
        tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.preset));
        await(() -> rows(list).getChildCount() > 0 && rows(list).getChildAt(0).findViewById(R.id.check).isShown());
        Finger.tap(rows(list).getChildAt(0).findViewById(R.id.check));
        // The count text is the mesh_user_selected_count string formatted with 1.
        assertEquals(list.getString(R.string.mesh_user_selected_count, 1), ((TextView) list.findViewById(R.id.tv_selected_count)).getText().toString());
        tap(list.findViewById(R.id.btn_action));
        // The block is chosen in the action dialog by its shown text.
        Finger.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.main_mode_equipment_blacklist));
        await(() -> isBlack("aa:bb:cc:00:00:01") == 1);
        // -1 for the Phone: its record never got an isblack field, so the block went to the ticked
        // client only.
        assertEquals(-1, isBlack("aa:bb:cc:00:00:02"));
    }

    @Test
    public void choosingAClientIconSavesItForTheClient() {
        // One icon with mapping id 31 is seeded, so the icon screen shows one type and one brand.
        cloud.addDeviceIcon("phone", 31, "http://127.0.0.1/icon/phone.png");
        OnlineUserDetailActivity detail = openDetail(1);
        detail.findViewById(R.id.sectionOne).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        OnlineUserIconActivity icons = Robolectric.buildActivity(OnlineUserIconActivity.class, next).setup().get();
        RecyclerView types = icons.findViewById(R.id.secondList);
        await(() -> types.getChildCount() == 1);
        types.getChildAt(0).performClick();
        RecyclerView brands = icons.findViewById(R.id.firstList);
        await(() -> brands.getChildCount() == 1);
        brands.getChildAt(0).performClick();
        icons.findViewById(R.id.confirmButton).performClick();
        await(() -> cloud.getClient("aa:bb:cc:00:00:02").has("device_type_icon_mapping_id"));
        // The stored mapping id is the seeded 31, so the picked icon is the one saved for the
        // Phone.
        assertEquals(31, cloud.getClient("aa:bb:cc:00:00:02").get("device_type_icon_mapping_id").getAsInt());
        // The icon screen finishes once the choice is saved.
        await(icons::isFinishing);
    }
}
