// Stand-in for the app's backend API (the real server can't be had here): a small HTTP server on
// 127.0.0.1 that answers every path of frame/INetService from data kept in memory. The data and the
// table of paths (each path -> collection, operation and reply shape) are in data.json beside this file.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * 本机替身后台。data.json 的 data 是各集合的初始数据，routes 给每个请求路径一行：
 * op —— list（过滤、分页）、view（一条）、add、edit、save（有则改、无则加）、delete、
 *       login、signup、reset（改密码）、code（发验证码）、upload、pay（总是未支付）、ok；
 * coll 集合；auth 要登录；mine 只看当前用户的（值是存用户 id 的字段，true 为 user_id）；
 * match 固定条件；where 按请求字段过滤（条目字段也可是取值，如按数据定的字段名）；sort 排序（-为倒序），order 按请求字段的值选排序；key 按请求字段找一条；check 先核对验证码；
 * only 对每一条算这个模板（$it 为该条），算出空值的不要；
 * set / inc / defaults 写入；also 顺带改别的集合；copy:false 不把请求字段写进条目；keep 请求的空值不写（要空文本的字段用 defaults 给）；
 * missing 找不到时的提示；empty 找不到时用的条目；reply 回复模板（reply_if 某字段有值时换一个）；
 * read_unless 该请求字段为空时只读不写；countdown {"字段": "起始时刻字段"} 回复的条目里该字段（秒）减去自起始时刻已过的秒数。
 * exists：add 时按 mine/match/where 已有一条就不再加，回这句提示（如"已收藏"）。
 * 模板里以 $ 或 @ 开头的字符串是取值，见 Reply。
 */
public class ApiServer {

