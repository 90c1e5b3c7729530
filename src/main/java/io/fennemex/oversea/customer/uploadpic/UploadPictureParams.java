/*
 * An immutable crop target that UploadPictureImpl passes straight to CropFragment. The values are
 * not checked, so zero or negative sizes reach the cropper as given.
 */
package io.fennemex.oversea.customer.uploadpic;

/**
 * 上传图片的裁剪要求：输出宽高（像素）和裁剪框圆角
 */
public class UploadPictureParams {
    private final int width;
    private final int height;
    private final int radius;

    public UploadPictureParams(int width, int height, int radius) {
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRadius() {
        return radius;
    }
}
