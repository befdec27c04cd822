/*
 * Turns a Retrofit response stream into two callbacks: onSuccess for an HTTP 200 whose body has
 * resp_code 0, and onFailure with a code for everything else.
 */
package app.speedtest.api;

import com.renrorex.speedtestlibrary.network.bean.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

import log.Logger;

public abstract class ApiResponseObserver<T extends BaseResponse> implements Observer<Response<T>> {
    @Override // io.reactivex.Observer
    public void onSubscribe(Disposable disposable) {
    }

    @Override // io.reactivex.Observer
    public void onComplete() {
    }

    @Override // io.reactivex.Observer
    public void onError(Throwable th) {
        Logger.error("http request error: ", th.toString());
        onFailure(98);
    }

    @Override // io.reactivex.Observer
    public void onNext(Response<T> response) {
        if (response.code() != 200) {
            onFailure(98);
            return;
        }
        // A 200 with a null body gives onFailure(99); a body with resp_code 5 gives onFailure(5).
        T body = response.body();
        if (body != null) {
            int resp_code = body.getResp_code();
            if (resp_code == 0) {
                onSuccess(body);
                return;
            } else {
                onFailure(resp_code);
                return;
            }
        }
        onFailure(99);
    }

    public abstract void onFailure(int errorCode);

    public abstract void onSuccess(T t);
}
