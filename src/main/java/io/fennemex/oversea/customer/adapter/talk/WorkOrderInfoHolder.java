/*
 * Binds a work-order summary row. When the content object is missing the row is hidden; otherwise
 * it shows the order number and the submit time, each after its resource label.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.Resource;

public class WorkOrderInfoHolder extends BaseHolder {

    private TextView tvNum;
    private TextView tvTime;

    public WorkOrderInfoHolder(@NonNull View itemView) {
        super(itemView);
        tvNum = findViewById(Resource.id.dgcs_item_work_order_info_num);
        tvTime = findViewById(Resource.id.dgcs_item_work_order_info_time);
    }

    @Override
    public void bindData(TalkMsgTO talkMsgTO, int position) {

        final TalkMsgContentTO contentTO = talkMsgTO.getContentObj();

        if (contentTO == null) {
            itemView.setVisibility(View.GONE);
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        // Each label and value are joined with no separator, so any spacing has to come from the
        // label string.
        tvNum.setText(Resource.string.dgcs_server_progress_work_order_num() + contentTO.getWorkOrderNo());
        tvTime.setText(Resource.string.dgcs_server_progress_submit_time() + contentTO.getWorkOrderSubmitTime());

    }

}
