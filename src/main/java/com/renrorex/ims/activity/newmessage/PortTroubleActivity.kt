/*
 * Shows one device's name and SN, taken from intent extras, under the project name. After a fixed
 * three-second delay, it swaps the status view for the status text. No request is made; the delay
 * alone decides when the text appears.
 */
package com.renrorex.ims.activity.newmessage

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.ui.binding.LottieStatusBinding
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class PortTroubleActivity : BaseActivity<BasePresenter<*>>() {

    private lateinit var binding: LottieStatusBinding
    private var titleView: TextView? = null
    private var deviceName: String = ""
    private var sn: String = ""

    override fun createPresenter(): BasePresenter<*>? {

        return null
    }

    override fun getContentViewResId(): Int {

        return R.layout.activity_port_trouble
    }

    override fun initActivity(savedInstanceState: Bundle?) {

        setColor(R.color.color_F3F3FA)
        binding = LottieStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { onBackPressed() }
        // A missing extra becomes the text "null" through toString. The "--" fallback below
        // therefore applies only to an empty string.
        sn = intent.getStringExtra(ApDetailActivity.KEY_HELPER.snKey).toString()
        // deviceName takes the extra stored under modeKey.
        deviceName = intent.getStringExtra(ApDetailActivity.KEY_HELPER.modeKey).toString()
        titleView = findViewById(R.id.tv_title)
        titleView?.setText(R.string.port_trouble_title)
        binding.tvStatusSubShow.setText(mApp.getProjectName())
        binding.tvStatusShow.text = deviceName
        binding.tvStatusSubShow2.text = "SN:${if (TextUtils.isEmpty(sn)) "--" else sn}"
        // After three seconds, on the main thread, llStatus is hidden and llStatusText is shown.
        // Nothing else changes them afterward.
        Observable.timer(3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                binding.llStatus.visibility = View.GONE
                binding.llStatusText.visibility = View.VISIBLE
            }
    }

}
