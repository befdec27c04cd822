package com.renrorex.ims.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.os.Looper;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.Finger;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.tool.cmd.CmdActivity;
import com.renrorex.ims.activity.tool.cmdmanager.EditOrAddQuickCmdActivity;
import com.renrorex.ims.activity.tool.cmdmanager.QuickCmdListActivity;
import com.renrorex.ims.activity.tool.ping.PingHistoryActivity;
import com.renrorex.ims.activity.tool.ping.PingResultActivity;
import com.renrorex.ims.activity.tool.ping.PingTestActivity;
import com.renrorex.ims.activity.tool.roaming.RoamingDB;
import com.renrorex.ims.activity.tool.roaming.RoamingHistoryActivity;
import com.renrorex.ims.activity.tool.roaming.WifiRoamingActivity;
import com.renrorex.ims.activity.tool.roaming.WifiRoamingResultActivity;
import com.renrorex.ims.activity.tool.signal.WifiSignalActivity;
import com.renrorex.ims.activity.tool.ssh.SSHActivity;
import com.renrorex.ims.activity.tool.telnet.TelnetActivity;
import com.renrorex.ims.activity.tool.tracert.TracertActivity;
import com.renrorex.ims.activity.tool.tracert.TracertTestActivity;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import app.db.LocalDbManager;
import java.util.Arrays;
import java.util.List;

import com.renrorex.ims.activity.tool.cmd.ConnectState;
import com.renrorex.ims.activity.tool.cmd.HostBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

import terminal.SessionFactory;
import terminal.TerminalSession;

