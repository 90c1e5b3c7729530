package gamebox.server;

import static gamebox.server.BoxServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.fennemex.oversea.security.FennemexCodecUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * The replacement server's anti-addiction (antiaddiction host api/*) and graphic captcha (valid-web/*) endpoints:
 * registered by {@link BoxServer}. The anti-addiction SDK sends its form FennemexCodec-sealed in "data", signed over
 * its base values and each path's fields, and reads sealed answers; the identity (tourist 0, minor 1, adult 2)
 * follows the real name on record (table realNames), the limits come from stubs/data/antiaddiction.json, and each
 * player's online minutes and charges are kept in table aaPlayers. The captcha draws a picture of digits (java.awt)
 * for an action that user/loginAccount's 440 issued and passes the login's retry once the digits were read right.
 */
public final class AntiAddictionRoutes {
    /** the SDK's base values, signed first and in this order (ApiHelper.buildBaseParams) */
    static final String[] SDK_BASE = {"businessId", "sourceUid", "userType", "channelId", "gameId", "gameVcode", "sdkVcode", "ss",
            "pf", "device", "osName", "osVersion", "udid", "local", "emu", "language"};
    static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** seven-segment digits 0-9: bits a (top), b, c, d (bottom), e, f, g (middle) */
    static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    /** each segment's line in a 1 x 2 cell */
    static final int[][] SEGMENTS = {{0, 0, 1, 0}, {1, 0, 1, 1}, {1, 1, 1, 2}, {0, 2, 1, 2}, {0, 1, 0, 2}, {0, 0, 0, 1}, {0, 1, 1, 1}};
    /** the digits of each action's picture, and the session each passed action was given */
    static final Map<String, String> challenges = new HashMap<>(), sessions = new HashMap<>();

