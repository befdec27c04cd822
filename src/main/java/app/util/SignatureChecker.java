/*
 * Checks that the running app is signed with an expected certificate by hashing the signing
 * certificate of its own package with MD5 and comparing the hex string to a fixed value.
 * verifySignature calls getAppSignatureMd5, which resolves the package name and passes it to
 * getSignatureMd5, which in turn uses md5Hex.
 */
package app.util;

import log.Logger;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.renrorex.ims.widget.ToastUtils;

import java.security.MessageDigest;

/**
 * @description: 校验签名
 */
public class SignatureChecker {

    /**
     * 校验签名
     */
    public static void verifySignature(Activity activity) {
        // The comparison ignores case because md5Hex emits lowercase hex; the empty string from a
        // failed lookup never matches, so that case also shows the toast, finishes the activity
        // and exits the process.
        String sign = getAppSignatureMd5(activity);
        Logger.log("ssssssssssss" + sign);
        if (!sign.equalsIgnoreCase("561BA6B6DFC0696D4AAA7618481EE0F5")) {
            ToastUtils.showToast("Please download Acme Wave from the official channel");
            activity.finish();
            System.exit(0);
        }
    }

    public static String md5Hex(byte[] signature) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(signature);
            byte[] digest = md.digest();
            StringBuffer hexstr = new StringBuffer();
            String shaHex = "";
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255, and single-digit values get
                // a leading zero, so each byte gives two characters and the digest gives 32.
                shaHex = Integer.toHexString(digest[i] & 0xFF);
                if (shaHex.length() < 2) {
                    hexstr.append(0);
                }
                hexstr.append(shaHex);
            }
            return hexstr.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when hashing throws.
        return null;
    }

    public static String getAppPackageName(Context activity) {
        return activity.getApplicationInfo().packageName;
    }

    public static String getSignatureMd5(Context activity, String packageName) {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(packageName,
                //一种是PackageManager.GET_SIGNATURES，获取多个签名
                PackageManager.GET_SIGNATURES);
            byte[] signature = null;
            // Only the first certificate whose bytes are not null is hashed.
            for (int i = 0; i < packageInfo.signatures.length; i++) {
                signature = packageInfo.signatures[i].toByteArray();
                if (signature != null) {
                    break;
                }
            }
            return md5Hex(signature);
        } catch (Exception e) {
            // Any failure, such as an unknown package name, gives an empty string.
            return "";
        }
    }

    /**
     * 获取签名
     */
    public static String getAppSignatureMd5(Context activity) {
        String packageName = getAppPackageName(activity);
        return getSignatureMd5(activity, packageName);
    }
}
