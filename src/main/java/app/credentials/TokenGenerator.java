/*
 * Produces random session tokens: 16 bytes from one shared SecureRandom, encoded with
 * android.util.Base64, giving a new value on each call.
 */
package app.credentials;

import android.util.Base64;

import java.security.SecureRandom;

public final class TokenGenerator {
    private static final SecureRandom random;

    static {
        random = new SecureRandom();
    }

    public static String generateToken() {
        byte[] bytes = new byte[16];
        TokenGenerator.random.nextBytes(bytes);
        return Base64.encodeToString(bytes, 11);
    }
}
