// Stand-in for the app's backend: an in-memory HTTP server on 127.0.0.1 serving every BlogService endpoint, with the SMS gateway's inbox, ShanYan tokens and a Qiniu-style file store.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * All state lives in memory and every request is handled under this object's lock. Times go out as
 * "yyyy-MM-dd HH:mm:ss"; learning time (day_learn, total_learn) in seconds, video positions in ms.
 */
public class StubServer {
    private interface Api {
        Object call(Req q);
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final long DAY = 86400000L;
    private static final List<String> PURPOSES = Arrays.asList("LOGIN", "REGIST", "FORGET", "THIRD", "RESET");

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String base;
    private final Map<String, Api> apis = new HashMap<>();
    private final Random random = new Random();
    private final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private JSONObject cat;
    private int seq = 100000;
    private List<JSONObject> types, banners, helps, questions, packs, couponTpls;
    private final Map<Integer, JSONObject> users = new LinkedHashMap<>(), courses = new LinkedHashMap<>(), sections = new HashMap<>(),
            topics = new LinkedHashMap<>(), posts = new LinkedHashMap<>(), comments = new LinkedHashMap<>(),
            orders = new LinkedHashMap<>(), coupons = new LinkedHashMap<>(), applies = new HashMap<>();
    private final List<JSONObject> bills = new ArrayList<>(), exchanges = new ArrayList<>(), messages = new ArrayList<>(),
            events = new ArrayList<>(), evals = new ArrayList<>(), learnLog = new ArrayList<>(),
            feedbacks = new ArrayList<>(), reports = new ArrayList<>();
    // token -> {user id, expiry ms}
    private final Map<String, long[]> tokens = new HashMap<>();
    private final Map<String, Integer> refreshes = new HashMap<>(), thirds = new HashMap<>(), hot = new HashMap<>();
    // phone|purpose -> {code, sent ms}
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> inbox = new HashMap<>(), shanyan = new HashMap<>();
    // kind:user:id marks (fo follow teacher, cc collect course, buy course, bs bought section,
    // tk/tc like/collect post, ck like comment), in the order they were set
    private final Set<String> marks = new LinkedHashSet<>();
    private final Set<String> upTokens = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    // p:user:section -> video position ms, s:user:course -> last section id
    private final Map<String, Integer> learn = new HashMap<>();

    private class Req {
        final JSONObject p = new JSONObject();
        final Map<String, List<String>> query;
        byte[] body;
        String auth;
        Integer uid;

        Req(Map<String, List<String>> query) {
            this.query = query;
        }

        JSONObject user() {
            if (uid == null) throw new Fail(10003, "请先登录");
            return users.get(uid);
        }

        int uid() {
            return user().getIntValue("id");
        }

        int i(String k) {
            return p.getIntValue(k);
        }

