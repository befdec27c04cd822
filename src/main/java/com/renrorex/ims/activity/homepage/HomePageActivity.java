package com.renrorex.ims.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.homepage.account.AccountFragment;
import com.renrorex.ims.activity.homepage.network.NetworkFragment;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BaseView;

import java.util.ArrayList;
import java.util.List;

import app.config.ConfigFlags;
import app.privacy.MotionEventListener;
import app.privacy.ProductInventoryFragment;

/**
 * The home screen: a bottom bar of four tabs, each showing its fragment. The extra
 * "homePagePosition" picks the tab: 0 product library, 1 network and projects, 2 tools, 3 account.
 */
public class HomePageActivity extends BaseActivity<BasePresenter<BaseView>> {

    public static final String EXTRA_POSITION = "homePagePosition";
    private static final int[] TAB_IDS = {R.id.home_tab_product, R.id.home_tab_network, R.id.home_tab_tool, R.id.home_tab_account};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private final List<MotionEventListener> touchListeners = new ArrayList<>();
    private int currentPosition = -1;
    private int alarmCount;
    private TextView badge;
    private View mask;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_home_page;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        badge = findViewById(R.id.home_badge);
        mask = findViewById(R.id.home_mask);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int position = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(position));
        }
        FragmentManager fm = getSupportFragmentManager();
        int shownPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fm.findFragmentByTag(tag(i));
            if (fragments[i] != null && !fragments[i].isHidden()) {
                shownPosition = i;
            }
        }
        selectTab(shownPosition);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra(EXTRA_POSITION)) {
            selectTab(intent.getIntExtra(EXTRA_POSITION, currentPosition));
        }
    }

    private static String tag(int position) {
        return "home_tab_" + position;
    }

    private Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new NetworkFragment();
            case 2:
                return new ToolFragment();
            case 3:
                return new AccountFragment();
            default:
                return new ProductInventoryFragment();
        }
    }

    /** Shows the tab's fragment, made on first use, and hides the one shown before. */
    public void selectTab(int position) {
        if (position < 0 || position >= TAB_IDS.length || position == currentPosition) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentPosition >= 0 && fragments[currentPosition] != null) {
            fragments[currentPosition].setUserVisibleHint(false);
            ft.hide(fragments[currentPosition]);
        }
        Fragment fragment = fragments[position];
        if (fragment == null) {
            fragment = createFragment(position);
            fragments[position] = fragment;
            ft.add(R.id.home_content, fragment, tag(position));
        } else {
            ft.show(fragment);
        }
        fragment.setUserVisibleHint(true);
        ft.commitNow();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == position);
        }
        currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Batch editing in a tab locks the bottom bar so the user stays in it. */
    public void setBottomBarEnabled(boolean enabled) {
        for (int id : TAB_IDS) {
            findViewById(id).setEnabled(enabled);
        }
    }

    /** Dims the bottom bar while a tab shows a popup over the page. */
    public void setMaskVisible(boolean visible) {
        mask.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAlarmCount(int count) {
        alarmCount = count;
    }

    /** Shows the alarm count on the network tab; none hides the badge. */
    public void refreshBadge() {
        if (alarmCount > 0) {
            badge.setText(alarmCount > 99 ? "99+" : String.valueOf(alarmCount));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    public void refreshIfEnabled() {
        if (ConfigFlags.getEnabled()) {
            refreshBadge();
        }
    }

    /** The products tab's private page picks its Excel file from this screen: the file picked goes back to it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && fragments[0] instanceof ProductInventoryFragment) {
            ((ProductInventoryFragment) fragments[0]).onPrivacyActivityResult(requestCode, data);
        }
    }

    /** A permission a tab asked for on this screen is granted: the products tab's private page hears of it. */
    @Override
    public void permissionSuccess(int requestCode) {
        if (fragments[0] instanceof ProductInventoryFragment) {
            ((ProductInventoryFragment) fragments[0]).notifyPrivacyPage(requestCode);
        }
    }

    public void addTouchListener(MotionEventListener listener) {
        touchListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (MotionEventListener listener : touchListeners) {
            listener.onMotionEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
