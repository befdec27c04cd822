/*
 * Finds routers on the local Wi-Fi by UDP broadcast. search binds a socket on port 8000,
 * broadcasts a JSON search request to port 8001 twice, three seconds apart, and starts a
 * background thread that parses each reply into a map of routers keyed by MAC. Three seconds after
 * the second send, a main-thread timer passes the collected routers to SearchCallback, or reports
 * that none were found, and then stopReceive tears everything down. The send loop, the receive
 * thread and that timer share the socket, the router map and the running flag, and stopReceive is
 * what ends the receive thread and empties the map.
 */
package search;

import com.renrorex.ims.cons.RenrorexApplication;
import log.Logger;
import util.RxUtil;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.renrorex.speedtestlibrary.bean.RouterBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DeviceSearcher {
    /**
     * Read on each send tick, so search sets it before startSendLoop runs.
     */
    private String keyword;
    /**
     * Handle of the send loop. While it is live, startSendLoop starts no second loop, and
     * stopReceive disposes it.
     */
    private Disposable searchDisposable;
    /**
     * Shared by sendData and the receive thread. Closing it in stopReceive is what unblocks a
     * pending receive.
     */
    private DatagramSocket socket;

    /**
     * Volatile because the receive thread and the main-thread finish timer read it while
     * stopReceive clears it.
     */
    private volatile boolean running;

    private SearchCallback callback;

    /**
     * Replies are keyed by mac, so a router that answers both broadcasts is held once, with its
     * latest data. All access locks on the map itself.
     */
    private HashMap<String, RouterBean> routers = new HashMap<>();
    private static DeviceSearcher instance;
    /**
     * The receive loop runs only while this field still names its own thread, so clearing or
     * replacing it retires an old loop.
     */
    private volatile Thread thread;

    private void disposeSearch() {
        RxUtil.dispose(searchDisposable);
    }

    public interface StopHandler {
    }

    public interface ErrorHandler {
    }

    // directed broadcast address of the current Wi-Fi subnet
    private InetAddress getBroadcastAddress() throws IOException {
        WifiManager wifi = (WifiManager) RenrorexApplication.getAppContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi.getDhcpInfo();

        int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
        byte[] quads = new byte[4];
        // Puts the int's lowest byte into the first octet.
        for (int k = 0; k < 4; k++)
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        return InetAddress.getByAddress(quads);
    }

    /**
     * Creates the searcher on the first call and returns that same instance afterwards.
     */
    public static DeviceSearcher getInstance() {
        if (instance == null) {
            synchronized (DeviceSearcher.class) {
                instance = new DeviceSearcher();
            }
        }

        return instance;
    }

    /**
     * Stores the keyword and callback before opening the socket and starting the sender and
     * receiver, because the send ticks and the finish timer read those fields.
     */
    public void search(String keyword, SearchCallback searchCallback) {
        this.keyword = keyword;
        Logger.d("UdpSearchDevManager", "searchDev: " + keyword);
        if (collectRouters().size() > 0) {
            // a search with collected results is still running
            collectRouters();
            throw new NullPointerException();
        } else {
            this.callback = searchCallback;
            // A bind failure is only logged. The send loop still starts, and sendData tries to
            // open the socket again.
            try {
                initSocket();
            } catch (SocketException e) {
                Logger.e("UdpSearchDevManager", "searchDev: " + e);
                e.printStackTrace();
            }

            startSendLoop();
            startReceiveThread();
        }
    }

    /**
     * Reopens only when the socket is absent or closed, so the send path can call it on every
     * packet. Reuse-address must be set before bind so that port 8000 can be bound again soon
     * after a close.
     */
    private void initSocket() throws SocketException {
        if (socket == null || socket.isClosed()) {
            Logger.d("UdpSearchDevManager", "initDatagramSocket()");
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(8000));
            socket.setBroadcast(true);
        }
    }

    private RouterBean pickRouter() {
        return null;
    }

    private void startReceiveThread() {
        // Sets running before the thread starts so the loop condition holds on entry. No second
        // thread starts while one is alive.
        if (thread == null || !thread.isAlive()) {
            running = true;
            thread = new Thread(this::receiveLoop);
            thread.start();
        }
    }

    private void receiveLoop() {
        // Exits once stopReceive clears running, or once a newer search has put a different thread
        // in the field.
        while (running && thread == Thread.currentThread()) {
            try {
                receiveOnce();
            } catch (IOException e) {
                Logger.e("UdpSearchDevManager", "searchDev: " + e);
                e.printStackTrace();
            }
        }
    }

    private void receiveOnce() throws IOException {
        // A fresh 1024-byte buffer for each datagram, so a longer reply is cut to that size.
        byte[] recvByte = new byte[1024];
        try {
            DatagramPacket recvPacket = new DatagramPacket(recvByte, recvByte.length);
            // With no socket there is nothing to read, so the search is stopped instead of
            // looping.
            if (socket == null) {
                stopReceive();
                return;
            }
            socket.receive(recvPacket);
            byte[] data = recvPacket.getData();
            // Decodes only the received length, starting at the packet's offset, using the
            // platform default charset.
            String recv = new String(data, recvPacket.getOffset(), recvPacket.getLength());
            Logger.d("UdpSearchDevManager", "receiveListener: " + recv);
            parseResponse(recv);
        } catch (SocketTimeoutException e) {
            Logger.e("UdpSearchDevManager", "listenForResponses Receive timed out");
        }
    }

    /**
     * Each reply must be a JSON array of RouterBean. Any parse error or a null list throws into
     * the catch below, which logs it and drops that datagram.
     */
    private void parseResponse(String data) {
        try {
            Type type = new TypeToken<ArrayList<RouterBean>>() {
            }.getType();
            ArrayList<RouterBean> list = (ArrayList<RouterBean>) new Gson().fromJson(data, type);
            // Written under the map's lock because collectRouters copies the map from the main
            // thread.
            synchronized (routers) {
                for (int i = 0; i < list.size(); i++) {
                    routers.put(list.get(i).mac, list.get(i));
                }
            }

            RouterBean router = pickRouter();
            if (router != null) {
                resetAfterDelay(router);
            }
        } catch (Exception e) {
            Logger.e("UdpSearchDevManager", "saveData: " + e);
        }
    }

    private void resetAfterDelay(final RouterBean scanResult) {

        Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        stopReceive();
                    }
                })
                .subscribe();
    }

    /**
     * Disposing the send loop also suppresses its onComplete, so no finish timer is scheduled for
     * this search.
     */
    private void cancelSend() {
        disposeSearch();
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * intervalRange(0, 2, 0, 3000) emits at 0 ms and at 3000 ms and then completes, so two
     * broadcasts go out, each sent on the io scheduler.
     */
    private void startSendLoop() {
        if (searchDisposable == null || searchDisposable.isDisposed()) {
            Observable.intervalRange(0, 2, 0, 3000, TimeUnit.MILLISECONDS)
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored as soon as the loop subscribes, so a later search or
                            // stopReceive can see the loop and dispose it.
                            searchDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            Logger.d("UdpSearchDevManager", "SendData onNext");

                            // Serialises to {"a":"searchDev","b":keyword} and is sent as the
                            // platform-default bytes of that string.
                            SearchRequest request = new SearchRequest();
                            request.keyword = keyword;
                            String data = new Gson().toJson(request);

                            sendData(data.getBytes());
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            Logger.d("UdpSearchDevManager", "SendData onComplete");
                            // If stopReceive ran during the sends, no result is reported.
                            if (!running) {
                                return;
                            }

                            scheduleFinish();
                        }
                    });
        }


    }

    /**
     * Copies the map's values under its lock, so callers can keep using the list after stopReceive
     * clears the map. Returns an empty list, never null.
     */
    private ArrayList<RouterBean> collectRouters() {
        ArrayList<RouterBean> list = new ArrayList<>();
        synchronized (routers) {
            if (routers != null && !routers.isEmpty()) {
                for (Map.Entry<String, RouterBean> entry : routers.entrySet()) {
                    list.add(entry.getValue());
                }
            }
        }
        return list;
    }

    private void scheduleFinish() {

        // Fires 3000 ms after the second send, about 6000 ms after the search began, and handles
        // the result on the main thread.
        Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Logger.d("UdpSearchDevManager", "searchFinish");
                        if (!running) {
                            return;
                        }

                        ArrayList<RouterBean> list = collectRouters();
                        // The list is a copy, so clearing the map in stopReceive before onFound
                        // leaves the reported routers intact.
                        if (list.size() > 0) {
                            stopReceive();
                            if (callback != null) {
                                callback.onFound(list);
                            }
                        } else {
                            if (callback != null) {
                                callback.onNotFound();
                            }
                            stopReceive();
                        }
                    }

                })
                .subscribe();
    }

    /**
     * Recomputes the broadcast address for each packet and reopens the socket if an earlier stop
     * closed it.
     */
    private void sendData(byte[] sendByte) {
        try {
            DatagramPacket sendPacket = new DatagramPacket(sendByte, sendByte.length, getBroadcastAddress()
                    , 8001);
            initSocket();
            socket.send(sendPacket);
        } catch (IOException e) {
            cancelSend();
            Logger.e("UdpSearchDevManager", "" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Wire format of the search request. Gson writes its fields under the keys a and b.
     */
    private static class SearchRequest {
        @SerializedName("a")
        public String action = "searchDev";
        @SerializedName("b")
        public String keyword;
    }

    /**
     * Ends a search. Clearing running and the thread field retires the receive loop, closing the
     * socket unblocks it, disposing stops any pending sends, and clearing the map readies the next
     * search.
     */
    public void stopReceive() {
        Logger.d("UdpSearchDevManager", "stopReceiveUdp: ");
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        if (socket != null) {
            socket.close();
        }
        RxUtil.dispose(searchDisposable);
        if (routers != null) {
            synchronized (routers) {
                routers.clear();
            }
        }
    }

    /**
     * Called from the finish timer on the main thread. onFound receives a copy of the collected
     * routers.
     */
    public interface SearchCallback {
        void onNotFound();

        void onFound(ArrayList<RouterBean> routerList);
    }
}
