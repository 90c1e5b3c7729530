package gamebox.server;

import static gamebox.server.BoxServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * The replacement server's welfare endpoints (welfare/*, noviceGuideTask/*, voucher/*): registered by {@link BoxServer}.
 * State per user: "vouchers" (ids taken), "signs" (one row a day signed: date, the reward drawn), "events" (newbie
 * sub-tasks done), "rewards" (newbie tasks paid), "missions" (daily missions applied for). Data: stubs/data/welfare.json.
 */
final class WelfareRoutes {
    static void register() {
        // the 福利 tab and voucher detail take a voucher (shared with the game detail's voucher dialog)
        on("user/obtainVoucher", "baseId", true, r -> {
            JsonObject v = find("vouchers", "id", r.s("baseId"));
            if (v == null) throw new Fail(1201, "代金券不存在");
            if (list(r.user(), "vouchers").contains(v.get("id"))) throw new Fail(1202, "您已领取过该代金券");
            list(r.user(), "vouchers").add(v.get("id"));
            return null;
        });
        on("voucher/applyAppInfo", "baseId", false, r -> {
            if (find("vouchers", "id", r.s("baseId")) == null) throw new Fail(1201, "代金券不存在");
            return with(new JsonObject(), "dataList", arr(applyApps(r.s("baseId"), "")));
        });
        on("search/voucherApplyApp", "name,baseId,pn,ps", false, r -> {
            List<JsonObject> apps = applyApps(r.s("baseId"), r.s("name").trim()).collect(Collectors.toList());
            int size = Math.max(1, r.i("ps")), pageNo = Math.max(1, r.i("pn"));
            JsonObject page = new JsonObject();
            page.add("list", arr(apps.stream().skip((long) (pageNo - 1) * size).limit(size)));
            page.addProperty("pageNo", pageNo);
            page.addProperty("pageSize", size);
            page.addProperty("totalCount", apps.size());
            page.addProperty("pageCount", (apps.size() + size - 1) / size);
            return with(new JsonObject(), "searchPage", page);
        });

        // daily sign-in: one a day; the streak of days runs through a 7-day cycle of rules
        on("welfare/sign/index", "", true, r -> {
            JsonObject o = new JsonObject(), sign = db.getAsJsonObject("signConfig");
            LocalDate today = LocalDate.now();
            boolean signedToday = signedOn(r.user(), today);
            int streak = streak(r.user()), inCycle = signedToday ? (streak - 1) % 7 + 1 : streak % 7;
            o.add("bannerUrl", sign.get("bannerUrl"));
            o.add("tips", sign.get("tips"));
            o.addProperty("canSign", signedToday ? 0 : 1);
            o.addProperty("signDay", streak);
            o.add("signLogVOList", arr(all("signRules").map(rule -> {
                JsonObject log = pick(rule, "signRuleId", "lotteryRuleId");
                log.addProperty("isSigned", num(rule, "signRuleId") <= inCycle ? 1 : 0);
                return log;
            })));
            o.add("signLotteryRewardVOList", arr(all("signRules").filter(rule -> num(rule, "lotteryRuleId") > 0)
                    .map(rule -> pick(rule, "signRuleId", "lotteryRewardList"))));
            o.add("displayLotteryRewardList", preview(inCycle + 1));
            String month = today.toString().substring(0, 7);
            List<JsonObject> signs = rows(r.user(), "signs").filter(s -> str(s, "date").startsWith(month)).collect(Collectors.toList());
            o.addProperty("signVoucherNumCurrentMonth", signs.stream().filter(s -> num(s, "rewardType") == 2).count());
            o.addProperty("signPlatformWalletCurrentMonth", signs.stream().filter(s -> num(s, "rewardType") == 1)
                    .mapToDouble(s -> Double.parseDouble(str(s, "amount"))).sum());
            return o;
        });
        on("welfare/sign", "", true, r -> {
            LocalDate today = LocalDate.now();
            if (signedOn(r.user(), today)) throw new Fail(1301, "今日已签到，明天再来吧");
            int day = streak(r.user()) % 7 + 1;
            JsonObject rule = find("signRules", "signRuleId", String.valueOf(day)), record = new JsonObject(), o = new JsonObject();
            JsonObject prize = num(rule, "lotteryRuleId") > 0 ? draw(rule.getAsJsonArray("lotteryRewardList")) : null;
            int type = prize == null ? 0 : num(prize, "rewardType");
            record.addProperty("date", today.toString());
            record.addProperty("rewardType", type);
            o.addProperty("lotteryRewardType", type);
            if (type == 1) {  // 平台币 into the wallet
                double amount = Double.parseDouble(str(prize, "amount"));
                record.addProperty("amount", amount);
                r.user().addProperty("money", Double.parseDouble(str(r.user(), "money").isEmpty() ? "0" : str(r.user(), "money")) + amount);
                o.addProperty("platformCurrency", amount);
            } else if (type == 2) {  // a voucher among the user's
                JsonObject v = find("vouchers", "id", str(prize, "voucherId"));
                record.add("voucherId", v.get("id"));
                list(r.user(), "vouchers").add(v.get("id"));
                o.add("obtainVoucherBaseTO", v);
            }
            list(r.user(), "signs").add(record);
            o.add("displayLotteryRewardList", preview(day + 1));
            return o;
        });

        // newbie tasks: a sub-task is done once its event is reported; a task's reward is paid once, when all are done
        on("noviceGuideTask/finishSubmit", "eventName", true, r -> {
            String event = r.s("eventName");
            if (all("tasks").flatMap(t -> rows(t, "subTasks")).noneMatch(s -> str(s, "eventName").equals(event)))
                throw new Fail(1401, "任务不存在");
            JsonObject o = new JsonObject();
            boolean first = !list(r.user(), "events").contains(new JsonPrimitive(event));
            if (first) list(r.user(), "events").add(event);
            o.addProperty("status", first ? 1 : 0);
            return o;
        });
        on("noviceGuideTask/getReward", "taskId", true, r -> {
            JsonObject t = find("tasks", "taskId", r.s("taskId"));
            if (t == null) throw new Fail(1401, "任务不存在");
            if (rows(t, "subTasks").anyMatch(s -> !list(r.user(), "events").contains(s.get("eventName"))))
                throw new Fail(1402, "任务尚未完成");
            if (list(r.user(), "rewards").contains(t.get("taskId"))) throw new Fail(1403, "奖励已领取");
            list(r.user(), "rewards").add(t.get("taskId"));
            JsonObject o = new JsonObject();
            o.addProperty("status", 1);
            o.add("actualReward", t.get("lotteryReward"));
            return o;
        });

        // daily missions of a game's mission store: apply once while places last; progress counts from the application
        on("welfare/welfareMissionList", "missionStoreId", false, r -> {
            JsonArray a = new JsonArray();
            all("missions").filter(m -> str(m, "missionStoreId").equals(r.s("missionStoreId"))).forEach(m -> {
                JsonObject o = m.deepCopy(), mine = applied(r.user(), m);
                int done = applicants(m);
                o.addProperty("doneCount", done);
                o.addProperty("missionStatus", mine != null ? (num(mine, "progress") >= num(m, "target") ? "DONE" : "RUNNING")
                        : Long.parseLong(str(m, "endTime")) < System.currentTimeMillis() ? "OVER"
                        : done >= num(m, "totalCount") ? "COUNT_ENOUGH" : "NOT_ASSIGNED");
                a.add(o);
            });
            return a;
        });
        on("welfare/applyMission", "missionStoreId,missionId", true, r -> {
            JsonObject m = find("missions", "id", r.s("missionId"));
            if (m == null) throw new Fail(1501, "任务不存在");
            if (applied(r.user(), m) != null) throw new Fail(1502, "您已报名该任务");
            if (Long.parseLong(str(m, "endTime")) < System.currentTimeMillis()) throw new Fail(1503, "任务已结束");
            if (applicants(m) >= num(m, "totalCount")) throw new Fail(1504, "名额已满");
            JsonObject mine = new JsonObject();
            mine.add("missionId", m.get("id"));
            mine.addProperty("applyTime", System.currentTimeMillis());
            mine.addProperty("progress", 0);
            list(r.user(), "missions").add(mine);
            return null;
        });
        on("welfare/gameSimpleMissionProgress", "missionId", true, r -> {
            JsonObject m = find("missions", "id", r.s("missionId"));
            JsonObject mine = m == null ? null : applied(r.user(), m);
            if (mine == null) throw new Fail(1505, "您尚未报名该任务");
            JsonObject o = new JsonObject();
            o.add("mission", m.get("desc"));
            o.addProperty("currentProgress", num(mine, "progress") + "/" + num(m, "target"));
            o.addProperty("applyDate", Instant.ofEpochMilli(Long.parseLong(str(mine, "applyTime"))).atZone(ZoneId.systemDefault()).toLocalDate().toString());
            return o;
        });
    }

