/*
 * Process-wide singleton that tracks how the app reaches a router or mesh device and the
 * connection state that follows from it. connectDevice picks the cloud or local link, for the
 * cloud first loading the project's manage mode through RequestManager, and then restartUdpScan
 * runs a DeviceSearchTask whose replies are parsed into RouterBean entries keyed by MAC. A reply
 * from a router or mesh device with status 1 triggers localAuth, which on success stores the
 * token, link mode and current router, whose base URL is persisted through PrefsStore as the
 * device host. Progress reaches callers through StatusListener codes, a DoneListener and a
 * java.util.Observable that receives the connected flag on every setConnected call. Several
 * getters fall back to PrefsStore when the in-memory value is unset.
 */
package com.renrorex.ims.network.retrofit;

import android.app.Application;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renrorex.ims.activity.router.GoingOnlineDB;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.LocalLoginResponse;
import com.renrorex.ims.network.bean.project.ProjectBean;
import com.renrorex.ims.network.bean.RouterBean;
import com.renrorex.ims.network.bean.response.ManageTypeBean;

import app.network.ApiObserver;
import log.Logger;
import app.devicesearch.DeviceSearchTask;
import app.db.LocalDbManager;
import app.db.PrefsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

/**
 * 连接网络工具,设备&接口&状态监察中心
 */
public class NetworkHelper {

    /**
     * volatile is required by the double-checked locking in getInstance, so no thread can see a
     * partly built instance.
     */
    private static volatile NetworkHelper instance;
    private RouterBean currentRouter;
    private StatusListener statusListener;
    private DoneListener doneListener;
    /**
     * Starts as the cloud link; setLinkType can override the requested value depending on
     * networkType.
     */
    private LinkType linkType = LinkType.CLOUD_LINK;
    private String cloudHost = "";
    /**
     * Filled lazily from PrefsStore.getCloudId by getSessionKey when empty.
     */
    private String sessionKey = "";
    private String token = "";
    private String localHost;
    private String deviceMac = "";
    private String deviceSn = "";
    private Application app;
    private String gatewayIp = "";
    private String localHostName = "";
    /**
     * Null until initUdpClient runs; releaseUdpClient drops it, so the next restartUdpScan builds
     * a new task.
     */
    private DeviceSearchTask udpClient;

    private boolean apiCheckEnabled;
    private boolean buryDisabled;
    /**
     * -1 means not loaded: getNetworkType then reads the stored project id, whereas getProjectId
     * and setLinkType read this field directly without that fallback.
     */
    private int networkType = -1;
    /**
     * -1 means unknown; set from ManageTypeBean in connectDevice and reset to -1 on failure or
     * reset.
     */
    private int manageMode = -1;
    /**
     * -1 means no link; set from the authenticated RouterBean's mode and combined with manageMode
     * in getActiveLinkCode.
     */
    private int linkMode = -1;
    private int netMode;
    /**
     * Keyed by MAC, so a later reply from the same device replaces the earlier entry; reset
     * empties it.
     */
    private HashMap<String, RouterBean> routerMap = new HashMap<>();

    private boolean connected = false;
    private String wifiSsid = "";
    private String routerName = "";

    //是否路由器模式
    private boolean routerMode;
    private boolean deviceBound = false;
    private boolean localFlag = false;
    private String lastError = "";
    private boolean autoReconnect = false;
    private List<String> logList = new ArrayList<>();
    private HashMap<String, Double> speedMap = new HashMap<>();
    private boolean routerReady;
    private boolean meshReady;

    /**
     * Every setConnected call goes through this object, so observers are notified even when the
     * value does not change.
     */
    private final ObservableState observable = new ObservableState();
    /**
     * java.util.Observable only notifies while its changed flag is set and setChanged is
     * protected, so this override sets the flag and notifies at once; notifyObservers clears the
     * flag again.
     */
    class ObservableState extends Observable {
        @Override
        protected synchronized void setChanged() {
            super.setChanged();
            notifyObservers(connected);
        }
    }

