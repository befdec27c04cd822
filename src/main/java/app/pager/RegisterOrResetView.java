/*
 * Callbacks the presenter invokes when each request ends; failure methods receive ApiObserver's
 * integer code.
 */
package app.pager;

import com.renrorex.ims.base.LoadingView;

public interface RegisterOrResetView extends LoadingView {


    void onLoginSuccess();

    void onLoginFailure(int code);

    void onPasswordSuccess();

    void onPasswordFailure(int code);

    void onSaveSuccess();

    void onSaveFailure(int code);

}
