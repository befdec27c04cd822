/*
 * Common base for the screens. onCreate sets the layout from getContentViewResId, binds views with
 * ButterKnife, calls createPresenter, colours the status bar and then initActivity, so subclasses
 * find views and presenter ready there; resume, pause and destroy are passed on to the presenter
 * when one exists. It also starts other screens, optionally after a delay on one main-thread
 * handler, keeps one reusable loading dialog and short-lived finish dialogs, and asks for runtime
 * permissions, reporting through permissionSuccess, permissionFail and one pending callback.
 */
package com.renrorex.ims.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the screens: sets the layout, binds the views, makes the presenter and hands over to
 * initActivity; offers moving to the next screen, the loading and saving dialogs and the runtime
 * permission round trip.
 */
public abstract class BaseActivity<P extends BasePresenter> extends SkeletonActivity implements LoadingView {

    /**
     * May be null, since createPresenter may return null; every lifecycle call checks for that.
     */
    protected P presenter;
    protected Activity mContext;
    protected RenrorexApplication mApp;
    /**
     * Set only when a layout was given, so a screen with its own content view is neither bound nor
     * unbound here.
     */
    private Unbinder unbinder;
    /**
     * Built on first use and reused by every later show and hide.
     */
    private Dialog loadingDialog;
    /**
     * Only the latest finish dialog, so onDestroy can close it if it is still up.
     */
    private Dialog finishDialog;
    /**
     * One slot: a second request before the first answers replaces the callback; it is cleared
     * after success or refusal.
     */
    private Function1<Integer, Unit> permissionCallback;
    /**
     * All delayed work goes through this one handler, so onDestroy can cancel it with a single
     * call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The layout to show, or 0 when the screen sets its own content view. */
    public int getContentViewResId() {
        // With 0, no content view is set and no views are bound before initActivity.
        return 0;
    }