        String s(String k) {
            String v = p.getString(k);
            return v == null ? "" : v.trim();
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on 127.0.0.1:" + s.port());
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public synchronized String lastSmsCode(String phone) {
        return inbox.get(phone);
    }

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        load();
        routes();
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            if (path.startsWith("qiniu/files/")) {
                byte[] f;
                synchronized (this) {
                    f = files.get(path.substring(12));
                }
                out = f != null ? f : json(o("code", 404, "errMsg", "文件不存在"));
                if (f != null) type = mime(path); else status = 404;
            } else {
                Req q = new Req(form(ex.getRequestURI().getRawQuery()));
                q.body = buf.toByteArray();
                for (Map.Entry<String, List<String>> e : q.query.entrySet()) q.p.put(e.getKey(), e.getValue().get(0));
                String text = new String(q.body, StandardCharsets.UTF_8).trim();
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct != null && ct.contains("x-www-form-urlencoded")) {
                    for (Map.Entry<String, List<String>> e : form(text).entrySet()) q.p.put(e.getKey(), e.getValue().get(0));
                } else if (text.startsWith("{") && !path.equals("qiniu/upload")) {
                    q.p.putAll(JSON.parseObject(text));
                }
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                q.auth = auth == null || auth.trim().isEmpty() ? null : auth.trim();
                Api api = apis.get(path);
                if (api == null) {
                    status = 404;
                    out = json(o("code", 404, "errMsg", "接口不存在：" + path));
                } else {
                    synchronized (this) {
                        out = json(call(api, q, path));
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = json(o("code", 500, "errMsg", "服务器错误：" + e));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject call(Api api, Req q, String path) {
        try {
            if (q.auth != null && !path.startsWith("login/") && !path.startsWith("qiniu/") && !path.startsWith("shanyan/")) {
                long[] t = tokens.get(q.auth);
                if (t == null) throw new Fail(10005, "无效的token");
                if (t[1] < now()) throw new Fail(10004, "token已过期");
                q.uid = (int) t[0];
            }
            Object data = api.call(q);
            if (data instanceof JSONObject && ((JSONObject) data).containsKey("code")) return (JSONObject) data;
            return o("code", 0, "data", data);
        } catch (Fail f) {
            return o("code", f.code, "errMsg", f.getMessage());
        }
    }

    private static byte[] json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, List<String>> form(String raw) throws IOException {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] placeholder(int seed) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, seed & 0x7f7f7f | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String mime(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".gif") ? "image/gif" : p.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    // ---------------------------------------------------------------- seed

    private void load() throws IOException {
        String path = System.getProperty("hry.catalogue", System.getProperty("user.dir") + "/stubs/stubserver/catalogue.json");
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        cat = JSON.parseObject(text.replace("{files}", base + "qiniu/files"));
        // the catalogue's pictures are in the file store from the start: a solid placeholder each, coloured by name
        for (java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{files}/(img/[\\w.-]+)").matcher(text); m.find(); )
            files.put(m.group(1), placeholder(m.group(1).hashCode()));
        types = arr(cat, "types");
        banners = arr(cat, "banners");
        helps = arr(cat, "helps");
        questions = arr(cat, "questions");
        packs = arr(cat, "packs");
        couponTpls = arr(cat, "couponTemplates");
        for (Map.Entry<String, Object> e : cat.getJSONObject("hot").entrySet()) hot.put(e.getKey(), (Integer) e.getValue());
        for (JSONObject c : arr(cat, "courses")) {
            courses.put(c.getInteger("id"), c);
            for (JSONObject ch : arr(c, "chapters"))
                for (JSONObject s : arr(ch, "sections")) {
                    s.put("classId", c.get("id"));
                    sections.put(s.getInteger("id"), s);
                }
        }
        for (JSONObject t : arr(cat, "topics")) topics.put(t.getInteger("id"), t);
        for (JSONObject t : arr(cat, "posts")) posts.put(t.getInteger("id"), ago(t));
        for (JSONObject u : arr(cat, "users")) {
            int id = u.getIntValue("id");
            users.put(id, ago(u));
            u.put("history", new JSONArray());
            if (u.containsKey("apply")) applies.put(id, u.getJSONObject("apply"));
            for (String[] kind : new String[][]{{"follows", "fo"}, {"bought", "buy"}, {"collectClasses", "cc"}})
                for (Object x : ids(u, kind[0])) marks.add(kind[1] + ":" + id + ":" + x);
        }
        for (JSONObject u : users.values()) {
            for (Object x : ids(u, "likePosts")) react(u.getIntValue("id"), posts.get(x), "tk", true);
            for (Object x : ids(u, "collectPosts")) react(u.getIntValue("id"), posts.get(x), "tc", true);
        }
        for (JSONObject c : arr(cat, "comments")) {
            comments.put(c.getInteger("id"), ago(c));
            for (JSONObject r : arr(c, "replies")) r.put("time", c.get("time"));
        }
        for (JSONObject x : arr(cat, "coupons")) newCoupon(x.getIntValue("uid"), tpl(x.getIntValue("tpl")), ago(x).getLongValue("time")).put("used", x.getBooleanValue("used"));
        for (JSONObject x : arr(cat, "bills")) bills.add(ago(x));
        for (JSONObject x : arr(cat, "exchanges")) {
            JSONObject c = courses.get(x.getInteger("classId"));
            exchanges.add(o("uid", x.get("uid"), "classId", c.get("id"), "order_no", orderNo(), "title", c.get("title"),
                    "integral", c.get("integral"), "price", money(c), "time", ago(x).get("time")));
        }
        for (JSONObject x : arr(cat, "orders")) {
            JSONObject c = courses.get(x.getInteger("classId"));
            JSONObject s = sections.get(x.getInteger("sectionId"));
            BigDecimal price = money(s != null ? s : c), cf = x.getBigDecimal("couponFree"), pf = x.getBigDecimal("integralFree");
            int id = ++seq;
            orders.put(id, o("id", id, "uid", x.get("uid"), "classId", c.get("id"), "sectionId", x.get("sectionId"), "price", price,
                    "couponFree", cf, "integralFree", pf, "cost", cost(price, cf, pf), "orderNo", orderNo(), "state", x.get("state"),
                    "payType", x.get("payType"), "time", ago(x).get("time")));
        }
        for (JSONObject x : arr(cat, "evals")) evals.add(ago(x));
        for (JSONObject x : arr(cat, "learn")) {
            learn.put("p:" + x.get("uid") + ":" + x.get("sectionId"), x.getInteger("videoPro"));
            learn.put("s:" + x.get("uid") + ":" + x.get("classId"), x.getInteger("sectionId"));
            learnLog.add(ago(x));
        }
        for (JSONObject x : arr(cat, "messages")) messages.add(ago(x));
    }

    private static List<JSONObject> arr(JSONObject j, String key) {
        List<JSONObject> l = new ArrayList<>();
        JSONArray a = j.getJSONArray(key);
        if (a != null) for (Object x : a) l.add((JSONObject) x);
        return l;
    }

    private static List<Object> ids(JSONObject j, String key) {
        JSONArray a = j.getJSONArray(key);
        return a == null ? new ArrayList<>() : a;
    }

    private JSONObject ago(JSONObject j) {
        j.put("time", now() - j.getLongValue("daysAgo") * DAY);
        return j;
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // accounts and sign-in
        apis.put("login/sendMsg", this::sendMsg);
        apis.put("login/phoneLogin", q -> {
            JSONObject u = byPhone(q.s("phone"));
            if (u == null) throw fail("账号不存在");
            if (!q.s("password").equals(u.getString("password"))) throw fail("密码错误");
            return session(u, q);
        });
        apis.put("login/codeLogin", q -> {
            JSONObject u = byPhone(q.s("phone"));
            if (u == null) throw fail("该手机号未注册");
            verify(q.s("phone"), q.s("code"), "LOGIN");
            return session(u, q);
        });
        apis.put("login/thirdLogin", q -> {
            if (q.s("openid").isEmpty()) throw fail("授权信息缺失");
            Integer id = thirds.get(q.i("thirdType") + ":" + q.s("openid"));
            if (id == null) throw new Fail(10101, "请先绑定手机号");
            return session(users.get(id), q);
        });
        apis.put("login/thirdRegist", q -> {
            if (q.s("openid").isEmpty()) throw fail("授权信息缺失");
            verify(q.s("phone"), q.s("verifyCode"), "THIRD", "REGIST");
            JSONObject u = byPhone(q.s("phone"));
            if (u == null) u = newUser(q.s("phone"), null, q.s("nickname"), q.s("headimg"));
            else if (u.getString("headimg").isEmpty()) u.put("headimg", q.s("headimg"));
            thirds.put(q.i("thirdType") + ":" + q.s("openid"), u.getInteger("id"));
            return session(u, q);
        });
        apis.put("login/phoneRegist", q -> {
            if (byPhone(q.s("phone")) != null) throw fail("该手机号已注册");
            if (q.s("password").length() < 6) throw fail("密码至少6位");
            verify(q.s("phone"), q.s("verifyCode"), "REGIST");
            return session(newUser(q.s("phone"), q.s("password"), null, null), q);
        });
        apis.put("login/ShanYanLogin", q -> {
            String phone = shanyan.remove(q.s("token"));
            if (phone == null) throw fail("一键登录失败，请使用其他方式登录");
            JSONObject u = byPhone(phone);
            return session(u != null ? u : newUser(phone, null, null, null), q);
        });
        apis.put("login/forgetPwd", q -> {
            JSONObject u = byPhone(q.s("phone"));
            if (u == null) throw fail("该手机号未注册");
            if (q.s("password").length() < 6) throw fail("密码至少6位");
            verify(q.s("phone"), q.s("verifyCode"), "FORGET");
            u.put("password", q.s("password"));
            return true;
        });
        apis.put("login/refreshToken", q -> {
            String refresh = q.s("refresh").isEmpty() ? q.s("refreshToken") : q.s("refresh");
            long[] old = q.auth == null ? null : tokens.remove(q.auth);
            Integer id = refreshes.get(refresh);
            if (id == null && old != null) {
                id = (int) old[0];
                refresh = newRefresh(id);
            }
            if (id == null) throw fail("登录已失效，请重新登录");
            return o("token", newToken(id), "refresh", refresh);
        });
        apis.put("shanyan/token", q -> {
            if (!q.s("phone").matches("1\\d{10}")) return o("code", 1, "errMsg", "手机号格式不正确");
            String t = hex(16);
            shanyan.put(t, q.s("phone"));
            return o("code", 0, "token", t);
        });

        // user
        apis.put("user/getSetInfo", q -> {
            JSONObject u = q.user();
            int n = 0;
            for (JSONObject c : coupons.values()) if (c.getIntValue("uid") == q.uid() && couponState(c) == 1) n++;
            return o("headimg", u.getString("headimg"), "nickname", u.get("nickname"), "phone", u.get("phone"), "teach", u.getIntValue("teach"),
                    "couponNum", n, "rate", u.getDouble("rate"), "deviceInfo", u.get("deviceInfo"));
        });
        apis.put("user/updateUserInfo", q -> {
            JSONObject u = q.user();
            boolean changed = false;
            if (!q.s("nickname").isEmpty()) {
                u.put("nickname", q.s("nickname"));
                changed = true;
            }
            if (!q.s("headimg").isEmpty()) {
                u.put("headimg", q.s("headimg"));
                changed = true;
            }
            if (q.p.containsKey("newPwd")) {
                if (!q.s("oldPwd").equals(u.getString("password"))) throw fail("原密码错误");
                if (q.s("newPwd").length() < 6) throw fail("新密码至少6位");
                u.put("password", q.s("newPwd"));
                changed = true;
            }
            if (!q.s("phone").isEmpty()) {
                JSONObject other = byPhone(q.s("phone"));
                if (other != null && other != u) throw fail("该手机号已被绑定");
                verify(q.s("phone"), q.s("verifyType"), "RESET");
                u.put("phone", q.s("phone"));
                changed = true;
            }
            return changed;
        });
        apis.put("user/insertBack", q -> {
            if (q.s("content").isEmpty()) return false;
            feedbacks.add(o("uid", q.uid(), "phone", q.s("phone"), "content", q.s("content"), "time", now()));
            return true;
        });
        apis.put("user/getTeacherInfo", q -> applies.get(q.uid()));
        apis.put("user/teacherJoin", q -> {
            JSONObject a = applies.get(q.uid());
            if (a != null && a.getIntValue("status") != 4) return false;
            if (q.s("name").isEmpty() || !q.s("idCard").matches("\\d{15}|\\d{17}[\\dXx]") || !q.s("phone").matches("1\\d{10}"))
                throw fail("请填写正确的姓名、身份证号和手机号");
            if (q.s("intro").length() < 5 || q.s("intro").length() > 100) throw fail("简介需为5-100个字");
            applies.put(q.uid(), o("status", 1, "name", q.s("name"), "idCard", q.s("idCard"), "phone", q.s("phone"), "intro", q.s("intro")));
            return true;
        });
        apis.put("user/getIntegral", q -> q.user().getIntValue("integral"));
        apis.put("user/getInviteShare", q -> {
            JSONObject s = cat.getJSONObject("inviteShare");
            return o("url", base + "invite?code=" + q.uid(), "title", s.get("title"), "thumb", s.get("thumb"), "descrip", s.get("descrip"));
        });
        apis.put("user/listInvite", q -> {
            List<Object> l = new ArrayList<>();
            for (JSONObject u : newest(users.values())) if (u.getIntValue("inviter") == q.uid()) l.add(o("phone", u.get("phone"), "create_time", t(u)));
            return o("total", l.size(), "data", page(l, q.p));
        });
        apis.put("user/getMyDirect", q -> {
            List<Object> l = new ArrayList<>();
            for (JSONObject t : types) if (dirs(q.user()).contains(t.getInteger("id"))) l.add(t.get("title"));
            return l;
        });
        apis.put("user/chooseDirection", q -> {
            JSONArray ids = q.p.getJSONArray("ids");
            if (ids == null || ids.isEmpty()) throw fail("请至少选择一个关注方向");
            for (int i = 0; i < ids.size(); i++) if (find(types, ids.getIntValue(i)) == null) throw fail("关注方向不存在");
            if (!Arrays.asList(1, 2, 4).contains(q.i("identity"))) throw fail("请选择一个身份");
            q.user().put("directions", ids);
            q.user().put("identity", q.i("identity"));
            return true;
        });
        apis.put("user/listQuestions", q -> {
            List<Integer> ids = new ArrayList<>();
            for (String v : q.query.containsKey("ids") ? q.query.get("ids") : new ArrayList<String>())
                for (String part : v.split(",")) if (!part.trim().isEmpty()) ids.add(Integer.valueOf(part.trim()));
            if (ids.isEmpty()) throw fail("请先选择关注方向");
            List<Object> l = new ArrayList<>();
            for (JSONObject x : questions) if (ids.contains(x.getInteger("type_id"))) l.add(x);
            return o("typeIds", ids, "data", l);
        });
        apis.put("user/submitAnswer", q -> {
            Float rate = q.p.getFloat("rate");
            if (rate == null || rate < 0 || rate > 1) throw fail("答题结果无效");
            q.user().put("rate", Math.round(rate * 100) / 100.0);
            return true;
        });
        apis.put("user/insertDeviceApply", q -> {
            if (q.s("deviceId").isEmpty() || q.s("deviceId").equals(q.user().getString("deviceId"))) return false;
            q.user().put("devApply", q.s("deviceId"));
            return true;
        });
        apis.put("user/listCoupon", q -> {
            List<Object> l = new ArrayList<>();
            for (JSONObject c : newest(coupons.values()))
                if (c.getIntValue("uid") == q.uid() && (q.i("state") == 0 || couponState(c) == q.i("state"))) l.add(coupon(c));
            return o("total", l.size(), "data", page(l, q.p));
        });
        apis.put("user/listCollectClass", q -> {
            List<Object> l = new ArrayList<>();
            for (int id : marked("cc", q.uid())) {
                JSONObject r = courseRow(courses.get(id));
                // prod_type alone: fastjson's loose name match would also fill the app's prod_type from prodType
                r.remove("prodType");
                r.put("prod_type", courses.get(id).getIntValue("prodType") + 1);
                l.add(r);
            }
            return page(l, q.p);
        });
        apis.put("user/listCollectTeacher", q -> {
            List<Object> l = new ArrayList<>();
            for (int id : marked("fo", q.uid())) l.add(o("id", id, "nickname", users.get(id).get("nickname"), "headimg", users.get(id).get("headimg")));
            return page(l, q.p);
        });
        apis.put("user/collect", q -> {
            int id = q.i("id");
            if (q.i("type") == 0) {
                JSONObject t = teacher(id);
                t.put("fans", t.getIntValue("fans") + (toggle("fo:" + q.uid() + ":" + id) ? 1 : -1));
            } else {
                course(id);
                toggle("cc:" + q.uid() + ":" + id);
            }
            return true;
        });
        apis.put("user/getTeacherIndex", q -> {
            JSONObject t = teacher(q.i("teachId"));
            return o("id", t.get("id"), "headimg", t.get("headimg"), "nickname", t.get("nickname"),
                    "isFocus", marks.contains("fo:" + q.uid + ":" + t.get("id")), "fansNum", t.getIntValue("fans"));
        });
        apis.put("user/listRecTeachers", q -> {
            Set<Integer> dirs = q.p.getBooleanValue("isFilter") ? dirs(q.user()) : null;
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject u : users.values()) {
                if (u.getIntValue("teach") != 1) continue;
                boolean match = dirs == null;
                for (JSONObject c : courses.values()) match = match || c.getIntValue("teachId") == u.getIntValue("id") && dirs.contains(c.getInteger("typeOneId"));
                if (match) l.add(u);
            }
            l.sort(desc("fans"));
            return page(map(l, u -> o("id", u.get("id"), "nickname", u.get("nickname"), "headimg", u.get("headimg"))), q.p);
        });
        apis.put("user/listClass", q -> {
            Set<Integer> dirs = q.p.getBooleanValue("isFilter") ? dirs(q.user()) : null;
            int type = q.i("type");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : courses.values())
                if (c.getIntValue("prodType") == 0 && (dirs == null || dirs.contains(c.getInteger("typeOneId")))
                        && (type == 1 || (type == 0 ? c.getIntValue("hot") == 2 : c.getIntValue("chargeType") == 0))) l.add(c);
            if (type == 1) l.sort(desc("saleNum"));
            return page(map(l, this::courseRow), q.p);
        });
        apis.put("user/listHisQuery", q -> q.user().getJSONArray("history"));
        apis.put("user/listHotQuery", q -> {
            List<String> l = new ArrayList<>(hot.keySet());
            l.sort((a, b) -> hot.get(b) - hot.get(a));
            return l.subList(0, Math.min(8, l.size()));
        });
        apis.put("user/clearHisQuery", q -> {
            q.user().put("history", new JSONArray());
            return true;
        });
        apis.put("user/getLearnCenter", q -> {
            int uid = q.uid(), day = 0, total = 0;
            Set<Integer> ids = new LinkedHashSet<>();
            for (JSONObject x : newest(learnLog)) {
                if (x.getIntValue("uid") != uid) continue;
                ids.add(x.getInteger("classId"));
                total += x.getIntValue("secs");
                if (x.getLongValue("time") >= today()) day += x.getIntValue("secs");
            }
            ids.addAll(marked("buy", uid));
            for (int sid : marked("bs", uid)) ids.add(sections.get(sid).getInteger("classId"));
            List<Object> l = new ArrayList<>();
            for (int id : ids) {
                JSONObject c = courses.get(id);
                double prog = 0;
                int n = 0;
                for (JSONObject ch : arr(c, "chapters"))
                    for (JSONObject s : arr(ch, "sections")) {
                        Integer pro = learn.get("p:" + uid + ":" + s.get("id"));
                        prog += pro == null ? 0 : Math.min(1, pro / 1000.0 / s.getIntValue("duration"));
                        n++;
                    }
                l.add(o("class_id", id, "prod_type", c.get("prodType"), "img", c.get("img"), "title", c.get("title"),
                        "tName", users.get(c.getInteger("teachId")).get("nickname"), "prog", n == 0 ? 0 : Math.round(prog / n * 100) / 100.0));
            }
            return o("day_learn", day, "total_learn", total, "total", l.size(), "data", page(l, q.p));
        });

        // general
        apis.put("general/getQiNiuToken", q -> {
            q.user();
            // The upload token is random hex recorded in upTokens. Unlike a Qiniu token, it
            // carries no scope or deadline, so it never expires and can be used for any number of
            // uploads.
            String t = hex(16);
            upTokens.add(t);
            return o("token", t, "domain", "127.0.0.1:" + port() + "/qiniu/files");
        });
        apis.put("qiniu/upload", q -> {
            if (!upTokens.contains(q.s("token"))) return o("code", 401, "errMsg", "上传凭证无效", "error", "invalid token");
            // Token and key come from the query or an urlencoded body, and the whole raw body is
            // stored as the file. Qiniu's form upload sends token, key and file as multipart
            // fields.
            String key = q.s("key").isEmpty() ? hash(q.body) : q.s("key");
            // An existing key is overwritten here, where Qiniu refuses unless the token allows it.
            files.put(key, q.body);
            // hash is the hex SHA-1 of the body, not Qiniu's etag.
            return o("code", 0, "key", key, "hash", hash(q.body));
        });
        apis.put("general/getHelp", q -> {
            JSONObject h = find(helps, q.i("id"));
            if (h == null) throw fail("文章不存在");
            return o("id", h.get("id"), "title", h.get("title"), "content", h.get("content"));
        });
        apis.put("general/listHelps", q -> o("data", page(map(helps, h -> o("id", h.get("id"), "title", h.get("title"))), q.p),
                "serviceTel", cat.get("serviceTel"), "serviceTime", cat.get("serviceTime")));
        apis.put("general/listBanner", q -> {
            List<Object> l = new ArrayList<>();
            for (JSONObject b : banners) if (b.getIntValue("type") == q.i("type")) l.add(o("img", b.get("img"), "url", b.get("url")));
            return l;
        });
        apis.put("general/listTypes", q -> {
            List<Object> l = new ArrayList<>();
            for (JSONObject t : types) if (t.getIntValue("pid") == q.i("pid")) l.add(o("id", t.get("id"), "title", t.get("title")));
            return l;
        });

        // community
        apis.put("Tie/selectAllKindTieByType", q -> {
            int type = q.i("type");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject t : newest(posts.values())) {
                int by = t.getIntValue("publisher_id");
                if (t.getIntValue("state") == 1 || q.p.containsKey("user_id") && by != q.i("user_id")
                        || type == 2 && !marks.contains("fo:" + q.uid() + ":" + by)
                        || type == 3 && t.getIntValue("quintessence") != 1
                        || type == 6 && t.getIntValue("topics_id") != q.i("topics_id")) continue;
                l.add(t);
            }
            if (type == 4 || type == 6 && q.i("ruler") == 2) l.sort(Comparator.comparingInt(this::heat).reversed());
            return o("forList", page(map(l, t -> tie(t, q.uid)), q.p));
        });
        apis.put("Tie/selectUserPushTie", q -> {
            int uid = q.uid();
            List<JSONObject> l = new ArrayList<>();
            if (q.p.containsKey("user_id")) {
                for (JSONObject t : newest(posts.values()))
                    if (t.getIntValue("publisher_id") == q.i("user_id") && t.getIntValue("state") != 1) l.add(t);
            } else if (q.i("type") == 1) {
                for (int id : marked("tc", uid)) l.add(posts.get(id));
            } else {
                for (JSONObject t : newest(posts.values())) if (t.getIntValue("publisher_id") == uid) l.add(t);
            }
            return o("forList", page(map(l, t -> tie(t, uid)), q.p));
        });
        apis.put("Tie/allTopicsAndTieNum", q -> o("forList", page(topicRows(""), q.p)));
        apis.put("Tie/selectTopics", q -> {
            String name = q.s("topics_name");
            List<Object> l = topicRows(name);
            if (!name.isEmpty() && topicNamed(name) == null) l.add(0, o("id", 0, "topics_name", name, "topics_tie_num", 0));
            return l;
        });
        apis.put("Tie/insertTopics", q -> {
            String name = q.s("topics_name");
            if (name.isEmpty()) throw fail("话题名称不能为空");
            JSONObject t = topicNamed(name);
            if (t != null) return t.getInteger("id");
            int id = ++seq;
            topics.put(id, o("id", id, "topics_name", name, "creater", q.uid(), "time", now()));
            return id;
        });
        apis.put("Tie/insertTieList", q -> {
            int uid = q.uid();
            if (!topics.containsKey(q.i("topics_id"))) throw fail("请选择话题");
            if (q.s("content_word").isEmpty()) throw fail("请填写想说的内容");
            int id = ++seq;
            posts.put(id, o("id", id, "publisher_id", uid, "topics_id", q.i("topics_id"), "content_word", q.s("content_word"),
                    "content_img", q.s("content_img").isEmpty() ? null : q.s("content_img"), "content_video", q.s("content_video").isEmpty() ? null : q.s("content_video"), "time", now()));
            return true;
        });
        apis.put("Tie/updateTieList", q -> {
            JSONObject t = post(q.i("tie_id"));
            String kind = q.p.containsKey("click_num") ? "tk" : "tc";
            int d = q.i(kind.equals("tk") ? "click_num" : "collection_num");
            return d != 0 && react(q.uid(), t, kind, d > 0);
        });
        apis.put("Tie/deleteTielistByTieId", q -> {
            int id = q.i("tie_id");
            if (post(id).getIntValue("publisher_id") != q.uid()) return false;
            posts.remove(id);
            comments.values().removeIf(c -> c.getIntValue("tie_id") == id);
            events.removeIf(e -> e.getIntValue("tie") == id);
            marks.removeIf(k -> k.matches("t[kc]:\\d+:" + id));
            return true;
        });
        apis.put("Tie/selectTieDetails", q -> {
            JSONObject t = post(q.i("tie_id"));
            if (t.getIntValue("state") == 1 && !Objects.equals(q.uid, t.getInteger("publisher_id"))) throw fail("该帖子已被锁定");
            t.put("read_num", t.getIntValue("read_num") + 1);
            JSONObject row = tie(t, q.uid);
            String img = firstImg(t);
            return o("tieDetail", row, "tieComment", page(commentRows(t, q.uid), q.p), "recommendAdress", base + "share/tie?id=" + t.get("id"),
                    "websetTitle", row.get("nickname") + "的帖子", "websetThumb", img != null ? img : row.get("headimg"),
                    "websetDescription", plain(t.getString(t.getIntValue("publisher_id") == -1 ? "content_img" : "content_word")));
        });
        apis.put("Tie/tieCommentByTieID", q -> o("forList", page(commentRows(post(q.i("tie_id")), q.uid), q.p)));
        apis.put("Tie/addTieComment", q -> {
            JSONObject t = post(q.i("tie_id"));
            if (q.s("comment_word").isEmpty()) return false;
            int id = ++seq;
            comments.put(id, o("id", id, "tie_id", t.get("id"), "uid", q.uid(), "comment_word", q.s("comment_word"), "time", now(),
                    "replies", new JSONArray(), "read", t.getIntValue("publisher_id") == q.uid()));
            return true;
        });
        apis.put("Tie/insertCommentReply", q -> {
            JSONObject c = comment(q.i("comment_id"));
            if (q.s("reply_word").isEmpty()) return false;
            c.getJSONArray("replies").add(o("uid", q.uid(), "reply_word", q.s("reply_word"), "time", now()));
            return true;
        });
        apis.put("Tie/removeCommentByCommentId", q -> {
            JSONObject c = comment(q.i("id"));
            if (c.getIntValue("uid") != q.uid() || q.p.containsKey("tie_id") && c.getIntValue("tie_id") != q.i("tie_id")) return false;
            comments.remove(q.i("id"));
            return true;
        });
        apis.put("Tie/updateCommentClickState", q -> {
            JSONObject c = comment(q.i("comment_id"));
            String k = "ck:" + q.uid() + ":" + c.get("id");
            boolean on = q.i("click_state") > 0;
            if (on == marks.contains(k)) return false;
            toggle(k);
            c.put("clickprise_num", c.getIntValue("clickprise_num") + (on ? 1 : -1));
            return true;
        });
        apis.put("Tie/insertTieReport", q -> {
            post(q.i("tie_id"));
            if (q.i("report_object") < 1 || q.i("report_object") > 6) throw fail("请选择举报类型");
            if (q.s("report_comment").length() < 5 || q.s("report_comment").length() > 100) throw fail("举报内容需为5-100个字");
            reports.add(o("uid", q.uid(), "tie_id", q.i("tie_id"), "report_object", q.i("report_object"), "report_comment", q.s("report_comment"), "time", now()));
            return true;
        });
        apis.put("Tie/selectUserMessage", q -> {
            int uid = q.uid(), likes = 0, unread = 0;
            for (JSONObject e : events) if (e.getIntValue("owner") == uid && !e.getBooleanValue("read")) likes++;
            for (JSONObject c : comments.values()) if (!c.getBooleanValue("read") && onMyPost(c, uid)) unread++;
            List<Object> l = new ArrayList<>();
            for (JSONObject m : newest(messages))
                if (m.getIntValue("uid") == 0 || m.getIntValue("uid") == uid) l.add(o("content", m.get("content"), "create_time", t(m)));
            return o("clickcollection", likes, "comment", unread, "forList", page(l, q.p));
        });
        apis.put("Tie/selectUnreadCommentContent", q -> {
            int uid = q.uid();
            List<Object> cl = new ArrayList<>(), el = new ArrayList<>();
            if (q.i("type") == 1) {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject c : newest(comments.values())) if (onMyPost(c, uid)) l.add(c);
                for (JSONObject c : page(l, q.p)) {
                    c.put("read", true);
                    JSONObject u = users.get(c.getInteger("uid"));
                    cl.add(o("headimg", u.get("headimg"), "nickname", u.get("nickname"), "content_img", firstImg(posts.get(c.getInteger("tie_id"))),
                            "createtime", t(c), "comment_word", c.get("comment_word"), "reply", replies(c, uid)));
                }
            } else {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject e : newest(events)) if (e.getIntValue("owner") == uid) l.add(e);
                for (JSONObject e : page(l, q.p)) {
                    e.put("read", true);
                    JSONObject u = users.get(e.getInteger("actor")), t = posts.get(e.getInteger("tie"));
                    el.add(o("headimg", u.get("headimg"), "nickname", u.get("nickname"), "click_state", e.getString("kind").equals("tk") ? 1 : 0,
                            "collection_state", e.getString("kind").equals("tc") ? 1 : 0, "content_img", firstImg(t),
                            "collection_time", t(e), "comment_word", t.get("content_word")));
                }
            }
            return o("commentList", cl, "clickcollectionList", el);
        });
        apis.put("Tie/searchTieByKeyWord", q -> {
            String k = q.s("keyWord");
            if (k.isEmpty()) throw fail("请输入搜索内容");
            searched(q.uid, k);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject t : newest(posts.values()))
                if (t.getIntValue("state") != 1 && (t.getString("content_word").contains(k) || topics.get(t.getInteger("topics_id")).getString("topics_name").contains(k))) l.add(t);
            return o("searchTie", page(map(l, t -> tie(t, q.uid)), q.p), "total", l.size());
        });

