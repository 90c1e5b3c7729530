/*
 * Shows the service agent's round avatar and a welcome line built by formatting a string resource
 * with the agent's name, and hides the row when the message has no content object. It uses its own
 * avatar view and leaves hasAvatar false, so the base class never looks up or changes the customer
 * avatar here.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.CsGlideUtil;
import io.fennemex.oversea.customer.util.Resource;

/**
 * 客服头像与欢迎语
 */
public class CustomerInfoHolder extends BaseHolder {

    private ImageView imgAvatar;
    private TextView tvWelcome;

    public CustomerInfoHolder(@NonNull View itemView) {
        super(itemView);
        imgAvatar = findViewById(Resource.id.dgcs_item_customer_info_avatar);
        tvWelcome = findViewById(Resource.id.dgcs_item_customer_info_welcome);
    }

    @Override
    public void bindData(TalkMsgTO talkMsgTO, int pos) {
        TalkMsgContentTO contentObj = talkMsgTO.getContentObj();
        if (contentObj == null) {
            itemView.setVisibility(View.GONE);
            return;
        }

        itemView.setVisibility(View.VISIBLE);

        // The avatar URL and name both come from the content object, not from the message's
        // customer fields.
        CsGlideUtil.loadCircleImage(getContext(), imgAvatar, contentObj.getWaiterAvatar(), 40);
        tvWelcome.setText(String.format(Resource.string.dgcs_customer_info_welcome(), contentObj.getWaiterName()));
    }
}