    public abstract void initActivity(Bundle savedInstanceState);

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mApp = RenrorexApplication.getInstance();
        int layout = getContentViewResId();
        if (layout != 0) {
            setContentView(layout);
            // Binding must follow setContentView, since it looks the views up in the content just
            // set.
            unbinder = ButterKnife.bind(this);
        }
        // Made after binding and before initActivity, so initActivity can already use both views
        // and presenter.
        presenter = createPresenter();
        setColor();
        initActivity(savedInstanceState);
    }

    /** Colours the status bar; screens that draw under it override this with nothing. */
    public void setColor() {
        setColor(R.color.start_status_bar);
    }

    public void setColor(@ColorRes int color) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending task: delayed screen changes, delayFinish,
        // delayAction and dialog timeouts, so none runs on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        hideDialog();
        if (finishDialog != null && finishDialog.isShowing()) {
            finishDialog.dismiss();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // The framework's onDestroy comes last, after the presenter and bindings are released.
        super.onDestroy();
    }

    public void toNextActivity(Class<?> target) {
        toNextActivity(target, null);
    }

    /** A null bundle adds no extras. */
    public void toNextActivity(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toNextActivityForResult(Class<?> target, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** Moves on after the delay in milliseconds, unless this screen is finishing by then. */
    public void delayToNextActivity(Class<?> target, long delayMs) {
        delayToNextActivity(target, null, delayMs);
    }

    public void delayToNextActivity(Class<?> target, Bundle bundle, long delayMs) {
        // isFinishing is checked when the delay ends, not when it is set.
        handler.postDelayed(() -> {
            if (!isFinishing()) {
                toNextActivity(target, bundle);
            }
        }, delayMs);
    }

    public void delayFinish(long delayMs) {
        // Unlike the delayed moves, this has no finishing check.
        handler.postDelayed(this::finish, delayMs);
    }

    /** Runs the action on the main thread after the delay in milliseconds, handing it the delay. */
    public void delayAction(long delayMs, Function1<Long, Unit> action) {
        // With delayMs 500 the action runs half a second later and receives 500.
        handler.postDelayed(() -> action.invoke(delayMs), delayMs);
    }

    /** Shows the blocking loading dialog with the given text; a shown dialog only changes text. */
    public void showCustomMsgDialog(String message) {
        // A finishing screen gets no dialog.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.loading_dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            // Not cancelable, so back does not close it; only the hide calls, a timeout or
            // onDestroy do.
            loadingDialog.setCancelable(false);
        }
        TextView text = loadingDialog.findViewById(R.id.txtLoading);
        text.setText(message);
        // Only a hidden dialog starts its animation and is shown again; one already showing just
        // takes the new text.
        if (!loadingDialog.isShowing()) {
            ImageView image = loadingDialog.findViewById(R.id.imgLoading);
            Drawable background = image.getBackground();
            if (background instanceof AnimationDrawable) {
                // Posted to the image view so the animation starts once the view is attached, not
                // while the dialog is still being built.
                image.post(((AnimationDrawable) background)::start);
            }
            loadingDialog.show();
        }
    }

    /** The loading dialog, closed by itself after timeoutSeconds. */
    public void showCustomMsgDialog(String message, long timeoutSeconds) {
        showCustomMsgDialog(message);
        // The shared dialog is captured now; since every show reuses it, the timer closes it at
        // the end even if a later call showed it again. With 15 seconds the close comes 15000 ms
        // later.
        Dialog shown = loadingDialog;
        handler.postDelayed(() -> {
            if (shown != null && shown.isShowing()) {
                shown.dismiss();
            }
        }, TimeUnit.SECONDS.toMillis(timeoutSeconds));
    }

    /** Shows the text under the icon for the given time, in place of the loading dialog. */
    public void showCustomFinishDialog(String message, @DrawableRes int icon, long time, TimeUnit unit) {
        // Closes the loading dialog first so the two never show together.
        hideDialog();
        if (isFinishing()) {
            return;
        }
        // A fresh dialog each time, with the same layout and style as the loading one.
        Dialog dialog = new Dialog(this, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.txtLoading)).setText(message);
        // The icon replaces the animated background, and no animation is started here.
        dialog.findViewById(R.id.imgLoading).setBackgroundResource(icon);
        finishDialog = dialog;
        dialog.show();
        // With time 2 and SECONDS the dialog closes after 2000 ms, unless something closed it
        // before.
        handler.postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, unit.toMillis(time));
    }

    public void showCustomFinishDialog(@StringRes int message, @DrawableRes int icon, long time, TimeUnit unit) {
        showCustomFinishDialog(getString(message), icon, time, unit);
    }

    public void showCustomMsgDialog(@StringRes int message) {
        showCustomMsgDialog(getString(message));
    }

    public void showCustomConfigMsgDialog(@StringRes int message) {
        // Same path as showCustomMsgDialog; only the name differs.
        showCustomMsgDialog(getString(message));
    }

    public void showLoadDialog() {
        showCustomMsgDialog(R.string.loading);
    }

    @Override
    public void showLoadingDialog() {
        // Same as showLoadDialog; this one fulfils LoadingView.
        showCustomMsgDialog(R.string.loading);
    }

    public void showSavingDialog() {
        showCustomMsgDialog(R.string.start_saving);
    }

    public void showSavingConfigDialog() {
        showCustomMsgDialog(R.string.tip_wait_talking_to_device);
    }

    public void hideDialog() {
        // Does nothing when the dialog was never made or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideConfigDialog() {
        // hideConfigDialog and dismissLoadingDialog both end here, so any of the three closes the
        // loading dialog.
        hideDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        hideDialog();
    }

    public void showConfigSuccessDialog() {
        hideDialog();
        // The loading dialog goes before the toast appears.
        Toast.makeText(this, R.string.start_config_success, Toast.LENGTH_SHORT).show();
    }

    public void showConfigFailedDialog() {
        showConfigFailedDialog(R.string.start_config_failed);
    }

    public void showConfigFailedDialog(@StringRes int message) {
        hideDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public boolean checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted; an empty array returns true.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(String[] permissions) {
        requestPermission(permissions, 0);
    }

    /** As requestPermission, and on success the callback gets the request code too. */
    public void requestPermission(String[] permissions, int requestCode, Function1<Integer, Unit> callback) {
        // Stored before asking, since the answer may come back much later in
        // onRequestPermissionsResult.
        permissionCallback = callback;
        requestPermission(permissions, requestCode);
    }

    /** Asks for the permissions not yet granted; with all granted, permissionSuccess runs at once. */
    public void requestPermission(String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // An empty array also lands here. The callback given to the three-argument form runs
            // right after permissionSuccess.
            onPermissionsGranted(requestCode);
        } else {
            // The answer arrives later in onRequestPermissionsResult under the same requestCode.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        }
    }

    private void onPermissionsGranted(int requestCode) {
        permissionSuccess(requestCode);
        // Cleared before the call, so the callback can start a new request with a callback of its
        // own without it being wiped.
        Function1<Integer, Unit> callback = permissionCallback;
        permissionCallback = null;
        if (callback != null) {
            callback.invoke(requestCode);
        }
    }

    /** Called when every permission asked for under requestCode is granted. */
    public void permissionSuccess(int requestCode) {
    }

    /** Called when a permission asked for under requestCode is refused. */
    public void permissionFail(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int result : grantResults) {
            // A single refusal fails the whole request: the callback is dropped and permissionFail
            // runs instead of permissionSuccess.
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionCallback = null;
                permissionFail(requestCode);
                return;
            }
        }
        // Empty results, as when the request is interrupted, report neither success nor failure,
        // and the callback stays stored.
        if (grantResults.length > 0) {
            onPermissionsGranted(requestCode);
        }
    }
}
