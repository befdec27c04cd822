/*
 * Base fragment that inflates its layout once and keeps that view when the view is recreated. Each
 * onCreateView builds a new presenter and ButterKnife binding, and onDestroyView tears both down.
 * loadData runs once per instance, from onViewCreated or setUserVisibleHint, whichever first sees
 * both a view and a visible hint. The loading dialog is asked for with a 100 ms delay that a
 * dismiss can cancel, and once shown a 15 s timer hides it. The root view consumes every touch.
 */
package com.renrorex.ims.base;

import app.util.RxUtils;

import log.Logger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.widget.SkeletonBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class BasePresenterFragment<P extends BasePresenter> extends Fragment implements LoadingView, View.OnTouchListener {

    protected Unbinder unbinder;
    /**
     * Inflated only while null, then reused by each later onCreateView.
     */
    private View rootView;
    /**
     * Created lazily by showLoadingNow and set back to null by releaseDialog.
     */
    private Dialog loadingDialog;
    private Disposable showDisposable;
    private Disposable timeoutDisposable;
    protected RenrorexApplication app;
    protected P presenter;
    protected Activity activity;
    protected Context context;
    /** The same host context, under the name the Kotlin screens use. */
    protected Context mContext;
    /**
     * Set to true before loadData on either path and never reset here, so loadData runs at most
     * once per instance.
     */
    private boolean dataLoaded = false;
    /**
     * True from showLoadingDialog2 until a dismiss or release, and checked when the delayed show
     * fires. A dismiss 50 ms after a show request therefore means no dialog appears.
     */
    private boolean loadingRequested;
    protected SkeletonBuilder titleBar;
    /**
     * This class's own copy of the last hint passed in, false until setUserVisibleHint is called.
     */
    private boolean userVisibleHint;


    /**
     * createTitleBar calls it after the bar is built and before the page layout is set on it.
     */
    public interface TitleBarCallback {
        void onTitleBarReady(SkeletonBuilder titleBar);
    }

    private void startTimeoutTimer() {
        timeoutDisposable = Observable.timer(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimeout, Throwable::printStackTrace);
    }

    private void createLoadingDialog() {
        // Uses the context stored in onAttach. It is not cancelable, so only a dismiss or the
        // timeout closes it.
        loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
    }

    /**
     * Called by onViewCreated or setUserVisibleHint, guarded by dataLoaded.
     */
    public abstract void loadData();

    /*
       loading弹窗显示15秒后自动隐藏
    */
    private void onTimeout(Long aLong) throws Exception {
        if (getActivity() != null && !getActivity().isFinishing())
            dismissLoadingDialog2();
        // The timer has already fired once, so its subscription is released here.
        RxUtils.dispose(timeoutDisposable);
    }

    /**
     * Runs 100 ms after the request. It shows the dialog only if the host is alive, the dialog is
     * not already showing and the request has not been withdrawn.
     */
    private void showLoadingNow(String message, Long aLong) throws Exception {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (loadingDialog == null) {
                createLoadingDialog();
            }
            if (!loadingDialog.isShowing() && loadingRequested) {
                ImageView imageView = loadingDialog.findViewById(R.id.imgLoading);
                TextView textView = loadingDialog.findViewById(R.id.txtLoading);
                // The background of imgLoading must be an AnimationDrawable. The animation starts
                // in a post, after the dialog view is attached.
                imageView.post(((AnimationDrawable) imageView.getBackground())::start);
                textView.setText(message);
                loadingDialog.show();
                // The 15 s auto-hide starts only once the dialog is actually shown.
                startTimeoutTimer();
            }
        }
        RxUtils.dispose(showDisposable);
    }

    @Override
    public void showLoadingDialog() {
        showDefaultLoading();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissLoadingDialog2();
    }

    protected void showDefaultLoading() {
        showLoadingDialog2(getString(R.string.loading));
    }
    protected void showDefaultLoadingAlt() {
        showLoadingDialogById(R.string.tip_wait_talking_to_device);
    }

    protected void showLoadingDialog2(String message) {
        loadingRequested = true;
        showDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> showLoadingNow(message, aLong)
                );
    }

    protected void showLoadingDialogById(@StringRes int stringRes) {
        showLoadingDialog2(getString(stringRes));
    }

    /**
     * Unlike dismissLoadingDialog2, this drops the dialog, so the next show builds a new one.
     */
    private void releaseDialog() {
        loadingRequested = false;
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }
            loadingDialog = null;
        }
    }

    public void dismissLoadingDialog2() {
        loadingRequested = false;
        // The request flag is cleared above in every case, which stops a pending delayed show even
        // when nothing is visible yet. An IllegalArgumentException from dismiss is swallowed.
        if (null != loadingDialog && loadingDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            try {
                loadingDialog.dismiss();
                RxUtils.dispose(timeoutDisposable);
            } catch (IllegalArgumentException ignored) {
            }

        }
    }

    /*
       创建自己的presenter
    */
    public abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        // The host must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = RenrorexApplication.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            // Inflated with no parent, so it can be added to whichever container is used later.
            rootView = inflater.inflate(getLayoutId(), null);
        }
        presenter = createPresenter();
        unbinder = ButterKnife.bind(this, rootView);
        // A reused root may still sit in the previous container. Adding a view that already has a
        // parent throws IllegalStateException, so it is removed first.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (null != p) {
            p.removeView(rootView);
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null != presenter){
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.debug("onDestroyView");
        if(null != unbinder){
            unbinder.unbind();
            unbinder = null;
        }
        if(null != presenter){
            // The presenter detaches here, and onDestroy later drops the reference.
            presenter.detachView();
        }
        // Drops the dialog so no dialog from the destroyed view remains.
        releaseDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the root view, set in onViewCreated, so touches
        // do not reach views beneath the fragment.
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(this);

        // This is the framework's hint, which is true unless a pager set it false, so a fragment
        // that never gets a hint loads here.
        if (getUserVisibleHint() && !dataLoaded && getView() != null) {
            dataLoaded = true;
            loadData();
        }
    }

    /*
       创建标题栏
    */
    protected SkeletonBuilder createTitleBar(View parent, TitleBarCallback callback) {
        // requireContext throws if the fragment is not attached.
        titleBar = new SkeletonBuilder(requireContext(), parent);
        // The callback configures the bar (row layout, filters) before the page's layout is converted.
        callback.onTitleBarReady(titleBar);
        titleBar.setLayout(getLayoutId());
        return titleBar;
    }


    public void navigateTo(Class target) {
        navigateTo(target, null);
    }

    protected void resetTitleBar() {
        // Does nothing before createTitleBar has run.
        if (titleBar != null)
            titleBar.reset();
    }

    public boolean isVisibleToUser() {
        // Can differ from getUserVisibleHint, which the framework keeps separately.
        return userVisibleHint;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
        // If the hint arrives before the view exists, onViewCreated performs the load instead.
        if (isVisibleToUser && getView() != null && !dataLoaded) {
            dataLoaded = true;
            loadData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void navigateTo(Class target, Bundle bundle) {
        if (getActivity() == null) {
            // Does nothing while the fragment is detached.
            return;
        }
        Intent intent = new Intent(getActivity(), target);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Used both for inflation and for the title bar's layout.
     */
    public abstract int getLayoutId();
}
