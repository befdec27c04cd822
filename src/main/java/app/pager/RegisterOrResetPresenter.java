/*
 * Presenter that sends login, password-change and save requests through the inherited
 * mRequestManager. It routes each result to the matching success or failure method of the attached
 * RegisterOrResetView. Every callback checks isAttachView first, so a response that arrives after
 * the view is detached is dropped. The constructor attaches the view, so requests can be made
 * right after construction.
 */
package app.pager;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;

public class RegisterOrResetPresenter extends BasePresenter<RegisterOrResetView> {


    public RegisterOrResetPresenter(RegisterOrResetView view) {
        attachView(view);
    }


    /**
     * The two strings are passed to requestLogin in the same order they are received.
     */
    public void login(String s1,String s2){
        mRequestManager.requestLogin(s1, s2, new ApiObserver<BaseResponse>() {


            @Override
            public void onSuccess(BaseResponse respond) {
                if (!isAttachView()) {
                    return;
                }
                view.onLoginSuccess();
            }

            @Override
            public void onFailure(int code) {
                if (!isAttachView()) {
                    return;
                }
                view.onLoginFailure(code);
            }
        });
    }



    public void changePassword(String oldPassword, String newPassword) {
        // The new password is passed before the old one, the reverse of this method's parameters,
        // so keep this order when editing either signature.
        mRequestManager.requestPasswordChange(newPassword, oldPassword, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse respond) {
                if (!isAttachView()) {
                    return;
                }
                view.onPasswordSuccess();
            }

            @Override
            public void onFailure(int code) {
                if (!isAttachView()) {
                    return;
                }
                view.onPasswordFailure(code);
            }
        });
    }

    public void save(String name, String paw, String paw2, String code) {
        // requestSave receives the two password values first, then name, then code, which is not
        // the order of this method's parameters.
        mRequestManager.requestSave(paw, paw2, name, code, new ApiObserver<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse respond) {
                if (!isAttachView()) {
                    return;
                }
                view.onSaveSuccess();
            }

            // Inside onFailure, code is the failure code from ApiObserver and hides the save
            // method's code parameter.
            @Override
            public void onFailure(int code) {
                if (!isAttachView()) {
                    return;
                }
                view.onSaveFailure(code);
            }
        });
    }


}
