/*
 * Shows the second project list of AddDevToProjectActivity, which differs from the list fragment
 * in a few ways. It sorts with mode 1, passes false to the adapter, attaches the adapter by
 * setting RecyclerView.adapter, and does not call back into the activity from loadData.
 * showProjects keeps the sorted list so that item clicks can resolve a position to a ProjectBean
 * for selectProject. The offline empty caption is built from the search-empty title, not from a
 * string of its own.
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
import app.ui.binding.ScrollFooterBinding

class AddDevToProjectTextFragment : BasePresenterFragment<BasePresenter<*>>() {
    private lateinit var mBinding: ScrollFooterBinding
    private lateinit var mEmptyBinding: ItemIconTextBinding
    private lateinit var mAdapter: ProjectListAdapterOld
    /**
     * The sorted list given to the adapter; click positions index into it.
     */
    private lateinit var mProjectBeans: List<ProjectBean>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = ScrollFooterBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_project_invited
    }

    override fun loadData() {
        mEmptyBinding = ItemIconTextBinding.inflate(layoutInflater)

        // Flag false where the list fragment passes true; data arrives later through showProjects.
        mAdapter = ProjectListAdapterOld(null, false)
        mAdapter.setEmptyView(mEmptyBinding.root)
        // Assigned directly rather than through bindToRecyclerView, so the activity gets no
        // refresh request from this fragment.
        mBinding.list.adapter = mAdapter
        setItemClickListener()
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicks after detaching from the activity are dropped.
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
            mProjectBeans =
                (activity as AddDevToProjectActivity?)!!.sortProjects(1, projectBeanList)
            mAdapter.setNewData(mProjectBeans)

            mEmptyBinding.iconImage.setImageResource(
                if (isOnline) {
                    R.drawable.icon_projectempty_online
                } else {
                    R.drawable.icon_projectempty_offline
                }
            )
            // Read once and used only by the offline branch below.
            val projectSearchEmptyCaption = getString(R.string.projectpage_search_empty_title)
            mEmptyBinding.captionText.text = if (isOnline) {
                getString(R.string.project_noonlineproject)
            } else {
                // Replaces the title's final character with "~". For example, "No results."
                // becomes "No results~".
                projectSearchEmptyCaption.substring(
                    0,
                    projectSearchEmptyCaption.length - 1
                ) + "~"
            }
        }
    }

    /**
     * Has no initialization check, so callers must wait until loadData has created mAdapter.
     */
    fun notifyItemRangeChanged(positionStart: Int, itemCount: Int) {
        mAdapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    /** Marks the activity's chosen project in the list (no-op before loadData built the adapter). */
    fun setSelection(projectId: Int, projectType: Int) {
        if (this::mAdapter.isInitialized) {
            mAdapter.setSelection(projectId, projectType)
        }
    }
}
