/*
 * Records are rebuilt in memory from data.json at each start, with tour, VIP, coupon and item
 * dates placed relative to the day of start, so every run begins from the same content and nothing
 * is kept between runs.
 */
package com.galletor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands in for the app's backend server (UrlPath.SERVER_ADDR), which cannot be had. Serves the
 * paths the app requests under one base address on 127.0.0.1, reads parameters from the query
 * string and the body (form or multipart), checks the request sign the way the app's SignUtils
 * computes it and answers {code, message, result}. Content comes from data/stubserver/data.json
 * (class path); accounts, tokens, SMS codes, orders, likes, comments, messages and the rest live
 * in memory. SMS codes are printed to System.out ("[StubServer] SMS ..."), never sent.
 * Images are plain generated PNG placeholders; uploaded files are served back as uploaded.
 */
public class StubServer {
    /** Same secret as com.galletor.app.http.SignUtils.SIGN_KEY (the app and the server share it). */
    private static final String SIGN_KEY = "yxg.v1.0.sign.key";
    private static final int BAD_SIGN = -2, FAIL = -1, NEED_LOGIN = -999, NEED_BIND = -202;
    private static final Set<Integer> HELD = new HashSet<>(Arrays.asList(1, 2, 4, 5, 7, 9, 12, 13));
    private static final Set<Integer> PAID = new HashSet<>(Arrays.asList(2, 5, 9, 12, 13));
    private static final String[] TOUR_STATUS = {"", "求共鸣", "准出行", "已满额", "已截止", "已出行"};
    private static final Map<Integer, String> ORDER_STATUS = new HashMap<>();
    static {
        String[] l = {"1待付款", "2已付款", "4退款中", "5交易完成", "6已退款", "7退款中", "8待评价", "9已评价", "10已取消", "12待填写报名信息", "13待出行"};
        for (String s : l) ORDER_STATUS.put(Integer.parseInt(s.replaceAll("\\D", "")), s.replaceAll("\\d", ""));
    }

    private static HttpServer server;
    private static String base;
    private static JsonObject data;
    private static LocalDate today;
    private static int seq = 20000;
    private static KeyPair alipayKeys;
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final Map<String, JsonObject> users = new LinkedHashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();      // token -> user id
    private static final Map<String, String> codes = new HashMap<>();       // phone -> last SMS code
    private static final Set<String> verified = new HashSet<>();            // phones whose code was checked
    private static final Map<String, String> thirdParty = new HashMap<>();  // channelId:uuid -> user id
    private static final Map<String, JsonObject> tours = new LinkedHashMap<>();
    private static final Map<String, JsonObject> prices = new HashMap<>();  // price id -> package (+ actId)
    private static final Map<String, byte[]> files = new HashMap<>();       // uploaded files by path
    private static final Map<String, List<JsonObject>> lists = new HashMap<>();

    /** One uploaded multipart file. */
    private static class Upload {
        final String fileName; final byte[] bytes;
        Upload(String fileName, byte[] bytes) { this.fileName = fileName; this.bytes = bytes; }
    }

    /** A refused request: answered as {code, message}. */
    private static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    // ---------------------------------------------------------------- start and test access

