package io.fennemex.oversea.customer.uploadpic;

public interface UploadPictureCallback {
    /**
     * @param code 200 成功；201 取消；202 裁剪失败；其它为接口返回码，0 为 SDK 未就绪
     * @param url  成功时图片的下载地址
     */
    void onUploadResult(int code, String msg, String url);
}
