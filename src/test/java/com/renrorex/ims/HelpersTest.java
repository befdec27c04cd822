/*
 * Checks the shared input validators and the popup dialogs under Robolectric, feeding each
 * validator accepted and rejected samples and asserting the boolean, enum or list it returns. The
 * tests split by kind: network addresses, addresses against a gateway and mask, passwords and
 * SSIDs, VLAN lists, a byte-counting length filter, and dialogs. The dialog and filter tests build
 * a bare Activity first so the views have a context and a window, and the dialog tests idle the
 * main looper before checking, so work posted by a click or dismiss has run.
 */
package com.renrorex.ims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.utils.DetectedDataValidation.IpError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.DialogFactory;
import app.util.LengthInputFilter;
import dialog.PopupDialog;
import util.CommonUtilsKt;

import static org.robolectric.Shadows.shadowOf;

/** The shared validation rules and the popup dialog as the first commit's DialogFactory builds it. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void addressesMasksAndDnsFollowTheRules() {
        assertTrue(DetectedDataValidation.isValidIp("192.168.0.1"));
        assertTrue(DetectedDataValidation.isValidIp("0.0.0.0"));
        // An octet above 255, an octet written with a leading zero, three octets instead of four,
        // and null are each expected to be rejected; null must give false rather than throw.
        assertFalse(DetectedDataValidation.isValidIp("192.168.0.256"));
        assertFalse(DetectedDataValidation.isValidIp("192.168.01.1"));
        assertFalse(DetectedDataValidation.isValidIp("192.168.1"));
        assertFalse(DetectedDataValidation.isValidIp(null));

        assertTrue(DetectedDataValidation.isValidMask("255.255.255.0"));
        assertTrue(DetectedDataValidation.isValidMask("255.255.254.0"));
        assertFalse(DetectedDataValidation.isValidMask("255.0.255.0"));
        assertFalse(DetectedDataValidation.isValidMask("0.0.0.0"));

        assertTrue(DetectedDataValidation.isValidDns("8.8.8.8"));
        // A loopback address and a multicast address are both expected to be refused as DNS
        // servers, though each is a well-formed address.
        assertFalse(DetectedDataValidation.isValidDns("127.0.0.1"));
        assertFalse(DetectedDataValidation.isValidDns("224.0.0.1"));

        // MACs are accepted with colons or as twelve bare hex digits in either case; five octets,
        // or a letter outside hex such as g, are rejected.
        assertTrue(DetectedDataValidation.isValidMac("C8:3A:35:00:11:2b"));
        assertTrue(DetectedDataValidation.isValidMac("c83a3500112b"));
        assertFalse(DetectedDataValidation.isValidMac("c8:3a:35:00:11"));
        assertFalse(DetectedDataValidation.isValidMac("g83a3500112b"));
    }

    @Test
    public void addressMustFitGatewayAndMask() {
        String mask = "255.255.255.0";
        assertEquals(IpError.NONE, DetectedDataValidation.checkIpError("192.168.1.20", "192.168.1.1", mask));
        assertEquals(IpError.IP_GATEWAY_NOT_MATCH, DetectedDataValidation.checkIpError("192.168.2.20", "192.168.1.1", mask));
        assertEquals(IpError.NETWORK_ADDRESS, DetectedDataValidation.checkIpError("192.168.1.0", "192.168.1.0", mask));
        assertEquals(IpError.BROADCAST_ADDRESS, DetectedDataValidation.checkIpError("192.168.1.255", "192.168.1.255", mask));
        assertTrue(DetectedDataValidation.isValidStaticConfig("10.0.0.5", "255.0.0.0", "10.0.0.1", "8.8.8.8", ""));
        assertFalse(DetectedDataValidation.isValidStaticConfig("10.0.0.5", "255.0.0.0", "11.0.0.1", "8.8.8.8", ""));
    }

    @Test
    public void passwordsSsidsAndWifiKeys() {
        assertTrue(DetectedDataValidation.isValidPassword("admin@123"));
        // "short1" has six characters, "admin@123" nine, and the last sample thirty-three, which
        // is expected to be over the upper length bound.
        assertFalse(DetectedDataValidation.isValidPassword("short1"));
        assertFalse(DetectedDataValidation.isValidPassword("has space 123"));
        assertFalse(DetectedDataValidation.isValidPassword("abcdefghijklmnopqrstuvwxyz0123456"));
        assertTrue(DetectedDataValidation.isValidSsid("Office-5G"));
        assertFalse(DetectedDataValidation.isValidSsid(""));
        // Twelve characters of three UTF-8 bytes each make thirty-six bytes, and this SSID is
        // expected to be rejected.
        assertFalse(DetectedDataValidation.isValidSsid("中文中文中文中文中文中文"));
        assertTrue(DetectedDataValidation.isHexString("0123456789abcdefABCDEF"));
        assertFalse(DetectedDataValidation.isHexString("xyz"));
    }

    @Test
    public void vlanListsTakeIdsAndRangesFromOneTo4094() {
        // Items are single IDs or ascending ranges, separated by commas; 0 and 4095 lie outside 1
        // to 4094, a descending range fails, and so does an empty item between two commas.
        assertTrue(CommonUtilsKt.isValidVlanList("1,10-12,4094"));
        assertFalse(CommonUtilsKt.isValidVlanList("0"));
        assertFalse(CommonUtilsKt.isValidVlanList("4095"));
        assertFalse(CommonUtilsKt.isValidVlanList("20-10"));
        assertFalse(CommonUtilsKt.isValidVlanList("1,,2"));
        // Ranges expand inclusively and in order into strings, so "1,10-12" gives four entries.
        assertEquals(java.util.Arrays.asList("1", "10", "11", "12"), CommonUtilsKt.splitVlanList("1,10-12"));
    }

    @Test
    public void lengthFilterCountsWideCharactersInBytes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText edit = new EditText(activity);
        // A limit of four counted in bytes; filters also run on setText, so the truncation shows
        // without typing.
        edit.setFilters(new InputFilter[]{new LengthInputFilter(4)});
        edit.setText("a中文");
        // "a" is one byte and "中" three in UTF-8; "文" would pass the limit of four.
        assertEquals("a中", edit.getText().toString());
    }

    @Test
    public void twoButtonDialogHandsClicksToItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger confirmed = new AtomicInteger();
        // The listener only counts how often it is called, so later asserts can check exactly how
        // many calls a click produced.
        PopupDialog dialog = DialogFactory.createTwoButtonDialog(activity, "Reboot?", "", "", confirmed::incrementAndGet);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("Reboot?", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());

        // A click on the title must leave the dialog open.
        dialog.findViewById(R.id.title_tv).performClick();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.cancel_btn).performClick();
        // Idling a second of looper time lets whatever the button click posted, such as the
        // dismissal and the listener call, run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, confirmed.get());
        assertFalse(dialog.isShowing());

        // A new dialog is needed because the first has been dismissed; the counter is shared, so
        // its value is compared against the count left by the first dialog.
        PopupDialog second = DialogFactory.createTwoButtonDialog(activity, "Reboot?", "", "", confirmed::incrementAndGet);
        second.show();
        second.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, confirmed.get());
        assertFalse(second.isShowing());
    }

    @Test
    public void dismissListenerHearsTheDialogGo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View content = new TextView(activity);
        PopupDialog[] dismissed = new PopupDialog[1];
        // The builder's listener receives the dialog that was dismissed, which the array slot
        // captures for the assert.
        PopupDialog dialog = DialogFactory.createCustomDialog(activity, content)
                .setOnDismissListener(d -> dismissed[0] = d)
                .create();
        dialog.show();
        dialog.dismiss();
        // Dialog dismiss listeners are called through a message, so the looper must run before
        // dismissed[0] is set.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(dialog, dismissed[0]);
        assertFalse(dialog.isShowing());
    }
}
