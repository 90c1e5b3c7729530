/*
 * Binds a text message bubble. The text is rendered through the emoji helper and capped at a width
 * that all instances share. A small icon beside the bubble shows either a loading indicator or a
 * failed mark, chosen by the message status. A long press on the text and a tap on the failed icon
 * both go to the shared holder click listener, with codes 20 and 9, carrying the message and its
 * position.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.CsEmojiHelper;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;
import io.fennemex.oversea.customer.widget.ProgressImageView;

public class RightTextHolder extends BaseHolder {

    /**
     * The first holder built computes this, and every later one reuses it; 0 means not yet
     * computed.
     */
    private static int contentMaxWidth;

    private TextView tvContent;
    private ProgressImageView imgLoading;
    private ImageView imgFailed;

    public RightTextHolder(@NonNull View itemView) {
        super(itemView);
        tvContent = findViewById(Resource.id.dgcs_item_right_text_content);
        imgLoading = findViewById(Resource.id.dgcs_item_right_text_loading);
        imgFailed = findViewById(Resource.id.dgcs_item_right_text_failed);

        if (contentMaxWidth == 0) {
            // The bubble may be as wide as the message width minus 76 dp, converted to pixels for
            // the current context.
            contentMaxWidth = CsUtil.getMsgWidth(getContext()) - Util.dip2px(getContext(), 76);
        }

        tvContent.setMaxWidth(contentMaxWidth);
    }

   /**
    * Unlike the image and video holders, every branch sets both icons, so any status other than 21
    * or 22 hides both.
    */
   private void dealStatus(TalkMsgTO talkMsgTO) {
        int status = talkMsgTO.getStatus();
        if (status == 21) {
            imgLoading.setVisibility(View.VISIBLE);
            imgFailed.setVisibility(View.GONE);
        } else if (status == 22) {
            imgLoading.setVisibility(View.GONE);
            imgFailed.setVisibility(View.VISIBLE);
        } else {
            imgLoading.setVisibility(View.GONE);
            imgFailed.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(final TalkMsgTO talkMsgTO, final int position) {
        // This listener is installed before the content null check, so even a message without
        // content can be long-pressed. Returning true consumes the long press.
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (holderClickListener != null) {
                    holderClickListener.onHolderClicked(v, 20, talkMsgTO, position, null);
                }
                return true;
            }
        });

        dealStatus(talkMsgTO);

        TalkMsgContentTO contentTO = talkMsgTO.getContentObj();

        // Null content clears the text and the failed-icon listener, and returns.
        if (contentTO != null) {
            tvContent.setText(CsEmojiHelper.generateEmojiText(getContext(), contentTO.getText()));
        } else {
            tvContent.setText("");
            imgFailed.setOnClickListener(null);
            return;
        }

        imgFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderClickListener != null) {
                    holderClickListener.onHolderClicked(v, 9, talkMsgTO, position, null);
                }
            }
        });

    }

}