        // courses
        apis.put("class/listClass", q -> {
            int qt = q.i("queryType");
            String cond = q.s("condition");
            if (!cond.isEmpty()) searched(q.uid, cond);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : courses.values()) {
                String text = c.getString("title") + " " + users.get(c.getInteger("teachId")).getString("nickname") + " " + find(types, c.getIntValue("typeOneId")).getString("title");
                if ((qt == 1 ? c.getIntValue("prodType") != 1 : qt == 0 && c.getIntValue("prodType") != 0)
                        || q.i("typeOneId") > 0 && c.getIntValue("typeOneId") != q.i("typeOneId")
                        || q.i("typeTwoId") > 0 && c.getIntValue("typeTwoId") != q.i("typeTwoId")
                        || q.i("difficulty") > 0 && c.getIntValue("difficulty") != q.i("difficulty")
                        || q.i("teachId") > 0 && c.getIntValue("teachId") != q.i("teachId")
                        || !text.contains(cond)) continue;
                l.add(c);
            }
            // the filter sends difficulty 1..5 (入门..专业) and sortType 1 最新, 2 最热 (0: not chosen)
            l.sort(desc(q.i("sortType") == 2 ? "saleNum" : "id"));
            return o("total", l.size(), "data", page(map(l, this::courseRow), q.p));
        });
        apis.put("class/getClassDetail", q -> {
            JSONObject c = course(q.i("id")), t = users.get(c.getInteger("teachId"));
            int cid = c.getIntValue("id");
            boolean bought = marks.contains("buy:" + q.uid + ":" + cid);
            Integer last = learn.get("s:" + q.uid + ":" + cid);
            List<Object> chapters = new ArrayList<>();
            for (JSONObject ch : arr(c, "chapters")) {
                List<Object> secs = new ArrayList<>();
                for (JSONObject s : arr(ch, "sections")) {
                    Integer pro = learn.get("p:" + q.uid + ":" + s.get("id"));
                    secs.add(o("id", s.get("id"), "title", s.get("title"), "url", s.get("url"), "price", money(s), "durationStr", duration(s.getIntValue("duration")),
                            "isBuy", bought || marks.contains("bs:" + q.uid + ":" + s.get("id")), "videoPro", pro == null ? 0 : pro,
                            "learn", s.getInteger("id").equals(last) ? 1 : 0));
                }
                chapters.add(o("title", ch.get("title"), "sections", secs));
            }
            List<JSONObject> ev = evalsOf(cid);
            double sum = 0;
            for (JSONObject e : ev) sum += e.getIntValue("eva");
            return o("classInfo", o("id", cid, "isBuy", bought, "prodType", c.get("prodType"), "price", money(c), "integral", c.getIntValue("integral"),
                            "tId", t.get("id"), "tName", t.get("nickname"), "isFocus", marks.contains("fo:" + q.uid + ":" + t.get("id")), "headimg", t.get("headimg"),
                            "title", c.get("title"), "saleNum", c.get("saleNum"), "difficulty", c.get("difficulty"),
                            "isCollect", marks.contains("cc:" + q.uid + ":" + cid), "intro", c.get("intro"), "img", c.get("img")),
                    "chapters", chapters,
                    "evaInfo", o("avgEva", ev.isEmpty() ? 0 : (int) Math.round(sum / ev.size()), "evaNum", ev.size(), "evaCase", ev.isEmpty() ? null : evalRow(ev.get(0))),
                    "shareInfo", o("url", base + "share/class?id=" + cid, "title", c.get("title"), "thumb", c.get("img"), "descrip", plain(c.getString("intro"))));
        });
        apis.put("class/listComment", q -> {
            List<JSONObject> ev = evalsOf(q.i("id"));
            return o("total", ev.size(), "data", page(map(ev, this::evalRow), q.p));
        });
        apis.put("class/insertComment", q -> {
            JSONObject c = course(q.i("prodId"));
            if (!owns(q.uid(), c)) throw fail("购买课程后才能评价");
            if (q.s("content").length() < 5) throw fail("评价内容不少于5个字");
            evals.add(o("uid", q.uid(), "classId", c.get("id"), "eva", Math.max(1, Math.min(5, q.i("eva"))), "content", q.s("content"), "time", now()));
            return true;
        });
        apis.put("class/exchangeClass", q -> {
            JSONObject c = course(q.i("id")), u = q.user();
            int cost = c.getIntValue("integral");
            if (c.getIntValue("prodType") != 1) throw fail("该课程不支持积分兑换");
            if (marks.contains("buy:" + q.uid() + ":" + c.get("id"))) throw fail("您已兑换该课程");
            if (u.getIntValue("integral") < cost) throw fail("积分不足");
            points(u, -cost, "兑换课程《" + c.get("title") + "》");
            exchanges.add(o("uid", q.uid(), "classId", c.get("id"), "order_no", orderNo(), "title", c.get("title"), "integral", cost, "price", money(c), "time", now()));
            grant(q.uid(), c, null);
            return true;
        });
        apis.put("class/endLearn", q -> {
            JSONObject s = sections.get(q.i("sectionId"));
            if (s == null || s.getIntValue("classId") != q.i("classId")) return false;
            learn.put("p:" + q.uid() + ":" + s.get("id"), Math.max(0, q.i("videoPro")));
            learn.put("s:" + q.uid() + ":" + s.get("classId"), s.getInteger("id"));
            if (q.i("learnDur") > 0) learnLog.add(o("uid", q.uid(), "classId", s.get("classId"), "secs", q.i("learnDur"), "time", now()));
            return true;
        });

