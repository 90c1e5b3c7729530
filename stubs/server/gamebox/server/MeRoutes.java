package gamebox.server;

import static gamebox.server.BoxServer.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The replacement server's Me-tab endpoints (msg/*, customer configs, FAQ, feedback, system/*):
 * registered by {@link BoxServer}. Message types, customer configs, FAQ and feedback types come
 * from stubs/data/me.json; messages and feedbacks change with the requests.
 */
final class MeRoutes {
    /** msg/getUserMsgs answers this many at a time, newest first */
    static final int MSG_PAGE = 10;

    static void register() {
        on("msg/getCenterData", "", true, r -> with(new JsonObject(), "dataList", arr(all("messageTypes").map(t -> {
            List<JsonObject> msgs = messages(r.user(), num(t, "type")).collect(Collectors.toList());
            JsonObject o = new JsonObject();
            o.add("msgType", t);
            if (!msgs.isEmpty()) o.add("lastMsgTitle", msgs.get(0).get("title"));
            o.addProperty("num", msgs.stream().filter(m -> !bool(m, "read")).count());
            return o;
        }))));
        // a cursor (the last loaded message's id and push time) asks for the messages after it
        on("msg/getUserMsgs", "msgTypeId,lastMsgId,lastMsgTime", true, r -> {
            long time = r.s("lastMsgTime").matches("\\d+") ? Long.parseLong(r.s("lastMsgTime")) : Long.MAX_VALUE;
            long id = r.s("lastMsgId").matches("\\d+") ? Long.parseLong(r.s("lastMsgId")) : Long.MAX_VALUE;
            return with(new JsonObject(), "msgList", arr(messages(r.user(), r.i("msgTypeId"))
                    .filter(m -> time(m) < time || time(m) == time && num(m, "id") < id).limit(MSG_PAGE).map(m -> {
                        JsonObject o = pick(m, "title", "content", "pushStartTime");
                        o.add("messageId", m.get("id"));
                        o.addProperty("readStatus", bool(m, "read") ? 1 : 0);
                        return o;
                    })));
        });
        on("msg/markReadById", "msgId", true, r -> {
            message(r).addProperty("read", true);
            return null;
        });
        on("msg/markReadByType", "msgTypeId", true, r -> {
            messages(r.user(), r.i("msgTypeId")).forEach(m -> m.addProperty("read", true));
            return null;
        });
        on("msg/deleteById", "msgId", true, r -> {
            db.getAsJsonArray("messages").remove(message(r));
            return null;
        });
        on("user/center/customerConfigList", "", false, r -> with(new JsonObject(), "customerConfigList", db.get("customerConfigs")));
        on("user/center/faqList", "", false, r -> with(new JsonObject(), "faqList", db.get("faqs")));
        on("user/center/feedBackTypeList", "", false, r -> with(new JsonObject(), "feedbackTypeList", db.get("feedbackTypes")));
        // the pictures arrive as the multipart's parts pic_0, pic_1, ... beside the BODY
        on("user/center/submitFeedBack", "feedbackTypeId,description,contactType,contactVal", true, r -> {
            if (find("feedbackTypes", "id", r.s("feedbackTypeId")) == null) throw new Fail(1101, "请选择反馈类型");
            if (r.s("description").trim().isEmpty()) throw new Fail(1102, "请填写反馈内容");
            if (r.s("contactVal").trim().isEmpty()) throw new Fail(1103, "请填写联系方式");
            JsonObject fb = new JsonObject(), parts = r.f().has("parts") ? r.f().getAsJsonObject("parts") : new JsonObject();
            fb.addProperty("id", all("feedbacks").mapToInt(o -> num(o, "id")).max().orElse(0) + 1);
            fb.addProperty("uid", str(r.user(), "uid"));
            fb.addProperty("feedBackType", r.i("feedbackTypeId"));
            fb.addProperty("content", r.s("description"));
            fb.addProperty("contactType", r.i("contactType"));
            fb.addProperty("contactVal", r.s("contactVal"));
            fb.addProperty("createDate", System.currentTimeMillis());
            fb.add("imgList", arr(parts.keySet().stream().filter(k -> k.matches("pic_\\d+")).sorted()
                    .map(k -> new JsonPrimitive("https://img.example/feedback/" + num(fb, "id") + "/" + k + ".jpg"))));
            fb.addProperty("replyStatus", 0);
            fb.addProperty("solveProblem", 0);
            db.getAsJsonArray("feedbacks").add(fb);
            return null;
        });
        on("system/feedbackList", "pn,ps", true, r -> {
            List<JsonObject> mine = feedbacks(r.user()).sorted(Comparator.comparingInt((JsonObject o) -> num(o, "id")).reversed())
                    .collect(Collectors.toList());
            int size = Math.max(1, r.i("ps")), pageNo = Math.max(1, r.i("pn"));
            JsonObject page = new JsonObject();
            page.add("list", arr(mine.stream().skip((long) (pageNo - 1) * size).limit(size)));
            page.addProperty("pageNo", pageNo);
            page.addProperty("pageSize", size);
            page.addProperty("totalCount", mine.size());
            page.addProperty("pageCount", (mine.size() + size - 1) / size);
            return page;
        });
        on("system/feedbackDetail", "id", true, r -> feedback(r));
        // solveProblemStatus: 2 solved, 1 not solved
        on("system/updateFeedBack", "id,solveProblemStatus", true, r -> {
            JsonObject fb = feedback(r);
            if (num(fb, "replyStatus") != 1) throw new Fail(1104, "该反馈尚未回复");
            fb.addProperty("solveProblem", r.i("solveProblemStatus") == 2 ? 1 : 0);
            return null;
        });
    }

    /** the user's messages of one type, newest first */
    static Stream<JsonObject> messages(JsonObject user, int type) {
        return all("messages").filter(m -> str(m, "uid").equals(str(user, "uid")) && num(m, "msgTypeId") == type)
                .sorted(Comparator.comparingLong(MeRoutes::time).thenComparingInt(m -> num(m, "id")).reversed());
    }

    static long time(JsonObject m) {
        return m.has("pushStartTime") ? m.get("pushStartTime").getAsLong() : 0;
    }

    /** the user's message named by msgId */
    static JsonObject message(Req r) {
        JsonObject m = find("messages", "id", r.s("msgId"));
        if (m == null || !str(m, "uid").equals(str(r.user(), "uid"))) throw new Fail(1100, "消息不存在");
        return m;
    }

    static Stream<JsonObject> feedbacks(JsonObject user) {
        return all("feedbacks").filter(o -> str(o, "uid").equals(str(user, "uid")));
    }

    static JsonObject feedback(Req r) {
        return feedbacks(r.user()).filter(o -> str(o, "id").equals(r.s("id"))).findFirst()
                .orElseThrow(() -> new Fail(1105, "反馈不存在"));
    }
}
