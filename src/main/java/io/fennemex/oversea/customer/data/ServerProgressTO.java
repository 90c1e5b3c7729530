/*
 * Carries one support work order's progress for display. The setters fill plain fields, and two
 * getters derive text from them: getStatusStr turns the numeric status into a localized label, and
 * getTitle formats the type name with either the question text or a fixed backend-input label. The
 * nested ServerReply holds the reply attached through workOrderReply. viewStatus is separate from
 * the ticket status: it starts at VIEW_STATUS_NORMAL and changes only through its setter.
 */
package io.fennemex.oversea.customer.data;

import android.text.TextUtils;

import io.fennemex.oversea.customer.util.Resource;

import java.util.List;

public class ServerProgressTO {
    /**
     * Reply attached to a work order: time, text and image reference. Nothing is defaulted, so the
     * string getters return null until set.
     */
    public static class ServerReply {
        private long operateTime;
        private String replyContent;
        private String replyImage;

        public long getOperateTime() {
            return operateTime;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getReplyImage() {
            return replyImage;
        }

        public void setOperateTime(long operateTime) {
            this.operateTime = operateTime;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public void setReplyImage(String replyImage) {
            this.replyImage = replyImage;
        }
    }

    /**
     * Ticket status codes held in status. getStatusStr maps each one to a label, and any code
     * outside 0 to 3 shares the 0 label.
     */
    public static final int STATUS_WAIT_DISPATCH = 0;
    public static final int STATUS_WAIT_DEAL = 1;
    public static final int STATUS_DEALING = 2;
    public static final int STATUS_DEAL_SUCCESS = 3;
    /**
     * View states kept in viewStatus. They share the numbers 0 to 2 with the ticket codes but are
     * a separate scale that no method here converts between.
     */
    public static final int VIEW_STATUS_NORMAL = 0;
    public static final int VIEW_STATUS_LOADING = 1;
    public static final int VIEW_STATUS_DETAIL = 2;
    /**
     * getTitle compares this with 1 only. Every other value, including the default 0, makes the
     * title use the question text.
     */
    private int backendInput;
    private long createTime;
    private String csGameId;
    private int id;
    // 问题
    private String questionDesc;
    // 工单状态: 0待分配 1待处理 2正在处理 3处理成功
    private int status;
    /**
     * Set explicitly so that a new object reports the normal view state before setViewStatus is
     * ever called.
     */
    private int viewStatus = VIEW_STATUS_NORMAL;
    // 工单客服头像
    private String waiterAvatar;
    // 工单客服昵称
    private String waiterNickname;
    // 工单号
    private String workOrderNo;
    // 工单参数
    private List<WorkOrderParamTO> workOrderParamDataTOList;
    // 工单回复
    private ServerReply workOrderReply;
    // 工单类型ID
    private int workOrderTypeId;
    // 工单类型名称
    private String workOrderTypeName;

    public int getBackendInput() {
        return backendInput;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCsGameId() {
        return csGameId;
    }

    public int getId() {
        return id;
    }

    /**
     * Turns both null and "" into "", so getTitle formats an empty question instead of the word
     * "null" that String.format prints for a null argument.
     */
    public String getQuestionDesc() {
        return TextUtils.isEmpty(questionDesc) ? "" : questionDesc;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Unknown codes fall through the default branch. For example, status 7 or -1 yields the same
     * waiting-for-dispatch label as 0.
     */
    public String getStatusStr() {
        // 工单状态: 0待分配 1待处理 2正在处理 3处理成功
        switch (status) {
            case STATUS_DEAL_SUCCESS:
                return Resource.string.dgcs_server_progress_deal_success();
            case STATUS_DEALING:
                return Resource.string.dgcs_server_progress_dealing();
            case STATUS_WAIT_DEAL:
                return Resource.string.dgcs_server_progress_wait_deal();
            case STATUS_WAIT_DISPATCH:
            default:
                return Resource.string.dgcs_server_progress_wait_dispatch();
        }
    }

    /**
     * The template takes two arguments, the type name and then a detail. With backendInput 1 the
     * detail is the fixed backend-input label and the question is ignored. Otherwise the detail is
     * getQuestionDesc(), so a null question still formats as empty.
     */
    public String getTitle() {
        if (backendInput == 1) {
            return String.format(Resource.string.dgcs_server_progress_title(), workOrderTypeName, Resource.string.dgcs_server_progress_title_backend_input());
        }
        return String.format(Resource.string.dgcs_server_progress_title(), workOrderTypeName, getQuestionDesc());
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public String getWaiterAvatar() {
        return waiterAvatar;
    }

    public String getWaiterNickname() {
        return waiterNickname;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    /**
     * Returns the stored list reference itself, which is null until the setter is called.
     */
    public List<WorkOrderParamTO> getWorkOrderParamDataTOList() {
        return workOrderParamDataTOList;
    }

    public ServerReply getWorkOrderReply() {
        return workOrderReply;
    }

    public int getWorkOrderTypeId() {
        return workOrderTypeId;
    }

    public String getWorkOrderTypeName() {
        return workOrderTypeName;
    }

    public void setBackendInput(int backendInput) {
        this.backendInput = backendInput;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCsGameId(String csGameId) {
        this.csGameId = csGameId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    public void setWaiterAvatar(String waiterAvatar) {
        this.waiterAvatar = waiterAvatar;
    }

    public void setWaiterNickname(String waiterNickname) {
        this.waiterNickname = waiterNickname;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public void setWorkOrderParamDataTOList(List<WorkOrderParamTO> workOrderParamDataTOList) {
        this.workOrderParamDataTOList = workOrderParamDataTOList;
    }

    public void setWorkOrderReply(ServerReply workOrderReply) {
        this.workOrderReply = workOrderReply;
    }

    public void setWorkOrderTypeId(int workOrderTypeId) {
        this.workOrderTypeId = workOrderTypeId;
    }

    public void setWorkOrderTypeName(String workOrderTypeName) {
        this.workOrderTypeName = workOrderTypeName;
    }
}