        // orders, payment, points
        apis.put("class/listOrderCoupon", q -> {
            JSONObject c = course(q.i("classId"));
            return map(usableCoupons(q.uid(), c.getIntValue("id"), q.p.containsKey("price") ? q.p.getBigDecimal("price") : money(c)), this::coupon);
        });
        apis.put("class/listOrderIntegral", q -> {
            JSONObject c = course(q.i("classId"));
            return map(usablePacks(q.user(), q.p.containsKey("price") ? q.p.getBigDecimal("price") : money(c)),
                    k -> o("id", k.get("id"), "title", k.get("title"), "face_value", k.get("face_value"), "integral", k.get("integral")));
        });
        apis.put("class/getOrderPage", q -> {
            JSONObject od = q.p.getInteger("orderId") != null ? order(q, q.i("orderId"))
                    : quote(q.user(), course(q.i("classId")), q.i("sectionId"), null, null, true);
            JSONObject k = find(packs, od.getIntValue("packId"));
            return o("price", od.get("price"), "cost", od.get("cost"), "coupon_free", od.get("couponFree"), "couponId", od.getIntValue("couponId"),
                    "integral_free", od.get("integralFree"), "packTitle", k == null ? "不使用" : k.get("title"), "packId", od.getIntValue("packId"));
        });
        apis.put("class/insertOrder", q -> {
            JSONObject u = q.user(), c = course(q.i("classId"));
            int sid = Math.max(0, q.i("sectionId"));
            if (marks.contains("buy:" + q.uid() + ":" + c.get("id")) || marks.contains("bs:" + q.uid() + ":" + sid)) throw fail("您已购买该课程");
            JSONObject od = quote(u, c, sid, positive(q.p.getInteger("couponId")), positive(q.p.getInteger("packId")), false);
            int id = ++seq;
            od.put("id", id);
            od.put("orderNo", orderNo());
            od.put("state", 1);
            od.put("time", now());
            orders.put(id, od);
            return id;
        });
        apis.put("pay/thirdPay", q -> {
            JSONObject od = order(q, q.i("orderId")), u = q.user(), c = course(od.getIntValue("classId"));
            int type = q.i("type");
            if (type != 2 && type != 3) throw fail("请选择支付方式");
            if (od.getIntValue("state") != 1) throw fail("订单已支付或已取消");
            if (marks.contains("buy:" + q.uid() + ":" + c.get("id")) || marks.contains("bs:" + q.uid() + ":" + od.get("sectionId"))) throw fail("您已购买该课程");
            quote(u, c, od.getIntValue("sectionId"), od.getInteger("couponId"), od.getInteger("packId"), false);
            od.put("payType", type == 2 ? 1 : 2);
            if (od.getBigDecimal("cost").signum() > 0) {
                if (type == 2) {
                    String s = "out_trade_no=" + od.get("orderNo") + "&total_amount=" + od.get("cost") + "&subject=" + enc(orderTitle(od));
                    return s + "&sign=" + hash(s.getBytes(StandardCharsets.UTF_8));
                }
                String nonce = hex(8), stamp = String.valueOf(now() / 1000);
                return o("appId", "wxstub", "partnerId", "1900000000", "prepayId", "wx" + od.get("orderNo"), "nonceStr", nonce, "timeStamp", stamp,
                        "package", "Sign=WXPay", "sign", hash((od.get("orderNo") + nonce + stamp).getBytes(StandardCharsets.UTF_8)));
            }
            od.put("state", 2);
            if (od.getInteger("couponId") != null) coupons.get(od.getInteger("couponId")).put("used", true);
            if (od.getInteger("packId") != null) points(u, -od.getIntValue("packIntegral"), "订单" + od.get("orderNo") + "积分抵扣");
            grant(q.uid(), c, sections.get(od.getInteger("sectionId")));
            throw new Fail(10406, "订单无需支付");
        });
        apis.put("class/getOrder", q -> {
            JSONObject od = order(q, q.i("id")), r = orderRow(od);
            r.putAll(o("couponFree", od.get("couponFree"), "integralFree", od.get("integralFree"), "cost", od.get("cost"),
                    "createTime", t(od), "payType", od.getIntValue("payType"), "tel", cat.get("serviceTel")));
            return r;
        });
        apis.put("class/listOrder", q -> {
            List<Object> l = new ArrayList<>();
            for (JSONObject od : newest(orders.values()))
                if (od.getIntValue("uid") == q.uid() && od.getIntValue("state") != 4) l.add(orderRow(od));
            return page(l, q.p);
        });
        apis.put("class/updateOrderStatus", q -> {
            JSONObject od = order(q, q.i("id"));
            int from = od.getIntValue("state"), to = q.i("state");
            if (!(to == 3 && from == 1 || to == 4 && from != 1)) return false;
            od.put("state", to);
            return true;
        });
        apis.put("class/listIntegralBill", q -> {
            List<Object> l = new ArrayList<>();
            for (JSONObject b : newest(bills))
                if (b.getIntValue("uid") == q.uid() && Integer.signum(b.getIntValue("fee")) == Integer.signum(q.i("type")))
                    l.add(o("content", b.get("content"), "create_time", t(b), "fee", b.get("fee")));
            return page(l, q.p);
        });
        apis.put("class/listIntegralOrder", q -> {
            List<Object> l = new ArrayList<>();
            for (JSONObject x : newest(exchanges))
                if (x.getIntValue("uid") == q.uid())
                    l.add(o("order_no", x.get("order_no"), "create_time", t(x), "title", x.get("title"), "integral", x.get("integral"), "price", x.get("price"), "prod_id", x.get("classId")));
            return page(l, q.p);
        });
    }

    // ---------------------------------------------------------------- accounts

    private Object sendMsg(Req q) {
        String phone = q.s("phone"), type = q.s("verifyType");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (!PURPOSES.contains(type)) throw fail("验证码类型错误");
        boolean known = byPhone(phone) != null;
        if (known && (type.equals("REGIST") || type.equals("RESET"))) throw fail("该手机号已注册");
        if (!known && (type.equals("LOGIN") || type.equals("FORGET"))) throw fail("该手机号未注册");
        // No text message is sent: the code is printed and kept in inbox, where lastSmsCode reads
        // it.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, new String[]{code, String.valueOf(now())});
        inbox.put(phone, code);
        System.out.println("SMS " + phone + " " + type + " " + code);
        return null;
    }

    private void verify(String phone, String code, String... purposes) {
        for (String p : purposes) {
            String[] c = codes.get(phone + "|" + p);
            if (c != null && c[0].equals(code) && now() - Long.parseLong(c[1]) < 10 * 60000) {
                codes.remove(phone + "|" + p);
                return;
            }
        }
        throw fail("验证码错误或已过期");
    }

    private JSONObject byPhone(String phone) {
        for (JSONObject u : users.values()) if (phone.equals(u.getString("phone"))) return u;
        return null;
    }

    private JSONObject newUser(String phone, String password, String nickname, String headimg) {
        int id = ++seq;
        JSONObject u = o("id", id, "phone", phone, "password", password, "nickname", nickname == null || nickname.isEmpty() ? "用户" + phone.substring(7) : nickname,
                "headimg", headimg == null ? "" : headimg, "teach", 0, "integral", 0, "time", now(), "history", new JSONArray());
        users.put(id, u);
        points(u, cat.getIntValue("registBonus"), "新用户注册奖励");
        for (JSONObject t : couponTpls) if (t.getBooleanValue("forNew")) newCoupon(id, t, now());
        messages.add(o("uid", id, "content", "注册成功，新人优惠券和积分已发放到您的账户。", "time", now()));
        return u;
    }

    /** Login answer: a fresh token and refresh token, and the device state (0 ok, 1 other device, 2 applied, 3 blocked). */
    private JSONObject session(JSONObject u, Req q) {
        int id = u.getIntValue("id");
        String dev = q.s("deviceId");
        if (u.getString("deviceId") == null && !dev.isEmpty()) {
            u.put("deviceId", dev);
            u.put("deviceInfo", q.s("deviceInfo").isEmpty() ? "Android设备" : q.s("deviceInfo"));
        }
        int state = u.getString("deviceReason") != null ? 3
                : dev.isEmpty() || dev.equals(u.getString("deviceId")) ? 0 : dev.equals(u.getString("devApply")) ? 2 : 1;
        boolean regist = dirs(u).isEmpty();
        return o("phone", u.get("phone"), "token", newToken(id), "refresh", newRefresh(id), "isRegist", regist, "regist", regist,
                "state", state, "deviceInfo", u.get("deviceInfo"), "reason", u.get("deviceReason"));
    }

    private String newToken(int uid) {
        String t = hex(16);
        tokens.put(t, new long[]{uid, now() + Long.getLong("hry.tokenTtlSeconds", 30L * 24 * 3600) * 1000});
        return t;
    }

    private String newRefresh(int uid) {
        String r = hex(16);
        refreshes.put(r, uid);
        return r;
    }

    private Set<Integer> dirs(JSONObject u) {
        Set<Integer> s = new HashSet<>();
        for (Object x : ids(u, "directions")) s.add(((Number) x).intValue());
        return s;
    }

    private void searched(Integer uid, String term) {
        hot.merge(term, 1, Integer::sum);
        if (uid == null) return;
        JSONArray h = users.get(uid).getJSONArray("history");
        h.remove(term);
        h.add(0, term);
        while (h.size() > 10) h.remove(10);
    }

    // ---------------------------------------------------------------- community

    private JSONObject post(int id) {
        JSONObject t = posts.get(id);
        if (t == null) throw fail("帖子不存在");
        return t;
    }

    private JSONObject comment(int id) {
        JSONObject c = comments.get(id);
        if (c == null) throw fail("评论不存在");
        return c;
    }

    /** Sets or clears a like (tk) or collection (tc) of a post; tells the owner of a new one. */
    private boolean react(int uid, JSONObject t, String kind, boolean on) {
        int id = t.getIntValue("id");
        String k = kind + ":" + uid + ":" + id, counter = kind.equals("tk") ? "click_num" : "collection_num";
        if (on == marks.contains(k)) return false;
        toggle(k);
        t.put(counter, t.getIntValue(counter) + (on ? 1 : -1));
        if (on && t.getIntValue("publisher_id") != uid)
            events.add(o("owner", t.get("publisher_id"), "actor", uid, "tie", id, "kind", kind, "time", now(), "read", false));
        if (!on) events.removeIf(e -> e.getIntValue("actor") == uid && e.getIntValue("tie") == id && e.getString("kind").equals(kind));
        return true;
    }

    private int heat(JSONObject t) {
        return t.getIntValue("click_num") + t.getIntValue("collection_num") + 2 * commentRows(t, null).size();
    }

    private JSONObject tie(JSONObject t, Integer uid) {
        int id = t.getIntValue("id");
        JSONObject u = users.containsKey(t.getInteger("publisher_id")) ? users.get(t.getInteger("publisher_id")) : t;
        return o("id", id, "publisher_id", t.get("publisher_id"), "headimg", u.get("headimg"), "nickname", u.get("nickname"), "postingtime", t(t),
                "content_word", t.get("content_word"), "content_img", t.get("content_img"), "content_video", t.get("content_video"),
                "topics_id", t.get("topics_id"), "topics_name", topics.get(t.getInteger("topics_id")).get("topics_name"),
                "hot", t.getIntValue("hot"), "quintessence", t.getIntValue("quintessence"), "read_num", t.getIntValue("read_num"),
                "click_num", t.getIntValue("click_num"), "collection_num", t.getIntValue("collection_num"), "comment_num", commentRows(t, null).size(),
                "click_state", marks.contains("tk:" + uid + ":" + id) ? 1 : 0, "collection_state", marks.contains("tc:" + uid + ":" + id) ? 1 : 0,
                "state", t.getIntValue("state"), "lock_reason", t.get("lock_reason"));
    }

    private List<Object> commentRows(JSONObject t, Integer uid) {
        List<Object> l = new ArrayList<>();
        for (JSONObject c : newest(comments.values())) {
            if (c.getIntValue("tie_id") != t.getIntValue("id")) continue;
            JSONObject u = users.get(c.getInteger("uid"));
            l.add(o("id", c.get("id"), "tie_id", c.get("tie_id"), "headimg", u.get("headimg"), "nickname", u.get("nickname"), "createTime", t(c),
                    "state", Objects.equals(uid, c.getInteger("uid")) ? 1 : 0, "comment_word", c.get("comment_word"),
                    "clickprise_num", c.getIntValue("clickprise_num"), "click_state", marks.contains("ck:" + uid + ":" + c.get("id")) ? 1 : 0,
                    "reply", replies(c, uid)));
        }
        return l;
    }

    private List<Object> replies(JSONObject c, Integer uid) {
        return map(arr(c, "replies"), r -> o("nickname", users.get(r.getInteger("uid")).get("nickname"), "reply_word", r.get("reply_word"),
                "state_read", Objects.equals(uid, r.getInteger("uid")) ? 1 : 0));
    }

    private boolean onMyPost(JSONObject c, int uid) {
        return c.getIntValue("uid") != uid && posts.get(c.getInteger("tie_id")).getIntValue("publisher_id") == uid;
    }

    private static String firstImg(JSONObject t) {
        String s = t.getString("content_img");
        return t.getIntValue("publisher_id") == -1 || s == null || s.isEmpty() ? null : s.split(",")[0];
    }

    private List<Object> topicRows(String name) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject t : topics.values()) if (t.getString("topics_name").contains(name)) l.add(t);
        Map<Object, Integer> n = new HashMap<>();
        for (JSONObject t : l) n.put(t.get("id"), 0);
        for (JSONObject p : posts.values()) n.computeIfPresent(p.get("topics_id"), (k, v) -> v + 1);
        l.sort((a, b) -> n.get(b.get("id")) - n.get(a.get("id")));
        return map(l, t -> o("id", t.get("id"), "topics_name", t.get("topics_name"), "topics_tie_num", n.get(t.get("id"))));
    }

    private JSONObject topicNamed(String name) {
        for (JSONObject t : topics.values()) if (t.getString("topics_name").equals(name)) return t;
        return null;
    }

    // ---------------------------------------------------------------- courses, orders, points

    private JSONObject course(int id) {
        JSONObject c = courses.get(id);
        if (c == null) throw fail("课程不存在");
        return c;
    }

    private JSONObject teacher(int id) {
        JSONObject t = users.get(id);
        if (t == null || t.getIntValue("teach") != 1) throw fail("讲师不存在");
        return t;
    }

    private JSONObject courseRow(JSONObject c) {
        return o("id", c.get("id"), "title", c.get("title"), "img", c.get("img"), "img_rec", c.get("img_rec"),
                "tName", users.get(c.getInteger("teachId")).get("nickname"), "difficulty", c.get("difficulty"), "hot", c.getIntValue("hot"),
                "chargeType", c.get("chargeType"), "prodType", c.get("prodType"), "price", money(c), "integral", c.getIntValue("integral"), "saleNum", c.get("saleNum"));
    }

    private boolean owns(int uid, JSONObject c) {
        if (marks.contains("buy:" + uid + ":" + c.get("id"))) return true;
        for (int sid : marked("bs", uid)) if (sections.get(sid).getIntValue("classId") == c.getIntValue("id")) return true;
        return false;
    }

    private List<JSONObject> evalsOf(int cid) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject e : newest(evals)) if (e.getIntValue("classId") == cid) l.add(e);
        return l;
    }

    private JSONObject evalRow(JSONObject e) {
        JSONObject u = users.get(e.getInteger("uid"));
        // course reviews give no avatar as null (their callers load it without the "" check the community ones make)
        return o("headimg", u.getString("headimg").isEmpty() ? null : u.get("headimg"), "nickname", u.get("nickname"), "createTime", t(e), "eva", e.get("eva"), "content", e.get("content"));
    }

    /** Marks a course (or one section) bought for the user and tells them. */
    private void grant(int uid, JSONObject c, JSONObject s) {
        marks.add(s == null ? "buy:" + uid + ":" + c.get("id") : "bs:" + uid + ":" + s.get("id"));
        c.put("saleNum", c.getIntValue("saleNum") + 1);
        messages.add(o("uid", uid, "content", "您已成功购买《" + c.get("title") + (s == null ? "" : " - " + s.get("title")) + "》，快去学习吧。", "time", now()));
    }

    private void points(JSONObject u, int fee, String content) {
        u.put("integral", u.getIntValue("integral") + fee);
        bills.add(o("uid", u.get("id"), "content", content, "fee", fee, "time", now()));
    }

    private JSONObject tpl(int id) {
        return find(couponTpls, id);
    }

    private JSONObject newCoupon(int uid, JSONObject tpl, long start) {
        int id = ++seq;
        JSONObject c = o("id", id, "uid", uid, "tpl", tpl.get("id"), "time", start, "end", start + tpl.getLongValue("days") * DAY, "used", false);
        coupons.put(id, c);
        return c;
    }

    private int couponState(JSONObject c) {
        return c.getBooleanValue("used") ? 2 : c.getLongValue("end") < now() ? 3 : 1;
    }

    private JSONObject coupon(JSONObject c) {
        JSONObject t = tpl(c.getIntValue("tpl"));
        List<String> only = new ArrayList<>();
        for (Object id : ids(t, "classIds")) only.add(courses.get(id).getString("title"));
        return o("id", c.get("id"), "state", couponState(c), "title", t.get("title"), "face_value", t.get("face_value"), "use_value", t.get("use_value"),
                "start_time", t(c), "end_time", fmt.format(new Date(c.getLongValue("end"))),
                "joinClass", only.isEmpty() ? "全部课程可用" : "限《" + String.join("》《", only) + "》可用");
    }

    private List<JSONObject> usableCoupons(int uid, int cid, BigDecimal price) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : coupons.values()) {
            JSONObject t = tpl(c.getIntValue("tpl"));
            if (c.getIntValue("uid") == uid && couponState(c) == 1 && t.getBigDecimal("use_value").compareTo(price) <= 0
                    && (ids(t, "classIds").isEmpty() || ids(t, "classIds").contains(cid))) l.add(c);
        }
        l.sort((a, b) -> tpl(b.getIntValue("tpl")).getBigDecimal("face_value").compareTo(tpl(a.getIntValue("tpl")).getBigDecimal("face_value")));
        return l;
    }

    private List<JSONObject> usablePacks(JSONObject u, BigDecimal limit) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject k : packs)
            if (k.getIntValue("integral") <= u.getIntValue("integral") && k.getBigDecimal("face_value").compareTo(limit) <= 0) l.add(k);
        l.sort((a, b) -> b.getBigDecimal("face_value").compareTo(a.getBigDecimal("face_value")));
        return l;
    }

    /**
     * Prices a course (or section) for the user less the coupon and points package: the given ones, which
     * must be usable, or with defaults the best coupon and the best package that still fits.
     */
    private JSONObject quote(JSONObject u, JSONObject c, int sid, Integer couponId, Integer packId, boolean defaults) {
        JSONObject s = sid > 0 ? sections.get(sid) : null;
        if (sid > 0 && (s == null || s.getIntValue("classId") != c.getIntValue("id"))) throw fail("小节不存在");
        BigDecimal price = money(s != null ? s : c);
        JSONObject cp = null, pk = null;
        for (JSONObject x : usableCoupons(u.getIntValue("id"), c.getIntValue("id"), price))
            if (cp == null && (couponId == null ? defaults : couponId.equals(x.getInteger("id")))) cp = x;
        if (couponId != null && cp == null) throw fail("优惠券不可用");
        BigDecimal cf = cp == null ? null : tpl(cp.getIntValue("tpl")).getBigDecimal("face_value");
        for (JSONObject x : usablePacks(u, packId == null ? cost(price, cf, null) : price))
            if (pk == null && (packId == null ? defaults : packId.equals(x.getInteger("id")))) pk = x;
        if (packId != null && pk == null) throw fail("积分不足，无法使用该积分抵扣");
        BigDecimal pf = pk == null ? null : pk.getBigDecimal("face_value");
        return o("uid", u.get("id"), "classId", c.get("id"), "sectionId", s == null ? null : sid, "price", price,
                "couponId", cp == null ? null : cp.get("id"), "couponFree", cf, "packId", pk == null ? null : pk.get("id"),
                "packIntegral", pk == null ? null : pk.get("integral"), "integralFree", pf, "cost", cost(price, cf, pf));
    }

    private static BigDecimal cost(BigDecimal price, BigDecimal cf, BigDecimal pf) {
        BigDecimal r = price.subtract(cf == null ? BigDecimal.ZERO : cf).subtract(pf == null ? BigDecimal.ZERO : pf);
        return r.signum() < 0 ? BigDecimal.ZERO.setScale(2) : r;
    }

    private JSONObject order(Req q, int id) {
        JSONObject od = orders.get(id);
        if (od == null || od.getIntValue("uid") != q.uid() || od.getIntValue("state") == 4) throw fail("订单不存在");
        return od;
    }

    private String orderTitle(JSONObject od) {
        JSONObject s = sections.get(od.getInteger("sectionId"));
        return courses.get(od.getInteger("classId")).getString("title") + (s == null ? "" : " - " + s.get("title"));
    }

    private JSONObject orderRow(JSONObject od) {
        return o("id", od.get("id"), "orderNo", od.get("orderNo"), "state", od.get("state"), "img", courses.get(od.getInteger("classId")).get("img"),
                "title", orderTitle(od), "price", od.get("price"), "classId", od.get("classId"), "sectionId", od.get("sectionId"));
    }

    private String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
    }

    // ---------------------------------------------------------------- helpers

    private static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    private static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    private static <T> List<Object> map(Collection<T> l, Function<T, Object> f) {
        List<Object> r = new ArrayList<>();
        for (T x : l) r.add(f.apply(x));
        return r;
    }

    private static <T> List<T> page(List<T> all, JSONObject p) {
        int num = Math.max(1, p.containsKey("PageNum") ? p.getIntValue("PageNum") : p.getIntValue("pageNum"));
        int size = p.getIntValue("pageSize") > 0 ? p.getIntValue("pageSize") : 10;
        long from = (long) (num - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private static JSONObject find(List<JSONObject> l, int id) {
        for (JSONObject x : l) if (x.getIntValue("id") == id) return x;
        return null;
    }

    private static List<JSONObject> newest(Collection<JSONObject> l) {
        List<JSONObject> r = new ArrayList<>(l);
        Collections.reverse(r);
        r.sort(desc("time"));
        return r;
    }

    private static Comparator<JSONObject> desc(String key) {
        return (a, b) -> Long.compare(b.getLongValue(key), a.getLongValue(key));
    }

    private List<Integer> marked(String kind, int uid) {
        List<Integer> l = new ArrayList<>();
        String pre = kind + ":" + uid + ":";
        for (String k : marks) if (k.startsWith(pre)) l.add(0, Integer.valueOf(k.substring(pre.length())));
        return l;
    }

    private boolean toggle(String k) {
        if (marks.remove(k)) return false;
        marks.add(k);
        return true;
    }

    private static BigDecimal money(JSONObject j) {
        BigDecimal p = j.getBigDecimal("price");
        return (p == null ? BigDecimal.ZERO : p).setScale(2, RoundingMode.HALF_UP);
    }

    private String t(JSONObject j) {
        return fmt.format(new Date(j.getLongValue("time")));
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String duration(int secs) {
        return String.format("%02d:%02d", secs / 60, secs % 60);
    }

    private static String plain(String html) {
        String s = html == null ? "" : html.replaceAll("<[^>]*>", "").trim();
        return s.length() > 60 ? s.substring(0, 60) : s;
    }

    private static Integer positive(Integer v) {
        return v == null || v <= 0 ? null : v;
    }

    private String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", random.nextInt(256)));
        return b.toString();
    }

    private static String hash(byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
