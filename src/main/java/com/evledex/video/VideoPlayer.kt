/*
 * A video view for lists, built on StandardGSYVideoPlayer. It keeps its own cover image, a mute
 * toggle, a thumbnail URL and a videoId, and carries them over to the fullscreen copy it creates.
 * init wires the layout views, applies builder options and registers callbacks that save or seek
 * the playback position through VideoSeekUtil, keyed by videoId. A shared byUserClick flag is set
 * by a tap or a seek drag and cleared when the UI returns to normal. While it is false, the
 * playing and buffering states hide the bottom controls and start button. Thumbnail visibility
 * changes go through setViewShowState, which ignores any change that would hide the thumbnail.
 */
package com.evledex.video

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

class VideoPlayer : StandardGSYVideoPlayer {

    /**
     * Both views are looked up in init, so they stay null until init has run.
     */
    private var mMuteImage: ImageView? = null
    private var mCoverImage: ImageView? = null
    private var mDefaultRes = android.R.color.black
    /**
     * Kept so that a fullscreen copy can load the same cover image.
     */
    private var thumbImageUrl: String? = null
    /**
     * Key passed to VideoSeekUtil for seeking and for the watched check in updateStartImage.
     */
    var videoId: Long = 0
    /**
     * True after a tap or seek drag, which lets the playing and buffering states keep the controls
     * shown; changeUiToNormal resets it.
     */
    private var byUserClick = false
    /**
     * Starts muted; setVolumeMute is the only method here that writes it.
     */
    var mMute = true