    private boolean sdkReady;
    /**
     * Set when a router or mesh reply with status 1 arrives; the scan timeout tears the link down
     * only if it is still false, and restartUdpScan clears it before each scan.
     */
    private boolean udpLinked;
    private boolean localLinked;
    private boolean wanChecked;

    //启动UDP扫描
    private void initUdpClient() {
        // The anonymous task routes each reply to handleRouterJson and handles the scan timeout
        // here.
        Logger.log("initUdpThread");
        udpClient = new DeviceSearchTask() {
            @Override
            public void onDeviceFound(String addr, String msg) {
                handleRouterJson(addr, msg);
            }

            @Override
            public void onTimeout() {
                if (!udpLinked) {
                    setConnected(false);
                    setLinkMode(-1);
                    // releaseUdpClient also clears statusListener, so later status callbacks are
                    // dropped until a new listener is set.
                    releaseUdpClient();
                }
            }
        };
        // The 3000 ms timeout is set before start3 so it applies to this first scan.
        udpClient.setTimeoutMillis(3000);
        udpClient.start3();
        // Listeners first see -1 when a scan starts; a successful login from the scan later
        // reports 0.
        if (statusListener != null)
            statusListener.onStatus(-1);
    }

    //清除Glide缓存
    private void clearGlideCache(){
        // Glide requires disk cache clearing off the main thread, which is why setAutoReconnect
        // runs this on a new thread.
        Glide.get(app).clearDiskCache();
    }

    //处理UDP扫描收到的设备信息
    private void handleRouterJson(String addr, String localJson) {
        // Payloads containing the text resp_code are skipped; all others are parsed as a device
        // description.
        if (!localJson.contains("resp_code")){
            RouterBean bean = new Gson().fromJson(localJson, RouterBean.class);
            bean.setAddr(addr);
            routerMap.put(bean.getMac(), bean);
            Logger.log("----->localJson:"+ localJson);
            // Each qualifying reply starts its own localAuth, so with several routers the last
            // successful login becomes the current router.
            if ((TextUtils.equals("router", bean.getType()) || TextUtils.equals("mesh", bean.getType())) && (bean.getStatus() == 1)) {
                udpLinked = true;
                localAuth(bean);
            }
        }

    }

    /**
     * The unsynchronized first check keeps later calls lock-free; the second check inside the lock
     * stops two threads from both creating an instance.
     */
    public static NetworkHelper getInstance() {
        if (instance == null) {
            synchronized (NetworkHelper.class) {
                if (instance == null) {
                    instance = new NetworkHelper();
                }
            }
        }
        return instance;
    }

    public String getToken() {
        return this.token;
    }

    /** The project the app works in (-1: none): the code names it projectId and networkType alike. */
    public int getProjectId() {
        return networkType;
    }

    public NetworkHelper setProjectId(int projectId) {
        return setNetworkType(projectId);
    }

    public String getCloudId() {
        // Read from PrefsStore on every call; getSessionKey caches the same value.
        return PrefsStore.getCloudId();
    }

    public boolean isApiCheckEnabled() {
        return this.apiCheckEnabled;
    }

    public boolean isBuryDisabled() {
        return this.buryDisabled;
    }

    public int getManageMode() {
        return this.manageMode;
    }

    public int getNetMode() {
        return this.netMode;
    }

