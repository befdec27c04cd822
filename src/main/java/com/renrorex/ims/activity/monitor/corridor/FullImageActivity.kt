/*
 * Shows a single image full screen. The URL arrives as the "imageUrl" intent extra, Glide loads it
 * into the layout's image view, and the back icon closes the screen.
 */
package com.renrorex.ims.activity.monitor.corridor

import android.os.Bundle
import android.view.WindowManager
import app.ui.binding.IconTextButtonBinding
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.viewBinding
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter

/**
 * @文件描述: 查看大图
 */
class FullImageActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by viewBinding(IconTextButtonBinding::inflate)

    private var imageUrl = ""

    override fun getContentViewResId(): Int {
        return R.layout.activity_icon_text_button
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * Sets the window flags that hide the status bar before it wires the back button and loads the
     * image.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        //隐藏最上面的状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding.ivBack.setOnClickListener {
            // Goes through the back-press dispatcher, so a click acts like the system back action.
            onBackPressedDispatcher.onBackPressed()
        }
        // Without extras, imageUrl keeps its empty default when it reaches Glide.
        intent.extras?.let {
            imageUrl = it.getString("imageUrl", "")
        }
        Glide.with(this).load(imageUrl).into(binding.iconImage)
    }

    /**
     * Overrides the base colour hook so that ImmersionBar is set up for full-screen display.
     */
    override fun setColor() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .init()
    }
}
