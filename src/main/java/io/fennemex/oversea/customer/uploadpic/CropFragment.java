/*
 * Shows a crop screen as a full-window dialog and reports the outcome through CropResultListener.
 * open() packs the layout id, image Uri and target width, height and radius into the arguments and
 * shows the fragment. onViewCreated loads them into the crop view and wires the two buttons.
 * onClick either reports cancel, or crops, resamples to the requested size, writes a PNG and
 * returns its Uri. Result codes are 200 for a saved image, 201 for reset and 202 when cropping or
 * saving fails; the fragment dismisses itself after each result, and its layout switches between a
 * column in portrait and a row in landscape.
 */
package io.fennemex.oversea.customer.uploadpic;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.WindowCallbackWrapper;

import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.util.PhotoUriHelper;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Desc: crop fragment
 */
public class CropFragment extends BaseAppFragment implements View.OnClickListener {
    private static final String KEY_URI = "key_uri";
    private static final String KEY_WIDTH = "key_width";
    private static final String KEY_HEIGHT = "key_height";
    private static final String KEY_RADIUS = "key_radius";
    /**
     * Held only in this field, not in the arguments; open() sets it on the returned instance.
     */
    private CropResultListener listener;
    private CropView cropView;
    private TextView btnReset, btnCrop;
    private LinearLayout rootLayout, bottomLayout;

    /**
     * Width and height are the output size of the saved PNG; the radius only goes to the crop
     * view.
     */
    private int inputCropWidth, inputCropHeight, inputCropRadius;

    public interface CropResultListener {
        void onCropResult(int resultCode, Uri uri);
    }

    /**
     * open crop fragment
     *
     * @param activity host activity
     * @param uri      target image
     * @param width    crop width
     * @param height   crop height
     * @param radius   crop radius
     * @param listener handle result
     */
    public static void open(final Activity activity,
                            final Uri uri, final int width, final int height, final int radius,
                            final CropResultListener listener) {
        Bundle bundle = new Bundle();//setArguments
        bundle.putInt(KEY_CONTENT_LAYOUT_ID, Resource.layout.dgcs_crop_layout);
        bundle.putParcelable(KEY_URI, uri);
        bundle.putInt(KEY_WIDTH, width);
        bundle.putInt(KEY_HEIGHT, height);
        bundle.putInt(KEY_RADIUS, radius);
        CropFragment frg = show(activity, CropFragment.class, bundle);
        // show() returns null when the fragment can't be built, and then the listener is never
        // called.
        if (frg != null) {
            frg.setCropResultListener(listener);
        }
    }

    public void setCropResultListener(CropResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public boolean onBackPressed() {
        // Consumes back on key-up, so the dialog stays until a button is pressed.
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == Resource.id.dg_crop_reset) {
            // The reset button reports 201 with no Uri and closes without cropping.
            if (listener != null) listener.onCropResult(201, null);
            dismiss();

        } else if (id == Resource.id.dg_crop_ok) {

            // A null bitmap from the crop view is reported as 202, just like a failed save.
            Bitmap cropBmp = cropView.crop();

            if (cropBmp != null) {
                Uri uri = saveBitmap(cropBmp);

                if (uri != null) {
                    if (listener != null) listener.onCropResult(200, uri);
                } else {
                    if (listener != null) listener.onCropResult(202, null);
                }
            } else {
                if (listener != null) listener.onCropResult(202, null);
            }
            dismiss();
        }
    }

    private Uri saveBitmap(Bitmap bmp) {
        // A timestamp to the second gives a 14-digit prefix for the file name.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = fmt.format(new Date());
        File destFile = new File(context.getExternalFilesDir("tmpPhoto"), time + "-crop.png");
        try {
            ResampleOp resampleOp = new ResampleOp(inputCropWidth, inputCropHeight);
            // Scales the crop to inputCropWidth by inputCropHeight; if the resampler yields null,
            // CropViewUtil.scaleBitmap is the fallback.
            Bitmap destBmp = resampleOp.filter(bmp);
            if (destBmp == null) {
                destBmp = CropViewUtil.scaleBitmap(bmp, inputCropWidth, inputCropHeight, 0);
            }

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destFile));

            try {
                destBmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
            } finally {
                // Closed in its own finally, so the stream is released even when compress or flush
                // throws.
                bos.close();
            }

