// Stand-in for the app's backend logic: routes "<Controller>/<Action>" to handlers over in-memory users, posts, follows, wallets and settings; answers {"code","msg","result"}.
package com.zentalio.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Backend {
    interface Route {
        Object run(Req r);
    }

    static final class Fail extends RuntimeException {
        final int code;
        final Object result;

        Fail(int code, String msg, Object result) { super(msg); this.code = code; this.result = result; }
    }

    final class Req {
        final JsonObject p;
        final JsonObject me;
        final int uid;

        Req(JsonObject p, JsonObject me) { this.p = p; this.me = me; this.uid = me == null ? I(p, "userId") : I(me, "userId"); }

        int i(String k) { return I(p, k); }
        String s(String k) { return S(p, k); }
        double d(String k) { return D(p, k); }
        JsonObject pg() { return p.get("page") instanceof JsonObject ? p.getAsJsonObject("page") : p; }
        int pi() { int v = Math.max(I(pg(), "pageIndex"), I(pg(), "pageNum")); return v < 1 ? 1 : v; }
        int ps() { int v = I(pg(), "pageSize"); return v < 1 ? 10 : v; }
        JsonObject dest() { return user(first(i("destUserId"), i("remUserId"))); }
    }

    private static final String LISTS = " platform/gettownlist platform/getbasecitylist platform/getagreementlist newusersignin/sigin"
            + " platform/getsendmsgtmp platform/getruleprofit wallet/querygoldsetmeal accostedtemplate/getdayfate gift/getgiftconf"
            + " accostedtemplate/getdayfatev2 accostedtemplate/getdayfatev2man platform/getbannerlist wallet/getmarksconfig"
            + " wallet/getmarksconfigvip user/gettoitshidelist user/getuseronlinelist chat/getchattext user/getfeemsgtmp"
            + " chat/getchatmsglog useranchor/getspeedmanlist useranchor/getrankuserlist useranchor/getspeeduserlist"
            + " user/myuserfriendlist useranchor/getavordersv2 user/friendrequestlist newusersignin/newlotterresult"
            + " accostedtemplate/querytemplate vip/gettaglist vip/getvipskinlist vip/getsetmeallist vip/getvipsetmeal"
            + " mounts/getmountslist user/getmyinvitelist platform/gettasklist receive/getreceiveaddress"
            + " platform/getsysfeedbacklist platform/gethelpcenter login/getuserthird ";
    private static final Gson GSON = new Gson();
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> byPhone = new HashMap<>(), byThird = new HashMap<>(), tokens = new HashMap<>(), kicked = new HashMap<>();
    private final Map<Integer, String> curToken = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Set<String> marks = new HashSet<>();
    private final Map<String, Double> cp = new HashMap<>();
    private final Map<Integer, JsonObject> posts = new LinkedHashMap<>(), comments = new LinkedHashMap<>(), replies = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>(), rooms = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> bags = new HashMap<>();
    private final Map<String, Object> config = new LinkedHashMap<>();
    private int seq = 1000, nextUser = 100001;
    private String current = "";

    public Backend() {
        config.put("minVersion", 0);
        config.put("versionCode", 302);
        config.put("defaultChatPrice", 10);
        auth();
        people();
        posts();
        messages();
        calls();
        wallet();
        mine();
        platform();
        seed();
    }

    // ---------- entry ----------

    public synchronized String call(String action, JsonObject p, String token, String version) {
        String key = action.replaceAll("^/+|/+$", "").toLowerCase();
        current = key;
        int code = 200;
        String msg = "";
        Object result;
        try {
            JsonObject me = null; Integer id = token == null ? null : tokens.get(token);
            if (id != null) me = users.get(id);
            if (!key.endsWith("getnewversion") && num(version) > 0 && num(version) < num(config.get("minVersion")))
                throw new Fail(20000, "发现新版本，请升级", version());
            Route r = routes.get(key);
            if (r != null && !open.contains(key) && me == null)
                throw token != null && kicked.containsKey(token) ? new Fail(10004, "账号已在其他设备登录", null) : new Fail(401, "登录已过期，请重新登录", null);
            if (me != null && I(me, "banned") == 1 && r != null && !open.contains(key))
                throw new Fail(10007, GSON.toJson(punish(me)), null);
            result = r != null ? r.run(new Req(p, me)) : (LISTS.contains(" " + key + " ") ? new JsonArray() : new JsonObject());
        } catch (Fail f) { code = f.code; msg = f.getMessage(); result = f.result; } catch (RuntimeException e) {
            e.printStackTrace(); code = 500; msg = String.valueOf(e.getMessage()); result = null;
        }
        JsonObject out = o("code", code, "msg", msg);
        if (result != null) out.add("result", clean(tree(result)));
        return out.toString();
    }

    /** The last SMS code sent to a phone (what the user would read on the handset). */
    public synchronized String smsCode(String phone) { return sms.get(phone); }

    /** Test hook: merges fields (e.g. goldBalance, banned, lvMember) into a user's stored record. */
    public synchronized JsonObject set(int userId, JsonObject fields) {
        JsonObject u = user(userId);
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) u.add(e.getKey(), e.getValue());
        return u;
    }

    private void on(String names, Route r) { for (String n : names.split(" ")) routes.put(n.toLowerCase(), r); }

    private void pub(String names, Route r) { on(names, r); for (String n : names.split(" ")) open.add(n.toLowerCase()); }

    // ---------- JSON helpers ----------

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(tree(x)); return a; }
        return GSON.toJsonTree(v);
    }

    /** Whole-number doubles are written as integers, so Int fields of the beans parse them. */
    static JsonElement clean(JsonElement e) {
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); for (JsonElement x : e.getAsJsonArray()) a.add(clean(x)); return a; }
        if (e.isJsonObject()) { JsonObject o = new JsonObject(); for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), clean(x.getValue())); return o; }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) { double d = e.getAsDouble(); if (d == Math.rint(d) && Math.abs(d) < 1e15) return new JsonPrimitive((long) d); }
        return e;
    }

    static JsonObject o(Object... kv) { return put(new JsonObject(), kv); }
    static JsonObject put(JsonObject j, Object... kv) { for (int i = 0; i + 1 < kv.length; i += 2) j.add((String) kv[i], tree(kv[i + 1])); return j; }

    static double num(Object v) {
        try { if (v instanceof JsonElement) v = ((JsonElement) v).getAsString(); return v == null ? 0 : Double.parseDouble(v.toString().trim()); } catch (Exception e) {
            return 0;
        }
    }

    static int I(JsonObject o, String k) { return (int) Math.round(D(o, k)); }
    static double D(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsJsonPrimitive().isBoolean() ? (e.getAsBoolean() ? 1 : 0) : num(e);
    }
    static String S(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static int first(int... v) { for (int x : v) if (x != 0) return x; return 0; }

    static JsonObject ok(String message) { return o("success", 1, "message", message, "data", ""); }
    static JsonObject data(Object d) { return o("data", d instanceof Double && (Double) d == Math.rint((Double) d) ? String.valueOf(((Double) d).longValue()) : String.valueOf(d), "success", 1, "message", ""); }
    static Fail fail(String msg) { return new Fail(500, msg, null); }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String today() { return now().substring(0, 10); }
    private int next() { return ++seq; }

    private List<JsonObject> bag(String name, int uid) { return bags.computeIfAbsent(name + ":" + uid, k -> new ArrayList<>()); }

    private static JsonObject page(List<JsonObject> all, Req r, String key) {
        int ps = r.ps(), from = Math.min(all.size(), (r.pi() - 1) * ps);
        return o(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + ps))),
                "page", o("pageIndex", r.pi(), "pageSize", ps, "pageCount", (all.size() + ps - 1) / ps, "totalCount", all.size()));
    }

    private static JsonObject find(List<JsonObject> l, int id) { for (JsonObject j : l) if (I(j, "id") == id) return j; return null; }

    private static void merge(JsonObject into, JsonObject from, String... skip) {
        Set<String> s = new HashSet<>(Arrays.asList(skip));
        for (Map.Entry<String, JsonElement> e : from.entrySet())
            if (!e.getValue().isJsonNull() && !s.contains(e.getKey())) into.add(e.getKey(), e.getValue());
    }

    // ---------- users ----------

    JsonObject user(int id) { JsonObject u = users.get(id); if (u == null) throw fail("用户不存在"); return u; }

    private JsonObject byPhone(String phone, String invite) {
        Integer id = byPhone.get(phone);
        if (id != null) return users.get(id);
        int uid = nextUser++;
        JsonObject u = o("userId", uid, "mobile", phone, "nickName", "用户" + phone.substring(phone.length() - 4), "realName", "",
                "headPortrait", "", "sex", 0, "birthdate", "", "province", "", "city", "", "area", "", "town", "", "address", "",
                "status", -2, "isNewUser", 1, "isFirst", 0, "lvMember", 0, "goldBalance", 0, "balance", 0, "marksBalance", 0,
                "invitationCode", Integer.toString(uid, 36).toUpperCase(), "parentCode", invite == null ? "" : invite, "remark", "",
                "isPush", 1, "callSet", 1, "sayHi", "", "sayHiImage", "", "sayHiVoice", "", "chatSkinUrl", "", "homeSkinUrl", "",
                "chatPrice", 0, "voicePrice", 50, "videoPrice", 100, "addFriendPrice", 0, "isDwell", 1, "chatVideo", "", "isReal", 0,
                "isShowGif", 0, "isWhite", "0", "alipay", "", "idCard", "", "anchorType", 0, "expireTime", "", "accountType", 0,
                "activeNum", 0, "dwellProvince", "", "dwellCity", "", "dwellArea", "", "education", "", "height", 0, "weight", 0,
                "jobs", "", "salaryStart", 0, "salaryEnd", 0, "isCar", 0, "isHouse", "0", "latitude", 0, "longitude", 0,
                "videoUrl", "", "audioUrl", "", "resource", "", "isUpCity", 0, "authImgUrl", "", "isRandom", 1, "frequency", 0,
                "createTime", now(), "banned", 0);
        for (String k : ("blindRemark disposition dispositionName educationName highSchool highTime intentionDate jobsName mateSelection middleSchool middleTime oneIndustry"
                + " oneIndustryName twoIndustry twoIndustryName civilState txt_chat_cost video_chat_cost realImgUrl faceScore").split(" ")) u.addProperty(k, "");
        for (String k : "loveGiftCount allXdCount backOrders stayGoods goodsComplete enterpriseStatus".split(" ")) u.addProperty(k, 0);
        users.put(uid, u);
        byPhone.put(phone, uid);
        Integer inviter = null;
        for (JsonObject x : users.values()) if (invite != null && !invite.isEmpty() && S(x, "invitationCode").equalsIgnoreCase(invite)) inviter = I(x, "userId");
        if (inviter != null && inviter != uid)
            bag("invite", inviter).add(o("id", next(), "userId", inviter, "destUserId", uid, "nickName", S(u, "nickName"), "headPortrait", "",
                    "mobile", phone.substring(0, 3) + "****" + phone.substring(7), "amt", 0, "currencyType", 1, "createTime", now()));
        sysMsg(uid, "欢迎加入", "欢迎来到趣聊吧，完善资料后即可认识新朋友。");
        return u;
    }

    private boolean online(int id) { return curToken.containsKey(id); }
    private boolean follows(int a, int b) { return marks.contains("f:" + a + ":" + b); }
    private List<Integer> following(int a) { return users.keySet().stream().filter(b -> follows(a, b)).collect(Collectors.toList()); }
    private List<Integer> fans(int b) { return users.keySet().stream().filter(a -> follows(a, b)).collect(Collectors.toList()); }
    private static String pair(int a, int b) { return Math.min(a, b) + ":" + Math.max(a, b); }
    private double cpOf(int a, int b) { return cp.getOrDefault(pair(a, b), 0.0); }

    private static int age(String birth) {
        if (birth.length() < 4) return 0;
        try { return Integer.parseInt(today().substring(0, 4)) - Integer.parseInt(birth.substring(0, 4)); } catch (NumberFormatException e) { return 0; }
    }

    private static int km(JsonObject a, JsonObject b) {
        double la1 = D(a, "latitude"), lo1 = D(a, "longitude"), la2 = D(b, "latitude"), lo2 = D(b, "longitude");
        if (la1 == 0 && lo1 == 0 || la2 == 0 && lo2 == 0) return 0;
        double x = Math.toRadians(lo2 - lo1) * Math.cos(Math.toRadians((la1 + la2) / 2)), y = Math.toRadians(la2 - la1);
        return (int) Math.round(Math.sqrt(x * x + y * y) * 6371);
    }

    /** A user's record as another user (or the user) sees it, with the counts the beans carry. */
    JsonObject view(JsonObject u, JsonObject viewer) {
        JsonObject v = u.deepCopy();
        int id = I(u, "userId"), vid = viewer == null ? 0 : I(viewer, "userId");
        v.remove("banned");
        v.remove("idCard");
        int fo = following(id).size(), fa = fans(id).size(), fr = (int) following(id).stream().filter(b -> follows(b, id)).count();
        int gifts = bag("gift", id).stream().mapToInt(g -> I(g, "giftNum")).sum();
        boolean on = online(id);
        Object[] kv = {"age", age(S(u, "birthdate")), "follow", fo, "followCount", fo, "fans", fa, "fansCount", fa, "friends", fr,
                "isFollow", follows(vid, id) ? 1 : 0, "isMutual", follows(vid, id) && follows(id, vid) ? 1 : 0,
                "isFriend", follows(vid, id) && follows(id, vid) ? 1 : 2, "colloect", marks.stream().filter(m -> m.startsWith("k:") && m.endsWith(":" + id)).count(),
                "appreciate", fa, "giftCount", gifts, "likeCount", posts.values().stream().filter(p -> I(p, "userId") == id).mapToLong(p -> count("l:" + I(p, "id") + ":")).sum(),
                "isOnLine", on ? 1 : 0, "onlineState", on ? 1 : 0, "distance", viewer == null ? 0 : km(u, viewer),
                "isSayHi", marks.contains("h:" + vid + ":" + id) ? 1 : 0, "hisDynCount", mine(id).size(), "cp", cpOf(vid, id),
                "provinceName", S(u, "province"), "cityName", S(u, "city"), "areaName", S(u, "area"), "isToItsHide", hidden(id, vid) ? "1" : "0"};
        put(v, kv);
        return v;
    }

    private boolean hidden(int from, int to) { return marks.contains("v:" + from + ":" + to); }
    private long count(String prefix) { return marks.stream().filter(m -> m.startsWith(prefix)).count(); }

    private JsonObject login(JsonObject u) {
        int id = I(u, "userId");
        String t = UUID.randomUUID().toString().replace("-", "");
        String old = curToken.put(id, t);
        if (old != null) { tokens.remove(old); kicked.put(old, id); }
        tokens.put(t, id);
        JsonObject v = view(u, u);
        v.addProperty("token", t);
        v.addProperty("imLoginSign", "stub-sig-" + id);
        if (I(u, "status") != -2) u.addProperty("isNewUser", 0);
        return v;
    }

    private void checkSms(String phone, String code) { if (code.isEmpty() || !code.equals(sms.get(phone))) throw fail("验证码错误"); sms.remove(phone); }

    private JsonObject punish(JsonObject u) {
        return o("Id", I(u, "userId"), "UserId", I(u, "userId"), "Mobile", S(u, "mobile"), "NickName", S(u, "nickName"), "IsViolate", 1, "Status", 1,
                "BanExplain", "多次被举报，账号已被限制使用", "BanTime", S(u, "bannedTime"), "CreateTime", S(u, "bannedTime"), "AuditTime", S(u, "bannedTime"), "Remark", "如有疑问请联系客服");
    }

    private JsonObject version() {
        int v = (int) Math.max(num(config.get("versionCode")), num(config.get("minVersion")));
        return o("version", v / 100 + "." + v / 10 % 10 + "." + v % 10, "versionCode", v, "updateContext", "优化体验，修复已知问题",
                "isForceUpdate", num(config.get("minVersion")) > 0 ? 1 : 0, "downloadUrl", "", "url", "");
    }

    private void sysMsg(int uid, String title, String content) {
        bag("msg", uid).add(0, o("id", next(), "userId", uid, "msgType", 1, "dycId", "", "dycType", 0, "title", title, "content", content,
                "isDel", 0, "isRead", 0, "createTime", now()));
    }

    private void operate(int actor, JsonObject post, int opType, String comment) {
        int owner = I(post, "userId");
        if (owner == actor) return;
        JsonObject a = user(actor);
        bag("op", owner).add(0, o("id", next(), "userId", actor, "nickName", S(a, "nickName"), "headPortrait", S(a, "headPortrait"), "lvMember", I(a, "lvMember"),
                "releaseUserId", owner, "busType", I(post, "type"), "busId", I(post, "id"), "objectId", I(post, "id"), "coverUrl", S(post, "coverUrl"),
                "opType", opType, "title", "", "comment", comment, "content", S(post, "content"), "createTime", now(), "isDel", 0, "isRead", 0));
    }

    private void spend(JsonObject u, double amt, String remark, int billType) {
        if (amt <= 0) return;
        double g = D(u, "goldBalance");
        if (g < amt) throw new Fail(30001, "金币不足，请先充值", null);
        u.addProperty("goldBalance", g - amt);
        bill(u, -amt, remark, billType);
    }

    private void bill(JsonObject u, double amt, String remark, int billType) {
        bag("bill", I(u, "userId")).add(0, o("id", next(), "orderNo", "B" + seq, "userId", I(u, "userId"), "amt", Math.abs(amt), "balance", D(u, "goldBalance"),
                "billType", billType, "currencyType", 1, "inOrOut", amt >= 0 ? 1 : 2, "isRefund", 0, "payType", 0, "remark", remark, "createTime", now()));
    }

    private void earn(JsonObject u, double amt, String remark) {
        if (amt <= 0) return;
        u.addProperty("marksBalance", D(u, "marksBalance") + amt);
        bag("marks", I(u, "userId")).add(0, o("id", next(), "orderNo", "M" + seq, "userId", I(u, "userId"), "destUserId", 0, "billType", 1, "amt", amt,
                "marksBalance", D(u, "marksBalance"), "inOrOut", 1, "anchorType", 0, "laborId", 0, "createTime", now(), "remark", remark, "paymentState", 1));
    }

    private List<JsonObject> others(Req r, Predicate<JsonObject> keep) {
        return users.values().stream().filter(u -> I(u, "userId") != r.uid && I(u, "status") > 0 && !hidden(I(u, "userId"), r.uid) && keep.test(u))
                .map(u -> view(u, r.me)).collect(Collectors.toList());
    }

    private int wantSex(Req r) { int s = r.i("sex"); if (s == 1 || s == 2) return s; return I(r.me, "sex") == 1 ? 2 : I(r.me, "sex") == 2 ? 1 : 0; }

    private JsonObject order(Req r, String kind, double amt, Object conf) {
        String no = kind + System.currentTimeMillis() + next();
        JsonObject ord = o("orderNo", no, "userId", r.uid, "kind", kind, "amt", amt, "confId", conf, "payType", r.i("payType"), "status", 0, "createTime", now());
        orders.put(no, ord);
        return ord;
    }

    // ---------- login ----------

    private void auth() {
        pub("Login/SendSms", r -> {
            String phone = r.s("phone").isEmpty() ? r.s("mobile") : r.s("phone");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            String code = String.format("%06d", rnd.nextInt(1000000)); sms.put(phone, code); System.out.println("[stub-server] SMS code for " + phone + ": " + code);
            return ok("验证码已发送");
        });
        pub("Login/Login", r -> { checkSms(r.s("mobile"), r.s("code")); return login(byPhone(r.s("mobile"), r.s("invitationCode"))); });
        pub("Login/TenLoginTokenVerify Login/LoginTokenVerify", r -> {
            String t = r.s("loginToken");
            if (t.isEmpty()) throw fail("一键登录校验失败");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("1\\d{10}").matcher(t);
            String phone = m.find() ? m.group() : "199" + String.format("%08d", Math.abs(t.hashCode()) % 100000000); return login(byPhone(phone, r.s("invitationCode")));
        });
        pub("Login/WeChatLogin", r -> third("wx:", r));
        pub("Login/QqLogin", r -> third("qq:", r));
        pub("Login/BindAccount", r -> {
            checkSms(r.s("mobile"), r.s("code")); JsonObject u = byPhone(r.s("mobile"), ""); bindThird(u, r.i("thirdType"), r.s("thirdId")); return login(u);
        });
        on("Login/BindThirdAccount", r -> { bindThird(r.me, r.i("thirdType"), r.s("thirdId")); return put(view(r.me, r.me), "token", curToken.get(r.uid), "imLoginSign", "stub-sig-" + r.uid); });
        on("Login/UnBindThirdAccount", r -> {
            byThird.remove((r.i("thirdType") == 0 ? "wx:" : "qq:") + r.s("thirdId")); bag("third", r.uid).removeIf(t -> S(t, "thirdId").equals(r.s("thirdId")));
            return ok("解绑成功");
        });
        on("Login/GetUserThird", r -> bag("third", r.uid));
        pub("Login/GetNewRanNickName", r -> {
            String[] a = {"温柔的", "快乐的", "安静的", "可爱的", "阳光的", "微笑的", "淡然的"}, b = {"小鹿", "晚风", "星河", "橘子", "海盐", "云朵", "柠檬"};
            return data(a[rnd.nextInt(a.length)] + b[rnd.nextInt(b.length)]);
        });
        on("Login/SignOut", r -> { tokens.remove(curToken.remove(r.uid)); return ok("退出成功"); });
        on("Login/VerifyOldMobile", r -> { checkSms(S(r.me, "mobile"), r.s("code")); return ok("验证成功"); });
        on("Login/UpdateMobile", r -> {
            if (byPhone.containsKey(r.s("mobile"))) throw fail("该手机号已绑定其他账号");
            checkSms(r.s("mobile"), r.s("code")); byPhone.remove(S(r.me, "mobile")); byPhone.put(r.s("mobile"), r.uid); r.me.addProperty("mobile", r.s("mobile"));
            return ok("修改成功");
        });
        on("Login/ApplyClose", r -> {
            checkSms(S(r.me, "mobile"), r.s("code")); byPhone.remove(S(r.me, "mobile")); byThird.values().removeIf(v -> v == r.uid);
            tokens.remove(curToken.remove(r.uid)); r.me.addProperty("status", -9); r.me.addProperty("mobile", ""); return ok("注销成功");
        });
        on("User/UpdateRegisterInfo", r -> {
            if (r.s("nickName").trim().isEmpty()) throw fail("请输入昵称");
            if (r.i("sex") != 1 && r.i("sex") != 2) throw fail("请选择性别");
            merge(r.me, r.p, "userId", "channelCode", "invitationCode");
            if (!r.s("invitationCode").isEmpty() && S(r.me, "parentCode").isEmpty()) r.me.addProperty("parentCode", r.s("invitationCode"));
            r.me.addProperty("status", 1); return o("success", 1, "data", "0", "message", "注册成功");
        });
    }

    private JsonObject third(String kind, Req r) {
        if (r.s("openId").isEmpty()) throw fail("授权失败");
        Integer id = byThird.get(kind + r.s("openId"));
        return o("isFirst", id == null ? 1 : 0, "thirdId", r.s("openId"), "loginResp", id == null ? new JsonObject() : login(user(id)));
    }

    private void bindThird(JsonObject u, int type, String thirdId) {
        if (thirdId.isEmpty()) throw fail("第三方账号无效");
        byThird.put((type == 0 ? "wx:" : "qq:") + thirdId, I(u, "userId"));
        bag("third", I(u, "userId")).add(o("id", next(), "userId", I(u, "userId"), "thirdId", thirdId, "thirdType", type, "isDel", 0, "createTime", now()));
    }

    // ---------- people ----------

    private void people() {
        on("User/GetMyInfo", r -> view(r.me, r.me));
        on("User/GetDetailEqual", r -> view(user(first(r.i("userId"), r.uid)), r.me));
        on("User/GetHisPage User/UserMsgDetailV3Equal Chat/UserMsgDetail2", r -> {
            JsonObject v = view(r.dest(), r.me); v.add("getChatText", tree(bag("chatText", r.uid))); return v;
        });
        on("User/UserMsgDetail User/UserMsgDetailV2", r -> o("hisDetail", view(r.dest(), r.me), "hisAnchorGold", anchorGold(r.dest()),
                "hisDynCount", mine(I(r.dest(), "userId")).size(), "getBannerList", new JsonArray(), "getMyMountsResp", myMount(I(r.dest(), "userId"))));
        on("User/UpdatePosition", r -> {
            r.me.addProperty("latitude", r.d("latitude")); r.me.addProperty("longitude", r.d("longitude"));
            return o("ip", "127.0.0.1", "province", S(r.me, "province"), "city", S(r.me, "city"), "area", S(r.me, "area"),
                    "location", o("lat", String.valueOf(r.d("latitude")), "lng", String.valueOf(r.d("longitude"))), "ad_info", new JsonObject());
        });
        on("User/UpdateUserDetail", r -> {
            merge(r.me, r.p, "userId", "status", "goldBalance", "balance", "marksBalance", "lvMember", "isReal", "banned");
            for (String k : new String[]{"height", "weight"}) if (r.p.has(k)) r.me.addProperty(k, r.i(k));
            return o("success", 1, "data", "", "message", "修改成功");
        });
        on("User/UpdateDetail", r -> {
            int t = r.i("type"); String kw = r.s("keyWord");
            if (t == 1) r.me.addProperty("headPortrait", kw);
            else if (t == 2) r.me.addProperty("nickName", kw);
            else if (t == 3) r.me.addProperty("isDwell", num(r.s("province")));
            else if (t == 4) {
                if (I(r.me, "isUpCity") == 1) throw fail("家乡只能修改一次");
                for (String k : new String[]{"province", "city", "area", "town", "address"}) if (!r.s(k).isEmpty()) r.me.addProperty(k, r.s(k));
                r.me.addProperty("isUpCity", 1);
            } else if (t == 5) r.me.addProperty("remark", kw);
            else if (t == 7) r.me.addProperty("isDwell", num(kw));
            else merge(r.me, r.p, "userId", "type", "keyWord", "status", "goldBalance", "balance", "marksBalance", "lvMember", "isReal");
            if (r.p.has("chatSkinUrl")) r.me.addProperty("chatSkinUrl", r.s("chatSkinUrl"));
            if (r.p.has("homeSkinUrl")) r.me.addProperty("homeSkinUrl", r.s("homeSkinUrl"));
            return ok("修改成功");
        });
        on("User/UpdateChat", r -> {
            String[] f = {"", "callSet", "sayHi", "sayHiImage", "sayHiVoice", "chatPrice", "chatVideo"}; int t = r.i("type");
            if (t < 1 || t >= f.length) throw fail("未知设置");
            if (t == 1 || t == 5) r.me.addProperty(f[t], num(r.s("value")));
            else r.me.addProperty(f[t], r.s("value"));
            return ok("设置成功");
        });
        on("User/UpdatePush", r -> { r.me.addProperty("isPush", r.i("isPush")); return ok("设置成功"); });
        on("User/SetRandom", r -> { r.me.addProperty("isRandom", r.i("isPush")); r.me.addProperty("frequency", r.i("frequency")); return ok("设置成功"); });
        on("User/GetRandom", r -> o("success", 1, "data", String.valueOf(I(r.me, "isRandom")), "message", String.valueOf(I(r.me, "frequency"))));
        on("User/SetFollow", r -> {
            int d = I(r.dest(), "userId");
            if (d == r.uid) throw fail("不能关注自己");
            if (r.i("operation") == 2) marks.remove("f:" + r.uid + ":" + d);
            else if (marks.add("f:" + r.uid + ":" + d))
                bag("op", d).add(0, o("id", next(), "userId", r.uid, "nickName", S(r.me, "nickName"), "headPortrait", S(r.me, "headPortrait"), "opType", 4,
                        "releaseUserId", d, "createTime", now(), "isRead", 0, "isDel", 0, "content", "关注了你", "lvMember", I(r.me, "lvMember")));
            return ok(r.i("operation") == 2 ? "已取消关注" : "关注成功");
        });
        on("User/GetFansClubList", r -> {
            List<Integer> ids = r.i("type") == 2 ? following(r.uid) : fans(r.uid);
            List<JsonObject> l = ids.stream().map(id -> {
                JsonObject u = user(id); boolean mutual = follows(r.uid, id) && follows(id, r.uid);
                return o("userId", r.i("type") == 2 ? r.uid : id, "destUserId", r.i("type") == 2 ? id : r.uid, "isMutual", mutual ? 1 : 0,
                        "nickName", S(u, "nickName"), "headPortrait", S(u, "headPortrait"), "sex", I(u, "sex"), "lvMember", I(u, "lvMember"));
            }).collect(Collectors.toList());
            bag("op", r.uid).stream().filter(m -> I(m, "opType") == 4).forEach(m -> m.addProperty("isRead", 1)); return page(l, r, "fans");
        });
        on("User/GetMyUserCount", r -> view(r.me, r.me));
        on("User/GetPeopleNearby", r -> {
            int sex = wantSex(r); JsonArray ages = r.p.has("ageQuery") && r.p.get("ageQuery").isJsonArray() ? r.p.getAsJsonArray("ageQuery") : new JsonArray();
            List<JsonObject> l = others(r, u -> (sex == 0 || I(u, "sex") == sex) && inAges(age(S(u, "birthdate")), ages));
            l.sort(r.i("type") == 3 ? Comparator.comparing((JsonObject u) -> S(u, "createTime")).reversed()
                    : Comparator.comparing((JsonObject u) -> -I(u, "isOnLine")).thenComparing(u -> I(u, "distance")));
            return page(l, r, "list");
        });
        on("User/HomeQueryUser", r -> {
            String k = r.s("keyword").trim();
            return page(k.isEmpty() ? new ArrayList<>() : others(r, u -> S(u, "nickName").contains(k) || String.valueOf(I(u, "userId")).equals(k)), r, "users");
        });
        on("User/GetPopups", r -> o("groupList", new JsonArray(), "userList", others(r, u -> I(u, "sex") == wantSex(r) && online(I(u, "userId"))).stream().limit(6).collect(Collectors.toList())));
        on("User/GetUserVideoList", r -> page(others(r, u -> !S(u, "videoUrl").isEmpty() && I(u, "userId") != r.i("remUserId")
                && (r.i("querySex") == 0 || I(u, "sex") == r.i("querySex"))), r, "list"));
        on("User/CheckBalanceGold", r -> data(D(r.me, "goldBalance")));
        on("User/CreateInterest", r -> {
            JsonObject d = r.dest(); bag("interest", I(d, "userId")).removeIf(i -> I(i, "userId") == r.uid);
            bag("interest", I(d, "userId")).add(0, o("id", next(), "userId", r.uid, "destUserId", I(d, "userId"), "nickName", S(r.me, "nickName"),
                    "headPortrait", S(r.me, "headPortrait"), "sex", I(r.me, "sex"), "lvMember", I(r.me, "lvMember"), "type", r.i("type"), "duration", r.i("duration"), "createTime", now()));
            return ok("");
        });
        on("User/GetInterest", r -> page(bag("interest", r.uid), r, "list"));
        on("User/SetToItsHide", r -> {
            int d = I(r.dest(), "userId");
            if (r.i("isOpen") == 1) marks.add("v:" + r.uid + ":" + d);
            else marks.remove("v:" + r.uid + ":" + d);
            return ok("设置成功");
        });
        on("User/GetToItsHideList", r -> users.keySet().stream().filter(id -> hidden(r.uid, id)).map(id -> o("userId", String.valueOf(id),
                "nickName", S(user(id), "nickName"), "headPortrait", S(user(id), "headPortrait"), "remark", S(user(id), "remark"))).collect(Collectors.toList()));
        on("User/GetUserOnlineList", r -> Arrays.stream(r.s("userIds").split(",")).filter(s -> num(s) > 0 && users.containsKey((int) num(s)))
                .map(s -> o("userId", s, "onlineState", online((int) num(s)) ? "1" : "0", "isToItsHide", hidden(r.uid, (int) num(s)) ? "1" : "0")).collect(Collectors.toList()));
        on("User/MyUserFriendList", r -> following(r.uid).stream().filter(id -> follows(id, r.uid)).map(id -> {
            JsonObject u = user(id);
            return o("id", id, "userId", r.uid, "destUserId", id, "nickName", S(u, "nickName"), "sex", I(u, "sex"), "headPortrait", S(u, "headPortrait"),
                    "lvMember", I(u, "lvMember"), "province", S(u, "province"), "city", S(u, "city"), "area", S(u, "area"), "price", 0, "status", 1,
                    "remark", S(u, "remark"), "alias", "", "orderNo", "", "expireTime", "", "createTime", S(u, "createTime"));
        }).collect(Collectors.toList()));
        on("User/FriendRequestList", r -> new JsonArray());
        on("User/GetUserCPList User/SearchUserCP", r -> {
            String k = r.s("search"); List<JsonObject> l = others(r, u -> cpOf(r.uid, I(u, "userId")) > 0 && S(u, "nickName").contains(k)
                    && (r.i("onlineState") == 0 || online(I(u, "userId")))).stream()
                    .sorted(Comparator.comparing((JsonObject u) -> -D(u, "cp"))).collect(Collectors.toList());
            return page(l, r, "userCPs");
        });
        on("Chat/GetUserCP Chat/GetUserCPV3", r -> {
            int d = I(r.dest(), "userId"); return o("cp", cpOf(r.uid, d), "isFocus", follows(r.uid, d) ? 1 : 0, "hisDynCount", mine(d).size(), "isMiniCard", false);
        });
        on("User/SubmitRealAuth", r -> {
            String id = r.s("idCard").trim();
            if (r.s("realName").trim().isEmpty() || !id.matches("\\d{17}[\\dXx]")) throw fail("请填写正确的姓名和身份证号");
            if (age(id.substring(6, 10)) < 18 || age(id.substring(6, 10)) == 18 && id.substring(10, 14).compareTo(today().substring(5, 7) + today().substring(8, 10)) > 0)
                throw fail("未满18周岁，无法认证");
            merge(r.me, r.p, "userId"); sysMsg(r.uid, "实名认证", "您的实名认证资料已提交"); return ok("提交成功");
        });
        on("User/CompareFace", r -> {
            if (r.s("urlA").isEmpty() || !r.s("urlA").equals(r.s("urlB"))) return o("success", 0, "data", "", "message", "人脸比对未通过");
            r.me.addProperty("isReal", 1); r.me.addProperty("status", 2); return o("success", 1, "data", "", "message", "认证成功");
        });
        on("User/GetUserDataAnalysis", r -> {
            long hi = count("h:" + r.uid + ":");
            return o("userId", String.valueOf(r.uid), "status", "1", "manualSayHi", String.valueOf(hi), "manualSayHiRemark", "今日主动打招呼次数",
                    "onlineTime", online(r.uid) ? "1" : "0", "onlineTimeRemark", "今日在线", "dayFirstReplyRate", "0%", "dayFirstReplyRateRemark", "首条消息回复率",
                    "todayCallRate", "0%", "todayCallRateRemark", "今日接通率");
        });
        on("User/FeeSendPhoneMsg User/UserApplyAppeal", r -> ok("提交成功"));
        on("User/GetFeeMsgTmp", r -> Arrays.asList(o("tmpid", "1", "content", "你好，可以认识一下吗？"), o("tmpid", "2", "content", "在忙什么呢？")));
        on("User/GetNewUserInvite", r -> o("inviteLogin", 0, "inviteRebate", 0, "inviteTopup", 0));
        on("User/GetMyInviteList", r -> bag("invite", r.uid).stream().filter(i -> S(i, "nickName").contains(r.s("keyword"))).collect(Collectors.toList()));
        on("User/GetMyInvitePageList", r -> page(bag("invite", r.uid).stream().filter(i -> S(i, "nickName").contains(r.s("keyword"))).collect(Collectors.toList()), r, "list"));
        on("User/GetInviteTopList", r -> page(users.values().stream().filter(u -> !bag("invite", I(u, "userId")).isEmpty())
                .sorted(Comparator.comparing((JsonObject u) -> -bag("invite", I(u, "userId")).size()))
                .map(u -> o("id", I(u, "userId"), "userId", I(u, "userId"), "destUserId", 0, "amt", bag("invite", I(u, "userId")).size(), "currencyType", 1,
                        "nickName", S(u, "nickName"), "headPortrait", S(u, "headPortrait"), "mobile", "", "createTime", now())).collect(Collectors.toList()), r, "list"));
        on("User/GetUserInviteRule", r -> o("isShow", 1, "ruleImgUrl", ""));
    }

    private static boolean inAges(int age, JsonArray ages) {
        if (ages.size() == 0) return true;
        for (JsonElement e : ages) { JsonObject a = e.getAsJsonObject(); if (age >= I(a, "startAge") && (I(a, "endAge") <= 0 || age <= I(a, "endAge"))) return true; }
        return false;
    }

    // ---------- posts ----------

    private List<JsonObject> mine(int uid) {
        return posts.values().stream().filter(p -> I(p, "userId") == uid && I(p, "auditStatus") != -1).collect(Collectors.toList());
    }

    private JsonObject post(int id) { JsonObject p = posts.get(id); if (p == null) throw fail("动态不存在或已删除"); return p; }

    private JsonObject pview(JsonObject p, Req r) {
        int id = I(p, "id");
        JsonObject a = view(user(I(p, "userId")), r.me), v = p.deepCopy();
        for (String k : new String[]{"nickName", "headPortrait", "sex", "age", "lvMember", "isReal", "onlineState", "birthdate", "province", "city", "area", "isFollow"})
            v.add(k, a.get(k));
        Object[] kv = {"fabulous", count("l:" + id + ":"), "isFabulous", marks.contains("l:" + id + ":" + r.uid) ? 1 : 0, "collects", count("k:" + id + ":"),
                "isCollect", marks.contains("k:" + id + ":" + r.uid) ? 1 : 0, "discuss", comments.values().stream().filter(c -> I(c, "dynamicId") == id).count(),
                "status", 1, "draftCount", posts.values().stream().filter(x -> I(x, "userId") == r.uid && I(x, "auditStatus") == -1).count(), "timeStr", S(p, "createTime")};
        put(v, kv);
        return v;
    }

    private JsonObject feed(Req r, Predicate<JsonObject> keep, String key) {
        List<JsonObject> l = posts.values().stream().filter(p -> I(p, "auditStatus") != -1 && !hidden(I(p, "userId"), r.uid) && keep.test(p))
                .sorted(Comparator.comparing((JsonObject p) -> -I(p, "id"))).map(p -> pview(p, r)).collect(Collectors.toList());
        return page(l, r, key);
    }

    private static List<String> split(String s) { return Arrays.stream(s.split("[,|]")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList()); }

    private JsonObject cview(JsonObject c, Req r) {
        JsonObject u = user(I(c, "userId")), v = c.deepCopy();
        int id = I(c, "id");
        List<JsonObject> rs = replies.values().stream().filter(x -> I(x, "commentId") == id).map(x -> rview(x, r)).collect(Collectors.toList());
        Object[] kv = {"nickName", S(u, "nickName"), "headPortrait", S(u, "headPortrait"), "sex", I(u, "sex"), "age", age(S(u, "birthdate")),
                "commentTimeDesc", S(c, "commentDate"), "fabulousCount", count("c:" + id + ":"), "isLike", marks.contains("c:" + id + ":" + r.uid) ? 1 : 0,
                "replyCount", rs.size(), "commReply", rs.subList(0, Math.min(2, rs.size())), "pageIndex", 1, "loadMoreComplete", rs.size() <= 2};
        put(v, kv);
        return v;
    }

    private JsonObject rview(JsonObject x, Req r) {
        JsonObject u = user(I(x, "replyUserId")), v = x.deepCopy();
        int id = I(x, "id");
        Object[] kv = {"nickName", S(u, "nickName"), "headPortrait", S(u, "headPortrait"), "sex", I(u, "sex"), "isMe", I(x, "replyUserId") == r.uid ? 1 : 0,
                "replyTimeDesc", S(x, "replyDate"), "fabulousCount", count("r:" + id + ":"), "isLike", marks.contains("r:" + id + ":" + r.uid) ? 1 : 0};
        put(v, kv);
        return v;
    }

    private boolean toggle(String key, int set) { boolean on = set == 0 ? !marks.contains(key) : set == 1; if (on) marks.add(key); else marks.remove(key); return on; }

    private void posts() {
        on("Dynamic/Release", r -> {
            if (r.s("content").trim().isEmpty() && r.s("resources").isEmpty()) throw fail("请输入内容");
            JsonObject p = r.i("id") > 0 ? post(r.i("id")) : o("id", next(), "createTime", now(), "subjectId", "", "subjectText", "", "relationUserIds", "", "relationUsers", "",
                    "locProvince", "", "locCity", "", "locArea", "", "locAddress", "", "auditStatus", 1, "coverUrl", "", "resources", "");
            if (I(p, "userId") != 0 && I(p, "userId") != r.uid) throw fail("无权编辑");
            merge(p, r.p, "id"); List<String> res = split(r.s("resources")), sub = split(r.s("subjectId")), subT = split(r.s("subjectText"));
            Object[] kv = {"userId", r.uid, "images", I(p, "type") == 3 ? new ArrayList<>() : res, "subjectIdList", sub, "subjectTextList", subT,
                    "relationUserIdList", split(r.s("relationUserIds")), "relationUserList", split(r.s("relationUsers")), "tagList", new ArrayList<>(), "tags", "",
                    "gifCount", 0, "isExt", 0, "itemLayoutType", 0, "coverUrl", r.s("coverUrl").isEmpty() && !res.isEmpty() ? res.get(0) : r.s("coverUrl")};
            put(p, kv);
            posts.put(I(p, "id"), p);
            return ok(I(p, "auditStatus") == -1 ? "已存为草稿" : "发布成功");
        });
        on("Dynamic/GetPushDynamic", r -> feed(r, p -> r.i("type") != 3 || I(p, "type") == 3, "dynamics"));
        on("Dynamic/GetDynamicList", r -> {
            String k = r.s("search"); int sub = r.i("subjectId");
            return feed(r, p -> (r.i("queryType") != 1 || follows(r.uid, I(p, "userId"))) && (k.isEmpty() || S(p, "content").contains(k) || S(p, "subjectText").contains(k))
                    && (sub == 0 || split(S(p, "subjectId")).contains(String.valueOf(sub))), "dynamics");
        });
        on("Dynamic/GetMyCenterDynamicList", r -> feed(r, p -> marks.contains((r.i("type") == 2 ? "k:" : "l:") + I(p, "id") + ":" + r.uid), "dynamics"));
        on("Dynamic/GetMyPageDynList", r -> {
            int st = r.p.has("auditStatus") ? r.i("auditStatus") : r.i("type");
            List<JsonObject> l = posts.values().stream().filter(p -> I(p, "userId") == r.uid && (st == -1) == (I(p, "auditStatus") == -1))
                    .sorted(Comparator.comparing((JsonObject p) -> -I(p, "id"))).map(p -> pview(p, r)).collect(Collectors.toList());
            return page(l, r, "dynamicNewResp");
        });
        on("Dynamic/GetHisPageDynList", r -> page(mine(I(r.dest(), "userId")).stream().filter(p -> !hidden(I(p, "userId"), r.uid))
                .sorted(Comparator.comparing((JsonObject p) -> -I(p, "id"))).map(p -> pview(p, r)).collect(Collectors.toList()), r, "dynamicNewResp"));
        on("Dynamic/GetDynamicDetail", r -> pview(post(first(r.i("id"), r.i("dynamicId"))), r));
        on("Dynamic/DelMyDynamic", r -> {
            JsonObject p = post(first(r.i("dynamicId"), r.i("id")));
            if (I(p, "userId") != r.uid) throw fail("只能删除自己的动态");
            posts.remove(I(p, "id")); comments.values().removeIf(c -> I(c, "dynamicId") == I(p, "id")); return ok("删除成功");
        });
        on("Dynamic/DynamicFabulous Dynamic/AddDynamicLike", r -> {
            JsonObject p = post(r.i("dynamicId")); int set = r.p.has("isFabulous") ? (r.i("isFabulous") == 1 ? 1 : 2) : 0;
            if (toggle("l:" + I(p, "id") + ":" + r.uid, set)) operate(r.uid, p, 1, "赞了你的动态");
            return ok("");
        });
        on("Dynamic/DynamicCollects", r -> {
            JsonObject p = post(r.i("dynamicId"));
            if (toggle("k:" + I(p, "id") + ":" + r.uid, 0)) operate(r.uid, p, 3, "收藏了你的动态");
            return ok("");
        });
        on("Dynamic/CommentDynamic", r -> {
            JsonObject p = post(r.i("dynamicId"));
            if (r.s("commentBody").trim().isEmpty()) throw fail("请输入评论内容");
            JsonObject c = o("id", next(), "dynamicId", I(p, "id"), "userId", r.uid, "destUserId", I(p, "userId"), "commentBody", r.s("commentBody"), "commentDate", now());
            comments.put(I(c, "id"), c); operate(r.uid, p, 2, r.s("commentBody"));
            return o("id", I(c, "id"), "dynamicId", I(p, "id"), "commentId", I(c, "id"), "destUserId", r.uid, "commentBody", r.s("commentBody"),
                    "replyBody", "", "fabulousCount", 0, "replyCount", 0, "commentDate", now(), "replyDate", "");
        });
        on("Dynamic/ReplyComment", r -> {
            JsonObject c = comments.get(r.i("commentId"));
            if (c == null) throw fail("评论不存在");
            if (r.s("replyBody").trim().isEmpty()) throw fail("请输入回复内容");
            JsonObject x = o("id", next(), "commentId", I(c, "id"), "dynamicId", I(c, "dynamicId"), "replyUserId", r.uid, "reReplyUserId", r.i("reReplyUserId"),
                    "replyBody", r.s("replyBody"), "replyDate", now());
            replies.put(I(x, "id"), x); JsonObject p = posts.get(I(c, "dynamicId"));
            if (p != null) operate(r.uid, p, 2, r.s("replyBody"));
            return o("id", I(x, "id"), "dynamicId", I(c, "dynamicId"), "commentId", I(c, "id"), "destUserId", I(c, "userId"), "commentBody", S(c, "commentBody"),
                    "replyBody", r.s("replyBody"), "fabulousCount", 0, "replyCount", 0, "commentDate", S(c, "commentDate"), "replyDate", now());
        });
        on("Dynamic/GetCommentList", r -> page(comments.values().stream().filter(c -> I(c, "dynamicId") == r.i("dynamicId"))
                .sorted(Comparator.comparing((JsonObject c) -> -I(c, "id"))).map(c -> cview(c, r)).collect(Collectors.toList()), r, "commentResp"));
        on("Dynamic/GetCommentReplyList", r -> page(replies.values().stream().filter(x -> I(x, "commentId") == r.i("commentId"))
                .map(x -> rview(x, r)).collect(Collectors.toList()), r, "commReply"));
        on("Dynamic/DelCommentVideo", r -> {
            JsonObject c = comments.get(r.i("id"));
            if (c == null) throw fail("评论不存在");
            if (I(c, "userId") != r.uid && I(c, "destUserId") != r.uid) throw fail("无权删除");
            comments.remove(I(c, "id")); replies.values().removeIf(x -> I(x, "commentId") == I(c, "id")); return ok("删除成功");
        });
        on("Dynamic/DelReplyComment", r -> {
            JsonObject x = replies.get(r.i("id"));
            if (x == null) throw fail("回复不存在");
            if (I(x, "replyUserId") != r.uid) throw fail("无权删除");
            replies.remove(I(x, "id")); return ok("删除成功");
        });
        on("Dynamic/DynamicCommentFabulous", r -> { toggle("c:" + r.i("commentId") + ":" + r.uid, 0); return ok(""); });
        on("Dynamic/DynamicCommentReplyFabulous", r -> { toggle("r:" + r.i("commentId") + ":" + r.uid, 0); return ok(""); });
        pub("PlatSubject/GetList", r -> page(topics().stream().filter(t -> S(t, "title").contains(r.s("keyWord"))).collect(Collectors.toList()), r, "list"));
        pub("PlatSubject/GetSubject", r -> topics().stream().filter(t -> I(t, "id") == r.i("id")).findFirst().orElseThrow(() -> fail("话题不存在")));
    }

    private List<JsonObject> topics() {
        String[] names = {"日常分享", "今日穿搭", "美食探店", "旅行日记", "宠物萌照", "运动打卡"};
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            String id = String.valueOf(i + 1); long n = posts.values().stream().filter(p -> split(S(p, "subjectId")).contains(id)).count();
            l.add(o("id", i + 1, "title", names[i], "remark", "#" + names[i], "image", "", "releaseCount", n, "readCount", n * 10, "createTime", "2024-01-01 00:00:00",
                    "fiery", n > 0 ? 1 : 0, "isNew", 0, "sort", i, "isDel", 0));
        }
        return l;
    }

    // ---------- messages and chat ----------

    private void messages() {
        on("Message/QueryMsgCount", r -> {
            List<JsonObject> op = bag("op", r.uid); long[] c = new long[5];
            for (JsonObject m : op) if (I(m, "isRead") == 0 && I(m, "opType") >= 1 && I(m, "opType") <= 4) c[I(m, "opType")]++;
            long sys = bag("msg", r.uid).stream().filter(m -> I(m, "isRead") == 0).count();
            return o("messageCount", sys, "interactMsgCount", c[1] + c[2] + c[3] + c[4], "toolMsgCount", 0, "dzCount", c[1], "plCount", c[2], "scCount", c[3], "wCount", c[4]);
        });
        on("Message/GetMyMsg", r -> page(bag("msg", r.uid), r, "list"));
        on("Message/QueryUserOperate", r -> page(bag("op", r.uid).stream().filter(m -> I(m, "opType") == r.i("opType")).collect(Collectors.toList()), r, "list"));
        on("Message/ReadMess", r -> {
            for (String b : new String[]{"msg", "op"})
                for (JsonObject m : bag(b, r.uid))
                    if (r.i("id") > 0 ? I(m, "id") == r.i("id") : b.equals("op") ? I(m, "opType") == r.i("msgType") : r.i("msgType") <= 1) m.addProperty("isRead", 1);
            return ok("");
        });
        on("Chat/SetChatText", r -> {
            if (r.s("content").trim().isEmpty()) throw fail("请输入内容");
            JsonObject t = find(bag("chatText", r.uid), r.i("id"));
            if (t == null) bag("chatText", r.uid).add(t = o("id", next(), "userId", r.uid, "createTime", now()));
            t.addProperty("content", r.s("content")); return o("success", 1, "data", String.valueOf(I(t, "id")), "message", "保存成功");
        });
        on("Chat/GetChatText", r -> bag("chatText", r.uid));
        on("Chat/DelChatText", r -> { bag("chatText", r.uid).removeIf(t -> I(t, "id") == r.i("id")); return o("success", 1, "data", "", "message", "删除成功"); });
        on("Chat/ChatBeforeSendMsgFee Chat/ChatBeforeSendMsgFeeEqual", r -> {
            JsonObject d = r.dest(); int dId = I(d, "userId");
            double fee = I(r.me, "sex") == 1 && I(d, "sex") == 2 ? (D(d, "chatPrice") > 0 ? D(d, "chatPrice") : num(config.get("defaultChatPrice"))) : 0;
            spend(r.me, fee, "私信消费", 2); earn(d, fee, "私信收益");
            if (fee > 0) cp.merge(pair(r.uid, dId), fee, Double::sum);
            return o("cp", cpOf(r.uid, dId), "gold", D(r.me, "goldBalance"), "feeGold", fee, "cardCount", 0);
        });
        on("Chat/GetChatMsgLog", r -> new JsonArray());
        on("Chat/SayHello Chat/SayHelloEqual Chat/UserSayHi Chat/ManSayHello Chat/ManSayHelloEqual Chat/BatchSayHiEqual", r -> {
            JsonElement d = r.p.get("destUserId"); List<Integer> ids = new ArrayList<>();
            if (d != null && d.isJsonArray()) for (JsonElement e : d.getAsJsonArray()) ids.add((int) num(e));
            else if (d != null) ids.add(r.i("destUserId"));
            else others(r, u -> I(u, "sex") == wantSex(r) && online(I(u, "userId"))).stream().limit(6).forEach(u -> ids.add(I(u, "userId")));
            int n = 0;
            for (int id : ids) if (users.containsKey(id) && id != r.uid && marks.add("h:" + r.uid + ":" + id)) n++;
            return o("success", 1, "data", String.valueOf(n), "message", n > 0 ? "打招呼成功" : "已经打过招呼了");
        });
        on("Chat/GetChatRatioConf", r -> o("chatA", 10.0, "chatB", 20.0, "chatC", 30.0, "chatRate", 0.5, "chatCardGold", 10.0, "vipChatRate", 0.8));
        on("Chat/GetUserChatCard", r -> new JsonObject());
        on("AccostedTemplate/QueryTemplate", r -> bag("tpl", first(r.i("userId"), r.uid)));
        on("AccostedTemplate/CreateTemplate AccostedTemplate/UpdateTemplate", r -> {
            JsonObject t = find(bag("tpl", r.uid), r.i("id"));
            if (t == null) {
                if (bag("tpl", r.uid).size() >= 10) throw fail("模板数量已达上限");
                bag("tpl", r.uid).add(t = o("id", next(), "userId", r.uid, "createTime", now(), "status", 1, "remake", "", "templateCode", "T" + seq,
                        "contentText", "", "imageUrl", "", "voiceUrl", "", "voiceLength", 0));
            }
            merge(t, r.p, "id", "userId"); t.addProperty("modifyTime", now()); t.addProperty("templateName", "模板" + (bag("tpl", r.uid).indexOf(t) + 1));
            return o("success", 1, "data", String.valueOf(I(t, "id")), "message", "保存成功");
        });
        on("AccostedTemplate/DeleteTemplate", r -> {
            if (!bag("tpl", r.uid).removeIf(t -> I(t, "id") == r.i("id"))) throw fail("模板不存在");
            return o("success", 1, "data", "", "message", "删除成功");
        });
        on("AccostedTemplate/GetDayFate AccostedTemplate/GetDayFateV2 AccostedTemplate/GetDayFateV2Man", r ->
                others(r, u -> I(u, "sex") == wantSex(r)).stream().limit(6).map(u -> o("userId", I(u, "userId"), "nickName", S(u, "nickName"),
                        "headPortrait", S(u, "headPortrait"), "onlineState", S(u, "onlineState"), "faceScore", "")).collect(Collectors.toList()));
    }

    // ---------- calls and gifts ----------

    private JsonObject anchorGold(JsonObject u) {
        return o("id", I(u, "userId"), "userId", I(u, "userId"), "laborId", "", "name", S(u, "nickName"), "addFriendPrice", I(u, "addFriendPrice"), "addFriendPriceSet", 1,
                "voicePrice", I(u, "voicePrice"), "voicePriceSet", 1, "videoPrice", I(u, "videoPrice"), "videoPriceSet", 1, "anchorType", I(u, "anchorType"),
                "wallet", D(u, "marksBalance"), "voiceMin", 10, "strVoiceMin", "10", "videoMin", 10, "strVideoMin", "10", "onlineTime", 0, "strOnlineTime", "0",
                "createTime", S(u, "createTime"), "chatPrice", String.valueOf(D(u, "chatPrice")));
    }

    private JsonObject gift(int id) { for (JsonObject g : gifts()) if (I(g, "id") == id) return g; throw fail("礼物不存在"); }

    private List<JsonObject> gifts() {
        String[] n = {"玫瑰", "棒棒糖", "爱心", "香水", "钻戒", "跑车"};
        int[] gold = {1, 10, 52, 199, 520, 1314};
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; i < n.length; i++)
            l.add(o("id", i + 1, "name", n[i], "iconUrl", "", "type", 1, "animation", "", "goldCount", gold[i], "amt", gold[i] / 10.0, "status", 1, "createTime", "2024-01-01 00:00:00", "isDel", 0));
        return l;
    }

    private JsonObject give(JsonObject from, JsonObject to, int giftId, int num, int dynamicId) {
        JsonObject g = gift(giftId);
        int n = Math.max(1, num);
        double cost = D(g, "goldCount") * n;
        spend(from, cost, "赠送" + S(g, "name"), 3);
        earn(to, cost, "收到" + S(g, "name"));
        cp.merge(pair(I(from, "userId"), I(to, "userId")), cost, Double::sum);
        bag("gift", I(to, "userId")).add(o("giftId", giftId, "giftNum", n, "gold", cost, "fromUserId", I(from, "userId"), "dynamicId", dynamicId, "createTime", now()));
        JsonObject p = posts.get(dynamicId);
        if (p != null) p.addProperty("gifCount", I(p, "gifCount") + n);
        return o("cp", cpOf(I(from, "userId"), I(to, "userId")), "orderNo", "G" + next());
    }

    private JsonObject dial(Req r, JsonObject d) {
        double price = D(d, r.i("type") == 2 ? "videoPrice" : "voicePrice");
        boolean poor = I(r.me, "sex") == 1 && D(r.me, "goldBalance") < price;
        return o("status", poor ? 2 : 1, "voicePrice", I(d, "voicePrice"), "videoPrice", I(d, "videoPrice"), "cardCount", 0, "chatVideo", S(d, "chatVideo"),
                "userId", I(d, "userId"), "nickName", S(d, "nickName"), "headPortrait", S(d, "headPortrait"));
    }

    private JsonObject room(int id) { JsonObject x = rooms.get(String.valueOf(id)); if (x == null) throw fail("通话不存在"); return x; }

    private void calls() {
        on("UserAnchor/AVDialEqual", r -> dial(r, r.p.has("destUserId") ? r.dest() : r.me));
        on("UserAnchor/AVDialC2C UserAnchor/AVDialC2CEqual", r -> dial(r, r.dest()));
        on("UserAnchor/AVFit", r -> o("id", r.uid, "userId", r.uid, "laborId", "", "nickName", S(r.me, "nickName"), "headPortrait", S(r.me, "headPortrait"),
                "addFriendPrice", I(r.me, "addFriendPrice"), "voicePrice", I(r.me, "voicePrice"), "videoPrice", I(r.me, "videoPrice"), "anchorType", 0, "cardCount", 0, "chatVideo", S(r.me, "chatVideo")));
        on("UserAnchor/GetAnchorGold", r -> anchorGold(r.me));
        on("UserAnchor/SetAnchorGold", r -> {
            String f = r.s("setType").toLowerCase().startsWith("video") ? "videoPrice" : r.s("setType").toLowerCase().startsWith("voice") ? "voicePrice" : "addFriendPrice";
            int cap = I(r.me, "isReal") == 1 ? 300 : 100;
            if (r.i("price") < 0 || r.i("price") > cap) throw fail("当前最高可设置" + cap + "金币");
            r.me.addProperty(f, r.i("price")); return ok("设置成功");
        });
        on("UserAnchor/CreateRoomEvent UserAnchor/CreateRoomEventEqual", r -> {
            int id = first(r.i("roomId"), next()); JsonObject d = r.dest();
            rooms.put(String.valueOf(id), o("id", id, "roomId", id, "createUserId", r.uid, "destUserId", I(d, "userId"), "roomType", r.i("roomType"), "status", 1,
                    "createRoomTime", now(), "createTime", now(), "foundTime", now(), "start", System.currentTimeMillis(), "costAmt", 0, "allCostAmt", 0, "payUserId", 0));
            return ok(String.valueOf(id));
        });
        on("UserAnchor/CloseRoomEvent", r -> {
            JsonObject x = room(r.i("roomId")); x.addProperty("status", 2); x.addProperty("outUserId", r.i("outUserId")); x.addProperty("outTime", now());
            x.addProperty("endTime", now()); x.addProperty("totalDuration", (System.currentTimeMillis() - (long) D(x, "start")) / 1000); return ok("");
        });
        on("UserAnchor/CheckDeduckFee UserAnchor/DeduckFee UserAnchor/CallHeartBeat", r -> {
            JsonObject s = user(first(r.i("sendUserId"), r.uid)), v = user(first(r.i("receiveUserId"), r.i("destUserId"), r.uid));
            JsonObject payer = I(s, "sex") == 1 || I(v, "sex") != 1 ? s : v, payee = payer == s ? v : s;
            double price = I(payer, "sex") == 1 && I(payee, "sex") == 2 ? D(payee, r.i("type") == 2 ? "videoPrice" : "voicePrice") : 0;
            if (D(payer, "goldBalance") < price) throw new Fail(30001, "金币不足，请先充值", null);
            if (current.endsWith("/deduckfee") && marks.add("d:" + r.i("roomId") + ":" + r.i("callCount"))) {
                spend(payer, price, "通话消费", 4); earn(payee, price, "通话收益");
                if (price > 0) cp.merge(pair(I(s, "userId"), I(v, "userId")), price, Double::sum);
                JsonObject x = rooms.get(String.valueOf(r.i("roomId")));
                if (x != null) { x.addProperty("payUserId", I(payer, "userId")); x.addProperty("allCostAmt", D(x, "allCostAmt") + price); x.addProperty("costAmt", price); }
            }
            return o("minute", r.i("callCount"), "status", 1, "cp", cpOf(I(s, "userId"), I(v, "userId")), "feeUserId", I(payer, "userId"), "success", 1, "message", "");
        });
        on("UserAnchor/GetAVOrdersV2", r -> rooms.values().stream().filter(x -> I(x, "createUserId") == r.uid || I(x, "destUserId") == r.uid)
                .sorted(Comparator.comparing((JsonObject x) -> -I(x, "id"))).map(x -> {
                    int other = I(x, "createUserId") == r.uid ? I(x, "destUserId") : I(x, "createUserId"); JsonObject o = x.deepCopy(), u = user(other);
                    merge(o, o("userId", r.uid, "destUserId", other, "nickName", S(u, "nickName"), "headPortrait", S(u, "headPortrait"), "onlineState", online(other) ? 1 : 0,
                            "type", I(x, "roomType"), "min", (I(x, "totalDuration") + 59) / 60, "txMin", (I(x, "totalDuration") + 59) / 60, "feeGold", D(x, "allCostAmt"),
                            "realAmt", I(x, "allCostAmt"), "rommId", String.valueOf(I(x, "roomId")), "startTime", 0, "endTime", S(x, "outTime")));
                    return o;
                }).collect(Collectors.toList()));
        on("UserAnchor/GetAvOrderInfo", r -> {
            JsonObject x = room(r.i("roomId")), o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : x.entrySet()) o.addProperty(e.getKey(), e.getValue().getAsString());
            JsonObject u = user(I(x, "destUserId") == r.uid ? I(x, "createUserId") : I(x, "destUserId")); o.addProperty("nickName", S(u, "nickName"));
            o.addProperty("headPortrait", S(u, "headPortrait")); o.addProperty("onlineState", online(I(u, "userId")) ? "1" : "0"); return o;
        });
        on("UserAnchor/GetCallRoomTime", r -> {
            JsonObject x = room(r.i("roomId"));
            return o("success", 1, "message", "", "data", String.valueOf(I(x, "status") == 2 ? I(x, "totalDuration") : (System.currentTimeMillis() - (long) D(x, "start")) / 1000));
        });
        on("UserAnchor/QuickLoot UserAnchor/CreateSpeedMan", r -> { marks.add("q:" + r.uid); return ok(""); });
        on("UserAnchor/CancelSpeedMan", r -> { marks.remove("q:" + r.uid); return ok(""); });
        on("UserAnchor/GetSpeedManList UserAnchor/GetRankUserList UserAnchor/GetSpeedUserList", r ->
                others(r, u -> I(u, "sex") == wantSex(r) && online(I(u, "userId"))).stream().map(u -> {
                    JsonObject o = new JsonObject();
                    for (Map.Entry<String, JsonElement> e : u.entrySet()) if (e.getValue().isJsonPrimitive()) o.addProperty(e.getKey(), e.getValue().getAsString());
                    for (String k : "idCard channelCode cityUpdateTime deviceId firstLatitude firstLongitude lastTime loginPwd registerIp updateTime".split(" ")) o.addProperty(k, "");
                    return o;
                }).collect(Collectors.toList()));
        on("UserAnchor/CheckUserIsWhite", r -> o("success", "1".equals(S(r.me, "isWhite")) ? 1 : 0, "message", ""));
        on("UserAnchor/GetChatVideoUrl", r -> o("videoUrl", S(user(r.i("userId")), "chatVideo"), "url", S(user(r.i("userId")), "chatVideo")));
        pub("Platform/GetSpeedRule", r -> o("id", "1", "sex", r.s("sex"), "speedType", r.s("speedType"), "speedRuleTxt", "匹配成功后按对方设置的价格计费", "createTime", "2024-01-01 00:00:00"));
        on("Gift/GetGiftConf", r -> gifts());
        on("Gift/CreateGiftOrder Gift/NewCreateGiveGiftOrder", r -> give(r.me, r.dest(), r.i("giftId"), r.i("giftNum"), first(r.i("dynamicId"), (int) num(r.s("strDynamicId")))));
        on("Gift/CreatePreGiveGiftOrderEqual", r -> {
            JsonObject g = gift(r.i("giftId")), d = r.dest(); String no = "P" + next();
            orders.put(no, o("orderNo", no, "kind", "pre", "userId", r.uid, "destUserId", I(d, "userId"), "giftId", I(g, "id"), "giftNum", Math.max(1, r.i("giftNum")), "status", 0));
            return o("cp", cpOf(r.uid, I(d, "userId")), "orderNo", no);
        });
        on("Gift/PassPreGiftOrder Gift/RefusePreGiftOrder", r -> {
            JsonObject ord = orders.get(r.s("orderNo"));
            if (ord == null || I(ord, "status") != 0) throw fail("邀请已失效");
            if (current.endsWith("refusepregiftorder")) ord.addProperty("status", 2);
            else { give(user(I(ord, "destUserId")), user(I(ord, "userId")), I(ord, "giftId"), I(ord, "giftNum"), 0); ord.addProperty("status", 1); }
            return o("success", 1, "data", r.s("orderNo"), "message", "");
        });
        on("Gift/GetMyGiveGiftList", r -> {
            List<JsonObject> got = bag("gift", r.uid);
            List<JsonObject> l = gifts().stream().map(g -> {
                int n = got.stream().filter(x -> I(x, "giftId") == I(g, "id")).mapToInt(x -> I(x, "giftNum")).sum(); JsonObject v = g.deepCopy();
                merge(v, o("isHave", n > 0 ? 1 : 0, "myGiftNum", n, "myGiftGold", n * I(g, "goldCount"))); return v;
            }).collect(Collectors.toList());
            return o("haveCount", l.stream().filter(g -> I(g, "isHave") == 1).count(), "myGiveGiftResp", l);
        });
    }

    // ---------- wallet, VIP, mounts ----------

    private List<JsonObject> meals() {
        int[] gold = {60, 300, 980, 1980, 3880, 6480}, price = {6, 30, 98, 198, 388, 648};
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; i < gold.length; i++)
            l.add(o("id", i + 1, "name", gold[i] + "金币", "price", price[i], "originalPrice", gold[i], "specialPrice", 0, "status", 1, "createTime", "2024-01-01 00:00:00",
                    "type", 1, "saleType", 0, "saleValue", 0, "isShowSale", 0, "vipExtra", i * 10, "timeType", 1, "select", i == 1));
        return l;
    }

    private List<JsonObject> vipMeals() {
        List<JsonObject> l = new ArrayList<>();
        String[] n = {"月卡", "季卡", "年卡"};
        int[] days = {30, 90, 365}, price = {30, 78, 268};
        for (int i = 0; i < 3; i++)
            l.add(o("id", i + 1, "lv", 1, "name", n[i], "duration", days[i], "price", price[i], "goldCount", price[i] * 10, "status", 1, "wealth", price[i], "createTime", "2024-01-01 00:00:00",
                    "setMealName", n[i], "setMealType", 1, "days", days[i], "specialDescription", "", "specialTag", i == 2 ? "超值" : "", "isDefault", i == 0 ? 1 : 0,
                    "modifyTime", "2024-01-01 00:00:00", "scribingPrice", price[i] + 20, "setMealCode", "VIP" + (i + 1)));
        return l;
    }

    private List<JsonObject> mounts(Req r) {
        String[] n = {"单车", "摩托", "跑车", "游艇"};
        int[] price = {0, 500, 2000, 8000};
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; i < n.length; i++) {
            int id = i + 1;
            l.add(o("id", id, "name", n[i], "price", price[i], "imageURL", "", "mountsURL", "", "lvNumber", i >= 2 ? 1 : 0, "status", 1, "isDel", 0, "createTime", "2024-01-01 00:00:00",
                    "isBuy", price[i] == 0 || marks.contains("m:" + r.uid + ":" + id) ? 1 : 0, "isUse", I(r.me, "mountId") == id ? 1 : 0));
        }
        return l;
    }

    private JsonObject myMount(int uid) {
        int id = I(users.get(uid), "mountId");
        String[] n = {"", "单车", "摩托", "跑车", "游艇"};
        return o("isSetting", id > 0 ? 1 : 0, "imageURL", "", "mountsURL", "", "mountsURL_Small", "", "name", id > 0 && id < n.length ? n[id] : "", "isFull", 0);
    }

    private void wallet() {
        on("Wallet/QueryGoldSetMeal", r -> meals());
        on("Wallet/QueryList", r -> o("isFirst", orders.values().stream().anyMatch(x -> I(x, "userId") == r.uid && I(x, "status") == 1) ? 0 : 1, "list", meals()));
        on("Wallet/CreateOrder", r -> {
            JsonObject m = meals().stream().filter(x -> I(x, "id") == r.i("confId")).findFirst().orElseThrow(() -> fail("套餐不存在"));
            return data(S(order(r, "W", D(m, "price"), r.i("confId")), "orderNo"));
        });
        on("Recharge/SubPay", r -> {
            JsonObject ord = orders.get(r.s("merchantOrderNo"));
            if (ord == null) ord = order(r, "R", r.d("amt"), 0);
            String no = S(ord, "orderNo");
            return o("body", "out_trade_no=" + no + "&total_amount=" + D(ord, "amt"), "raw", no, "appid", "stub", "noncestr", UUID.randomUUID().toString().substring(0, 16),
                    "package", "Sign=WXPay", "partnerid", "stub", "prepayid", no, "sign", "", "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        });
        on("Wallet/GetCashCount", r -> data(bag("cash", r.uid).size()));
        pub("Wallet/GetCashRatio", r -> o("cashAmt", "100", "maxRatio", "0.7", "minRatio", "0.5"));
        on("Wallet/QueryBills", r -> page(bag("bill", r.uid).stream().filter(b -> r.i("billType") == 0 || I(b, "billType") == r.i("billType")).collect(Collectors.toList()), r, "list"));
        on("Wallet/ApplyCash", r -> {
            if (I(r.me, "isReal") != 1 || S(r.me, "realName").isEmpty()) throw fail("请先完成实名认证");
            if (r.d("amt") <= 0 || r.d("amt") > D(r.me, "balance")) throw new Fail(30000, "余额不足", null);
            r.me.addProperty("balance", D(r.me, "balance") - r.d("amt")); bag("cash", r.uid).add(o("amt", r.d("amt"), "status", 0, "createTime", now()));
            return ok("提现申请已提交");
        });
        on("Wallet/MarksBillLog", r -> page(bag("marks", r.uid).stream().filter(b -> r.i("inOrOut") == 0 || I(b, "inOrOut") == r.i("inOrOut")).collect(Collectors.toList()), r, "list"));
        on("wallet/GetMarksConfig wallet/GetMarksConfigVip", r -> Arrays.asList(o("id", 1, "amt", 10, "marks", 1000, "remark", "", "isVip", "0", "isToday", "0"),
                o("id", 2, "amt", 50, "marks", 5000, "remark", "", "isVip", "0", "isToday", "0"), o("id", 3, "amt", 100, "marks", 10000, "remark", "VIP专享", "isVip", "1", "isToday", "0")));
        on("Wallet/MarksApplyCash", r -> {
            if (I(r.me, "lvMember") <= 0 && r.i("marksCashId") == 3) throw fail("开通VIP后可提现该档位");
            if (I(r.me, "isReal") != 1) throw fail("请先完成实名认证");
            double need = r.i("marksCashId") == 3 ? 10000 : r.i("marksCashId") == 2 ? 5000 : 1000;
            if (D(r.me, "marksBalance") < need) throw new Fail(30000, "积分不足", null);
            r.me.addProperty("marksBalance", D(r.me, "marksBalance") - need);
            bag("marks", r.uid).add(0, o("id", next(), "orderNo", "C" + seq, "userId", r.uid, "billType", 2, "amt", need, "marksBalance", D(r.me, "marksBalance"), "inOrOut", 2,
                    "createTime", now(), "remark", "积分提现", "paymentState", 0));
            return o("success", 1, "data", "", "message", "提现申请已提交");
        });
        on("Wallet/CreateMarksOrder", r -> {
            double need = r.i("confId") == 2 ? 5000 : 1000, gold = need / 10;
            if (D(r.me, "marksBalance") < need) throw new Fail(30000, "积分不足", null);
            r.me.addProperty("marksBalance", D(r.me, "marksBalance") - need); r.me.addProperty("goldBalance", D(r.me, "goldBalance") + gold); bill(r.me, gold, "积分兑换", 5);
            return o("success", 1, "data", String.valueOf(gold), "message", "兑换成功");
        });
        pub("VIP/GetVIPSetMeal VIP/GetSetMealList", r -> vipMeals());
        on("VIP/CreateOrder", r -> {
            JsonObject m = vipMeals().stream().filter(x -> I(x, "id") == r.i("confId")).findFirst().orElseThrow(() -> fail("套餐不存在"));
            return data(S(order(r, "V", D(m, "price"), r.i("confId")), "orderNo"));
        });
        pub("VIP/GetTagList", r -> Arrays.asList(o("id", 1, "tagCode", "vip", "tagImageUrl", "", "tagText", "尊贵标识", "tagTitel", "VIP", "tagType", 1, "createTime", "2024-01-01 00:00:00", "modifyTime", "")));
        pub("VIP/GetVipSkinList", r -> Arrays.asList(o("id", 1, "name", "星空", "imgUrl", "", "lv", 1, "sort", 1, "type", 1, "status", 1, "isDel", 0, "createTime", "2024-01-01 00:00:00")));
        on("VIP/VIPTOP", r -> page(users.values().stream().filter(u -> I(u, "lvMember") > 0 && (r.i("lv") == 0 || I(u, "lvMember") == r.i("lv")))
                .map(u -> o("id", I(u, "userId"), "userId", I(u, "userId"), "nickName", S(u, "nickName"), "headPortrait", S(u, "headPortrait"), "lv", I(u, "lvMember"),
                        "wealth", 0, "isFansClub", follows(r.uid, I(u, "userId")) ? 1 : 0)).collect(Collectors.toList()), r, "list"));
        on("VIP/ContactUs", r -> data(GSON.toJson(o("userid", 101, "nickname", "客服"))));
        on("Mounts/GetMountsList", r -> mounts(r));
        on("Mounts/CreateOrder", r -> {
            JsonObject m = mounts(r).stream().filter(x -> I(x, "id") == r.i("mountsId")).findFirst().orElseThrow(() -> fail("座驾不存在"));
            if (I(m, "isBuy") == 1) throw fail("已拥有该座驾");
            if (I(r.me, "lvMember") < I(m, "lvNumber")) throw fail("开通VIP后可购买");
            spend(r.me, D(m, "price"), "购买座驾" + S(m, "name"), 6); marks.add("m:" + r.uid + ":" + I(m, "id")); return data("M" + next());
        });
        on("Mounts/MountsSetting", r -> {
            int id = r.i("mountsId");
            if (id > 0 && mounts(r).stream().noneMatch(x -> I(x, "id") == id && I(x, "isBuy") == 1)) throw fail("请先购买该座驾");
            r.me.addProperty("mountId", I(r.me, "mountId") == id ? 0 : id); return o("success", 1, "data", "", "message", "设置成功");
        });
        on("Mounts/GetMyMounts", r -> myMount(r.uid));
    }

    // ---------- mine: tasks, sign-in, lottery, addresses, feedback ----------

    private static final String[][] TASKS = {{"Register", "注册账号", "0"}, {"HeadPortraits", "上传头像", "0"}, {"RealAuth", "真人认证", "0"}, {"VoiceRemark", "录制语音签名", "0"},
            {"Dynamic", "发布一条动态", "1"}, {"SayHi", "打招呼", "1"}, {"Comment", "评论动态", "1"}, {"Voice", "语音通话", "1"}, {"Video", "视频通话", "1"}};

    private boolean taskDone(Req r, String key) {
        switch (key) {
            case "Register": return I(r.me, "status") != -2; case "HeadPortraits": return !S(r.me, "headPortrait").isEmpty();
            case "RealAuth": return I(r.me, "isReal") == 1; case "VoiceRemark": return !S(r.me, "audioUrl").isEmpty(); case "Dynamic": return !mine(r.uid).isEmpty();
            case "SayHi": return count("h:" + r.uid + ":") > 0; case "Comment": return comments.values().stream().anyMatch(c -> I(c, "userId") == r.uid);
            default: return rooms.values().stream().anyMatch(x -> (I(x, "createUserId") == r.uid || I(x, "destUserId") == r.uid) && I(x, "roomType") == (key.equals("Video") ? 2 : 1));
        }
    }

    private JsonObject task(Req r, int i) {
        String[] t = TASKS[i];
        int st = marks.contains("t:" + r.uid + ":" + t[0]) ? 1 : taskDone(r, t[0]) ? 3 : 0;
        return o("id", i + 1, "taskKey", t[0], "taskName", t[1], "currencyType", 3, "sexType", 0, "icon", "", "taskType", num(t[2]), "rewardsGold", 10 * (i + 1),
                "remark", "奖励积分", "rewardType", 1, "receiveStatus", st, "createTime", "2024-01-01 00:00:00", "isDel", 0, "status", 1, "retStatus", st, "isCompleted", st == 0 ? 0 : 1);
    }

    private void mine() {
        on("Platform/GetTaskList", r -> { List<JsonObject> l = new ArrayList<>(); for (int i = 0; i < TASKS.length; i++) l.add(task(r, i)); return l; });
        on("Platform/FinishTask Platform/GetTaskConfiguration", r -> {
            for (int i = 0; i < TASKS.length; i++)
                if (TASKS[i][0].equalsIgnoreCase(r.s("taskKey"))) {
                    JsonObject t = task(r, i);
                    if (current.endsWith("gettaskconfiguration")) return t;
                    return marks.add("t:" + r.uid + ":" + TASKS[i][0]) ? t : put(t, "id", 0, "rewardsGold", 0);
                }
            return put(task(r, 0), "id", 0, "taskKey", r.s("taskKey"), "taskName", "", "rewardsGold", 0);
        });
        on("NewUserSignIn/SigIn", r -> {
            JsonObject s = r.me; String last = S(s, "signDate");
            if (!last.equals(today())) {
                String y = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
                s.addProperty("signDays", last.equals(y) ? I(s, "signDays") % 7 + 1 : 1); s.addProperty("signDate", today());
            }
            List<JsonObject> l = new ArrayList<>();
            for (int d = 1; d <= 7; d++)
                l.add(o("id", d, "userId", r.uid, "nickName", S(s, "nickName"), "mobile", S(s, "mobile"), "singInDay", I(s, "signDays"), "type", 1, "name", "第" + d + "天",
                        "num", d * 10, "lv", 0, "status", d <= I(s, "signDays") ? 1 : 0, "signInTime", S(s, "signDate"), "createTime", now(), "remark", "", "updateTime", now()));
            return l;
        });
        on("NewUserSignIn/NewDialGiftConf", r -> o("freenum", Math.max(0, 1 - I(r.me, "drawsToday" + today())), "gold", 20, "list", prizes()));
        on("NewUserSignIn/LotterResult NewUserSignIn/NewLotterResult", r -> {
            int n = Math.max(1, r.i("frequency")), free = Math.max(0, 1 - I(r.me, "drawsToday" + today())); spend(r.me, Math.max(0, n - free) * 20.0, "抽奖", 7);
            r.me.addProperty("drawsToday" + today(), I(r.me, "drawsToday" + today()) + n); List<JsonObject> p = prizes(), got = new ArrayList<>();
            for (int i = 0; i < n; i++) got.add(p.get(rnd.nextInt(p.size())));
            return current.endsWith("newlotterresult") ? got : got.get(0);
        });
        on("NewUserSignIn/CreateOrder", r -> data(S(order(r, "S", 20 * Math.max(1, r.i("frequency")), r.i("frequency")), "orderNo")));
        on("Receive/GetReceiveAddress", r -> bag("addr", r.uid).stream().filter(a -> I(a, "isDel") == 0).collect(Collectors.toList()));
        on("Receive/EditReceive", r -> {
            JsonObject a = find(bag("addr", r.uid), r.i("id"));
            if (a == null) bag("addr", r.uid).add(a = o("id", next(), "userId", r.uid, "createTime", now(), "receiveName", "", "receivePhone", "", "receiveProvince", "",
                    "receiveCity", "", "provinceArea", "", "address", "", "isDefault", 0, "isDel", 0));
            merge(a, r.p, "id", "userId");
            if (I(a, "isDefault") == 1) for (JsonObject x : bag("addr", r.uid)) if (x != a) x.addProperty("isDefault", 0);
            return ok("保存成功");
        });
        on("Platform/SubFeedBack", r -> {
            JsonObject f = find(bag("feedback", r.uid), r.i("id"));
            if (r.i("isDel") == 1) bag("feedback", r.uid).remove(f);
            else {
                if (r.s("content").trim().isEmpty()) throw fail("请输入反馈内容");
                if (f == null) bag("feedback", r.uid).add(0, f = o("id", next(), "userId", r.uid, "createTime", now(), "isDel", 0, "resource", "", "feedBackType", 0));
                merge(f, r.p, "id", "userId", "isDel"); sysMsg(r.uid, "意见反馈", "感谢您的反馈，我们会尽快处理。");
            }
            return ok("提交成功");
        });
        on("Platform/GetSysFeedBackList", r -> bag("feedback", r.uid));
        on("Platform/SubCooperate", r -> {
            if (r.s("phone").isEmpty() || r.s("name").isEmpty()) throw fail("请填写联系方式");
            bag("cooperate", r.uid).add(r.p.deepCopy()); return ok("提交成功");
        });
        pub("Platform/GetHelpCenter", r -> {
            JsonObject q = o("id", 11, "title", "如何充值金币？", "type", r.i("type"), "parentId", 1, "parentTitle", "充值问题", "imageUrl", "", "isSkip", 0, "sort", 1,
                    "updateTime", "2024-01-01 00:00:00", "content", "在「我的-钱包」选择套餐并完成支付即可。", "items", new JsonArray());
            return Arrays.asList(o("id", 1, "title", "充值问题", "type", r.i("type"), "parentId", 0, "parentTitle", "", "imageUrl", "", "isSkip", 0, "sort", 1,
                    "updateTime", "2024-01-01 00:00:00", "content", "", "items", Arrays.asList(q)));
        });
    }

    private List<JsonObject> prizes() {
        String[] n = {"玫瑰", "积分x10", "棒棒糖", "积分x50", "爱心", "谢谢参与"};
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; i < n.length; i++)
            l.add(o("id", i + 1, "giftName", n[i], "giftNum", 1, "giftIcon", "", "giftType", 1, "lv", 0, "probability", 100 / n.length, "remark", "", "sort", i, "status", 1,
                    "centerArea", 0, "createTime", "2024-01-01 00:00:00"));
        return l;
    }

    // ---------- platform ----------

    private static final String[][] CITIES = {{"110000", "北京市", "0"}, {"110100", "北京市", "110000"}, {"110105", "朝阳区", "110100"}, {"310000", "上海市", "0"},
            {"310100", "上海市", "310000"}, {"310115", "浦东新区", "310100"}, {"440000", "广东省", "0"}, {"440100", "广州市", "440000"}, {"440106", "天河区", "440100"},
            {"440300", "深圳市", "440000"}, {"440305", "南山区", "440300"}, {"330000", "浙江省", "0"}, {"330100", "杭州市", "330000"}, {"330106", "西湖区", "330100"},
            {"510000", "四川省", "0"}, {"510100", "成都市", "510000"}, {"510104", "锦江区", "510100"}};

    private List<JsonObject> cities(int parent) {
        List<JsonObject> l = new ArrayList<>();
        for (String[] c : CITIES)
            if (num(c[2]) == parent) l.add(o("id", num(c[0]), "code", num(c[0]), "name", c[1], "parentId", num(c[2]), "level", c[0].endsWith("0000") ? 1 : c[0].endsWith("00") ? 2 : 3));
        return l;
    }

    private void platform() {
        pub("Platform/GetBaseCityList", r -> cities(r.i("Level") <= 1 ? 0 : r.i("ParentId")));
        pub("Platform/GetTownList", r -> cities(r.i("code")));
        pub("Platform/GetAgreement", r -> agreement(r.s("code")));
        pub("Platform/GetAgreementList", r -> Arrays.stream(r.s("codes").split(",")).map(String::trim).filter(c -> !c.isEmpty()).map(this::agreement).collect(Collectors.toList()));
        pub("Platform/GetNewVersion", r -> version());
        pub("Platform/GetVivoToken", r -> data(""));
        pub("Platform/Download Platform/RegisterRecord", r -> o("success", 1, "data", "", "message", ""));
        pub("Platform/GetCustomerServiceUrl", r -> data("https://work.weixin.qq.com/kfid/stub"));
        pub("Platform/GetPmActivity", r -> o("id", "", "title", "", "isShow", "0", "activityCode", "", "activityUrl", ""));
        on("Platform/GetHomeNumber", r -> {
            long on = users.keySet().stream().filter(id -> id != r.uid && online(id)).count();
            return o("videoNum", on, "voiceNum", on, "boxNum", 0, "fGroupNum", 0, "bGroupNum", 0,
                    "taskNum", Arrays.stream(TASKS).filter(t -> taskDone(r, t[0]) && !marks.contains("t:" + r.uid + ":" + t[0])).count());
        });
        pub("Platform/GetBannerList", r -> new JsonArray());
        pub("Platform/GetRuleProfit", r -> Arrays.asList(o("id", 1, "ruleKey", "chatRate", "ruleWord", "私信收益比例", "ruleValue", 0.5, "unit", "%", "remark", "", "createTime", "", "updateTime", "")));
        pub("Platform/GetSendMsgTMP", r -> Arrays.asList(o("id", 1, "type", r.i("type"), "content", "对方发布了违规内容", "remark", "", "parentId", 0, "options", new JsonArray(), "createTime", "", "answer", ""),
                o("id", 2, "type", r.i("type"), "content", "对方存在骚扰行为", "remark", "", "parentId", 0, "options", new JsonArray(), "createTime", "", "answer", "")));
        on("Platform/GetQiNiuToken", r -> o("data", "stub-upload-token", "key", "u" + r.uid + "/" + System.currentTimeMillis(), "type", String.valueOf(r.i("type")), "mediaType", r.i("type"), "position", 0));
        on("Platform/Complaints", r -> {
            JsonObject d = r.dest();
            if (r.s("content").trim().isEmpty() && r.i("type") == 0) throw fail("请选择举报原因");
            marks.add("x:" + I(d, "userId") + ":" + r.uid);
            if (count("x:" + I(d, "userId") + ":") >= 3 && I(d, "banned") == 0) { d.addProperty("banned", 1); d.addProperty("bannedTime", now()); }
            sysMsg(r.uid, "举报反馈", "您的举报已收到，我们会尽快核实处理。"); return ok("举报成功");
        });
        pub("stub/sms", r -> data(sms.getOrDefault(r.s("phone"), "")));
        pub("stub/set", r -> view(set(first(r.i("userId"), byPhone.getOrDefault(r.s("mobile"), 0)), r.p.getAsJsonObject("fields")), null));
        pub("stub/config", r -> { for (Map.Entry<String, JsonElement> e : r.p.entrySet()) config.put(e.getKey(), e.getValue().getAsString()); return tree(config); });
    }

    /** Static files the app reads outside the API: "json/height.json", "json/active.json" and "h5/<page>" (HTML). */
    public synchronized String file(String path) {
        if (path.endsWith("height.json")) {
            List<JsonObject> l = new ArrayList<>();
            for (int h = 140; h <= 220; h++) l.add(o("size", h));
            return o("height", l).toString();
        }
        if (path.endsWith("active.json")) return o("activenum", Arrays.asList(o("id", 1, "type", 1, "name", "每日登录", "value", "+10", "icon", ""),
                o("id", 2, "type", 1, "name", "发布动态", "value", "+5", "icon", ""), o("id", 3, "type", 2, "name", "完成真人认证", "value", "+50", "icon", ""))).toString();
        JsonObject a = agreement(path.replaceAll(".*/", ""));
        return "<html><head><meta charset=\"utf-8\"><title>" + S(a, "title") + "</title></head><body><h3>" + S(a, "title") + "</h3>" + S(a, "content") + "</body></html>";
    }

    private JsonObject agreement(String code) {
        return o("code", code, "title", code.equals("100042") ? "隐私政策" : "用户协议", "content", "<p>本协议由测试环境提供。</p>", "isServiceCore", 0);
    }

    // ---------- seed ----------

    private void seed() {
        String[][] people = {{"13800000001", "晚风", "2", "1998-05-12", "39.9087", "116.3975", "北京市", "喜欢旅行和摄影"},
                {"13800000002", "小鹿", "2", "2000-09-03", "31.2304", "121.4737", "上海市", "爱笑的女孩运气不会太差"},
                {"13800000003", "安然", "2", "1996-02-20", "23.1291", "113.2644", "广州市", "周末一起去爬山吗"},
                {"13800000004", "橘子汽水", "2", "1999-11-11", "30.2741", "120.1551", "杭州市", "想找个人一起看电影"},
                {"13800000005", "阿杰", "1", "1995-07-08", "30.5728", "104.0668", "成都市", "健身爱好者"},
                {"13800000006", "北城", "1", "1993-03-15", "22.5431", "114.0579", "深圳市", "程序员，喜欢音乐"}};
        for (String[] p : people) {
            call("Login/SendSms", o("phone", p[0], "type", 2), null, null);
            JsonObject login = com.google.gson.JsonParser.parseString(call("Login/Login", o("mobile", p[0], "code", sms.get(p[0]), "invitationCode", ""), null, null))
                    .getAsJsonObject().getAsJsonObject("result");
            String t = S(login, "token"); int id = I(login, "userId");
            call("User/UpdateRegisterInfo", o("userId", id, "nickName", p[1], "sex", num(p[2]), "birthdate", p[3], "channelCode", 0, "invitationCode", ""), t, null);
            call("User/UpdatePosition", o("userId", id, "latitude", num(p[4]), "longitude", num(p[5]), "channelCode", 0), t, null);
            call("User/UpdateDetail", o("userId", id, "type", 4, "keyWord", "", "province", p[6], "city", p[6], "area", ""), t, null);
            call("User/UpdateDetail", o("userId", id, "type", 5, "keyWord", p[7]), t, null);
            call("User/UpdateUserDetail", o("userId", id, "height", 160 + id % 20, "weight", 50 + id % 15, "jobs", "自由职业"), t, null);
            call("Dynamic/Release", o("userId", id, "content", p[7], "type", 1, "resources", "", "coverUrl", "", "subjectId", "1", "subjectText", "日常分享",
                    "relationUserIds", "", "relationUsers", "", "auditStatus", 1, "locProvince", p[6], "locCity", p[6], "locArea", "", "locAddress", ""), t, null);
        }
    }
}
