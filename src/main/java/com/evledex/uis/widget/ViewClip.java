/*
 * Clips a view to an oval or to a rounded rectangle with all four corners or only one side's
 * corners rounded. getOutline chooses the shape from radius and cornerType.
 */
package com.evledex.uis.widget;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.evledex.util.glide.RoundTransform;

public class ViewClip extends ViewOutlineProvider {
    /**
     * cornerType is only read when radius is not -1.
     */
    public RoundTransform.CornerType cornerType = RoundTransform.CornerType.ALL;

    public void clearRadius() {
        // Setting -1 switches getOutline to an oval.
        this.radius = -1;
    }

    /**
     * An unset radius is 0, which is not -1, so the outline is a rounded rectangle with square
     * corners.
     */
    public int radius;

    /**
     * For a single side, the rectangle is stretched past the opposite edge by barSize, so the
     * corners on that side fall outside the view and only the named side shows rounding. For
     * example, TOP with a 100x50 view and radius 10 gives Rect(0,0,100,60).
     */
    public final Rect buildRect(int x1, int y1, int x2, int y2, int barSize) {
        switch (cornerType) {
            case TOP:
                return new Rect(x1, y1, x2, y2 + barSize);
            case BOTTOM:
                return new Rect(x1, y1 - barSize, x2, y2);
            case LEFT:
                return new Rect(x1, y1, x2 + barSize, y2);
            case RIGHT:
                return new Rect(x1 - barSize, y1, x2, y2);
            case ALL:
            default:
                return new Rect(x1, y1, x2, y2);
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setCornerType(RoundTransform.CornerType cornerType) {
        this.cornerType = cornerType;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Any radius other than -1, including 0 or negative values, takes the rounded-rectangle
        // path.
        if (radius != -1) {
            Rect rect = buildRect(0, 0, view.getWidth(), view.getHeight(), radius);
            outline.setRoundRect(rect, radius);
        } else {
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    }
}
