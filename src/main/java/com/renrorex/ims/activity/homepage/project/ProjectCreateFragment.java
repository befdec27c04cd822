/*
 * Shows the project list in a RecyclerView, keeps a set of projects checked in edit mode, and on a
 * tap opens the tapped project. Opening a project stores it in PrefsStore, configures the
 * NetworkHelper singleton and starts RouterMainActivity or MeshMainActivity depending on its net
 * mode. Lists arrive through updateProjects, which has the parent sort them, rebinds the adapter
 * and picks the empty-view hint and the offline header. The parent, cast to ProjectManageFragment,
 * also receives select-all, batch, search and menu state. Projects with id 500000 or 600000 can
 * never be selected and are left out of every select-all count. loadData creates the adapter, so
 * it must run before updateProjects or selectAll.
 */
package com.renrorex.ims.activity.homepage.project;

import util.CommonUtilsKt;
import app.util.ViewUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.addproject.AddProjectActivity;
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity;
import com.renrorex.ims.activity.router.RouterMainActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.project.DeviceNumBean;
import com.renrorex.ims.network.bean.project.ProjectBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.VerticalRecyclerView;
import com.renrorex.ims.widget.ViewFilter;

import java.util.ArrayList;
import java.util.List;

import app.db.PrefsStore;
import app.network.ApiObserver;

/**
 * Every cast of getParentFragment() in this class is unchecked, so the fragment must be hosted as
 * a child of ProjectManageFragment or those calls throw ClassCastException.
 */
@SuppressLint("NonConstantResourceId")
public class ProjectCreateFragment extends BasePresenterFragment<BasePresenter<BaseView>> {
    /**
     * ButterKnife assigns these views through ProjectCreateFragment_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.list_project)
    VerticalRecyclerView listProject;
    @BindView(R.id.mSearchEmpty)
    ConstraintLayout mSearchEmpty;
    @BindView(R.id.mPrjNetErr)
    ConstraintLayout mPrjNetErr;
    @BindView(R.id.pageContent)
    ConstraintLayout pageContent;

    @BindView(R.id.mFilterLayout)
    ConstraintLayout mFilterLayout;
    @BindView(R.id.cbAllPrj)
    CheckBox cbAllPrj;
    @BindView(R.id.cbNormalPrj)
    CheckBox cbNormalPrj;
    @BindView(R.id.cbExceptionPrj)
    CheckBox cbExceptionPrj;

    @BindView(R.id.tvAllPrj)
    TextView tvAllPrj;
    @BindView(R.id.tvNormalPrj)
    TextView tvNormalPrj;
    @BindView(R.id.tvExceptionPrj)
    TextView tvExceptionPrj;


    /**
     * The sorted list the adapter shows; updateProjects replaces it only outside edit mode or
     * after markForceRefresh.
     */
    private List<ProjectBean> projects = new ArrayList<>();
    private ProjectListAdapter adapter;

    /**
     * Copied from the tapped project at the start of each child click, then used to configure
     * navigation.
     */
    private int selectedProjectId;
    private boolean selectedShared;
    private String selectedRight;
    private String selectedProjectName;
    private int selectedNetMode;

    /**
     * Bundle key under which the project name is passed to the opened activity.
     */
    private final String projectNameKey = "project_name";

    /**
     * Last status passed to updateProjects; in offline mode 0 shows the full-page error layout,
     * and any other value shows a list header instead.
     */
    private int networkStatus;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Set when a project is entered and cleared by onRequestFinished; while true, updateProjects
     * leaves the loading dialog up.
     */
    private boolean navigating;
    private boolean released = false;
    /**
     * Lets one updateProjects call replace the list even in edit mode, then resets itself.
     */
    private boolean forceRefresh = false;

    /**
     * loadData replaces this instance with a new one before attaching it to the list.
     */
    private MyLayoutManager layoutManager = new MyLayoutManager(getContext());
    /**
     * One flag per filter tab, with tab 0 on at start; updateProjects reads index 1 to choose the
     * normal-project hint.
     */
    private final boolean[] tabChecked = new boolean[]{true, false, false};
    /**
     * Projects checked in edit mode; getSelectedProjects hands out this same list object, not a
     * copy.
     */
    private final List<ProjectBean> selectedProjects = new ArrayList<>();

