/*
 * Result of a request: a numeric code, the server's message and a local message, converted to and
 * from ProtoStatus.Status. CsMessageDispatcher branches on the code, and also builds a status here
 * with a local message when no channel is available.
 */
package io.fennemex.oversea.customer.chat;

import com.google.gson.annotations.SerializedName;

import io.fennemex.oversea.customer.data.Proto;
import io.fennemex.oversea.customersdk.proto.v1.ProtoStatus;

public class CsStatus implements Proto{
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("localMsg")
    private String localMsg;

    /**
     * Null messages are sent as "" because protobuf setters reject null; the code is sent as is, 0
     * when it was never set.
     */
    @Override
    public ProtoStatus.Status toProto() {
        ProtoStatus.Status.Builder builder = ProtoStatus.Status.newBuilder();
        builder.setCode(getCode())
                .setMsg(getMsg() == null ? "" : getMsg())
                .setLocalMsg(getLocalMsg() == null ? "" : getLocalMsg());
        return builder.build();
    }

    @Override
    public void fromProto(Object task) {
        ProtoStatus.Status status = (ProtoStatus.Status) task;
        setCode(status.getCode());
        setMsg(status.getMsg());
        setLocalMsg(status.getLocalMsg());
    }

    public String getLocalMsg() {
        return localMsg;
    }

    public void setLocalMsg(String localMsg) {
        this.localMsg = localMsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
