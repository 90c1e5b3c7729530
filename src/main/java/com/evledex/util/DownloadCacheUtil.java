/*
 * Keeps download task records in a lazily loaded static list and writes the whole list back
 * through PreferUtil after each change. Every method that reads or changes the list holds the
 * class lock, directly or through mark. Lookups return the first record whose field matches, and
 * TextUtils.equals compares null values without throwing.
 */
package com.evledex.util;

import android.text.TextUtils;

import com.evledex.download.DownloadInfo;
import com.evledex.download.DownloadStatus;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载任务列表缓存：内存一份，每次修改后整表写回 PreferUtil（json）。按 taskKey 唯一。
 */
public class DownloadCacheUtil {
    private static final String KEY = "download_task_list";
    private static List<DownloadInfo> cache;

    private static List<DownloadInfo> list() {
        // Loaded from preferences on first use only; a missing stored list becomes a new empty
        // list, so callers never get null from here.
        if (cache == null) {
            List<DownloadInfo> l = PreferUtil.getInstance().getList(KEY, new TypeToken<List<DownloadInfo>>() {
            }.getType());
            cache = l == null ? new ArrayList<>() : l;
        }
        return cache;
    }

    private static void persist() {
        // Serialises the current cache, so it must be called only after list() or saveList has set
        // it.
        PreferUtil.getInstance().putList(KEY, cache);
    }

    /**
     * 返回副本，元素是缓存里的同一对象；改状态后用 saveList 写回。
     */
    public static synchronized List<DownloadInfo> getDownloadList() {
        return new ArrayList<>(list());
    }

    public static synchronized void saveList(List<DownloadInfo> infos) {
        // Copies the argument, so later changes to the caller's list do not reach the cache until
        // it is saved again.
        cache = new ArrayList<>(infos);
        persist();
    }

    public static synchronized DownloadInfo findByTaskKey(String taskKey) {
        for (DownloadInfo info : list()) {
            if (TextUtils.equals(info.getTaskKey(), taskKey)) return info;
        }
        return null;
    }

    public static synchronized DownloadInfo findByPackageName(String packageName) {
        for (DownloadInfo info : list()) {
            if (TextUtils.equals(info.getPackageName(), packageName)) return info;
        }
        return null;
    }

    /**
     * 同 taskKey 的旧记录被替换（保持原位置），否则追加到末尾。
     */
    public static synchronized void saveTask(DownloadInfo info) {
        List<DownloadInfo> l = list();
        for (int i = 0; i < l.size(); i++) {
            if (TextUtils.equals(l.get(i).getTaskKey(), info.getTaskKey())) {
                l.set(i, info);
                persist();
                return;
            }
        }
        l.add(info);
        persist();
    }

    public static synchronized void removeTask(String taskKey) {
        DownloadInfo info = findByTaskKey(taskKey);
        // Removes the object that was found, so only the first record with that key goes, and
        // nothing is written when none exists.
        if (info != null && list().remove(info)) persist();
    }

    private static synchronized void mark(String taskKey, DownloadStatus status) {
        DownloadInfo info = findByTaskKey(taskKey);
        // An unknown key is ignored and nothing is persisted.
        if (info == null) return;
        info.setStatus(status);
        persist();
    }

    public static void markPaused(String taskKey) {
        mark(taskKey, DownloadStatus.PAUSE);
    }

    /**
     * 同时记下完成时间（下载管理里显示）。
     */
    public static synchronized void markDownloaded(String taskKey) {
        DownloadInfo info = findByTaskKey(taskKey);
        // The end time is set on the same object before mark persists, so both changes go out in
        // one write; the nested lock is reentrant.
        if (info != null) info.setEndTime(System.currentTimeMillis());
        mark(taskKey, DownloadStatus.DOWNLOADED);
    }

    public static void markInstalled(String taskKey) {
        mark(taskKey, DownloadStatus.INSTALLED);
    }

    /**
     * 进行中的任务数：下载中和等待中。
     */
    public static synchronized int countDownloading() {
        int n = 0;
        for (DownloadInfo info : list()) {
            if (info.getStatus() == DownloadStatus.DOWNLOADING || info.getStatus() == DownloadStatus.WAITING) n++;
        }
        return n;
    }
}
