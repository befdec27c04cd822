/*
 * Keeps app settings in Android SharedPreferences, split by value type into three private files
 * for strings, booleans and ints. Public getters and setters map each setting to a fixed key and
 * go through readString/writeString, readBoolean/writeBoolean and readInt/writeInt, which fetch
 * the file from the application context on every call and write with apply(). A single static
 * change listener, attached by registerListeners, passes preference changes on to objects added
 * with addChangeListener. Two loaders copy lookup tables from asset files into their own
 * preference files the first time they run.
 */
package app.db;

import app.util.ViewUtils;

import log.Logger;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.network.RetrofitClient;

import static android.content.Context.MODE_PRIVATE;

public final class PrefsStore {
    /**
     * Callbacks added through addChangeListener; they run in list order, and null entries are
     * skipped when changes are passed on.
     */
    private static final ArrayList<PrefsChangeListener> listeners;

    /**
     * Held in a static field because SharedPreferences keeps only weak references to registered
     * listeners; without this strong reference the listener could be garbage-collected and
     * notifications would stop.
     */
    private static final SharedPreferences.OnSharedPreferenceChangeListener changeListener;

    static {
        listeners = new ArrayList<PrefsChangeListener>();
        // Runs for any key changed in any file it is registered on, passing the file and key
        // through unchanged; Android delivers these callbacks on the main thread.
        changeListener = (sharedPreferences, key) -> {
            for (PrefsChangeListener listener : listeners) {
                if (listener != null) {
                    listener.onPreferenceChanged(sharedPreferences, key);
                }
            }
        };
    }

    public static String getOpenId() {
        return readString("open_id");
    }

    public static void setThirdIcon(String icon) {
        writeString("third_icon", icon);
    }

    public static String getPackageInfoHistory() {
        return readString("package_info_history");
    }

    public static void setAccessToken(String accessToken) {
        writeString("access_token", accessToken);
        // apply() has already updated the in-memory value by the time this runs, so the token just
        // written is readable while the client is reset.
        RetrofitClient.resetClient();
    }

    public static int getRegion() {
        return readInt("region");
    }

    public static void setUnionId(String unionId) {
        writeString("unionid", unionId);
    }

    public static String getRemoteSupportMode() {
        return readString("remoteSupportMode");
    }

    /**
     * Writes the fixed default "86" as the stored country code; getCountryCode already returns
     * "86" for an empty value, so the visible change is only that the key now exists.
     */
    public static void resetCountryCode() {
        writeString("countryCode", getDefaultCountryCode());
    }

    public static String getRouterDiscern() {
        return readString("router_discern");
    }

    public static void setVersion(String version) {
        writeString("version", version);
    }

    public static String getServerUpgradingVersion() {
        return readString("server_upgrading_version");
    }

    public static void setModeInterflow(boolean isInterflow) {
        writeBoolean("is_mode_interflow", isInterflow);
    }

    public static String getServerUpgradeVersion() {
        return readString("server_upgrade_version");
    }

    /**
     * Looks up the string file on each call; a missing key comes back as "", so callers cannot
     * tell an unset value from a stored empty string.
     */
    private static String readString(String name) {
        SharedPreferences localSharedPreferences = RenrorexApplication.getContext().getSharedPreferences(
            "stringDataFile", MODE_PRIVATE);
        return localSharedPreferences.getString(name, "");
    }

    public static String getSupportKey() {
        return readString("support_key");
    }

    public static String getThirdAccount() {
        return readString("third_account");
    }

    public static String getThirdIcon() {
        return readString("third_icon");
    }

    public static String getAccessToken() {
        return readString("access_token");
    }

    public static String getUnionId() {
        return readString("unionid");
    }

    public static String getCountryCode() {
        String str = readString("countryCode");
        // A missing key and a stored "" both fall back to "86"; any other stored value, e.g. "44",
        // is returned as is.
        return (TextUtils.isEmpty(str)) ? "86" : str;
    }

    public static String getVersion() {
        return readString("version");
    }