    public boolean isAutoReconnect() {
        return this.autoReconnect;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public boolean isLocalFlag() {
        return this.localFlag;
    }

    public boolean isDeviceBound() {
        return this.deviceBound;
    }

    //仅是添加设备的路由器
    public boolean hasRouterDevice() {
        // Counts only types router and v7 across all stored devices; hasRouterDeviceInGroup below
        // narrows to one project and also accepts wrouter.
        for (GoingOnlineDB device : LocalDbManager.getInstance().queryGoingOnlineByProductLib(null)) {
            if (device.getType().equals("router") || device.getType().equals("v7")) {
                return true;
            }
        }
        return false;
    }

    public boolean hasRouterDeviceInGroup(int projectId){
        for (GoingOnlineDB device : LocalDbManager.getInstance().queryGoingOnlineByProjectId(projectId,null)) {
            if (device.getType().equals("router") || device.getType().equals("v7") ||
                    device.getType().equals("wrouter")) {
                return true;
            }
        }
        return false;
    }

    public boolean isSdkReady() {
        return this.sdkReady;
    }

    public boolean isLocalLinked() {
        return this.localLinked;
    }

    public boolean isLinked() {
        // True when either the local link flag is set or the database holds a router device, so it
        // does not prove a live connection.
        return this.localLinked || hasRouterDevice();
    }

    public boolean isWanChecked() {
        return this.wanChecked;
    }

    public boolean isRouterMode() {
        return this.routerMode;
    }

    public boolean isMeshReady() {
        return meshReady;
    }

    public boolean isRouterReady() {
        return routerReady;
    }

    //本地认证
    public void localAuth(final RouterBean bean){
        String url = bean.getDeviceBaseUrl();
        Logger.log("localAuth  url:"+ url);
        RequestManager.getInstance().loginLocal(url, new ApiObserver<LocalLoginResponse>(true) {
            @Override
            public void onSuccess(LocalLoginResponse response) {
                // Connected is set before the null check, so a null response still marks the link
                // up and fires the done listener, while token, link mode and current router keep
                // their old values.
                setConnected(true);
                if(response != null){
                    Logger.log("localAuth  onSuccess");
                    setToken(response.getToken());
                    setLinkMode(bean.getMode());
                    setCurrentRouter(bean);
                }

                if (doneListener != null)
                    doneListener.onDone();
                // Status 0 is reported only when this login came from a UDP reply.
                if (udpLinked && (statusListener != null))
                    statusListener.onStatus(0);
            }

            @Override
            public void onFailure(int errorCode) {
                // Failure clears the persisted device host and link mode so no stale address is
                // used afterwards.
                setConnected(false);
                setDeviceHostUrl("");
                setLinkMode(-1);
                if (udpLinked && (statusListener != null))
                    statusListener.onStatus(-1);
                Logger.log("本地认证失败：errorCode = " + errorCode + ", sn = " + bean.getSn()
                        + " url = " + bean.getDeviceBaseUrl() + ", type = " + bean.getType());
            }
        });
    }

    /**
     * 网关地址
     */
    public NetworkHelper setGatewayIp(String gatewayIp) {
        this.gatewayIp = gatewayIp;
        return this;
    }

    public NetworkHelper setDoneListener(DoneListener listener) {
        this.doneListener = listener;
        return this;
    }

    /**
     * 自动重连
     */
    public void setAutoReconnect(boolean autoReconnect) {
        // Requires setApplication to have been called first, since Glide.get uses app; Glide wants
        // clearMemory on the main thread and clearDiskCache off it, hence the split.
        this.autoReconnect = autoReconnect;
        if (autoReconnect){
            Glide.get(app).clearMemory();
            new Thread(this::clearGlideCache).start();
        }
    }

    /**
     * 云端session
     */
    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * 是否连接成功
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
        observable.setChanged();
    }

    /**
     * 是否是局域网
     */
    public void setLocalFlag(boolean localFlag) {
        this.localFlag = localFlag;
    }

    public NetworkHelper setNetworkType(int networkType) {
        this.networkType = networkType;
        return this;
    }

    public NetworkHelper setLinkMode(int linkMode) {
        this.linkMode = linkMode;
        return this;
    }

    public NetworkHelper setToken(String token) {
        this.token = token;
        return this;
    }

    public void setDeviceBound(boolean deviceBound) {
        this.deviceBound = deviceBound;
    }

    public NetworkHelper setStatusListener(StatusListener listener) {
        this.statusListener = listener;
        return this;
    }