    /**
     * Answers the app's API from memory over HTTP on 127.0.0.1. reseed() loads the route table and
     * the collections from data.json and clears tokens, codes, uploads, counters and queued
     * failures. Each request is counted, parsed into a Request and passed with its route to
     * answer(), which runs the route's op on one collection, applies the extra writes and builds
     * the reply from Reply templates. All of this state changes under the instance lock, which the
     * static test helpers also take, so requests run one at a time. start() makes one shared
     * instance on a free port and publishes its address as tiyu.api.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    // 这些请求值表示"不过滤"
    private static final Set<String> ANY = new HashSet<>(java.util.Arrays.asList("", "全部", "不限"));

    private static ApiServer running;

    private final HttpServer http;
    private final String base;
    private JsonObject routes;
    private Map<String, List<JsonObject>> data;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private final Random random = new Random();

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        reseed();
        http.start();
    }

    public void stop() {
        http.stop(0);
        synchronized (ApiServer.class) {
            if (running == this) running = null;
        }
    }

    // ---------------------------------------------------------------- static helpers (tests, start command)

    public static synchronized ApiServer start() {
        if (running == null) {
            try {
                running = new ApiServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("tiyu.api", running.base);
        }
        return running;
    }

    public static void reset() {
        start().reseed();
    }

    public static String lastCode(String account) {
        synchronized (start()) {
            return running.codes.get(account);
        }
    }

    public static String login(String account) {
        synchronized (start()) {
            JsonObject user = running.account(account);
            return user == null ? null : running.token(user);
        }
    }

    public static List<Map<String, Object>> items(String collection) {
        synchronized (start()) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject item : running.coll(collection)) {
                out.add(GSON.<Map<String, Object>>fromJson(item, Map.class));
            }
            return out;
        }
    }

    public static int requests(String path) {
        synchronized (start()) {
            Integer n = running.counts.get(path);
            return n == null ? 0 : n;
        }
    }

    public static void failNext(String path) {
        synchronized (start()) {
            running.failing.add(path);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        running = server;
        System.setProperty("tiyu.api", server.base);
        System.out.println("API server at " + server.base);
    }

    // ---------------------------------------------------------------- data

    synchronized void reseed() {
        JsonObject all = JsonParser.parseString(readData()).getAsJsonObject();
        routes = all.getAsJsonObject("routes");
        data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : all.getAsJsonObject("data").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                list.add(localize(item).getAsJsonObject());
            }
            data.put(e.getKey(), list);
        }
        tokens.clear();
        codes.clear();
        files.clear();
        counts.clear();
        failing.clear();
    }

    private static String readData() {
        try {
            InputStream in = ApiServer.class.getResourceAsStream("data.json");
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
            File file = new File(System.getProperty("tiyu.data", "stubs/server/data.json"));
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("data.json not found", e);
        }
    }

    // 数据里以 /files/ 开头的地址（也包括逗号分隔的和 HTML 里的）指向本服务器
    private JsonElement localize(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("/files/")) {
            return new JsonPrimitive(e.getAsString().replaceAll("(^|[\",=\\s])/files/", "$1" + base + "files/"));
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(localize(x));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), localize(x.getValue()));
            return out;
        }
        return e;
    }

    private List<JsonObject> coll(String name) {
        List<JsonObject> list = data.get(name);
        if (list == null) {
            list = new ArrayList<>();
            data.put(name, list);
        }
        return list;
    }

    private JsonObject account(String account) {
        for (JsonObject u : coll("users")) {
            if (account.equals(str(u.get("phone"))) || account.equals(str(u.get("email")))) return u;
        }
        return null;
    }

    private String token(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user.get("id").getAsInt());
        return t;
    }

    private JsonObject user(int id) {
        for (JsonObject u : coll("users")) {
            if (u.get("id").getAsInt() == id) return u;
        }
        return null;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            System.out.println("API " + ex.getRequestMethod() + " " + path);
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            byte[] out;
            int status = 200;
            synchronized (this) {
                Integer n = counts.get(path);
                counts.put(path, n == null ? 1 : n + 1);
                if (failing.remove(path)) {
                    status = 500;
                    out = "{\"result\":false,\"message\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8);
                } else {
                    JsonObject route = routes.getAsJsonObject(path);
                    if (route == null) {
                        status = 404;
                        out = "{\"result\":false,\"message\":\"无此接口\"}".getBytes(StandardCharsets.UTF_8);
                    } else {
                        Request req = new Request(ex, readAll(ex.getRequestBody()));
                        out = GSON.toJson(answer(route, req)).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] out = ("{\"result\":false,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] body;
        synchronized (this) {
            body = files.get(name);
        }
        String type;
        String lower = name.toLowerCase();
        if (lower.endsWith(".mp4")) type = "video/mp4";
        else if (lower.endsWith(".apk")) type = "application/vnd.android.package-archive";
        else if (lower.endsWith(".pdf")) type = "application/pdf";
        else if (lower.endsWith(".doc") || lower.endsWith(".docx")) type = "application/msword";
        else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) type = "image/jpeg";
        else type = "image/png";
        if (body == null) {
            // 占位文件：图片是一块纯色 PNG，其他类型是几字节内容
            body = type.equals("image/png") || type.equals("image/jpeg") ? Png.solid(name) : ("placeholder " + name).getBytes(StandardCharsets.UTF_8);
            if (type.equals("image/jpeg")) type = "image/png";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        ex.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    // ---------------------------------------------------------------- operations

    private JsonElement answer(JsonObject route, Request req) {
        String op = route.get("op").getAsString();
        if (route.has("read_unless") && req.get(route.get("read_unless").getAsString()).isEmpty()) {
            // 同一路径既读又存：该字段为空的请求只读
            op = "view";
        }
        Reply r = new Reply(req);
        if (route.has("auth") && route.get("auth").getAsBoolean()) {
            Integer uid = req.token == null ? null : tokens.get(req.token);
            if (uid == null || user(uid) == null) {
                return JsonParser.parseString("{\"result\":false,\"code\":401,\"error_code\":401,\"message\":\"登录已过时，请重新登录\"}");
            }
            r.me = user(uid);
        }
        // 上传的文件先存下，模板里用 $url / $urls 取它们的地址
        files.putAll(req.files);
        if (route.has("check")) {
            String code = codes.get(req.get(route.get("check").getAsString()));
            if (code == null || !code.equals(req.get("code"))) return fail("验证码错误");
        }
        List<JsonObject> list = route.has("coll") ? coll(route.get("coll").getAsString()) : null;
        switch (op) {
            case "list": {
                List<JsonObject> found = filter(list, route, req, r.me);
                found.replaceAll(x -> countdown(route, x));
                int size = route.has("size") ? route.get("size").getAsInt() : 10;
                try {
                    r.page = Math.max(1, Integer.parseInt(req.get("page")));
                } catch (NumberFormatException ignored) {
                    r.page = 1;
                }
                r.all = found;
                r.last = pages(found.size(), size);
                r.list = found.subList(Math.min(found.size(), (r.page - 1) * size), Math.min(found.size(), r.page * size));
                break;
            }
            case "view":
                // 按 key 找；key 的请求值为空时取过滤后的第一条（如"我的"资料）
                r.item = countdown(route, hasKey(route, req) ? find(list, route, req) : first(filter(list, route, req, r.me)));
                if (r.item == null && route.has("missing")) return fail(route.get("missing").getAsString());
                if (r.item == null && route.has("empty")) r.item = route.getAsJsonObject("empty");
                break;
            case "add":
                if (route.has("exists") && !filter(list, route, req, r.me).isEmpty()) return fail(route.get("exists").getAsString());
                r.item = add(list, route, r);
                break;
            case "edit":
            case "delete":
            case "save": {
                JsonObject item = route.has("key") ? find(list, route, req) : first(filter(list, route, req, r.me));
                if (op.equals("save") && item == null) {
                    r.item = add(list, route, r);
                    break;
                }
                if (item == null) return fail(route.has("missing") ? route.get("missing").getAsString() : "数据不存在");
                r.item = item;
                if (op.equals("delete")) {
                    list.remove(item);
                } else {
                    copy(route, req, item);
                    apply(route, r, item);
                }
                break;
            }
            case "login": {
                JsonObject user;
                if (route.has("check")) {
                    // 验证码登录：手机号还没有账号时直接建一个
                    String phone = req.get(route.get("check").getAsString());
                    user = account(phone);
                    if (user == null) user = newUser(phone, "0", "");
                } else {
                    user = account(req.get("account"));
                    if (user == null || !str(user.get("password")).equals(req.get("password"))) return fail("账号或密码错误");
                }
                r.me = user;
                r.token = token(user);
                break;
            }
            case "signup":
                if (account(req.get("account")) != null) return fail("该账号已注册");
                r.me = newUser(req.get("account"), req.get("type"), req.get("password"));
                r.token = token(r.me);
                break;
            case "reset": {
                JsonObject user = account(req.get("account"));
                if (user == null) return fail("账号不存在");
                user.addProperty("password", req.get("password"));
                r.me = user;
                r.token = token(user);
                break;
            }
            case "code": {
                // 不真的发短信或邮件：验证码打印出来，并记下给 lastCode
                String account = req.get(route.get("to").getAsString());
                if (account.isEmpty()) return fail("请输入手机号或邮箱");
                // 6 位：注册、改密、绑定的按钮要 5 位以上才可点
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(account, code);
                System.out.println("API code for " + account + ": " + code);
                break;
            }
            case "upload":
            case "pay":
            case "ok":
                break;
            default:
                throw new IllegalStateException("unknown op " + op);
        }
        if (route.has("also")) {
            // 附带的写入：另一集合里按条件找到的条目也改（计数、状态）
            for (JsonElement a : route.getAsJsonArray("also")) {
                JsonObject also = a.getAsJsonObject();
                for (JsonObject x : coll(also.get("coll").getAsString())) {
                    if (matches(x, also.getAsJsonObject("where"), r)) apply(also, r, x);
                }
            }
        }
        if (route.has("reply_if") && !req.get(route.getAsJsonObject("reply_if").get("field").getAsString()).isEmpty()) {
            // 同一路径的两种请求（如读与存）要不同的回复时：该字段有值用这一个
            return r.eval(route.getAsJsonObject("reply_if").get("reply"));
        }
        JsonElement reply = route.has("reply") ? route.get("reply") : JsonParser.parseString("{\"result\":true,\"code\":200,\"message\":\"操作成功\"}");
        return r.eval(reply);
    }

    private JsonObject add(List<JsonObject> list, JsonObject route, Reply r) {
        JsonObject item = new JsonObject();
        int id = 1;
        for (JsonObject x : list) {
            if (x.has("id") && x.get("id").isJsonPrimitive()) id = Math.max(id, x.get("id").getAsInt() + 1);
        }
        r.id = id;
        r.item = item;
        item.addProperty("id", id);
        if (route.has("defaults")) {
            for (Map.Entry<String, JsonElement> d : route.getAsJsonObject("defaults").entrySet()) item.add(d.getKey(), r.eval(d.getValue()));
        }
        copy(route, r.req, item);
        String mine = mine(route);
        if (mine != null && r.me != null) item.add(mine, r.me.get("id"));
        apply(route, r, item);
        if (route.has("front")) list.add(0, item);
        else list.add(item);
        return item;
    }

    // 请求的字段原样写进条目（copy:false 时不写；keep 时空值不写）
    private void copy(JsonObject route, Request req, JsonObject item) {
        if (route.has("copy") && !route.get("copy").getAsBoolean()) return;
        boolean keep = route.has("keep");
        for (String k : req.fields.keySet()) {
            String v = req.get(k);
            if (keep && v.isEmpty()) continue;
            item.addProperty(k, v);
        }
    }

    private void apply(JsonObject route, Reply r, JsonObject item) {
        boolean keep = route.has("keep");
        if (route.has("set")) {
            for (Map.Entry<String, JsonElement> s : route.getAsJsonObject("set").entrySet()) {
                JsonElement v = r.eval(s.getValue());
                if (keep && (v.isJsonNull() || str(v).isEmpty())) continue;
                item.add(s.getKey(), v);
            }
        }
        if (route.has("inc")) {
            for (Map.Entry<String, JsonElement> s : route.getAsJsonObject("inc").entrySet()) {
                String now = str(item.get(s.getKey()));
                long n = now.isEmpty() ? 0 : (long) Double.parseDouble(now);
                item.addProperty(s.getKey(), Math.max(0, n + s.getValue().getAsLong()));
            }
        }
    }

    private JsonObject newUser(String account, String type, String password) {
        JsonObject u = new JsonObject();
        int id = 1;
        for (JsonObject x : coll("users")) id = Math.max(id, x.get("id").getAsInt() + 1);
        String name = "用户" + account.substring(Math.max(0, account.length() - 4));
        u.addProperty("id", id);
        u.addProperty("phone", "1".equals(type) ? "" : account);
        u.addProperty("email", "1".equals(type) ? account : "");
        u.addProperty("password", password);
        u.addProperty("name", name);
        u.addProperty("user_name", name);
        u.addProperty("sex", "");
        u.addProperty("card_number", "");
        u.addProperty("native_place", "");
        u.addProperty("head", base + "files/avatar_new.png");
        u.addProperty("user_head", base + "files/avatar_new.png");
        u.addProperty("sign", "");
        u.add("info", JsonNull.INSTANCE);
        u.addProperty("dynamic_number", 0);
        u.addProperty("praised_number", 0);
        u.addProperty("is_follow", 0);
        coll("users").add(u);
        return u;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", false);
        o.addProperty("code", 400);
        o.addProperty("message", message);
        return o;
    }

    private static String mine(JsonObject route) {
        if (!route.has("mine")) return null;
        JsonPrimitive m = route.getAsJsonPrimitive("mine");
        return m.isString() ? m.getAsString() : "user_id";
    }

    // countdown：回复用条目的副本，其中的期限（秒）减去自起始时刻已过的秒数，不小于 0
    private static JsonObject countdown(JsonObject route, JsonObject x) {
        if (x == null || !route.has("countdown")) return x;
        x = x.deepCopy();
        for (Map.Entry<String, JsonElement> c : route.getAsJsonObject("countdown").entrySet()) {
            try {
                long gone = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(x.get(c.getValue().getAsString()))).getTime()) / 1000;
                x.addProperty(c.getKey(), Math.max(0, x.get(c.getKey()).getAsLong() - gone));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        return x;
    }

    private static boolean hasKey(JsonObject route, Request req) {
        if (!route.has("key")) return false;
        for (Map.Entry<String, JsonElement> k : route.getAsJsonObject("key").entrySet()) {
            if (req.get(k.getKey()).isEmpty()) return false;
        }
        return true;
    }

    // key: {"请求字段": "条目字段"}，各对都相等的那一条（也满足 match；按 key 找的不限于 mine）
    private JsonObject find(List<JsonObject> list, JsonObject route, Request req) {
        for (JsonObject x : list) {
            if (!owned(x, route, null, false)) continue;
            boolean ok = true;
            for (Map.Entry<String, JsonElement> k : route.getAsJsonObject("key").entrySet()) {
                String want = req.get(k.getKey());
                if (want.isEmpty() || !want.equals(str(x.get(k.getValue().getAsString())))) ok = false;
            }
            if (ok) return x;
        }
        return null;
    }

    private static JsonObject first(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    // mine：只看当前用户的条目；match：固定条件
    private static boolean owned(JsonObject x, JsonObject route, JsonObject me, boolean useMine) {
        String mine = mine(route);
        if (useMine && mine != null && (me == null || !str(me.get("id")).equals(str(x.get(mine))))) return false;
        if (route.has("match")) {
            for (Map.Entry<String, JsonElement> m : route.getAsJsonObject("match").entrySet()) {
                if (!str(m.getValue()).equals(str(x.get(m.getKey())))) return false;
            }
        }
        return true;
    }

    /**
     * where: {"请求字段": "条目字段"}。条目字段前加 ~ 为包含匹配，加 = 为空值也要相等，
     * 加 <、<=、>、>= 为条目字段与请求值比大小（整数或版本号，逐段按数比）；
     * 请求值为空、"全部"、"不限"（以及 route 的 any 和条目字段后 |x 列出的值）时这一条不过滤。
     */
    private List<JsonObject> filter(List<JsonObject> list, JsonObject route, Request req, JsonObject me) {
        Set<String> any = new HashSet<>(ANY);
        if (route.has("any")) {
            for (JsonElement a : route.getAsJsonArray("any")) any.add(a.getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        Reply r = new Reply(req);
        r.me = me;
        for (JsonObject x : list) {
            if (!owned(x, route, me, true)) continue;
            r.it = x;
            if (route.has("only") && str(r.eval(route.get("only"))).isEmpty()) continue;
            boolean ok = true;
            if (route.has("where")) {
                for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("where").entrySet()) {
                    String want = req.get(w.getKey());
                    String[] spec = str(r.eval(w.getValue())).split("\\|");
                    String field = spec[0];
                    if (field.startsWith("=")) {
                        if (!want.equals(str(x.get(field.substring(1))))) ok = false;
                        continue;
                    }
                    if (any.contains(want) || java.util.Arrays.asList(spec).subList(1, spec.length).contains(want)) continue;
                    if (field.startsWith("~")) {
                        if (!str(x.get(field.substring(1))).contains(want)) ok = false;
                    } else if (field.matches("[<>]=?.+")) {
                        int c = compare(str(x.get(field.replaceFirst("^[<>]=?", ""))), want);
                        if (c == 0 ? field.charAt(1) != '=' : (c < 0) != field.startsWith("<")) ok = false;
                    } else if (!want.equals(str(x.get(field)))) {
                        ok = false;
                    }
                }
            }
            if (ok) out.add(x);
        }
        String s = route.has("sort") ? route.get("sort").getAsString() : null;
        if (route.has("order")) {
            // order：排序由请求字段的值选，如 {"cost": {"0": "money", "1": "-money"}}（价格从低到高、从高到低）
            for (Map.Entry<String, JsonElement> o : route.getAsJsonObject("order").entrySet()) {
                JsonObject by = o.getValue().getAsJsonObject();
                if (by.has(req.get(o.getKey()))) s = by.get(req.get(o.getKey())).getAsString();
            }
        }
        if (s != null) {
            boolean desc = s.startsWith("-");
            String f = desc ? s.substring(1) : s;
            Collections.sort(out, (a, b) -> {
                double da = str(a.get(f)).isEmpty() ? 0 : Double.parseDouble(str(a.get(f)));
                double db = str(b.get(f)).isEmpty() ? 0 : Double.parseDouble(str(b.get(f)));
                return desc ? Double.compare(db, da) : Double.compare(da, db);
            });
        }
        return out;
    }

    // count 条按每页 size 条分成的页数（至少 1 页）
    private static int pages(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }

    // 整数或版本号比大小：逐段按数比，如 1.10.0 大于 1.9，缺的段当 0
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Double.compare(i < x.length ? Double.parseDouble(x[i]) : 0, i < y.length ? Double.parseDouble(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private boolean matches(JsonObject x, JsonObject where, Reply r) {
        for (Map.Entry<String, JsonElement> w : where.entrySet()) {
            String want = str(r.eval(w.getValue()));
            if (want.isEmpty() || !want.equals(str(x.get(w.getKey())))) return false;
        }
        return true;
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) return String.valueOf(p.getAsLong());
            return p.getAsString();
        }
        return e.toString();
    }

    // ---------------------------------------------------------------- reply templates

    /**
     * 模板取值：整串是 "$名" 或 "$名.字段"（$req.x 请求字段、$req.$it.f 字段名取自别处、$req.x[]、$req.x[*]、
     * $item、$me、$it、$list、$all、$page、$last、$total、$links、$id、$token、$url、$urls、$now、$today、
     * $stamp、$time、$base、$calendar、$rank 即 $it 在 $all 里的名次），或 "@集合[字段=值,...]"（列表；字段前加 ^ 为
     * 秒数时间的年份，值为空时不过滤；字段>=值 为数不小于值，字段~=值 为在值的逗号列表里；后接 .count 为个数、.first 为第一条、
     * .firstN 为前 N 条、.linksN 为按每页 N 条分页时第一页的 links、.字段 为第一条的字段）；"a || b" 取第一个非空的。串中的 ${...} 按字符串代入。
     * 对象 {"$each": 列表, "as": 模板} 对每项（$it）套模板；{"$each": 列表, "with": {字段: 模板}} 为每项原样加上这些字段。
     */
    private class Reply {
        final Request req;
        JsonObject me, item;
        JsonObject it;
        List<JsonObject> list, all;
        int page = 1, last = 1, id;
        String token;

        Reply(Request req) {
            this.req = req;
        }

        JsonElement eval(JsonElement t) {
            if (t.isJsonObject()) {
                JsonObject o = t.getAsJsonObject();
                if (o.has("$each")) {
                    JsonArray out = new JsonArray();
                    JsonElement src = eval(o.get("$each"));
                    if (src.isJsonArray()) {
                        JsonObject saved = it;
                        for (JsonElement x : src.getAsJsonArray()) {
                            it = x.isJsonObject() ? x.getAsJsonObject() : wrap(x);
                            out.add(o.has("with") ? with(o.getAsJsonObject("with")) : eval(o.get("as")));
                        }
                        it = saved;
                    }
                    return out;
                }
                JsonObject out = new JsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) out.add(e.getKey(), eval(e.getValue()));
                return out;
            }
            if (t.isJsonArray()) {
                JsonArray out = new JsonArray();
                for (JsonElement x : t.getAsJsonArray()) out.add(eval(x));
                return out;
            }
            if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString()) {
                String s = t.getAsString();
                if (s.contains("${")) {
                    StringBuilder sb = new StringBuilder();
                    int i = 0;
                    while (true) {
                        int a = s.indexOf("${", i);
                        if (a < 0) break;
                        int b = s.indexOf('}', a);
                        sb.append(s, i, a).append(str(value(s.substring(a + 2, b))));
                        i = b + 1;
                    }
                    return new JsonPrimitive(sb.append(s.substring(i)).toString());
                }
                if (s.startsWith("$") || s.startsWith("@")) return value(s);
            }
            return t;
        }

