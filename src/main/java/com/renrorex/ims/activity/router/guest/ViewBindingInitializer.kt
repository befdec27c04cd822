/*
 * Inflates a fresh IndicatorScrollBinding from the activity's inflater, makes its root the content
 * view and returns it, so each call replaces the previous content view.
 */
package com.renrorex.ims.activity.router.guest

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.IndicatorScrollBinding

/**
 * 初始化 ViewBinding 并设置为内容视图
 */
internal class ViewBindingInitializer(private val activity: AppCompatActivity) : () -> IndicatorScrollBinding {

    override fun invoke(): IndicatorScrollBinding {
        val inflater = activity.layoutInflater
        val binding = IndicatorScrollBinding.inflate(inflater)
        activity.setContentView(binding.root)
        return binding
    }
}
