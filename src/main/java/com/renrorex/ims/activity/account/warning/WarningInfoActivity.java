/*
 * Hosts the two alarm tabs in a pager: page 0 holds the logs of projects this account created, and
 * page 1 holds the projects shared with it. Custom header texts with underline images act as the
 * tab bar. Swipes and header taps both go through selectTab, which keeps the pager, headers,
 * underlines and search button in step. The search box only drives the first tab's fragment. Each
 * fragment reports unread alarms back through setCreateIndicator or setInvitedIndicator.
 */
package com.renrorex.ims.activity.account.warning;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.NoSmothViewPager;

import java.util.ArrayList;
import java.util.List;

import adapter.TabPagerAdapter;
import app.util.ViewUtils;
import warningview.WarningView;

/**
 * The alarm centre: the alarm logs of the projects this account created (first tab, searchable)
 * and the projects shared with it that raise alarms (second tab). Each tab title carries a dot
 * while its list holds unread alarms.
 */
public class WarningInfoActivity extends BaseActivity<WarningPresenter> implements WarningView {

    ImageButton btnBack;
    TextView textTitle;
    ImageButton btnSearch;
    ImageButton btnSort;
    LinearLayout searchLayout;
    ClearEditText editSearch;
    SlidingTabLayout childTab;
    NoSmothViewPager pager;
    TextView textCreate;
    TextView textCreateIndict;
    ImageView bottomIndictCreate;
    TextView textInvited;
    TextView textInvitedIndict;
    ImageView bottomIndictInvited;

    /**
     * Both fragments are kept as fields so that search actions and the tabs' callbacks reach them
     * directly.
     */
    private CreateProjectWarningLogFragment createFragment;
    private InvitedProjectWarningLogFragment invitedFragment;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_warning_info;
    }

    @Override
    public WarningPresenter createPresenter() {
        return new WarningPresenter(this);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.warning);
        // selectTab(0) below sets this again; search is available only on the first tab.
        btnSearch.setVisibility(View.VISIBLE);
        btnSort.setVisibility(View.GONE);
        createFragment = new CreateProjectWarningLogFragment();
        invitedFragment = new InvitedProjectWarningLogFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createFragment);
        fragments.add(invitedFragment);
        // The order of this list fixes the page numbers that selectTab and the header taps rely
        // on: 0 is created projects and 1 is shared projects.
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, null));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This is the swipe path; header taps reach selectTab through onClick instead.
                selectTab(position);
            }
        });
        // Sets the headers, underlines and search button for the first page at start.
        selectTab(0);
    }

    /** Shows the dot on the first tab while one of its logs is unread. */
    public void setCreateIndicator(boolean unread) {
        textCreateIndict.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    /** Shows the dot on the second tab while a shared project has unread alarms. */
    public void setInvitedIndicator(boolean unread) {
        textInvitedIndict.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    private void selectTab(int position) {
        // setCurrentItem fires onPageSelected, which calls back into this method. The check makes
        // that nested call skip the page change and only refresh the headers, so the calls do not
        // loop.
        if (pager.getCurrentItem() != position) {
            pager.setCurrentItem(position);
        }
        textCreate.setSelected(position == 0);
        textInvited.setSelected(position == 1);
        // INVISIBLE rather than GONE keeps each underline's space, so the headers do not shift
        // when the tab changes.
        bottomIndictCreate.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        bottomIndictInvited.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        // Only the first tab's logs can be searched.
        btnSearch.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Leaving the first tab closes the search box and the keyboard. The first tab's keyword is
        // not cleared, so its list stays filtered.
        if (position != 0) {
            hideSearch();
        }
    }

    private void hideSearch() {
        searchLayout.setVisibility(View.GONE);
        ViewUtils.hideKeyboard(this);
    }

    /**
     * Runs when the search text changes. It acts only while the box is open, so emptying the text
     * while the box is hidden does nothing.
     */
    public void afterTextChanged(Editable s) {
        // Clearing the box (its clear button included) shows every log again.
        if (s != null && s.length() == 0 && searchLayout.getVisibility() == View.VISIBLE) {
            createFragment.clearKeyword();
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.btn_search) {
            // Opening search focuses the box and closes the first tab's filter popup so the two do
            // not overlap.
            searchLayout.setVisibility(View.VISIBLE);
            editSearch.requestFocus();
            createFragment.hideFilterWindow();
        } else if (id == R.id.btn_cancel_search) {
            // Cancel empties the box, hides it and gives the first tab back its full list.
            editSearch.setText("");
            hideSearch();
            createFragment.clearKeyword();
        } else if (id == R.id.tv_confirm_search) {
            // The keyword is trimmed before it is passed on, so spaces alone arrive as an empty
            // keyword.
            createFragment.searchKeyword(editSearch.getText().toString().trim());
            ViewUtils.hideKeyboard(this);
        } else if (id == R.id.text_create) {
            selectTab(0);
        } else if (id == R.id.text_invited) {
            selectTab(1);
        }
    }
}
