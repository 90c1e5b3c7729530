/*
 * A conversation session record. It inherits CsLitePalSupport for local storage and converts to
 * and from the protobuf Talk. fromProto and toProto map the same seven fields, and waiterName
 * corresponds to the proto field named WaiterNickName. createSimpleTalk builds a partial session
 * that holds only the id and the waiter's display data.
 */
package io.fennemex.oversea.customer.data;

import com.google.gson.annotations.SerializedName;

import io.fennemex.oversea.customer.db.CsLitePalSupport;
import io.fennemex.oversea.customersdk.proto.v1.ProtoTalk;

public class TalkTO extends CsLitePalSupport implements Proto {
    /**
     * Fills only talkId, waiterAvatar and waiterName. createTime, status and waiterId stay 0 and
     * playerId stays null, so toProto would send 0s and "" for them.
     */
    public static TalkTO createSimpleTalk(int talkId, String waiterAvatar, String waiterName) {
        TalkTO simpleTalk = new TalkTO();
        simpleTalk.setTalkId(talkId);
        simpleTalk.setWaiterAvatar(waiterAvatar);
        simpleTalk.setWaiterName(waiterName);
        return simpleTalk;
    }

    private long createTime;
    private String playerId;
    private int status;
    /**
     * Gson maps the JSON key "id" to this field.
     */
    @SerializedName("id")
    private int talkId;
    private String waiterAvatar;
    private int waiterId;
    private String waiterName;

    @Override
    public void fromProto(Object proto) {
        // Expects a ProtoTalk.Talk; any other type throws ClassCastException.
        ProtoTalk.Talk protoTalk = (ProtoTalk.Talk) proto;
        setTalkId(protoTalk.getId());
        setPlayerId(protoTalk.getPlayerId());
        setStatus(protoTalk.getStatus());
        setCreateTime(protoTalk.getCreateTime());
        setWaiterId(protoTalk.getWaiterId());
        setWaiterName(protoTalk.getWaiterNickName());
        setWaiterAvatar(protoTalk.getWaiterAvatar());
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getStatus() {
        return status;
    }

    public int getTalkId() {
        return talkId;
    }

    public String getWaiterAvatar() {
        return waiterAvatar;
    }

    public int getWaiterId() {
        return waiterId;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

    public void setWaiterAvatar(String waiterAvatar) {
        this.waiterAvatar = waiterAvatar;
    }

    public void setWaiterId(int waiterId) {
        this.waiterId = waiterId;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    @Override
    public ProtoTalk.Talk toProto() {
        ProtoTalk.Talk.Builder builder = ProtoTalk.Talk.newBuilder();
        builder.setId(getTalkId());
        // Each string is replaced by "" when null, because protobuf builder setters throw on null
        // values.
        builder.setPlayerId(getPlayerId() == null ? "" : getPlayerId());
        builder.setStatus(getStatus());
        builder.setCreateTime(getCreateTime());
        builder.setWaiterId(getWaiterId());
        builder.setWaiterNickName(getWaiterName() == null ? "" : getWaiterName());
        builder.setWaiterAvatar(getWaiterAvatar() == null ? "" : getWaiterAvatar());
        return builder.build();
    }
}
