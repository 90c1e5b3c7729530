/*
 * Header of a chat packet: a message key that pairs a response with its request, the action and
 * method that name the call or push, a time, a closed flag, a client version, a language and a
 * token. Gson uses the SerializedName names when CsPacket prints itself. toProto and fromProto
 * convert the header to and from ProtoHead.Head for the wire.
 */
package io.fennemex.oversea.customer.chat;

import com.google.gson.annotations.SerializedName;

import io.fennemex.oversea.customer.data.Proto;
import io.fennemex.oversea.customersdk.proto.v1.ProtoHead;

public class CsHead implements Proto{
    /**
     * CsMessageDispatcher stores a pending callback under this key when sending, and removes it
     * when a packet with the same key arrives.
     */
    @SerializedName("msgkey")
    private String msgKey;

    @SerializedName("action")
    private String action;

    @SerializedName("method")
    private String method;

    @SerializedName("time")
    private long time;

    @SerializedName("closed")
    private boolean closed = false;

    @SerializedName("cv")
    private long clientVersion;

    @SerializedName("lang")
    private String language;

    @SerializedName("token")
    private String token;

    /**
     * Null strings are sent as "" because protobuf builder setters reject null, so a header read
     * back through fromProto has empty strings where the sender had null.
     */
    @Override
    public ProtoHead.Head toProto() {
        ProtoHead.Head.Builder builder = ProtoHead.Head.newBuilder();
        builder.setMsgKey(getMsgKey() == null ? "" : getMsgKey())
                .setAction(getAction() == null ? "" : getAction())
                .setMethod(getMethod() == null ? "" : getMethod())
                .setTime(getTime())
                .setClosed(isClosed())
                .setClientVersion(getClientVersion())
                .setLanguage(getLanguage() == null ? "" : getLanguage())
                .setToken(getToken() == null ? "" : getToken());
        return builder.build();
    }

    @Override
    public void fromProto(Object task) {
        // Expects a ProtoHead.Head; any other type throws ClassCastException, which
        // CsPacket.fromProto catches.
        ProtoHead.Head head = (ProtoHead.Head) task;
        setMsgKey(head.getMsgKey());
        setAction(head.getAction());
        setMethod(head.getMethod());
        setTime(head.getTime());
        // The incoming closed flag is not copied, so a received header always reads closed as
        // false.
        setClosed(false);
        setToken(head.getToken());
        setClientVersion(head.getClientVersion());
        setLanguage(head.getLanguage());
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(long clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
