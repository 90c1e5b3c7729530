/*
 * Shows pages of FAQ entries: each adapter item is a whole List of FaqTO, drawn by one holder that
 * owns an inner vertical list. Each holder creates its inner AlwaysAskPageItemAdapter once and
 * refills it on every bind instead of replacing it. A tap travels outward through three listeners:
 * the inner item adapter, then the holder's listener, then this adapter's faqItemClickListener.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.adapter.BaseAdapter;
import io.fennemex.oversea.customer.data.FaqTO;
import io.fennemex.oversea.customer.util.Resource;

import java.util.ArrayList;
import java.util.List;

public class AlwaysAskPageAdapter extends BaseAdapter<List<FaqTO>, AlwaysAskPageAdapter.AlwaysAskPageHolder> {

    public AlwaysAskPageAdapter(Context context, List<List<FaqTO>> list) {
        super(context, list);
    }

    /**
     * Read only when a click happens, through the forwarders built in onBindViewHolder, so it can
     * be set before or after pages are bound.
     */
    private AlwaysAskPageItemAdapter.IFaqItemClickListener faqItemClickListener;

    public void setFaqItemClickListener(AlwaysAskPageItemAdapter.IFaqItemClickListener faqItemClickListener) {
        this.faqItemClickListener = faqItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final AlwaysAskPageHolder holder, final int position) {
        // Replaces the inner list's contents with this page's entries before the click forwarder
        // is attached.
        holder.setData(items.get(position), position);

        // A new forwarder is attached on each bind; it reads the adapter's listener at click time,
        // so a later setFaqItemClickListener still takes effect.
        holder.setFaqItemClickListener(new AlwaysAskPageItemAdapter.IFaqItemClickListener() {
            @Override
            public void onFaqItemClicked(View view, FaqTO t) {
                if (faqItemClickListener != null) {
                    faqItemClickListener.onFaqItemClicked(view, t);
                }
            }
        });
    }

    @NonNull
    @Override
    public AlwaysAskPageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new AlwaysAskPageHolder(inflater.inflate(Resource.layout.dgcs_item_always_ask_page, parent, false));
    }

    public static class AlwaysAskPageHolder extends RecyclerView.ViewHolder {

        RecyclerView list;
        private AlwaysAskPageItemAdapter adapter;

        /**
         * Filled in by the outer adapter's onBindViewHolder; the inner adapter's forwarder reads
         * it when a click happens, so it may be null until the first bind.
         */
        private AlwaysAskPageItemAdapter.IFaqItemClickListener faqItemClickListener;

        public AlwaysAskPageHolder(@NonNull View itemView) {
            super(itemView);
            list = itemView.findViewById(Resource.id.dgcs_item_always_ask_page_list);
            Context context = itemView.getContext();
            list.setLayoutManager(new LinearLayoutManager(context));

            // setData clears and refills the list behind getItems(), so this starts as an empty,
            // mutable ArrayList.
            adapter = new AlwaysAskPageItemAdapter(context, new ArrayList<FaqTO>());

            adapter.setFaqItemClickListener(new AlwaysAskPageItemAdapter.IFaqItemClickListener() {
                @Override
                public void onFaqItemClicked(View view, FaqTO t) {
                    if (faqItemClickListener != null) {
                        faqItemClickListener.onFaqItemClicked(view, t);
                    }
                }
            });

            list.setAdapter(adapter);
        }

        public void setData(List<FaqTO> alwaysAsk, int pos) {
            // Clear, then addAll, then notifyDataSetChanged redraws every inner row, so a page of
            // three entries fully replaces a previous page of four.
            adapter.getItems().clear();
            adapter.getItems().addAll(alwaysAsk);
            adapter.notifyDataSetChanged();
        }

        public void setFaqItemClickListener(AlwaysAskPageItemAdapter.IFaqItemClickListener faqItemClickListener) {
            this.faqItemClickListener = faqItemClickListener;
        }
    }

}
