/*
 * Finds devices on the local network over UDP. start3 builds a JSON search or add request on a
 * worker thread, opens a receiving socket and a sending socket on the same local port (from 11000
 * upward), and sends the request to the configured host and targetPort. A background receive loop
 * turns each reply datagram into a Message for the main-thread handler, which calls onDeviceFound
 * with the sender address and text. A timer armed after sending sets stopped, closes both sockets
 * and posts cmdStop so onTimeout runs on the main thread, while stopSearch ends the search without
 * that call. The stopped flag and both sockets are shared by the worker, receive and timer
 * threads.
 */
package app.devicesearch;

import app.db.LocalDbManager;
import log.Logger;
import app.util.RxUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renrorex.ims.network.bean.project.ProjectBean;
import com.renrorex.ims.network.bean.request.AddDevBody;
import com.renrorex.ims.network.bean.request.SearchDevBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

/**
 * 设备查找
 */
public abstract class DeviceSearchTask {

    /** Where the search goes: settings ims.search.host / ims.search.port, this machine unless set. */
    private final int targetPort = Integer.getInteger("ims.search.port", 9999);
    /**
     * First local port tried for both sockets; openRecvSocket may move port upward when binding
     * fails.
     */
    private final int listenPortStart = 11000;
    private final int defaultTimeoutMs = 5 * 1000;
    /**
     * cmdNone tags a reply message and cmdStop the timeout message in handler, while cmdSearch and
     * cmdAdd, held in cmd, choose which body buildPayload serializes.
     */
    private final int cmdNone = 0;
    private final int cmdStop = -1;
    private final int cmdSearch = 1;
    private final int cmdAdd = 2;
    /**
     * Current local port: openRecvSocket advances it on retry, then openSendSocket reuses it and
     * the payload carries it so devices know where to reply.
     */
    private int port = listenPortStart;
    private int timeoutMillis = defaultTimeoutMs;
    private final String multicastAddress = System.getProperty("ims.search.host", "127.0.0.1");
    private DatagramPacket sendPacket;
    private MulticastSocket recvSocket;
    private MulticastSocket sendSocket;
    /**
     * Set by start3, by the timeout and by stopSearch, and read from other threads by the receive
     * loop and the resend ticks.
     */
    private boolean stopped;
    private final String hostKey = "host";
    private final String jsonKey = "json";
    /**
     * Bound to the main looper, so both callbacks run on the UI thread whatever thread posts the
     * message; other what values are ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case cmdNone: {
                    Bundle data = msg.getData();
                    onDeviceFound(data.getString(hostKey), data.getString(jsonKey));
                    break;
                }
                case cmdStop:
                    onTimeout();
                    break;
                default:
                    break;
            }
        }
    };
    private Disposable timeoutDisposable;
    private String cloudId;
    private String[] macAddresses;
    private int cmd;

    /**
     * constructor for search all devices
     */
    public DeviceSearchTask() {
        // Search-all mode leaves macAddresses and cloudId null, so buildPayload falls back to the
        // session key.
        cmd = cmdSearch;
    }

    /**
     * constructor for searching by mac array
     *
     * @param macAddresses macAddresses
     */
    public DeviceSearchTask(String[] macAddresses) {
        this.macAddresses = macAddresses;
        this.cmd = cmdAdd;
        // The value reported as network type is used as the project id to look up the locally
        // stored project.
        int projectId = NetworkHelper.getInstance().getNetworkType();
        ProjectBean projectById = LocalDbManager.getInstance().getProject(projectId);

        // cloudId is kept only for a shared project (is_share 1) with a non-empty cloud id;
        // otherwise it stays null and the session key is sent instead.
        if (projectById != null && projectById.getIs_share() == 1 && !TextUtils.isEmpty(projectById.getCloudId())) {
            cloudId = projectById.getCloudId();
        }
    }

    public abstract void onDeviceFound(String deviceIp, String jsonStr);

    public abstract void onTimeout();

    /**
     * Hands the pending timer to RxUtils.dispose; stopSearch calls this before closing the sockets
     * so the timer's callback does not follow.
     */
    public void cancelTimeout() {
        RxUtils.dispose(timeoutDisposable);
    }

