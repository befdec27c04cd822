/*
 * Hosts the three-page wireless optimization flow of prepare, checking and result pages, and
 * routes the view-interface callbacks to them: page changes go to the pager, progress to the
 * checking page and results to the result page. The checking page closes the loop by calling
 * loadOptimizeInfo once its progress reaches 100, which passes the request to the presenter. The
 * device type extra is copied into each page's arguments, so every page can switch its layout for
 * mesh devices. The three fragments are built once and then reused.
 */
package com.renrorex.ims.activity.wirelessoptimize;

import app.util.DialogFactory;

import dialog.DialogClickListener;
import dialog.PopupDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.response.WirelessOptimizeBean;
import com.renrorex.ims.widget.NoSmothViewPager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import contract.WirelessOptimizeView;

public class WirelessOptimizeActivity extends BaseActivity<WirelessOptimizePresenter> implements WirelessOptimizeView {

    /**
     * Key used both for the intent extra and for the fragment arguments; the value "mesh" selects
     * mesh mode on the pages.
     */
    public static String devTypeKey = "dev_type_key";

    private PopupDialog dialog;

    private int currentIndex = 0;
    private final int prepareIndex = 0;
    /**
     * Last page; showPage does not switch to higher indices.
     */
    private final int resultIndex = 2;

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.pager_content)
    NoSmothViewPager pagerContent;

    private List<Fragment> fragments;
    private WirelessPrepareFragment prepareFragment;
    private WirelessCheckingFragment checkingFragment;
    private WirelessOptimizeFragment optimizeFragment;

    @Override
    public WirelessOptimizePresenter createPresenter() {
        return new WirelessOptimizePresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wireless_optimize;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initFragments();
    }

    private void initFragments() {
        textTitle.setText(R.string.wireless_optimize);
        String devType = getIntent().getStringExtra(devTypeKey);//设备类型，mesh为mesh设备
        // Only the first call builds the pages; a later call just returns the pager to the prepare
        // page.
        if (fragments == null) {
            fragments = new ArrayList<>();
            prepareFragment = new WirelessPrepareFragment();
            checkingFragment = new WirelessCheckingFragment();
            optimizeFragment = new WirelessOptimizeFragment();
            // The same Bundle instance is given to all three fragments.
            Bundle bundle = new Bundle();
            bundle.putString(devTypeKey, devType);
            prepareFragment.setArguments(bundle);
            checkingFragment.setArguments(bundle);
            optimizeFragment.setArguments(bundle);
            fragments.add(prepareFragment);
            fragments.add(checkingFragment);
            fragments.add(optimizeFragment);
            pagerContent.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        } else {
            pagerContent.setCurrentItem(prepareIndex);
        }

        // Runs after the adapter is set, so any page switch or progress it leads to finds the
        // pages in place.
        presenter.recoverStatus();
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Called by WirelessPrepareFragment's start button.
     */
    protected void startOptimize() {
        presenter.startOptimize();
    }

    protected void loadOptimizeInfo() {
        presenter.loadOptimizeInfo();
    }

    @Override
    public void showPage(int index) {
        currentIndex = index;
        // Higher indices are stored in currentIndex but not shown; the null check skips the switch
        // when the pager field is null.
        if (index <= resultIndex && pagerContent != null) {
            pagerContent.setCurrentItem(index, true);
        }
    }

    @Override
    public void updateProgress(float process) {
        if (checkingFragment != null) {
            checkingFragment.reportProgress(process);
        }
    }

    @Override
    public void showResult(final WirelessOptimizeBean bean) {
        // Waits one second on the main thread before switching pages, so the finished step list
        // stays visible for a moment.
        Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (optimizeFragment != null) {
                            showPage(resultIndex);
                            optimizeFragment.bindResult(bean);
                        }
                    }
                });
    }

    @Override
    public void showEmptyResult() {
        if (optimizeFragment != null) {
            showPage(resultIndex);
            // bindResult returns at once on null, so the result page keeps its previous values or
            // the default zeros.
            optimizeFragment.bindResult(null);
        }
    }

    @Override
    public void showOptimizeDialog() {
        if (isFinishing()) {
            return;
        }
        // Built once and reused on later calls.
        if (dialog == null) {
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancel_wireless_optimize, null);
            dialog = DialogFactory.createCustomDialog(mContext, dialogView)
                    .setOnClickListener(new DialogClickListener() {
                        @Override
                        public void onClick(PopupDialog dialog, View v) {
                            switch (v.getId()) {
                                case R.id.btn_sure:
                                    dialog.dismiss();
                                    // Confirming sends progress 100 to the checking page, which
                                    // completes every step and calls loadOptimizeInfo.
                                    updateProgress(100.0f);
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .create();
        }
        // Keeps the same dialog from being shown twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public class FragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Leaving out the superclass call means pages scrolled out of range keep their views, so
         * the checking progress and a bound result survive page changes.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁页面
        }

        @Override
        public int getCount() {
            // Null-safe count; with the list from initFragments it is 3.
            return fragments == null ? 0 : fragments.size();
        }
    }
}
