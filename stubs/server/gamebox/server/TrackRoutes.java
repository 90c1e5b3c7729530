package gamebox.server;

import static gamebox.server.BoxServer.*;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

/** The replacement server's tracking, OAID certificate, update and ad endpoints: registered by {@link BoxServer}. */
final class TrackRoutes {
    static final long CERT_DAYS = 365;

    static void register() {
        // the OAID module's own plain form on the api host, signed with md5 of "key=value" in its key order
        // (a field it doesn't send is signed as "key=null")
        on("api/misc/checkOaidCert", "", false, r -> {
            StringBuilder signed = new StringBuilder();
            for (String k : new String[]{"expireDate", "oaidVersion", "packageName", "timestamp"})
                signed.append(k).append('=').append(r.f().has(k) ? r.s(k) : "null");
            if (!digest("MD5", signed.toString()).equals(r.s("sign"))) throw new Fail(1001, "签名错误");
            String pkg = r.s("packageName");
            if (!pkg.equals(str(db.getAsJsonObject("latest"), "pkgName"))) throw new Fail(1009, "未知的应用");
            JsonObject cert = db.getAsJsonObject("oaidCert");
            long expires = System.currentTimeMillis() + CERT_DAYS * 86400000L;
            String body = pkg + "\n" + str(cert, "oaidVersion") + "\n" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(expires));
            JsonObject o = new JsonObject();
            o.addProperty("content", "-----BEGIN CERTIFICATE-----\n" + pkg + "\n"
                    + Base64.getMimeEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8)) + "\n-----END CERTIFICATE-----\n");
            o.addProperty("newExpireDate", expires);
            o.add("oaidVersion", cert.get("oaidVersion"));
            return o;
        });
    }
}
