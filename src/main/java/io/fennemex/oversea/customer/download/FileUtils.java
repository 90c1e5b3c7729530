/*
 * Static file helpers: recursive delete, directory creation and a free-space check.
 */
package io.fennemex.oversea.customer.download;

import android.os.StatFs;

import java.io.File;

public class FileUtils {

    /** 删除文件；目录连同其中内容一起删 */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return false;
        // listFiles returns null for a directory it cannot read. The loop is then skipped, and the
        // final delete fails if that directory is not empty.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        // The results for the children are ignored; only this delete decides the return value.
        return file.delete();
    }

    /** 目录存在或能建出来 */
    public static boolean ensureDir(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /** path 所在分区的可用空间不少于 size 字节 */
    public static boolean hasAvailableStorage(String path, long size) {
        try {
            // Tries StatFs first and falls back to File.getUsableSpace if that throws.
            return new StatFs(path).getAvailableBytes() >= size;
        } catch (Exception e) {
            return new File(path).getUsableSpace() >= size;
        }
    }
}
