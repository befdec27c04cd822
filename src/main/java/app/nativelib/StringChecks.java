/*
 * Null-safe emptiness test, used to skip an unset secondary ABI.
 */
package app.nativelib;

final class StringChecks {
    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
