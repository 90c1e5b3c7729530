package gamebox.server;

import static gamebox.server.BoxServer.*;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The replacement server's account endpoints (user/*: SMS check, password, phone, profile, avatar,
 * auto register, one-key and third-party login and binding): registered by {@link BoxServer}.
 * Passwords arrive as the app's SHA-256 hex and are kept as "pwdHash" (a seed user's plain
 * "password" is hashed when read); a third-party grant (WeChat code, QQ access token) and a
 * one-key carrier token resolve through the tables thirdAuth and oneClickTokens of account.json,
 * standing in for the WeChat, QQ and carrier servers, and each is used once.
 */
final class AccountRoutes {
    /** phone#smsType keys whose code user/checkSmsVcode has passed once already */
    static final Set<String> checkedCodes = new HashSet<>();
    static int uploads;

    static void register() {
        on("user/checkSmsVcode", "phone,vcode,smsType", false, r -> {
            String key = phone(r) + "#" + r.i("smsType");
            if (checkedCodes.contains(key) || !r.s("vcode").equals(smsCodes.get(key))) throw new Fail(1003, "验证码错误");
            checkedCodes.add(key);
            return null;
        });
        on("user/center/forgetResetPwd", "phone,vcode,pwd", false, r -> {
            JsonObject u = find("users", "phone", r.s("phone"));
            if (u == null) throw new Fail(1007, "该手机号未注册");
            useCode(r.s("phone"), 4, r.s("vcode"));
            setPwd(u, r.s("pwd"), true);
            return null;
        });
        on("user/center/changePwd", "firstLogin,vcode,pwd", true, r -> {
            if (r.i("firstLogin") == 1) {
                // 手机号注册后设置密码：验证码已由 user/loginPhone 用掉，只许尚无密码的账号
                if (!pwdHash(r.user()).isEmpty()) throw new Fail(1009, "密码已设置");
                setPwd(r.user(), r.s("pwd"), false);
                return pick(r.user(), "emi");
            }
            useCode(str(r.user(), "phone"), 4, r.s("vcode"));
            setPwd(r.user(), r.s("pwd"), true);
            return null;
        });
        on("user/center/userInfo", "", true, r -> {
            JsonObject o = pick(r.user(), "uid", "username", "avatar", "realName");
            o.addProperty("phoneNum", str(r.user(), "phone"));
            o.addProperty("nickName", str(r.user(), "nickname"));
            String id = str(r.user(), "idCard");
            o.addProperty("idCard", id.length() > 4 ? id.substring(0, 2) + "**" + id.substring(id.length() - 2) : id);
            JsonObject binds = new JsonObject();
            if (r.user().has("binds")) r.user().getAsJsonObject("binds").entrySet().forEach(e -> {
                JsonObject b = new JsonObject();
                b.addProperty("bindStatus", 1);
                b.add("nickName", e.getValue().getAsJsonObject().get("nickname"));
                binds.add(e.getKey(), b);
            });
            o.add("thirdAccountBind", binds);
            o.addProperty("reviewNickName", "");
            return o;
        });
        on("user/center/changeNickNameV2", "", true, r -> {
            String name = r.s("nickName").trim();
            if (name.isEmpty() || name.length() > 16) throw new Fail(1013, "昵称需为1-16个字符");
            r.user().addProperty("nickname", name);
            return null;
        });
        // the picture is kept and served at the address answered (this server's own, which the app's image loading reaches)
        on("user/center/uploadAvatar", "", true, r -> {
            JsonObject file = r.f().getAsJsonObject("files").getAsJsonObject("file");
            if (file == null || num(file, "size") == 0) throw new Fail(400, "请选择图片");
            String url = keep("boxapp.example", "avatar/" + str(r.user(), "uid") + "_" + (++uploads) + ".jpg", file);
            r.user().addProperty("avatar", url);
            JsonObject o = new JsonObject();
            o.addProperty("thumbUrl", url);
            o.addProperty("hdUrl", url);
            return o;
        });
        on("user/center/changePhone", "oldVcode,newVcode,newPhone", true, r -> {
            String phone = r.s("newPhone");
            if (!phone.matches("1\\d{10}")) throw new Fail(1006, "手机号格式不正确");
            JsonObject owner = find("users", "phone", phone);
            if (owner != null) throw new Fail(1008, "该手机号已绑定其他账号");
            // 换绑：旧手机号的解绑验证码（类型 2）也要对
            if (!str(r.user(), "phone").isEmpty()) useCode(str(r.user(), "phone"), 2, r.s("oldVcode"));
            useCode(phone, 3, r.s("newVcode"));
            r.user().addProperty("phone", phone);
            return null;
        });
        on("user/autoRegist", "versionCode,idCard,realName,realStatus", false, r -> {
            if (all("buyConfigs").noneMatch(c -> str(c, "channelId").equals(str(r.p(), "cid")) && bool(c, "autoRegist")))
                throw new Fail(1014, "该渠道未开放自动注册");
            // 一台设备一个自动注册的账号
            JsonObject u = find("users", "autoUdid", str(r.p(), "udid"));
            if (u != null) return login(u, false);
            u = newUser("");
            u.addProperty("autoUdid", str(r.p(), "udid"));
            u.addProperty("isBuyUser", true);
            return login(u, true);
        });
        on("user/oneClickLogin", "tk", false, r -> {
            String phone = carrierPhone(r.s("tk"));
            JsonObject u = find("users", "phone", phone);
            return u != null ? login(u, false) : login(newUser(phone), true);
        });
        on("user/oneClick/bindPhone", "tk", true, r -> {
            String phone = carrierPhone(r.s("tk"));
            JsonObject owner = find("users", "phone", phone);
            if (owner != null && owner != r.user()) throw new Fail(1008, "该手机号已绑定其他账号");
            r.user().addProperty("phone", phone);
            return null;
        });
        on("user/oneClick/setPwd", "tk,pwd", false, r -> {
            JsonObject u = find("users", "phone", carrierPhone(r.s("tk")));
            if (u == null) throw new Fail(1007, "该手机号未注册");
            setPwd(u, r.s("pwd"), false);
            return pick(u, "emi");
        });
        on("user/oneClick/thirdRegist", "type,tk,openId,unionId", false, r ->
                thirdRegist(r, carrierPhone(r.s("tk"))));
        on("user/thirdRegist", "type,phone,vcode,openId,unionId", false, r -> {
            useCode(r.s("phone"), 3, r.s("vcode"));
            return thirdRegist(r, r.s("phone"));
        });
        on("user/thirdLogin", "type,info", false, r -> {
            JsonObject id = thirdIdentity(r.i("type"), obj(r.s("info")));
            JsonObject u = all("users").filter(o -> bound(o, r.i("type"), str(id, "openId"))).findFirst().orElse(null);
            // 未绑定账号：带回第三方资料，由 app 绑定手机号后走 user/thirdRegist
            if (u == null) throw new Fail(2015, "请绑定手机号", pick(id, "openId", "unionId", "nickname", "avatar"));
            JsonObject o = login(u, false);
            o.add("openId", id.get("openId"));
            o.add("unionId", id.get("unionId"));
            return o;
        });
        on("user/bindAccount", "type,info", true, r -> {
            JsonObject id = thirdIdentity(r.i("type"), obj(r.s("info")));
            if (all("users").anyMatch(o -> o != r.user() && bound(o, r.i("type"), str(id, "openId"))))
                throw new Fail(1011, "该账号已绑定其他用户");
            bind(r.user(), r.i("type"), id);
            JsonObject o = pick(id, "openId");
            o.add("nickName", id.get("nickname"));
            return o;
        });
        on("user/unbindAccount", "type", true, r -> {
            if (!r.user().has("binds") || r.user().getAsJsonObject("binds").remove(String.valueOf(r.i("type"))) == null)
                throw new Fail(1012, "未绑定该账号");
            return null;
        });
    }

