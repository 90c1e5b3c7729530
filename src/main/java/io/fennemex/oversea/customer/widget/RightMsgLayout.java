/*
 * Message container that always takes its width from CsUtil.getMsgWidth, whatever width the parent
 * offers. It has a 32 dp left padding, and after inflation it sets fixed left, top and bottom
 * margins.
 */
package io.fennemex.oversea.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;

public class RightMsgLayout extends RelativeLayout {

    private int width;

    public RightMsgLayout(Context context) {
        this(context, null);
    }

    public RightMsgLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightMsgLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        width = CsUtil.getMsgWidth(getContext());
        setPadding(Util.dip2px(context, 32), 0, 0, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The cast requires the parent to supply MarginLayoutParams. The margins are written into
        // the existing params object, so the next layout pass picks them up.
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.leftMargin = Util.dip2px(getContext(), 16);
        layoutParams.topMargin = (int) getContext().getResources().getDimension(Resource.dimen.dgcs_item_msg_spacing_top);
        layoutParams.bottomMargin = (int) getContext().getResources().getDimension(Resource.dimen.dgcs_item_msg_spacing_bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replacing the spec with an EXACTLY spec makes RelativeLayout measure its children
        // against this fixed width.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
