/*
 * Keeps an ImageView spinning for as long as it is attached to a window. Attaching starts
 * AnimHelper's continuous rotation and detaching cancels it, so the animation lasts exactly as
 * long as the view is in a window.
 */
package io.fennemex.oversea.customer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.widget.helper.AnimHelper;

/**
 * 显示在窗口上时持续旋转的图片控件
 */
@SuppressLint("AppCompatCustomView")
public class ProgressImageView extends ImageView {
     public ProgressImageView(Context context) {
          super(context);
     }

     public ProgressImageView(Context context, @Nullable AttributeSet attrs) {
          super(context, attrs);
     }

     public ProgressImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
          super(context, attrs, defStyleAttr);
     }

     @Override
     public void onAttachedToWindow() {
          super.onAttachedToWindow();
          AnimHelper.alwaysRotation(this);
     }

     @Override
     public void onDetachedFromWindow() {
          super.onDetachedFromWindow();
          // Cancelling here stops the rotation once the view leaves the window, for example when
          // its parent is removed.
          AnimHelper.cancelAlwaysRotation(this);
     }
}
