/*
 * Holds one translation of a message on top of the CsLitePalSupport base: the message id, the
 * language code and the translated text. The nested TranslateResultTO carries a single result
 * string.
 */
package io.fennemex.oversea.customer.data;

import io.fennemex.oversea.customer.db.CsLitePalSupport;

public class CsTranslateTO extends CsLitePalSupport {

    private long msgId;
    private String languageCode;
    private String translateText;

    /**
     * As the only declared constructor, it leaves the class without a no-argument constructor, so
     * every instance needs all three values up front.
     */
    public CsTranslateTO(long msgId, String languageCode, String translateText) {
        this.msgId = msgId;
        this.languageCode = languageCode;
        this.translateText = translateText;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTranslateText() {
        return translateText;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    /**
     * 客服翻译返回结果
     */
    public static class TranslateResultTO {
        /**
         * Stays null until setResult is called.
         */
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
