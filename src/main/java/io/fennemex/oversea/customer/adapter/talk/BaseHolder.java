/*
 * Base for the chat-message row holders. setData shows or hides the message time and, for
 * subclasses whose hasAvatar returns true, the customer avatar, and then hands over to the
 * subclass's bindData. hasTime and hasAvatar are called from the constructor, so an override runs
 * before the subclass's own fields are set and has to return a constant rather than read state.
 * Subclasses report taps through the shared holderClickListener field.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.CsGlideUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;

public abstract class BaseHolder extends RecyclerView.ViewHolder {

    /* 是否有头像 */
    public boolean hasAvatar() {
        return false;
    }

    /* 是否有时间 */
    public boolean hasTime() {
        return true;
    }

    private TextView tvTime;

    private ImageView imgAvatar;

    protected HolderFactory.IHolderClickListener holderClickListener;

    public BaseHolder(@NonNull View itemView) {
        super(itemView);

        // Views are only looked up when their flag is true, so tvTime and imgAvatar stay null for
        // holders that turn the feature off.
        if (hasTime()) {
            tvTime = findViewById(Resource.id.dgcs_item_msg_time);
        }

        if (hasAvatar()) {
            imgAvatar = findViewById(Resource.id.dgcs_img_customer_avatar);
        }
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public <T extends View> T findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void setData(TalkMsgTO talkMsgTO, int pos) {
        if (hasTime()) {
            // The time line is shown only for messages flagged to show it, and its text comes from
            // Util.getChatTime applied to the creation time.
            if (talkMsgTO.isShowTime()) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(Util.getChatTime(talkMsgTO.getCreateTime()));
            } else {
                tvTime.setVisibility(View.GONE);
            }
        }

        if (hasAvatar()) {
            // A null or empty avatar URL hides the image rather than loading nothing into it.
            if (TextUtils.isEmpty(talkMsgTO.getCustomerAvatar())) {
                hideAvatar();
            } else {
                showAvatar(talkMsgTO);
            }
        }
        // bindData runs after the time and avatar are set, so a subclass can still hide the whole
        // row afterward.
        bindData(talkMsgTO, pos);
    }

    public void hideAvatar() {
        imgAvatar.setVisibility(View.GONE);
    }

    public void showAvatar(TalkMsgTO talkMsgTO) {
        imgAvatar.setVisibility(View.VISIBLE);
        // Loads the avatar URL as a circular image through CsGlideUtil, passing a size argument of
        // 40.
        CsGlideUtil.loadCircleImage(getContext(), imgAvatar, talkMsgTO.getCustomerAvatar(), 40);
    }

    public abstract void bindData(TalkMsgTO talkMsgTO, int pos);

    public void setHolderClickListener(HolderFactory.IHolderClickListener holderClickListener) {
        this.holderClickListener = holderClickListener;
    }
}
