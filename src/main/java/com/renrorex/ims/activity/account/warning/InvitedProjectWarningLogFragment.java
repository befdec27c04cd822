/*
 * Lists the projects shared with this account that raise alarms, and opens a project's alarm log
 * when its row is tapped. It has no presenter and calls RequestManager directly. loadData builds
 * the list and loads it, and onResume reloads it once that setup exists. Each successful load also
 * tells the host WarningInfoActivity whether any shared project has unread alarms, which drives
 * that tab's dot.
 */
package com.renrorex.ims.activity.account.warning;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.warning.log.InvitedProjectWarningLogActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.network.bean.account.AlarmInvitedProList;
import com.renrorex.ims.network.retrofit.RequestManager;

import app.network.ApiObserver;

/**
 * Second tab of the alarm centre: the projects shared with this account that raise alarms. A tap
 * opens that project's alarm log, read-only when the share grants only reading ("r").
 */
public class InvitedProjectWarningLogFragment extends BasePresenterFragment {

    /**
     * Stays null until loadData runs; onResume uses that to tell whether setup is done.
     */
    private Adapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invited_project_warning_log;
    }

    @Override
    public void loadData() {
        // getView() must already exist, so this runs only after the fragment's view is created.
        RecyclerView rv = getView().findViewById(R.id.rv);
        adapter = new Adapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position indexes the adapter's current data, which the latest load replaced.
            AlarmInvitedProList.ProjectBean bean = adapter.getData().get(position);
            Intent intent = new Intent(context, InvitedProjectWarningLogActivity.class);
            intent.putExtra(InvitedProjectWarningLogActivity.EXTRA_PROJECT_ID, bean.getId());
            intent.putExtra(InvitedProjectWarningLogActivity.EXTRA_PROJECT_NAME, bean.getProjectName());
            intent.putExtra(InvitedProjectWarningLogActivity.EXTRA_PROJECT_NET_MODE, bean.getNetMode());
            // The log opens read-only only when the right is exactly "r"; any other value, null
            // included, passes false.
            intent.putExtra(InvitedProjectWarningLogActivity.EXTRA_ONLY_READ, "r".equals(bean.getRight()));
            startActivity(intent);
        });
        // The tab's first showing comes after its onResume, so the list is loaded here; onResume reloads it later.
        loadProjects();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the first resume, which comes before loadData has built the adapter.
        if (adapter != null) {
            loadProjects();
        }
    }

    private void loadProjects() {
        RequestManager.getInstance().getInviterProjectAlarmLogs(new ApiObserver<AlarmInvitedProList>() {
            @Override
            public void onSuccess(AlarmInvitedProList response) {
                // A reply can arrive after the screen is gone. Stopping here avoids filling a dead
                // list or casting a null activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                adapter.setNewData(response.getProjectList());
                // The dot is the OR of all projects: one project with 3 unread alarms turns it on,
                // and all zeros turn it off. The host must be WarningInfoActivity for the cast
                // below to work.
                boolean unread = false;
                for (AlarmInvitedProList.ProjectBean bean : adapter.getData()) {
                    unread |= bean.getUnreadWarnNum() > 0;
                }
                ((WarningInfoActivity) getActivity()).setInvitedIndicator(unread);
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    /**
     * One row per shared project, using the display strings the bean formats.
     */
    public class Adapter extends BaseQuickAdapter<AlarmInvitedProList.ProjectBean, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_warning_invited_project);
        }

        @Override
        protected void convert(BaseViewHolder helper, AlarmInvitedProList.ProjectBean item) {
            // The unread label is shown only for projects with at least one unread alarm and is
            // removed from the layout otherwise.
            helper.setText(R.id.tv_project_name, item.getProjectName())
                    .setText(R.id.tv_net_mode, item.getNetModeStr())
                    .setText(R.id.tv_owner, item.getOwner())
                    .setText(R.id.tv_right, item.getFormatRight())
                    .setText(R.id.tv_warn_num, item.getWarnNumStr())
                    .setText(R.id.tv_latest_time, item.getLatestTime())
                    .setText(R.id.tv_remaining_time, item.getRemainingTime())
                    .setGone(R.id.tv_unread, item.getUnreadWarnNum() > 0);
        }
    }
}
