package app.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** Screen units, keyboard, touch, text-length, address, hash and time helpers shared by the screens. */
public class ViewUtils {

    private ViewUtils() {
    }

    // ---- units ----

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int spToPx(Context context, int sp) {
        return spToPx(context, (float) sp);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    // ---- keyboard ----

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm(activity).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(View view) {
        imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Focuses the view and opens the soft keyboard for it. */
    public static void showKeyboard(View view) {
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    // ---- emptiness ----

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    // ---- touch ----

    /** Whether the event's screen point falls on the view; a missing view is never touched. */
    public static boolean isTouchInside(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    public static boolean isTouchOutside(View view, MotionEvent event) {
        return view != null && event != null && !isTouchInside(view, event);
    }

    // ---- text length ----

    /**
     * The index at which to cut text so that what stays is at most max long, a character above
     * Latin-1 counting two.
     */
    public static int truncateIndex(int max, String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) > 0xFF ? 2 : 1;
            if (length > max) {
                return i;
            }
        }
        return text.length();
    }

    /** Drops typed emoji (surrogate pairs and the symbol blocks they live in). */
    public static InputFilter emojiFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean dropped = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL) {
                    dropped = true;
                } else {
                    kept.append(c);
                }
            }
            return dropped ? kept.toString() : null;
        };
    }

    // ---- addresses ----

    public static long ipToLong(String[] parts) {
        long value = 0;
        for (String part : parts) {
            value = (value << 8) | (Long.parseLong(part.trim()) & 0xFF);
        }
        return value;
    }

    public static String longToIp(long value) {
        return ((value >> 24) & 0xFF) + "." + ((value >> 16) & 0xFF) + "." + ((value >> 8) & 0xFF) + "." + (value & 0xFF);
    }

    /** Number of one bits in a dotted mask, e.g. 24 for 255.255.255.0. */
    public static int maskToPrefixLength(String mask) {
        return Long.bitCount(ipToLong(mask.split("\\.")));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Decodes the picture the uri points at; null when it cannot be read. */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    // ---- hashes ----

    /** Lower-case hex digest of the UTF-8 text with the named algorithm. */
    public static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format(Locale.US, "%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(algorithm, e);
        }
    }

    public static String md5(String text) {
        return digest("MD5", text);
    }

    // ---- time and locale ----

    /** Parses text with the pattern; unparsable text gives the epoch. */
    public static Date parseDate(String text, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return date == null ? new Date(0) : date;
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String currentLanguage() {
        return Locale.getDefault().getLanguage();
    }

    // ---- animation ----

    /** A float animator of the view's property over the values; not started. */
    public static ObjectAnimator baseAnim(View view, String property, long duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, values);
        animator.setDuration(duration);
        return animator;
    }

    // ---- activities ----

    /** An activity that can still show a dialog: there, not finishing and not destroyed. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Whether this app's process is the one in the foreground. */
    public static boolean isAppForeground(Activity activity) {
        if (activity == null) {
            return false;
        }
        android.app.ActivityManager manager = (android.app.ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        java.util.List<android.app.ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (android.app.ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == android.os.Process.myPid()) {
                    return process.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /** Puts the text on the clipboard as plain text. */
    public static void copyToClipboard(String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                com.renrorex.ims.cons.RenrorexApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text));
    }

    /** Saves the bitmap as a PNG in the app's cache folder; null when it can't be written. */
    public static java.io.File saveBitmapToFile(Bitmap bitmap) {
        java.io.File file = new java.io.File(com.renrorex.ims.cons.RenrorexApplication.getContext().getCacheDir(),
                "share_" + System.currentTimeMillis() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    // ---- account ----

    /** The name of a member grade: "golden" or "1", "silver" or "2", anything else normal. */
    public static int getGradeStringRes(String grade) {
        if ("golden".equals(grade) || "1".equals(grade)) {
            return com.renrorex.ims.R.string.member_grade_golden;
        }
        if ("silver".equals(grade) || "2".equals(grade)) {
            return com.renrorex.ims.R.string.member_grade_silver;
        }
        return com.renrorex.ims.R.string.member_grade_normal;
    }

    /** The device's zone as an offset from GMT, such as "+08:00". */
    public static String currentTimezone() {
        int minutes = java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return String.format(Locale.US, "%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    /** A stored offset such as "+08:00" as a time-zone id ("GMT+08:00"). */
    public static String getTimeZoneId(String offset) {
        return "GMT" + offset;
    }

    /** The picture a device shows until its model picture has loaded: see DeviceIconUtils. */
    public static int getDeviceIcon(String mode, String type) {
        return DeviceIconUtils.getIconRes(mode, type);
    }

    /** Drops typed special characters (punctuation other than '-', '_' and '.') from names. */
    public static InputFilter specialCharFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            String kept = source.subSequence(start, end).toString().replaceAll("[`~!@#$%^&*()+=|{}':;,\\[\\]<>/?\\\\\"]", "");
            return kept.length() == end - start ? null : kept;
        };
    }

    /** The key of a name in the app's bundled lists (area codes): "zh" in Chinese, "en" otherwise. */
    public static String nameKey() {
        return "zh".equals(currentLanguage()) ? "zh" : "en";
    }

    // Filters and rate texts of the gateway and micro-router screens

    /** A filter that drops every whitespace character from the typed text. */
    public static InputFilter getSpaceFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            String kept = source.subSequence(start, end).toString().replaceAll("\\s", "");
            return kept.length() == end - start ? null : kept;
        };
    }

    /** A rate in Kbps as given by the device ("" or text that is no number counts as 0). */
    public static double parseRate(String rate) {
        try {
            return rate == null ? 0.0 : Double.parseDouble(rate.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** A rate in Kbps as text with the largest unit that keeps it at 1 or more, e.g. "1.50 Mbps". */
    public static String formatRate(String rate) {
        double value = parseRate(rate);
        if (value < 1024) {
            return String.format(Locale.ROOT, "%.0f Kbps", value);
        }
        if (value < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2f Mbps", value / 1024);
        }
        return String.format(Locale.ROOT, "%.2f Gbps", value / (1024 * 1024));
    }

    /** A remark keeps to plain characters: emoji and other symbols outside the BMP are dropped. */
    public static InputFilter getFilterRemark() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (!Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL) kept.append(c);
            }
            return kept.length() == end - start ? null : kept;
        };
    }


    // The keyboard of a given field, as the radio and smart Wi-Fi screens call it
    public static void hideKeyboard(Context context, View view) {
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    // The time in the named zone (an id such as "GMT+08:00", or an offset such as "+8" from GMT);
    // the device's zone when it is empty
    public static String formatTime(long millis, String pattern, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        if (timeZone != null && !timeZone.isEmpty()) {
            boolean offset = timeZone.charAt(0) == '+' || timeZone.charAt(0) == '-' || Character.isDigit(timeZone.charAt(0));
            format.setTimeZone(java.util.TimeZone.getTimeZone(offset ? "GMT" + timeZone : timeZone));
        }
        return format.format(new Date(millis));
    }

    // Filters and rates of the switch, bridge and online-client screens

    /** Drops typed whitespace. */
    public static InputFilter blankFilter() {
        return new RegexInputFilter("\\s");
    }

    /** VLAN id input: digits, commas and dashes only (for example "1,5-10"). */
    public static InputFilter inputRegex() {
        return new RegexInputFilter("[^0-9,\\-]");
    }


    public static void showKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm(activity).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Cuts the text back to {@code maxLength} characters whenever it grows longer. */
    public static class InputLimitWatcher implements android.text.TextWatcher {
        private final int maxLength;

        public InputLimitWatcher(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            if (s.length() > maxLength) {
                s.delete(maxLength, s.length());
            }
        }
    }

    /** Shows {@code resId} at the end of the text, or no icon. */
    public static void setRightDrawable(android.widget.TextView view, boolean show, int resId) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, show ? resId : 0, 0);
    }


    // A size in sp as pixels; an icon of the app found by its name

    public static int sp(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** The mipmap (else drawable) named {@code name}, or {@code name_type} when a type is given; 0 when there is none. */
    public static int getResourceIdByName(String type, String name) {
        Context context = com.renrorex.ims.cons.RenrorexApplication.getAppContext();
        String full = type == null || type.isEmpty() ? name : name + "_" + type.toLowerCase();
        int id = context.getResources().getIdentifier(full, "mipmap", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(full, "drawable", context.getPackageName());
    }


    // The input filters the share dialogs, ProjectSearchView and the programme name use: the
    // characters the app's own account and name fields refuse ([&"']), and emoji.
    public static InputFilter nameInputFilter() {
        return new RegexInputFilter("[&\"']");
    }

    /** The chart markers' amount of data: a byte count as text in B, KB, MB or GB (1024 steps). */
    public static String formatTraffic(String bytes) {
        return scaleBytes(bytes, new String[]{"B", "KB", "MB", "GB", "TB"});
    }

    /** The chart markers' throughput: bytes per second as text in B/s, KB/s, MB/s or GB/s. */
    public static String formatFlow(String bytesPerSecond) {
        return scaleBytes(bytesPerSecond, new String[]{"B/s", "KB/s", "MB/s", "GB/s", "TB/s"});
    }

    private static String scaleBytes(String number, String[] units) {
        double value;
        try {
            value = Double.parseDouble(number);
        } catch (NumberFormatException | NullPointerException e) {
            return "0" + units[0];
        }
        int unit = 0;
        while (Math.abs(value) >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new java.text.DecimalFormat("0.##").format(value) + units[unit];
    }

    /**
     * Downloads the file at url into the export folder, named name plus the extension of the url's
     * path; the file, or null when the download fails. Runs on the caller's (worker) thread.
     */
    public static java.io.File createFileFromUrl(String url, String name) {
        String path = android.net.Uri.parse(url).getPath();
        String ext = path != null && path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.')) : "";
        java.io.File dir = new java.io.File(app.config.AppConfig.EXPORT_DIR);
        java.io.File file = new java.io.File(dir, name + ext);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (java.io.InputStream in = new java.net.URL(url).openStream();
             java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    /** Downloads the file at url as name (see createFileFromUrl) and tells the user how it went. */
    public static void saveFile(String url, String name, Context context) {
        java.io.File file = createFileFromUrl(url, name);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (file == null) {
                com.renrorex.ims.widget.ToastUtils.showError(com.renrorex.ims.R.string.cloud_save_fail);
            } else {
                com.renrorex.ims.widget.ToastUtils.showSuccess(com.renrorex.ims.R.string.common_save_success);
            }
        });
    }

    /** ProgrammeListActivity's check: true when the touch falls outside the (shown) view. */
    public static boolean isKeyboardShown(View view, MotionEvent event) {
        return isTouchOutside(view, event);
    }

    /** Opens the system settings page of this app (where its permissions are granted). */
    public static void openAppSettings(Context context) {
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // The names the widgets use.

    public static int getSignature(String mode, String type) {
        return getDeviceIcon(mode, type);
    }

    /** dp in pixels by the screen's density, for callers that hold no context. */
    public static int dpToPx(float dp) {
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Whether the text holds a Chinese (Han) character. */
    public static boolean containsChinese(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }

    /** Whether the text holds a character a password may not: anything but printable ASCII. */
    public static boolean hasIllegalChar(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c > 0x7E) {
                return true;
            }
        }
        return false;
    }

    /** A restricted field's filter: printable ASCII only. */
    public static InputFilter getRestrictFilter() {
        return new RegexInputFilter("[^\\x20-\\x7E]");
    }

    /** Whether location by GPS is switched on. */
    public static boolean isGpsEnabled(Context context) {
        android.location.LocationManager manager =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    // Called by the terminal and quick-command screens

    /** Screen size and density of the activity's display, for the log. */
    public static String getScreenInfo(Activity activity) {
        android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return "screen " + dm.widthPixels + "x" + dm.heightPixels + ", density " + dm.density + ", dpi " + dm.densityDpi;
    }

    /** The plain text on the clipboard, or null when it holds none. */
    public static String getClipboardText() {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                com.renrorex.ims.cons.RenrorexApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }


    /** Glide options that show the product's device icon while loading and when the picture fails. */
    public static com.bumptech.glide.request.RequestOptions placeholderOptions(String mode, String type) {
        int icon = getDeviceIcon(mode, type);
        return new com.bumptech.glide.request.RequestOptions().placeholder(icon).error(icon);
    }

    public static com.bumptech.glide.request.RequestOptions createRequestOptions(String mode, String type) {
        return placeholderOptions(mode, type);
    }


    // The scene guide's web view loads only web pages; any other scheme (tel:, mailto:, intent:...) is not loaded there
    public static boolean interceptUrl(String url) {
        return url != null && !url.startsWith("http://") && !url.startsWith("https://");
    }

    // The ping report saves to shared storage and shares to Facebook
    public static boolean isStorageAvailable(Context context) {
        return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
    }

    public static boolean isFacebookInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // A time in the account's stored zone offset ("+08:00")
    public static String formatTimestamp(long millis, String pattern, String offset) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(java.util.TimeZone.getTimeZone(getTimeZoneId(offset)));
        return format.format(new Date(millis));
    }

    // An invite shared as text waits on the clipboard until the floating service reads it
    public static String readPendingCode() {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                com.renrorex.ims.cons.RenrorexApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    // Password fields take printable ASCII without spaces
    public static InputFilter passwordFilter() {
        return util.CommonUtilsKt.regexRejectFilter("^[\\x21-\\x7e]+$");
    }

    public static InputFilter pwdLengthFilter() {
        return new InputFilter.LengthFilter(32);
    }

    // Names drop emoji and special characters
    public static InputFilter createNameFilter() {
        final InputFilter emoji = emojiFilter();
        final InputFilter special = specialCharFilter();
        return (source, start, end, dest, dstart, dend) -> {
            CharSequence kept = emoji.filter(source, start, end, dest, dstart, dend);
            CharSequence text = kept == null ? source.subSequence(start, end) : kept;
            CharSequence result = special.filter(text, 0, text.length(), dest, dstart, dend);
            return result != null ? result : kept;
        };
    }

    // Darkens the screen behind a popup
    public static void dimBackground(Activity activity) {
        android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.6f;
        activity.getWindow().setAttributes(params);
    }

    // Puts the cursor in the field and opens the keyboard
    public static void focusInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        showKeyboard(view);
    }

    // The filter of a number field: digits only
    public static InputFilter digitFilter() {
        return util.CommonUtilsKt.regexRejectFilter("^[0-9]+$");
    }

    // The filter of a MAC address field: hexadecimal digits only
    public static InputFilter inputFilters() {
        return util.CommonUtilsKt.regexRejectFilter("^[0-9a-fA-F]+$");
    }
}
