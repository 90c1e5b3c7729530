/*
 * Holds the result of sending a file message. It keeps the content as a JSON string and parses it
 * into a TalkMsgContentTO only when first asked.
 */
package io.fennemex.oversea.customer.data;

import android.text.TextUtils;

import io.fennemex.oversea.customer.util.GsonUtil;

public class SendFileMsgResultTO {

    private String content;
    private long msgId;
    private String msgkey;
    private long sendTime;

    private TalkMsgContentTO contentObj;

    public String getContent() {
        return content;
    }

    public TalkMsgContentTO getContentObj() {
        // Parses once and caches the result; a null or empty content returns null without parsing.
        // After the first parse, later setContent calls do not change what this returns unless
        // setContentObj is also called.
        if (contentObj == null && !TextUtils.isEmpty(content)) {
            contentObj = GsonUtil.fromJson(content, TalkMsgContentTO.class);
        }
        return contentObj;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getMsgkey() {
        return msgkey;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentObj(TalkMsgContentTO contentObj) {
        this.contentObj = contentObj;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgkey(String msgkey) {
        this.msgkey = msgkey;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
