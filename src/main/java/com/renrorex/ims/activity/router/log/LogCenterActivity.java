/*
 * Hosts a two-page log screen with a run-log fragment at index 0 and a warning-log fragment at
 * index 1, switched by a sliding tab bar over a pager. currentTab tracks the visible page, and
 * every search, filter and keyword reset goes to the matching fragment. A search bar opened from
 * the toolbar takes keywords from the keyboard search action or a search button. A bottom popup
 * picks a type filter for each tab and remembers each tab's last choice. Cancelling search clears
 * the text and resets the current tab's keyword, then flags the tab selected next to reset its
 * keyword as well.
 */
package com.renrorex.ims.activity.router.log;

import app.util.ViewUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.utils.BottomPopupOption;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.NoSmothViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogCenterActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    ImageButton btnBack;

    @BindView(R.id.textTitle)
    TextView textTitle;

    @BindView(R.id.btnSearch)
    ImageButton btnSearch;

    @BindView(R.id.btnSort)
    ImageButton btnSort;

    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;

    @BindView(R.id.editSearch)
    ClearEditText editSearch;

    @BindView(R.id.childTab)
    SlidingTabLayout childTab;

    @BindView(R.id.warning_heard)
    LinearLayout warningHeard;

    @OnTextChanged(value = R.id.editSearch, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        editable.toString();
    }

    @BindView(R.id.pager)
    NoSmothViewPager pager;

    /**
     * Index of the visible page: 0 is the run log and 1 the warning log, matching the order in
     * which initViews adds the fragments.
     */
    private int currentTab = 0;
    /**
     * Last popup positions chosen on each tab, so reopening the filter popup preselects that tab's
     * own choice; both start at 0.
     */
    private int runSortIndex;
    private int warningSortIndex;
    /**
     * Set when search is cancelled; the next tab selection consumes it, resets that tab's keyword,
     * then clears it so it acts once.
     */
    private boolean needRefresh;
    private RunLogFragment runLogFragment;
    private WarningLogFragment warningLogFragment;

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen drives its fragments directly.
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_log_center;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        textTitle.setText(R.string.log_center);
        btnSearch.setVisibility(View.VISIBLE);
        btnSearch.setImageResource(R.drawable.ic_search2);
        btnSort.setVisibility(View.VISIBLE);
        btnSort.setImageResource(R.drawable.ic_sort);
        warningHeard.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        runLogFragment = new RunLogFragment();
        warningLogFragment = new WarningLogFragment();
        fragments.add(runLogFragment);
        fragments.add(warningLogFragment);
        // The adapter holds the same list as the activity, so pager positions 0 and 1 map to the
        // run and warning fragments.
        LogPagerAdapter adapter = new LogPagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);

        // Titles follow the fragment order, so tab i labels page i.
        String[] titles = new String[] {getString(R.string.run_log), getString(R.string.warning_log)};

        childTab.setViewPager(pager, titles);
        childTab.setVisibility(View.VISIBLE);
        childTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabStyles(position);
                // currentTab is updated before the reset branch below, so the keyword reset
                // reaches the newly selected tab and not the one being left.
                currentTab = position;
                // The hint is switched per tab; tab 0 gets the same hint that is set at startup
                // below.
                if(position==0){
                    editSearch.setHint(R.string.sort_by_type);
                }else{
                    editSearch.setHint(R.string.equipment_mac);
                }
                if(needRefresh){
                    needRefresh = false;
                    if(currentTab==0){
                        runLogFragment.resetKeyword();
                    }else{
                        warningLogFragment.resetKeyword();
                    }
                }
                refreshCurrentTab();
                ViewUtils.hideKeyboard(LogCenterActivity.this);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Startup state matches tab 0: its hint and its larger bold title.
        editSearch.setHint(R.string.sort_by_type);
        updateTabStyles(0);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; other actions return false so
                // default handling still runs. The keyword is trimmed, e.g. " abc " searches
                // "abc".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = textView.getText().toString().trim();
                    searchLogs(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.btnBack, R.id.btnSearch, R.id.btnSort, R.id.searchLayout, R.id.cancel, R.id.searchButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnSearch:
                searchLayout.setVisibility(View.VISIBLE);
                editSearch.setFocusable(true);
                editSearch.requestFocus();
                ViewUtils.showKeyboard(editSearch);
                // Opening the search bar also closes any filter popup open on the current tab.
                refreshCurrentTab();
                break;
            case R.id.btnSort:
                // The fragment's own filter popup is closed, leaving only this bottom popup.
                showFilterPopup();
                refreshCurrentTab();
                break;
            // Bound only so the container handles its own clicks; no action follows.
            case R.id.searchLayout:
                break;
            case R.id.cancel:
                hideSearchBar();
                refreshCurrentTab();
                // The current tab's keyword is reset now, and needRefresh makes the next selected
                // tab reset its keyword when it is shown.
                needRefresh = true;
                if(currentTab==0){
                    runLogFragment.resetKeyword();
                }else{
                    warningLogFragment.resetKeyword();
                }
                break;
            case R.id.searchButton:
                // Unlike the keyboard action, this text is not trimmed before searching.
                String keyword = editSearch.getText().toString();
                searchLogs(keyword);
                break;
        }
    }

    /**
     * Only closes the visible tab's filter popup; the two fragments expose this under different
     * method names.
     */
    private void refreshCurrentTab() {
        if(currentTab== 0){
            runLogFragment.hideFilterPopup();
        }else {
            warningLogFragment.hideFilterWindow();
        }
    }

    /**
     * 隐藏搜索框并重置状态
     */
    private void hideSearchBar() {
        ViewUtils.hideKeyboard(this);
        searchLayout.setVisibility(View.GONE);
        // Clearing the text changes no fragment keyword; the caller resets that separately.
        editSearch.setText("");
    }

    /**
     * 执行日志搜索
     */
    private void searchLogs(String keyword) {
        // Closes any filter popup first, then sends the keyword to the visible tab's fragment; an
        // empty keyword is passed on unchanged.
        refreshCurrentTab();
        ViewUtils.hideKeyboard(this);

        if (currentTab == 0) {
            runLogFragment.setKeyword(keyword);
        } else {
            warningLogFragment.search(keyword);
        }
    }

    /**
     * 显示筛选弹窗
     */
    private void showFilterPopup() {
        ViewUtils.hideKeyboard(this);

        String[] options;
        // The run tab offers four options and the warning tab three; the clicked position indexes
        // into these arrays.
        if (currentTab == 0) {
            options = new String[]{
                    getString(R.string.filter_all),
                    getString(R.string.system_info),
                    getString(R.string.upgrade),
                    getString(R.string.log_type_CONFIG_UP)
            };
        } else {
            options = new String[]{
                    getString(R.string.critical_warnings),
                    getString(R.string.layout_warning),
                    getString(R.string.minor_warnings)
            };
        }

        BottomPopupOption popupOption = new BottomPopupOption(mContext, true);
        popupOption.setOptions(Arrays.asList(options));
        // Preselects the position last chosen on this tab, or 0 if none has been chosen yet.
        popupOption.setSelectedIndex(currentTab == 0 ? runSortIndex : warningSortIndex);
        popupOption.show();

        popupOption.setItemClickListener(new BottomPopupOption.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (currentTab == 0) {
                    // The position is stored before mapping so the next popup on this tab
                    // preselects it.
                    runSortIndex = position;
                } else {
                    warningSortIndex = position;
                }

                // Maps popup position to a type code per tab, e.g. run tab position 2 gives G2
                // while warning tab position 2 gives G3. Position 0 gives all on the run tab and
                // G1 on the warning tab.
                String type = currentTab == 0 ? "all" : "G1";
                switch (position) {
                    case 1:
                        type = currentTab == 0 ? "G1" : "G2";
                        break;
                    case 2:
                        type = currentTab == 0 ? "G2" : "G3";
                        break;
                    // Only the run tab lists a fourth option, so this case is reached there and
                    // gives G3.
                    case 3:
                        type = "G3";
                        break;
                }
                if (currentTab == 0) {
                    runLogFragment.setLogType(type);
                } else {
                    warningLogFragment.filterByType(type);
                }
                // Dismissed only after the filter has been passed to the fragment.
                popupOption.dismiss();
            }
        });
    }

    /**
     * 更新Title样式
     */
    private void updateTabStyles(int selectedPosition) {
        // Sizes are converted from sp to px and applied in px units; e.g. the selected title gets
        // 18sp bold and every other title 14sp regular.
        int tabCount = childTab.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TextView tv = childTab.getTitleView(i);
            if (i == selectedPosition) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(mContext, 18));
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(mContext, 14));
                tv.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Shared with LogPagerAdapter and filled once in initViews.
     */
    private List<Fragment> fragments;

    /**
     * Serves the fixed fragment list to the pager by position.
     */
    public class LogPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public LogPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside the list would throw; the pager asks only for positions below
            // getCount.
            return fragments.get(position);
        }
    }
}
