/*
 * Shows the device models and versions supported in the current network mode, split into tabs,
 * with an optional search filter. initActivity chooses the tab set from the launch extra and
 * NetworkHelper's net mode. It loads a RouterSupportBean from the intent, or else parses it from
 * the JSON cached under PrefsStore's support key. A tab change, a text change or a fragment's view
 * creation each end in refreshList. refreshList picks the list for the current mode and tab,
 * filters it by model name, sorts it and gives it to the current fragment, using currentTab,
 * currentFragment and searchText as shared state.
 */
package com.renrorex.ims.activity.support;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.RouterSupportBean;
import com.renrorex.ims.network.bean.RouterSupportBean.SupportDeviceInfo;
import com.renrorex.ims.network.bean.RouterSupportBean.SupportDeviceInfo.DeviceVer;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.ClearEditText;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import adapter.TabPagerAdapter;
import app.util.ViewUtils;
import app.db.PrefsStore;

public class SupportTypeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.btn_search)
    ImageButton btnSearch;
    /**
     * English collator used by DeviceVerComparator, so sorting follows English collation rules
     * instead of raw character codes.
     */
    Collator collator;
    private int currentTab;
    private Fragment currentFragment;
    private int deviceType;

    @BindView(R.id.child_tab)
    SlidingTabLayout childTab;

    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    private List<Fragment> fragments;
    /**
     * 1 when the activity starts with the extra set to 1, which shows a single switch-list page.
     * It is -1 when extras exist without that key and 0 when there are no extras; in both cases
     * the net mode decides the tabs.
     */
    private int launchMode;

    @BindView(R.id.page_content)
    ViewPager pageContent;
    /**
     * Null until initActivity runs. If neither the intent nor the cached JSON gives a bean, it
     * stays null and refreshList leaves supportList unchanged.
     */
    private RouterSupportBean routerSupport;

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    /**
     * Null until the first text change; null and empty both mean no filter.
     */
    private String searchText;
    @BindView(R.id.tip_layout)
    RelativeLayout tipLayout;

    private String[] tabTitles;
    /**
     * The unfiltered source for the current tab; it keeps its previous value when the newly chosen
     * source list is missing.
     */
    private List<DeviceVer> supportList;

    /** Orders by model, then by hardware version. */
    private class DeviceVerComparator implements Comparator<DeviceVer> {
        public DeviceVerComparator() {
        }

        @Override
        public int compare(DeviceVer deviceVer, DeviceVer deviceVer2) {
            if (deviceVer.dev_mode.equals(deviceVer2.dev_mode)) {
                return SupportTypeActivity.this.collator.compare(deviceVer.dev_ver, deviceVer2.dev_ver);
            }
            return SupportTypeActivity.this.collator.compare(deviceVer.dev_mode, deviceVer2.dev_mode);
        }
    }

    public SupportTypeActivity() {
        this.collator = Collator.getInstance(Locale.ENGLISH);
    }

    /**
     * currentTab is set before refreshList so that the refresh reads the new tab. setTextSize with
     * unit 0 takes pixels, so dpToPx converts first: the selected tab gets 16dp bold and the
     * others 14dp regular.
     */
    private void selectTab(int position) {
        this.currentTab = position;
        this.currentFragment = this.fragments.get(position);
        refreshList();
        int tabCount = this.childTab.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TextView titleView = this.childTab.getTitleView(i);
            if (i == position) {
                titleView.setTextSize(0, ViewUtils.dpToPx(this.mContext, 16.0f));
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                titleView.setTextSize(0, ViewUtils.dpToPx(this.mContext, 14.0f));
                titleView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Despite its name, this runs on the text-changed callback; selecting the current tab again
     * reruns the filter with the new text.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = {R.id.edit_search})
    public void afterTextChanged(Editable editable) {
        this.searchText = editable.toString();
        selectTab(this.currentTab);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_support_type;
    }

    @Override
    public void initActivity(Bundle bundle) {
        // Net mode 0 gives three tabs; any other value gives a single router tab that reads
        // mesh_new_support_list.
        this.deviceType = NetworkHelper.getInstance().getNetMode();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.launchMode = extras.getInt("lightManager", -1);
        }
        String supportKey = PrefsStore.getSupportKey();
        this.fragments = new ArrayList();
        // Launch mode 1 overrides the net mode and reads its bean from the intent. extras is
        // non-null here, because launchMode can only be 1 when it was read from them.
        if (this.launchMode == 1) {
            // 8 and 0 are View.GONE and View.VISIBLE: the tab strip is hidden and the tip bar
            // shown.
            this.childTab.setVisibility(8);
            this.tipLayout.setVisibility(0);
            this.tabTitles = new String[]{""};
            FragmentTypeInfo fragmentTypeInfo = new FragmentTypeInfo();
            this.fragments.add(fragmentTypeInfo);
            this.routerSupport = (RouterSupportBean) extras.getSerializable("supportBean");
        } else if (this.deviceType == 0) {
            this.tabTitles = new String[]{getString(R.string.common_router_am), getString(R.string.common_switch), getString(R.string.mangement_device_list_ap)};
            for (int i = 0; i < 3; i++) {
                this.fragments.add(new FragmentTypeInfo());
            }
        } else {
            this.tabTitles = new String[]{getString(R.string.common_router)};
            FragmentTypeInfo fragmentTypeInfo2 = new FragmentTypeInfo();
            this.fragments.add(fragmentTypeInfo2);
        }
        // Falls back to the JSON that SplashPresenter caches under the support key, whenever the
        // intent gave no bean.
        if (this.routerSupport == null) {
            this.routerSupport = new Gson().fromJson(supportKey, RouterSupportBean.class);
        }
        this.pageContent.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this.fragments, this.tabTitles));
        this.pageContent.addOnPageChangeListener(this);
        // A limit of 4 is more than the three possible pages, so every fragment stays alive once
        // created and is not rebuilt as the user swipes.
        this.pageContent.setOffscreenPageLimit(4);
        this.childTab.setViewPager(this.pageContent, this.tabTitles);
        this.currentFragment = this.fragments.get(0);
        // The fragments may have no views yet, and then setDeviceList ignores the data; each
        // fragment fills itself later by calling refreshList when its own view is created.
        selectTab(0);
    }

    @OnClick({R.id.btn_back, R.id.btn_search, R.id.btn_cancel, R.id.btn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                return;
            // Clearing the text fires the text-changed callback, which empties searchText and
            // brings back the full list.
            case R.id.btn_cancel:
                ViewUtils.hideKeyboard(this);
                this.searchLayout.setVisibility(8);
                this.editSearch.setText("");
                return;
            case R.id.btn_close:
                this.tipLayout.setVisibility(8);
                return;
            // Only shows the search bar and the keyboard; filtering begins with the first
            // character typed.
            case R.id.btn_search:
                this.searchLayout.setVisibility(0);
                this.editSearch.setFocusable(true);
                this.editSearch.requestFocus();
                ViewUtils.showKeyboard(this.editSearch);
                return;
            default:
                return;
        }
    }

    public void refreshList() {
        SupportDeviceInfo deviceInfo;
        // Launch mode 1 always reads switch_support_list, whatever the net mode.
        if (this.launchMode == 1) {
            RouterSupportBean routerSupportBean = this.routerSupport;
            if (routerSupportBean != null && (deviceInfo = routerSupportBean.switch_support_list) != null) {
                this.supportList = deviceInfo.dev_support_list;
            }
        } else if (this.deviceType == 0) {
            int tab = this.currentTab;
            // Tab 0 reads router_support_list and tab 1 switch_support_list; tab 2 and any other
            // index read ap_support_list.
            if (tab == 0) {
                RouterSupportBean routerSupportBean2 = this.routerSupport;
                if (routerSupportBean2 != null) {
                    SupportDeviceInfo deviceInfo2 = routerSupportBean2.router_support_list;
                    if (deviceInfo2 != null) {
                        this.supportList = deviceInfo2.dev_support_list;
                    }
                }
            } else if (tab == 1) {
                RouterSupportBean routerSupportBean3 = this.routerSupport;
                if (routerSupportBean3 != null) {
                    SupportDeviceInfo deviceInfo3 = routerSupportBean3.switch_support_list;
                    if (deviceInfo3 != null) {
                        this.supportList = deviceInfo3.dev_support_list;
                    }
                }
            } else {
                RouterSupportBean routerSupportBean4 = this.routerSupport;
                if (routerSupportBean4 != null) {
                    SupportDeviceInfo deviceInfo4 = routerSupportBean4.ap_support_list;
                    if (deviceInfo4 != null) {
                        this.supportList = deviceInfo4.dev_support_list;
                    }
                }
            }
        } else {
            RouterSupportBean routerSupportBean5 = this.routerSupport;
            if (routerSupportBean5 != null) {
                SupportDeviceInfo deviceInfo5 = routerSupportBean5.mesh_new_support_list;
                if (deviceInfo5 != null) {
                    this.supportList = deviceInfo5.dev_support_list;
                }
            }
        }
        ArrayList arrayList = new ArrayList();
        // Matching is a case-insensitive substring test on dev_mode only: a search for "ax" keeps
        // a model "RX-AX3" but not a row whose version alone contains "ax".
        if (!TextUtils.isEmpty(this.searchText)) {
            if (this.supportList != null) {
                for (DeviceVer deviceVer : this.supportList) {
                    if (deviceVer.dev_mode.toLowerCase().contains(this.searchText.toLowerCase())) {
                        arrayList.add(deviceVer);
                    }
                }
            }
        } else {
            List<DeviceVer> list = this.supportList;
            if (list != null && !list.isEmpty()) {
                arrayList.addAll(this.supportList);
            }
        }
        Fragment fragment = this.currentFragment;
        // Sorts the filtered copy, never supportList itself; for example, rows "B" v2, "A" v3 and
        // "A" v1 come out as "A" v1, "A" v3, "B" v2.
        if (fragment instanceof FragmentTypeInfo) {
            Collections.sort(arrayList, new DeviceVerComparator());
            ((FragmentTypeInfo) this.currentFragment).setDeviceList(arrayList);
        }
    }

    /**
     * Page changes go through selectTab, so the title styles and the list follow the page being
     * shown.
     */
    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }
}
