/*
 * Builds the outgoing payload for a stored TalkMsgTO. It copies type, automaticAnswer, createTime,
 * orientation and content. For type 5 it replaces content with a re-serialized body that has the
 * content and uuid keys emptied.
 */
package io.fennemex.oversea.customer.data;

import io.fennemex.oversea.customer.util.GsonUtil;

public class UploadMsgTO {
    /**
     * msgId, talkId, status and the other identity fields are not copied. For type 5,
     * msg.getContentObj() must be non-null, meaning content parses as JSON. The object it returns
     * is msg's own cache, so clearing content and uuid here also changes what msg later returns
     * from getContentObj, while msg's content string stays unchanged.
     */
    public static UploadMsgTO create(TalkMsgTO msg) {
        UploadMsgTO msgTO = new UploadMsgTO();
        msgTO.setType(msg.getType());
        msgTO.setAutomaticAnswer(msg.getAutomaticAnswer());
        String content = msg.getContent();
        if (msg.getType() == 5) {
            // 类型 5：去掉 content 和 uuid 后重新序列化
            TalkMsgContentTO contentTO = msg.getContentObj();
            contentTO.setContent(null);
            contentTO.setUuid(null);
            content = GsonUtil.toJson(contentTO);
        }
        msgTO.setCreateTime(msg.getCreateTime());
        msgTO.setContent(content);
        msgTO.setOrientation(msg.getOrientation());
        return msgTO;
    }

    private int automaticAnswer;
    private String content;
    private long createTime;
    private int orientation;
    private int type;

    public int getAutomaticAnswer() {
        return automaticAnswer;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getType() {
        return type;
    }

    public void setAutomaticAnswer(int automaticAnswer) {
        this.automaticAnswer = automaticAnswer;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setType(int type) {
        this.type = type;
    }
}
