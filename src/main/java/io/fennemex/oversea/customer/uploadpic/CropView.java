/*
 * Shows a picture under a fixed, centred crop frame, lets the user pan, pinch, double-tap and
 * mirror it, and then cuts the framed part out as a new bitmap. setBitmap decodes a reduced copy
 * into showBitmap, and setCropSize turns the requested size into a frame 80% as wide as the
 * shorter screen side. Both post reset, which runs init once the view has a size and builds
 * bitmapMatrix, cropRect and the overlay paths. Gestures change bitmapMatrix and then rebuild
 * bitmapRect from it, so the edge clamps compare cropRect against the image's current on-screen
 * bounds. crop inverts the matrix to map the frame back into bitmap pixels, copies them, rounds
 * the corners and mirrors the result to match any flip shown on screen.
 */
package io.fennemex.oversea.customer.uploadpic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.util.LogUtil;
import io.fennemex.oversea.customer.util.Util;

public class CropView extends View {

    private static final String TAG = "CropView";

    /**
     * A double tap at or below initScale animates up to initScale times this factor.
     */
    private static final float DOUBLE_CLICK_SCALE_FACTOR = 1.3f;

    /**
     * The pinch and zoom ceiling, as a multiple of initScale, applied in zoomBitmap.
     */
    public static final float MAX_SCALE_FACTOR = 2;

    private Uri origUri;

    /**
     * The decoded and reduced bitmap that is drawn and cropped; it is recycled and set to null on
     * detach, after which onDraw and crop do nothing.
     */
    private Bitmap showBitmap;

    private Paint bmpPaint;

    private PaintFlagsDrawFilter paintFlagsDrawFilter;

    private Paint cropPaint;
    private Path cropPath;

    private Paint shadowPaint;
    private Path shadowPath;

    /**
     * Maps bitmap pixels to view coordinates. It holds only scales (negative after a flip) and
     * translations, so MSCALE_X is the zoom level.
     */
    private Matrix bitmapMatrix;

    private GestureDetector gestureDetector;

    private ScaleGestureDetector scaleGestureDetector;

    /**
     * initScale is the smallest scale at which the bitmap still covers the crop frame, and
     * maxScale is MAX_SCALE_FACTOR times that; both are recomputed by init.
     */
    private float initScale;
    private float maxScale;

    private int cropRadius;
    private float doubleClickScale;
    private ValueAnimator valueAnimator;

    /**
     * cropRect is the frame in view coordinates, centred in the view. bitmapRect is the on-screen
     * bounds of the transformed bitmap, rebuilt after each matrix change by resetting it to the
     * bitmap size and mapping it through bitmapMatrix.
     */
    private RectF cropRect;
    private RectF bitmapRect;

    /**
     * The frame size in pixels actually used by init, derived by setCropSize; init refuses to run
     * while cropWidth is 0.
     */
    private int cropWidth;
    private int cropHeight;

    /**
     * The raw values passed to setCropSize, before they are resized to the screen.
     */
    private int inputCropWidth;
    private int inputCropHeight;
    private int inputCropRadius;

    /**
     * Becomes true after the first onSizeChanged; crop and the flip methods do nothing until then,
     * because cropRect and bitmapMatrix are built only by init.
     */
    private boolean sizeChanged = false;

