/*
 * Shows a selectable list of destination groups and hands the chosen one to
 * DeviceMoveActivity.moveByProject. Groups are read from the local database and narrowed to
 * writable ones, leaving out the currently managed group and two fixed ids. They are then sorted
 * newest-first by create time. A tap must pass canMoveTo, which applies the net mode and the
 * optional router rule from the arguments, and then toggles the single selection that both the row
 * radios and the action button follow. filterProjects narrows the shown rows by name, starting
 * from the full loaded list.
 */
package com.renrorex.ims.activity.ralvorio.move

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListActionBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.project.ProjectBean
import com.renrorex.ims.widget.ToastUtils
import app.db.LocalDbManager
import app.db.PrefsStore
import io.realm.RealmChangeListener
import io.realm.RealmResults
import app.util.ViewUtils
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

class MoveToProjectFragment : Fragment(), RealmChangeListener<RealmResults<ProjectBean>> {

    //region field
    private var netMode = 0
    /**
     * When true, canMoveTo rejects any group whose dev_num reports at least one router.
     */
    private var checkRouterCount = false
    /**
     * Id of the chosen group, or -1 when none is chosen; convert compares each row's id with it to
     * decide which radio is checked.
     */
    private var selectedProjectId = -1
    private var selectedProjectName = ""
    private val adapter = ProjectNameAdapter(null)
    /**
     * Filtered and sorted result of loadProjects; filterProjects always searches this list rather
     * than the adapter's current rows, so an empty query brings every group back.
     */
    private val projects = arrayListOf<ProjectBean>()
    private lateinit var mBinding: ListActionBinding
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            netMode = it.getInt("param1")
            checkRouterCount = it.getBoolean("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ListActionBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 页面初始化
     */
    private fun initView() {
        val emptyView = layoutInflater.inflate(R.layout.empty_project_list, null, false)
        adapter.setEmptyView(emptyView)
        mBinding.listView.adapter = adapter
        mBinding.listView.layoutManager = LinearLayoutManager(activity)
        // The !! turns a null query result into an exception instead of an empty list.
        val result = LocalDbManager.getInstance().queryProjectsSorted(this)!!
        loadProjects(result)
        //region 列表点击
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]!!
            if (!canMoveTo(item)) return@setOnItemClickListener
            // Tapping the selected row again clears the choice and disables the button; tapping
            // any other row moves the choice there and enables it.
            if (selectedProjectId == item.id) {
                mBinding.actionButton.isEnabled = false
                selectedProjectId = -1
                selectedProjectName = ""
            } else {
                mBinding.actionButton.isEnabled = true
                selectedProjectId = item.id
                selectedProjectName = item.project_name
            }
            // Redraws every row so the previously checked radio is unchecked, because convert
            // reads selectedProjectId.
            adapter.notifyDataSetChanged()
        }
        //endregion
        //region 按钮点击
        mBinding.actionButton.setOnClickListener {
            (activity as DeviceMoveActivity).moveByProject(selectedProjectId, selectedProjectName)
        }
        //endregion
    }

    override fun onChange(t: RealmResults<ProjectBean>) {
    }

    fun filterProjects(str: String) {
        val filterList = mutableListOf<ProjectBean>()
        projects.forEach { bean ->
            val projectName = bean.project_name
            // Matching is a case-sensitive substring test, so an empty str keeps every project,
            // and the sorted order is kept.
            if (projectName.contains(str)) {
                filterList.add(bean)
            }
        }
        adapter.setNewData(filterList)
    }

    /**
     * 列表适配器
     */
    inner class ProjectNameAdapter(data: ArrayList<ProjectBean>?) :
        BaseQuickAdapter<ProjectBean, BaseViewHolder>(R.layout.item_move_destination, data) {

        override fun convert(helper: BaseViewHolder, item: ProjectBean) {
            helper.setText(R.id.item_name_tv, item.project_name)
                .setChecked(R.id.radio_rb, selectedProjectId == item.id)
        }

    }

    private fun canMoveTo(item: ProjectBean): Boolean {
        // Example: with netMode 0 and an item whose net_mode is 1, the group-to-zone limit toast
        // is shown and the tap changes nothing.
        if (netMode != item.net_mode) {
            val rid = if (netMode == 0) {
                R.string.move_group_to_zone_limit
            } else {
                R.string.move_zone_to_group_limit
            }
            ToastUtils.showToast(rid)
            return false
        }
        // A null dev_num counts as having no routers, so such a group is allowed.
        if (checkRouterCount && item.dev_num != null && item.dev_num.router > 0) {
            ToastUtils.showToast(getString(R.string.group_contains_router, item.project_name))
            return false
        }
        return true
    }

    private fun loadProjects(selectResults: RealmResults<ProjectBean>) {
        val curManagePrjId = PrefsStore.getCurManageProjectId()
        projects.clear()
        for (bean in selectResults) {
            // Only groups whose right is exactly "rw" are kept, excluding the group currently
            // being managed and ids 500000 and 600000.
            if (TextUtils.equals("rw", bean.right)
                && curManagePrjId != bean.id
                && bean.id != 500000
                && bean.id != 600000) {
                projects.add(bean)
            }
        }
        Collections.sort(projects, comparator)//排序
        adapter.setNewData(projects)
    }

    private val comparator = ProjectCreateTimeComparator()

    private class ProjectCreateTimeComparator : Comparator<ProjectBean> {
        override fun compare(p0: ProjectBean?, p1: ProjectBean?): Int {
            // A missing create_time on either side makes the pair compare as equal.
            if (TextUtils.isEmpty(p0?.create_time) || TextUtils.isEmpty(p1?.create_time)) return 0
            val time0 = ViewUtils.parseDate(p0?.create_time, "yyyy-MM-dd HH:mm:ss").time
            val time1 = ViewUtils.parseDate(p1?.create_time, "yyyy-MM-dd HH:mm:ss").time
            if (time0 == time1) {
                return 0
            }
            // The order is reversed so that later times come first: time0 100 and time1 200 gives
            // 1, so p0 sorts after p1.
            return if (time0 < time1) {
                1
            } else {
                -1
            }
        }
    }

    /**
     * newInstance stores netMode and checkRouterCount under the same keys that onCreate reads
     * back.
     */
    companion object FACTORY {
        fun newInstance(netMode: Int, checkRouterCount: Boolean) =
            MoveToProjectFragment().apply {
                arguments = Bundle().apply {
                    putInt("param1", netMode)
                    putBoolean("param2", checkRouterCount)
                }
            }
    }
}