    /** Starts the server once per JVM (class loader), sets "galletor.server" and returns the base URL. */
    public static synchronized String start() {
        if (base != null) return base;
        try {
            load();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubServer::exchange);
            server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "StubServer"); t.setDaemon(true); return t; }));
            Thread t = new Thread(server::start); // the dispatcher thread inherits daemon from here
            t.setDaemon(true);
            t.start();
            t.join();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("galletor.server", base);
        System.out.println("[StubServer] listening at " + base);
        return base;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        new CountDownLatch(1).await();
    }

    /** The last SMS code the server generated for a phone, or null. */
    public static synchronized String lastCode(String phone) { return codes.get(phone); }

    /** The account of a phone or user id as UserInfo JSON, or null. */
    public static synchronized JsonObject user(String phoneOrId) {
        JsonObject u = users.containsKey(phoneOrId) ? users.get(phoneOrId) : byPhone(phoneOrId);
        return u == null ? null : userInfo(u);
    }

    /** A copy of one stored collection: orders, credits, customs, wishes, messages, coupons, contacts,
     *  feedbacks, reviews, shares, comments, praises, tours (live rows, not the app's views). */
    public static synchronized JsonArray state(String name) {
        JsonArray a = new JsonArray();
        for (JsonObject o : name.equals("tours") ? tours.values() : list(name)) a.add(o.deepCopy());
        return a;
    }

    // ---------------------------------------------------------------- data

    private static void load() throws Exception {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        today = LocalDate.now();
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            if (u.has("vipDays")) u.addProperty("vipDeadLine", day(n(u, "vipDays")));
            if (!u.has("headPic")) u.addProperty("headPic", "img/head" + s(u, "id") + ".png");
            users.put(s(u, "id"), u);
        }
        for (JsonElement e : data.getAsJsonArray("tours")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("startDate", day(n(t, "start")));
            t.addProperty("endDate", day(n(t, "start") + n(t, "days") - 1));
            t.addProperty("signedDate", day(n(t, "signEnd")));
            tours.put(s(t, "id"), t);
            for (JsonElement pe : t.getAsJsonArray("prices")) {
                JsonObject pp = pe.getAsJsonObject();
                pp.addProperty("actId", s(t, "id"));
                prices.put(s(pp, "id"), pp);
            }
        }
        for (String k : new String[]{"customs", "wishes", "messages", "comments", "praises", "credits", "articles", "banners"})
            for (JsonElement e : data.getAsJsonArray(k)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (o.has("day")) o.addProperty("date", day(n(o, "day")) + " 09:00:00");
                if (!o.has("id")) o.addProperty("id", next());
                list(k).add(o);
            }
        for (JsonObject u : users.values()) grantCoupons(s(u, "id"));
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject pp = prices.get(s(o, "priceId"));
            JsonObject order = newOrder(s(o, "userId"), "act", s(pp, "actId"), s(pp, "id"), n(o, "count"), num(pp, "price"));
            order.addProperty("status", n(o, "status"));
            order.addProperty("date", day(n(o, "day")) + " 10:00:00");
            order.add("people", o.get("people"));
            saveContacts(order);
        }
    }

    private static void grantCoupons(String userId) {
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("userId") && !s(c, "userId").equals(userId)) continue;
            list("coupons").add(obj("id", s(c, "id") + userId, "userId", userId, "ticketName", s(c, "ticketName"),
                    "money", num(c, "money"), "endDate", day(n(c, "validDays")), "type", s(c, "type"), "used", false));
        }
    }

    private static List<JsonObject> list(String name) {
        List<JsonObject> l = lists.get(name);
        if (l == null) lists.put(name, l = new ArrayList<>());
        return l;
    }

    // ---------------------------------------------------------------- HTTP

    private static void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath().substring(1);
            Map<String, String> p = new HashMap<>();
            Map<String, List<Upload>> up = new HashMap<>();
            query(ex.getRequestURI().getRawQuery(), p);
            byte[] body = read(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p, up);
            else if (body.length > 0) query(new String(body, StandardCharsets.ISO_8859_1), p);
            if (path.endsWith(".json") || path.endsWith(".do")) {
                JsonObject answer = new JsonObject();
                try {
                    JsonElement result;
                    synchronized (StubServer.class) {
                        if (!path.equals("pay/v1/notify.json") && !sign(p).equals(p.get("sign")))
                            throw new Fail(BAD_SIGN, "签名错误");
                        result = route(path, p, up);
                    }
                    answer.addProperty("code", 0);
                    answer.addProperty("message", "ok");
                    answer.add("result", result);
                } catch (Fail f) {
                    answer.addProperty("code", f.code);
                    answer.addProperty("message", f.getMessage());
                } catch (NumberFormatException | IllegalStateException | com.google.gson.JsonParseException e) {
                    answer.addProperty("code", FAIL);
                    answer.addProperty("message", "参数有误");
                }
                send(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.isEmpty() || path.startsWith("wx/")) {
                send(ex, 200, "text/html;charset=UTF-8", page(path, p).getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(path)) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", files.get(path));
            } else if (path.startsWith("img/") || path.startsWith("uploadFiles/")) {
                send(ex, 200, "image/png", png(path.hashCode()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
        return out.toByteArray();
    }

    private static void query(String q, Map<String, String> p) throws Exception {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, List<Upload>> up) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int end = indexOf(body, sep, start);
            if (end < 0) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, end - 2); // part ends with CRLF
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    if (!up.containsKey(name.group(1))) up.put(name.group(1), new ArrayList<>());
                    up.get(name.group(1)).add(new Upload(file.group(1), content));
                } else p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = end;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The sign as the app's SignUtils computes it over the text parameters. */
    private static String sign(Map<String, String> p) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (e.getKey().equals("sign")) continue; // file parts are not in p
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return md5(sb.append("key=").append(SIGN_KEY).toString());
    }

    // ---------------------------------------------------------------- endpoints

    private static JsonElement route(String path, Map<String, String> p, Map<String, List<Upload>> up) throws Exception {
        switch (path) {
            // ---- accounts
            case "cmm/v1/getValidCode.json": {
                String phone = mobile(p.get("account"));
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[StubServer] SMS to " + phone + ": 验证码 " + code);
                return str("验证码已发送");
            }
            case "cmm/v1/validCode.json": {
                String phone = arg(p, "account");
                checkCode(phone, arg(p, "code"));
                verified.add(phone);
                return str("验证成功");
            }
            case "user/v1/registerForMobile.json": {
                String phone = mobile(p.get("account"));
                if (!verified.contains(phone)) throw fail("请先验证手机号");
                if (byPhone(phone) != null) throw fail("该手机号已注册");
                JsonObject u = newUser(phone, "齐友" + phone.substring(7), password(p.get("password")), "");
                verified.remove(phone);
                codes.remove(phone);
                return login(u);
            }
            case "user/v1/login.json": {
                JsonObject u = byPhone(arg(p, "account"));
                if (u == null) throw fail("该手机号尚未注册");
                if (!s(u, "password").equals(p.get("password")) || s(u, "password").isEmpty()) throw fail("密码错误");
                return login(u);
            }
            case "thirdPartyLogin/v1/login.json": {
                String id = thirdParty.get(arg(p, "channelId") + ":" + arg(p, "uuid"));
                if (id == null) throw new Fail(NEED_BIND, "请绑定手机号");
                return login(users.get(id));
            }
            case "thirdPartyLogin/v1/bind.json": {
                String key = arg(p, "channelId") + ":" + arg(p, "uuid");
                String phone = mobile(p.get("account"));
                checkCode(phone, arg(p, "smsCode"));
                JsonObject u = byPhone(phone);
                if (u == null) {
                    String name = p.containsKey("userName") && !p.get("userName").isEmpty() ? p.get("userName") : arg(p, "nickname");
                    u = newUser(phone, name, "", p.getOrDefault("avatarImg", ""));
                }
                codes.remove(phone);
                thirdParty.put(key, s(u, "id"));
                return login(u);
            }
            case "user/v1/resetPwd.json": {
                String phone = arg(p, "account");
                JsonObject u = byPhone(phone);
                if (!verified.contains(phone)) throw fail("请先验证手机号");
                if (u == null) throw fail("该手机号尚未注册");
                u.addProperty("password", password(p.get("password")));
                verified.remove(phone);
                codes.remove(phone);
                return str("密码已重置");
            }
            case "user/v1/editPassword.json": {
                JsonObject u = me(p);
                if (!s(u, "password").equals(p.get("password"))) throw fail("原密码错误");
                u.addProperty("password", password(p.get("newPassword")));
                return str("密码已修改");
            }
            case "user/v1/accountDetail.json":
                return userInfo(me(p));
            case "user/v1/editAccount.json": {
                JsonObject u = me(p);
                if (p.containsKey("extend.userId") && !p.get("extend.userId").equals(s(u, "id"))) throw fail("无权修改该用户");
                String[][] map = {{"userName", "userName"}, {"extend.realName", "realName"}, {"extend.papersType", "cardType"},
                        {"extend.idNumber", "cardNo"}, {"extend.sex", "sex"}, {"email", "email"}, {"extend.qq", "qq"},
                        {"extend.weixin", "weixin"}, {"extend.birthdayString", "birthday"}, {"remark", "remark"}, {"address", "address"}};
                if (p.containsKey("phone") && !p.get("phone").isEmpty() && !p.get("phone").equals(s(u, "phone"))) {
                    if (byPhone(p.get("phone")) != null) throw fail("该手机号已被使用");
                    u.addProperty("phone", mobile(p.get("phone")));
                }
                for (String[] m : map) if (p.containsKey(m[0])) u.addProperty(m[1], p.get(m[0]));
                if (up.containsKey("headPicFile")) u.addProperty("headPic", store("head", up.get("headPicFile").get(0)));
                return userInfo(u);
            }
            // ---- credit, VIP
            case "credit/v1/sign.json": {
                JsonObject u = me(p);
                if (signedToday(u)) throw fail("今天已经签到过了");
                u.addProperty("signDate", today.toString());
                list("credits").add(obj("id", next(), "userId", s(u, "id"), "content", "每日签到", "aware", n(data, "signCredit"), "date", now()));
                return str("签到成功");
            }
            case "credit/v1/findCreditByPage.json": {
                String id = s(me(p), "id");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : newest(list("credits")))
                    if (s(c, "userId").equals(id)) l.add(obj("content", s(c, "content"), "aware", n(c, "aware"), "createDate", s(c, "date")));
                return page(l, p, "pageNo");
            }
            case "vip/v1/getVipPrice.json": {
                me(p);
                JsonObject v = data.getAsJsonObject("vip");
                return obj("price", num(v, "price"), "vipPrice", num(v, "vipPrice"));
            }
            case "vip/v1/createVipOrder.json": {
                JsonObject u = me(p);
                JsonObject v = data.getAsJsonObject("vip");
                return orderView(newOrder(s(u, "id"), "vip", "vip", "", 1, num(v, vip(u) ? "vipPrice" : "price")));
            }
            // ---- tours, banners, articles
            case "activity/v1/list.json":
            case "HealthManager_web/homepage/recommend/getRecommend.do": {
                int type = Integer.parseInt(p.getOrDefault("type", "1"));
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject t : tours.values()) if (type == 1 || tourStatus(t) == type - 1) l.add(tourBean(t));
                return page(l, p, path.endsWith(".do") ? "page" : "pageNo");
            }
            case "activity/v1/detail.json": {
                JsonObject t = tour(p.get("id"));
                t.addProperty("pageViews", n(t, "pageViews") + 1);
                return tourDetail(t);
            }
            case "activity/v1/findLeader.json": {
                JsonArray a = new JsonArray();
                for (JsonElement id : tour(p.get("activityId")).getAsJsonArray("leaders"))
                    a.add(obj("userId", id.getAsString(), "userIdString", s(users.get(id.getAsString()), "userName")));
                return a;
            }
            case "cmm/v1/getImages.json": {
                JsonArray a = new JsonArray();
                for (JsonObject b : list("banners"))
                    if (s(b, "type").equals(p.get("type")))
                        a.add(obj("id", s(b, "id"), "picName", s(b, "picName"), "picText", s(b, "picText"), "picURL", url(s(b, "link")), "wxPicPath", url(s(b, "image"))));
                return a;
            }
            case "cms/v1/getCmsNewsList.json": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject a : newest(list("articles")))
                    if (!p.containsKey("type") || s(a, "type").equals(p.get("type"))) l.add(article(a, false));
                return page(l, p, "pageNo");
            }
            case "cms/v1/getCmsNews.json":
                return article(find("articles", arg(p, "id"), "文章不存在"), true);
            // ---- members
            case "user/v1/findAllQiYou.json": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject u : users.values()) l.add(qiyou(u));
                return page(l, p, "pageNo");
            }
            case "user/v1/getQiYouInfo.json": {
                JsonObject u = member(p.get("userId")), q = qiyou(u);
                q.addProperty("phone", s(u, "phone"));
                q.add("activityList", page(friendTours(s(u, "id")), p, "pageNo"));
                q.add("wishList", page(customs("wishes", s(u, "id"), null), p, "pageNo"));
                q.add("customList", page(customs("customs", s(u, "id"), null), p, "pageNo"));
                return q;
            }
            case "user/v1/getQiyouWishMore.json":
                return page(customs("wishes", s(member(p.get("userId")), "id"), null), p, "pageNo");
            case "user/v1/getQiyouCustomMore.json":
                return page(customs("customs", s(member(p.get("userId")), "id"), null), p, "pageNo");
            case "user/v1/getQiyouActivityMore.json":
                return page(friendTours(s(member(p.get("userId")), "id")), p, "pageNo");
            // ---- custom requests, wishes, likes, comments
            case "custom/v1/addMyCustom.json": {
                JsonObject u = me(p);
                int type = Integer.parseInt(arg(p, "type"));
                if (!data.getAsJsonObject("customTypes").has(String.valueOf(type))) throw fail("定制类型有误");
                JsonObject c = obj("id", next(), "userId", s(u, "id"), "type", type, "status", "2", "date", now(),
                        "content", arg(p, "content"), "name", arg(p, "name"), "phone", mobile(p.get("phone")), "email", p.get("email"));
                list("customs").add(c);
                return obj("id", s(c, "id"));
            }
            case "custom/v1/findMyCustoms.json":
                return page(customs("customs", s(me(p), "id"), p.get("status")), p, "pageNo");
            case "custom/v1/delMyCustom.json":
                list("customs").remove(own("customs", arg(p, "id"), me(p), "定制不存在"));
                return str("删除成功");
            case "custom/v1/findCustomList.json": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : newest(list("customs"))) {
                    JsonObject o = customView(c);
                    JsonArray replies = new JsonArray();
                    for (JsonObject r : comments("7:" + s(c, "id"))) replies.add(commentChild(r));
                    o.add("comment", replies);
                    l.add(o);
                }
                return page(l, p, "pageNo");
            }
            case "cmm/v1/addPraise.json": {
                JsonObject u = me(p);
                String target = target(p);
                for (JsonObject x : list("praises"))
                    if (s(x, "target").equals(target) && s(x, "userId").equals(s(u, "id"))) throw fail("您已经赞过了");
                list("praises").add(obj("id", next(), "target", target, "userId", s(u, "id"), "date", now()));
                return str("点赞成功");
            }
            case "cmm/v1/addComment.json": {
                JsonObject c = obj("id", next(), "target", target(p), "userId", s(me(p), "id"), "content", arg(p, "content"), "date", now());
                list("comments").add(c);
                return commentChild(c);
            }
            case "custom/v1/findMyWish.json": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject w : customs("wishes", s(me(p), "id"), null))
                    l.add(obj("id", s(w, "id"), "customContent", s(w, "customContent"), "createDate", s(w, "createDate")));
                return page(l, p, "page");
            }
            case "custom/v1/delMyWish.json": {
                JsonObject u = me(p);
                List<JsonObject> del = new ArrayList<>();
                for (String id : arg(p, "id").split(",")) del.add(own("wishes", id.trim(), u, "心愿不存在"));
                list("wishes").removeAll(del);
                return str("删除成功");
            }
            // ---- coupons, orders
            case "cmm/v1/getPersonTicket.json": {
                String id = s(me(p), "id");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : list("coupons"))
                    if (s(c, "userId").equals(id) && usable(c))
                        l.add(obj("id", s(c, "id"), "ticketName", s(c, "ticketName"), "money", num(c, "money"), "endDate", s(c, "endDate"), "type", s(c, "type")));
                return page(l, p, "pageNo");
            }
            case "activity/v1/createActOrder.json": {
                JsonObject u = me(p);
                JsonObject t = tour(arg(p, "id"));
                JsonObject pp = prices.get(arg(p, "priceId"));
                if (pp == null || !s(pp, "actId").equals(s(t, "id"))) throw fail("价格套餐不存在");
                int count = Integer.parseInt(arg(p, "buyNo"));
                if (count < 1) throw fail("购买数量有误");
                int st = tourStatus(t);
                if (st != 1 && st != 2) throw fail("该活动" + TOUR_STATUS[st] + "，不能报名");
                if (count > n(pp, "stock") - sold(s(pp, "id")) || signUser(t) + count > n(t, "totalUser")) throw fail("名额不足");
                double unit = num(pp, vip(u) ? "vipPrice" : "price"), total = count * unit;
                JsonObject coupon = null;
                if (p.containsKey("ticketId") && !p.get("ticketId").isEmpty()) {
                    coupon = find("coupons", p.get("ticketId"), "优惠券不存在");
                    if (!s(coupon, "userId").equals(s(u, "id")) || !usable(coupon)) throw fail("优惠券不可用");
                    total = Math.max(0, total - num(coupon, "money"));
                    coupon.addProperty("used", true);
                }
                JsonObject o = newOrder(s(u, "id"), "act", s(t, "id"), s(pp, "id"), count, unit);
                o.addProperty("total", total);
                if (coupon != null) o.addProperty("couponId", s(coupon, "id"));
                if (total == 0) o.addProperty("status", 12);
                return orderView(o);
            }
            case "order/v1/list.json": {
                String id = s(me(p), "id");
                String tab = p.getOrDefault("statusString", "0");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : newest(list("orders"))) {
                    int st = orderStatus(o);
                    if (!s(o, "userId").equals(id) || !s(o, "kind").equals("act")) continue;
                    if (tab.equals("0") || tab.equals("1") && st == 1 || tab.equals("2") && (st == 2 || st == 12 || st == 13) || tab.equals("3") && st == 8)
                        l.add(orderView(o));
                }
                return page(l, p, "pageNo");
            }
            case "order/v1/detail.json":
                return orderView(order(p, me(p)));
            case "order/v1/delInfoByCode.json": {
                JsonObject o = order(p, me(p));
                if (orderStatus(o) != 1) throw fail("该订单不能取消");
                o.addProperty("status", 10);
                if (o.has("couponId")) find("coupons", s(o, "couponId"), "").addProperty("used", false);
                return str("取消成功");
            }
            case "orderRefund/v1/refund.json": {
                JsonObject o = order(p, me(p));
                int st = orderStatus(o);
                if (st != 2 && st != 12 && st != 13) throw fail("该订单不能退款");
                o.addProperty("status", 4);
                o.addProperty("refundRemark", arg(p, "remark"));
                return str("退款申请已提交");
            }
            case "shareInfo/v1/getShare.json": {
                JsonObject sh = data.getAsJsonObject("share");
                return obj("title", s(sh, "title"), "description", s(sh, "description"),
                        "imageUrl", url(s(sh, "image")), "link", base + "wx/actDetail.html?id=ACTIVITY_ID&shareUserId=SHARE_USER_ID");
            }
            case "shareRecord/v1/add.json": {
                JsonObject u = me(p);
                String target = target(p);
                list("shares").add(obj("id", next(), "target", target, "userId", s(u, "id"), "date", now()));
                for (JsonObject o : list("orders"))
                    if (target.equals("1:" + s(o, "actId")) && s(o, "userId").equals(s(u, "id")) && n(o, "status") == 9) o.addProperty("status", 5);
                return str("分享成功");
            }
            case "score/v1/addEval.json": {
                JsonObject u = me(p);
                JsonObject o = order(p, u);
                if (orderStatus(o) != 8) throw fail("该订单暂不能评价");
                if (!s(o, "actId").equals(p.get("activityId"))) throw fail("活动与订单不符");
                Set<String> leaders = new HashSet<>();
                for (JsonElement e : tours.get(s(o, "actId")).getAsJsonArray("leaders")) leaders.add(e.getAsString());
                checkRatings(p.get("feelEval"), new HashSet<>(Arrays.asList("1", "2", "3")));
                checkRatings(p.get("leaderEval"), leaders);
                JsonArray photos = new JsonArray();
                if (up.containsKey("file")) for (Upload f : up.get("file")) photos.add(url(store("eval", f)));
                list("reviews").add(obj("id", next(), "userId", s(u, "id"), "orderCode", s(o, "orderCode"), "activityId", s(o, "actId"),
                        "feel", p.get("feel"), "feelEval", p.get("feelEval"), "leaderEval", p.get("leaderEval"), "photos", photos, "date", now()));
                o.addProperty("status", 9);
                return str("评价成功");
            }
            case "activityUserForm/v1/getByActivityId.json": {
                String act = s(tour(p.get("activityId")), "id");
                JsonObject forms = data.getAsJsonObject("forms");
                return obj("dataList", forms.has(act) ? forms.getAsJsonArray(act).deepCopy() : new JsonArray());
            }
            case "activityUser/v1/addAll.json": {
                JsonObject o = order(p, me(p));
                if (p.containsKey("orderId") && !p.get("orderId").equals(s(o, "id"))) throw fail("订单不存在");
                if (orderStatus(o) != 12) throw fail(orderStatus(o) == 1 ? "订单尚未支付" : "该订单不能填写报名信息");
                JsonArray ps = JsonParser.parseString(arg(p, "ps")).getAsJsonArray();
                if (ps.size() < 1 || ps.size() > n(o, "count")) throw fail("报名人数与订单不符");
                for (JsonElement e : ps)
                    if (s(e.getAsJsonObject(), "name").isEmpty() || s(e.getAsJsonObject(), "phone").isEmpty()) throw fail("请填写报名人姓名和电话");
                o.add("people", ps);
                o.addProperty("status", 13);
                saveContacts(o);
                return str("提交成功");
            }
            case "activityUser/v1/getContacts.json": {
                String id = s(me(p), "id");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : newest(list("contacts"))) if (s(c, "creatorId").equals(id)) l.add(c.deepCopy());
                return page(l, p, "pageNo");
            }
            // ---- payment information for the pay screens
            case "cmm/v1/getWxPrepayNo.json": {
                JsonObject o = payable(p);
                // The prepay id is a random hex string made here, not one issued by WeChat Pay's
                // unified order call. The appid and partnerid are fixed placeholder values.
                o.addProperty("trade", "wx" + md5(s(o, "orderCode") + RANDOM.nextLong()).substring(0, 24));
                Map<String, String> w = new TreeMap<>();
                w.put("appid", "wx0000000000000000");
                w.put("partnerid", "1900000109");
                w.put("prepayid", s(o, "trade"));
                w.put("noncestr", md5(String.valueOf(RANDOM.nextLong())));
                w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                w.put("package", "Sign=WXPay");
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> e : w.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
                JsonObject r = obj("appid", w.get("appid"), "partnerid", w.get("partnerid"), "prepayid", w.get("prepayid"), "noncestr", w.get("noncestr"),
                        "timestamp", w.get("timestamp"), "package_str", w.get("package"));
                // WeChat Pay keys this uppercase MD5 sign with the merchant's API key. Here it is
                // keyed with SIGN_KEY instead.
                r.addProperty("sign", md5(sb + "key=" + SIGN_KEY).toUpperCase());
                return r;
            }
            case "alipay/v1/alipayMobile.json": {
                JsonObject o = payable(p);
                o.addProperty("trade", "ali" + s(o, "orderCode"));
                JsonObject d = orderView(o).getAsJsonArray("detailList").get(0).getAsJsonObject();
                String info = "partner=\"2088000000000000\"&seller_id=\"pay@galletor.example\"&out_trade_no=\"" + s(o, "orderCode")
                        + "\"&subject=\"" + s(d, "title") + "\"&body=\"" + s(d, "title") + "\"&total_fee=\"" + String.format("%.2f", num(o, "total"))
                        + "\"&notify_url=\"" + base + "pay/v1/notify.json\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\""
                        + "&it_b_pay=\"30m\"&return_url=\"m.alipay.com\"";
                // Alipay checks this order string against the merchant's registered key. This key
                // pair is generated in memory on the first request and kept for the JVM's life, so
                // only that key matches the signature.
                if (alipayKeys == null) {
                    KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                    g.initialize(1024);
                    alipayKeys = g.generateKeyPair();
                }
                Signature sig = Signature.getInstance("SHA1withRSA");
                sig.initSign(alipayKeys.getPrivate());
                sig.update(info.getBytes(StandardCharsets.UTF_8));
                return str(info + "&sign=\"" + URLEncoder.encode(Base64.getEncoder().encodeToString(sig.sign()), "UTF-8") + "\"&sign_type=\"RSA\"");
            }
            // Alipay's asynchronous notice carries sign and sign_type fields for the receiver to
            // verify. This handler reads only out_trade_no and checks no signature, and exchange
            // also skips the app's request sign for this path.
            case "pay/v1/notify.json": { // the payment provider's notice (not called by the app)
                String code = arg(p, "out_trade_no");
                for (JsonObject o : list("orders"))
                    if (s(o, "orderCode").equals(code) && o.has("trade") && n(o, "status") == 1) { paid(o); return str("success"); }
                throw fail("订单不存在或未发起支付");
            }
            // ---- messages
            case "message/v1/messageList.json": {
                String id = s(me(p), "id");
                String type = arg(p, "msgType");
                List<JsonObject> l = new ArrayList<>();
                Set<String> seen = new HashSet<>();
                for (JsonObject m : newest(list("messages"))) {
                    if (!s(m, "msgType").equals(type)) continue;
                    if (type.equals("1") && (s(m, "to").equals(id) || s(m, "to").equals("*"))) l.add(message(m, s(m, "from"), id));
                    if (type.equals("2") && (s(m, "to").equals(id) || s(m, "from").equals(id))) {
                        String other = s(m, "to").equals(id) ? s(m, "from") : s(m, "to");
                        if (seen.add(other)) l.add(message(m, other, id));
                    }
                }
                return page(l, p, "pageNo");
            }
            case "message/v1/personMessage.json": {
                String id = s(me(p), "id");
                String other = arg(p, "sendUserId");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : newest(list("messages")))
                    if (s(m, "msgType").equals("2") && (s(m, "from").equals(id) && s(m, "to").equals(other) || s(m, "from").equals(other) && s(m, "to").equals(id)))
                        l.add(message(m, s(m, "from"), s(m, "to")));
                return page(l, p, "pageNo");
            }
            case "message/v1/addmessage.json": {
                JsonObject u = me(p);
                JsonObject to = member(p.get("userId"));
                if (to == u) throw fail("不能给自己发消息");
                JsonObject m = obj("id", next(), "from", s(u, "id"), "to", s(to, "id"), "msgType", 2, "content", arg(p, "content"), "date", now());
                list("messages").add(m);
                return message(m, s(u, "id"), s(to, "id"));
            }
            case "message/v1/delmessage.json": {
                JsonObject m = find("messages", arg(p, "id"), "消息不存在");
                String id = s(me(p), "id");
                if (!s(m, "from").equals(id) && !s(m, "to").equals(id)) throw fail("消息不存在");
                list("messages").remove(m);
                return str("删除成功");
            }
            // ---- dictionaries, feedback
            case "cmm/v1/getDicts.json":
                return dict(arg(p, "typeCode"));
            case "feedBack/v1/add.json": {
                String typeName = dictName("1009", p.get("type"));
                if (typeName.isEmpty()) throw fail("请选择反馈类型");
                String uid = tokens.get(p.get("token"));
                list("feedbacks").add(obj("id", next(), "userId", uid, "type", p.get("type"), "typeName", typeName, "content", arg(p, "content"),
                        "phone", mobile(p.get("phone")), "email", p.get("email"), "weixin", p.get("weixin"), "qq", p.get("qq"), "date", now()));
                return str("提交成功");
            }
            default:
                throw fail("接口不存在: " + path);
        }
    }

    // ---------------------------------------------------------------- rules

    private static JsonObject me(Map<String, String> p) {
        String id = tokens.get(p.get("token"));
        if (id == null) throw new Fail(NEED_LOGIN, "请先登录");
        return users.get(id);
    }

    private static JsonObject login(JsonObject u) {
        String token = md5(s(u, "id") + RANDOM.nextLong()).substring(0, 16);
        tokens.put(token, s(u, "id"));
        u.addProperty("lastLoginDate", now());
        JsonObject info = userInfo(u);
        info.addProperty("token", token);
        return obj("token", token, "daySign", s(info, "daySign"), "alias", "u" + s(u, "id"), "cardTypeList", dict("1008"), "accountDetail", info);
    }

    private static JsonObject newUser(String phone, String name, String password, String headPic) {
        String id = next();
        JsonObject u = obj("id", id, "phone", phone, "userName", name, "password", password, "sex", "1",
                "headPic", headPic.isEmpty() ? "img/head" + id + ".png" : headPic, "cardType", "1");
        users.put(id, u);
        grantCoupons(id);
        return u;
    }

    private static JsonObject byPhone(String phone) {
        for (JsonObject u : users.values()) if (s(u, "phone").equals(phone)) return u;
        return null;
    }

    private static JsonObject member(String id) {
        JsonObject u = id == null ? null : users.get(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    /** A member as QiYou (the friend list row). */
    private static JsonObject qiyou(JsonObject u) {
        JsonObject q = userInfo(u);
        return obj("id", s(u, "id"), "userName", s(u, "userName"), "vip", vip(u) ? 1 : 0, "headPic", url(s(u, "headPic")),
                "remark", s(u, "remark"), "weixin", s(u, "weixin"), "qq", s(u, "qq"), "email", s(u, "email"),
                "credit", n(q, "credit"), "customCount", n(q, "customCount"), "activityCount", n(q, "activityCount"));
    }

    private static void checkCode(String phone, String code) {
        if (!codes.containsKey(phone)) throw fail("请先获取验证码");
        if (!codes.get(phone).equals(code)) throw fail("验证码错误");
    }

    private static String mobile(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        return phone.trim();
    }

    private static String password(String pw) {
        if (pw == null || pw.length() < 6 || pw.length() > 32) throw fail("密码长度为6-32位");
        return pw;
    }

    private static boolean vip(JsonObject u) {
        return n(u, "vip") == 1 && s(u, "vipDeadLine").compareTo(today.toString()) >= 0;
    }

    private static boolean signedToday(JsonObject u) { return s(u, "signDate").equals(today.toString()); }

    private static JsonObject userInfo(JsonObject u) {
        String id = s(u, "id"), sex = s(u, "sex").isEmpty() ? "1" : s(u, "sex");
        int credit = 0, customs = 0;
        for (JsonObject c : list("credits")) if (s(c, "userId").equals(id)) credit += n(c, "aware");
        for (JsonObject c : list("customs")) if (s(c, "userId").equals(id)) customs++;
        return obj("id", id, "userName", s(u, "userName"), "phone", s(u, "phone"), "sex", sex, "sexName", sex.equals("2") ? "女" : "男",
                "headPic", url(s(u, "headPic")), "realName", s(u, "realName"), "cardType", s(u, "cardType"), "cardTypeName", dictName("1008", s(u, "cardType")),
                "cardNo", s(u, "cardNo"), "email", s(u, "email"), "weixin", s(u, "weixin"), "qq", s(u, "qq"), "adderss", s(u, "address"),
                "birthday", s(u, "birthday"), "remark", s(u, "remark"), "credit", String.valueOf(credit), "customCount", String.valueOf(customs),
                "activityCount", String.valueOf(friendTours(id).size()), "vip", vip(u) ? 1 : 0, "vipDeadLine", vip(u) ? s(u, "vipDeadLine") : "",
                "daySign", signedToday(u) ? "1" : "0", "leader", s(u, "leader").isEmpty() ? "0" : s(u, "leader"),
                "lastLoginDate", s(u, "lastLoginDate"));
    }

    private static JsonObject tour(String id) {
        JsonObject t = id == null ? null : tours.get(id);
        if (t == null) throw fail("活动不存在");
        return t;
    }

    private static int sold(String priceId) {
        int n = 0;
        for (JsonObject o : list("orders")) if (s(o, "priceId").equals(priceId) && HELD.contains(n(o, "status"))) n += n(o, "count");
        return n;
    }

    private static int signUser(JsonObject t) {
        int n = n(t, "signed");
        for (JsonElement e : t.getAsJsonArray("prices")) n += sold(s(e.getAsJsonObject(), "id"));
        return n;
    }

    /** 1 求共鸣, 2 准出行, 3 已满额, 4 已截止, 5 已出行. */
    private static int tourStatus(JsonObject t) {
        if (s(t, "endDate").compareTo(today.toString()) < 0) return 5;
        if (s(t, "signedDate").compareTo(today.toString()) < 0) return 4;
        int signed = signUser(t);
        return signed >= n(t, "totalUser") ? 3 : signed >= n(t, "minUser") ? 2 : 1;
    }

    private static JsonObject tourBean(JsonObject t) {
        double min = Double.MAX_VALUE;
        for (JsonElement e : t.getAsJsonArray("prices")) min = Math.min(min, num(e.getAsJsonObject(), "price"));
        JsonObject c = users.get(s(t, "customUserId"));
        StringBuilder leaders = new StringBuilder();
        for (JsonElement e : t.getAsJsonArray("leaders")) leaders.append(leaders.length() > 0 ? "、" : "").append(s(users.get(e.getAsString()), "userName"));
        int signed = signUser(t), st = tourStatus(t);
        long left = Math.max(0, LocalDate.parse(s(t, "signedDate")).toEpochDay() - today.toEpochDay());
        return obj("id", s(t, "id"), "title", s(t, "title"), "minMoney", min, "startDate", s(t, "startDate"), "endDate", s(t, "endDate"),
                "days", left, "customUserId", s(c, "id"), "customUserName", s(c, "userName"), "customUserImage", url(s(c, "headPic")),
                "leaderName", leaders.toString(), "signUser", signed, "totalUser", n(t, "totalUser"),
                "progressValue", Math.min(100, signed * 100 / Math.max(1, n(t, "totalUser"))), "displayImage", url(s(t, "image")),
                "status", st, "statusName", TOUR_STATUS[st], "typeName", s(t, "typeName"), "shortDesc", s(t, "shortDesc"));
    }

    private static JsonObject tourDetail(JsonObject t) {
        JsonObject d = tourBean(t);
        String target = "1:" + s(t, "id");
        JsonArray priceList = new JsonArray(), praiseUsers = new JsonArray(), commentList = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("prices")) {
            JsonObject pp = e.getAsJsonObject();
            priceList.add(obj("id", s(pp, "id"), "name", s(pp, "name"),
                    "price", num(pp, "price"), "vipPrice", num(pp, "vipPrice"), "remark", s(pp, "remark"), "buys", sold(s(pp, "id")),
                    "stock", Math.max(0, n(pp, "stock") - sold(s(pp, "id")))));
        }
        for (JsonObject x : list("praises"))
            if (s(x, "target").equals(target)) praiseUsers.add(head(s(x, "userId")));
        for (JsonObject c : newest(comments(target))) commentList.add(comment(c));
        d.addProperty("content", s(t, "content"));
        d.addProperty("signedDate", s(t, "signedDate"));
        d.addProperty("signMoney", s(d, "minMoney"));
        d.addProperty("praises", praiseUsers.size());
        d.addProperty("comments", commentList.size());
        d.addProperty("shares", count("shares", target));
        d.addProperty("pageViews", n(t, "pageViews"));
        d.add("priceList", priceList);
        d.add("praiseUsers", praiseUsers);
        d.add("commentList", commentList);
        d.add("signUsers", page(signUsers(t), new HashMap<String, String>(), "pageNo"));
        return d;
    }

    private static JsonObject head(String userId) {
        return obj("userId", userId, "userImage", url(s(users.get(userId), "headPic")));
    }

    private static List<JsonObject> signUsers(JsonObject t) {
        List<JsonObject> l = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject o : list("orders"))
            if (s(o, "actId").equals(s(t, "id")) && PAID.contains(n(o, "status")) && seen.add(s(o, "userId")))
                l.add(head(s(o, "userId")));
        return l;
    }

    /** Tours a member has paid for, as FriendActivityBean. */
    private static List<JsonObject> friendTours(String userId) {
        List<JsonObject> l = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject o : newest(list("orders")))
            if (s(o, "userId").equals(userId) && s(o, "kind").equals("act") && PAID.contains(n(o, "status")) && seen.add(s(o, "actId"))) {
                JsonObject t = tours.get(s(o, "actId"));
                l.add(obj("id", s(t, "id"), "activityName", s(t, "title"), "activityDate", s(t, "startDate"), "createDate", s(o, "date"),
                        "praises", count("praises", "1:" + s(t, "id")), "comments", comments("1:" + s(t, "id")).size()));
            }
        return l;
    }

    private static JsonObject article(JsonObject a, boolean detail) {
        String target = "4:" + s(a, "id");
        StringBuilder heads = new StringBuilder();
        for (JsonObject x : list("praises"))
            if (s(x, "target").equals(target)) heads.append(heads.length() > 0 ? "," : "").append(url(s(users.get(s(x, "userId")), "headPic")));
        JsonObject o = obj("id", s(a, "id"), "title", s(a, "title"), "record", s(a, "record"), "picPath", url(s(a, "image")),
                "shortDesc", s(a, "shortDesc"), "createDateString", s(a, "date").substring(0, 10), "typeName", s(a, "type").equals("1") ? "景区" : "资讯",
                "author", s(a, "author"), "praises", count("praises", target), "comment", comments(target).size(), "praiseList", heads.toString());
        if (detail) {
            o.addProperty("detail", s(a, "detail"));
            JsonArray cl = new JsonArray();
            for (JsonObject c : newest(comments(target))) cl.add(comment(c));
            o.add("commentList", cl);
        }
        return o;
    }

    /** "type:id" of the liked / commented / shared object; 1 tour, 4 article, 7 custom request. */
    private static String target(Map<String, String> p) {
        String type = arg(p, "type"), id = arg(p, "id");
        if (type.equals("1")) tour(id);
        else if (type.equals("4")) find("articles", id, "内容不存在");
        else if (type.equals("7")) find("customs", id, "内容不存在");
        else throw fail("内容不存在");
        return type + ":" + id;
    }

    private static List<JsonObject> comments(String target) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : list("comments")) if (s(c, "target").equals(target)) l.add(c);
        return l;
    }

    private static int count(String list, String target) {
        int n = 0;
        for (JsonObject x : list(list)) if (s(x, "target").equals(target)) n++;
        return n;
    }

    private static JsonObject commentChild(JsonObject c) {
        JsonObject u = users.get(s(c, "userId"));
        return obj("id", s(c, "id"), "content", s(c, "content"), "userId", s(u, "id"), "userName", s(u, "userName"), "userImage", url(s(u, "headPic")),
                "vip", vip(u) ? "1" : "0", "replyDate", s(c, "date"), "createDate", s(c, "date"));
    }

    private static JsonObject comment(JsonObject c) {
        JsonObject o = commentChild(c);
        o.addProperty("commentDate", s(c, "date"));
        return o;
    }

    /** Custom requests or wishes (kind "customs"/"wishes") of one user, newest first, as Customs/Wish. */
    private static List<JsonObject> customs(String kind, String userId, String status) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : newest(list(kind)))
            if (s(c, "userId").equals(userId) && (status == null || status.equals(s(c, "status")))) l.add(customView(c));
        return l;
    }

    private static JsonObject customView(JsonObject c) {
        JsonObject u = users.get(s(c, "userId"));
        String type = s(c, "type");
        return obj("id", s(c, "id"), "customType", n(c, "type"), "customTypeName", s(data.getAsJsonObject("customTypes"), type),
                "customContent", s(c, "content"), "status", s(c, "status").isEmpty() ? "2" : s(c, "status"), "userId", s(u, "id"),
                "userName", s(u, "userName"), "userImg", url(s(u, "headPic")), "vip", vip(u) ? 1 : 0, "customDate", s(c, "date").substring(0, 10),
                "createDate", s(c, "date"), "praiseNo", count("praises", "7:" + s(c, "id")), "commentNo", comments("7:" + s(c, "id")).size());
    }

    private static JsonObject own(String list, String id, JsonObject u, String missing) {
        JsonObject o = find(list, id, missing);
        if (!s(o, "userId").equals(s(u, "id"))) throw fail(missing);
        return o;
    }

    private static boolean usable(JsonObject c) {
        return !c.get("used").getAsBoolean() && s(c, "endDate").compareTo(today.toString()) >= 0;
    }

    private static JsonObject newOrder(String userId, String kind, String actId, String priceId, int count, double unit) {
        String id = next();
        JsonObject o = obj("id", id, "orderCode", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id,
                "userId", userId, "kind", kind, "actId", actId, "priceId", priceId, "count", count, "unit", unit, "total", unit * count,
                "status", 1, "date", now());
        list("orders").add(o);
        return o;
    }

    /** The status the app sees: a paid order whose tour is over waits for the review (8). */
    private static int orderStatus(JsonObject o) {
        int st = n(o, "status");
        JsonObject t = tours.get(s(o, "actId"));
        return (st == 12 || st == 13) && t != null && tourStatus(t) == 5 ? 8 : st;
    }

    private static JsonObject orderView(JsonObject o) {
        int st = orderStatus(o);
        JsonObject t = tours.get(s(o, "actId")), pp = prices.get(s(o, "priceId"));
        JsonObject detail = t == null
                ? obj("id", "vip", "title", s(data.getAsJsonObject("vip"), "title"), "price", num(o, "unit"), "count", n(o, "count"), "imgPath", url("img/vip.png"))
                : obj("id", s(t, "id"), "title", s(t, "title"), "name", s(pp, "name"), "price", num(o, "unit"), "count", n(o, "count"), "imgPath", url(s(t, "image")));
        JsonArray dl = new JsonArray();
        dl.add(detail);
        return obj("id", s(o, "id"), "orderCode", s(o, "orderCode"), "status", st, "orderStatus", ORDER_STATUS.get(st), "total", num(o, "total"),
                "activityId", s(o, "actId"), "orderDate", s(o, "date"), "createDate", s(o, "date"), "detailList", dl);
    }

    private static JsonObject order(String code, JsonObject u) {
        for (JsonObject o : list("orders"))
            if (s(o, "orderCode").equals(code) && s(o, "userId").equals(s(u, "id"))) return o;
        throw fail("订单不存在");
    }

    private static JsonObject order(Map<String, String> p, JsonObject u) { return order(p.get("orderCode"), u); }

    private static JsonObject payable(Map<String, String> p) {
        JsonObject o = order(p.get("orderNo"), me(p));
        if (orderStatus(o) != 1) throw fail("该订单无需支付");
        return o;
    }

    private static void paid(JsonObject o) {
        if (s(o, "kind").equals("vip")) {
            JsonObject u = users.get(s(o, "userId"));
            LocalDate from = vip(u) ? LocalDate.parse(s(u, "vipDeadLine")) : today;
            u.addProperty("vip", 1);
            u.addProperty("vipDeadLine", from.plusYears(1).toString());
            o.addProperty("status", 5);
        } else o.addProperty("status", 12);
        o.addProperty("payDate", now());
    }

    private static void saveContacts(JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("people")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject c = null;
            for (JsonObject x : list("contacts"))
                if (s(x, "creatorId").equals(s(o, "userId")) && s(x, "name").equals(s(f, "name")) && s(x, "papersNum").equals(s(f, "papersNum"))) c = x;
            if (c == null) list("contacts").add(c = obj("id", next(), "creatorId", s(o, "userId"), "createDate", now(), "createDateString", now()));
            String pt = s(f, "papersType").isEmpty() ? "1" : s(f, "papersType");
            for (String k : new String[]{"name", "phone", "papersNum", "urgentName", "urgentPhone"}) c.addProperty(k, s(f, k));
            c.addProperty("papersType", Integer.parseInt(pt));
            c.addProperty("papersTypeString", dictName("1008", pt));
            c.addProperty("orderId", s(o, "id"));
            c.addProperty("orderCode", s(o, "orderCode"));
            c.addProperty("activityId", s(o, "actId"));
        }
    }

    private static void checkRatings(String eval, Set<String> keys) {
        if (eval == null || eval.isEmpty()) return;
        for (String kv : eval.split(",")) {
            String[] a = kv.split("@");
            if (a.length != 2 || !keys.contains(a[0]) || !a[1].matches("[0-5]")) throw fail("评分有误");
        }
    }

    /** The name of a value in a dictionary, or "". */
    private static String dictName(String code, String value) {
        for (JsonElement e : dict(code)) if (s(e.getAsJsonObject(), "value").equals(value)) return s(e.getAsJsonObject(), "name");
        return "";
    }

    private static JsonArray dict(String code) {
        JsonObject d = data.getAsJsonObject("dicts");
        return d.has(code) ? d.getAsJsonArray(code).deepCopy() : new JsonArray();
    }

    private static String store(String kind, Upload f) {
        String ext = f.fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String path = "uploadFiles/" + kind + "/" + next() + ext;
        files.put(path, f.bytes);
        return path;
    }

    private static String page(String path, Map<String, String> p) {
        String title = "齐友游学", body = "";
        String name = path.replaceAll("^wx/|\\.html$", "");
        JsonObject pages = data.getAsJsonObject("pages");
        if (pages.has(name)) {
            title = s(pages.getAsJsonObject(name), "title");
            body = s(pages.getAsJsonObject(name), "body");
        } else if (name.equals("actDetail") && tours.containsKey(p.get("id"))) {
            JsonObject t = tours.get(p.get("id"));
            title = s(t, "title");
            body = s(t, "startDate") + " 至 " + s(t, "endDate") + "<br>" + s(t, "content");
        } else if (name.equals("newDetail")) {
            for (JsonObject a : list("articles")) if (s(a, "id").equals(p.get("id"))) { title = s(a, "title"); body = s(a, "detail"); }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>";
    }

    // ---------------------------------------------------------------- helpers

    private static JsonArray page(List<JsonObject> l, Map<String, String> p, String pageKey) {
        int no = Math.max(1, Integer.parseInt(p.getOrDefault(pageKey, "1")));
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "10")));
        JsonArray a = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(l.size(), no * size); i++) a.add(l.get(i));
        return a;
    }

    private static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>(l);
        Collections.reverse(r); // stored in creation order
        r.sort((a, b) -> s(b, "date").compareTo(s(a, "date")));
        return r;
    }

    private static JsonObject find(String list, String id, String missing) {
        for (JsonObject o : list(list)) if (s(o, "id").equals(id)) return o;
        throw fail(missing);
    }

    private static String arg(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) throw fail("缺少参数 " + k);
        return v.trim();
    }

    private static Fail fail(String message) { return new Fail(FAIL, message); }

    private static JsonElement str(String s) { return new JsonPrimitive(s); }

    private static JsonObject message(JsonObject m, String creatorId, String userId) {
        JsonObject c = users.get(creatorId), u = users.get(userId);
        return obj("id", s(m, "id"), "userId", userId, "userName", s(u, "userName"), "headPic", url(s(u, "headPic")), "userVip", vip(u) ? 1 : 0,
                "creatorId", creatorId, "creatorName", c == null ? "系统消息" : s(c, "userName"), "creatorHeadPic", url(c == null ? "img/system.png" : s(c, "headPic")),
                "creatorVip", c != null && vip(c) ? 1 : 0, "msgType", s(m, "msgType"), "title", s(m, "title"), "content", s(m, "content"),
                "createDate", s(m, "date"), "createDateString", s(m, "date").substring(0, 16));
    }

    private static String next() { return String.valueOf(++seq); }

    private static String day(int offset) { return today.plusDays(offset).toString(); }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    private static String url(String path) {
        if (path.isEmpty()) path = "img/default.png";
        return path.startsWith("http") ? path : base + path;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int n(JsonObject o, String k) { return s(o, k).isEmpty() ? 0 : (int) Double.parseDouble(s(o, k)); }

    private static double num(JsonObject o, String k) { return s(o, k).isEmpty() ? 0 : Double.parseDouble(s(o, k)); }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 64x64 one-colour PNG (the colour taken from the seed). */
    private static byte[] png(int seed) throws Exception {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 64; y++) {
            raw.write(0);
            for (int x = 0; x < 64; x++) { raw.write(160 + (seed & 0x3f)); raw.write(160 + (seed >> 8 & 0x3f)); raw.write(160 + (seed >> 16 & 0x3f)); }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw.toByteArray()); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(out);
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(o, "IHDR", new byte[]{0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream o, String type, byte[] b) throws Exception {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(b);
        o.writeInt(b.length);
        o.write(t);
        o.write(b);
        o.writeInt((int) crc.getValue());
    }
}
