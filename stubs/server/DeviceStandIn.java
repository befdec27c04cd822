// Stand-in for a device's local API (ApiService) and its reply to the UDP search: one device that
// belongs to the cloud id and project it is given. /Basic/Auth issues a token for its own cloud id;
// a search packet (SearchDevBody) sent to searchPort() is answered with the device's description
// (RouterBean fields) to the sender's address at the packet's "port".
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class DeviceStandIn extends StandInHttp {
    private String cloudId;
    private int projectId;
    private final JsonObject description = new JsonObject();
    private final Set<String> tokens = new HashSet<>();
    private int manageMode = 2;
    private DatagramSocket udp;

    public DeviceStandIn(String cloudId, int projectId, String sn, String mac, String product, String type) {
        this.cloudId = cloudId;
        this.projectId = projectId;
        description.addProperty("sn", sn);
        description.addProperty("mac", mac);
        description.addProperty("product", product);
        description.addProperty("type", type);
        description.addProperty("ver", "1.0.0");
        on("/Basic/Auth", (body, token, q) -> {
            if (!body.has("cloud_id") || !this.cloudId.equals(body.get("cloud_id").getAsString())) {
                return code(CloudStandIn.TOKEN_INVALID);
            }
            String issued = UUID.randomUUID().toString();
            tokens.add(issued);
            JsonObject o = code(0);
            o.addProperty("Token", issued);
            return o;
        });
        on("/Dev/ManageStatus", (body, token, q) -> {
            if (token == null || !tokens.contains(token)) {
                return code(CloudStandIn.TOKEN_INVALID);
            }
            JsonObject o = code(0);
            o.addProperty("status", manageMode);
            return o;
        });
    }

    public synchronized void setManageMode(int manageMode) {
        this.manageMode = manageMode;
    }

    @Override
    public synchronized String start() throws IOException {
        String url = super.start();
        udp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        udp.setBroadcast(true);
        Thread t = new Thread(this::answerSearches, "device-stand-in-udp");
        t.setDaemon(true);
        t.start();
        return url;
    }

    public int searchPort() {
        return udp.getLocalPort();
    }

    @Override
    public void stop() {
        super.stop();
        if (udp != null) {
            udp.close();
        }
        if (speedSearch != null) {
            speedSearch.close();
        }
    }

    private void answerSearches() {
        byte[] buf = new byte[2048];
        while (!udp.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                udp.receive(in);
                JsonObject search = JsonParser.parseString(
                        new String(in.getData(), in.getOffset(), in.getLength(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject reply = search.has("mac") ? addReply(search) : description.deepCopy();
                if (reply == null) {
                    continue;
                }
                boolean ours = search.has("cloud_id") && cloudId.equals(search.get("cloud_id").getAsString())
                        && search.has("project_id") && search.get("project_id").getAsInt() == projectId;
                reply.addProperty("status", ours ? 1 : 0);
                reply.addProperty("manage", manageMode);
                reply.addProperty("port", Integer.parseInt(baseUrl().replaceAll(".*:(\\d+)/$", "$1")));
                byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
                // Answered to loopback's broadcast address, as a device answers on its LAN: every
                // socket on the search's port hears it (the app sends from one socket and listens
                // on another, both on that port).
                udp.send(new DatagramPacket(out, out.length, InetAddress.getByName("127.255.255.255"),
                        search.get("port").getAsInt()));
            } catch (SocketException closed) {
                return;
            } catch (IOException | RuntimeException e) {
                // a malformed packet is dropped, like a device would
            }
        }
    }

    /**
     * An add packet (AddDevBody) naming this device's MAC binds it to the sender's cloud id
     * and project and is answered with resp_code 0 and the MAC; one not naming it is not answered.
     */
    private synchronized JsonObject addReply(JsonObject add) {
        String mac = description.get("mac").getAsString();
        for (com.google.gson.JsonElement m : add.getAsJsonArray("mac")) {
            if (!m.isJsonNull() && mac.replace(":", "").equalsIgnoreCase(m.getAsString().replace(":", ""))) {
                cloudId = add.get("cloud_id").getAsString();
                projectId = add.get("project_id").getAsInt();
                JsonObject o = code(0);
                o.addProperty("mac", mac);
                return o;
            }
        }
        return null;
    }

    // Local quick-setup wizard: the router's /SetupWizard API and the WAN link state it reports.
    private final JsonObject wizard = new JsonObject();
    private int wanConnType = 1;
    private boolean wanLinked = true;

    {
        wizard.add("wan_config", new com.google.gson.JsonArray());
        wizard.addProperty("ssid", "");
        wizard.addProperty("pass", "");
        wizard.addProperty("webpass", "");
        wizard.addProperty("guide_done", 0);
        on("/Dev/WanConnStaGet", (body, token, q) -> {
            JsonObject o = code(0);
            synchronized (this) {
                o.addProperty("wanconntype", wanConnType);
            }
            return o;
        });
        on("/SetupWizard/WanGet", (body, token, q) -> {
            JsonObject o = code(0);
            synchronized (this) {
                o.add("wan_config", wizard.get("wan_config").deepCopy());
            }
            return o;
        });
        on("/SetupWizard/WanSet", (body, token, q) -> {
            if (!body.has("wan_config") || !body.get("wan_config").isJsonArray()) {
                return code(1);
            }
            synchronized (this) {
                wizard.add("wan_config", body.get("wan_config"));
            }
            return code(0);
        });
        // Online (status 4) once a WAN configuration has been set; with the WAN cable out, failed
        // (status 0, errcode "2").
        on("/SetupWizard/NetCheck", (body, token, q) -> {
            JsonObject o = code(0);
            synchronized (this) {
                if (!wanLinked) {
                    o.addProperty("status", 0);
                    o.addProperty("errcode", "2");
                    return o;
                }
                o.addProperty("status", wizard.getAsJsonArray("wan_config").size() > 0 ? 4 : 1);
            }
            return o;
        });
        on("/SetupWizard/WlanGet", (body, token, q) -> {
            JsonObject o = code(0);
            synchronized (this) {
                o.add("ssid", wizard.get("ssid"));
                o.add("pass", wizard.get("pass"));
            }
            return o;
        });
        on("/SetupWizard/WlanSet", (body, token, q) -> {
            if (!body.has("ssid") || !body.has("pass")) {
                return code(1);
            }
            synchronized (this) {
                wizard.add("ssid", body.get("ssid"));
                wizard.add("pass", body.get("pass"));
                if (body.has("webpass")) wizard.add("webpass", body.get("webpass"));
            }
            return code(0);
        });
        on("/SetupWizard/SetGidDone", (body, token, q) -> {
            synchronized (this) {
                wizard.addProperty("guide_done", body.has("guide_done") ? body.get("guide_done").getAsInt() : 0);
            }
            return code(0);
        });
        on("/SetupWizard/RebootWlan", (body, token, q) -> code(0));
        on("/SetupWizard/GetStatusDone", (body, token, q) -> {
            JsonObject o = code(0);
            synchronized (this) {
                o.add("has_guide_done", wizard.get("guide_done"));
            }
            return o;
        });
    }

    /** The router's kind, as its search reply names it ("wrouter": a router the quick-setup wizard sets up). */
    public synchronized void setSubType(String subType) {
        description.addProperty("sub_type", subType);
    }

    /** Plugs the WAN cable in or out (the network check fails without it). */
    public synchronized void setWanLinked(boolean wanLinked) {
        this.wanLinked = wanLinked;
    }

    public synchronized void setWanConnType(int wanConnType) {
        this.wanConnType = wanConnType;
    }

    /** What the setup wizard has stored so far: wan_config, ssid, pass, webpass, guide_done. */
    public synchronized JsonObject wizard() {
        return wizard.deepCopy();
    }

    // Mesh setup guide and node adding: the mesh main node's /Dev, /Net and /Wlan calls. WAN
    // and Wi-Fi share the setup wizard's store above; the time settings and the added nodes are kept.
    private final JsonObject clock = new JsonObject();
    private final com.google.gson.JsonArray nodes = new com.google.gson.JsonArray();
    // Multi-WAN: the router has two WAN ports; a WanSet past the last is refused (wan_index names it).
    private static final int WAN_MAX = 2;
    private final java.util.Map<String, String> found = new java.util.LinkedHashMap<>();

    {
        on("/Dev/TimeSet", (body, token, q) -> { clock.add("timeval", body.get("timeval")); return code(0); });
        on("/Dev/TimeZoneSet", (body, token, q) -> {
            for (String k : new String[]{"tz_hour", "tz_min", "region"}) clock.add(k, body.get(k));
            return code(0);
        });
        on("/Dev/AppLangSet", (body, token, q) -> { clock.add("lang", body.get("lang")); return code(0); });
        on("/Dev/GetGuideDone", (body, token, q) -> {
            JsonObject o = code(0);
            o.add("has_guide_done", wizard.get("guide_done"));
            return o;
        });
        on("/Dev/SetGidDone", (body, token, q) -> {
            wizard.addProperty("guide_done", body.has("guide_done") ? body.get("guide_done").getAsInt() : 0);
            return code(0);
        });
        on("/Net/WanGet", (body, token, q) -> {
            JsonObject o = code(0);
            o.add("wan_config", wizard.get("wan_config").deepCopy());
            o.addProperty("wan_num", wizard.getAsJsonArray("wan_config").size());
            o.addProperty("wan_max", WAN_MAX);
            return o;
        });
        on("/Net/WanSet", (body, token, q) -> {
            if (!body.has("wan_config") || !body.get("wan_config").isJsonArray()) {
                return code(1);
            }
            if (body.getAsJsonArray("wan_config").size() > WAN_MAX) {
                JsonObject o = code(1);
                o.addProperty("wan_index", WAN_MAX + 1);
                return o;
            }
            wizard.add("wan_config", body.get("wan_config"));
            JsonObject o = code(0);
            o.addProperty("wan_index", 0);
            return o;
        });
        on("/Dev/MeshIdGet", (body, token, q) -> {
            JsonObject o = code(0);
            o.addProperty("mesh_id", "MESH-" + description.get("sn").getAsString());
            return o;
        });
        on("/Wlan/WlanGet", (body, token, q) -> {
            JsonObject o = code(0);
            o.add("ssid", wizard.get("ssid"));
            o.add("pass", wizard.get("pass"));
            return o;
        });
        on("/Wlan/WlanSet", (body, token, q) -> {
            for (String k : new String[]{"ssid", "pass", "webpass"}) if (body.has(k)) wizard.add(k, body.get(k));
            return code(0);
        });
        on("/Dev/NodeAdd", (body, token, q) -> {
            if (!body.has("node_info") || body.getAsJsonArray("node_info").size() == 0) {
                return code(1);
            }
            for (com.google.gson.JsonElement n : body.getAsJsonArray("node_info")) {
                JsonObject node = n.getAsJsonObject().deepCopy();
                String mode = found.remove(node.get("sn").getAsString());
                node.addProperty("mode", mode == null ? "" : mode);
                nodes.add(node);
            }
            return code(0);
        });
        // The mesh topology (MeshTopologyBean): this main node (node_type 0, online), the added
        // nodes online, the nodes found nearby and not yet added with status 0.
        on("/NetWorkManage/GetMeshNetworkTopology", (body, token, q) -> {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            JsonObject main = new JsonObject();
            main.add("sn", description.get("sn"));
            main.add("mac", description.get("mac"));
            main.add("mode", description.get("product"));
            main.addProperty("mesh_id", "MESH-" + description.get("sn").getAsString());
            main.addProperty("node_type", 0);
            main.addProperty("status", 1);
            main.addProperty("ProjectID", String.valueOf(projectId));
            list.add(main);
            for (com.google.gson.JsonElement n : nodes) {
                JsonObject child = n.getAsJsonObject().deepCopy();
                child.addProperty("node_type", 1);
                child.addProperty("status", 1);
                list.add(child);
            }
            for (java.util.Map.Entry<String, String> f : found.entrySet()) {
                JsonObject free = new JsonObject();
                free.addProperty("sn", f.getKey());
                free.addProperty("mode", f.getValue());
                free.addProperty("node_type", 1);
                free.addProperty("status", 0);
                list.add(free);
            }
            for (com.google.gson.JsonElement n : list) {
                n.getAsJsonObject().add("assoc_list", new com.google.gson.JsonArray());
            }
            JsonObject o = code(0);
            o.add("node_list", list);
            return o;
        });
    }

    /** A child node (its SN and model) already added to this mesh. */
    public synchronized void addNode(String sn, String mode) {
        JsonObject node = new JsonObject();
        node.addProperty("sn", sn);
        node.addProperty("mode", mode);
        nodes.add(node);
    }

    /** A node nearby (its SN and model) that the main node has found and not yet added. */
    public synchronized void addFoundNode(String sn, String mode) {
        found.put(sn, mode);
    }

    /** The time, time zone and language the app has set. */
    public synchronized JsonObject clock() {
        return clock.deepCopy();
    }

    /** The child nodes added through /Dev/NodeAdd. */
    public synchronized com.google.gson.JsonArray nodes() {
        return nodes.deepCopy();
    }

    /** Stores a WAN configuration as if the device had been set before. */
    public synchronized void setWanConfig(com.google.gson.JsonArray wanConfig) {
        wizard.add("wan_config", wanConfig.deepCopy());
    }

    // Device speed test. The speed test's search (DeviceSearcher: {"a":"searchDev","b":BSSID} to a
    // fixed port) is answered with this device as a one-row list; the test's commands are posted to the
    // device's root address, named by the body's only key and signed (MD5 of the '+'-joined fields and
    // the brand); the bytes of the test move through /spdtst/data: sent by the device for a download
    // (mode 1), received from the phone's address for an upload (mode 0). The test ends after its
    // time_sec, on the stop command (cmd 3), or when no heartbeat has come for 3 s.
    private static final String BRAND = "ACME-NET";
    private DatagramSocket speedSearch;
    private final JsonObject speedTest = new JsonObject();
    private long bytes, startMs, endMs, lastBeat;

    {
        on("/", (body, token, q) -> {
            String cmd = body.keySet().isEmpty() ? "" : body.keySet().iterator().next();
            JsonObject a = body.has(cmd) && body.get(cmd).isJsonObject() ? body.getAsJsonObject(cmd) : new JsonObject();
            long now = System.currentTimeMillis();
            switch (cmd) {
                case "spdtstConfigAndStart": {
                    int mode = a.get("mode").getAsInt();
                    String signed = mode + "+" + a.get("ip").getAsString() + "+" + a.get("time_sec").getAsInt()
                            + (mode == 0 ? "+" + a.get("txrate").getAsInt() : "") + "+" + BRAND;
                    if (!md5(signed).equals(a.get("sig").getAsString())) return code(2);
                    if (speedRunning(now)) return code(100);
                    speedTest.add("config", a);
                    bytes = 0;
                    startMs = endMs = 0;
                    lastBeat = now;
                    speedTest.addProperty("running", true);
                    return code(0);
                }
                case "spdtstHeartBeat":
                    lastBeat = now;
                    return code(0);
                case "spdtstControl":
                    if (!md5(a.get("cmd").getAsInt() + "+" + BRAND).equals(a.get("sig").getAsString())) return code(2);
                    if (a.get("cmd").getAsInt() == 3 && speedRunning(now)) endSpeedTest(now);
                    return code(0);
                case "getSpeedTestResult": {
                    JsonObject o = code(0);
                    o.addProperty("state", speedRunning(now) ? 1 : 2);
                    o.addProperty("bytes", bytes);
                    o.addProperty("time_ms", startMs == 0 ? 0 : (endMs == 0 ? now : endMs) - startMs);
                    return o;
                }
                default:
                    return code(1);
            }
        });
    }

    /** Answers the speed test's search on its port and serves the test's bytes; after start. */
    public void answerSpeedTest(int searchPort) throws IOException {
        onRaw("/spdtst/data", exchange -> new Thread(() -> speedData(exchange), "device-stand-in-speed").start());
        speedSearch = new DatagramSocket(null);
        speedSearch.setReuseAddress(true);
        speedSearch.bind(new InetSocketAddress(InetAddress.getByName("127.255.255.255"), searchPort));
        Thread t = new Thread(() -> {
            byte[] buf = new byte[1024];
            while (!speedSearch.isClosed()) {
                try (DatagramSocket out = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0))) {
                    DatagramPacket in = new DatagramPacket(buf, buf.length);
                    speedSearch.receive(in);
                    JsonObject search = JsonParser.parseString(new String(in.getData(), in.getOffset(), in.getLength(), StandardCharsets.UTF_8)).getAsJsonObject();
                    if (!"searchDev".equals(search.get("a").getAsString())) continue;
                    JsonObject me = new JsonObject();
                    me.add("mac", description.get("mac"));
                    me.addProperty("ip", InetAddress.getLoopbackAddress().getHostAddress());
                    me.addProperty("port", Integer.parseInt(baseUrl().replaceAll(".*:(\\d+)/$", "$1")));
                    me.add("devType", description.get("type"));
                    me.addProperty("isConnectedCurPhone", description.get("mac").getAsString().equalsIgnoreCase(search.get("b").getAsString()));
                    com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                    list.add(me);
                    byte[] reply = list.toString().getBytes(StandardCharsets.UTF_8);
                    out.send(new DatagramPacket(reply, reply.length, in.getAddress(), in.getPort()));
                } catch (IOException | RuntimeException e) {
                    // closed, or a malformed packet: dropped
                }
            }
        }, "device-stand-in-speed-search");
        t.setDaemon(true);
        t.start();
    }

    private void speedData(com.sun.net.httpserver.HttpExchange exchange) {
        try (exchange) {
            JsonObject config;
            synchronized (this) {
                config = speedRunning(System.currentTimeMillis()) ? speedTest.getAsJsonObject("config") : null;
            }
            boolean download = "GET".equals(exchange.getRequestMethod());
            if (config == null || config.get("mode").getAsInt() != (download ? 1 : 0)
                    || !download && !exchange.getRemoteAddress().getAddress().getHostAddress().equals(config.get("ip").getAsString())) {
                exchange.sendResponseHeaders(403, -1);
                return;
            }
            synchronized (this) {
                startMs = System.currentTimeMillis();
            }
            byte[] buf = new byte[64 * 1024];
            if (download) {
                exchange.sendResponseHeaders(200, 0);
                while (speedRunning(System.currentTimeMillis())) {
                    exchange.getResponseBody().write(buf);
                    synchronized (this) {
                        bytes += buf.length;
                    }
                }
            } else {
                for (int n; speedRunning(System.currentTimeMillis()) && (n = exchange.getRequestBody().read(buf)) >= 0; ) {
                    synchronized (this) {
                        bytes += n;
                    }
                }
                exchange.sendResponseHeaders(200, -1);
            }
        } catch (IOException e) {
            // the phone went away
        }
    }

    /** Whether the test still runs; one past its time or its heartbeat ends here. */
    private synchronized boolean speedRunning(long now) {
        if (!speedTest.has("running") || !speedTest.get("running").getAsBoolean()) return false;
        int seconds = speedTest.getAsJsonObject("config").get("time_sec").getAsInt();
        if (now - lastBeat > 3000 || startMs > 0 && now - startMs >= seconds * 1000L) {
            endSpeedTest(now);
            return false;
        }
        return true;
    }

    private synchronized void endSpeedTest(long now) {
        speedTest.addProperty("running", false);
        if (startMs > 0 && endMs == 0) endMs = now;
    }

    /** The speed test's state: its config (mode, ip, time_sec, txrate), whether it runs. */
    public synchronized JsonObject speedTest() {
        return speedTest.deepCopy();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
