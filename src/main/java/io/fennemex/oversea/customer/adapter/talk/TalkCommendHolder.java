/*
 * Binds a satisfaction-rating card with three choices. Without a stored rating, all three show
 * default icons, are enabled and use the normal text color. With a rating, the chosen one is
 * highlighted, the other two get disabled icons, and all three are disabled. Each tap first checks
 * that the message is at most five minutes old, showing a toast and stopping otherwise. It then
 * applies the rating locally and reports it to the holder click listener with code 7 and the
 * rating as payload.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.CsToastUtil;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;

public class TalkCommendHolder extends BaseHolder {

    private TextView tvDissatisfied;
    private TextView tvSoso;
    private TextView tvHappy;
    private View layoutContent;

    public TalkCommendHolder(@NonNull View itemView) {
        super(itemView);
        tvDissatisfied = findViewById(Resource.id.dgcs_item_talk_commend_dissatisfied);
        tvSoso = findViewById(Resource.id.dgcs_item_talk_commend_soso);
        tvHappy = findViewById(Resource.id.dgcs_item_talk_commend_happy);
        layoutContent = findViewById(Resource.id.dgcs_layout_content);
    }

    /**
     * Compares wall-clock time with the message create time in milliseconds. The limit is 5 * 60 *
     * 1000 = 300000 ms: a message created 300001 ms ago is refused, while one created exactly
     * 300000 ms ago is still accepted.
     */
    private boolean checkTimeout(TalkMsgTO msgTO) {
        long currentTime = System.currentTimeMillis();

        if (currentTime - msgTO.getCreateTime() > 5 * 60 * 1000) {
            CsToastUtil.showToast(itemView.getContext(), Resource.string.dgcs_talk_commend_invalidate());
            return true;
        }

        return false;
    }

    /**
     * All three choices are disabled first, so once a rating is shown, from data or a tap, no
     * further taps are taken until a later bind of an unrated message re-enables them. Rating 1
     * highlights the first choice and 2 the second; any other value, including 3, highlights the
     * third. callback is false when rebuilding from stored data, so binding does not report the
     * rating again.
     */
    private void setStatus(int status, boolean callback, TalkMsgTO msgTO, int position) {

        setTextEnable(false);

        if (status == 1) {
            CsUtil.setDrawableTop(tvDissatisfied, Resource.drawable.dgcs_icon_dissatisfied());
            CsUtil.setDrawableTop(tvSoso, Resource.drawable.dgcs_icon_soso_disable());
            CsUtil.setDrawableTop(tvHappy, Resource.drawable.dgcs_icon_happy_disable());

            setTextColor(tvDissatisfied, tvSoso, tvHappy);
        } else if (status == 2) {
            CsUtil.setDrawableTop(tvDissatisfied, Resource.drawable.dgcs_icon_dissatisfied_disable());
            CsUtil.setDrawableTop(tvSoso, Resource.drawable.dgcs_icon_soso());
            CsUtil.setDrawableTop(tvHappy, Resource.drawable.dgcs_icon_happy_disable());

            setTextColor(tvSoso, tvDissatisfied, tvHappy);
        } else {
            CsUtil.setDrawableTop(tvDissatisfied, Resource.drawable.dgcs_icon_dissatisfied_disable());
            CsUtil.setDrawableTop(tvSoso, Resource.drawable.dgcs_icon_soso_disable());
            CsUtil.setDrawableTop(tvHappy, Resource.drawable.dgcs_icon_happy());

            setTextColor(tvHappy, tvDissatisfied, tvSoso);
        }

        if (callback) {
            if (holderClickListener != null) {
                holderClickListener.onHolderClicked(itemView, 7, msgTO, position, status);
            }
        }
    }

    /**
     * The first view gets the normal text color and every view in the varargs array gets the muted
     * color; a null for either is skipped.
     */
    private void setTextColor(TextView selected, TextView ...unSelect) {
            if (selected != null) {
                selected.setTextColor(Resource.color.dgcs_item_left_text());
            }

            if (unSelect != null) {
                for (TextView textView : unSelect) {
                    textView.setTextColor(Resource.color.dgcs_item_msg_cant_commend_color());
                }
            }
    }

    private void setTextEnable(boolean enable) {
        tvDissatisfied.setEnabled(enable);
        tvSoso.setEnabled(enable);
        tvHappy.setEnabled(enable);
    }

    @Override
    public void bindData(final TalkMsgTO talkMsgTO, final int position) {

        TalkMsgContentTO contentTO = talkMsgTO.getContentObj();

        // A null content object and a content with a null rating are both treated as not yet
        // rated.
        if (contentTO == null || contentTO.getRating() == null) {
            CsUtil.setDrawableTop(tvDissatisfied, Resource.drawable.dgcs_icon_dissatisfied_default());
            CsUtil.setDrawableTop(tvSoso, Resource.drawable.dgcs_icon_soso_default());
            CsUtil.setDrawableTop(tvHappy, Resource.drawable.dgcs_icon_happy_default());

            setTextEnable(true);

            tvDissatisfied.setTextColor(Resource.color.dgcs_item_left_text());
            tvSoso.setTextColor(Resource.color.dgcs_item_left_text());
            tvHappy.setTextColor(Resource.color.dgcs_item_left_text());
        } else {
            setStatus(contentTO.getRating(), false, talkMsgTO, position);
        }

        // Listeners are rebound on every bind, so the captured message and position always match
        // the item currently shown.
        tvDissatisfied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkTimeout(talkMsgTO)) {
                    return;
                }

                setStatus(1, true, talkMsgTO, position);
            }
        });

        tvSoso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkTimeout(talkMsgTO)) {
                    return;
                }

                setStatus(2, true, talkMsgTO, position);
            }
        });

        tvHappy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkTimeout(talkMsgTO)) {
                    return;
                }

                setStatus(3, true, talkMsgTO, position);
            }
        });

    }

    @Override
    public boolean hasAvatar() {
        return true;
    }

    @Override
    public void hideAvatar() {
        super.hideAvatar();
        layoutContent.setPadding(layoutContent.getPaddingLeft(), layoutContent.getPaddingTop(), Util.dip2px(getContext(), 32), layoutContent.getPaddingBottom());
    }

    @Override
    public void showAvatar(TalkMsgTO talkMsgTO) {
        super.showAvatar(talkMsgTO);
        layoutContent.setPadding(layoutContent.getPaddingLeft(), layoutContent.getPaddingTop(), 0, layoutContent.getPaddingBottom());
    }
}
