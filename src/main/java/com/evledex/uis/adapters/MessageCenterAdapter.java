/*
 * Binds each MessageEntryTO into a message-category row showing the type's icon and name, the
 * latest message title and an unread count badge. The icon and name come from getMsgType, and l5
 * is the placeholder image.
 */
package com.evledex.uis.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.MessageEntryTO;
import com.evledex.util.UiUtil;
import com.evledex.util.glide.GlideUtil;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageEntryTO, BaseViewHolder> {

    public MessageCenterAdapter(@Nullable List<MessageEntryTO> list) {
        super(R.layout.j2, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MessageEntryTO item) {
        ImageView imageView = holder.getView(R.id.w6);
        UiUtil.clipToOutline(imageView);
        GlideUtil.loadImageWithPlaceholder(mContext, imageView, item.getMsgType().getIconUrl(), R.drawable.l5);

        holder.setText(R.id.y6, item.getMsgType().getName());

        String lastTitle = item.getLastMsgTitle();
        // An empty or null latest title falls back to "暂无消息".
        holder.setText(R.id.x6, TextUtils.isEmpty(lastTitle) ? "暂无消息" : lastTitle);

        int num = item.getNum();
        TextView numberView = holder.getView(R.id.v6);
        // Counts above 99 are capped: 150 shows "99+" and 7 shows "7". Zero or negative counts
        // hide the badge with INVISIBLE, which keeps its space so the row layout does not shift.
        if (num > 0) {
            String numberTxt = String.valueOf(num);
            numberView.setText(num > 99 ? "99+" : numberTxt);
            numberView.setVisibility(View.VISIBLE);
        } else {
            numberView.setVisibility(View.INVISIBLE);
        }
    }
}
