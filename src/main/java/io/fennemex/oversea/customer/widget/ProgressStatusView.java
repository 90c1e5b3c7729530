/*
 * Draws a four-step progress indicator: four icons in a row, three horizontal connectors between
 * them, and a text label under each icon. The status field (0 to 3) decides which icon shows its
 * selected image, which label gets the selected color, and which connectors are solid or dashed.
 * onMeasure must run before drawing, because it sets lineWidth, the connector length that every
 * icon, line and label position depends on. setStatus rebuilds the four icon bitmaps and redraws,
 * but it requests no new layout because the size does not depend on status.
 */
package io.fennemex.oversea.customer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;


import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;

/**
 * 进度条组件。共4个状态：待分配，待回复，处理中，处理完成。
 * <p>
 * 根据进度选择不同颜色图标与文字
 */
public class ProgressStatusView extends View {

    /**
     * 进度
     * <p>
     * 0，待分配；1，待回复；2，处理中；3，处理完成
     */
    private int status;

    /**
     * 进度条顶部图标，分别为待分配（dispatch），待处理（deal），处理中（dealing），处理成功（deal_success）
     */
    private Bitmap bmWaitDispatch, bmWaitDeal, bmDealing, bmDealSuccess;
    /**
     * Side of each square icon in pixels. drawableToBitmap scales every drawable to this size, and
     * it also sets the icon row height and the connector y, which is half of it.
     */
    private int bmSize;
    /**
     * Gap between the view's left edge and the first icon; onMeasure reserves this gap on both
     * sides.
     */
    private int bmHorizontalMargin;
    private Paint bmPaint;

    private Paint linePaint;
    private int lineSize;
    private Path linePath;

    private Paint dashLinePaint;
    /**
     * Length of each connector in pixels. It is set only in onMeasure, from the width left after
     * four icons and two side margins, and stays 0 until the first measure.
     */
    private int lineWidth;
    private Path dashLinePath;

    private TextPaint textPaint;
    /**
     * 图标与文字间距
     */
    private int textMarginBm;
    /**
     * 文字间距
     */
    private int textMarginText;

    /**
     * Connector length used for the default width when the width spec is not EXACTLY.
     */
    private int minLineWidth;

    public ProgressStatusView(Context context) {
        this(context, null);
    }

    public ProgressStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        status = 0;
        // bmSize must be set before initBitmapByStatus runs, because drawableToBitmap sizes each
        // bitmap with it; with a size of 0, Bitmap.createBitmap would throw.
        bmSize = Util.dip2px(getContext(), 12);
        bmHorizontalMargin = Util.dip2px(getContext(), 16);

        initBitmapByStatus();

        minLineWidth = Util.dip2px(getContext(), 24);
        textMarginBm = Util.dip2px(getContext(), 6);

        bmPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        lineSize = Util.dip2px(getContext(), 1);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Resource.color.dgcs_server_progress_tips_text());
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineSize);
        linePath = new Path();

        dashLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashLinePaint.setColor(Resource.color.dgcs_server_progress_tips_text());
        dashLinePaint.setStyle(Paint.Style.STROKE);
        dashLinePaint.setStrokeWidth(lineSize);
        // Dash intervals are raw pixels, not dp: 15 px drawn, then a 5 px gap.
        dashLinePaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));
        dashLinePath = new Path();

        // Takes the default text paint of a throwaway TextView so the labels look like standard
        // TextView text. drawText changes its color for each label, so every label sets its color
        // before it is laid out.
        textPaint = new TextView(getContext()).getPaint();
        textPaint.setColor(Resource.color.dgcs_server_progress_tips_text());
        textPaint.setTextSize(Util.sp2px(getContext(), 11));

        textMarginText = Util.dip2px(getContext(), 4);
    }

    /**
     * Each of the four slots takes its selected drawable only when status equals its index. So
     * exactly one icon is highlighted for status 0 to 3, and none for any other value.
     */
    private void initBitmapByStatus() {
        if (status == 0) {
            bmWaitDispatch = drawableToBitmap(Resource.drawable.dgcs_icon_jindu1_selected());
        } else {
            bmWaitDispatch = drawableToBitmap(Resource.drawable.dgcs_icon_jindu1());
        }
        if (status == 1) {
            bmWaitDeal = drawableToBitmap(Resource.drawable.dgcs_icon_jindu2_selected());
        } else {
            bmWaitDeal = drawableToBitmap(Resource.drawable.dgcs_icon_jindu2());
        }
        if (status == 2) {
            bmDealing = drawableToBitmap(Resource.drawable.dgcs_icon_jindu3_selected());
        } else {
            bmDealing = drawableToBitmap(Resource.drawable.dgcs_icon_jindu3());
        }
        if (status == 3) {
            bmDealSuccess = drawableToBitmap(Resource.drawable.dgcs_icon_jindu4_selected());
        } else {
            bmDealSuccess = drawableToBitmap(Resource.drawable.dgcs_icon_jindu4());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The custom content is painted after super.draw, so it sits on top of the background and
        // anything onDraw paints.
        super.draw(canvas);
        drawBm(canvas);
        drawLine(canvas);
        drawText(canvas);
    }

    /**
     * 画图标
     */
    private void drawBm(Canvas canvas) {
        // Icons sit at x = margin + i × (bmSize + lineWidth) for i = 0 to 3. With margin 32,
        // bmSize 24 and lineWidth 46, they start at 32, 102, 172 and 242.
        int left = bmHorizontalMargin;
        canvas.drawBitmap(bmWaitDispatch, left, 0, bmPaint);

        left += bmSize + lineWidth;
        canvas.drawBitmap(bmWaitDeal, left, 0, bmPaint);

        left += bmSize + lineWidth;
        canvas.drawBitmap(bmDealing, left, 0, bmPaint);

        left += bmSize + lineWidth;
        canvas.drawBitmap(bmDealSuccess, left, 0, bmPaint);
    }

    /**
     * 画连接线。共3条，进度已越过的为实线，否则为虚线
     */
    private void drawLine(Canvas canvas) {
        int left = bmHorizontalMargin;
        int top = bmSize / 2;

        linePath.reset();
        dashLinePath.reset();
        // Each connector starts at the right edge of an icon and runs for lineWidth, so it ends
        // exactly at the next icon's left edge.
        addLine(left + bmSize, top, 0);
        addLine(left + bmSize * 2 + lineWidth, top, 1);
        addLine(left + bmSize * 3 + lineWidth * 2, top, 2);

        canvas.drawPath(linePath, linePaint);
        canvas.drawPath(dashLinePath, dashLinePaint);
    }

    /**
     * 往实线或虚线Path中添加线段
     */
    private void addLine(int left, int top, int lineStatus) {
        if (status <= lineStatus) {
            dashLinePath.moveTo(left, top);
            dashLinePath.lineTo(left + lineWidth, top);
        } else {
            linePath.moveTo(left, top);
            linePath.lineTo(left + lineWidth, top);
        }
    }

    /**
     * 画文字。字号为 11sp，根据进度选择颜色
     */
    private void drawText(Canvas canvas) {
        int top = bmSize + textMarginBm;

        // There are four label columns: the outer two are itemWidth wide and the middle two are
        // centerItemWidth wide. Since 2 × itemWidth + 2 × (bmSize + lineWidth) = width, the four
        // widths plus gaps of 3/4, 3/2 and 3/4 textMarginText add up to the full width, apart from
        // integer rounding.
        int itemWidth = (getWidth() - (bmSize + lineWidth) * 2) / 2;
        int centerItemWidth = bmSize + lineWidth - textMarginText * 3 / 2;

        // 待分配
        if (status == 0) {
            textPaint.setColor(Resource.color.dgcs_server_progress_status_selected_text());
        } else {
            textPaint.setColor(Resource.color.dgcs_server_progress_tips_text());
        }
        StaticLayout textLayout = getStaticLayout(Resource.string.dgcs_server_progress_wait_dispatch(),
                Layout.Alignment.ALIGN_NORMAL, itemWidth);
        canvas.save();
        canvas.translate(0, top);
        textLayout.draw(canvas);
        canvas.restore();

        // 待回复
        if (status == 1) {
            textPaint.setColor(Resource.color.dgcs_server_progress_status_selected_text());
        } else {
            textPaint.setColor(Resource.color.dgcs_server_progress_tips_text());
        }
        int waitDealLeft = itemWidth + textMarginText * 3 / 4;
        textLayout = getStaticLayout(Resource.string.dgcs_server_progress_wait_deal(),
                Layout.Alignment.ALIGN_CENTER, centerItemWidth);
        canvas.save();
        canvas.translate(waitDealLeft, top);
        textLayout.draw(canvas);
        canvas.restore();

        // 处理中
        if (status == 2) {
            textPaint.setColor(Resource.color.dgcs_server_progress_status_selected_text());
        } else {
            textPaint.setColor(Resource.color.dgcs_server_progress_tips_text());
        }
        int dealingLeft = itemWidth + centerItemWidth + textMarginText * 9 / 4;
        textLayout = getStaticLayout(Resource.string.dgcs_server_progress_dealing(),
                Layout.Alignment.ALIGN_CENTER, centerItemWidth);
        canvas.save();
        canvas.translate(dealingLeft, top);
        textLayout.draw(canvas);
        canvas.restore();

        // 已完成
        if (status == 3) {
            textPaint.setColor(Resource.color.dgcs_server_progress_status_selected_text());
        } else {
            textPaint.setColor(Resource.color.dgcs_server_progress_tips_text());
        }
        textLayout = getStaticLayout(Resource.string.dgcs_server_progress_deal_success(),
                Layout.Alignment.ALIGN_OPPOSITE, itemWidth);
        canvas.save();
        // This left edge, itemWidth + 2 × centerItemWidth + 3 × textMarginText, equals width −
        // itemWidth, so ALIGN_OPPOSITE puts the last label flush with the right edge.
        canvas.translate(itemWidth + centerItemWidth * 2 + textMarginText * 3, top);
        textLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Left-aligned overload, used only by getMaxTextHeight. Alignment does not change where lines
     * break, so these heights match the centered and right-aligned layouts that get drawn.
     */
    private StaticLayout getStaticLayout(String source, int width) {
        return getStaticLayout(source, Layout.Alignment.ALIGN_NORMAL, width);
    }

    private StaticLayout getStaticLayout(String source, Layout.Alignment alignment, int width) {
        // A spacing multiplier of 1 and extra spacing of 0 keep the normal line height; includePad
        // false leaves the extra font padding out of the height.
        return new StaticLayout(source, textPaint, width, alignment, 1, 0, false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default width fits two margins, three minimum-length connectors and four icons.
        int defaultWidth = bmHorizontalMargin * 2 + minLineWidth * 3 + bmSize * 4;
        int width = getSize(defaultWidth, widthMeasureSpec);
        // Example: width 300, bmSize 24 and margin 32 give (300 − 96 − 64) / 3 = 46 px per
        // connector.
        lineWidth = (width - bmSize * 4 - bmHorizontalMargin * 2) / 3;

        // lineWidth must be updated before this call, because the label column widths, and so the
        // wrapped text height, depend on it.
        int argedHeight = getMaxTextHeight(width);
        int height = bmSize + textMarginBm + argedHeight;
        int measuredHeight = getSize(height, heightMeasureSpec);
        setMeasuredDimension(width, measuredHeight);
    }

    private int getMaxTextHeight(int width) {
        int centerItemWidth = lineWidth + bmSize - textMarginText * 3 / 2;
        int itemWidth = (width - (bmSize + lineWidth) * 2) / 2;

        StaticLayout waitDispatchLayout = getStaticLayout(Resource.string.dgcs_server_progress_wait_dispatch(), itemWidth);
        StaticLayout waitDealLayout = getStaticLayout(Resource.string.dgcs_server_progress_wait_deal(), centerItemWidth);
        StaticLayout dealingLayout = getStaticLayout(Resource.string.dgcs_server_progress_dealing(), centerItemWidth);
        StaticLayout dealSuccessLayout = getStaticLayout(Resource.string.dgcs_server_progress_deal_success(), itemWidth);

        int result = Math.max(waitDispatchLayout.getHeight(), waitDealLayout.getHeight());
        result = Math.max(result, dealingLayout.getHeight());
        result = Math.max(result, dealSuccessLayout.getHeight());
        return result;
    }

    /**
     * Only an EXACTLY spec replaces the default; AT_MOST and UNSPECIFIED both return the default
     * unchanged.
     */
    private int getSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        }
        return result;
    }

    /**
     * There is no range check. Values outside 0 to 3 highlight no icon or label; above 3 all
     * connectors are solid, and below 0 all are dashed.
     */
    public void setStatus(int status) {
        this.status = status;
        initBitmapByStatus();
        invalidate();
    }

    public Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable is scaled through its bounds to a bmSize square, whatever its intrinsic
        // size.
        Bitmap bitmap = Bitmap.createBitmap(bmSize, bmSize, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bmSize, bmSize);
        drawable.draw(canvas);
        return bitmap;
    }
}
