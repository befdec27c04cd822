package com.renrorex.ims.base;

import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.retrofit.RequestManager;

/**
 * Base of the presenters: holds the screen it reports to while attached, the request manager and
 * the application, and follows the screen's resume, pause and destroy.
 */
public class BasePresenter<V> {

    protected V view;
    protected RequestManager mRequestManager = RequestManager.getInstance();
    protected RenrorexApplication mApp = RenrorexApplication.getInstance();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * Answers must be delivered only while this is true: the screen may be gone by the time a
     * request comes back.
     */
    public boolean isAttachView() {
        return view != null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        detachView();
    }
}
