/*
 * Forces a RelativeLayout to one exact width: the message width from CsUtil minus 32dp. The width
 * is worked out once in the constructor and applied on every measure pass whatever width the
 * parent offers, while the height spec passes through unchanged.
 */
package io.fennemex.oversea.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.Util;

/**
 * 包含faq列表的消息宽度不及整个屏幕宽的布局
 */
public class FaqLeftMsgLayout extends RelativeLayout {

     private int width;

     public FaqLeftMsgLayout(Context context) {
          this(context, null);
     }

     public FaqLeftMsgLayout(Context context, @Nullable AttributeSet attrs) {
          this(context, attrs, 0);
     }

     public FaqLeftMsgLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
          super(context, attrs, defStyleAttr);
          // Worked out once at construction, so each measure pass reuses this pixel value rather
          // than asking CsUtil again.
          width = CsUtil.getMsgWidth(getContext()) - Util.dip2px(context, 32f);
     }

     @Override
     public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
          super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
     }
}
