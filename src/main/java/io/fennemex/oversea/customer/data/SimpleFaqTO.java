/*
 * Small FAQ entry (id, language, name) that inherits CsLitePalSupport for local storage and
 * arrives in batches through the nested SimpleFaqListTO wrapper.
 */
package io.fennemex.oversea.customer.data;

import com.google.gson.annotations.SerializedName;

import io.fennemex.oversea.customer.db.CsLitePalSupport;

import java.util.List;

public class SimpleFaqTO extends CsLitePalSupport {
    /**
     * Wrapper for a batch of entries; resultList stays null until set.
     */
    public static class SimpleFaqListTO {
        private List<SimpleFaqTO> resultList;

        public List<SimpleFaqTO> getResultList() {
            return resultList;
        }

        public void setResultList(List<SimpleFaqTO> resultList) {
            this.resultList = resultList;
        }
    }

    /**
     * Gson reads and writes this field under the key "id", not "faqId".
     */
    @SerializedName("id")
    private int faqId;
    private String language;
    private String name;

    public int getFaqId() {
        return faqId;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public void setFaqId(int faqId) {
        this.faqId = faqId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }
}
