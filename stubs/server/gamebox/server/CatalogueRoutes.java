/*
 * Registers catalogue request handlers on BoxServer that read and change its shared in-memory JSON
 * tables. Each game is looked up by zoneId through game(), which answers 404 when the game is
 * absent. Search, detail, gift, voucher and open-server or open-test listings are built from rows
 * filtered by that zoneId. Taking a gift, subscribing, price-down notices and price reports add
 * rows to db, or edit rows in place there.
 */
package gamebox.server;

import static gamebox.server.BoxServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The replacement server's catalogue endpoints (search, zone/*: detail, gifts, vouchers, subscribe,
 * price-down notice, download packages, price report; open/*): registered by {@link BoxServer}.
 * Its tables (stubs/data/catalogue.json): zoneDetails, platforms, gifts, giftCodes, openServers,
 * openTests, vipPrices, notices, priceNotices, priceReports, notFound.
 */
final class CatalogueRoutes {
    static void register() {
        // ---- search ----
        on("search/fuzzyAuto", "key", false, r -> with(new JsonObject(), "searchList",
                arr(matching(r.s("key")).limit(10).map(CatalogueRoutes::searchItem))));
        on("search/fuzzy", "key,pn,ps", false, r -> {
            List<JsonObject> games = matching(r.s("key")).collect(Collectors.toList());
            return with(new JsonObject(), "searchPage", page(games, r.i("pn"), r.i("ps"), CatalogueRoutes::searchItem));
        });
        // MainApi (app-api host): "can't find the game"
        on("search/notFind", "appName,desc", true, r -> {
            if (r.s("appName").trim().isEmpty()) throw new Fail(400, "请输入游戏名称");
            JsonObject o = new JsonObject();
            o.addProperty("uid", str(r.user(), "uid"));
            o.addProperty("appName", r.s("appName").trim());
            o.addProperty("desc", r.s("desc"));
            db.getAsJsonArray("notFound").add(o);
            return null;
        });

        // ---- game detail ----
        on("zone/detail", "zoneId", false, r -> {
            JsonObject g = game(r.i("zoneId")), o = new JsonObject();
            JsonObject z = zone(g);
            JsonObject more = find("zoneDetails", "zoneId", str(g, "zoneId"));
            if (more != null) more.entrySet().forEach(e -> z.add(e.getKey(), e.getValue()));
            o.add("zoneDetail", z);
            o.add("vipPrice", find("vipPrices", "zoneId", str(g, "zoneId")));
            o.add("openServerList", arr(all("openServers").filter(s -> num(s, "zoneId") == num(g, "zoneId"))));
            all("openTests").filter(t -> num(t, "zoneId") == num(g, "zoneId")).findFirst().ifPresent(t -> o.add("openTest", t));
            o.add("downloadAppList", platforms(g));
            o.addProperty("voucherNum", vouchers(g).count());
            o.addProperty("giftNum", gifts(g).count());
            o.addProperty("subscribe", subscribed(r.user(), g));
            o.add("activityList", arr(all("notices").filter(n -> num(n, "zoneId") == num(g, "zoneId"))));
            return o;
        });
        on("zone/downloadApp/list", "zoneId", false, r -> with(new JsonObject(), "downloadAppList", platforms(game(r.i("zoneId")))));
        // the gifts grouped by name, in the order of the table; a gift the user took carries its code
        on("zone/giftList", "zoneId", false, r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            gifts(game(r.i("zoneId"))).forEach(gift -> groups.computeIfAbsent(str(gift, "group"), k -> new JsonArray()).add(giftOf(gift, r.user())));
            JsonObject map = new JsonObject();
            groups.forEach(map::add);
            return with(new JsonObject(), "giftMap", map);
        });
        on("zone/voucherList", "zoneId", false, r -> with(new JsonObject(), "dataList", arr(vouchers(game(r.i("zoneId"))).map(v -> {
            JsonObject o = v.deepCopy();
            o.addProperty("baseId", num(v, "id"));
            o.addProperty("zoneName", str(game(num(v, "zoneId")), "zoneName"));
            o.addProperty("status", r.user() != null && r.user().getAsJsonArray("vouchers").contains(v.get("id")) ? 2 : 1);
            return o;
        }))));
        // one code per user and gift; the second take is refused
        on("user/obtainGift", "rdCode,zoneId", true, r -> {
            JsonObject gift = all("gifts").filter(g -> str(g, "rdCode").equals(r.s("rdCode"))).findFirst()
                    .orElseThrow(() -> new Fail(400, "礼包不存在"));
            if (giftCode(gift, r.user()) != null) throw new Fail(1101, "您已领取过该礼包");
            if (num(r.user(), "vipLevel") < num(gift, "minVip")) {
                JsonObject c = new JsonObject(), data = new JsonObject();
                c.addProperty("description", "VIP等级达到" + num(gift, "minVip") + "级（当前" + num(r.user(), "vipLevel") + "级）");
                c.addProperty("verified", 0);
                JsonArray conditions = new JsonArray();
                conditions.add(c);
                throw new Fail(1102, "未满足领取条件", with(data, "verifyConditions", conditions));
            }
            if (taken(gift) >= num(gift, "stock")) throw new Fail(1103, "礼包已领完");
            JsonObject code = new JsonObject();
            code.addProperty("uid", str(r.user(), "uid"));
            code.addProperty("rdCode", str(gift, "rdCode"));
            code.addProperty("giftCode", str(gift, "rdCode") + "-" + Long.toString(Math.abs(RANDOM.nextLong()), 36).toUpperCase(Locale.ROOT).substring(0, 8));
            db.getAsJsonArray("giftCodes").add(code);
            return pick(code, "giftCode");
        });
        // also the welfare tab's: a voucher is taken once, into the user's "vouchers"
        on("zone/subscribe", "zoneId", true, r -> {
            JsonObject g = game(r.i("zoneId"));
            if (!r.user().has("subscribes")) r.user().add("subscribes", new JsonArray());
            if (!subscribed(r.user(), g)) r.user().getAsJsonArray("subscribes").add(g.get("zoneId"));
            JsonObject o = new JsonObject();
            o.addProperty("result", true);
            return o;
        });
        // a later notice for the same game replaces the user's earlier one
        on("zone/cutPriceNotice", "zoneId,contactType,contactValue", true, r -> {
            JsonObject g = game(r.i("zoneId"));
            if (r.s("contactValue").trim().isEmpty()) throw new Fail(400, "请填写联系方式");
            JsonArray notices = db.getAsJsonArray("priceNotices");
            for (int i = notices.size() - 1; i >= 0; i--) {
                JsonObject n = notices.get(i).getAsJsonObject();
                if (str(n, "uid").equals(str(r.user(), "uid")) && num(n, "zoneId") == num(g, "zoneId")) notices.remove(i);
            }
            JsonObject n = new JsonObject();
            n.addProperty("uid", str(r.user(), "uid"));
            n.addProperty("zoneId", num(g, "zoneId"));
            n.addProperty("contactType", r.i("contactType"));
            n.addProperty("contactValue", r.s("contactValue").trim());
            n.addProperty("cpIds", r.s("cpIds"));
            notices.add(n);
            return null;
        });

