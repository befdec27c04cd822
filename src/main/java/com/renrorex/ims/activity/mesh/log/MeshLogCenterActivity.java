/*
 * Hosts a two-tab log screen: the pager shows the run log list at index 0 and the warning log list
 * at index 1. The title-bar search box and sort/filter button are routed to whichever fragment is
 * current. The tab listener keeps currentTab in step with the pager, restyles the tab titles and
 * swaps what the title-bar buttons do. Search, filter, clear and reload requests then read
 * currentTab to pick a fragment. Clearing the search sets needRefresh, so the next tab switch also
 * reloads the newly shown tab once.
 */
package com.renrorex.ims.activity.mesh.log;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.util.ViewUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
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
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.utils.BottomPopupOption;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.NoSmothViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MeshLogCenterActivity extends BaseActivity {
    @BindView(R.id.editSearch)
    ClearEditText editSearch;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.warningHeard)
    LinearLayout warningHeard;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.btnSort)
    ImageButton btnSort;
    @BindView(R.id.childTab)
    SlidingTabLayout childTab;

    @BindView(R.id.pager)
    NoSmothViewPager pager;
    /**
     * Index of the selected tab: 0 means runLogFragment and 1 means warningLogFragment, matching
     * the order in which they are added to fragments.
     */
    private int currentTab = 0;
    private List<Fragment> fragments;

    private WarningLogFragment warningLogFragment;
    private RunLogFragment runLogFragment;

    //是否被刷新
    private boolean needRefresh;

    /**
     * Index last chosen in the sort dialog (0 all, 1 G1, 2 G3). It is shared by both tabs and used
     * to preselect the dialog's option.
     */
    private int sortType;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mesh_log_center;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Hides the keyboard and the search bar and empties the box, so the next time the bar opens it
     * starts with no text.
     */
    private void hideSearch() {
        ViewUtils.hideKeyboard(this);
        searchLayout.setVisibility(View.GONE);
        editSearch.setText("");
    }

    private void initViews() {
        textTitle.setText(R.string.log_center);
        btnSearch.setVisibility(View.VISIBLE);
        btnSearch.setImageResource(R.drawable.icon_nav_search);

        btnSort.setVisibility(View.VISIBLE);
        btnSort.setImageResource(R.drawable.icon_nav_filter);

        warningHeard.setVisibility(View.GONE);


        // Both fragments are created once here and kept in fields, so the activity calls into the
        // same instances the pager shows; the list order fixes the tab indices.
        fragments = new ArrayList<>();
        runLogFragment = new RunLogFragment();
        warningLogFragment = new WarningLogFragment();
        fragments.add(runLogFragment);
        fragments.add(warningLogFragment);
        // 给ViewPager设置适配器
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));

        // Titles must follow the fragments' order, since setViewPager pairs titles and pages by
        // index.
        String[] tabs = new String[2];
        tabs[0] = getString(R.string.info_management);
        tabs[1] = getString(R.string.alert_management);
        childTab.setViewPager(pager, tabs);
        childTab.setVisibility(View.VISIBLE);
        childTab.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                currentTab = position;
                updateTabTextStyle(position);
                // On the warning tab the sort button takes a search icon and opens the search bar
                // (see onClick). The separate search button is made INVISIBLE, so it is hidden but
                // keeps its layout space.
                if (position == 1) {
                    btnSort.setImageResource(R.drawable.icon_nav_search);
                    btnSearch.setVisibility(View.INVISIBLE);

                    editSearch.setHint(R.string.search_errors);
                } else {
                    btnSearch.setVisibility(View.VISIBLE);
                    btnSearch.setImageResource(R.drawable.icon_nav_search);

                    btnSort.setVisibility(View.VISIBLE);
                    btnSort.setImageResource(R.drawable.icon_nav_filter);
                    editSearch.setHint(R.string.searced_by_devname);
                }

                // currentTab already holds the new position, so a pending refresh after a clear
                // reloads the tab just switched to. The flag is reset so this happens only once.
                if (needRefresh) {
                    needRefresh = false;
                    if (currentTab == 0) {
                        runLogFragment.clearKeyword();
                    } else {
                        warningLogFragment.reload();
                    }
                }
                ViewUtils.hideKeyboard(MeshLogCenterActivity.this);
            }
        });

        // Sets the initial bold title and the device-name hint for tab 0, matching currentTab's
        // starting value.
        updateTabTextStyle(0);
        editSearch.setHint(R.string.searced_by_devname);

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling. The text is trimmed here, unlike on the
                // search button path.
                if (actionId  == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();
                    search(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the keyboard and hands the keyword to the current tab's fragment; for the run log tab
     * this reloads from page one.
     */
    private void search(String keyword) {
        ViewUtils.hideKeyboard(this);
        if (currentTab == 0) {
            runLogFragment.search(keyword);
        } else {
            warningLogFragment.search(keyword);
        }
    }

    private void showSortDialog() {
        ViewUtils.hideKeyboard(this);
        // Option positions map to filters below: 0 "all", 1 "G1", 2 "G3"; any other position keeps
        // "all".
        String[] messages = new String[]{getString(R.string.all_type), getString(R.string.g1_device), getString(R.string.g3_device)};
        BottomPopupOption popupOption = new BottomPopupOption(mContext, true);
        popupOption.setOptions(Arrays.asList(messages));
        popupOption.setSelectedIndex(sortType);
        popupOption.show();
        popupOption.setItemClickListener((view, position) -> {

            // The chosen index is stored so the next dialog opens on it, even though the filter
            // itself goes only to the current tab's fragment.
            sortType = position;

            String filter = "all";

            switch (sortType) {
                case 0:
                    filter = "all";
                    break;
                case 1:
                    filter = "G1";
                    break;
                case 2:
                    filter = "G3";
                    break;
                default:
            }
            if (currentTab == 0) {
                runLogFragment.filterByType(filter);
            } else {
                warningLogFragment.setTypeFilter(filter);
            }

            popupOption.dismiss();
        });
    }

    @OnClick({R.id.btnBack, R.id.btnSearch, R.id.btnSort, R.id.searchLayout, R.id.clear, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnSearch:
                searchLayout.setVisibility(View.VISIBLE);
                editSearch.setFocusable(true);
                editSearch.requestFocus();
                ViewUtils.showKeyboard(this);
                break;
            // The sort button changes role by tab. On tab 1 it opens the search bar just like
            // btnSearch; on tab 0 it opens the type filter dialog.
            case R.id.btnSort:
                if (currentTab == 1) {
                    searchLayout.setVisibility(View.VISIBLE);
                    editSearch.setFocusable(true);
                    editSearch.requestFocus();
                    ViewUtils.showKeyboard(this);
                } else {
                    showSortDialog();
                }
                break;
            // Taps inside the search bar are bound but do nothing.
            case R.id.searchLayout:
                break;
            case R.id.clear:
                hideSearch();

                // Marks the other tab as stale: the current tab reloads now, and the other reloads
                // on its next selection.
                needRefresh = true;

                if (currentTab == 0) {
                    runLogFragment.clearKeyword();
                } else {
                    warningLogFragment.reload();
                }

                break;
            case R.id.search:
                search(editSearch.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Runs on each text change but only reads the text, so typing starts no search. Searches run
     * from the keyboard action or the search button.
     */
    @OnTextChanged(value = R.id.editSearch, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        String s = editable.toString();
    }

    /**
     * Pager adapter over the activity's fragment list. getCount is 0 for a null list, and getItem
     * returns the list's own instances rather than creating new ones.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Restyles every tab title: the selected one gets 18dp bold, the rest 14dp normal. Unit 0 is
     * TypedValue.COMPLEX_UNIT_PX, so the sizes are passed already converted from dp to pixels.
     */
    private void updateTabTextStyle(int position) {
        int count = childTab.getTabCount();

        for (int i = 0; i < count; i++) {
            TextView v = childTab.getTitleView(i);
            if (i == position) {
                v.setTextSize(0, ViewUtils.dpToPx(mContext, 18));
                v.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                v.setTextSize(0, ViewUtils.dpToPx(mContext, 14));
                v.setTypeface(Typeface.DEFAULT);
            }
        }
    }
}
