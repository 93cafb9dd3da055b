/*
 * Stand-in for the app's own backend (member, otc, shop, advert, task, upload, package and payment hosts, plus the
 * "499" partner shop), which cannot be reached here. A small in-memory server on 127.0.0.1 built on the JDK
 * HttpServer and Gson. The app's interceptor sends every request here with the original path and query and the
 * header "X-Backend-Host: <original host>"; requests are routed by path alone (no path clashes between hosts).
 * State is seeded from /backend/seed.json on the class path and lives in memory only.
 *
 * Envelopes and codes:
 *  - Retrofit services (BaseResponse) and RxJavaUtil presenters (ResponseData) share one envelope:
 *    {"code":"200","msg":"...","message":"...","data":...}. "msg" is what the GlobalHttpHandlerImpl comment names,
 *    "message" mirrors it for BaseResponse.getMessage(); no "status" key, so RxJavaUtil decides by code.
 *    Codes: "200" success, "400" refused (bad input, wrong password, ...), "401" missing or stale token,
 *    "444" watering without dew (FarmFragment), "500" server fault.
 *  - NewRxJavaUtil (499 shop, NewShopBaseModel): {"code":"1","msg":"...", <payload fields at the top level>};
 *    "0" refused, "401" missing or stale token.
 * Tokens: auth/login issues the access token (header "token", checked by member/otc/ad/task/upload/package/payment
 * calls that need a user) and revokes the user's older tokens; auth/loginApp issues the shop token (header
 * "tokenValue", checked by the api.php shop calls); member/api.passport/login issues the 499 token (header "token")
 * to a member whose app signs in with the partner password (settings.shop499_password).
 * SMS codes are printed to stdout. Payments through Alipay/WeChat only hand out pay parameters: orders stay unpaid.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] ASSETS = {"point", "point_freeze", "point_mortgage", "lock", "share", "gold_bean",
            "active_num", "total_active_num", "alliance_num", "stcs", "stcs_frozen", "rg_count"};
    /** Assets a planting package can be exchanged with (water/exchangAsset): user field and name. */
    private static final String[][] PLANT_ASSETS = {{"point", "种子"}, {"gold_bean", "银豆"}};

    private enum Env { MAIN, SHOP499 }

    private enum Auth { NONE, USER, SHOP, SHOP_OPT, P499 }

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final Env env;
        final Auth auth;
        final Handler handler;

        Route(Env env, Auth auth, Handler handler) {
            this.env = env;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One parsed request: query, form, multipart text fields and top-level JSON fields all land in p. */
    private static final class Req {
        String method;
        String path;
        Headers headers;
        final Map<String, String> p = new HashMap<>();
        JsonObject user;

        String h(String name) {
            return headers.getFirst(name);
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A handler result with its own message. */
    private static final class Msg {
        final String msg;
        final Object data;

        Msg(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final int requestedPort;
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;

    // state
    private JsonObject settings, regions, warehouseFilter;
    private JsonArray adSpaces;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private List<JsonObject> logs, addresses, shops, categories, goods, shopOrders, goods499, logs499, dividends,
            adverts, infos, versions, packages, sources, tasks, banks, accounts, businesses;
    private final List<JsonObject> cart = new ArrayList<>(), recs499 = new ArrayList<>(), orders499 = new ArrayList<>(),
            rechargeOrders = new ArrayList<>(), withdrawals = new ArrayList<>();
    private final Map<String, String> accessTokens = new HashMap<>(), shopTokens = new HashMap<>(),
            snsTokens = new HashMap<>(), tokens499 = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> tasksDone = new HashSet<>();
    private long seq = 1000;
    private long nextUserId;

    public BackendServer(int port) {
        this.requestedPort = port;
        load();
        routes();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        server.start();
        System.out.println(server.getUrl());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        String host = server.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + getPort();
    }

    /** The latest unexpired SMS code sent to the phone (what the phone received), or null when none. */
    public synchronized String smsCode(String phone) {
        String code = null;
        long expires = 0;
        for (String[] s : sms.values()) {
            long t = Long.parseLong(s[2]);
            if (s[0].equals(phone) && t > System.currentTimeMillis() && t >= expires) {
                code = s[1];
                expires = t;
            }
        }
        return code;
    }

    /**
     * Publishes an Android version record, as an operator would: apk/getNewVersions offers the newest. A link
     * under /apk/download/ is served as the APK; any other link answers 404.
     */
    public synchronized void publishVersion(String version, int versionCode, String link, String description) {
        versions.add(o("id", ++seq, "type", "android", "version", version, "version_code", versionCode, "is_forced", 0,
                "wx_appid", "", "link", link, "description", description, "created_at", now(), "updated_at", now()));
    }

    /** Takes the version records with this version code back. */
    public synchronized void withdrawVersion(int versionCode) {
        versions.removeIf(v -> v.get("version_code").getAsInt() == versionCode);
    }

    // ------------------------------------------------------------------------------------------ seed

    private void load() {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("backend/seed.json not on the class path");
        }
        JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        settings = root.getAsJsonObject("settings");
        regions = root.getAsJsonObject("regions");
        warehouseFilter = root.getAsJsonObject("warehouse_filter");
        adSpaces = root.getAsJsonArray("ad_spaces");
        for (JsonObject u : list(root, "users")) {
            users.put(str(u, "id"), u);
        }
        nextUserId = users.keySet().stream().mapToLong(Long::parseLong).max().orElse(10000) + 1;
        logs = list(root, "logs");
        addresses = list(root, "addresses");
        shops = list(root, "shops");
        categories = list(root, "categories");
        goods = list(root, "goods");
        shopOrders = list(root, "shop_orders");
        goods499 = list(root, "shop499_goods");
        logs499 = list(root, "shop499_logs");
        dividends = list(root, "dividends");
        orders499.addAll(list(root, "shop499_orders"));
        // 499 wallet records may be dated "days_ago" (at "at" o'clock) so that the current month has some
        daysAgo(logs499, "change_time");
        daysAgo(dividends, "add_time");
        adverts = list(root, "adverts");
        infos = list(root, "infos");
        versions = list(root, "versions");
        packages = list(root, "packages");
        sources = list(root, "sources");
        tasks = list(root, "tasks");
        banks = list(root, "banks");
        accounts = list(root, "accounts");
        businesses = list(root, "businesses");
    }

    private static void daysAgo(List<JsonObject> records, String timeField) {
        for (JsonObject x : records) {
            if (x.has("days_ago")) {
                x.addProperty(timeField, LocalDate.now().minusDays(x.remove("days_ago").getAsLong()) + " "
                        + (x.has("at") ? x.remove("at").getAsString() : "10:00:00"));
            }
        }
    }

    private static List<JsonObject> list(JsonObject root, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = root.getAsJsonArray(key);
        if (a != null) {
            a.forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    // ------------------------------------------------------------------------------------------ http

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            String bucketPath = "/" + str(settings, "bucket") + "/";
            if (path.startsWith(bucketPath) && ("PUT".equals(method) || "GET".equals(method))) {
                serveFile(ex, method, path.substring(bucketPath.length()), body);
                return;
            }
            if ("GET".equals(method) && path.startsWith("/img/")) {
                serveImage(ex, path);
                return;
            }
            if ("GET".equals(method) && path.startsWith("/apk/download/")) {
                serveApk(ex, path);
                return;
            }
            Route rt = routes.get(path);
            if (rt == null && path.lastIndexOf('/') > 0) {
                rt = routes.get(path.substring(0, path.lastIndexOf('/')) + "/*");
            }
            if (rt == null) {
                System.out.println("[backend] " + method + " " + path + " -> 404");
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = parse(ex, method, path, body);
            JsonObject out;
            synchronized (this) {
                out = call(rt, r);
            }
            System.out.println("[backend] " + method + " " + nvl(r.h("X-Backend-Host")) + path + " -> "
                    + str(out, "code") + " " + str(out, "msg"));
            // seed pictures are named by path on this server ("/img/..."): answer them as full URLs
            String json = GSON.toJson(out).replace("\"/img/", "\"" + getUrl() + "/img/");
            send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject call(Route rt, Req r) {
        boolean main = rt.env == Env.MAIN;
        try {
            authenticate(rt.auth, r);
            Object res = rt.handler.handle(r);
            String msg = main ? "success" : "操作成功";
            Object data = res;
            if (res instanceof Msg) {
                msg = ((Msg) res).msg;
                data = ((Msg) res).data;
            }
            return envelope(rt.env, main ? "200" : "1", msg, data);
        } catch (Fail f) {
            return envelope(rt.env, !main && "400".equals(f.code) ? "0" : f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(rt.env, "500", "服务器错误", null);
        }
    }

    private static JsonObject envelope(Env env, String code, String msg, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        if (env == Env.MAIN) {
            out.addProperty("message", msg);
            out.add("data", tree(data));
        } else if (data instanceof JsonObject) {
            ((JsonObject) data).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        }
        return out;
    }

    private void authenticate(Auth auth, Req r) {
        if (auth == Auth.NONE) {
            return;
        }
        Map<String, String> map = auth == Auth.P499 ? tokens499 : auth == Auth.USER ? accessTokens : shopTokens;
        String token = r.h(auth == Auth.SHOP || auth == Auth.SHOP_OPT ? "tokenValue" : "token");
        String uid = token == null ? null : map.get(token.trim());
        r.user = uid == null ? null : users.get(uid);
        if (r.user == null && auth != Auth.SHOP_OPT) {
            throw new Fail("401", "登录已失效，请重新登录");
        }
    }

    private Req parse(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        Req r = new Req();
        r.method = method;
        r.path = path;
        r.headers = ex.getRequestHeaders();
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        String type = nvl(r.h("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{")) {
            if (!text.isEmpty()) {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> r.p.put(e.getKey(),
                        e.getValue().isJsonNull() ? "" : e.getValue().isJsonPrimitive()
                                ? e.getValue().getAsString() : e.getValue().toString()));
            }
        } else if (type.contains("multipart/form-data") && type.contains("boundary=")) {
            String boundary = ex.getRequestHeaders().getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split > 0 && m.find() && !part.substring(0, split).contains("filename=")) {
                    r.p.put(m.group(1), part.substring(split + 4).replaceAll("\r\n$", ""));
                }
            }
        } else {
            parseForm(text, r.p);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        }
    }

    /** Object storage: PUT stores the bytes under the key (any headers), GET serves them back. */
    private void serveFile(HttpExchange ex, String method, String key, byte[] body) throws Exception {
        // Unlike S3-style object stores, which refuse a PUT or GET whose signature does not match
        // the caller's credentials, this store checks no request header at all. The STS values
        // handed out by upload/getStsConfig are therefore never verified. The ETag it returns, an
        // MD5 of the body, is what such stores give for a single-part upload.
        if ("PUT".equals(method)) {
            synchronized (this) {
                files.put(key, body);
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5(body).toUpperCase() + "\"");
            System.out.println("[backend] PUT object " + key + " (" + body.length + " bytes)");
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] b;
        synchronized (this) {
            b = files.get(key);
        }
        if (b == null) {
            send(ex, 404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = URLConnection.guessContentTypeFromName(key);
            send(ex, 200, type == null ? "application/octet-stream" : type, b);
        }
    }

    /** A seed picture: a plain PNG in one colour taken from its name. */
    private void serveImage(HttpExchange ex, String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xbfbfbf);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    /** The APK named by a version record's link: a small zip payload naming the version. */
    private void serveApk(HttpExchange ex, String path) throws IOException {
        JsonObject v = versions.stream().filter(x -> path.equals(str(x, "link"))).findFirst().orElse(null);
        if (v == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The zip holds only version.txt and no AndroidManifest.xml, so Android's package
            // installer would not accept it as an APK, whatever the content type says.
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((str(v, "version") + " (" + str(v, "version_code") + ")\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        System.out.println("[backend] GET " + path + " -> apk " + bytes.size() + " bytes");
        send(ex, 200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    private void on(String path, Env env, Auth auth, Handler handler) {
        routes.put(path, new Route(env, auth, handler));
    }

    // ------------------------------------------------------------------------------------------ routes

    private void routes() {
        Env m = Env.MAIN, n = Env.SHOP499;
        // session
        on("/auth/login", m, Auth.NONE, this::login);
        on("/auth/loginApp", m, Auth.USER, r -> {
            String platform = r.s("platform");
            if (!"shop".equals(platform) && !"sns".equals(platform)) {
                throw fail("不支持的平台");
            }
            return o("token", token("shop".equals(platform) ? shopTokens : snsTokens, id(r.user)));
        });
        on("/user/userinfo", m, Auth.USER, r -> userInfo(r.user));
        on("/UserPassMake/sendCode", m, Auth.NONE, this::sendCode);
        on("/User/register", m, Auth.NONE, this::register);
        on("/UserPassMake/retrieve", m, Auth.NONE, r -> {
            JsonObject u = byPhone(r.s("phone"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            checkPassword(r.s("password"));
            checkSms(r.s("phone"), r.s("verifiable_code"), r.s("sms_mark"));
            u.addProperty("password", r.s("password"));
            revoke(id(u));
            return new Msg("密码重置成功，请重新登录", null);
        });
        on("/apk/getNewVersions", m, Auth.NONE, r -> {
            String type = r.s("type").isEmpty() ? "android" : r.s("type");
            JsonObject v = versions.stream().filter(x -> type.equals(str(x, "type")))
                    .max((a, b) -> Integer.compare(a.get("version_code").getAsInt(), b.get("version_code").getAsInt()))
                    .orElseThrow(() -> fail("暂无版本信息"));
            JsonObject out = v.deepCopy();
            out.addProperty("link", getUrl() + str(v, "link"));
            return out;
        });
        // home
        on("/ad/posList", m, Auth.NONE, r -> adSpaces);
        on("/ad/adList", m, Auth.NONE, r -> adverts.stream().filter(a -> r.s("pos_id").equals(str(a, "pos_id")))
                .map(a -> o("id", str(a, "pos_id"), "title", str(a, "title"), "image", str(a, "image"), "url", str(a, "url")))
                .collect(Collectors.toList()));
        on("/system/aboutUs", m, Auth.NONE, r -> {
            List<JsonObject> all = infos.stream().filter(i -> r.s("type").equals(str(i, "type")))
                    .sorted((a, b) -> str(b, "create_time").compareTo(str(a, "create_time"))).collect(Collectors.toList());
            int page = Math.max(1, r.i("page", 1)), size = r.i("pageSize", 10);
            return o("list", page(all, page, size).stream().map(BackendServer::infoOut).collect(Collectors.toList()),
                    "page", o("page", page, "pageSize", size, "total", all.size()));
        });
        on("/system/noticeInfo", m, Auth.NONE, r -> infos.stream().filter(i -> r.s("id").equals(str(i, "id")))
                .findFirst().map(BackendServer::infoOut).orElseThrow(() -> fail("内容不存在")));
        on("/api.php/index/indexCategory", m, Auth.NONE, r -> children("0").stream().map(c -> o("id", str(c, "id"),
                "category_name", str(c, "name"), "is_duihuan", bool(c, "is_duihuan"), "is_yindou", bool(c, "is_yindou"),
                "good_list", page(goodsIn(str(c, "id")), 1, 6))).collect(Collectors.toList()));
        on("/api.php/index/catListThree", m, Auth.NONE, this::catListThree);
        // the older home (HomeFragment): the goods that can be had for seeds, the exchange categories' goods
        on("/api.php/Goods/goodsTypeList", m, Auth.NONE, r -> o("recommend", page(categories.stream()
                .filter(c -> bool(c, "is_duihuan")).flatMap(c -> goodsIn(str(c, "id")).stream()).peek(g -> {
                    g.addProperty("display_price", str(g, "price"));
                    g.addProperty("pic_id", str(g, "picture"));
                }).collect(Collectors.toList()), r.i("page", 1), r.i("page_size", 10))));
        on("/api.php/goods/detail/*", m, Auth.SHOP_OPT, this::goodsDetail);
        on("/DayRanking/getRanking", m, Auth.USER, this::ranking);
        on("/Business/getBusinessList", m, Auth.NONE, this::businesses);
        // shopping
        on("/api.php/goods/cart", m, Auth.SHOP, this::cart);
        on("/api.php/goods/cartNum", m, Auth.SHOP, r -> {
            JsonObject item = cartItem(r.user, r.s("cartid"));
            int num = r.i("num", 0);
            if (num < 1) {
                throw fail("数量不能小于1");
            }
            if (num > sku(item).get("stock").getAsInt()) {
                throw fail("库存不足");
            }
            item.addProperty("num", num);
            return new Msg("修改成功", null);
        });
        on("/api.php/Order/getOrderStatus", m, Auth.SHOP, r -> {
            List<JsonObject> mine = shopOrders.stream().filter(o -> mine(o, r.user)).collect(Collectors.toList());
            return o("wait_pay_order", count(mine, "0"), "get_order", count(mine, "1"),
                    "comment_order", count(mine, "2"), "sale_order", count(mine, "3"));
        });
        on("/api.php/pay/payOrder", m, Auth.SHOP, this::payShopOrder);
        on("/api.php/Order/createOrder", m, Auth.SHOP, this::createShopOrder);
        on("/api.php/member/addressList", m, Auth.SHOP, r -> o("list", addresses.stream().filter(a -> mine(a, r.user))
                .map(this::addressOut).collect(Collectors.toList())));
        on("/api.php/member/address", m, Auth.SHOP, this::address);
        on("/api.php/member/address/default", m, Auth.SHOP, r -> addressOut(addresses.stream().filter(a -> mine(a, r.user))
                .sorted((a, b) -> str(b, "is_default").compareTo(str(a, "is_default"))).findFirst()
                .orElseThrow(() -> fail("请先添加收货地址"))));
        // account and wallet
        on("/user/avatar", m, Auth.USER, r -> {
            if (!files.containsKey(r.s("avatar"))) {
                throw fail("文件不存在，请重新上传");
            }
            r.user.addProperty("avatar", fileUrl(r.s("avatar")));
            return new Msg("头像已更新", null);
        });
        on("/User/updateUserInfo", m, Auth.USER, r -> {
            if (r.p.containsKey("name")) {
                if (r.s("name").isEmpty() || r.s("name").length() > 20) {
                    throw fail("昵称长度为1-20个字符");
                }
                r.user.addProperty("name", r.s("name"));
            }
            for (String k : new String[]{"sex", "bio"}) {
                if (r.p.containsKey(k)) {
                    r.user.addProperty(k, r.s(k));
                }
            }
            return new Msg("修改成功", null);
        });
        on("/Location/updateAddress", m, Auth.USER, r -> {
            if (r.s("province").isEmpty() || r.s("address").isEmpty()) {
                throw fail("请填写完整的地址");
            }
            for (String k : new String[]{"province", "city", "district", "address"}) {
                r.user.addProperty(k, r.s(k));
            }
            return new Msg("修改成功", new ArrayList<>(List.of(region(r.s("province")), region(r.s("city")),
                    region(r.s("district")), r.s("address"))));
        });
        on("/UserCode/getUserCodeData", m, Auth.USER, r -> {
            String link = str(settings, "invite_url") + str(r.user, "user_code");
            return o("user_code", str(r.user, "user_code"), "user_url", link, "short_url", link, "code_img", "",
                    "reward_msg1", "好友注册并实名，您可获得贡献值奖励", "reward_msg2", "好友浇水收获，您可获得分红",
                    "user_msg", str(r.user, "name") + " 邀请您加入仁沃多");
        });
        on("/UserPassMake/setPayPassword", m, Auth.USER, r -> {
            checkPay(r.user, r.s("old_pay_password"));
            setPayPassword(r.user, r.s("password"));
            return new Msg("支付密码修改成功", null);
        });
        on("/UserPassMake/resetPass", m, Auth.USER, r -> {
            if (!str(r.user, "password").equals(r.s("old_password"))) {
                throw fail("原密码错误");
            }
            checkPassword(r.s("password"));
            if (r.p.containsKey("password_confirmation") && !r.s("password").equals(r.s("password_confirmation"))) {
                throw fail("两次输入的密码不一致");
            }
            r.user.addProperty("password", r.s("password"));
            revoke(id(r.user));
            return new Msg("密码修改成功，请重新登录", null);
        });
        on("/UserPassMake/resetPayPassWord", m, Auth.USER, r -> {
            if (!r.s("pay_password").matches("\\d{6}")) {
                throw fail("支付密码须为6位数字");
            }
            checkSms(str(r.user, "phone"), r.s("code"), r.s("sms_mark"));
            setPayPassword(r.user, r.s("pay_password"));
            return new Msg("支付密码重置成功", null);
        });
        on("/wallet/balance", m, Auth.USER, r -> {
            String sign = r.i("type", 0) == 1 ? "+" : r.i("type", 0) == 2 ? "-" : null;
            return o("list", page(logsOf(r.user, "balance", sign), r.i("page", 1), r.i("pageSize", 10)).stream()
                    .map(l -> o("content", str(l, "content"), "create_time", str(l, "create_time"), "number", str(l, "number"),
                            "number_type", "+".equals(str(l, "sign")) ? "1" : "2")).collect(Collectors.toList()));
        });
        on("/exchange/cashout", m, Auth.USER, this::cashOut);
        on("/package/rechargeOrder", m, Auth.USER, r -> {
            BigDecimal amount = amount(r, "amount");
            if (!"alipay".equals(r.s("pay_type")) && !"wechat".equals(r.s("pay_type"))) {
                throw fail("不支持的支付方式");
            }
            String no = "R" + System.currentTimeMillis() + (++seq);
            rechargeOrders.add(o("out_trade_no", no, "uid", id(r.user), "amount", money(amount), "pay_type", r.s("pay_type"),
                    "status", "0", "create_time", now()));
            return new Msg("订单已创建", o("order_id", no));
        });
        on("/api/payment/payment", m, Auth.USER, r -> {
            JsonObject order = rechargeOrders.stream().filter(o -> mine(o, r.user) && r.s("out_trade_no").equals(str(o, "out_trade_no")))
                    .findFirst().orElseThrow(() -> fail("订单不存在"));
            if (!"0".equals(str(order, "status"))) {
                throw fail("订单已支付");
            }
            return new Msg("请完成支付", payData(r.s("pay_type"), str(order, "out_trade_no"), dec(order, "amount"), "余额充值", true));
        });
        on("/Certification/pay", m, Auth.USER, r -> {
            if (r.user.get("certification_pay").getAsBoolean()) {
                throw fail("认证费用已支付");
            }
            BigDecimal fee = dec(settings, "certification_fee");
            if ("balance".equals(r.s("pay_type"))) {
                checkPay(r.user, r.s("pay_password"));
                change(r.user, "balance", "balance", fee.negate(), "实名认证费用", null);
                r.user.addProperty("certification_pay", true);
                return new Msg("支付成功", null);
            }
            return new Msg("请完成支付", payData(r.s("pay_type"), "C" + System.currentTimeMillis() + (++seq), fee, "实名认证费用", false));
        });
        on("/ThirdVerification/idnumber", m, Auth.USER, r -> {
            checkIdentity(r.user, r.s("name"), r.s("idnumber"));
            return o("BizId", hex(16), "VerifyToken", hex(16), "manual_audit", false);
        });
        on("/v4/id_card/check", m, Auth.NONE, r -> {
            boolean ok = !r.s("name").isEmpty() && idOk(r.s("idcard"));
            return o("result", ok ? "0" : "1", "desc", ok ? "信息一致" : "信息不一致");
        });
        on("/UserCertification/store2", m, Auth.USER, r -> {
            if ("1".equals(str(r.user, "is_certification"))) {
                throw fail("您已完成实名认证");
            }
            if (!r.user.get("certification_pay").getAsBoolean()) {
                throw fail("请先支付认证费用");
            }
            checkIdentity(r.user, r.s("name"), r.s("number"));
            r.user.addProperty("real_name", r.s("name"));
            r.user.addProperty("id_number", r.s("number").toUpperCase());
            r.user.addProperty("is_certification", "1");
            r.user.addProperty("certified_at", now());
            return new Msg("认证成功", null);
        });
        on("/Otc/getUserCurrency", m, Auth.USER, r -> currency(r.user));
        on("/bank/getList", m, Auth.USER, r -> {
            JsonObject out = o("wechat", new JsonArray(), "alipay", new JsonArray(), "bank", new JsonArray());
            accounts.stream().filter(a -> mine(a, r.user)).forEach(a -> out.getAsJsonArray(
                    new String[]{"wechat", "alipay", "bank"}[a.get("type").getAsInt()]).add(without(a, "uid")));
            return out;
        });
        on("/bank/addInfo", m, Auth.USER, this::addAccount);
        on("/bank/banklist", m, Auth.USER, r -> banks);
        on("/bank/delete", m, Auth.USER, r -> {
            JsonObject a = accounts.stream().filter(x -> mine(x, r.user) && r.s("id").equals(str(x, "id"))).findFirst()
                    .orElseThrow(() -> fail("收款方式不存在"));
            accounts.remove(a);
            return new Msg("删除成功", null);
        });
        on("/team/myTeam", m, Auth.USER, this::myTeam);
        on("/team/myDirectTeam", m, Auth.USER, r -> page(direct(id(r.user)).stream()
                .filter(u -> "1".equals(str(u, "is_certification")) == (r.i("type", 1) == 1)).collect(Collectors.toList()),
                r.i("page", 1), r.i("limit", 10)).stream().map(u -> o("user_id", id(u), "avatar", str(u, "avatar"),
                "name", str(u, "name"), "certification_name", "1".equals(str(u, "is_certification")) ? "已认证" : "未认证",
                "vip_grade", str(u, "vip_grade"), "vip_grade_info", str(u, "vip_grade_info"),
                "team_direct", direct(id(u)).size(), "team_count", team(id(u)).size(),
                "direct_plant_num", growing(id(u)).size(), "team_plant_num", team(id(u)).stream().mapToInt(t -> growing(id(t)).size()).sum(),
                "yz", str(u, "active_num"), "agree", str(u, "agree"), "created_at", str(u, "created_at"), "phone", str(u, "phone")))
                .collect(Collectors.toList()));
        on("/log/myShareLog", m, Auth.USER, r -> book(r, "share", "贡献值", o("share", str(r.user, "share"))));
        on("/log/myPointLog", m, Auth.USER, r -> book(r, "point", "种子",
                o("point", str(r.user, "point"), "point_freeze", str(r.user, "point_freeze"))));
        on("/log/myGoldBeanLog", m, Auth.USER, r -> book(r, "gold_bean", "银豆", o("gold_bean", str(r.user, "gold_bean"))));
        on("/log/myActiveLog", m, Auth.USER, r -> book(r, "active", "活跃值", o("active_num", str(r.user, "active_num"))));
        on("/log/myBonusDetails", m, Auth.USER, r -> o("list", page(logsOf(r.user, "bonus" + r.i("type", 1), null),
                r.i("page", 1), r.i("limit", 10)).stream().map(l -> o("create_time", str(l, "create_time"),
                "content", str(l, "content"), "number", str(l, "sign") + str(l, "number"), "unit", str(l, "unit")))
                .collect(Collectors.toList())));
        on("/log/myStcsLog", m, Auth.USER, r -> {
            String sign = r.i("type", -1) == 1 ? "+" : r.i("type", -1) == 2 ? "-" : null;
            List<JsonObject> all = logsOf(r.user, "stcs", sign);
            return o("count", String.valueOf(all.size()), "data", o("num", str(r.user, "stcs"), "frozen_num", str(r.user, "stcs_frozen")),
                    "list", page(all, r.i("page", 1), r.i("limit", 10)).stream().map(l -> o("content", str(l, "content"),
                            "create_time", str(l, "create_time"), "sign", str(l, "sign"), "number", str(l, "number")))
                            .collect(Collectors.toList()));
        });
        on("/Account/transferAccounts", m, Auth.USER, r -> {
            JsonObject to = users.get(r.s("receiver_id"));
            if (to == null) {
                throw fail("收款用户不存在");
            }
            if (to == r.user) {
                throw fail("不能转给自己");
            }
            BigDecimal money = amount(r, "money");
            checkPay(r.user, r.s("pay_password"));
            // the sender also pays the 1% service fee the transfer screen announces
            BigDecimal fee = money.multiply(new BigDecimal("0.01"));
            change(r.user, "stcs", "stcs", money.add(fee).negate(), "转账给 " + str(to, "name") + "（含服务费" + plain(fee) + "）", null);
            change(to, "stcs", "stcs", money, "收到 " + str(r.user, "name") + " 的转账", null);
            return new Msg("转账成功", null);
        });
        on("/exchange/seedExchange", m, Auth.USER, r -> {
            if (!"10".equals(r.s("asset_id"))) {
                throw fail("不支持的兑换资产");
            }
            BigDecimal num = amount(r, "from_num");
            checkPay(r.user, r.s("pay_password"));
            change(r.user, "stcs", "stcs", num.negate(), "兑换种子", null);
            change(r.user, "point", "point", num.multiply(dec(settings, "mdd_seed_ratio")), "MDD兑换", null);
            return new Msg("兑换成功", null);
        });
        on("/exchange/proportion", m, Auth.USER, r -> o("asset_id", 10, "asset_name", "MDD",
                "ratio", str(settings, "mdd_seed_ratio"), "num", str(r.user, "stcs")));
        on("/Exchange/ydSubscription", m, Auth.USER, r -> {
            BigDecimal num = amount(r, "from_num");
            checkPay(r.user, r.s("pay_password"));
            change(r.user, "gold_bean", "gold_bean", num.negate(), "银豆预定认购", null);
            r.user.addProperty("rg_count", plain(dec(r.user, "rg_count").add(BigDecimal.ONE)));
            return new Msg("认购成功", new ArrayList<>(List.of(plain(num), str(r.user, "gold_bean"))));
        });
        on("/Certification/certificateManagement", m, Auth.USER, r -> {
            boolean done = "1".equals(str(r.user, "is_certification"));
            return new ArrayList<>(List.of(o("name", "实名认证", "require", "本人二代身份证，认证费 ¥" + str(settings, "certification_fee"),
                    "benefit", "认证后可提现、管理收款方式", "benefit_content", "", "info", "", "url", "",
                    "status", done ? 1 : 0, "status_name", done ? "已认证" : "未认证", "cer_status", done ? 1 : 0)));
        });
        // farm and tasks
        on("/Watering/morningDew", m, Auth.USER, r -> String.valueOf(dew(r.user)));
        on("/Watering/watering", m, Auth.USER, this::watering);
        on("/water/realseWater", m, Auth.USER, r -> page(growing(id(r.user)), r.i("page", 1), r.i("limit", 100)).stream()
                .map(p -> o("id", str(p, "id"), "source_id", p.get("source_id"), "name", str(p, "name"), "level", p.get("level"),
                        "kind", p.get("kind"), "total_release", str(p, "total_release"), "access_point", str(p, "access_point"),
                        "remaining_point", str(p, "remaining_point"))).collect(Collectors.toList()));
        on("/water/waterStatus", m, Auth.USER, r -> warehouseFilter);
        on("/water/waterHistory", m, Auth.USER, r -> o("list", page(packages.stream().filter(p -> mine(p, r.user)
                        && (r.s("source").isEmpty() || r.s("source").equals(str(p, "source")))
                        && (r.s("status").isEmpty() || r.s("status").equals(str(p, "status"))))
                .collect(Collectors.toList()), r.i("page", 1), r.i("limit", 10)).stream().map(this::packageOut)
                .collect(Collectors.toList())));
        on("/water/waterZone", m, Auth.USER, r -> o("land_num", growing(id(r.user)).size(),
                "land_limit", settings.get("land_limit").getAsInt(), "list", sources));
        on("/water/exchangAsset", m, Auth.USER, r -> plantAssets(r.user));
        on("/water/exchangeSource", m, Auth.USER, r -> {
            JsonObject source = source(r.s("source_id"));
            JsonObject asset = plantAssets(r.user).stream().filter(a -> r.s("asset_id").equals(str(a, "id"))).findFirst()
                    .orElseThrow(() -> fail("不支持的兑换资产"));
            checkLand(r.user);
            checkPay(r.user, r.s("pay_password"));
            change(r.user, str(asset, "id"), str(asset, "id"), dec(source, "price").negate(), "兑换" + str(source, "name"), null);
            plant(r.user, source, "1");
            return new Msg("兑换成功，已种植到庄园", null);
        });
        on("/watering/lease", m, Auth.USER, r -> {
            JsonObject source = source(r.s("source_id"));
            if (str(source, "lease_price").isEmpty()) {
                throw fail("该种植包不支持租赁");
            }
            checkLand(r.user);
            change(r.user, "balance", "balance", dec(source, "lease_price").negate(), "租赁" + str(source, "name"), null);
            plant(r.user, source, "3");
            return new Msg("租赁成功，已种植到庄园", null);
        });
        on("/task/taskList", m, Auth.USER, r -> {
            JsonObject out = o("point_data", new JsonArray(), "share_data", new JsonArray());
            for (JsonObject t : tasks) {
                JsonObject item = without(t, "reward");
                item.addProperty("is_accomplish", tasksDone.contains(id(r.user) + ":" + str(t, "id") + ":" + LocalDate.now()) ? 1 : 0);
                item.addProperty("platform", 4);
                out.getAsJsonArray(t.get("type").getAsInt() == 2 ? "share_data" : "point_data").add(item);
            }
            return out;
        });
        on("/task/videoReward", m, Auth.USER, r -> {
            JsonObject t = tasks.stream().filter(x -> r.s("task_id").equals(str(x, "id"))).findFirst()
                    .orElseThrow(() -> fail("任务不存在"));
            if (!tasksDone.add(id(r.user) + ":" + str(t, "id") + ":" + LocalDate.now())) {
                throw fail("今日任务已完成");
            }
            boolean share = t.get("type").getAsInt() == 2;
            change(r.user, share ? "share" : "point", share ? "share" : "point", dec(t, "reward"), "完成任务：" + str(t, "name"), null);
            return new Msg("任务完成，奖励已发放", null);
        });
        on("/upload/getStsConfig", m, Auth.USER, r -> {
            String md5 = r.s("md5").toLowerCase(), ext = r.s("file_type").replaceAll("[^A-Za-z0-9]", "");
            if (!md5.matches("[0-9a-f]{32}")) {
                throw fail("文件校验值不正确");
            }
            String key = "upload/" + md5 + (ext.isEmpty() ? "" : "." + ext);
            // These credentials are random hex made here rather than issued by a token service.
            // The one-hour Expiration is never enforced, and any values pass because serveFile
            // checks no credentials.
            return o("is_exist", files.containsKey(key) ? 1 : 0, "file_name", key, "bucket", str(settings, "bucket"),
                    "Credentials", o("AccessKeyId", "STS." + hex(8), "AccessKeySecret", hex(16), "SecurityToken", hex(32),
                            "Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString()));
        });
        // the "499" partner shop
        // members reach the partner shop through the app, which signs them in with the partner password the
        // platform gave it (settings.shop499_password), not with their own login password
        on("/member/api.passport/login", n, Auth.NONE, r -> {
            JsonObject u = byPhone(r.s("mobile"));
            if (u == null || !str(settings, "shop499_password").equals(r.s("password"))) {
                throw fail("账号或密码错误");
            }
            // one session a member: a login on another phone ends the older one
            tokens499.values().removeIf(id(u)::equals);
            return o("token", token(tokens499, id(u)));
        });
        on("/shop/api.Goods/getGoodsInfo", n, Auth.NONE, r -> goods499Out(goods499(r.s("goods_id"))));
        on("/shop/api.flow/addCart", n, Auth.P499, r -> {
            JsonObject g = goods499(r.s("goods_id"));
            int number = r.i("number", 0);
            if (number < 1) {
                throw fail("购买数量不正确");
            }
            if (number > g.get("goods_number").getAsInt()) {
                throw fail("库存不足");
            }
            String rec = String.valueOf(++seq);
            recs499.add(o("rec_id", rec, "uid", id(r.user), "goods_id", str(g, "goods_id"), "number", number, "type", r.s("type")));
            return o("rec_id", rec);
        });
        on("/shop/api.flow/addOrder", n, Auth.P499, this::addOrder499);
        on("/shop/api.order/getList", n, Auth.P499, r -> {
            String type = r.s("type");
            List<JsonObject> mine = orders499.stream().filter(o -> mine(o, r.user)
                    && ("all".equals(type) || type.isEmpty() || type.equals(str(o, "status"))))
                    .sorted((a, b) -> Long.compare(b.get("order_id").getAsLong(), a.get("order_id").getAsLong()))
                    .collect(Collectors.toList());
            int p = Math.max(1, r.i("p", 1)), pages = Math.max(1, (mine.size() + 9) / 10);
            return o("page", String.valueOf(p), "page_count", String.valueOf(pages),
                    "list", page(mine, p, 10).stream().map(this::order499Out).collect(Collectors.toList()));
        });
        on("/shop/api.order/action", n, Auth.P499, r -> {
            JsonObject order = order499(r.user, r.s("order_id"));
            String status = str(order, "status");
            if ("cancel".equals(r.s("type")) && "waitPay".equals(status)) {
                for (JsonElement e : order.getAsJsonArray("goods")) {
                    JsonObject g = goods499(str(e.getAsJsonObject(), "goods_id"));
                    int num = e.getAsJsonObject().get("number").getAsInt();
                    g.addProperty("goods_number", g.get("goods_number").getAsInt() + num);
                    g.addProperty("sale_count", g.get("sale_count").getAsInt() - num);
                }
                order.addProperty("status", "cancel");
                return new Msg("订单已取消", null);
            }
            if ("del".equals(r.s("type")) && ("cancel".equals(status) || "sign".equals(status))) {
                orders499.remove(order);
                return new Msg("订单已删除", null);
            }
            throw fail("当前订单状态不可操作");
        });
        on("/publics/api.pay/getCode", n, Auth.P499, r -> {
            JsonObject order = order499(r.user, r.s("order_id"));
            if (!"waitPay".equals(str(order, "status"))) {
                throw fail("订单无需支付");
            }
            if (!"appWeixinPay".equals(r.s("pay_code"))) {
                throw fail("不支持的支付方式");
            }
            return o("payConfig", wx());
        });
        on("/member/api.wallet/getAccountLog", n, Auth.P499, this::accountLog499);
        on("/member/api.wallet/getDividendLog", n, Auth.P499, r -> {
            String type = r.s("type");
            String want = type.startsWith("arrival") ? "已到账" : type.startsWith("wait") ? "待到账" : type.startsWith("cancel") ? "已取消" : null;
            return o("list", dividends.stream().filter(d -> mine(d, r.user) && inMonth(str(d, "add_time"), r.s("calendar"))
                    && (want == null || want.equals(str(d, "status")))).map(d -> {
                        // the app shows add_time as a unix time in seconds
                        JsonObject out = without(d, "uid");
                        out.addProperty("add_time", String.valueOf(LocalDateTime.parse(str(d, "add_time"), TIME)
                                .atZone(java.time.ZoneId.systemDefault()).toEpochSecond()));
                        return out;
                    }).collect(Collectors.toList()));
        });
    }

    // ------------------------------------------------------------------------------------------ session

    private Object login(Req r) {
        JsonObject u = byPhone(r.s("login"));
        if (u == null || !str(u, "password").equals(r.s("password"))) {
            throw fail("账号或密码错误");
        }
        revoke(id(u));
        return new Msg("登录成功", o("access_token", token(accessTokens, id(u)), "user", userInfo(u)));
    }

    private Object sendCode(Req r) {
        String phone = r.s("phone");
        int type = r.i("type", 0);
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (r.s("validate").isEmpty()) {
            throw fail("请先完成安全验证");
        }
        if (type != 1 && type != 2) {
            throw fail("参数错误");
        }
        if (type == 1 && byPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        if (type == 2 && byPhone(phone) == null) {
            throw fail("该手机号未注册");
        }
        String code = String.format("%06d", rnd.nextInt(1000000)), mark = hex(8);
        sms.put(mark, new String[]{phone, code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000)});
        System.out.println("[backend] SMS to " + phone + ": 您的验证码是 " + code + "，10分钟内有效。(sms_mark " + mark + ")");
        return new Msg("验证码已发送", o("sms_mark", mark));
    }

    private void checkSms(String phone, String code, String mark) {
        String[] s = sms.get(mark);
        if (s == null || !s[0].equals(phone) || Long.parseLong(s[2]) < System.currentTimeMillis()) {
            throw fail("验证码已失效，请重新获取");
        }
        if (!s[1].equals(code)) {
            throw fail("验证码错误");
        }
        sms.remove(mark);
    }

    private Object register(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (byPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        checkPassword(r.s("password"));
        if (!r.s("pay_password").matches("\\d{6}")) {
            throw fail("支付密码须为6位数字");
        }
        JsonObject inviter = null;
        if (!r.s("user_code").isEmpty()) {
            inviter = users.values().stream().filter(u -> r.s("user_code").equalsIgnoreCase(str(u, "user_code")))
                    .findFirst().orElseThrow(() -> fail("邀请码不存在"));
        }
        checkSms(phone, r.s("verifiable_code"), r.s("sms_mark"));
        String id = String.valueOf(nextUserId++);
        JsonObject u = o("id", id, "phone", phone, "password", r.s("password"), "pay_password", r.s("pay_password"),
                "name", r.s("name").isEmpty() ? "用户" + phone.substring(7) : r.s("name"), "avatar", "", "sex", "0", "bio", "",
                "province", r.s("province"), "city", r.s("city"), "district", r.s("district"), "address", r.s("address"),
                "user_code", "RV" + id, "inviter_id", inviter == null ? "" : id(inviter), "created_at", now(),
                "balance", "0.00", "is_certification", "0", "certification_pay", false, "vip_grade", "0",
                "vip_grade_info", "普通会员", "shop_apply_state", 0, "operator_city_name", "", "credit", "100", "agree", "0",
                "dew", settings.get("dew_per_day").getAsInt(), "dew_date", LocalDate.now().toString());
        for (String a : ASSETS) {
            u.addProperty(a, "0");
        }
        users.put(id, u);
        return new Msg("注册成功", null);
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject j = new JsonObject();
        for (String k : new String[]{"id", "phone", "name", "avatar", "sex", "bio", "address", "credit", "is_certification",
                "balance", "certification_pay", "vip_grade", "vip_grade_info", "shop_apply_state", "operator_city_name"}) {
            j.add(k, u.get(k));
        }
        j.addProperty("certification_info", "1".equals(str(u, "is_certification")) ? "已认证" : "未认证");
        j.addProperty("certification_fee", str(settings, "certification_fee"));
        j.addProperty("user_location", region(str(u, "province")) + region(str(u, "city")) + region(str(u, "district")));
        return j;
    }

    private String token(Map<String, String> map, String uid) {
        String t = hex(24);
        map.put(t, uid);
        return t;
    }

    private void revoke(String uid) {
        for (Map<String, String> map : List.of(accessTokens, shopTokens, snsTokens)) {
            map.values().removeIf(uid::equals);
        }
    }

    private static void checkPassword(String pw) {
        if (pw.length() < 6 || pw.length() > 20) {
            throw fail("密码长度为6-20位");
        }
    }

    private static void checkPay(JsonObject u, String pw) {
        if (pw.isEmpty()) {
            throw fail("请输入支付密码");
        }
        if (!str(u, "pay_password").equals(pw)) {
            throw fail("支付密码错误");
        }
    }

    private static void setPayPassword(JsonObject u, String pw) {
        if (!pw.matches("\\d{6}")) {
            throw fail("支付密码须为6位数字");
        }
        u.addProperty("pay_password", pw);
    }

    // ------------------------------------------------------------------------------------------ home

    private Object catListThree(Req r) {
        String cat = r.s("cat_id").isEmpty() ? "0" : r.s("cat_id");
        if (!"0".equals(cat)) {
            return goodsIn(cat);
        }
        List<JsonObject> tops = children("0");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : tops) {
            out.add(o("category_id", str(c, "id"), "category_name", str(c, "name"), "is_checked", out.isEmpty(),
                    "is_duihuan", bool(c, "is_duihuan"), "is_yindou", bool(c, "is_yindou"),
                    "child_list", children(str(c, "id")).stream().map(s -> o("category_id", str(s, "id"),
                            "category_name", str(s, "name"), "good_list", goodsIn(str(s, "id")))).collect(Collectors.toList())));
        }
        return out;
    }

    private List<JsonObject> children(String parent) {
        return categories.stream().filter(c -> parent.equals(str(c, "parent"))).collect(Collectors.toList());
    }

    /** Goods of a category and all its sub-categories, as ShopItemBean. */
    private List<JsonObject> goodsIn(String cat) {
        Set<String> cats = new HashSet<>(Collections.singleton(cat));
        for (int size = 0; size != cats.size(); ) {
            size = cats.size();
            categories.stream().filter(c -> cats.contains(str(c, "parent"))).forEach(c -> cats.add(str(c, "id")));
        }
        return goods.stream().filter(g -> cats.contains(str(g, "cat"))).map(this::shopItem).collect(Collectors.toList());
    }

    private JsonObject shopItem(JsonObject g) {
        String pic = picture(g);
        return o("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "price", str(g, "price"),
                "market_price", str(g, "market_price"), "picture", pic, "picture_src", pic, "pic_cover_mid", pic,
                "pic_cover_small", pic, "gold_bean_percent", str(g, "gold_bean_percent"), "contribution_num",
                str(g, "contribution_num"), "shop_id", str(g, "shop_id"), "stock", String.valueOf(stock(g)));
    }

    private String picture(JsonObject g) {
        return str(settings, "img_host") + "goods/" + str(g, "goods_id") + ".png";
    }

    private static int stock(JsonObject g) {
        int s = 0;
        for (JsonElement e : g.getAsJsonArray("skus")) {
            s += e.getAsJsonObject().get("stock").getAsInt();
        }
        return s;
    }

    private JsonObject goods(String id) {
        return goods.stream().filter(g -> id.equals(str(g, "goods_id"))).findFirst().orElseThrow(() -> fail("商品不存在或已下架"));
    }

    private JsonObject shopOf(JsonObject g) {
        return shops.stream().filter(s -> str(g, "shop_id").equals(str(s, "shop_id"))).findFirst().orElse(new JsonObject());
    }

    private Object goodsDetail(Req r) {
        JsonObject g = goods(r.path.substring(r.path.lastIndexOf('/') + 1)), shop = shopOf(g);
        String pic = picture(g);
        JsonArray skus = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            skus.add(o("sku_id", str(s, "sku_id"), "sku_name", str(s, "sku_name"), "price", str(s, "price"),
                    "stock", str(s, "stock"), "goods_id", str(g, "goods_id"), "market_price", str(g, "market_price"), "picture", pic));
        }
        return o("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "price", str(g, "price"),
                "promotion_price", str(g, "price"), "stock", String.valueOf(stock(g)), "shop_id", str(g, "shop_id"),
                "shop_name", str(shop, "shop_name"), "shop_logo", str(shop, "shop_logo"), "co_id", str(shop, "co_id"),
                "company_name", str(shop, "company_name"), "contribution_num", str(g, "contribution_num"),
                "gold_bean_num", r.user == null ? "0" : str(r.user, "gold_bean"), "goods_picture", pic, "min_buy", "1",
                "max_buy", "0", "picture_info", o("pic_cover", pic, "pic_cover_mid", pic, "pic_cover_small", pic), "sku_list", skus);
    }

    private Object ranking(Req r) {
        String day = LocalDate.now().minusDays(r.i("type", 1) == 2 ? 1 : 0).toString();
        Map<String, Integer> counts = new HashMap<>();
        users.values().stream().filter(u -> str(u, "created_at").startsWith(day) && users.containsKey(str(u, "inviter_id")))
                .forEach(u -> counts.merge(str(u, "inviter_id"), 1, Integer::sum));
        List<String> ranked = counts.keySet().stream().sorted((a, b) -> counts.get(b) - counts.get(a)).collect(Collectors.toList());
        JsonArray rewards = settings.getAsJsonArray("ranking_rewards");
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < ranked.size() && i < 20; i++) {
            JsonObject u = users.get(ranked.get(i));
            String phone = str(u, "phone");
            list.add(o("avatar", str(u, "avatar"), "name", str(u, "name"), "phone", phone.substring(0, 3) + "****" + phone.substring(7),
                    "every_day_ztnum", String.valueOf(counts.get(ranked.get(i))), "reward", i < rewards.size() ? rewards.get(i).getAsString() : "0"));
        }
        int mine = counts.getOrDefault(id(r.user), 0);
        // "next" is the board's next update time (the app shows "下次更新时间"): the next full hour
        String next = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS).plusHours(1).format(DateTimeFormatter.ofPattern("HH:mm"));
        return o("myzt", String.valueOf(mine), "next", next, "list", list);
    }

    private Object businesses(Req r) {
        double lat = parseDouble(r.s("lat")), lng = parseDouble(r.s("lng"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject b : businesses) {
            if ((r.s("type_id").isEmpty() || r.s("type_id").equals(str(b, "type_id")))
                    && (r.s("shop_name").isEmpty() || str(b, "shop_name").contains(r.s("shop_name")))) {
                JsonObject item = without(b, "id");
                // the app reads the distance in metres
                item.addProperty("distance", String.valueOf(Math.round(1000 * km(lat, lng, parseDouble(str(b, "lat")), parseDouble(str(b, "lng"))))));
                all.add(item);
            }
        }
        all.sort((a, b) -> Double.compare(parseDouble(str(a, "distance")), parseDouble(str(b, "distance"))));
        int page = Math.max(1, r.i("page", 1)), size = r.i("pageSize", 10);
        return o("page", page, "pageSize", size, "list", page(all, page, size));
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ------------------------------------------------------------------------------------------ shopping

    private Object cart(Req r) {
        if ("POST".equals(r.method)) {
            JsonObject req;
            try {
                req = JsonParser.parseString(r.s("cart_detail")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail("购物车数据格式不正确");
            }
            JsonObject g = goods(str(req, "trueId"));
            JsonObject sku = skuOf(g, str(req, "select_skuid"));
            int count = req.has("count") ? req.get("count").getAsInt() : 1;
            if (count < 1) {
                throw fail("数量不能小于1");
            }
            JsonObject item = cart.stream().filter(c -> mine(c, r.user) && str(g, "goods_id").equals(str(c, "goods_id"))
                    && str(sku, "sku_id").equals(str(c, "sku_id"))).findFirst().orElse(null);
            int total = count + (item == null ? 0 : item.get("num").getAsInt());
            if (total > sku.get("stock").getAsInt()) {
                throw fail("库存不足");
            }
            if (item == null) {
                cart.add(o("cart_id", String.valueOf(++seq), "uid", id(r.user), "goods_id", str(g, "goods_id"),
                        "sku_id", str(sku, "sku_id"), "num", total));
            } else {
                item.addProperty("num", total);
            }
            return new Msg("加入购物车成功", null);
        }
        if ("DELETE".equals(r.method)) {
            List<String> ids = List.of(r.s("del_id").split(","));
            if (!cart.removeIf(c -> mine(c, r.user) && ids.contains(str(c, "cart_id")))) {
                throw fail("商品不在购物车中");
            }
            return new Msg("删除成功", null);
        }
        Map<String, JsonObject> byShop = new LinkedHashMap<>();
        for (JsonObject c : cart) {
            if (!mine(c, r.user)) {
                continue;
            }
            JsonObject g = goods(str(c, "goods_id")), sku = sku(c), shop = shopOf(g);
            String pic = picture(g);
            JsonObject group = byShop.computeIfAbsent(str(g, "shop_id"), k -> o("shop_id", k, "shop_name", str(shop, "shop_name"),
                    "shop_logo", str(shop, "shop_logo"), "co_id", str(shop, "co_id"), "company_name", str(shop, "company_name"),
                    "contribution_num", str(shop, "contribution_num"), "goods", new JsonArray()));
            group.getAsJsonArray("goods").add(o("cart_id", str(c, "cart_id"), "goods_id", str(g, "goods_id"),
                    "goods_name", str(g, "goods_name"), "sku_id", str(sku, "sku_id"), "sku_name", str(sku, "sku_name"),
                    "price", str(sku, "price"), "num", c.get("num").getAsInt(), "stock", str(sku, "stock"),
                    "shop_id", str(g, "shop_id"), "shop_name", str(shop, "shop_name"), "goods_picture", pic,
                    "contribution_num", str(g, "contribution_num"), "picture_info", o("pic_cover_mid", pic, "pic_cover", pic)));
        }
        return o("gold_bean_num", str(r.user, "gold_bean"), "goods_ladder_preferential", "0", "list", new ArrayList<>(byShop.values()));
    }

    private JsonObject cartItem(JsonObject user, String cartId) {
        return cart.stream().filter(c -> mine(c, user) && cartId.equals(str(c, "cart_id"))).findFirst()
                .orElseThrow(() -> fail("商品不在购物车中"));
    }

    private JsonObject sku(JsonObject cartItem) {
        return skuOf(goods(str(cartItem, "goods_id")), str(cartItem, "sku_id"));
    }

    private static JsonObject skuOf(JsonObject g, String skuId) {
        for (JsonElement e : g.getAsJsonArray("skus")) {
            if (skuId.isEmpty() || skuId.equals(str(e.getAsJsonObject(), "sku_id"))) {
                return e.getAsJsonObject();
            }
        }
        throw fail("商品规格不存在");
    }

    private static int count(List<JsonObject> orders, String status) {
        return (int) orders.stream().filter(o -> status.equals(str(o, "status"))).count();
    }

    /**
     * The H5 ConfirmOrder page's order submission: "settlement" is what the app handed the page (one shop object
     * for buy-now, a list of shops for a cart checkout); the goods are priced here, ordered cart lines leave the cart.
     */
    private Object createShopOrder(Req r) {
        JsonElement settlement;
        try {
            settlement = JsonParser.parseString(r.s("settlement"));
        } catch (RuntimeException e) {
            throw fail("订单数据格式不正确");
        }
        JsonArray shopsIn = new JsonArray();
        if (settlement.isJsonArray()) {
            shopsIn = settlement.getAsJsonArray();
        } else if (settlement.isJsonObject()) {
            shopsIn.add(settlement);
        }
        JsonArray lines = new JsonArray();
        List<String> cartIds = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement s : shopsIn) {
            JsonArray items = s.getAsJsonObject().getAsJsonArray("goods");
            for (JsonElement e : items == null ? new JsonArray() : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject sku = skuOf(goods(str(item, "goods_id")), str(item, "sku_id"));
                int num = item.has("num") ? item.get("num").getAsInt() : 1;
                if (num < 1 || num > sku.get("stock").getAsInt()) {
                    throw fail(num < 1 ? "数量不能小于1" : "库存不足");
                }
                amount = amount.add(dec(sku, "price").multiply(BigDecimal.valueOf(num)));
                lines.add(o("goods_id", str(item, "goods_id"), "sku_id", str(sku, "sku_id"), "num", num));
                cartIds.add(str(item, "cart_id"));
            }
        }
        if (lines.size() == 0) {
            throw fail("请选择商品");
        }
        JsonObject order = o("out_trade_no", "SO" + LocalDate.now().toString().replace("-", "") + (++seq), "uid", id(r.user),
                "amount", money(amount), "status", "0", "goods", lines, "create_time", now());
        shopOrders.add(order);
        cart.removeIf(c -> mine(c, r.user) && cartIds.contains(str(c, "cart_id")));
        return new Msg("下单成功", o("out_trade_no", str(order, "out_trade_no"), "amount", str(order, "amount")));
    }

    private Object payShopOrder(Req r) throws IOException {
        JsonObject order = shopOrders.stream().filter(o -> mine(o, r.user) && r.s("out_trade_no").equals(str(o, "out_trade_no")))
                .findFirst().orElseThrow(() -> fail("订单不存在"));
        if (!"0".equals(str(order, "status"))) {
            throw fail("订单已支付");
        }
        BigDecimal amount = dec(order, "amount");
        if ("balance_pay".equals(r.s("pay_type"))) {
            checkPay(r.user, r.s("pay_password"));
            change(r.user, "balance", "balance", amount.negate(), "商城订单支付 " + str(order, "out_trade_no"), null);
            order.addProperty("status", "1");
            order.addProperty("pay_time", now());
            return new Msg("支付成功", null);
        }
        return new Msg("请完成支付", payData(r.s("pay_type"), str(order, "out_trade_no"), amount, "商城订单", false));
    }

    private Object address(Req r) {
        if ("DELETE".equals(r.method)) {
            JsonObject a = myAddress(r.user, r.s("id"));
            addresses.remove(a);
            if ("1".equals(str(a, "is_default"))) {
                addresses.stream().filter(x -> mine(x, r.user)).findFirst().ifPresent(x -> x.addProperty("is_default", "1"));
            }
            return new Msg("删除成功", str(a, "id"));
        }
        if (r.s("consigner").isEmpty() || r.s("address").isEmpty() || r.s("province").isEmpty()) {
            throw fail("请填写完整的收货信息");
        }
        if (!r.s("mobile").matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        boolean create = !"PUT".equals(r.method);
        JsonObject a = create ? o("id", String.valueOf(++seq), "uid", id(r.user)) : myAddress(r.user, r.s("id"));
        for (String k : new String[]{"consigner", "mobile", "province", "city", "district", "address"}) {
            a.addProperty(k, r.s(k));
        }
        boolean first = addresses.stream().noneMatch(x -> mine(x, r.user) && x != a);
        if ("1".equals(r.s("is_default")) || first) {
            addresses.stream().filter(x -> mine(x, r.user)).forEach(x -> x.addProperty("is_default", "0"));
            a.addProperty("is_default", "1");
        } else {
            a.addProperty("is_default", "0");
        }
        if (create) {
            addresses.add(a);
        }
        return new Msg(create ? "添加成功" : "修改成功", str(a, "id"));
    }

    private JsonObject myAddress(JsonObject user, String id) {
        return addresses.stream().filter(a -> mine(a, user) && id.equals(str(a, "id"))).findFirst()
                .orElseThrow(() -> fail("地址不存在"));
    }

    private JsonObject addressOut(JsonObject a) {
        JsonObject out = without(a, "uid");
        out.addProperty("province_name", region(str(a, "province")));
        out.addProperty("city_name", region(str(a, "city")));
        out.addProperty("district_name", region(str(a, "district")));
        out.addProperty("address_info", region(str(a, "province")) + region(str(a, "city")) + region(str(a, "district")));
        return out;
    }

    private String region(String code) {
        return regions.has(code) ? regions.get(code).getAsString() : code;
    }

    // ------------------------------------------------------------------------------------------ account

    private Object cashOut(Req r) {
        if (!"1".equals(str(r.user, "is_certification"))) {
            throw fail("请先完成实名认证");
        }
        BigDecimal value = amount(r, "value");
        JsonObject acc = accounts.stream().filter(a -> mine(a, r.user) && r.s("account_id").equals(str(a, "id"))).findFirst()
                .orElseThrow(() -> fail("收款方式不存在"));
        String type = new String[]{"wechat", "alipay", "bank"}[acc.get("type").getAsInt()];
        if (!type.equals(r.s("type"))) {
            throw fail("收款方式不匹配");
        }
        checkPay(r.user, r.s("pay_password"));
        change(r.user, "balance", "balance", value.negate(), "提现", null);
        withdrawals.add(o("id", String.valueOf(++seq), "uid", id(r.user), "value", money(value), "type", type,
                "account_id", str(acc, "id"), "status", "审核中", "create_time", now()));
        return new Msg("提现申请已提交", null);
    }

    private Object addAccount(Req r) {
        int type = List.of("wechat", "alipay", "bank").indexOf(r.s("type"));
        if (type < 0) {
            throw fail("收款方式不正确");
        }
        if (r.s("truename").isEmpty() || r.s("account").isEmpty()) {
            throw fail("请填写完整的信息");
        }
        checkPay(r.user, r.s("pwd"));
        JsonObject a = o("id", String.valueOf(++seq), "uid", id(r.user), "type", type, "truename", r.s("truename"), "status", 1);
        if (type == 2) {
            JsonObject bank = banks.stream().filter(b -> r.s("bank_id").equals(str(b, "id"))).findFirst()
                    .orElseThrow(() -> fail("请选择开户银行"));
            a.addProperty("bankname", str(bank, "name"));
            a.addProperty("name", str(bank, "name"));
            a.addProperty("bankcard", r.s("account"));
            a.addProperty("bankadd", r.s("bankadd"));
        } else {
            if (!files.containsKey(r.s("pic"))) {
                throw fail("请上传收款码");
            }
            String key = type == 0 ? "wechat" : "alipay";
            a.addProperty(key, r.s("account"));
            a.addProperty(key + "_pic", fileUrl(r.s("pic")));
            a.addProperty("url", fileUrl(r.s("pic")));
        }
        accounts.add(a);
        return new Msg("添加成功", null);
    }

    private void checkIdentity(JsonObject user, String name, String number) {
        if (name.isEmpty()) {
            throw fail("请输入真实姓名");
        }
        if (!idOk(number)) {
            throw fail("身份证号码格式不正确");
        }
        if (users.values().stream().anyMatch(u -> u != user && number.equalsIgnoreCase(str(u, "id_number")))) {
            throw fail("该身份证已被认证");
        }
    }

    private static boolean idOk(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) {
            s += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(s % 11) == Character.toUpperCase(id.charAt(17));
    }

    private JsonObject currency(JsonObject u) {
        JsonObject j = new JsonObject();
        for (String k : new String[]{"point", "balance", "alliance_num", "active_num", "total_active_num", "gold_bean",
                "point_mortgage", "point_freeze", "agree", "rg_count", "lock", "share", "credit"}) {
            j.addProperty(k, str(u, k));
        }
        j.addProperty("is_real_name", str(u, "is_certification"));
        j.add("stcs", o("num", str(u, "stcs"), "frozen_num", str(u, "stcs_frozen")));
        return j;
    }

    private List<JsonObject> direct(String uid) {
        return users.values().stream().filter(u -> uid.equals(str(u, "inviter_id"))).collect(Collectors.toList());
    }

    private List<JsonObject> team(String uid) {
        List<JsonObject> all = new ArrayList<>(direct(uid));
        for (int i = 0; i < all.size(); i++) {
            all.addAll(direct(id(all.get(i))));
        }
        return all;
    }

    private Object myTeam(Req r) {
        JsonObject u = r.user, inviter = users.get(str(u, "inviter_id"));
        List<JsonObject> direct = direct(id(u)), team = team(id(u));
        long certified = direct.stream().filter(x -> "1".equals(str(x, "is_certification"))).count();
        // the requirements of the level after the user's own grade (the top level's once there)
        List<JsonObject> levels = list(settings, "team_levels");
        JsonObject t = levels.stream().filter(l -> l.get("config_vip").getAsInt() > dec(u, "vip_grade").intValue())
                .findFirst().orElse(levels.get(levels.size() - 1));
        JsonObject out = t.deepCopy();
        int planting = growing(id(u)).size();
        out.addProperty("need_direct", Math.max(0, t.get("config_direct").getAsInt() - direct.size()));
        out.addProperty("need_agree", Math.max(0, t.get("config_agree").getAsDouble() - dec(u, "total_active_num").doubleValue()));
        out.addProperty("need_alliance", Math.max(0, t.get("config_alliance_agree").getAsDouble() - dec(u, "alliance_num").doubleValue()));
        out.addProperty("my_planting_num", String.valueOf(planting));
        out.addProperty("need_planting_num", String.valueOf(Math.max(0, t.get("config_planting_num").getAsInt() - planting)));
        JsonObject mine = o("name", str(u, "name"), "avatar", str(u, "avatar"), "vip_grade_info", str(u, "vip_grade_info"),
                "certification_info", "1".equals(str(u, "is_certification")) ? "已认证" : "未认证",
                "team_count", String.valueOf(team.size()), "team_direct", String.valueOf(direct.size()),
                "real_name_count", String.valueOf(certified), "no_real_name_count", String.valueOf(direct.size() - certified),
                "today_real_name_count", (int) direct.stream().filter(x -> str(x, "certified_at").startsWith(LocalDate.now().toString())).count(),
                "team_hyz_count", String.valueOf(team.stream().filter(x -> dec(x, "active_num").signum() > 0).count()),
                "alliance_num", str(u, "alliance_num"), "agree", str(u, "agree"), "my_vip_num", str(u, "vip_grade"),
                "inviter_name", inviter == null ? "" : str(inviter, "name"), "inviter_avatar", inviter == null ? "" : str(inviter, "avatar"),
                "inviter_vip_grade", inviter == null ? "" : str(inviter, "vip_grade_info"),
                "inviter_certification", inviter == null ? "" : "1".equals(str(inviter, "is_certification")) ? "已认证" : "未认证",
                "inviter_phone", inviter == null ? "" : str(inviter, "phone"));
        mine.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    private JsonObject book(Req r, String asset, String unit, JsonObject data) {
        String type = r.s("type");
        List<JsonObject> all = logsOf(r.user, asset, "1".equals(type) ? "+" : "2".equals(type) ? "-" : null);
        JsonObject out = o("count", String.valueOf(all.size()), "data", data, "list", page(all, r.i("page", 1), r.i("limit", 10))
                .stream().map(l -> o("content", str(l, "content"), "create_time", str(l, "create_time"), "sign", str(l, "sign"),
                        "number", str(l, "number"), "unit", unit)).collect(Collectors.toList()));
        data.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    /** Changes an asset of the user (refusing to go below zero) and logs the change under the given asset name. */
    private void change(JsonObject u, String field, String asset, BigDecimal delta, String content, String unit) {
        BigDecimal v = dec(u, field).add(delta);
        if (v.signum() < 0) {
            throw fail("balance".equals(field) ? "余额不足" : "stcs".equals(field) ? "MDD余额不足" : "数量不足");
        }
        boolean money = "balance".equals(field);
        u.addProperty(field, money ? money(v) : plain(v));
        addLog(u, asset, content, money ? money(delta.abs()) : plain(delta.abs()), delta.signum() < 0 ? "-" : "+", unit);
    }

    private void addLog(JsonObject u, String asset, String content, String number, String sign, String unit) {
        logs.add(o("uid", id(u), "asset", asset, "content", content, "number", number, "sign", sign, "unit", unit, "create_time", now()));
    }

    private List<JsonObject> logsOf(JsonObject u, String asset, String sign) {
        List<JsonObject> out = logs.stream().filter(l -> mine(l, u) && asset.equals(str(l, "asset"))
                && (sign == null || sign.equals(str(l, "sign")))).collect(Collectors.toList());
        Collections.reverse(out);
        return out;
    }

    private Object payData(String payType, String no, BigDecimal amount, String subject, boolean wap) throws IOException {
        if (payType.startsWith("alipay")) {
            String biz = GSON.toJson(o("out_trade_no", no, "total_amount", money(amount), "subject", subject));
            // A real Alipay gateway accepts a request only with a sign made from the merchant's
            // RSA2 private key over the sorted parameters. Here sign is random hex, so Alipay
            // itself would refuse this string or URL even though the app can pass it on.
            String query = "app_id=2021000000000000&method=alipay.trade." + (wap ? "wap" : "app") + ".pay&charset=utf-8"
                    + "&timestamp=" + URLEncoder.encode(now(), "UTF-8") + "&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&sign_type=RSA2&sign=" + hex(32);
            return wap ? "https://openapi.alipay.com/gateway.do?" + query : query;
        }
        if (payType.startsWith("wechat")) {
            return wx();
        }
        throw fail("不支持的支付方式");
    }

    private JsonObject wx() {
        // WeChat Pay issues prepayid from its own order API and checks sign against the other
        // fields. Both are random hex here, so the WeChat client would reject this payment
        // request.
        return o("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + hex(14), "package", "Sign=WXPay",
                "packagestr", "Sign=WXPay", "noncestr", hex(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", hex(16));
    }

    // ------------------------------------------------------------------------------------------ farm

    /** Dew refills to the daily amount on the first look of a new day. */
    private int dew(JsonObject u) {
        String today = LocalDate.now().toString();
        if (!today.equals(str(u, "dew_date"))) {
            u.addProperty("dew", settings.get("dew_per_day").getAsInt());
            u.addProperty("dew_date", today);
        }
        return u.get("dew").getAsInt();
    }

    private List<JsonObject> growing(String uid) {
        return packages.stream().filter(p -> uid.equals(str(p, "uid")) && "1".equals(str(p, "status"))).collect(Collectors.toList());
    }

    private Object watering(Req r) {
        int dew = dew(r.user);
        if (dew <= 0) {
            throw new Fail("444", "露水不足");
        }
        List<JsonObject> plants = growing(id(r.user));
        if (plants.isEmpty()) {
            throw fail("暂无可浇水的作物");
        }
        r.user.addProperty("dew", dew - 1);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject p : plants) {
            BigDecimal got = dec(p, "per_water").min(dec(p, "remaining_point"));
            p.addProperty("access_point", plain(dec(p, "access_point").add(got)));
            p.addProperty("remaining_point", plain(dec(p, "remaining_point").subtract(got)));
            if (dec(p, "remaining_point").signum() == 0) {
                p.addProperty("status", "2");
            }
            total = total.add(got);
        }
        change(r.user, "point", "point", total, "浇水收获", null);
        addLog(r.user, "bonus1", "浇水收获", plain(total), "+", "种子");
        return new Msg("浇水成功，获得" + plain(total) + "种子", null);
    }

    private JsonObject source(String sourceId) {
        return sources.stream().filter(x -> sourceId.equals(str(x, "source_id"))).findFirst()
                .orElseThrow(() -> fail("种植包不存在"));
    }

    private List<JsonObject> plantAssets(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] a : PLANT_ASSETS) {
            out.add(o("id", a[0], "name", a[1], "num", str(u, a[0])));
        }
        return out;
    }

    private void checkLand(JsonObject u) {
        if (growing(id(u)).size() >= settings.get("land_limit").getAsInt()) {
            throw fail("土地已种满");
        }
    }

    /** Plants a new package of the source on the user's farm; sourceTag is its warehouse source (1 exchange, 3 lease). */
    private void plant(JsonObject u, JsonObject source, String sourceTag) {
        String id = String.valueOf(++seq);
        packages.add(o("id", id, "uid", id(u), "name", str(source, "name"), "number", String.format("PK%06d", seq),
                "source_id", source.get("source_id"), "source", sourceTag, "status", "1", "level", 5, "kind", source.get("source_id"),
                "total_release", str(source, "total_release"), "access_point", "0", "remaining_point", str(source, "total_release"),
                "per_water", str(source, "per_water"), "rate", str(source, "rate"), "create_time", now(),
                "expire_time", LocalDateTime.now().plusDays(source.get("days").getAsLong()).format(TIME)));
    }

    private JsonObject packageOut(JsonObject p) {
        JsonObject out = without(p, "uid");
        out.addProperty("status", filterValue("status", str(p, "status")));
        out.addProperty("type_name", filterValue("source", str(p, "source")));
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDateTime.parse(str(p, "expire_time"), TIME).toLocalDate());
        out.addProperty("remaining_days", String.valueOf(Math.max(0, days)));
        out.addProperty("transfer_amount", "0");
        out.addProperty("redeem_amount", "0");
        out.addProperty("mortgage_date", "");
        out.addProperty("mortgage_point", "0");
        return out;
    }

    private String filterValue(String group, String tag) {
        for (JsonElement e : warehouseFilter.getAsJsonArray(group)) {
            if (tag.equals(str(e.getAsJsonObject(), "tag"))) {
                return str(e.getAsJsonObject(), "value");
            }
        }
        return tag;
    }

    // ------------------------------------------------------------------------------------------ 499 shop

    private JsonObject goods499(String id) {
        return goods499.stream().filter(g -> id.equals(str(g, "goods_id"))).findFirst().orElseThrow(() -> fail("商品不存在"));
    }

    private JsonObject goods499Out(JsonObject g) {
        String host = str(settings, "img_host");
        JsonArray imgs = new JsonArray();
        g.getAsJsonArray("imgs").forEach(e -> imgs.add(o("goods_img", host + e.getAsString())));
        return o("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "shop_price", str(g, "shop_price"),
                "market_price", str(g, "market_price"), "goods_number", str(g, "goods_number"), "sale_count", str(g, "sale_count"),
                "pic", str(g, "pic"), "goods_img", host + str(g, "pic"), "imgList", imgs, "m_goods_desc", str(g, "m_goods_desc"));
    }

    private Object addOrder499(Req r) {
        JsonObject addr = addresses.stream().filter(a -> mine(a, r.user) && r.s("address_id").equals(str(a, "id"))).findFirst()
                .orElseThrow(() -> fail("请选择收货地址"));
        List<String> ids = List.of(r.s("recids").split(","));
        List<JsonObject> recs = recs499.stream().filter(x -> mine(x, r.user) && ids.contains(str(x, "rec_id"))).collect(Collectors.toList());
        if (recs.isEmpty()) {
            throw fail("请选择商品");
        }
        for (JsonObject rec : recs) {
            JsonObject g = goods499(str(rec, "goods_id"));
            if (rec.get("number").getAsInt() > g.get("goods_number").getAsInt()) {
                throw fail(str(g, "goods_name") + " 库存不足");
            }
        }
        BigDecimal sum = BigDecimal.ZERO;
        JsonArray items = new JsonArray();
        for (JsonObject rec : recs) {
            JsonObject g = goods499(str(rec, "goods_id"));
            int num = rec.get("number").getAsInt();
            g.addProperty("goods_number", g.get("goods_number").getAsInt() - num);
            g.addProperty("sale_count", g.get("sale_count").getAsInt() + num);
            sum = sum.add(dec(g, "shop_price").multiply(BigDecimal.valueOf(num)));
            items.add(o("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "shop_price", str(g, "shop_price"),
                    "pic", str(g, "pic"), "number", num));
        }
        recs499.removeAll(recs);
        String id = String.valueOf(++seq);
        JsonObject a = addressOut(addr);
        orders499.add(o("order_id", id, "order_sn", "D" + LocalDate.now().toString().replace("-", "") + id, "uid", id(r.user),
                "status", "waitPay", "goods", items, "goods_amount", money(sum), "order_amount", money(sum), "add_time", now(),
                "pay_time", "", "consignee", str(a, "consigner"), "mobile", str(a, "mobile"), "merger_name", str(a, "address_info"),
                "address", str(a, "address"), "shipping_name", "", "invoice_no", ""));
        return o("order_id", id);
    }

    private JsonObject order499(JsonObject user, String id) {
        return orders499.stream().filter(o -> mine(o, user) && id.equals(str(o, "order_id"))).findFirst()
                .orElseThrow(() -> fail("订单不存在"));
    }

    private JsonObject order499Out(JsonObject o) {
        String status = str(o, "status");
        JsonObject out = without(o, "uid");
        out.remove("goods");
        out.remove("status");
        JsonArray list = new JsonArray();
        int num = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            list.add(e.getAsJsonObject().deepCopy());
            num += e.getAsJsonObject().get("number").getAsInt();
        }
        Map<String, String> text = Map.of("waitPay", "待付款", "waitShipping", "待发货", "waitSign", "待收货", "sign", "已完成", "cancel", "已取消");
        return merge(out, o("ostatus", text.getOrDefault(status, status), "host_path", str(settings, "img_host"), "goodsList", list,
                "goodsNum", String.valueOf(num), "isCancel", "waitPay".equals(status) ? "1" : "0", "isPay", "waitPay".equals(status) ? "1" : "0",
                "isSign", "waitSign".equals(status) ? "1" : "0", "isDelete", "cancel".equals(status) || "sign".equals(status) ? "1" : "0",
                "_add_time", str(o, "add_time"), "_pay_time", str(o, "pay_time")));
    }

    private Object accountLog499(Req r) {
        String field = "fund".equals(r.s("pageType")) ? "suppfund" : "balance_money", search = r.s("searchType");
        List<JsonObject> month = logs499.stream().filter(l -> mine(l, r.user) && inMonth(str(l, "change_time"), r.s("calendar"))
                && dec(l, field).signum() != 0).collect(Collectors.toList());
        BigDecimal income = BigDecimal.ZERO, outlay = BigDecimal.ZERO;
        for (JsonObject l : month) {
            BigDecimal v = dec(l, field);
            income = v.signum() > 0 ? income.add(v) : income;
            outlay = v.signum() < 0 ? outlay.add(v.negate()) : outlay;
        }
        List<JsonObject> shown = month.stream().filter(l -> !"income".equals(search) || dec(l, field).signum() > 0)
                .filter(l -> !"outlay".equals(search) || dec(l, field).signum() < 0).map(l -> without(l, "uid")).collect(Collectors.toList());
        Collections.reverse(shown);
        int p = Math.max(1, r.i("p", 1)), size = Math.max(1, r.i("page_size", 50));
        // outlay goes out signed, "-0" when there is none (the app shows that one as "0")
        return o("income", money(income), "outlay", "-" + (outlay.signum() == 0 ? "0" : money(outlay)), "page", String.valueOf(p),
                "page_count", String.valueOf(Math.max(1, (shown.size() + size - 1) / size)), "list", page(shown, p, size));
    }

    /** True when the time falls in the month named by calendar (any format with year and month digits), or no month is given. */
    private static boolean inMonth(String time, String calendar) {
        String digits = calendar.replaceAll("\\D", "");
        return digits.length() < 6 || time.replaceAll("\\D", "").startsWith(digits.substring(0, 6));
    }

    // ------------------------------------------------------------------------------------------ helpers

    private JsonObject byPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(str(u, "phone"))).findFirst().orElse(null);
    }

    private static boolean mine(JsonObject o, JsonObject user) {
        return str(o, "uid").equals(id(user));
    }

    private static String id(JsonObject o) {
        return str(o, "id");
    }

    private String fileUrl(String key) {
        return getUrl() + "/" + str(settings, "bucket") + "/" + key;
    }

    private static Fail fail(String msg) {
        return new Fail("400", msg);
    }

    private static BigDecimal amount(Req r, String key) {
        try {
            BigDecimal v = new BigDecimal(r.s(key));
            if (v.signum() > 0) {
                return v;
            }
        } catch (NumberFormatException ignored) {
            // fall through
        }
        throw fail("请输入正确的数量");
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(1, page) - 1) * Math.max(1, size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(1, size))));
    }

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            j.add((String) kv[i], tree(kv[i + 1]));
        }
        return j;
    }

    private static JsonElement tree(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    /** An info as the app reads it: create_time in unix seconds (the app formats it itself). */
    private static JsonObject infoOut(JsonObject info) {
        JsonObject out = info.deepCopy();
        out.addProperty("create_time", String.valueOf(LocalDateTime.parse(str(info, "create_time"), TIME)
                .atZone(java.time.ZoneId.systemDefault()).toEpochSecond()));
        return out;
    }

    private static JsonObject without(JsonObject o, String key) {
        JsonObject c = o.deepCopy();
        c.remove(key);
        return c;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean bool(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    private static BigDecimal dec(JsonObject o, String k) {
        String s = str(o, k).replace("+", "").trim();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String nvl(String s) {
        return s == null ? "" : s;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(data)) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
