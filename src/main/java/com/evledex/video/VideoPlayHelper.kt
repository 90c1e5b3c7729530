/*
 * Drives autoplay of video players inside RecyclerView items and ties the shared player manager to
 * a screen's lifecycle. assistWith forwards lifecycle events, swaps Glide's network loader and
 * installs attach and scroll listeners. When scrolling settles, each visible item's VideoPlayer is
 * rated by a PlayableStrategy, and at most one start is scheduled, 400 ms later, through a
 * PlayRunnable. The scroll listener keeps that single pending runnable as its own state and
 * cancels it when the list leaves the window. makeVideoId and resolveVideoId pack a zone id and a
 * position into one Long, which is the key for watched state in VideoSeekUtil.
 */
package com.evledex.video

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient

/**
 * 封装video依赖,helper形式,非继承
 * 1,要求recyclerview使用linearlayoutmanager post形式
 */
object VideoPlayHelper {
    /**
     * The position occupies the top 12 bits of a video id (bits 52 to 63), and the zone id keeps
     * the low 52 bits.
     */
    private const val POS_SHIFT = 52
    /**
     * -1 shifted left by 52 leaves only the top 12 bits set; its inverse selects the 52 zone bits.
     */
    private const val POS_MASK = (-0x1L shl POS_SHIFT)
    /**
     * Twelve low bits, so positions wrap at 4096: a position of 4097 is stored and resolved as 1.
     */
    private const val POS_LOW_MASK = 0xfffL
    private const val TAG = "playHelper"

