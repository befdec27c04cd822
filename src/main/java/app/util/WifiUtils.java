/*
 * Reads Wi-Fi and network details from Android system services and turns raw values into display
 * strings, and keeps one receiver that follows Wi-Fi connect and disconnect broadcasts. The static
 * helpers reach WifiManager or ConnectivityManager through the application context and mostly
 * return empty strings when there is no data. The singleton owns the receiver:
 * registerStateReceiver must run before addListener has any effect. The receiver then updates the
 * singleton's ssid and notifies listeners on each connect or disconnect, and
 * unregisterStateReceiver drops the listeners and the receiver together.
 */
package app.util;

import log.Logger;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * description :wifi相关工具类
 */

public class WifiUtils {
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static WifiUtils instance;
    /**
     * Null until registerStateReceiver and again after unregisterStateReceiver.
     */
    private WifiStateReceiver receiver;
    /**
     * Last known SSID: set from getCurrentSsid on connect and cleared to "" on disconnect.
     */
    private String ssid = "";

    private WifiUtils() {
    }

    public static WifiUtils getInstance() {
        if (instance == null) {
            synchronized (WifiUtils.class) {
                instance = new WifiUtils();
            }
        }
        return instance;
    }

    //根据带宽模式获取带宽描述
    public static String getBandwidthName(int mode) {
        // Unknown modes fall back to "20MHz"; mode 4 lists two widths here while getBandwidthValue
        // reports it as 160.
        switch (mode) {
            case 0:
                return "20MHz";
            case 1:
                return "40MHz";
            case 2:
                return "80MHz";
            case 3:
                return "160MHz";
            case 4:
                return "80,160MHz";
            case 5:
                return "320MHz";
            default:
                return "20MHz";
        }
    }

    //根据带宽模式获取带宽数值(MHz)
    public static int getBandwidthValue(int mode) {
        // Modes 3 and 4 both give 160, and unknown modes give 20, the same fallback as
        // getBandwidthName.
        switch (mode) {
            case 0:
                return 20;
            case 1:
                return 40;
            case 2:
                return 80;
            case 3:
            case 4:
                return 160;
            case 5:
                return 320;
            default:
                return 20;
        }
    }

    //根据频率(MHz)获取信道
    public static int frequencyToChannel(int frequency) {
        // Listed 2.4 GHz and 5 GHz center frequencies map through the table.
        switch (frequency) {
            case 2412:
                return 1;
            case 2417:
                return 2;
            case 2422:
                return 3;
            case 2427:
                return 4;
            case 2432:
                return 5;
            case 2437:
                return 6;
            case 2442:
                return 7;
            case 2447:
                return 8;
            case 2452:
                return 9;
            case 2457:
                return 10;
            case 2462:
                return 11;
            case 2467:
                return 12;
            case 2472:
                return 13;
            case 2484:
                return 14;
            case 5180:
                return 36;
            case 5200:
                return 40;
            case 5220:
                return 44;
            case 5240:
                return 48;
            case 5260:
                return 52;
            case 5280:
                return 56;
            case 5300:
                return 60;
            case 5320:
                return 64;
            case 5745:
                return 149;
            case 5765:
                return 153;
            case 5785:
                return 157;
            case 5805:
                return 161;
            case 5825:
                return 165;
            default:
                // 5 GHz and 6 GHz frequencies not in the table are computed from the band's
                // base frequency; any other frequency maps to channel 1.
                if (frequency == 5935) {
                    // 5935 is caught here before the 5 GHz formula, which would give 187 for it.
                    return 2;
                }
                // Example: 5500 gives (5500 - 5000) / 5 = 100; 5950 itself is in neither range and
                // gives 1.
                if (frequency > 5000 && frequency < 5950) {
                    return (frequency - 5000) / 5;
                }
                // Example: 5955 gives (5955 - 5950) / 5 = 1 and 6415 gives 93.
                if (frequency > 5950 && frequency <= 7125) {
                    return (frequency - 5950) / 5;
                }
                return 1;
        }
    }

