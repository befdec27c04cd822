/*
 * Builds a text fingerprint of the app's own signing certificates: each signature is hashed with
 * SHA1, Base64-encoded and joined with colons. If the package or the digest algorithm cannot be
 * found, the result is an empty string.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 获取appSignature
 */
object AppSignature {

    @JvmStatic
    fun getAppSignature(ctx: Context): String {
        try {
            val pm = ctx.packageManager
            //获取包管理者
            //       *@param packageName 需要获取到包名
            //       * @param flags 传入特定的标记,根据这个标记返回特定的信息, 64代表获取到签名
            //获取包的签名和它的信息
            val info = pm.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
            //获取签名
            val signatures = info.signatures

            val stringBuilder = StringBuilder()
            //利用SHA1计算摘要
            val md = MessageDigest.getInstance("SHA1")

            for (signature in signatures) {
                //获取签名的bytes
                md.update(signature.toByteArray())
                // 转换成base64
                val encodeToString = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                stringBuilder.append(encodeToString).append(":")
            }

            // Drops the trailing colon; with no signatures the result stays empty.
            if (stringBuilder.isNotEmpty())
                stringBuilder.setLength(stringBuilder.length - 1)
            val appSignatures = stringBuilder.toString()
            return appSignatures

        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }
}
