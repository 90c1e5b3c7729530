/*
 * Shows a chat message's list of frequently asked questions in a nested vertical list, capped at
 * the first four. When the message has no content object, the whole row is hidden. Tapping a
 * question calls the holder's click listener with action code 4, the message, its position and the
 * tapped FaqTO.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.FaqTO;
import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.Resource;

import java.util.List;

public class AlwaysAskHolder extends BaseHolder {

    private RecyclerView list;

    public AlwaysAskHolder(@NonNull View itemView) {
        super(itemView);
        list = findViewById(Resource.id.dgcs_item_always_ask_page);
    }

    @Override
    public void bindData(TalkMsgTO item, int pos) {
        TalkMsgContentTO contentObj = item.getContentObj();
        if (contentObj == null) {
            itemView.setVisibility(View.GONE);
            return;
        }

        itemView.setVisibility(View.VISIBLE);

        // Sets a null page index to 0 on the shared content object, so any later reader of it sees
        // a number rather than null.
        if (contentObj.getCurrPage() == null) {
            contentObj.setCurrPage(0);
        }

        List<FaqTO> alwaysAsks = contentObj.getAlwaysAsks();
        Context context = itemView.getContext();
        // show at most the first four questions
        List<FaqTO> items = alwaysAsks.size() > 4 ? alwaysAsks.subList(0, 4) : alwaysAsks;

        // A fresh layout manager and adapter are built on every bind, so a recycled row never
        // keeps an earlier message's questions.
        list.setLayoutManager(new LinearLayoutManager(context));

        AlwaysAskPageItemAdapter adapter = new AlwaysAskPageItemAdapter(context, items);

        adapter.setFaqItemClickListener(new AlwaysAskPageItemAdapter.IFaqItemClickListener() {
            @Override
            public void onFaqItemClicked(View view, FaqTO t) {
                if (holderClickListener != null) {
                    holderClickListener.onHolderClicked(view, 4, item, pos, t);
                }
            }
        });
        list.setAdapter(adapter);
    }
}
