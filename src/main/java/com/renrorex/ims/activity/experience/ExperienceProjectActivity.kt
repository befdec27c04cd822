/*
 * Offers two demonstration projects, router and mesh, behind a header and two indicator tabs.
 * Opening the screen sends a "experience_project" report through reportBury. Each tab writes the
 * project id and mode into PrefsStore and NetworkHelper, opens the matching main activity with a
 * name and isShared=false, and then calls enterProject for that id. Both request callbacks are
 * empty, so neither the report result nor the enter result changes anything here.
 */
package com.renrorex.ims.activity.experience

import android.os.Bundle
import android.view.View
import com.renrorex.ims.R
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.network.retrofit.RequestManager
import app.ui.binding.IndicatorTabsBinding
import app.db.PrefsStore
import app.network.ApiObserver

class ExperienceProjectActivity : BaseActivity<BasePresenter<*>>() {
    override fun getContentViewResId(): Int {
        // The binding property below also installs its own root with setContentView.
        return R.layout.activity_indicator_tabs
    }

    // Inflating the binding also installs it as the content view
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        IndicatorTabsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    public override fun initActivity(bundle: Bundle?) {
        setColor(R.color.colorPrimary)
        // First access to binding happens here, which inflates the layout and sets the content
        // view before any click listeners are attached.
        binding.includedHeader.run {
            firstText.text = getString(R.string.experience_project)
            firstButton.setOnClickListener {
                onBackClicked(it)
            }
        }
        // The second indicator opens the router project and the first opens the mesh project.
        binding.indicatorSecond.setOnClickListener {
            onRouterExperienceClicked(it)
        }
        binding.indicatorFirst.setOnClickListener {
            onMeshExperienceClicked(it)
        }

        // Sent on every initActivity, and its outcome is ignored.
        loadExperienceProject()
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    private fun onBackClicked(v: View?) {
        onBackPressed()
    }

    private fun onRouterExperienceClicked(v: View?) {
        PrefsStore.setCurManageProjectId(500000)
        PrefsStore.setCurManageProjectMode(0)
        // NetworkHelper is configured before the next activity starts, so that screen reads the
        // new type, mode and "rw" router mode.
        NetworkHelper.getInstance().setNetworkType(500000).setNetMode(0).setRouterMode("rw")
        val bundle = Bundle()
        bundle.putString("project_name", getString(R.string.router_experience_project_name))
        bundle.putBoolean("isShared", false)
        this.toNextActivity(RouterMainActivity::class.java, bundle)
        // Runs after navigation starts; netMode 0 is passed even though mode 0 was stored above.
        enterProject(500000, 0)
    }

    private fun onMeshExperienceClicked(v: View?) {
        PrefsStore.setCurManageProjectId(600000)
        PrefsStore.setCurManageProjectMode(1)
        // Same sequence as the router tab, with id 600000 and mode 1.
        NetworkHelper.getInstance().setNetworkType(600000).setNetMode(1).setRouterMode("rw")
        val bundle = Bundle()
        bundle.putString("project_name", getString(R.string.mesh_experience_project_name))
        bundle.putBoolean("isShared", false)
        this.toNextActivity(MeshMainActivity::class.java, bundle)
        // netMode 0 is passed here while mode 1 was stored for this project just above.
        enterProject(600000, 0)
    }

    private fun loadExperienceProject() {
        RequestManager.getInstance().reportBury("experience_project", ExperienceProjectCallback())
    }

    /**
     * Stores the id and network type again, then sends the enter request; both click handlers
     * already set these values, so here they are unchanged.
     */
    private fun enterProject(projectId: Int, netMode: Int) {
        PrefsStore.setCurManageProjectId(projectId)
        NetworkHelper.getInstance().setNetworkType(projectId)
        RequestManager.getInstance().enterProject(projectId, netMode, DeviceActionCallback())
    }

    /**
     * Its onSuccess and onFailure bodies are empty, so the report's result is dropped.
     */
    internal class ExperienceProjectCallback : ApiObserver<BaseResponse>(true) {
        override fun onSuccess(response: BaseResponse?) {

        }

        override fun onFailure(code: Int) {

        }
    }

    /**
     * Like the report callback, it receives the enterProject result and takes no action on success
     * or failure.
     */
    internal class DeviceActionCallback : ApiObserver<BaseResponse>() {
        override fun onSuccess(response: BaseResponse?) {

        }

        override fun onFailure(code: Int) {

        }
    }
}
