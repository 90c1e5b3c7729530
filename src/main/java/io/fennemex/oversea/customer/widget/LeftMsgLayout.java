/*
 * Fixes a RelativeLayout's width to the message width from CsUtil and, once inflated, sets its
 * left margin to 16dp and its top and bottom margins from two spacing dimensions. The width is
 * read when the field is initialised, and each measure pass swaps the parent's width spec for an
 * exact spec of that width while keeping the height spec.
 */
package io.fennemex.oversea.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;

/**
 * 左侧消息布局，宽度固定为消息宽度
 */
public class LeftMsgLayout extends RelativeLayout {

     /**
      * Field initialisers run after the superclass constructor has stored the context, so
      * getContext() already returns it here.
      */
     private int width = CsUtil.getMsgWidth(getContext());

     public LeftMsgLayout(Context context) {
          this(context, null);
     }

     public LeftMsgLayout(Context context, @Nullable AttributeSet attrs) {
          this(context, attrs, 0);
     }

     public LeftMsgLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
          super(context, attrs, defStyleAttr);
     }

     @Override
     public void onFinishInflate() {
          super.onFinishInflate();
          // The cast needs the parent to supply margin-capable layout params; the margins are
          // written into that existing params object.
          MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
          layoutParams.leftMargin = Util.dip2px(getContext(), 16f);
          // getDimension returns a float that the cast truncates, so 7.5px becomes 7.
          layoutParams.topMargin = (int) getContext().getResources().getDimension(Resource.dimen.dgcs_item_msg_spacing_top);
          layoutParams.bottomMargin = (int) getContext().getResources().getDimension(Resource.dimen.dgcs_item_msg_spacing_bottom);
     }

     @Override
     public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
          super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
     }
}
