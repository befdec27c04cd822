package com.renrorex.ims.activity.setup;

import com.renrorex.ims.CloudSignIn;
import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonObject;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.adddevice.AddDevTypeActivity;
import com.renrorex.ims.activity.adddevice.AddDeviceActivity;
import com.renrorex.ims.activity.adddevice.AddDeviceSearchActivity;
import com.renrorex.ims.network.bean.RouterBean;
import com.renrorex.ims.service.wxcustomer.FloatingWindowService;
import com.renrorex.ims.widget.CommonLabelSelectionView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.DeviceStandIn;

/**
 * The local quick-setup wizard as the add-device screens open it: the LAN search finds a new
 * wireless router (device stand-in), the add-device screen asks it whether its setup is done.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupScreenTest {
    // other test runs on this machine may have device stand-ins answering on loopback too
    private static final String MAC = "02:00:00:25:0A:01";
    private DeviceStandIn router;

    @Before
    public void startRouter() throws Exception {
        CloudSignIn.freshTaps();
        // a new wireless router on the LAN, bound to nobody's project, its setup not done
        router = new DeviceStandIn("", 0, "SN-WIZ-1", MAC, "R1", "router");
        router.setSubType("wrouter");
        router.start();
        System.setProperty("ims.search.host", "127.0.0.1");
        System.setProperty("ims.search.port", String.valueOf(router.searchPort()));
        // the phone is on the router's Wi-Fi
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /** Starts the screen with the intent, as the system does; it is closed after the test. */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, c);
        return c.get();
    }

    @After
    public void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    @After
    public void stopRouter() throws Exception {
        router.stop();
        CloudSignIn.freshLifecycle();
    }

    /** The screen the given one opened, once it has (a LAN search takes some seconds). */
    private static Intent next(android.app.Activity from, Class<?> expected) {
        Intent[] next = {null};
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** From the add-device types, the LAN search, this router picked and added: the wizard it opens, at its network check. */
    private SetupActivity openFromTheSearch() {
        AddDevTypeActivity types = open(AddDevTypeActivity.class, null);
        types.findViewById(R.id.relative_layout3_2).performClick();
        AddDeviceSearchActivity search = open(AddDeviceSearchActivity.class, next(types, AddDeviceSearchActivity.class));
        AddDeviceActivity found = open(AddDeviceActivity.class, next(search, AddDeviceActivity.class));
        RecyclerView list = found.findViewById(R.id.choice_list);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int mine = -1;
        for (int i = 0; i < rows.size(); i++) {
            mine = MAC.equals(((RouterBean) rows.get(i)).getMac()) ? i : mine;
        }
        // all come selected: unselect all, pick this one
        found.findViewById(R.id.layout_choice).performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(mine).itemView.performClick();
        found.findViewById(R.id.legacy_check_box).performClick();
        found.findViewById(R.id.confirm_button_3).performClick();
        SetupActivity activity = open(SetupActivity.class, next(found, SetupActivity.class));
        assertEquals(MAC, ((TextView) activity.findViewById(R.id.text_view1)).getText().toString());
        return activity;
    }

    /** The wizard as the search opens it, at the WAN page its network check leads to. */
    private SetupActivity openAtWanPage() {
        SetupActivity activity = openFromTheSearch();
        await(() -> page(activity, SetupNetFragment.class) != null && page(activity, SetupNetFragment.class).getView() != null);
        return activity;
    }

    private static Fragment page(SetupActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    private static CommonLabelSelectionView field(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    @Test
    public void staticWanThenWifiAndAdminPasswordSetUpTheRouter() throws Exception {
        router.setWanConnType(1);
        // the app's floating-window service, which searches for the router once it is set up
        org.robolectric.android.controller.ServiceController<FloatingWindowService> floating =
                Robolectric.buildService(FloatingWindowService.class).create();
        SetupActivity activity = openAtWanPage();
        Fragment wan = page(activity, SetupNetFragment.class);
        // the check found a static-address line: that form is shown
        assertEquals(View.VISIBLE, wan.getView().findViewById(R.id.panel2).getVisibility());
        field(wan, R.id.option6).setEtText("192.168.5.2");
        field(wan, R.id.option7).setEtText("255.255.255.0");
        field(wan, R.id.option5).setEtText("192.168.5.1");
        field(wan, R.id.option3).setEtText("192.168.5.1");
        wan.getView().findViewById(R.id.saveButton).performClick();
        await(() -> page(activity, WifiSetupFragment.class) != null && page(activity, WifiSetupFragment.class).getView() != null);
        JsonObject wanSet = router.wizard().getAsJsonArray("wan_config").get(0).getAsJsonObject();
        assertEquals(1, wanSet.get("mode").getAsInt());
        assertEquals("192.168.5.2", wanSet.getAsJsonObject("static_access").get("ip").getAsString());

        Fragment wifi = page(activity, WifiSetupFragment.class);
        field(wifi, R.id.label_ssid).setEtText("Office");
        field(wifi, R.id.label_passwd).setEtText("secret12");
        field(wifi, R.id.label_admin).setEtText("admin1");
        wifi.getView().findViewById(R.id.btn_next).performClick();
        // the router is searched for once more, then the wizard hands over to its result screen
        await(activity::isFinishing);
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetupDoneActivity.class.getName(), done.getComponent().getClassName());
        SetupDoneActivity result = open(SetupDoneActivity.class, done);
        assertEquals(result.getString(R.string.rsetup_manage, "Office"),
                ((TextView) result.findViewById(R.id.atv_content)).getText().toString());
        JsonObject stored = router.wizard();
        assertEquals("Office", stored.get("ssid").getAsString());
        assertEquals("secret12", stored.get("pass").getAsString());
        assertEquals("admin1", stored.get("webpass").getAsString());
        assertEquals(1, stored.get("guide_done").getAsInt());
        floating.destroy();
    }

    @Test
    public void malformedAddressIsRefusedAndNothingIsSent() {
        router.setWanConnType(1);
        SetupActivity activity = openAtWanPage();
        Fragment wan = page(activity, SetupNetFragment.class);
        CommonLabelSelectionView ip = field(wan, R.id.option6);
        ip.setEtText("192.168.5.300");
        field(wan, R.id.option7).setEtText("255.255.255.0");
        field(wan, R.id.option5).setEtText("192.168.5.1");
        field(wan, R.id.option3).setEtText("192.168.5.1");
        wan.getView().findViewById(R.id.saveButton).performClick();
        TextView error = ip.findViewById(R.id.text1);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.valid_ip), error.getText().toString());
        assertEquals(0, router.wizard().getAsJsonArray("wan_config").size());
    }

    /** Static IP picked in the WAN type choice opens the static address form. */
    @Test
    public void staticIpPickedFromTheTypeChoiceShowsItsForm() {
        router.setWanConnType(0);
        SetupActivity activity = openAtWanPage();
        Fragment wan = page(activity, SetupNetFragment.class);
        CloudSignIn.tap(wan.getView().findViewById(R.id.option2));
        RecyclerView rows = activity.getWindow().getDecorView().findViewById(R.id.list_view);
        await(() -> rows.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            if (activity.getString(R.string.static_ip).contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.textView)).getText())) {
                CloudSignIn.tap(rows.getChildAt(i).findViewById(R.id.itemContainer));
            }
        }
        assertEquals(View.VISIBLE, wan.getView().findViewById(R.id.panel2).getVisibility());
    }

    @Test
    public void noWanCableIsShownAndCheckedAgain() {
        router.setWanConnType(-2);
        SetupActivity activity = openFromTheSearch();
        await(() -> page(activity, SetupFragment.class) != null && page(activity, SetupFragment.class).getView() != null
                && page(activity, SetupFragment.class).getView().findViewById(R.id.group_2).getVisibility() == View.VISIBLE);
        // cable plugged in: a later check finds the line and moves on to the WAN page
        router.setWanConnType(2);
        await(() -> page(activity, SetupNetFragment.class) != null && page(activity, SetupNetFragment.class).getView() != null);
    }

    @Test
    public void unreachableRouterLeavesWifiUnsaved() {
        router.setWanConnType(0);
        SetupActivity activity = openAtWanPage();
        page(activity, SetupNetFragment.class).getView().findViewById(R.id.saveButton).performClick();
        await(() -> page(activity, WifiSetupFragment.class) != null && page(activity, WifiSetupFragment.class).getView() != null);
        Fragment wifi = page(activity, WifiSetupFragment.class);
        field(wifi, R.id.label_ssid).setEtText("Office");
        field(wifi, R.id.label_passwd).setEtText("secret12");
        field(wifi, R.id.label_admin).setEtText("admin1");
        router.stop();
        wifi.getView().findViewById(R.id.btn_next).performClick();
        // the wait for the router shows, and goes when the request fails; the wizard stays
        android.app.Dialog saving = ShadowDialog.getLatestDialog();
        assertTrue(saving.isShowing());
        await(() -> !saving.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals("", router.wizard().get("ssid").getAsString());
        assertEquals(0, router.wizard().get("guide_done").getAsInt());
    }
}
