/*
 * Carries one notice: its title, its body text and the work-order type it links to.
 */
package io.fennemex.oversea.customer.data;

/** 公告；workOrderTypeId 不为 0 时可从公告直接提交该类工单 */
public class NoticeTO {
    private String title;
    private String content;
    /**
     * Holds the int default 0 unless it is filled in, which leaves the notice without a work-order
     * type.
     */
    private int workOrderTypeId;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getWorkOrderTypeId() {
        return workOrderTypeId;
    }
}
