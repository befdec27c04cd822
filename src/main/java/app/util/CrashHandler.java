/*
 * Process-wide crash recorder. install puts the single instance in front of whatever default
 * uncaught-exception handler was set. Each uncaught throwable is first written to a text file in
 * the app's external crash folder, together with app and device details. It is then passed on to
 * the earlier handler or, if there was none, the process is ended.
 */
package app.util;

import log.Logger;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import com.renrorex.ims.cons.RenrorexApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 异常捕获，防止crash后用户无可查询的问题
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Handler that was the default before install. It is null when none was set, which makes
     * uncaughtException kill the process itself.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashHandler instance;
    private final String appFolderName = "renrorex_ims";
    private final String logFolderName = "log";
    private final String crashFolderName = "crash";
    private final String logPrefix = "log_";
    private final String crashPrefix = "crash_";
    private final String fileExtension = ".txt";
    private final String dateFormatPattern = "yyyy-MM-dd HH：mm：ss";
    private String[] logcatCommand = new String[]{"logcat", "-s", "ImsLog"};

    /**
     * Resolved when the singleton is created, so the application context must already be available
     * at that point.
     */
    private String crashDir = RenrorexApplication.getAppContext().getExternalFilesDir(crashFolderName).getPath();

    /** 保证只有一个CrashHandler实例 */
    private CrashHandler() {
    }

    /** 获取CrashHandler实例 ,单例模式 */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex
     */
    private void saveCrashLog(Throwable ex) {

        // Nothing is written unless external storage is mounted, but the crash is still passed on
        // afterwards.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File dir = new File(crashDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                long current = System.currentTimeMillis();
                String time = new SimpleDateFormat(dateFormatPattern).format(new Date(current));
                // The name holds the time only to the second, so a second crash within the same
                // second reuses the name and FileWriter overwrites the earlier file.
                File file = new File(crashDir + File.separator + crashPrefix + time + fileExtension);

                PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
                Logger.e(file.getAbsolutePath());
                pw.println(time);

                PackageManager pm = RenrorexApplication.getAppContext().getPackageManager();
                PackageInfo pi = pm.getPackageInfo(RenrorexApplication.getAppContext().getPackageName(), PackageManager.GET_ACTIVITIES);
                pw.println("App Version:" + pi.versionName + "_" + pi.versionCode);
                pw.println("OS version:" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT);
                pw.println("Vendor:" + Build.MANUFACTURER);
                pw.println("Model:" + Build.MODEL);
                pw.println("CPU ABI:" + Build.CPU_ABI);
                ex.printStackTrace(pw);
                pw.close();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public CrashHandler install(){
        // Installing twice must not make this handler its own default: the crash would loop.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        return this;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The file is written first, since the kill branch below ends the process.
        saveCrashLog(e);
        if (defaultHandler != null){
            defaultHandler.uncaughtException(t, e);
        }else {
            Process.killProcess(Process.myPid());
        }
    }
}
