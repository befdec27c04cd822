/*
 * Runs a Wi-Fi roaming test: once a second it pings a target address on an io thread, watches the
 * connected BSSID for changes and pushes the updated summary and chart items to the view.
 * startRoaming must be called first, because it records the target, the starting BSSID and SSID,
 * and the first chart item that analyzePing reads. Each tick goes loopPing, analyzePing, ping,
 * then refreshView. finishRoaming ends the test for good, while onPause and onResume stop and
 * restart the timer for an unfinished test and keep all counters.
 */
package com.renrorex.ims.activity.tool.roaming;

import app.util.RxUtils;
import app.util.WifiUtils;

import log.Logger;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.util.Log;

import com.renrorex.ims.base.BasePresenter;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class WiFiRoamingResultPresenter extends BasePresenter<IWiFiRoamingView> {
    private final int MAX_GRAPHICS_NUM = 100;
    private final String START_IP_STR = "bytes from ";
    private final String START_TTL_STR = "ttl=";
    private final String END_IP_STR = ": icmp_seq";
    private final String END_TTL_STR = " time=";
    private final String END_TIME_STR = " ms";
    private List<GraphicsModelItemBean> graphicsModelItemBeanList = new ArrayList();
    private ProfessionModelBean professionModelBean = new ProfessionModelBean("", "", 0, 0, 0L, 0, 0, System.currentTimeMillis(), "", 0, "");
    private String mPingAddress;
    private String mSsid;
    private String mBssid;
    private int mTotalPack;
    private int mTotalReceived;
    private boolean isComplete;
    private Disposable disposable;
    private boolean isStop;

    public WiFiRoamingResultPresenter(IWiFiRoamingView view) {
        attachView(view);
    }

    protected void startRoaming(String ping){
        mPingAddress = ping;
        professionModelBean.pingIpAddress = ping;
        WifiInfo wifiInfo = WifiUtils.getWifiInfo(mApp.getApplicationContext());
        mBssid = wifiInfo.getBSSID();
        mSsid = wifiInfo.getSSID();
        professionModelBean.ssid = dealSSID(mSsid);
        // The starting access point counts as the first, and every later change adds one.
        professionModelBean.roamingNum = 1;
        professionModelBean.phoneIpAddress = WifiUtils.getLocalIpAddress();
        // The first chart item gets index 0 and -1 in the third argument, where later items get 0;
        // analyzePing needs at least this item to exist.
        GraphicsModelItemBean itemBean = new GraphicsModelItemBean("", 0, -1, dealSSID(mSsid), mBssid,false);
        graphicsModelItemBeanList.add(itemBean);
        loopPing();
    }

    private String dealSSID(String ssid) {
        if (!TextUtils.isEmpty(ssid)) {
            // Strips one quote from each end, e.g. a quoted Office becomes Office; null or empty
            // gives "--".
            if (ssid.charAt(0) == '\"') {
                ssid = ssid.substring(1);
            }
            if (ssid.endsWith("\"")) {
                ssid = ssid.substring(0, ssid.length() - 1);
            }
            return ssid;
        }
        return "--";
    }

    private void loopPing() {
        // Returns early while a timer is running, so a second call cannot start a duplicate ping
        // loop.
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(tick -> {
                    mTotalPack++;
                    Log.i("WiFiRoaming", "mTotalPack--" + mTotalPack);
                    analyzePing(mTotalPack);
                }, throwable -> {
                });
    }

    private void analyzePing(int totalPack) {
        Log.i("WiFiRoaming", "analyzePing start mTotalPack--" + totalPack);
        WifiInfo wifiInfo = WifiUtils.getWifiInfo(mApp.getApplicationContext());
        String bssid = wifiInfo.getBSSID();
        ProfessionModelBean.ItemInfo lastItem = null;
        // Any BSSID other than the remembered one enters here, but only a real new address counts
        // as a roam; empty or the fixed 00 and 02 values leave mBssid unchanged, so the check
        // repeats on the next tick.
        if (!TextUtils.equals(bssid, mBssid)) {
            // 发生了漫游切换
            GraphicsModelItemBean lastItemBean = graphicsModelItemBeanList.get(graphicsModelItemBeanList.size() - 1);
            if (TextUtils.isEmpty(bssid)) {  // 空则是漫游过程中
                // 切换过程中
                Logger.log("漫游过程中");
            } else if (TextUtils.equals(bssid, "02:00:00:00:00:00") || TextUtils.equals(bssid, "00:00:00:00:00:00")) {
                Logger.log("漫游过程中");
            } else {
                Logger.log("发生漫游了");
                // lastItem is the newest sample from the previous tick; it becomes the roam
                // record, and the ping below fills in its newTTL and pingTime.
                lastItem = professionModelBean.getLastItem();
                if (lastItem != null) {
                    lastItem.isRoaming = true;
                    lastItem.bssid = mBssid;
                    lastItem.newBssid = wifiInfo.getBSSID();
                }
                mBssid = wifiInfo.getBSSID();
                professionModelBean.roamingNum++;
                // Only the item that just ended animates: the flag moves off the item before it,
                // and the new item starts with false.
                lastItemBean.setNeedAnimator(true);
                if(graphicsModelItemBeanList.size()>=2){
                    graphicsModelItemBeanList.get(graphicsModelItemBeanList.size()-2).setNeedAnimator(false);
                }
                GraphicsModelItemBean itemBean = new GraphicsModelItemBean("", lastItemBean.getItemIndex() + 1, 0, dealSSID(wifiInfo.getSSID()), wifiInfo.getBSSID(),false);
                lastItemBean.setRoamingLost(lastItemBean.getLostPackNum());
                graphicsModelItemBeanList.add(itemBean);
                if (graphicsModelItemBeanList.size() > MAX_GRAPHICS_NUM) {
                    graphicsModelItemBeanList.remove(0);
                }
            }
        }

        ProfessionModelBean.ItemInfo itemInfo = new ProfessionModelBean.ItemInfo();
        itemInfo.bssid = wifiInfo.getBSSID();
        int pingTime = 0;
        GraphicsModelItemBean lastItemBean = graphicsModelItemBeanList.get(graphicsModelItemBeanList.size() - 1);
        String pingStr = ping();
        if (!TextUtils.isEmpty(pingStr)) {
            if (pingStr.contains(START_IP_STR)) {
                mTotalReceived ++;
                professionModelBean.receiverPackNum = mTotalReceived;
                // 获得延迟
                String delayTimeStr = pingStr.substring(pingStr.indexOf(END_TTL_STR) + END_TTL_STR.length(), pingStr.indexOf(END_TIME_STR));
                pingTime = (int) Math.ceil(Double.parseDouble(delayTimeStr));

                // 获得TTL
                String ttlStr = pingStr.substring(pingStr.indexOf(START_TTL_STR) + START_TTL_STR.length(), pingStr.indexOf(END_TTL_STR));
                int ttl = Integer.parseInt(ttlStr);
                professionModelBean.allPingTime += pingTime;
                itemInfo.pingTime = pingTime;
                itemInfo.ttl = ttl;
                if (lastItem != null) {
                    lastItem.newTTL = ttl;
                    lastItem.pingTime = pingTime;
                }
                professionModelBean.setDelayTimeMin(pingTime);
                professionModelBean.setDelayTimeMax(pingTime);
            } else {
                itemInfo.pingTime = 0;
                itemInfo.ttl = 0;
            }
        } else {
            itemInfo.pingTime = 0;
            itemInfo.ttl = 0;
            if (lastItem != null) {
                lastItem.pingTime = 0;
            }
        }
        lastItemBean.setDelay(pingTime);
        // A tick with no reply adds a lost packet to the current chart item, and any reply resets
        // that item's consecutive loss count to 0.
        if (pingTime == 0) {
            lastItemBean.addLostPack();
        }else{
            Logger.log("清除丢包数据");
            lastItemBean.setLostPackNum(0);
        }
        professionModelBean.sendPackNum = totalPack;
        professionModelBean.addItem(itemInfo);
        professionModelBean.phoneIpAddress = WifiUtils.getLocalIpAddress();
        if (view != null) {
            // This runs on the io thread, so the view must move UI work to the main thread itself.
            view.refreshView(professionModelBean, graphicsModelItemBeanList);
        }
        Log.i("WiFiRoaming", "analyzePing end mTotalPack--" + totalPack + "丢包数" + lastItemBean.getLostPackNum());
    }

    /**
     * Runs one probe with a one-second wait and returns all of its standard output, or null if
     * starting or reading fails; the process is destroyed in every case.
     */
    private String ping() {
        String res = null;
        Process process = null;
        try {
            // the address is passed as a single argument so it cannot add options to the command
            String[] command = {"ping", "-c", "1", "-W", "1", mPingAddress};

            process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }

            reader.close();
            Logger.log(sb.toString());
            res = sb.toString();
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return res;
    }

    protected void finishRoaming() {
        isComplete = true;
        RxUtils.dispose(disposable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // isStop marks that the timer was halted by a pause rather than by finishRoaming; it is
        // never cleared, and loopPing's guard prevents a double start.
        if (!isComplete && !isStop) {
            isStop = true;
        }
        RxUtils.dispose(disposable);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isComplete && isStop) {
            loopPing();
        }
    }
}