    /**
     * Attaches the one shared listener to the three typed files; the two MAC table files are not
     * included, so their loads raise no callbacks. Getters and setters work without this call; it
     * is needed only before change callbacks are expected.
     */
    public static void registerListeners() {
        final Context context = RenrorexApplication.getContext();
        context.getSharedPreferences("stringDataFile", MODE_PRIVATE)
            .registerOnSharedPreferenceChangeListener(
                changeListener);
        context.getSharedPreferences("booleanDataFile", MODE_PRIVATE)
            .registerOnSharedPreferenceChangeListener(
                changeListener);
        context.getSharedPreferences("intDataFile", MODE_PRIVATE)
            .registerOnSharedPreferenceChangeListener(
                changeListener);
    }

    /**
     * Loads the asset mac.txt into the "mobilePhoneMac" file unless one fixed key is already
     * present, which is taken to mean an earlier run finished the load. Each line must hold '=':
     * the key is the text before the first '=' and the value the rest, so "a=b=c" gives key "a"
     * and value "b=c". A line without '=' makes indexOf return -1 and substring throw.
     */
    public static void initMobileMacs() {
        final SharedPreferences sp = RenrorexApplication.getContext()
            .getSharedPreferences("mobilePhoneMac", MODE_PRIVATE);
        // The null default separates a never-loaded table from one that holds the key.
        final String fist = sp.getString("006b8e", null);
        if (fist != null) return;
        final SharedPreferences.Editor editor = sp.edit();
        String line;
        BufferedReader bufferedReader = null;
        try {
            InputStream inputStream = RenrorexApplication.getContext().getAssets().open("mac.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            while ((line = bufferedReader.readLine()) != null) {
                int index = line.indexOf("=");//subString
                String key = line.substring(0, index);
                String value = line.substring(index + 1, line.length());
                editor.putString(key, value);
            }
            // A single apply after the loop writes all pairs together; if reading fails first,
            // nothing is written, the fixed key stays absent and the next call tries the load
            // again.
            editor.apply();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // bufferedReader stays null when the asset cannot be opened, so close is attempted
            // only once the reader exists; closing it also closes the wrapped asset stream.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same steps as initMobileMacs, but reads wifi_mac.txt into the "wifiMac" file and checks its
     * own fixed key.
     */
    public static void initWifiMacs() {
        final SharedPreferences sp = RenrorexApplication.getContext()
            .getSharedPreferences("wifiMac", MODE_PRIVATE);
        final String first = sp.getString("FC:FF:AA", null);
        if (first != null) return;
        final SharedPreferences.Editor editor = sp.edit();
        String line;
        BufferedReader bufferedReader = null;
        try {
            InputStream inputStream = RenrorexApplication.getContext().getAssets().open("wifi_mac.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            while ((line = bufferedReader.readLine()) != null) {
                int index = line.indexOf("=");//subString
                String key = line.substring(0, index);
                String value = line.substring(index + 1, line.length());
                editor.putString(key, value);
            }
            editor.apply();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setAccount(String name) {
        writeString("account", name);
    }

    public static void setAccountPwd(String pwd) {
        // Stores the result of ViewUtils.md5 rather than the given text, so getAccountPwd returns
        // that derived value.
        writeString("accountPwd", ViewUtils.md5(pwd));
    }

    public static void setAllSupportMode(String allSupportMode) {
        writeString("allSupportMode", allSupportMode);
    }

    /**
     * Booleans live in their own file, so a key here never clashes with the same name in the
     * string or int files; readBoolean returns false for an absent key.
     */
    private static void writeBoolean(String name, boolean value) {
        SharedPreferences.Editor localEditor = RenrorexApplication.getContext().getSharedPreferences(
            "booleanDataFile", MODE_PRIVATE).edit();
        localEditor.putBoolean(name, value);
        localEditor.apply();
    }

    public static void setPicClear(String picClear) {
        writeString("pic_clear", picClear);
    }

    public static void setCloudCert(String cloudCert) {
        writeString("cloud_cert", cloudCert);
    }

    public static void setCloudId(String cloudId) {
        writeString("cloudId", cloudId);
    }

    /**
     * Copies the stored country code, or "86" when none is stored, into the current code.
     */
    public static void resetCurCountryCode() {
        writeString("curCountryCode", getCountryCode());
    }

    public static void setCurCountryCode(String code) {
        writeString("curCountryCode", code);
    }

    /**
     * A listener already present by equals is not added again, so the same object added twice is
     * still called once per change.
     */
    public static void addChangeListener(PrefsChangeListener listener) {
        if (!listeners.contains(listener)) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    public static void setCurManageProjectId(int id) {
        writeInt("curManageProjectId", id);
    }

    /**
     * Writes "" rather than removing the key; readers then see the same "" as for a token that was
     * never set.
     */
    public static void clearToken() {
        Logger.log("clearToken");
        writeString("access_token", "");
    }

    public static void setCurManageProjectMode(int code) {
        writeInt("curManageProjectMode", code);
    }

    public static String getAccount() {
        return readString("account");
    }

    public static void setTimezone(String timezone) {
        writeString("timezone", timezone);
    }

    public static String getAccountPwd() {
        return readString("accountPwd");
    }

    public static void setDeviceUuid(String uuid) {
        writeString("device_uuid", uuid);
    }

    public static String getAllSupportMode() {
        return readString("allSupportMode");
    }

    public static void setFeedbackIp(String ip) {
        writeString("feedbackIP", ip);
    }

    private static boolean readBoolean(String name) {
        SharedPreferences localSharedPreferences = RenrorexApplication.getContext().getSharedPreferences(
            "booleanDataFile", MODE_PRIVATE);
        return localSharedPreferences.getBoolean(name, false);
    }

    private static void writeInt(String name, int value) {
        SharedPreferences.Editor localEditor = RenrorexApplication.getContext().getSharedPreferences(
            "intDataFile", MODE_PRIVATE).edit();
        localEditor.putInt(name, value);
        localEditor.apply();
    }

    public static String getPicClear() {
        return readString("pic_clear");
    }

    public static void setAgreePrivacy(boolean agree) {
        writeBoolean("IsAgreePrivacy", agree);
    }

    public static String getCloudCert() {
        return readString("cloud_cert");
    }

    public static void setLastLoginAccount(String account) {
        writeString("lastLoginAccount", account);
    }

    public static String getCloudId() {
        return readString("cloudId");
    }

    public static void setLocalHost(String localHost) {
        writeString("localHost", localHost);
    }

    public static String getDefaultCountryCode() {
        return "86";
    }

    /**
     * Logging out clears the network session key and the cloud id before the flag is written, so a
     * listener reacting to "isLogin" already sees cloudId as "". Logging in writes only the flag.
     */
    public static void setLoggedIn(boolean loggedIn) {
        if (!loggedIn) {
            NetworkHelper.getInstance().setSessionKey("");
            setCloudId("");
        }
        writeBoolean("isLogin", loggedIn);
    }

    public static int getCurManageProjectId() {
        return readInt("curManageProjectId");
    }

    public static void setLoginType(int type) {
        writeInt("login_type", type);
    }

    public static int getCurManageProjectMode() {
        return readInt("curManageProjectMode");
    }

    public static void setMeshDiscern(String meshDiscern) {
        writeString("mesh_discern", meshDiscern);
    }

    public static String getTimezone() {
        return readString("timezone");
    }

    public static void setMeshSupport(String meshSupport) {
        writeString("mesh_support", meshSupport);
    }

    public static String getDeviceUuid() {
        return readString("device_uuid");
    }

    public static void setOpenId(String openId) {
        writeString("open_id", openId);
    }

    public static String getFeedbackIp() {
        return readString("feedbackIP");
    }

    public static void setPackageInfoHistory(String history) {
        writeString("package_info_history", history);
    }

    public static boolean hasShownRemote() {
        return readBoolean("hasShowRemote");
    }

    public static void setRegion(int region) {
        writeInt("region", region);
    }

    /**
     * A missing int key reads as -1, so getters such as getRegion or getCurManageProjectId return
     * -1 before their first write.
     */
    private static int readInt(String string) {
        SharedPreferences localSharedPreferences = RenrorexApplication.getContext().getSharedPreferences(
            "intDataFile", MODE_PRIVATE);
        return localSharedPreferences.getInt(string, -1);
    }

    public static void setRemoteSupportMode(String remoteSupportMode) {
        writeString("remoteSupportMode", remoteSupportMode);
    }

    public static boolean isModeInterflow() {
        return readBoolean("is_mode_interflow");
    }

    public static void setRouterDiscern(String routerDiscern) {
        writeString("router_discern", routerDiscern);
    }

    public static boolean isAgreePrivacy() {
        return readBoolean("IsAgreePrivacy");
    }

    public static void setRouterSupport(String routerSupport) {
        writeString("router_support", routerSupport);
    }

    public static String getLastLoginAccount() {
        return readString("lastLoginAccount");
    }

    public static void setServerConnect(boolean serverConnect) {
        writeBoolean("server_connect", serverConnect);
    }

    public static String getLocalHost() {
        return readString("localHost");
    }

    /**
     * Stored as decimal text, e.g. 1024L becomes "1024"; getServerUpgradingVersion returns that
     * text, or "" if nothing has been written.
     */
    public static void setServerUpgradingVersion(long version) {
        writeString("server_upgrading_version", String.valueOf
            (version));
    }

    public static boolean isLoggedIn() {
        return readBoolean("isLogin");
    }

    public static void setServerUpgradeVersion(long version) {
        writeString("server_upgrade_version", String.valueOf(version));
    }

    public static int getLoginType() {
        return readInt("login_type");
    }

    /**
     * apply() updates the in-memory map at once and writes the file in the background, so a
     * following readString sees the value before it reaches disk.
     */
    private static void writeString(String name, String str) {
        SharedPreferences.Editor localEditor = RenrorexApplication.getContext().getSharedPreferences(
            "stringDataFile", MODE_PRIVATE).edit();
        localEditor.putString(name, str);
        localEditor.apply();
    }

    public static String getMeshDiscern() {
        return readString("mesh_discern");
    }

    public static void setSupportKey(String supportKey) {
        writeString("support_key", supportKey);
    }

    public static String getMeshSupport() {
        return readString("mesh_support");
    }

    public static void setThirdAccount(String account) {
        writeString("third_account", account);
    }

    /**
     * Goes to "timezone_index" in the int file, apart from the "timezone" string that setTimezone
     * writes.
     */
    public static void saveTimezoneIndex(int index) {
        writeInt("timezone_index", index);
    }

    /**
     * Shares "net_mode" with getNetMode, which reads -1 until this has been called.
     */
    public static void saveNetMode(int netMode) {
        writeInt("net_mode", netMode);
    }

    public static int getNetMode() {
        return readInt("net_mode");
    }

    public static int getDaylightSaving() {
        return readInt("daylight_saving");
    }

    public static int getNetworkState() {
        return readInt("network_state");
    }

    /**
     * Reads the same "curManageProjectId" key as getCurManageProjectId.
     */
    public static int getCurrentId() {
        return getCurManageProjectId();
    }

    public static int getAccountId() {
        return readInt("account_id");
    }

    /**
     * Writes pwd to the same key as setAccountPwd but skips the md5 step, so whichever of the two
     * setters ran last decides what getAccountPwd and getPasswordHash return.
     */
    public static void setSavedPassword(String pwd) {
        writeString("accountPwd", pwd);
    }

    public static String getPasswordHash() {
        return getAccountPwd();
    }

    /**
     * Goes through setAccountPwd, so the stored value is the md5 result.
     */
    public static void setPassword(String pwd) {
        setAccountPwd(pwd);
    }

    /**
     * Sets "code_sent" to true; resetCodeSent writes false to the same key in the boolean file.
     */
    public static void markCodeSent() {
        writeBoolean("code_sent", true);
    }

    public static void resetCodeSent() {
        writeBoolean("code_sent", false);
    }

    /**
     * Writes the pending preferences at once instead of in the background.
     */
    public static void save() {
        // Covers only the three typed files; commit() blocks until the write finishes, and its
        // boolean result is ignored here.
        for (String file : new String[]{"stringDataFile", "booleanDataFile", "intDataFile"}) {
            RenrorexApplication.getContext().getSharedPreferences(file, MODE_PRIVATE).edit().commit();
        }
    }

    /**
     * Called by the shared listener with the file that changed and the key, for any of the three
     * typed files once registerListeners has run.
     */
    public interface PrefsChangeListener {
        void onPreferenceChanged(SharedPreferences sharedPreferences, String key);
    }
}
