/*
 * Shows a download status as a label on a pill-shaped background. setStatus takes the label from
 * the status and picks a generated rounded background and a text color for it. The status survives
 * view state saving because the TextView state and the status are wrapped together in a Bundle.
 * Each new view starts in DOWNLOAD through resetStatus.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.ColorRes;

import com.evledex.R;
import com.evledex.download.DownloadStatus;
import com.evledex.util.ScreenUtil;

import java.io.Serializable;

/**
 * Component for displaying the status of downloading (including downloaded)
 */
public class DownloadStatusButton extends AppCompatTextView {

    /**
     * Starts null, so the constructor's first setStatus call always applies.
     */
    public DownloadStatus status;

    public DownloadStatusButton(Context context) {
        this(context, null);
    }

    public DownloadStatusButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadStatusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resetStatus();
    }

    /**
     * The eight radii are x/y pairs for the four corners, all 60 dp, so short buttons get fully
     * rounded ends; with no inner shape the rectangle is filled.
     */
    public final Drawable createSolidBackground(@ColorRes int colorId) {
        float cr = ScreenUtil.dp2px(60f);
        float[] outerRadii =
                new float[]{cr, cr, cr, cr, cr, cr, cr, cr};
        RoundRectShape rr = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(getResources().getColor(colorId));
        return drawable;
    }

    public final void resetStatus() {
        setStatus(DownloadStatus.DOWNLOAD);
    }

    /**
     * Uses the same 60 dp corners as the solid background, with a 1 dp border in strokeColor;
     * setStatus uses it only for DOWNLOADED.
     */
    public final Drawable createStrokedBackground(@ColorRes int bgColor,
            @ColorRes int strokeColor) {
        float cr = ScreenUtil.dp2px(60f);
        GradientDrawable strokeDrawable = new GradientDrawable();
        strokeDrawable.setShape(GradientDrawable.RECTANGLE);
        strokeDrawable.setCornerRadius(cr);
        strokeDrawable.setColor(getResources().getColor(bgColor));
        strokeDrawable.setStroke(ScreenUtil.dp2px(1), getResources().getColor(
                strokeColor));
        return strokeDrawable;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState; the TextView state is unwrapped from
        // "textData" first, and the status is applied only when one was saved.
        Bundle bundle = (Bundle) state;
        Parcelable superState = bundle.getParcelable("textData");
        super.onRestoreInstanceState(superState);
        Serializable statusSer = bundle.getSerializable("status");
        if (statusSer != null) {
            this.setStatus((DownloadStatus) statusSer);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("textData", superState);
        bundle.putSerializable("status", status);
        return bundle;
    }

    public void setStatus(DownloadStatus status) {
        // Returns early when the status is unchanged, so repeated calls do not rebuild drawables.
        // DOWNLOADING gets a solid f0 fill with V text, DOWNLOADED gets an f0 fill with an F
        // border and F text, and every other status gets a solid F fill with f0 text.
        if (this.status == status) {
            return;
        }
        this.status = status;
        this.setText(status.label);
        Drawable bgDrawable = null;
        int textColorId = R.color.f0;

        switch (status) {
            case DOWNLOADING:
                bgDrawable = createSolidBackground(R.color.f0);
                textColorId = R.color.V;
                break;
            case DOWNLOADED:
                bgDrawable = createStrokedBackground(R.color.f0, R.color.F);
                textColorId = R.color.F;
                break;
            default:
                bgDrawable = createSolidBackground(R.color.F);
                break;

        }

        if (bgDrawable != null) {
            this.setBackground(bgDrawable);
        }
        this.setTextColor(getContext().getResources().getColor(textColorId));
    }
}
