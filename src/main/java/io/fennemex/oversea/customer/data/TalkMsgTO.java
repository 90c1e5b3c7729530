/*
 * A chat message record. It inherits CsLitePalSupport for local storage and converts to and from
 * the protobuf TalkMsg through the Proto methods. fromProto copies ten wire fields in, and toProto
 * copies the same ten out, replacing null strings with "". customerAvatar and msgKey take no part
 * in either conversion. content is the stored JSON text. contentObj and isShowTime are excluded
 * from storage, and getContentObj parses content on first use and caches the result.
 */
package io.fennemex.oversea.customer.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.fennemex.oversea.customer.db.CsLitePalSupport;
import io.fennemex.oversea.customer.util.GsonUtil;
import io.fennemex.oversea.customersdk.proto.v1.ProtoTalkMsg;

import java.util.List;

import org.litepal.annotation.Column;

public class TalkMsgTO extends CsLitePalSupport implements Proto {
    /**
     * Wrapper for a batch of messages; talkMsgs stays null until set.
     */
    public static class TalkMsgListTO {
        private List<TalkMsgTO> talkMsgs;

        public List<TalkMsgTO> getTalkMsgs() {
            return talkMsgs;
        }

        public void setTalkMsgs(List<TalkMsgTO> talkMsgs) {
            this.talkMsgs = talkMsgs;
        }
    }

    private int automaticAnswer;
    private String content;
    /**
     * Not stored. It is rebuilt from content on demand by getContentObj, or supplied directly
     * through setContentObj.
     */
    @Column(ignore = true)
    private TalkMsgContentTO contentObj;
    private long createTime;
    private String customerAvatar;
    private int isRead;
    /**
     * Display-only flag: not stored and not part of the proto conversion.
     */
    @Column(ignore = true)
    private boolean isShowTime;
    /**
     * Gson maps the JSON key "id" to this field.
     */
    @SerializedName("id")
    private long msgId;
    private String msgKey;
    private int orientation;
    private String senderNickname;
    private int status;
    private int talkId;
    private int type;

    @Override
    public void fromProto(Object proto) {
        // The caller must pass a ProtoTalkMsg.TalkMsg; any other type makes this cast throw
        // ClassCastException.
        ProtoTalkMsg.TalkMsg protoMsg = (ProtoTalkMsg.TalkMsg) proto;
        setMsgId(protoMsg.getId());
        setTalkId(protoMsg.getTalkId());
        setType(protoMsg.getType());
        setOrientation(protoMsg.getOrientation());
        setAutomaticAnswer(protoMsg.getAutomaticAnswer());
        setSenderNickname(protoMsg.getSenderNickname());
        setContent(protoMsg.getContent());
        setStatus(protoMsg.getStatus());
        setIsRead(protoMsg.getIsRead());
        setCreateTime(protoMsg.getCreateTime());
    }

    public int getAutomaticAnswer() {
        return automaticAnswer;
    }

    public String getContent() {
        return content;
    }

    /**
     * Parses only when nothing is cached and content is non-empty. A parse exception is swallowed
     * and leaves null, so the next call tries again. A later setContent does not clear the cache,
     * so the old parsed object is still returned.
     */
    public TalkMsgContentTO getContentObj() {
        if (contentObj == null && !TextUtils.isEmpty(content)) {
            try {
                contentObj = GsonUtil.fromJson(content, TalkMsgContentTO.class);
            } catch (Exception ignore) {
            }
        }
        return contentObj;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCustomerAvatar() {
        return customerAvatar;
    }

    public int getIsRead() {
        return isRead;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public int getStatus() {
        return status;
    }

    public int getTalkId() {
        return talkId;
    }

    public int getType() {
        return type;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    /**
     * Only orientation 2 counts as sent by this side. The default 0 and any other value return
     * false.
     */
    public boolean selfSend() {
        return orientation == 2;
    }

    public void setAutomaticAnswer(int automaticAnswer) {
        this.automaticAnswer = automaticAnswer;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Replaces the cached object without touching the content string, so storage and toProto still
     * use the old content.
     */
    public void setContentObj(TalkMsgContentTO contentObj) {
        this.contentObj = contentObj;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustomerAvatar(String customerAvatar) {
        this.customerAvatar = customerAvatar;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Includes only msgId, talkId and the raw content string.
        return "TalkMsgTO{" +
                "msgId=" + msgId +
                ", talkId=" + talkId +
                ", content='" + content;
    }

    @Override
    public ProtoTalkMsg.TalkMsg toProto() {
        ProtoTalkMsg.TalkMsg.Builder builder = ProtoTalkMsg.TalkMsg.newBuilder();
        builder.setId(getMsgId());
        builder.setTalkId(getTalkId());
        builder.setType(getType());
        builder.setOrientation(getOrientation());
        builder.setAutomaticAnswer(getAutomaticAnswer());
        // Null strings become "" because protobuf builder setters throw on null. The same applies
        // to content on the next line.
        builder.setSenderNickname(getSenderNickname() == null ? "" : getSenderNickname());
        builder.setContent(getContent() == null ? "" : getContent());
        builder.setStatus(getStatus());
        builder.setIsRead(getIsRead());
        builder.setCreateTime(getCreateTime());
        return builder.build();
    }
}
