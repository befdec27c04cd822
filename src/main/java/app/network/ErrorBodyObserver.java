/*
 * Maps Retrofit replies to onSuccess or onFailure in the same shape as ApiObserver, but with the
 * resp_code test inverted. It has no isBlock option, so ErrorCodeHandler is always consulted for
 * the transport-level 5002 case.
 */
package app.network;

import log.Logger;

import app.util.ErrorCodeHandler;

import com.renrorex.ims.network.bean.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public abstract class ErrorBodyObserver<T extends BaseResponse> implements Observer<Response<T>> {


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<T> t) {
        if (t.code() == 200) {
            T data = t.body();
            if (data != null) {
                int code = data.getResp_code();
                // A nonzero resp_code goes to onSuccess with the body, while resp_code 0 reaches
                // onFailure as error code 0.
                if (code != 0) {
                    onSuccess(data);

                } else {
                    onFailure(code);

                }

            } else {
                // 5001 means an HTTP 200 reply with a null body.
                onFailure(5001);
                Logger.info("BaseObserverErrorBody response.body() is null");
            }
        } else {
            Logger.info("BaseObserverErrorBody http request error: " + t.code());
            // An accepted 5002 is always reported as 15002, both here and in onError, and a
            // rejected one stays 5002.
            if (ErrorCodeHandler.handleErrorCode(5002)) {
                onFailure(15002);

            } else {
                onFailure(5002);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.info("BaseObserverErrorBody http request error: " + e.toString());
        if (ErrorCodeHandler.handleErrorCode(5002)) {
            onFailure(15002);
        } else {
            onFailure(5002);
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(int errorCode);

    public ErrorBodyObserver() {
    }
}
