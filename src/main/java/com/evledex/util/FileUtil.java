/*
 * File helpers for an app-private log folder, for turning a uri into a readable file, for size
 * text and for free-space checks. Log writes go through one helper that encodes text as UTF-8 and
 * only logs I/O errors, so callers never see a write fail.
 */
package com.evledex.util;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件工具：错误日志、uri 转文件、大小格式化、空间检查。
 */
public class FileUtil {
    private static final String ERROR_LOG = "error.log";
    private static final String DL_LOG = "dl.log";

    private static File logFile(Context context, String name) {
        // files/log is created if missing on each call; the mkdirs result is ignored, since it
        // also returns false when the folder already exists.
        File dir = new File(context.getFilesDir(), "log");
        dir.mkdirs();
        return new File(dir, name);
    }

    private static void write(File file, String text, boolean append) {
        // append false truncates the file before writing, while true adds to its end.
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LOG.logException("FileUtil", e);
        }
    }

    /**
     * 只保留最近一次的崩溃信息，覆盖旧内容。
     */
    public static void writeErrorLog(Context context, String log) {
        write(logFile(context, ERROR_LOG), log == null ? "" : log, false);
    }

    /**
     * 没有日志时返回 ""。
     */
    public static String readErrorLog(Context context) {
        File f = logFile(context, ERROR_LOG);
        if (!f.exists()) return "";
        try {
            // readStream closes the stream, and any read error yields "", the same as a missing
            // file.
            return readStream(new FileInputStream(f), "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * 追加到下载日志，每段前加一行时间。
     */
    public static void writeDlLogWithTime(Context context, String log) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Each entry is a bracketed yyyy-MM-dd HH:mm:ss line, then the text and a closing newline.
        write(logFile(context, DL_LOG), "[" + time + "]\n" + log + "\n", true);
    }

    /**
     * 读完并关闭流。
     */
    public static String readStream(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString(charset);
        } finally {
            // Closing in finally means the stream is closed even when reading or decoding throws.
            in.close();
        }
    }

    /**
     * file:// 直接取路径；其他 uri（content://）把内容复制到缓存目录再返回该副本。失败为 null。
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        // A file uri maps straight to its path without checking that the file exists.
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        String name = uri.getLastPathSegment();
        // Characters other than letters, digits, underscore and dot become underscores, so "my
        // photo.jpg" gives uri_my_photo.jpg; with no last segment, the current time in
        // milliseconds names the copy.
        File dest = new File(context.getCacheDir(), "uri_" + (name == null ? System.currentTimeMillis() : name.replaceAll("[^\\w.]", "_")));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(dest)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return dest;
        } catch (Exception e) {
            LOG.logException("FileUtil", e);
            return null;
        }
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        File f = getFileFromUri(context, uri);
        return f == null ? null : f.getAbsolutePath();
    }

    /**
     * 1024 进制：512 → "512B"，1536 → "1.5KB"，10485760 → "10.0MB"。
     */
    public static String formatFileSize(long size) {
        // Below 1024 the raw byte count is shown; otherwise the value is divided by 1024 until it
        // drops below 1024 or reaches TB. Example: 1048575 gives 1023.999 and formats as
        // "1024.0KB" because %.1f rounds.
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double v = size;
        int i = -1;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return String.format(Locale.CHINA, "%.1f%s", v, units[i]);
    }

    public static void deleteFile(String dir, String fileName) {
        new File(dir, fileName).delete();
    }

    /**
     * 下载目录（外部私有目录，无则内部）可用空间是否大于 size。
     */
    public static boolean hasEnoughSpace(Context context, long size) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        // Strictly greater, so having exactly size bytes free counts as not enough.
        return dir.getUsableSpace() > size;
    }
}
