package gamebox.server;

import static gamebox.server.BoxServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * The replacement server's money endpoints (api/app/*, order/*, my vouchers, gifts and accounts); payments answer unpaid: registered by {@link BoxServer}.
 * Billing is a plain stand-in: an order with anything left to pay gets a pay page address (jUrl) that nothing here
 * serves and stays unpaid (gameChargeStatus 0); an order with nothing left to pay (its voucher, discount and coins
 * cover it) is paid at once, as the app's isSuccess answer has it, and only a paid order changes the coin balance or
 * uses up its voucher. Tables (stubs/data/money.json): payChannels, platforms (the game recharge platforms, as
 * GameResourcePlatformTO, one table with the catalogue's: the rows a game's page lists), cpsAccounts (exclusive
 * accounts), orders (filled by requests). Read from other areas: users (vouchers, gifts), vouchers, gifts, giftCodes, games.
 */
final class MoneyRoutes {
    static final long DAY = 24L * 60 * 60 * 1000, STARTED = System.currentTimeMillis();

    static void register() {
        on("api/app/getPayChannel", "", true, r -> with(new JsonObject(), "payChannels", db.get("payChannels")));
        // coin top-up: an unpaid order for the amount, paid on the pay page
        on("api/app/platCharge", "amount,pcId", true, r -> {
            BigDecimal amount = money(r.s("amount"));
            if (amount.signum() <= 0) throw new Fail(400, "请输入正确的充值金额");
            JsonObject order = order(r.user(), "plat", amount, channel(r.s("pcId")));
            order.addProperty("incomeSourceTypeDesc", "平台币充值");
            return charged(order);
        });
        on("api/app/getCpsAccount", "cpId", true, r -> {
            int cpId = r.i("cpId");
            // the user's exclusive accounts on the platform, then the accounts charged before for the game
            List<String> names = Stream.concat(exclusive(r.user(), cpId).map(a -> str(a, "account")),
                    orders(r.user(), "cps").filter(o -> num(o, "cpId") == r.i("appId")).map(o -> str(o, "chargeAccount")))
                    .distinct().collect(Collectors.toList());
            String last = orders(r.user(), "cps").filter(o -> num(o, "cpId") == r.i("appId")).map(o -> str(o, "chargeAccount")).findFirst().orElse("");
            JsonObject o = new JsonObject();
            o.add("accountList", arr(names.stream().map(n -> {
                JsonObject a = new JsonObject();
                a.addProperty("account", n);
                exclusive(r.user(), cpId).filter(e -> str(e, "account").equals(n)).findFirst().ifPresent(e -> a.add("password", e.get("password")));
                a.addProperty("isLastCharge", n.equals(last) ? 1 : 0);
                return a;
            })));
            o.addProperty("showGetNewCpsAccountEntry", !exclusive(r.user(), cpId).findAny().isPresent());
            return o;
        });
        on("api/app/getNewCpsAccount", "cpId", true, r -> {
            int cpId = r.i("cpId");
            if (platforms().noneMatch(p -> num(p, "cpId") == cpId)) throw new Fail(404, "平台不存在");
            if (exclusive(r.user(), cpId).findAny().isPresent()) throw new Fail(1101, "该平台已领取专属账号，无法重复领取");
            JsonObject a = new JsonObject();
            a.addProperty("uid", str(r.user(), "uid"));
            a.addProperty("cpId", cpId);
            a.addProperty("account", "gb" + str(r.user(), "uid") + "_" + cpId);
            a.addProperty("password", String.format("%08d", RANDOM.nextInt(100000000)));
            table("cpsAccounts").add(a);
            return with(new JsonObject(), "account", pick(a, "account", "password"));
        });
        on("api/app/checkCpsAccount", "cpsAppId,account", true, r -> {
            JsonObject app = app(r.i("cpsAppId"));
            if (r.s("account").trim().isEmpty()) throw new Fail(400, "请输入游戏账号");
            boolean first = firstCharge(r.user(), app, r.s("account"));
            JsonObject o = new JsonObject();
            o.addProperty("isGfc", first ? 1 : 0);
            o.addProperty("discount", rate(app, first));
            if (num(app, "supportBalance") == 1) o.add("userMoney", r.user().get("money"));
            o.add("payChannels", db.get("payChannels"));
            o.add("startChargeLimitAmount", app.get("startChargeLimitAmount"));
            o.add("startChargeAmountType", app.get("startChargeAmountType"));
            o.add("voucherList", arr(num(app, "supportVoucher") == 1 ? myVouchers(r.user()).filter(v -> num(v, "zoneId") == num(app, "zoneId")
                    && num(v, "status") == 1) : Stream.empty()));
            return o;
        });
        on("api/app/kcoinCheck", "chargeAppId", true, r -> {
            JsonObject app = app(r.i("chargeAppId"));
            if (num(app, "kcoinCharge") != 1) throw new Fail(400, "该游戏不支持K币充值");
            JsonObject o = pick(app, "discount", "validPeriodType", "validDays", "validStartTime", "validEndTime");
            o.add("payChannels", db.get("payChannels"));
            return o;
        });
        // game recharge: voucher, then the game's discount, then coins when asked; the rest is paid on the pay page
        on("api/app/cpsCharge", "cpsChargeType,cpsAppId,account,isGfc,amount,useBalance,voucherId,discount,pcId", true, r -> {
            JsonObject app = app(r.i("cpsAppId"));
            String account = r.s("account").trim();
            if (account.isEmpty()) throw new Fail(400, "请输入游戏账号");
            BigDecimal amount = money(r.s("amount"));
            if (amount.signum() <= 0) throw new Fail(400, "请输入正确的金额");
            if (amount.compareTo(money(str(app, "startChargeLimitAmount"))) < 0) throw new Fail(400, "低于单笔最低充值金额");
            boolean first = firstCharge(r.user(), app, account);
            BigDecimal rate = new BigDecimal(Float.toString(rate(app, first)));
            boolean discounted = rate.signum() > 0 && rate.compareTo(BigDecimal.ONE) < 0;
            JsonObject voucher = null;
            if (r.i("voucherId") != 0) {
                voucher = myVouchers(r.user()).filter(v -> num(v, "id") == r.i("voucherId") && num(v, "zoneId") == num(app, "zoneId")
                        && num(v, "status") == 1).findFirst().orElseThrow(() -> new Fail(400, "代金券不可用"));
                if (num(voucher, "type") == 1 && amount.compareTo(money(str(voucher, "limitAmount"))) < 0) throw new Fail(400, "未满代金券使用金额");
                if (discounted && num(voucher, "discountOverlie") == 0) throw new Fail(400, "代金券不可与折扣叠加");
            }
            BigDecimal voucherOff = voucher == null ? BigDecimal.ZERO
                    : amount.min(money(str(voucher, num(voucher, "type") == 3 ? "balance" : "amount")));
            BigDecimal afterVoucher = amount.subtract(voucherOff);
            BigDecimal afterDiscount = discounted ? afterVoucher.multiply(rate).setScale(2, RoundingMode.HALF_UP) : afterVoucher;
            BigDecimal coins = r.i("useBalance") == 1 && num(app, "supportBalance") == 1
                    ? afterDiscount.min(money(str(r.user(), "money"))) : BigDecimal.ZERO;
            BigDecimal pay = afterDiscount.subtract(coins);
            JsonObject channel = pay.signum() > 0 ? channel(r.s("pcId")) : null;
            JsonObject order = order(r.user(), "cps", amount, channel);
            order.addProperty("cpId", num(app, "appId"));
            for (String[] k : new String[][]{{"cpShortName", "platformShortName"}, {"cpIcon", "platformLogo"}, {"appName", "appName"}, {"appIcon", "gameIcon"}}) {
                order.add(k[0], app.get(k[1]));
            }
            order.addProperty("agentChargeType", r.i("cpsChargeType"));
            order.addProperty("chargeAccount", account);
            order.addProperty("serverName", r.s("serverName"));
            order.addProperty("roleName", r.s("roleName"));
            order.addProperty("userRemark", r.s("remark"));
            order.addProperty("voucherId", voucher == null ? 0 : num(voucher, "id"));
            order.addProperty("voucherAmount", voucherOff);
            order.addProperty("discount", rate);
            order.addProperty("discountAmount", afterVoucher.subtract(afterDiscount));
            order.addProperty("platformAmount", coins);
            order.addProperty("payAmount", pay);
            order.addProperty("incomeSourceTypeDesc", "游戏充值");
            if (pay.signum() <= 0) paid(r.user(), order);
            return charged(order);
        });
        on("api/app/kcoinCharge", "chargeAppId,amount,pcId", true, r -> {
            JsonObject app = app(r.i("chargeAppId"));
            if (num(app, "kcoinCharge") != 1) throw new Fail(400, "该游戏不支持K币充值");
            BigDecimal amount = money(r.s("amount"));
            if (amount.signum() <= 0) throw new Fail(400, "请输入正确的金额");
            BigDecimal rate = new BigDecimal(Float.toString(rate(app, false)));
            BigDecimal pay = rate.signum() > 0 && rate.compareTo(BigDecimal.ONE) < 0 ? amount.multiply(rate).setScale(2, RoundingMode.HALF_UP) : amount;
            JsonObject order = order(r.user(), "cps", amount, channel(r.s("pcId")));
            order.addProperty("cpId", num(app, "appId"));
            order.add("cpShortName", app.get("platformShortName"));
            order.add("appName", app.get("appName"));
            order.add("appIcon", app.get("gameIcon"));
            order.addProperty("chargeAccount", str(r.user(), "uid"));
            order.addProperty("discount", rate);
            order.addProperty("discountAmount", amount.subtract(pay));
            order.addProperty("payAmount", pay);
            order.addProperty("kcoinAmount", amount);
            return charged(order);
        });
        // records: game recharges by year, the coin wallet; newest first, 20 a page after lastId
        on("order/getGameChargeList", "year,lastId", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("year", r.i("year"));
            return with(o, "orderList", page(orders(r.user(), "cps").filter(x -> !bool(x, "delGame") && year(x) == r.i("year")), r.i("lastId")));
        });
        on("order/getPlatformWalletList", "lastId", true, r -> with(new JsonObject(), "orderList",
                page(wallet(r.user()).filter(x -> !bool(x, "delWallet")), r.i("lastId"))));
        on("order/getGameChargeByOrderId", "orderId", true, r -> with(new JsonObject(), "order",
                record(orders(r.user(), "cps").filter(x -> !bool(x, "delGame")), r.s("orderId"))));
        on("order/getPlatformWalletRecord", "orderId", true, r -> with(new JsonObject(), "order",
                record(wallet(r.user()).filter(x -> !bool(x, "delWallet")), r.s("orderId"))));
        on("order/delGameChargeRecord", "year,orderId", true, r -> {
            record(orders(r.user(), "cps").filter(x -> !bool(x, "delGame")), r.s("orderId")).addProperty("delGame", true);
            return null;
        });
        on("order/delPlatformWalletRecord", "orderId", true, r -> {
            String orderId = r.s("orderId");
            record(wallet(r.user()).filter(x -> !bool(x, "delWallet")), orderId);
            orders(r.user(), null).filter(x -> str(x, "orderId").equals(orderId)).forEach(x -> x.addProperty("delWallet", true));
            return null;
        });
        // my vouchers: 1 usable, 0 used (status 2) or expired (status 3); newest first after lastId
        on("user/myVoucherList", "isValid,lastId", true, r -> with(new JsonObject(), "voucherList", arr(myVouchers(r.user())
                .filter(v -> (num(v, "status") == 1) == (r.i("isValid") == 1))
                .sorted(Comparator.comparingInt((JsonObject v) -> num(v, "id")).reversed())
                .filter(v -> r.i("lastId") == 0 || num(v, "id") < r.i("lastId")).limit(20))));
        // my gifts: the codes taken, in the user's "gifts" ({giftId, code, zoneId, ...}) or in the catalogue's
        // table "giftCodes" ({uid, rdCode, giftCode}); isOverdue 1 lists the expired
        on("user/myGiftList", "isOverdue,pageNum,pageSize", true, r -> {
            List<JsonObject> gifts = Stream.concat(rows(r.user(), "gifts").filter(JsonElement::isJsonObject).map(JsonElement::getAsJsonObject),
                    all("giftCodes").filter(c -> str(c, "uid").equals(str(r.user(), "uid")))).map(MoneyRoutes::gift)
                    .filter(g -> (g.has("endTime") && time(g, "endTime") < System.currentTimeMillis()) == (r.i("isOverdue") == 1))
                    .collect(Collectors.toList());
            int size = Math.max(1, r.i("pageSize")), pageNo = Math.max(1, r.i("pageNum"));
            JsonObject page = new JsonObject();
            page.add("list", arr(gifts.stream().skip((long) (pageNo - 1) * size).limit(size)));
            page.addProperty("pageNo", pageNo);
            page.addProperty("pageSize", size);
            page.addProperty("totalCount", gifts.size());
            page.addProperty("pageCount", (gifts.size() + size - 1) / size);
            return with(new JsonObject(), "giftList", page);
        });
        // my exclusive accounts, by platform
        on("user/center/cpsAccountList", "", true, r -> with(new JsonObject(), "userCpsAccountList", arr(all("cpsAccounts")
                .filter(a -> str(a, "uid").equals(str(r.user(), "uid"))).map(a -> num(a, "cpId")).distinct().map(cpId -> {
                    JsonObject platform = platforms().filter(p -> num(p, "cpId") == cpId).findFirst().orElse(new JsonObject()), o = new JsonObject();
                    o.add("cpName", platform.get("platformShortName"));
                    o.add("cpsLogoPic", platform.get("platformLogo"));
                    return with(o, "details", arr(exclusive(r.user(), cpId).map(a -> pick(a, "account", "password"))));
                }))));
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    static JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** the rows of an array held by a row, e.g. a user's "gifts" (none when absent) */
    static Stream<JsonElement> rows(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? StreamSupport.stream(o.getAsJsonArray(key).spliterator(), false) : Stream.empty();
    }