            return PhotoUriHelper.getFileUriCompat(context, destFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields null, which onClick reports as 202.
            return null;
        } finally {
            if (bmp != null) {
                try {
                    // The input bitmap is recycled on every path, success or failure, so callers
                    // must not use it afterwards.
                    bmp.recycle();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Window.Callback windowFocusChangedCallback;

    @Override
    public Window.Callback getWindowCallback(final Window.Callback back) {
        // Same as the base callback, but also hides the navigation bar each time the dialog
        // regains focus.
        if (windowFocusChangedCallback == null) {
            final Window window = this.getDialog().getWindow();

            windowFocusChangedCallback = new WindowCallbackWrapper(back) {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    super.onWindowFocusChanged(hasFocus);

                    if (hasFocus) {//since hide and restore
                        window.getDecorView().setSystemUiVisibility(
                                activitySystemUiVisibility | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                }
            };
        }
        return windowFocusChangedCallback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //fix landscape or portrait changed issue
        onConfigurationChanged(getActivity().getResources().getConfiguration());

        // Consuming the system window insets leaves child views no system window insets to pad
        // for.
        Dialog dialog = getDialog();
        if (dialog != null) {
            View decorView = dialog.getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    return insets.consumeSystemWindowInsets();
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // super also resizes the window through getWindowSize(). This method relies on the views
        // found in onViewCreated, so it must not run before that.
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape: the crop view takes all width left by the button column (width 0, weight
            // 1); the column has 8dp side margins and its two button containers split its height
            // equally.
            rootLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rootParams =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            cropView.setLayoutParams(rootParams);

            bottomLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams bottomParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bottomParams.rightMargin = bottomParams.leftMargin = Util.dip2px(context,8F);
            bottomLayout.setLayoutParams(bottomParams);

            LinearLayout.LayoutParams btnParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1);
            btnParams.gravity = Gravity.CENTER;

            ((View) btnCrop.getParent()).setLayoutParams(btnParams);
            ((View) btnReset.getParent()).setLayoutParams(btnParams);
        } else {
            // Portrait: the crop view takes all height above the button row; the row has 12dp top
            // and bottom margins, and each button container is 48dp tall and half the width.
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams rootParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            cropView.setLayoutParams(rootParams);

            bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams bottomParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomParams.topMargin = bottomParams.bottomMargin = Util.dip2px(context,12F);
            bottomLayout.setLayoutParams(bottomParams);

            int h = Util.dip2px(context,48F);
            LinearLayout.LayoutParams btnParams =
                    new LinearLayout.LayoutParams(0, h, 1);
            ((View) btnCrop.getParent()).setLayoutParams(btnParams);
            ((View) btnReset.getParent()).setLayoutParams(btnParams);
        }
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        cropView = rootView.findViewById(Resource.id.dg_crop_view);
        btnCrop = rootView.findViewById(Resource.id.dg_crop_ok);
        btnReset = rootView.findViewById(Resource.id.dg_crop_reset);
        bottomLayout = rootView.findViewById(Resource.id.dg_crop_bottom);
        // Assumes the bottom bar's parent is the LinearLayout that holds both the crop view and
        // the bar.
        rootLayout = (LinearLayout) bottomLayout.getParent();
        btnCrop.setText(Resource.string.dgcs_permission_ensure());
        btnReset.setText(Resource.string.dgcs_permission_cancel());
        cropView.setBackgroundColor(Color.BLACK);

        Bundle bundle = getArguments();
        // Arguments must be present, as open() sets them; a missing Uri or size key reads as null
        // or 0.
        Uri uri = bundle.getParcelable(KEY_URI);
        inputCropWidth = bundle.getInt(KEY_WIDTH);
        inputCropHeight = bundle.getInt(KEY_HEIGHT);
        inputCropRadius = bundle.getInt(KEY_RADIUS);
        try {
            // The crop size is set before the bitmap is loaded; an exception from either is only
            // printed, and the buttons are still wired so the user can leave.
            cropView.setCropSize(inputCropWidth, inputCropHeight, inputCropRadius);
            cropView.setBitmap(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnReset.setOnClickListener(this);
        btnCrop.setOnClickListener(this);
    }
}
