/*
 * One message-category entry parsed by Gson, holding a nested MessageTypeTO object, the title of
 * the latest message and a count.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class MessageEntryTO {

    @SerializedName("msgType")
    public MessageTypeTO msgType;
    @SerializedName("lastMsgTitle")
    public String lastMsgTitle;
    //消息数量
    @SerializedName("num")
    public int num;

    public String getLastMsgTitle() {
        return lastMsgTitle;
    }

    public MessageTypeTO getMsgType() {
        return msgType;
    }

    /**
     * Returns 0 when the num key is missing, because the field is a primitive int.
     */
    public int getNum() {
        return num;
    }

    public void setLastMsgTitle(String lastMsgTitle) {
        this.lastMsgTitle = lastMsgTitle;
    }

    public void setMsgType(MessageTypeTO msgType) {
        this.msgType = msgType;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