    /** the game recharge platforms: the rows of the table platforms (a game's downloadAppList) */
    static Stream<JsonObject> platforms() {
        return all("platforms");
    }

    static JsonObject app(int appId) {
        return platforms().filter(p -> num(p, "appId") == appId).findFirst().orElseThrow(() -> new Fail(404, "该游戏暂不支持充值"));
    }

    static JsonObject channel(String pcId) {
        return all("payChannels").filter(c -> str(c, "id").equals(pcId)).findFirst().orElseThrow(() -> new Fail(400, "请选择支付方式"));
    }

    static Stream<JsonObject> exclusive(JsonObject user, int cpId) {
        return all("cpsAccounts").filter(a -> str(a, "uid").equals(str(user, "uid")) && num(a, "cpId") == cpId);
    }

    /** the user's orders of a kind (all kinds for null), newest first */
    static Stream<JsonObject> orders(JsonObject user, String kind) {
        all("orders").filter(o -> !o.has("createTime")).forEach(o -> o.addProperty("createTime", String.valueOf(STARTED)));
        return all("orders").filter(o -> str(o, "uid").equals(str(user, "uid")) && (kind == null || str(o, "kind").equals(kind)))
                .sorted(Comparator.comparingInt((JsonObject o) -> num(o, "id")).reversed());
    }

