/*
 * Turns numeric error codes from the server into feedback on the current top activity. Most codes
 * show a fixed toast, and some open a dialog after a 600 ms delay. Codes 69 and 70 clear the
 * stored token and login flag, then show a logout dialog that wipes the local database. Code 5005
 * downloads a certificate on a background thread and rebuilds the network client, and codes 9, 10
 * and 25 fall through to an automatic login that refreshes the stored access token. All paths
 * share state through PrefsStore, and the boolean each method returns tells the caller whether the
 * code was dealt with here.
 */
package app.util;

import log.Logger;

import dialog.DialogClickListener;
import dialog.PopupDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import app.db.LocalDbManager;
import app.db.PrefsStore;
import app.network.ApiObserver;
import app.network.RetrofitClient;

import com.renrorex.ims.activity.account.login.LoginActivity;
import com.renrorex.ims.activity.account.register.RegisterOrResetActivity;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.activity.splash.SplashActivity;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.account.LoginResponse;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.service.wxcustomer.FloatingWindowService;
import com.renrorex.ims.widget.ToastUtils;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.lifecycle.ServiceLocator;

/**
 * Holds no fields or instances, and every method is static, so callers can use it from any screen
 * without setup.
 */
public final class ErrorCodeHandler {

    /**
     * Handles the nickname-related codes 121 to 128 on their own and leaves every other code to
     * the caller. Codes 121 to 127 each pick a format string and insert the nickname through
     * getString(id, nickname). Code 128 shows a plain message. The method returns true only when a
     * toast was shown, so 125 yields a toast and true, while 120 or 129 show nothing and return
     * false.
     */
    public static boolean showErrorMessage(int errorCode, String nickname) {
        switch (errorCode) {
            case 121:
                // The application instance resolves the format string, so no activity is needed
                // here, unlike in handleErrorCode.
                ToastUtils.showToast(RenrorexApplication.getInstance().getString(2131823219, nickname));
                return true;
            case 122:
                ToastUtils.showToast(RenrorexApplication.getInstance().getString(2131823223, nickname));
                return true;
            case 123:
                ToastUtils.showToast(RenrorexApplication.getInstance().getString(2131823221, nickname));
                return true;
            case 124:
                ToastUtils.showToast(RenrorexApplication.getInstance().getString(2131823218, nickname));
                return true;
            case 125:
                ToastUtils.showToast(RenrorexApplication.getInstance().getString(2131823217, nickname));
                return true;
            case 126:
                ToastUtils.showToast(RenrorexApplication.getInstance().getString(2131823220, nickname));
                return true;
            case 127:
                ToastUtils.showToast(RenrorexApplication.getInstance().getString(2131823222, nickname));
                return true;
            case 128:
                // Code 128 ignores the nickname argument even when one is passed.
                ToastUtils.showToast(2131823224);
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * The codes that handleErrorCode answers with an automatic login, given raw or as the
     * 10000-offset code ApiObserver passes on once handled.
     */
    public static boolean isPassportError(int errorCode) {
        // Only values strictly above 10000 are shifted, so 10009 becomes 9 and matches. 10000
        // itself stays 10000 and does not match, and 10 is checked as given.
        int code = errorCode > 10000 ? errorCode - 10000 : errorCode;
        // These three codes are exactly the labels that break out of handleErrorCode's switch into
        // the auto-login step.
        return code == 9 || code == 10 || code == 25;
    }

    /**
     * Returns true when this method has shown feedback or started recovery, and false when the
     * caller should react itself. A false result comes from a missing top activity, code 167,
     * background-only cases, the splash screen, an invalid activity, or an unknown code. Dialogs
     * and the automatic login finish after the method returns, so true does not mean the user has
     * already seen or completed anything.
     */
    public static boolean handleErrorCode(int errorCode) {
        boolean handled = true;
        // The code is logged before the activity check, so it is recorded even when no screen can
        // show feedback.
        Logger.logCode(errorCode);

        Activity activity = RenrorexApplication.getInstance().getTopActivity();
        // With no top activity, every code returns false here, even the plain toast cases that
        // would not need the activity.
        if (activity == null) {
            return false;
        }

        // Codes 9, 10 and 25 are the only labels that reach the code after the switch, and every
        // other case returns from inside it.
        switch (errorCode) {
            case 9:
            case 10:
            case 25:
                // 以下尝试自动登录刷新 token
                break;
            case 24:
                ToastUtils.showToast(2131821609);
                return true;
            case 73:
                // Inflates a shared dialog layout and sets its text. Code 74 below reuses the same
                // layout and view ids with a different text.
                View contentView = LayoutInflater.from(activity).inflate(
                        2131493272, null);
                TextView tvDescribeContent = contentView.findViewById(2131299588);
                tvDescribeContent.setText(2131821654);
                // The height of 178 is given in dp and converted to pixels for the current screen
                // density through ViewUtils.dpToPx.
                PopupDialog popupDialog = DialogFactory.createCustomDialog(activity, contentView)
                        .setOnClickListener(new DialogClickListener() {
                            @Override
                            public void onClick(PopupDialog dialog, View view) {
                                // Only clicks on this one view id react, and clicks on any other
                                // view inside the dialog are ignored.
                                if (view.getId() == 2131296597) {
                                    dialog.dismiss();
                                    // 不在主界面则自动跳转
                                    if (!(activity instanceof HomePageActivity)) {
                                        Intent intent = new Intent(activity, HomePageActivity.class);
                                        // Asks the home page for position 1. Code 69's first
                                        // button asks for position 3.
                                        intent.putExtra("homePagePosition", 1);
                                        activity.startActivity(intent);
                                    }
                                }
                            }
                        })
                        .setHeight(ViewUtils.dpToPx(activity, 178F))
                        .create();
                // The timer emits off the main thread, so observeOn moves the show call onto the
                // UI thread. The method has already returned true by the time the dialog appears,
                // 600 ms later.
                Observable.timer(600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        l -> popupDialog.show());
                return true;

            // Uses the same layout and button as 73, but always starts the home page, even from
            // the home page itself, and without a position extra.
            case 74:

                View contentViews = LayoutInflater.from(activity).inflate(
                        2131493272, null);
                TextView tvInviteContent = contentViews.findViewById(2131299588);
                tvInviteContent.setText(2131821653);
                PopupDialog popupDialogs = DialogFactory.createCustomDialog(activity, contentViews)
                        .setOnClickListener(new DialogClickListener() {
                            @Override
                            public void onClick(PopupDialog dialog, View view) {
                                // Any view other than the one button returns at once and leaves
                                // the dialog open.
                                if (view.getId() != 2131296597) {
                                    return;
                                }
                                dialog.dismiss();
                                Intent intent = new Intent(activity, HomePageActivity.class);
                                activity.startActivity(intent);
                            }
                        })
                        .setHeight(ViewUtils.dpToPx(activity, 178F))
                        .create();
                // Same 600 ms deferred show as code 73, written as an anonymous Consumer instead
                // of a lambda, with identical behaviour.
                Observable.timer(600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                popupDialogs.show();
                            }
                        });
                return true;
            // Codes 17, 18 and 19 share one message.
            case 17:
            case 18:
            case 19:
                ToastUtils.showToast(2131821650);
                return true;
            case 27:
                ToastUtils.showToast(2131824216);
                return true;
            case 36:
                ToastUtils.showToast(2131821089);
                return true;
            case 40:
                ToastUtils.showToast(2131821664);
                return true;
            // Code 45 uses the long toast duration, as does code 100 further down; every other
            // toast case uses the default duration.
            case 45:
                ToastUtils.showLongToast(2131821463);
                return true;
            case 67:
                ToastUtils.showToast(2131820698);
                return true;
            case 76:
                ToastUtils.showToast(2131821378);
                return true;
            case 87:
                ToastUtils.showToast(2131821610);
                return true;
            case 88:
                ToastUtils.showToast(2131821625);
                return true;
            case 89:
                ToastUtils.showToast(2131821655);
                return true;
            case 90:
                ToastUtils.showToast(2131821603);
                return true;
            case 91:
                ToastUtils.showToast(2131821601);
                return true;
            case 92:
                ToastUtils.showToast(2131821609);
                return true;
            case 93:
                ToastUtils.showToast(2131821602);
                return true;
            case 94:
                ToastUtils.showToast(2131821591);
                return true;
            case 95:
                ToastUtils.showToast(2131821461);
                return true;
            case 133:
                ToastUtils.showToast(2131821491);
                return true;
            case 134:
                ToastUtils.showToast(2131822163);
                return true;
            case 135:
                ToastUtils.showToast(2131822161);
                return true;
            case 136:
                ToastUtils.showToast(2131822160);
                return true;
            case 137:
                ToastUtils.showToast(2131823639);
                return true;
            case 138:
                ToastUtils.showToast(2131824322);
                return true;
            case 139:
                ToastUtils.showToast(2131824323);
                return true;
            case 140:
                ToastUtils.showToast(2131822882);
                return true;
            case 142:
                ToastUtils.showToast(2131820586);
                return true;
            case 143:
                ToastUtils.showToast(2131821089);
                return true;
            case 158:
                ToastUtils.showToast(2131821684);
                return true;
            case 160:
                ToastUtils.showToast(2131820587);
                return true;
            case 161:
                ToastUtils.showToast(2131823899);
                return true;
            case 163:
                ToastUtils.showToast(2131820588);
                return true;
            case 164:
                ToastUtils.showToast(2131821590);
                return true;
            case 165:
                ToastUtils.showToast(2131821604);
                return true;
            // Code 167 shows nothing and returns false, leaving the whole reaction to the caller.
            case 167:
                return false;
            case 168:
                ToastUtils.showToast(2131821594);
                return true;
            case 169:
                ToastUtils.showToast(2131823256);
                return true;
            case 170:
                ToastUtils.showToast(2131822819);
                return true;
            case 171:
                ToastUtils.showToast(2131823252);
                return true;
            case 173:
                ToastUtils.showToast(2131821608);
                return true;
            case 174:
                ToastUtils.showToast(2131823254);
                return true;
            case 177:
                ToastUtils.showToast(2131823215);
                return true;
            case 178:
                ToastUtils.showToast(2131821652);
                return true;
            case 179:
                ToastUtils.showToast(2131823943);
                return true;
            case 180:
                ToastUtils.showToast(2131821519);
                return true;
            case 181:
                ToastUtils.showToast(2131821661);
                return true;
            case 182:
                ToastUtils.showToast(2131821656);
                return true;
            case 183:
                ToastUtils.showToast(2131821637);
                return true;
            case 184:
                ToastUtils.showToast(2131822967);
                return true;
            case 186:
                ToastUtils.showToast(2131821636);
                return true;
            case 188:
                ToastUtils.showToast(2131823028);
                return true;
            case 189:
                ToastUtils.showToast(2131821565);
                return true;
            case 190:
                ToastUtils.showToast(2131821566);
                return true;
            case 191:
                ToastUtils.showToast(2131821646);
                return true;
            case 192:
                ToastUtils.showToast(2131821648);
                return true;
            case 193:
                ToastUtils.showToast(2131821647);
                return true;
            case 206:
                ToastUtils.showToast(2131823664);
                return true;
            case 208:
                ToastUtils.showToast(2131821541);
                return true;
            case 251:
                ToastUtils.showToast(2131821399);
                return true;
            case 406:
                ToastUtils.showToast(2131821613);
                return true;
            case 407:
                ToastUtils.showToast(2131821616);
                return true;
            case 408:
                ToastUtils.showToast(2131821624);
                return true;
            case 409:
                ToastUtils.showToast(2131820838);
                return true;
            case 410:
                ToastUtils.showToast(2131822419);
                return true;
            case 411:
                ToastUtils.showToast(2131822795);
                return true;
            case 413:
                ToastUtils.showToast(2131821666);
                return true;
            case 414:
                ToastUtils.showToast(2131821663);
                return true;
            case 738:
                ToastUtils.showToast(2131821615);
                return true;
            case 739:
                ToastUtils.showToast(2131821587);
                return true;
            case 741:
                ToastUtils.showToast(2131823634);
                return true;
            case 901:
                ToastUtils.showToast(2131821540);
                return true;
            case 904:
                ToastUtils.showToast(2131821592);
                return true;
            case 911:
                ToastUtils.showToast(2131821593);
                return true;
            case 914:
                ToastUtils.showToast(2131821095);
                return true;
            case 915:
                ToastUtils.showToast(2131821638);
                return true;
            case 917:
                ToastUtils.showToast(2131821497);
                return true;
            case 918:
            case 919:
            case 924:
                ToastUtils.showToast(2131823907);
                return true;
            case 920:
                ToastUtils.showToast(2131823906);
                return true;
            case 921:
                // Inserts a fixed argument into a format string. Codes 922 and 923 share a second
                // format string and differ only in the inserted value, "16" or "32".
                ToastUtils.showToast(RenrorexApplication.getInstance().getString(2131823647, "512"));
                return true;
            case 922:
                ToastUtils.showToast(
                        RenrorexApplication.getInstance().getString(2131823662, "16"));
                return true;
            case 923:
                ToastUtils.showToast(
                        RenrorexApplication.getInstance().getString(2131823662, "32"));
                return true;
            case 930:
                ToastUtils.showToast(2131821586);
                return true;
            case 1051:
                ToastUtils.showToast(2131822741);
                return true;
            case 1070:
                ToastUtils.showToast(2131822793);
                return true;
            case 1071:
                ToastUtils.showToast(2131822804);
                return true;
            case 1072:
                ToastUtils.showToast(2131822788);
                return true;
            case 1100:
                ToastUtils.showToast(2131821542);
                return true;
            case 1129:
                ToastUtils.showToast(2131821543);
                return true;
            case 1130:
                ToastUtils.showToast(2131821544);
                return true;
            case 1131:
                ToastUtils.showToast(2131821545);
                return true;
            case 1132:
                ToastUtils.showToast(2131821546);
                return true;
            case 1133:
                ToastUtils.showToast(2131821547);
                return true;
            case 1134:
                ToastUtils.showToast(2131821548);
                return true;
            case 1135:
                ToastUtils.showToast(2131821549);
                return true;
            case 1136:
                ToastUtils.showToast(2131821550);
                return true;
            case 1137:
                ToastUtils.showToast(2131821551);
                return true;
            case 1138:
                ToastUtils.showToast(2131821552);
                return true;
            case 1139:
                ToastUtils.showToast(2131821553);
                return true;
            case 1140:
                ToastUtils.showToast(2131821554);
                return true;
            case 1141:
                ToastUtils.showToast(2131821555);
                return true;
            case 1142:
                ToastUtils.showToast(2131821556);
                return true;
            case 1143:
                ToastUtils.showToast(2131821557);
                return true;
            case 1144:
                ToastUtils.showToast(2131821558);
                return true;
            case 1145:
                ToastUtils.showToast(2131821559);
                return true;
            case 1146:
                ToastUtils.showToast(2131821560);
                return true;
            case 1147:
                ToastUtils.showToast(2131821561);
                return true;
            case 1160:
                ToastUtils.showToast(2131821562);
                return true;
            case 1162:
                ToastUtils.showToast(2131821564);
                return true;
            case 2000:
                ToastUtils.showToast(2131821567);
                return true;
            case 2001:
                ToastUtils.showToast(2131821568);
                return true;
            case 2002:
                ToastUtils.showToast(2131821569);
                return true;
            case 2003:
                ToastUtils.showToast(2131821570);
                return true;
            case 2004:
                ToastUtils.showToast(2131821571);
                return true;
            case 2005:
                ToastUtils.showToast(2131821572);
                return true;
            case 2006:
                ToastUtils.showToast(2131821573);
                return true;
            case 2007:
                ToastUtils.showToast(2131821574);
                return true;
            case 2008:
                ToastUtils.showToast(2131821575);
                return true;
            case 2009:
                ToastUtils.showToast(2131821576);
                return true;
            case 2010:
                ToastUtils.showToast(2131821577);
                return true;
            case 2100:
                ToastUtils.showToast(2131821578);
                return true;
            case 2101:
                ToastUtils.showToast(2131821579);
                return true;
            case 2102:
                ToastUtils.showToast(2131821580);
                return true;
            case 2103:
                ToastUtils.showToast(2131821581);
                return true;
            case 2104:
                ToastUtils.showToast(2131821582);
                return true;
            case 3000:
                ToastUtils.showToast(2131821633);
                return true;
            case 3001:
                ToastUtils.showToast(2131821634);
                return true;
            case 3002:
                ToastUtils.showToast(2131821635);
                return true;
            case 3101:
                ToastUtils.showToast(2131821583);
                return true;
            case 3102:
                ToastUtils.showToast(2131821584);
                return true;
            case 3103:
                ToastUtils.showToast(2131821585);
                return true;
            // A toast appears only while the app is in the foreground. In the background, nothing
            // is shown and false tells the caller the code was not handled.
            case 5002:
            case 20250301:
                if (ViewUtils.isAppForeground(activity)) {
                    ToastUtils.showToast(2131822241);
                    return true;
                } else {
                    return false;
                }
            // Code 5005 follows the same foreground rule, but stores the result in handled instead
            // of returning at once. This lets the certificate refresh below start in both
            // foreground and background.
            case 5005:
                if (ViewUtils.isAppForeground(activity)) {
                    ToastUtils.showToast(2131822241);
                } else {
                    handled = false;
                }
                // 重新获取根证书并刷新网络客户端
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(
                                    "https://api.service.example/get-public-key");
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            //连接服务器超时
                            conn.setConnectTimeout(8000);
                            //读取数据超时
                            conn.setReadTimeout(8000);
                            int code1 = conn.getResponseCode();
                            // Only an HTTP 200 response is read and stored. Any other status just
                            // disconnects, and the previously stored certificate is kept.
                            if (code1 == HttpURLConnection.HTTP_OK) {
                                InputStream is = conn.getInputStream();
                                InputStreamReader in = new InputStreamReader(is);
                                BufferedReader buffer = new BufferedReader(in);
                                String inputLine = null;
                                StringBuilder resultBuilder = new StringBuilder();
                                // readLine strips line endings, so each line gets "\n" back. This
                                // keeps the body line-structured and puts the END marker on its
                                // own line.
                                while ((inputLine = buffer.readLine()) != null) {
                                    resultBuilder.append(inputLine + "\n");
                                }
                                // replaceFirst treats its first argument as a regular expression,
                                // which is why the plus sign is escaped. Only the first match is
                                // removed before the body is wrapped in PEM BEGIN and END markers.
                                String certificate =
                                        "-----BEGIN CERTIFICATE-----\n" + resultBuilder.toString()
                                                .replaceFirst(
                                                        "ORAzI4JMPJ\\+GslWYHb4phowim57iaztXOoJwTdwJx4nLCgdNbOhdjsnvzqvHu7Ur",
                                                        "") + "-----END CERTIFICATE-----\n";
                                Logger.debug("get root certificate" + certificate);
                                // The certificate is saved before RetrofitClient.checkClient() is
                                // called, so anything that call reads from PrefsStore already sees
                                // the new value.
                                PrefsStore.setCloudCert(certificate);
                                RetrofitClient.checkClient();
                                is.close();
                            }
                            conn.disconnect();

                        } catch (Exception e) {
                            Logger.error("get cert wrong" + e.getMessage());
                        }
                    }
                }).start();
                return handled;
            case 8899:
                ToastUtils.showToast(2131821675);
                return true;
            // Code 69 is handled only when ViewUtils reports the activity as valid, and otherwise
            // returns false. When the user is not logged in or has no token, it returns true
            // without showing anything.
            case 69:
                if (ViewUtils.isActivityValid(activity)) {
                    if (PrefsStore.isLoggedIn()
                            && !TextUtils.isEmpty(PrefsStore.getAccessToken())) {

                        // The floating window service is looked up by class name and may not be
                        // registered, so the null check prevents a crash before logout.
                        FloatingWindowService floatService = (FloatingWindowService) ServiceLocator.Companion
                                .getService(FloatingWindowService.class.getName());
                        if (floatService != null) {
                            floatService.dismissFloat(true);
                        }
                        // Token and login flag are cleared before the dialog is shown. A repeated
                        // 69 or 70 then fails the login check and does not stack a second dialog.
                        PrefsStore.clearToken();
                        PrefsStore.setLoggedIn(false);
                        View dialogView = LayoutInflater.from(activity)
                                .inflate(2131493192, null);
                        final Dialog dialog = new Dialog(activity, 2131886421);//实例化一个Dialog
                        dialog.setContentView(dialogView);
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawableResource(
                                2131230972);
                        // The dialog cannot be cancelled, so back presses and outside touches do
                        // nothing, and the user must pick one of its two buttons.
                        dialog.setCancelable(false);
                        // The first button wipes the local database and opens the home page at
                        // position 3 before dismissing the dialog.
                        dialogView.findViewById(2131296528)
                                .setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LocalDbManager.getInstance().deleteAll();
                                        Intent it = new Intent(activity, HomePageActivity.class);
                                        it.putExtra("homePagePosition", 3);
                                        activity.startActivity(it);
                                        dialog.dismiss();
                                    }
                                });
                        // The second button dismisses the dialog, wipes the local database, and
                        // opens RegisterOrResetActivity with pageType 1 and isBackHomePage set to
                        // true.
                        dialogView.findViewById(2131296470)
                                .setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        LocalDbManager.getInstance().deleteAll();
                                        Intent it = new Intent(activity,
                                                RegisterOrResetActivity.class);

                                        Bundle bundle = new Bundle();
                                        bundle.putInt("pageType", 1);
                                        bundle.putBoolean("isBackHomePage", true);
                                        it.putExtras(bundle);
                                        activity.startActivity(it);
                                    }
                                });
                        // The dialog is shown 600 ms later on the main thread, by the same
                        // deferral used for codes 73 and 74.
                        Observable.timer(600, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                dialog.show();
                                            }
                                        });
                    }
                    return true;
                }
                return false;
            // On the splash screen, code 70 returns false with no logout. Everywhere else it
            // returns true, whether or not a dialog was shown.
            case 70:
                if (activity instanceof SplashActivity) {
                    return false;
                }

                if (!TextUtils.isEmpty(
                        PrefsStore.getAccessToken()) && PrefsStore.isLoggedIn()) {
                    FloatingWindowService floatService = (FloatingWindowService) ServiceLocator.Companion
                            .getService(FloatingWindowService.class.getName());
                    if (floatService != null) {
                        floatService.dismissFloat(true);
                    }
                    PrefsStore.clearToken();
                    PrefsStore.setLoggedIn(false);
                    View dialogView = LayoutInflater.from(activity)
                            .inflate(2131493187, null);
                    final Dialog dialog = new Dialog(activity, 2131886421);//实例化一个Dialog
                    dialog.setContentView(dialogView);
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(
                            2131230972);
                    dialog.setCancelable(false);
                    // This dialog has a single button, which is the only way out because
                    // cancelling is disabled below.
                    dialogView.findViewById(2131296527)
                            .setOnClickListener(new OnClickListener() {
                                //退出至登陆页面
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // The local database is wiped before LoginActivity starts, so
                                    // the login screen begins with no cached data.
                                    LocalDbManager.getInstance().deleteAll();
                                    Intent it = new Intent(activity, LoginActivity.class);
                                    activity.startActivity(it);
                                }
                            });
                    Observable.timer(600, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    dialog.show();
                                }
                            });
                }
                return true;
            case 71:
                ToastUtils.showToast(2131824320);
                return true;
            case 100:
                ToastUtils.showLongToast(2131823059);
                return true;
            case 101:
                ToastUtils.showToast(2131822002);
                return true;
            case 102:
                ToastUtils.showToast(2131821614);
                return true;
            case 104:
                ToastUtils.showToast(2131821606);
                return true;
            case 105:
                ToastUtils.showToast(2131821588);
                return true;
            case 106:
                ToastUtils.showToast(2131821589);
                return true;
            case 107:
                ToastUtils.showToast(2131821605);
                return true;
            case 108:
                ToastUtils.showToast(2131821607);
                return true;
            case 109:
                ToastUtils.showToast(2131821539);
                return true;
            case 110:
                ToastUtils.showToast(2131821611);
                return true;
            case 112:
                ToastUtils.showToast(2131821617);
                return true;
            case 113:
                ToastUtils.showToast(2131821620);
                return true;
            case 114:
                ToastUtils.showToast(2131821619);
                return true;
            case 115:
                ToastUtils.showToast(2131821621);
                return true;
            case 116:
                ToastUtils.showToast(2131821521);
                return true;
            case 117:
                ToastUtils.showToast(2131821520);
                return true;
            case 118:
                ToastUtils.showToast(2131821622);
                return true;
            case 119:
                ToastUtils.showToast(2131821623);
                return true;
            case 128:
                ToastUtils.showToast(2131823224);
                return true;
            case 129:
                ToastUtils.showToast(2131823216);
                return true;
            case 130:
                ToastUtils.showToast(2131821300);
                return true;
            case 131:
                ToastUtils.showToast(2131823923);
                return true;
            // Unknown codes still get a generic toast, but return false, so the caller treats them
            // as unhandled even though the user saw a message.
            default:
                ToastUtils.showToast(2131821651);
                return false;
        }

        // Logs only whether a token exists, printing "***" in its place, so the token value does
        // not reach the log.
        Logger.info("Token = " + (TextUtils.isEmpty(PrefsStore.getAccessToken()) ? "" : "***"));
        // With no stored token there is nothing to refresh. The method returns true without
        // attempting a login.
        if (TextUtils.isEmpty(PrefsStore.getAccessToken())) {
            return true;
        }

        // loginAuto runs asynchronously. The method returns true right away, and the token changes
        // later in one of the callbacks.
        RequestManager.getInstance().loginAuto(new ApiObserver<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                // A successful login replaces only the access token. The logged-in flag is left as
                // it was.
                PrefsStore.setAccessToken(data.getAccess_token());
            }

            @Override
            public void onFailure(int errorCode) {
                PrefsStore.clearToken();
                PrefsStore.setLoggedIn(false);
                if (errorCode == 6) {
                    Intent it = new Intent(activity, LoginActivity.class);
                    activity.startActivity(it);
                }
            }
        });

        return true;
    }
}