/** From the tool tab: ping and traceroute of this machine, the telnet console against a server on loopback, the Wi-Fi scan; the SSH session's failure. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsToolsTest {

    @Before
    public void phoneOnAWifiNetwork() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The DHCP record is set on the Wi-Fi manager before any screen opens, so a screen that
        // reads it at start finds a default-constructed record.
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        ToolGrid.freshTaps();
    }

    /** The app's store lives as long as the test run: the address the ping test keeps goes again. */
    @After
    public void forgetPingAddress() {
        // Only the address that the first ping test types into its dialog is removed here.
        LocalDbManager.getInstance().deleteTimedRecordByIp("127.0.0.1");
    }

    @Test
    public void pingFromTheToolGridCountsLoopbackRepliesAndKeepsTheSession() {
        // The second argument picks the cell of the tool_one grid; across this file, 0 opens ping,
        // 1 roaming, 2 the Wi-Fi signal scan, 3 traceroute, 4 telnet and 5 SSH.
        PingTestActivity ping = ToolGrid.start(PingTestActivity.class, new ToolGrid().tap(R.id.tool_one, 0));
        ping.findViewById(R.id.iv_add).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("127.0.0.1");
        input.findViewById(R.id.btn_dialog_yes).performClick();
        RecyclerView addresses = ping.findViewById(R.id.rv_domain);
        // The test waits for the list to reach four rows after the dialog is confirmed, then
        // treats index 3, the last row, as the typed address and ticks its box.
        com.renrorex.ims.CloudSignIn.await(() -> addresses.getAdapter().getItemCount() == 4);
        ToolGrid.row(addresses, 3).findViewById(R.id.cb_check).performClick();
        ping.findViewById(R.id.btn_next).performClick();

        PingResultActivity result = ToolGrid.next(ping, PingResultActivity.class);
        TextView sent = result.findViewById(R.id.text_total_send);
        // The counter may still be empty when the screen opens, so its length is checked before it
        // is parsed; at least two sends gives the result something to count.
        com.renrorex.ims.CloudSignIn.await(() -> sent.getText().length() > 0 && Integer.parseInt(sent.getText().toString()) >= 2);
        assertEquals("127.0.0.1", ((TextView) result.findViewById(R.id.text_ping_address)).getText().toString());
        // The loss text is the lost count followed by its percentage in parentheses; loopback is
        // expected to lose nothing, so both are zero.
        assertEquals("0(0.0%)", ((TextView) result.findViewById(R.id.text_total_lost)).getText().toString());
        // ending the session keeps it in the history
        result.findViewById(R.id.tv_menu).performClick();
        // Draining the main looper lets the work posted by ending the session run before the ping
        // screen's menu opens the history.
        shadowOf(Looper.getMainLooper()).idle();
        ping.findViewById(R.id.tv_menu).performClick();
        PingHistoryActivity history = ToolGrid.next(ping, PingHistoryActivity.class);
        RecyclerView sessions = history.findViewById(R.id.recycler_view_7);
        assertEquals("127.0.0.1", ((TextView) ToolGrid.row(sessions, 1).findViewById(R.id.tv_ping_address)).getText().toString());
    }

    /** A ping of this address run and ended on the result screen, then its share sheet opened. */
    private static PingResultActivity sharedPing(String address) {
        // The result screen is started directly with the address extra, skipping the ping screen's
        // address list.
        PingResultActivity result = ToolGrid.start(PingResultActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), PingResultActivity.class).putExtra("address", address));
        TextView received = result.findViewById(R.id.text_total_receiver);
        // At least three received replies are waited for, so the chart has bars before the share
        // picture is drawn from it.
        CloudSignIn.await(() -> received.getText().length() > 0 && Integer.parseInt(received.getText().toString()) >= 3);
        // The first tap on the menu ends the ping and the second opens the share sheet; the order
        // follows the doc comment of this helper.
        CloudSignIn.tap(result.findViewById(R.id.tv_menu));
        CloudSignIn.tap(result.findViewById(R.id.tv_menu));
        // The sheet's buttons are looked up from the window's decor view and waited for, since
        // local_save is not there yet when the tap returns.
        CloudSignIn.await(() -> result.getWindow().getDecorView().findViewById(R.id.local_save) != null);
        return result;
    }

    /** The shared picture is drawn from the views that hold the ping's address and counts and the chart's share copy. */
    @Test
    public void pingSharePictureIsDrawnFromTheAddressCountsAndChart() {
        PingResultActivity result = sharedPing("127.0.0.3");
        String info = ToolGrid.texts(result.findViewById(R.id.share_layout));
        assertTrue(info, info.contains("127.0.0.3\n") && info.contains(((TextView) result.findViewById(R.id.text_total_send)).getText() + "\n"));
        View chart = result.findViewById(R.id.ping_image_layout_share).findViewById(R.id.barView_share);
        // A non-zero width and height mean the share copy of the chart was laid out and can be
        // drawn into the picture.
        assertTrue(chart.getHeight() > 0 && chart.getWidth() > 0);
    }

    /** A tap on the first bar of the ping chart, where it is drawn, opens the note with that ping's time. */
    @Test
    public void aTapOnAPingBarShowsThatPingsTime() {
        PingResultActivity result = ToolGrid.start(PingResultActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), PingResultActivity.class).putExtra("address", "127.0.0.5"));
        TextView received = result.findViewById(R.id.text_total_receiver);
        // One received reply is enough for a first bar to exist.
        CloudSignIn.await(() -> received.getText().length() > 0 && Integer.parseInt(received.getText().toString()) >= 1);
        // bars are 2dp wide with 3dp gaps, each drawn one bar width right of its slot: the first spans 2dp..4dp
        int x = app.util.ViewUtils.dpToPx(result, 3f);
        long now = android.os.SystemClock.uptimeMillis();
        View chart = result.findViewById(R.id.barView);
        // A down and an up at the same point and time make a tap; y is 100px, with no further
        // condition on it in this test.
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, 100, 0));
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, 100, 0));
        // The note is a popup window, found through the application's shadow rather than the
        // activity.
        android.widget.PopupWindow note = shadowOf(result.getApplication()).getLatestPopupWindow();
        assertTrue(note != null && note.isShowing());
        assertTrue(((TextView) note.getContentView().findViewById(R.id.text_time)).getText().length() > 0);
        // the note closed and the ping ended, as a person leaves the screen
        note.dismiss();
        // Tapping the menu ends the running ping, so the screen is not left pinging after the
        // test.
        CloudSignIn.tap(result.findViewById(R.id.tv_menu));
    }

    /** The text report saved to the phone: the tip naming its path closes with its button, and the share sheet opens again. */
    @Test
    public void pingTextReportSavedToThePhoneTipClosesAndShareOpensAgain() {
        PingResultActivity result = sharedPing("127.0.0.4");
        View sheet = result.getWindow().getDecorView();
        CloudSignIn.tap(sheet.findViewById(R.id.rl_left_tab));
        CloudSignIn.tap(sheet.findViewById(R.id.local_save));
        CloudSignIn.await(() -> sheet.findViewById(R.id.btn_ok) != null);
        // The tip's text must begin with the share_path string, which is how it names where the
        // report was saved.
        assertTrue(((TextView) sheet.findViewById(R.id.tv_active)).getText().toString().startsWith(result.getString(R.string.share_path)));
        CloudSignIn.tap(sheet.findViewById(R.id.btn_ok));
        // The tip counts as closed once btn_ok can no longer be found under the decor view.
        CloudSignIn.await(() -> sheet.findViewById(R.id.btn_ok) == null);
        CloudSignIn.tap(result.findViewById(R.id.tv_menu));
        // Seeing local_save again shows the menu reopened the share sheet after the tip closed.
        CloudSignIn.await(() -> sheet.findViewById(R.id.local_save) != null);
    }

    @Test
    public void pingRefusesAMalformedAddress() {
        // The ping screen is built directly, without the grid, since only its address dialog is
        // tested.
        PingTestActivity ping = Robolectric.buildActivity(PingTestActivity.class).setup().get();
        RecyclerView addresses = ping.findViewById(R.id.rv_domain);
        // The row count before the bad entry is kept to show the refusal adds no row.
        int shown = addresses.getAdapter().getItemCount();
        ping.findViewById(R.id.iv_add).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("host name!");
        input.findViewById(R.id.btn_dialog_yes).performClick();
        // Draining the main looper lets the toast posted by the refusal show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ping.getString(R.string.wrong_address), ShadowToast.getTextOfLatestToast());
        // The refused text is cleared from the input field.
        assertEquals("", ((EditText) input.findViewById(R.id.et_input)).getText().toString());
        assertEquals(shown, addresses.getAdapter().getItemCount());
    }

    @Test
    public void roamingWalkTestFromTheToolGridPingsTheChosenAddressAndKeepsTheWalk() {
        Application app = RuntimeEnvironment.getApplication();
        // the phone on the network "Lab", at its first access point
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The phone starts on access point ...:01 of network Lab; later the connection info is
        // swapped to ...:02 to make a roam.
        shadowOf(wifi).setConnectionInfo(accessPoint("02:00:00:22:00:01"));
        // The platform only reports Wi-Fi SSID and BSSID to an app holding location permission
        // with location turned on, so both are set before the roaming screen reads them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        WifiRoamingActivity roaming = ToolGrid.start(WifiRoamingActivity.class, new ToolGrid().tap(R.id.tool_one, 1));
        roaming.findViewById(R.id.tv_plus).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("127.0.0.1");
        input.findViewById(R.id.btn_dialog_yes).performClick();
        RecyclerView addresses = roaming.findViewById(R.id.rv_domain);
        // At least four rows are waited for; the test then takes the last row as the typed address
        // and ticks its roaming box.
        com.renrorex.ims.CloudSignIn.await(() -> addresses.getAdapter().getItemCount() >= 4);
        int last = addresses.getAdapter().getItemCount() - 1;
        ToolGrid.row(addresses, last).findViewById(R.id.cb_roaming).performClick();
        // Draining the main looper lets the tick's posted work finish before next is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        roaming.findViewById(R.id.btn_next).performClick();
        // a three-second countdown, then the walk starts
        com.renrorex.ims.CloudSignIn.await(() -> shadowOf(roaming).peekNextStartedActivity() != null);

        WifiRoamingResultActivity walk = ToolGrid.next(roaming, WifiRoamingResultActivity.class);
        TextView sent = walk.findViewById(R.id.tv_total_send_num);
        com.renrorex.ims.CloudSignIn.await(() -> sent.getText().length() > 0 && Integer.parseInt(sent.getText().toString()) >= 2);
        assertEquals("127.0.0.1", ((TextView) walk.findViewById(R.id.ping_address)).getText().toString());
        // Equal sent and received counts mean no reply was lost from loopback.
        assertEquals(sent.getText().toString(), ((TextView) walk.findViewById(R.id.tv_total_receiver_num)).getText().toString());

        // walking on to the next access point, then ending the walk: the history keeps the network and the roam
        int before = Integer.parseInt(sent.getText().toString());
        // Changing only the BSSID on the same SSID is the roam the walk should record.
        shadowOf(wifi).setConnectionInfo(accessPoint("02:00:00:22:00:02"));
        // Two more sends after the change give the walk time to run past the new access point
        // before it is stopped.
        CloudSignIn.await(() -> Integer.parseInt(sent.getText().toString()) >= before + 2);
        TextView stop = walk.findViewById(R.id.tv_menu);
        // The menu's text is compared with the literal English word, so this line holds only under
        // the English strings.
        assertEquals("Stop", stop.getText().toString());
        CloudSignIn.tap(stop);
        // The first tap stops the walk; the tap on the roaming screen's own menu then opens the
        // history.
        CloudSignIn.tap(roaming.findViewById(R.id.tv_menu));
        RoamingHistoryActivity history = ToolGrid.next(roaming, RoamingHistoryActivity.class);
        View walked = ToolGrid.row(history.findViewById(R.id.headerItemList), 1);
        assertEquals("Lab", ((TextView) walked.findViewById(R.id.ssid)).getText().toString());
        // The walk moved from ...:01 to ...:02 once, so the roam count formatted into the string
        // is 1.
        assertEquals(history.getString(R.string.roaming_totalNumber, 1),
                ((TextView) walked.findViewById(R.id.roamingNum)).getText().toString());
    }

    /**
     * Builds the Wi-Fi connection info of network Lab at the given access point, used for both the
     * start and the roam.
     */
    private static WifiInfo accessPoint(String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Lab");
        shadowOf(info).setBSSID(bssid);
        return info;
    }

    @Test
    public void tracertFromTheToolGridListsTheLoopbackHop() {
        TracertActivity tracert = ToolGrid.start(TracertActivity.class, new ToolGrid().tap(R.id.tool_one, 3));
        ((EditText) tracert.findViewById(R.id.domain_input)).setText("127.0.0.1");
        tracert.findViewById(R.id.tv_menu).performClick();
        TracertTestActivity test = ToolGrid.next(tracert, TracertTestActivity.class);
        RecyclerView hops = test.findViewById(R.id.rv_tracert);
        // the header, one hop, the end line
        com.renrorex.ims.CloudSignIn.await(() -> hops.getAdapter().getItemCount() == 3);
        assertEquals("127.0.0.1", ((TextView) ToolGrid.row(hops, 1).findViewById(R.id.tv_tracert_host)).getText().toString());
        // The end line must carry the tracert_finished text.
        assertTrue(((TextView) ToolGrid.row(hops, 2).findViewById(R.id.tv_tracert_msg)).getText().toString()
                .contains(test.getString(R.string.tracert_finished)));
    }

    /** A traced host is listed under the history at a phone's size, and a tap on it traces it again. */
    @Test
    public void tracertHistoryListsATracedHostAndTracesItAgain() {
        // The controller is kept, not only its activity, so the screen can be paused and resumed
        // below.
        org.robolectric.android.controller.ActivityController<TracertActivity> screen =
                Robolectric.buildActivity(TracertActivity.class, new ToolGrid().tap(R.id.tool_one, 3)).setup();
        TracertActivity tracert = screen.get();
        ((EditText) tracert.findViewById(R.id.domain_input)).setText("127.0.0.5");
        tracert.findViewById(R.id.tv_menu).performClick();
        ToolGrid.next(tracert, TracertTestActivity.class);
        // Pause and resume give the screen another onResume after the trace was started, before
        // its host list is read.
        screen.pause().resume();
        RecyclerView hosts = tracert.findViewById(R.id.domain_list);
        // Row 0 is skipped; the search starts at row 1.
        for (int p = 1; p < hosts.getAdapter().getItemCount(); p++) {
            View row = ToolGrid.row(hosts, p);
            if (ToolGrid.texts(row).contains("127.0.0.5\n")) {
                row.findViewById(R.id.layout_item_body).performClick();
            }
        }
        // The tap started a trace, and the started intent's address extra names the host from the
        // tapped row.
        assertEquals("127.0.0.5", shadowOf(tracert).getNextStartedActivity().getStringExtra("address"));
    }

    @Test
    public void telnetConsoleShowsTheServerAndSendsAQuickCommandTheUserAdded() throws Exception {
        // Port 0 lets the system pick a free port; the backlog is 1 and the socket is bound to
        // loopback only, so only this machine can connect.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
            // The peer greets with "login: " and then reads exactly 8 bytes, which is the length
            // of "uptime" (6 bytes) plus CR and LF (2 bytes).
            Thread peer = new Thread(() -> {
                try (Socket s = server.accept()) {
                    s.getOutputStream().write("login: ".getBytes(StandardCharsets.US_ASCII));
                    byte[] line = new byte[8];
                    new DataInputStream(s.getInputStream()).readFully(line);
                    // The queue hands the received line from the peer thread to the test thread.
                    received.add(new String(line, StandardCharsets.US_ASCII));
                } catch (Exception ignored) {
                }
            });
            peer.start();
            TelnetActivity telnet = ToolGrid.start(TelnetActivity.class, new ToolGrid().tap(R.id.tool_one, 4));
            // a quick command named with letters, run as it is tapped
            CloudSignIn.tap(telnet.findViewById(R.id.cmd_manager_btn));
            QuickCmdListActivity commands = ToolGrid.next(telnet, QuickCmdListActivity.class);
            CloudSignIn.tap(commands.findViewById(R.id.rightTv));
            EditOrAddQuickCmdActivity edit = ToolGrid.next(commands, EditOrAddQuickCmdActivity.class);
            ((EditText) edit.findViewById(R.id.cmdNameClearEditText)).setText("uptime");
            ((EditText) edit.findViewById(R.id.cmdClearEditText)).setText("uptime");
            CloudSignIn.tap(edit.findViewById(R.id.impEnterToggle));
            // With both fields filled, the save button is expected to be enabled.
            assertTrue(edit.findViewById(R.id.rightTv).isEnabled());
            CloudSignIn.tap(edit.findViewById(R.id.rightTv));
            // Saving the command finishes the editor, returning to the command list.
            assertTrue(edit.isFinishing());

            ((EditText) telnet.findViewById(R.id.ip_input)).setText("127.0.0.1");
            ((EditText) telnet.findViewById(R.id.port_input)).setText(String.valueOf(server.getLocalPort()));
            // The menu button starts the connection to the server's port on loopback.
            telnet.findViewById(R.id.menu).performClick();

            // The console is waited on until the peer's greeting shows, and only then is the quick
            // command tapped.
            sendQuick(ToolGrid.next(telnet, CmdActivity.class), "login: ", "uptime");
            com.renrorex.ims.CloudSignIn.await(() -> !received.isEmpty());
            // The command must reach the server followed by CR and LF, which is exactly the 8
            // bytes the peer reads.
            assertEquals("uptime\r\n", received.peek());
            // The join is bounded to 5 seconds so a peer still blocked in accept or read cannot
            // hang the test; the server socket is closed when the try block ends.
            peer.join(5000);
        }
    }

    /** Waits for the server's greeting on the console, then taps the quick command of that name. */
    private static void sendQuick(CmdActivity console, String greeting, String name) {
        // The console's editor view is where the server's output is shown, so the greeting is
        // looked for in its text.
        EditText screen = console.findViewById(R.id.ccetCmdEditor);
        com.renrorex.ims.CloudSignIn.await(() -> screen.getText().toString().contains(greeting));
        RecyclerView quick = console.findViewById(R.id.recyclerViewTerminalCmd);
        // The quick command rows are searched by their button label; the first match is clicked
        // and the search ends there.
        for (int i = 0; i < quick.getAdapter().getItemCount(); i++) {
            TextView button = ToolGrid.row(quick, i).findViewById(R.id.btnTerminalCmd);
            if (name.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        // Reaching here means no row carried the name.
        throw new AssertionError("no quick command " + name);
    }

    @Test
    public void sshConsoleFromTheToolGridSignsInAndSendsAQuickCommand() throws Exception {
        // The server accepts the user admin with the password secret, the same values typed into
        // the form; it is closed when the try block ends.
        try (LoopbackSshServer server = new LoopbackSshServer("admin", "secret")) {
            SSHActivity ssh = ToolGrid.start(SSHActivity.class, new ToolGrid().tap(R.id.tool_one, 5));
            ((EditText) ssh.findViewById(R.id.et_ip)).setText("127.0.0.1");
            ((EditText) ssh.findViewById(R.id.et_port)).setText(String.valueOf(server.port()));
            ((EditText) ssh.findViewById(R.id.et_username)).setText("admin");
            ((EditText) ssh.findViewById(R.id.et_password)).setText("secret");
            ssh.findViewById(R.id.tv_menu).performClick();
            // "admin" is one of the default quick commands
            sendQuick(ToolGrid.next(ssh, CmdActivity.class), LoopbackSshServer.PROMPT, "admin");
            // The test waits until the server has recorded at least one line from the session.
            com.renrorex.ims.CloudSignIn.await(() -> !server.lines.isEmpty());
            assertEquals("admin", server.lines.peek());
        }
    }

    @Test
    public void telnetRefusesAMalformedAddress() {
        // 300 is above 255, the largest value of one part of an IPv4 address.
        TelnetActivity telnet = Robolectric.buildActivity(TelnetActivity.class).setup().get();
        ((EditText) telnet.findViewById(R.id.ip_input)).setText("300.1.1.1");
        ((EditText) telnet.findViewById(R.id.port_input)).setText("23");
        telnet.findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(telnet.getString(R.string.ip_illegal), ShadowToast.getTextOfLatestToast());
        // No started activity shows the refusal stopped the connection before the console opened.
        assertNull(shadowOf(telnet).getNextStartedActivity());
    }

    @Test
    public void telnetRefusesAPortTooLongForANumber() {
        TelnetActivity telnet = Robolectric.buildActivity(TelnetActivity.class).setup().get();
        ((EditText) telnet.findViewById(R.id.ip_input)).setText("127.0.0.1");
        ((EditText) telnet.findViewById(R.id.port_input)).setText("99999999999");
        CloudSignIn.tap(telnet.findViewById(R.id.menu));
        assertEquals(telnet.getString(R.string.port_illegal), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(telnet).getNextStartedActivity());
    }

    @Test
    public void sshRefusesAPortTooLongForANumber() {
        SSHActivity ssh = Robolectric.buildActivity(SSHActivity.class).setup().get();
        ((EditText) ssh.findViewById(R.id.et_ip)).setText("127.0.0.1");
        ((EditText) ssh.findViewById(R.id.et_port)).setText("99999999999");
        ((EditText) ssh.findViewById(R.id.et_username)).setText("admin");
        ((EditText) ssh.findViewById(R.id.et_password)).setText("secret");
        CloudSignIn.tap(ssh.findViewById(R.id.tv_menu));
        // The SSH screen answers a port that is too long with its port_hint string.
        assertEquals(ssh.getString(R.string.port_hint), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ssh).getNextStartedActivity());
    }

    /** Clear all on the roaming history: no walk stays listed beside the empty text. */
    @Test
    public void roamingHistoryClearAllLeavesNoWalkListed() {
        // One stored walk is saved so the history list has more than its one other row before
        // clearing.
        LocalDbManager.getInstance().saveRoamingDB(new RoamingDB("127.0.0.1", "10.0.0.2", 4, 4, 40L, 1, 20, "Hall", 1700000000000L, 2, "Lab"));
        RoamingHistoryActivity history = Robolectric.buildActivity(RoamingHistoryActivity.class).setup().get();
        RecyclerView walks = history.findViewById(R.id.headerItemList);
        // More than one item means the stored walk is listed.
        assertTrue(walks.getAdapter().getItemCount() > 1);
        CloudSignIn.tap(history.findViewById(R.id.tv_menu));
        // The clear needs a confirmation; its OK button is found under the window's decor view.
        Finger.tap(history.getWindow().getDecorView().findViewById(R.id.dialog_btn_ok));
        // After the clear, one item is left: the one that is not a walk.
        assertEquals(1, walks.getAdapter().getItemCount());
    }

    @Test
    public void wifiSignalScanShowsTheNetworksOfEachBand() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is turned on so the scan screen reads the scan results set below.
        wifi.setWifiEnabled(true);
        // 2437 and 2412 MHz are in the 2.4 GHz band and 5180 MHz is in the 5 GHz band, so the
        // pages should hold two rows and one row.
        shadowOf(wifi).setScanResults(Arrays.asList(
                scan("Office", "02:00:00:00:00:01", 2437, -48), scan("Lab", "02:00:00:00:00:02", 2412, -71),
                scan("Office-5G", "02:00:00:00:00:03", 5180, -60)));

        WifiSignalActivity signal = ToolGrid.start(WifiSignalActivity.class, new ToolGrid().tap(R.id.tool_one, 2));
        ViewPager pages = signal.findViewById(R.id.view_pager);
        // Child 0 of the pager is taken as the 2.4 GHz page and child 1 as the 5 GHz page.
        ListView band24 = (ListView) pages.getChildAt(0);
        // strongest first
        assertEquals(2, band24.getAdapter().getCount());
        // -48 dBm is stronger than -71 dBm, being closer to zero, so Office comes before Lab.
        assertTrue(ToolGrid.texts(band24.getAdapter().getView(0, null, band24)).contains("Office\n"));
        assertTrue(ToolGrid.texts(band24.getAdapter().getView(1, null, band24)).contains("Lab\n"));
        ListView band5 = (ListView) pages.getChildAt(1);
        assertEquals(1, band5.getAdapter().getCount());
        assertTrue(ToolGrid.texts(band5.getAdapter().getView(0, null, band5)).contains("Office-5G\n"));
    }

    @Test
    public void wifiSignalListsADfsNetworkOnThe5GhzPageWithItsChannel() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // 5500 MHz is channel 100, a DFS channel of the 5 GHz band
        shadowOf(wifi).setScanResults(Arrays.asList(
                scan("Office", "02:00:00:00:00:01", 2437, -48), scan("Hall-5G", "02:00:00:00:00:04", 5500, -60)));

        WifiSignalActivity signal = ToolGrid.start(WifiSignalActivity.class, new ToolGrid().tap(R.id.tool_one, 2));
        ViewPager pages = signal.findViewById(R.id.view_pager);
        ListView band24 = (ListView) pages.getChildAt(0);
        assertEquals(1, band24.getAdapter().getCount());
        ListView band5 = (ListView) pages.getChildAt(1);
        assertEquals(1, band5.getAdapter().getCount());
        String row = ToolGrid.texts(band5.getAdapter().getView(0, null, band5));
        assertTrue(row, row.contains("Hall-5G\n"));
        // The channel is (5500 - 5000) / 5 = 100; it is matched as a whole line, either first in
        // the row or between two newlines.
        assertTrue(row, row.startsWith("100\n") || row.contains("\n100\n"));
    }

    private static ScanResult scan(String ssid, String bssid, int frequency, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = bssid;
        r.frequency = frequency;
        r.level = level;
        // Every scanned network is given the same WPA2 personal capabilities, so only name,
        // address, frequency and level differ.
        r.capabilities = "[WPA2-PSK-CCMP][ESS]";
        return r;
    }

    @Test
    public void sshToClosedLoopbackPortFailsAndUnknownProtocolHasNoSession() throws Exception {
        int port;
        // The socket is opened only to learn a free loopback port and is closed at the end of this
        // block, so nothing is listening when the session connects.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        // The host bean holds host, port, user, password and protocol; lowercase "ssh" is the
        // protocol name that yields a session.
        TerminalSession session = SessionFactory.Companion.createSession(
                new HostBean("127.0.0.1", port, "admin", "admin", "ssh"));
        // The session reports states from another thread while the test reads the list, so a
        // copy-on-write list is used.
        List<ConnectState> states = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The first listener records connection states; the second ignores messages.
        session.setListeners(states::add, msg -> { });
        session.connect();
        com.renrorex.ims.CloudSignIn.await(() -> states.contains(ConnectState.CONNECT_FAIL));
        // CONNECTING must be reported before anything else.
        assertEquals(ConnectState.CONNECTING, states.get(0));
        // trilead reports the lost connection to the monitor too; the session then reports the failure
        for (ConnectState state : states.subList(1, states.size())) {
            // After CONNECTING only DIS_CONNECTED and CONNECT_FAIL may appear, in any number and
            // order.
            assertTrue(String.valueOf(state), state == ConnectState.DIS_CONNECTED || state == ConnectState.CONNECT_FAIL);
        }

        // The protocol name is matched exactly: "SSH" gets no session.
        assertNull(SessionFactory.Companion.createSession(new HostBean("127.0.0.1", 22, null, null, "SSH")));
    }
}