    /** a first charge: no paid order yet for this account of the game */
    static boolean firstCharge(JsonObject user, JsonObject app, String account) {
        return orders(user, "cps").noneMatch(o -> num(o, "cpId") == num(app, "appId") && str(o, "chargeAccount").equals(account)
                && num(o, "gameChargeStatus") != 0);
    }

    /** the game's discount: the first-charge one for a first charge, when it has one */
    static float rate(JsonObject app, boolean first) {
        String rate = str(app, first && app.has("firstDiscount") ? "firstDiscount" : "discount");
        return rate.isEmpty() ? 1f : Float.parseFloat(rate);
    }

    static JsonObject order(JsonObject user, String kind, BigDecimal amount, JsonObject channel) {
        JsonObject o = new JsonObject();
        int id = all("orders").mapToInt(x -> num(x, "id")).max().orElse(0) + 1;
        o.addProperty("id", id);
        o.addProperty("orderId", String.format("%s%d%06d", kind.equals("plat") ? "P" : "G", Calendar.getInstance().get(Calendar.YEAR), id));
        o.addProperty("uid", str(user, "uid"));
        o.addProperty("kind", kind);
        o.addProperty("amount", amount);
        o.addProperty("payAmount", amount);
        if (channel != null) {
            o.add("pcId", channel.get("id"));
            o.add("pcName", channel.get("displayName"));
        }
        o.addProperty("gameChargeStatus", 0);
        o.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        o.add("platformBalance", user.get("money"));
        table("orders").add(o);
        return o;
    }

