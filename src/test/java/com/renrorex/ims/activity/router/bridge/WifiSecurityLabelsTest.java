package com.renrorex.ims.activity.router.bridge;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.renrorex.ims.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.WifiSecurityLabelsKt;

/**
 * The bridge and client-mode screens show Wi-Fi security by label and send it by key: each
 * screen's wording of a mode gives the same key, and a key from the device shows as a label.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSecurityLabelsTest {

    @Test
    public void labelsOfEveryScreenGiveTheDeviceKeys() {
        Context c = RuntimeEnvironment.getApplication();
        // BridgeWifiActivity's and ClientWifiFragment's wordings of the same modes
        assertEquals("NONE", WifiSecurityLabelsKt.authKeyFromLabel(c.getString(R.string.none), c));
        assertEquals("NONE", WifiSecurityLabelsKt.authKeyFromLabel(c.getString(R.string.no_title), c));
        assertEquals("WPA/WPA2-PSK", WifiSecurityLabelsKt.authKeyFromLabel(c.getString(R.string.wpa_or_wpa2_psk), c));
        assertEquals("WPA/WPA2-PSK", WifiSecurityLabelsKt.authKeyFromLabel(c.getString(R.string.mixed_wpa_psk), c));
        assertEquals("AES", WifiSecurityLabelsKt.cipherKeyFromLabel(c.getString(R.string.aes_title), c));
        assertEquals("AUTO", WifiSecurityLabelsKt.cipherKeyFromLabel(c.getString(R.string.radio_auto), c));
        // A label no screen offers has no key: ClientWifiFragment then asks for a cipher.
        assertEquals("", WifiSecurityLabelsKt.cipherKeyFromLabel("", c));
    }

    @Test
    public void deviceKeysShowAsLabelsOrAsThemselves() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals(c.getString(R.string.wpa2_psk), WifiSecurityLabelsKt.authLabel("wpa2-psk", c));
        assertEquals(c.getString(R.string.tkip_title), WifiSecurityLabelsKt.cipherLabel("TKIP", c));
        assertEquals("", WifiSecurityLabelsKt.authLabel(null, c));
        // The scan list shows an unknown key as the device sent it, "--" only for none.
        assertEquals("OWE", WifiSecurityLabelsKt.authLabelOrSelf("OWE", c));
        assertEquals("", WifiSecurityLabelsKt.cipherLabelOrSelf(null, c));
    }
}
