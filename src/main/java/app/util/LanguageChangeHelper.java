/*
 * Restarts the app when the default locale differs from the one saved in default SharedPreferences
 * by an earlier call. It stores the new locale key, then relaunches the given activity in a fresh
 * task and kills the process.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Locale;

public class LanguageChangeHelper {
    /**
     * The key is country then language, for example Locale("en","US") gives "USen"; it is empty
     * for null.
     */
    private static String localeKey(Locale locale){
        if (locale == null)return "";
        return  locale.getCountry()+locale.getLanguage();
    }

    public static boolean restartIfLanguageChanged(Activity activity,Class clazz){
        Locale locale = Locale.getDefault();
        if (locale == null)return false;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String lastLanguage = sharedPreferences.getString("lastLanguage","");
        // On the first run the key is stored and no change is reported.
        if (TextUtils.isEmpty(lastLanguage)) {
            sharedPreferences.edit().putString("lastLanguage",localeKey(locale)).commit();
            return false;
        } else {
            if (lastLanguage.equals(localeKey(locale))){
                return false;
            }else {
                // commit writes synchronously, so the new key is stored before restartApp kills
                // the process. On the next start the keys match and no second restart happens.
                sharedPreferences.edit().putString("lastLanguage",localeKey(locale)).commit();
                restartApp(activity,clazz);
            }
        }
        return true;
    }


    /**
     * 重启应用
     * @param activity
     * @param mainActivityClass
     */
    public static void restartApp(Activity activity, Class mainActivityClass) {
        Intent f = new Intent(activity, mainActivityClass);
        f.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK); // 关键的一句，清空任务栈后以新任务启动activity
        activity.startActivity(f);
        Process.killProcess(Process.myPid());
        System.exit(0);//强制结束进程
    }
}