    /** the answer to an order: paid at once (nothing was left to pay) or the pay page's address */
    static JsonObject charged(JsonObject order) {
        JsonObject o = new JsonObject();
        o.add("orderId", order.get("orderId"));
        boolean paid = num(order, "gameChargeStatus") != 0;
        o.addProperty("isSuccess", paid);
        if (paid) o.addProperty("param", "orderId=" + str(order, "orderId"));
        else o.addProperty("jUrl", "https://boxpay.example/pay/cashier.html?orderId=" + str(order, "orderId"));
        return o;
    }

    /** a paid order: its coins leave (or, for a top-up, join) the balance, its voucher is used up */
    static void paid(JsonObject user, JsonObject order) {
        BigDecimal balance = money(str(user, "money"));
        balance = str(order, "kind").equals("plat") ? balance.add(money(str(order, "amount"))) : balance.subtract(money(str(order, "platformAmount")));
        user.addProperty("money", balance);
        order.addProperty("platformBalance", balance);
        order.addProperty("gameChargeStatus", 1);
        if (num(order, "voucherId") != 0) {
            if (!user.has("usedVouchers")) user.add("usedVouchers", new JsonArray());
            user.getAsJsonArray("usedVouchers").add(num(order, "voucherId"));
        }
    }

    /** the coin wallet: top-ups (to pay or paid) and the coins paid into game recharges */
    static Stream<JsonObject> wallet(JsonObject user) {
        return orders(user, null).filter(o -> str(o, "kind").equals("plat") || (num(o, "gameChargeStatus") != 0
                && money(str(o, "platformAmount")).signum() > 0)).map(o -> {
                    JsonObject w = o.deepCopy();
                    if (!str(o, "kind").equals("plat")) w.addProperty("amount", money(str(o, "platformAmount")).negate());
                    else if (num(o, "gameChargeStatus") == 0) w.addProperty("incomeSourceTypeDesc", "平台币充值（待支付）");
                    return w;
                });
    }