    static void register() {
        sdk("api/init", "realName,certificateNo,certificateType,verifyStatus,birthday,age,isAdult,pi", f -> {
            String uid = uid(f);
            if (!str(f, "certificateNo").isEmpty()) register(uid, str(f, "realName"), str(f, "certificateNo"));
            player(uid).addProperty("online", true);
            JsonObject cfg = cfg(), o = new JsonObject(), rule = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty("identityStatus", identity(uid));
            o.add("businessConfig", cfg.get("businessConfig"));
            o.addProperty("onLineTimeReportInterval", num(cfg, "onLineTimeReportInterval"));
            o.add("onlineTimeResult", onlineResult(uid));
            rule.addProperty("underageLimitTip", tip("underageLimit"));
            return with(o, "globalRuleConfigTO", rule);
        });
        sdk("api/submitReal", "realName,certificateNo,certificateType", f -> {
            String uid = uid(f);
            register(uid, str(f, "realName"), str(f, "certificateNo"));
            JsonObject o = onlineResult(uid);
            o.addProperty("verify", 1);
            return o;
        });
        sdk("api/collection/onLineTime", "onLineTimeMinutes", f -> {
            String uid = uid(f);
            JsonObject p = player(uid);
            int minutes = Math.max(0, num(f, "onLineTimeMinutes")), status = identity(uid);
            if (status == 0) p.addProperty("touristMinutes", num(p, "touristMinutes") + minutes);
            if (status == 1) p.addProperty("dayMinutes", todayMinutes(p) + minutes);
            p.addProperty("day", LocalDate.now().toString());
            p.addProperty("totalMinutes", num(p, "totalMinutes") + minutes);
            return onlineResult(uid);
        });
        sdk("api/logout", "", f -> {
            JsonObject p = player(uid(f));
            if (!bool(p, "online")) throw new Fail(1013, "用户未登录");
            p.addProperty("online", false);
            return null;
        });
        sdk("api/collection/preCharge", "chargeAmount", f -> {
            String uid = uid(f);
            int status = identity(uid);
            String refusal = status == 0 ? tip("touristCharge") : status == 1 ? chargeRefusal(uid, amount(f)) : null;
            JsonObject o = new JsonObject();
            o.addProperty("verify", refusal == null ? 1 : 0);
            o.addProperty("identityStatus", status);
            if (refusal != null) o.addProperty("tip", refusal);
            return o;
        });
        sdk("api/collection/postCharge", "chargeAmount", f -> {
            String uid = uid(f);
            JsonObject p = player(uid), o = new JsonObject();
            p.addProperty("monthCharge", monthCharge(p) + amount(f));
            p.addProperty("month", LocalDate.now().toString().substring(0, 7));
            o.addProperty("identityStatus", identity(uid));
            o.addProperty("realNameStatus", find("realNames", "uid", uid) == null ? 0 : 1);
            return o;
        });
        // the captcha SDK's form comes as one "data" field; it signs no field, and reads its answer's fields at the top level
        on("valid-web/getCode", "", false, r -> {
            JsonObject f = form("application/x-www-form-urlencoded", r.s("data").getBytes(StandardCharsets.UTF_8)), o = new JsonObject(), content = new JsonObject();
            String actionId = str(f, "actionId");
            if (!captchaActions.contains(actionId)) throw new Fail(4001, "验证已失效，请重新操作");
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < num(db.getAsJsonObject("graphicCaptcha"), "length"); i++) digits.append(RANDOM.nextInt(10));
            challenges.put(actionId, digits.toString());
            content.addProperty("image", "data:image/png;base64," + draw(digits.toString()));
            content.addProperty("success", true);
            o.addProperty("code", 200);
            o.addProperty("actionId", actionId);
            o.add("content", content);
            o.addProperty("validModelType", str(f, "type"));
            return o;
        });
        on("valid-web/verify", "", false, r -> {
            JsonObject f = form("application/x-www-form-urlencoded", r.s("data").getBytes(StandardCharsets.UTF_8)), o = new JsonObject();
            String actionId = str(f, "actionId"), digits = challenges.remove(actionId);  // one answer a picture: after a wrong one a new picture is needed
            if (digits == null || !captchaActions.contains(actionId)) throw new Fail(4001, "验证码已失效，请刷新");
            boolean right = digits.equals(str(obj(str(f, "v_params")), "code").trim());
            o.addProperty("code", right ? "200" : "4002");
            o.addProperty("success", right);
            if (right) {
                String session = UUID.randomUUID().toString().replace("-", "");
                sessions.put(actionId, session);
                o.addProperty("info", session);
            } else {
                o.addProperty("error", "验证码错误");
                o.addProperty("remainTimes", 0);
            }
            return o;
        });
    }

    /** Whether the captcha of this action was passed with this session (valid-web/verify's info): true once. */
    static boolean passed(String actionId, String session) {
        boolean ok = !session.isEmpty() && session.equals(sessions.remove(actionId));
        if (ok) captchaActions.remove(actionId);
        return ok;
    }

    /** the digits of the picture last issued for this action (what the user reads off it) */
    public static String captchaAnswer(String actionId) {
        synchronized (BoxServer.class) {
            return challenges.get(actionId);
        }
    }

    /** an anti-addiction SDK endpoint: the sealed form opened and its signature checked before the handler */
    static void sdk(String path, String signed, Function<JsonObject, JsonElement> handler) {
        on(path, "", false, r -> {
            String plain = FennemexCodecUtil.decrypt(FennemexCodecUtil.TYPE_SDK, r.s("data"));
            JsonObject f = form("application/x-www-form-urlencoded", plain.getBytes(StandardCharsets.UTF_8));
            List<String> sign = new ArrayList<>();
            for (String k : SDK_BASE) sign.add(str(f, k));
            for (String k : signed.isEmpty() ? new String[0] : signed.split(",")) sign.add(cut(str(f, k)));
            if (plain.isEmpty() || !FennemexCodecUtil.signParam(FennemexCodecUtil.TYPE_SDK, sign.toArray(new String[0])).equals(str(f, "sign")))
                throw new Fail(1001, "签名错误");
            return handler.apply(f);
        });
    }

    static JsonObject cfg() {
        return db.getAsJsonObject("antiAddiction");
    }

    static String tip(String name) {
        return str(cfg().getAsJsonObject("tips"), name);
    }

    static String uid(JsonObject f) {
        if (str(f, "sourceUid").isEmpty()) throw new Fail(1014, "缺少用户编号");
        return str(f, "sourceUid");
    }

    static double amount(JsonObject f) {
        try {
            return Double.parseDouble(str(f, "chargeAmount"));
        } catch (NumberFormatException e) {
            throw new Fail(1015, "消费金额有误");
        }
    }

    /** the player's counters (created at the first request) */
    static JsonObject player(String uid) {
        JsonObject p = find("aaPlayers", "uid", uid);
        if (p == null) {
            if (!db.has("aaPlayers")) db.add("aaPlayers", new JsonArray());
            p = new JsonObject();
            p.addProperty("uid", uid);
            db.getAsJsonArray("aaPlayers").add(p);
        }
        return p;
    }

    static int todayMinutes(JsonObject p) {
        return str(p, "day").equals(LocalDate.now().toString()) ? num(p, "dayMinutes") : 0;
    }

    static double monthCharge(JsonObject p) {
        return str(p, "month").equals(LocalDate.now().toString().substring(0, 7)) ? Double.parseDouble(str(p, "monthCharge")) : 0;
    }

    /** The birth date in an ID number (18 digits with the GB 11643 mod-11 check digit, or the old 15), or Fail. */
    static LocalDate birthDate(String id) {
        if (!id.matches("\\d{17}[\\dXx]|\\d{15}")) throw new Fail(1010, "身份证号码格式不正确");
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
            if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) throw new Fail(1010, "身份证号码校验失败，请核对后重新输入");
        }
        try {
            LocalDate birth = LocalDate.parse(id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12), DateTimeFormatter.BASIC_ISO_DATE);
            if (birth.isAfter(LocalDate.now())) throw new Fail(1010, "身份证号码中的出生日期有误");
            return birth;
        } catch (DateTimeParseException e) {
            throw new Fail(1010, "身份证号码中的出生日期有误");
        }
    }

    /** Records the account's real name; one real name an account. */
    static void register(String uid, String name, String idNumber) {
        if (!name.trim().matches("[·\\u4E00-\\u9FBF]{2,20}")) throw new Fail(1011, "请输入真实姓名");
        birthDate(idNumber);
        JsonObject known = find("realNames", "uid", uid);
        if (known != null && str(known, "idNumber").equalsIgnoreCase(idNumber)) return;
        if (known != null) throw new Fail(1012, "该账号已完成实名认证");
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("name", name.trim());
        o.addProperty("idNumber", idNumber.toUpperCase());
        db.getAsJsonArray("realNames").add(o);
    }

    static int age(String uid) {
        return Period.between(birthDate(str(find("realNames", "uid", uid), "idNumber")), LocalDate.now()).getYears();
    }

    /** 0 tourist (no real name), 1 minor, 2 adult */
    static int identity(String uid) {
        return find("realNames", "uid", uid) == null ? 0 : age(uid) < num(cfg(), "adultAge") ? 1 : 2;
    }

    /** OnlineTimeResultTO: a tourist's trial and a minor's day are limited, an adult's play is not */
    static JsonObject onlineResult(String uid) {
        JsonObject cfg = cfg(), p = player(uid), o = new JsonObject();
        int status = identity(uid);
        o.addProperty("identityStatus", status);
        o.addProperty("onLineTimeReportInterval", num(cfg, "onLineTimeReportInterval"));
        o.addProperty("enableUserActionReport", num(cfg.getAsJsonObject("businessConfig"), "enableUserActionReport"));
        if (status == 2) {
            o.addProperty("verify", 1);
            return o;
        }
        int remain = status == 0 ? num(cfg, "touristMinutes") - num(p, "touristMinutes") : num(cfg, "underageDailyMinutes") - todayMinutes(p);
        String tip = tip(status == 0 ? "touristTimeUp" : "underageTimeUp");
        o.addProperty("verify", remain > 0 ? 1 : 0);
        o.addProperty("remainOnLineTimeMinutes", Math.max(0, remain));
        o.addProperty("tip", remain > 0 ? "" : tip);
        if (remain > 0) {
            JsonObject forbid = new JsonObject();
            forbid.addProperty("seconds", remain * 60L);
            forbid.addProperty("tip", tip);
            o.add("remainForbidOnLineTimeResult", forbid);
        }
        return o;
    }

    /** why a minor may not pay this amount (the limits of the highest age band reached), or null */
    static String chargeRefusal(String uid, double amount) {
        int age = age(uid);
        JsonObject band = null;
        for (JsonElement e : cfg().getAsJsonArray("chargeLimits")) {
            if (num(e.getAsJsonObject(), "minAge") <= age) band = e.getAsJsonObject();
        }
        int single = num(band, "single"), monthly = num(band, "monthly");
        double spent = monthCharge(player(uid));
        if (single <= 0) return tip("underageNoCharge");
        if (amount > single) return String.format(tip("underageSingle"), single);
        if (spent + amount > monthly) return String.format(tip("underageMonthly"), monthly, (int) Math.max(0, monthly - spent));
        return null;
    }

    /** the digits as a picture: seven-segment strokes, each sheared and coloured at random, over noise lines */
    static String draw(String digits) {
        JsonObject c = db.getAsJsonObject("graphicCaptcha");
        int w = num(c, "width"), h = num(c, "height"), cell = w / digits.length(), dw = cell / 2, dh = h * 3 / 5;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F4F8));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(160 + RANDOM.nextInt(80), 160 + RANDOM.nextInt(80), 160 + RANDOM.nextInt(80)));
            g.drawLine(RANDOM.nextInt(w), RANDOM.nextInt(h), RANDOM.nextInt(w), RANDOM.nextInt(h));
        }
        g.setStroke(new BasicStroke(4, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        for (int i = 0; i < digits.length(); i++) {
            AffineTransform keep = g.getTransform();
            g.translate(i * cell + (cell - dw) / 2.0, (h - dh) / 2.0);
            g.shear((RANDOM.nextDouble() - 0.5) * 0.4, 0);
            g.setColor(new Color(RANDOM.nextInt(140), RANDOM.nextInt(140), RANDOM.nextInt(140)));
            int lit = DIGITS[digits.charAt(i) - '0'];
            for (int s = 0; s < SEGMENTS.length; s++) {
                int[] l = SEGMENTS[s];
                if ((lit >> s & 1) == 1) g.drawLine(l[0] * dw, l[1] * dh / 2, l[2] * dw, l[3] * dh / 2);
            }
            g.setTransform(keep);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
