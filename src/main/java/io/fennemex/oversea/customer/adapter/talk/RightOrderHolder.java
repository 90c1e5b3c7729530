/*
 * Binds an order card message. When the content object is missing the row is hidden; otherwise
 * four text lines show the order number, amount, time and status. Each line is filled by one
 * helper that writes the item's local name followed directly by its value, and hides the line when
 * that item is absent. As a result a card shows only the fields that are present.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.OrderInfoTO;
import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.Resource;

public class RightOrderHolder extends BaseHolder {

    private TextView tvNum;
    private TextView tvPrice;
    private TextView tvTime;
    private TextView tvStatus;

    public RightOrderHolder(@NonNull View itemView) {
        super(itemView);
        tvNum = findViewById(Resource.id.dgcs_item_right_order_tv_num);
        tvPrice = findViewById(Resource.id.dgcs_item_right_order_tv_price);
        tvTime = findViewById(Resource.id.dgcs_item_right_order_tv_time);
        tvStatus = findViewById(Resource.id.dgcs_item_right_order_tv_status);
    }

    /**
     * Name and value are joined with no separator, so a name "Amount:" and a value "12.00" give
     * "Amount:12.00".
     */
    private void setOrderInfo(TextView textView, OrderInfoTO orderInfoTO) {

        if (orderInfoTO != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(orderInfoTO.getLocalName() + orderInfoTO.getValue());
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(TalkMsgTO talkMsgTO, int position) {

        TalkMsgContentTO contentTO = talkMsgTO.getContentObj();

        if (contentTO == null) {
            itemView.setVisibility(View.GONE);
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        setOrderInfo(tvNum, contentTO.getOrderNo());
        setOrderInfo(tvPrice, contentTO.getAmount());
        setOrderInfo(tvTime, contentTO.getTime());
        setOrderInfo(tvStatus, contentTO.getStatus());

    }

}
