/*
 * Runs the checking page: a timer raises the shown progress in fixed steps, and values reported by
 * the host activity can only push it higher. Every change goes through updateProgress, which marks
 * step states by quarters of the maximum, redraws the list and, at the maximum, asks the activity
 * to load the result. A report of -1 makes the page pending, which stops the timer until the next
 * report restarts it. Step states and the timer chain are reset each time the page becomes
 * visible.
 */
package com.renrorex.ims.activity.wirelessoptimize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.widget.FloatNumberProgress;
import com.renrorex.ims.widget.RotateImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Second pager page. Shows a simulated progress bar and a step list, blends in progress reported
 * by the activity, and asks the activity for the result once progress reaches the maximum.
 */
public class WirelessCheckingFragment extends BasePresenterFragment {

    @BindView(R.id.progress_view)
    FloatNumberProgress progressView;
    @BindView(R.id.list_optimize)
    RecyclerView listOptimize;
    Unbinder unbinder6;

    /**
     * Host activity, cast once in loadData; the page must be hosted by WirelessOptimizeActivity or
     * that cast throws.
     */
    private WirelessOptimizeActivity activity2;
    /**
     * 优化步骤
     */
    private List<String> stepNames;
    /**
     * 优化步骤状态，-1：未开始，0：进行中，1：已完成
     */
    private List<Integer> stepStates;

    private StepAdapter adapter;
    /**
     * True while the last report was -1; the timer stops advancing until reportProgress is called
     * again.
     */
    private boolean pending;//等待
    private final float maxProgress = 100;//最大进度
    /**
     * Value shown on screen; reportProgress only ever raises it, and each timer tick adds to it.
     */
    private float progress;//当前进度
    private float reportedProgress;//报告进度  由reportProgress(float value) 传入

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pager_optimize;
    }

    @Override
    public void loadData() {
        activity2 = ((WirelessOptimizeActivity) activity);
        stepNames = new ArrayList<>();
        stepNames.add(getString(R.string.wireless_prepare));
        stepNames.add(getString(R.string.wireless_scanner));
        // Mesh devices skip the line step, so the list shows three rows instead of four.
        if (!isMeshMode()) {
            stepNames.add(getString(R.string.wireless_line));
        }
        stepNames.add(getString(R.string.wireless_power));

        adapter = new StepAdapter(stepNames);
        listOptimize.setLayoutManager(new LinearLayoutManager(context));
        listOptimize.setHasFixedSize(true);
        listOptimize.setAdapter(adapter);
    }

    /**
     * Mesh mode only when the dev type argument is exactly "mesh"; missing arguments or a missing
     * value mean normal mode.
     */
    private Boolean isMeshMode() {
        if (getArguments() == null) {
            return false;
        }
        String mode = getArguments().getString(WirelessOptimizeActivity.devTypeKey);
        if (mode == null) {
            return false;
        }
        return mode.equals("mesh");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder6 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder6.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        pending = false;
        if (isVisibleToUser) {
            // Restarts the steps with the first one running and the other three waiting.
            stepStates = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    stepStates.add(0);
                } else {
                    stepStates.add(-1);
                }
            }
            // Starts at 5, below the 25 threshold, so only the first step shows as running.
            progress = 100 * 0.05f;
            updateProgress(100 * 0.05f);
            scheduleProgressTick();
        }
    }

    //更新进度
    private void updateProgress(float value) {
        // Clamp so larger values land in the final branch; a report of 120 is shown as 100.
        if (value > maxProgress) {
            value = maxProgress;
        }
        progressView.setProgress(value);
        // Each quarter of the maximum finishes one step and starts the next: 60 is below 75, so
        // steps 0 and 1 become done and step 2 running, while step 3 keeps its earlier state.
        if (value < maxProgress * 0.25f) {
            stepStates.set(0, 0);
        } else if (value < maxProgress * 0.5f) {
            stepStates.set(0, 1);
            stepStates.set(1, 0);
        } else if (value < maxProgress * 0.75f) {
            stepStates.set(0, 1);
            stepStates.set(1, 1);
            stepStates.set(2, 0);
        } else if (value < maxProgress) {
            stepStates.set(0, 1);
            stepStates.set(1, 1);
            stepStates.set(2, 1);
            stepStates.set(3, 0);
        } else {
            stepStates.set(0, 1);
            stepStates.set(1, 1);
            stepStates.set(2, 1);
            stepStates.set(3, 1);
            // This runs on every call that reaches 100, not only the first, so repeated calls at
            // 100 load the result again.
            activity2.loadOptimizeInfo();//达到最大值时加载优化结果
        }
        // Rebinds the rows so the adapter's convert reads the new states.
        adapter.replaceData(stepNames);
    }

    //更新扫描进度
    public void reportProgress(float value) {
        if (activity.isFinishing()) {
            return;
        }
        // Checked before pending is updated: a pending page has no timer running, so the chain is
        // restarted here.
        if (pending) {
            scheduleProgressTick();//之前处于等待状态，重新开始计时
        }
        reportedProgress = value;
        pending = value == -1;

        if (value > progress) {
            progress = value;
        }
        updateProgress(progress);
    }

    //每秒推进一次进度
    private void scheduleProgressTick() {
        if (activity.isFinishing()) {
            return;
        }
        // One tick per second on the main thread; each tick schedules the next one itself.
        Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // At 95 or more the value parks at 99 and no further tick is scheduled, so
                        // reaching 100 needs a report. Below that each tick adds 100/80 = 1.25, so
                        // from 5 it takes 72 ticks, about 72 seconds, to reach 95.
                        if (progress >= 95) {
                            progress = 99;
                        } else {
                            // While pending the tick returns without rescheduling, which ends the
                            // chain.
                            if (pending) {
                                return;
                            }
                            progress += (maxProgress / 80);
                            scheduleProgressTick();
                        }

                        // Replays the last report so the new value is drawn; 100 or more is
                        // skipped because that report already completed the page.
                        if (reportedProgress < 100.0f) {
                            reportProgress(reportedProgress);
                        }
                    }
                });
    }

    private class StepAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public StepAdapter(List<String> data) {
            super(R.layout.recycle_item_wireless_optimize_step, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.text_title, item);
            RotateImageView progress = (RotateImageView) helper.getView(R.id.image_process);
            // Row position indexes stepStates directly, so row order must match state order.
            int state = stepStates.get(helper.getAdapterPosition());
            switch (state) {
                // State 1 (done) shows the finish icon without rotation. State 0 (running)
                // rotates the checking icon.
                case 1:
                    progress.setVisibility(View.VISIBLE);
                    progress.setImageResource(R.drawable.icon_finish_process);
                    progress.pauseRotation();
                    break;
                case 0:
                    progress.resumeRotation();
                    progress.setVisibility(View.VISIBLE);
                    progress.setImageResource(R.drawable.icon_checking);
                    break;
                // Any other state, including -1, hides the icon; INVISIBLE keeps its space in the
                // row.
                default:
                    progress.setVisibility(View.INVISIBLE);
                    progress.setImageResource(R.drawable.icon_wait_process);
                    progress.pauseRotation();
                    break;
            }
        }
    }
}
