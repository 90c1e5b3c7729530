/*
 * Floating view that shows an icon and can be dragged around the screen; after a delay it tucks
 * itself half off the nearest side edge and shows a tip instead. While not docked, touches move
 * the view with the finger. A release within 20 px of the press calls iconClickListener; a release
 * after a longer move animates the view to the nearer edge. scheduleHide starts a timer that waits
 * while dragging is set and collapses once it is clear. While docked, a release calls expand,
 * which puts the view back at the edge and starts the timer again; the dragging, touching and
 * docked flags tie these steps together.
 */
package com.evledex.uis.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.util.LOG;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;

public class ServiceDialog extends FrameLayout {
    public final TextView tipView;
    public final TextView iconView;
    /**
     * True while collapsed at an edge; touches then only expand the view and never drag it.
     */
    public boolean docked = false;
    public boolean touching;
    /**
     * Finger position inside the view at ACTION_DOWN; it is subtracted from raw coordinates so the
     * view keeps the same point under the finger.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    public float downRawX;
    public float downRawY;
    /**
     * Stays true until the finger strays more than 20 px from the press point on either axis.
     */
    public boolean clickCandidate;
    /**
     * Set by moves and by snapToEdge; while set, each hide timeout defers the collapse by one more
     * delay.
     */
    public boolean dragging;
    public OnClickListener iconClickListener;
    /**
     * Bottom limit for the view's lower edge in raw screen coordinates; 0 or less turns the limit
     * off.
     */
    public float limitY;

    public ServiceDialog(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_service_dialog, this);
        tipView = findViewById(R.id.service_tip);
        iconView = findViewById(R.id.service_icon);
    }

    public void scheduleHide() {
        postDelayed(this::onHideTimeout, 1850);
    }

    private void onHideTimeout() {
        LOG.logDebug("ServiceDialog", "time =" + System.currentTimeMillis());
        // A drag is in progress or recent: the flag is cleared only once the finger is up, so the
        // collapse comes at least one more delay later.
        if (dragging) {
            getX();
            // Keep the icon visible while the finger is still down
            if (!touching) dragging = false;
            scheduleHide();
        } else {
            postCollapse();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        LOG.logDebug("ServiceDialog", event.getAction() + "");
        // A docked view consumes every event and expands only on release, so a press on the tucked
        // tip never starts a drag.
        if (docked) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                postExpand();
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                clickCandidate = true;
                touching = true;
                break;
            case MotionEvent.ACTION_CANCEL: {
                touching = false;
                touchOffsetY = touchOffsetX = 0;
                snapToEdge();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Example: pressed at 30 px inside the view, finger now at raw x 130, so the
                // view's x becomes 100.
                setX(toViewX(event.getRawX()));
                setY(toViewY(event.getRawY()));
                dragging = true;
                if (Math.abs(event.getRawX() - downRawX) > 20) {
                    clickCandidate = false;
                }
                if (Math.abs(event.getRawY() - downRawY) > 20) {
                    clickCandidate = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                touching = false;
                touchOffsetY = touchOffsetX = 0;
                // A short tap counts as a click; any other release snaps to an edge and does not
                // fire the listener.
                if (clickCandidate) {
                    if (iconClickListener != null) {
                        iconClickListener.onClick(ServiceDialog.this);
                    }
                } else {
                    snapToEdge();
                }
                break;
            }
        }
        return true;
    }

    public void postCollapse() {
        // post runs collapse later on the view's message queue, not within the current call.
        post(this::collapse);
    }

    public void postExpand() {
        post(this::expand);
    }

    /**
     * Hides the icon, shows the tip and docks the view half outside the nearest screen edge.
     */
    private void collapse() {
        if (docked) {
            return;
        }
        UiUtil.hide(iconView);
        UiUtil.show2(tipView);
        dragging = false;
        docked = true;
        int w = ScreenUtil.getScreenWidth(getContext());
        float x = getX();
        // Picks the side from the left x alone: with w 1080, x 500 gives 540 − 500 > 0, so the
        // view docks on the left.
        boolean left = w / 2 - x > 0;
        ((LayoutParams) tipView.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL | (left ? Gravity.RIGHT : Gravity.LEFT);
        // Half the width goes off screen: width 200 and w 1080 give x −100 on the left or 980 on
        // the right.
        float toX = left ? -getMeasuredWidth() / 2 : w - getMeasuredWidth() / 2;
        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), toX);
        oa.setDuration(100);
        oa.start();
    }

    private void expand() {
        if (!docked) {
            return;
        }
        UiUtil.show2(iconView);
        UiUtil.hide(tipView);
        int w = ScreenUtil.getScreenWidth(getContext());
        float x = getX();
        boolean left = w / 2 - x > 0;
        docked = false;
        // Jumps straight to the edge with no animation, fully on screen, and then restarts the
        // hide timer.
        setX(left ? 0 : w - getMeasuredWidth());
        scheduleHide();
    }

    public final float toViewX(float rawX) {
        float x = rawX - touchOffsetX;
        return x;
    }

    /**
     * Clamps y below the status bar and, when limitY is set, above it. Example: status bar 60, raw
     * 40, offset 10 gives 30, raised to 60. With limitY 1800 and height 200, a y of 1700 becomes
     * 1600.
     */
    public final float toViewY(float rawY) {
        float y = rawY - touchOffsetY;
        float t = ScreenUtil.getStatusBarHeight(getContext());
        if (y < t) {
            y = t;
        }
        if (limitY > 0) {
            if (y + getHeight() > limitY) {
                y = limitY - getHeight();
            }
        }
        return y;
    }

    public final void snapToEdge() {
        // Sets dragging so that a pending hide timeout defers once more and does not collapse the
        // view during the snap.
        dragging = true;
        float x = getX();
        float center = x + getWidth() / 2f;
        int w = ScreenUtil.getScreenWidth(getContext());

        // Uses the view centre: with w 1080, width 200 and x 400, the centre is 500, which is
        // under 540, so the view goes to x 0.
        boolean left = w / 2f - center > 0;
        float toX = left ? 0 : w - getWidth();
        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), toX);
        oa.setDuration(100);
        oa.start();
    }

    public void setIconClickListener(OnClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    public void setLimitY(float limitY) {
        this.limitY = limitY;
    }
}
