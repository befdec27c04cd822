package wechat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for the WeChat sign-in and share service (its SDK is not part of this build): WeChat
 * counts as installed when its app is on the device; sign-in then ends in an error, since only
 * the SDK can ask WeChat for an authorisation; text is shared by handing it to the WeChat app.
 */
public class WxShareHelper {

    /** No WeChat app registration exists for this build. */
    public static final String APP_ID = "";
    public static final String APP_SECRET = "";

    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static WxShareHelper instance;
    private Context context;

    private WxShareHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WxShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WxShareHelper(context);
        }
        // the application the caller runs in (a test starts a fresh one each time)
        instance.context = context.getApplicationContext();
        return instance;
    }

    public boolean isAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isInstalled() {
        return isAppInstalled();
    }

    public boolean isWxInstalled() {
        return isAppInstalled();
    }

    public boolean isWxAvailable() {
        return isAppInstalled();
    }

    public void login(Activity activity, WxAuthCallback callback) {
        callback.onError("WeChat authorisation is not available");
    }

    /** Hands the text to WeChat; scene 0 is a chat. Nothing happens when WeChat is missing. */
    public void shareText(String text, int scene) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(WECHAT_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // WeChat is not installed.
        }
    }

    // What the product screens share and ask.
    /** Whether the account signed in through WeChat: sign-in needs the SDK, so never here. */
    public boolean isWxLogin() {
        return false;
    }

    /** Hands the picture to WeChat (through the gallery); scene 0 is a chat. */
    public boolean shareImage(android.graphics.Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return false;
        }
        String url = android.provider.MediaStore.Images.Media.insertImage(
                context.getContentResolver(), bitmap, "share_" + System.currentTimeMillis(), "");
        return url != null && send("image/*", android.net.Uri.parse(url));
    }

    public void shareBitmap(android.graphics.Bitmap bitmap, int scene) {
        shareImage(bitmap, scene);
    }

    /** Hands the picture file to WeChat; scene 0 is a chat. */
    public void shareImage(java.io.File file, int scene) {
        send("image/*", android.net.Uri.fromFile(file));
    }

    /** Hands the file to WeChat; scene 0 is a chat. */
    public boolean shareFile(java.io.File file, int scene) {
        return send("*/*", android.net.Uri.fromFile(file));
    }

    /** True when WeChat took the share. */
    private boolean send(String type, android.net.Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.setPackage(WECHAT_PACKAGE);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            // WeChat is not installed, or the system refuses to hand out a file path.
            return false;
        }
    }
}
