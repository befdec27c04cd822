/*
 * Hosts five product-category tabs in a ViewPager and filters a product catalogue into the visible
 * tab by category and by a search term typed into editSearch. The catalogue is first read from the
 * local cache, then requested again with the cached lib_ver; a successful reply replaces both the
 * cache and the list. Page changes, text edits and fragment setup all end in refreshList. It
 * filters against currentType and searchText and hands the result to currentFragment. A fragment's
 * buy click sets needRefresh, which onResume uses to close and clear the search.
 */
package com.renrorex.ims.activity.tool;

import app.util.ViewUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import adapter.TabPagerAdapter;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.account.ProductLibBean;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.widget.ClearEditText;

import app.db.LocalDbManager;
import app.network.ApiObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.btn_search)
    ImageButton btnSearch;
    @BindView(R.id.btn_search_gone)
    ImageButton btnSearchGone;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.child_tab)
    SlidingTabLayout childTab;
    @BindView(R.id.page_content)
    ViewPager pageContent;
    private List<String> tabNames;
    private List<Fragment> fragments;
    private List<ProductLibBean.ProductList> products;
    private Fragment currentFragment;
    private int currentPosition;
    /**
     * The tabNames entry of the selected page, matched case-insensitively against each product's
     * dev_type.
     */
    private String currentType = "router";
    /**
     * Null or empty means no model filter is applied.
     */
    private String searchText;
    private boolean needRefresh;
    private int screenWidth;
    /**
     * Stays 0 when there is no cached catalogue, and is sent as lib_ver when products are
     * requested.
     */
    private int libVersion;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return 2131493062;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The cache holds the JSON of the last successful response, written in loadProducts.
        String productLib = LocalDbManager.getInstance().getProductLib();
        if (!TextUtils.isEmpty(productLib)) {
            ProductLibBean productLibBean = new Gson().fromJson(productLib, ProductLibBean.class);
            products = productLibBean.product_list;
            libVersion = productLibBean.lib_ver;
        }
        // The order must match titles and the fragment list: index i is both the dev_type filter
        // and the page at position i.
        tabNames = Arrays.asList("router", "switch", "ap", "mesh", "bridge");
        String[] titles = {getString(2131821236), getString(2131821375),
                getString(2131822723), getString(2131821235), getString(2131822724)};

        this.fragments = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            this.fragments.add(FragmentProductInfo.newInstance(tabNames.get(i)));
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        pageContent.setAdapter(adapter);
        pageContent.addOnPageChangeListener(this);
        // A limit of 4 with five pages keeps every fragment alive, so switching tabs does not
        // recreate them.
        pageContent.setOffscreenPageLimit(4);
        childTab.setViewPager(pageContent, titles);

        screenWidth = ViewUtils.getDisplayMetrics(mContext).widthPixels;
        // Selecting tab 0 sets currentType and currentFragment before any refresh, and styles the
        // tab titles.
        selectTab(0);

        // Runs after the cached list is in place, so the network result replaces it when it
        // arrives.
        loadProducts();
    }

    @OnClick({R.id.back, R.id.btn_search, R.id.btn_search_gone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_search:
                // Opens the search row, focuses the field and shows the keyboard on it.
                searchLayout.setVisibility(View.VISIBLE);
                editSearch.setFocusable(true);
                editSearch.requestFocus();
                ViewUtils.showKeyboard(editSearch);

                break;
            case R.id.btn_search_gone:
                ViewUtils.hideKeyboard(this);
                searchLayout.setVisibility(View.GONE);
                // Clearing the text fires the text-changed binding, which resets searchText and
                // refreshes the list.
                editSearch.setText("");
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set by a fragment before it opens a product page. It is reset first, so the cleanup runs
        // once per return.
        if (needRefresh) {
            needRefresh = false;
            ViewUtils.hideKeyboard(this);
            searchLayout.setVisibility(View.GONE);
            editSearch.setText("");
        }
    }

    public void markNeedRefresh() {
        this.needRefresh = true;
    }

    private void selectTab(int position) {
        // currentFragment must be updated before refreshList, because refreshList sends its result
        // only to that fragment.
        currentType = tabNames.get(position);
        currentFragment = fragments.get(position);
        refreshList();

        int count = childTab.getTabCount();
        for (int i = 0; i < count; i++) {
            TextView tabTitle = childTab.getTitleView(i);
            if (i == position) {
                // Unit 0 is pixels, so sizes are converted from dp first. The selected title is
                // 16dp bold and the others are 14dp regular.
                tabTitle.setTextSize(0, ViewUtils.dpToPx(mContext, 16f));
                tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabTitle.setTextSize(0, ViewUtils.dpToPx(mContext, 14f));
                tabTitle.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stored so a later search reapplies the filter to the page now showing.
        currentPosition = position;
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds a new list on each call. Example: with currentType router and searchText ax, a
     * product with dev_type Router and dev_mode AX1800 is kept, while one with dev_type switch is
     * dropped whatever its model.
     */
    public void refreshList() {
        List<ProductLibBean.ProductList> result = new ArrayList<>();
        // With no products, the current fragment still receives an empty list.
        if (!ViewUtils.isEmpty(products)) {
            for (ProductLibBean.ProductList product : products) {
                if (TextUtils.equals(currentType.toLowerCase(), product.dev_type.toLowerCase()) &&
                        (TextUtils.isEmpty(searchText) || product.dev_mode.toLowerCase().contains(searchText.toLowerCase()))) {
                    result.add(product);
                }
            }
        }
        // The fragment list holds only FragmentProductInfo instances; this check also skips a null
        // currentFragment.
        if (currentFragment instanceof FragmentProductInfo) {
            ((FragmentProductInfo)currentFragment).updateProducts(result);
        }
    }

    /**
     * Bound to the TEXT_CHANGED callback, so despite its name this method runs on every edit.
     */
    @OnTextChanged(value = R.id.edit_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable edit) {
        searchText = edit.toString();
        // Going through selectTab reapplies both filters to the current page.
        selectTab(currentPosition);
    }

    private void loadProducts() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lib_ver", libVersion);
        RequestManager.getInstance().getProductLib(map, new ApiObserver<ProductLibBean>() {
            @Override
            public void onSuccess(ProductLibBean data) {
                // The whole response is cached as JSON, including its lib_ver, for the next
                // launch.
                LocalDbManager.getInstance().setProductLib(new Gson().toJson(data));
                products = data.product_list;
                refreshList();
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }
}
