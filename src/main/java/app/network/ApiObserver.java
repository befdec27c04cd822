/*
 * Turns each Retrofit reply that carries a BaseResponse into one onSuccess or onFailure call for
 * subclasses. A 200 reply with resp_code 0 succeeds. Everything else becomes an int error code.
 * Unless isBlock is set, codes that ErrorCodeHandler accepts are moved up by 10000 before
 * onFailure sees them.
 */
package app.network;

import log.Logger;

import app.util.ErrorCodeHandler;

import com.renrorex.ims.network.bean.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Response;

public abstract class ApiObserver<T extends BaseResponse> implements Observer<Response<T>> {


    public abstract void onSuccess(T t);

    public abstract void onFailure(int errorCode);

    /**
     * When true, the && short-circuits, so ErrorCodeHandler is never called in onNext or in the
     * 5002 fallback of onError, and raw codes are passed on.
     */
    private boolean isBlock;

    public ApiObserver() {
    }

    /**
     * @param isBlock true 全局错误码拦截不处理
     */
    public ApiObserver(boolean isBlock) {
        this.isBlock = isBlock;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<T> t) {
        if (t.code() == 200) {
            T data = t.body();
            if (data != null) {
                int code = data.getResp_code();
                if (code == 0) {
                    onSuccess(data);

                } else {
                    // Example: a resp_code of -3 that the handler accepts becomes 10003, and 7
                    // becomes 10007; a rejected code reaches onFailure unchanged.
                    if (!isBlock && ErrorCodeHandler.handleErrorCode(code)) {
                        if (code < 0) {
                            code = Math.abs(code);
                        }
                        code = code + 10000;
                        onFailure(code);
                    } else {
                        onFailure(code);
                    }

                }

            } else {
                // 5001 marks an HTTP 200 reply whose body was null.
                onFailure(5001);
                Logger.info("response.body() is null");
            }
        } else {
            Logger.info("http request error: " + t.code());
            if (!isBlock && ErrorCodeHandler.handleErrorCode(5002)) {
                onFailure(15002);
            } else {
                onFailure(5002);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.info("http request error: " + e.toString());
        boolean isSslError = e instanceof SSLHandshakeException;

        // Cancellation is detected from the exception text and ignores isBlock; if the handler
        // rejects 8899, control falls through to the 5002 branches.
        if (e.toString().contains("Canceled") && ErrorCodeHandler.handleErrorCode(8899)) {
            onFailure(8899);

        } else if (!isBlock && ErrorCodeHandler.handleErrorCode(5002)) {
            onFailure(15002);

        } else {
            onFailure(5002);

        }
    }

    @Override
    public void onComplete() {

    }
}
