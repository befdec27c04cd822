package com.renrorex.ims.cons

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.content.pm.PackageManager
import android.os.Bundle
import app.config.AppConfig
import app.db.PrefsStore
import app.db.RealmProjectMigration
import com.google.gson.Gson
import app.lifecycle.ActivityRegistry
import app.lifecycle.ApplicationHolder
import app.util.CrashHandler
import io.realm.Realm
import io.realm.RealmConfiguration
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.renrorex.ims.network.bean.AllSupportResponse
import com.renrorex.ims.network.bean.RouterBean
import com.renrorex.ims.react.IMSPackage
import com.renrorex.ims.service.statistics.StatisticsService
import com.renrorex.ims.service.wxcustomer.FloatingWindowService
import com.renrorex.ims.network.bean.project.ProjectAllRule
import com.renrorex.ims.network.bean.project.ProjectList

/**
 * The application: holds the app-wide state the screens share (current project, its rules, the
 * devices found while adding) and keeps ActivityRegistry in step with the activities.
 */
class RenrorexApplication : Application(), ReactApplication {

    /** The React host of the app's React screens: its one package is the app's native module. */
    private val reactHost = object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(IMSPackage())
    }

    override fun getReactNativeHost(): ReactNativeHost = reactHost


    @JvmField
    var isTablet = false

    var projectName: String = ""
        @JvmName("projectNameValue") get

    @JvmField
    var projectList: ProjectList? = null
    private var projectRules: List<ProjectAllRule>? = null

    /** The rules of the user's projects, as last loaded. */
    val projects: List<ProjectAllRule>?
        get() = projectRules
    private var addedDevices: MutableList<RouterBean>? = null
    private var searchedDevices: MutableList<RouterBean>? = null
    private var routerCallback: ((ArrayList<RouterBean>) -> Unit)? = null
    private var searchCallback: ((ArrayList<RouterBean>) -> Unit)? = null

    /** This application as a context, for callers that reach it through [instance]. */
    val context: Context?
        @JvmName("selfContext") get() = this

    override fun onCreate() {
        super.onCreate()
        app = this
        ApplicationHolder.addApplication(0, this)
        CrashHandler.getInstance().install()
        Realm.init(this)
        // The schema version is the one RealmProjectMigration's last step (from 17) brings it to.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().schemaVersion(18).migration(RealmProjectMigration()).build()
        )
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ActivityRegistry.push(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                ActivityRegistry.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // The background services run for the whole process: StatisticsService counts starts and
        // visit time (it follows the login itself), FloatingWindowService carries the floating
        // widget; the screens find them through ServiceLocator.
        for (service in listOf(StatisticsService::class.java, FloatingWindowService::class.java)) {
            bindService(Intent(this, service), serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    fun getTopActivity(): Activity? = ActivityRegistry.top()

    fun getProjectName(): String = projectName

    fun getCurrentProject(): String = projectName

    fun saveProjectName(name: String) {
        projectName = name
    }

    fun updateProjectName(name: String) {
        projectName = name
    }

    fun getProjectRules(): List<ProjectAllRule>? = projectRules

    fun setProjectRules(rules: List<ProjectAllRule>?) {
        projectRules = rules
    }

    fun setProjects(rules: List<ProjectAllRule>?) {
        projectRules = rules
    }

    fun setAddedDevices(devices: MutableList<RouterBean>?) {
        addedDevices = devices
    }

    fun setSearchedDevices(devices: MutableList<RouterBean>?) {
        searchedDevices = devices
    }

    fun setRouterCallback(callback: ((ArrayList<RouterBean>) -> Unit)?) {
        routerCallback = callback
    }

    fun setSearchCallback(callback: ((ArrayList<RouterBean>) -> Unit)?) {
        searchCallback = callback
    }

    fun getAppVersion(): String = try {
        packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** Picture of a device model, served by the cloud. */
    fun getDeviceImageUrl(mode: String?): String = imageUrl(mode)

    fun getDeviceImage(mode: String?): String = imageUrl(mode)

    fun deviceImageUrl(mode: String?): String = imageUrl(mode)

    fun getDevImageUrl(mode: String?): String = imageUrl(mode)

    fun getImageUrl(mode: String?): String = imageUrl(mode)

    fun getModelImageUrl(mode: String?): String = imageUrl(mode)

    fun modelImageUrl(mode: String?): String = imageUrl(mode)

    fun getCpeImageUrl(mode: String?): String = imageUrl(mode)

    fun getProductUrl(product: String?): String = imageUrl(product)

    fun getProductImageUrl(product: String?): String = imageUrl(product)

    fun getModeImage(mode: String?): String = imageUrl(mode)

    fun imageUrl(mode: String?): String = AppConfig.baseUrl + "/image/dev/" + (mode ?: "").trim().lowercase() + ".png"

    /** Small icon of a device model, served by the cloud. */
    fun getIconUrl(mode: String?): String = iconUrl(mode)

    fun getDevIconUrl(mode: String?): String = iconUrl(mode)

    fun getModeIcon(mode: String?): String = iconUrl(mode)

    fun getModeIconUrl(mode: String?): String = iconUrl(mode)

    fun routerIconUrl(mode: String?): String = iconUrl(mode)

    fun iconFor(product: String?): String = iconUrl(product)

    fun iconUrl(mode: String?): String = AppConfig.baseUrl + "/image/icon/" + (mode ?: "").trim().lowercase() + ".png"

    /**
     * Whether the cloud's support list files [mode] under the switches: their ports sit in one
     * row, the others' in two.
     */
    fun isSwitchModel(mode: String?): Boolean {
        val support = Gson().fromJson(PrefsStore.getAllSupportMode(), AllSupportResponse::class.java) ?: return false
        return listOfNotNull(support.tenda, support.renrorex).flatten().any { type ->
            type.dev_type == "switch" && type.dev_support_list.any { it.dev_mode.equals(mode, ignoreCase = true) }
        }
    }

    fun isSingleRowModel(mode: String?): Boolean = isSwitchModel(mode)

    fun isSingleColumn(mode: String?): Boolean = isSwitchModel(mode)

    /** The project the user looks at, as its screen was given it. */
    private var userProjectId: String? = null

    fun setUserProjectId(id: String?) {
        userProjectId = id
    }

    /** The mesh network and the group title the mesh screens show, as last entered. */
    var meshId: String = ""
    var groupTitle: String = ""

    companion object {
        private lateinit var app: RenrorexApplication

        @JvmStatic
        fun getInstance(): RenrorexApplication = app

        @JvmStatic
        fun instance(): RenrorexApplication? = app

        val instance: RenrorexApplication
            @JvmName("instanceRef") get() = app

        @JvmStatic
        fun getContext(): Context = app

        val context: RenrorexApplication
            @JvmName("contextRef") get() = app

        @JvmStatic
        fun getAppContext(): Context = app.applicationContext

        @JvmStatic
        fun appContext(): Context = app.applicationContext

        val appContext: Context
            @JvmName("appContextRef") get() = app.applicationContext

        /** The activity on top, or null when none is open. */
        @JvmStatic
        fun getActivity(): Activity? = ActivityRegistry.top()
    }
}
