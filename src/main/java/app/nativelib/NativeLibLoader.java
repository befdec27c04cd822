/*
 * Supplies the linker's platform hooks: finding supported ABIs, loading a library by path or by
 * name, and converting between bare names and lib*.so file names.
 */
package app.nativelib;

import android.os.Build;

final class NativeLibLoader implements LibraryLinker.NativeLoaderDelegate {
    /**
     * Names shorter than six characters make substring throw.
     */
    @Override
    public String stripAffixes(String str2) {
        // Drops the first and last three characters (the "lib" prefix and ".so" suffix)
        return str2.substring(3, str2.length() - 3);
    }

    /**
     * Uses the legacy primary and secondary ABI fields only when the ABI list is empty, and adds
     * the secondary one only if it is set.
     */
    @Override
    public String[] getSupportedAbis() {
        String[] strArr = Build.SUPPORTED_ABIS;
        if (strArr.length > 0) {
            return strArr;
        }

        String str = Build.CPU_ABI2;
        if (!StringChecks.isNullOrEmpty(str)) {
            return new String[]{Build.CPU_ABI, str};
        }
        return new String[]{Build.CPU_ABI};
    }

    @Override
    public void loadLibraryPath(String str2) {
        System.load(str2);
    }

    @Override
    public void loadLibraryByName(String str2) {
        System.loadLibrary(str2);
    }

    /**
     * Names already in lib*.so form pass unchanged; otherwise the platform adds the affixes, e.g.
     * foo becomes libfoo.so.
     */
    @Override
    public String mapLibraryFileName(String s2) {
        if (s2.startsWith("lib") && s2.endsWith(".so")) {
            return s2;
        }
        return System.mapLibraryName(s2);
    }
}
