// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on Maven Central; names as the project calls them.
// A FrameLayout with the player's states and controls; there is no kernel, so starting to play ends in the error state.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import java.io.File;
import java.util.Map;

/**
 * Of the controls made in init, only the start button is added to the view and wired to
 * startPlayLogic; the others stay detached, and the hooks for the preparing, playing, buffering,
 * pause and completion states have empty bodies.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PLAYING_BUFFERING_START = 3, CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6,
            CURRENT_STATE_ERROR = 7;
    public static final int FULLSCREEN_ID = View.generateViewId();
    protected int mCurrentState = -1, mPlayPosition;
    protected boolean mIfCurrentIsFullscreen, mFullAnimEnd = true, mShowFullAnimation = true, mLockCurScreen, mNeedLockFull;
    protected String mUrl, mTitle, mPlayTag = "";
    protected OrientationUtils mOrientationUtils;
    protected View mStartButton;
    protected RelativeLayout mThumbImageViewLayout;
    protected ViewGroup mBottomContainer;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen, mBackButton, mFullscreenButton;
    protected TextView mTitleTextView;

    public GSYBaseVideoPlayer(Context context) { this(context, (AttributeSet) null); }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns 0, so init inflates nothing; in the library each player class supplies its own
     * layout, whose views become these controls.
     */
    public int getLayoutId() { return 0; }

    /** Inflates getLayoutId() and makes the controls; the start button sits in the middle. */
    protected void init(Context context) {
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        mThumbImageViewLayout = new RelativeLayout(context);
        mBottomContainer = new LinearLayout(context);
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mLockScreen = new ImageView(context);
        mBackButton = new ImageView(context);
        mFullscreenButton = new ImageView(context);
        mTitleTextView = new TextView(context);
        mStartButton = new ImageView(context);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mStartButton.setOnClickListener(v -> startPlayLogic());
    }

    public void setOptions(boolean showFullAnimation, boolean needLockFull) {
        mShowFullAnimation = showFullAnimation;
        mNeedLockFull = needLockFull;
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void setPlayTag(String playTag) { mPlayTag = playTag; }

    public void setPlayPosition(int playPosition) { mPlayPosition = playPosition; }

    /** No kernel to prepare the video: it goes straight to the error state. */
    public void startPlayLogic() {
        if (mUrl != null) setStateAndUi(CURRENT_STATE_ERROR);
    }

    protected void startAfterPrepared() { }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL: changeUiToNormal(); break;
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); break;
            case CURRENT_STATE_ERROR: if (mStartButton != null) setViewShowState(mStartButton, VISIBLE); break;
        }
        updateStartImage();
    }

    protected void changeUiToNormal() {
        if (mStartButton != null) setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    protected void changeUiToPreparingShow() { }

    protected void changeUiToPlayingShow() { }

    protected void changeUiToPlayingBufferingShow() { }

    protected void changeUiToPauseShow() { }

    protected void changeUiToCompleteShow() { }

    protected void updateStartImage() { }

    protected void onClickUiToggle(MotionEvent e) { }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    public void onStartTrackingTouch(SeekBar seekBar) { }

    public void onSurfaceAvailable(Surface surface) { }

    public void onSurfaceUpdated(Surface surface) { }

    public int getCurrentState() { return mCurrentState; }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public boolean isIfCurrentIsFullscreen() { return mIfCurrentIsFullscreen; }

    public TextView getTitleTextView() { return mTitleTextView; }

    public ImageView getBackButton() { return mBackButton; }

    public ImageView getFullscreenButton() { return mFullscreenButton; }

    public int getFullId() { return FULLSCREEN_ID; }

    private ViewGroup content() {
        Activity a = CommonUtil.scanForActivity(getContext());
        return a == null ? null : (ViewGroup) a.findViewById(android.R.id.content);
    }

    /** The fullscreen copy while one is shown, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        ViewGroup vp = content();
        View full = vp == null ? null : vp.findViewById(FULLSCREEN_ID);
        return full instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) full : this;
    }

    /** A copy of this player (same class, built with the (Context, Boolean) constructor) over the activity content. */
    private GSYBaseVideoPlayer showCopy(Context context, boolean full, LayoutParams lp) {
        try {
            GSYBaseVideoPlayer p = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, full);
            if (full) p.setId(FULLSCREEN_ID);
            cloneParams(this, p);
            ((ViewGroup) CommonUtil.scanForActivity(context).findViewById(android.R.id.content)).addView(p, lp);
            return p;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * actionBar and statusBar are ignored here, while the library hides the action bar and status
     * bar when they are set.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return showCopy(context, true, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return showCopy(getContext(), false, new LayoutParams(size.x, size.y, Gravity.END | Gravity.BOTTOM));
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.setUpLazy(from.mUrl, true, null, null, from.mTitle);
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.setStateAndUi(from.mCurrentState);
    }

    /** Leaves fullscreen. */
    public void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        backToNormal();
    }

    /** Removes the fullscreen copy. */
    protected void backToNormal() {
        ViewGroup vp = content();
        View full = vp == null ? null : vp.findViewById(FULLSCREEN_ID);
        if (full != null) vp.removeView(full);
    }
}
