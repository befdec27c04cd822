/*
 * Shows a project list in a RecyclerView for a ProjectManageFragment parent, which sorts the data
 * and owns the search, select-all and network-tip controls. loadData builds the adapter, footers
 * and placeholder rows, so it has to run before updateList, which uses the adapter without a null
 * check whenever a parent exists. Each updateList call replaces the rows (unless select mode keeps
 * them), picks the empty-state image and text, and sets the network tip, header and error panel.
 * Row taps arrive in onChildClick. In select mode they edit selectedProjects, the same list
 * instance the adapter reads for its ticks; otherwise they store the project in PrefsStore and
 * NetworkHelper and open the router or mesh screen.
 */
package com.renrorex.ims.activity.homepage.project;

import app.util.ViewUtils;
import util.CommonUtilsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.renrorex.ims.R;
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
import com.renrorex.ims.widget.VerticalRecyclerView;
import com.renrorex.ims.widget.ViewFilter;

import app.network.ApiObserver;

import java.util.ArrayList;
import java.util.List;

import app.db.PrefsStore;

@SuppressLint("NonConstantResourceId")
public class ProjectInvitedFragment extends BasePresenterFragment<BasePresenter<BaseView>> {

    @BindView(R.id.list_project)
    VerticalRecyclerView listProject;
    @BindView(R.id.mSearchEmpty)
    ConstraintLayout mSearchEmpty;
    @BindView(R.id.mPrjNetErr)
    ConstraintLayout mPrjNetErr;
    @BindView(R.id.filter_layout)
    ConstraintLayout mFilterLayout;
    @BindView(R.id.cb_all_prj)
    CheckBox cbAllPrj;
    @BindView(R.id.cb_normal_prj)
    CheckBox cbNormalPrj;
    @BindView(R.id.cb_exception_prj)
    CheckBox cbExceptionPrj;
    @BindView(R.id.tv_all_prj)
    TextView tvAllPrj;
    @BindView(R.id.tv_normal_prj)
    TextView tvNormalPrj;
    @BindView(R.id.tv_exception_prj)
    TextView tvExceptionPrj;
    private ItemTouchHelper itemTouchHelper;

    private int projectId;//点击项的id
    private boolean locked = false;
    private boolean paused = false;
    private MyLayoutManger layoutManager;
    private String projectName;
    private final String projectNameKey = "project_name";
    private int netMode;//点击项的网络模式
    private String permission; //项目角色
    /**
     * One flag per filter, kept one-hot by selectFilter; only index 1 is read here, to choose the
     * normal-project empty text over the all-project one.
     */
    private final boolean[] filterStates = {true, false, false};
    private List<ProjectBean> projects;
    /**
     * Handed to the adapter by reference in updateList, so adds and removes here change which rows
     * the adapter ticks on its next bind.
     */
    private final List<ProjectBean> selectedProjects = new ArrayList<>();
    private ProjectListAdapter adapter;
    /**
     * Set by markRefresh; it lets the next updateList replace the list even in select mode, and is
     * cleared once that happens.
     */
    private boolean needRefresh = false;//强制更新界面
    /**
     * Status 0 shows the network-error panel when the parent is not in online mode; only values 1
     * to 4 allow the network tip.
     */
    private int netStatus;
    /**
     * Set by the parent through setFiltering; when true it selects the filter empty texts and
     * keeps the network tip hidden.
     */
    private boolean filtering = false;
    public void clearSelection() {
        selectedProjects.clear();
    }

    public List<ProjectBean> getSelectedProjects() {
        return selectedProjects;
    }