    @RequiresApi(api = 21)
    public CropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttr();
    }

    public CropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr();
    }

    public CropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr();
    }

    public CropView(Context context) {
        super(context);
        initAttr();
    }

    /**
     * Clamps the requested region into the source bounds before copying, so that createBitmap gets
     * no out-of-range rectangle. Example with a source 1000 wide: x -5 and width 300 become x 0
     * and width 300; x 900 and width 300 become width 100; x 1200 gives width -200, which falls
     * back to the whole width from x 0. Height is handled the same way.
     */
    private Bitmap createBitmapSafely(Bitmap source, int x, int y, int width, int height) {
        
        LogUtil.i(TAG, "createBitmapSafely source.w=" + source.getWidth() + ",h="+source.getHeight()+", request xy wh=" + x+", "+ y+", "+ width+", "+ height);
        if (x < 0) {
            Log.e(TAG, "createBitmapSafely: x < 0。 " + x);
            x = 0;
        }

        if (y < 0) {
            Log.e(TAG, "createBitmapSafely: y < 0。 " + y);
            y = 0;
        }

        if (width <= 0) {
            Log.e(TAG, "createBitmapSafely: width <= 0。" + width);
            width = source.getWidth() - x;
        }

        if (x + width > source.getWidth()) {
            Log.e(TAG, "createBitmapSafely: x+width > src.width");
            width = source.getWidth() - x;
        }

        if (width <= 0) {
            Log.e(TAG, "createBitmapSafely: width <= 0。force reset");
            width = source.getWidth();
            x = 0;
        }


        if (height <= 0) {
            Log.e(TAG, "createBitmapSafely: height <= 0。" + height);
            height = source.getHeight() - y;
        }

        if (y + height > source.getHeight()) {
            Log.e(TAG, "createBitmapSafely: y + height > src.height");
            height = source.getHeight() - y;
        }

        if (height <= 0) {
            Log.e(TAG, "createBitmapSafely: height <= 0。force reset");
            height = source.getHeight();
            y = 0;
        }

        return Bitmap.createBitmap(source, x, y, width, height);
    }


    /**
     * Returns a new ARGB_8888 copy whose pixels outside a rounded rectangle of the given radius
     * are left transparent, and mirrors it to match the on-screen flip state. Returns null for a
     * null or recycled input.
     */
    private Bitmap decorateWithCorner(Bitmap bitmap, float cornerRadius) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap paintingBitmap;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        paintingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(paintingBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        int transparentLayer = canvas.saveLayer(null, null);
        // The rounded-rectangle path is drawn first as a mask. With SRC_IN, the bitmap drawn next
        // keeps only the pixels where the mask is opaque. With radius 0 no mask is drawn and the
        // bitmap is copied as it is.
        if (cornerRadius != 0f) {
            Path path = new Path();
            RectF bitmapReact = new RectF(0, 0, w, h);
            path.addRoundRect(bitmapReact, cornerRadius, cornerRadius, Path.Direction.CW);
            path.moveTo(0f, 0f);
            path.moveTo(w, h);
            canvas.drawPath(path, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }

        canvas.drawBitmap(bitmap, new Rect(0, 0, w, h), new RectF(0, 0, w, h), paint);
        paint.setXfermode(null);
        // Restoring the saved layer composites the masked result onto the transparent base bitmap.
        canvas.restoreToCount(transparentLayer);

        // The crop was taken from the unflipped source pixels, so a negative scale on either axis
        // of the display matrix is copied onto the result to make it look the way the user saw it.
        float[] values = new float[9];
        bitmapMatrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y];
        if (scaleX < 0f && scaleY < 0f) {
            paintingBitmap = getFlipBitmap(paintingBitmap, -1, -1);
        } else if (scaleX < 0f) {
            paintingBitmap = getFlipBitmap(paintingBitmap, -1, 1);
        } else if (scaleY < 0f) {
            paintingBitmap = getFlipBitmap(paintingBitmap, 1, -1);
        }

        return paintingBitmap;
    }

    /**
     * Uses the absolute value because a horizontal flip makes MSCALE_X negative, while the zoom
     * limits need the magnitude.
     */
    private float getCurrentScale() {
        float[] values = new float[9];
        bitmapMatrix.getValues(values);
        return Math.abs(values[Matrix.MSCALE_X]);
    }

    private Bitmap getFlipBitmap(Bitmap bitmap, int scaleX, int scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY, bitmap.getWidth() / 2f, bitmap.getWidth() / 2f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Rebuilds all drawing state from scratch, which throws away any zoom, pan or flip. It returns
     * early until the view has a size, a bitmap and a crop size; each of the later calls from
     * onSizeChanged or reset tries again.
     */
    private void init() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        if (showBitmap == null) {
            return;
        }
        if (cropWidth <= 0) {
            Log.e(TAG, "setCropSize first!");
            return;
        }
        int mBmpWidth = showBitmap.getWidth();
        int mBmpHeight = showBitmap.getHeight();
        // The bitmap is scaled so it just covers the crop on both axes. Example: a 400×800 bitmap
        // with a 300×300 crop gives initScale 0.75. This is also the floor for pinch zoom.
        if ((long) mBmpWidth * this.cropHeight < (long) mBmpHeight * this.cropWidth) {
            initScale = this.cropWidth * 1f / mBmpWidth;
        } else {
            initScale = this.cropHeight * 1f / mBmpHeight;
        }

        maxScale = initScale * MAX_SCALE_FACTOR;
        // 双击放大倍数
        doubleClickScale = initScale * DOUBLE_CLICK_SCALE_FACTOR;

        // Fits the bitmap at initScale and centres it. Example: in a 1080×1920 view, a 400×800
        // bitmap at 0.75 becomes 300×600 and is moved by (390, 660).
        bitmapRect = new RectF(0, 0, mBmpWidth, mBmpHeight);
        bitmapMatrix = new Matrix();
        bitmapMatrix.postScale(initScale, initScale);
        bitmapMatrix.postTranslate((viewWidth - mBmpWidth * initScale) / 2,
                (viewHeight - mBmpHeight * initScale) / 2);
        bitmapMatrix.mapRect(bitmapRect);
        // 初始化图片画笔
        bmpPaint = new Paint();
        bmpPaint.setAntiAlias(true);
        bmpPaint.setFilterBitmap(true);
        bmpPaint.setDither(true);

        // Applied to the canvas in onDraw so the bitmap is filtered and anti-aliased while it is
        // scaled.
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        // 初始化裁剪框画笔
        cropPaint = new Paint();
        cropPaint.setAntiAlias(true);
        cropPaint.setStyle(Paint.Style.STROKE);
        cropPaint.setColor(Color.WHITE);
        cropPaint.setStrokeWidth(2);

        cropPath = new Path();

        // The frame is centred in the view. The flips mirror the image about the view centre, so
        // the frame keeps the same place relative to the mirrored image.
        cropRect = new RectF((viewWidth - cropWidth) / 2f, (viewHeight - cropHeight) / 2f,
                (viewWidth + cropWidth) / 2f, (viewHeight + cropHeight) / 2f);
        cropPath.addRoundRect(cropRect, cropRadius, cropRadius, Path.Direction.CW);

        // 初始化阴影画笔
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(0x80000000);

        // XOR of the full-view rectangle with the frame path leaves only the area outside the
        // frame. That area is filled with translucent black to dim everything but the crop.
        shadowPath = new Path();
        shadowPath.addRect(0, 0, viewWidth, viewHeight, Path.Direction.CW);
        shadowPath.op(cropPath, Path.Op.XOR);
    }

    /**
     * Runs from every constructor. It sets a 100dp default request and the gesture handlers. The
     * handlers read cropRect and bitmapRect, which exist only after init has run.
     */
    private void initAttr() {

        inputCropWidth = Util.dip2px(getContext(), 100);
        inputCropHeight = Util.dip2px(getContext(), 100);

        cropRadius = 0;

        gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {

                    // 滚动：图片平移
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                            float distanceX, float distanceY) {

                        // 防止在边界处来回移动
                        if (distanceX < 0) {
                            float leftDiff = cropRect.left - bitmapRect.left;
                            if (leftDiff < Math.abs(distanceX)) {
                                distanceX = -leftDiff;
                            }
                        }

                        if (distanceX > 0) {
                            float rightDiff = bitmapRect.right - cropRect.right;
                            if (rightDiff < Math.abs(distanceX)) {
                                distanceX = rightDiff;
                            }
                        }

                        if (distanceY < 0) {
                            float topDiff = cropRect.top - bitmapRect.top;
                            if (topDiff < Math.abs(distanceY)) {
                                distanceY = -topDiff;
                            }
                        }

                        if (distanceY > 0) {
                            float bottomDiff = bitmapRect.bottom - cropRect.bottom;
                            if (bottomDiff < Math.abs(distanceY)) {
                                distanceY = bottomDiff;
                            }
                        }

                        // The bounds are rebuilt from the bitmap size and the updated matrix,
                        // rather than shifted, so they stay exact after flips.
                        if (bitmapRect == null) {
                            bitmapRect = new RectF(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
                        } else {
                            bitmapRect.set(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
                        }

                        bitmapMatrix.postTranslate(-distanceX, -distanceY);
                        bitmapMatrix.mapRect(bitmapRect);
                        invalidate();

                        return true;
                    }

                    @Override
                    public boolean onDoubleTapEvent(final MotionEvent e) {
                        // Acts only when the second tap lifts inside the image. A zoomed-in image
                        // animates back to initScale around the view centre; otherwise the image
                        // zooms to doubleClickScale around the tap point.
                        if (e.getAction() == MotionEvent.ACTION_UP) {
                            if (bitmapRect.contains(e.getX(), e.getY())) {
                                float scale = getCurrentScale();
                                if (scale > initScale) {
                                    // The animator gives absolute scales, but the matrix takes
                                    // relative steps. Slot 0 keeps the previous value and slot 1
                                    // the current one, with -1 meaning not yet set. The first
                                    // frame only records its value and applies 1. Each later frame
                                    // applies current divided by previous. Example: frames 1.0,
                                    // 0.9, 0.8 apply 1, 0.9 and 0.889, which multiply out to 0.8.
                                    final SparseArray<Float> arrayTemp = new SparseArray<>();
                                    arrayTemp.put(0, -1f);
                                    arrayTemp.put(1, -1f);

                                    valueAnimator = ValueAnimator.ofFloat(scale, initScale);
                                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            float valueScale = (float) animation.getAnimatedValue();
                                            float realScale;
                                            if (arrayTemp.get(0) == -1f && arrayTemp.get(1) == -1f) {
                                                arrayTemp.put(0, valueScale);
                                                realScale = 1;
                                            } else {
                                                if (arrayTemp.get(1) == -1f) {
                                                    arrayTemp.put(1, valueScale);
                                                } else {
                                                    arrayTemp.put(0, arrayTemp.get(1));
                                                    arrayTemp.put(1, valueScale);
                                                }

                                                realScale = arrayTemp.get(1) / arrayTemp.get(0);
                                            }

                                            // Going through zoomBitmap with a ratio below 1 also
                                            // pulls the image edges back over the frame on every
                                            // frame.
                                            zoomBitmap(realScale, getWidth()/2, getHeight() / 2);

                                            invalidate();
                                        }
                                    });
                                    valueAnimator.setInterpolator(new DecelerateInterpolator());
                                    valueAnimator.setDuration(300);
                                    valueAnimator.start();

                                } else {
                                    final float x = e.getX();
                                    final float y = e.getY();

                                    final SparseArray<Float> arrayTemp = new SparseArray<>();
                                    arrayTemp.put(0, -1f);
                                    arrayTemp.put(1, -1f);

                                    // Same incremental scheme as the zoom-out branch. The zoom-in
                                    // steps are applied straight to the matrix at the tap point,
                                    // with no edge clamp and no maxScale check.
                                    valueAnimator = ValueAnimator.ofFloat(scale, doubleClickScale);
                                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            float valueScale = (float) animation.getAnimatedValue();
                                            float realScale;
                                            if (arrayTemp.get(0) == -1f && arrayTemp.get(1) == -1f) {
                                                arrayTemp.put(0, valueScale);
                                                realScale = 1;
                                            } else {
                                                if (arrayTemp.get(1) == -1f) {
                                                    arrayTemp.put(1, valueScale);
                                                } else {
                                                    arrayTemp.put(0, arrayTemp.get(1));
                                                    arrayTemp.put(1, valueScale);
                                                }

                                                realScale = arrayTemp.get(1) / arrayTemp.get(0);
                                            }

                                            bitmapMatrix.postScale(realScale, realScale, x, y);

                                            if (bitmapRect == null) {
                                                bitmapRect = new RectF(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
                                            } else {
                                                bitmapRect.set(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
                                            }
                                            bitmapMatrix.mapRect(bitmapRect);

                                            invalidate();
                                        }
                                    });

                                    valueAnimator.setInterpolator(new DecelerateInterpolator());
                                    valueAnimator.setDuration(300);
                                    valueAnimator.start();
                                }

                            }

                        }

                        return super.onDoubleTapEvent(e);
                    }
                });

        scaleGestureDetector = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Keeps the pinch from going below initScale, so the image cannot shrink
                        // smaller than the frame. Example: at scale 0.8 with initScale 0.75, a
                        // factor of 0.9 would give 0.72, so it becomes 0.9375. zoomBitmap then
                        // caps the upper end.
                        final float lastScale = getCurrentScale();
                        float factor = detector.getScaleFactor();
                        if (lastScale * factor < initScale) {
                            factor = initScale / lastScale;
                        }
                        zoomBitmap(factor, detector.getFocusX(), detector.getFocusY());
                        invalidate();
                        return true;
                    }

                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        // A pinch is accepted only if its focus point lies on the image.
                        if (bitmapRect.contains(detector.getFocusX(), detector
                                .getFocusY())) {
                            return true;
                        }
                        return false;
                    }
                });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != valueAnimator) {
            valueAnimator.cancel();
        }
        if (null != showBitmap) {
            try {
                showBitmap.recycle();
                showBitmap = null;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draw order matters: the image first, then the dimming overlay over everything outside the
     * frame, then the white frame outline on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null == showBitmap) {
            return;
        }
        canvas.setDrawFilter(paintFlagsDrawFilter);
        canvas.drawBitmap(showBitmap, bitmapMatrix, bmpPaint);
        canvas.drawPath(shadowPath, shadowPaint);

        canvas.drawPath(cropPath, cropPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int def_w = getScreenWidth() / 2;
        int def_h = getScreenWidth() / 2;
        if (LayoutParams.WRAP_CONTENT == getLayoutParams().width && LayoutParams.WRAP_CONTENT == getLayoutParams().height) {
            setMeasuredDimension(def_w, def_h);
        } else if (LayoutParams.WRAP_CONTENT == getLayoutParams().width) {
            setMeasuredDimension(def_w, heightSpecSize);
        } else if (LayoutParams.WRAP_CONTENT == getLayoutParams().height) {
            setMeasuredDimension(widthSpecSize, def_h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        init();
        sizeChanged = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to both detectors, scale first. Returning true keeps the rest of the
        // gesture coming to this view.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        return true;
    }

    // 缩放bitmap
    private void zoomBitmap(float scale, float distanceX, float distanceY) {

        if (scale > 1) {
            if (getCurrentScale() * scale > maxScale) {
                scale = maxScale / getCurrentScale();
            }
        }

        bitmapMatrix.postScale(scale, scale, distanceX, distanceY);

        if (bitmapRect == null) {
            bitmapRect = new RectF(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
        } else {
            bitmapRect.set(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
        }
        bitmapMatrix.mapRect(bitmapRect);

        // 缩放时进行边界控制
        if (scale < 1) {
            float diffX;
            float diffY;

            diffX = bitmapRect.left - cropRect.left;
            if (diffX > 0) {
                bitmapMatrix.postTranslate(-diffX, 0);
            }

            diffY = bitmapRect.top - cropRect.top;
            if (diffY > 0) {
                bitmapMatrix.postTranslate(0, -diffY);
            }

            diffX = cropRect.right - bitmapRect.right;
            if (diffX > 0) {
                bitmapMatrix.postTranslate(diffX, 0);
            }

            diffY = cropRect.bottom - bitmapRect.bottom;
            if (diffY > 0) {
                bitmapMatrix.postTranslate(0, diffY);
            }

            if (bitmapRect == null) {
                bitmapRect = new RectF(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
            } else {
                bitmapRect.set(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
            }
            bitmapMatrix.mapRect(bitmapRect);
        }
    }

    /**
     * Returns null if there is no bitmap, if no layout has happened yet, or if any step throws.
     */
    public Bitmap crop() {
        if (showBitmap == null) {
            return null;
        }

        if (!sizeChanged) {
            return null;
        }
        Bitmap bitmap = null;

        try {
            // Inverting the display matrix maps the frame from view coordinates into source-bitmap
            // pixels. Example: with scale 0.75 and an offset of (390, 660), a frame at (390,
            // 810)-(690, 1110) maps to (0, 200)-(400, 600). mapRect returns a sorted rectangle
            // even when a flip made the scale negative.
            Matrix m = new Matrix();
            bitmapMatrix.invert(m);

            RectF dst = new RectF();
            dst.set(cropRect);
            m.mapRect(dst);

            System.gc();
            bitmap = createBitmapSafely(showBitmap,
                    (int) dst.left,
                    (int) dst.top,
                    (int) (dst.right - dst.left),
                    (int) (dst.bottom - dst.top));

            return decorateWithCorner(bitmap, cropRadius);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // decorateWithCorner draws into a new bitmap, so the intermediate copy is recycled
            // here both on success and on failure.
            if (null != bitmap) {
                try {
                    bitmap.recycle();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Posted so that it runs on the UI thread after pending work such as a posted reset. It
     * mirrors the image left to right about the view centre. Because the frame is centred there,
     * the image still covers the frame.
     */
    public void horizontalFlip() {
        if (showBitmap != null && sizeChanged) {
            post(new Runnable() {
                @Override
                public void run() {
                    bitmapMatrix.postScale(-1, 1, getWidth() / 2f, getHeight() / 2f);
                    bitmapRect = new RectF(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
                    bitmapMatrix.mapRect(bitmapRect);

                    invalidate();
                }
            });
        }

    }

    /**
     * Mirrors on both axes about the view centre, which is the same as turning the image by 180
     * degrees. It is posted for the same reason as horizontalFlip.
     */
    public void verticalAndHorizontalFlip() {
        if (showBitmap != null && sizeChanged) {
            post(new Runnable() {
                @Override
                public void run() {
                    bitmapMatrix.postScale(-1, -1, getWidth() / 2f, getHeight() / 2f);
                    bitmapRect = new RectF(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
                    bitmapMatrix.mapRect(bitmapRect);

                    invalidate();
                }
            });
        }

    }

    /**
     * Mirrors the image top to bottom about the view centre; it is posted like the other flips.
     */
    public void verticalFlip() {
        if (showBitmap != null && sizeChanged) {
            post(new Runnable() {
                @Override
                public void run() {
                    bitmapMatrix.postScale(1, -1, getWidth() / 2f, getHeight() / 2f);
                    bitmapRect = new RectF(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
                    bitmapMatrix.mapRect(bitmapRect);

                    invalidate();
                }
            });
        }
    }

    /**
     * Posted so that init runs after any pending layout. It returns the image to its fitted,
     * centred, unflipped state.
     */
    public void reset() {
        post(new Runnable() {
            @Override
            public void run() {
                init();
                invalidate();
            }
        });
    }

    public void setBitmap(Uri imageUri) {
        origUri = imageUri;

        // In both orientations, the decode limit is 80% of the shorter screen side. It goes in the
        // width argument in portrait and in the height argument in landscape, with 0 passed for
        // the other one.
        int screenWidth = Util.getScreenWidth(getContext());
        int screenHeight = Util.getScreenHeight(getContext());
        if (screenWidth > screenHeight) {
            showBitmap = CropViewUtil.compressBitmapIfLarger(getContext(), origUri, 0, (int) (screenHeight * 0.8f));
        } else {
            showBitmap = CropViewUtil.compressBitmapIfLarger(getContext(), origUri, (int) (screenWidth * 0.8f), 0);
            LogUtil.d(TAG, "setBitmap "+ showBitmap.getWidth() +","+showBitmap.getHeight());
        }

        reset();
    }

    /**
     * Only the aspect ratio of the request is kept. The frame width is always 80% of the shorter
     * screen side, and the height follows from the ratio. Example: with a shorter side of 1080, a
     * request of 300×200 gives 864×576. A width of 0 or less means 80% of the shorter side, and a
     * height of 0 or less makes the frame square.
     */
    public void setCropSize(int cropWidth, int cropHeight, int cropRadius) {
        inputCropWidth = cropWidth;
        inputCropHeight = cropHeight;
        inputCropRadius = cropRadius;

        int minLength = Math.min(Util.getScreenWidth(getContext()), Util.getScreenHeight(getContext()));

        int finalWidth;
        int finalHeight;
        float ratio;

        if (cropWidth <= 0) {
            cropWidth = (int) (minLength * 0.8f);
        }
        if (cropHeight <= 0) {
            cropHeight = cropWidth;
        }
        ratio = cropWidth * 1f / cropHeight;

        finalWidth = (int) (minLength * 0.8f);
        finalHeight = (int) (finalWidth / ratio);

        this.cropWidth = finalWidth;
        this.cropHeight = finalHeight;

        // The radius is scaled by the same factor as the width and capped at half the shorter
        // frame side. Example: a radius of 30 on a requested width of 300 becomes 86 on a width of
        // 864, well under the cap of 288.
        if (cropRadius == 0) {
            this.cropRadius = 0;
        } else {
            ratio = cropRadius * 1f / cropWidth;

            cropRadius = (int) (finalWidth * ratio);

            this.cropRadius = Math.max(0, Math.min((Math.min(finalWidth, finalHeight) / 2), cropRadius));
        }

        reset();
    }
}
