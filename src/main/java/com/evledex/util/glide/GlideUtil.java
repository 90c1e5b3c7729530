package com.evledex.util.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evledex.SygApp;
import com.evledex.util.FileUtil;
import com.evledex.util.ScreenUtil;
import com.evledex.util.ThreadUtil;

import java.io.File;

/**
 * 图片加载。页面已销毁时不加载（Glide 对已销毁的 Activity 会抛异常）。
 */
public class GlideUtil {

    private static RequestManager with(Context context) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return null;
        return Glide.with(context == null ? SygApp.getInstance() : context);
    }

    private static void load(Context context, ImageView view, String url, RequestOptions options) {
        RequestManager rm = with(context);
        if (rm != null) rm.load(url).apply(options).into(view);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        load(context, view, url, new RequestOptions());
    }

    /**
     * 地址为空或加载失败时显示 errorRes（如默认头像）。
     */
    public static void loadImage(Context context, ImageView view, String url, int errorRes) {
        load(context, view, url, new RequestOptions().error(errorRes).fallback(errorRes));
    }

    /**
     * 加载中和失败都显示 placeholderRes。
     */
    public static void loadImageWithPlaceholder(Context context, ImageView view, String url, int placeholderRes) {
        load(context, view, url, new RequestOptions().placeholder(placeholderRes).error(placeholderRes));
    }

    /**
     * 图标：居中裁剪后切 8dp 圆角。
     */
    public static void loadRoundedCornerImage(Context context, ImageView view, String url) {
        load(context, view, url, new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(8))));
    }

    /**
     * 横幅图：四角圆角。
     */
    public static void loadRoundImage(Context context, ImageView view, String url) {
        load(context, view, url, new RequestOptions().transform(RoundTransform.allCorners()));
    }

    /**
     * 下方还接着内容的横幅图：只切上边两个角。
     */
    public static void loadRoundImageAlt(Context context, ImageView view, String url) {
        load(context, view, url, new RequestOptions().transform(RoundTransform.topCorners()));
    }

    /**
     * bgRes 作为 view 背景垫底，图片加载到前景。
     */
    public static void loadImageAsBackground(Context context, ImageView view, String url, int bgRes) {
        view.setBackgroundResource(bgRes);
        loadImage(context, view, url);
    }

    public static void loadBitmapInto(Context context, String url, Target<Bitmap> target) {
        RequestManager rm = with(context);
        if (rm != null) rm.asBitmap().load(url).into(target);
    }

    /**
     * 后台清磁盘缓存，主线程清内存缓存后回调 done。
     */
    public static void clearDiskCacheAsync(final Runnable done) {
        final Context app = SygApp.getInstance();
        ThreadUtil.execute2(new Runnable() {
            @Override
            public void run() {
                Glide.get(app).clearDiskCache();
                ThreadUtil.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(app).clearMemory();
                        if (done != null) done.run();
                    }
                });
            }
        });
    }

    /**
     * 后台统计 Glide 磁盘缓存目录大小，主线程写到 view，如 "12.3MB"。
     */
    public static void showDiskCacheSizeAsync(final TextView view) {
        final Context app = SygApp.getInstance();
        ThreadUtil.execute2(new Runnable() {
            @Override
            public void run() {
                final long size = sizeOf(Glide.getPhotoCacheDir(app));
                ThreadUtil.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        view.setText(FileUtil.formatFileSize(size));
                    }
                });
            }
        });
    }

    private static long sizeOf(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long sum = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) sum += sizeOf(c);
        }
        return sum;
    }
}
