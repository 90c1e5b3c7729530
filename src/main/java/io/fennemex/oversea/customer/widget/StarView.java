/*
 * Row of star icons used to give a rating. onDraw paints starNum stars from left to right, with
 * the stars up to rating shown as selected, and onMeasure sizes the view to fit them exactly. A
 * tap (ACTION_UP) maps its x position to a star count, stores it and notifies the listener. After
 * that, any nonzero rating locks the view against further touch changes until setRating(0) is
 * called.
 */
package io.fennemex.oversea.customer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;

/**
 * 评星组件，用于评价
 */
public class StarView extends View {

    private Bitmap star, starSelected;
    private Paint bmPaint;

    private int starNum;
    private int starSize;
    private int itemSpacing;

    /**
     * Number of selected stars counted from the left; 0 means none.
     */
    private int rating;
    private boolean canChange;

    private OnRatingSelectListener ratingSelectListener;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        starSize = Util.dip2px(getContext(), 21);
        itemSpacing = Util.dip2px(getContext(), 21);

        bmPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        star = drawableToBitmap(Resource.drawable.dgcs_icon_wujiaoxing());
        starSelected = drawableToBitmap(Resource.drawable.dgcs_icon_wujiaoxing_xuanzhong());
        starNum = 5;
        rating = 0;
        canChange = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i <= starNum; i++) {
            // Each star starts starSize + itemSpacing after the previous one. For example, rating
            // 3 of 5 draws stars 1 to 3 selected and stars 4 and 5 plain.
            int left = (starSize + itemSpacing) * (i - 1);
            if (rating >= i) {
                canvas.drawBitmap(starSelected, left, getPaddingTop(), bmPaint);
            } else {
                canvas.drawBitmap(star, left, getPaddingTop(), bmPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent specs are ignored: the width is starNum icons plus the gaps between them. max
        // keeps the gap count at 0 when starNum is 0.
        int width = starSize * starNum + itemSpacing * Math.max(starNum - 1, 0);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

        int height = starSize + getPaddingTop() + getPaddingBottom();
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canChange) {
            return super.onTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int eachWidth = starSize + itemSpacing;
            // Rounds x up to whole star cells. With eachWidth 84, x = 100 gives 1 + 1 = 2, x = 84
            // gives 1, and x = 0 gives 0.
            int rating = x / eachWidth + (x % eachWidth > 0 ? 1 : 0);
            setRating(rating);
            if (ratingSelectListener != null) {
                ratingSelectListener.onRatingSelected(rating);
            }
        }
        // Returning true for every event keeps the whole gesture coming to this view, which it
        // needs in order to receive ACTION_UP.
        return true;
    }

    public void setRating(int rating) {
        this.rating = rating;
        invalidate();
        canChange = rating == 0;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
        // The measured width depends on starNum, so a new layout pass is requested.
        requestLayout();
    }

    public void setRatingSelectListener(OnRatingSelectListener ratingSelectListener) {
        this.ratingSelectListener = ratingSelectListener;
    }

    public interface OnRatingSelectListener {
        /**
         * 评分完成
         *
         * @param rating 所评的分数
         */
        void onRatingSelected(int rating);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // starSize must already be set; init does this before it creates the two bitmaps.
        Bitmap bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, starSize, starSize);
        drawable.draw(canvas);
        return bitmap;
    }
}
