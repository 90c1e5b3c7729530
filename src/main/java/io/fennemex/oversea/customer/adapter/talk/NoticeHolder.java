/*
 * Shows a notice message's title and content, with a feedback button and tip that appear only when
 * the notice has a nonzero work-order type; tapping the button reports CLICK_TYPE_NOTICE_FEEDBACK
 * to the holder click listener.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.NoticeTO;
import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.Resource;

public class NoticeHolder extends BaseHolder {
    private TextView tvTitle;
    private TextView tvContent;

    public NoticeHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle=(TextView) findViewById(Resource.id.dgcs_item_notice_title);
        tvContent=(TextView) findViewById(Resource.id.dgcs_item_notice_content);
    }

    @Override
    public void bindData(final TalkMsgTO item, final int pos) {
        TalkMsgContentTO contentTO=item.getContentObj();
        // A missing content or notice hides the whole item; the next bind that has a notice makes
        // it visible again, which matters because holders are recycled.
        if (contentTO==null || contentTO.getNotice()==null){
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        NoticeTO noticeTO = contentTO.getNotice();
        tvTitle.setText(noticeTO.getTitle());
        tvContent.setText(noticeTO.getContent());

        View btnWorkOrder = findViewById(Resource.id.dgcs_item_notice_btn);
        // A work-order type id of 0 hides both button and tip; the click listener is attached
        // either way.
        if (noticeTO.getWorkOrderTypeId()==0){
            btnWorkOrder.setVisibility(View.GONE);
            findViewById(Resource.id.dgcs_item_notice_tips).setVisibility(View.GONE);
        }else {
            btnWorkOrder.setVisibility(View.VISIBLE);
            findViewById(Resource.id.dgcs_item_notice_tips).setVisibility(View.VISIBLE);
        }
        btnWorkOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderClickListener!=null){
                    holderClickListener.onHolderClicked(v, HolderFactory.IHolderClickListener.CLICK_TYPE_NOTICE_FEEDBACK, item, pos, null);
                }
            }
        });
    }

}
