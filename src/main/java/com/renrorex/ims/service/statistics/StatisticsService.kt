/*
 * Records access sessions and app startups in a local Realm store and uploads them through
 * StatisticsPresenter, deleting rows once an upload succeeds. onBind reads the account and login
 * flag and opens live queries whose change listeners keep accessInfo and startupsInfo current. It
 * then runs the upload checks and registers preference and lifecycle callbacks that drive the
 * rest. An access session starts as a row with end_time 0, keyed by its start_time in seconds;
 * closeOpenAccessRecord fills in end_time and duration before the rows are checked. onBind must
 * run before any check, since both lateinit query results are first assigned there.
 */
package com.renrorex.ims.service.statistics

import log.Logger
import app.db.LocalDbManager
import app.db.PrefsStore
import app.lifecycle.ActivityLifeCycle
import app.statistics.StatisticsListener
import app.statistics.StatisticsPresenter
import app.statistics.StatisticsView
import app.util.getPhoneBrand
import com.renrorex.ims.base.BaseService
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.AccessDurationBody
import com.renrorex.ims.network.bean.AccessDurationInfo
import com.renrorex.ims.network.bean.StartupInfo
import com.renrorex.ims.network.bean.StartupsBody
import android.content.SharedPreferences
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import io.realm.RealmChangeListener
import io.realm.RealmResults

class StatisticsService(): BaseService(), StatisticsView {
    /**
     * isLogin and account start from preferences in onBind and are then kept up to date by
     * onChanged.
     */
    private var isLogin = false
    private var account: String = ""
    /**
     * Assigned in onBind and replaced by each Realm change callback; reading either before the
     * first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var accessInfo: RealmResults<AccessDurationInfo>
    private lateinit var startupsInfo: RealmResults<StartupInfo>
    private var connectListener: StatisticsListener? = null
    private var uploadPresenter = StatisticsPresenter(this)
    /**
     * Set on the first startAccessRecord and never cleared, so each service instance saves at most
     * one startup row while later sessions add access rows only.
     */
    private var startupRecorded = false
    /**
     * Epoch seconds of the current session; closeOpenAccessRecord finds the open row by this
     * value, so it must equal the start_time of the last saved access row.
     */
    private var startTime = System.currentTimeMillis() / 1000

    override fun onBind(intent: Intent?): IBinder {
        account = PrefsStore.getAccount()
        isLogin = PrefsStore.isLoggedIn()
        Logger.debug("----->StatisticsService: account:$account isLogin:$isLogin")

        // The queries must be set up before the checks below, which iterate these results.
        accessInfo = LocalDbManager.getInstance().queryAccessDurations(accessRealmChangeListener)
        startupsInfo = LocalDbManager.getInstance().queryStartupInfos(startupRealmChangeListener)
        val binder = StatisticsBinder()
        //检查上传接入时长
        startCheckUploadAccess()
        //开始接入记录
        if (account.isNotEmpty() && isLogin) {
            // At bind a session opens only for a non-empty account that is logged in; the
            // foreground and login paths test isLogin alone.
            startAccessRecord()
        }
        //检查启动次数
        startCheckUploadStartups()

        // Only the isLogin and account keys have an effect; see onChanged.
        PrefsStore.addChangeListener { sharedPreferences, key ->
            onChanged(sharedPreferences, key)
        }

        // Event 7 (background) closes the open session before checking access uploads, so the
        // just-closed row goes up; event 8 (foreground) checks first and only then opens a new
        // session when logged in. Other events are ignored.
        ActivityLifeCycle.getInstance().addCallback { event, _ ->
            when (event) {
                // 应用切到后台
                7 -> {
                    Logger.info("orin ----------> onApplicationGoBackground")
                    //启动数
                    startCheckUploadStartups()
                    //接入时长处理
                    closeOpenAccessRecord()
                    startCheckUploadAccess()
                }

                // 应用回到前台
                8 -> {
                    Logger.info("orin ----------> onApplicationGoForeground")
                    //启动数
                    startCheckUploadStartups()
                    //接入时长处理
                    startCheckUploadAccess()
                    if (isLogin == true) {
                        startAccessRecord()
                    }
                }
            }
        }

        return binder
    }

