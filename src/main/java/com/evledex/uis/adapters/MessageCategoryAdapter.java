/*
 * Binds each MessageItemTO into a message card showing a title, body text with tappable links, the
 * push time, an unread marker, an optional cover image, an optional jump entry and an optional
 * zone block. Taps on the jump entry and the zone target are registered through
 * addOnClickListener. They are therefore reported to whatever item-child-click listener is set on
 * the adapter.
 */
package com.evledex.uis.adapters;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.MessageItemTO;
import com.evledex.uis.widget.MyLinkMovementMethod;
import com.evledex.util.HttpUrlSpan;
import com.evledex.util.StrUtil;
import com.evledex.util.TimeUtil;
import com.evledex.util.glide.GlideUtil;

import java.util.List;

public class MessageCategoryAdapter extends BaseQuickAdapter<MessageItemTO, BaseViewHolder> {

    public MessageCategoryAdapter(@Nullable List<MessageItemTO> list) {
        super(R.layout.i2, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MessageItemTO item) {
        String title = item.getTitle();
        holder.setText(R.id.Ed, title);

        String content = item.getContent();
        TextView textView = holder.getView(R.id.Dd);
        // The body becomes a Spannable whose URLSpans are then swapped for HttpUrlSpan over the
        // same ranges. Start, end and URL are read before removeSpan, so each replacement covers
        // exactly the original link text.
        Spannable text = StrUtil.htmlToLinkedText(content, null, null);
        URLSpan[] urls = text.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan url : urls) {
            int start = text.getSpanStart(url);
            int end = text.getSpanEnd(url);
            HttpUrlSpan httpUrlSpan = new HttpUrlSpan(mContext, url.getURL());
            text.removeSpan(url);
            text.setSpan(httpUrlSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // A movement method is what lets a TextView pass taps on to clickable spans, so it is
        // installed only when at least one link was found.
        if (urls.length > 0) {
            textView.setMovementMethod(MyLinkMovementMethod.getInstance());
        }

        holder.setText(R.id.Qd, TimeUtil.formatTime(item.getPushStartTime(), "yyyy-MM-dd HH:mm"));
        //注意啊，readStatus:0 表示没读
        holder.setGone(R.id.H5, item.getReadStatus() == 0);

        ImageView imageView = holder.getView(R.id.F5);
        String imageUrl = item.getCoverImage();
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // The image loads at source size with no transform or animation, and K4 is shown while
            // it loads and if it fails.
            Glide.with(imageView).load(imageUrl)
                    .placeholder(R.drawable.K4)
                    .error(R.drawable.K4)
                    .dontAnimate()
                    .dontTransform()
                    .override(SIZE_ORIGINAL)
                    .into(imageView);
        }

        // With no jump URL, the entry is hidden and its id is not registered for clicks.
        if (TextUtils.isEmpty(item.getJumpUrl())) {
            holder.setGone(R.id.G5, false);
        } else {
            holder.setVisible(R.id.G5, true);
            holder.addOnClickListener(R.id.G5);
        }

        // A positive zoneId shows block ue with the zone icon, name and comment, and registers te
        // as the tap target; zero or below hides the block.
        if (item.getZoneId() > 0) {
            holder.setVisible(R.id.ue, true);
            ImageView iconView = holder.getView(R.id.Y5);
            GlideUtil.loadRoundedCornerImage(mContext, iconView, item.getZoneIcon());
            holder.setText(R.id.Ud, item.getZoneName());
            holder.setText(R.id.Td, item.getZoneComment());
            holder.addOnClickListener(R.id.te);
        } else {
            holder.setGone(R.id.ue, false);
        }
    }
}
