package gamebox.server;

import static gamebox.server.BoxServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.fennemex.oversea.customersdk.proto.v1.ProtoHead;
import io.fennemex.oversea.customersdk.proto.v1.ProtoMessage;
import io.fennemex.oversea.customersdk.proto.v1.ProtoStatus;
import io.fennemex.oversea.customersdk.proto.v1.ProtoTalk;
import io.fennemex.oversea.customersdk.proto.v1.ProtoTalkMsg;
import io.fennemex.oversea.security.FennemexCodecUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Stands in for the customer-service chat's servers (io.fennemex CsSdk): the player/* HTTP API of
 * https://support-http.example/, served on BoxServer's HTTP server under /support-http.example/
 * (the form's one field "data" encrypted with FennemexCodec tag 3, the signature checked, answers
 * {code,msg,data} encrypted back), and the TCP chat of chat-server.example:7703 on loopback, on
 * the port next above the HTTP server's (where SygNet.serverHost points it), in the SDK's frames
 * (a 20-byte header: delimiter, protocol, platform, version, the body length as 6 hex digits; the
 * body a ProtoMessage encrypted with tag 3). Started by
 * {@link BoxServer#start()}. State in memory, in BoxServer's db: players, talks, messages, the
 * queue, ratings, work orders, uploads (their bytes served where they are answered); FAQ, agents
 * (each takes maxTalks talks at once; then players queue) and work-order forms from
 * stubs/data/chat.json. Machine translation (player/translate) is an outside service: a plain
 * stand-in answers the text it was sent.
 */
public final class CsServer {
    static final String HOST = "support-http.example";
    /** the common params in the SDK's signing order (gameVname is sent but not signed) */
    static final String[] COMMON = {"gameId", "cid", "gameVcode", "sdkVcode", "ss", "pf", "device", "osName",
            "osVersion", "machineId", "udid", "local", "emu", "gameLanguage"};
    /** the days of orders the chat lists (player/getGameOrderList) */
    static final int ORDER_DAYS = 7;
    static final Map<String, Api> APIS = new HashMap<>();
    static final Map<String, String> sessions = new HashMap<>();   // token -> playerId
    static final List<Socket> conns = new CopyOnWriteArrayList<>();
    static ServerSocket chat;

    /** an endpoint: the params signed after the common ones, a session needed, the answer */
    record Api(String[] sign, boolean login, Function<Req, JsonElement> handler) {}

    static void api(String path, String sign, boolean login, Function<Req, JsonElement> handler) {
        APIS.put(path, new Api(sign.isEmpty() ? new String[0] : sign.split(","), login, handler));
    }

    /** Serves the player/* API on the box server and starts the chat listener (once). */
    static synchronized void start(HttpServer http) {
        http.createContext("/" + HOST + "/", CsServer::serve);
        for (String t : new String[]{"csPlayers", "csTalks", "csTalkMsgs", "csWorkOrders", "csFiles", "csQueue", "csFaqRatings"})
            if (!db.has(t)) db.add(t, new JsonArray());
        try {
            chat = new ServerSocket();
            chat.setReuseAddress(true);
            // the port next above the HTTP server's (SygNet.serverHost)
            chat.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), http.getAddress().getPort() + 1));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Thread t = new Thread(CsServer::accept, "cs-chat");
        t.setDaemon(true);
        t.start();
    }

    static {
        api("player/login", "accountId,gameServerId,roleId,roleLevel,vipLevel", false, r -> {
            if (r.s("accountId").isEmpty()) throw new Fail(400, "缺少账号");
            String gameId = str(r.p(), "gameId");
            JsonObject player = all("csPlayers").filter(o -> str(o, "gameId").equals(gameId) && str(o, "accountId").equals(r.s("accountId")))
                    .findFirst().orElse(null);
            if (player == null) {
                player = new JsonObject();
                player.addProperty("playerId", String.valueOf(20000 + db.getAsJsonArray("csPlayers").size() + 1));
                player.addProperty("gameId", gameId);
                player.addProperty("accountId", r.s("accountId"));
                db.getAsJsonArray("csPlayers").add(player);
            }
            player.addProperty("roleName", r.s("roleName"));
            player.addProperty("gameServerId", r.s("gameServerId"));
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, str(player, "playerId"));
            JsonObject talk = openTalk(str(player, "playerId"));
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            o.addProperty("playerId", str(player, "playerId"));
            o.addProperty("talkingId", talk == null ? 0 : num(talk, "id"));
            o.addProperty("defaultWorkOrderType", num(arr(all("csWorkOrderTypes")).get(0).getAsJsonObject(), "id"));
            o.addProperty("cnFaqUpdateTime", num(db, "csFaqUpdateTime"));
            o.addProperty("wopmUpdateTime", num(db, "csWorkOrderUpdateTime"));
            o.addProperty("needCheckNewMsg", "0");
            o.addProperty("loadGameOrderDays", ORDER_DAYS);
            o.add("notice", db.get("csNotice"));
            o.add("faqList", arr(all("csFaqs").filter(f -> bool(f, "hot")).map(CsServer::faq)));
            o.add("phraseList", arr(all("csFaqs").map(f -> {
                JsonObject w = pick(f, "faqId");
                w.addProperty("id", num(f, "faqId"));
                w.add("name", f.get("title"));
                return w;
            })));
            JsonObject limit = new JsonObject();
            limit.addProperty("imageLimit", 5);
            limit.addProperty("videoLimit", 1);
            o.add("uploadFileLimit", limit);
            return o;
        });
        api("player/logout", "token", true, r -> {
            sessions.remove(str(r.p(), "token"));
            return null;
        });
        // the forms of every work-order type, flattened (WorkOrderTypeTO.modes)
        api("player/getWorkOrderTypeMode", "", false, r -> with(new JsonObject(), "modes", arr(all("csWorkOrderTypes").flatMap(CsServer::modes))));
        api("player/getDetailWorkOrderTypeMode", "token,typeId", true, r -> with(new JsonObject(), "modes",
                arr(all("csWorkOrderTypes").filter(t -> num(t, "id") == r.i("typeId")).flatMap(CsServer::modes))));
        api("player/getAllFaqTitle", "token", true, r -> with(new JsonObject(), "resultList", arr(all("csFaqs").map(f -> {
            JsonObject o = new JsonObject();
            o.add("id", f.get("faqId"));
            o.add("name", f.get("title"));
            o.addProperty("language", str(r.p(), "gameLanguage"));
            return o;
        }))));
        // the FAQ matched by the words of the question, best first
        api("player/searchV2", "token,faqId", true, r -> with(new JsonObject(), "resultList", arr(match(r.s("keyWords")).stream().map(CsServer::faq))));
        api("player/getFaqDetail", "token,faqId", true, r -> {
            JsonObject f = find("csFaqs", "faqId", r.s("faqId"));
            if (f == null) throw new Fail(404, "问题不存在");
            return with(new JsonObject(), "faqDetail", faq(f));
        });
        api("player/enterUI", "token", true, r -> {
            JsonObject talk = openTalk(r.user().get("playerId").getAsString()), o = new JsonObject();
            o.addProperty("talkingId", talk == null ? 0 : num(talk, "id"));
            o.addProperty("queueUp", false);
            o.addProperty("waitNumber", 0);
            if (talk != null) {
                JsonObject waiter = find("csWaiters", "id", str(talk, "waiterId"));
                o.add("waiterNickName", waiter.get("nickName"));
                o.add("waiterAvatar", waiter.get("avatar"));
                o.add("talkMsgs", arr(all("csTalkMsgs").filter(m -> num(m, "talkId") == num(talk, "id") && num(m, "orientation") == 1 && num(m, "isRead") == 0)
                        .map(CsServer::talkMsg)));
            }
            return o;
        });
        // an agent takes the talk: the open one, or a new one with the agent serving the fewest; when
        // every agent serves maxTalks, the player waits in the queue (taken in turn, see take)
        api("player/connectManual", "token", true, r -> {
            String playerId = r.user().get("playerId").getAsString();
            if (!all("csWaiters").findAny().isPresent()) throw new Fail(311, "暂无客服在线");
            JsonObject talk = openTalk(playerId), o = new JsonObject();
            if (talk == null) talk = take(playerId);
            if (talk == null) {
                if (find("csQueue", "playerId", playerId) == null) db.getAsJsonArray("csQueue").add(with(new JsonObject(), "playerId", r.user().get("playerId")));
                o.addProperty("queueUp", true);
                o.addProperty("waitNumber", ahead(playerId));
                return o;
            }
            JsonObject waiter = find("csWaiters", "id", str(talk, "waiterId"));
            o.addProperty("talkId", num(talk, "id"));
            o.add("waiterNickName", waiter.get("nickName"));
            o.add("waiterAvatar", waiter.get("avatar"));
            o.addProperty("queueUp", false);
            o.addProperty("waitNumber", 0);
            return o;
        });
        api("player/cancelQueue", "token", true, r -> {
            db.getAsJsonArray("csQueue").remove(find("csQueue", "playerId", r.user().get("playerId").getAsString()));
            return null;
        });
        // the player's rating of the agent once the talk has ended (1 dissatisfied, 2 so-so, 3 happy), once a talk
        api("player/evaluateService", "token,talkId,score", true, r -> {
            JsonObject talk = find("csTalks", "id", r.s("talkId"));
            if (talk == null || !str(talk, "playerId").equals(r.user().get("playerId").getAsString())) throw new Fail(404, "对话不存在");
            if (r.i("score") < 1 || r.i("score") > 3) throw new Fail(400, "评价无效");
            if (talk.has("score")) throw new Fail(409, "已评价");
            talk.addProperty("score", r.i("score"));
            return null;
        });
        // 有用 (1) / 没用 (2) on an FAQ answer, once a player and answer
        api("player/faqEvaluate", "token,faqId,status,uuid", true, r -> {
            String playerId = r.user().get("playerId").getAsString();
            JsonObject f = find("csFaqs", "faqId", r.s("faqId"));
            if (f == null || !str(faq(f), "uuid").equals(r.s("uuid"))) throw new Fail(404, "问题不存在");
            if (r.i("status") != 1 && r.i("status") != 2) throw new Fail(400, "评价无效");
            if (all("csFaqRatings").anyMatch(e -> str(e, "playerId").equals(playerId) && str(e, "uuid").equals(r.s("uuid")))) throw new Fail(409, "已评价");
            JsonObject rating = pick(f, "faqId");
            rating.addProperty("uuid", r.s("uuid"));
            rating.addProperty("playerId", playerId);
            rating.addProperty("status", r.i("status"));
            db.getAsJsonArray("csFaqRatings").add(rating);
            return null;
        });
        api("player/closeTalk", "token,talkId", true, r -> {
            JsonObject talk = find("csTalks", "id", r.s("talkId"));
            if (talk == null || !str(talk, "playerId").equals(r.user().get("playerId").getAsString())) throw new Fail(312, "没有进行中的对话");
            talk.addProperty("status", 2);
            return null;
        });
        api("player/markMsgRead", "token,msgId", true, r -> {
            all("csTalkMsgs").filter(m -> num(m, "id") <= r.i("msgId") && str(m, "playerId").equals(r.user().get("playerId").getAsString()))
                    .forEach(m -> m.addProperty("isRead", 1));
            return null;
        });
        // what was said before an agent took the talk (the FAQ search), kept with the talk
        api("player/reportLocalMsg", "token,talkId", true, r -> {
            JsonObject talk = find("csTalks", "id", r.s("talkId"));
            if (talk == null || !str(talk, "playerId").equals(r.user().get("playerId").getAsString())) throw new Fail(312, "没有进行中的对话");
            objects(array(r.s("localData"))).forEach(m -> {
                JsonObject kept = store(talk, num(m, "orientation"), num(m, "type"), "", str(m, "content"), 1);
                kept.addProperty("automaticAnswer", num(m, "automaticAnswer"));
                kept.addProperty("createTime", Long.parseLong("0" + str(m, "createTime")));
            });
            return null;
        });
        api("player/checkNewMessage", "token", true, r -> {
            String playerId = r.user().get("playerId").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("waiterHaveNewMsg", all("csTalkMsgs").anyMatch(m -> str(m, "playerId").equals(playerId)
                    && num(m, "orientation") == 1 && num(m, "isRead") == 0) ? 1 : 0);
            o.addProperty("orderHaveNewMsg", 0);  // no agent answers a work order here
            o.addProperty("leaveMsg", 0);
            return o;
        });
        api("player/uploadWorkOrderPic", "token", true, r -> with(new JsonObject(), "fileList", arr(r.f().entrySet().stream()
                .filter(e -> e.getValue().isJsonObject()).map(e -> pick(upload(r, e.getValue()), "name", "downUrl")))));
        // a picture (type 2) or video (3) sent before a talk: kept for the talk it will join (reportLocalMsg)
        api("player/uploadLocalFile", "token,type,msgkey", true, r -> {
            if (r.i("type") != 2 && r.i("type") != 3) throw new Fail(400, "文件类型无效");
            JsonObject o = with(new JsonObject(), "fileInfo", pick(upload(r, r.f().get("file")), "name", "downUrl"));
            o.addProperty("msgkey", r.s("msgkey"));
            return o;
        });
        // a picture or video sent in the talk: a message of the talk, as the agent sees it
        api("player/sendFileMsg", "token,type,msgkey,talkId", true, r -> {
            JsonObject talk = openTalk(r.user().get("playerId").getAsString());
            if (talk == null || num(talk, "id") != r.i("talkId")) throw new Fail(312, "没有进行中的对话");
            if (r.i("type") != 2 && r.i("type") != 3) throw new Fail(400, "文件类型无效");
            JsonObject content = pick(upload(r, r.f().get("file")), "name", "size", "downUrl");
            content.addProperty("width", r.i("width"));
            content.addProperty("height", r.i("height"));
            JsonObject m = store(talk, 2, r.i("type"), str(r.user(), "roleName"), content.toString(), 1), o = new JsonObject();
            m.addProperty("msgKey", r.s("msgkey"));
            o.add("content", m.get("content"));
            o.add("msgId", m.get("id"));
            o.addProperty("msgkey", r.s("msgkey"));
            o.add("sendTime", m.get("createTime"));
            return o;
        });
        // the player's orders of the last ORDER_DAYS days, from the money area's orders (the chat's accountId is the app's uid)
        api("player/getGameOrderList", "token", true, r -> {
            JsonObject user = find("users", "uid", str(r.user(), "accountId"));
            long since = System.currentTimeMillis() - ORDER_DAYS * 86400000L;
            return with(new JsonObject(), "orderList", arr(user == null ? Stream.empty() : MoneyRoutes.orders(user, null)
                    .filter(x -> Long.parseLong(str(x, "createTime")) >= since).map(x -> {
                        JsonObject o = pick(x, "orderId", "amount");
                        o.addProperty("accountId", str(x, x.has("chargeAccount") ? "chargeAccount" : "uid"));
                        o.addProperty("createdTime", Long.parseLong(str(x, "createTime")));
                        o.addProperty("productName", str(x, "kind").equals("plat") ? "平台币充值" : str(x, "appName") + "充值");
                        o.addProperty("status", num(x, "gameChargeStatus") != 0 ? 2 : 0);  // 支付成功 / 支付失败 (not paid)
                        return o;
                    })));
        });
        // machine translation is an outside service: a plain stand-in that answers the text it was sent
        api("player/translate", "token,timestamp", true, r -> with(new JsonObject(), "result", new JsonPrimitive(r.s("text"))));
        api("player/saveWorkOrder", "token,workOrderTypeId", true, r -> {
            JsonObject type = find("csWorkOrderTypes", "id", r.s("workOrderTypeId"));
            if (type == null) throw new Fail(400, "工单类型不存在");
            JsonArray params = array(r.s("workOrderParamDataListJson"));
            objects(type.getAsJsonArray("fields")).forEach(field -> {
                if (num(field, "isRequired") == 1 && objects(params).noneMatch(p -> num(p, "id") == num(field, "id") && !str(p, "paramValue").isEmpty()))
                    throw new Fail(400, "请填写" + str(field, "displayName"));
            });
            JsonArray orders = db.getAsJsonArray("csWorkOrders");
            JsonObject o = new JsonObject();
            o.addProperty("id", orders.size() + 1);
            o.addProperty("workOrderNo", String.format("WO%d%04d", System.currentTimeMillis() / 86400000L, orders.size() + 1));
            o.addProperty("playerId", r.user().get("playerId").getAsString());
            o.add("workOrderTypeId", type.get("id"));
            o.add("workOrderTypeName", type.get("name"));
            o.addProperty("talkId", r.i("talkId"));
            o.addProperty("status", 0);  // 待分配
            o.addProperty("createTime", System.currentTimeMillis());
            o.add("workOrderParamDataTOList", params);
            // the text of the first text field is the question
            o.addProperty("questionDesc", objects(params).filter(p -> num(p, "valueType") <= 2).map(p -> str(p, "paramValue")).findFirst().orElse(""));
            orders.add(o);
            return pick(o, "id", "workOrderNo");
        });
        api("player/listWorkOrder", "token,pageNum,pageSize", true, r -> {
            List<JsonObject> mine = all("csWorkOrders").filter(o -> str(o, "playerId").equals(r.user().get("playerId").getAsString()))
                    .sorted(Comparator.comparingInt((JsonObject o) -> num(o, "id")).reversed()).collect(Collectors.toList());
            int size = Math.max(1, r.i("pageSize")), page = Math.max(1, r.i("pageNum"));
            JsonObject o = new JsonObject();
            o.add("dataList", arr(mine.stream().skip((long) (page - 1) * size).limit(size).map(CsServer::workOrder)));
            o.addProperty("pageNum", page);
            o.addProperty("pageSize", size);
            o.addProperty("total", mine.size());
            return o;
        });
        api("player/detailWorkOrder", "token,id", true, r -> {
            JsonObject o = find("csWorkOrders", "id", r.s("id"));
            if (o == null || !str(o, "playerId").equals(r.user().get("playerId").getAsString())) throw new Fail(404, "工单不存在");
            return with(new JsonObject(), "detail", workOrder(o));
        });
    }

    static JsonArray array(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    static Stream<JsonObject> objects(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    // ---- HTTP: player/* ----

    static void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getRawPath().substring(HOST.length() + 2);
        if (WebRoutes.serveFile(x, HOST, path)) return;  // the uploaded files
        byte[] in = x.getRequestBody().readAllBytes();
        String type = x.getRequestHeaders().getFirst("Content-Type");
        JsonObject res = new JsonObject();
        try {
            synchronized (BoxServer.class) {
                Api api = APIS.get(path);
                if (api == null) throw new Fail(404, "no such api: " + path);
                JsonObject p = params(FennemexCodecUtil.decrypt(3, str(form(type, in), "data")));
                List<String> sign = new ArrayList<>();
                for (String k : COMMON) if (p.has(k)) sign.add(str(p, k));
                for (String k : api.sign) sign.add(cut(str(p, k)));
                if (!FennemexCodecUtil.signParam(3, sign.toArray(new String[0])).equals(str(p, "sign"))) throw new Fail(1001, "签名错误");
                JsonObject player = null;
                if (api.login) {
                    player = find("csPlayers", "playerId", sessions.get(str(p, "token")));
                    if (player == null) throw new Fail(308, "未登录");
                }
                JsonObject f = p.deepCopy();  // the params, and the uploaded files as {name, size, data}
                files(type, in).entrySet().forEach(e -> f.add(e.getKey(), e.getValue()));
                JsonElement data = api.handler.apply(new Req(p, f, player));
                res.addProperty("code", 200);
                res.addProperty("msg", "success");
                if (data != null) res.add("data", data);
            }
        } catch (Fail f) {
            res.addProperty("code", f.code);
            res.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            res.addProperty("code", 500);
            res.addProperty("msg", String.valueOf(e));
        }
        byte[] b = FennemexCodecUtil.encrypt(3, res.toString()).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        x.sendResponseHeaders(200, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    /** the decrypted "k=v&k=v&" form */
    static JsonObject params(String query) {
        JsonObject p = new JsonObject();
        for (String kv : query.split("&")) {
            if (kv.isEmpty()) continue;
            String[] a = kv.split("=", 2);
            p.addProperty(URLDecoder.decode(a[0], StandardCharsets.UTF_8), a.length > 1 ? URLDecoder.decode(a[1], StandardCharsets.UTF_8) : "");
        }
        return p;
    }

    /** an uploaded file kept and served (csFiles: who sent it, where it is served) */
    static JsonObject upload(Req r, JsonElement part) {
        if (part == null || !part.isJsonObject()) throw new Fail(400, "缺少文件");
        JsonObject file = part.getAsJsonObject(), kept = pick(file, "name", "size");
        String path = "files/" + (db.getAsJsonArray("csFiles").size() + 1) + "/" + URLEncoder.encode(str(file, "name"), StandardCharsets.UTF_8).replace("+", "%20");
        kept.addProperty("downUrl", keep(HOST, path, file));
        kept.addProperty("playerId", r.user().get("playerId").getAsString());
        db.getAsJsonArray("csFiles").add(kept);
        return kept;
    }

    /** the players in the queue ahead of this one */
    static int ahead(String playerId) {
        List<String> queue = all("csQueue").map(q -> str(q, "playerId")).collect(Collectors.toList());
        return queue.contains(playerId) ? queue.indexOf(playerId) : queue.size();
    }

    /** A new talk for the player with the agent serving the fewest, when one has room and no one waits ahead; else null. */
    static JsonObject take(String playerId) {
        JsonObject waiter = all("csWaiters").filter(w -> load(w) < num(w, "maxTalks")).min(Comparator.comparingLong(CsServer::load)).orElse(null);
        if (waiter == null || ahead(playerId) > 0) return null;
        db.getAsJsonArray("csQueue").remove(find("csQueue", "playerId", playerId));
        JsonObject talk = new JsonObject();
        talk.addProperty("id", db.getAsJsonArray("csTalks").size() + 1);
        talk.addProperty("playerId", playerId);
        talk.add("waiterId", waiter.get("id"));
        talk.addProperty("status", 1);
        talk.addProperty("createTime", System.currentTimeMillis());
        db.getAsJsonArray("csTalks").add(talk);
        return talk;
    }

    /** the talks an agent serves now */
    static long load(JsonObject waiter) {
        return all("csTalks").filter(t -> num(t, "status") == 1 && num(t, "waiterId") == num(waiter, "id")).count();
    }

    static JsonObject faq(JsonObject f) {
        JsonObject o = pick(f, "faqId", "title", "content");
        o.add("cnTitle", f.get("title"));
        o.addProperty("uuid", UUID.nameUUIDFromBytes(str(f, "faqId").getBytes(StandardCharsets.UTF_8)).toString());
        return o;
    }

    /** FAQ entries whose title or keywords occur in the text, the most hits first */
    static List<JsonObject> match(String text) {
        Map<JsonObject, Integer> hits = new HashMap<>();
        all("csFaqs").forEach(f -> {
            int n = text.contains(str(f, "title")) ? 10 : 0;
            for (String k : str(f, "keywords").split(",")) if (!k.isEmpty() && text.contains(k)) n++;
            if (n > 0) hits.put(f, n);
        });
        return hits.keySet().stream().sorted(Comparator.comparingInt((JsonObject f) -> hits.get(f)).reversed()
                .thenComparingInt(f -> num(f, "faqId"))).collect(Collectors.toList());
    }

    static Stream<JsonObject> modes(JsonObject type) {
        return objects(type.getAsJsonArray("fields")).map(f -> {
            JsonObject m = f.deepCopy();
            m.add("workOrderTypeId", type.get("id"));
            m.add("workOrderTypeName", type.get("name"));
            return m;
        });
    }

    static JsonObject workOrder(JsonObject o) {
        return pick(o, "id", "workOrderNo", "workOrderTypeId", "workOrderTypeName", "status", "createTime", "questionDesc", "workOrderParamDataTOList");
    }

    static JsonObject openTalk(String playerId) {
        return all("csTalks").filter(t -> str(t, "playerId").equals(playerId) && num(t, "status") == 1).findFirst().orElse(null);
    }

    static JsonObject talkMsg(JsonObject m) {
        return pick(m, "id", "talkId", "type", "orientation", "automaticAnswer", "senderNickname", "content", "status", "isRead", "createTime");
    }

    // ---- TCP: the chat ----

    static void accept() {
        while (!chat.isClosed()) {
            try {
                Socket c = chat.accept();
                conns.add(c);
                Thread t = new Thread(() -> read(c), "cs-chat-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    static void read(Socket c) {
        try (Socket s = c) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                ProtoMessage.Message msg = readFrame(in);
                if (msg == null) break;
                List<ProtoMessage.Message> pushes = new ArrayList<>();
                ProtoMessage.Message reply;
                synchronized (BoxServer.class) {
                    reply = handle(msg, pushes);
                }
                send(c, reply);
                for (ProtoMessage.Message p : pushes) send(c, p);
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            conns.remove(c);
        }
    }

    /** One request: its answer (same msgKey); pushes collects what the agent sends back. */
    static ProtoMessage.Message handle(ProtoMessage.Message msg, List<ProtoMessage.Message> pushes) {
        ProtoHead.Head head = msg.getHead();
        ProtoMessage.Message.Builder out = ProtoMessage.Message.newBuilder().setHead(head.toBuilder().setAction("player").setTime(System.currentTimeMillis()));
        JsonObject player = find("csPlayers", "playerId", sessions.get(head.getToken()));
        if (player == null) return out.setStatus(status(308, "未登录")).build();
        String playerId = str(player, "playerId");
        JsonObject talk = openTalk(playerId);
        // a queued player: the talk once an agent has room and no one waits ahead, else the place in the queue
        if (talk == null && find("csQueue", "playerId", playerId) != null && head.getMethod().matches("player\\.(connect|heartbeat)")) {
            JsonObject taken = take(playerId);
            if (taken == null) pushes.add(push(head, "server.queueWaitNumber").putBody("number", String.valueOf(ahead(playerId))).build());
            else {
                JsonObject waiter = find("csWaiters", "id", str(taken, "waiterId"));
                pushes.add(push(head, "server.newTalk").setBodyTalk(ProtoTalk.Talk.newBuilder().setId(num(taken, "id")).setPlayerId(playerId)
                        .setStatus(1).setCreateTime(Long.parseLong(str(taken, "createTime"))).setWaiterId(num(waiter, "id"))
                        .setWaiterNickName(str(waiter, "nickName")).setWaiterAvatar(str(waiter, "avatar"))).build());
            }
            return out.setStatus(status(200, "ok")).build();
        }
        switch (head.getMethod()) {
            case "player.heartbeat":
                return out.setStatus(status(200, "ok")).build();
            case "player.connect": {
                if (talk == null) return out.setStatus(status(312, "没有进行中的对话")).build();
                // what the agent said while the player was away
                ProtoTalkMsg.TalkMsgs.Builder unread = ProtoTalkMsg.TalkMsgs.newBuilder();
                all("csTalkMsgs").filter(m -> num(m, "talkId") == num(talk, "id") && num(m, "orientation") == 1 && num(m, "isRead") == 0)
                        .forEach(m -> unread.addTalkMsg(proto(m)));
                return out.setStatus(status(200, "ok")).setBodyTalkMsgs(unread).build();
            }
            case "player.sendMsg": {
                if (talk == null || num(talk, "id") != Integer.parseInt(msg.getBodyOrDefault("talkId", "0")))
                    return out.setStatus(status(312, "没有进行中的对话")).build();
                JsonObject sent = store(talk, 2, Integer.parseInt(msg.getBodyOrDefault("type", "1")), str(player, "roleName"), msg.getBodyOrDefault("content", ""), 1);
                sent.addProperty("msgKey", head.getMsgKey());
                JsonObject waiter = find("csWaiters", "id", str(talk, "waiterId"));
                JsonObject reply = new JsonObject();
                reply.addProperty("text", answer(str(obj(str(sent, "content")), "text")));
                JsonObject said = store(talk, 1, 1, str(waiter, "nickName"), reply.toString(), 0);
                pushes.add(push(head, "server.newTalkMsg").setBodyTalkMsgs(ProtoTalkMsg.TalkMsgs.newBuilder().addTalkMsg(proto(said))).build());
                return out.setStatus(status(200, "ok")).putBody("msgId", str(sent, "id")).build();
            }
            default:
                return out.setStatus(status(404, "no such method: " + head.getMethod())).build();
        }
    }

    /** a message the server sends of itself */
    static ProtoMessage.Message.Builder push(ProtoHead.Head head, String method) {
        return ProtoMessage.Message.newBuilder().setHead(ProtoHead.Head.newBuilder().setMsgKey(UUID.randomUUID().toString()).setAction("server")
                .setMethod(method).setTime(System.currentTimeMillis()).setLanguage(head.getLanguage()));
    }

    /** the agent's answer to a question: the FAQ that matches it best, or a note of what was asked */
    static String answer(String question) {
        List<JsonObject> faqs = match(question);
        if (!faqs.isEmpty()) return "关于“" + str(faqs.get(0), "title") + "”：" + str(faqs.get(0), "content");
        return "您的问题“" + question + "”已记录，客服正在为您查询，请稍候。";
    }

    static JsonObject store(JsonObject talk, int orientation, int type, String sender, String content, int isRead) {
        JsonArray msgs = db.getAsJsonArray("csTalkMsgs");
        JsonObject m = new JsonObject();
        m.addProperty("id", msgs.size() + 1);
        m.add("talkId", talk.get("id"));
        m.add("playerId", talk.get("playerId"));
        m.addProperty("type", type);
        m.addProperty("orientation", orientation);
        m.addProperty("automaticAnswer", 0);
        m.addProperty("senderNickname", sender);
        m.addProperty("content", content);
        m.addProperty("status", 1);
        m.addProperty("isRead", isRead);
        m.addProperty("createTime", System.currentTimeMillis());
        msgs.add(m);
        return m;
    }

    static ProtoTalkMsg.TalkMsg proto(JsonObject m) {
        return ProtoTalkMsg.TalkMsg.newBuilder().setId(num(m, "id")).setTalkId(num(m, "talkId")).setType(num(m, "type"))
                .setOrientation(num(m, "orientation")).setAutomaticAnswer(num(m, "automaticAnswer")).setSenderNickname(str(m, "senderNickname"))
                .setContent(str(m, "content")).setStatus(num(m, "status")).setIsRead(num(m, "isRead"))
                .setCreateTime(Long.parseLong(str(m, "createTime"))).build();
    }

    static ProtoStatus.Status status(int code, String msg) {
        return ProtoStatus.Status.newBuilder().setCode(code).setMsg(msg).setLocalMsg(msg).build();
    }

    /** reads one frame; null at the end of the stream */
    static ProtoMessage.Message readFrame(DataInputStream in) throws IOException {
        byte[] head = new byte[20];
        try {
            in.readFully(head);
        } catch (java.io.EOFException e) {
            return null;
        }
        byte[] body = new byte[Integer.parseInt(new String(head, 8, 6, StandardCharsets.US_ASCII), 16)];
        in.readFully(body);
        return ProtoMessage.Message.parseFrom(FennemexCodecUtil.decryptByte(3, new String(body, StandardCharsets.UTF_8)));
    }

    static void send(Socket c, ProtoMessage.Message msg) throws IOException {
        byte[] body = FennemexCodecUtil.encryptByte(3, msg.toByteArray()).getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[20 + body.length];
        System.arraycopy(new byte[]{0x10, 0x11, 0x12, 0x13, 0x14, 0, 1, 1}, 0, frame, 0, 8);
        System.arraycopy(String.format("%06x", body.length).getBytes(StandardCharsets.US_ASCII), 0, frame, 8, 6);
        System.arraycopy(body, 0, frame, 20, body.length);
        OutputStream out = c.getOutputStream();
        synchronized (c) {
            out.write(frame);
            out.flush();
        }
    }

    /** Drops every chat connection, as a restarting server would (the clients reconnect). */
    public static void dropConnections() throws IOException {
        for (Socket c : conns) c.close();
    }
}