    constructor(context: Context?) : super(context)

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layoutOne
    }

    override fun init(context: Context) {
        // super.init must run first because it inflates the layout and sets the base fields read
        // below.
        super.init(context)
        mCoverImage = findViewById<View>(R.id.viewFifteen) as ImageView
        mMuteImage = findViewById(R.id.viewEighteen)
        val thumb = mThumbImageViewLayout
        if (thumb != null) {
            // A state of -1 is treated the same as normal or error, so the thumbnail shows before
            // any playback has begun.
            if (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL ||
                    mCurrentState == CURRENT_STATE_ERROR) {
                thumb.visibility = VISIBLE
            }
        }

        // build(this) applies these options and callbacks to this instance.
        GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setAutoFullWithSize(true)
                .setNeedLockFull(true)
                .setDismissControlTime(3000)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onAutoComplete(url: String?, vararg objects: Any) {
                        // Completion saves the position with true, while a user stop saves it with
                        // false.
                        VideoSeekUtil.getInstance(context).savePosition(true)
                    }

                    override fun onStartPrepared(url: String?, vararg objects: Any?) {
                        // Seeks to the stored position for videoId as soon as preparation starts.
                        VideoSeekUtil.getInstance(context).seek(videoId)
                    }

                    override fun onClickStop(url: String?, vararg objects: Any?) {
                        VideoSeekUtil.getInstance(context).savePosition(false)
                    }

                    override fun onPrepared(url: String, vararg objects: Any) {
                        Log.d("videoPlayer", "onPrepared setVolume $mMute")
                        // Reapplies the current mute choice to the newly prepared media.
                        setVolumeMute(mMute)
                    }

                    override fun onQuitFullscreen(url: String, vararg objects: Any) {
                        Log.d("videoPlayer", "onQuitFullscreen setVolume $mMute")
                        // Leaving fullscreen always re-mutes, whatever mMute held.
                        setVolumeMute(true);
                    }

                    override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                        Log.d("videoPlayer", "onEnterFullScreen $mMute")
                        // Expects the first extra callback argument to be a String and shows it as
                        // the fullscreen title.
                        currentPlayer.titleTextView.text = objects[0] as String
                    }
                })
                .build(this)
        //设置返回键
        titleTextView.visibility = GONE
        backButton.visibility = GONE
        //设置全屏按键功能
        fullscreenButton.setOnClickListener { resolveFullBtn(this) }
        mMuteImage?.setOnClickListener {
            Log.d("videoPlayer", "click mute=$mMute")
            setVolumeMute(!mMute)
        }
        // Every player starts muted, which also sets the mute icon.
        setVolumeMute(true)
    }

    private fun resolveFullBtn(standardGSYVideoPlayer: StandardGSYVideoPlayer) {
        // The new fullscreen player gets this player's thumbnail, videoId and mute state, so sound
        // and seek history carry over.
        standardGSYVideoPlayer.startWindowFullscreen(context, false, true).let {
            it as VideoPlayer
            it.setThumbImage(thumbImageUrl)
            it.videoId = videoId
            it.setVolumeMute(mMute)
        }
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
        Debuger.printfLog("Sample " + "startAfterPrepared")
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, VISIBLE)
    }

    override fun clearFullscreenLayout() {
        // Does nothing until the enter-fullscreen animation has finished.
        if (!mFullAnimEnd) {
            return
        }
        mIfCurrentIsFullscreen = false
        var delay = 0
        if (mOrientationUtils != null) {
            // backToProtVideo returns the rotation delay, and backToNormal is posted after that
            // delay so it runs after rotating back.
            delay = mOrientationUtils.backToProtVideo()
            mOrientationUtils.setEnable(false)
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener()
                mOrientationUtils = null
            }
        }
        // With the fullscreen animation off there is nothing to wait for, so the delay is forced
        // to 0.
        if (!mShowFullAnimation) {
            delay = 0
        }
        val vp: ViewGroup = CommonUtil.scanForActivity(context).findViewById<ViewGroup>(android.R.id.content)!!
        val oldF = vp.findViewById<View>(fullId)
        // Clears the fullscreen flag on the fullscreen copy, found by fullId, which is cast to
        // VideoPlayer.
        if (oldF != null) {
            (oldF as VideoPlayer).mIfCurrentIsFullscreen = false
        }
        if (delay == 0) {
            backToNormal()
        } else {
            postDelayed({ backToNormal() }, delay.toLong())
        }
    }


    override fun changeUiToNormal() {
        super.changeUiToNormal()
        byUserClick = false
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        Debuger.printfLog("Sample " + "changeUiToPreparingShow")
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        Debuger.printfLog("Sample " + "changeUiToPlayingBufferingShow")
        // Without a user tap, the controls stay hidden during automatic buffering.
        if (!byUserClick) {
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
        }
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        Debuger.printfLog("Sample " + "changeUiToPlayingShow")
        if (!byUserClick) {
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
        }
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        // The bottom bar is hidden on pause even after a tap.
        setViewShowState(mBottomContainer, INVISIBLE)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(mBottomContainer, INVISIBLE)
    }

    override fun onClickUiToggle(e: MotionEvent) {
        // When the fullscreen is locked, only the lock button is shown
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE)
            return
        }
        // Marks the interaction so that later playing and buffering UI updates leave the controls
        // visible.
        byUserClick = true
        super.onClickUiToggle(e)
    }

    fun isWaitToPlay(): Boolean {
        // Asks currentPlayer, which may be the fullscreen copy, and counts an error the same as
        // not yet started.
        return currentPlayer.currentState == CURRENT_STATE_NORMAL
                || currentPlayer.currentState == CURRENT_STATE_ERROR
    }

    fun setUpInList(title: String, videoUrl: String, tag: String, position: Int) {
        // Lazy setup with caching on; playback is not prepared here.
        setUpLazy(
                videoUrl, true, null, null, title)
        setPlayTag(tag)
        setPlayPosition(position)
        // Re-runs the UI for the current state so a reused list item shows the right controls.
        setStateAndUi(mCurrentState)
    }

    fun setThumbImage(url: String?) {
        thumbImageUrl = url
        // Uses the black placeholder for both loading and failure; mCoverImage must already be set
        // by init.
        Glide.with(context)
                .load(url)
                .placeholder(mDefaultRes)
                .error(mDefaultRes)
                .into(mCoverImage!!)
    }

    override fun showSmallVideo(size: Point, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        val player: VideoPlayer = super.showSmallVideo(size, actionBar, statusBar) as VideoPlayer
        // The small floating window shows no start button, and its reference is cleared as well.
        player.mStartButton.visibility = GONE
        player.mStartButton = null
        return player
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        byUserClick = true
        super.onStartTrackingTouch(seekBar)
    }

    override fun onSurfaceAvailable(surface: Surface) {
        super.onSurfaceAvailable(surface)
        // For non-texture render types, the thumbnail is hidden once the surface exists.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
                mThumbImageViewLayout.visibility = View.INVISIBLE
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == VISIBLE) {
            mThumbImageViewLayout.visibility = INVISIBLE
        }
    }

    /**
     * Requests to hide the thumbnail are dropped, for example setViewShowState(thumb, INVISIBLE).
     * Only the surface callbacks above hide it, by setting visibility directly.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        if (view === mThumbImageViewLayout && visibility != VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        to as VideoPlayer
        from as VideoPlayer
        // Copies the animation flag so that the fullscreen copy's clearFullscreenLayout handles
        // its delay the same way.
        to.mShowFullAnimation = from.mShowFullAnimation
    }

    override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        return super.startWindowFullscreen(context, actionBar, statusBar).let {
            it as VideoPlayer
            it.setThumbImage(thumbImageUrl)
            it
        }
    }

    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            // NORMAL shows iconThree if VideoSeekUtil reports videoId as watched, otherwise
            // iconFour. Any unlisted state also gets iconFour.
            val resId = when (mCurrentState) {
                CURRENT_STATE_PLAYING -> R.drawable.iconTwo
                CURRENT_STATE_AUTO_COMPLETE -> R.drawable.iconThree
                CURRENT_STATE_NORMAL -> {
                    if (VideoSeekUtil.getInstance(context).isWatched(videoId)) {
                        R.drawable.iconThree
                    } else {
                        R.drawable.iconFour
                    }
                }
                CURRENT_STATE_ERROR -> com.shuyu.gsyvideoplayer.R.drawable.e1
                else -> R.drawable.iconFour
            }
            imageView.setImageResource(resId)
        }
    }

    private fun setVolumeMute(mute: Boolean) {
        // Keeps mMute, the GSYVideoManager call and the icon in step; every mute change goes
        // through here.
        mMute = mute
        GSYVideoManager.instance().v(mMute)
        mMuteImage?.setImageResource(if (mute) R.drawable.iconFive else R.drawable.iconSix)
    }

    companion object {
        private const val TAG = "videoPlayer"
    }
}