        // ---- price report ----
        on("zone/discountReport", "zoneId,zoneName,discountPlatform,firstDiscount,discount,contactType,contactVal", true, r -> {
            if (r.s("discountPlatform").trim().isEmpty() || r.s("contactVal").trim().isEmpty()) throw new Fail(400, "请填写完整信息");
            JsonArray reports = db.getAsJsonArray("priceReports");
            JsonObject o = new JsonObject();
            o.addProperty("id", 1 + all("priceReports").mapToInt(p -> num(p, "id")).max().orElse(0));
            o.addProperty("uid", str(r.user(), "uid"));
            o.addProperty("zoneId", r.i("zoneId"));
            for (String k : new String[]{"zoneName", "discountPlatform", "firstDiscount", "discount", "contactVal"}) o.addProperty(k, r.s(k).trim());
            o.addProperty("contactType", r.i("contactType"));
            o.addProperty("createTime", System.currentTimeMillis());
            o.addProperty("status", 1);
            o.addProperty("statusDesc", "待审核");
            reports.add(o);
            return null;
        });
        // the user's reports, newest first, 20 after lastId (0: from the newest)
        on("zone/discountReport/list", "lastId", true, r -> with(new JsonObject(), "list", arr(all("priceReports")
                .filter(p -> str(p, "uid").equals(str(r.user(), "uid")) && (r.i("lastId") <= 0 || num(p, "id") < r.i("lastId")))
                .sorted(Comparator.comparingInt((JsonObject p) -> num(p, "id")).reversed()).limit(20))));
        on("zone/discountReport/cancel", "id", true, r -> {
            JsonObject p = find("priceReports", "id", r.s("id"));
            if (p == null || !str(p, "uid").equals(str(r.user(), "uid"))) throw new Fail(400, "举报不存在");
            if (num(p, "status") != 1) throw new Fail(1301, "该举报已处理，无法撤回");
            p.addProperty("status", 7);
            p.addProperty("statusDesc", "已撤回");
            return null;
        });

