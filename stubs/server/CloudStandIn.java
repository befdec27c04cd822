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

    // P17 online clients: the clients of the project, kept by MAC; blacklist, time rules and names
    // are stored on them as they are sent.
    private final Map<String, JsonObject> clients = new java.util.LinkedHashMap<>();

    {
        on("/NetWorkManage/GetUserList", authed((body, account, q) -> {
            JsonArray list = new JsonArray();
            synchronized (this) {
                for (JsonObject c : clients.values()) {
                    list.add(c.deepCopy());
                }
            }
            JsonObject o = code(0);
            o.add("resp_user_list", list);
            return o;
        }));
        on("/NetWorkManage/user/setBlackList", authed((body, account, q) -> {
            int opt = body.has("opt") ? body.get("opt").getAsInt() : 0;
            return forClients(body.getAsJsonArray("clients"), c -> c.addProperty("isblack", opt));
        }));
        on("/NetWorkManage/user/setTimeRule", authed((body, account, q) ->
                forClients(body.getAsJsonArray("client"), c -> { })));
        on("/NetWorkManage/ReviseTerminalName", authed((body, account, q) -> {
            JsonArray one = new JsonArray();
            JsonObject ref = new JsonObject();
            ref.add("mac", body.get("user_mac"));
            ref.add("name", body.get("name"));
            one.add(ref);
            return forClients(one, c -> c.add("name", body.get("name")));
        }));
    }

    /** Adds a client (OnlineUserListBean.UserInfo fields; user_mac required) to GetUserList. */
    public synchronized void addClient(JsonObject client) {
        clients.put(client.get("user_mac").getAsString(), client.deepCopy());
    }

    public synchronized JsonObject getClient(String mac) {
        JsonObject c = clients.get(mac);
        return c == null ? null : c.deepCopy();
    }

    /** Applies the change to each listed client ({mac, rule?}); NOT_FOUND when one is unknown. */
    private synchronized JsonObject forClients(JsonArray refs, java.util.function.Consumer<JsonObject> change) {
        if (refs == null || refs.size() == 0) {
            return code(NOT_FOUND);
        }
        for (JsonElement e : refs) {
            JsonObject ref = e.getAsJsonObject();
            JsonObject c = ref.has("mac") ? clients.get(ref.get("mac").getAsString()) : null;
            if (c == null) {
                return code(NOT_FOUND);
            }
            if (ref.has("rule")) {
                c.add("time_rule", ref.get("rule"));
            }
            change.accept(c);
        }
        return code(0);
    }
}
