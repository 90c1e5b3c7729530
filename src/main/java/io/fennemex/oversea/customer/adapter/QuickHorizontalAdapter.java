/*
 * Lists quick-reply words, each in a view inflated from a layout resource that shows the word's
 * name. A tap passes the view, the QuickWordTO and its position to the onItemClickListener
 * inherited from BaseAdapter.
 */
package io.fennemex.oversea.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.fennemex.oversea.customer.data.LoginResultTO;
import io.fennemex.oversea.customer.util.Resource;

import java.util.List;

/**
 * 横向一排常用语，点一条回调 onItemClickListener
 */
public class QuickHorizontalAdapter extends BaseAdapter<LoginResultTO.QuickWordTO, QuickHorizontalAdapter.QuickViewHolder> {

    public QuickHorizontalAdapter(Context context, List<LoginResultTO.QuickWordTO> items) {
        super(context, items);
    }

    @Override
    public QuickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false takes layout params from the parent but leaves
        // attaching the view to the RecyclerView.
        return new QuickViewHolder(inflater.inflate(Resource.layout.dgcs_item_horizontal_quick_send, parent, false));
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, final int position) {
        final LoginResultTO.QuickWordTO word = items.get(position);
        holder.tvItem.setText(word.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time; while it is null, taps do nothing.
                if (onItemClickListener != null) onItemClickListener.onItemClicked(v, word, position);
            }
        });
    }

    public static class QuickViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvItem;

        public QuickViewHolder(View itemView) {
            super(itemView);
            // The text color is set once per holder, not on each bind.
            tvItem = itemView.findViewById(Resource.id.dgcs_item_horizontal_quick_send_item);
            tvItem.setTextColor(Resource.color.dgcs_quick_text());
        }
    }
}
