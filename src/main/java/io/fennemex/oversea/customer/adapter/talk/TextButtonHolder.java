/*
 * Binds a notice row made of a message and one button, with both strings chosen by the message
 * type. Types 6, 105, 107, 108, 112 and 115 each select a fixed pair of resource strings, and type
 * 107 also formats the waiting count from the content object. Any other type leaves both texts
 * empty. The button always reports code 3 with the message and position, so the listener must tell
 * the cases apart from the message itself.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;

public class TextButtonHolder extends BaseHolder {

    private TextView tvTips;
    private TextView tvBtn;
    private View layoutContent;

    public TextButtonHolder(@NonNull View itemView) {
        super(itemView);
        tvTips = findViewById(Resource.id.dgcs_item_text_button_text);
        tvBtn = findViewById(Resource.id.dgcs_item_text_button_btn);
        layoutContent = findViewById(Resource.id.dgcs_layout_content);
    }

    @Override
    public void bindData(final TalkMsgTO talkMsgTO, final int position) {

        TalkMsgContentTO contentTO = talkMsgTO.getContentObj();

        int type = talkMsgTO.getType();

        String msg = "";
        String btnText = "";

        if (type == 6) {
            msg = Resource.string.dgcs_work_order_tips();
            btnText = Resource.string.dgcs_description_question();
        } else if (type == 105) {
            msg = Resource.string.dgcs_customer_server_connect_failed();
            btnText = Resource.string.dgcs_customer_server_connect_failed_retry();
        } else if (type == 107) {
            // Without content, the type 107 message stays empty, but the button text is still set.
            if (contentTO != null) {
                Integer queueFront = contentTO.getWaitNum();
                // Above 20 waiting, only the count is shown. At 20 or fewer, an estimated wait of
                // (count + 1) * 5 is added; for example, 3 waiting gives (3 + 1) * 5 = 20.
                if (queueFront > 20) {
                    msg = String.format(Resource.string.dgcs_customer_server_connect_queue_up(), queueFront);
                } else {    // 1次排队大约5秒钟
                    msg = String.format(Resource.string.dgcs_customer_server_connect_queue_up_time(), queueFront, (queueFront + 1) * 5);
                }
            }
            btnText = Resource.string.dgcs_customer_server_connect_queue_up_button_text();
        } else if (type == 108) {
            msg = Resource.string.dgcs_no_customer_server();
            btnText = Resource.string.dgcs_offline_message();
        } else if (type == 112) {
            msg = Resource.string.dgcs_no_result();
            btnText = Resource.string.dgcs_customer();
        } else if (type == 115) {
            msg = Resource.string.dgcs_offline_msg_tips();
            btnText = Resource.string.dgcs_customer();
        }

        // Both texts are always written, so a reused row never keeps the strings of an earlier
        // type.
        tvTips.setText(msg);
        tvBtn.setText(btnText);

        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderClickListener != null) {
                    holderClickListener.onHolderClicked(v, 3, talkMsgTO, position, null);
                }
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
        // The right padding follows avatar visibility: 32 dp when the avatar is hidden and 0 when
        // it is shown.
        layoutContent.setPadding(layoutContent.getPaddingLeft(), layoutContent.getPaddingTop(), Util.dip2px(getContext(), 32), layoutContent.getPaddingBottom());
    }

    @Override
    public void showAvatar(TalkMsgTO talkMsgTO) {
        super.showAvatar(talkMsgTO);
        layoutContent.setPadding(layoutContent.getPaddingLeft(), layoutContent.getPaddingTop(), 0, layoutContent.getPaddingBottom());
    }
}
