/*
 * Shows a message's list of recommended FAQ entries above a text view for connecting to customer
 * service, and hides the row when there is no content object. Tapping an entry sends action code 4
 * with that FaqTO; tapping the connect text sends code 3 with a null FaqTO. Both pass along the
 * message and its position.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.FaqTO;
import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.Resource;

public class FaqRecommendHolder extends BaseHolder {

    private RecyclerView recommendList;
    private TextView tvConnectServer;

    public FaqRecommendHolder(@NonNull View itemView) {
        super(itemView);
        recommendList = findViewById(Resource.id.dgcs_item_faq_recommend_list);
        tvConnectServer = findViewById(Resource.id.dgcs_item_faq_recommend_customer_server);
    }

    @Override
    public void bindData(final TalkMsgTO item, final int pos) {
        TalkMsgContentTO contentObj = item.getContentObj();
        if (contentObj == null) {
            itemView.setVisibility(View.GONE);
            return;
        }

        itemView.setVisibility(View.VISIBLE);

        recommendList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Lets RecyclerView skip resizing itself when the adapter's contents change.
        recommendList.setHasFixedSize(true);
        // The recommendation list is passed in as it is, with no cap on length, unlike the
        // four-question limit in AlwaysAskHolder, and a new adapter is built on every bind.
        AlwaysAskPageItemAdapter adapter = new AlwaysAskPageItemAdapter(getContext(), contentObj.getFaqRecommends());
        adapter.setFaqItemClickListener(new AlwaysAskPageItemAdapter.IFaqItemClickListener() {
            @Override
            public void onFaqItemClicked(View view, FaqTO t) {
                if (holderClickListener != null) {
                    holderClickListener.onHolderClicked(view, 4, item, pos, t);
                }
            }
        });
        recommendList.setAdapter(adapter);

        // Replaced on every bind, so it always carries the current message and position.
        tvConnectServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderClickListener != null) {
                    holderClickListener.onHolderClicked(v, 3, item, pos, null);
                }
            }
        });
    }
}
