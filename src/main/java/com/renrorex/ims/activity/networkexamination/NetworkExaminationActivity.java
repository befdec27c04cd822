/*
 * Hosts a two-page pager: a checklist page that fills in while a network examination runs, then a
 * result page listing reported problems. initPages starts an examination through the presenter,
 * which polls for results. Each response comes back through showExaminationResult, which updates
 * the checklist and then polls again, moves to the result page, or marks the run unfinished.
 * Failed polls arrive at onExaminationStart, which retries after a delay a limited number of
 * times; retryCount is shared between these two callbacks. PageAdapter keeps checkingFragment and
 * resultFragment pointing at the fragment instances the pager actually shows.
 */
package com.renrorex.ims.activity.networkexamination;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.response.NetworkExaminationBean;
import com.renrorex.ims.widget.NoSmothViewPager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.network.examination.NetworkExaminationView;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class NetworkExaminationActivity extends BaseActivity<NetworkExaminationPresenter> implements NetworkExaminationView {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.view_content)
    NoSmothViewPager viewContent;

    private List<Fragment> fragments;
    private int currentPage;
    /**
     * Only two pages exist, so showNextPage clamps to pageCount - 2, which is index 1, the result
     * page.
     */
    private final int pageCount = 3;

    /**
     * Counts consecutive delayed retries after failed polls. It is reset when retries run out or
     * when a poll succeeds with a non-zero flag.
     */
    private int retryCount;

    private NetworkCheckingFragment checkingFragment;
    private NetworkResultFragment resultFragment;

    /**
     * On the first call it builds both fragments and the pager adapter; on later calls it only
     * returns the pager to currentPage. In both cases it then asks the presenter to start a new
     * examination.
     */
    private void initPages() {
        textTitle.setText(R.string.network_checking_page_title);
        if (fragments == null) {
            fragments = new ArrayList<>();
            checkingFragment = new NetworkCheckingFragment();
            resultFragment = new NetworkResultFragment();

            fragments.add(checkingFragment);
            fragments.add(resultFragment);

            PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), fragments);
            viewContent.setAdapter(adapter);
        } else {
            viewContent.setCurrentItem(currentPage);
        }

        presenter.restartExamination();
    }

    /**
     * Moves back one page, never below 0, then clears the checklist and starts a new examination.
     * The result page's recheck button reruns the checks this way.
     */
    public void showPreviousPage() {
        --currentPage;
        if (currentPage < 0) {
            currentPage = 0;
        }
        viewContent.setCurrentItem(currentPage, true);
        if (checkingFragment != null) {
            checkingFragment.resetChecks();
            presenter.restartExamination();
        }
    }

    @Nullable
    @Override
    public NetworkExaminationPresenter createPresenter() {
        return new NetworkExaminationPresenter(this);
    }

    /**
     * For example, from page 1 currentPage becomes 2 and is clamped back to 1, so repeated calls
     * stay on the result page.
     */
    public void showNextPage() {
        ++currentPage;
        if (currentPage > pageCount - 2) {
            currentPage = pageCount - 2;
        }

        viewContent.setCurrentItem(currentPage, true);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_network_examination;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initPages();
    }

    @Override
    public void onExaminationStart() {
        // Waits 2.5 s and continues on the main thread, then polls again. After three such
        // retries, the fourth call resets the counter and marks the remaining checks as timed out
        // instead of polling.
        Observable.timer(2500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (retryCount < 3) {
                    ++retryCount;
                    if (presenter != null)
                        presenter.loadResult();
                } else {
                    retryCount = 0;
                    if (checkingFragment != null) {
                        checkingFragment.markUnfinished();
                    }
                }
            }
        });
    }

    @Override
    public void showExaminationResult(NetworkExaminationBean result) {
        // check_result is forwarded even when it is null, because updateResults ignores a null
        // list.
        List<NetworkExaminationBean.CheckResultBean> checkResults = result.getCheck_result();
        if (checkingFragment != null) {
            checkingFragment.updateResults(checkResults);
        }
        int resultFlag = result.getFlag();
        // Flag 0 ends polling: if there are problem entries, the pager moves to the result page
        // after one second; otherwise the unchecked rows become timeouts. Any other flag clears
        // the retry count and polls again after one second.
        if (resultFlag == 0) {
            List<NetworkExaminationBean.InfoBean> infos = result.getInfo();
            if (infos != null && !infos.isEmpty()) {
                Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // isFinishing stops the page switch when the activity is already closing
                        // by the time the timer fires.
                        if (!isFinishing()) {
                            showNextPage();
                            if (resultFragment != null)
                                resultFragment.updateInfos(infos);
                        }
                    }
                });
            } else {
                if (checkingFragment != null)
                    checkingFragment.markUnfinished();
            }
        } else {
            Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (presenter == null)
                        return;
                    if (retryCount != 0)
                        retryCount = 0;
                    presenter.loadResult();
                }
            });
        }
    }

    @OnClick({
            R.id.btn_back
    })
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
     * Pages through the fragment list. instantiateItem writes back the instance the
     * FragmentManager returns, which may be a previously added fragment rather than one created in
     * initPages, so the activity's fields refer to the fragment on screen.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        List<Fragment> pages;

        public PageAdapter(FragmentManager fm, List<Fragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            pages.set(position, fragment);
            if (fragment instanceof NetworkCheckingFragment) {
                checkingFragment = (NetworkCheckingFragment) fragment;
            } else if (fragment instanceof NetworkResultFragment) {
                resultFragment = (NetworkResultFragment) fragment;
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Pages are kept instead of being destroyed
        }
    }
}
