/*
 * Remembers each video's playback position so playback can resume where it stopped. Positions live
 * in an LRU cache of at most 50 entries. The cache is loaded from SharedPreferences as
 * comma-joined id=position pairs when the instance is built, and saveToLocal writes it back. seek
 * sets the current video and passes its stored position to GSYVideoManager as a start option.
 * savePosition then reads the player's position for that same video, so seek must be called first.
 */
package com.evledex.video

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import androidx.collection.LruCache
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel

class VideoSeekUtil private constructor(context: Context) {

    companion object : SingletonHolder<VideoSeekUtil, Context>(::VideoSeekUtil) {
        private const val TAG = "VideoSeek"
        private const val PREF_NAME = "video_history"
        private const val MAX_COUNT = 50
        private const val INVALID_ID = 0L
        private const val SEEK_THRESHOLD = 2000
        private const val REPORT_WATCH_THRESHOLD = 3000
        private const val KEY_SEEK = "key_video_seek"
        private const val ITEM_DELIMITER = ","
        private const val ITEM_INNER_DELIMITER = "="

        @JvmStatic
        override fun getInstance(): VideoSeekUtil? = super.getInstance()

        @JvmStatic
        fun getInstance(context: Context): VideoSeekUtil {
            return get(context)
        }
    }

    /**
     * Holds up to 50 entries; adding a 51st evicts the least recently used one.
     */
    private val videoSeekPositionCache by lazy {
        LruCache<Long, Long>(MAX_COUNT)
    }

    /**
     * Set on every position update, so saveToLocal skips writing when nothing has changed.
     */
    private var cacheDirty = false

    private val pref: SharedPreferences
    private var currentVideoId: Long = INVALID_ID
    /**
     * Kept only in memory, so isWatched covers just the current process.
     */
    private val sessionCompletedVideoId = LinkedHashSet<Long>()

    init {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Stored as "id=position" pairs joined by commas
        val seekLog = pref.getString(KEY_SEEK, "")
        if (!TextUtils.isEmpty(seekLog)) {
            // For "5=1200,7=300", this puts 5 with 1200 and 7 with 300.
            seekLog?.split(ITEM_DELIMITER)?.forEach {
                val single = it.split(ITEM_INNER_DELIMITER)
                videoSeekPositionCache.put(single[0].toLong(), single[1].toLong())

            }
        }
    }

    /**
     * A missing id reads as 0, so playback starts from the beginning.
     */
    private fun getVideoPosition(videoId: Long): Long = videoSeekPositionCache.get(videoId) ?: 0L

    private fun reportWatchDuration(duration: Long) {
    }

    private fun seekTo(
            position: Long
    ) {
        Log.d(TAG, "seekTo $currentVideoId = $position")

        val seekOption = VideoOptionModel(4, "seek-at-start", position.toInt())
        val list = ArrayList<VideoOptionModel>()
        list += seekOption
        GSYVideoManager.instance().setOptionModelList(list)

    }

    private fun updateVideoPosition(videoId: Long, position: Long) {
        cacheDirty = true
        // A zero position removes the entry, so a completed video restarts next time.
        if (position > 0) {
            with(videoSeekPositionCache) {
                put(videoId, position)
            }
        } else {
            videoSeekPositionCache.remove(videoId)
        }

    }

    fun isWatched(videoId: Long) = sessionCompletedVideoId.contains(videoId)

    @Synchronized
    fun savePosition(complete: Boolean) {
        if (currentVideoId == INVALID_ID) return

        val player = GSYVideoManager.instance().player
        player?.let {
            val position = it.currentPosition
            Log.d(TAG, "savePosition $currentVideoId=$position")
            reportWatchDuration(position - getVideoPosition(currentVideoId))

            // Only a playing player records its position; a paused one keeps the stored value
            // unless the video completed.
            if (it.isPlaying) {
                updateVideoPosition(currentVideoId, if (complete) 0 else position)
            } else if (complete) {
                updateVideoPosition(currentVideoId, 0)
            }

            if (complete)
                sessionCompletedVideoId += currentVideoId
        }
    }

    @Synchronized
    fun saveToLocal() {
        if (!cacheDirty) return
        // The snapshot is ordered from least to most recently used, so reloading the saved string
        // keeps that recency order.
        val saveList = videoSeekPositionCache.snapshot()
        if (saveList.entries.isEmpty()) {
            pref.edit().remove(KEY_SEEK).commit()
            return
        }
        StringBuilder().also {
            saveList.entries.forEach { item ->
                val key = item.key
                val value = item.value
                it.append(key)
                        .append(ITEM_INNER_DELIMITER)
                        .append(value)
                        .append(ITEM_DELIMITER)
            }
            // Drops the trailing comma; the map is non-empty here, so at least one comma exists.
            it.deleteCharAt(it.length - 1)
            pref.edit().putString(KEY_SEEK, it.toString()).commit()
        }
    }

    @Synchronized
    fun seek(videoId: Long) {
        currentVideoId = videoId
        val position = getVideoPosition(videoId)
        // Stored positions of 2000 or less restart from 0, so 1500 plays from the start and 2500
        // resumes at 2500.
        seekTo(if (position <= SEEK_THRESHOLD) 0 else position)
    }


}
