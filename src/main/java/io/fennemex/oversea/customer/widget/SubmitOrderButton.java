/*
 * Custom-drawn submit button that changes between a rounded rectangle with centred text and a
 * circle holding a spinning icon or a check icon. status selects what onDraw paints. submit()
 * shrinks submitWidth down to the height over 250 ms, then switches to loading and turns degree
 * from 0 to 360 every 2 s until submitSuccess or submitFailed. The running animator is kept in the
 * view's tag, so clearAnim can cancel it and submit can refuse to start while one is stored. Sizes
 * and icon bitmaps are set in onSizeChanged, so drawing needs a laid-out view.
 */
package io.fennemex.oversea.customer.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;

public class SubmitOrderButton extends View {

    private final static int STATUS_SUBMIT = 0;
    private final static int STATUS_LOADING = 1;
    private final static int STATUS_SUCCESS = 2;
    private final static int STATUS_FAILED = 3;


    /**
     * Holds one of the STATUS_ constants. STATUS_FAILED draws like STATUS_SUBMIT, but it makes
     * submit() ignore calls while the expand animation runs.
     */
    private int status;
    private int height;
    /**
     * Icons are square and two thirds of height: a view 48 px tall gives 32 px icons.
     */
    private int imgWidth;
    private float degree;
    private int borderWidth;
    private int borderRadius;
    /**
     * Animated by ObjectAnimator through setSubmitWidth, which also moves borderRect.
     */
    private float submitWidth;
    private String submitText;
    private RectF borderRect;
    private Rect textRect;
    private Paint borderPaint;
    private Paint bgPaint;
    private Paint textPaint;
    private Paint imgPaint;
    private Bitmap loadingBitmap;
    private Bitmap successBitmap;
    private Context context;

    public SubmitOrderButton(Context context) {
        this(context, null);
    }

