/*
 * Renders an FAQ answer bubble: an optional title with a divider, HTML content with clickable
 * links, a "more" row, and two feedback buttons whose icons and colours follow the evaluation
 * status. The "more" row appears only when the text overflows its line limit or the raw content
 * contains an image tag. Taps go to holderClickListener with action code 1 for the "more" row, 5
 * for tvZan and 6 for tvCai. The customer avatar is turned on, and the container's right padding
 * changes depending on whether it is shown.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.LinkMovementClickMethod;
import io.fennemex.oversea.customer.util.ReplyHtmlTagHandler;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;

public class FaqHolder extends BaseHolder {

    /**
     * Static, so it is shared by every FaqHolder; the first holder created computes it from its
     * context and all later ones reuse the value.
     */
    private static int maxWidth;

    private TextView tvTitle;
    private View tvTitleDivider;

    private View layoutFaqContainer;
    private TextView tvContent;

    private View layoutMore;
    private TextView tvMore;

    private TextView tvCai;
    private TextView tvZan;

    public FaqHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = findViewById(Resource.id.dgcs_item_faq_title);
        tvTitleDivider = findViewById(Resource.id.dgcs_item_faq_divider);

        layoutFaqContainer = findViewById(Resource.id.dgcs_item_faq_container);
        tvContent = findViewById(Resource.id.dgcs_item_faq_content);

        layoutMore = findViewById(Resource.id.dgcs_item_faq_layout_more);
        tvMore = findViewById(Resource.id.dgcs_item_faq_more);

        tvCai = findViewById(Resource.id.dgcs_item_faq_cai);
        tvZan = findViewById(Resource.id.dgcs_item_faq_zan);

        if (maxWidth == 0) {
            Context context = itemView.getContext();
            // Half of the message width minus 64 dp; for example, a 600 px width minus 128 px (64
            // dp at density 2) gives 236 px for each of the two buttons.
            maxWidth = (CsUtil.getMsgWidth(context) - Util.dip2px(context, 64)) / 2;
        }

        tvZan.setMaxWidth(maxWidth);
        tvCai.setMaxWidth(maxWidth);
    }

    @Override
    public boolean hasAvatar() {
        return true;
    }

    @Override
    public void hideAvatar() {
        super.hideAvatar();
        // With no avatar shown, the container's right padding drops to 0 dp.
        layoutFaqContainer.setPadding(layoutFaqContainer.getPaddingLeft(), layoutFaqContainer.getPaddingTop(), Util.dip2px(getContext(), 0), layoutFaqContainer.getPaddingBottom());
    }

    @Override
    public void showAvatar(TalkMsgTO talkMsgTO) {
        super.showAvatar(talkMsgTO);
        // With the avatar shown, 16 dp of right padding is restored.
        layoutFaqContainer.setPadding(layoutFaqContainer.getPaddingLeft(), layoutFaqContainer.getPaddingTop(), Util.dip2px(getContext(), 16), layoutFaqContainer.getPaddingBottom());
    }

    @Override
    public void bindData(final TalkMsgTO item, final int pos) {
        TalkMsgContentTO contentObj = item.getContentObj();
        if (contentObj == null) {
            itemView.setVisibility(View.GONE);
            return;
        }

        itemView.setVisibility(View.VISIBLE);

        dealTitle(contentObj.getLocalTitle());

        final String realContent = contentObj.getContent();
        // Image tags are replaced before display, but the overflow check below still looks at the
        // raw content.
        dealContent(CsUtil.replaceImageTag(realContent));
        // Posted so it runs after layout, when getLineCount reflects the wrapped text; a line
        // count read before layout would not be reliable.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                // For example, with a maximum of 5 lines, text that wraps to 7 lines shows "more";
                // 3 lines with no image tag hide it.
                if (tvContent.getLineCount() <= tvContent.getMaxLines() && !CsUtil.containsImageTag(realContent)) {
                    layoutMore.setVisibility(View.GONE);
                } else {
                    layoutMore.setVisibility(View.VISIBLE);
                    Drawable drawable = Resource.drawable.dgcs_icon_chankan();
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvMore.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });

        dealStatus(contentObj);

        // Listeners are rebound on every bind, so each one reports the message and position this
        // holder currently shows.
        setListener(item, pos);

    }

    private void setListener(final TalkMsgTO item, final int pos) {
        layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderClickListener != null) {
                    // Each button sends its own action code with a null FaqTO, so the receiver
                    // tells them apart by code.
                    holderClickListener.onHolderClicked(v, 1, item, pos, null);
                }
            }
        });

        tvCai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderClickListener != null) {
                    holderClickListener.onHolderClicked(v, 6, item, pos, null);
                }
            }
        });

        tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderClickListener != null) {
                    holderClickListener.onHolderClicked(v, 5, item, pos, null);
                }
            }
        });
    }

    private void dealTitle(String title) {
        // A null or empty title hides both the title and its divider, so no stray divider line is
        // left.
        if (TextUtils.isEmpty(title)) {
            tvTitleDivider.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitleDivider.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            CsUtil.ellipsizeEnd(tvTitle);
        }
    }

    /**
     * 处理点赞点踩
     */
    private void dealStatus(TalkMsgContentTO contentObj) {
        // Status 1 highlights tvZan and disables tvCai, status 2 does the opposite, and null or
        // any other value restores both default icons and colours; the null check comes first
        // because comparing the Integer with an int unboxes it.
        Integer evaluateStatus = contentObj.getEvaluateStatus();
        if (evaluateStatus != null) {
            if (evaluateStatus == 1) {
                CsUtil.setDrawableLeft(tvZan, Resource.drawable.dgcs_icon_useful());
                CsUtil.setDrawableLeft(tvCai, Resource.drawable.dgcs_icon_useless_disable());
                tvZan.setTextColor(Resource.color.dgcs_item_left_text());
                tvCai.setTextColor(Resource.color.dgcs_item_msg_cant_commend_color());
            } else if (evaluateStatus == 2) {
                CsUtil.setDrawableLeft(tvZan, Resource.drawable.dgcs_icon_useful_diable());
                CsUtil.setDrawableLeft(tvCai, Resource.drawable.dgcs_icon_useless());
                tvZan.setTextColor(Resource.color.dgcs_item_msg_cant_commend_color());
                tvCai.setTextColor(Resource.color.dgcs_item_left_text());
            } else {
                resetEvaluate();
            }
        } else {
            resetEvaluate();
        }
    }

    private void resetEvaluate() {
        CsUtil.setDrawableLeft(tvZan, Resource.drawable.dgcs_icon_useful_default());
        CsUtil.setDrawableLeft(tvCai, Resource.drawable.dgcs_icon_useless_default());
        tvZan.setTextColor(Resource.color.dgcs_item_left_text());
        tvCai.setTextColor(Resource.color.dgcs_item_left_text());
    }

    private void dealContent(String content) {

        Spannable spannable = CsUtil.linkifyHtml(content, null, new ReplyHtmlTagHandler("dcn"));
        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        // Each URL span in the parsed HTML is handed to CsUtil.setLinkClickAction.
        for (URLSpan urlSpan : urlSpans) {
            CsUtil.setLinkClickAction(spannable, urlSpan);
        }

        tvContent.setText(spannable);

        tvContent.setEnabled(true);
        // Links inside the text only receive taps once a movement method is set.
        tvContent.setMovementMethod(LinkMovementClickMethod.getInstance());
    }
}