    public void setSdkReady(boolean sdkReady) {
        this.sdkReady = sdkReady;
    }

    public NetworkHelper setLocalLinked(boolean localLinked) {
        this.localLinked = localLinked;
        return this;
    }

    public NetworkHelper setApplication(Application app) {
        this.app = app;
        return this;
    }

    public void setWanChecked(boolean wanChecked) {
        this.wanChecked = wanChecked;
    }


    /**
     * Clears the found routers, token, current router, manage mode and link mode and notifies
     * observers of a disconnect; linkType, sessionKey and networkType are kept.
     */
    public NetworkHelper reset() {
        if (routerMap != null) {
            this.routerMap.clear();
        } else {
            routerMap = new HashMap<>();
        }
        this.routerReady = false;
        this.setToken("");
        this.setConnected(false);
        this.setCurrentRouter(null);
        this.setManageMode(-1);
        this.setLinkMode(-1);
        return this;
    }

    public void setSpeedMap(HashMap<String, Double> speedMap) {
        this.speedMap = speedMap;
    }

    /**
     * Drops the references to the search task and status listener; the listener is cleared only
     * when a task existed.
     */
    public void releaseUdpClient() {
        if (udpClient != null) {
            udpClient = null;
            statusListener = null;
        }
    }

    public NetworkHelper setLocalHost(String localHost) {
        this.localHost = localHost;
        return this;
    }

    /**
     * 云端sessionKey
     */
    public String getSessionKey() {
        // The cloud id from PrefsStore is cached here on first use, so a later change in
        // preferences is not seen while the field is non-empty.
        if (TextUtils.isEmpty(sessionKey))
            sessionKey = PrefsStore.getCloudId();
        return sessionKey;
    }