    /** the user's array under this key, made on first use */
    static JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static Stream<JsonObject> rows(JsonObject o, String key) {
        return o.has(key) ? StreamSupport.stream(o.getAsJsonArray(key).spliterator(), false).map(JsonElement::getAsJsonObject)
                : Stream.empty();
    }

    /** the games listed for a voucher: usable ones for applyAppType 1, the excluded ones for 2 */
    static Stream<JsonObject> applyApps(String baseId, String name) {
        int enable = num(find("vouchers", "id", baseId), "applyAppType") == 1 ? 1 : 0;
        return all("voucherApps").filter(a -> str(a, "baseId").equals(baseId) && str(a, "appName").contains(name))
                .map(a -> {
                    JsonObject o = pick(a, "appName", "cpName", "cpIcon");
                    o.addProperty("enable", enable);
                    return o;
                });
    }

    static boolean signedOn(JsonObject user, LocalDate day) {
        return rows(user, "signs").anyMatch(s -> str(s, "date").equals(day.toString()));
    }

    /** days signed in a row, up to today (or yesterday, while today is still open) */
    static int streak(JsonObject user) {
        LocalDate day = LocalDate.now();
        if (!signedOn(user, day)) day = day.minusDays(1);
        int n = 0;
        for (; signedOn(user, day); day = day.minusDays(1)) n++;
        return n;
    }

    /** the prizes of the next lottery day from this day of the cycle on */
    static JsonArray preview(int day) {
        for (int i = 0; i < 7; i++) {
            JsonObject rule = find("signRules", "signRuleId", String.valueOf((day - 1 + i) % 7 + 1));
            if (rule != null && num(rule, "lotteryRuleId") > 0) return rule.getAsJsonArray("lotteryRewardList");
        }
        return new JsonArray();
    }

    /** one prize, drawn by the prizes' probabilities */
    static JsonObject draw(JsonArray prizes) {
        double roll = RANDOM.nextDouble(), sum = 0;
        JsonObject last = null;
        for (JsonElement e : prizes) {
            last = e.getAsJsonObject();
            sum += last.get("probability").getAsDouble();
            if (roll < sum) return last;
        }
        return last;
    }

    static JsonObject applied(JsonObject user, JsonObject mission) {
        return user == null ? null : rows(user, "missions").filter(a -> str(a, "missionId").equals(str(mission, "id"))).findFirst().orElse(null);
    }

    static int applicants(JsonObject mission) {
        return (int) all("users").filter(u -> applied(u, mission) != null).count();
    }
}
