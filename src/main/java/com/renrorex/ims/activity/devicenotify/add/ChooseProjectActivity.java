/*
 * Lists the user's projects in two tabs and filters them by share flag, network mode, write right,
 * search text and router presence. initActivity reads the intent extras, builds the two tab
 * fragments and runs the first load. Tab clicks, search edits and onChange each re-run
 * loadProjects. loadProjects rebuilds the shared projects list from the local database, sorts it
 * newest first and hands it to the current fragment. The current fragment's class decides which
 * is_share value is matched, so currentFragment must be set before each load.
 */
package com.renrorex.ims.activity.devicenotify.add;

import log.Logger;
import app.util.ViewUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.db.LocalDbManager;
import adapter.TabPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.project.DeviceNumBean;
import com.renrorex.ims.network.bean.project.ProjectBean;
import com.renrorex.ims.network.bean.project.ProjectList;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.NoSmothViewPager;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * CN: 选择项目.
 * <p>
 * EN: select project
 */

public class ChooseProjectActivity extends BaseActivity implements RealmChangeListener<RealmResults<ProjectBean>> {

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.tv_create)
    TextView tvCreate;

    @BindView(R.id.iv_create)
    ImageView ivCreate;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;

    @BindView(R.id.child_content)
    NoSmothViewPager childContent;

    /**
     * Replaced by a fresh database query at the start of every loadProjects call.
     */
    private RealmResults<ProjectBean> projectResults;
    /**
     * Created on the first load, then the same list instance is cleared and refilled on every
     * later load.
     */
    private List<ProjectBean> projects;
    /**
     * Number of projects kept by the latest load; reset to zero before each pass.
     */
    private int filteredCount;
    private List<Fragment> fragments;
    private Fragment currentFragment;
    /**
     * Compared with each project's net_mode; comes from the "project_type" intent extra and
     * defaults to 0.
     */
    private int projectType = 0;// 过滤不同的项目类型
    /**
     * When true, any project with a router or mesh device is left out of the list.
     */
    private boolean hasGate;
    /**
     * Pattern the comparator uses to parse create_time strings.
     */
    private String timeFormat = "yyyy-MM-dd HH:mm:ss";
    /**
     * Null until the first text change; null or empty means no name filter.
     */
    private String searchKeyword;
    // owner/invite project id
    private List<Integer> ownerIds = new ArrayList<>();
    private List<Integer> invitedIds = new ArrayList<>();


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_project_choose;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setColor(R.color.bg_green);
        textTitle.setText(R.string.project_choose_title);
        projectType = getIntent().getIntExtra("project_type", 0);
        hasGate = getIntent().getBooleanExtra("has_gate", false);
        Logger.info("------------> mProject = " + projectType + ", hasGate = " + hasGate);
        String[] titles = new String[]{getString(R.string.create_by_myself), getString(R.string.invite_to_mine),};
        fragments = new ArrayList<>();
        // Index 0 holds the list fragment and index 1 the text fragment; the instanceof checks
        // elsewhere map these to is_share values 0 and 1.
        fragments.add(new AddDevToProjectListFragment());
        fragments.add(new AddDevToProjectTextFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        childContent.setAdapter(adapter);
        // Set before loadProjects(0) so the cast to AddDevToProjectListFragment in loadProjects
        // matches.
        currentFragment = fragments.get(0);
        updateTabStyle(0);
        //获取项目Id列表
        ProjectList mProjectIds = mApp.projectList;
        if (mProjectIds != null) {
            ownerIds = mProjectIds.getOwner();
            invitedIds = mProjectIds.getInvited();
        }
        loadProjects(0);
    }

    @OnClick({R.id.iv_back, R.id.tv_create, R.id.tv_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_create:
                childContent.setCurrentItem(0);
                updateTabStyle(0);
                currentFragment = fragments.get(0);
                // fragments.get(0) is the list fragment, so this always evaluates to type 0.
                loadProjects(currentFragment instanceof AddDevToProjectListFragment ? 0 : 1);
                ViewUtils.hideKeyboard(this);
                break;
            case R.id.tv_invite:
                childContent.setCurrentItem(1);
                updateTabStyle(1);
                currentFragment = fragments.get(1);
                // fragments.get(1) is the text fragment, so this evaluates to type 1.
                loadProjects(currentFragment instanceof AddDevToProjectListFragment ? 0 : 1);
                ViewUtils.hideKeyboard(this);
                break;
        }
    }

    /**
     * A project is kept only if all of these hold: its right is "rw", is_share equals type,
     * net_mode equals projectType, its id is neither 500000 nor 600000, its name contains the
     * keyword, and hasGate is false or it has no router. For example, with hasGate true, a project
     * whose dev_num shows router 0 and mesh 2 is skipped.
     */
    private void loadProjects(int type) {
        filteredCount = 0;
        projectResults = LocalDbManager.getInstance().queryProjectsSorted(this);
        if (projects != null) {
            projects.clear();
        } else {
            projects = new ArrayList<>();
        }
        if (!ViewUtils.isEmpty(projectResults)) {
            for (ProjectBean project : projectResults) {
                if (!TextUtils.equals("rw", project.getRight())) {
                    continue;
                }
                // Set when dev_num reports a nonzero router or mesh count; NetworkHelper is asked
                // only when that count is missing or zero.
                boolean hasNro = false;
                if (project.getDev_num() != null) {
                    DeviceNumBean num = project.getDev_num();
                    if (num.getRouter() != 0 || num.getMesh() != 0) {
                        hasNro = true;
                    }
                }
                if (!hasNro) {
                    // This lookup runs for every "rw" project, even one the later checks will
                    // drop.
                    hasNro = NetworkHelper.getInstance().hasRouterDeviceInGroup(project.getId());
                }
                if (project.getIs_share() == type &&
                        project.getNet_mode() == projectType &&
                        project.getId() != 500000 &&
                        project.getId() != 600000) {
                    // Case-insensitive substring match; for example, keyword "of" matches "Head
                    // Office".
                    if (TextUtils.isEmpty(searchKeyword) || project.getProject_name().toLowerCase().contains(searchKeyword.toLowerCase())) {
                        if (!hasGate || !hasNro) {
                            projects.add(project);
                            filteredCount++;
                        }
                    }
                }
            }
        }
        // Newest first. Projects with an empty create_time go last and keep their relative
        // order.
        Collections.sort(projects, createTimeComparator);
        // The type must match the class of currentFragment for the cast to succeed. The boolean
        // tells the fragment whether a search is active.
        if (type == 0) {
            AddDevToProjectListFragment fragment = (AddDevToProjectListFragment) currentFragment;
            if (fragment != null) {
                fragment.showProjects(!TextUtils.isEmpty(searchKeyword), projects);
            }
        } else if (type == 1) {
            AddDevToProjectTextFragment fragment = (AddDevToProjectTextFragment) currentFragment;
            if (fragment != null) {
                fragment.showProjects(!TextUtils.isEmpty(searchKeyword), projects);
            }
        }
    }

    /**
     * The selected tab gets 18sp bold accent text and a visible indicator; the other tab gets 14sp
     * normal gray text and no indicator.
     */
    private void updateTabStyle(int type) {
        tvCreate.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(mContext, type == 0 ? 18 : 14));
        tvCreate.setTypeface(type == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvCreate.setTextColor(ContextCompat.getColor(ChooseProjectActivity.this, type == 0 ? R.color.tvColorAccent : R.color.tv_color_light_gray));
        ivCreate.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        tvInvite.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(mContext, type == 1 ? 18 : 14));
        tvInvite.setTypeface(type == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvInvite.setTextColor(ContextCompat.getColor(ChooseProjectActivity.this, type == 1 ? R.color.tvColorAccent : R.color.tv_color_light_gray));
        ivInvite.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The binding calls this from onTextChanged, so every keystroke re-queries the database and
     * refilters.
     */
    @OnTextChanged(value = R.id.edit_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        searchKeyword = editable.toString();
        loadProjects(currentFragment instanceof AddDevToProjectListFragment ? 0 : 1);
    }

    @Override
    public void onChange(RealmResults<ProjectBean> element) {
        // loadProjects runs its own query, so this stored value is overwritten at once.
        this.projectResults = element;
        loadProjects(currentFragment instanceof AddDevToProjectListFragment ? 0 : 1);

    }

    /**
     * Projects with a create_time sort before projects without one. Among dated projects, the
     * later time comes first. For example, times 5000 and 3000 give -1, so the 5000 project is
     * placed first. Equal times, or both empty, return 0.
     */
    Comparator<ProjectBean> createTimeComparator = new Comparator<ProjectBean>() {


        @Override
        public int compare(ProjectBean o1, ProjectBean o2) {
            boolean empty1 = TextUtils.isEmpty(o1.getCreate_time());
            boolean empty2 = TextUtils.isEmpty(o2.getCreate_time());
            if (empty1 != empty2) {
                return empty1 ? 1 : -1;
            }
            if (!empty1) {
                // Both strings are parsed with timeFormat before their millisecond values are
                // compared.
                long time1 = ViewUtils.parseDate(o1.getCreate_time(), timeFormat).getTime();
                long time2 = ViewUtils.parseDate(o2.getCreate_time(), timeFormat).getTime();
                if (time1 != time2) {
                    return time1 < time2 ? 1 : -1;
                }
            }
            return 0;
        }
    };
}
