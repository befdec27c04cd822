/*
 * Shows the detail screen for one device that arrives as a serialized "info" extra. The screen
 * first fills its header from that extra, then replaces the fields with live data from
 * getRouterInfo. Each response, success or failure, arms a two-second timer whose tick requests
 * again, so the screen keeps polling while it is shown. onPause cancels the pending timer and
 * records that; onResume restarts the loop. Pull-to-refresh and the right-hand button also request
 * at once, and their responses replace any pending timer rather than adding a second one.
 */
package com.renrorex.ims.activity.router.microdetail

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.bumptech.glide.Glide
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter
import app.db.PrefsStore
import app.network.ApiObserver
import app.ui.binding.RefreshTableBinding
import app.util.FormatUtils
import app.util.ViewUtils
import util.showCenterDialogFor
import io.reactivex.Observable
import io.reactivex.Observer
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable
import dialog.PopupDialog

class MicroNodeActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Set only from the launch extras. Its serial number is what every request sends.
     */
    private var maintainInfo: MaintainListResp.MaintainBean? = null
    private var serialNumber: String? = null
    private lateinit var mBinding: RefreshTableBinding
    private var rotateAnimator: ObjectAnimator? = null

    override fun getContentViewResId() = R.layout.refresh_table

    /**
     * The screen talks to RequestManager directly, so it creates no presenter.
     */
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.bg_app_3)

        mBinding = RefreshTableBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Placeholders stay up until the first response calls hideSkeleton, either through
        // showRouterInfo or through onFailure.
        showSkeletonView()

        intent.extras?.let {
            maintainInfo = it.getSerializable("info") as MaintainListResp.MaintainBean?
            serialNumber = maintainInfo?.sn

            mBinding.textView6.text = maintainInfo?.mode
            mBinding.textView1.text = maintainInfo?.devName
            mBinding.textView5.text = maintainInfo?.mac.toString()
            mBinding.textView9.text =
                (if (TextUtils.isEmpty(maintainInfo!!.localSn)) "--" else maintainInfo!!.localSn)
            // Here only status 1 counts as online. showRouterInfo later treats any nonzero status
            // as online.
            isOnline = maintainInfo!!.status == 1

            mBinding.textView8.setText(if (isOnline) R.string.title185 else R.string.title154)
            mBinding.textView8.background = resources.getDrawable(if (isOnline) R.drawable.e2682ee_corner_4_bg else R.drawable.b9882d1_corner_4)
        }
        mBinding.textView7.text = getString(R.string.title64) + getString(R.string.title1016)

        // Builds a single 600 ms turn of the refresh button from 0 to 360 degrees. It is started
        // only on a click.
        rotateAnimator = ViewUtils.baseAnim(mBinding.rightButton, "rotation", 600, 0F, 360F)

        bindClickListeners()

        requestDeviceInfo()
    }

    /**
     * 开始轮询
     */
    private var timerDisposable: Disposable? = null
    /**
     * Set only when onPause cancels a live timer, so onResume restarts polling only if polling was
     * actually running.
     */
    private var pollingPaused = false
    private var runTime = 0L

    /**
     * Schedules one request 2000 ms from now on the main thread. The loop continues only because
     * requestDeviceInfo calls this again from both of its callbacks.
     */
    private fun startPolling() {
        Observable.timer(2000, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {

                override fun onComplete() {}

                override fun onError(e: Throwable) {

                    if (timerDisposable != null && !timerDisposable!!.isDisposed()) {
                        timerDisposable!!.dispose()
                        timerDisposable = null
                    }
                }

                override fun onNext(l: Long) {
                    requestDeviceInfo()
                }

                // Disposes any timer that is still pending before storing the new one, so
                // overlapping requests leave at most one timer armed.
                override fun onSubscribe(d: Disposable) {
                    if (timerDisposable != null) timerDisposable!!.dispose()
                    timerDisposable = d
                }
            })
    }

    /**
     * Toast loading 相关
     */
    private var loadingDialog: PopupDialog? = null

    // 在线状态 是否在线
    private var isOnline = false

    /**
     * Masks the top block and the detail rows. The listed views are excluded from the mask
     * themselves, so only their contents are covered.
     */
    private fun showSkeletonView() {
        mBinding.rlTop.skeletonAttach {
            addViewFilter(
                ViewFilter.FilterType.IGNORE_SELF,
                mBinding.rlTop, mBinding.table1, mBinding.tbRaw, mBinding.llInfo
            )
        }

        mBinding.llDetail.skeletonAttach {
            addViewFilter(
                ViewFilter.FilterType.IGNORE_SELF,
                mBinding.llDetail, mBinding.llIp, mBinding.llUptime, mBinding.llMac,
                mBinding.llCpu, mBinding.llVersion, mBinding.llSn, mBinding.llMode, mBinding.llSpeed
            )
        }
        showSkeleton()
    }

    /**
     * Sends the serial number together with the currently managed project id. Both callbacks
     * return early once the activity is finishing, so a late response neither touches the views
     * nor re-arms polling.
     */
    fun requestDeviceInfo() {
        val body = ProjectInfoBody(serialNumber, null)
        body.id = PrefsStore.getCurManageProjectId()

        RequestManager.getInstance()
            .getRouterInfo(body, object : ApiObserver<RouterInfoBean?>() {
                override fun onSuccess(response: RouterInfoBean?) {
                    if (isFinishing) return

                    showRouterInfo(response)
                    startPolling()
                }

                override fun onFailure(code: Int) {
                    if (isFinishing) return

                    hideSkeleton()

                    // Only error code 5002 shows a toast. All other failures just hide the
                    // skeleton and keep polling.
                    if (code == 5002) {
                        ToastUtils.showToast(R.string.title651)
                    }
                    startPolling()
                }
            })
    }

    private fun bindClickListeners(){
        mBinding.leftButton.setOnClickListener {
            onBackPressed()
        }

        mBinding.refreshLayout.setOnRefreshListener { refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout ->
            refreshLayout.finishRefresh(2000)
            requestDeviceInfo()
        }

        mBinding.rightButton.setOnClickListener {
            // A spin that is already running is left alone, so repeated taps do not restart it.
            // The loading dialog and the request still run on every tap.
            if (!rotateAnimator!!.isStarted) {
                rotateAnimator?.start()
            }
            loadingDialog = showCenterDialogFor(this, 2000L)
            requestDeviceInfo()
        }
    }

    private fun showRouterInfo(info: RouterInfoBean?) {
        hideSkeleton()
        // Any nonzero status counts as online. This value also decides below whether the load,
        // link and speed fields show "--".
        this.isOnline = info!!.status.toInt() != 0
        val dev = info.dev_info
        mBinding.textView1.text = dev?.name

        // Loads the model-specific image. Until it arrives, or if it fails, the local icon chosen
        // from mode and dev_type is shown.
        Glide.with(mContext).load(
            mApp.getDeviceImageUrl(info.dev_info?.mode ?: ""))
            .placeholder(ViewUtils.getDeviceIcon(info.dev_info?.mode, info.dev_info?.dev_type))
            .error(ViewUtils.getDeviceIcon(info.dev_info?.mode, info.dev_info?.dev_type))
            .into(mBinding.iconView)

        mBinding.textView6.text = info.dev_info?.mode

        mBinding.textView8.setText(if (isOnline) R.string.title185 else R.string.title154)
        mBinding.textView8.background = resources.getDrawable(
            if (isOnline) R.drawable.e2682ee_corner_4_bg else R.drawable.b9882d1_corner_4
        )

        mBinding.textView4.text = if (TextUtils.isEmpty(info.dev_info?.manage_ip)) "--" else info.dev_info?.manage_ip

        // 运行时长
        runTime = info.run_status.run_time.toLong()
        mBinding.textView11.text = FormatUtils.formatDuration(runTime)

        // mac
        mBinding.textView5.text = if (TextUtils.isEmpty(info.dev_info?.mac)) "--" else info.dev_info?.mac
        // cpu & mem
        val cpuInfo = info.run_status.cpu_info
        val memInfo = info.run_status.mem_info

        val stringBuffer = StringBuffer()
        // Builds a string of the form "45% / 72%".
        stringBuffer.append(cpuInfo).append("% / ").append(memInfo).append("%")
        val cpuForegroundColorSpan = ForegroundColorSpan(
            resources.getColor(if (cpuInfo >= 90) R.color.rd500_4 else R.color.tc_9)
        )
        val memForegroundColorSpan = ForegroundColorSpan(
            resources.getColor(
                if (memInfo >= 90) R.color.rd500_4 else R.color.tc_9)
        )

        val style = SpannableStringBuilder(stringBuffer.toString())
        // The text always begins with the CPU value, so this index is 0.
        val cpuInfoStartIndex = stringBuffer.toString().indexOf(cpuInfo.toString())
        val cpuInfoEndIndex = cpuInfoStartIndex + cpuInfo.toString().length

        // The offset 3 skips "% " and places the memory span on the space before "/"-side digits.
        // Example: cpu 45, mem 72 gives "45% / 72%". The CPU span covers 0..4, which is "45% ".
        // The memory span covers 5..9, which is " 72%".
        val memInfoStartIndex = cpuInfoEndIndex + 3
        val memInfoEndIndex = memInfoStartIndex + memInfo.toString().length + 2

        style.setSpan(cpuForegroundColorSpan, cpuInfoStartIndex, cpuInfoEndIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(memForegroundColorSpan, memInfoStartIndex, memInfoEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A device that is offline, or reports a CPU value of -1, shows "--" instead of the
        // colored text.
        mBinding.textView3.text = if (!isOnline || cpuInfo == -1) "--" else style
        mBinding.textView13.text = if (TextUtils.isEmpty(info.dev_info.soft_ver)) "--" else info.dev_info.soft_ver
        // 设台局域序列号
        mBinding.textView9.text =
            if (TextUtils.isEmpty(info.dev_info.local_sn)) "--" else info.dev_info.local_sn
        // 与上层连接方式和信号强度
        mBinding.textView2.text =
            if (!isOnline) "--" else (if (info.run_status.connect_top_type == 0) getString(R.string.title2400) else getString(
                R.string.title2401
            )) + " / " + info.run_status.upperNodeRssi.toString() + "dBm"
        // 协商速率
        mBinding.textView10.text = if (isOnline) "${info.run_status.negotiatespeed}${getString(R.string.title1921)}" else "--"
    }

    override fun onPause() {
        super.onPause()
        // 停止轮训
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                pollingPaused = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pollingPaused) {
            pollingPaused = false
            // Restarts with a fresh 2000 ms delay instead of requesting immediately.
            startPolling()
        }
    }
}
