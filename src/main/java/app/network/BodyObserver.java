/*
 * Hands the body of any HTTP 200 reply to onSuccess, even a null one, without reading resp_code;
 * any other status or a stream error becomes onFailure(5002), with no ErrorCodeHandler check.
 */
package app.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public abstract class BodyObserver<T> implements Observer<Response<T>> {


    public abstract void onSuccess(T t);

    public abstract void onFailure(int errorCode);


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<T> t) {
        if (t.code() == 200) {
            onSuccess(t.body());

        } else {
            onFailure(5002);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(5002);
    }

    @Override
    public void onComplete() {

    }
}
