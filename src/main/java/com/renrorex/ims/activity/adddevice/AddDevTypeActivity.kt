/*
 * Lets the user pick how to add a device: search the network, scan a QR code after the camera
 * permission is granted, or open the device notification list; it also offers the supported-device
 * list, a cloud usage tip, a copy-cloud-ID dialog and a skip path. The `isAddProject` and
 * `has_gaet` extras are read in `initActivity` before `initEvent`, because the click handlers and
 * the visibility rules depend on them. Each path forwards those flags to the next screen.
 * `showDeviceNotifyList`, the presenter callback, shows or hides `tvCloudNum`, and that visibility
 * later decides whether the notification-list row navigates at all.
 */
package com.renrorex.ims.activity.adddevice

import android.Manifest
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.RemoteScanActivity
import com.renrorex.ims.activity.devicenotify.DeviceNotifyActivity
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.DeviceNotifyBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.CardItemBinding2
import app.ui.binding.DetailPanelBinding6
import app.ui.binding.ListItemDetailBinding
import kotlin.LazyThreadSafetyMode
import app.util.WifiUtils
import util.createBottomDialog

class AddDevTypeActivity : BaseActivity<DeviceNotifyPresenter>(), DeviceNotifyView {
    /**
     * The first access inflates the layout and also calls setContentView, so the first binding use
     * in initEvent is what attaches this view hierarchy.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CardItemBinding2.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * Read once when the activity object is constructed; both the copy dialog and the clipboard
     * use this captured value.
     */
    private val cloudId = NetworkHelper.getInstance().cloudId
    private val perms = arrayOf(Manifest.permission.CAMERA)
    private var isAddProject = false //是否为添加项目

    private var hasGaet = false
    /**
     * Captured at construction like cloudId; combined with isAddProject, it blocks scanning and
     * the notification list and changes where search leads.
     */
    private val isCloudLinked = NetworkHelper.getInstance().isDeviceBound
    override fun createPresenter(): DeviceNotifyPresenter {
        return DeviceNotifyPresenter(this)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_add_dev_type
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(com.renrorex.ims.R.color.white)
        intent.extras?.apply {
            isAddProject = getBoolean("isAddProject", false)
            hasGaet = getBoolean("has_gaet", false)
        }
        initEvent()
        // Clears the Wi-Fi SSID and router name held by NetworkHelper each time this screen
        // initialises.
        NetworkHelper.getInstance().setWifiSsid("")
        NetworkHelper.getInstance().setRouterName("")
    }

    /**
     * While adding a project, system back is swallowed; the title back button is hidden in that
     * case as well, so no back path leaves this screen.
     */
    override fun onBackPressed() {
        //添加项目的情况下，禁止返回
        if (!isAddProject)
            super.onBackPressed()
    }

    override fun permissionSuccess(requestCode: Int) {
        super.permissionSuccess(requestCode)
        // 1011 is the request code passed to requestPermission in the scan handler, so a granted
        // camera permission continues to the scanner with the same extras.
        if (requestCode == 1011) {
            toNextActivity(RemoteScanActivity::class.java, Bundle().apply {
                putBoolean("has_gaet", hasGaet)
                putBoolean("isAddProject", isAddProject)
            })
        }
    }

