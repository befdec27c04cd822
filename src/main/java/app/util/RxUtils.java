/*
 * Helpers for RxJava subscriptions: disposing one or many Disposables with null checks, and
 * running a Retrofit request on the io scheduler with results delivered on the Android main
 * thread.
 */
package app.util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public final class RxUtils {
    /**
     * A null or empty list does nothing, but the entries themselves must be non-null.
     */
    public static void disposeAll(List<Disposable> subscriptions) {
        if (subscriptions != null && subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if (!subscriptions.get(i).isDisposed()) {
                    subscriptions.get(i).dispose();
                }
            }
        }
    }

    public static void dispose(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public static <T> void subscribeWithSchedulers(Observable<Response<T>> request, Observer<Response<T>> tObserver) {
        // Because the Observer receives the whole Response, HTTP error statuses arrive through
        // onNext rather than onError.
        request.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(tObserver);
    }
}
