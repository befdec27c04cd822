/*
 * Lists the Wi-Fi networks the device last scanned, on three swipeable pages: 2.4 GHz, 5 GHz and
 * all. initActivity builds each page as a ListView whose adapter holds one list from pages. scan,
 * run on each resume and on pull-to-refresh, turns the WifiManager results into scanned, and
 * showPages refills every page list in place from scanned, the search keyword and the sort order.
 * The tab highlight follows the ViewPager through onPageSelected.
 */
package com.renrorex.ims.activity.tool.signal;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.widget.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.util.DialogFactory;
import app.util.WifiUtils;

/**
 * Wi-Fi signal scan: the networks around, on three pages (2.4 GHz, 5 GHz, all by strength), with a
 * name search. Views are bound by WifiSignalActivity_ViewBinding.
 */
public class WifiSignalActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    ConstraintLayout ClTitle;
    ConstraintLayout ClTitleSearch;
    ClearEditText editSearch;
    LinearLayout searchLayout;
    ViewPager viewPager;
    TextView tv24;
    TextView tv5;
    TextView tvStrength;
    View line24;
    View line5;
    View lineStrength;
    RelativeLayout rlWifiErr;
    RelativeLayout rlGpsErr;
    SmartRefreshLayout refreshLayout;
    TextView tvGpsOpen;

    /**
     * The whole last scan; the page lists are rebuilt from it alone.
     */
    private final List<WifiScanItem> scanned = new ArrayList<>();
    /**
     * Entry i is the very list handed to adapters.get(i), so showPages clears and refills it
     * rather than replacing it, and the adapter sees the change after notifyDataSetChanged.
     */
    private final List<List<WifiScanItem>> pages = new ArrayList<>();
    private final List<ChannelListAdapter> adapters = new ArrayList<>();
    /** False lists the strongest network first. */
    private boolean weakestFirst = false;
    /**
     * Trimmed search text; empty shows every network.
     */
    private String keyword = "";

    @Override
    public BasePresenter createPresenter() {
        // No presenter; BaseActivity skips its presenter calls when this is null.
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wifi_signal;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        final List<View> pageViews = new ArrayList<>();
        // Index 0 is the 2.4 GHz page, 1 the 5 GHz page, 2 all networks; showPages and selectTab
        // rely on this order.
        for (int i = 0; i < 3; i++) {
            List<WifiScanItem> items = new ArrayList<>();
            ChannelListAdapter adapter = new ChannelListAdapter(items, this);
            ListView list = new ListView(this);
            list.setAdapter(adapter);
            pages.add(items);
            adapters.add(adapter);
            pageViews.add(list);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's ListView serves as its own key object, as instantiateItem returns
                // it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(this);
        // The results are read without waiting for anything, so the refresh spinner can be closed
        // straight after.
        refreshLayout.setOnRefreshListener(layout -> {
            scan();
            layout.finishRefresh();
        });
        // The pager starts on page 0, so the first tab is marked by hand; onPageSelected fires
        // only on a change.
        selectTab(0);
    }

    /** Reads the last scan results (again on each return to the screen); the error panels show when Wi-Fi or location is off. */
    private void scan() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing service counts as Wi-Fi off.
        boolean wifiOn = wifiManager != null && wifiManager.isWifiEnabled();
        // Either the GPS or the network provider being on is enough.
        boolean locationOn = locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        rlWifiErr.setVisibility(wifiOn ? View.GONE : View.VISIBLE);
        // The location panel shows only while Wi-Fi is on; with Wi-Fi off only the Wi-Fi panel
        // shows.
        rlGpsErr.setVisibility(wifiOn && !locationOn ? View.VISIBLE : View.GONE);
        // Cleared even with Wi-Fi off, so every page empties then.
        scanned.clear();
        if (wifiOn) {
            WifiInfo info = wifiManager.getConnectionInfo();
            // Without connection info the BSSID is null, and equalsIgnoreCase(null) is false, so
            // no row is marked connected.
            String connectedBssid = info == null ? null : info.getBSSID();
            // These are the results the system already holds; nothing in this screen starts a new
            // scan.
            List<ScanResult> results = wifiManager.getScanResults();
            if (results != null) {
                for (ScanResult result : results) {
                    WifiScanItem item = new WifiScanItem();
                    item.setSsid(result.SSID);
                    item.setBssid(result.BSSID);
                    item.setChannel(WifiUtils.frequencyToChannel(result.frequency));
                    item.setRssi(result.level);
                    item.setQuality(WifiUtils.rssiToPercent(result.level));
                    item.setSecurity(WifiUtils.securityType(result.capabilities, this));
                    item.setEncryption(cipherOf(result.capabilities));
                    item.setVendor(WifiUtils.getVendorByMac(result.BSSID, this));
                    // Compared without case, so upper- and lower-case letters in the BSSID still
                    // match.
                    item.setConnected(result.BSSID != null && result.BSSID.equalsIgnoreCase(connectedBssid));
                    scanned.add(item);
                }
            }
        }
        showPages();
    }

    /** The cipher named in the capabilities, e.g. "[WPA2-PSK-CCMP]" gives AES; "" when open. */
    private static String cipherOf(String capabilities) {
        if (capabilities == null) {
            return "";
        }
        // "[WPA-PSK-TKIP+CCMP]" names both and gives "AES/TKIP"; "[WPA-PSK-TKIP]" gives "TKIP".
        boolean aes = capabilities.contains("CCMP");
        boolean tkip = capabilities.contains("TKIP");
        if (aes && tkip) {
            return "AES/TKIP";
        }
        // An open network such as "[ESS]" names neither cipher and gives "".
        return aes ? "AES" : tkip ? "TKIP" : "";
    }

    /** Page 0 holds 2.4 GHz channels (1-14), page 1 the 5 GHz ones, page 2 all; the connected network leads. */
    private void showPages() {
        for (int page = 0; page < pages.size(); page++) {
            List<WifiScanItem> items = pages.get(page);
            items.clear();
            for (WifiScanItem item : scanned) {
                // Any channel above 14 is treated as 5 GHz.
                boolean band24 = item.getChannel() <= 14;
                // Page 2 skips nothing by band, so it holds every network that passes the keyword.
                if ((page == 0 && !band24) || (page == 1 && band24)) {
                    continue;
                }
                String ssid = item.getSsid() == null ? "" : item.getSsid();
                // Both sides are lower-cased under Locale.ROOT, so "Office" matches "OFF" whatever
                // the device language.
                if (!TextUtils.isEmpty(keyword)
                        && !ssid.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                    continue;
                }
                items.add(item);
            }
            // The connected network comes first, then signal: strongest first puts -40 dBm before
            // -70 dBm, and the sort button reverses that.
            Collections.sort(items, (a, b) -> {
                if (a.getConnected() != b.getConnected()) {
                    return a.getConnected() ? -1 : 1;
                }
                return weakestFirst ? Integer.compare(a.getRssi(), b.getRssi()) : Integer.compare(b.getRssi(), a.getRssi());
            });
            // Each adapter still holds the same list object, so a notify is enough to redraw the
            // page.
            adapters.get(page).notifyDataSetChanged();
        }
    }

    private void selectTab(int position) {
        tv24.setSelected(position == 0);
        tv5.setSelected(position == 1);
        tvStrength.setSelected(position == 2);
        // INVISIBLE rather than GONE keeps the underline's space, so the tabs don't shift.
        line24.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        line5.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        lineStrength.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.img_sort) {
            // Re-sorts the current results without reading new ones.
            weakestFirst = !weakestFirst;
            showPages();
        } else if (id == R.id.btn_help) {
            DialogFactory.createTitledDialog(this, getString(R.string.tools_wireless_interfere),
                    getString(R.string.high_signal) + "\n" + getString(R.string.middle_signal) + "\n" + getString(R.string.weak_signal),
                    () -> { }).show();
        } else if (id == R.id.rb_24) {
            // The tab buttons only move the pager; onPageSelected then moves the highlight.
            viewPager.setCurrentItem(0);
        } else if (id == R.id.rb_5) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.rb_strength) {
            viewPager.setCurrentItem(2);
        } else if (id == R.id.tv_title_two) {
            ClTitle.setVisibility(View.GONE);
            // The search bar takes the place of the title bar until btn_close swaps them back.
            ClTitleSearch.setVisibility(View.VISIBLE);
            editSearch.requestFocus();
        } else if (id == R.id.btn_clean) {
            editSearch.setText("");
        } else if (id == R.id.btn_close) {
            editSearch.setText("");
            ClTitleSearch.setVisibility(View.GONE);
            ClTitle.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_gps_open) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    public void afterTextChanged(Editable text) {
        // A null text clears the filter; "  home " filters by "home".
        keyword = text == null ? "" : text.toString().trim();
        showPages();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescans each time the screen returns to the front, including coming back from the
        // location settings opened above.
        scan();
    }
}