    inner class StatisticsBinder: Binder() {
    }

    /**
     * 开始接入记录
     */
    private fun startAccessRecord() {
        // startTime is reset before saving so the new row and its later close share one key.
        // Example: a session opened at 1000 s is saved with start_time 1000, end_time 0 and
        // duration 0.
        startTime = System.currentTimeMillis() / 1000
        //入库接入记录
        LocalDbManager.getInstance().saveAccessDuration(AccessDurationInfo().apply {
            account_name = getAccount2()
            version = "1.8.50"
            type = getPhoneBrand()
            start_time = startTime
            duration = 0
            end_time = 0
        })

        if (!startupRecorded) {
            LocalDbManager.getInstance().saveStartupInfo(StartupInfo().apply {
                account_name = getAccount2()
                version = "1.8.50"
                type = getPhoneBrand()
                start_time = startTime
                dev_type = if (RenrorexApplication.getInstance()!!.isTablet) 1 else 0
                dev_brand = Build.BRAND.lowercase()
            })
            startupRecorded = true
        }
    }

    /**
     * Turns the presenter's cloud code check on; stopUpload turns it off and onDestroy calls
     * stopUpload.
     */
    fun startUpload() {
        uploadPresenter.setCloudCodeEnabled(true)
    }

    fun stopUpload() {
        uploadPresenter.setCloudCodeEnabled(false)
    }

    // The cloud code check stops with the service: the timer's next tick then sends nothing.
    override fun onDestroy() {
        stopUpload()
        super.onDestroy()
    }

    /**
     * The listener gets each onCloudCodeChecked result; with none set, the result is dropped.
     */
    fun setConnectListener(iConnect: StatisticsListener) {
        connectListener = iConnect
    }

    /**
     * Property initializers run at construction, so both listeners exist before onBind hands them
     * to the queries.
     */
    private val accessRealmChangeListener =
        RealmChangeListener<RealmResults<AccessDurationInfo>> { t -> dataAccessChanged(t) }

    private val startupRealmChangeListener =
        RealmChangeListener<RealmResults<StartupInfo>> { t -> dataStartupChanged(t) }

    /**
     * Takes over the results Realm delivers and logs every row; element must be non-null or the !!
     * throws.
     */
    private fun dataAccessChanged(element: RealmResults<AccessDurationInfo>?) {
        accessInfo = element!!
        if (element.isEmpty()) {
            Logger.debug("----->StatisticsService: dataAccessChanged:$element")
        } else {
            element.forEach {
                Logger.debug("----->StatisticsService: dataAccessChanged:$it")
            }
        }
    }

    /**
     * Works like dataAccessChanged, for startup rows.
     */
    private fun dataStartupChanged(element: RealmResults<StartupInfo>?) {
        startupsInfo = element!!
        if (element.isEmpty()) {
            Logger.debug("----->StatisticsService: dataStartupChanged:$element")
        } else {
            element.forEach {
                Logger.debug("----->StatisticsService: dataStartupChanged:$it")
            }
        }
    }

    /**
     * 接入时长检查发起接入记录上传
     */
    private fun startCheckUploadAccess() {
        Logger.debug("----->StatisticsService: startCheckUploadAccess")
        // Rows with a non-empty account and end_time after start_time go up as copies; every other
        // row, including an open one with end_time 0, is deleted by its start_time. Example: rows
        // (1000 to 1300) and (1400 to 0) upload the first and delete key 1400.
        val accessBodyList = ArrayList<AccessDurationInfo>()
        val invalidAccessList = ArrayList<Long>()
        accessInfo.forEach {
            Logger.debug("----->StatisticsService: CheckUploadAccess:$it")
            if (it.account_name.isNotEmpty() && it.end_time > it.start_time) {
                accessBodyList.add(it.copy())
            } else {
                invalidAccessList.add(it.start_time)
            }
        }
        // The request is sent only when some row is valid, while the delete below runs either way,
        // with an empty array when every row was valid.
        if (accessBodyList.isNotEmpty()) {
            uploadPresenter.upLoadAccessDuration(AccessDurationBody(accessBodyList))
        }
        //清理非法数据
        LocalDbManager.getInstance().deleteAccessDurations(invalidAccessList.toTypedArray())
    }

