/*
 * Structured body of one chat message. TalkMsgTO.getContentObj parses its JSON content string into
 * this type, and UploadMsgTO.create serializes it back for type 5 messages after clearing content
 * and uuid. A single class covers many message kinds (file name and size, download address,
 * dimensions, FAQ lists, order info, work-order summary, translation), so most fields stay null
 * for any given message. The boxed Integer and Long fields are null when absent, while
 * closeServerTime and translateState default to 0, which matches none of the translate-state
 * constants.
 */
package io.fennemex.oversea.customer.data;

import java.util.List;

public class TalkMsgContentTO {
    // 启动翻译
    public static final int TRANSLATE_STATE_STARTING = 1;
    // 翻译成功
    public static final int TRANSLATE_STATE_SUCCESS = 2;
    // 翻译失败
    public static final int TRANSLATE_STATE_FAILED = 3;
    // 正在翻译
    public static final int TRANSLATE_STATE_TRANSLATING = 4;
    /**
     * alwaysAsks and faqRecommends are two separate FaqTO lists. Neither getter copies its list,
     * and both return null when the key is absent.
     */
    private List<FaqTO> alwaysAsks;
    /**
     * amount, orderNo, status and time are four separate OrderInfoTO objects, each set on its own.
     * Any of them may be null.
     */
    private OrderInfoTO amount;
    // 服务器关闭时间
    private int closeServerTime;
    // 中文标题
    private String cnTitle;
    // 具体内容
    private String content;
    /**
     * Boxed, so a missing page number reads as null, not 0. Unboxing it directly throws.
     */
    private Integer currPage;
    // 下载地址
    private String downUrl;
    /**
     * Boxed like rating and progress: absence is null. No value mapping for these codes appears in
     * this class.
     */
    private Integer evaluateStatus;
    private Integer faqId;
    private List<FaqTO> faqRecommends;
    private String firstFramePath;
    /**
     * height and width are boxed, so missing dimensions are null rather than 0, and callers must
     * check before doing arithmetic.
     */
    private Integer height;
    private String localTitle;
    /**
     * localUri and localUrl are distinct fields. Setting one leaves the other unchanged.
     */
    private String localUri;
    private String localUrl;
    // 文件名
    private String name;
    private NoticeTO notice;
    private OrderInfoTO orderNo;
    private Integer progress;
    private Integer rating;
    // 文件大小
    private Long size;
    /**
     * Unlike ServerProgressTO.status, this is an OrderInfoTO object, not an int code.
     */
    private OrderInfoTO status;
    // 会话ID
    private Integer talkId;
    /**
     * Separate from content. UploadMsgTO.create clears content and uuid for type 5 but keeps text.
     */
    private String text;
    private OrderInfoTO time;
    // 翻译的状态
    private int translateState;
    // 翻译信息
    private String translateText;
    /**
     * Cleared to null by UploadMsgTO.create before a type 5 body is re-serialized, so the uploaded
     * JSON omits it.
     */
    private String uuid;
    private Integer waitNum;
    private String waiterAvatar;
    private String waiterName;
    private Integer width;
    // 工单号
    private String workOrderNo;
    // 工单提交时间
    private String workOrderSubmitTime;
    // 工单类型id
    private Integer workOrderTypeId;
    // 工单类型名称
    private String workOrderTypeName;

    public List<FaqTO> getAlwaysAsks() {
        return alwaysAsks;
    }

    public OrderInfoTO getAmount() {
        return amount;
    }

    public int getCloseServerTime() {
        return closeServerTime;
    }

    public String getCnTitle() {
        return cnTitle;
    }

    public String getContent() {
        return content;
    }

    public Integer getCurrPage() {
        return currPage;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public Integer getEvaluateStatus() {
        return evaluateStatus;
    }

    public Integer getFaqId() {
        return faqId;
    }

    public List<FaqTO> getFaqRecommends() {
        return faqRecommends;
    }

    public String getFirstFramePath() {
        return firstFramePath;
    }

    public Integer getHeight() {
        return height;
    }

    public String getLocalTitle() {
        return localTitle;
    }

    public String getLocalUri() {
        return localUri;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getName() {
        return name;
    }

    public NoticeTO getNotice() {
        return notice;
    }

    public OrderInfoTO getOrderNo() {
        return orderNo;
    }

    public Integer getProgress() {
        return progress;
    }

    public Integer getRating() {
        return rating;
    }

    public Long getSize() {
        return size;
    }

    public OrderInfoTO getStatus() {
        return status;
    }

    public Integer getTalkId() {
        return talkId;
    }

    public String getText() {
        return text;
    }

    public OrderInfoTO getTime() {
        return time;
    }

    /**
     * Returns 0 when never set, a value outside the STARTING..TRANSLATING range of 1 to 4.
     */
    public int getTranslateState() {
        return translateState;
    }

    public String getTranslateText() {
        return translateText;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getWaitNum() {
        return waitNum;
    }

    public String getWaiterAvatar() {
        return waiterAvatar;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public Integer getWidth() {
        return width;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public String getWorkOrderSubmitTime() {
        return workOrderSubmitTime;
    }

    public Integer getWorkOrderTypeId() {
        return workOrderTypeId;
    }

    public String getWorkOrderTypeName() {
        return workOrderTypeName;
    }

    public void setAlwaysAsks(List<FaqTO> alwaysAsks) {
        this.alwaysAsks = alwaysAsks;
    }

    public void setAmount(OrderInfoTO amount) {
        this.amount = amount;
    }

    public void setCloseServerTime(int closeServerTime) {
        this.closeServerTime = closeServerTime;
    }

    public void setCnTitle(String cnTitle) {
        this.cnTitle = cnTitle;
    }

    /**
     * UploadMsgTO.create passes null here on a message's cached content object, which also changes
     * what that TalkMsgTO later returns from getContentObj.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrPage(Integer currPage) {
        this.currPage = currPage;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setEvaluateStatus(Integer evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public void setFaqId(Integer faqId) {
        this.faqId = faqId;
    }

    public void setFaqRecommends(List<FaqTO> faqRecommends) {
        this.faqRecommends = faqRecommends;
    }

    public void setFirstFramePath(String firstFramePath) {
        this.firstFramePath = firstFramePath;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setLocalTitle(String localTitle) {
        this.localTitle = localTitle;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(NoticeTO notice) {
        this.notice = notice;
    }

    public void setOrderNo(OrderInfoTO orderNo) {
        this.orderNo = orderNo;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    /**
     * Boxed Long, so a file without a size keeps null instead of 0.
     */
    public void setSize(Long size) {
        this.size = size;
    }

    public void setStatus(OrderInfoTO status) {
        this.status = status;
    }

    public void setTalkId(Integer talkId) {
        this.talkId = talkId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(OrderInfoTO time) {
        this.time = time;
    }

    public void setTranslateState(int translateState) {
        this.translateState = translateState;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWaitNum(Integer waitNum) {
        this.waitNum = waitNum;
    }

    public void setWaiterAvatar(String waiterAvatar) {
        this.waiterAvatar = waiterAvatar;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public void setWorkOrderSubmitTime(String workOrderSubmitTime) {
        this.workOrderSubmitTime = workOrderSubmitTime;
    }

    public void setWorkOrderTypeId(Integer workOrderTypeId) {
        this.workOrderTypeId = workOrderTypeId;
    }

    public void setWorkOrderTypeName(String workOrderTypeName) {
        this.workOrderTypeName = workOrderTypeName;
    }
}
