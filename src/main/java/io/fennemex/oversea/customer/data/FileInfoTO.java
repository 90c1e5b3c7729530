/*
 * Holds one uploaded file's name and the address to download it from.
 */
package io.fennemex.oversea.customer.data;

/** 上传后的文件：名字和下载地址 */
public class FileInfoTO {
    private String name;
    private String downUrl;

    public String getName() {
        return name;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