    static JsonArray page(Stream<JsonObject> records, int lastId) {
        return arr(records.filter(o -> lastId == 0 || num(o, "id") < lastId).limit(20));
    }

    static JsonObject record(Stream<JsonObject> records, String orderId) {
        return records.filter(o -> str(o, "orderId").equals(orderId)).findFirst().orElseThrow(() -> new Fail(404, "订单不存在"));
    }

    static int year(JsonObject order) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Long.parseLong(str(order, "createTime")));
        return c.get(Calendar.YEAR);
    }

    static long time(JsonObject o, String k) {
        long t = (long) Double.parseDouble(str(o, k).isEmpty() ? "0" : str(o, k));
        return t < 100000000000L ? t * 1000 : t;  // seconds or milliseconds
    }

    /**
     * The user's vouchers (ids in "vouchers") as VoucherTO, with status 1 usable, 2 used, 3 expired. A voucher
     * valid for some days from taking (validPeriodType 2) has no taking time on record: its days count from today.
     */
    static Stream<JsonObject> myVouchers(JsonObject user) {
        JsonArray used = user.has("usedVouchers") ? user.getAsJsonArray("usedVouchers") : new JsonArray();
        long now = System.currentTimeMillis();
        return rows(user, "vouchers").map(id -> find("vouchers", "id", id.isJsonObject() ? str(id.getAsJsonObject(), "id") : id.getAsString()))
                .filter(v -> v != null).map(v -> {
            JsonObject o = v.deepCopy();
            long start = v.has("startTime") ? time(v, "startTime") : now, end = v.has("endTime") ? time(v, "endTime") : now + num(v, "days") * DAY;
            o.addProperty("startTime", start);
            o.addProperty("endTime", end);
            o.addProperty("status", used.contains(v.get("id")) ? 2 : end < now ? 3 : 1);
            return o;
        });
    }

    /** a gift taken, as MyGiftTO: the record of the taking, completed from the gift (table "gifts", by rdCode or id) and its game */
    static JsonObject gift(JsonObject taken) {
        JsonObject def = all("gifts").filter(g -> taken.has("rdCode") ? str(g, "rdCode").equals(str(taken, "rdCode"))
                : taken.has("giftId") && str(g, g.has("giftId") ? "giftId" : "id").equals(str(taken, "giftId"))).findFirst().orElse(new JsonObject());
        JsonObject game = find("games", "zoneId", str(taken.has("zoneId") ? taken : def, "zoneId")), o = new JsonObject();
        for (String k : new String[]{"title", "content", "type", "startTime", "endTime"}) {
            JsonObject from = taken.has(k) ? taken : def;
            if (from.has(k)) o.add(k, k.endsWith("Time") ? new JsonPrimitive(time(from, k)) : from.get(k));
        }
        if (!o.has("title")) o.addProperty("title", str(taken.has("name") ? taken : def, "name"));
        o.addProperty("giftCode", str(taken, taken.has("code") ? "code" : "giftCode"));
        o.add("zoneIcon", game == null ? null : game.get("icon"));
        o.add("cpName", def.has("cpName") ? def.get("cpName") : game == null ? null : game.get("zoneName"));
        return o;
    }
}
