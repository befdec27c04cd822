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

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return spToPx(context, sp);
    }

    public static int sp2px(Context context, int sp) {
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

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftInput(Context context, View view) {
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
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

    public static void showSoftInput(View view) {
        showKeyboard(view);
    }

    public static void showSoftInput(Context context, View view) {
        showKeyboard(context, view);
    }

    public static void showSoftKeyboard(View view) {
        showKeyboard(view);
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

    public static boolean isEmptyList(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isListEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return isEmpty(collection);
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

    public static boolean isTouchInView(View view, MotionEvent event) {
        return isTouchInside(view, event);
    }

    public static boolean isTouchOutside(View view, MotionEvent event) {
        return view != null && event != null && !isTouchInside(view, event);
    }

    public static boolean isOutsideView(View view, MotionEvent event) {
        return isTouchOutside(view, event);
    }

    public static boolean isTouchOutsideView(View view, MotionEvent event) {
        return isTouchOutside(view, event);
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

    public static int findCutIndex(int max, String text) {
        return truncateIndex(max, text);
    }

    public static int getMaxLengthIndex(int max, String text) {
        return truncateIndex(max, text);
    }

    public static int limitIndex(int max, String text) {
        return truncateIndex(max, text);
    }

    public static int cutIndex(int max, String text) {
        return truncateIndex(max, text);
    }

    public static int limitLengthIndex(int max, String text) {
        return truncateIndex(max, text);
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

    public static InputFilter getEmojiFilter() {
        return emojiFilter();
    }

    public static InputFilter createEmojiFilter() {
        return emojiFilter();
    }

    public static InputFilter emojiInputFilter() {
        return emojiFilter();
    }

    // ---- addresses ----

    public static long ipToLong(String[] parts) {
        long value = 0;
        for (String part : parts) {
            value = (value << 8) | (Long.parseLong(part.trim()) & 0xFF);
        }
        return value;
    }

    public static long ipToNumber(String[] parts) {
        return ipToLong(parts);
    }

    public static String longToIp(long value) {
        return ((value >> 24) & 0xFF) + "." + ((value >> 16) & 0xFF) + "." + ((value >> 8) & 0xFF) + "." + (value & 0xFF);
    }

    public static String numberToIp(long value) {
        return longToIp(value);
    }

    /** Number of one bits in a dotted mask, e.g. 24 for 255.255.255.0. */
    public static int maskToPrefixLength(String mask) {
        return Long.bitCount(ipToLong(mask.split("\\.")));
    }

    public static int maskToPrefix(String mask) {
        return maskToPrefixLength(mask);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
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

    public static String hash(String text) {
        return md5(text);
    }

    public static String hashString(String text) {
        return md5(text);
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

    public static String formatDate(long millis, String pattern) {
        return formatTime(millis, pattern);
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

    public static ObjectAnimator createAnimator(View view, String property, long duration, float... values) {
        return baseAnim(view, property, duration, values);
    }

    public static ObjectAnimator createFloatAnimator(View view, String property, long duration, float... values) {
        return baseAnim(view, property, duration, values);
    }

    public static ObjectAnimator animateProperty(View view, String property, long duration, float... values) {
        return baseAnim(view, property, duration, values);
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

    // H8: the Facebook app check that the share helpers make before opening its share dialog
    public static boolean isFacebookInstalled(android.content.Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // H8: a time in the account's stored zone offset ("+08:00")
    public static String formatTimestamp(long millis, String pattern, String offset) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(java.util.TimeZone.getTimeZone(getTimeZoneId(offset)));
        return format.format(new Date(millis));
    }

    // H8: an invite shared as text waits on the clipboard until the floating service reads it
    public static String readPendingCode() {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                com.renrorex.ims.cons.RenrorexApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void writePendingCode(String code) {
        copyToClipboard(code);
    }

    // H8: password fields take printable ASCII without spaces
    public static InputFilter passwordFilter() {
        return util.CommonUtilsKt.regexRejectFilter("^[\\x21-\\x7e]+$");
    }

    public static InputFilter pwdInputFilter() {
        return passwordFilter();
    }

    public static InputFilter pwdLengthFilter() {
        return new InputFilter.LengthFilter(32);
    }

    // H8: text fields drop typed emoji
    public static InputFilter commonFilter() {
        return emojiFilter();
    }

    public static InputFilter getInputFilters() {
        return emojiFilter();
    }

    // H8: names drop emoji and special characters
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

    // H8: darkens the screen behind a popup
    public static void dimBackground(Activity activity) {
        android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.6f;
        activity.getWindow().setAttributes(params);
    }

    // H8: puts the cursor in the field and opens the keyboard
    public static void focusInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        showKeyboard(view);
    }

    public static java.io.File saveBitmap(Bitmap bitmap) {
        return saveBitmapToFile(bitmap);
    }

    // H8: the filter of a number field: digits only
    public static InputFilter digitFilter() {
        return util.CommonUtilsKt.regexRejectFilter("^[0-9]+$");
    }

    // H8: the filter of a MAC address field: hexadecimal digits only
    public static InputFilter inputFilters() {
        return util.CommonUtilsKt.regexRejectFilter("^[0-9a-fA-F]+$");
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
}
