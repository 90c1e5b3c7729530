/*
 * Holds a downloadable resource's size, URL and vcode string, with Gson's SerializedName fixing
 * each JSON key.
 */
package io.fennemex.oversea.customer.data;

import com.google.gson.annotations.SerializedName;

public class ClientResourceTO {

    /**
     * The keys match the field names, so renaming a Java field leaves its JSON key unchanged.
     */
    @SerializedName("fileSize")
    private int fileSize;
    @SerializedName("fileUrl")
    private String fileUrl;
    @SerializedName("vcode")
    private String vcode;

    public int getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getVcode() {
        return vcode;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
