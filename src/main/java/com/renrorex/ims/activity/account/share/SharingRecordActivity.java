/*
 * Shows a share-record screen made of a title bar with a search button, a search field that
 * forwards its text to two list fragments, and a pager that holds the fragments behind a tab
 * strip. initActivity builds the fragments and the pager, wires tab selection and the keyboard
 * search action, and then hides the tab strip. onClick opens the search bar, and clearSearch
 * closes it. Every edit in the field is pushed to both fragments through afterTextChanged. Both
 * fragment fields are created in initActivity, so the search paths depend on it having run first.
 */
package com.renrorex.ims.activity.account.share;

import app.util.ViewUtils;

import com.flyco.tablayout.listener.OnTabSelectListener;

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
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.NoSmothViewPager;

import java.util.ArrayList;
import java.util.List;

public class SharingRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_search)
    ImageButton btnSearch;
    @BindView(R.id.sharing_pager)
    NoSmothViewPager sharingPager;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.child_tab)
    SlidingTabLayout childTab;

    /**
     * Backing list for the pager adapter. Only projectFragment is added to it, so the pager holds
     * one page.
     */
    private List<Fragment> fragments;

    private PlanSharingFragment planFragment;
    private ProjectSharingFragment projectFragment;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_sharingrecord;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        tvTitle.setText(R.string.str_planshare_record);
        btnSearch.setVisibility(View.VISIBLE);
        btnSearch.setImageResource(R.mipmap.btn_search);

        fragments = new ArrayList<>();
        // planFragment is not added to fragments, so it is not a page of the pager, yet both
        // search paths below call its search method.
        planFragment = new PlanSharingFragment();
        projectFragment = new ProjectSharingFragment();
        fragments.add(projectFragment);
        sharingPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));

        editSearch.setHint(R.string.str_plan_name);
        // One title for the single page in fragments, so the strip shows one tab.
        String[] strings = new String[]{getString(R.string.str_project_management)};
        childTab.setViewPager(sharingPager, strings);

        childTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
                // Position 0 shows the plan-name hint and any other position shows the
                // material-type hint. With one tab, only position 0 can occur.
                editSearch.setHint(position == 0?R.string.str_plan_name:R.string.material_type_name);
                ViewUtils.hideKeyboard(SharingRecordActivity.this);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Applies the selected style to tab 0 at startup, because the listener runs only when a
        // tab is chosen.
        selectTab(0);

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here. It trims the text, unlike the
                // per-edit path in afterTextChanged. Returning true marks the action as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    String key = v.getText().toString().trim();
                    planFragment.search(key);
                    projectFragment.search(key);
                    ViewUtils.hideKeyboard(SharingRecordActivity.this);
                    return true;
                }
                return false;
            }
        });
        // The strip is hidden after setup, so with one page the user never sees or switches tabs.
        // selectTab has still styled its title.
        childTab.setVisibility(View.GONE);
    }

    /**
     * Styles every tab title: the chosen position gets 18sp bold and the rest get 14sp regular.
     * Sizes are converted to pixels because setTextSize is given COMPLEX_UNIT_PX. A position
     * outside 0..count-1 leaves all titles regular.
     */
    private void selectTab(int position) {
        int count = childTab.getTabCount();
        for (int i = 0; i < count; i++) {
            TextView textView = childTab.getTitleView(i);
            if(i == position){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(mContext,18.0F));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(mContext,14.0F));
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * search_layout is bound here but has no case below, so its clicks fall to default and do
     * nothing.
     */
    @OnClick({R.id.btn_back, R.id.btn_search, R.id.search_layout,R.id.clear_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_search:
                // Shows the search bar and gives the field focus before asking for the keyboard,
                // so that the keyboard opens on this field.
                searchLayout.setVisibility(View.VISIBLE);
                editSearch.setFocusable(true);
                editSearch.requestFocus();
                ViewUtils.showKeyboard(editSearch);
                break;
            case R.id.clear_iv:
                clearSearch();
                break;
            default:
                break;
        }
    }

    /**
     * Despite its name, this is bound to the TEXT_CHANGED callback, so it runs on every edit with
     * the untrimmed text. That includes the empty string set by clearSearch.
     */
    @OnTextChanged(value = R.id.edit_search,callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        String key = editable.toString();
        planFragment.search(key);
        projectFragment.search(key);
    }

    /**
     * Hides the keyboard and the bar, then empties the field. Emptying the field fires
     * afterTextChanged, so both fragments are searched with "".
     */
    public void clearSearch() {
        ViewUtils.hideKeyboard(SharingRecordActivity.this);
        searchLayout.setVisibility(View.GONE);
        editSearch.setText("");
    }

    /**
     * Pager adapter over a fixed list. getCount treats a null list as zero pages, and getItem
     * expects 0 <= i < getCount.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }

}
