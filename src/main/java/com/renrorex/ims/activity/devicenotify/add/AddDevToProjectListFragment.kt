/*
 * Shows the host AddDevToProjectActivity's projects as a selectable list, with an icon-and-caption
 * empty view that differs for online and offline. loadData builds the adapter and then asks the
 * activity to refresh this fragment. The public showProjects sorts the incoming list with mode 0,
 * shows it and keeps it, so a tapped position maps back to a ProjectBean for selectProject.
 * notifyItemRangeChanged and setSelection only forward to the adapter, and do nothing until
 * loadData has created it.
 */
package com.renrorex.ims.activity.devicenotify.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrorex.ims.R
import com.renrorex.ims.activity.homepage.project.ProjectListAdapterOld
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.network.bean.project.ProjectBean
import app.ui.binding.ItemIconTextBinding
import app.ui.binding.ScrollContentBinding

class AddDevToProjectListFragment : BasePresenterFragment<BasePresenter<*>>() {
    private lateinit var mBinding: ScrollContentBinding
    private lateinit var mEmptyBinding: ItemIconTextBinding
    private lateinit var mAdapter: ProjectListAdapterOld
    /**
     * Holds the list returned by sortProjects, the same list handed to setNewData, so an adapter
     * position indexes the bean that was tapped.
     */
    private lateinit var mProjectBeans: List<ProjectBean>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment's container adds the returned root itself.
        mBinding = ScrollContentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_project_create
    }

    override fun loadData() {
        // Inflated without a parent; the adapter shows this view in place of rows while its data
        // is empty.
        mEmptyBinding = ItemIconTextBinding.inflate(layoutInflater)

        mAdapter = ProjectListAdapterOld(null, true)
        mAdapter.setEmptyView(mEmptyBinding.root)
        // The adapter and empty view are ready before the activity is asked to refresh, because
        // showProjects writes to mAdapter and mEmptyBinding without checking them.
        mAdapter.bindToRecyclerView(mBinding.list)
        (requireActivity() as AddDevToProjectActivity).refreshCurrentFragment()

        setItemClickListener()
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A click that arrives after the fragment is detached is ignored.
        if (activity != null) {
            (activity as AddDevToProjectActivity).selectProject(mProjectBeans[position])
        }
    }

    private fun setItemClickListener() {
        mAdapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onItemClicked(baseQuickAdapter, view, i)
        }
    }

    fun showProjects(isOnline: Boolean, projectBeanList: List<ProjectBean>) {
        if (activity != null) {
            // Mode 0 here against 1 in the text fragment; the result replaces the list used for
            // click lookup.
            mProjectBeans =
                (activity as AddDevToProjectActivity?)!!.sortProjects(0, projectBeanList)
            mAdapter.setNewData(mProjectBeans)

            mEmptyBinding.iconImage.setImageResource(
                if (isOnline) {
                    R.drawable.icon_projectempty_online
                } else {
                    R.drawable.icon_projectempty_offline
                }
            )
            // The caption follows the same online flag as the icon above it.
            mEmptyBinding.captionText.setText(
                if (isOnline) {
                    R.string.project_noonlineproject
                } else {
                    R.string.projectpage_noofflineprojects
                }
            )
        }
    }

    /**
     * Ignored before loadData, for example when the activity updates rows before this fragment's
     * view is set up.
     */
    fun notifyItemRangeChanged(positionStart: Int, itemCount: Int) {
        if (this::mAdapter.isInitialized) {
            mAdapter.notifyItemRangeChanged(positionStart, itemCount)
        }
    }

    /** Marks the activity's chosen project in the list (no-op before loadData built the adapter). */
    fun setSelection(projectId: Int, projectType: Int) {
        if (this::mAdapter.isInitialized) {
            mAdapter.setSelection(projectId, projectType)
        }
    }
}