    private boolean shared;
    /**
     * True from a card tap until NetworkHelper's status listener calls onNavigateDone; while true,
     * updateList leaves the loading dialog and placeholder rows alone.
     */
    private boolean navigating;
    /**
     * @param isLocal 是否是本地网络
     * @param status  网络状态
     * @param list    实际存在项目列表
     */
    public void updateList(boolean isLocal, int status, List<ProjectBean> list) {
        // While locked, the incoming list is dropped entirely, including the status, empty-view
        // and header updates.
        if (locked) {
            return;
        }
        if (!navigating) {
            dismissLoadingDialog2();
            // the list has come: the skeleton gives its place back
            onRetry();
        }
        this.netStatus = status;
        if (getParentFragment() != null) {
            // In select mode the shown list is kept and the new one is discarded unless
            // markRefresh was called, so ticked rows are not replaced.
            if (!isSelectMode() || needRefresh) {
                projects = ((ProjectManageFragment) getParentFragment()).sortProjects(1, list);
                adapter.setSelectedList(selectedProjects);
                // Check-all needs a non-empty selection as large as the list: 3 of 3 gives true, 2
                // of 3 gives false, and 0 of 0 gives false.
                adapter.setCheckAll(selectedProjects.size() > 0 && selectedProjects.size() == projects.size());
                if (getParentFragment() != null) {
                    ((ProjectManageFragment) getParentFragment()).setSelectAllChecked(selectedProjects.size() > 0 && selectedProjects.size() == projects.size());
                    ((ProjectManageFragment) getParentFragment()).setSelectEnabled(selectedProjects.size() > 0);
                }
                needRefresh = false;
            }
        }
        if (getParentFragment() != null) {
            // Pushes projects even when the branch above kept the old list, so the rows are
            // rebound either way.
            adapter.setNewData(projects);
        }
        // The bound view is null before ButterKnife binding and after unbind, so the empty view is
        // only changed while views are bound.
        if (mSearchEmpty != null) {
            mSearchEmpty.setVisibility(ViewUtils.isEmpty(projects) ? View.VISIBLE : View.GONE);//空列表时显示
            ImageView mEmptyImage = mSearchEmpty.findViewById(R.id.iv_prj_empty);
            TextView mEmptyInfo = mSearchEmpty.findViewById(R.id.tv_empty_info);
            TextView tvSubInfo = mSearchEmpty.findViewById(R.id.tvSubInfo);
            Button newProject = mSearchEmpty.findViewById(R.id.btn_create_prj);
            // The sub-line and the create button start hidden on every call; only the cloud branch
            // below shows the sub-line again.
            tvSubInfo.setVisibility(View.GONE);
            newProject.setVisibility(View.GONE);
            mEmptyInfo.setOnClickListener(v -> {

            });
            // Empty-state choice: local and filtering defers to emptyMode, local alone uses
            // prj_empty_local, filtering alone uses a filter text, and neither uses
            // server_prj_empty with a tappable clear-filter line.
            if (isLocal && filtering) {
                //空本地-空筛选
                if (emptyMode == 1) {
                    mEmptyImage.setImageResource(R.drawable.empty_info);
                    mEmptyInfo.setText(R.string.prj_empty_local);
                } else {
                    //空筛选-空本地
                    mEmptyImage.setImageResource(R.drawable.empty_search_info);
                    // filterStates[1] true gives normal_prj_empty; any other selected filter gives
                    // all_prj_empty.
                    mEmptyInfo.setText(filterStates[1] ? R.string.normal_prj_empty : R.string.all_prj_empty);
                }
            } else if (isLocal) {
                //空本地
                mEmptyImage.setImageResource(R.drawable.empty_info);
                mEmptyInfo.setText(R.string.prj_empty_local);

            } else if (filtering) {
                //空筛选
                mEmptyImage.setImageResource(R.drawable.empty_search_info);
                mEmptyInfo.setText(filterStates[1] ? R.string.normal_prj_empty : R.string.all_prj_empty);
            } else {
                //空云
                mEmptyImage.setImageResource(R.drawable.empty_search_info);
                mEmptyInfo.setText(getString(R.string.server_prj_empty));
                SpannableString spannableString = new SpannableString(getString(R.string.go_remove_filter));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_2ECAC8));
                // 为colorSpan设置变色的起始位置和终点位置
                spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvSubInfo.setVisibility(View.VISIBLE);
                tvSubInfo.setText(spannableString);
                // Tapping the coloured sub-line asks the parent to clear its filter through
                // onFilterClick.
                tvSubInfo.setOnClickListener(v -> onFilterClick(v));
            }
        }
        // The tip is shown only for status 1 to 4, outside select mode, when not filtering, not
        // local and with the filter layout gone; every other path hides it.
        if (netStatus > 0 && netStatus <= 4) {
            if (!isSelectMode() && !filtering) {
                if (!isLocal) {
                    if (getParentFragment() != null && mFilterLayout.getVisibility() == View.GONE) {
                        ((ProjectManageFragment) getParentFragment()).showNetworkTip();
                    } else if (getParentFragment() != null) {
                        ((ProjectManageFragment) getParentFragment()).hideNetworkTip();
                    }
                } else {
                    if (getParentFragment() != null) {
                        ((ProjectManageFragment) getParentFragment()).hideNetworkTip();
                    }
                }
            } else if (getParentFragment() != null) {
                ((ProjectManageFragment) getParentFragment()).hideNetworkTip();
            }
        } else {
            if (getParentFragment() != null) {
                ((ProjectManageFragment) getParentFragment()).hideNetworkTip();
            }
        }
        // Search is enabled only when there is at least one project to search.
        if (getParentFragment() != null) {
            ((ProjectManageFragment) getParentFragment()).setSearchEnabled(!ViewUtils.isEmpty(projects));
        }
        // Online mode drops the header and the error panel; otherwise status 0 shows the error
        // panel, and any other status adds a freshly inflated message header. removeAllHeaderView
        // runs first in each branch, so at most one header exists.
        if (getParentFragment() != null) {
            //显示列表
            if (((ProjectManageFragment) getParentFragment()).isOnlineMode()) {
                adapter.removeAllHeaderView();
                mPrjNetErr.setVisibility(View.GONE);
            } else if (netStatus == 0) {
                //网络异常,隐藏列表
                adapter.removeAllHeaderView();
                mPrjNetErr.setVisibility(View.VISIBLE);
            } else {
                //显示列表
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_project_free_msg, null);
                adapter.removeAllHeaderView();
                adapter.addHeaderView(view);
                mPrjNetErr.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles taps from the child ids the adapter registers. Card and message taps are rerouted
     * through performClick, so in select mode a tap ends at the checkbox case. Trace: a
     * message-area tap clicks the card, which returns here as cv_prj_item; in select mode that
     * clicks the checkbox, which returns as cb_prj_manage and updates selectedProjects.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectBean bean = (ProjectBean) adapter.getItem(position);
        if (bean == null) {
            return;
        }
        // These fields are overwritten by every child tap, including checkbox and menu taps, not
        // only the tap that opens a project.
        projectId = bean.getId();
        projectName = bean.getProject_name();
        netMode = bean.getNet_mode();
        shared = bean.getIs_share() == 1;
        permission = bean.getRight();
        String mTimezone = bean.getTime_zone();
        DeviceNumBean devNum = bean.getDev_num();
        switch (view.getId()) {
            case R.id.cb_prj_manage:
                if (this.isSelectMode()) {
                    // Read after the click has already toggled the box, so true means the row was
                    // just ticked.
                    boolean checked = ((CheckBox) view.findViewById(R.id.cb_prj_manage)).isChecked();
                    if (checked) {
                        selectedProjects.add(bean);
                    } else {
                        // Unticking matches entries by project id rather than by object.
                        for (int i = 0; i < selectedProjects.size(); i++) {
                            if (selectedProjects.get(i).getId() == bean.getId()) {
                                selectedProjects.remove(selectedProjects.get(i));
                            }
                        }
                    }
                    // Select-all state and the action button follow the selection count after each
                    // toggle; projects must be non-null here.
                    if (getParentFragment() != null) {
                        ((ProjectManageFragment) getParentFragment()).setSelectAllChecked(selectedProjects.size() > 0 && (selectedProjects.size() == projects.size()));
                        ((ProjectManageFragment) getParentFragment()).setSelectEnabled(selectedProjects.size() > 0);
                    }
                }
                break;
            case R.id.item_prj_hide:
                if (this.isSelectMode()) {
                    // Assumes the hide item sits two levels under the card; the click is forwarded
                    // to the card, which in select mode ticks the checkbox.
                    CardView cardView = (CardView) view.getParent().getParent();
                    cardView.performClick();//此处为了防止长按多选置空后，用户还按着长按按钮
                } else {
                    //编辑
                    int[] location = new int[2];
                    // The screen coordinates of the tapped icon anchor the parent's top menu for
                    // this project.
                    view.getLocationOnScreen(location);
                    if (getParentFragment() != null) {
                        ((ProjectManageFragment) getParentFragment()).showTopMenu(location[0], location[1], bean);
                    }
                }
                break;
            case R.id.cl_project_msg: {
                CardView cardView = (CardView) view.getParent().getParent();
                cardView.performClick();
                break;
            }
            case R.id.cv_prj_item://进入项目,跳转主页
                if (this.isSelectMode()) {
                    CheckBox cb = view.findViewById(R.id.cb_prj_manage);
                    cb.performClick();
                } else {
                    navigating = true;
                    // Net mode 0 opens RouterMainActivity; any other value opens MeshMainActivity.
                    boolean isRouterType = (netMode == 0);
                    PrefsStore.setCurManageProjectId(projectId);
                    PrefsStore.setCurManageProjectMode(netMode);
                    PrefsStore.setTimezone(mTimezone);
                    // Local-linked is true only when device counts exist and the router or mesh
                    // count is above zero. connectDevice gets true when the parent is not online
                    // or is absent. onNavigateDone is registered as the status listener that
                    // clears navigating.
                    NetworkHelper.getInstance().setNetworkType(projectId)
                            .setNetMode(netMode)
                            .setRouterMode(permission)
                            .setLocalLinked(devNum != null && (devNum.getRouter() > 0 || devNum.getMesh() > 0))
                            .reset()
                            .setStatusListener(this::onNavigateDone)
                            .connectDevice(!isParentOnline())
                            .setMeshReady(shared);
                    // Type flag 9 marks the device as bound; the adapter shows the web-version tag
                    // for the same flag.
                    NetworkHelper.getInstance().setDeviceBound(bean.getType_flag() == 9);
                    Bundle args = new Bundle();
                    // The target screen receives the name under project_name and the share flag
                    // under isShared.
                    args.putString(projectNameKey, projectName);
                    args.putBoolean("isShared", shared);
                    navigateTo(isRouterType ? RouterMainActivity.class : MeshMainActivity.class, args);
                    // Reports the project entry to the server; the observer ignores both success
                    // and failure.
                    updateShare(projectId, bean.getIs_share());
                    if (getParentFragment() != null) {
                        ((ProjectManageFragment) getParentFragment()).hideTopMenu();
                        ((ProjectManageFragment) getParentFragment()).closeFilterMenu();
                    }
                }
                break;
        }

    }

    /**
     * Any status message ends navigation; msgId is not inspected.
     */
    private void onNavigateDone(int msgId) {
        navigating = false;
    }

    /**
     * Without a parent the fragment counts as offline, so connectDevice is passed true.
     */
    private boolean isParentOnline() {
        if (getParentFragment() != null) {
            return ((ProjectManageFragment) getParentFragment()).isOnlineMode();
        }
        return false;
    }

    protected boolean isNavigating() {
        return navigating;
    }
    private void updateShare(int id, int isShare) {
        RequestManager.getInstance().enterProject(id, isShare, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * A long press on the hide item is forwarded to the same row's card, and returning true
     * consumes it. getViewByPosition can return null for a row that is not laid out, hence the
     * check.
     */
    private boolean onChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.item_prj_hide) {
            View toggleView = adapter.getViewByPosition(listProject, i, R.id.cv_prj_item);
            if (toggleView != null) {
                toggleView.performLongClick();
            }
        }
        return true;
    }

    /**
     * 绑定条目子控件的点击和长按事件
     */
    @SuppressLint("SuspiciousIndentation")
    private void bindChildListeners() {
        adapter.setToggleViewId(R.id.cv_prj_item);
        adapter.setOnItemChildLongClickListener(this::onChildLongClick);
        // These listeners receive the child ids that the adapter's convert registers with
        // addOnClickListener and addOnLongClickListener.
        adapter.setOnItemChildClickListener(this::onChildClick);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The parent's title bar is refreshed only once this fragment's view exists.
        if (isVisibleToUser && getView() != null) {
            if (getParentFragment() != null) {
                ((ProjectManageFragment) getParentFragment()).refreshTitleBar();
            }
        }
    }

    /**
     * Called by updateList when no navigation is pending, to reset the placeholder rows that
     * loadData shows.
     */
    protected void onRetry() {
        resetTitleBar();
    }

    public boolean isSelectMode() {
        // False until loadData has created the adapter.
        return adapter != null && adapter.isSelectMode();
    }

    public void setSelectMode(boolean selectMode) {
        if (adapter != null) {
            adapter.setSelectMode(selectMode);
            // Rebinding with the same list makes every row show or hide its checkbox for the new
            // mode.
            adapter.setNewData(projects);
        }
    }

    protected void setFiltering(boolean filtering) {
        this.filtering = filtering;
    }

    public void setEmptyMode(int emptyMode) {
        this.emptyMode = emptyMode;
    }

    private int emptyMode = 0;

    public void markRefresh() {
        needRefresh = true;
    }

    public void selectAll(boolean checked) {
        // Order: the adapter flag is set and the rows are rebound, then the selection is emptied
        // and, when checked, refilled with every project; projects must be non-null for the
        // refill.
        adapter.setCheckAll(checked);
        adapter.setNewData(projects);
        clearSelection();//清空已选择条目
        if (checked) {
            selectedProjects.addAll(projects);
        }
        if (getParentFragment() != null) {
            ((ProjectManageFragment) getParentFragment()).setSelectEnabled(selectedProjects.size() > 0);
            ((ProjectManageFragment) getParentFragment()).setSelectAllChecked(checked);
        }
    }

    public void selectFilter(int position) {
        for (int i = 0; i < filterStates.length; i++) {
            // Kept one-hot: selectFilter(1) leaves {false, true, false}, and a position outside 0
            // to 2 clears all three.
            filterStates[i] = i == position;
        }
    }

    private void onFilterClick(View v) {
        if (getParentFragment() != null) {
            ((ProjectManageFragment) getParentFragment()).clearFilter();
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // This fragment works without a presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_list;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void loadData() {
        adapter = new ProjectListAdapter(null, false);     //创建一个空的适配器，填充item在下面setNewData中
        adapter.setHeaderFooterEmpty(true, true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_project_empty, null);
        // Two footers are added: this empty-state layout and, further down, the add-project
        // footer.
        adapter.addFooterView(view);
        layoutManager = new MyLayoutManger(getContext());
        listProject.setLayoutManager(layoutManager);
        listProject.setAdapter(adapter);
        listProject.setHasFixedSize(true);
        // Up to 100 off-screen rows stay bound before they go to the recycled pool.
        listProject.setItemViewCacheSize(100);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(listProject);// 绑定到recyclerView
        // The touch helper stays attached, but drag and swipe are both turned off on the adapter.
        adapter.disableDragItem();
        adapter.disableSwipeItem();
        adapter.addFooterView(LayoutInflater.from(context).inflate(R.layout.layout_add_prj_footer, null, false));
        if (getParentFragment() != null) {
            ((ProjectManageFragment) getParentFragment()).refreshTitleBar();
        }
        bindChildListeners();
        listProject.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override   // 滚动变化
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On each scroll-state change, the parent's scroll tip is shown outside select
                // mode and hidden in it.
                if (getParentFragment() != null) {
                    ((ProjectManageFragment) getParentFragment()).setScrollTipVisible(!isSelectMode());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Placeholder rows, ten copies of the project item layout, cover the list until updateList
        // calls onRetry; the listed ids are ignored by the filter.
        createTitleBar(listProject, builder -> {
            builder.setLayoutId(R.layout.layout_project_item);
            builder.setItemCount(10);
            builder.setSampleText("12345");
            builder.addIdFilter(ViewFilter.FilterType.IGNORE_SELF, R.id.cl_project_msg, R.id.cv_prj_item, R.id.cl_null_state);
            builder.setOnChildListener(itemView -> {
                // Placeholder name text and a 20dp hide-icon height give the placeholder rows
                // their shape.
                if (itemView.getId() == R.id.tv_prj_name) {
                    ((TextView) itemView).setText("项目名称占位文字aaaa");
                }
                if (itemView.getId() == R.id.item_prj_hide) {
                    itemView.getLayoutParams().height = CommonUtilsKt.dpToPxApp(20);
                }
                return null;
            });
        }).show();
    }

    /**
     * Vertical scrolling follows LinearLayoutManager while scrollEnabled is true; the flag starts
     * true and is only read here.
     */
    private static class MyLayoutManger extends LinearLayoutManager {

        private boolean scrollEnabled = true;

        public MyLayoutManger(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            return scrollEnabled && super.canScrollVertically();
        }

    }

}
