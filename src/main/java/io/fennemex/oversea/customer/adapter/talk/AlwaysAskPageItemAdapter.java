/*
 * Shows each FaqTO as a single line of title text with an arrow drawable at its end. A tap on the
 * text reports the view and that entry through IFaqItemClickListener. It backs the rows of the
 * paged FAQ adapter, the question list in AlwaysAskHolder and the recommendation list in
 * FaqRecommendHolder.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.adapter.BaseAdapter;
import io.fennemex.oversea.customer.data.FaqTO;
import io.fennemex.oversea.customer.util.Resource;

import java.util.List;

public class AlwaysAskPageItemAdapter extends BaseAdapter<FaqTO, AlwaysAskPageItemAdapter.AlwaysAskPageItemHolder> {

    public AlwaysAskPageItemAdapter(Context context, List<FaqTO> list) {
        super(context, list);
    }

    private IFaqItemClickListener faqItemClickListener;

    public void setFaqItemClickListener(IFaqItemClickListener faqItemClickListener) {
        this.faqItemClickListener = faqItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull AlwaysAskPageItemHolder holder, final int position) {
        final FaqTO item = items.get(position);
        // isLast is true only for the final row; with four items, position 3 gets true.
        holder.setData(item, position, position == getItemCount() - 1);
        // The entry is captured per bind, and the click listener is replaced whenever the holder
        // is rebound, so a recycled row reports its current entry.
        holder.tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (faqItemClickListener != null) {
                    faqItemClickListener.onFaqItemClicked(v, item);
                }
            }
        });
    }

    @NonNull
    @Override
    public AlwaysAskPageItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlwaysAskPageItemHolder(inflater.inflate(Resource.layout.dgcs_item_always_ask_page_item, parent, false));
    }

    public static class AlwaysAskPageItemHolder extends RecyclerView.ViewHolder {

        TextView tvText;

        public AlwaysAskPageItemHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(Resource.id.dgcs_item_always_ask_page_item_text);
            Drawable drawable = Resource.drawable.dgcs_icon_jiantou();
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its intrinsic size first; the arrow goes in the right-hand slot.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvText.setCompoundDrawables(null, null, drawable, null);
        }

        public void setData(FaqTO faqTO, int pos, boolean isLast) {
            tvText.setText(faqTO.getTitle());
        }

    }

    /**
     * Receives the tapped view and the FaqTO bound to that row.
     */
    public interface IFaqItemClickListener {
        void onFaqItemClicked(View view, FaqTO t);
    }
}
