package com.renrorex.ims.activity.account.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.renrorex.ims.CloudSignIn.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.warning.log.InvitedProjectWarningLogActivity;
import com.renrorex.ims.network.bean.project.NoticeAlarmBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.notice.NoticeAlarmPresenter;
import app.notice.NoticeAlarmView;
import server.CloudStandIn;

/** P06: the alarm centre (own and shared projects' alarm logs) and device notices, through the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAlarmsTest {
    private static final String ACCOUNT = "owner@example.com";
    private CloudStandIn cloud;

    @Before
    public void signIn() throws Exception {
        cloud = CloudSignIn.start();
        CloudSignIn.signIn(cloud, ACCOUNT);
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    @Test
    public void alarmCentreSearchesAndDeletesTheOwnProjectsLogs() {
        cloud.addAlarmLog(ACCOUNT, 1, "Office", "G1", "Device offline", 1700000000L);
        cloud.addAlarmLog(ACCOUNT, 1, "Office annex", "G2", "Port down", 1700000100L);
        cloud.addAlarmLog(ACCOUNT, 2, "Shop", "G1", "Device offline", 1700000200L);
        ActivityController<WarningInfoActivity> controller = Robolectric.buildActivity(WarningInfoActivity.class).setup();
        WarningInfoActivity activity = controller.get();
        TextView count = activity.findViewById(R.id.tv_num);
        RecyclerView rv = tabList(activity, CreateProjectWarningLogFragment.class);
        await(() -> rv.getAdapter() != null && rows(rv) == 3);
        assertEquals(activity.getString(R.string.number_of_warning, 3), count.getText().toString());
        // unread logs put the dot on the first tab
        assertEquals(View.VISIBLE, activity.textCreateIndict.getVisibility());

        activity.btnSearch.performClick();
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
        activity.editSearch.setText("Office");
        activity.findViewById(R.id.tv_confirm_search).performClick();
        await(() -> rows(rv) == 2);
        assertEquals(activity.getString(R.string.number_of_warning, 2), count.getText().toString());
        // no bulk delete while the list is filtered
        assertEquals(View.GONE, activity.findViewById(R.id.tv_del_all).getVisibility());

        activity.findViewById(R.id.btn_cancel_search).performClick();
        await(() -> rows(rv) == 3);
        View deleteAll = activity.findViewById(R.id.tv_del_all);
        assertEquals(View.VISIBLE, deleteAll.getVisibility());
        deleteAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the confirm dialog, laid over the activity's window: its confirming button
        View confirm = activity.getWindow().getDecorView().findViewById(R.id.cancel_btn);
        confirm.performClick();
        await(() -> cloud.alarmLogCount(ACCOUNT) == 0 && rows(rv) == 0);
        controller.pause().stop().destroy();
    }

    @Test
    public void sharedProjectOpensItsAlarmLogReadOnly() {
        JsonObject project = new JsonObject();
        project.addProperty("id", 42);
        project.addProperty("projectName", "Hotel");
        project.addProperty("netMode", 0);
        project.addProperty("right", "r");
        project.addProperty("warnNum", 5);
        project.addProperty("unreadWarnNum", 2);
        project.addProperty("reTime", -1);
        cloud.addSharedAlarmProject(project);
        ActivityController<WarningInfoActivity> controller = Robolectric.buildActivity(WarningInfoActivity.class).setup();
        WarningInfoActivity activity = controller.get();
        activity.textInvited.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> activity.textInvitedIndict.getVisibility() == View.VISIBLE);
        RecyclerView shared = tabList(activity, InvitedProjectWarningLogFragment.class);
        shared.measure(0, 0);
        shared.layout(0, 0, 1000, 2000);
        shared.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvitedProjectWarningLogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, started.getIntExtra(InvitedProjectWarningLogActivity.EXTRA_PROJECT_ID, -1));
        assertEquals("Hotel", started.getStringExtra(InvitedProjectWarningLogActivity.EXTRA_PROJECT_NAME));
        assertTrue(started.getBooleanExtra(InvitedProjectWarningLogActivity.EXTRA_ONLY_READ, false));
        controller.pause().stop().destroy();
    }

    private static RecyclerView tabList(WarningInfoActivity activity, Class<?> tab) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private static int rows(RecyclerView rv) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** NoticeAlarmView as NewMessageActivity implements it: records what it is shown. */
    private static class Notices implements NoticeAlarmView {
        final List<NoticeAlarmBean> shown = new ArrayList<>();
        int failures;

        @Override
        public void showAlarm(NoticeAlarmBean bean) {
            shown.add(bean);
        }

        @Override
        public void showAlarmDetail(NoticeAlarmBean bean, String id) {
            shown.add(bean);
        }

        @Override
        public void showFail() {
            failures++;
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void dismissLoadingDialog() {
        }
    }

    @Test
    public void noticesLoadAndDeleteAndAnUnknownNoticeIsRefused() {
        for (int i = 1; i <= 2; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("id", "n" + i);
            notice.addProperty("log_id", "L" + i);
            notice.addProperty("title", 9);
            notice.addProperty("content", "Device " + i + " lost its connection");
            notice.addProperty("time", "2024-01-0" + i + " 10:00:00");
            cloud.addNotice(notice);
        }
        Notices view = new Notices();
        NoticeAlarmPresenter presenter = new NoticeAlarmPresenter(view);
        presenter.loadNotice("", "");
        await(() -> view.shown.size() == 1);
        assertEquals(2, view.shown.get(0).getNotice_alarm_list().size());

        presenter.loadNotice("L2", "n2");
        await(() -> view.shown.size() == 2);
        assertEquals("n2", view.shown.get(1).getNotice_alarm_list().get(0).getId());

        presenter.deleteNotice("n1");
        await(() -> view.shown.size() == 3);
        assertEquals(1, view.shown.get(2).getNotice_alarm_list().size());

        presenter.deleteNotice("n1");
        await(() -> view.failures == 1);
        assertEquals(3, view.shown.size());
        presenter.deleteNotice("n2");
        await(() -> view.shown.size() == 4);
        assertTrue(view.shown.get(3).getNotice_alarm_list().isEmpty());
    }
}