    /**
     * Returns no presenter; the fragment calls RequestManager and NetworkHelper directly.
     */
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_create;
    }

    /**
     * Builds the list, adapter and listeners, asks the parent for data and shows a placeholder
     * until updateProjects runs.
     */
    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    @Override
    public void loadData() {
        // Starts with no data; rows come from setNewData in updateProjects.
        adapter = new ProjectListAdapter(null);

        adapter.setHeaderFooterEmpty(true, true);

        layoutManager = new MyLayoutManager(getContext());
        listProject.setLayoutManager(layoutManager);
        listProject.setAdapter(adapter);
        listProject.setHasFixedSize(true);
        // Keeps up to 100 off-screen item views cached instead of rebinding them.
        listProject.setItemViewCacheSize(100);

        // The drag/swipe helper is attached but both gestures are switched off just below.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(listProject);

        adapter.disableDragItem();
        adapter.disableSwipeItem();

        View v = LayoutInflater.from(context).inflate(R.layout.item_footer, null, false);
        adapter.addFooterView(v);

        // Requests a refresh of the projects from the parent as soon as the list exists.
        if (getParentFragment() != null)
            ((ProjectManageFragment) getParentFragment()).refreshProjects();

        bindAdapterListeners();

        listProject.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On each scroll-state change the panel is made draggable only while not in edit
                // mode.
                if (getParentFragment() != null)
                    ((ProjectManageFragment) getParentFragment()).setPanelDraggable(!isEditMode());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // 示例, 缺省layout
        createTitleBar(listProject, builder -> {
            builder.setLayoutId(R.layout.item_projectlist);
            builder.setItemCount(10);
            builder.setSampleText("12345");
            // The placeholder shows 10 item_projectlist rows with sample text; views with the
            // listed ids are passed to IGNORE_SELF filtering.
            builder.addIdFilter(ViewFilter.FilterType.IGNORE_SELF, R.id.cardItem, R.id.toggleView, R.id.layout_local);
            // Each placeholder child can be adjusted: the name gets long sample text and the menu
            // row is set to 20 dp high.
            builder.setOnChildListener(child -> {
                int id = child.getId();
                if (id == R.id.project_name) {
                    ((TextView) child).setText("项目名称占位文字aaaa");
                } else if (id == R.id.layout_menu) {
                    child.getLayoutParams().height = CommonUtilsKt.dpToPxApp(20);
                }
                return null;
            });
        }).show();
    }

    /**
     * Counts projects with id 500000 or 600000, so selection counts can be compared with
     * selectable rows only; for 7 projects where one has id 500000, this returns 1 and 6 are
     * selectable.
     */
    private int countSpecialProjects() {
        int i = 0;
        for (ProjectBean bean : projects) {
            if (bean.getId() == 600000 || bean.getId() == 500000) {
                i++;
            }
        }
        return i;
    }

    /**
     * The status code is ignored; any report from NetworkHelper ends the navigating state.
     */
    private void onRequestFinished(int code) {
        navigating = false;
    }

    private void bindAdapterListeners() {
        adapter.setToggleViewId(R.id.cv_prj_item);

        // A long press on the menu icon is forwarded as a long click on the card of the same row;
        // this.adapter is needed because the lambda parameter hides the field.
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_prj_hide) {
                View toggleView = this.adapter.getViewByPosition(listProject, position, R.id.cv_prj_item);
                if (toggleView != null) toggleView.performLongClick();
            }
            return true;
        });
        // Every child click first copies the tapped project's fields; a null item ends the
        // handler.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProjectBean projectBean = (ProjectBean) adapter.getItem(position);

            if (null == projectBean) return;

            selectedProjectId = projectBean.getId();
            selectedProjectName = projectBean.getProject_name();
            selectedNetMode = projectBean.getNet_mode();
            selectedShared = projectBean.getIs_share() == 1;
            selectedRight = projectBean.getRight();
            String timezone = projectBean.getTime_zone();

            DeviceNumBean deviceNumBean = projectBean.getDev_num();

            switch (view.getId()) {
                // Menu icon: in edit mode it clicks the enclosing card (the icon's grandparent);
                // otherwise it opens the parent's top menu at the icon's screen position.
                case R.id.item_prj_hide:
                    // 点击气泡菜单图标
                    if (isEditMode()) {
                        CardView cardView = (CardView) view.getParent().getParent();
                        cardView.performClick();
                        return;
                    }
                    if (!isEditMode()) {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        if (getParentFragment() != null)
                            ((ProjectManageFragment) getParentFragment()).showTopMenu(location[0], location[1], projectBean);

                    }
                    break;
                // Card: in edit mode the special ids only show a toast, and other rows toggle
                // their checkbox; outside edit mode the project is opened.
                case R.id.cv_prj_item:
                    // 点击进入本地项目
                    if (isEditMode() && (projectBean.getId() == 500000 || projectBean.getId() == 600000)) {
                        ToastUtils.showToast(getString(R.string.project_share_all_error));
                        return;
                    }
                    if (isEditMode()) {
                        if (projectBean.getId() != 500000 && projectBean.getId() != 600000) {
                            CheckBox checkBox_ck = view.findViewById(R.id.cb_prj_manage);
                            checkBox_ck.performClick();
                        }
                        return;
                    }

                    if (!isEditMode()) {
                        navigating = true;

                        // Net mode 0 opens RouterMainActivity; any other mode opens
                        // MeshMainActivity.
                        boolean _toUC = selectedNetMode == 0;

                        PrefsStore.setCurManageProjectId(selectedProjectId);
                        PrefsStore.setCurManageProjectMode(selectedNetMode);
                        PrefsStore.setTimezone(timezone);

                        // The singleton is marked locally linked only when dev_num exists and
                        // reports at least one router or mesh; connectDevice gets the inverse of
                        // the parent's online mode.
                        NetworkHelper.getInstance()
                                .setLocalHost(selectedProjectName)
                                .setNetworkType(selectedProjectId)
                                .setNetMode(selectedNetMode)
                                .setRouterMode(selectedRight)
                                .setLocalLinked(null != deviceNumBean && (deviceNumBean.getRouter() > 0 || deviceNumBean.getMesh() > 0))

                                .reset()

                                .setStatusListener(ProjectCreateFragment.this::onRequestFinished)
                                .connectDevice(!isParentStateOk())
                                .setMeshReady(selectedShared);

                        // Type flag 9 marks the device as bound; any other flag clears it.
                        NetworkHelper.getInstance().setDeviceBound(projectBean.getType_flag() == 9);

                        Bundle bundle = new Bundle();
                        bundle.putString(projectNameKey, selectedProjectName);
                        bundle.putBoolean("isShared", selectedShared);

                        navigateTo(_toUC ? RouterMainActivity.class : MeshMainActivity.class, bundle);

                        // Reports entering the project and its share state; the reply is not used.
                        updateShareState(selectedProjectId, projectBean.getIs_share());

                        if (getParentFragment() != null) {
                            ((ProjectManageFragment) getParentFragment()).hideTopMenu();
                            ((ProjectManageFragment) getParentFragment()).closeFilterMenu();
                        }
                    }
                    break;
                // Checkbox: ignored outside edit mode and for special ids; checked adds the
                // project, unchecked removes entries with the same id.
                case R.id.cb_prj_manage:
                    // 编辑模式下选择, 并修改全选选项
                    if (!isEditMode()) break;
                    if (projectBean.getId() == 500000 || projectBean.getId() == 600000)
                        return;
                    CheckBox checkBox_ck = view.findViewById(R.id.cb_prj_manage);
                    if (checkBox_ck.isChecked()) {
                        selectedProjects.add(projectBean);
                    } else {
                        for (int i = 0; i < selectedProjects.size(); i++) {
                            if (selectedProjects.get(i).getId() == projectBean.getId()) {
                                selectedProjects.remove(selectedProjects.get(i));
                            }
                        }
                    }
                    // Select-all is shown checked only when something is selected and the count
                    // equals the selectable rows; for 5 projects with 2 special, that means 3
                    // selected.
                    if (getParentFragment() != null) {
                        ((ProjectManageFragment) getParentFragment()).setSelectAllChecked(selectedProjects.size() > 0 && selectedProjects.size() == (projects.size() - countSpecialProjects()));
                        ((ProjectManageFragment) getParentFragment()).setBatchEnabled(!hasNoNormalProjects() && selectedProjects.size() > 0);
                    }
                    break;
                // A tap on the message area is forwarded to the row's card.
                case R.id.cl_project_msg:
                    // 点击列表项
                    ((CardView) view.getParent().getParent()).performClick();
                    return;
            }
        });
    }

    /**
     * Used as the listener of the add button in the empty view.
     */
    private void onAddProjectClick(View v) {
        navigateTo(AddProjectActivity.class);
    }

    public void clearSelected() {
        selectedProjects.clear();
    }

    public List<ProjectBean> getSelectedProjects() {
        return selectedProjects;
    }

    protected boolean isNavigating() {
        return navigating;
    }

    /**
     * Reports false before loadData has created the adapter.
     */
    public boolean isEditMode() {
        return null != adapter && adapter.isSelectMode();
    }

    /**
     * True for an empty list and also for a list holding only special ids.
     */
    public boolean hasNoNormalProjects() {
        return (projects.size() - countSpecialProjects()) == 0;
    }

    public void markForceRefresh() {
        forceRefresh = true;
    }

    /**
     * Receives a new list from the caller: it hides the loading state, resets the placeholder, may
     * adopt and sort the list, and updates the empty view and the offline header.
     */
    public void updateProjects(boolean filtered, int networkStatus, List<ProjectBean> mData) {
        if (released) return;

        // While a project is being opened, the loading dialog is left showing.
        if (!navigating) dismissLoadingDialog2();
        // the list has come: the skeleton gives its place back
        refreshData();

        this.networkStatus = networkStatus;

        if (getParentFragment() != null) {
            // In edit mode without a forced refresh, the incoming list is dropped, so the shown
            // rows and selection stay as they are.
            if (!isEditMode() || forceRefresh) {
                List<ProjectBean> list = ((ProjectManageFragment) getParentFragment()).sortProjects(0, mData);
                projects = list;

                adapter.setSelectedList(selectedProjects);
                // Select-all is recomputed against the new list, since rows may have been added or
                // removed.
                adapter.setCheckAll(selectedProjects.size() > 0 && selectedProjects.size() == (projects.size() - countSpecialProjects()));
                if (getParentFragment() != null) {
                    ((ProjectManageFragment) getParentFragment()).setSelectAllChecked(selectedProjects.size() > 0 && selectedProjects.size() == (projects.size() - countSpecialProjects()));
                    ((ProjectManageFragment) getParentFragment()).setBatchEnabled(!hasNoNormalProjects() && selectedProjects.size() > 0);
                }
                forceRefresh = false;
            }
        }

        if (getParentFragment() != null) {
            adapter.setNewData(projects);
        }

        // The parent's empty hint is updated only when the empty view actually changes visibility.
        if (null != mSearchEmpty) {
            int opVisibility = mSearchEmpty.getVisibility();
            mSearchEmpty.setVisibility(ViewUtils.isEmpty(projects) ? View.VISIBLE : View.GONE);

            if (opVisibility != mSearchEmpty.getVisibility()) {
                if (getParentFragment() != null)
                    ((ProjectManageFragment) getParentFragment()).updateEmptyHint();
            }

            ImageView iv_png = mSearchEmpty.findViewById(R.id.iv_png);
            TextView nohint_tv = mSearchEmpty.findViewById(R.id.nohint_tv);
            TextView msg_tv = mSearchEmpty.findViewById(R.id.msg_tv);
            Button btn_add = mSearchEmpty.findViewById(R.id.btn_add);
            // The message and add button start hidden; only the last branch shows the button.
            msg_tv.setVisibility(View.GONE);
            btn_add.setVisibility(View.GONE);

            // With both filtered and filterActive set, filterType 1 shows the exception hint and
            // any other value shows the normal or all hint; with one flag set, that flag's hint is
            // used; with neither, the add-project prompt is shown.
            if (filtered && filterActive) {
                if (filterType == 1) {
                    iv_png.setImageResource(R.drawable.norecord_whole);
                    nohint_tv.setText(R.string.near_no_network_exception_project_hint);
                } else {
                    iv_png.setImageResource(R.drawable.ic_filter_none);
                    nohint_tv.setText(tabChecked[1] ? R.string.near_no_network_normal_project_hint : R.string.near_no_network_all_project_hint);
                }
            } else if (filtered) {
                iv_png.setImageResource(R.drawable.norecord_whole);
                nohint_tv.setText(R.string.near_no_network_exception_project_hint);
            } else if (filterActive) {
                iv_png.setImageResource(R.drawable.ic_filter_none);
                nohint_tv.setText(tabChecked[1] ? R.string.near_no_network_normal_project_hint : R.string.near_no_network_all_project_hint);
            } else {
                iv_png.setImageResource(R.drawable.ic_filter_none);
                nohint_tv.setText(getString(R.string.add_project_nohint));
                btn_add.setVisibility(View.VISIBLE);
                btn_add.setOnClickListener(this::onAddProjectClick);
            }
        }

        // Search is enabled only when the list has rows.
        if (getParentFragment() != null) {
            ((ProjectManageFragment) getParentFragment()).setSearchEnabled(!ViewUtils.isEmpty(projects));
            // process project-list header view
            if (((ProjectManageFragment) getParentFragment()).isOnlineMode()) {
                adapter.removeAllHeaderView();
                mPrjNetErr.setVisibility(View.GONE);
            } else {
                // Offline with status 0, the whole-page error replaces the header; otherwise a
                // header is inflated, and removing old headers first stops them from stacking on
                // repeated calls.
                if (this.networkStatus == 0) {
                    adapter.removeAllHeaderView();
                    mPrjNetErr.setVisibility(View.VISIBLE);
                } else {
                    View header = LayoutInflater.from(getContext()).inflate(R.layout.view_header_no_net, null);
                    adapter.removeAllHeaderView();
                    adapter.addHeaderView(header);
                    mPrjNetErr.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Without a parent this returns false, so connectDevice then receives true.
     */
    private boolean isParentStateOk() {
        if (getParentFragment() != null)
            return ((ProjectManageFragment) getParentFragment()).isOnlineMode();
        else return false;
    }

    /**
     * Both callbacks are empty, so success or failure leaves the screen unchanged.
     */
    private void updateShareState(int id, int shared) {
        RequestManager.getInstance().enterProject(id, shared, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int errorno) {

            }

            @Override
            public void onSuccess(BaseResponse data) {

            }
        });
    }

    /**
     * Rebinds the rows in the new check state, then rebuilds the selection from scratch; for 4
     * projects with one id 600000, selecting all leaves 3 entries. This needs the adapter from
     * loadData.
     */
    public void selectAll(boolean isSelectAll) {
        adapter.setCheckAll(isSelectAll);
        adapter.setNewData(projects);
        clearSelected();

        if (isSelectAll) {
            for (ProjectBean bean : projects) {
                if (bean.getId() != 600000 && bean.getId() != 500000) selectedProjects.add(bean);
            }
        }
        if (getParentFragment() != null) {
            ((ProjectManageFragment) getParentFragment()).setBatchEnabled(!hasNoNormalProjects() && selectedProjects.size() > 0);
            ((ProjectManageFragment) getParentFragment()).setSelectAllChecked(isSelectAll);
        }
    }

    /**
     * Leaves exactly the given tab on, e.g. selectTab(1) gives {false, true, false}; an index
     * outside 0 to 2 turns all tabs off.
     */
    public void selectTab(int index) {
        for (int i = 0; i < tabChecked.length; i++) {
            tabChecked[i] = i == index;
        }
    }

    protected void setFilterActive(boolean filterActive) {
        this.filterActive = filterActive;
    }

    /**
     * Read only when updateProjects picks the empty-view hint.
     */
    private boolean filterActive = false;


    /**
     * Does nothing before loadData; the rebind redraws the rows in the new mode, and the selection
     * list is kept.
     */
    public void setEditMode(boolean mode) {
        if (adapter != null) {
            adapter.setSelectMode(mode);
            adapter.setNewData(projects);
        }
    }


    /**
     * updateProjects treats only the value 1 specially.
     */
    private int filterType = 0;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * Refreshes the list each time the fragment becomes visible, but only after its view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && getView() != null && getParentFragment() != null) {
            ((ProjectManageFragment) getParentFragment()).refreshProjects();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Runs at the start of every updateProjects call.
     */
    protected void refreshData() {
        resetTitleBar();
    }

    /**
     * Allows vertical scrolling only while scrollEnabled is true and LinearLayoutManager also
     * allows it.
     */
    private static class MyLayoutManager extends LinearLayoutManager {

        private boolean scrollEnabled = true;

        public MyLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            return scrollEnabled && super.canScrollVertically();
        }
    }
}