    /**
     * 默认自动播放完整显示在屏幕内的播放器
     */
    @JvmStatic
    fun assistWith(
        owner: LifecycleOwner,
        @IdRes id: Int,
        recyclerView: RecyclerView,
        itemViewType: IntArray = intArrayOf(),
        playableStrategy: PlayableStrategy = DefaultVerticalStrategy(),
    ) {
        // Only resume, pause and destroy are forwarded, to this object's static handlers, so they
        // act on the shared manager and not on anything tied to this owner.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
                this@VideoPlayHelper.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                this@VideoPlayHelper.onPause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                this@VideoPlayHelper.onDestroy()
            }
        })

        // A Fragment is resolved to its host with requireActivity, which throws if the fragment is
        // not attached yet. Any other owner gives null, which skips the Glide loader swap and
        // makes the detach listener do nothing.
        val activity = when (owner) {
            is Fragment -> {
                owner.requireActivity()
            }

            is ComponentActivity -> {
                owner
            }

            else -> {
                null
            }
        }

        if (activity != null) {
            unsafeGlide(activity)
        }

        // The default strategy here is a separate instance from the parameter default, but the
        // caller's playableStrategy is always passed through explicitly.
        recyclerViewAutoPlay(activity, recyclerView, id, itemViewType, playableStrategy)
    }

    /**
     * Example: zoneId 7 and position 3 give 3 shl 52 or 7 = 0x0030000000000007. Positions of 2048
     * or more set the sign bit, so the id is negative.
     */
    @JvmStatic
    fun makeVideoId(zoneId: Long, position: Long): Long {
        val result =
            (zoneId and POS_MASK.inv()) or ((position and POS_LOW_MASK) shl POS_SHIFT)
        println("makeVideoId: $zoneId,$position ==> $result")
        return result
    }

    /**
     * Returns zone to position. ushr (not shr) recovers positions whose top bit made the id
     * negative, e.g. 4095 comes back as 4095, not -1.
     */
    @JvmStatic
    fun resolveVideoId(id: Long): Pair<Long, Long> {
        return (id and POS_MASK.inv()) to ((id and POS_MASK) ushr POS_SHIFT)
    }

    @JvmStatic
    fun onResume() {
        //页面处于可播放状态,继续开始.如果不是播放状态,则不需要管
        if (GSYVideoManager.D().isPlaying) {
            GSYVideoManager.G()
        }
    }

    /**
     * getInstance() without a context may return null, in which case the position save is skipped
     * but GSYVideoManager.F is still called.
     */
    @JvmStatic
    fun onPause() {
        VideoSeekUtil.getInstance()?.savePosition(false)
        GSYVideoManager.F()
    }

    @JvmStatic
    fun onDestroy() {
        VideoSeekUtil.getInstance()?.savePosition(false)
        GSYVideoManager.I()
    }

    private fun recyclerViewAutoPlay(
        activity: Activity?,
        recyclerView: RecyclerView,
        id: Int,
        itemViewType: IntArray,
        playableStrategy: PlayableStrategy = DefaultVerticalStrategy()
    ) {
        //item被滚动走的时候,释放视频播放资源
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            // Runs as an item scrolls out of the RecyclerView. Items without a player under the
            // given id are ignored.
            override fun onChildViewDetachedFromWindow(view: View) {
                val videoPlayer = view.findViewById<VideoPlayer>(id) ?: return
                //加载中的不release,需要上层播放代码在快速滚动中进行处理
                if (videoPlayer.isWaitToPlay()) {
                    return
                }
                // Hidden, fullscreen or still-pending players are left alone. Only a visible,
                // inline player leads to GSYVideoManager.E being called for the activity.
                if (videoPlayer.visibility != View.VISIBLE) {
                    return
                }
                if (videoPlayer.isIfCurrentIsFullscreen) {
                    return
                }
                // When the owner was neither a Fragment nor a ComponentActivity, activity is null
                // and nothing is called here.
                activity?.run {
                    GSYVideoManager.E(activity)
                }
            }

            override fun onChildViewAttachedToWindow(view: View) {
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // At most one start is pending at a time; autoplay replaces it, PlayRunnable's onDone
            // clears it, and a list detach cancels it.
            private var runnable: PlayRunnable? = null
            private val playHandler = Handler(Looper.getMainLooper())

            init {
                // Pending starts are cancelled when the RecyclerView leaves the window, so
                // startPlayLogic is not run on a player whose list is gone.
                recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        runnable?.let { playHandler.removeCallbacks(it) }
                        runnable = null
                    }
                })
            }

            //尝试自动播放第一个可见区域的item
            private fun checkAutoPlay() {
                // The cast throws ClassCastException unless the list uses a LinearLayoutManager,
                // as the class doc requires.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstPointIndex = layoutManager.findFirstVisibleItemPosition()
                // Example: first 4 and last 6 visible give 3 positions, checked top to bottom, so
                // the upper playable item wins.
                val visibleCount = layoutManager.findLastVisibleItemPosition() - firstPointIndex + 1
                for (i in 0 until visibleCount) {
                    //有可能有 header 或 footer 的存在,计算时要排除
                    val viewHolder =
                        recyclerView.findViewHolderForAdapterPosition(firstPointIndex + i)
                    if (viewHolder != null) {
                        // An empty itemViewType array accepts every view type; otherwise
                        // non-matching holders, such as headers, are skipped.
                        if (itemViewType.isNotEmpty() && !itemViewType.contains(viewHolder.itemViewType)) {
                            continue
                        }
                        val itemView = viewHolder.itemView
                        val videoPlayer = itemView.findViewById<VideoPlayer>(id)
                        if (videoPlayer != null && videoPlayer.visibility == View.VISIBLE) {
                            // -1 from the strategy calls onPause unless this player is still
                            // waiting to start, then moves on. 0 stops the search only if this
                            // player is already playing.
                            val playable = playableStrategy.checkPlayable(videoPlayer)
                            val waitToPlay = videoPlayer.isWaitToPlay()
                            when (playable) {
                                -1 -> {
                                    if (!waitToPlay) {
                                        onPause()
                                    }
                                    continue
                                }

                                1 -> {
                                    val watched =
                                        VideoSeekUtil.getInstance(recyclerView.context)
                                            .isWatched(videoPlayer.videoId)
                                    // Watched ids come from VideoSeekUtil. A watched video that is
                                    // still playing ends the search so it keeps going; one that is
                                    // not playing is passed over for the next item.
                                    if (watched) {
                                        if (videoPlayer.isInPlayingState) {
                                            Log.i(
                                                TAG,
                                                "watched but replaying ${
                                                    VideoPlayHelper.resolveVideoId(
                                                        videoPlayer.videoId
                                                    )
                                                }"
                                            )
                                            return
                                        } else {
                                            Log.i(
                                                TAG,
                                                "skip watched video ${
                                                    VideoPlayHelper.resolveVideoId(
                                                        videoPlayer.videoId
                                                    )
                                                }"
                                            )
                                            continue
                                        }
                                    }

                                    // A player that is neither waiting to start nor in state 5
                                    // ends the search without scheduling anything.
                                    if (!waitToPlay && videoPlayer.currentState != 5) {
                                        return
                                    }

                                    autoplay(videoPlayer)
                                    return
                                }

                                else -> {
                                    //已有视频在播放,不再往下找
                                    if (videoPlayer.isInPlayingState) {
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Keeps a pending start for the same player, so repeated idle events do not restart
            // its 400 ms delay; a different player's pending start is cancelled first.
            private fun autoplay(videoPlayer: VideoPlayer) {
                //同一播放器则保留,否则先移除
                runnable?.run {
                    val oldPlayer = gsyBaseVideoPlayer
                    // The comparison uses equals on the player views, which for views is identity
                    // unless the class overrides it.
                    if (oldPlayer == videoPlayer) {
                        return
                    }
                    playHandler.removeCallbacks(this)
                    runnable = null
                }
                PlayRunnable(videoPlayer) {
                    runnable = null
                }.also {
                    // The 400 ms delay lets a fresh scroll, followed by another idle check for a
                    // different player, replace this start before it runs.
                    playHandler.postDelayed(it, 400)
                }.also {
                    runnable = it
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state triggers a check, so nothing starts while dragging or
                // flinging.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                checkAutoPlay()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView reports dx and dy of 0 after a layout pass without scrolling, e.g.
                // the first layout of data. Only that case checks here; real scrolls wait for
                // idle.
                if (dx != 0 || dy != 0) {
                    return
                }
                checkAutoPlay()
            }
        })
    }

    /**
     * Returns whatever GSYVideoManager.B reports for the activity; the caller decides what to do
     * with it.
     */
    fun handleOnBackPressed(activity: Activity): Boolean {
        return GSYVideoManager.B(activity)
    }

    /**
     * Every setting goes through static members or the object returned by GSYVideoManager.D(), so
     * no player instance is needed. The option list is rebuilt with its single entry on each call.
     */
    @JvmStatic
    fun initVideoPlayer() {
        GSYVideoType.setShowType(Surface.ROTATION_0)
        IjkPlayerManager.r(6)
        PlayerFactory.a = IjkPlayerManager::class.java
        //打开 accurate seek
        val accurateSeekOption = VideoOptionModel(
            4,
            "enable-accurate-seek", 1
        )
        val options = ArrayList<VideoOptionModel>()
        options.add(accurateSeekOption)
        GSYVideoManager.D().w(options)
    }

    @JvmStatic
    private fun unsafeGlide(context: Context) {
        try {
            // A TrustManagerFactory initialised with a null KeyStore uses the platform's default
            // trust store. first throws NoSuchElementException if no X509TrustManager exists,
            // which the catch below absorbs.
            val defaultTrustManager = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            ).apply { init(null as KeyStore?) }
                .trustManagers.first { it is X509TrustManager } as X509TrustManager
            // Every method delegates to the default manager, so certificate checks match the
            // platform's own.
            val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
                @Throws(CertificateException::class)
                override fun checkClientTrusted(
                    chain: Array<java.security.cert.X509Certificate>?,
                    authType: String?
                ) {
                    defaultTrustManager.checkClientTrusted(chain, authType)
                }

                @Throws(CertificateException::class)
                override fun checkServerTrusted(
                    chain: Array<java.security.cert.X509Certificate>?,
                    authType: String?
                ) {
                    defaultTrustManager.checkServerTrusted(chain, authType)
                }

                override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate> {
                    return defaultTrustManager.acceptedIssuers
                }
            })

            // Create an ssl socket factory with our trust manager
            val sslContext = SSLContext.getInstance("SSL")
            // The SSLContext gets only the delegating manager and no key managers, so no client
            // certificate is sent.
            sslContext.init(null, trustAllCerts, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory

            val builder = OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS).apply {
                    // OkHttp needs the same X509TrustManager as the socket factory to build its
                    // certificate chain cleaner.
                    this.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
                    hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                }

            val client = builder.build()
            // The loader factory wraps this client, so every GlideUrl request Glide makes goes
            // through its 15 s timeouts and TLS setup.
            val factory = OkHttpUrlLoader.Factory(client)

            //替换loader即可
            Glide.get(context).registry.replace(
                GlideUrl::class.java, InputStream::class.java, factory
            )
        } catch (e: Exception) {
            // On any failure Glide keeps the loader it already had, and the failure is only
            // printed.
            e.printStackTrace()
        }
    }

    /**
     * The player is public so autoplay can tell whether a pending start already targets the same
     * view.
     */
    class PlayRunnable(
        val gsyBaseVideoPlayer: GSYBaseVideoPlayer,
        private val onDone: (() -> Unit)? = null
    ) : Runnable {
        /**
         * onDone runs after startPlayLogic returns, on the same main-thread turn, letting the
         * owner drop its reference.
         */
        override fun run() {
            gsyBaseVideoPlayer.startPlayLogic()
            onDone?.let { it() }
        }
    }


    /**
     * 兼容视频横屏播放
     */
    interface PlayableStrategy {
        /**
         * -1 -> 把当前正在播放的视频停掉
         *  0 -> 不做处理
         *  1 -> 播放该视频
         */
        fun checkPlayable(videoPlayer: VideoPlayer): Int
    }

    /**
     * Example with a 600 px tall player: 299 px visible gives -1 (299 < 300), 300 to 599 px gives
     * 0, and 600 px gives 1 if autoPlay is set, else 0.
     */
    abstract class DefaultVisibleRectStrategy(private val autoPlay: Boolean) : PlayableStrategy {
        final override fun checkPlayable(videoPlayer: VideoPlayer): Int {
            val rect = Rect()
            // getLocalVisibleRect returns false when no part of the player is on screen, which
            // counts as -1 at once.
            if (!videoPlayer.getLocalVisibleRect(rect)) {
                return -1
            }
            val (total, visible) = getTestData(videoPlayer, rect)
            return if (visible < total / 2) {
                -1
            } else {
                if (total == visible && autoPlay) 1 else 0
            }
        }

        /**
         * Returns the total extent first and the visible extent second, in pixels along the axis
         * being tested.
         */
        abstract fun getTestData(videoPlayer: VideoPlayer, visibleRect: Rect): Pair<Int, Int>
    }

    /**
     * Compares measured height with the visible rect's height, for lists that scroll vertically.
     */
    class DefaultVerticalStrategy @JvmOverloads constructor(autoPlay: Boolean = true) :
        DefaultVisibleRectStrategy(autoPlay) {

        override fun getTestData(videoPlayer: VideoPlayer, visibleRect: Rect): Pair<Int, Int> {
            return videoPlayer.measuredHeight to visibleRect.height()
        }
    }

    /**
     * Compares widths instead, for players in horizontally scrolling lists; autoPlay defaults to
     * true, as in the vertical strategy.
     */
    class DefaultHorizontalStrategy : DefaultVisibleRectStrategy {

        override fun getTestData(videoPlayer: VideoPlayer, visibleRect: Rect): Pair<Int, Int> {
            return videoPlayer.measuredWidth to visibleRect.width()
        }

        @JvmOverloads
        constructor(autoPlay: Boolean = true) : super(autoPlay)
    }
}