    /**
     * 设备MAC
     */
    public NetworkHelper setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
        return this;
    }

    public int getNetworkType() {
        if (networkType == -1)
            networkType = PrefsStore.getCurManageProjectId();
        return networkType;
    }

    /**
     * 是否是路由器模式
     */
    public NetworkHelper setRouterMode(String netMode) {
        // True only for exactly "r"; a null argument throws NullPointerException.
        this.routerMode = netMode.equals("r");
        return this;
    }

    public int getLinkMode() {
        return this.linkMode;
    }

    /**
     * 错误原因
     */
    public void setLastError(String lastError) {
        // The message is kept only while deviceBound is true, otherwise cleared to "", so
        // setDeviceBound must come first.
        if (deviceBound){
            this.lastError = lastError;
        }else {
            this.lastError = "";
        }
    }

    public Observable getObservable() {
        return observable;
    }

    public void setRouterReady(boolean routerReady) {
        this.routerReady = routerReady;
    }

    public void setMeshReady(boolean meshReady) {
        this.meshReady = meshReady;
    }

    public void setRouterName(String routerName) {
        this.routerName = routerName;
    }

    public NetworkHelper restartUdpScan(){
        // Clearing udpLinked first lets the timeout handler tear down the link unless a fresh
        // reply arrives; an existing task is restarted without reporting -1 again.
        this.udpLinked = false;
        if (udpClient == null) {
            initUdpClient();
        } else {
            udpClient.start3();
        }
        return this;
    }

    public void setWifiSsid(String s) {
        this.wifiSsid = s;
    }

    /**
     * 连接设备
     * @param local 是否是局域网连接
     */
    public NetworkHelper connectDevice(boolean local) {
        // Local mode skips the cloud call and scans at once.
        if (local) {
            setLinkType(LinkType.LOCAL_LINK);
            restartUdpScan();
        } else {
            RequestManager.getInstance().getProjectManageType(new ApiObserver<ManageTypeBean>() {
                @Override
                public void onSuccess(ManageTypeBean manageTypeBean) {
                    if (manageTypeBean != null) {
                        setManageMode(manageTypeBean.getManage_mode());
                    } else {
                        setManageMode(-1);
                    }
                    setLinkType(LinkType.CLOUD_LINK);
                    restartUdpScan();
                }

                @Override
                public void onFailure(int errorCode) {
                    setManageMode(-1);
                    // Cloud errors stop here without a scan, e.g. 10069 gives 69 and status -2,
                    // while 10001 gives 1 and status -1; other failures fall back to a local link
                    // and scan.
                    if (ErrorCode.isCloudError(errorCode)) {
                        if (statusListener != null) {
                            // 云端错误码减去10000后,特定几个回调-2,其余回调-1
                            int customCode = errorCode - 10000;
                            if (customCode != 69
                                    && customCode != 70
                                    && customCode != 73
                                    && customCode != 74) {
                                statusListener.onStatus(-1);
                            } else {
                                statusListener.onStatus(-2);
                            }
                        }
                    }else {
                        setLinkType(LinkType.LOCAL_LINK);
                        restartUdpScan();
                    }

                }
            });
        }
        return this;
    }

    public interface StatusListener {
        void onStatus(int status);
    }

    /**
     * 设置设备地址
     */
    public NetworkHelper setDeviceHostUrl(String deviceHostUrl) {
        // Persisted through PrefsStore, so the address survives restarts and getDeviceHostUrl
        // reads it back.
        Logger.log("setmDevHost  url:"+ deviceHostUrl);
        PrefsStore.setLocalHost(deviceHostUrl);
        return this;
    }

    public String getDeviceHostUrl() {
        return PrefsStore.getLocalHost();
    }

    public String getDeviceSn() {
        // Reads the same stored value as getDeviceHostUrl and caches it in deviceSn.
        deviceSn = PrefsStore.getLocalHost();
        return deviceSn;
    }

    /**
     * With linkMode 2 or 1 that value is returned; with linkMode -1, manageMode 1 gives 1 and
     * manageMode 2 or -1 gives 2; any other pair falls through to 1, e.g. linkMode 2 with
     * manageMode 0 returns 1.
     */
    public int getActiveLinkCode() {
        int linkMode = this.getLinkMode();
        int type = this.getManageMode();
        if (linkMode == 2 && type == 2) {
            return 2;
        } else if (linkMode == 2 && type == 1) {
            return 2;
        } else if (linkMode == 2 && type == -1) {
            return 2;
        } else if (linkMode == 1 && type == 2) {
            return 1;
        } else if (linkMode == 1 && type == 1) {
            return 1;
        } else if (linkMode == 1 && type == -1) {
            return 1;
        } else if (linkMode == -1 && type == 2) {
            return 2;
        } else if (linkMode == -1 && type == 1) {
            return 1;
        } else if (linkMode == -1 && type == -1) {
            return 2;
        }
        return 1;
    }


    public LinkType getLinkType() {
        return linkType;
    }
    public void setLinkType(LinkType linkType) {
        // The requested type is ignored for networkType 500000 or 600000; the raw field is read,
        // so a still-unloaded -1 does not consult the stored project id.
        this.linkType = networkType == 500000 || networkType == 600000 ? LinkType.CLOUD_LINK :  linkType;
    }

    public HashMap<String, Double> getSpeedMap() {
        return this.speedMap;
    }

    public interface DoneListener {
        void onDone();
    }

    public String getLocalHostName() {
        return this.localHostName;
    }


    public NetworkHelper setLocalHostName(String localHostName) {
        this.localHostName = localHostName;
        return this;
    }

    public enum LinkType{
        CLOUD_LINK,
        LOCAL_LINK
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    /**
     * A non-null router sets routerReady and persists its base URL; null clears the persisted host
     * but leaves routerReady as it was.
     */
    public NetworkHelper setCurrentRouter(RouterBean bean) {
        this.currentRouter = bean;
        if (bean == null) {
            this.setDeviceHostUrl("");
        } else {
            this.routerReady = true;
            this.setDeviceHostUrl(bean.getDeviceBaseUrl());
        }
        return this;
    }

    public String getLastError() {
        return this.lastError;
    }

    public NetworkHelper setManageMode(int manageMode) {
        this.manageMode = manageMode;
        return this;
    }

    public String getRouterName() {
        return this.routerName;
    }

    public NetworkHelper setNetMode(int netMode) {
        this.netMode = netMode;
        return this;
    }

    public String getWifiSsid() {
        return this.wifiSsid;
    }

    // The user may only look at the current project's devices, not change them
    private boolean noPermission;

    public boolean isNoPermission() {
        return noPermission;
    }

    public void setNoPermission(boolean noPermission) {
        this.noPermission = noPermission;
    }

    // Wi-Fi name and password a device setup leaves for its result screen.
    private String wholePwd = "";

    /**
     * Shares the wifiSsid field, so setWholeWifi and setWifiSsid overwrite each other.
     */
    public String getWholeWifi() {
        return getWifiSsid();
    }

    public void setWholeWifi(String wholeWifi) {
        setWifiSsid(wholeWifi);
    }

    public String getWholePwd() {
        return wholePwd;
    }

    public void setWholePwd(String wholePwd) {
        this.wholePwd = wholePwd;
    }

    /**
     * The scene (type) of the project being managed, or "" when it is not stored.
     */
    public String getSceneName() {
        // Looks up the project by the id stored in PrefsStore rather than the networkType field.
        ProjectBean project = LocalDbManager.getInstance().getProject(PrefsStore.getCurManageProjectId());
        return project == null || project.getType() == null ? "" : project.getType();
    }

    /**
     * Stores the name in the localHost field.
     */
    public NetworkHelper setProjectName(String projectName) {
        return setLocalHost(projectName);
    }

    public NetworkHelper setRight(String right) {
        return setRouterMode(right);
    }

    public NetworkHelper setHasGateway(boolean hasGateway) {
        return setLocalLinked(hasGateway);
    }

    /**
     * Performs reset, so it clears state instead of persisting anything beyond the emptied device
     * host.
     */
    public NetworkHelper save() {
        return reset();
    }

    public void setLocalMode(boolean localMode) {
        setLocalFlag(localMode);
    }

    /**
     * Persists the value as the device host through setDeviceHostUrl.
     */
    public void setLocalData(String localData) {
        setDeviceHostUrl(localData);
    }

    //项目下是否有本地记录的设备
    public boolean hasLocalDevice(int projectId) {
        // Any stored device in the project counts, whatever its type.
        return !LocalDbManager.getInstance().queryGoingOnlineByProjectId(projectId, null).isEmpty();
    }

    //移除项目下本地记录的设备
    public void removeProject(int projectId) {
        // Walks a copy, so the loop does not depend on whether deleteGoingOnline changes the list
        // being iterated.
        for (GoingOnlineDB device : new ArrayList<>(LocalDbManager.getInstance().queryGoingOnlineByProjectId(projectId, null))) {
            LocalDbManager.getInstance().deleteGoingOnline(device);
        }
    }

    public int getRole() {
        return getNetworkType();
    }

    public boolean isUpgradeAvailable() {
        return isRouterMode();
    }

    public boolean isAdmin() {
        return isRouterMode();
    }

    public boolean isClient() {
        return isNoPermission();
    }

    /**
     * API path to 0.0 for the calls the current mode does not support.
     */
    public HashMap<String, Double> getNoSupportAPIs() {
        // Returns the same map as getSpeedMap, which setSpeedMap replaces.
        return getSpeedMap();
    }

    /**
     * Overrides the session key, so getSessionKey returns it instead of falling back to the cloud
     * id while it is non-empty.
     */
    public void setCloudCode(String cloudCode) {
        setSessionKey(cloudCode);
    }

    public void setWormholeEnabled(boolean enabled) {
        // The flag is stored as given: passing true makes isBuryDisabled return true.
        this.buryDisabled = enabled;
    }
}
