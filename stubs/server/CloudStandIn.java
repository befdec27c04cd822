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

    // P03 project management: deleting projects, pinning, scenes and sharing a project with another
    // account. Shares are kept per sharing account; a project's scenes per account ("op" 0 adds a
    // custom scene, 1 deletes it).
    private final List<JsonObject> shares = new ArrayList<>();
    private final Map<String, List<String>> scenes = new HashMap<>();
    private final Map<String, String> devTokens = new HashMap<>();

    {
        on("/ProjectManage/DeleteProject", authed((body, account, q) ->
                code(removeProjects(account, body.has("id") ? new int[]{body.get("id").getAsInt()} : new int[0]) == 1 ? 0 : NOT_FOUND)));
        on("/ProjectManage/BatchDeleteOwnProject", authed((body, account, q) -> {
            JsonArray arr = body.has("project_arr") ? body.getAsJsonArray("project_arr") : new JsonArray();
            int[] ids = new int[arr.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = arr.get(i).getAsJsonObject().get("id").getAsInt();
            }
            return code(removeProjects(account, ids) == ids.length ? 0 : NOT_FOUND);
        }));
        on("/ProjectManage/top", authed((body, account, q) -> {
            for (JsonObject p : projects) {
                if (account.equals(p.get("account").getAsString()) && body.has("projectId")
                        && p.get("id").getAsInt() == body.get("projectId").getAsInt()) {
                    p.addProperty("top", body.has("opt") ? body.get("opt").getAsInt() : 0);
                    return code(0);
                }
            }
            return code(NOT_FOUND);
        }));
        on("/ProjectManage/EnterProject", authed((body, account, q) -> code(0)));
        on("/app/UpdateDevToken", authed((body, account, q) -> {
            devTokens.put(account, body.has("devtoken") ? body.get("devtoken").getAsString() : "");
            return code(0);
        }));
        on("/ProjectManage/GetProjectSense", authed((body, account, q) -> {
            JsonObject o = code(0);
            JsonArray list = new JsonArray();
            for (String scene : scenes.getOrDefault(account, new ArrayList<>())) {
                list.add(scene);
            }
            o.add("support_sence", list);
            return o;
        }));
        on("/ProjectManage/EditProjectSense", authed((body, account, q) -> {
            List<String> mine = scenes.computeIfAbsent(account, k -> new ArrayList<>());
            String scene = body.has("sence") ? body.get("sence").getAsString() : "";
            if (scene.isEmpty()) {
                return code(NOT_FOUND);
            }
            if (body.has("op") && body.get("op").getAsInt() == 1) {
                return code(mine.remove(scene) ? 0 : NOT_FOUND);
            }
            if (!mine.contains(scene)) {
                mine.add(scene);
            }
            return code(0);
        }));
        on("/SystemTool/CreateNewItemShare", authed((body, account, q) -> {
            if (!body.has("human") || !passwords.containsKey(body.get("human").getAsString())) {
                return code(NOT_FOUND);
            }
            JsonObject share = body.deepCopy();
            share.addProperty("owner", account);
            shares.add(share);
            return code(0);
        }));
        on("/SystemTool/AlterJurisdictionMessage", authed((body, account, q) -> {
            for (JsonObject share : shares) {
                if (account.equals(share.get("owner").getAsString()) && body.has("human")
                        && share.get("human").getAsString().equals(body.get("human").getAsString())) {
                    for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                        share.add(e.getKey(), e.getValue());
                    }
                    return code(0);
                }
            }
            return code(NOT_FOUND);
        }));
        on("/SystemTool/DeleteItemShare", authed((body, account, q) -> code(shares.removeIf(share ->
                account.equals(share.get("owner").getAsString()) && body.has("human")
                        && share.get("human").getAsString().equals(body.get("human").getAsString())) ? 0 : NOT_FOUND)));
        on("/SystemTool/GetAuthorityManagement", authed((body, account, q) -> {
            JsonArray list = new JsonArray();
            for (JsonObject share : shares) {
                if (account.equals(share.get("owner").getAsString())) {
                    JsonObject info = new JsonObject();
                    info.add("f_human", share.get("human"));
                    info.add("f_permission", share.get("permission"));
                    info.add("remarks", share.get("remarks"));
                    info.add("timecfg", share.get("period"));
                    info.addProperty("shareType", "0");
                    list.add(info);
                }
            }
            JsonObject o = code(0);
            o.add("auth_management", list);
            return o;
        }));
    }

    /** Removes the account's projects with these ids and returns how many were removed. */
    private int removeProjects(String account, int[] ids) {
        int removed = 0;
        for (int id : ids) {
            if (projects.removeIf(p -> account.equals(p.get("account").getAsString()) && p.get("id").getAsInt() == id)) {
                removed++;
            }
        }
        return removed;
    }

    // P04 account and login: a WeChat sign-in (open_id) bound to an existing account with an SMS
    // code. The code sent is kept per account; the last one sent must be given back.
    private final Map<String, String> bindCodes = new HashMap<>();
    private final Map<String, String> wechatBindings = new HashMap<>();

    {
        on("/Applet/SendBindSmsCode", (body, token, q) -> {
            String account = body.has("account") ? body.get("account").getAsString() : "";
            if (!passwords.containsKey(account)) {
                return code(NOT_FOUND);
            }
            bindCodes.put(account, String.format("%06d", new java.util.Random().nextInt(1_000_000)));
            return code(0);
        });
        on("/Applet/BindIMSAccount", (body, token, q) -> {
            String account = body.has("account") ? body.get("account").getAsString() : "";
            String sent = bindCodes.get(account);
            if (sent == null || !body.has("verify_code") || !sent.equals(body.get("verify_code").getAsString())) {
                return code(BAD_CODE);
            }
            bindCodes.remove(account);
            wechatBindings.put(body.get("open_id").getAsString(), account);
            return code(0);
        });
    }

    public static final int BAD_CODE = 12;

    /** The SMS code last sent to the account for binding, as the account's phone would show it. */
    public synchronized String getBindCode(String account) {
        return bindCodes.get(account);
    }

    public synchronized String getWechatBinding(String openId) {
        return wechatBindings.get(openId);
    }
}
