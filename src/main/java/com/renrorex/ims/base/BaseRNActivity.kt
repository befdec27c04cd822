/*
 * Base React Native screen that colours the status bar through ImmersionBar; subclasses call
 * initView, and can override setColor or call it with another colour resource.
 */
package com.renrorex.ims.base

import androidx.annotation.ColorRes
import com.facebook.react.ReactActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Job

abstract class BaseRNActivity : ReactActivity() {

    private var firstDisposable: Job? = null
    private var secondDisposable: Job? = null


    override fun onStop() {
        firstDisposable?.cancel()
        secondDisposable?.cancel()
        super.onStop()
    }

    /**
     * Lays the content out inside the system windows, fills the status bar with the given colour
     * resource and switches its icons and text to the dark style.
     */
    open fun setColor(@ColorRes color: Int = 2131099872) {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(color)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    /** Sets up the screen around the React view: the status bar in the default colour. */
    open fun initView() {
        setColor()
    }

    companion object
}
