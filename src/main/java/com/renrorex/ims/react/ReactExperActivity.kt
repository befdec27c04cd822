/*
 * A React Native screen ("ExperiencePage") where JavaScript, through IMSNative.createExperProject,
 * asks ProjectViewModel to create a project. The viewModel reports an added-device count through
 * addResult. A non-negative count opens AddDeviceResultActivity with that count and marks a device
 * as bound in NetworkHelper.
 */
package com.renrorex.ims.react

import android.os.Bundle
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.renrorex.ims.activity.adddevice.AddDeviceResultActivity
import com.renrorex.ims.activity.ralvorio.viewModels
import com.renrorex.ims.base.BaseRNActivity
import com.renrorex.ims.network.bean.project.AddProjectBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import util.startActivityWithBundle
import viewmodel.ProjectViewModel

class ReactExperActivity:BaseRNActivity() {
    private val viewModel:ProjectViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeAddResult()
    }
    private fun observeAddResult(){
        viewModel.addResult.observe(this){
            // Negative results are ignored. Zero still opens the result screen, with add_num 0.
            if (it >= 0) {
                Bundle().apply {
                    putInt("add_num", it)
                    // key_add is always true on this path, whereas ReactAddDevActivity sets it
                    // from the device count.
                    putBoolean("key_add", true)
                }.apply {
                    startActivityWithBundle(this@ReactExperActivity,AddDeviceResultActivity::class.java,this)
                    // The bound flag is set right after the result screen is started, and only on
                    // this non-negative path.
                    NetworkHelper.getInstance().setDeviceBound(true)
                }
            }
        }
    }

    override fun getMainComponentName(): String ="ExperiencePage"

    override fun createReactActivityDelegate(): ReactActivityDelegate = DefaultReactActivityDelegate(
        this,
        mainComponentName,
        DefaultNewArchitectureEntryPoint.fabricEnabled
    )

    /**
     * net_mode, type_flag and isCreate_dev are fixed values. sceneType is stored as the project
     * type, and mSceneName is passed to the viewModel separately.
     */
    fun createProject(mProName:String,sceneType:String,mSceneName:String){
        viewModel.createProject(AddProjectBean().apply {
            project_name = mProName
            net_mode = 0
            type_flag = 9
            type = sceneType
            isCreate_dev = true
        },mSceneName,)
    }
}
