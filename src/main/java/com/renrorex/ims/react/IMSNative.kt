package com.renrorex.ims.react

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.renrorex.ims.R
import com.renrorex.ims.activity.adddevice.AddDeviceResultActivity
import com.renrorex.ims.activity.adddevice.SupportDevActivity
import com.renrorex.ims.activity.addproject.AddProjectActivity
import com.renrorex.ims.cons.RenrorexApplication
import app.config.AppConfig
import app.db.PrefsStore
import app.util.ErrorCodeHandler
import util.hasNavigationBar

/**
 * React Native bridge module exposing navigation, app constants and stored session values to
 * JavaScript under the name returned by getName.
 */
class IMSNative(private var reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    companion object {
        private const val appName = "APP_NAME"
        private const val appHost = "APP_HOST"
        private const val appVersion = "APP_VERSION"
        private const val appBuildVer = "APP_BUILD_VERSION"
    }
    /**
     * Maps page names sent from JavaScript to the native activity that pushPage opens.
     */
    private var mActivityMap: HashMap<String, Class<out Activity>> = hashMapOf(
        "SupportModelsPage" to SupportDevActivity::class.java,
        "CreateExperProject" to AddProjectActivity::class.java,
        "CreateResultPage" to AddDeviceResultActivity::class.java
    )

    override fun getName() = "IMSNative"

    @ReactMethod
    fun pushPage(namePath:String,map:ReadableMap? = null){
        // A name absent from this map yields a null class, so only the three keys here open a
        // page.
        val intent = Intent(reactContext,mActivityMap[namePath]).apply {
            // Required because the intent is started from the application context, not from an
            // activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            map?.let {
                // Every entry of the JavaScript map becomes an intent extra for the opened page.
                putExtras(Arguments.toBundle(it)!!)
            }

        }
        reactContext.startActivity(intent)
    }
    
    override fun getConstants(): MutableMap<String, Any> {
        // Falls back to an empty name when the application instance is not yet set.
        val name = RenrorexApplication.instance?.getString(R.string.app_name) ?: ""
        return hashMapOf(
            appName to name,
            appVersion to "1.8.50",
            appBuildVer to 0,
            appHost to AppConfig.host
        )
    }

    @ReactMethod
    fun goBack(callback: Callback) {
        currentActivity?.finish()
        // Reports true even when there is no current activity to finish.
        callback.invoke(true)
    }
    @ReactMethod
    fun isNavigationVisible(callback: Callback) {
        // Assumes an activity is in the foreground; with none, the non-null assertion throws.
        callback.invoke(currentActivity!!.hasNavigationBar())
    }

    @ReactMethod
    fun createExperProject(name: String, scene: String, sceneName: String, callback: Callback) {
        currentActivity?.let {
            // Ignored unless the foreground page is the experience screen, yet the callback below
            // still fires.
            if (it is ReactExperActivity) it.createProject(name, scene, sceneName)
        }
        callback.invoke("")
    }

    @ReactMethod
    fun addDevices(params: ReadableArray, callback: Callback) {
        currentActivity?.let {
            // The params array is not read; the device list comes from ReactAddDevActivity's own
            // stored list.
            if (it is ReactAddDevActivity) it.validateRouters()
        }
        callback.invoke("")
    }

    @ReactMethod
    fun getProjectId(promise: Promise) {
        promise.resolve(PrefsStore.getCurManageProjectId())
    }

    @ReactMethod
    fun getUserToken(promise: Promise) {
        promise.resolve(PrefsStore.accessToken.orEmpty())
    }

    @ReactMethod
    fun getUserCloudId(promise: Promise) {
        promise.resolve(PrefsStore.cloudId.orEmpty())
    }

    @ReactMethod
    fun getIsEnglish(callback: Callback) {
        callback.invoke(true)
    }

    @ReactMethod
    fun handleBusinessError(code:Int) {
        // Error handling touches UI, so it is posted to the main thread; skipped when no activity
        // is shown.
        currentActivity?.runOnUiThread{ ErrorCodeHandler.handleErrorCode(code) }

    }

}
