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

    // P03 project management: deleting projects, pinning, scenes and sharing a project with another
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

    // P04 account and login (the app's own screens): SMS codes per phone/account (ReqSmsCode op "1"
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

    // P05 membership: an account's invite code (GetInviteCode), the members bound with it
    // (InputInviteCode) who become the inviter's engineers, and the grade, points and validity
    // set for an account (GetGradePoints / GetAccountPoint).
    private final Map<String, String> inviteCodes = new HashMap<>();
    private final Map<String, JsonArray> engineers = new HashMap<>();
    private final Map<String, JsonObject> grades = new HashMap<>();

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
            JsonObject o = grades.getOrDefault(account, new JsonObject()).deepCopy();
            o.addProperty("resp_code", 0);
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

    // P05 plans and sharing records: the network plans an account made in the plan editor (kept per
    // account with their SGInfo fields) and the list of the account's project shares (the P03 shares,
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
                    for (JsonObject p : projects) {
                        if (p.get("id").getAsInt() == project && p.has("name")) {
                            row.add("f_name", p.get("name"));
                        }
                    }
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
    }

    public synchronized List<JsonObject> getEngineers(String account) {
        List<JsonObject> list = new ArrayList<>();
        engineers.getOrDefault(account, new JsonArray()).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    // P06 messages, alarms, push settings: notices, alarm logs (own and shared projects), push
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
        on("/SystemTool/GetAlarmLogs", authed((body, account, q) -> {
            String keyword = body.has("keyword") ? body.get("keyword").getAsString() : "";
            String devType = body.has("devType") ? body.get("devType").getAsString() : "";
            String group = body.has("group") ? body.get("group").getAsString() : "all";
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject l : alarmLogs) {
                JsonObject log = l.getAsJsonObject("log");
                String text = log.get("name").getAsString() + " " + log.get("eventstr").getAsString();
                if (account.equals(l.get("account").getAsString()) && text.contains(keyword)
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
        }));
        on("/SystemTool/AppDeleteAlarmLogs", authed((body, account, q) -> {
            if (body.has("all")) {
                alarmLogs.removeIf(l -> account.equals(l.get("account").getAsString()));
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

    /** An unread alarm log of a project of the account (AlarmLogBean fields); returns its id. */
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

    // P08 remote scan, device query, device move: devices added to the cloud by scanning their
    // labels (RemoteDeviceBean fields), per account, as they were sent; found by SN or MAC.
    private final List<JsonObject> remoteDevices = new ArrayList<>();

    {
        on("/Dev/InternetScanAddDevice", authed((body, account, q) -> {
            for (JsonElement e : body.getAsJsonArray("devs")) {
                JsonObject dev = e.getAsJsonObject().deepCopy();
                if (findRemote(dev.get("sn").getAsString(), "") != null) {
                    return code(167);
                }
                dev.addProperty("account", account);
                remoteDevices.add(dev);
            }
            return code(0);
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
                return code(NOT_FOUND);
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

    private JsonObject findRemote(String sn, String mac) {
        for (JsonObject d : remoteDevices) {
            if ((!sn.isEmpty() && sn.equalsIgnoreCase(d.get("sn").getAsString()))
                    || (!mac.isEmpty() && mac.equalsIgnoreCase(d.get("mac").getAsString()))) {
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

    // P09 P10 router-network project: the account's devices (MaintainListResp.MaintainBean fields),
    // their run and alarm logs, reboots, whole-project and booked upgrades.
    private final Map<String, List<JsonObject>> devices = new HashMap<>();
    private final Map<String, List<JsonObject>> runLogs = new HashMap<>();
    private final Map<String, List<JsonObject>> routerAlarmLogs = new HashMap<>();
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
        on("/SystemTool/AppShowRunningLogs", authed((body, account, q) -> logPage(runLogs, account, body)));
        on("/SystemTool/AppShowAlarmLogs", authed((body, account, q) -> logPage(routerAlarmLogs, account, body)));
        on("/SystemTool/AppDeleteRunningLogs", authed((body, account, q) -> deleteLogs(runLogs, account, body)));
        on("/SystemTool/AppDeleteAlarmLogs", authed((body, account, q) -> deleteLogs(routerAlarmLogs, account, body)));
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
            o.addProperty("desc", str(d, "upgradeDesc"));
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

    // P10 device maintenance: AP status LEDs (light_status) and the devices' admin logins (user,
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

    /** Records an alarm of the account's project; level is G1 (critical), G2 or G3 (minor). */
    public synchronized void addAlarm(String account, String level, String text) {
        addLog(routerAlarmLogs, account, level, text);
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
        entry.addProperty("time", System.currentTimeMillis() / 1000);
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

    // P07 add device: devices added to a project from their "new device online" notices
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

    // P20 video monitoring (NVR): each NVR added with addNvr, by SN: its overview (NVRDetail), PoE
    // ports, disks, scheduled reboot, share password, LAN address and disk formatting. A disk sent to
    // /app/formatDisk reads as formatting (1) at the next state query and formatted (3) after it.
    private final Map<String, JsonObject> nvrs = new HashMap<>();

    {
        on("/VisualManage/nvrOverview", authed((body, account, q) -> nvrAnswer(q, n -> {
            JsonObject o = code(0);
            o.add("base", n.get("base").deepCopy());
            return o;
        })));
        on("/VisualManage/poePort", authed((body, account, q) -> nvrAnswer(q, n -> {
            JsonObject o = code(0);
            o.addProperty("poe_support", 1);
            o.add("ports", n.get("ports").deepCopy());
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
            for (String k : new String[]{"total", "managed", "offline", "total_stream"}) stat.addProperty(k, 0);
            JsonObject o = code(0);
            o.add("statistic", stat);
            o.add("channels", new JsonArray());
            return o;
        })));
        on("/VisualManage/storeDistribute", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.add("statistic", new JsonArray());
            return o;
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
        on("/dev/ipset", authed((body, account, q) -> {
            if (body.has("sn")) {
                JsonObject n = nvrs.get(body.get("sn").getAsString());
                // an AP's management IP is kept with its other settings
                if (n == null) return saveAp("ip", body);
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
        }));
    }

    private JsonObject nvrAnswer(Map<String, String> q, java.util.function.Function<JsonObject, JsonObject> answer) {
        JsonObject n = nvrs.get(q.get("sn"));
        return n == null ? code(NOT_FOUND) : answer.apply(n);
    }

    /** Adds an online NVR with the given PoE ports and disks (CameraStoreInfo, disk_status 0 = normal) in DHCP mode. */
    public synchronized void addNvr(String sn, String name, String ip, int ports, int disks) {
        JsonObject n = new JsonObject();
        n.add("base", com.google.gson.JsonParser.parseString("{\"mode\":\"NVR8\",\"uuid\":\"u-" + sn + "\",\"soft_ver\":\"1.0\","
                + "\"sn\":\"" + sn + "\",\"manage_ip\":\"" + ip + "\",\"mac\":\"02:00:00:00:0a:01\",\"manage_mode\":0,"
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
        nvrs.put(sn, n);
    }

    /** What is stored for the NVR: base, ports, disks, schedule, word, ip, format. */
    public synchronized JsonObject getNvr(String sn) {
        return nvrs.get(sn).deepCopy();
    }


    // P13 AP detail, AP VLAN, roaming and P16 Wi-Fi and radio management: each AP's settings kept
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
        // The account's project SSIDs (NewWirelessInfo, numbered by id) and its guest network.
        on("/ims_nwireless_svc/batch/list", authed((body, account, q) -> data(ssids(account))));
        on("/ims_nwireless_svc/batch/create", authed((body, account, q) -> saveSsids(account, body, true)));
        on("/ims_nwireless_svc/batch/update", authed((body, account, q) -> saveSsids(account, body, false)));
        on("/ims_nwireless_svc/batch/delete", authed((body, account, q) -> {
            JsonArray ids = body.has("ids") ? body.getAsJsonArray("ids") : new JsonArray();
            int before = ssids(account).size();
            ssids(account).asList().removeIf(w -> ids.contains(w.getAsJsonObject().get("id")));
            return code(ssids(account).size() < before ? 0 : NOT_FOUND);
        }));
        on("/ims_nwireless_svc/batch/dev/get", authed((body, account, q) -> data(new JsonArray())));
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
        on("/ims_nwireless_svc/guest/get", authed((body, account, q) -> {
            JsonObject o = data(new JsonArray());
            JsonObject guest = apSettings.get("guest:" + account);
            if (guest != null) {
                o.getAsJsonArray("data").add(guest.deepCopy());
            }
            return o;
        }));
        Handler guest = authed((body, account, q) -> {
            JsonArray info = body.has("info") ? body.getAsJsonArray("info") : new JsonArray();
            if (info.size() == 0) {
                return code(NOT_FOUND);
            }
            apSettings.put("guest:" + account, info.get(0).getAsJsonObject().deepCopy());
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
        on("/RadioConfig/SelectRadioOptimizeStatus", authed((body, account, q) -> {
            JsonObject o = code(0);
            o.addProperty("status", 0);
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

    // P13 the AP detail page: an AP of the account's devices (MaintainBean fields) as RouterInfoBean
    // (other devices go to the handler registered before), its support flags as the device holds
    // them; P16 the Wi-Fi on/off schedule (WifiTimingBody) kept on the account's project SSIDs.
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
            ap.add("port", new JsonArray());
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
                for (JsonElement s : ssids(account)) {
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

    // P13 batch roaming (RoamGlobal / RoamingBean): the account's settings per pattern (1 simple,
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

    private int nextSsidId = 1;

    /** The account's project SSIDs, as batch/list answers them. */
    public synchronized JsonArray ssids(String account) {
        return keptList("ssids:" + account);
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

    /** Adds an SSID to the account's project; returns its id. */
    public synchronized int addSsid(String account, JsonObject info) {
        JsonObject copy = info.deepCopy();
        copy.addProperty("id", nextSsidId++);
        ssids(account).add(copy);
        return copy.get("id").getAsInt();
    }

    /** NewWirelessCreate: info [NewWirelessInfo], dev [NewDevInfo], tag; create numbers them, update replaces by id. */
    private JsonObject saveSsids(String account, JsonObject body, boolean create) {
        JsonArray info = body.has("info") ? body.getAsJsonArray("info") : new JsonArray();
        for (JsonElement e : info) {
            JsonObject w = e.getAsJsonObject();
            if (create) {
                addSsid(account, w);
            } else if (!ssids(account).asList().removeIf(old -> old.getAsJsonObject().get("id").equals(w.get("id")))) {
                return code(NOT_FOUND);
            } else {
                ssids(account).add(w.deepCopy());
            }
        }
        return code(info.size() == 0 ? NOT_FOUND : 0);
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
}
