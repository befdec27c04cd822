package app.config;

import com.renrorex.ims.cons.RenrorexApplication;

import java.io.File;

/**
 * Where the app talks to and where it keeps its files. The cloud address is a setting
 * (system property {@code ims.cloud}), pointing at this machine unless set.
 */
public final class AppConfig {
    public static final String baseUrl = System.getProperty("ims.cloud", "http://127.0.0.1:18080");
    public static final String BASE_URL = baseUrl + "/";
    public static final String cloudBaseUrl = BASE_URL;
    public static final String host = baseUrl.replaceFirst("^[a-z]+://", "").replaceFirst("[:/].*$", "");
    /** The feedback service: a setting (system property {@code ims.support}), the cloud's address unless set. */
    public static final String SUPPORT_URL = System.getProperty("ims.support", BASE_URL);
    /** Filled with base URL, plan id and access token. */
    public static final String PLAN_EDIT_URL = "%s/plan-edit/#/?id=%s&token=%s";
    /** Filled with language and access token. */
    public static final String SG_URL_FORMAT = baseUrl + "/sg/#/?lang=%s&token=%s";
    /** Pages under this path are loaded past the web cache. */
    public static final String CACHE_BYPASS_MARKER = "/sg/";

    public static final String storageDir = filesDir();
    public static final String storagePath = storageDir;
    public static final String rootDir = storageDir;
    public static final String FILE_DIR = storageDir + File.separator + "file";
    public static final String EXPORT_DIR = storageDir + File.separator + "export";
    public static final String tempDir = storageDir + File.separator + "temp";

    private AppConfig() {
    }

    private static String filesDir() {
        File dir = RenrorexApplication.getAppContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = RenrorexApplication.getAppContext().getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