    private fun initEvent() {
        binding.includedBinding.firstText.setText(R.string.title_add_dev)
        binding.includedBinding.firstButton.apply {
            visibility = if (isAddProject) View.GONE else View.VISIBLE
            setOnClickListener { onBackClicked(it) }
        }
        //搜索设备
        binding.relativeLayout3.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                toNextActivity(
                    if (!WifiUtils.isWifiConnected() && !(isCloudLinked && isAddProject)) {
                        AddDeviceCheckNetActivity::class.java
                    } else {
                        AddDeviceSearchActivity::class.java
                    },
                    Bundle().apply {
                        putBoolean("isAddProject", isAddProject)
                        // True only for a cloud-linked device during project creation, the same
                        // condition that disables scanning and the notification list.
                        putBoolean("exp_creating", isCloudLinked && isAddProject)
                    }
                )
            }
        })
        //扫面二维码
        binding.relativeLayout2.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                if (isCloudLinked && isAddProject) {
                    ToastUtils.showWarning(R.string.add_project_success)
                    return
                }
                // If the permission is already held, the scanner opens at once; otherwise the
                // result comes back through permissionSuccess.
                if (checkPermissions(perms)) {
                    toNextActivity(RemoteScanActivity::class.java, Bundle().apply {
                        putBoolean("has_gaet", hasGaet)
                        putBoolean("isAddProject", isAddProject)
                    })
                } else {
                    requestPermission(perms, 1011)
                }
            }
        })

        //进入设备通知列表
        binding.relativeLayout1.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                if (isCloudLinked && isAddProject) {
                    ToastUtils.showWarning(R.string.add_project_success)
                    return
                }
                //语义：存在时点击可以跳转
                if (binding.tvCloudNum.visibility == View.VISIBLE) {
                    toNextActivity(DeviceNotifyActivity::class.java, Bundle().apply {
                        putBoolean("isNullDevice", false)
                        putBoolean("isAddProject", isAddProject)
                        putBoolean("enter_project", !isAddProject)
                        putBoolean("has_gate", hasGaet)
                        putBoolean("cloud_code", true)
                        putInt("project_type", 0)
                    })
                }
            }
        })
        binding.text5.text = "${getString(R.string.support_devs)} >"
        binding.text5.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                toNextActivity(SupportDevActivity::class.java, Bundle().apply { putInt("lightManager", 1) })
            }
        })
        binding.imageView3.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                showCloudTipDialog()
            }
        })
        //跳过
        binding.tvSkip.apply {
            // Skip is offered only when adding a project without a cloud link.
            visibility = if (isAddProject && !isCloudLinked) View.VISIBLE else View.GONE
            setOnClickListener { onSkipClicked(it) }
        }
        //复制IPCloud ID
        binding.text3.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                showCopyIdDialog()
            }
        })
    }

    /**
     * Shared debounce timestamp for the clickable span in the tip dialog, which cannot use
     * DebouncedClickListener; clicks closer than 800 ms apart are ignored.
     */
    private var lastClickTime = 0L
    /**
     * 提示IPCloud使用说明
     */
    private fun showCloudTipDialog() {
        mContext.createBottomDialog { dialog ->
            val cb = ListItemDetailBinding.inflate(layoutInflater, null, false)
            val content = cb.timeText
            val contentText = getString(R.string.cloud_tip)
            val linkText = "${getString(R.string.support_devs)}>"
            // This is a case-insensitive search for the link text inside the tip. If the text is
            // missing (-1) or sits at index 0, the check below fails. The text view then keeps
            // whatever text the layout gives it, with no link.
            val start = contentText.indexOf(linkText, 0, true)
            if (start > 0) {
                val contentSpannable = SpannableString(contentText)
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (System.currentTimeMillis() - lastClickTime >= 800) {
                            lastClickTime = System.currentTimeMillis()
                            toNextActivity(SupportDevActivity::class.java, Bundle().apply { putInt("lightManager", 1) })
                        }

                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.apply {
                            color = ContextCompat.getColor(this@AddDevTypeActivity, com.renrorex.ims.R.color.c_1971ff)
                            isUnderlineText = false
                        }
                    }
                }
                // The span covers exactly the link text: if start is 40 and the link text has 18
                // characters, characters 40 to 58 become clickable.
                contentSpannable.setSpan(clickSpan, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                // Without LinkMovementMethod, touches on the TextView never reach the
                // ClickableSpan.
                content.movementMethod = LinkMovementMethod.getInstance()
                content.setText(contentSpannable, TextView.BufferType.SPANNABLE)
                //去除点击后的背景色
                content.highlightColor = Color.TRANSPARENT
            }
            cb.actionButton.setOnClickListener {
                dialog.dismiss()
            }
            // The lambda's last expression, the inflated root, is what it hands to
            // createBottomDialog as the dialog content.
            cb.root
        }.show()
    }

    private fun showCopyIdDialog() {
        mContext.createBottomDialog { dialog ->
            val cb = DetailPanelBinding6.inflate(layoutInflater, null, false)
            cb.timeText.text = cloudId
            cb.addressText.setOnClickListener {
                (mContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setText(cloudId)
                ToastUtils.showSuccess(com.renrorex.ims.R.string.copy_success)
            }
            cb.actionButton.setOnClickListener { dialog.dismiss() }
            cb.root
        }.show()
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * 跳过，直接进入路由器主页
     */
    private fun onSkipClicked(view: View) {
        // The helper is put into a remote, non-local configuration before the router screen opens.
        // The local host becomes the project name, the current network type is kept, net mode is 0
        // and router mode is "rw". It is then reset and connectDevice(false) is called.
        NetworkHelper.getInstance()
            .setLocalHost(mApp.projectName)
            .setNetworkType(NetworkHelper.getInstance().networkType)
            .setNetMode(0)
            .setRouterMode("rw")
            .setLocalLinked(false)
            .reset()
            .connectDevice(false)
        toNextActivity(RouterMainActivity::class.java, Bundle().apply {
            putString("project_name", mApp.projectName)
            putBoolean("isShared", false)
        })
        // Runs after navigation has started; this activity is not finished, so the query result
        // can still update tvCloudNum here.
        presenter.queryDevices(NetworkHelper.getInstance().networkType, 0)
    }

    override fun showDeviceNotifyList(deviceNotifyInfoBeans: List<DeviceNotifyBean.Info>?) {
        // A null or empty list hides the count; otherwise the count is formatted into
        // device_noty_count with a trailing ">".
        if (deviceNotifyInfoBeans.isNullOrEmpty()) {
            binding.tvCloudNum.visibility = View.GONE
        } else {
            binding.tvCloudNum.apply {
                visibility = View.VISIBLE
                text = "${getString(R.string.device_noty_count, deviceNotifyInfoBeans.size)} >"
            }
        }
    }

    companion object
}
