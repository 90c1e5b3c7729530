/*
 * A chat message made of a head, a status and a string-keyed body map, converted to and from
 * ProtoMessage.Message. fromProto copies the head, a status when one is set and the proto's string
 * body entries. It then adds the typed talk, talkMsg and talkMsgs fields as TalkTO and TalkMsgTO
 * objects under the CsConstants keys. toProto goes the other way, choosing a proto field by each
 * body value's type, and toString prints the packet as JSON with Gson.
 */
package io.fennemex.oversea.customer.chat;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.protobuf.Message;

import io.fennemex.oversea.customer.data.BaseChatPacket;
import io.fennemex.oversea.customer.data.Proto;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.data.TalkTO;
import io.fennemex.oversea.customersdk.proto.v1.ProtoHead;
import io.fennemex.oversea.customersdk.proto.v1.ProtoMessage;
import io.fennemex.oversea.customersdk.proto.v1.ProtoStatus;
import io.fennemex.oversea.customersdk.proto.v1.ProtoTalkMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CsPacket extends BaseChatPacket {

    @SerializedName("head")
    private CsHead head;
    @SerializedName("status")
    private CsStatus status;
    @SerializedName("body")
    private Map<String, Object> body = new HashMap<>();

    /**
     * Judges by string form: a protobuf message with no fields set prints as "", so an unset
     * sub-message counts as empty, while an empty map prints "{}" and does not.
     */
    private boolean isObjectNullOrEmpty(Object obj) {
        return null == obj || TextUtils.isEmpty("" + obj);
    }

    /**
     * The Proto class needs an accessible no-arg constructor; if reflection fails, the error is
     * printed and the key is left out of the body.
     */
    private void parseProto(Message message, Class<? extends Proto> cls, String key) {
        if (isObjectNullOrEmpty(message)) return;
        Proto obj = null;
        try {
            obj = cls.newInstance();
            obj.fromProto(message);
            addDataToBody(key, obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Elements that cannot be instantiated are skipped and the rest are still stored; a null or
     * empty list adds nothing.
     */
    private void parseProtoList(List<? extends Message> bodyList, Class<? extends Proto> cls, String key) {
        if (bodyList == null || bodyList.isEmpty()) return;
        List<Proto> rst = new ArrayList<>();
        Proto obj = null;
        for (Message msg : bodyList) {
            try {
                obj = cls.newInstance();
                obj.fromProto(msg);
                rst.add(obj);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        addDataToBody(key, rst);
    }

    public void addDataToBody(String key, Object value) {
        body.put(key, value);
    }


    @Override
    public void fromProto(Object mm) {
        ProtoMessage.Message msg = null;
        try {
            // One try covers every step, so an exception partway leaves whatever was already set,
            // for example a head without a body.
            msg = (ProtoMessage.Message) mm;
            ProtoHead.Head headTmp = msg.getHead();
            this.head = new CsHead();
            this.head.fromProto(headTmp);

            ProtoStatus.Status statusTmp = msg.getStatus();
            // An unset status leaves this field null, which CsMessageDispatcher treats as code -1.
            if (!isObjectNullOrEmpty(statusTmp)) {
                this.status = new CsStatus();
                this.status.fromProto(statusTmp);
            }

            // String entries go in first, so the typed objects added next replace any string entry
            // with the same key.
            Map<String, String> tmpMap = msg.getBodyMap();
            if (!isObjectNullOrEmpty(tmpMap)) {
                for (String key : tmpMap.keySet()) {
                    addDataToBody(key, tmpMap.get(key));
                }
            }

            parseProto(msg.getBodyTalk(), TalkTO.class, CsConstants.talk);
            parseProto(msg.getBodyTalkMsg(), TalkMsgTO.class, CsConstants.talkMsg);

            ProtoTalkMsg.TalkMsgs tmpMsgs = msg.getBodyTalkMsgs();
            if (!isObjectNullOrEmpty(tmpMsgs)) {
                List<ProtoTalkMsg.TalkMsg> list = tmpMsgs.getTalkMsgList();
                parseProtoList(list, TalkMsgTO.class, CsConstants.talkMsgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHead(CsHead head) {
        this.head = head;
    }


    public CsHead getHead() {
        return head;
    }

    public boolean isHeartbeatPacket() {
        if (getHead() != null) {
            return "player.heartbeat".equals(getHead().getMethod());
        }
        return false;
    }

    public CsStatus getStatus() {
        return status;
    }

    public void setStatus(CsStatus status) {
        this.status = status;
    }


    @Override
    public ProtoMessage.Message toProto() {
        ProtoMessage.Message.Builder builder = ProtoMessage.Message.newBuilder();
        if (getHead() != null) {
            builder.setHead(getHead().toProto());
        }

        if (getStatus() != null) {
            builder.setStatus(getStatus().toProto());
        }
        Map<String, Object> bodyMap = body;
        if (bodyMap != null && !bodyMap.isEmpty()) {
            Set<String> set = bodyMap.keySet();
            String val = "";
            for (String key : set) {
                Object o = bodyMap.get(key);
                if (o == null) {
                    continue;
                }
                // Only lists whose first element is a TalkMsgTO are sent, as the talk-message
                // list; empty lists and lists of other types are dropped. Typed values go to their
                // typed field whatever key they are stored under.
                if (o instanceof List) {
                    List tmp = (List) o;
                    if (tmp.isEmpty()) {
                        continue;
                    }
                    Object conObj = tmp.get(0);
                    if (conObj instanceof TalkMsgTO) {
                        ProtoTalkMsg.TalkMsgs.Builder bud = ProtoTalkMsg.TalkMsgs.newBuilder();
                        List<TalkMsgTO> list = tmp;
                        for (TalkMsgTO t : list) {
                            bud.addTalkMsg(t.toProto());
                        }
                        builder.setBodyTalkMsgs(bud.build());
                    }
                } else if (o instanceof TalkTO) {
                    builder.setBodyTalk(((TalkTO) o).toProto());
                } else if (o instanceof TalkMsgTO) {
                    builder.setBodyTalkMsg(((TalkMsgTO) o).toProto());
                } else {
                    // Any other value is sent as its string form, e.g. Integer 12 becomes "12",
                    // which the receiver parses back.
                    val = "" + o;
                    builder.putBody(key, val);
                }
            }
        }
        return builder.build();
    }

    public void setBody(Map<String, Object> body) {
        this.body = body;
    }

    public Map<String, Object> getBody() {
        return body;
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