    /** the phone a request names, or the logged-in user's own when it names none */
    static String phone(Req r) {
        return r.s("phone").isEmpty() && r.user() != null ? str(r.user(), "phone") : r.s("phone");
    }

    /** the SHA-256 hex the app sends for this user's password ("" when none is set) */
    static String pwdHash(JsonObject u) {
        return u.has("pwdHash") ? str(u, "pwdHash") : str(u, "password").isEmpty() ? "" : sha256(str(u, "password"));
    }

    /** a new password, kept as its hash; on a change or reset the saved-account credential (emi) and the user's sessions end */
    static void setPwd(JsonObject u, String hash, boolean endSessions) {
        if (!hash.matches("[0-9a-f]{64}")) throw new Fail(1015, "密码格式不正确");
        u.remove("password");
        u.addProperty("pwdHash", hash);
        if (endSessions) {
            u.remove("emi");
            tokens.values().removeIf(uid -> uid.equals(str(u, "uid")));
        }
    }

    /** an SMS code is good for one use: it must match the last one sent to this phone for this type */
    static void useCode(String phone, int type, String code) {
        String key = phone + "#" + type;
        if (code.isEmpty() || !code.equals(smsCodes.get(key))) throw new Fail(1003, "验证码错误");
        smsCodes.remove(key);
        checkedCodes.remove(key);
    }

