/*
 * Runs Retrofit calls on coroutines and turns each outcome into an onSuccess or onFailure
 * callback. request launches on the main dispatcher under one shared SupervisorJob, invokes the
 * caller's lambda with the lazily built ICloudApi and hands the Response to handleResponse, while
 * a thrown exception reaches ExceptionHandler instead. Failure codes pass through failureAdapter,
 * and the class is a lazily created singleton.
 */
package app.network

import app.config.AppConfig
import log.Logger
import app.util.ErrorCodeHandler
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.retrofit.ICloudApi
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineReqManager private constructor() {

    /**
     * Built on the first request, so RetrofitClient is not touched until then.
     */
    private val apiService: ICloudApi by lazy {
        RetrofitClient.createService(
            AppConfig.BASE_URL,
            ICloudApi::class.java
        )
    }
    /**
     * Parent job of every launched request; being a SupervisorJob, one failing request does not
     * cancel the others.
     */
    private val scope = SupervisorJob()

    fun <T : BaseResponse> request(
        reqApi: suspend (ICloudApi) -> Response<T>,
        onSuccess: (result: T?) -> Unit,
        onFailure: (code: Int) -> Unit,
        filterErrorHandler: Boolean = false,
    ) {

        CoroutineScope(Dispatchers.Main + scope)
            .launch(ExceptionHandler { error ->
                if (error.toString().contains("Canceled") && ErrorCodeHandler.handleErrorCode(8899)) {
                    onFailure.invoke(8899)
                } else {
                    failureAdapter(onFailure, 5002, filterErrorHandler)
                }
            }) {
                // The lambda runs in a child coroutine, and await rethrows its exception into the
                // launch, where ExceptionHandler receives it.
                val resp = async {
                    reqApi.invoke(apiService)
                }
                val response = resp.await()

                withContext(Dispatchers.Main) {
                    handleResponse(response, onSuccess, onFailure, filterErrorHandler)
                }
            }
    }

    /** request with the usual error handling: success hands on the body, a failure only its code. */
    fun <T : BaseResponse> requestDefault(
        apiRequest: suspend (ICloudApi) -> Response<T>,
        onSuccess: (result: T) -> Unit,
        onFailure: (code: Int) -> Unit = {},
    ) = request(apiRequest, { it?.let(onSuccess) }, onFailure)

    /**
     * Only HTTP 200 with resp_code 0 succeeds; a non-zero resp_code goes through failureAdapter, a
     * null body gives 5001 without ErrorCodeHandler, and any other status gives 5002.
     */
    private fun <T : BaseResponse> handleResponse(response: Response<T>, onSuccess: (T?) -> Unit, onFailure: (code: Int) -> Unit, filterErrorHandler: Boolean) {
        if (response.code() == 200) {
            val body = response.body()
            if (body != null) {
                val respCode = body.resp_code
                if (respCode == 0) {
                    onSuccess.invoke(body)
                } else {
                    failureAdapter(onFailure, respCode.toInt(), filterErrorHandler)
                }
            } else {
                onFailure.invoke(5001)
                Logger.e("response.body() is null")
            }
        } else {
            Logger.e("http request error: ${response.code()}")
            failureAdapter(onFailure, 5002, filterErrorHandler)
        }
    }

    /**
     * 接口基已经处理了错误能创而只是需要知道请求失败时进行处理
     */
    private fun failureAdapter(onFailure: (code: Int) -> Unit, code: Int, filterErrorHandler: Boolean) {
        // With filterErrorHandler the code passes through unchanged; otherwise a code that
        // ErrorCodeHandler handles is reported plus 10000, so 5002 becomes 15002.
        if (filterErrorHandler) {
            onFailure.invoke(code)
        } else {
            if (ErrorCodeHandler.handleErrorCode(code)) {
                onFailure.invoke(code + 10000)
            } else {
                onFailure.invoke(code)
            }
        }
    }

    /**
     * Context element that prints the stack trace and logs the coroutine name before passing the
     * throwable to onError.
     */
    private class ExceptionHandler(
        private val onError: (throwable: Throwable) -> Unit,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            Logger.e("CoroutineErr: ${context[CoroutineName]}: $exception")
            onError.invoke(exception)
        }
    }

    companion object {
        private lateinit var reqManager: CoroutineReqManager

        @get:JvmName("instanceOf")
        val instance: CoroutineReqManager get() = getInstance()

        fun getInstance(): CoroutineReqManager {
            // The second check inside the lock stops two threads from both constructing an
            // instance.
            if (!::reqManager.isInitialized) {
                synchronized(CoroutineReqManager::class.java) {
                    if (!::reqManager.isInitialized)
                        reqManager = CoroutineReqManager()
                }
            }
            return reqManager
        }
    }
}