        // $it 原样（复制），加上或换掉 fields 的各字段
        private JsonObject with(JsonObject fields) {
            JsonObject out = it.deepCopy();
            for (Map.Entry<String, JsonElement> f : fields.entrySet()) out.add(f.getKey(), eval(f.getValue()));
            return out;
        }

        private JsonObject wrap(JsonElement x) {
            JsonObject o = new JsonObject();
            o.add("value", x);
            return o;
        }

        JsonElement value(String expr) {
            if (expr.contains(" || ")) {
                // a || b：取第一个非空的
                JsonElement v = JsonNull.INSTANCE;
                for (String part : expr.split(" \\|\\| ", -1)) {
                    v = part.startsWith("$") || part.startsWith("@") ? value(part) : new JsonPrimitive(part);
                    if (!str(v).isEmpty()) return v;
                }
                return v;
            }
            if (expr.startsWith("@")) return query(expr);
            String name = expr;
            String rest = null;
            int dot = expr.indexOf('.');
            if (dot > 0) {
                name = expr.substring(0, dot);
                rest = expr.substring(dot + 1);
            }
            JsonElement v;
            switch (name) {
                case "$req":
                    return field(rest.startsWith("$") ? str(value(rest)) : rest);
                case "$item": v = item; break;
                case "$me": v = me; break;
                case "$it": v = it; break;
                case "$list": v = array(list); break;
                case "$all": v = array(all); break;
                case "$page": v = new JsonPrimitive(page); break;
                case "$last": v = new JsonPrimitive(last); break;
                case "$total": v = new JsonPrimitive(all == null ? 0 : all.size()); break;
                case "$links": v = links(page, last); break;
                case "$id": v = new JsonPrimitive(id); break;
                case "$token": v = token == null ? JsonNull.INSTANCE : new JsonPrimitive(token); break;
                case "$url": v = new JsonPrimitive(req.urls.isEmpty() ? "" : req.urls.get(0)); break;
                case "$urls": v = new JsonPrimitive(String.join(",", req.urls)); break;
                case "$now": v = new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())); break;
                case "$today": v = new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd").format(new Date())); break;
                case "$stamp": v = new JsonPrimitive(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())); break;
                case "$time": v = new JsonPrimitive(System.currentTimeMillis() / 1000); break;
                case "$base": v = new JsonPrimitive(base); break;
                case "$calendar": v = calendar(); break;
                case "$rank": v = new JsonPrimitive(all.indexOf(it) + 1); break;
                default: throw new IllegalStateException("unknown value " + expr);
            }
            return rest == null ? (v == null ? JsonNull.INSTANCE : v) : path(v, rest);
        }

        // 请求字段：x 取值；x[] 取同名的全部值；x[*] 把 x[0][a]、x[0][b]… 按下标合成对象（带 index）
        private JsonElement field(String name) {
            if (name.endsWith("[]")) {
                JsonArray a = new JsonArray();
                List<String> vals = req.fields.get(name);
                if (vals != null) for (String x : vals) a.add(x);
                return a;
            }
            if (name.endsWith("[*]")) {
                String prefix = name.substring(0, name.length() - 3) + "[";
                Map<Integer, JsonObject> rows = new java.util.TreeMap<>();
                for (String k : req.fields.keySet()) {
                    if (!k.startsWith(prefix)) continue;
                    int close = k.indexOf(']', prefix.length());
                    int index = Integer.parseInt(k.substring(prefix.length(), close));
                    String key = k.substring(close + 2, k.length() - 1);
                    JsonObject row = rows.get(index);
                    if (row == null) {
                        row = new JsonObject();
                        row.addProperty("index", index);
                        rows.put(index, row);
                    }
                    row.addProperty(key, req.get(k));
                }
                JsonArray a = new JsonArray();
                for (JsonObject row : rows.values()) a.add(row);
                return a;
            }
            return new JsonPrimitive(req.get(name));
        }

        private JsonElement path(JsonElement v, String rest) {
            for (String p : rest.split("\\.")) {
                if (v == null || v.isJsonNull()) return JsonNull.INSTANCE;
                if (p.equals("first")) {
                    v = v.isJsonArray() ? (v.getAsJsonArray().size() == 0 ? JsonNull.INSTANCE : v.getAsJsonArray().get(0)) : v;
                } else if (p.equals("count")) {
                    v = new JsonPrimitive(v.isJsonArray() ? v.getAsJsonArray().size() : 0);
                } else if (p.matches("first\\d+") && v.isJsonArray()) {
                    // firstN：数组的前 N 项（如内嵌列表的第一页）
                    JsonArray a = new JsonArray();
                    for (int i = 0; i < Math.min(Integer.parseInt(p.substring(5)), v.getAsJsonArray().size()); i++) a.add(v.getAsJsonArray().get(i));
                    v = a;
                } else if (p.matches("links\\d+") && v.isJsonArray()) {
                    // linksN：把数组按每页 N 条分页时第一页的 links（如内嵌列表的分页）
                    v = links(1, pages(v.getAsJsonArray().size(), Integer.parseInt(p.substring(5))));
                } else if (v.isJsonArray()) {
                    v = v.getAsJsonArray().size() == 0 ? JsonNull.INSTANCE : v.getAsJsonArray().get(0);
                    v = v.isJsonObject() ? v.getAsJsonObject().get(p) : JsonNull.INSTANCE;
                } else {
                    v = v.isJsonObject() ? v.getAsJsonObject().get(p) : JsonNull.INSTANCE;
                }
            }
            return v == null ? JsonNull.INSTANCE : v;
        }

        // @coll[f=v,g=v].rest —— v 可以是 $ 取值或字面量
        private JsonElement query(String expr) {
            int a = expr.indexOf('[');
            String name = a < 0 ? expr.substring(1) : expr.substring(1, a);
            String rest = null;
            Map<String, String> where = new LinkedHashMap<>();
            if (a >= 0) {
                int b = expr.indexOf(']', a);
                for (String c : expr.substring(a + 1, b).split(",")) {
                    if (c.isEmpty()) continue;
                    int eq = c.indexOf('=');
                    where.put(c.substring(0, eq), c.substring(eq + 1));
                }
                if (b + 1 < expr.length()) rest = expr.substring(b + 2);
            } else if (name.contains(".")) {
                rest = name.substring(name.indexOf('.') + 1);
                name = name.substring(0, name.indexOf('.'));
            }
            JsonArray out = new JsonArray();
            for (JsonObject x : coll(name)) {
                boolean ok = true;
                for (Map.Entry<String, String> w : where.entrySet()) {
                    String want = w.getValue().startsWith("$") ? str(value(w.getValue())) : w.getValue();
                    String f = w.getKey(), have = str(x.get(f.replaceAll("[>~]$", "")));
                    if (f.startsWith("^")) {
                        if (!want.isEmpty() && !want.equals(new SimpleDateFormat("yyyy").format(new Date(x.get(f.substring(1)).getAsLong() * 1000)))) ok = false;
                    } else if (f.endsWith(">") ? compare(have, want) < 0
                            : f.endsWith("~") ? !java.util.Arrays.asList(want.split(",")).contains(have) : !want.equals(have)) ok = false;
                }
                if (ok) out.add(x);
            }
            return rest == null ? out : path(out, rest);
        }

        private JsonArray array(List<JsonObject> l) {
            JsonArray a = new JsonArray();
            if (l != null) for (JsonObject x : l) a.add(x);
            return a;
        }

        // 与 Laravel 分页相同的 links：上一页、各页码（当前页 active）、下一页（末页时 url 为 null）
        private JsonArray links(int page, int last) {
            JsonArray a = new JsonArray();
            a.add(link(page > 1 ? page - 1 : 0, "&laquo; 上一页", false));
            for (int i = 1; i <= last; i++) a.add(link(i, String.valueOf(i), i == page));
            a.add(link(page < last ? page + 1 : 0, "下一页 &raquo;", false));
            return a;
        }

        private JsonObject link(int to, String label, boolean active) {
            JsonObject o = new JsonObject();
            o.add("url", to == 0 ? JsonNull.INSTANCE : new JsonPrimitive(base + "?page=" + to));
            o.addProperty("label", label);
            o.addProperty("active", active);
            return o;
        }

        // 今天起三天，以及本月和下月每天；价格取条目的 money
        private JsonObject calendar() {
            JsonElement money = item != null && item.has("money") ? item.get("money") : null;
            JsonObject o = new JsonObject();
            JsonArray three = new JsonArray();
            Calendar c = Calendar.getInstance();
            for (int i = 0; i < 3; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("date", new SimpleDateFormat("MM-dd").format(c.getTime()));
                d.addProperty("week", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
                if (money != null) d.add("money", money);
                three.add(d);
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            o.add("three", three);
            JsonArray months = new JsonArray();
            c = Calendar.getInstance();
            for (int m = 0; m < 2; m++) {
                JsonObject month = new JsonObject();
                month.addProperty("month", new SimpleDateFormat("MM").format(c.getTime()));
                JsonArray child = new JsonArray();
                int thisMonth = c.get(Calendar.MONTH);
                while (c.get(Calendar.MONTH) == thisMonth) {
                    JsonObject d = new JsonObject();
                    d.addProperty("date", new SimpleDateFormat("dd").format(c.getTime()));
                    d.addProperty("week", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
                    if (money != null) d.add("money", money);
                    child.add(d);
                    c.add(Calendar.DAY_OF_MONTH, 1);
                }
                month.add("child", child);
                months.add(month);
            }
            o.add("all", months);
            return o;
        }
    }

    // ---------------------------------------------------------------- requests

    /** 一个请求的字段：查询参数、JSON 或表单正文、multipart 的文本与文件（文件字段的值是它的地址） */
    private class Request {
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final List<String> urls = new ArrayList<>();
        final String token;

        Request(HttpExchange ex, byte[] body) {
            token = ex.getRequestHeaders().getFirst("access-token");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) form(q);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) return;
            if (type.startsWith("application/json")) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) put(e.getKey(), str(e.getValue()));
                }
            } else if (type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        // 同名字段取最后一个（同 PHP 后台）；全部值用 x[]
        String get(String name) {
            List<String> v = fields.get(name);
            return v == null || v.isEmpty() || v.get(v.size() - 1) == null ? "" : v.get(v.size() - 1);
        }

        private void put(String name, String value) {
            List<String> v = fields.get(name);
            if (v == null) {
                v = new ArrayList<>();
                fields.put(name, v);
            }
            v.add(value);
        }

        private void form(String s) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                try {
                    put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        private void multipart(byte[] body, String boundary) {
            if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                if (filename == null) {
                    put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    String stored = "u" + (ApiServer.this.files.size() + files.size() + 1) + "_" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
                    files.put(stored, content);
                    String url = base + "files/" + stored;
                    urls.add(url);
                    put(name, url);
                }
                pos = next;
            }
        }

        private String attr(String head, String key) {
            int i = head.indexOf("; " + key + "=\"");
            if (i < 0) return null;
            int a = i + key.length() + 4;
            return head.substring(a, head.indexOf('"', a));
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