    private void scheduleTimeout() {
        // 判断 缓存的disposable是否为空，或者未销毁
        if (null != timeoutDisposable && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
            timeoutDisposable = null;
        }

        // Replacing any earlier timer means each send restarts the countdown; the callback runs on
        // the main thread.
        timeoutDisposable = Observable.timer((long) timeoutMillis, TimeUnit.MILLISECONDS) //
                .subscribeOn(Schedulers.io()) //
                .observeOn(AndroidSchedulers.mainThread()) //
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long t) throws Exception {
                        // Setting stopped first ends the resend ticks and lets the receive loop
                        // exit; closing recvSocket also breaks a blocked receive, which then
                        // leaves through its IOException handler.
                        stopped = true;
                        if (sendSocket != null) {
                            sendSocket.close();
                        }
                        if (recvSocket != null) {
                            recvSocket.close();
                        }
                        handler.sendEmptyMessage(cmdStop);
                    }
                });
    }

    /**
     * Create request data to be sent
     */
    private byte[] buildPayload() {
        // The receiving socket is opened first because it may advance port, and the body must
        // carry the final port.
        openRecvSocket();

        Logger.debug("created search data......" + "cmd" + "=" + cmd);
        switch (cmd) {
            case cmdSearch: {
                SearchDevBody searchDevBody = new SearchDevBody();

                String token = NetworkHelper.getInstance().getSessionKey();
                // Example: for a project that is not shared, cloudId is null, so cloud_id carries
                // the session key.
                searchDevBody.cloud_id = TextUtils.isEmpty(cloudId) ? token : cloudId;
                searchDevBody.project_id = NetworkHelper.getInstance().getNetworkType();
                searchDevBody.project_type = NetworkHelper.getInstance().getNetMode();
                searchDevBody.port = port;//监听端口
                Logger.debug("doSearch: cloud_id:" + searchDevBody.cloud_id + "  project_id:" + searchDevBody.project_id + "  project_type:" + searchDevBody.project_type + "  port:" + searchDevBody.port);
                String json = new Gson().toJson(searchDevBody);
                return json.getBytes();
            }
            case cmdAdd: {
                AddDevBody addDevBody = new AddDevBody();
                int projectId = NetworkHelper.getInstance().getNetworkType();
                String token = NetworkHelper.getInstance().getSessionKey();
                addDevBody.cloud_id = TextUtils.isEmpty(cloudId) ? token : cloudId;
                addDevBody.project_id = projectId;
                addDevBody.mac = macAddresses;
                addDevBody.port = port;
                Logger.debug("doAdd: cloud_id:" + addDevBody.cloud_id + "  project_id:" + addDevBody.project_id + "  macArr:" + Arrays.toString(addDevBody.mac) + "  port:" + addDevBody.port);
                String json = new Gson().toJson(addDevBody);
                return json.getBytes();
            }
            default:
                // The two constructors set cmd only to cmdSearch or cmdAdd; any other value yields
                // a one-byte zero payload.
                return new byte[1];
        }
    }

    /**
     * Create and join socket to receive messages
     */
    private void openRecvSocket() {
        try {
            // Reusing an open socket means a repeated start3 neither binds the port again nor
            // starts a second receive thread.
            if (recvSocket != null && !recvSocket.isClosed()) {
                return;
            }

            recvSocket = new MulticastSocket(port);
            recvSocket.setTimeToLive(255);
            InetAddress group = InetAddress.getByName(multicastAddress);
            // For a unicast host, including the default, no group is joined and the socket simply
            // receives datagrams sent to port.
            if (group.isMulticastAddress()) {
                recvSocket.joinGroup(group);
            }

            // One receive thread is started per newly opened socket; it runs until stopped is set
            // or the socket throws.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    receiveLoop();
                }
            }).start();
        } catch (IOException e) {
            // On failure, retry with the next port, up to 11010
            if (port < 11010) {
                // Example: if 11000 is in use, port becomes 11001 and the whole open, including
                // the group join and thread start, is retried there.
                port++;
                openRecvSocket();
            }
            e.printStackTrace();
        }
    }

    /**
     * Create and join socket to send message
     */
    private void openSendSocket() {
        try {
            if (sendSocket != null && !sendSocket.isClosed()) {
                return;
            }
            // Binds the same port as the receiving socket; MulticastSocket turns on address reuse,
            // which lets both bind it.
            sendSocket = new MulticastSocket(port);
            // Passing false leaves multicast loopback enabled, because the argument means disable.
            sendSocket.setLoopbackMode(false);
            sendSocket.setTimeToLive(255);
            InetAddress group = InetAddress.getByName(multicastAddress);
            if (group.isMulticastAddress()) {
                sendSocket.joinGroup(group);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receive message
     */
    private void receiveLoop() {
        try {
            while (!stopped) {
                // A fresh 1024-byte buffer for each reply; longer datagrams are cut to that size.
                byte[] recvData = new byte[1024];
                DatagramPacket recvPacket = new DatagramPacket(recvData, recvData.length);
                recvSocket.receive(recvPacket);

                byte[] data = recvPacket.getData();
                String host = recvPacket.getAddress().getHostAddress();
                // Decodes only the received bytes, using the platform default charset.
                String json = new String(data, recvPacket.getOffset(), recvPacket.getLength());

                Message msg = Message.obtain();
                msg.what = cmdNone;
                Bundle bundle = new Bundle();
                bundle.putString(hostKey, host);
                bundle.putString(jsonKey, json);
                msg.setData(bundle);

                Logger.debug("----->" + "host: " + host + "\n json: " + json);

                handler.sendMessage(msg);
            }
        } catch (IOException e) {
            // Reached when the timeout or stopSearch closes recvSocket during receive, or on a
            // socket error; either way stopped is set and both sockets are closed.
            e.printStackTrace();
            stopped = true;
            if (sendSocket != null) {
                sendSocket.close();
            }
            recvSocket.close();
        }
    }

    /**
     * Send message to query device
     *
     * @param buffer message data
     */
    private void sendBytes(byte[] buffer) {
        try {
            // The packet is kept in a field so each resend tick sends the same bytes.
            sendPacket = new DatagramPacket(buffer, buffer.length, InetAddress.getByName(multicastAddress), targetPort);
            openSendSocket();

            // Example: in search mode with the default 5000 ms, interval sends at 0, 1650 and 3300
            // ms, all before the timer armed below fires; an add request, or any custom timeout,
            // sends once.
            if (timeoutMillis == defaultTimeoutMs && cmd != cmdAdd) {
                Observable.interval(0, 1650, TimeUnit.MILLISECONDS) //
                        .take(3) //
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long t) throws Exception {
                                if (!stopped) {
                                    sendSocket.send(sendPacket);
                                    Logger.debug("resend packet 1 time =" + cmd);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                e.printStackTrace();
                            }
                        });
            } else if (sendSocket != null) {
                sendSocket.send(sendPacket);
            }

            // The timer is armed as soon as sending starts, while the resends keep ticking on
            // their own; the catch arms it too, so onTimeout still fires when sending fails.
            scheduleTimeout();
        } catch (IOException e) {
            e.printStackTrace();
            scheduleTimeout();
        }
    }

    /**
     * Start to query device
     */
    public void start3() {
        // stopped is cleared before the worker starts so a task ended by timeout can be started
        // again.
        stopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] payload = buildPayload();
                sendBytes(payload);
            }
        }).start();
    }

    /**
     * Ends the search at once, without the onTimeout call.
     */
    public void stopSearch() {
        // Setting stopped and cancelling the timer before closing means no onTimeout follows,
        // though replies already posted to handler can still be delivered.
        stopped = true;
        cancelTimeout();
        if (sendSocket != null) {
            sendSocket.close();
        }
        if (recvSocket != null) {
            recvSocket.close();
        }
    }

    /**
     * Affects only sends started afterwards; any value other than 5000 also turns off the
     * three-step resend; returns this for chaining.
     */
    public DeviceSearchTask setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

}
