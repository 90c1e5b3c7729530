package gamebox.server;

import static gamebox.server.BoxServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The replacement server's web pages and download files: registered by {@link BoxServer}.
 * Files and pages are not API calls: BoxServer.serve hands a request for /HOST/PATH to
 * {@link #serveFile} first, which answers the download host (dl.gamebox.example/pkg/NAME, with
 * byte ranges, at the data's rate) and the web host (h5.gamebox.example/NAME) from stubs/data/web.json,
 * and the uploaded files (avatars, the chat's pictures and videos) where BoxServer.keep put them.
 * A game's packages carry their download url encrypted as the app's UrlParseUtil.decryptUrl undoes it
 * (3DES/ECB/PKCS5, the key zero-padded to 24 bytes, upper-case hex).
 */
final class WebRoutes {
    static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /** a game's package (GameResourcePlatformTO) with a file on the download host: its url points there, encrypted */
    static JsonObject platform(JsonObject a) {
        if (!a.has("file")) return a;
        JsonObject o = a.deepCopy();
        o.remove("file");
        o.addProperty("url", encryptUrl(fileUrl(str(a, "file"))));
        return o;
    }

    /** where the download host serves this file */
    static String fileUrl(String file) {
        return System.getProperty(PROPERTY) + "/" + str(db, "downloadHost") + "/pkg/" + file;
    }

    static String encryptUrl(String url) {
        try {
            byte[] key = new byte[24], k = str(db, "urlKey").getBytes(StandardCharsets.UTF_8);
            System.arraycopy(k, 0, key, 0, Math.min(k.length, key.length));
            Cipher c = Cipher.getInstance("DESede");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
            StringBuilder hex = new StringBuilder();
            for (byte b : c.doFinal(url.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers a file or a page; false when the request is an API call. Each download is remembered in "fetches". */
    static boolean serveFile(HttpExchange x, String host, String path) throws IOException {
        byte[] body;
        String type;
        int status = 200, from = 0, rate = 0;
        JsonObject file = host.equals(str(db, "downloadHost")) && path.startsWith("pkg/") ? find("files", "name", path.substring(4)) : null;
        JsonObject page = host.equals(str(db, "webHost")) ? find("pages", "name", path) : null, upload;
        synchronized (BoxServer.class) {
            upload = find("uploads", "path", host + "/" + path);
        }
        if (file != null) {
            byte[] unit = str(file, "text").getBytes(StandardCharsets.UTF_8);
            body = new byte[num(file, "size")];
            for (int i = 0; i < body.length; i++) body[i] = unit[i % unit.length];
            type = "application/vnd.android.package-archive";
            rate = num(file, "bytesPerSecond");
            Matcher m = RANGE.matcher(String.valueOf(x.getRequestHeaders().getFirst("Range")));
            if (m.matches()) {
                from = Integer.parseInt(m.group(1));
                int to = m.group(2).isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(m.group(2)), body.length - 1);
                x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                body = java.util.Arrays.copyOfRange(body, from, to + 1);
                status = 206;
            }
            x.getResponseHeaders().set("Accept-Ranges", "bytes");
            synchronized (BoxServer.class) {
                if (!db.has("fetches")) db.add("fetches", new JsonArray());
                JsonObject f = new JsonObject();
                f.addProperty("name", str(file, "name"));
                f.addProperty("from", from);
                f.addProperty("length", body.length);
                db.getAsJsonArray("fetches").add(f);
            }
        } else if (page != null) {
            body = str(page, "html").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (upload != null) {
            body = Base64.getDecoder().decode(str(upload, "data"));
            type = URLConnection.guessContentTypeFromName(str(upload, "name"));
            if (type == null) type = "application/octet-stream";
        } else {
            return false;
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        try (OutputStream out = x.getResponseBody()) {
            // at the file's rate, in tenths of a second, so a download can be watched and paused
            int step = rate > 0 ? Math.max(1, rate / 10) : body.length;
            for (int i = 0; i < body.length; i += step) {
                out.write(body, i, Math.min(step, body.length - i));
                out.flush();
                if (rate > 0) sleep(100);
            }
        } catch (IOException e) {
            // the app paused (cancelled) the download
        }
        x.close();
        return true;
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