    static JsonObject newUser(String phone) {
        JsonObject u = obj("{\"password\":\"\",\"avatar\":\"\",\"isBuyUser\":false,\"vipLevel\":0,\"vipScore\":0,\"money\":0,\"wxChange\":0,"
                + "\"vouchers\":[],\"events\":[],\"rewards\":[]}");
        String uid = String.valueOf(all("users").mapToLong(o -> Long.parseLong(str(o, "uid"))).max().orElse(10000) + 1);
        u.addProperty("uid", uid);
        u.addProperty("username", phone.isEmpty() ? "yx" + uid : phone);
        u.addProperty("phone", phone);
        u.addProperty("nickname", "玩家" + (phone.isEmpty() ? uid : phone.substring(7)));
        u.addProperty("registerTime", System.currentTimeMillis() / 1000);
        db.getAsJsonArray("users").add(u);
        return u;
    }

    /** the phone number a one-key carrier token stands for; each token is used once */
    static String carrierPhone(String tk) {
        JsonObject row = find("oneClickTokens", "tk", tk);
        if (row == null || tk.isEmpty()) throw new Fail(1016, "一键登录已失效，请使用其他方式登录");
        db.getAsJsonArray("oneClickTokens").remove(row);
        return str(row, "phone");
    }

    /** WeChat (type 1) sends its auth code, QQ (type 2) its openId and access token; each grant is used once */
    static JsonObject thirdIdentity(int type, JsonObject info) {
        JsonObject row = all("thirdAuth").filter(a -> num(a, "type") == type && (type == 1
                ? !str(info, "code").isEmpty() && str(a, "code").equals(str(info, "code"))
                : !str(info, "accessToken").isEmpty() && str(a, "accessToken").equals(str(info, "accessToken"))
                && str(a, "openId").equals(str(info, "openId")))).findFirst().orElse(null);
        if (row == null) throw new Fail(1010, "授权失败，请重试");
        db.getAsJsonArray("thirdAuth").remove(row);
        return row;
    }

    static boolean bound(JsonObject u, int type, String openId) {
        return u.has("binds") && u.getAsJsonObject("binds").has(String.valueOf(type))
                && str(u.getAsJsonObject("binds").getAsJsonObject(String.valueOf(type)), "openId").equals(openId);
    }

    static void bind(JsonObject u, int type, JsonObject id) {
        if (!u.has("binds")) u.add("binds", new JsonObject());
        u.getAsJsonObject("binds").add(String.valueOf(type), pick(id, "openId", "unionId", "nickname"));
    }

    /** a third-party account joins the phone's account (made when the phone has none) */
    static JsonObject thirdRegist(Req r, String phone) {
        int type = r.i("type");
        if (r.s("openId").isEmpty() || all("users").anyMatch(o -> bound(o, type, r.s("openId"))))
            throw new Fail(1011, "该账号已绑定其他用户");
        JsonObject u = find("users", "phone", phone);
        boolean isNew = u == null;
        if (isNew) {
            u = newUser(phone);
            if (!r.s("nickname").isEmpty()) u.addProperty("nickname", r.s("nickname"));
        }
        JsonObject id = new JsonObject();
        id.addProperty("openId", r.s("openId"));
        id.addProperty("unionId", r.s("unionId"));
        id.addProperty("nickname", r.s("nickname"));
        bind(u, type, id);
        return login(u, isNew);
    }
}