    //获取wifi的DNS地址
    public static String getDnsAddress() {
        WifiManager wifiManager = (WifiManager) RenrorexApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            String dns = formatIpAddress(wifiManager.getDhcpInfo().dns1);
            if (TextUtils.equals("0.0.0.0", dns)) {
                return "";
            }
            return dns;
        }
        return "";
    }

    //获取wifi名称
    public static String getCurrentSsid(Context context) {
        //获取wifi管理器
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = "";
        if (mWifiManager != null) {
            WifiInfo info = mWifiManager.getConnectionInfo();
            // Only a fully associated connection (supplicant state COMPLETED) yields a name;
            // otherwise the result is "".
            if (info.getSupplicantState().equals(SupplicantState.COMPLETED)) {
                if (TextUtils.isEmpty(info.getSSID())) {
                    // With no SSID in the connection info, the name comes from the configured
                    // network with the same id; a null configuration list returns "".
                    int networkId = info.getNetworkId();
                    List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();
                    if (configuredNetworks == null) {
                        return "";
                    }
                    for (WifiConfiguration wifiConfiguration : configuredNetworks) {
                        if (wifiConfiguration.networkId == networkId) {
                            ssid = wifiConfiguration.SSID;
                            break;
                        }
                    }
                } else {
                    ssid = info.getSSID();
                    Logger.log("jdoe -------> wifi bssid: " + info.getBSSID());
                }
            }
        }
        // Surrounding double quotes are removed, one check per end, so a quoted name comes back
        // bare.
        if (ssid != null && ssid.startsWith("\"")) {
            ssid = ssid.substring(1);
        }
        if (ssid != null && ssid.endsWith("\"")) {
            ssid = ssid.substring(0, ssid.length() - 1);
        }
        Logger.log("jdoe -------> wifi ssid: " + ssid);
        return ssid;
    }

    //获取wifi的ip地址，在已连接上wifi的状态下
    public static String getLocalIpAddress() {
        WifiManager wifiManager = (WifiManager) RenrorexApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = "";
        if (wifiManager != null) {
            DhcpInfo info = wifiManager.getDhcpInfo();
            Log.i("getWifiMacAddress", "dhcpInfo=" + info);
            int ipAddress = info.ipAddress;
            // An address of 0 means none is assigned and gives ""; otherwise intToIpAddress
            // decodes it.
            if (ipAddress == 0) {
                return ip;
            }
            ip = intToIpAddress(ipAddress);
            Log.i("getPhoneIpByWiFiManager", "ip=" + ip);
        }
        return ip;

    }

    /**
     * desc 通过网卡的MAC地址查询网卡生产商名称
     * param MAC地址
     * return 网卡生产商名称
     */
    public static String getVendorByMac(String mac, Context context) {
        String vendor = context.getString(R.string.unknown);
        // Values shorter than 9 characters get the unknown label.
        if (mac == null || mac.length() < 9) {
            return vendor;
        }
        // The first 8 characters, upper-cased, form the lookup key (for a colon-separated MAC, the
        // first three octets with their colons); a key missing from the "wifiMac" preferences also
        // gives the unknown label.
        String prefix = mac.toUpperCase().substring(0, 8);
        vendor = RenrorexApplication.getContext().getSharedPreferences("wifiMac", Context.MODE_PRIVATE).getString(prefix, context.getString(R.string.unknown));
        return vendor;
    }

    /**
     * Linear over -100..-20: -60 gives (40 * 100) / 80 = 50, -20 gives 100, and values outside the
     * range clamp to 0 or 100.
     */
    public static int rssiToPercent(int level) {
        if (level > -20) {
            return 100;
        } else if (level < -100) {
            return 0;
        }
        return (level + 100) * 100 / 80;
    }

    private static String intToIpAddress(int ipInt) {
        byte[] bytes = new byte[4];
        // The lowest byte becomes the first octet, so 0x04030201 gives 1.2.3.4.
        for (int i = 0; i < 4; i++) {
            // 主要思路是先将int右移，然后跟0xff做与运行
            bytes[i] = (byte) ((ipInt >> i * 8) & 0xff);
        }
        try {
            return InetAddress.getByAddress(bytes).getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatIpAddress(int ipAddress) {
        // Same low-byte-first order as intToIpAddress, built by concatenation with unsigned
        // shifts.
        return (ipAddress & 0xFF) + "." +
                ((ipAddress >>> 8) & 0xFF) + "." +
                ((ipAddress >>> 16) & 0xFF) + "." +
                (ipAddress >>> 24 & 0xFF);
    }

    public static boolean isMobileNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RenrorexApplication.getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Only the active network is checked.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) RenrorexApplication.getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // && binds tighter than ||, so this is true when the active network is Wi-Fi or when any
        // network has Wi-Fi transport, even one that is not active.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI || hasWifiTransport();
    }

    public static boolean hasWifiTransport() {
        ConnectivityManager cm = (ConnectivityManager) RenrorexApplication.getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = cm.getAllNetworks();
        // Networks with null capabilities are skipped; the first one with Wi-Fi transport ends the
        // scan.
        for (Network network : networks) {
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
            if (networkCapabilities == null) {
                continue;
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 根据wifi信息获取加密类型
     */
    public static String securityType(String capabilities, Context context) {
        String type;
        // Matching uses lower-cased substrings: the protocol is picked first, then a cipher suffix
        // is appended, so "[WPA2-PSK-CCMP][ESS]" gives "WPA2(AES)" and
        // "[WPA-PSK-TKIP+CCMP][WPA2-PSK-TKIP+CCMP]" gives "WPA/WPA2(AES/TKIP)". A null or empty
        // string gives "NONE".
        if (!TextUtils.isEmpty(capabilities)) {
            String lowerCase = capabilities.toLowerCase();
            if (lowerCase.contains("wpa-")) {//表明wifi的加密类型是WPA1或者WPA1/WPA2
                if (lowerCase.contains("wpa2-")) {//表明wifi的加密类型是WPA1/WPA2
                    type = "WPA/WPA2";
                } else {//表明wifi的加密类型是WPA1
                    type = "WPA";
                }
            } else if (lowerCase.contains("wpa2-")) {//表明wifi的加密类型是WPA2或者WPA2/WPA3
                if (lowerCase.contains("wpa3-") || lowerCase.contains("sae")) {//表明wifi的加密类型是WPA2/WPA3
                    type = "WPA2/WPA3";
                } else {//表明wifi的加密类型是WPA2
                    type = "WPA2";
                }
            } else if (lowerCase.contains("wpa3-") || lowerCase.contains("sae")) {//表明wifi的加密类型是WPA3
                type = "WPA3";
            } else if (lowerCase.contains("wep")) {//表明wifi加密类型是WEP
                type = "WEP";
            } else {//表明wifi加密类型是未知
                type = context.getString(R.string.security_unknown);
            }

            // The cipher suffix is appended to the unknown label as well.
            if (lowerCase.contains("tkip")) {//支持TKIP加密
                if (lowerCase.contains("ccmp") || lowerCase.contains("aes")) {//支持CCMP(AES)和TKIP加密
                    type += "(AES/TKIP)";
                } else {//只支持TKIP加密
                    type += "(TKIP)";
                }
            } else if (lowerCase.contains("ccmp") || lowerCase.contains("aes")) {//只支持CCMP(AES)加密
                type += "(AES)";
            }
        } else {
            //NONE 加密
            type = "NONE";
        }

        return type;
    }

    //获取wifi的网关
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getGatewayAddress() {
        WifiManager wifiManager = (WifiManager) RenrorexApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String str = "";
        if (wifiManager.isWifiEnabled()) {
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            if (dhcpInfo == null) {
                return null;
            }
            // The assignment inside the condition formats the gateway once and reuses it as the
            // result.
            str = ((str = Formatter.formatIpAddress(dhcpInfo.gateway)).equals("0.0.0.0")) ? "" : str;
        }
        return str;

    }

    public static WifiInfo getWifiInfo(Context context) {
        // Stays null when the Wi-Fi service is unavailable; the info is logged before returning.
        WifiInfo wifiInfo = null;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            wifiInfo = wifiManager.getConnectionInfo();
        }
        Logger.logObject(wifiInfo);
        return wifiInfo;
    }

    /**
     * Wifi连接状态发生改变的回调
     */
    public interface StateListener {
        /**
         * Called with true on connect and false on disconnect, in the order listeners were added.
         */
        void onStateChanged(boolean isConnected);
    }

    public void registerStateReceiver(Context mContext) {
        // Only the first call registers; later calls keep the current receiver and its listeners.
        // The action is the Wi-Fi network state change broadcast.
        if (receiver == null) {
            receiver = new WifiStateReceiver();
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction("android.net.wifi.STATE_CHANGE");
            // From SDK O the receiver is registered with RECEIVER_NOT_EXPORTED; older versions use
            // the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.registerReceiver(receiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(receiver, mFilter);
            }

        }
    }

    /**
     * Removes the most recently added listener, so adds and removes pair up in stack order; does
     * nothing without a registered receiver.
     */
    public void removeListener() {
        if (receiver != null) {
            receiver.removeLastListener();
        }
    }

    /**
     * Ignored before registerStateReceiver, so registration has to come first.
     */
    public void addListener(StateListener listener) {
        if (receiver != null) {
            receiver.addListener(listener);
        }
    }

    /**
     * Listeners are cleared before unregistering, and the field is nulled so the next
     * registerStateReceiver builds a fresh receiver.
     */
    public void unregisterStateReceiver(Context mContext) {
        if (receiver != null) {
            receiver.release();
            mContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Wifi连接状态发生改变的广播接收器
     */
    class WifiStateReceiver extends BroadcastReceiver {

        /**
         * An inner, non-static class, so onReceive can update the enclosing singleton's ssid;
         * listeners are kept in the order they were added.
         */
        private List<StateListener> listeners = new ArrayList<>();

        public void release() {
            // The list is null after this; unregisterStateReceiver discards the receiver right
            // after calling it.
            listeners.clear();
            listeners = null;
        }

        public void removeLastListener() {
            if (listeners.size() > 0) {
                listeners.remove(listeners.size() - 1);
            }

        }

        public void addListener(StateListener listener) {
            listeners.add(listener);
        }

        @Override
        public void onReceive(Context mContext, Intent mIntent) {
            if ("android.net.wifi.STATE_CHANGE".equals(mIntent.getAction())) {
                // The network info comes from the intent's "networkInfo" extra; states other than
                // CONNECTED and DISCONNECTED, such as CONNECTING, are ignored.
                NetworkInfo ni = mIntent.getParcelableExtra("networkInfo");
                NetworkInfo.State state = ni.getState();
                if (state.equals(NetworkInfo.State.DISCONNECTED)) {
                    setSsid("");
                    Logger.log("jdoe -------------> wifi disconnected");
                    for (StateListener listener : listeners) {
                        listener.onStateChanged(false);
                    }
                } else if (state.equals(NetworkInfo.State.CONNECTED)) {
                    // ssid is updated before any listener is notified.
                    setSsid(getCurrentSsid(mContext));
                    for (StateListener listener : listeners) {
                        listener.onStateChanged(true);
                    }
                }
            }
        }
    }

    private void setSsid(String name) {
        this.ssid = name;
    }
}
