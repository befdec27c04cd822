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
    public static final int LOGIN_FAILED = 4;
    public static final int NOT_FOUND = 2;

    private final String cloudCode = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<JsonObject> projects = new ArrayList<>();
    private final List<JsonObject> statistics = new ArrayList<>();
    private final JsonObject supportList = new JsonObject();
    private final JsonArray supportedModels = new JsonArray();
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
        on("/app/remoteList", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.add("list", supportedModels.deepCopy());
            return o;
        }));
        on("/ProjectManage/AddProject", authed((body, account, q) -> {
            JsonObject project = body.deepCopy();
            project.addProperty("id", nextProjectId++);
            project.addProperty("account", account);
            // the maker's own project: read and write (ProjectBean.right)
            project.addProperty("right", "rw");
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
                // a project shared with the account: its owner's, with the share's rights and the time it was first entered (0: not yet)
                for (JsonObject share : shares) {
                    if (account.equals(str(share, "human")) && num(share, "project") == p.get("id").getAsInt()) {
                        JsonObject copy = p.deepCopy();
                        copy.add("owner", copy.remove("account"));
                        copy.addProperty("is_share", 1);
                        copy.add("right", share.get("permission"));
                        copy.addProperty("re_time", num(share, "re_time"));
                        list.add(copy);
                    }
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
        // the account's activity after a login (version, type, last_active_time) and the features
        // opened (bury: feature_field, stat_date, uid), kept as sent
        on("/app/AddActiveUser", record);
        on("/ims_bury_svc/bury/v1", record);
        // LogoutBean: the session of the token sent ends
        on("/app/Logout", authed((body, account, q) -> {
            if (account.equals(tokens.get(str(body, "access_token")))) {
                tokens.remove(str(body, "access_token"));
            }
            return code(0);
        }));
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

    /** A model the cloud supports (RemoteListResponse.SupportDev: mode, type, ver), as /app/remoteList lists it. */
    public synchronized void addSupportedModel(String type, String mode, String ver) {
        JsonObject m = new JsonObject();
        m.addProperty("mode", mode);
        m.addProperty("type", type);
        m.addProperty("ver", ver);
        supportedModels.add(m);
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
            if (pass == null && account != null && passwords.containsKey(account) && body.has("time")
                    && body.has("signature") && body.get("signature").getAsString().equals(digest("MD5",
                    digest("SHA-1", account) + passwords.get(account) + "<login-salt>" + body.get("time").getAsLong()))) {
                pass = passwords.get(account);
            }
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

    // Project management: deleting projects, pinning, scenes and sharing a project with another
    // account. Shares are kept per sharing account; a project's scenes per account ("op" 0 adds a
    // custom scene, 1 deletes it).
    private final List<JsonObject> shares = new ArrayList<>();
    private final Map<String, List<String>> scenes = new HashMap<>();
    private final Map<String, String> devTokens = new HashMap<>();
    private final List<JsonElement> pinned = new ArrayList<>();
    private final JsonArray officialScenes = new JsonArray();
    private final JsonArray timeZones = new JsonArray();
    private final List<Integer> entered = new ArrayList<>();
    private final List<JsonObject> invites = new ArrayList<>();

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
                    // opt is the project's pin state as the app shows it: 0 pins it, 1 unpins it
                    boolean pin = !body.has("opt") || body.get("opt").getAsInt() == 0;
                    p.addProperty("topStatus", pin ? 1 : 0);
                    pinned.remove(p.get("id"));
                    if (pin) {
                        pinned.add(0, p.get("id"));
                    }
                    return code(0);
                }
            }
            return code(NOT_FOUND);
        }));
        on("/ProjectManage/EnterProject", authed((body, account, q) -> {
            entered.add(body.has("projectId") ? body.get("projectId").getAsInt() : -1);
            for (JsonObject share : shares) {
                if (num(body, "isShare") == 1 && account.equals(str(share, "human")) && num(share, "project") == num(body, "projectId") && num(share, "re_time") == 0) {
                    share.addProperty("re_time", System.currentTimeMillis() / 1000);
                }
            }
            return code(0);
        }));
        on("/ProjectManage/getOfficalScenes", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.add("scenes", officialScenes.deepCopy());
            return o;
        }));
        on("/ProjectManage/GetTimeZoneList", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.add("time_info", timeZones.deepCopy());
            return o;
        }));
        on("/DataStatistics/GetRecordResultByAccount", authed((body, account, q) -> {
            // ProjectSortData: projectTop.owner lists the account's pinned projects, latest pin first
            JsonArray owner = new JsonArray();
            for (JsonElement id : pinned) {
                for (JsonObject p : projects) {
                    if (account.equals(p.get("account").getAsString()) && p.get("id").equals(id)) {
                        owner.add(id);
                    }
                }
            }
            JsonObject top = new JsonObject();
            top.add("owner", owner);
            top.add("invited", new JsonArray());
            JsonObject o = code(0);
            o.add("projectTop", top);
            o.add("projectList", top.deepCopy());
            o.add("projectInternal", new JsonArray());
            return o;
        }));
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
            share.addProperty("timestamp", System.currentTimeMillis());
            shares.add(share);
            return code(0);
        }));
        on("/SystemTool/wechatLink/get", authed((body, account, q) -> {
            // a WeChat invite (WechatInviteBody) waits under its uuid for whoever opens the link
            JsonObject invite = body.deepCopy();
            invite.addProperty("owner", account);
            invite.addProperty("uuid", UUID.randomUUID().toString());
            invites.add(invite);
            JsonObject o = code(0);
            o.add("uuid", invite.get("uuid"));
            return o;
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
                    // r_time 0 marks a revoked share; a live one counts its period (-1: no end)
                    info.addProperty("r_time", String.valueOf(share.get("period").getAsInt() == 0 ? 1 : share.get("period").getAsInt()));
                    info.add("timestamp", share.get("timestamp"));
                    list.add(info);
                }
            }
            JsonObject o = code(0);
            o.add("auth_management", list);
            return o;
        }));
    }

    /** Registers a handler for a path that an earlier part's block answers too: the earlier one answers what this one doesn't own. */
    private void onOwned(String path, java.util.function.BiPredicate<JsonObject, Map<String, String>> owns, Handler handler) {
        Handler earlier = handlerOf(path);
        on(path, (body, token, q) -> earlier == null || owns.test(body, q) ? handler.answer(body, token, q) : earlier.answer(body, token, q));
    }

    /** Registers a handler for a path that an earlier part's block answers too: the earlier one answers what this one can't. */
    private void onAnswered(String path, java.util.function.Predicate<JsonObject> answered, Handler handler) {
        Handler earlier = handlerOf(path);
        on(path, (body, token, q) -> {
            JsonObject o = handler.answer(body, token, q);
            return earlier == null || !o.has("node_list") || answered.test(o) ? o : earlier.answer(body, token, q);
        });
    }

    /** Adds a scene to the cloud's official list (CommonSceneResponse.CommonScene fields). */
    public synchronized void addOfficialScene(String sceneEn, String sceneName) {
        JsonObject scene = new JsonObject();
        scene.addProperty("sceneEn", sceneEn);
        scene.addProperty("sceneZh", sceneName);
        scene.addProperty("sceneName", sceneName);
        scene.addProperty("sceneIconBlue", "");
        officialScenes.add(scene);
    }

    /** Adds a region to the cloud's time-zone list (TimezoneInfo.TimeInfo fields). */
    public synchronized void addTimeZone(String region, String timeZone) {
        JsonObject info = new JsonObject();
        info.addProperty("region", region);
        info.addProperty("time_zone", timeZone);
        timeZones.add(info);
    }

    /** Adds a project of the account (ProjectBean fields) and returns its id. */
    public synchronized int addProject(String account, JsonObject project) {
        JsonObject p = project.deepCopy();
        p.addProperty("id", nextProjectId++);
        p.addProperty("account", account);
        projects.add(p);
        return p.get("id").getAsInt();
    }

    /** The account's projects as stored, in the order they were added. */
    public synchronized List<JsonObject> getProjects(String account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : projects) {
            if (account.equals(p.get("account").getAsString())) {
                list.add(p.deepCopy());
            }
        }
        return list;
    }

    /** The projects entered (EnterProject), in order. */
    public synchronized List<Integer> getEnteredProjects() {
        return new ArrayList<>(entered);
    }

    /** The WeChat invites the account asked for (WechatInviteBody fields and their uuid). */
    public synchronized List<JsonObject> getWechatInvites(String owner) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject invite : invites) {
            if (owner.equals(invite.get("owner").getAsString())) {
                list.add(invite.deepCopy());
            }
        }
        return list;
    }

    /** The shares the account made (ShareProjectBody fields). */
    public synchronized List<JsonObject> getShares(String owner) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject share : shares) {
            if (owner.equals(share.get("owner").getAsString())) {
                list.add(share.deepCopy());
            }
        }
        return list;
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

    // Account and login: a WeChat sign-in (open_id) bound to an existing account with an SMS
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

    // Account and login (the app's own screens): SMS codes per phone/account (ReqSmsCode op "1"
    // register, "3" reset, "4" account removal), registration and password reset (ConfirmSmsCode),
    // the profile (GetAccountMessage / AlterAccount), password change, account removal, the
    // third-party sign-ins offered (judge-thr-login) and the ones bound to an account.
    public static final int ACCOUNT_EXISTS = 13;
    public static final int NOT_REGISTERED = 4;
    public static final int HAS_DEVICES = 913;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> profiles = new HashMap<>();
    private final Map<String, JsonObject> thirdBound = new HashMap<>();
    private final JsonObject thirdOffered = new JsonObject();

    {
        on("/app/ReqSmsCode", (body, token, q) -> {
            JsonObject data = body.has("data") ? body.getAsJsonObject("data") : new JsonObject();
            String phone = data.has("phone_number") ? data.get("phone_number").getAsString() : "";
            String op = data.has("op") ? data.get("op").getAsString() : "";
            if ("1".equals(op) == passwords.containsKey(phone)) {
                return code("1".equals(op) ? ACCOUNT_EXISTS : NOT_REGISTERED);
            }
            smsCodes.put(phone, String.format("%04d", new java.util.Random().nextInt(10_000)));
            return code(0);
        });
        on("/Account/CheckSmsCode", (body, token, q) -> code(codeMatches(body.getAsJsonObject("data")) ? 0 : BAD_CODE));
        on("/app/ConfirmSmsCode", (body, token, q) -> {
            JsonObject data = body.getAsJsonObject("data");
            String phone = data.get("phone_number").getAsString();
            if (!codeMatches(data)) {
                return code(BAD_CODE);
            }
            smsCodes.remove(phone);
            passwords.put(phone, data.get("password").getAsString());
            return code(0);
        });
        on("/app/GetAccountMessage", authed((body, account, q) -> {
            JsonObject o = profile(account).deepCopy();
            o.addProperty("resp_code", 0);
            return o;
        }));
        on("/app/AlterAccount", authed((body, account, q) -> {
            for (String field : new String[]{"nick", "company_name", "mail", "address"}) {
                if (body.has(field)) {
                    profile(account).add(field, body.get(field));
                }
            }
            return code(0);
        }));
        on("/app/SaveIcon", authed((body, account, q) -> {
            if (!body.has("upload.size") || body.get("upload.size").getAsInt() == 0) {
                return code(NOT_FOUND);
            }
            String icon = baseUrl() + "image/" + body.get("upload.filename").getAsString();
            profile(account).addProperty("icon", icon);
            JsonObject o = code(0);
            o.addProperty("icon", icon);
            return o;
        }));
        on("/app/ReviseAccountPasswd", authed((body, account, q) -> {
            JsonObject info = body.getAsJsonObject("info");
            if (!body.get("sig").getAsString().equals(digest("MD5", passwords.get(account) + "<PASSWORD_CHANGE_KEY>"
                    + body.get("time").getAsLong() + info))) {
                return code(LOGIN_FAILED);
            }
            passwords.put(account, info.get("new_pwd").getAsString());
            return code(0);
        }));
        on("/app/CheckoutAccountDev", authed((body, account, q) -> {
            for (JsonObject p : projects) {
                if (account.equals(p.get("account").getAsString())) {
                    return code(HAS_DEVICES);
                }
            }
            return code(0);
        }));
        on("/app/CancelAccount", authed((body, account, q) -> {
            passwords.remove(account);
            profiles.remove(account);
            tokens.values().removeIf(account::equals);
            return code(0);
        }));
        on("/app/judge-thr-login", (body, token, q) -> {
            JsonObject o = code(0);
            o.add("data", thirdOffered.deepCopy());
            return o;
        });
        on("/Personal/GetAccountMessageInfo", authed((body, account, q) -> {
            JsonObject o = code(0);
            JsonObject bound = thirdBound.getOrDefault(account, new JsonObject());
            for (String[] kind : new String[][]{{"0", "facebook_account"}, {"1", "twiter_account"}}) {
                JsonObject a = new JsonObject();
                a.addProperty("third_account", bound.has(kind[0]) ? bound.get(kind[0]).getAsString() : "");
                o.add(kind[1], a);
            }
            return o;
        }));
        on("/Personal/DelIMSAccountBind", authed((body, account, q) -> {
            JsonObject bound = thirdBound.get(account);
            String type = body.has("type") ? body.get("type").getAsString() : "";
            return code(bound != null && bound.remove(type) != null ? 0 : NOT_FOUND);
        }));
    }

    private boolean codeMatches(JsonObject data) {
        String sent = smsCodes.get(data.get("phone_number").getAsString());
        return sent != null && data.has("verify_code") && sent.equals(data.get("verify_code").getAsString());
    }

    private JsonObject profile(String account) {
        return profiles.computeIfAbsent(account, a -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", a);
            o.addProperty("mail", a);
            for (String field : new String[]{"nick", "icon", "company_name", "address"}) {
                o.addProperty(field, "");
            }
            o.addProperty("role", "0");
            o.addProperty("grade", "normal");
            return o;
        });
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance(algorithm).digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(algorithm, e);
        }
    }

    /** The SMS code last sent to the phone (or account), as its owner would read it. */
    public synchronized String getSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized String getPassword(String account) {
        return passwords.get(account);
    }

    public synchronized JsonObject getProfile(String account) {
        return profile(account).deepCopy();
    }

    /** Which third-party sign-ins the service offers (judge-thr-login's data). */
    public synchronized void offerThirdLogins(boolean facebook, boolean twitter, boolean wechat) {
        thirdOffered.addProperty("facebook", facebook);
        thirdOffered.addProperty("twitter", twitter);
        thirdOffered.addProperty("wechat", wechat);
    }

    /** A third-party account bound to the account: type 0 Facebook, 1 Twitter. */
    public synchronized void bindThird(String account, int type, String thirdAccount) {
        thirdBound.computeIfAbsent(account, a -> new JsonObject()).addProperty(String.valueOf(type), thirdAccount);
    }

    public synchronized String getThirdBinding(String account, int type) {
        JsonObject bound = thirdBound.get(account);
        return bound != null && bound.has(String.valueOf(type)) ? bound.get(String.valueOf(type)).getAsString() : null;
    }

    /** The SMS code last sent to the account for binding, as the account's phone would show it. */
    public synchronized String getBindCode(String account) {
        return bindCodes.get(account);
    }

    public synchronized String getWechatBinding(String openId) {
        return wechatBindings.get(openId);
    }

    // Membership: an account's invite code (GetInviteCode), the members bound with it
    // (InputInviteCode) who become the inviter's engineers, and the grade, points and validity
    // set for an account (GetGradePoints / GetAccountPoint).
    private final Map<String, String> inviteCodes = new HashMap<>();
    private final Map<String, JsonArray> engineers = new HashMap<>();
    private final Map<String, JsonObject> grades = new HashMap<>();
    private static final String[] GRADES = {"normal", "silver", "golden"};
    private final Map<String, Integer> modelPoints = new java.util.LinkedHashMap<>();

    {
        on("/Account/GetInviteCode", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.addProperty("invitecode", inviteCodes.computeIfAbsent(account,
                    a -> UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase()));
            return o;
        }));
        on("/Account/InputInviteCode", authed((body, account, q) -> {
            String inviter = null;
            for (Map.Entry<String, String> e : inviteCodes.entrySet()) {
                if (e.getValue().equals(body.has("invitecode") ? body.get("invitecode").getAsString() : "")) {
                    inviter = e.getKey();
                }
            }
            if (inviter == null || inviter.equals(account)) {
                return code(NOT_FOUND);
            }
            JsonObject engineer = new JsonObject();
            engineer.addProperty("name", body.get("name").getAsString());
            engineer.addProperty("company", body.get("company").getAsString());
            engineer.addProperty("phonumber", body.get("phone").getAsString());
            engineer.addProperty("invitetime", System.currentTimeMillis() / 1000);
            engineer.addProperty("account", account);
            engineer.addProperty("company_location", str(body, "compamyloc"));
            engineers.computeIfAbsent(inviter, a -> new JsonArray()).add(engineer);
            profile(account).addProperty("role", "1");
            return code(0);
        }));
        on("/app/GetEngineeringList", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.add("engineerlist", engineers.getOrDefault(account, new JsonArray()).deepCopy());
            return o;
        }));
        on("/app/GetGradePoints", authed((body, account, q) -> {
            JsonObject o = grades.getOrDefault(account, normalGrade()).deepCopy();
            // the grade after the account's ("max" past the top one) and the points it still lacks for it
            int grade = java.util.Arrays.asList(GRADES).indexOf(str(o, "grade"));
            o.addProperty("next_grade", grade + 1 < GRADES.length ? GRADES[grade + 1] : "max");
            o.addProperty("difference_value", String.valueOf(Math.max(0, num(o, "need_points") - num(o, "grade_points"))));
            o.addProperty("resp_code", 0);
            return o;
        }));
        // the points the account's devices hold: a row for each model that earns points, its devices' points summed
        on("/Account/GetDevicePoint", authed((body, account, q) -> {
            JsonArray result = new JsonArray();
            for (Map.Entry<String, Integer> m : modelPoints.entrySet()) {
                List<String> sns = new ArrayList<>();
                for (JsonObject d : devicesOf(account)) {
                    if (m.getKey().equals(str(d, "mode"))) sns.add(str(d, "sn"));
                }
                if (sns.isEmpty()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", result.size() + 1);
                row.addProperty("model", m.getKey());
                row.addProperty("desc", String.join(", ", sns));
                row.addProperty("point", m.getValue() * sns.size());
                result.add(row);
            }
            JsonObject o = code(0);
            o.addProperty("number", result.size());
            o.add("result", result);
            return o;
        }));
        on("/Account/GetAccountPoint", authed((body, account, q) -> {
            JsonObject grade = grades.getOrDefault(account, new JsonObject());
            JsonObject o = code(0);
            o.addProperty("nickname", profile(account).get("nick").getAsString());
            o.addProperty("account_grade", grade.has("grade") ? grade.get("grade").getAsString() : "normal");
            o.addProperty("custom_point", grade.has("grade_points") ? grade.get("grade_points").getAsInt() : 0);
            o.addProperty("expire_time", grade.has("due_time") ? grade.get("due_time").getAsString() : "");
            o.addProperty("time_zone", grade.has("time_zone") ? grade.get("time_zone").getAsString() : "");
            o.addProperty("invite_number", engineers.getOrDefault(account, new JsonArray()).size());
            o.addProperty("app_switch", 1);
            return o;
        }));
    }

    // Plans and sharing records: the network plans an account made in the plan editor (kept per
    // account with their SGInfo fields) and the list of the account's project shares (those made above,
    // as SharingRecordResponse rows), one or all of which may be deleted. A plan shared with another
    // account is copied to it.
    private final List<JsonObject> plans = new ArrayList<>();

    {
        on("/sg/GetAllSginfo", authed((body, account, q) -> {
            JsonArray list = new JsonArray();
            for (JsonObject plan : plans) {
                if (account.equals(plan.get("account").getAsString())) {
                    JsonObject copy = plan.deepCopy();
                    copy.remove("account");
                    list.add(copy);
                }
            }
            JsonObject o = code(0);
            o.add("sginfo", list);
            return o;
        }));
        on("/sg/DeleteSg", authed((body, account, q) -> {
            int removed = 0;
            for (JsonElement id : body.has("sgid") ? body.getAsJsonArray("sgid") : new JsonArray()) {
                removed += plans.removeIf(p -> account.equals(p.get("account").getAsString())
                        && p.get("sgid").getAsInt() == id.getAsInt()) ? 1 : 0;
            }
            return code(removed > 0 ? 0 : NOT_FOUND);
        }));
        on("/sg/ShareSg", authed((body, account, q) -> {
            String to = body.has("shareaccout") ? body.get("shareaccout").getAsString() : "";
            if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return code(PLAN_SHARE_BAD_EMAIL);
            }
            if (!passwords.containsKey(to)) {
                return code(PLAN_SHARE_NO_ACCOUNT);
            }
            for (JsonObject plan : plans) {
                if (account.equals(plan.get("account").getAsString()) && body.has("shareid")
                        && plan.get("sgid").getAsInt() == body.get("shareid").getAsInt()) {
                    JsonObject copy = plan.deepCopy();
                    copy.addProperty("account", to);
                    copy.addProperty("time", account);
                    plans.add(copy);
                    return code(0);
                }
            }
            return code(NOT_FOUND);
        }));
        on("/SystemTool/AppGetShareProjectList", authed((body, account, q) -> {
            JsonArray list = new JsonArray();
            for (JsonObject share : shares) {
                if (account.equals(share.get("owner").getAsString())) {
                    JsonObject row = new JsonObject();
                    int project = share.has("project") ? share.get("project").getAsInt() : 0;
                    row.addProperty("id", project);
                    row.add("f_account", share.get("human"));
                    row.add("f_human", share.get("human"));
                    row.add("f_permission", share.get("permission"));
                    row.add("period", share.get("period"));
                    String zone = "";
                    for (JsonObject p : projects) {
                        if (p.get("id").getAsInt() == project) {
                            row.add("f_name", p.get("project_name"));
                            zone = str(p, "time_zone");
                        }
                    }
                    // made at the share's time, shown in the project's time zone; r_time is the seconds left of
                    // its period (hours; a period below 0 has no end: -1; one run out: 0)
                    long made = share.get("timestamp").getAsLong();
                    row.addProperty("date", java.time.Instant.ofEpochMilli(made).atZone(java.util.TimeZone.getTimeZone("GMT" + zone).toZoneId())
                            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                    row.addProperty("time_zone", zone);
                    int period = num(share, "period");
                    row.addProperty("r_time", period < 0 ? -1 : Math.max(0, period * 3600L - (System.currentTimeMillis() - made) / 1000));
                    list.add(row);
                }
            }
            JsonObject o = code(0);
            o.add("shareinfolist", list);
            return o;
        }));
        on("/SystemTool/DeleteAllItemShare", authed((body, account, q) -> {
            shares.removeIf(share -> account.equals(share.get("owner").getAsString()));
            return code(0);
        }));
    }

    public static final int PLAN_SHARE_BAD_EMAIL = 21;
    public static final int PLAN_SHARE_NO_ACCOUNT = 22;

    /** A plan made in the plan editor (which the cloud serves as a web page). */
    public synchronized void addPlan(String account, int sgid, String name) {
        JsonObject plan = new JsonObject();
        plan.addProperty("account", account);
        plan.addProperty("sgid", sgid);
        plan.addProperty("sgname", name);
        plan.addProperty("date", "2026-12-01 10:00");
        plan.addProperty("time_zone", "+08:00");
        plan.addProperty("time", account);
        plan.addProperty("scene", 0);
        plans.add(plan);
    }

    public synchronized int planCount(String account) {
        return (int) plans.stream().filter(p -> account.equals(p.get("account").getAsString())).count();
    }

    public synchronized int shareCount(String account) {
        return (int) shares.stream().filter(s -> account.equals(s.get("owner").getAsString())).count();
    }

    /** The account's member grade ("normal", "silver", "golden"), its points, those the next grade needs, and the date it lasts to. */
    public synchronized void setGrade(String account, String grade, int points, int needPoints, String dueTime) {
        JsonObject o = new JsonObject();
        o.addProperty("grade", grade);
        o.addProperty("grade_points", String.valueOf(points));
        o.addProperty("need_points", String.valueOf(needPoints));
        o.addProperty("due_time", dueTime);
        o.addProperty("time_zone", "+08:00");
        grades.put(account, o);
        // a graded account is a member: its profile says so
        profile(account).addProperty("role", "1");
        profile(account).addProperty("grade", grade);
    }

    /** The points a device of the model earns the account that holds it. */
    public synchronized void setModelPoints(String model, int points) {
        modelPoints.put(model, points);
    }

    /** The grade record of an account that has none set: normal, no points, those the silver grade needs. */
    private static JsonObject normalGrade() {
        JsonObject o = new JsonObject();
        o.addProperty("grade", "normal");
        o.addProperty("grade_points", "0");
        o.addProperty("need_points", String.valueOf(SILVER_POINTS));
        o.addProperty("due_time", "");
        o.addProperty("time_zone", "+08:00");
        return o;
    }

    /** The points the silver grade needs. */
    public static final int SILVER_POINTS = 1000;

    public synchronized List<JsonObject> getEngineers(String account) {
        List<JsonObject> list = new ArrayList<>();
        engineers.getOrDefault(account, new JsonArray()).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    // Home tabs: the account's totals (data centre, account tab) counted from its projects and
    // devices; web-console logins by QR code (a code the console shows, scanned (1), then confirmed
    // (2) or refused (3) in the app); the app's releases (version check and log); feedback.
    private static final String[] PROJECT_TYPES = {"education", "enterprise", "entertainment", "factory", "hotel",
            "market", "medical", "restaurant"};
    private final Map<String, JsonObject> webLogins = new java.util.LinkedHashMap<>();
    private final List<JsonObject> releases = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();

    {
        on("/ProjectManage/ProjectOverview", authed((body, account, q) -> {
            JsonObject types = new JsonObject();
            for (String type : PROJECT_TYPES) {
                types.addProperty(type, 0);
            }
            types.addProperty("other", 0);
            List<JsonObject> mine = getProjects(account);
            for (JsonObject p : mine) {
                String type = str(p, "type").toLowerCase(java.util.Locale.ROOT);
                type = java.util.Arrays.asList(PROJECT_TYPES).contains(type) ? type : "other";
                types.addProperty(type, types.get(type).getAsInt() + 1);
            }
            JsonArray online = new JsonArray();
            online.add(String.valueOf(onlineDevices(account)));
            JsonArray now = new JsonArray();
            now.add(new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date()));
            JsonObject o = code(0);
            o.addProperty("project_num", mine.size());
            o.addProperty("dev_num", devicesOfProjects(account).size());
            o.addProperty("ol_user_num", 0);
            o.add("project_type", types);
            o.add("ol_user_type", new JsonObject());
            o.add("ol_dev_statistic", online);
            o.add("ol_dev_time", now);
            o.add("ol_user_statistic", new JsonArray());
            o.add("ol_user_time", new JsonArray());
            return o;
        }));
        on("/DataStatistics/ProjectOverview", authed((body, account, q) -> {
            List<JsonObject> mine = getProjects(account);
            int mesh = (int) mine.stream().filter(p -> num(p, "net_mode") == 1).count();
            JsonObject overview = new JsonObject();
            overview.addProperty("totalProjectNum", mine.size());
            overview.addProperty("meshProjectNum", mesh);
            overview.addProperty("standardProjectNum", mine.size() - mesh);
            overview.addProperty("totalDevNum", devicesOfProjects(account).size());
            overview.addProperty("onlineDevNum", onlineDevices(account));
            overview.addProperty("onlineClientNum", 0);
            overview.addProperty("alarmLogsNum", alarmLogCount(account));
            JsonObject o = code(0);
            o.add("overview", overview);
            return o;
        }));
        on("/app/authLoginCode", authed((body, account, q) -> {
            JsonObject login = webLogins.get(str(body, "login_code"));
            int status = num(body, "code_status");
            // a code is scanned once, then confirmed or refused by the account that scanned it
            if (login == null || (status == 1 ? num(login, "code_status") != 0 : status < 1 || status > 3
                    || num(login, "code_status") != 1 || !account.equals(str(login, "account")))) {
                return code(NOT_FOUND);
            }
            login.addProperty("code_status", status);
            login.addProperty("account", account);
            JsonObject o = code(0);
            o.addProperty("msg", "");
            o.add("data", null);
            return o;
        }));
        on("/Personal/AppVersionCheck", (body, token, q) -> {
            JsonObject latest = releases.isEmpty() ? null : releases.get(0);
            JsonObject o = code(0);
            o.addProperty("soft_ver", latest == null ? str(body, "version") : str(latest, "app_ver"));
            o.addProperty("new_ver_url", latest == null ? "" : str(latest, "url"));
            o.addProperty("description", latest == null ? "" : str(latest, "ver_desc"));
            o.addProperty("forceUpgrade", 0);
            return o;
        });
        on("/app/GetAppVerLog", (body, token, q) -> {
            JsonArray list = new JsonArray();
            for (JsonObject release : releases) {
                JsonObject ver = release.deepCopy();
                ver.remove("url");
                list.add(ver);
            }
            JsonObject o = code(0);
            o.add("app_ver_info", list);
            return o;
        });
        // the feedback service's form (script rd_add) answers in its own words: error "成功" when taken
        on("/data/lua/", (body, token, q) -> {
            boolean taken = "rd_add".equals(str(body, "script")) && !str(body, "content").isEmpty();
            if (taken) {
                feedback.add(body.deepCopy());
            }
            JsonObject o = code(0);
            o.addProperty("error", taken ? "成功" : "失败");
            return o;
        });
    }

    // The network tab's and the router dashboard's other requests (unanswered, the app's client
    // turned each into code 5002 and its toast): the account's alarm logs, its adverts (none held),
    // the project's device and client counts from its devices and clients, its manage mode (1 cloud,
    // 2 local), the AP classification held (none: the app keeps its own), and the traffic tops
    // from the devices and the clients on them.
    {
        on("/SystemTool/GetAllAlarmLogs", authed((body, account, q) -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject l : this.alarmLogs) {
                if (account.equals(str(l, "account")) && (!body.has("status")
                        || body.get("status").getAsBoolean() == l.getAsJsonObject("log").get("status").getAsBoolean())) {
                    JsonObject row = l.deepCopy();
                    row.remove("account");
                    hits.add(row);
                }
            }
            int size = Math.max(1, num(body, "size") == 0 ? 20 : num(body, "size"));
            int page = Math.max(1, num(body, "page"));
            JsonObject o = code(0);
            o.addProperty("page", page);
            o.addProperty("size", size);
            o.addProperty("total", hits.size());
            o.add("alarm_list", toArray(hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size))));
            return o;
        }));
        on("/app/GetAdvertise", authed((body, account, q) -> {
            JsonObject ad = new JsonObject();
            ad.addProperty("role", num(body, "role"));
            for (String field : new String[]{"first_ad_url", "first_skip_url", "second_ad_url", "second_skip_url", "third_ad_url", "third_skip_url"}) {
                ad.addProperty(field, "");
            }
            JsonObject o = code(0);
            o.add("app_advertise", ad);
            return o;
        }));
        on("/ProjectManage/getProjectDevStat", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.addProperty("msg", "");
            for (String[] kind : new String[][]{{"switch_info", "switch"}, {"ap_info", "ap"}}) {
                JsonObject count = new JsonObject();
                count.addProperty("ol_num", devicesOf(account).stream().filter(d -> kind[1].equals(str(d, "devType")) && num(d, "status") == 1).count());
                count.addProperty("total_num", devicesOf(account).stream().filter(d -> kind[1].equals(str(d, "devType"))).count());
                o.add(kind[0], count);
            }
            JsonArray terminals = new JsonArray();
            for (JsonObject c : this.clients.values()) {
                JsonObject t = new JsonObject();
                t.addProperty("user_mac", str(c, "user_mac"));
                t.addProperty("name", str(c, "name"));
                t.addProperty("up_rate", str(c, "tx_rate"));
                t.addProperty("down_rate", str(c, "rx_rate"));
                t.addProperty("access_type", num(c, "access_type"));
                t.addProperty("os_type", num(c, "os_type"));
                t.addProperty("signal_intensity", num(c, "signal_intensity"));
                t.addProperty("status", 1);
                t.addProperty("isblack", num(c, "isblack"));
                terminals.add(t);
            }
            JsonObject rate = new JsonObject();
            rate.addProperty("up_rate", "0");
            rate.addProperty("down_rate", "0");
            o.add("network_rate", rate);
            o.add("terminal_list", terminals);
            o.addProperty("user_num", terminals.size());
            o.addProperty("wireless_num", 0);
            o.addProperty("fifth_g_num", 0);
            o.addProperty("two_four_g_num", 0);
            o.addProperty("wired_num", terminals.size());
            o.addProperty("un_active_dev_num", this.remoteDevices.stream().filter(d -> account.equals(str(d, "account"))).count());
            return o;
        }));
        on("/ProjectManage/GetProjectMode", authed((body, account, q) -> {
            // ManageTypeBean: the manage mode (1 unless set) of the account's own project or one shared with it
            for (JsonObject p : projects) {
                int id = p.get("id").getAsInt();
                if (id == num(body, "project_id") && (account.equals(str(p, "account")) || shares.stream().anyMatch(share ->
                        account.equals(str(share, "human")) && num(share, "project") == id))) {
                    JsonObject o = code(0);
                    o.addProperty("manage_mode", p.has("manage_mode") ? num(p, "manage_mode") : 1);
                    return o;
                }
            }
            return code(NOT_FOUND);
        }));
        // the member details the account gave when it bound an invite code (none: empty fields)
        on("/Account/GetMemberBindInfo", authed((body, account, q) -> {
            JsonObject o = code(0);
            for (String field : new String[]{"name", "company_name", "phone", "company_location"}) {
                o.addProperty(field, "");
            }
            for (JsonArray list : engineers.values()) {
                for (JsonElement e : list) {
                    if (account.equals(str(e.getAsJsonObject(), "account"))) {
                        o.add("name", e.getAsJsonObject().get("name"));
                        o.add("company_name", e.getAsJsonObject().get("company"));
                        o.add("phone", e.getAsJsonObject().get("phonumber"));
                        o.add("company_location", e.getAsJsonObject().get("company_location"));
                    }
                }
            }
            return o;
        }));
        on("/VisualManage/GetApClassify", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.add("apList", new JsonArray());
            return o;
        }));
        // history times as the charts read them (yyMMddHHmm: the date from its third character, the time from its seventh)
        on("/DataStatistics/GetHistoryOnlineDevNum", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.add("historyTime", nowOnly(new java.text.SimpleDateFormat("yyMMddHHmm").format(new java.util.Date())));
            o.add("devNum", nowOnly(onlineDevices(account)));
            o.add("offDevNum", nowOnly(devicesOf(account).size() - onlineDevices(account)));
            return o;
        }));
        on("/DataStatistics/GetHistoryClientNumStatis", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.add("historyTime", nowOnly(new java.text.SimpleDateFormat("yyMMddHHmm").format(new java.util.Date())));
            o.add("totalNum", nowOnly(this.clients.size()));
            o.add("wirelessNum", nowOnly(0));
            o.add("fifth_g_num", nowOnly(0));
            o.add("two_four_num", nowOnly(0));
            o.addProperty("un_active_dev_num", "0");
            o.addProperty("wired_num", String.valueOf(this.clients.size()));
            return o;
        }));
        // the WAN rate now: the clients' up (tx_rate) and down (rx_rate) rates summed (WanRateBean)
        on("/DataStatistics/GetHistoryWanRateStatis", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.add("historyTime", nowOnly(new java.text.SimpleDateFormat("yyMMddHHmm").format(new java.util.Date())));
            o.add("upRate", nowOnly(rateOf(this.clients.values(), "tx_rate")));
            o.add("downRate", nowOnly(rateOf(this.clients.values(), "rx_rate")));
            return o;
        }));
        // the tops: each device of the project that clients hang on (a client's sn names it), with
        // their count (APLoad) and their up and down flows summed (ThroughputBean); the clients by
        // their up (top_type 1) or down flow, ten at most (FlowTopBean.FlowBody)
        on("/DataStatistics/GetApTopLoad", authed((body, account, q) -> {
            JsonArray loads = new JsonArray();
            for (JsonObject d : devicesOf(account)) {
                if (!clientsOn(d).isEmpty()) {
                    JsonObject load = topRow(d);
                    load.addProperty("num", clientsOn(d).size());
                    loads.add(load);
                }
            }
            JsonObject o = code(0);
            o.add("apLoad", loads);
            return o;
        }));
        on("/DataStatistics/GetThroughputTop", authed((body, account, q) -> {
            JsonArray tops = new JsonArray();
            for (JsonObject d : devicesOf(account)) {
                if (!clientsOn(d).isEmpty()) {
                    JsonObject top = topRow(d);
                    top.addProperty("upFlow", clientsOn(d).stream().mapToDouble(c -> flowOf(c, "up_flow")).sum());
                    top.addProperty("downFlow", clientsOn(d).stream().mapToDouble(c -> flowOf(c, "down_flow")).sum());
                    tops.add(top);
                }
            }
            JsonObject o = code(0);
            o.add("throughput", tops);
            return o;
        }));
        on("/DataStatistics/GetUpOrDownloadFlowTop10", authed((body, account, q) -> {
            String field = num(body, "top_type") == 1 ? "up_flow" : "down_flow";
            List<JsonObject> flows = new ArrayList<>();
            for (JsonObject d : devicesOf(account)) {
                for (JsonObject c : clientsOn(d)) {
                    JsonObject f = new JsonObject();
                    f.addProperty("flow", flowOf(c, field));
                    f.addProperty("mac", str(c, "user_mac"));
                    f.addProperty("name", str(c, "name"));
                    f.addProperty("related_dev_sn", str(d, "sn"));
                    f.addProperty("related_dev_name", topRow(d).get("devName").getAsString());
                    flows.add(f);
                }
            }
            flows.sort((a, b) -> Double.compare(b.get("flow").getAsDouble(), a.get("flow").getAsDouble()));
            JsonObject o = code(0);
            o.add("get_up_flow_list", toArray(flows.subList(0, Math.min(10, flows.size()))));
            return o;
        }));
    }

    /** The clients that hang on the device (their sn is its). */
    private synchronized List<JsonObject> clientsOn(JsonObject device) {
        List<JsonObject> on = new ArrayList<>();
        for (JsonObject c : clients.values()) {
            if (!str(device, "sn").isEmpty() && str(device, "sn").equals(str(c, "sn"))) {
                on.add(c);
            }
        }
        return on;
    }

    /** A client's flow as the client list sends it (a number in a string; none: 0). */
    private static double flowOf(JsonObject client, String field) {
        return str(client, field).isEmpty() ? 0 : Double.parseDouble(str(client, field));
    }

    /** The clients' rates of that field (tx_rate up, rx_rate down) summed. */
    private static long rateOf(java.util.Collection<JsonObject> clients, String field) {
        return (long) clients.stream().mapToDouble(c -> flowOf(c, field)).sum();
    }

    /** A device as the tops name it: devName, devType (mesh for a mesh node) and ip. */
    private static JsonObject topRow(JsonObject d) {
        JsonObject row = new JsonObject();
        row.addProperty("devName", d.has("devName") ? str(d, "devName") : str(d, "name"));
        row.addProperty("devType", d.has("devType") ? str(d, "devType") : d.has("mesh_id") ? "mesh" : "");
        row.addProperty("ip", str(d, "manageIp"));
        return row;
    }

    /** A history of one point: the value now. */
    private static JsonArray nowOnly(Object value) {
        JsonArray a = new JsonArray();
        if (value instanceof Number) {
            a.add((Number) value);
        } else {
            a.add(String.valueOf(value));
        }
        return a;
    }

    /** The account's devices: those of its router project and those added to its projects. */
    private List<String> devicesOfProjects(String account) {
        List<String> sns = new ArrayList<>();
        for (JsonObject d : devicesOf(account)) {
            sns.add(str(d, "sn"));
        }
        for (JsonObject p : getProjects(account)) {
            for (Map.Entry<String, Integer> added : addedDevices.entrySet()) {
                if (added.getValue() == p.get("id").getAsInt() && !sns.contains(added.getKey())) {
                    sns.add(added.getKey());
                }
            }
        }
        return sns;
    }

    private int onlineDevices(String account) {
        return (int) devicesOf(account).stream().filter(d -> num(d, "status") == 1).count();
    }

    /** A code the web console shows as a QR code for the app to scan. */
    public synchronized String newWebLoginCode() {
        String code = "IMS_WEB_LOGIN_" + UUID.randomUUID().toString().replace("-", "");
        JsonObject login = new JsonObject();
        login.addProperty("code_status", 0);
        webLogins.put(code, login);
        return code;
    }

    /** The account that confirmed the web login with this code, or null. */
    public synchronized String getWebLoginAccount(String code) {
        JsonObject login = webLogins.get(code);
        return login != null && num(login, "code_status") == 2 ? str(login, "account") : null;
    }

    /** Publishes a release of the app (the newest first in the log). */
    public synchronized void addAppRelease(String version, String url, String description, String date) {
        JsonObject release = new JsonObject();
        release.addProperty("app_ver", version);
        release.addProperty("url", url);
        release.addProperty("ver_desc", description);
        release.addProperty("online_time", date);
        releases.add(0, release);
    }

    /** The feedback received, as its form's fields. */
    public synchronized List<JsonObject> getFeedback() {
        return toList(feedback);
    }

    // Messages, alarms, push settings: notices, alarm logs (own and shared projects), push
    // categories and "new device online" notices, kept per account as they were sent or added.
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> alarmLogs = new ArrayList<>();
    private final List<JsonObject> sharedAlarmProjects = new ArrayList<>();
    private final List<JsonObject> deviceNotifies = new ArrayList<>();
    private final Map<String, JsonObject> pushSets = new HashMap<>();
    private int nextLogId = 1;

    {
        on("/SystemTool/GetNoticeAlarm", authed((body, account, q) -> {
            String logId = body.has("log_id") ? body.get("log_id").getAsString() : null;
            JsonArray list = new JsonArray();
            for (JsonObject n : notices) {
                if (logId == null || (n.has("log_id") && logId.equals(n.get("log_id").getAsString()))) {
                    list.add(n);
                }
            }
            JsonObject o = code(0);
            o.add("notice_alarm_list", list);
            return o;
        }));
        on("/SystemTool/DeleteNoticeAlarm", authed((body, account, q) ->
                notices.removeIf(n -> n.get("id").getAsString().equals(body.get("id").getAsString()))
                        ? code(0) : code(NOT_FOUND)));
        on("/SystemTool/GetMessagePushSet", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.add("push_set", pushSets.getOrDefault(account, new JsonObject()));
            return o;
        }));
        on("/SystemTool/SetMessagePush", authed((body, account, q) -> {
            pushSets.put(account, body.deepCopy());
            return code(0);
        }));
        on("/ProjectManage/GetProjectTotalAlarmLogsNum", authed((body, account, q) -> {
            JsonObject counts = new JsonObject();
            for (JsonObject l : alarmLogs) {
                JsonObject log = l.getAsJsonObject("log");
                if (account.equals(l.get("account").getAsString()) && !log.get("status").getAsBoolean()) {
                    String project = log.get("projectId").getAsString();
                    counts.addProperty(project, counts.has(project) ? counts.get(project).getAsInt() + 1 : 1);
                }
            }
            JsonObject o = code(0);
            o.add("resp", counts);
            return o;
        }));
        on("/SystemTool/GetAlarmLogs", authed((body, account, q) -> alarmPage(body, l -> account.equals(l.get("account").getAsString()))));
        // one project's alarms, the project the app works in (its ProjectId header), own or shared
        on("/SystemTool/AppShowAlarmLogs", authed((body, account, q) -> alarmPage(body,
                l -> projectId.equals(l.getAsJsonObject("log").get("projectId").getAsString()))));
        on("/SystemTool/AppDeleteAlarmLogs", authed((body, account, q) -> {
            if (body.has("all")) {
                // the list AppShowAlarmLogs shows: the alarms of the project of the ProjectId header
                alarmLogs.removeIf(l -> projectId.equals(l.getAsJsonObject("log").get("projectId").getAsString()));
                return code(0);
            }
            boolean removed = false;
            for (JsonElement e : body.getAsJsonArray("log")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                removed |= alarmLogs.removeIf(l -> account.equals(l.get("account").getAsString())
                        && id.equals(l.get("id").getAsString()));
            }
            return removed ? code(0) : code(NOT_FOUND);
        }));
    }

    /** A page of the alarm logs that pass whose: body page (from 1, 20 a page), keyword, devType, group. */
    private JsonObject alarmPage(JsonObject body, java.util.function.Predicate<JsonObject> whose) {
            String keyword = body.has("keyword") ? body.get("keyword").getAsString() : "";
            String devType = body.has("devType") ? body.get("devType").getAsString() : "";
            String group = body.has("group") ? body.get("group").getAsString() : "all";
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject l : alarmLogs) {
                JsonObject log = l.getAsJsonObject("log");
                String text = log.get("name").getAsString() + " " + log.get("eventstr").getAsString();
                if (whose.test(l) && text.contains(keyword)
                        && log.get("eventstr").getAsString().contains(devType)
                        && ("all".equals(group) || group.equals(log.get("logtype").getAsString()))) {
                    found.add(l);
                }
            }
            int size = 20;
            int page = body.has("page") ? body.get("page").getAsInt() : 1;
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) {
                JsonObject copy = found.get(i).deepCopy();
                copy.remove("account");
                list.add(copy);
            }
            JsonObject o = code(0);
            o.addProperty("page", Math.max(1, (found.size() + size - 1) / size));
            o.addProperty("total", found.size());
            o.add("log", list);
            return o;
    }

    {
        on("/SystemTool/AppDeleteAlarm", authed((body, account, q) -> {
            alarmLogs.removeIf(l -> account.equals(l.get("account").getAsString()));
            return code(0);
        }));
        on("/SystemTool/ProjectAlarmList", authed((body, account, q) -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : sharedAlarmProjects) {
                list.add(p);
            }
            JsonObject o = code(0);
            o.add("projectList", list);
            return o;
        }));
        // The mesh project's topology (MeshTopologyBean: node_list of NodeInfo), read over the cloud
        // link from the project's devices.
        on("/NetWorkManage/GetMeshNetworkTopology", authed((body, account, q) -> {
            JsonArray nodes = new JsonArray();
            for (JsonObject d : devicesOf(account)) {
                JsonObject n = new JsonObject();
                n.addProperty("sn", str(d, "sn"));
                n.addProperty("name", str(d, "devName"));
                n.addProperty("mode", str(d, "mode"));
                n.addProperty("mac", str(d, "mac"));
                n.addProperty("manage_ip", str(d, "manageIp"));
                n.addProperty("status", num(d, "status"));
                nodes.add(n);
            }
            JsonObject o = code(0);
            o.add("node_list", nodes);
            return o;
        }));
        on("/Dev/AddRemind", authed((body, account, q) -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : deviceNotifies) {
                list.add(d);
            }
            JsonObject o = code(0);
            o.add("deviceNotifyList", list);
            return o;
        }));
    }

    /** A notice (NoticeAlarmBean.MessageBody fields: id, log_id, title, content, time, sn, ...). */
    public synchronized void addNotice(JsonObject notice) {
        notices.add(notice);
    }

    /** An unread alarm log of a project of the account (AlarmLogBean fields, time in milliseconds); returns its id. */
    public synchronized String addAlarmLog(String account, int projectId, String name, String logtype,
                                           String eventstr, long time) {
        JsonObject log = new JsonObject();
        log.addProperty("projectId", projectId);
        log.addProperty("name", name);
        log.addProperty("status", false);
        log.addProperty("logtype", logtype);
        log.addProperty("netMode", 1);
        log.addProperty("time", time);
        log.addProperty("eventstr", eventstr);
        log.addProperty("time_zone", "UTC");
        JsonObject entry = new JsonObject();
        String id = String.valueOf(nextLogId++);
        entry.addProperty("id", id);
        entry.addProperty("account", account);
        entry.add("log", log);
        alarmLogs.add(entry);
        return id;
    }

    /** A project shared with the account that has alarms (AlarmInvitedProList.ProjectBean fields). */
    public synchronized void addSharedAlarmProject(JsonObject project) {
        sharedAlarmProjects.add(project);
    }

    /** A "new device online" notice (DeviceNotifyBean.Info fields). */
    public synchronized void addDeviceNotify(JsonObject info) {
        deviceNotifies.add(info);
    }

    public synchronized int alarmLogCount(String account) {
        int n = 0;
        for (JsonObject l : alarmLogs) {
            n += account.equals(l.get("account").getAsString()) ? 1 : 0;
        }
        return n;
    }

    public synchronized JsonObject getPushSet(String account) {
        return pushSets.get(account);
    }

    /** The push categories the account has saved (MessagePushBean.MessagePushBody fields). */
    public synchronized void setPushSet(String account, JsonObject set) {
        pushSets.put(account, set.deepCopy());
    }

    // Remote scan, device query, device move: devices added to the cloud by scanning their
    // labels (RemoteDeviceBean fields), per account, as they were sent; found by SN or MAC.
    private final List<JsonObject> remoteDevices = new ArrayList<>();
    private final Map<String, JsonObject> addResults = new HashMap<>();

    {
        on("/Dev/InternetScanAddDevice", authed((body, account, q) -> {
            // RemoteAllResult of this add, for /Dev/AddDevResult: each device with flag 0 (added) or 167 (in the cloud already)
            JsonObject result = new JsonObject();
            result.add("successDevs", new JsonArray());
            result.add("failedDevs", new JsonArray());
            addResults.put(account, result);
            for (JsonElement e : body.getAsJsonArray("devs")) {
                JsonObject dev = e.getAsJsonObject().deepCopy();
                boolean known = findRemote(dev.get("sn").getAsString(), "") != null;
                JsonObject r = new JsonObject();
                for (String k : new String[]{"sn", "mac", "type", "mode"}) {
                    r.addProperty(k, str(dev, k));
                }
                r.addProperty("flag", known ? 167 : 0);
                result.getAsJsonArray(known ? "failedDevs" : "successDevs").add(r);
                if (known) {
                    continue;
                }
                // a device scanned without a project goes to the project the app works in
                if (num(dev, "projectId") == 0 && !projectId.isEmpty()) {
                    dev.addProperty("projectId", Integer.parseInt(projectId));
                }
                dev.addProperty("account", account);
                remoteDevices.add(dev);
            }
            return code(result.getAsJsonArray("failedDevs").size() == 0 ? 0 : 167);
        }));
        on("/Dev/AddDevResult", authed((body, account, q) -> {
            JsonObject o = addResults.getOrDefault(account, new JsonObject()).deepCopy();
            o.addProperty("resp_code", 0);
            return o;
        }));
        // RemoteLotCheckBean devs: split into those the cloud doesn't hold yet and those it holds (by SN or MAC)
        on("/Dev/FilterAbnormalDevs", authed((body, account, q) -> {
            JsonArray normal = new JsonArray();
            JsonArray abnormal = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("devs")) {
                JsonObject dev = e.getAsJsonObject();
                (findRemote(str(dev, "sn"), str(dev, "mac")) == null ? normal : abnormal).add(dev);
            }
            JsonObject o = code(0);
            o.add("normalDevs", normal);
            o.add("abnormalDevs", abnormal);
            return o;
        }));
        on("/Dev/AllDevsList", authed((body, account, q) -> {
            JsonArray managed = new JsonArray();
            for (JsonObject d : remoteDevices) {
                if (account.equals(d.get("account").getAsString())) {
                    JsonObject copy = d.deepCopy();
                    copy.remove("account");
                    managed.add(copy);
                }
            }
            JsonObject o = code(0);
            o.add("managedDevs", managed);
            o.add("notActiveDevs", new JsonArray());
            o.addProperty("overflowFlag", false);
            return o;
        }));
        on("/Dev/ClearManagedRecord", authed((body, account, q) -> {
            remoteDevices.removeIf(d -> account.equals(d.get("account").getAsString()));
            return code(0);
        }));
        // 0: the device may be added; 167: it is already in the cloud, in the project named
        on("/Dev/AddDevAviliable", authed((body, account, q) -> {
            JsonObject dev = findRemote(body.get("sn").getAsString(), "");
            if (dev == null) {
                return code(0);
            }
            JsonObject o = code(167);
            o.add("projectId", dev.get("projectId"));
            o.addProperty("projectName", dev.has("projectName") ? dev.get("projectName").getAsString() : "");
            return o;
        }));
        on("/dev/ScanGetDeviceInfo", authed((body, account, q) -> {
            JsonObject dev = findRemote(body.has("sn") ? body.get("sn").getAsString() : "",
                    body.has("mac") ? body.get("mac").getAsString() : "");
            if (dev == null) {
                return code(QUERY_NOT_FOUND);
            }
            JsonObject detail = dev.deepCopy();
            detail.remove("account");
            detail.addProperty("cloudManageStatus", account.equals(dev.get("account").getAsString()) ? 1 : 0);
            JsonArray list = new JsonArray();
            list.add(detail);
            JsonObject o = code(0);
            o.add("resp_get_detail_list", list);
            return o;
        }));
        on("/dev/TransferToOtherProject", authed((body, account, q) -> {
            for (JsonElement e : body.getAsJsonArray("devs")) {
                JsonObject dev = findRemote(e.getAsJsonObject().get("sn").getAsString(), "");
                if (dev == null || !account.equals(dev.get("account").getAsString())) {
                    return code(NOT_FOUND);
                }
                dev.add("projectId", body.get("destProject"));
            }
            return code(0);
        }));
        on("/dev/TransferToOtherAccount", authed((body, account, q) -> {
            String dest = body.get("destAccount").getAsString();
            if (!passwords.containsKey(dest)) {
                return code(NOT_FOUND);
            }
            for (JsonElement e : body.getAsJsonArray("devs")) {
                JsonObject dev = findRemote(e.getAsJsonObject().get("sn").getAsString(), "");
                if (dev == null || !account.equals(dev.get("account").getAsString())) {
                    return code(NOT_FOUND);
                }
                dev.addProperty("account", dest);
            }
            return code(0);
        }));
    }

    // Pending activation: the account's remotely added devices that have not come online
    // (none comes online here), as RemoteDeviceBean fields; removed by SN.
    {
        on("/Dev/InnerProjectNotActiveDevs", authed((body, account, q) -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : remoteDevices) {
                if (account.equals(d.get("account").getAsString())) {
                    JsonObject copy = d.deepCopy();
                    copy.remove("account");
                    list.add(copy);
                }
            }
            JsonObject o = code(0);
            o.addProperty("overflowFlag", false);
            o.add("devsList", list);
            return o;
        }));
        on("/Dev/RemoveDisactiveDevs", authed((body, account, q) -> {
            for (JsonElement e : body.getAsJsonArray("devs")) {
                String sn = e.getAsJsonObject().get("sn").getAsString();
                remoteDevices.removeIf(d -> account.equals(d.get("account").getAsString()) && sn.equalsIgnoreCase(d.get("sn").getAsString()));
            }
            return code(0);
        }));
    }

    /** A device the account added to the cloud by scanning its label (RemoteDeviceBean fields). */
    public synchronized void addRemoteDevice(String account, JsonObject dev) {
        JsonObject d = dev.deepCopy();
        d.addProperty("account", account);
        remoteDevices.add(d);
    }

    /** The device query's "no such device" (the query screens tell it from a network failure). */
    public static final int QUERY_NOT_FOUND = 15002;

    private JsonObject findRemote(String sn, String mac) {
        for (JsonObject d : remoteDevices) {
            // a MAC is the same with or without its ':' or '-' separators
            if ((!sn.isEmpty() && sn.equalsIgnoreCase(d.get("sn").getAsString()))
                    || (!mac.isEmpty() && mac.replaceAll("[:-]", "").equalsIgnoreCase(d.get("mac").getAsString().replaceAll("[:-]", "")))) {
                return d;
            }
        }
        return null;
    }

    /** The device with that SN as the cloud keeps it (its account and project), or null. */
    public synchronized JsonObject getRemoteDevice(String sn) {
        JsonObject d = findRemote(sn, "");
        return d == null ? null : d.deepCopy();
    }

    // Router-network project: the account's devices (MaintainListResp.MaintainBean fields),
    // their run and alarm logs, reboots, whole-project and booked upgrades.
    private final Map<String, List<JsonObject>> devices = new HashMap<>();
    private final Map<String, List<JsonObject>> runLogs = new HashMap<>();
    private final Map<String, JsonObject> bookings = new HashMap<>();
    private int nextRouterLogId = 1;

    {
        on("/dev/GetMaintainList", authed((body, account, q) -> {
            JsonArray result = toArray(devicesOf(account));
            for (JsonElement e : result) {
                // a device without a maintenance rule has an empty maintain text
                if (!e.getAsJsonObject().has("maintain")) {
                    e.getAsJsonObject().addProperty("maintain", "");
                }
                radioFields(e.getAsJsonObject());
                // a device that isn't upgrading reports whole-upgrade status -1
                if (!e.getAsJsonObject().has("wholeUpgradeStatus")) {
                    e.getAsJsonObject().addProperty("wholeUpgradeStatus", -1);
                }
            }
            JsonObject o = code(0);
            o.add("result", result);
            return o;
        }));
        on("/dev/GetMaintainStatus", authed((body, account, q) -> {
            JsonArray list = new JsonArray();
            int upgrading = 0;
            for (JsonObject d : devicesOf(account)) {
                JsonObject m = new JsonObject();
                m.addProperty("sn", str(d, "sn"));
                m.addProperty("mac", str(d, "mac"));
                m.addProperty("dev_name", str(d, "devName"));
                m.addProperty("status", num(d, "status"));
                m.addProperty("is_rebooting", num(d, "isReboot"));
                m.addProperty("upgrade_status", num(d, "wholeUpgradeStatus"));
                upgrading += num(d, "wholeUpgradeStatus") == 3 ? 1 : 0;
                list.add(m);
            }
            JsonObject o = code(0);
            o.addProperty("is_upgrading", upgrading);
            o.add("result", list);
            return o;
        }));
        // MeshMaintainBody: projectid, sn_info [{sn, mesh_id}], cmd "reboot".
        on("/dev/SetMaintainStatus", authed((body, account, q) -> {
            if (!body.has("sn_info") || body.getAsJsonArray("sn_info").size() == 0) {
                return code(NOT_FOUND);
            }
            for (JsonElement e : body.getAsJsonArray("sn_info")) {
                JsonObject d = deviceOf(account, str(e.getAsJsonObject(), "sn"));
                if (d == null) {
                    return code(NOT_FOUND);
                }
                if ("reboot".equals(str(body, "cmd"))) {
                    d.addProperty("isReboot", 1);
                    addLog(runLogs, account, "G1", str(d, "sn") + " reboot");
                } else if (body.has("rule")) {
                    // MaintenBody: cmd cyc_boot or sch_boot with its rule is kept as the device's
                    // maintain text ({type, rule}); clear_boot drops it.
                    JsonObject rule = new JsonObject();
                    rule.addProperty("type", str(body, "cmd"));
                    rule.add("rule", body.get("rule"));
                    d.addProperty("maintain", "clear_boot".equals(str(body, "cmd")) ? "" : rule.toString());
                }
            }
            return code(0);
        }));
        // BatchRemarkBody: project_id, dev_names [{sn, name}]: each device takes its name as devName.
        on("/NetWorkManage/devices/name", authed((body, account, q) -> {
            for (JsonElement e : body.getAsJsonArray("dev_names")) {
                JsonObject d = deviceOf(account, str(e.getAsJsonObject(), "sn"));
                if (d == null) {
                    return code(NOT_FOUND);
                }
                d.addProperty("devName", str(e.getAsJsonObject(), "name"));
            }
            return code(0);
        }));
        on("/SystemTool/AppShowRunningLogs", authed((body, account, q) -> logPage(runLogs, account, body)));
        on("/SystemTool/AppDeleteRunningLogs", authed((body, account, q) -> deleteLogs(runLogs, account, body)));
        on("/dev/GetWholeProjectUpgrade", authed((body, account, q) -> {
            Map<String, JsonArray> byType = new HashMap<>();
            for (JsonObject d : devicesOf(account)) {
                if (num(d, "newVer") == 1) {
                    byType.computeIfAbsent(str(d, "devType"), t -> new JsonArray()).add(upgradeInfo(d));
                }
            }
            JsonArray result = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("devtype", e.getKey());
                group.add("devlist", e.getValue());
                result.add(group);
            }
            JsonObject o = code(0);
            o.addProperty("is_upgrading", upgradingOf(account).size() > 0 ? 1 : 0);
            o.add("result", result);
            return o;
        }));
        // RouterUpgradeBody: projectID, sn_info [{sn, mesh_id}].
        on("/dev/wholeProjectUpgradeAct", authed((body, account, q) -> {
            if (!body.has("sn_info") || body.getAsJsonArray("sn_info").size() == 0) {
                return code(NOT_FOUND);
            }
            for (JsonElement e : body.getAsJsonArray("sn_info")) {
                JsonObject d = deviceOf(account, str(e.getAsJsonObject(), "sn"));
                if (d == null || num(d, "newVer") != 1) {
                    return code(NOT_FOUND);
                }
                d.addProperty("wholeUpgradeStatus", 3);
                addLog(runLogs, account, "G2", str(d, "sn") + " upgrade " + str(d, "newSoftVer"));
            }
            return code(0);
        }));
        // Each read of the list advances a running upgrade to its end: the device then runs the new version.
        on("/dev/GetWholeUpgradingList", authed((body, account, q) -> {
            JsonArray list = new JsonArray();
            List<JsonObject> running = upgradingOf(account);
            for (JsonObject d : running) {
                JsonObject u = upgradeInfo(d);
                u.addProperty("status", 1);
                list.add(u);
                d.addProperty("wholeUpgradeStatus", 4);
                d.addProperty("softVer", str(d, "newSoftVer"));
                d.addProperty("newVer", 0);
            }
            JsonObject o = code(0);
            o.addProperty("is_upgrading", running.isEmpty() ? 0 : 1);
            o.add("dev_list", list);
            return o;
        }));
        on("/dev/GetUpgradeDescription", authed((body, account, q) -> {
            JsonObject d = deviceOf(account, str(body, "sn"));
            if (d == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            o.addProperty("dev_type", str(d, "devType"));
            o.addProperty("ver", str(d, "newSoftVer"));
            // a device whose description is JSON null answers with none
            o.add("desc", d.has("upgradeDesc") ? d.get("upgradeDesc").deepCopy() : new com.google.gson.JsonPrimitive(""));
            return o;
        }));
        // AppointUpgradeBody: order_time, order_time_zone, sn_info [{sn, mesh_id}].
        on("/dev/OrderUpgrade", authed((body, account, q) -> {
            if (str(body, "order_time").isEmpty() || !body.has("sn_info")) {
                return code(NOT_FOUND);
            }
            bookings.put(account, body.deepCopy());
            return code(0);
        }));
        on("/dev/DelOrderUpgrade", authed((body, account, q) -> {
            return code(bookings.remove(account) == null ? NOT_FOUND : 0);
        }));
        on("/dev/GetOrderUpgrade", authed((body, account, q) -> {
            JsonObject booking = bookings.get(account);
            JsonArray list = new JsonArray();
            if (booking != null) {
                for (JsonElement e : booking.getAsJsonArray("sn_info")) {
                    JsonObject d = deviceOf(account, str(e.getAsJsonObject(), "sn"));
                    if (d != null) {
                        list.add(upgradeInfo(d));
                    }
                }
            }
            JsonObject o = code(0);
            o.addProperty("is_upgrading", upgradingOf(account).size());
            // the booked time as the cloud answers it: date "T" time
            o.addProperty("order_time", booking == null ? "" : str(booking, "order_time").replace(' ', 'T'));
            o.add("dev_list", list);
            return o;
        }));
    }

    // Device maintenance: AP status LEDs (light_status) and the devices' admin logins (user,
    // pwd as sent: Base64 of "<password>_<timestamp>", pwdTime), on the devices above.
    {
        // DevLightBody: opt (1 on, 0 off), devs [{sn, projectId}].
        on("/dev/lightConfig", authed((body, account, q) -> {
            if (!body.has("devs") || body.getAsJsonArray("devs").size() == 0) {
                return code(NOT_FOUND);
            }
            for (JsonElement e : body.getAsJsonArray("devs")) {
                JsonObject d = deviceOf(account, str(e.getAsJsonObject(), "sn"));
                if (d == null) {
                    return code(NOT_FOUND);
                }
                d.addProperty("light_status", num(body, "opt"));
            }
            return code(0);
        }));
        // DevicePwdManage: data [DevicePwd].
        on("/SystemTool/mutli/passwd/get", authed((body, account, q) -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : devicesOf(account)) {
                JsonObject p = new JsonObject();
                p.addProperty("sn", str(d, "sn"));
                p.addProperty("mac", str(d, "mac"));
                p.addProperty("ip", str(d, "manageIp"));
                p.addProperty("user", str(d, "user"));
                p.addProperty("pwd", str(d, "pwd"));
                p.addProperty("status", num(d, "status"));
                p.addProperty("manage_mode", d.has("manageMode") ? num(d, "manageMode") : 1);
                p.addProperty("var_type", num(d, "ver_type"));
                p.addProperty("mesh_id", str(d, "mesh_id"));
                p.addProperty("name", str(d, "devName"));
                p.addProperty("mode", str(d, "mode"));
                p.addProperty("timestamp", d.has("pwdTime") ? d.get("pwdTime").getAsLong() : 0L);
                p.addProperty("dev_type", str(d, "devType"));
                list.add(p);
            }
            JsonObject o = code(0);
            o.addProperty("msg", "");
            o.add("data", list);
            return o;
        }));
        // DevicePwdModify: sn_list, timestamp, login_name, cipher, mesh_id.
        on("/SystemTool/mutli/passwd/set", authed((body, account, q) -> {
            if (!body.has("sn_list") || body.getAsJsonArray("sn_list").size() == 0 || str(body, "login_name").isEmpty()) {
                return code(NOT_FOUND);
            }
            for (JsonElement e : body.getAsJsonArray("sn_list")) {
                JsonObject d = deviceOf(account, e.getAsString());
                if (d == null) {
                    return code(NOT_FOUND);
                }
                d.addProperty("user", str(body, "login_name"));
                d.addProperty("pwd", str(body, "cipher"));
                d.add("pwdTime", body.get("timestamp"));
            }
            JsonObject o = code(0);
            o.addProperty("msg", "");
            return o;
        }));
    }

    /** A finished sign-in of the account: returns the token its requests then carry. */
    public synchronized String signIn(String account) {
        String issued = UUID.randomUUID().toString();
        tokens.put(issued, account);
        return issued;
    }

    /**
     * A device's 2.4G and 5G radios as its maintain entry reports them (channel2G, power2G, bandwidth2G,
     * radioEnable2G and the 5G1 ones), from the radios kept for it ("apradio"); a channel or width of 0 is
     * automatic, shown as "(-)". A device with no radios kept reports both off, with empty texts.
     */
    private void radioFields(JsonObject d) {
        JsonObject kept = apSettings.get("apradio:" + str(d, "sn"));
        JsonArray radios = kept == null ? new JsonArray() : kept.getAsJsonObject("radio").getAsJsonArray("radio");
        String[] bands = {"2G", "5G1"};
        for (int i = 0; i < bands.length; i++) {
            if (i >= radios.size()) {
                if (!d.has("channel" + bands[i])) {
                    d.addProperty("channel" + bands[i], "");
                    d.addProperty("bandwidth" + bands[i], "");
                }
                continue;
            }
            JsonObject r = radios.get(i).getAsJsonObject();
            d.addProperty("channel" + bands[i], num(r, "channel") == 0 ? num(r, "real_channel") + "(-)" : String.valueOf(num(r, "channel")));
            d.addProperty("bandwidth" + bands[i], num(r, "bindwidth") == 0 ? "(-)" : num(r, "bindwidth") + "M");
            d.addProperty("power" + bands[i], num(r, "power"));
            d.addProperty("radioEnable" + bands[i], num(r, "radioenable"));
        }
    }

    /** Puts a device into the account's project (MaintainListResp.MaintainBean fields). */
    public synchronized void addDevice(String account, JsonObject device) {
        devicesOf(account).add(device.deepCopy());
    }

    /** The account's booked upgrade (AppointUpgradeBody as sent), or null. */
    public synchronized JsonObject getBooking(String account) {
        JsonObject b = bookings.get(account);
        return b == null ? null : b.deepCopy();
    }

    public synchronized JsonObject getDevice(String account, String sn) {
        JsonObject d = deviceOf(account, sn);
        return d == null ? null : d.deepCopy();
    }

    /** Records a run log of the account's project; group is G1 (system), G2 (upgrade) or G3 (configuration). */
    public synchronized void addRunLog(String account, String group, String text) {
        addLog(runLogs, account, group, text);
    }

    public synchronized List<JsonObject> getRunLogs(String account) {
        return new ArrayList<>(runLogs.getOrDefault(account, new ArrayList<>()));
    }

    private List<JsonObject> devicesOf(String account) {
        return devices.computeIfAbsent(account, a -> new ArrayList<>());
    }

    private JsonObject deviceOf(String account, String sn) {
        for (JsonObject d : devicesOf(account)) {
            if (str(d, "sn").equals(sn)) {
                return d;
            }
        }
        return null;
    }

    private List<JsonObject> upgradingOf(String account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : devicesOf(account)) {
            if (num(d, "wholeUpgradeStatus") == 3) {
                list.add(d);
            }
        }
        return list;
    }

    private static JsonObject upgradeInfo(JsonObject d) {
        JsonObject u = new JsonObject();
        u.addProperty("sn", str(d, "sn"));
        u.addProperty("mac", str(d, "mac"));
        u.addProperty("dev_name", str(d, "devName"));
        u.addProperty("dev_type", str(d, "devType"));
        u.addProperty("dev_mode", str(d, "mode"));
        u.addProperty("old_ver", str(d, "softVer"));
        u.addProperty("ver", str(d, "newSoftVer"));
        return u;
    }

    private void addLog(Map<String, List<JsonObject>> logs, String account, String group, String text) {
        JsonObject entry = new JsonObject();
        entry.addProperty("time", System.currentTimeMillis());
        entry.addProperty("logtype", group);
        entry.addProperty("eventstr", text);
        JsonObject log = new JsonObject();
        log.addProperty("id", String.valueOf(nextRouterLogId++));
        log.add("log", entry);
        logs.computeIfAbsent(account, a -> new ArrayList<>()).add(0, log);
    }

    /** Body: page (from 1, 20 a page), keyword, group ("all" or G1..G3). */
    private static JsonObject logPage(Map<String, List<JsonObject>> logs, String account, JsonObject body) {
        String group = str(body, "group");
        String keyword = str(body, "keyword");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject log : logs.getOrDefault(account, new ArrayList<>())) {
            JsonObject entry = log.getAsJsonObject("log");
            if ((group.isEmpty() || "all".equals(group) || group.equals(str(entry, "logtype")))
                    && str(entry, "eventstr").contains(keyword)) {
                hits.add(log);
            }
        }
        int page = Math.max(1, num(body, "page"));
        JsonObject o = code(0);
        o.addProperty("page", Math.max(1, (hits.size() + 19) / 20));
        o.addProperty("total", hits.size());
        o.add("log", toArray(hits.subList(Math.min(hits.size(), (page - 1) * 20), Math.min(hits.size(), page * 20))));
        return o;
    }

    /** Body: all = 1, or log [{id}]. */
    private static JsonObject deleteLogs(Map<String, List<JsonObject>> logs, String account, JsonObject body) {
        List<JsonObject> list = logs.computeIfAbsent(account, a -> new ArrayList<>());
        if (num(body, "all") == 1) {
            list.clear();
            return code(0);
        }
        if (!body.has("log")) {
            return code(NOT_FOUND);
        }
        for (JsonElement e : body.getAsJsonArray("log")) {
            String id = str(e.getAsJsonObject(), "id");
            list.removeIf(log -> str(log, "id").equals(id));
        }
        return code(0);
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o.deepCopy());
        }
        return array;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsInt() : 0;
    }

    // AP detail, switch management, bridge, Wi-Fi: the project's switches with their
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

    // Switch management: a switch's detail (RouterInfoBean fields) and settings page
    // (SwitchConfigBean) built from addSwitch's switch: its ports (name, state, PoE, VLAN mode),
    // VLANs, port-rate groups, PoE reboots, status light and web password (GetRemotepwd answers it
    // encoded as the app decodes it; SetRemotepwd takes it only with the current one as oldPwd),
    // as the setting endpoints leave them.
    private final Map<String, String[]> remotePasswords = new HashMap<>();

    {
        on("/dev/GetDevDetailInfo", authed((body, account, q) -> {
            JsonObject sw = switches.get(str(body, "sn"));
            if (sw == null) {
                return code(NOT_FOUND);
            }
            JsonObject info = new JsonObject();
            info.add("name", sw.get("name"));
            info.add("mode", sw.get("mode"));
            info.addProperty("light_status", num(sw, "light"));
            info.addProperty("mac", str(sw, "mac"));
            info.addProperty("manage_ip", str(sw, "manage_ip"));
            JsonArray ports = new JsonArray();
            for (int n = 1; n <= num(sw, "ports"); n++) {
                JsonObject port = portOf(sw, String.valueOf(n)).deepCopy();
                port.addProperty("port", String.valueOf(n));
                port.add("opposite_info", new JsonArray());
                ports.add(port);
            }
            JsonObject config = new JsonObject();
            config.add("newinterface_info", ports);
            config.add("loop", sw.get("loop"));
            config.add("vlan", vlansWithPorts(sw));
            JsonArray modes = new JsonArray();
            for (String mode : new String[]{"1G", "2.5G"}) {
                JsonObject rate = new JsonObject();
                rate.addProperty("rate_mode", mode);
                modes.add(rate);
            }
            config.add("port_rate_mode_config", modes);
            config.add("port_rate_mode_group", rateGroupsOf(sw).deepCopy());
            JsonObject support = new JsonObject();
            support.addProperty("vlan_entry_max", 32);
            support.addProperty("remark_enable", 1);
            JsonObject manage = new JsonObject();
            manage.add("switch_config", config);
            manage.add("support_list", support);
            JsonObject o = code(0);
            o.add("status", sw.get("status"));
            o.add("dev_info", info);
            o.add("manage_config", manage);
            return o;
        }));
        // DevLightBody: opt (1 on, 0 off), devs [{sn, projectId}].
        onOwned("/dev/lightConfig", (body, q) -> body.has("devs") && body.getAsJsonArray("devs").size() > 0
                && switches.containsKey(str(body.getAsJsonArray("devs").get(0).getAsJsonObject(), "sn")), authed((body, account, q) -> {
            for (JsonElement e : body.has("devs") ? body.getAsJsonArray("devs") : new JsonArray()) {
                JsonObject sw = switches.get(str(e.getAsJsonObject(), "sn"));
                if (sw == null) {
                    return code(NOT_FOUND);
                }
                sw.addProperty("light", num(body, "opt"));
            }
            return code(0);
        }));
        // SwitchConfigBean: the switch's settings page (private router, loop, DHCP, ports, VLAN ids).
        on("/dev/GetSwitchSetting", authed((body, account, q) -> {
            JsonObject sw = switches.get(str(body, "sn"));
            if (sw == null) {
                return code(NOT_FOUND);
            }
            JsonObject def = new JsonObject();
            def.add("router_switch", sw.get("routerSwitch"));
            def.add("ntrust_port", sw.get("ntrustPort").deepCopy());
            JsonArray ports = new JsonArray();
            for (int n = 1; n <= num(sw, "ports"); n++) {
                JsonObject cfg = portOf(sw, String.valueOf(n));
                JsonObject port = new JsonObject();
                port.addProperty("port", String.valueOf(n));
                for (String key : new String[]{"name", "if_type", "port_type", "status", "poe_status", "vlan"}) {
                    port.add(key, cfg.get(key).deepCopy());
                }
                ports.add(port);
            }
            JsonArray ids = new JsonArray();
            for (JsonElement v : vlansOf(sw)) {
                ids.add(v.getAsJsonObject().get("vlan_ID"));
            }
            JsonObject data = new JsonObject();
            data.add("def_router", def);
            for (String key : new String[]{"loop", "dhcp_server", "dhcp_relay", "loop_protocol"}) {
                data.addProperty(key, num(sw, key));
            }
            data.add("port_info", ports);
            data.add("vlan_config", ids);
            JsonObject support = new JsonObject();
            support.addProperty("vlan_entry_max", 32);
            support.addProperty("dhcp_server_enable", 1);
            support.addProperty("dhcp_relay_enable", 1);
            JsonObject o = code(0);
            o.add("support_list", support);
            o.add("resp_data", data);
            return o;
        }));
        // SwitchSettingBody: sn, req_data {def_router {router_switch, ntrust_port}, loop, dhcp_relay,
        // dhcp_server, loop_protocol, vlan_config {add_vlan, del_vlan}, vlan_set [{port, if_type,
        // pvid, tagged, untagged}]}.
        on("/dev/SwitchSetting", authed((body, account, q) -> {
            JsonObject sw = switches.get(str(body, "sn"));
            JsonObject req = body.has("req_data") ? body.getAsJsonObject("req_data") : null;
            if (sw == null || req == null) {
                return code(NOT_FOUND);
            }
            for (String key : new String[]{"loop", "dhcp_server", "dhcp_relay", "loop_protocol"}) {
                sw.addProperty(key, num(req, key));
            }
            JsonObject def = req.has("def_router") ? req.getAsJsonObject("def_router") : new JsonObject();
            sw.addProperty("routerSwitch", num(def, "router_switch"));
            if (def.has("ntrust_port") && def.get("ntrust_port").isJsonArray()) {
                sw.add("ntrustPort", def.get("ntrust_port"));
            }
            if (req.has("vlan_config")) {
                editVlans(sw, req.getAsJsonObject("vlan_config"));
            }
            for (JsonElement e : req.has("vlan_set") ? req.getAsJsonArray("vlan_set") : new JsonArray()) {
                setPortVlan(portOf(sw, str(e.getAsJsonObject(), "port")), e.getAsJsonObject());
            }
            return code(0);
        }));
        // SwitchPortBody: sn, req_data {port [..], status (1 on, 2 off), poe_status (2 on, 3 off), link_status, name}.
        on("/dev/SetPortConfig", authed((body, account, q) -> {
            JsonObject sw = switches.get(str(body, "sn"));
            JsonObject req = body.has("req_data") ? body.getAsJsonObject("req_data") : null;
            if (sw == null || req == null || !req.has("port")) {
                return code(NOT_FOUND);
            }
            for (JsonElement e : req.getAsJsonArray("port")) {
                if (Integer.parseInt(e.getAsString()) > num(sw, "ports")) {
                    return code(NOT_FOUND);
                }
                JsonObject port = portOf(sw, e.getAsString());
                port.addProperty("status", num(req, "status"));
                port.addProperty("poe_status", num(req, "poe_status"));
                port.addProperty("link_status", str(req, "link_status"));
                if (req.has("name") && !req.get("name").isJsonNull()) {
                    port.add("name", req.get("name"));
                }
            }
            return code(0);
        }));
        // SetVlanBody: sn, port [..], if_type (access, trunk, hybrid), pvid, tagged, untagged.
        on("/dev/SetVlanConfig", authed((body, account, q) -> {
            JsonObject sw = switches.get(str(body, "sn"));
            if (sw == null || !body.has("port") || body.getAsJsonArray("port").size() == 0) {
                return code(NOT_FOUND);
            }
            for (JsonElement e : body.getAsJsonArray("port")) {
                setPortVlan(portOf(sw, e.getAsString()), body);
            }
            return code(0);
        }));
        // PoeRebootBody: sn, conf {op (1 one port, 2 all), port}. The ports reboot their PoE for
        // three seconds; status reads meanwhile report them rebooting (PoeRebootBean fields).
        on("/dev/RebootPoE", authed((body, account, q) -> {
            JsonObject sw = switches.get(str(body, "sn"));
            JsonObject conf = body.has("conf") ? body.getAsJsonObject("conf") : null;
            if (sw == null || conf == null || (num(conf, "op") == 1 && str(conf, "port").isEmpty())) {
                return code(NOT_FOUND);
            }
            sw.addProperty("poeRebooting", num(conf, "op") == 2 ? num(sw, "ports") : 1);
            sw.addProperty("poeRebootEnd", System.currentTimeMillis() + 3000);
            sw.addProperty("poeReboots", num(sw, "poeReboots") + 1);
            return code(0);
        }));
        on("/dev/GetSwitchRebootPoEStatus", authed((body, account, q) -> {
            JsonObject sw = switches.get(str(body, "sn"));
            if (sw == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            boolean rebooting = sw.has("poeRebootEnd") && System.currentTimeMillis() < sw.get("poeRebootEnd").getAsLong();
            o.addProperty("total_poe_rebooting", rebooting ? num(sw, "poeRebooting") : 0);
            o.add("reboot_one", new JsonArray());
            o.addProperty("gsave_status", 0);
            return o;
        }));
        // SpeedModeBean: sn, conf [{port_group, port_mode}]: each group's rate mode.
        on("/Switch/SetPortRateMode", authed((body, account, q) -> {
            JsonObject sw = switches.get(str(body, "sn"));
            if (sw == null || !body.has("conf")) {
                return code(NOT_FOUND);
            }
            for (JsonElement e : body.getAsJsonArray("conf")) {
                for (JsonElement g : rateGroupsOf(sw)) {
                    if (g.getAsJsonObject().get("port_group").equals(e.getAsJsonObject().get("port_group"))) {
                        g.getAsJsonObject().add("curr_rate_mode", e.getAsJsonObject().get("port_mode"));
                    }
                }
            }
            return code(0);
        }));
        // VlanAddDelBody: sn, vlan_config {add_vlan "10,11", del_vlan "3", remark}.
        on("/dev/AddVlan", authed((body, account, q) -> {
            JsonObject sw = switches.get(str(body, "sn"));
            JsonObject edit = body.has("vlan_config") ? body.getAsJsonObject("vlan_config") : null;
            if (sw == null || edit == null) {
                return code(NOT_FOUND);
            }
            editVlans(sw, edit);
            return code(0);
        }));
        on("/SystemTool/GetRemotepwd", authed((body, account, q) -> {
            String[] pwd = remotePasswords.get(str(body, "sn"));
            if (pwd == null && deviceOf(account, str(body, "sn")) != null) {
                // a device of the account that was given no web password: an empty one
                pwd = new String[]{"", "", ""};
            } else if (pwd == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            o.addProperty("user", pwd[0]);
            o.addProperty("pwd", pwd[1]);
            o.addProperty("timestamp", pwd[2]);
            return o;
        }));
        // sn, pwd (base64 of "password_timestamp"), oldPwd (the pwd last read), timestamp, login_name.
        on("/SystemTool/SetRemotepwd", authed((body, account, q) -> {
            String[] pwd = remotePasswords.get(str(body, "sn"));
            if (pwd == null || !pwd[1].equals(str(body, "oldPwd")) || str(body, "pwd").isEmpty()) {
                return code(NOT_FOUND);
            }
            // kept as the password the device takes, with the time the cloud stamps it (not the app's clock)
            String plain = new String(java.util.Base64.getUrlDecoder().decode(str(body, "pwd")),
                    java.nio.charset.StandardCharsets.UTF_8).replaceFirst("_\\d+$", "");
            remotePasswords.put(str(body, "sn"), new String[]{pwd[0], java.util.Base64.getUrlEncoder().encodeToString(
                    (plain + "_" + str(body, "timestamp")).getBytes(java.nio.charset.StandardCharsets.UTF_8)), str(body, "timestamp")});
            return code(0);
        }));
    }

    /** Sets the port's VLAN mode as sent: if_type, pvid, tagged, untagged. */
    private static void setPortVlan(JsonObject port, JsonObject set) {
        JsonObject vlan = new JsonObject();
        vlan.addProperty("pvid", num(set, "pvid"));
        vlan.addProperty("tagged", str(set, "tagged"));
        vlan.addProperty("untagged", str(set, "untagged"));
        port.add("vlan", vlan);
        port.addProperty("if_type", str(set, "if_type"));
        port.addProperty("vlan_id", String.valueOf(num(set, "pvid")));
    }

    /**
     * The switch's VLANs, each with the ports set in it, listed by their mode (access_ports, trunk_ports,
     * hybrid_ports): a port is in the VLAN of its PVID and in those its tagged and untagged lists name; a trunk
     * port with no tagged list carries every VLAN, as the port VLAN page reads it.
     */
    private static JsonArray vlansWithPorts(JsonObject sw) {
        JsonArray vlans = vlansOf(sw).deepCopy();
        for (JsonElement e : vlans) {
            JsonObject v = e.getAsJsonObject();
            int id = num(v, "vlan_ID");
            for (String mode : new String[]{"access", "trunk", "hybrid"}) {
                v.add(mode + "_ports", new JsonArray());
            }
            for (int n = 1; n <= num(sw, "ports"); n++) {
                JsonObject port = portOf(sw, String.valueOf(n));
                JsonObject set = port.getAsJsonObject("vlan");
                boolean allTagged = str(port, "if_type").equals("trunk") && str(set, "tagged").replace("-", "").isEmpty();
                if (v.has(str(port, "if_type") + "_ports") && (num(set, "pvid") == id || allTagged
                        || inVlanList(str(set, "tagged"), id) || inVlanList(str(set, "untagged"), id))) {
                    v.getAsJsonArray(str(port, "if_type") + "_ports").add(String.valueOf(n));
                }
            }
        }
        return vlans;
    }

    /** Whether a VLAN list such as "3,20-22" names the id. */
    private static boolean inVlanList(String list, int id) {
        for (String item : list.split(",")) {
            if (item.trim().matches("\\d+(-\\d+)?")) {
                String[] ends = item.trim().split("-");
                if (id >= Integer.parseInt(ends[0]) && id <= Integer.parseInt(ends[ends.length - 1])) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Deletes the VLAN ids of del_vlan and adds those of add_vlan (comma lists), with the remark sent. */
    private static void editVlans(JsonObject sw, JsonObject edit) {
        JsonArray vlans = vlansOf(sw);
        for (String id : str(edit, "del_vlan").split(",")) {
            for (int i = vlans.size() - 1; i >= 0 && !id.isEmpty(); i--) {
                if (id.equals(str(vlans.get(i).getAsJsonObject(), "vlan_ID"))) {
                    vlans.remove(i);
                }
            }
        }
        for (String id : str(edit, "add_vlan").split(",")) {
            if (!id.isEmpty()) {
                JsonObject vlan = new JsonObject();
                vlan.addProperty("vlan_ID", Integer.parseInt(id));
                vlan.addProperty("remark", str(edit, "remark"));
                vlans.add(vlan);
            }
        }
    }

    /** The switch's port groups that share a rate mode ({port_group, curr_rate_mode}): its last two ports, at 1G. */
    private static JsonArray rateGroupsOf(JsonObject sw) {
        if (!sw.has("rateGroups")) {
            JsonObject group = new JsonObject();
            JsonArray ports = new JsonArray();
            ports.add(String.valueOf(num(sw, "ports") - 1));
            ports.add(String.valueOf(num(sw, "ports")));
            group.add("port_group", ports);
            group.addProperty("curr_rate_mode", "1G");
            JsonArray groups = new JsonArray();
            groups.add(group);
            sw.add("rateGroups", groups);
        }
        return sw.getAsJsonArray("rateGroups");
    }

    /** A port's settings (name, status 1 on / 2 off, poe_status 2 on / 3 off, link_status, if_type, port_type, vlan):
     *  named PortN, on, PoE on, auto rate, electrical (port_type 1; 0 is SFP), access port of VLAN 1. */
    private static JsonObject portOf(JsonObject sw, String port) {
        if (!sw.has("portCfg")) {
            sw.add("portCfg", new JsonObject());
        }
        JsonObject all = sw.getAsJsonObject("portCfg");
        if (!all.has(port)) {
            JsonObject cfg = new JsonObject();
            cfg.addProperty("name", "Port" + port);
            cfg.addProperty("status", 1);
            cfg.addProperty("poe_status", 2);
            cfg.addProperty("link_status", "auto");
            cfg.addProperty("if_type", "access");
            cfg.addProperty("port_type", 1);
            cfg.addProperty("vlan_id", "1");
            JsonObject vlan = new JsonObject();
            vlan.addProperty("pvid", 1);
            vlan.addProperty("tagged", "");
            vlan.addProperty("untagged", "1");
            cfg.add("vlan", vlan);
            all.add(port, cfg);
        }
        return all.getAsJsonObject(port);
    }

    /** The switch's VLANs ({vlan_ID, remark}); every switch starts with VLAN 1. */
    private static JsonArray vlansOf(JsonObject sw) {
        if (!sw.has("vlans")) {
            JsonObject first = new JsonObject();
            first.addProperty("vlan_ID", 1);
            first.addProperty("remark", "");
            JsonArray vlans = new JsonArray();
            vlans.add(first);
            sw.add("vlans", vlans);
        }
        return sw.getAsJsonArray("vlans");
    }

    /** Adds a VLAN id to the switch. */
    public synchronized void addVlan(String sn, int id) {
        JsonObject edit = new JsonObject();
        edit.addProperty("add_vlan", String.valueOf(id));
        editVlans(switches.get(sn), edit);
    }

    /** Sets a field of the switch's port as its detail reports it (speed_str "0_1000M/FDX,0_10G/FDX", output_rate_limit in Mbps). */
    public synchronized void setPortField(String sn, String port, String field, String value) {
        portOf(switches.get(sn), port).addProperty(field, value);
    }

    /** Gives the device a web password, kept encoded as the cloud sends it ("password_timestamp", URL-safe base64). */
    public synchronized void setRemotePassword(String sn, String user, String password) {
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        remotePasswords.put(sn, new String[]{user, java.util.Base64.getUrlEncoder().encodeToString(
                (password + "_" + time).getBytes(java.nio.charset.StandardCharsets.UTF_8)), time});
    }

    /** The device's web password in plain text, or null. */
    public synchronized String getRemotePassword(String sn) {
        String[] pwd = remotePasswords.get(sn);
        return pwd == null ? null : new String(java.util.Base64.getUrlDecoder().decode(pwd[1]),
                java.nio.charset.StandardCharsets.UTF_8).replace("_" + pwd[2], "");
    }

    // Wireless bridge (CPE): a bridge's overview (NVRDetailRep fields: base, cpe_info, upgrade)
    // and its support list, kept by SN, and its group (maintain-list entry with child_nodes, for
    // getBridgeTopo and setBridgeName); setManageIp, setBridgeWifi, setManageWifi, setRadioRule and setWorkmode change the
    // overview as they are sent.
    private final Map<String, JsonObject> bridges = new java.util.LinkedHashMap<>();

    {
        on("/VisualManage/nvrOverview", authed((body, account, q) -> {
            JsonObject bridge = bridges.get(q.get("sn"));
            if (bridge == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = bridge.deepCopy();
            o.addProperty("resp_code", 0);
            return o;
        }));
        on("/dev/support", authed((body, account, q) -> {
            if (!bridges.containsKey(q.get("sn"))) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            o.addProperty("cpe_wifi_radio", 1);
            o.addProperty("bridge_wifi_support", 1);
            o.addProperty("manage_wifi_support", 1);
            return o;
        }));
        // ManageIpBody: sn, manage_ip {ip, mask}.
        on("/dev/setManageIp", authed((body, account, q) -> setBridgeInfo(body, "manage_ip")));
        // BridgeWifiBody: sn, bridge_wifi {ssid, passwd, encrypt, security, hide, channel, radio}.
        on("/dev/setBridgeWifi", authed((body, account, q) -> setBridgeInfo(body, "bridge_wifi")));
        // BridgeRfBody: sn, radio_rule {radio (0-based band), channel, bandwidth, power, radioenable, ...}:
        // the sent values replace those of that band's rf_rule entry.
        on("/dev/setRadioRule", authed((body, account, q) -> {
            JsonObject bridge = bridges.get(str(body, "sn"));
            JsonObject rule = body.has("radio_rule") ? body.getAsJsonObject("radio_rule") : null;
            JsonArray rules = bridge == null ? null : bridge.getAsJsonObject("cpe_info").getAsJsonArray("rf_rule");
            if (rule == null || rules == null || num(rule, "radio") < 0 || num(rule, "radio") >= rules.size()) {
                return code(NOT_FOUND);
            }
            for (Map.Entry<String, JsonElement> e : rule.entrySet()) {
                rules.get(num(rule, "radio")).getAsJsonObject().add(e.getKey(), e.getValue());
            }
            return code(0);
        }));
        // A Wi-Fi scan by the bridge: searchWifi starts it, getSearchWifi answers the networks
        // around the bridge (SearchWifiInfo fields) once a scan was started.
        on("/dev/searchWifi", authed((body, account, q) -> {
            JsonObject bridge = bridges.get(str(body, "sn"));
            if (bridge == null) {
                return code(NOT_FOUND);
            }
            bridge.addProperty("scanned", 1);
            return code(0);
        }));
        on("/dev/getSearchWifi", authed((body, account, q) -> {
            JsonObject bridge = bridges.get(q.get("sn"));
            if (bridge == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            o.add("wifis", num(bridge, "scanned") == 1 && bridge.has("around") ? bridge.get("around").deepCopy() : new JsonArray());
            return o;
        }));
        // The bridge group (its maintain-list entry with child_nodes), as BridgeDetailRes.data; a
        // second bridge's SN answers the group it is linked into.
        on("/dev/getBridgeTopo", authed((body, account, q) -> {
            String sn = q.getOrDefault("sn", "");
            JsonObject group = deviceOf(account, sn);
            for (JsonObject d : devicesOf(account)) {
                if (group == null && d.has("child_nodes")) {
                    for (JsonElement c : d.getAsJsonArray("child_nodes")) {
                        if (str(c.getAsJsonObject(), "sn").equals(sn)) {
                            group = d;
                        }
                    }
                }
            }
            if (group == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            o.add("data", group.deepCopy());
            return o;
        }));
        // BridgeRemarkBody: sn, bridge_name.
        on("/dev/setBridgeName", authed((body, account, q) -> {
            JsonObject group = deviceOf(account, str(body, "sn"));
            if (group == null || str(body, "bridge_name").isEmpty()) {
                return code(NOT_FOUND);
            }
            group.addProperty("bridge_name", str(body, "bridge_name"));
            return code(0);
        }));
        // ManageWifiBody: sn, manage_wifi {ssid, passwd, status, encrypt}.
        on("/dev/setManageWifi", authed((body, account, q) -> setBridgeInfo(body, "manage_wifi")));
        // WorkModeBody: sn, work_mode {work_mode, ssid, passwd, ...}: the bridge's work mode and,
        // in client mode, the upstream Wi-Fi it joins.
        on("/dev/setWorkmode", authed((body, account, q) -> {
            JsonObject bridge = bridges.get(str(body, "sn"));
            if (bridge == null || !body.has("work_mode") || !body.get("work_mode").isJsonObject()) {
                return code(NOT_FOUND);
            }
            JsonObject mode = body.getAsJsonObject("work_mode");
            bridge.getAsJsonObject("base").add("work_mode", mode.get("work_mode"));
            bridge.add("upstream", mode.deepCopy());
            return code(0);
        }));
    }

    /** Adds an online bridge (work mode 1 = AP) to the account's project: its overview and its maintain-list entry. */
    public synchronized void addBridge(String account, String sn, String mac, String name, int workMode) {
        JsonObject base = new JsonObject();
        base.addProperty("sn", sn);
        base.addProperty("localSn", sn);
        base.addProperty("mac", mac);
        base.addProperty("name", name);
        base.addProperty("mode", "CPE5");
        base.addProperty("status", 1);
        base.addProperty("work_mode", workMode);
        base.addProperty("manage_ip", "192.168.0.100");
        // no report yet: no firmware, and -1 (no reading) for CPU and memory until reportBridge
        base.addProperty("soft_ver", "");
        JsonObject usage = new JsonObject();
        usage.addProperty("cpu", -1);
        usage.addProperty("memory", -1);
        base.add("usage", usage);
        JsonObject duration = new JsonObject();
        duration.addProperty("run", 60);
        base.add("duration", duration);
        JsonObject ip = new JsonObject();
        ip.addProperty("ip", "192.168.0.254");
        ip.addProperty("mask", "255.255.255.0");
        JsonObject wifi = new JsonObject();
        wifi.addProperty("ssid", "Bridge-" + sn);
        wifi.addProperty("passwd", "");
        wifi.addProperty("encrypt", "NONE");
        wifi.addProperty("security", "");
        JsonObject manageWifi = new JsonObject();
        manageWifi.addProperty("ssid", "Manage-" + sn);
        manageWifi.addProperty("passwd", "");
        manageWifi.addProperty("status", 1);
        manageWifi.addProperty("encrypt", "NONE");
        JsonObject rf = new JsonObject();
        for (String[] kv : new String[][]{{"channel", "0"}, {"real_channel", "6"}, {"bandwidth", "20"}, {"real_bandwidth", "20"},
                {"power", "20"}, {"radioenable", "1"}, {"dfs", "0"}, {"transparent", "0"}, {"ip_max", "0"}}) {
            rf.addProperty(kv[0], Integer.parseInt(kv[1]));
        }
        rf.addProperty("country_code", "US");
        rf.addProperty("net_mode_str", "11bgn");
        JsonArray rfRules = new JsonArray();
        rfRules.add(rf);
        JsonObject info = new JsonObject();
        info.add("rf_rule", rfRules);
        info.add("manage_wifi", manageWifi);
        info.add("manage_ip", ip);
        info.add("bridge_wifi", wifi);
        info.add("ports", new JsonArray());
        JsonObject upgrade = new JsonObject();
        upgrade.addProperty("isOld", 0);
        upgrade.addProperty("isNew", 0);
        JsonObject bridge = new JsonObject();
        bridge.add("base", base);
        bridge.add("cpe_info", info);
        bridge.add("upgrade", upgrade);
        bridges.put(sn, bridge);
        JsonObject dev = new JsonObject();
        dev.addProperty("sn", sn);
        dev.addProperty("mac", mac);
        dev.addProperty("devName", name);
        dev.addProperty("devType", "cpe");
        dev.addProperty("mode", "CPE5");
        dev.addProperty("status", 1);
        dev.addProperty("workMode", workMode);
        devicesOf(account).add(dev);
    }

    /** The bridge's report: its firmware and its CPU and memory use (%), as its overview answers them. */
    public synchronized void reportBridge(String sn, String softVer, int cpu, int memory) {
        JsonObject base = bridges.get(sn).getAsJsonObject("base");
        base.addProperty("soft_ver", softVer);
        base.getAsJsonObject("usage").addProperty("cpu", cpu);
        base.getAsJsonObject("usage").addProperty("memory", memory);
    }

    /** A Wi-Fi network that the bridge's scans find (SearchWifiInfo: ssid, mac, encrypt, security, signal, channel, radio 0). */
    public synchronized void addWifiAround(String sn, String ssid, String mac, String encrypt, String security, int signal, int channel) {
        JsonObject wifi = new JsonObject();
        wifi.addProperty("ssid", ssid);
        wifi.addProperty("mac", mac);
        wifi.addProperty("encrypt", encrypt);
        wifi.addProperty("security", security);
        wifi.addProperty("signal", signal);
        wifi.addProperty("channel", channel);
        wifi.addProperty("radio", 0);
        JsonObject bridge = bridges.get(sn);
        if (!bridge.has("around")) {
            bridge.add("around", new JsonArray());
        }
        bridge.getAsJsonArray("around").add(wifi);
    }

    /**
     * Links a second bridge to the account's bridge sn: it joins the group's child_nodes, online, in client mode
     * (work mode 2), and is kept as a bridge of its own (its overview, support and settings answer its SN). Its
     * link (bridge_detail) is heard at signal dBm on the bridge's channel and bandwidth, up as long as it runs.
     */
    public synchronized void addBridgeChild(String account, String sn, String childSn, String childMac, int signal) {
        JsonObject group = deviceOf(account, sn);
        addBridge(account, childSn, childMac, "", 2);
        JsonObject child = deviceOf(account, childSn);
        devicesOf(account).remove(child);
        JsonObject rf = bridges.get(sn).getAsJsonObject("cpe_info").getAsJsonArray("rf_rule").get(0).getAsJsonObject();
        JsonObject link = new JsonObject();
        link.addProperty("signal", signal);
        link.addProperty("channel", num(rf, "real_channel"));
        link.addProperty("bandwidth", num(rf, "real_bandwidth"));
        link.add("duration", bridges.get(childSn).getAsJsonObject("base").getAsJsonObject("duration").get("run"));
        child.add("bridge_detail", link);
        if (!group.has("child_nodes")) {
            group.add("child_nodes", new JsonArray());
        }
        group.getAsJsonArray("child_nodes").add(child);
    }

    /** The bridge's overview as the stand-in holds it (base, cpe_info, upstream), or null. */
    public synchronized JsonObject getBridge(String sn) {
        JsonObject bridge = bridges.get(sn);
        return bridge == null ? null : bridge.deepCopy();
    }

    private synchronized JsonObject setBridgeInfo(JsonObject body, String field) {
        JsonObject bridge = bridges.get(str(body, "sn"));
        if (bridge == null || !body.has(field) || !body.get(field).isJsonObject()) {
            return code(NOT_FOUND);
        }
        bridge.getAsJsonObject("cpe_info").add(field, body.get(field));
        return code(0);
    }

    // Online clients: the clients of the project, kept by MAC; blacklist, time rules and names
    // are stored on them as they are sent.
    private final Map<String, JsonObject> clients = new java.util.LinkedHashMap<>();
    private final JsonArray iconTypes = new JsonArray();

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
            // BlackListBody.opt: 0 puts the clients on the blacklist (the client list's block), 1 takes them off (BlackListActivity)
            int opt = body.has("opt") ? body.get("opt").getAsInt() : 0;
            return forClients(body.getAsJsonArray("clients"), c -> c.addProperty("isblack", opt == 0 ? 1 : 0));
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
        // TerminalTypeResponse: data [{device_type, device_type_desc_*, device_icon_list [{device_type_icon_mapping_id, iconUrl}]}].
        on("/NetWorkManage/GetDeviceIcons", authed((body, account, q) -> {
            JsonObject o = code(0);
            synchronized (this) {
                o.add("data", iconTypes.deepCopy());
            }
            return o;
        }));
        // TerminalIconBody: id, iconUrl, user_mac.
        on("/NetWorkManage/SaveUserDevIconInfo", authed((body, account, q) -> {
            JsonArray one = new JsonArray();
            JsonObject ref = new JsonObject();
            ref.add("mac", body.get("user_mac"));
            one.add(ref);
            return forClients(one, c -> {
                c.add("device_type_icon_mapping_id", body.get("id"));
                c.add("typePic", body.get("iconUrl"));
            });
        }));
    }

    /** Adds an icon of a device type to what GetDeviceIcons lists. */
    public synchronized void addDeviceIcon(String type, int id, String url) {
        JsonObject group = null;
        for (JsonElement e : iconTypes) {
            if (type.equals(str(e.getAsJsonObject(), "device_type"))) {
                group = e.getAsJsonObject();
            }
        }
        if (group == null) {
            group = new JsonObject();
            group.addProperty("device_type", type);
            group.addProperty("device_type_desc_zh", type);
            group.addProperty("device_type_desc_en", type);
            group.add("device_icon_list", new JsonArray());
            iconTypes.add(group);
        }
        JsonObject icon = new JsonObject();
        icon.addProperty("device_type_icon_mapping_id", id);
        icon.addProperty("iconUrl", url);
        group.getAsJsonArray("device_icon_list").add(icon);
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

    // Mesh network management: the mesh nodes of an account's project are its devices (the router-network
    // project's store) that carry a mesh_id; they answer the topology (NodeInfo fields), names, work modes and
    // remote web sessions. Reboots, upgrades and logs go through the router-network project's endpoints.
    public static final int DEVICE_NOT_BOUND = 32;

    {
        // A project without mesh nodes is answered by the messages and alarms block's topology of its devices.
        onAnswered("/NetWorkManage/GetMeshNetworkTopology", o -> o.getAsJsonArray("node_list").size() > 0, authed((body, account, q) -> {
            // A child node is linked to the main node (node_type 0) by its connect_type (2 mesh, the default).
            String mainSn = "";
            for (JsonObject d : devicesOf(account)) {
                if (d.has("mesh_id") && num(d, "node_type") == 0) {
                    mainSn = str(d, "sn");
                }
            }
            JsonArray nodes = new JsonArray();
            for (JsonObject d : devicesOf(account)) {
                if (d.has("mesh_id")) {
                    JsonObject n = d.deepCopy();
                    n.addProperty("manage_ip", str(d, "manageIp"));
                    JsonArray assoc = new JsonArray();
                    if (num(d, "node_type") != 0 && !mainSn.isEmpty()) {
                        JsonObject link = new JsonObject();
                        link.addProperty("assoc_sn", mainSn);
                        link.addProperty("connect_type", d.has("connect_type") ? num(d, "connect_type") : 2);
                        assoc.add(link);
                    }
                    n.add("assoc_list", assoc);
                    nodes.add(n);
                }
            }
            JsonObject o = code(0);
            o.add("node_list", nodes);
            o.add("free_node_list", new JsonArray());
            return o;
        }));
        // DevNameSetBody: name, sn, id.
        on("/NetWorkManage/DevNameSet", authed((body, account, q) -> {
            JsonObject d = deviceOf(account, str(body, "sn"));
            if (d == null || str(body, "name").trim().isEmpty()) {
                return code(NOT_FOUND);
            }
            d.addProperty("name", str(body, "name"));
            d.addProperty("devName", str(body, "name"));
            return code(0);
        }));
        // MeshWorkMode: workMode of the node (sn, mesh_id).
        on("/dev/GetMeshWorkMode", authed((body, account, q) -> {
            JsonObject d = deviceOf(account, str(body, "sn"));
            if (d == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            o.addProperty("workMode", num(d, "work_mode"));
            return o;
        }));
        on("/dev/SwitchOpMode", authed((body, account, q) -> {
            JsonObject d = deviceOf(account, str(body, "sn"));
            if (d == null || !body.has("work_mode")) {
                return code(NOT_FOUND);
            }
            d.addProperty("work_mode", num(body, "work_mode"));
            return code(0);
        }));
        // AIWirelessOptBean: the node's fast_roaming, ap_steering, band_steering (0 off, 1 on).
        on("/dev/GetAIWirelessOpt", authed((body, account, q) -> {
            JsonObject d = deviceOf(account, str(body, "sn"));
            if (d == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            for (String key : new String[]{"fast_roaming", "ap_steering", "band_steering"}) {
                o.addProperty(key, num(d, key));
            }
            return o;
        }));
        on("/dev/SetAIWirelessOpt", authed((body, account, q) -> {
            JsonObject d = deviceOf(account, str(body, "sn"));
            if (d == null) {
                return code(NOT_FOUND);
            }
            for (String key : new String[]{"fast_roaming", "ap_steering", "band_steering"}) {
                d.addProperty(key, num(body, key));
            }
            return code(0);
        }));
        // RemoteWebBean: a session address for a device of the account's project (sn, is_mesh), in
        // the state set with setRemoteWeb (0 off, the default).
        on("/SystemTool/RemoteWeb", authed((body, account, q) -> {
            JsonObject d = deviceOf(account, str(body, "sn"));
            if (d == null) {
                return code(DEVICE_NOT_BOUND);
            }
            JsonObject o = code(0);
            o.addProperty("url", baseUrl() + "remote/" + str(d, "sn") + "?session=" + UUID.randomUUID().toString().substring(0, 8));
            o.addProperty("status", this.remoteWebs.getOrDefault(str(d, "sn"), 0));
            return o;
        }));
    }

    private final Map<String, Integer> remoteWebs = new HashMap<>();

    /** The state RemoteWeb answers for the device: 0 off, 1 open, 2 opening (enabled, not yet open). */
    public synchronized void setRemoteWeb(String sn, int status) {
        remoteWebs.put(sn, status);
    }

    // Project SSIDs (NewWirelessCfg.data, NewWirelessInfo fields): created for the devices sent
    // (NewWirelessCreate: dev, info, tag), updated by id, deleted by ids (IdBean).
    private final Map<String, List<JsonObject>> ssids = new HashMap<>();
    private final java.util.Set<String> examined = new java.util.HashSet<>();
    private int nextSsidId = 1;

    {
        on("/ims_nwireless_svc/batch/list", authed((body, account, q) -> {
            JsonArray list = toArray(ssidsOf(account));
            for (JsonElement e : list) {
                timerOf(e.getAsJsonObject());
            }
            JsonObject o = code(0);
            o.add("data", list);
            return o;
        }));
        on("/ims_nwireless_svc/batch/create", authed((body, account, q) -> {
            JsonArray infos = body.has("info") ? body.getAsJsonArray("info") : new JsonArray();
            if (infos.size() == 0) {
                return code(NOT_FOUND);
            }
            for (JsonElement e : infos) {
                JsonObject info = e.getAsJsonObject().deepCopy();
                if (str(info, "ssid").isEmpty()) {
                    return code(NOT_FOUND);
                }
                info.addProperty("id", nextSsidId++);
                // the guest page sends tag 2 without guest_mode; the mesh Wi-Fi form always sends it
                if (num(body, "tag") == 2 && !info.has("guest_tag") && !info.has("guest_mode")) {
                    info.addProperty("guest_tag", 1);
                }
                ssidDefaults(info);
                JsonArray sns = new JsonArray();
                for (JsonElement d : body.has("dev") ? body.getAsJsonArray("dev") : new JsonArray()) {
                    sns.add(str(d.getAsJsonObject(), "sn"));
                }
                info.addProperty("bind_dev_num", sns.size());
                if (sns.size() > 0) {
                    info.add("dev_sns", sns);
                }
                ssidsOf(account).add(info);
            }
            return code(0);
        }));
        // NewDevWirelessCfg: the SSIDs a node (query sn) broadcasts (those created for it, or for no
        // device in particular), with its radios (dev_info.radio_enable, 2.4G and 5G on).
        on("/ims_nwireless_svc/single/list", authed((body, account, q) -> {
            if (deviceOf(account, q.getOrDefault("sn", "")) == null) {
                return code(NOT_FOUND);
            }
            JsonArray list = new JsonArray();
            for (JsonObject w : ssidsOf(account)) {
                if (!w.has("dev_sns") || w.getAsJsonArray("dev_sns").contains(new com.google.gson.JsonPrimitive(q.get("sn")))) {
                    list.add(w.deepCopy());
                }
            }
            JsonObject radios = new JsonObject();
            JsonArray enable = new JsonArray();
            enable.add(1);
            enable.add(1);
            radios.add("radio_enable", enable);
            JsonObject data = new JsonObject();
            data.add("dev_info", radios);
            data.add("list", list);
            JsonObject o = code(0);
            o.add("data", data);
            return o;
        }));
        // NewRadioSupport: each mesh node's radios (radio_support, or 2.4G and 5G).
        on("/ims_nwireless_svc/batch/radio", authed((body, account, q) -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : devicesOf(account)) {
                if (d.has("mesh_id")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("sn", str(d, "sn"));
                    r.addProperty("mesh_id", str(d, "mesh_id"));
                    JsonArray radios = new JsonArray();
                    radios.add(1);
                    radios.add(1);
                    r.add("radio_support", d.has("radio_support") ? d.get("radio_support") : radios);
                    list.add(r);
                }
            }
            JsonObject o = code(0);
            o.add("data", list);
            return o;
        }));
        on("/ims_nwireless_svc/batch/update", authed((body, account, q) -> {
            JsonArray infos = body.has("info") ? body.getAsJsonArray("info") : new JsonArray();
            for (JsonElement e : infos) {
                JsonObject info = e.getAsJsonObject();
                JsonObject stored = ssidOf(account, num(info, "id"));
                if (stored == null) {
                    return code(NOT_FOUND);
                }
                for (Map.Entry<String, JsonElement> f : info.entrySet()) {
                    stored.add(f.getKey(), f.getValue());
                }
            }
            return infos.size() == 0 ? code(NOT_FOUND) : code(0);
        }));
        on("/ims_nwireless_svc/batch/delete", authed((body, account, q) -> {
            if (!body.has("ids")) {
                return code(NOT_FOUND);
            }
            for (JsonElement e : body.getAsJsonArray("ids")) {
                ssidsOf(account).removeIf(w -> num(w, "id") == e.getAsInt());
            }
            return code(0);
        }));
    }

    // The mesh Wi-Fi form's device list, smart assistant and a node's WAN links:
    // - /ims_nwireless_svc/batch/dev/get (WifiDevBody: id, ssid, radio): the account's devices as
    //   WifiDevInfo (with their record's ver_type), mesh nodes in work mode 1, others 2; bound when the SSID
    //   with that id was made for them.
    // - /Dev/AssisTantSet (AssistantSetBody: opt, sn) kept on the node; /Dev/AssisTantGet answers it as status.
    // - /NetWorkManage/GetInternetStatus (sn, mesh_id): the node's wan_info (InternetInfo.WanInfo fields).
    {
        on("/ims_nwireless_svc/batch/dev/get", authed((body, account, q) -> {
            JsonObject ssid = body.has("id") ? ssidOf(account, num(body, "id")) : null;
            JsonArray list = new JsonArray();
            for (JsonObject d : devicesOf(account)) {
                JsonObject w = new JsonObject();
                w.addProperty("sn", str(d, "sn"));
                w.addProperty("mesh_id", str(d, "mesh_id"));
                w.addProperty("dev_mode", str(d, "mode"));
                w.addProperty("dev_type", d.has("devType") ? str(d, "devType") : d.has("mesh_id") ? "mesh" : "");
                w.addProperty("dev_name", d.has("devName") ? str(d, "devName") : str(d, "name"));
                // online is 0 on a mesh row (the mesh Wi-Fi form's node list reads it so) and 1 on
                // another device's row (as the SSID editor's and guest page's device lists read it)
                boolean online = num(d, "status") == 1;
                w.addProperty("dev_status", d.has("mesh_id") ? (online ? 0 : 1) : (online ? 1 : 0));
                w.addProperty("dev_ip", str(d, "manageIp"));
                w.addProperty("manage_mode", d.has("manageMode") ? num(d, "manageMode") : 1);
                w.addProperty("user_num", num(d, "user_num"));
                w.addProperty("bind_status", ssid != null && ssid.has("dev_sns")
                        && ssid.getAsJsonArray("dev_sns").contains(new com.google.gson.JsonPrimitive(str(d, "sn"))));
                w.addProperty("is_use", true);
                w.addProperty("ver_type", num(d, "ver_type"));
                w.addProperty("mesh_version", 2);
                w.addProperty("work_mode", d.has("mesh_id") ? 1 : 2);
                w.addProperty("isChecked", false);
                list.add(w);
            }
            return data(list);
        }));
        // Network examination (NetworkExaminationBean): start records a run for the account; status
        // then checks the project's router (devType router, or the mesh main node): powered (type 1) is
        // whether it is online, its link up and to the internet (2, 3), its WAN address, gateway, DNS and
        // TCP (4 to 7) whether its first WAN (wan_info) is up with an ip; an offline router leaves those
        // timed out (-2). Each failed check is listed as a problem (info).
        on("/Netcheck/start", authed((body, account, q) -> {
            examined.add(account);
            return code(0);
        }));
        on("/Netcheck/status", authed((body, account, q) -> {
            JsonObject router = null;
            for (JsonObject d : devicesOf(account)) {
                if (router == null && ("router".equals(str(d, "devType")) || d.has("mesh_id") && num(d, "node_type") == 0)) {
                    router = d;
                }
            }
            if (!examined.contains(account) || router == null) {
                return code(NOT_FOUND);
            }
            boolean online = num(router, "status") == 1;
            JsonObject wan = router.has("wan_info") && router.getAsJsonArray("wan_info").size() > 0
                    ? router.getAsJsonArray("wan_info").get(0).getAsJsonObject() : new JsonObject();
            boolean up = num(wan, "con_status") == 1 && !str(wan, "ip").isEmpty();
            JsonArray results = new JsonArray();
            JsonArray infos = new JsonArray();
            for (int type = 1; type <= 7; type++) {
                int result = type == 1 ? (online ? 1 : -1) : !online ? -2 : up ? 1 : -1;
                JsonObject r = new JsonObject();
                r.addProperty("check_type", type);
                r.addProperty("result", result);
                results.add(r);
                if (result == -1) {
                    JsonObject info = new JsonObject();
                    info.addProperty("question", type == 1 ? "Router " + str(router, "sn") + " is offline"
                            : "WAN of " + str(router, "sn") + " fails check " + type);
                    info.addProperty("level", "Serious");
                    info.addProperty("explain", type == 1 ? "The router does not reach the cloud." : "The WAN link is down or has no address.");
                    info.addProperty("solution", type == 1 ? "Check its power and uplink cable." : "Check the WAN cable and settings.");
                    infos.add(info);
                }
            }
            JsonObject o = code(0);
            o.addProperty("status", 1);
            o.addProperty("flag", 0);
            o.add("check_result", results);
            o.add("info", infos);
            return o;
        }));
        on("/Dev/AssisTantSet", authed((body, account, q) -> {
            JsonObject d = deviceOf(account, str(body, "sn"));
            if (d == null || !body.has("opt")) {
                return code(NOT_FOUND);
            }
            d.addProperty("assistant", num(body, "opt"));
            return code(0);
        }));
        on("/Dev/AssisTantGet", authed((body, account, q) -> {
            JsonObject d = deviceOf(account, str(body, "sn"));
            if (d == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            o.addProperty("status", num(d, "assistant"));
            return o;
        }));
        on("/NetWorkManage/GetInternetStatus", authed((body, account, q) -> {
            JsonObject d = deviceOf(account, str(body, "sn"));
            if (d == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            o.add("wan_info", d.has("wan_info") ? d.get("wan_info").deepCopy() : new JsonArray());
            return o;
        }));
    }

    /** Adds an SSID (NewWirelessInfo fields) to the account's project; returns its id. */
    public synchronized int addSsid(String account, JsonObject info) {
        JsonObject copy = info.deepCopy();
        copy.addProperty("id", nextSsidId++);
        ssidDefaults(copy);
        ssidsOf(account).add(copy);
        return num(copy, "id");
    }

    public synchronized List<JsonObject> getSsids(String account) {
        return toList(ssidsOf(account));
    }

    /**
     * Not a guest network, on both radios (2.4G and 5G), unless sent otherwise; its VLAN the one the
     * app gives a new one (the guest page 1, the SSID list's editor 0), as the service keeps it.
     */
    private static void ssidDefaults(JsonObject info) {
        if (!info.has("guest_tag")) {
            info.addProperty("guest_tag", 0);
        }
        if (!info.has("vlan_id")) {
            info.addProperty("vlan_id", num(info, "guest_tag") == 1 ? 1 : 0);
        }
        for (String rate : new String[]{"guest_up_rate", "guest_down_rate"}) {
            if (!info.has(rate)) {
                info.addProperty(rate, 0);
            }
        }
        if (!info.has("radio")) {
            JsonArray radio = new JsonArray();
            radio.add(1);
            radio.add(1);
            info.add("radio", radio);
        }
    }

    private List<JsonObject> ssidsOf(String account) {
        return ssids.computeIfAbsent(account, a -> new ArrayList<>());
    }

    // NewWirelessInfo.timer: the SSID's schedule as set (/general/cron: ranges "HH:MM-HH:MM" in cron,
    // their days "1,4,7" (1 Sunday ... 7 Saturday) in week), as JSON text of WifiTiming entries
    // (startHour, startMin, endHour, endMin, weeks Monday first, date, time); none set, no timer.
    private static void timerOf(JsonObject w) {
        w.remove("timer");
        JsonArray cron = w.has("cron") ? w.getAsJsonArray("cron") : new JsonArray();
        JsonArray week = w.has("week") ? w.getAsJsonArray("week") : new JsonArray();
        JsonArray timer = new JsonArray();
        for (int i = 0; i < cron.size(); i++) {
            String time = cron.get(i).getAsString();
            String date = i < week.size() ? week.get(i).getAsString() : "";
            String[] ends = time.split("-");
            JsonObject t = new JsonObject();
            t.addProperty("startHour", ends[0].split(":")[0]);
            t.addProperty("startMin", ends[0].split(":")[1]);
            t.addProperty("endHour", ends[1].split(":")[0]);
            t.addProperty("endMin", ends[1].split(":")[1]);
            JsonArray weeks = new JsonArray();
            for (int d = 0; d < 7; d++) {
                weeks.add(("," + date + ",").contains("," + ((d + 1) % 7 + 1) + ",") ? 1 : 0);
            }
            t.add("weeks", weeks);
            t.addProperty("date", date);
            t.addProperty("time", time);
            timer.add(t);
        }
        if (timer.size() > 0) {
            w.addProperty("timer", timer.toString());
        }
    }

    private JsonObject ssidOf(String account, int id) {
        for (JsonObject w : ssidsOf(account)) {
            if (num(w, "id") == id) {
                return w;
            }
        }
        return null;
    }

    private static List<JsonObject> toList(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : list) {
            copy.add(o.deepCopy());
        }
        return copy;
    }

    // Add device: devices added to a project from their "new device online" notices
    // (AddDevToProjectBody); an added device's notice is answered no more.
    private final Map<String, Integer> addedDevices = new HashMap<>();

    {
        on("/Dev/AddDevice", authed((body, account, q) -> {
            JsonArray devs = body.has("dev_info") ? body.getAsJsonArray("dev_info") : new JsonArray();
            if (!body.has("project_id") || devs.size() == 0) {
                return code(NOT_FOUND);
            }
            for (JsonElement e : devs) {
                String sn = e.getAsJsonObject().get("sn").getAsString();
                addedDevices.put(sn, body.get("project_id").getAsInt());
                deviceNotifies.removeIf(d -> sn.equals(d.get("devSn").getAsString()));
            }
            return code(0);
        }));
    }

    /** The project a device was added to, or null. */
    public synchronized Integer getAddedDeviceProject(String sn) {
        return addedDevices.get(sn);
    }

    // Video monitoring (NVR): each NVR added with addNvr, by SN: its overview (NVRDetail), PoE
    // ports, disks, scheduled reboot, share password, LAN address and disk formatting. A disk sent to
    // /app/formatDisk reads as formatting (1) at the next state query and formatted (3) after it.
    private final Map<String, JsonObject> nvrs = new HashMap<>();
    /** An NVR's LAN address; the AP settings block's /dev/ipset hands NVRs' to it. */
    private Handler nvrIpSet;

    {
        // A bridge's overview (the wireless bridge block above) is asked for on the same path.
        on("/VisualManage/nvrOverview", authed((body, account, q) -> !nvrs.containsKey(q.get("sn")) && bridges.containsKey(q.get("sn"))
                ? withCode(bridges.get(q.get("sn"))) : nvrAnswer(q, n -> {
            JsonObject o = code(0);
            o.add("base", n.get("base").deepCopy());
            // its model and MAC as the account's device record holds them (none: empty)
            JsonObject added = deviceOf(account, q.get("sn"));
            o.getAsJsonObject("base").addProperty("mode", added == null ? "" : str(added, "mode"));
            o.getAsJsonObject("base").addProperty("mac", added == null ? "" : str(added, "mac"));
            return o;
        })));
        on("/VisualManage/poePort", authed((body, account, q) -> nvrAnswer(q, n -> {
            JsonObject o = code(0);
            o.addProperty("poe_support", 1);
            o.add("ports", n.get("ports").deepCopy());
            for (JsonElement p : n.getAsJsonArray("ports")) {
                if (p.getAsJsonObject().get("reboot_status").getAsInt() == 1) p.getAsJsonObject().addProperty("reboot_status", 2);
            }
            return o;
        })));
        on("/VisualManage/storeStatus", authed((body, account, q) -> nvrAnswer(q, n -> {
            JsonObject o = code(0);
            o.add("disks", n.get("disks").deepCopy());
            o.addProperty("record_days", n.getAsJsonArray("disks").size() > 0 ? 30 : 0);
            return o;
        })));
        on("/VisualManage/cameraManageInfo", authed((body, account, q) -> nvrAnswer(q, n -> {
            JsonObject stat = new JsonObject();
            int managed = 0, offline = 0, stream = 0;
            for (JsonElement c : n.getAsJsonArray("channels")) {
                int status = c.getAsJsonObject().get("status").getAsInt();
                managed += status == 1 ? 0 : 1;
                offline += status == 2 ? 1 : 0;
                stream += c.getAsJsonObject().get("stream").getAsInt();
            }
            stat.addProperty("total", n.getAsJsonArray("channels").size());
            stat.addProperty("managed", managed);
            stat.addProperty("offline", offline);
            stat.addProperty("total_stream", stream);
            JsonObject o = code(0);
            o.add("statistic", stat);
            o.add("channels", n.get("channels").deepCopy());
            return o;
        })));
        // DistributeBody: sn, date [{year, months}]; answered with the recorded days (a bit per day) of each asked month.
        on("/VisualManage/storeDistribute", authed((body, account, q) -> {
            JsonObject n = body.has("sn") ? nvrs.get(body.get("sn").getAsString()) : null;
            if (n == null) return code(NOT_FOUND);
            JsonArray stat = new JsonArray();
            for (JsonElement d : body.getAsJsonArray("date")) {
                int year = d.getAsJsonObject().get("year").getAsInt();
                for (JsonElement m : d.getAsJsonObject().getAsJsonArray("months")) {
                    JsonElement days = n.getAsJsonObject("records").get(year + "-" + m.getAsInt());
                    if (days == null) continue;
                    JsonObject date = new JsonObject();
                    date.addProperty("year", year);
                    date.addProperty("month", m.getAsInt());
                    date.add("days", days);
                    stat.add(date);
                }
            }
            JsonObject o = code(0);
            o.add("statistic", stat);
            return o;
        }));
        // PoeReboot: ports (port ids as text), sn. A port reads as rebooting (1) at the next port query and done (2) after it.
        on("/app/PoeReboot", authed((body, account, q) -> {
            JsonObject n = body.has("sn") ? nvrs.get(body.get("sn").getAsString()) : null;
            if (n == null || !body.has("ports") || body.getAsJsonArray("ports").size() == 0) return code(NOT_FOUND);
            for (JsonElement p : n.getAsJsonArray("ports")) {
                if (body.getAsJsonArray("ports").contains(new com.google.gson.JsonPrimitive(p.getAsJsonObject().get("port_id").getAsString()))) {
                    p.getAsJsonObject().addProperty("reboot_status", 1);
                }
            }
            return code(0);
        }));
        on("/app/scheduleReboot", authed((body, account, q) -> {
            if (body.has("sn")) {
                JsonObject n = nvrs.get(body.get("sn").getAsString());
                if (n == null) return code(NOT_FOUND);
                for (String k : new String[]{"status", "days", "stime"}) n.getAsJsonObject("schedule").add(k, body.get(k));
                return code(0);
            }
            return nvrAnswer(q, n -> {
                JsonObject o = n.getAsJsonObject("schedule").deepCopy();
                o.addProperty("resp_code", 0);
                o.addProperty("devTime", System.currentTimeMillis() / 1000);
                return o;
            });
        }));
        on("/app/sharePassword", authed((body, account, q) -> nvrAnswer(q, n -> {
            JsonObject o = code(0);
            o.add("word", n.get("word"));
            return o;
        })));
        on("/app/PortMark", authed((body, account, q) -> {
            JsonObject n = body.has("sn") ? nvrs.get(body.get("sn").getAsString()) : null;
            if (n == null) return code(NOT_FOUND);
            for (JsonElement e : body.getAsJsonArray("ports")) {
                for (JsonElement p : n.getAsJsonArray("ports")) {
                    if (p.getAsJsonObject().get("port_id").getAsInt() == e.getAsJsonObject().get("port_id").getAsInt()) {
                        p.getAsJsonObject().add("mark", e.getAsJsonObject().get("mark"));
                    }
                }
            }
            return code(0);
        }));
        on("/app/formatDisk", authed((body, account, q) -> {
            if (body.has("sn")) {
                JsonObject n = nvrs.get(body.get("sn").getAsString());
                if (n == null || !body.has("disk_ids") || body.getAsJsonArray("disk_ids").size() == 0) return code(NOT_FOUND);
                for (JsonElement id : body.getAsJsonArray("disk_ids")) n.getAsJsonObject("format").addProperty(id.getAsString(), 1);
                return code(0);
            }
            return nvrAnswer(q, n -> {
                JsonArray states = new JsonArray();
                for (Map.Entry<String, JsonElement> e : n.getAsJsonObject("format").entrySet()) {
                    JsonObject st = new JsonObject();
                    st.addProperty("disk_id", Integer.parseInt(e.getKey()));
                    st.addProperty("status", e.getValue().getAsInt());
                    states.add(st);
                    e.setValue(new com.google.gson.JsonPrimitive(3));
                }
                JsonObject o = code(0);
                o.add("disks", states);
                return o;
            });
        }));
        nvrIpSet = authed((body, account, q) -> {
            if (body.has("sn")) {
                JsonObject n = nvrs.get(body.get("sn").getAsString());
                if (n == null) return code(NOT_FOUND);
                JsonObject ip = n.getAsJsonObject("ip");
                ip.add("ip_mode", body.get("mode"));
                if (body.has("config") && body.get("config").isJsonObject()) {
                    JsonObject c = body.getAsJsonObject("config");
                    ip.add("manage_ip", c.get("ip"));
                    for (String k : new String[]{"mask", "gateway", "primary_dns", "secondary_dns"}) ip.add(k, c.get(k));
                    n.getAsJsonObject("base").add("manage_ip", c.get("ip"));
                }
                return code(0);
            }
            return nvrAnswer(q, n -> {
                JsonObject o = n.getAsJsonObject("ip").deepCopy();
                o.addProperty("resp_code", 0);
                return o;
            });
        });
        on("/dev/ipset", nvrIpSet);
        // NodeRemoveBody: project id, sn_list [{dev_type, sn, mesh_id}]; the NVRs named leave the account.
        on("/NetWorkManage/DelDevice", authed((body, account, q) -> {
            boolean removed = false;
            for (JsonElement e : body.has("sn_list") ? body.getAsJsonArray("sn_list") : new JsonArray()) {
                String sn = str(e.getAsJsonObject(), "sn");
                removed |= nvrs.remove(sn) != null | devicesOf(account).removeIf(d -> str(d, "sn").equals(sn));
            }
            return code(removed ? 0 : NOT_FOUND);
        }));
    }

    private static JsonObject withCode(JsonObject answer) {
        JsonObject o = answer.deepCopy();
        o.addProperty("resp_code", 0);
        return o;
    }

    private JsonObject nvrAnswer(Map<String, String> q, java.util.function.Function<JsonObject, JsonObject> answer) {
        JsonObject n = nvrs.get(q.get("sn"));
        return n == null ? code(NOT_FOUND) : answer.apply(n);
    }

    public synchronized boolean hasNvr(String sn) {
        return nvrs.containsKey(sn);
    }

    /** Adds an online NVR with the given PoE ports and disks (CameraStoreInfo, disk_status 0 = normal) in DHCP mode; its overview names the model and MAC of the account's device record. */
    public synchronized void addNvr(String sn, String name, String ip, int ports, int disks) {
        JsonObject n = new JsonObject();
        n.add("base", com.google.gson.JsonParser.parseString("{\"uuid\":\"u-" + sn + "\",\"soft_ver\":\"1.0\","
                + "\"sn\":\"" + sn + "\",\"manage_ip\":\"" + ip + "\",\"manage_mode\":0,"
                + "\"status\":1,\"name\":\"" + name + "\",\"ip_set_status\":0,\"dev_type\":\"nvr\","
                + "\"duration\":{\"run\":3600,\"online\":3600,\"offline\":0},\"usage\":{\"cpu\":10,\"memory\":20},"
                + "\"bandwidth\":{\"input\":{\"used\":10,\"left\":90},\"output\":{\"used\":10,\"left\":90}},"
                + "\"poe_power\":{\"used\":\"5\",\"left\":\"55\"},\"work_mode\":0,"
                + "\"ip_info\":{\"ip_mode\":0,\"mask\":\"255.255.255.0\",\"gateway\":\"\",\"primary_dns\":\"\",\"secondary_dns\":\"\"},"
                + "\"localSn\":\"" + sn + "\"}"));
        JsonArray portList = new JsonArray();
        for (int i = 1; i <= ports; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("name", "LAN" + i);
            p.addProperty("port_id", i);
            for (String k : new String[]{"is_poe", "link_status"}) p.addProperty(k, 1);
            for (String k : new String[]{"port_type", "port_label", "link_duplex", "reboot_status"}) p.addProperty(k, 0);
            p.addProperty("link_rate", 100);
            p.addProperty("poe_power", 2500.0);
            p.addProperty("mark", "");
            portList.add(p);
        }
        n.add("ports", portList);
        JsonArray diskList = new JsonArray();
        for (int i = 1; i <= disks; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("disk_id", i);
            d.addProperty("disk_status", 0);
            d.addProperty("total_capacity", 1000);
            d.addProperty("left_capacity", 400);
            diskList.add(d);
        }
        n.add("disks", diskList);
        n.add("schedule", com.google.gson.JsonParser.parseString("{\"status\":0,\"days\":[0,0,0,0,0,0,0],\"stime\":\"00:00\"}"));
        n.addProperty("word", String.valueOf(100000 + Math.abs(sn.hashCode()) % 900000));
        n.add("ip", com.google.gson.JsonParser.parseString("{\"ip_mode\":0,\"manage_ip\":\"" + ip
                + "\",\"mask\":\"255.255.255.0\",\"gateway\":\"\",\"primary_dns\":\"\",\"secondary_dns\":\"\"}"));
        n.add("format", new JsonObject());
        n.add("channels", new JsonArray());
        n.add("records", new JsonObject());
        nvrs.put(sn, n);
    }

    /** Adds a camera channel to the NVR (CameraChannel; status 0 in use, 1 not managed (no stream), 2 offline; stream in Kbps). */
    public synchronized void addNvrCamera(String sn, int chan, String name, String ip, int status, int stream) {
        JsonObject c = new JsonObject();
        c.addProperty("chan_id", chan);
        c.addProperty("name", name);
        c.addProperty("model", "IPC-" + chan);
        c.addProperty("status", status);
        c.addProperty("resolution", "1920*1080");
        c.addProperty("stream", stream);
        c.addProperty("ip", ip);
        c.addProperty("mac", String.format("02:00:00:00:0b:%02x", chan));
        nvrs.get(sn).getAsJsonArray("channels").add(c);
    }

    /** Records video on the given days of a month (bit d-1 set for day d). */
    public synchronized void addNvrRecords(String sn, int year, int month, int days) {
        nvrs.get(sn).getAsJsonObject("records").addProperty(year + "-" + month, days);
    }

    /** What is stored for the NVR: base, ports, disks, schedule, word, ip, format, channels, records. */
    public synchronized JsonObject getNvr(String sn) {
        return nvrs.get(sn).deepCopy();
    }

    // AP detail, AP VLAN, roaming and Wi-Fi and radio management: each AP's settings kept
    // by kind ("roaming", "ip", ...) and serial number as the app last sent them; put() seeds them.
    private final Map<String, JsonObject> apSettings = new java.util.LinkedHashMap<>();

    {
        on("/RadioConfig/single/roaming/get", authed((body, account, q) -> data(apSettings.get("roaming:" + q.get("sn")))));
        on("/RadioConfig/single/roaming/set", authed((body, account, q) -> saveAp("roaming", body)));
        on("/ims_nwireless_svc/smart_home/get", authed((body, account, q) -> {
            JsonObject o = data(new JsonArray());
            JsonObject smart = apSettings.get("smart_home:" + account);
            if (smart != null) {
                o.getAsJsonArray("data").add(smart.deepCopy());
            }
            return o;
        }));
        Handler smartHome = authed((body, account, q) -> {
            JsonArray info = body.has("info") ? body.getAsJsonArray("info") : new JsonArray();
            if (info.size() == 0) {
                return code(NOT_FOUND);
            }
            apSettings.put("smart_home:" + account, info.get(0).getAsJsonObject().deepCopy());
            return data(new JsonObject());
        });
        on("/ims_nwireless_svc/smart_home/create", smartHome);
        on("/ims_nwireless_svc/smart_home/update", smartHome);
        // The project SSIDs are the mesh block's (batch/*, above); the guest network is kept here.
        onOwned("/dev/ipset", (body, q) -> !nvrs.containsKey(body.has("sn") ? str(body, "sn") : q.getOrDefault("sn", "")),
                authed((body, account, q) -> saveAp("ip", body)));
        // The SSIDs the account's devices carry of their own (LocalWifiInfo, kept as "localwifi");
        // delete drops each named SSID from the band its radio flags name (radio1, radio2, radio3).
        on("/ims_nwireless_svc/general/local/list", authed((body, account, q) -> data(keptList("localwifi:" + account))));
        on("/ims_nwireless_svc/general/local/delete", authed((body, account, q) -> {
            JsonArray gone = body.has("dev_list") ? body.getAsJsonArray("dev_list") : new JsonArray();
            for (JsonElement e : gone) {
                JsonObject del = e.getAsJsonObject();
                for (JsonElement dev : keptList("localwifi:" + account)) {
                    if (!str(dev.getAsJsonObject(), "sn").equals(str(del, "sn"))) {
                        continue;
                    }
                    JsonArray radio = del.getAsJsonArray("radio");
                    for (int i = 0; i < radio.size(); i++) {
                        if (radio.get(i).getAsInt() == 1) {
                            dev.getAsJsonObject().getAsJsonObject("info").getAsJsonArray("radio" + (i + 1)).asList()
                                    .removeIf(w -> str(w.getAsJsonObject(), "ssid").equals(str(del, "ssid")));
                        }
                    }
                }
            }
            return code(gone.size() == 0 ? NOT_FOUND : 0);
        }));
        // The guest network is the project SSID with guest_tag 1 (one store with batch/*): create
        // adds it for the devices sent (none: every device), update changes the one of its id.
        on("/ims_nwireless_svc/guest/get", authed((body, account, q) -> {
            JsonObject o = data(new JsonArray());
            for (JsonObject w : ssidsOf(account)) {
                if (num(w, "guest_tag") == 1) {
                    o.getAsJsonArray("data").add(w.deepCopy());
                }
            }
            return o;
        }));
        Handler guest = authed((body, account, q) -> {
            JsonArray info = body.has("info") ? body.getAsJsonArray("info") : new JsonArray();
            if (info.size() == 0) {
                return code(NOT_FOUND);
            }
            JsonObject sent = info.get(0).getAsJsonObject();
            JsonObject stored = ssidOf(account, num(sent, "id"));
            if (stored == null && sent.has("id")) {
                return code(NOT_FOUND);
            }
            if (stored == null) {
                stored = new JsonObject();
                stored.addProperty("id", nextSsidId++);
                ssidsOf(account).add(stored);
            }
            for (Map.Entry<String, JsonElement> f : sent.entrySet()) {
                stored.add(f.getKey(), f.getValue());
            }
            ssidDefaults(stored);
            JsonArray sns = new JsonArray();
            for (JsonElement d : body.has("dev") ? body.getAsJsonArray("dev") : new JsonArray()) {
                sns.add(str(d.getAsJsonObject(), "sn"));
            }
            stored.remove("dev_sns");
            if (sns.size() > 0) {
                stored.add("dev_sns", sns);
            }
            return code(0);
        });
        on("/ims_nwireless_svc/guest/create", guest);
        on("/ims_nwireless_svc/guest/update", guest);
        // Global RF: the project's APs with their radios (AllRfInfo, kept as "rf" settings), the
        // country list, and the radio settings applied to every AP named in sn_arr.
        on("/RadioConfig/RadioGetDetailinfo", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.addProperty("ver_type", 0);
            o.add("info", apList("rf"));
            o.add("name_arr", new JsonArray());
            return o;
        }));
        on("/RadioConfig/GetChannelPowerList", authed((body, account, q) -> {
            JsonObject o = code(0);
            JsonObject us = new JsonObject();
            us.addProperty("area", "United States");
            us.addProperty("country_code", "US");
            us.addProperty("channel_type", "ap");
            us.add("channel_list_info", com.google.gson.JsonParser.parseString("{\"channel_list_1\":[1,6,11],"
                    + "\"channel_list_2\":[36,40,44,48,149,153,157,161],\"channel_list_3\":[]}"));
            JsonObject gb = new JsonObject();
            gb.addProperty("area", "United Kingdom");
            gb.addProperty("country_code", "GB");
            gb.addProperty("channel_type", "ap");
            gb.add("channel_list_info", com.google.gson.JsonParser.parseString("{\"channel_list_1\":[1,5,9,13],"
                    + "\"channel_list_2\":[36,40,44,48],\"channel_list_3\":[]}"));
            JsonArray channels = new JsonArray();
            channels.add(us);
            channels.add(gb);
            for (String[] eu : new String[][]{{"DE", "Germany"}, {"FR", "France"}}) {
                JsonObject c = gb.deepCopy();
                c.addProperty("area", eu[1]);
                c.addProperty("country_code", eu[0]);
                channels.add(c);
            }
            o.add("channel_info", channels);
            // each radio's power (dBm) and minimum-signal ranges
            JsonArray powers = new JsonArray();
            for (int radio = 1; radio <= 2; radio++) {
                powers.add(com.google.gson.JsonParser.parseString("{\"radio\":" + radio + ",\"power_start\":8,\"power_end\":26,"
                        + "\"rssi_lower_limit\":-90,\"rssi_upper_limit\":-60}"));
            }
            o.add("power_info", powers);
            o.add("bandwidth_channel_list", new JsonArray());
            o.add("radio_net_band_map", com.google.gson.JsonParser.parseString("{\"radio1\":{},\"radio2\":{}}"));
            return o;
        }));
        on("/RadioConfig/GetTooDevRadioConfig", authed((body, account, q) -> {
            JsonArray sns = body.has("sn_arr") ? body.getAsJsonArray("sn_arr") : new JsonArray();
            JsonObject ap = sns.size() == 0 ? null : apSettings.get("rf:" + str(sns.get(0).getAsJsonObject(), "sn"));
            if (ap == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            o.addProperty("net_mode_support", false);
            o.addProperty("ver_type", 0);
            o.add("radio_config", ap.getAsJsonArray("radio").deepCopy());
            return o;
        }));
        on("/RadioConfig/SetTooDevRadioConfig", authed((body, account, q) -> {
            JsonArray configs = body.has("radio_config") ? body.getAsJsonArray("radio_config") : new JsonArray();
            for (JsonElement sn : body.has("sn_arr") ? body.getAsJsonArray("sn_arr") : new JsonArray()) {
                JsonObject ap = apSettings.get("rf:" + str(sn.getAsJsonObject(), "sn"));
                if (ap == null) {
                    return code(NOT_FOUND);
                }
                JsonArray radios = ap.getAsJsonArray("radio");
                for (int i = 0; i < Math.min(radios.size(), configs.size()); i++) {
                    for (Map.Entry<String, JsonElement> e : configs.get(i).getAsJsonObject().entrySet()) {
                        radios.get(i).getAsJsonObject().add(e.getKey(), e.getValue());
                    }
                }
            }
            return code(0);
        }));
        // Radio optimisation: the account's time rule (as RadioScheduleOptimize set it), one result
        // log per one-shot RadioOptimize (cnt: the APs it covered), their details per AP.
        on("/RadioConfig/GetTimeRule", authed((body, account, q) -> {
            JsonObject rule = apSettings.get("timerule:" + account);
            if (rule == null) {
                rule = com.google.gson.JsonParser.parseString("{\"time_rule_info\":{\"time\":3,\"cycle\":\"\",\"minute\":0,"
                        + "\"autoflag\":0},\"scene\":\"\",\"feature\":1,\"police\":0,\"sn\":[],\"whole\":1}").getAsJsonObject();
            }
            JsonObject o = rule.deepCopy();
            o.addProperty("resp_code", 0);
            return o;
        }));
        on("/RadioConfig/RadioScheduleOptimize", authed((body, account, q) -> {
            JsonObject info = new JsonObject();
            for (String k : new String[]{"time", "cycle", "minute", "autoflag"}) {
                info.add(k, body.get(k));
            }
            JsonObject rule = new JsonObject();
            rule.add("time_rule_info", info);
            rule.add("scene", body.get("scene"));
            rule.add("feature", body.get("feature"));
            rule.add("police", body.get("police"));
            rule.add("sn", body.get("sn"));
            rule.add("whole", body.get("whole"));
            apSettings.put("timerule:" + account, rule);
            return data(new JsonObject());
        }));
        // Optimise: the one-shot optimisation of a mesh project (RadioAutoapp) covers the account's
        // mesh nodes and restarts any run going; each status query finds one more node done (status 1,
        // percent of the nodes done), the one that finds the last answers 100 and keeps the run's
        // result (Getoptimizeresult: power_mesh_arr, per node model the nodes tuned; no channel moved).
        // With no run going the status is 0 (idle), as the scheduled optimisation page reads it.
        on("/RadioConfig/RadioAutoapp", authed((body, account, q) -> {
            JsonArray modes = new JsonArray();
            for (JsonObject d : devicesOf(account)) {
                if (d.has("mesh_id")) {
                    modes.add(str(d, "mode"));
                }
            }
            if (!body.has("project_id") || modes.size() == 0) {
                return code(NOT_FOUND);
            }
            JsonObject run = new JsonObject();
            run.add("modes", modes);
            run.addProperty("done", 0);
            apSettings.put("autoopt:" + account, run);
            return code(0);
        }));
        on("/RadioConfig/SelectRadioOptimizeStatus", authed((body, account, q) -> {
            JsonObject run = apSettings.get("autoopt:" + account);
            JsonObject o = code(0);
            o.addProperty("status", run == null ? 0 : 1);
            if (run == null) {
                return o;
            }
            JsonArray modes = run.getAsJsonArray("modes");
            int done = num(run, "done") + 1;
            run.addProperty("done", done);
            o.addProperty("percent", done * 100 / modes.size());
            if (done == modes.size()) {
                Map<String, Integer> perMode = new java.util.LinkedHashMap<>();
                for (JsonElement m : modes) {
                    perMode.merge(m.getAsString(), 1, Integer::sum);
                }
                JsonArray power = new JsonArray();
                perMode.forEach((mode, n) -> {
                    JsonObject p = new JsonObject();
                    p.addProperty("dev_mode", mode);
                    p.addProperty("dev_num", n);
                    power.add(p);
                });
                JsonObject result = new JsonObject();
                result.add("power_mesh_arr", power);
                result.add("channel_result", new JsonArray());
                apSettings.put("autoresult:" + account, result);
                apSettings.remove("autoopt:" + account);
            }
            return o;
        }));
        on("/RadioConfig/Getoptimizeresult", authed((body, account, q) -> {
            JsonObject result = apSettings.get("autoresult:" + account);
            if (result == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = result.deepCopy();
            o.addProperty("resp_code", 0);
            return o;
        }));
        on("/RadioConfig/RadioOptimize", authed((body, account, q) -> {
            JsonArray sns = new JsonArray();
            for (JsonObject d : devicesOf(account)) {
                boolean chosen = num(body, "whole") == 1 || body.getAsJsonArray("sn").contains(d.get("sn"));
                if (chosen && "ap".equals(str(d, "devType"))) {
                    sns.add(str(d, "sn"));
                }
            }
            if (sns.size() == 0) {
                return code(NOT_FOUND);
            }
            JsonArray logs = keptList("optlogs:" + account);
            JsonObject log = new JsonObject();
            log.addProperty("log_type", 0);
            log.addProperty("cnt", sns.size());
            log.addProperty("status", 1);
            log.addProperty("timestamp", System.currentTimeMillis() / 1000);
            log.addProperty("log_id", logs.size() + 1);
            log.addProperty("read", 1);
            log.add("sn", sns);
            logs.add(log);
            return data(new JsonObject());
        }));
        on("/RadioConfig/ResultLogs", authed((body, account, q) -> {
            JsonArray logs = keptList("optlogs:" + account);
            if ("DELETE".equals(method)) {
                logs.asList().clear();
                return code(0);
            }
            JsonArray newest = new JsonArray();
            for (int i = logs.size() - 1; i >= 0; i--) {
                JsonObject l = logs.get(i).getAsJsonObject().deepCopy();
                l.remove("sn");
                newest.add(l);
            }
            JsonObject o = code(0);
            o.add("logs", newest);
            return o;
        }));
        // LogResp: each AP a log covered (SnDetail) with its radios before and after; the stand-in
        // tunes nothing, so both are the radios its "rf" setting holds.
        on("/RadioConfig/ResultLogDetail", authed((body, account, q) -> {
            JsonObject log = null;
            for (JsonElement l : keptList("optlogs:" + account)) {
                if (String.valueOf(num(l.getAsJsonObject(), "log_id")).equals(q.get("log_id"))) {
                    log = l.getAsJsonObject();
                }
            }
            if (log == null) {
                return code(NOT_FOUND);
            }
            JsonArray details = new JsonArray();
            for (JsonElement sn : log.getAsJsonArray("sn")) {
                JsonObject d = deviceOf(account, sn.getAsString());
                JsonObject rf = apSettings.get("rf:" + sn.getAsString());
                JsonObject radios = new JsonObject();
                String[] bands = {"g_2_4", "g_5"};
                for (int i = 0; i < bands.length; i++) {
                    JsonObject r = rf != null && rf.getAsJsonArray("radio").size() > i ? rf.getAsJsonArray("radio").get(i).getAsJsonObject() : new JsonObject();
                    JsonObject band = new JsonObject();
                    band.addProperty("channel", num(r, "channel"));
                    band.addProperty("power", num(r, "power"));
                    band.addProperty("bandwidth", num(r, "bindwidth"));
                    radios.add(bands[i], band);
                }
                JsonObject dev = new JsonObject();
                dev.addProperty("mark", d == null ? "" : str(d, "devName"));
                dev.addProperty("mac", d == null ? "" : str(d, "mac"));
                dev.addProperty("ip", d == null ? "" : str(d, "manageIp"));
                dev.addProperty("mode_type", d == null ? "" : str(d, "mode"));
                JsonObject detail = new JsonObject();
                detail.add("before", radios);
                detail.add("after", radios.deepCopy());
                detail.add("dev", dev);
                details.add(detail);
            }
            JsonObject o = code(0);
            o.add("log", details);
            return o;
        }));
        on("/VisualManage/ProjectSupports", authed((body, account, q) -> {
            JsonArray supports = new JsonArray();
            for (String sn : q.getOrDefault("sn", "").split(",")) {
                JsonObject d = deviceOf(account, sn);
                if (d != null) {
                    JsonObject support = new JsonObject();
                    support.addProperty("cloud_rf_optimize_support", num(d, "cloud_rf_optimize_support"));
                    JsonObject s = new JsonObject();
                    s.addProperty("sn", sn);
                    s.add("support", support);
                    supports.add(s);
                }
            }
            JsonObject o = code(0);
            o.add("supports", supports);
            return o;
        }));
        // One AP's radios (RadioCfgBean, kept as "apradio"); RadioSetDetailinfo (RadioCfg) sets radio1..3.
        on("/RadioConfig/GetOneApInfoNew", authed((body, account, q) -> {
            JsonObject radio = apSettings.get("apradio:" + str(body, "sn"));
            if (radio == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = radio.deepCopy();
            o.addProperty("resp_code", 0);
            return o;
        }));
        on("/RadioConfig/RadioSetDetailinfo", authed((body, account, q) -> {
            JsonObject radio = apSettings.get("apradio:" + str(body, "sn"));
            if (radio == null) {
                return code(NOT_FOUND);
            }
            JsonArray radios = radio.getAsJsonObject("radio").getAsJsonArray("radio");
            for (int i = 0; i < radios.size(); i++) {
                if (body.has("radio" + (i + 1))) {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject("radio" + (i + 1)).entrySet()) {
                        radios.get(i).getAsJsonObject().add(e.getKey(), e.getValue());
                    }
                }
            }
            return code(0);
        }));
        // Wireless tuning of one AP (WirelessTuning): GET by sn, POST for every sn it names.
        on("/dev/WirelessTuning", authed((body, account, q) -> {
            if ("GET".equals(method)) {
                JsonObject tuning = apSettings.get("tuning:" + q.get("sn"));
                if (tuning == null) {
                    return code(NOT_FOUND);
                }
                JsonObject o = tuning.deepCopy();
                o.addProperty("resp_code", 0);
                return o;
            }
            JsonArray sns = body.has("sn") ? body.getAsJsonArray("sn") : new JsonArray();
            for (JsonElement sn : sns) {
                JsonObject tuning = body.deepCopy();
                tuning.remove("sn");
                tuning.remove("resp_code");
                apSettings.put("tuning:" + sn.getAsString(), tuning);
            }
            return sns.size() == 0 ? code(NOT_FOUND) : data(new JsonObject());
        }));
        on("/ims_nwireless_svc/general/vlan/list", authed((body, account, q) -> {
            JsonArray list = new JsonArray();
            for (JsonElement sn : body.has("snList") ? body.getAsJsonArray("snList") : new JsonArray()) {
                JsonObject vlan = apSettings.get("vlan:" + sn.getAsString());
                if (vlan != null) {
                    list.add(vlan.deepCopy());
                }
            }
            return list.size() == 0 ? code(NOT_FOUND) : data(list);
        }));
        on("/ims_nwireless_svc/general/batch/vlan", authed((body, account, q) -> {
            JsonArray sns = body.has("sn_list") ? body.getAsJsonArray("sn_list") : new JsonArray();
            for (JsonElement sn : sns) {
                JsonObject vlan = body.deepCopy();
                vlan.remove("sn_list");
                apSettings.put("vlan:" + sn.getAsString(), vlan);
            }
            return code(sns.size() == 0 ? NOT_FOUND : 0);
        }));
    }

    // The AP detail page: an AP of the account's devices (MaintainBean fields) as RouterInfoBean
    // (other devices go to the handler registered before), its support flags and ports (APPort
    // fields, the device's "ports") as the device holds them; the Wi-Fi on/off schedule (WifiTimingBody) kept on the account's project SSIDs.
    {
        Handler others = handlerOf("/dev/GetDevDetailInfo");
        Handler apDetail = authed((body, account, q) -> {
            JsonObject d = deviceOf(account, str(body, "sn"));
            if (d == null) {
                return code(NOT_FOUND);
            }
            JsonObject info = new JsonObject();
            info.addProperty("name", str(d, "devName"));
            info.addProperty("mode", str(d, "mode"));
            info.addProperty("mac", str(d, "mac"));
            info.addProperty("manage_ip", str(d, "manageIp"));
            info.addProperty("soft_ver", str(d, "softVer"));
            info.addProperty("local_sn", str(d, "localSn"));
            info.addProperty("dev_type", str(d, "devType"));
            info.addProperty("ver_type", num(d, "ver_type"));
            info.addProperty("light_status", num(d, "light_status"));
            info.addProperty("is_new_ver", num(d, "newVer") == 1 ? 1 : 0);
            JsonObject run = new JsonObject();
            run.addProperty("run_time", str(d, "runTime").isEmpty() ? "0" : str(d, "runTime"));
            run.addProperty("user_num_2", num(d, "userNum2G"));
            run.addProperty("user_num_5_1", num(d, "userNum5G1"));
            run.addProperty("user_num_5_2", num(d, "userNum5G2"));
            run.addProperty("user_num", num(d, "total_user_sum"));
            JsonObject vlan = new JsonObject();
            vlan.addProperty("status", num(d, "vlanStatus") == 1 ? 1 : 0);
            JsonObject ap = new JsonObject();
            ap.addProperty("qvlan", num(d, "qvlan"));
            ap.add("port", d.has("ports") ? d.get("ports").deepCopy() : new JsonArray());
            ap.add("vlan", vlan);
            JsonObject support = new JsonObject();
            support.addProperty("roaming_support", num(d, "roaming_support"));
            support.addProperty("wireless_tuning_supports", num(d, "wireless_tuning_supports"));
            JsonObject manage = new JsonObject();
            manage.add("ap_config", ap);
            manage.add("support_list", support);
            JsonObject o = code(0);
            o.addProperty("status", num(d, "status"));
            o.add("dev_info", info);
            o.add("run_status", run);
            o.add("manage_config", manage);
            return o;
        });
        on("/dev/GetDevDetailInfo", (body, token, q) -> others != null && !isAp(str(body, "sn"))
                ? others.answer(body, token, q) : apDetail.answer(body, token, q));
        // IpManageBody (sn, admin_ip, admin_mask) kept as the AP's "adminip"; GET answers it by sn.
        on("/dev/AdminIp", authed((body, account, q) -> {
            if (!"GET".equals(method)) {
                return saveAp("adminip", body);
            }
            JsonObject ip = apSettings.get("adminip:" + q.get("sn"));
            JsonObject o = ip == null ? code(NOT_FOUND) : ip.deepCopy();
            o.addProperty("resp_code", ip == null ? NOT_FOUND : 0);
            return o;
        }));
        on("/VisualManage/support", authed((body, account, q) -> {
            JsonObject d = deviceOf(account, q.getOrDefault("sn", ""));
            if (d == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            for (String k : new String[]{"fast_roaming_support", "admin_ip_support", "dfs_support", "netmode_and_band_support"}) {
                o.addProperty(k, num(d, k));
            }
            return o;
        }));
        // WifiTimingResponse: data [{id, ssid, is_passwd, radio, cron [range], week [days]}]; the
        // posted list sets each SSID's ranges (cron "a;b;", week "d1-d2-"), empty ones clear them.
        on("/ims_nwireless_svc/general/cron", authed((body, account, q) -> {
            if ("GET".equals(method)) {
                JsonArray list = new JsonArray();
                for (JsonElement e : ssids(account)) {
                    JsonObject w = e.getAsJsonObject();
                    JsonObject t = new JsonObject();
                    t.add("id", w.get("id"));
                    t.add("ssid", w.get("ssid"));
                    t.addProperty("is_passwd", !str(w, "passwd").isEmpty());
                    t.add("radio", w.has("radio") ? w.get("radio") : new JsonArray());
                    t.add("cron", w.has("cron") ? w.get("cron") : new JsonArray());
                    t.add("week", w.has("week") ? w.get("week") : new JsonArray());
                    list.add(t);
                }
                return data(list);
            }
            JsonArray sent = body.has("list") ? body.getAsJsonArray("list") : new JsonArray();
            for (JsonElement e : sent) {
                JsonObject t = e.getAsJsonObject();
                JsonObject w = null;
                for (JsonElement s : ssidsOf(account)) {
                    if (num(s.getAsJsonObject(), "id") == num(t, "id")) {
                        w = s.getAsJsonObject();
                    }
                }
                if (w == null) {
                    return code(NOT_FOUND);
                }
                JsonArray cron = new JsonArray();
                JsonArray week = new JsonArray();
                for (String c : str(t, "cron").split(";")) {
                    if (!c.isEmpty()) cron.add(c);
                }
                for (String c : str(t, "week").split("-")) {
                    if (!c.isEmpty()) week.add(c);
                }
                w.add("cron", cron);
                w.add("week", week);
            }
            return code(sent.size() == 0 ? NOT_FOUND : 0);
        }));
    }

    // Batch roaming (RoamGlobal / RoamingBean): the account's settings per pattern (1 simple,
    // 2 professional) as last set, with its APs (RoamDevice); a set answers how many APs support roaming.
    {
        on("/RadioConfig/batch/roaming/get", authed((body, account, q) -> {
            String pattern = q.getOrDefault("pattern", "1");
            JsonObject config = apSettings.get("batchroam:" + pattern + ":" + account);
            if (config == null) {
                config = com.google.gson.JsonParser.parseString("{\"rssi\":[{\"rssi_now\":0,\"access_rssi\":0},"
                        + "{\"rssi_now\":0,\"access_rssi\":0}],\"safe_rssi\":{\"band_safe_rssi\":0,\"ap_safe_rssi\":0},"
                        + "\"pattern\":" + pattern + "}").getAsJsonObject();
            }
            JsonArray aps = new JsonArray();
            for (JsonObject d : devicesOf(account)) {
                if ("ap".equals(str(d, "devType"))) {
                    JsonObject ap = new JsonObject();
                    for (String[] k : new String[][]{{"status", "status"}, {"manage_mode", "manageMode"}, {"ver_type", "ver_type"},
                            {"roaming_support", "roaming_support"}}) {
                        ap.addProperty(k[0], num(d, k[1]));
                    }
                    for (String[] k : new String[][]{{"sn", "sn"}, {"mac", "mac"}, {"name", "devName"}, {"mode", "mode"},
                            {"dev_type", "devType"}, {"manage_ip", "manageIp"}}) {
                        ap.addProperty(k[0], str(d, k[1]));
                    }
                    aps.add(ap);
                }
            }
            JsonObject data = new JsonObject();
            data.add("roaming_config", config.deepCopy());
            data.add("dev_list", aps);
            return data(data);
        }));
        on("/RadioConfig/batch/roaming/set", authed((body, account, q) -> {
            if (!body.has("rssi") || !body.has("safe_rssi")) {
                return code(NOT_FOUND);
            }
            apSettings.put("batchroam:" + num(body, "pattern") + ":" + account, body.deepCopy());
            int supported = 0;
            for (JsonObject d : devicesOf(account)) {
                supported += "ap".equals(str(d, "devType")) && num(d, "roaming_support") == 1 ? 1 : 0;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("optimize_num", supported);
            return data(answer);
        }));
    }

    /** Whether a device of any account with that SN is an AP. */
    private boolean isAp(String sn) {
        for (List<JsonObject> list : devices.values()) {
            for (JsonObject d : list) {
                if (str(d, "sn").equals(sn) && "ap".equals(str(d, "devType"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Every AP's setting of the given kind, in the order they were put. */
    private JsonArray apList(String kind) {
        JsonArray list = new JsonArray();
        apSettings.forEach((key, value) -> {
            if (key.startsWith(kind + ":")) {
                list.add(value.deepCopy());
            }
        });
        return list;
    }

    /** The account's project SSIDs, as batch/list answers them. */
    public synchronized JsonArray ssids(String account) {
        return toArray(ssidsOf(account));
    }

    /** A list kept under the given key, made empty on first use. */
    private JsonArray keptList(String key) {
        return apSettings.computeIfAbsent(key, a -> {
            JsonObject o = new JsonObject();
            o.add("list", new JsonArray());
            return o;
        }).getAsJsonArray("list");
    }

    /** The account's radio optimisation logs, oldest first. */
    public synchronized JsonArray optimisationLogs(String account) {
        return keptList("optlogs:" + account).deepCopy();
    }

    /** Seeds (or replaces) an AP's setting of the given kind. */
    public synchronized void putApSetting(String kind, String sn, JsonObject setting) {
        apSettings.put(kind + ":" + sn, setting.deepCopy());
    }

    /** An AP's setting as last sent, or null. */
    public synchronized JsonObject getApSetting(String kind, String sn) {
        JsonObject o = apSettings.get(kind + ":" + sn);
        return o == null ? null : o.deepCopy();
    }

    private JsonObject saveAp(String kind, JsonObject body) {
        if (str(body, "sn").isEmpty()) {
            return code(NOT_FOUND);
        }
        apSettings.put(kind + ":" + str(body, "sn"), body.deepCopy());
        return code(0);
    }

    /** resp_code 0 with msg and data (the BaseNewResp shape), or NOT_FOUND for nothing stored. */
    private static JsonObject data(JsonElement data) {
        if (data == null) {
            return code(NOT_FOUND);
        }
        JsonObject o = code(0);
        o.addProperty("msg", "");
        o.add("data", data.deepCopy());
        return o;
    }
    // Gateway and micro-router configuration: each project's gateway (its SN, interfaces,
    // WAN ports and LAN address) with the LAN, route and port-forwarding entries that
    // EditCongfigMessage leaves (GatewayConfigBody: mode 1 LAN, 2 route, 3 port; req insert, edit,
    // delete by conf_id), and each router's Wi-Fi networks as the single-network service leaves
    // them (NewSingleWirelessBody), read back in WifiListBean's shape.
    private final Map<String, JsonObject> gateways = new HashMap<>();
    private final Map<String, JsonObject> routerReports = new HashMap<>();
    private final Map<String, List<JsonObject>> wifis = new HashMap<>();
    private int nextConfId = 1;

    {
        on("/app/GetConfigMessage", authed((body, account, q) -> {
            JsonObject g = gateways.get(str(body, "pname"));
            if (g == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            for (String key : new String[]{"sn", "max_route_config", "max_port_config", "lan_config", "route_config", "port_config", "wan_config"}) {
                o.add(key, g.get(key).deepCopy());
            }
            return o;
        }));
        on("/app/EditCongfigMessage", authed((body, account, q) -> {
            JsonObject g = gateways.get(str(body, "project_id"));
            String[] kinds = {null, "lan", "route", "port"};
            int mode = num(body, "mode");
            if (g == null || mode < 1 || mode > 3) {
                return code(NOT_FOUND);
            }
            JsonArray list = g.getAsJsonArray(kinds[mode] + "_config");
            String field = mode == 3 ? "port_fwd" : kinds[mode] + "_conf";
            JsonObject fresh = body.has("new") ? body.getAsJsonObject("new") : null;
            JsonObject entry = fresh != null && fresh.has(field) ? fresh.getAsJsonObject(field)
                    : body.has("old") ? body.getAsJsonObject("old").getAsJsonObject(field) : null;
            int confId = num(body, "conf_id");
            for (int i = list.size() - 1; i >= 0; i--) {
                if (num(list.get(i).getAsJsonObject(), "conf_id") == confId && !"insert".equals(str(body, "req"))) {
                    list.remove(i);
                }
            }
            if ("delete".equals(str(body, "req"))) {
                return code(0);
            }
            if (entry == null) {
                return code(NOT_FOUND);
            }
            entry = entry.deepCopy();
            entry.addProperty("conf_id", "insert".equals(str(body, "req")) ? nextConfId++ : confId);
            list.add(entry);
            return code(0);
        }));
        on("/app/GetRouteIf", authed((body, account, q) -> {
            JsonObject o = code(0);
            JsonArray names = new JsonArray();
            for (JsonObject g : gateways.values()) {
                names.addAll(g.getAsJsonArray("interfaces"));
            }
            o.add("ifInfo", names);
            return o;
        }));
        on("/app/WanGet", authed((body, account, q) -> {
            JsonObject o = code(0);
            JsonArray wan = new JsonArray();
            for (JsonObject g : gateways.values()) {
                wan.addAll(g.getAsJsonArray("wan_config").deepCopy());
            }
            o.add("wan", wan);
            return o;
        }));
        on("/app/GetLanInfo", authed((body, account, q) -> {
            JsonObject g = gatewayOf(str(body, "sn"));
            if (g == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            o.add("lan_config", g.get("lan").deepCopy());
            return o;
        }));
        // LanIpBody: the current address first, then the new one.
        on("/app/SetLanIP", authed((body, account, q) -> {
            JsonObject g = gatewayOf(str(body, "sn"));
            JsonArray arr = body.has("lan_config_arr") ? body.getAsJsonArray("lan_config_arr") : new JsonArray();
            if (g == null || arr.size() < 2) {
                return code(NOT_FOUND);
            }
            g.add("lan", arr.get(1).deepCopy());
            return code(0);
        }));
        on("/Wirelessconfig/v1/app/detail-list", authed((body, account, q) -> {
            if (body.has("index")) {
                // DelUnbindWifiBody: removes the router's network at that index.
                List<JsonObject> list = wifis.get(str(body, "sn"));
                return code(list != null && list.removeIf(w -> num(w, "index") == num(body, "index")) ? 0 : NOT_FOUND);
            }
            JsonObject o = code(0);
            o.add("data", toArray(wifis.getOrDefault(q.get("sn"), new ArrayList<>())));
            return o;
        }));
        // DhcpGet carries no body: it answers the one gateway kept.
        on("/app/DhcpGet", authed((body, account, q) -> soleGateway((g, o) -> {
            o.addProperty("maxVlanConfig", 15);
            o.add("dhcp", g.get("dhcp").deepCopy());
        })));
        on("/app/DhcpSet", authed((body, account, q) -> modifyEntries(body, "dhcp", "dhcpArr")));
        // VlanGet answers the one gateway kept too; VlanModifyBody takes the ops of DhcpModifyBody.
        on("/app/VlanGet", authed((body, account, q) -> soleGateway((g, o) -> {
            o.addProperty("maxVlanConfig", 15);
            o.add("vlan", g.get("vlan").deepCopy());
            o.add("br0", g.get("lan").deepCopy());
            o.add("wanArr", g.get("wan_config").deepCopy());
        })));
        on("/app/VlanSet", authed((body, account, q) -> modifyEntries(body, "vlan", "vlanArr")));
        // WanCfgBean / WanSetBody: a WAN port's MTU, rate and MAC as SetWanConfig left them.
        on("/app/GetWanConfig", authed((body, account, q) -> {
            JsonObject g = gatewayOf(str(body, "sn"));
            JsonObject wan = g == null ? null : wanOf(g, str(body, "wan_name"));
            if (wan == null) {
                return code(NOT_FOUND);
            }
            JsonObject cfg = new JsonObject();
            cfg.addProperty("mtu", wan.has("mtu") ? num(wan, "mtu") : 1500);
            cfg.addProperty("wan_rate", num(wan, "wan_rate"));
            JsonObject mac = new JsonObject();
            mac.addProperty("mac_mode", num(wan, "mac_mode"));
            mac.addProperty("mac", str(wan, "mac"));
            cfg.add("mac_config", mac);
            JsonObject range = new JsonObject();
            range.addProperty("min", 576);
            range.addProperty("max", 1500);
            JsonArray macs = new JsonArray();
            JsonArray mtus = new JsonArray();
            JsonArray rates = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("wan_config")) {
                JsonObject m = new JsonObject();
                m.addProperty("wan_name", str(e.getAsJsonObject(), "wanName"));
                m.addProperty("mac", str(e.getAsJsonObject(), "mac"));
                macs.add(m);
            }
            for (String mtu : new String[]{"1500", "1492", "1480"}) {
                mtus.add(mtu);
            }
            for (int rate = 0; rate < 4; rate++) {
                rates.add(rate);
            }
            JsonObject o = code(0);
            o.add("wan_config", cfg);
            o.add("mtu_custom_range", range);
            o.add("mtu_list", mtus);
            o.add("wan_rate_list", rates);
            o.add("wan_mac_list", macs);
            return o;
        }));
        on("/app/SetWanConfig", authed((body, account, q) -> {
            JsonObject g = gatewayOf(str(body, "sn"));
            JsonObject wan = g == null ? null : wanOf(g, str(body, "wan_name"));
            if (wan == null) {
                return code(NOT_FOUND);
            }
            wan.addProperty("mtu", num(body, "mtu"));
            wan.addProperty("wan_rate", num(body, "wan_rate"));
            if (body.has("mac_config")) {
                wan.addProperty("mac_mode", num(body.getAsJsonObject("mac_config"), "mac_mode"));
                wan.addProperty("mac", str(body.getAsJsonObject("mac_config"), "mac"));
            }
            return code(0);
        }));
        // RouterInfoBean of a gateway: its name, model, MAC, firmware, manage IP and online state as the
        // account's device record holds them (addDevice), its load as it reported it (reportRouter), the
        // clients on it and its LAN address, its interfaces as ports (up, 1000M), and the DHCP status of
        // its DHCP servers; another router of the account (a small router's node) from its record alone.
        // Other devices go to the handler registered before this one, if any.
        Handler otherDevices = handlerOf("/dev/GetDevDetailInfo");
        on("/dev/GetDevDetailInfo", (body, token, q) -> otherDevices != null && gatewayOf(str(body, "sn")) == null
                && !"router".equals(str(recordOf(token, str(body, "sn")), "devType"))
                ? otherDevices.answer(body, token, q) : gatewayDetail(body, token, q));
        on("/Dev/RefreshDeviceConfig", authed((body, account, q) -> code(gatewayOf(str(body, "sn")) == null ? NOT_FOUND : 0)));
        on("/ims_nwireless_svc/single/create", authed((body, account, q) -> saveWifi(body, true)));
        on("/ims_nwireless_svc/single/update", authed((body, account, q) -> saveWifi(body, false)));
        on("/ims_nwireless_svc/single/delete", authed((body, account, q) -> {
            List<JsonObject> list = wifis.get(str(body.getAsJsonObject("dev"), "sn"));
            int id = num(body.getAsJsonArray("info").get(0).getAsJsonObject(), "id");
            return code(list != null && list.removeIf(w -> num(w.getAsJsonArray("radio").get(0).getAsJsonObject(), "id") == id) ? 0 : NOT_FOUND);
        }));
    }

    // Gateway PoE, new VLAN model and DHCP VLAN choice: a gateway's PoE ports ("poe", RoutePoe
    // fields: port_name, enable 1 on / 2 off, power) and its LAN-VLAN map ("vlanmap", NewVlanBean
    // fields), both added with addGatewayEntry; a device reports PoE or VLAN-map support while it
    // has any. PoePower's poe_status (1 on, 2 off) becomes the port's enable; PoeReboot counts each port's
    // reboots ("reboots"). VLAN ranges (VlanRange fields) are those added with addVlanRange.
    private final JsonArray vlanRanges = new JsonArray();

    {
        on("/app/PoePower", authed((body, account, q) -> {
            JsonObject g = gatewayOf(str(body, "sn"));
            if (g == null || !body.has("poes")) {
                return code(NOT_FOUND);
            }
            for (JsonElement p : body.getAsJsonArray("poes")) {
                JsonObject port = poeOf(g, str(p.getAsJsonObject(), "port"));
                if (port == null) {
                    return code(NOT_FOUND);
                }
                port.addProperty("enable", num(p.getAsJsonObject(), "poe_status"));
            }
            return code(0);
        }));
        Handler nvrReboot = handlerOf("/app/PoeReboot");
        on("/app/PoeReboot", (body, token, q) -> gatewayOf(str(body, "sn")) == null && nvrReboot != null
                ? nvrReboot.answer(body, token, q) : authed((b, account, query) -> {
            JsonObject g = gatewayOf(str(b, "sn"));
            if (g == null || !b.has("ports")) {
                return code(NOT_FOUND);
            }
            for (JsonElement name : b.getAsJsonArray("ports")) {
                JsonObject port = poeOf(g, name.getAsString());
                if (port == null) {
                    return code(NOT_FOUND);
                }
                port.addProperty("reboots", num(port, "reboots") + 1);
            }
            return code(0);
        }).answer(body, token, q));
        // LanVlanMap carries no SN: it answers the one gateway kept, as DhcpGet does.
        on("/app/LanVlanMap", authed((body, account, q) -> soleGateway((g, o) -> {
            o.add("vlans", g.get("vlanmap").deepCopy());
        })));
        on("/app/LanVlanMapSet", authed((body, account, q) -> {
            JsonObject g = gatewayOf(str(body, "sn"));
            if (g == null || !body.has("vlans")) {
                return code(NOT_FOUND);
            }
            g.add("vlanmap", body.getAsJsonArray("vlans").deepCopy());
            return code(0);
        }));
        on("/dev/vlan/list", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.add("data", vlanRanges.deepCopy());
            return o;
        }));
        // FreeVlanConfigBean: the gateway's VLANs, each "used" 3 while a DHCP server serves it.
        on("/app/VlanFreeGet", authed((body, account, q) -> soleGateway((g, o) -> {
            JsonArray free = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("vlan")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                boolean served = false;
                for (JsonElement d : g.getAsJsonArray("dhcp")) {
                    served |= num(d.getAsJsonObject(), "vlan") == num(v, "vlan");
                }
                v.addProperty("used", served ? 3 : 0);
                free.add(v);
            }
            o.add("vlan", free);
        })));
    }

    /** A VLAN-id range the server lists (VlanRange fields: dev_type, model_renrorex, model_tenda, min_vlan, max_vlan). */
    public synchronized void addVlanRange(JsonObject range) {
        vlanRanges.add(range.deepCopy());
    }

    private static JsonObject poeOf(JsonObject gateway, String portName) {
        for (JsonElement e : gateway.getAsJsonArray("poe")) {
            if (portName.equals(str(e.getAsJsonObject(), "port_name"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // Per-AP Wi-Fi: the SSIDs an AP keeps of its own (the single-network service with dev.type
    // "ap", NewSingleWirelessBody: create gives an id, update replaces by id, delete drops by id;
    // a project SSID so sent changes for the whole project), kept as its "wifi" setting and listed
    // after the project SSIDs it carries; and whether it
    // follows the project's Wi-Fi (single/setting, DevWifiSet.dev_config), kept as its "wifiset";
    // an older AP's list (ApWifiActivityOld) below.
    {
        java.util.function.BiPredicate<JsonObject, Map<String, String>> ap =
                (body, q) -> body.has("dev") && "ap".equals(str(body.getAsJsonObject("dev"), "type"));
        for (String op : new String[]{"create", "update", "delete"}) {
            onOwned("/ims_nwireless_svc/single/" + op, ap, authed((body, account, q) -> {
                String sn = str(body.getAsJsonObject("dev"), "sn");
                JsonArray infos = body.has("info") ? body.getAsJsonArray("info") : new JsonArray();
                if (deviceOf(account, sn) == null || infos.size() == 0) {
                    return code(NOT_FOUND);
                }
                JsonObject info = infos.get(0).getAsJsonObject().deepCopy();
                List<JsonElement> own = keptList("wifi:" + sn).asList();
                if (op.equals("create")) {
                    info.addProperty("id", nextSsidId++);
                    own.add(info);
                    return code(0);
                }
                for (int i = 0; i < own.size(); i++) {
                    if (num(own.get(i).getAsJsonObject(), "id") == num(info, "id")) {
                        if (op.equals("delete")) {
                            own.remove(i);
                        } else {
                            own.set(i, info);
                        }
                        return code(0);
                    }
                }
                // a project SSID (tag 1) edited or deleted from the AP's list changes for the whole project
                JsonObject project = ssidOf(account, num(info, "id"));
                if (project == null) {
                    return code(NOT_FOUND);
                }
                if (op.equals("delete")) {
                    ssidsOf(account).remove(project);
                } else {
                    info.entrySet().forEach(f -> project.add(f.getKey(), f.getValue()));
                }
                return code(0);
            }));
        }
        Handler projectSsids = handlerOf("/ims_nwireless_svc/single/list");
        on("/ims_nwireless_svc/single/list", (body, token, q) -> {
            JsonObject o = projectSsids.answer(body, token, q);
            if (o.has("data")) {
                o.getAsJsonObject("data").getAsJsonArray("list").addAll(keptList("wifi:" + q.get("sn")).deepCopy());
            }
            return o;
        });
        on("/ims_nwireless_svc/single/setting", authed((body, account, q) -> {
            if (body.has("dev_config")) {
                return saveAp("wifiset", body);
            }
            JsonObject set = apSettings.get("wifiset:" + q.getOrDefault("sn", ""));
            return data(set != null ? set.get("dev_config") : com.google.gson.JsonParser.parseString("{\"whole_net_config_switch\":false}"));
        }));
        // What an AP of the account supports (SupportFunRes): the client isolation and speed-limit
        // flags of its record (0 when it has none); bridges are answered above.
        onOwned("/dev/support", (body, q) -> !bridges.containsKey(q.getOrDefault("sn", "")), authed((body, account, q) -> {
            JsonObject d = deviceOf(account, q.getOrDefault("sn", ""));
            if (d == null) {
                return code(NOT_FOUND);
            }
            JsonObject o = code(0);
            o.addProperty("client_quarantine", num(d, "client_quarantine"));
            o.addProperty("wifi_speed_limit", num(d, "wifi_speed_limit"));
            return o;
        }));
        // An older AP's SSIDs (WirelessCfgBean.WirelessCfg, one per radio), kept as its "oldwifi";
        // unbinding one (WirelessCfgBody) drops the entry of that id and radio.
        on("/Wirelessconfig/GetOneDevWirelessStrategy", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.add("wireless_info", keptList("oldwifi:" + str(body, "sn")).deepCopy());
            return o;
        }));
        on("/Wirelessconfig/UnbindOneDevWirelessStrategy", authed((body, account, q) -> code(keptList("oldwifi:" + str(body, "sn"))
                .asList().removeIf(w -> num(w.getAsJsonObject(), "id") == num(body, "id") && num(w.getAsJsonObject(), "radio") == num(body, "radio"))
                ? 0 : NOT_FOUND)));
    }

    /** The answer for the one gateway kept, to a request that names none: its sn and what fill adds. */
    private JsonObject soleGateway(java.util.function.BiConsumer<JsonObject, JsonObject> fill) {
        if (gateways.isEmpty()) {
            return code(NOT_FOUND);
        }
        JsonObject g = gateways.values().iterator().next();
        JsonObject o = code(0);
        o.addProperty("sn", str(g, "sn"));
        fill.accept(g, o);
        return o;
    }

    /** A gateway in the project: its SN, interface names, WAN ports (name, ip, mask) and LAN address. */
    public synchronized void addGateway(int projectId, String sn, List<String> interfaces, JsonArray wans, String lanIp, String lanMask) {
        JsonObject g = new JsonObject();
        g.addProperty("sn", sn);
        g.addProperty("max_route_config", 10);
        g.addProperty("max_port_config", 10);
        g.addProperty("since", System.currentTimeMillis());
        for (String key : new String[]{"lan_config", "route_config", "port_config"}) {
            g.add(key, new JsonArray());
        }
        JsonArray names = new JsonArray();
        interfaces.forEach(names::add);
        g.add("interfaces", names);
        g.add("wan_config", wans.deepCopy());
        JsonObject lan = new JsonObject();
        lan.addProperty("ip", lanIp);
        lan.addProperty("mask", lanMask);
        g.add("lan", lan);
        g.add("dhcp", new JsonArray());
        g.add("vlan", new JsonArray());
        g.add("poe", new JsonArray());
        g.add("vlanmap", new JsonArray());
        gateways.put(String.valueOf(projectId), g);
    }

    /**
     * A router's report (a project's router or a small router's node): its CPU and memory use (%), as its detail
     * answers them (-1, no reading, until it reports), and its LAN address and mask, which the gateway kept for it takes.
     */
    public synchronized void reportRouter(String sn, int cpu, int memory, String lanIp, String lanMask) {
        JsonObject r = new JsonObject();
        r.addProperty("cpu", cpu);
        r.addProperty("memory", memory);
        JsonObject lan = new JsonObject();
        lan.addProperty("ip", lanIp);
        lan.addProperty("mask", lanMask);
        r.add("lan", lan);
        routerReports.put(sn, r);
        if (gatewayOf(sn) != null) {
            gatewayOf(sn).add("lan", lan.deepCopy());
        }
    }

    /** A gateway's PoE report, as its detail answers it: the power it has and what is left of it ("60W"). */
    public synchronized void reportPoe(String sn, String available, String surplus) {
        JsonObject r = routerReports.computeIfAbsent(sn, k -> new JsonObject());
        r.addProperty("poe_avaliable", available);
        r.addProperty("poe_surplus", surplus);
    }

    /** A DHCP server ("dhcp", DhcpBean fields) or VLAN ("vlan", VlanBean fields) of the gateway; confId is given here. */
    public synchronized void addGatewayEntry(String sn, String kind, JsonObject entry) {
        JsonObject d = entry.deepCopy();
        d.addProperty("confId", nextConfId++);
        gatewayOf(sn).getAsJsonArray(kind).add(d);
    }

    /**
     * A DhcpModifyBody or VlanModifyBody (sn, op, and the entries under arrayKey): op 0 adds the
     * last entry, 1 puts the second entry in place of the first (by confId), 2 deletes, 3 replaces
     * the entry of the same confId (its on/off state).
     */
    private JsonObject modifyEntries(JsonObject body, String kind, String arrayKey) {
        JsonObject g = gatewayOf(str(body, "sn"));
        JsonArray arr = body.has(arrayKey) ? body.getAsJsonArray(arrayKey) : new JsonArray();
        int op = num(body, "op");
        if (g == null || arr.size() == 0) {
            return code(NOT_FOUND);
        }
        JsonArray list = g.getAsJsonArray(kind);
        JsonObject last = arr.get(arr.size() - 1).getAsJsonObject().deepCopy();
        int confId = num(arr.get(0).getAsJsonObject(), "confId");
        int at = -1;
        for (int i = 0; i < list.size(); i++) {
            at = num(list.get(i).getAsJsonObject(), "confId") == confId ? i : at;
        }
        if (op == 0) {
            last.addProperty("confId", nextConfId++);
            list.add(last);
        } else if (at < 0) {
            return code(NOT_FOUND);
        } else if (op == 2) {
            list.remove(at);
        } else {
            list.set(at, last);
        }
        return code(0);
    }

    /** The project's gateway as it stands (its route_config, port_config, lan ...), or null. */
    public synchronized JsonObject getGateway(int projectId) {
        JsonObject g = gateways.get(String.valueOf(projectId));
        return g == null ? null : g.deepCopy();
    }

    /** The router's Wi-Fi networks in WifiListBean.DataBody's shape. */
    public synchronized List<JsonObject> getWifis(String sn) {
        return new ArrayList<>(wifis.getOrDefault(sn, new ArrayList<>()));
    }

    /** The device record of that SN of the token's account, or an empty one. */
    private synchronized JsonObject recordOf(String token, String sn) {
        JsonObject d = token == null || tokens.get(token) == null ? null : deviceOf(tokens.get(token), sn);
        return d == null ? new JsonObject() : d;
    }

    /** RouterInfoBean of the gateway with that SN, or of the account's router (a node) kept as no gateway (see GetDevDetailInfo above). */
    private JsonObject gatewayDetail(JsonObject body, String token, Map<String, String> q) {
        return authed((b, account, query) -> {
            JsonObject g = gatewayOf(str(b, "sn"));
            // the device as it was added to the account (MaintainBean fields), what it reported and the LAN address it keeps
            JsonObject added = deviceOf(account, str(b, "sn"));
            if (g == null && (added == null || !"router".equals(str(added, "devType")))) {
                return code(NOT_FOUND);
            }
            added = added == null ? new JsonObject() : added;
            JsonObject report = routerReports.getOrDefault(str(b, "sn"), new JsonObject());
            JsonObject dev = new JsonObject();
            dev.addProperty("name", str(added, "devName"));
            dev.addProperty("mode", str(added, "mode"));
            dev.addProperty("mac", str(added, "mac"));
            dev.addProperty("soft_ver", str(added, "softVer"));
            dev.addProperty("manage_ip", str(added, "manageIp"));
            dev.addProperty("local_sn", str(added, "localSn"));
            dev.addProperty("dev_type", "router");
            dev.add("ip_info", new JsonObject());
            JsonObject run = new JsonObject();
            // up as long as its record says, or since it was kept; its rates those of the clients on it
            run.addProperty("run_time", !str(added, "runTime").isEmpty() ? str(added, "runTime")
                    : g == null ? "0" : String.valueOf((System.currentTimeMillis() - g.get("since").getAsLong()) / 1000));
            run.addProperty("up_rate", String.valueOf(rateOf(clientsOn(added), "tx_rate")));
            run.addProperty("down_rate", String.valueOf(rateOf(clientsOn(added), "rx_rate")));
            run.addProperty("cpu_info", report.has("cpu") ? num(report, "cpu") : -1);
            run.addProperty("mem_info", report.has("memory") ? num(report, "memory") : -1);
            // the clients on it by how they are linked (OnlineUserListBean access_type: 0 2.4G, 1 5G, 3 second 5G, 2 wired)
            run.addProperty("user_num", clientsOn(added).size());
            run.addProperty("user_num_2", clientsOn(added).stream().filter(c -> num(c, "access_type") == 0).count());
            run.addProperty("user_num_5_1", clientsOn(added).stream().filter(c -> num(c, "access_type") == 1).count());
            run.addProperty("user_num_5_2", clientsOn(added).stream().filter(c -> num(c, "access_type") == 3).count());
            run.addProperty("poe_avaliable", str(report, "poe_avaliable"));
            run.addProperty("poe_surplus", str(report, "poe_surplus"));
            JsonObject o = code(0);
            // online (any status but 0) while its record says so (1)
            o.addProperty("status", num(added, "status") == 1 ? 1 : 0);
            o.add("dev_info", dev);
            o.add("run_status", run);
            if (g == null) {
                return o;
            }
            dev.addProperty("lan_ip", str(g.getAsJsonObject("lan"), "ip"));
            JsonArray speeds = new JsonArray();
            JsonArray up = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("interfaces")) {
                JsonObject speed = new JsonObject();
                speed.addProperty("if_name", e.getAsString());
                speed.addProperty("port_name", e.getAsString());
                speed.addProperty("if_speed", 1000);
                speed.addProperty("group", "");
                speeds.add(speed);
                up.add("1");
            }
            JsonObject ifStatus = new JsonObject();
            ifStatus.add("if_speed_struct", speeds);
            ifStatus.add("if_name", g.get("interfaces").deepCopy());
            ifStatus.add("if_up", up);
            JsonArray dhcpStatus = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("dhcp")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject st = new JsonObject();
                st.addProperty("name", str(d, "name"));
                st.addProperty("if_ip", str(d, "ip"));
                st.addProperty("dhcp_server", num(d, "dhcpSrv") == 1 ? str(d, "startIp") + "-" + str(d, "endIp") : "");
                st.addProperty("left_addr", num(d, "leftAdd"));
                dhcpStatus.add(st);
            }
            JsonObject router = new JsonObject();
            router.add("if_status", ifStatus);
            router.add("dhcp_status", dhcpStatus);
            router.add("route_poe", g.get("poe").deepCopy());
            JsonObject support = new JsonObject();
            support.addProperty("is_new", 1);
            support.addProperty("poe_gateway_support", g.getAsJsonArray("poe").size() > 0 ? 1 : 0);
            support.addProperty("vlan_map_support", g.getAsJsonArray("vlanmap").size() > 0 ? 1 : 0);
            JsonObject manage = new JsonObject();
            manage.add("router_config", router);
            manage.add("support_list", support);
            o.add("manage_config", manage);
            return o;
        }).answer(body, token, q);
    }

    private static JsonObject wanOf(JsonObject gateway, String name) {
        for (JsonElement e : gateway.getAsJsonArray("wan_config")) {
            if (name.equals(str(e.getAsJsonObject(), "wanName"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject gatewayOf(String sn) {
        for (JsonObject g : gateways.values()) {
            if (sn.equals(str(g, "sn"))) {
                return g;
            }
        }
        return null;
    }

    /** A network sent to the single-network service, kept as one entry with a radio per band. */
    private JsonObject saveWifi(JsonObject body, boolean add) {
        String sn = str(body.getAsJsonObject("dev"), "sn");
        JsonObject info = body.getAsJsonArray("info").get(0).getAsJsonObject();
        List<JsonObject> list = wifis.computeIfAbsent(sn, k -> new ArrayList<>());
        JsonObject entry = null;
        for (JsonObject w : list) {
            if (num(w.getAsJsonArray("radio").get(0).getAsJsonObject(), "id") == num(info, "id")) {
                entry = w;
            }
        }
        if (add == (entry != null)) {
            return code(NOT_FOUND);
        }
        int index = add ? list.size() : num(entry, "index");
        int id = add ? nextConfId++ : num(info, "id");
        JsonArray radios = new JsonArray();
        for (int band = 0; band < 2; band++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("idx", band);
            r.addProperty("ssid", str(info, "ssid"));
            r.addProperty("passwd", str(info, "passwd"));
            r.addProperty("encrypt", num(info, "encrypt") == 0 ? "none" : "psk2");
            r.addProperty("hide", num(info, "hide") == 1);
            r.addProperty("status", true);
            r.addProperty("uni_cfg", 1);
            radios.add(r);
        }
        JsonObject w = new JsonObject();
        w.addProperty("index", index);
        w.addProperty("same", true);
        w.addProperty("status", true);
        w.add("radio", radios);
        if (entry != null) {
            list.set(list.indexOf(entry), w);
        } else {
            list.add(w);
        }
        return code(0);
    }

    // Small router's radios: for a gateway's SN the country list also comes as the router's
    // bandwidth_channel_list (each country's channels per bandwidth, "0" automatic: radio 1 at 20
    // and 40 MHz, radio 2 up to 80 MHz) with the bandwidths of each network mode; its radios are
    // kept as an AP's ("apradio", GetOneApInfoNew / RadioSetDetailinfo).
    {
        Handler countries = handlerOf("/RadioConfig/GetChannelPowerList");
        on("/RadioConfig/GetChannelPowerList", (body, token, q) -> {
            JsonObject o = countries.answer(body, token, q);
            if (gatewayOf(str(body, "sn")) == null || num(o, "resp_code") != 0) {
                return o;
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("channel_info")) {
                JsonObject c = e.getAsJsonObject(), b = new JsonObject();
                for (String key : new String[]{"area", "country_code"}) {
                    b.add(key, c.get(key));
                }
                b.addProperty("channel_type", "v7");
                for (int radio = 1; radio <= 2; radio++) {
                    JsonArray channels = new JsonArray();
                    channels.add("0");
                    c.getAsJsonObject("channel_list_info").getAsJsonArray("channel_list_" + radio).forEach(ch -> channels.add(ch.getAsString()));
                    JsonObject map = new JsonObject();
                    for (int mhz : radio == 1 ? new int[]{20, 40} : new int[]{20, 40, 80}) {
                        map.add(String.valueOf(mhz), channels);
                    }
                    b.add("channel_map_" + radio, map);
                }
                list.add(b);
            }
            o.add("bandwidth_channel_list", list);
            o.add("bandwidth_map", com.google.gson.JsonParser.parseString("{\"11bgn\":[0,20,40],\"11ac\":[0,20,40,80]}"));
            return o;
        });
    }

    // Planners and product lookup: the option lists of the PoE-switch and bridge-kit planners
    // (GetSwitchParameter, GetPtpParameter, GetPtmpParameter: every list, the first option the
    // default) and their selections, which take from a small catalogue the models that carry what
    // was sent: the cameras' bit rate (per resolution, halved by H.265) over the distance, on enough
    // ports. Packaging entries (productPackaging) and the product library (GetProductLibInfo) are
    // added with addPackage and addProduct.
    private static final String[][] PLAN_OPTIONS = {
            {"distance", "1", "1 km", "2", "2 km", "5", "5 km"},
            {"camera_num", "4", "4", "8", "8", "16", "16"},
            {"px", "1080P", "1080P", "4MP", "4MP", "8MP", "8MP"},
            {"base_code", "H.264", "H.264", "H.265", "H.265"},
            {"direction", "0", "Directional", "1", "Omnidirectional"}};
    // model, product, ports or range in km, throughput in Mbps
    private static final Object[][] SWITCHES = {{"PS-1008", "8-port PoE switch", 8, 100},
            {"PS-1016G", "16-port gigabit PoE switch", 16, 1000}, {"PS-1024G", "24-port gigabit PoE switch", 24, 1000}};
    private static final Object[][] BRIDGES = {{"BR-2", "2 km wireless bridge", 2, 100},
            {"BR-5", "5 km wireless bridge", 5, 300}, {"BR-10", "10 km wireless bridge", 10, 867}};
    private final JsonArray packages = new JsonArray();
    private final JsonArray productLib = new JsonArray();

    {
        on("/app/GetSwitchParameter", (body, token, q) -> planOptions("camera_num", "px"));
        on("/app/GetPtpParameter", (body, token, q) -> planOptions("distance", "camera_num", "px", "base_code"));
        on("/app/GetPtmpParameter", (body, token, q) -> {
            JsonObject o = planOptions("direction", "distance", "camera_num", "px");
            JsonArray nums = new JsonArray();
            for (int[] r : new int[][]{{2, 4}, {5, 8}}) {
                JsonObject n = new JsonObject();
                n.addProperty("start", r[0]);
                n.addProperty("end", r[1]);
                n.addProperty("option", r[0] + "-" + r[1]);
                n.addProperty("desc", "");
                n.addProperty("is_default", nums.size() == 0);
                nums.add(n);
            }
            o.add("bridge_num", nums);
            return o;
        });
        on("/app/SwitchSelection", (body, token, q) -> {
            int cameras = planInt(body, "camera_num");
            List<JsonObject> fit = planFit(SWITCHES, cameras, planRate(body) * cameras, "PoE ports", "uplink");
            JsonObject o = planEcho(body, "camera_num", "px");
            JsonObject rec = new JsonObject();
            String[] levels = {"primary_solution", "medium_solution", "high_solution"};
            for (int i = 0; i < fit.size() && i < levels.length; i++) {
                JsonObject s = fit.get(i);
                JsonArray feature = new JsonArray();
                feature.add(s.remove("desc").getAsString());
                s.add("feature", feature);
                rec.add(levels[i], s);
            }
            o.add("recommend_solution", rec);
            return o;
        });
        on("/app/BridgePtpSelection", (body, token, q) -> {
            JsonObject o = planEcho(body, "distance", "camera_num", "px", "base_code");
            o.add("recommend_solution", planBridges(body, s -> s));
            return o;
        });
        on("/app/BridgePtmpSelection", (body, token, q) -> {
            JsonObject o = planEcho(body, "direction", "distance", "camera_num", "px");
            if (body.has("bridge_num")) {
                o.add("bridge_num", body.get("bridge_num").deepCopy());
            }
            o.add("recommend_solution", planBridges(body, s -> {
                JsonObject kit = new JsonObject();
                kit.add("bridge", s);
                kit.add("station", s.deepCopy());
                return kit;
            }));
            return o;
        });
        on("/app/productPackaging", (body, token, q) -> {
            JsonObject o = code(0);
            synchronized (this) {
                o.add("info", packages.deepCopy());
            }
            return o;
        });
        on("/app/GetProductLibInfo", (body, token, q) -> {
            JsonObject o = code(0);
            synchronized (this) {
                o.addProperty("lib_ver", productLib.size());
                o.add("product_list", productLib.deepCopy());
            }
            return o;
        });
    }

    /** Adds a model's packaging (PackageInfoResponse.PackageInfo fields) to the productPackaging list. */
    public synchronized void addPackage(String mode, String type, String ean, String upc, String weight, String boxDimension) {
        JsonObject p = new JsonObject();
        p.addProperty("mode", mode);
        p.addProperty("type", type);
        p.addProperty("picUrl", "");
        p.addProperty("productWeight", weight);
        p.addProperty("withPackWeight", weight);
        p.addProperty("withBoxWeight", weight);
        p.addProperty("withBoxNum", 1);
        p.addProperty("packingDimension", boxDimension);
        p.addProperty("boxDimension", boxDimension);
        p.addProperty("eccn", "EAR99");
        JsonArray eans = new JsonArray();
        eans.add(ean);
        p.add("ean", eans);
        p.addProperty("upc", upc);
        packages.add(p);
    }

    /** Adds a product (ProductLibBean.ProductList fields) of a type to the product library. */
    public synchronized void addProduct(String devType, String model, String desc, String... keyValues) {
        JsonObject p = new JsonObject();
        p.addProperty("dev_type", devType);
        p.addProperty("dev_mode", model);
        p.addProperty("dev_desc", desc);
        p.addProperty("skip_url", "");
        p.addProperty("pic_url", "");
        JsonArray info = new JsonArray();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            JsonObject c = new JsonObject();
            c.addProperty("character_key", keyValues[i]);
            c.addProperty("character_value", keyValues[i + 1]);
            info.add(c);
        }
        p.add("character_info", info);
        productLib.add(p);
    }

    private static JsonObject planOptions(String... lists) {
        JsonObject o = code(0);
        for (String name : lists) {
            for (String[] row : PLAN_OPTIONS) {
                if (row[0].equals(name)) {
                    JsonArray arr = new JsonArray();
                    for (int i = 1; i + 1 < row.length; i += 2) {
                        JsonObject d = new JsonObject();
                        d.addProperty("value", row[i]);
                        d.addProperty("option", row[i + 1]);
                        d.addProperty("desc", "");
                        d.addProperty("is_default", i == 1);
                        arr.add(d);
                    }
                    o.add(name, arr);
                }
            }
        }
        return o;
    }

    private static JsonObject planEcho(JsonObject body, String... keys) {
        JsonObject o = code(0);
        for (String k : keys) {
            if (body.has(k)) {
                o.addProperty(k, body.get(k).getAsString());
            }
        }
        return o;
    }

    private static int planInt(JsonObject body, String key) {
        try {
            return body.has(key) ? Integer.parseInt(body.get(key).getAsString().replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Mbps of one camera: 4 (1080P), 6 (4MP), 10 (8MP), halved for H.265. */
    private static double planRate(JsonObject body) {
        String px = body.has("px") ? body.get("px").getAsString() : "";
        double rate = px.startsWith("8") ? 10 : px.startsWith("4") ? 6 : 4;
        return body.has("base_code") && body.get("base_code").getAsString().contains("265") ? rate / 2 : rate;
    }

    /** The catalogue's models with at least `need` (ports or km) and `mbps` throughput, smallest first. */
    private static List<JsonObject> planFit(Object[][] catalogue, int need, double mbps, String needName, String rateName) {
        List<JsonObject> fit = new ArrayList<>();
        for (Object[] m : catalogue) {
            if ((Integer) m[2] >= need && (Integer) m[3] >= mbps) {
                JsonObject s = new JsonObject();
                s.addProperty("model", (String) m[0]);
                s.addProperty("product", (String) m[1]);
                s.addProperty("desc", m[2] + " " + needName + ", " + rateName + " " + m[3] + " Mbps");
                s.addProperty("pic_url", "");
                s.addProperty("skip_url", "");
                fit.add(s);
            }
        }
        return fit;
    }

    private static JsonObject planBridges(JsonObject body, java.util.function.UnaryOperator<JsonObject> kit) {
        List<JsonObject> fit = planFit(BRIDGES, planInt(body, "distance"), planRate(body) * planInt(body, "camera_num"), "km", "throughput");
        JsonObject rec = new JsonObject();
        if (fit.size() > 0) {
            rec.add("medium_solution", kit.apply(fit.get(0)));
        }
        if (fit.size() > 1) {
            rec.add("high_solution", kit.apply(fit.get(1)));
        }
        return rec;
    }

    // Product library and programmes: the catalogue (top categories and their products, added
    // with addProduct), each account's product counts (its "inventory", /repository/app/devices),
    // its search keywords, and the programmes (plans) it makes from its inventory.
    private final JsonArray categories = new JsonArray();
    private final Map<String, JsonObject> catalogue = new java.util.LinkedHashMap<>();
    private final Map<String, Map<String, Integer>> inventories = new HashMap<>();
    private final Map<String, List<String>> keywords = new HashMap<>();
    private final Map<String, JsonObject> programmes = new java.util.LinkedHashMap<>();

    {
        on("/repository/common/category/list", authed((b, a, q) -> data(categories.deepCopy())));
        on("/repository/app/product/list", authed((b, a, q) -> {
            String uuid = str(b, "uuid");
            JsonArray groups = new JsonArray();
            for (JsonElement c : categories) {
                String cat = c.getAsJsonObject().get("uuid").getAsString();
                if (!uuid.isEmpty() && !uuid.equals(cat)) continue;
                JsonArray products = new JsonArray();
                for (JsonObject p : catalogue.values()) {
                    if (cat.equals(p.get("category_pid").getAsString())) products.add(counted(a, p));
                }
                JsonObject g = new JsonObject();
                g.addProperty("category_name", c.getAsJsonObject().get("name").getAsString());
                g.addProperty("category_uuid", cat);
                g.add("products", products);
                groups.add(g);
            }
            return data(groups);
        }));
        on("/repository/app/product/search", authed((b, a, q) -> {
            String word = str(b, "keyword").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonObject p : catalogue.values()) {
                if (!word.isEmpty() && (str(p, "model") + " " + str(p, "name")).toLowerCase().contains(word)) found.add(counted(a, p));
            }
            if (!b.has("record") || b.get("record").getAsBoolean()) {
                List<String> words = keywords.computeIfAbsent(a, k -> new ArrayList<>());
                words.remove(str(b, "keyword"));
                words.add(0, str(b, "keyword"));
            }
            return data(found);
        }));
        on("/repository/app/product/history", authed((b, a, q) -> {
            JsonArray words = new JsonArray();
            keywords.getOrDefault(a, new ArrayList<>()).forEach(words::add);
            return data(words);
        }));
        on("/repository/app/history/clean", authed((b, a, q) -> { keywords.remove(a); return data(com.google.gson.JsonNull.INSTANCE); }));
        on("/repository/common/product/detail", authed((b, a, q) -> {
            JsonObject p = catalogue.get(str(b, "uuid"));
            return p == null ? code(NOT_FOUND) : data(p.deepCopy());
        }));
        on("/repository/app/product/details", authed((b, a, q) -> {
            JsonArray list = new JsonArray();
            for (JsonElement u : b.getAsJsonArray("uuids")) {
                if (catalogue.containsKey(u.getAsString())) list.add(catalogue.get(u.getAsString()).deepCopy());
            }
            return data(list);
        }));
        on("/repository/app/devices/edit", authed((b, a, q) -> {
            if (!catalogue.containsKey(str(b, "uuid"))) return code(NOT_FOUND);
            Map<String, Integer> inv = inventories.computeIfAbsent(a, k -> new java.util.LinkedHashMap<>());
            if (b.get("count").getAsInt() > 0) inv.put(str(b, "uuid"), b.get("count").getAsInt()); else inv.remove(str(b, "uuid"));
            return code(0);
        }));
        on("/repository/app/devices", authed((b, a, q) -> {
            JsonArray list = new JsonArray();
            inventories.getOrDefault(a, new HashMap<>()).keySet().forEach(u -> list.add(counted(a, catalogue.get(u))));
            return data(list);
        }));
        on("/repository/app/device/clean", authed((b, a, q) -> { inventories.remove(a); return code(0); }));
        on("/repository/app/scene/list", authed((b, a, q) -> data(new JsonArray())));
        on("/repository/app/plan/add", authed((b, a, q) -> {
            if (str(b, "name").trim().isEmpty()) return code(NOT_FOUND);
            String uuid = UUID.randomUUID().toString();
            JsonObject plan = b.deepCopy();
            plan.addProperty("uuid", uuid);
            plan.addProperty("account", a);
            plan.addProperty("created_at", java.time.Instant.ofEpochSecond(b.get("created_at").getAsLong()).toString());
            programmes.put(uuid, plan);
            JsonObject o = code(0);
            o.addProperty("data", uuid);
            return o;
        }));
        on("/repository/app/plan/list", authed((b, a, q) -> {
            JsonArray list = new JsonArray();
            for (JsonObject plan : programmes.values()) {
                if (!a.equals(str(plan, "account"))) continue;
                JsonObject info = new JsonObject();
                for (String k : new String[]{"uuid", "name", "scene_url", "created_at", "total_price"}) info.add(k, plan.get(k));
                info.addProperty("scene_name", str(plan, "scenes"));
                int count = 0;
                for (JsonElement p : plan.getAsJsonArray("products")) count += p.getAsJsonObject().get("count").getAsInt();
                info.addProperty("count", count);
                list.add(info);
            }
            return data(list);
        }));
        on("/repository/app/plan/detail", authed((b, a, q) -> {
            JsonObject plan = programmes.get(str(b, "uuid"));
            if (plan == null) return code(NOT_FOUND);
            JsonObject d = plan.deepCopy();
            d.add("scene_name", plan.get("scenes"));
            JsonArray products = new JsonArray();
            for (JsonElement e : plan.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                JsonObject c = catalogue.get(str(p, "product_uuid"));
                for (String k : new String[]{"model", "brand", "img", "selling_point", "version", "category_uuid",
                        "category_pid", "brand_name", "name", "brand_img", "desc"}) {
                    p.addProperty(k, c == null ? "" : str(c, k));
                }
                p.addProperty("category_name", c == null ? "" : str(c, "category"));
                p.add("product_param", c == null ? new JsonArray() : c.get("product_param"));
                products.add(p);
            }
            d.add("products", products);
            return data(d);
        }));
        on("/repository/app/plan/edit", authed((b, a, q) -> {
            JsonObject plan = programmes.get(str(b, "uuid"));
            if (plan == null) return code(NOT_FOUND);
            for (Map.Entry<String, JsonElement> e : b.entrySet()) plan.add(e.getKey(), e.getValue());
            return code(0);
        }));
        on("/repository/app/plan/detail/edit", authed((b, a, q) -> {
            JsonObject plan = programmes.get(str(b, "uuid"));
            if (plan == null) return code(NOT_FOUND);
            plan.add("products", b.get("products"));
            // the total: the products at their counts and prices (a hidden price, below 0, counts none), with the labour and materials
            double total = plan.get("labor_price").getAsDouble() + plan.get("material_price").getAsDouble();
            for (JsonElement p : plan.getAsJsonArray("products")) {
                total += p.getAsJsonObject().get("count").getAsInt() * Math.max(0, p.getAsJsonObject().get("unit_price").getAsDouble());
            }
            plan.addProperty("total_price", total);
            return code(0);
        }));
        on("/repository/app/plan/del", authed((b, a, q) -> code(programmes.remove(str(b, "uuid")) == null ? NOT_FOUND : 0)));
    }

    // Private products: each account's own categories and brands, and the DIY products it adds and edits
    // (belong "USER"), by category.
    private final Map<String, JsonArray> privateCategories = new HashMap<>();
    private final Map<String, JsonArray> privateBrands = new HashMap<>();
    private final Map<String, List<JsonObject>> diyProducts = new HashMap<>();

    {
        on("/repository/app/category/all", authed((b, a, q) -> data(privateCategories.getOrDefault(a, new JsonArray()).deepCopy())));
        on("/repository/app/category/list", authed((b, a, q) -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : privateCategories.getOrDefault(a, new JsonArray())) {
                JsonObject t = new JsonObject();
                t.add("category_uuid", c.getAsJsonObject().get("uuid"));
                t.add("name", c.getAsJsonObject().get("name"));
                t.addProperty("belong", "USER");
                list.add(t);
            }
            return data(list);
        }));
        on("/repository/app/category/add", authed((b, a, q) -> {
            addPrivateCategory(a, UUID.randomUUID().toString(), str(b, "name"));
            return data(com.google.gson.JsonNull.INSTANCE);
        }));
        on("/repository/app/brand/list", authed((b, a, q) -> data(privateBrands.getOrDefault(a, new JsonArray()).deepCopy())));
        on("/repository/app/brand/add", authed((b, a, q) -> {
            JsonObject brand = new JsonObject();
            brand.addProperty("uuid", UUID.randomUUID().toString());
            brand.addProperty("name", str(b, "name"));
            brand.addProperty("img", "");
            brand.addProperty("user_id", "");
            privateBrands.computeIfAbsent(a, k -> new JsonArray()).add(brand);
            return data(com.google.gson.JsonNull.INSTANCE);
        }));
        on("/repository/app/diy/list", authed((b, a, q) -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : diyProducts.getOrDefault(a, new ArrayList<>())) {
                if (str(b, "category_id").equals(str(p, "category_uuid"))) list.add(counted(a, p));
            }
            return data(list);
        }));
        on("/repository/app/diy/add", authed((b, a, q) -> {
            if (str(b, "model").isEmpty() || str(b, "category_uuid").isEmpty()) return code(NOT_FOUND);
            addDiyProduct(a, str(b, "category_uuid"), UUID.randomUUID().toString(), str(b, "model"), str(b, "name"),
                    b.has("price") ? b.get("price").getAsDouble() : 0);
            diyFields(a, diyProducts.get(a).get(diyProducts.get(a).size() - 1), b);
            return data(com.google.gson.JsonNull.INSTANCE);
        }));
        on("/repository/app/diy/edit", authed((b, a, q) -> {
            if (str(b, "model").isEmpty() || str(b, "category_uuid").isEmpty()) return code(NOT_FOUND);
            for (JsonObject p : diyProducts.getOrDefault(a, new ArrayList<>())) {
                if (str(p, "uuid").equals(str(b, "uuid"))) {
                    diyFields(a, p, b);
                    return data(com.google.gson.JsonNull.INSTANCE);
                }
            }
            return code(NOT_FOUND);
        }));
        on("/repository/app/diy/del", authed((b, a, q) -> {
            boolean gone = diyProducts.getOrDefault(a, new ArrayList<>()).removeIf(p -> str(p, "uuid").equals(str(b, "uuid")));
            return gone ? data(com.google.gson.JsonNull.INSTANCE) : code(NOT_FOUND);
        }));
    }

    // Private products' Excel import: the template (a workbook with the column heads, one
    // product a row under them) is served for download; an uploaded workbook of that form adds its
    // rows as DIY products of the account, each under the private category it names (made when
    // new). A file that is no such workbook, or a row without its category or with a price that is
    // no number, is refused whole.
    private static final String[] DIY_COLUMNS = {"Category", "Model", "Name", "Price"};

    {
        on("/repository/app/diy/template", authed((b, a, q) -> {
            if (!files.containsKey("/repository/app/diy/template.xlsx")) {
                try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
                     java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream()) {
                    org.apache.poi.ss.usermodel.Row head = book.createSheet("products").createRow(0);
                    for (int i = 0; i < DIY_COLUMNS.length; i++) head.createCell(i).setCellValue(DIY_COLUMNS[i]);
                    book.write(out);
                    files.put("/repository/app/diy/template.xlsx", out.toByteArray());
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
            JsonObject url = new JsonObject();
            url.addProperty("download_url", baseUrl() + "repository/app/diy/template.xlsx");
            return data(url);
        }));
        on("/repository/app/diy/import", authed((b, a, q) -> {
            List<String[]> rows = new ArrayList<>();
            org.apache.poi.ss.usermodel.DataFormatter cell = new org.apache.poi.ss.usermodel.DataFormatter();
            try (org.apache.poi.ss.usermodel.Workbook book = org.apache.poi.ss.usermodel.WorkbookFactory.create(
                    new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(str(b, "file.base64"))))) {
                org.apache.poi.ss.usermodel.Sheet sheet = book.getSheetAt(0);
                if (!DIY_COLUMNS[1].equals(cell.formatCellValue(sheet.getRow(0).getCell(1)))) return code(NOT_FOUND);
                for (int i = 1; i <= sheet.getLastRowNum(); i++) {
                    org.apache.poi.ss.usermodel.Row r = sheet.getRow(i);
                    String[] v = new String[DIY_COLUMNS.length];
                    for (int c = 0; c < v.length; c++) v[c] = r == null ? "" : cell.formatCellValue(r.getCell(c)).trim();
                    if (v[1].isEmpty()) continue;
                    if (v[0].isEmpty()) return code(NOT_FOUND);
                    Double.parseDouble(v[3].isEmpty() ? "0" : v[3]);
                    rows.add(v);
                }
            } catch (Exception notAWorkbook) {
                return code(NOT_FOUND);
            }
            for (String[] v : rows) {
                String category = null;
                for (JsonElement c : privateCategories.getOrDefault(a, new JsonArray())) {
                    if (v[0].equals(str(c.getAsJsonObject(), "name"))) category = str(c.getAsJsonObject(), "uuid");
                }
                if (category == null) addPrivateCategory(a, category = UUID.randomUUID().toString(), v[0]);
                addDiyProduct(a, category, UUID.randomUUID().toString(), v[1], v[2], Double.parseDouble(v[3].isEmpty() ? "0" : v[3]));
            }
            return data(com.google.gson.JsonNull.INSTANCE);
        }));
    }

    public synchronized void addPrivateCategory(String account, String uuid, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("uuid", uuid);
        c.addProperty("name", name);
        c.addProperty("type", name.toLowerCase());
        c.add("children", new JsonArray());
        privateCategories.computeIfAbsent(account, k -> new JsonArray()).add(c);
    }

    /** A DIY product of the account, with the fields the app's product beans read. */
    public synchronized void addDiyProduct(String account, String categoryUuid, String uuid, String model, String name, double price) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"category_type", "category_pid", "version", "tag", "selling_point", "img",
                "brand", "brand_name", "brand_img", "img_name", "img_url", "desc"}) p.addProperty(k, "");
        p.addProperty("uuid", uuid);
        p.addProperty("model", model);
        p.addProperty("name", name);
        p.addProperty("price", price);
        p.addProperty("category_uuid", categoryUuid);
        p.addProperty("category", categoryUuid);
        p.addProperty("cloud_support", false);
        p.addProperty("belong", "USER");
        diyProducts.computeIfAbsent(account, k -> new ArrayList<>()).add(p);
    }

    /** Writes what an add or edit sent into the account's DIY product: its category and brand by uuid (with the brand's name), picture and description too. */
    private void diyFields(String account, JsonObject p, JsonObject b) {
        for (String k : new String[]{"model", "name", "desc", "img_name", "img_url"}) p.addProperty(k, str(b, k));
        p.addProperty("price", b.has("price") ? b.get("price").getAsDouble() : 0);
        p.addProperty("img", str(b, "img_url"));
        p.addProperty("category_uuid", str(b, "category_uuid"));
        p.addProperty("category", str(b, "category_uuid"));
        p.addProperty("brand", str(b, "brand_uuid"));
        p.addProperty("brand_name", "");
        for (JsonElement brand : privateBrands.getOrDefault(account, new JsonArray())) {
            if (str(b, "brand_uuid").equals(str(brand.getAsJsonObject(), "uuid"))) p.addProperty("brand_name", str(brand.getAsJsonObject(), "name"));
        }
    }

    public synchronized List<JsonObject> getDiyProducts(String account) {
        return new ArrayList<>(diyProducts.getOrDefault(account, new ArrayList<>()));
    }

    /** Adds a product to the catalogue under a top category (made on first use), with the fields the app's beans read; its picture is a plain placeholder served at its img address. */
    public synchronized void addProduct(String categoryUuid, String categoryName, String uuid, String model, String name,
                                        double price, String sellingPoint) {
        boolean known = false;
        for (JsonElement c : categories) known |= categoryUuid.equals(c.getAsJsonObject().get("uuid").getAsString());
        if (!known) {
            JsonObject c = new JsonObject();
            c.addProperty("uuid", categoryUuid);
            c.addProperty("name", categoryName);
            c.addProperty("type", categoryName.toLowerCase());
            c.add("children", new JsonArray());
            categories.add(c);
        }
        JsonObject p = new JsonObject();
        for (String k : new String[]{"category_cid", "category_uuid", "version", "tag", "brand", "brand_name",
                "brand_img", "img_name", "img_url", "website", "desc"}) p.addProperty(k, "");
        p.addProperty("img", baseUrl() + "repository/img/" + uuid + ".png");
        files.put("/repository/img/" + uuid + ".png", placeholderPicture());
        p.addProperty("uuid", uuid);
        p.addProperty("model", model);
        p.addProperty("name", name);
        p.addProperty("price", price);
        p.addProperty("selling_point", sellingPoint);
        p.addProperty("category_pid", categoryUuid);
        p.addProperty("category_type", categoryName.toLowerCase());
        p.addProperty("category", categoryName);
        p.addProperty("cloud_support", false);
        p.addProperty("belong", "USER");
        p.add("product_param", new JsonArray());
        catalogue.put(uuid, p);
    }

    /** A plain grey square, the PNG served for a product's picture. */
    private static byte[] placeholderPicture() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int[] grey = new int[16 * 16];
        java.util.Arrays.fill(grey, 0xB0B0B0);
        img.setRGB(0, 0, 16, 16, grey, 0, 16);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A programme of the account: the products by uuid with their counts. */
    public synchronized String addProgramme(String account, String name, Map<String, Integer> counts) {
        JsonObject plan = new JsonObject();
        String uuid = UUID.randomUUID().toString();
        plan.addProperty("uuid", uuid);
        plan.addProperty("account", account);
        plan.addProperty("name", name);
        plan.addProperty("scenes", "");
        plan.addProperty("scene_url", "");
        plan.addProperty("created_at", java.time.Instant.now().toString());
        double total = 0;
        JsonArray products = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("product_uuid", e.getKey());
            p.addProperty("count", e.getValue());
            p.addProperty("unit_price", catalogue.get(e.getKey()).get("price").getAsDouble());
            p.addProperty("belong", "USER");
            total += e.getValue() * catalogue.get(e.getKey()).get("price").getAsDouble();
            products.add(p);
        }
        plan.add("products", products);
        plan.addProperty("total_price", total);
        for (String k : new String[]{"labor_price", "material_price"}) plan.addProperty(k, 0.0);
        for (String k : new String[]{"company", "contact_person", "contact_info"}) plan.addProperty(k, "");
        programmes.put(uuid, plan);
        return uuid;
    }

    /** The programme as the account saved it (name, products with their counts, prices). */
    public synchronized JsonObject getProgramme(String uuid) {
        return programmes.containsKey(uuid) ? programmes.get(uuid).deepCopy() : null;
    }

    public synchronized Map<String, Integer> getInventory(String account) {
        return new HashMap<>(inventories.getOrDefault(account, new HashMap<>()));
    }

    private JsonObject counted(String account, JsonObject product) {
        JsonObject p = product.deepCopy();
        p.addProperty("count", inventories.getOrDefault(account, new HashMap<>()).getOrDefault(str(p, "uuid"), 0));
        return p;
    }

    // A router (not a node) added to one of the account's projects that the cloud holds no gateway of yet:
    // its detail is asked for in that project (ProjectInfoBody id), and the cloud keeps it as that
    // project's gateway (its detail names it as the device record does), with the LAN it reported
    // (reportRouter; none: empty) and no ports, WANs or servers so far
    {
        Handler held = handlerOf("/dev/GetDevDetailInfo");
        on("/dev/GetDevDetailInfo", (body, token, q) -> {
            String account = token == null ? null : tokens.get(token);
            JsonObject d = account == null ? null : deviceOf(account, str(body, "sn"));
            if (d != null && "router".equals(str(d, "devType")) && num(d, "nodeType") == 0 && gatewayOf(str(d, "sn")) == null
                    && !gateways.containsKey(str(body, "id")) && getProjects(account).stream().anyMatch(p -> num(p, "id") == num(body, "id"))) {
                JsonObject lan = routerReports.getOrDefault(str(d, "sn"), new JsonObject()).getAsJsonObject("lan");
                addGateway(num(body, "id"), str(d, "sn"), new ArrayList<>(), new JsonArray(), lan == null ? "" : str(lan, "ip"), lan == null ? "" : str(lan, "mask"));
            }
            return held.answer(body, token, q);
        });
    }
}
