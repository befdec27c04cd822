// Stand-in for the cloud service: answers the endpoints the app's cloud services call (ICloudService,
// ICloudApi) on loopback, from what it has been sent, with the models' JSON fields. Accounts are
// added with addAccount; a login issues a token that the other endpoints require in the Token
// header (resp_code 10 otherwise).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CloudStandIn extends StandInHttp {
    public static final int TOKEN_INVALID = 10;
    public static final int LOGIN_FAILED = 1;
    public static final int NOT_FOUND = 2;

    private final String cloudCode = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<JsonObject> projects = new ArrayList<>();
    private final List<JsonObject> statistics = new ArrayList<>();
    private final JsonObject supportList = new JsonObject();
    private int nextProjectId = 1;

    public CloudStandIn() {
        for (String list : new String[]{"support_list", "mode_list", "mesh_mode_list", "mesh_support_list"}) {
            supportList.add(list, new JsonArray());
        }
        on("/app/GetCloudPlatformCode", (body, token, q) -> {
            JsonObject o = code(0);
            o.addProperty("code", cloudCode);
            return o;
        });
        on("/app/Login", (body, token, q) -> login(body, token));
        on("/app/GetAddDevList", authed((body, account, q) -> {
            JsonObject o = supportList.deepCopy();
            o.addProperty("resp_code", 0);
            return o;
        }));
        on("/ProjectManage/AddProject", authed((body, account, q) -> {
            JsonObject project = body.deepCopy();
            project.addProperty("id", nextProjectId++);
            project.addProperty("account", account);
            projects.add(project);
            JsonObject o = code(0);
            o.addProperty("project_id", project.get("id").getAsInt());
            return o;
        }));
        on("/ProjectManage/GetProjectList", authed((body, account, q) -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : projects) {
                if (account.equals(p.get("account").getAsString())) {
                    JsonObject copy = p.deepCopy();
                    copy.remove("account");
                    list.add(copy);
                }
            }
            JsonObject o = code(0);
            o.add("project_list", list);
            return o;
        }));
        on("/ProjectManage/ModifyProject", authed((body, account, q) -> {
            for (JsonObject p : projects) {
                if (account.equals(p.get("account").getAsString()) && body.has("id")
                        && p.get("id").getAsInt() == body.get("id").getAsInt()) {
                    for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                        p.add(e.getKey(), e.getValue());
                    }
                    return code(0);
                }
            }
            return code(NOT_FOUND);
        }));
        Handler record = authed((body, account, q) -> {
            statistics.add(body);
            return code(0);
        });
        on("/app/AddVisitDurationStatistic", record);
        on("/app/AddStartNumberStatistic", record);
    }

    /** The loopback port of the app's cloud address (system property ims.cloud, as app.config.AppConfig reads it). */
    public static int appPort() {
        return java.net.URI.create(System.getProperty("ims.cloud", "http://127.0.0.1:18080")).getPort();
    }

    /** Starts the cloud where the app looks for it and one device of it on loopback and prints their addresses. */
    public static void main(String[] args) throws Exception {
        CloudStandIn cloud = new CloudStandIn();
        System.out.println("cloud  " + cloud.start(appPort()) + "  cloud code " + cloud.getCloudCode());
        DeviceStandIn device = new DeviceStandIn(cloud.getCloudCode(), 1, "SN0001", "02:00:00:00:00:01", "R1", "router");
        System.out.println("device " + device.start() + "  search port " + device.searchPort());
        Thread.currentThread().join();
    }

    public String getCloudCode() {
        return cloudCode;
    }

    public synchronized void addAccount(String account, String passmd5) {
        passwords.put(account, passmd5);
    }

    /** Ends every session: the tokens issued so far are refused from now on. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** Adds a device type to the list GetAddDevList answers (the support_list field). */
    public synchronized void addSupportedType(String devType) {
        supportList.getAsJsonArray("support_list").add(devType);
    }

    public synchronized List<JsonObject> getStatistics() {
        return new ArrayList<>(statistics);
    }

    private interface AccountHandler {
        JsonObject answer(JsonObject body, String account, Map<String, String> query);
    }

    private Handler authed(AccountHandler handler) {
        return (body, token, q) -> {
            String account = token == null ? null : tokens.get(token);
            return account == null ? code(TOKEN_INVALID) : handler.answer(body, account, q);
        };
    }

    /** LoginBean: logninfo.account/passmd5, or logninfo.autologin = 1 with a token still valid. */
    private JsonObject login(JsonObject body, String token) {
        JsonObject info = body.has("logninfo") ? body.getAsJsonObject("logninfo") : new JsonObject();
        String account;
        if (info.has("autologin") && info.get("autologin").getAsInt() == 1) {
            account = token == null ? null : tokens.get(token);
            if (account == null) {
                return code(TOKEN_INVALID);
            }
        } else {
            account = info.has("account") ? info.get("account").getAsString() : null;
            String pass = info.has("passmd5") ? info.get("passmd5").getAsString() : null;
            if (account == null || pass == null || !pass.equals(passwords.get(account))) {
                return code(LOGIN_FAILED);
            }
        }
        String issued = UUID.randomUUID().toString();
        tokens.put(issued, account);
        JsonObject o = code(0);
        o.addProperty("access_token", issued);
        o.addProperty("account", account);
        o.addProperty("expired_time", 7 * 24 * 3600);
        return o;
    }

    // P13-P16 AP detail, switch management, bridge, Wi-Fi: the project's switches with their
    // loop-detection and private-router settings, as SetLoopConfig, SetPortMode and SetPortVlan
    // leave them; device resets and mesh-state changes are recorded.

    private final Map<String, JsonObject> switches = new java.util.LinkedHashMap<>();
    private final List<JsonObject> deviceActions = new ArrayList<>();

    {
        on("/Switch/getLoop", authed((body, account, q) -> switchList("loop")));
        on("/Switch/getDefRouter", authed((body, account, q) -> switchList("defRouter")));
        on("/dev/SetLoopConfig", authed((body, account, q) -> setLoopConfig(body)));
        on("/dev/SetPortMode", authed((body, account, q) -> setSwitchField(body, "mode")));
        on("/dev/SetPortVlan", authed((body, account, q) -> setSwitchField(body, "vlan")));
        Handler action = authed((body, account, q) -> {
            synchronized (this) {
                deviceActions.add(body);
            }
            return code(0);
        });
        on("/dev/ResetDevice", action);
        on("/dev/DelSnInfo", action);
        on("/dev/SetMeshStatus", action);
    }

    /** Adds an online switch with ports 1..ports, loop detection off and every port trusted. */
    public synchronized void addSwitch(String sn, String name, String mode, int ports) {
        JsonObject sw = new JsonObject();
        sw.addProperty("sn", sn);
        sw.addProperty("name", name);
        sw.addProperty("mode", mode);
        sw.addProperty("status", 1);
        sw.addProperty("loop", 0);
        sw.addProperty("routerSwitch", 0);
        sw.addProperty("ports", ports);
        sw.add("ntrustPort", new JsonArray());
        switches.put(sn, sw);
    }

    /** The switch as the stand-in holds it (loop, routerSwitch, ntrustPort, mode, vlan), or null. */
    public synchronized JsonObject getSwitch(String sn) {
        JsonObject sw = switches.get(sn);
        return sw == null ? null : sw.deepCopy();
    }

    public synchronized List<JsonObject> getDeviceActions() {
        return new ArrayList<>(deviceActions);
    }

    private synchronized JsonObject switchList(String page) {
        JsonArray devs = new JsonArray();
        for (JsonObject sw : switches.values()) {
            JsonObject d = new JsonObject();
            for (String key : new String[]{"sn", "name", "mode", "status"}) {
                d.add(key, sw.get(key));
            }
            if (page.equals("loop")) {
                d.add("loop", sw.get("loop"));
                d.addProperty("loopProtocol", 0);
                d.add("loopProtocolSup", new JsonArray());
                d.addProperty("loopProtocolEnable", 1);
            } else {
                d.add("routerSwitch", sw.get("routerSwitch"));
                JsonArray ports = new JsonArray();
                JsonArray ntrust = sw.getAsJsonArray("ntrustPort");
                for (int n = 1; n <= sw.get("ports").getAsInt(); n++) {
                    JsonObject port = new JsonObject();
                    port.addProperty("port", String.valueOf(n));
                    // PortInfo.def_router: 1 not trusted, 2 trusted
                    port.addProperty("def_router", ntrust.contains(new com.google.gson.JsonPrimitive(String.valueOf(n))) ? 1 : 2);
                    port.addProperty("group", "");
                    ports.add(port);
                }
                d.add("portInfo", ports);
            }
            devs.add(d);
        }
        JsonObject o = code(0);
        o.add("devs", devs);
        return o;
    }

    /** LoopConfigBody: sn list, reqData.loop and reqData.defRouter; -1 leaves a value as it is. */
    private synchronized JsonObject setLoopConfig(JsonObject body) {
        JsonObject req = body.has("reqData") ? body.getAsJsonObject("reqData") : new JsonObject();
        if (!body.has("sn") || !body.get("sn").isJsonArray()) {
            return code(NOT_FOUND);
        }
        for (JsonElement e : body.getAsJsonArray("sn")) {
            JsonObject sw = switches.get(e.getAsString());
            if (sw == null) {
                return code(NOT_FOUND);
            }
            if (req.has("loop") && req.get("loop").getAsInt() != -1) {
                sw.add("loop", req.get("loop"));
            }
            JsonObject def = req.has("defRouter") ? req.getAsJsonObject("defRouter") : null;
            if (def != null && def.has("routerSwitch") && def.get("routerSwitch").getAsInt() != -1) {
                sw.add("routerSwitch", def.get("routerSwitch"));
            }
            if (def != null && def.has("ntrustPort") && def.get("ntrustPort").isJsonArray()) {
                sw.add("ntrustPort", def.get("ntrustPort"));
            }
        }
        return code(0);
    }

    private synchronized JsonObject setSwitchField(JsonObject body, String field) {
        JsonObject sw = body.has("sn") ? switches.get(body.get("sn").getAsString()) : null;
        if (sw == null || !body.has(field)) {
            return code(NOT_FOUND);
        }
        sw.add(field, body.get(field));
        return code(0);
    }
}
