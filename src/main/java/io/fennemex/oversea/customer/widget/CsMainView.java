/*
 * A full-screen FrameLayout placed over the game activity's content, holding the customer service
 * screen. It contains a width-limited container for CsMainFragment, a bottom sheet with a shadow,
 * and a close icon shown in landscape. Static methods act on the single shared instance. open()
 * creates and adds the view on the first call (the slide-in starts once it is attached) and
 * re-shows it afterwards. close() first dismisses the bottom sheet or soft keyboard; otherwise it
 * slides the view out, restores orientation and soft input mode, and notifies the SDK. destroy()
 * detaches the view and removes the fragment. The fragment is attached in a posted runnable, so
 * the forwarding methods skip while mainFragment is still null.
 */
package io.fennemex.oversea.customer.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.chat.CsPacket;
import io.fennemex.oversea.customer.data.CheckNewMsgTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.fragment.CsMainFragment;
import io.fennemex.oversea.customer.fragment.skin.SkinContextThemeWrapper;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.keyboardhelper.KeyboardHeightUtil;
import io.fennemex.oversea.customer.widget.helper.AnimHelper;

/**
 * 真正做事情的一个View
 */
public class CsMainView extends FrameLayout {
    /**
     * The one shared view. It is null before the first open() and again after destroy(); every
     * static method works through it.
     */
    public static CsMainView instance;

    private CsMainFragment mainFragment;

    private View layoutContainer;
    private ImageView imgHorizontalClose;

    /**
     * The game activity's requested orientation, captured only when the view is first created. It
     * is restored when the close animation ends and is consulted by changeOrientation().
     */
    private static int requestedOrientation;

    private BottomSheetView bottomSheet;
    private View bottomSheetShadow;

    private View root;

    private Context context;

    public CsMainView(@NonNull Context context) {
        this(context, null);
    }