    /**
     * 启动次数检查发起记录上传
     */
    private fun startCheckUploadStartups() {
        Logger.debug("----->StatisticsService: startCheckUploadStartups")
        // Startup rows need only a non-empty account to be uploaded; rows without one are deleted
        // by start_time.
        val startupBodyList = ArrayList<StartupInfo>()
        val invalidStartupList = ArrayList<Long>()
        startupsInfo.forEach {
            Logger.debug("----->StatisticsService: CheckUploadStartups:$it")
            if (it.account_name.isNotEmpty()) {
                startupBodyList.add(it.copy())
            } else {
                invalidStartupList.add(it.start_time)
            }
        }
        if (startupBodyList.isNotEmpty()) {
            uploadPresenter.upLoadStartups(StartupsBody(startupBodyList))
        }
        //清理非法数据
        LocalDbManager.getInstance().deleteStartupInfosByStartTimes(invalidStartupList.toTypedArray())
    }

    /**
     * 关闭未关闭的接入记录
     */
    private fun closeOpenAccessRecord() {
        // Closes the row saved by the last startAccessRecord, found through startTime, and only
        // while it is open with an account, so a second call changes nothing. Example: start_time
        // 1000 closed at 1300 saves end_time 1300 and duration 300.
        val currentAccessInfo = LocalDbManager.getInstance().getAccessDuration(startTime)?.copy()
        currentAccessInfo?.let {
            if (it.account_name.isNotEmpty() && it.end_time == 0L) {
                it.end_time = System.currentTimeMillis() / 1000
                it.duration = it.end_time - it.start_time
                LocalDbManager.getInstance().saveAccessDuration(it)
            }
        }
    }

    /**
     * A login opens a session and checks startups; a logout closes the session and uploads access
     * rows. A change of account only updates the cached name that getAccount2 puts on later rows.
     */
    private fun onChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "isLogin") {
            isLogin = sharedPreferences.getBoolean("isLogin", false)
            Logger.debug("----->StatisticsService: loginStatusChanged:$isLogin")
            if (isLogin == true) {
                startAccessRecord()
                //检查启动次数
                startCheckUploadStartups()
            } else {
                //接入时长处理
                closeOpenAccessRecord()
                startCheckUploadAccess()
            }
        } else if (key == "account") {
            account = sharedPreferences.getString("account", "") ?: ""
        }
    }

    private fun getAccount2(): String {
        return account
    }

    override fun onAccessDurationUploaded() {
        // On success, the closed records are deleted; a record still open (end_time 0) stays, to be
        // closed and uploaded at the next background.
        LocalDbManager.getInstance().deleteAccessDurations(accessInfo.filter { it.end_time != 0L }.map { it.start_time }.toTypedArray())
    }

    /**
     * Clears the startup rows through deleteAllStartupInfos instead of by the uploaded start_time
     * keys.
     */
    override fun onStartupsUploaded() {
        LocalDbManager.getInstance().deleteAllStartupInfos()
    }

    /**
     * Failures only log: the rows stay stored and go up again at the next check.
     */
    override fun onAccessDurationFailed(code: Int) {
        Logger.debug("----->StatisticsService: upLoadAccessFailed:$code")
    }

    override fun onStartupsFailed(errorCode: Int) {
        Logger.debug("----->StatisticsService: upLoadStartUpsFailed:$errorCode")
    }

    /**
     * Forwards the presenter's result to the listener set by setConnectListener.
     */
    override fun onCloudCodeChecked(b: Boolean) {
        connectListener?.onCloudCodeChecked(b)
    }

    // A service has no window: the uploads run without a loading dialog.
    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {
    }
}
