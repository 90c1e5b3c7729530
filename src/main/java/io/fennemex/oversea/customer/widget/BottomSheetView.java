/*
 * A bottom sheet panel that slides in with a title bar and a caller-supplied content view, and
 * that the user can resize by dragging its top bar. show() attaches the content, makes this view
 * and its parent visible and runs the open translation. close() runs the reverse animation, whose
 * end handler resets the drag offset, restores keyboard handling, notifies the callback and
 * detaches the content. The height is always defaultHeight plus scrollY; onMeasure forces it, and
 * checkScrollY keeps it between minHeight and maxHeight.
 */
package io.fennemex.oversea.customer.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.ResourceFileUtil;
import io.fennemex.oversea.customer.util.Util;
import io.fennemex.oversea.customer.util.keyboardhelper.KeyboardHeightUtil;
import io.fennemex.oversea.customer.widget.helper.AnimHelper;

/**
 * 底部弹出框，带动画效果 {@link io.fennemex.oversea.customer.widget.helper.AnimHelper#translationY}
 * 初次加载 {@link #onMeasure(int, int)} 设置高度
 * 点击 {@link #show(String, View, ViewGroup.LayoutParams)} 设置控件内容，弹出动画
 * 点击 {@link #close()} 关闭动画
 */
public class BottomSheetView extends LinearLayout {
    /**
     * lastY is the raw y of the previous touch event; downLocalY is the view-relative y of the
     * touch-down, which decides whether a gesture may resize the sheet.
     */
    private float lastY, downY, downLocalY;
    /**
     * scrollY is the drag offset added to defaultHeight; touchHeight is the height in pixels of
     * the draggable strip at the top.
     */
    private int scrollY, touchHeight, maxHeight, minHeight, defaultHeight;
    private Context context;
    private TextView tvTitle;
    private View content;
    private Rect locationRect;

    private BottomSheetCloseCallback closeCallback;

    public BottomSheetView(@NonNull Context context) {
        this(context, null);
    }

    public BottomSheetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * A gesture resizes the sheet only if it started within touchHeight (36dp) below the top of
     * the visible part.
     */
    private boolean canMove(float localY) {
        getLocalVisibleRect(locationRect);
        int top = locationRect.top;
        return localY >= top && localY <= top + touchHeight;
    }

    private void checkScrollY() {
        // Since defaultHeight equals maxHeight, scrollY can only be zero or negative; on a 2000px
        // screen it is held between -934 and 0, giving heights from 666 to 1600.
        if (scrollY + defaultHeight > maxHeight) {
            scrollY = maxHeight - defaultHeight;
        }
        if (scrollY + defaultHeight < minHeight) {
            scrollY = minHeight - defaultHeight;
        }
    }

    private void executeCloseAnim() {
        AnimHelper.translationY(this, getRealHeight(), false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Resets state so the next show() starts at the full default height with zero
                // translation.
                setTranslationY(0); // 重置位置
                scrollY = 0;
                KeyboardHeightUtil.setWinSoftInputMode();
                KeyboardHeightUtil.recoverKeyboardChangeListener();

                if (closeCallback != null) {
                    // The callback runs before the content is removed and the views are hidden.
                    closeCallback.onBottomSheetClosed();
                }

                removeView(content);
                ((ViewGroup)getParent()).setVisibility(View.GONE);
                setVisibility(GONE);
            }
        });
    }

    private void executeOpenAnim() {
        AnimHelper.translationY(this, getRealHeight(), true, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                KeyboardHeightUtil.interceptKeyboardChangeListener();
                KeyboardHeightUtil.restoreWinSoftInputMode(false);
            }
        });
    }

    private int getRealHeight() {
        return defaultHeight + scrollY;
    }

    private void init() {
        locationRect = new Rect();

        setOrientation(VERTICAL);
        setBackground(ResourceFileUtil.dgcs_bottom_sheet_bg());
        setVisibility(GONE);

        touchHeight = Util.dip2px(context, 36);
        setHeightInfo();
        initTouchBar();
    }

    private void initTouchBar() {
        inflate(context, Resource.layout.dgcs_layout_bottom_sheet_touch_bar, this);
        findViewById(Resource.id.dgcs_bottom_sheet_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeCallback != null) {
                    closeCallback.onBackPressed();
                }
                close();
            }
        });
        tvTitle = findViewById(Resource.id.dgcs_bottom_sheet_title);
    }

    private void setHeightInfo() { // 横竖模式变化时更新高度信息
        int screenHeight = Util.getScreenHeight(context);
        // On a 2000px screen, maxHeight and defaultHeight are 1600 and minHeight is 666.
        maxHeight = screenHeight * 4 / 5;
        defaultHeight = maxHeight;
        minHeight = screenHeight / 3;
        if (scrollY != 0) { // 横竖模式变化时防止内容高度超出屏幕
            checkScrollY();
        }
    }

    public void close() {
        executeCloseAnim();
    }

    public BottomSheetCloseCallback getCloseCallback() {
        return closeCallback;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setHeightInfo();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's height constraint and forces exactly defaultHeight + scrollY, which
        // is how drags and animation targets take effect.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getRealHeight(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        downY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY;
                downLocalY = event.getY();
                if (canMove(downLocalY)) {
                    // Claiming the down event inside the top strip makes the following MOVE events
                    // arrive here.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (canMove(downLocalY)) {
                    float currentY = event.getRawY();
                    // Moving the finger up gives a positive dy and grows the sheet; for example,
                    // lastY 900 and currentY 850 add 50 to scrollY before clamping.
                    int dy = (int) (lastY - currentY);
                    scrollY += dy;
                    checkScrollY();
                    lastY = currentY;
                    // requestLayout re-runs onMeasure with the new height.
                    requestLayout();
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setCloseCallback(BottomSheetCloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    public void show(String title, View content, ViewGroup.LayoutParams params) {
        this.tvTitle.setText(title);
        this.content = content;
        ViewParent parent = content.getParent();
        // A view can have only one parent, so the content is detached from any previous parent
        // before addView.
        if (parent != null) {
            ((ViewGroup)parent).removeView(content);
        }
        // Without params, the content uses MATCH_PARENT in both dimensions.
        addView(content, params == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) : params);
        ((ViewGroup) getParent()).setVisibility(View.VISIBLE);
        setVisibility(VISIBLE);
        executeOpenAnim();
    }

    /**
     * onBackPressed is invoked when the close button is tapped, just before close();
     * onBottomSheetClosed fires at the end of the close animation.
     */
    public interface BottomSheetCloseCallback {
        boolean onBackPressed();
        void onBottomSheetClosed();
    }
}