    public SubmitOrderButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubmitOrderButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    private void init() {
        status = STATUS_SUBMIT;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int borderColor = Resource.color.dgcs_submit_order_border_color();
        int textColor = Resource.color.dgcs_submit_order_btn_color();
        int bgColor = Resource.color.dgcs_submit_order_bg_color();
        borderRadius = Util.dip2px(context, 4);
        Util.dip2px(context, 1);
        // With borderWidth 0, every inset computed from it in onSizeChanged and in the draw
        // methods is zero.
        borderWidth = 0;
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(borderColor);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bgColor);
        textPaint.setColor(textColor);
        int textSize = Util.sp2px(context, 14);
        textPaint.setTextSize(textSize);
        submitText = Resource.string.dgcs_submit();
        textRect = new Rect();
    }

    /**
     * The tag also serves as the busy flag: submit() starts only when the tag is null, so clearing
     * it here lets a new submit begin.
     */
    private void clearAnim() {
        Object tag = getTag();
        if (tag instanceof ObjectAnimator) {
            ObjectAnimator animation = (ObjectAnimator) tag;
            if (animation.isRunning()) animation.cancel();
            setTag(null);
        }
    }

    private void drawLoading(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = height / 2f;
        float radius = height / 2f - borderWidth;
        canvas.drawCircle(cx, cy, radius, borderPaint);
        canvas.save();
        // Rotating the canvas about the centre turns the icon without changing the bitmap; restore
        // undoes the rotation before any later drawing.
        canvas.rotate(degree, cx, cy);
        canvas.drawBitmap(loadingBitmap, cx - imgWidth / 2f, cy - imgWidth / 2f, imgPaint);
        canvas.restore();
    }

    private void drawSubmit(Canvas canvas) {
        canvas.drawRoundRect(borderRect, borderRadius, borderRadius, bgPaint);
        canvas.drawRoundRect(borderRect, borderRadius, borderRadius, borderPaint);
        canvas.save();
        // Clipping to the shrinking rectangle hides text that is wider than the shape during the
        // animation.
        canvas.clipRect(borderRect);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textPaint.getTextBounds(submitText, 0, submitText.length(), textRect);
        // The text is centred on the whole view, not on borderRect, so it stays in place while the
        // shape narrows.
        float startX = (getWidth() - textRect.width()) / 2f;
        // Baseline is (height + (bottom - top) / 2) / 2. For example, a height of 48 and a font
        // span of 20 give (48 + 10) / 2 = 29.
        float startY = ((height + (fontMetrics.bottom - fontMetrics.top) / 2f)) / 2f;
        canvas.drawText(submitText, startX, startY, textPaint);
        canvas.restore();
    }

    private void drawSuccess(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = height / 2f;
        float radius = height / 2f - borderWidth;
        canvas.drawCircle(cx, cy, radius, borderPaint);
        canvas.drawBitmap(successBitmap, cx - imgWidth / 2f, cy - imgWidth / 2f, imgPaint);
    }

    private void executeLoading2SubmitAnim() {
        clearAnim();
        // Keeps the rectangle drawing during the expand, while submit() is blocked until the end
        // handler restores STATUS_SUBMIT.
        status = STATUS_FAILED;
        invalidate();
        ObjectAnimator animation = ObjectAnimator.ofFloat(this, "submitWidth", height, getWidth() - borderWidth * 2).setDuration(250);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removes this animator from the tag, which allows submit() again.
                clearAnim();
                status = STATUS_SUBMIT;
                invalidate();
            }
        });
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
        setTag(animation);
    }

    private void executeLoadingAnim() {
        degree = 0;
        // Restarts forever. Only clearAnim stops it, through submitSuccess, submitFailed or
        // detach.
        ObjectAnimator animation = ObjectAnimator.ofFloat(this, "degree", 0, 360).setDuration(2000);
        animation.setRepeatCount(ValueAnimator.INFINITE);
        animation.setRepeatMode(ValueAnimator.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
        setTag(animation);
    }

    private void executeSubmit2LoadingAnim() {
        // Shrinks the width down to height, so the shape becomes a circle. When it ends
        // uncancelled, the state switches to loading and the spin starts, which replaces the tag.
        ObjectAnimator animation = ObjectAnimator.ofFloat(this, "submitWidth", getWidth() - borderWidth * 2, height).setDuration(250);
        animation.addListener(new AnimatorListenerAdapter() {
            // cancel() also fires onAnimationEnd. This flag stops a cancelled shrink, for example
            // one cut short by submitSuccess or detach, from switching to loading afterwards.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (canceled) return;
                status = STATUS_LOADING;
                invalidate();
                executeLoadingAnim();
            }
        });
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
        setTag(animation);
    }

    public Bitmap drawableToBitmap(Drawable drawable) {
        // Needs imgWidth of at least 1, which means a height of 2 px or more. ARGB_4444 uses half
        // the memory of ARGB_8888 per pixel.
        Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgWidth, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, imgWidth, imgWidth);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless spin once the view leaves the window.
        clearAnim();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (status) {
            case STATUS_SUBMIT:
            case STATUS_FAILED:
                drawSubmit(canvas);
                break;
            case STATUS_LOADING:
                drawLoading(canvas);
                break;
            case STATUS_SUCCESS:
                drawSuccess(canvas);
                break;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resets the shape to full width on every resize, which drops any width an animation was
        // midway through.
        submitWidth = getWidth() - borderWidth;
        height = getHeight() - borderWidth * 2;
        imgWidth = height * 2 / 3;
        borderRect = new RectF(borderWidth, borderWidth, submitWidth, height);
        // Both bitmaps are rebuilt on each resize so they match the new imgWidth.
        loadingBitmap = drawableToBitmap(Resource.drawable.dgcs_icon_jiazai_white());
        successBitmap = drawableToBitmap(Resource.drawable.dgcs_img_jiazai_gou());
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    public void setSubmitWidth(float submitWidth) {
        // Keeps the shape centred: for a view 300 px wide and a submitWidth of 48, left becomes
        // 126 and right 174.
        float start = (getWidth() - submitWidth) / 2f;
        this.submitWidth = submitWidth;
        borderRect.left = start;
        borderRect.right = start + submitWidth;
        invalidate();
    }

    public void submit() {
        // Runs only when idle with no animator in the tag, so repeated taps start a single change.
        if (status == STATUS_SUBMIT && getTag() == null) executeSubmit2LoadingAnim();
    }

    public void submitFailed() {
        // Accepted in any state; it always expands from a circle the size of the height back to
        // the full rectangle.
        executeLoading2SubmitAnim();
    }

    public void submitSuccess() {
        // Cancelling here also stops a shrink that is still pending, and that shrink's flag keeps
        // it from starting the spin.
        clearAnim();
        status = STATUS_SUCCESS;
        invalidate();
    }
}
