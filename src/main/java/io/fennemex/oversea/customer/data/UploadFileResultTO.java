/*
 * Pairs an uploaded file's info with a message key string. Both are plain fields with no checks or
 * defaults.
 */
package io.fennemex.oversea.customer.data;

public class UploadFileResultTO {
    private FileInfoTO fileInfo;
    private String msgkey;

    public FileInfoTO getFileInfo() {
        return fileInfo;
    }

    public String getMsgkey() {
        return msgkey;
    }

    public void setFileInfo(FileInfoTO fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setMsgkey(String msgkey) {
        this.msgkey = msgkey;
    }
}
