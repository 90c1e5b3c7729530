/*
 * Each request enters serve, which first offers the path to WebRoutes.serveFile, then looks it up
 * in ROUTES (filled by the static block, including the other route classes' register calls) and
 * passes a match to answer. answer parses the form or multipart body and decrypts BODY and HEAD.
 * Except on antiaddiction. and api. hosts, it rebuilds the signature from signKey, the path, the
 * base params, the token and the route's non-empty listed fields, each cut to 100 characters, then
 * checks the version and turns the token into a user. Handlers run while holding the BoxServer
 * class lock, which also guards db and the token, SMS, login-failure, captcha and nonce maps. A
 * Fail becomes its code and message with HTTP 200, and any other runtime error gives 500. db stays
 * null until start has run.
 */
package gamebox.server;

import com.calvenia.gamebox.sdk.util.DgCodecUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.fennemex.oversea.security.FennemexCodecUtil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Stands in for the app's servers (https://boxapp.example/, boxpay.example, app-api.example,
 * antiaddiction.example): one loopback HTTP server, started in the test JVM by {@link #start()},
 * which sets the system property gamebox.server that SygNet.serverUrl reads; a request for
 * https://HOST/PATH arrives as /HOST/PATH. It speaks the app's protocol: HEAD and BODY decrypted
 * with the shared codec (DgCodecUtil over stubs/native), signature checked, answers {code,msg,data}
 * (encrypted when the request was). State lives in memory, seeded from stubs/data/seed.json.
 */
public final class BoxServer {
    public static final String PROPERTY = "gamebox.server";
    static final String[] BASE = {"appId", "cid", "appVcode", "ss", "pf", "imei", "device", "udid", "pkgName",
            "pkgSign", "language", "local", "emu", "oaid", "time"};
    static final Pattern PART = Pattern.compile("name=\"([^\"]+)\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", Pattern.DOTALL);
    static final Pattern FILE_PART = Pattern.compile("name=\"([^\"]+)\"; filename=\"([^\"]*)\"\r\n(?:[^\r\n]+\r\n)*\r\n");
    static final SecureRandom RANDOM = new SecureRandom();
    static final Map<String, Route> ROUTES = new HashMap<>();
    static HttpServer http;
    /** the state: seed.json as loaded, then changed by the requests */
    public static JsonObject db;
    static final Map<String, String> tokens = new HashMap<>(), smsCodes = new HashMap<>();
    static final Map<String, Integer> failedLogins = new HashMap<>();
    static final Set<String> captchaActions = new HashSet<>(), nonces = new HashSet<>();

    record Route(String[] sign, boolean login, Function<Req, JsonElement> handler) {}

    /** one request: the signed params (from HEAD or the headers), the form fields, the logged-in user */
    record Req(JsonObject p, JsonObject f, JsonObject user) {
        String s(String k) { return str(f, k); }
        int i(String k) { return num(f, k); }
    }

    static final class Fail extends RuntimeException {
        final int code;
        final JsonElement data;
        Fail(int code, String msg) { this(code, msg, null); }
        Fail(int code, String msg, JsonElement data) { super(msg); this.code = code; this.data = data; }
    }

    /** Starts the server once (later calls return the same base url) and points the app at it. */
    public static synchronized String start() {
        if (http == null) {
            try {
                Path seed = Paths.get(System.getProperty("gamebox.seed", "stubs/data/seed.json"));
                db = obj(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
                // each area's data file beside the seed adds its tables (rows of a table both name are joined)
                try (Stream<Path> files = Files.list(seed.toAbsolutePath().getParent())) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json") && !f.endsWith(seed.getFileName())).sorted().collect(Collectors.toList())) {
                        obj(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).entrySet().forEach(e -> {
                            if (e.getValue().isJsonArray() && db.has(e.getKey())) db.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                            else db.add(e.getKey(), e.getValue());
                        });
                    }
                }
                // the port of the gamebox.server the JVM was started with (the build reserves one), else any free one
                String set = System.getProperty(PROPERTY);
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), set == null ? 0 : java.net.URI.create(set).getPort()), 0);
                http.createContext("/", BoxServer::serve);
                http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());  // a download doesn't hold up the API
                http.start();
                CsServer.start(http);  // the customer-service chat's player/* API and its TCP chat
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty(PROPERTY, base);
        return base;
    }

    /** the SMS code last sent to this phone for this smsType (what the user would read on the phone) */
    public static synchronized String smsCode(String phone, int smsType) {
        return smsCodes.get(phone + "#" + smsType);
    }

    static void serve(HttpExchange x) throws IOException {
        String[] seg = x.getRequestURI().getRawPath().split("/", 3);
        String host = seg.length > 1 ? seg[1] : "", path = seg.length > 2 ? seg[2] : "";
        if (WebRoutes.serveFile(x, host, path)) return;  // files and pages, not API calls
        Route route = ROUTES.get(path);
        byte[] in = x.getRequestBody().readAllBytes();
        Headers h = x.getRequestHeaders();
        String head = h.getFirst("HEAD"), out;
        int status = 200;
        if (route == null) {
            status = 404;
            out = "{\"code\":404,\"msg\":\"no such api: " + path + "\"}";
        } else {
            JsonObject res = new JsonObject();
            try {
                synchronized (BoxServer.class) {
                    JsonElement data = answer(host, path, route, h, head, in);
                    res.addProperty("code", 200);
                    res.addProperty("msg", "success");
                    if (data != null) res.add("data", data);
                    // the captcha SDK reads its answer's fields at the top level
                    if (path.startsWith("valid-web/") && data != null) data.getAsJsonObject().entrySet().forEach(e -> res.add(e.getKey(), e.getValue()));
                }
            } catch (Fail f) {
                res.addProperty("code", f.code);
                res.addProperty("msg", f.getMessage());
                if (f.data != null) res.add("data", f.data);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                res.addProperty("code", 500);
                res.addProperty("msg", String.valueOf(e));
            }
            // the anti-addiction SDK reads its answers FennemexCodec-sealed
            out = host.startsWith("antiaddiction.") && path.startsWith("api/") ? FennemexCodecUtil.encrypt(FennemexCodecUtil.TYPE_SDK, res.toString())
                    : head != null ? DgCodecUtil.encryptString(res.toString()) : res.toString();
        }
        byte[] b = out.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", head != null ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        x.sendResponseHeaders(status, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    static JsonElement answer(String host, String path, Route route, Headers h, String head, byte[] in) {
        JsonObject f = form(h.getFirst("Content-Type"), in);
        // a multipart's other parts (pictures) stay beside the decrypted fields, under "parts"
        if (f.has("BODY")) f = with(obj(DgCodecUtil.decryptString(str(f, "BODY"))), "parts", f);
        f.add("files", files(h.getFirst("Content-Type"), in));  // the uploaded files' bytes
        // boxapp/boxpay: the signed params as encrypted JSON in HEAD; app-api: one header each
        JsonObject p = head != null ? obj(DgCodecUtil.decryptString(head)) : new JsonObject();
        if (head == null) Stream.concat(Arrays.stream(BASE), Stream.of("token", "sign")).filter(h::containsKey)
                .forEach(k -> p.addProperty(k, h.getFirst(k)));
        JsonObject user = null;
        // the anti-addiction and api hosts take their modules' own forms (the anti-addiction SDK's, the
        // captcha's, the OAID module's), which their routes check
        if (!host.startsWith("antiaddiction.") && !host.startsWith("api.")) {
            List<String> sign = new ArrayList<>(List.of(str(db, "signKey"), "/" + path));
            for (String k : BASE) sign.add(cut(str(p, k)));
            if (p.has("token")) sign.add(cut(str(p, "token")));
            for (String k : route.sign) if (!str(f, k).trim().isEmpty()) sign.add(cut(str(f, k).trim()));
            if (!DgCodecUtil.signParams(sign.toArray(new String[0])).equals(str(p, "sign"))) throw new Fail(1001, "签名错误");
            if (num(p, "appVcode") < num(db, "minVersionCode") && !path.equals("common/pkgUpdate"))
                throw new Fail(2013, "当前版本过低，请升级后使用");
            if (!str(p, "token").isEmpty() && (user = find("users", "uid", tokens.get(str(p, "token")))) == null)
                throw new Fail(302, "登录已失效，请重新登录");
        }
        if (route.login && user == null) throw new Fail(302, "请先登录");
        return route.handler.apply(new Req(p, f, user));
    }

    // ---- the endpoints: path, fields signed after the base params, login needed, answer ----

    static void on(String path, String sign, boolean login, Function<Req, JsonElement> handler) {
        ROUTES.put(path, new Route(sign.isEmpty() ? new String[0] : sign.split(","), login, handler));
    }

    static {
        on("uapp/checkUpdate", "", false, r -> {
            JsonElement change = db.getAsJsonObject("privacy").get(r.s("bid"));
            if (change == null) throw new Fail(400, "bid 不存在");
            return with(new JsonObject(), "busChange", change);
        });
        on("common/init", "", false, r -> {
            JsonObject o = db.getAsJsonObject("init").deepCopy();
            o.add("indexCategoryTabList", arr(all("labels").filter(l -> bool(l, "tab"))));
            all("buyConfigs").filter(c -> str(c, "channelId").equals(str(r.p, "cid"))).findFirst()
                    .ifPresent(c -> o.add("mailiangConfig", c));
            return o;
        });
        on("common/pkgUpdate", "", false, r -> {
            JsonObject latest = db.getAsJsonObject("latest").deepCopy(), o = new JsonObject();
            int vcode = num(r.p, "appVcode");
            latest.addProperty("isForceUpdate", vcode < num(db, "minVersionCode") ? 1 : 0);
            if (latest.has("file")) latest.addProperty("url", WebRoutes.fileUrl(str(latest, "file")));
            return vcode < num(latest, "versionCode") ? with(o, "pkg", latest) : o;
        });
        on("user/loginAccount", "account,pwd", false, r -> {
            String account = r.s("account");
            int fails = failedLogins.getOrDefault(account, 0);
            if (fails >= num(db, "captchaAfterFails") && !AntiAddictionRoutes.passed(r.s("action_id"), r.s("v_params"))) {
                JsonObject c = db.getAsJsonObject("captcha").deepCopy();
                c.addProperty("action_id", UUID.randomUUID().toString());
                captchaActions.add(str(c, "action_id"));
                throw new Fail(440, "请完成安全验证", c);
            }
            JsonObject u = find("users", "username", account);
            if (u == null) u = find("users", "phone", account);
            if (u == null || AccountRoutes.pwdHash(u).isEmpty() || !AccountRoutes.pwdHash(u).equals(r.s("pwd"))) {
                failedLogins.put(account, fails + 1);
                throw new Fail(1002, "账号或密码错误");
            }
            failedLogins.remove(account);
            return login(u, false);
        });
        on("user/login", "uid,emi", false, r -> {
            JsonObject u = find("users", "uid", r.s("uid"));
            if (u == null || !u.has("emi") || !str(u, "emi").equals(r.s("emi"))) throw new Fail(1004, "登录信息已过期，请重新登录");
            return login(u, false);
        });
        on("user/sendSmsVcode", "phone,smsType", false, r -> {
            String phone = AccountRoutes.phone(r);  // empty: the logged-in user's own phone
            if (!phone.matches("1\\d{10}")) throw new Fail(1006, "手机号格式不正确");
            boolean exist = find("users", "phone", phone) != null;
            int type = r.i("smsType");  // 1 login, 2 unbind, 3 bind, 4 forgot password
            if (!exist && (type == 2 || type == 4)) throw new Fail(1007, "该手机号未注册");
            if (exist && type == 3) throw new Fail(1008, "该手机号已绑定其他账号");
            smsCodes.put(phone + "#" + type, String.format("%06d", RANDOM.nextInt(1000000)));
            AccountRoutes.checkedCodes.remove(phone + "#" + type);
            System.out.println("[BoxServer] SMS code for " + phone + " (smsType " + type + "): " + smsCodes.get(phone + "#" + type));
            JsonObject o = new JsonObject();
            o.addProperty("exist", exist);
            return o;
        });
        on("user/loginPhone", "phone,vcode", false, r -> {
            String phone = r.s("phone"), code = smsCodes.get(phone + "#1");
            if (code == null || !code.equals(r.s("vcode"))) throw new Fail(1003, "验证码错误");
            smsCodes.remove(phone + "#1");
            JsonObject u = find("users", "phone", phone);
            if (u != null) return login(u, false);
            u = obj("{\"password\":\"\",\"avatar\":\"\",\"isBuyUser\":false,\"vipLevel\":0,\"vipScore\":0,\"money\":0,\"wxChange\":0,"
                    + "\"vouchers\":[],\"events\":[],\"rewards\":[]}");
            u.addProperty("uid", String.valueOf(all("users").mapToLong(o -> Long.parseLong(str(o, "uid"))).max().orElse(10000) + 1));
            u.addProperty("username", phone);
            u.addProperty("phone", phone);
            u.addProperty("nickname", "玩家" + phone.substring(7));
            u.addProperty("registerTime", System.currentTimeMillis());
            db.getAsJsonArray("users").add(u);
            return login(u, true);
        });
        // the app sends the token it logs out as a form field (its own session may already be gone locally)
        on("user/logout", "", false, r -> {
            tokens.remove(str(r.p, "token"));
            tokens.remove(r.s("token"));
            return null;
        });
        on("api/actReport", "nonce,actName,actContent", false, r -> {
            if (r.s("nonce").isEmpty() || !nonces.add(r.s("nonce"))) throw new Fail(1005, "重复上报");
            JsonObject o = new JsonObject();
            o.addProperty("uid", r.user == null ? "" : str(r.user, "uid"));
            o.addProperty("actName", r.s("actName"));
            o.addProperty("actContent", r.s("actContent"));
            if (!db.has("reports")) db.add("reports", new JsonArray());
            db.getAsJsonArray("reports").add(o);
            return null;
        });
        on("app/index", "", false, r -> {
            JsonObject o = new JsonObject();
            o.add("indexTopAdList", db.get("topAds"));
            o.add("indexModuleList", arr(all("modules").map(m -> with(m.deepCopy(), "baseZoneList",
                    arr(labelled(num(m, "zoneLabelId"), num(m, "zoneLabelType")).map(BoxServer::zone))))));
            return o;
        });
        on("app/category/resource", "zoneLabelId,type,isMore,pageNum,pageSize", false, r -> {
            List<JsonObject> games = labelled(r.i("zoneLabelId"), r.i("type")).collect(Collectors.toList());
            int size = Math.max(1, r.i("pageSize")), pageNo = Math.max(1, r.i("pageNum"));
            JsonObject page = new JsonObject(), o = new JsonObject();
            page.add("list", arr(games.stream().skip((long) (pageNo - 1) * size).limit(size).map(BoxServer::zone)));
            page.addProperty("pageNo", pageNo);
            page.addProperty("pageSize", size);
            page.addProperty("totalCount", games.size());
            page.addProperty("pageCount", (games.size() + size - 1) / size);
            if (r.i("isMore") == 0) o.add("recommendSource", arr(games.stream().filter(g -> bool(g, "recommend")).map(BoxServer::zone)));
            return with(o, "resource", page);
        });
        on("welfare/zoneVoucherList", "", false, r -> with(new JsonObject(), "dataList", arr(all("games").filter(g -> vouchers(g).findAny().isPresent()).map(g -> {
            JsonObject z = new JsonObject();
            for (String k : new String[]{"zoneId", "zoneName", "icon", "minDiscount"}) z.add(k, g.get(k));
            return with(z, "voucherBaseList", arr(vouchers(g).map(v -> {
                JsonObject o = v.deepCopy();
                o.addProperty("baseId", num(v, "id"));
                o.addProperty("zoneName", str(g, "zoneName"));
                o.addProperty("status", r.user != null && r.user.getAsJsonArray("vouchers").contains(v.get("id")) ? 2 : 1);
                return o;
            })));
        }))));
        on("user/center/index", "", true, r -> {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"avatar", "vipLevel", "vipScore", "wxChange", "saveMoneyCardRemainDays", "money"}) o.add(k, r.user.get(k));
            o.addProperty("nickName", str(r.user, "nickname"));
            o.addProperty("voucherNum", r.user.getAsJsonArray("vouchers").size());
            return o;
        });
        on("noviceGuideTask/list", "", true, r -> with(new JsonObject(), "taskList", arr(all("tasks").map(t -> {
            JsonObject o = t.deepCopy();
            boolean all = true;
            for (JsonElement s : o.getAsJsonArray("subTasks")) {
                boolean done = r.user.getAsJsonArray("events").contains(s.getAsJsonObject().get("eventName"));
                s.getAsJsonObject().addProperty("taskStatus", done ? 1 : 0);
                all &= done;
            }
            o.addProperty("taskStatus", all ? 1 : 0);
            o.addProperty("lotteryStatus", r.user.getAsJsonArray("rewards").contains(t.get("taskId")) ? 1 : 0);
            return o;
        }))));
        on("search/init", "", false, r -> {
            JsonObject hot = new JsonObject();
            hot.addProperty("description", "大家都在搜");
            hot.add("detailList", arr(all("games").filter(g -> bool(g, "recommend")).map(g -> pick(g, "zoneId", "zoneName"))));
            return with(new JsonObject(), "hotSearchAppViewTO", hot);
        });
        on("user/center/installList", "pkgNames", false, r -> {
            List<String> pkgs = Arrays.asList(r.s("pkgNames").split(","));
            return with(new JsonObject(), "appList", arr(all("games").filter(g -> pkgs.contains(str(g, "pkgName"))).map(g -> {
                JsonObject o = pick(g, "zoneId", "comment", "pkgName");
                o.add("appName", g.get("zoneName"));
                o.add("iconUrl", g.get("icon"));
                o.add("discount", g.get("minDiscount"));
                // the package's platform (the catalogue's row): its name and discounts
                all("platforms").filter(p -> str(p, "pkgName").equals(str(g, "pkgName"))).findFirst()
                        .ifPresent(p -> { for (String k : new String[]{"appId", "platformShortName", "firstDiscount", "discount"}) o.add(k, p.get(k)); });
                return o;
            })));
        });
        // logged out: no subscriptions
        on("user/center/subscribeList", "", false, r -> with(new JsonObject(), "subscribeList", arr(all("games")
                .filter(g -> r.user != null && r.user.has("subscribes") && r.user.getAsJsonArray("subscribes").contains(g.get("zoneId"))).map(g -> {
                    JsonObject o = pick(g, "zoneId", "icon");
                    o.add("gameName", g.get("zoneName"));
                    o.add("discount", g.get("minDiscount"));
                    // the times from the catalogue's rows: the open test's start, else the first open server
                    all("openTests").filter(t -> num(t, "zoneId") == num(g, "zoneId")).findFirst().ifPresent(t -> o.add("openTestStartTime", t.get("startTimeStamp")));
                    all("openServers").filter(s -> num(s, "zoneId") == num(g, "zoneId")).findFirst().ifPresent(s -> {
                        o.add("timeLabel", s.get("serverName"));
                        o.add("labelTime", s.get("openTime"));
                    });
                    return o;
                }))));
        on("msg/checkNew", "", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("hasNewMsg", all("messages").anyMatch(m -> str(m, "uid").equals(str(r.user, "uid")) && !bool(m, "read")));
            return o;
        });
        // the other areas' endpoints, one file each
        AccountRoutes.register();
        CatalogueRoutes.register();
        WelfareRoutes.register();
        MoneyRoutes.register();
        MeRoutes.register();
        AntiAddictionRoutes.register();
        TrackRoutes.register();
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.get(k));
        return o;
    }

    /** a new token for the user (the user's emi, the saved-account credential, is made once) */
    static JsonObject login(JsonObject u, boolean isNew) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "uid"));
        if (!u.has("emi")) u.addProperty("emi", UUID.randomUUID().toString().replace("-", ""));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"uid", "emi", "username", "nickname", "avatar", "isBuyUser", "registerTime"}) o.add(k, u.get(k));
        o.addProperty("token", token);
        // the credential handed to a game on app-to-app login (AuthLoginActivity): a session of its own
        String access = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, str(u, "uid"));
        o.addProperty("se_access_token", access);
        o.addProperty("isRegist", isNew);
        return o;
    }

    /** games in a label: type 1 a category (categoryId), otherwise a feature (one of featureIds) */
    static Stream<JsonObject> labelled(int labelId, int type) {
        return all("games").filter(g -> type == 1 ? num(g, "categoryId") == labelId
                : Arrays.asList(str(g, "featureIds").split(",")).contains(String.valueOf(labelId)));
    }

    static Stream<JsonObject> vouchers(JsonObject game) {
        return all("vouchers").filter(v -> num(v, "zoneId") == num(game, "zoneId"));
    }

    /** a game as BaseZoneTO, with its label names and voucher flag filled in */
    static JsonObject zone(JsonObject g) {
        JsonObject z = g.deepCopy();
        z.addProperty("id", num(g, "zoneId"));
        z.addProperty("categoryName", str(find("labels", "zoneLabelId", str(g, "categoryId")), "zoneLabelName"));
        z.addProperty("featureNames", Arrays.stream(str(g, "featureIds").split(",")).map(id -> str(find("labels", "zoneLabelId", id), "zoneLabelName"))
                .collect(Collectors.joining(",")));
        z.addProperty("haveVoucher", vouchers(g).findAny().isPresent() ? 1 : 0);
        return z;
    }

    // ---- helpers ----

    static JsonObject form(String type, byte[] in) {
        JsonObject f = new JsonObject();
        String s = new String(in, StandardCharsets.ISO_8859_1);
        if (type != null && type.startsWith("multipart/")) {
            for (Matcher m = PART.matcher(s); m.find(); )
                f.addProperty(m.group(1), new String(m.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        } else if (!s.isEmpty()) {
            for (String kv : s.split("&")) {
                String[] a = kv.split("=", 2);
                f.addProperty(URLDecoder.decode(a[0], StandardCharsets.UTF_8), a.length > 1 ? URLDecoder.decode(a[1], StandardCharsets.UTF_8) : "");
            }
        }
        return f;
    }

    /** the uploaded files of a multipart body: field -> {name, size, data (the bytes, Base64)} */
    static JsonObject files(String type, byte[] in) {
        JsonObject files = new JsonObject();
        if (type == null || !type.startsWith("multipart/")) return files;
        String s = new String(in, StandardCharsets.ISO_8859_1), boundary = "\r\n--" + type.replaceAll(".*boundary=\"?([^\";]*).*", "$1");
        for (Matcher m = FILE_PART.matcher(s); m.find(); ) {
            int end = s.indexOf(boundary, m.end());
            byte[] data = Arrays.copyOfRange(in, m.end(), end < 0 ? in.length : end);
            JsonObject f = new JsonObject();
            f.addProperty("name", new String(m.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            f.addProperty("size", data.length);
            f.addProperty("data", Base64.getEncoder().encodeToString(data));
            files.add(m.group(1), f);
        }
        return files;
    }

    /** Keeps an uploaded file (from files) in the uploads table, served at /HOST/PATH; answers that address on this server. */
    static String keep(String host, String path, JsonObject file) {
        if (!db.has("uploads")) db.add("uploads", new JsonArray());
        JsonObject o = pick(file, "name", "size", "data");
        o.addProperty("path", host + "/" + path);
        db.getAsJsonArray("uploads").add(o);
        return System.getProperty(PROPERTY) + "/" + host + "/" + path;
    }

    static Stream<JsonObject> all(String table) {
        return db.has(table) ? StreamSupport.stream(db.getAsJsonArray(table).spliterator(), false).map(JsonElement::getAsJsonObject) : Stream.empty();
    }

    static JsonObject find(String table, String key, String value) {
        return value == null ? null : all(table).filter(o -> str(o, key).equals(value)).findFirst().orElse(null);
    }

    static JsonArray arr(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    static JsonObject with(JsonObject o, String k, JsonElement v) {
        o.add(k, v);
        return o;
    }

    static JsonObject obj(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return str(o, k).equals("true");
    }

    static String cut(String v) {
        return v.length() > 100 ? v.substring(0, 100) : v;
    }

    static String sha256(String s) {
        return digest("SHA-256", s);
    }

    /** the text's digest by this algorithm, in lower-case hex */
    static String digest(String algorithm, String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
