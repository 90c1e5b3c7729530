/*
 * Holds one FAQ entry: its numeric id, a uuid, a title, a separate cnTitle and the body content.
 * The nested FaqResultTO wraps a single FaqTO under faqDetail and adds nothing else.
 */
package io.fennemex.oversea.customer.data;

public class FaqTO {

    private String cnTitle;
    private String content;
    /**
     * An int, while uuid is a String, so the entry carries two identifiers of different types.
     */
    private int faqId;
    private String title;
    private String uuid;

    public String getCnTitle() {
        return cnTitle;
    }

    public String getContent() {
        return content;
    }

    public int getFaqId() {
        return faqId;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCnTitle(String cnTitle) {
        this.cnTitle = cnTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFaqId(int faqId) {
        this.faqId = faqId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public static class FaqResultTO {
        /**
         * Stays null until setFaqDetail is called.
         */
        private FaqTO faqDetail;

        public FaqTO getFaqDetail() {
            return faqDetail;
        }

        public void setFaqDetail(FaqTO faqDetail) {
            this.faqDetail = faqDetail;
        }
    }
}
