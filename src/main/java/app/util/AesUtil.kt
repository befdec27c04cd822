/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, and carries ciphertext as
 * Base64 without line breaks. Both directions use the same constant initialization vector and the
 * caller's key string as raw key bytes. Any exception is printed and turned into an empty string,
 * so callers cannot tell a failure from an empty result.
 */
package app.util

import log.Logger
import android.util.Base64
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesUtil {
    private const val AESTYPE = "AES/CBC/PKCS7Padding"



    //解密
    @JvmStatic
    fun decrypt(cipherStr: String, key: String ):String{
        Logger.log("Nilo ---------> cipherStr = $cipherStr")
        val cipher: Cipher
        return try {
            cipher = Cipher.getInstance(AESTYPE)
            val initVector = "1234567890abcdef"
            val ivSpec = IvParameterSpec(initVector.toByteArray())
            val keyBytes = key.toByteArray()
            // The key's default-charset bytes are used as is, so the key must encode to 16, 24 or
            // 32 bytes for AES; any other length makes init throw, and the method returns "".
            val keySpec = SecretKeySpec(keyBytes, "AES")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            var decryptedBytes = cipher.doFinal(Base64.decode(cipherStr, Base64.NO_WRAP))
            //截断到第一个0字节
            var buff: Int = decryptedBytes.size
            // The plaintext is cut at the first zero byte, so decrypted bytes 'a','b',0,0 give
            // "ab". If there is no zero byte, the whole array is kept.
            for (i in decryptedBytes.indices) {
                if (decryptedBytes[i] == 0.toByte()) {
                    buff = i
                    break
                }
            }
            decryptedBytes = Arrays.copyOf(decryptedBytes, buff)


            String(decryptedBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }.also {
            Logger.log("Nilo ---------> decrypt result length = ${it.length}")
        }
    }

    //加密
    @JvmStatic
    fun encrypt(
        content: String,
        key: String,
        blockSize: Int = 16
    ): String {
        Logger.log("Nilo ---------> content length = ${content.length}")
        return try {
            val cipher = Cipher.getInstance(AESTYPE)
            val initVector = "1234567890abcdef"
            val ivSpec = IvParameterSpec(initVector.toByteArray())
            val keyBytes = key.toByteArray()
            val keySpec = SecretKeySpec(keyBytes, "AES")

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            // Uses NO_WRAP Base64, the same flag decrypt uses to decode, so output from here can
            // be passed straight back to decrypt.
            val encryptedBytes = Base64.encode(cipher.doFinal(content.toByteArray()), Base64.NO_WRAP)
            String(encryptedBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }.also {
            Logger.log("Nilo ---------> encrypt result = $it")
        }
    }
}