    public CsMainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CsMainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        init();
    }

    public static void changeBangsHeight(int bangsHeight) {
        // Events that arrive before the fragment is attached are dropped.
        if(instance == null || instance.mainFragment == null) {
            return;
        }

        instance.mainFragment.changeBangsHeight(bangsHeight);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public static void changeOrientation() {
        // Without an SDK instance there is no game activity to rotate, so nothing happens.
        if(CsSdkHelper.get() == null) {
            return;
        }

        Activity activity = CsSdkHelper.getGameActivity();
        if (activity == null) {
            return;
        }
        // Toggles the orientation. From portrait it switches to sensor landscape if the game
        // originally asked for SENSOR or SENSOR_LANDSCAPE, and to fixed landscape otherwise. From
        // landscape it always switches to portrait. For example, a game that requested SENSOR and
        // is now in portrait gets SENSOR_LANDSCAPE.
        if (CsUtil.isPortrait(activity)) {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * @param withAnim true 先关闭底部弹层或软键盘
     * @param fullClose true 完全关闭
     *
     * @return 总是返回 true
     */
    public static boolean close(boolean withAnim, boolean fullClose) {
        // With withAnim and an open bottom sheet, this call only handles the sheet: it is closed
        // when fullClose is true, and the main view stays open either way. With withAnim false,
        // the sheet and keyboard checks are skipped.
        if(withAnim && isShownBottomSheet()) {
            if (fullClose) {
                closeBottomSheet();
            }
            return true;
        }
        // An open soft keyboard is handled by resetting the fragment, and the view stays open.
        if (withAnim && instance.mainFragment.isSoftOpen()) {
            instance.mainFragment.reset();
            return true;
        }

        // When fullClose is false and nothing was dismissed above, the call changes nothing but
        // still returns true.
        if (fullClose) {
            closeBottomSheet();

            // The slide-out starts here, and the fragment is reset now and again when the
            // animation ends.
            instance.closeAnim();
            // 重置fragment
            if (instance.mainFragment != null) {
                instance.mainFragment.reset();
            }
        }

        return true;
    }

    private void closeAnim() {
        // 动画中禁止点击
        if (!(getTag() instanceof ObjectAnimator)) {
            AnimHelper.translationX(this, CsUtil.getContainerWidthUsingByAnim(context), false, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Clearing the tag lets touches and further close animations through again.
                    setTag(null);
                    ((Activity) context).setRequestedOrientation(requestedOrientation);
                    // Undoes the soft input mode that open() set.
                    KeyboardHeightUtil.restoreWinSoftInputMode();
                    // 回调给游戏层
                    CsSdkHelper.get().closeCallback();
                    // 隐藏view
                    setVisibility(View.GONE);
                    // 重置translation
                    setTranslationX(0);
                    // Checks the static instance, which destroy() may have cleared while the
                    // animation was running.
                    if (instance != null && instance.mainFragment != null) {
                        instance.mainFragment.reset();
                    }
                }
            });
        }
    }

    public static void closeBottomSheet() {
        // isClosed() also covers a null instance, so the instance field is non-null past this
        // point.
        if(isClosed()) {
            return;
        }

        // The callback can veto the close: the sheet closes only if onBackPressed() returns true.
        // With no callback registered, the sheet stays open.
        BottomSheetView.BottomSheetCloseCallback closeCallback = instance.bottomSheet.getCloseCallback();
        if(closeCallback != null) {
            if (closeCallback.onBackPressed()) {
                instance.bottomSheet.close();
            }
        }
    }

    /**
     * 立即关闭BottomSheet
     */
    public static void closeBottomSheetNow() {
        if(isClosed()) {
            return;
        }

        // The callback is notified, but its answer is ignored; the sheet is closed in every case.
        BottomSheetView.BottomSheetCloseCallback closeCallback = instance.bottomSheet.getCloseCallback();
        if(closeCallback != null) {
            closeCallback.onBackPressed();
        }
        instance.bottomSheet.close();
    }

    public static void connectFailed() {
        if(instance == null || instance.mainFragment == null) {
            return;
        }

        instance.mainFragment.connectFailed();
    }

    public static void connectSuccess(CsPacket packet) {
        if(instance == null || instance.mainFragment == null) {
            return;
        }

        instance.mainFragment.connectSuccess(packet);
    }

    public static void destroy() {
        if(instance == null) {
            return;
        }

        // Without an SDK instance the method returns early and leaves the view and instance
        // untouched.
        if(CsSdkHelper.get() == null) {
            return;
        }

        // Clears PreviewImageDialog, detaches this view, drops the instance and removes the
        // fragment. The next open() then builds a new view.
        PreviewImageDialog.clear();
        if (instance.getParent() != null) {
            ((ViewGroup) (instance.getParent())).removeView(instance);
        }

        instance = null;

        CsUtil.removeFragment(CsSdkHelper.getGameActivity(), CsMainFragment.class);
    }

    public static void hasNewMsg(CheckNewMsgTO checkNewMsgTO) {
        if(instance == null) {
            return;
        }

        if(instance.mainFragment == null) {
            return;
        }
        instance.mainFragment.hasNewMsg(checkNewMsgTO);
    }

    private void init() {
        // The layout is inflated first so initView() can find its children by id.
        loadMainView();
        initView();
        initContainerFragment();
    }

    private void initContainerFragment() {
        // Posted so the attach runs after open() has added this view to the activity, when the
        // container is part of the activity's view hierarchy.
        post(new Runnable() {
            @Override
            public void run() {
                mainFragment = CsMainFragment.attach((Activity) context, Resource.id.dgcs_main_container);
            }
        });
    }

    private void initView() {
        layoutContainer = root.findViewById(Resource.id.dgcs_layout_container);
        bottomSheetShadow = root.findViewById(Resource.id.dgcs_bottom_sheet_shadow);
        bottomSheet = root.findViewById(Resource.id.dgcs_bottom_sheet);
        imgHorizontalClose = root.findViewById(Resource.id.dgcs_main_horizontal_close);
        imgHorizontalClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // withAnim false skips the bottom sheet and keyboard stage, so the icon always
                // closes the whole view.
                close(false, true);
            }
        });
        bottomSheetShadow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the shadow closes the sheet even if its callback would have vetoed
                // closing.
                closeBottomSheetNow();
            }
        });
        // The same two steps run again in onConfigurationChanged.
        showOrHideCloseIcon();
        setContainerWidth();
    }

    public static boolean isClosed() {
        if(instance == null) {
            return true;
        }

        // The view becomes GONE only when the slide-out ends, so it still counts as open while
        // that animation runs.
        return instance.getVisibility() == View.GONE;
    }

    public static boolean isShownBottomSheet() {
        if(isClosed()) {
            return false;
        }

        return instance.bottomSheet.getVisibility() == View.VISIBLE;
    }

    private void loadMainView() {
        // Looks up a style by name in the host app's package. getIdentifier returns 0 when no such
        // style exists.
        int dgThemeId = context.getResources().getIdentifier("dg_font_style", "style" , context.getPackageName());

        LayoutInflater inflater = LayoutInflater.from(new SkinContextThemeWrapper(context, dgThemeId));
        // With attachToRoot true, inflate returns this view, so root lookups search this view's
        // own children.
        root = inflater.inflate(Resource.layout.dgcs_layout_main, this, true);
    }

    public static void open() {
        // Runs on every open; closeAnim restores the previous mode.
        KeyboardHeightUtil.setWinSoftInputMode();

        // Reopening replays the slide-in and calls reOpen(), which is skipped if the fragment is
        // not yet attached.
        if(instance != null) {
            instance.openAnim();
            if (instance.mainFragment != null) {
                instance.mainFragment.reOpen();
            }
        } else {
            // 没有界面，添加界面
            if(CsSdkHelper.getGameActivity() == null) {
                return;
            }
            Activity gameActivity = CsSdkHelper.getGameActivity();
            // Captured only when the view is created, so later opens reuse the first value.
            requestedOrientation = gameActivity.getRequestedOrientation();
            instance = new CsMainView(gameActivity);
            // Attaching the view triggers onAttachedToWindow, which starts the slide-in, so the
            // first open needs no explicit animation call.
            gameActivity.addContentView(instance, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    private void openAnim() {
        // 取消后续动画
        clearAnimation();
        // Made visible before the animation starts, since closeAnim leaves the view GONE.
        setVisibility(VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(context, Resource.anim.dgcs_dialog_anim_left_in);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束，清除
                clearAnimation();
                // Fragment content is loaded after the slide-in completes, not while it is
                // running.
                if (mainFragment != null) {
                    mainFragment.lazyLoad();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(anim);
    }

    private void setContainerWidth() {
        ViewGroup.LayoutParams params = layoutContainer.getLayoutParams();
        // The width comes from CsUtil and is recomputed after configuration changes.
        params.width = CsUtil.getContainerWidth(context);
        layoutContainer.setLayoutParams(params);
    }



    /**
     * Does nothing while the main view is closed.
     */
    public static void showBottomSheet(String title, View target, BottomSheetView.BottomSheetCloseCallback callback) {
        if(isClosed()) {
            return;
        }

        // The callback is stored before the sheet is shown, so closeBottomSheet() can consult it.
        instance.bottomSheet.setCloseCallback(callback);
        instance.bottomSheet.show(title, target, null);
    }

    private void showOrHideCloseIcon() {
        if (CsUtil.isPortrait(context)) {
            // The close icon is shown only in landscape.
            imgHorizontalClose.setVisibility(GONE);
        } else {
            imgHorizontalClose.setVisibility(VISIBLE);
        }
    }

    public void addOfflineMsgs(TalkMsgTO.TalkMsgListTO offlineMsgs) {
        // Although this is an instance method, it forwards through the static instance, not
        // through this view.
        if(instance == null) {
            return;
        }

        if(instance.mainFragment == null) {
            return;
        }

        instance.mainFragment.addOfflineMsgs(offlineMsgs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 动画中禁止点击
        if(getTag() instanceof ObjectAnimator) {
            // Consumes the event so no child sees it while an animation runs.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach replays the slide-in animation.
        openAnim();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation changes both the container width and whether the close icon should be shown,
        // so both are recomputed.
        showOrHideCloseIcon();
        setContainerWidth();
    }

}