        // ---- open server / open test, grouped by day ----
        on("open/service/list", "", false, r -> with(new JsonObject(), "groupList", groups(all("openServers")
                .sorted(Comparator.comparingLong(s -> Long.parseLong(str(s, "openTime")))).map(s -> {
                    JsonObject o = openItem(game(num(s, "zoneId")));
                    o.addProperty("time", Long.parseLong(str(s, "openTime")));
                    o.add("timeLabel", s.get("serverName"));
                    return o;
                }), "time")));
        on("open/test/list", "", false, r -> with(new JsonObject(), "groupList", groups(all("openTests")
                .sorted(Comparator.comparingLong(t -> Long.parseLong(str(t, "startTimeStamp")))).map(t -> {
                    JsonObject o = openItem(game(num(t, "zoneId")));
                    o.addProperty("openTestStartTime", Long.parseLong(str(t, "startTimeStamp")));
                    String type = new String[]{"公测", "删档封测", "删档内测", "不删档内测"}[num(t, "testType") >= 1 && num(t, "testType") <= 3 ? num(t, "testType") : 0];
                    o.addProperty("openTestLabel", type);
                    o.addProperty("statusText", type);
                    return o;
                }), "openTestStartTime")));
    }

    static JsonObject game(int zoneId) {
        JsonObject g = find("games", "zoneId", String.valueOf(zoneId));
        if (g == null) throw new Fail(404, "游戏不存在或已下架");
        return g;
    }

    /** games whose name holds the key (any case); an empty key matches none */
    static Stream<JsonObject> matching(String key) {
        String k = key.trim().toLowerCase(Locale.ROOT);
        return all("games").filter(g -> !k.isEmpty() && str(g, "zoneName").toLowerCase(Locale.ROOT).contains(k));
    }

    static JsonObject searchItem(JsonObject g) {
        JsonObject o = zone(g);
        o.add("name", g.get("zoneName"));
        o.addProperty("giftNum", gifts(g).count());
        o.addProperty("voucherNum", vouchers(g).count());
        o.addProperty("isCooperate", 1);
        return o;
    }

    /** one page (pageNo from 1) in PageTO's form */
    static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize, Function<JsonObject, JsonObject> map) {
        int size = Math.max(1, pageSize), no = Math.max(1, pageNo);
        JsonObject page = new JsonObject();
        page.add("list", arr(rows.stream().skip((long) (no - 1) * size).limit(size).map(map)));
        page.addProperty("pageNo", no);
        page.addProperty("pageSize", size);
        page.addProperty("totalCount", rows.size());
        page.addProperty("pageCount", (rows.size() + size - 1) / size);
        return page;
    }

    static JsonArray platforms(JsonObject g) {
        return arr(all("platforms").filter(p -> num(p, "zoneId") == num(g, "zoneId")).map(WebRoutes::platform));
    }

    static Stream<JsonObject> gifts(JsonObject g) {
        return all("gifts").filter(gift -> num(gift, "zoneId") == num(g, "zoneId"));
    }

    static boolean subscribed(JsonObject user, JsonObject g) {
        return user != null && user.has("subscribes") && user.getAsJsonArray("subscribes").contains(g.get("zoneId"));
    }

    static long taken(JsonObject gift) {
        return all("giftCodes").filter(c -> str(c, "rdCode").equals(str(gift, "rdCode"))).count();
    }

    static String giftCode(JsonObject gift, JsonObject user) {
        return user == null ? null : all("giftCodes").filter(c -> str(c, "rdCode").equals(str(gift, "rdCode"))
                && str(c, "uid").equals(str(user, "uid"))).map(c -> str(c, "giftCode")).findFirst().orElse(null);
    }

    static JsonObject giftOf(JsonObject gift, JsonObject user) {
        JsonObject o = gift.deepCopy();
        o.remove("stock");
        o.remove("minVip");
        o.remove("group");
        long left = Math.max(0, num(gift, "stock") - taken(gift));
        o.addProperty("remainPerent", num(gift, "stock") == 0 ? 0f : (float) left / num(gift, "stock"));
        o.addProperty("codeRemain", left);
        String code = giftCode(gift, user);
        if (code != null) o.addProperty("giftCode", code);
        return o;
    }

    static JsonObject openItem(JsonObject g) {
        JsonObject o = pick(g, "zoneId");
        o.add("appId", g.get("zoneId"));
        o.add("title", g.get("zoneName"));
        o.add("iconUrl", g.get("icon"));
        o.add("discount", g.get("minDiscount"));
        o.addProperty("tagsText", str(zone(g), "featureNames"));
        all("platforms").filter(p -> num(p, "zoneId") == num(g, "zoneId")).findFirst().ifPresent(p -> o.add("cpName", p.get("platformShortName")));
        return o;
    }

    /** the items grouped by the day of their time field */
    static JsonArray groups(Stream<JsonObject> items, String timeField) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        items.forEach(o -> days.computeIfAbsent(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(Long.parseLong(str(o, timeField)))),
                k -> new JsonArray()).add(o));
        return arr(days.entrySet().stream().map(e -> with(with(new JsonObject(), "title", new JsonPrimitive(e.getKey())), "list", e.getValue())));
    }
}
