/*
 * Shows a horizontal row of quick-send text chips, one for each string in the list. Each bind sets
 * the text and then an icon and colour chosen only by the row's position. A tap passes the bound
 * string and its position to the base class's onItemClickListener, if one is set.
 */
package io.fennemex.oversea.customer.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.util.Resource;

import java.util.List;

/**
 * All positions share one view type and one layout, so RecyclerView may give any recycled holder
 * to any position.
 */
public class QuickSendAdapter extends BaseAdapter<String, QuickSendAdapter.QuickSendHolder> {

    public QuickSendAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickSendHolder quickSendHolder, int i) {
        // The string is captured at bind time, so a click reports the text this holder was last
        // bound with.
        final String data = items.get(i);
        quickSendHolder.setData(data, i, items.size());
        quickSendHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(v, data, i);
                }
            }
        });
    }

    @NonNull
    @Override
    public QuickSendHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        return new QuickSendHolder(inflater.inflate(Resource.layout.dgcs_item_horizontal_quick_send, viewGroup, false));
    }


    public static class QuickSendHolder extends RecyclerView.ViewHolder {

        private TextView tvItem;

        public QuickSendHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(Resource.id.dgcs_item_horizontal_quick_send_item);
        }

        public void setData(String item, int pos, int total) {
            tvItem.setText(item);
            setTextDrawable(tvItem, pos);
        }

        private void setDrawableLeft(TextView textView, Drawable drawable) {
            // setCompoundDrawables draws a drawable only inside its bounds, so without this line
            // the icon would have zero size and not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }

        /**
         * The icon depends only on the position, not the text. The colour and icon are reset on
         * every bind because holders are recycled, and position 0 then overrides them.
         */
        private void setTextDrawable(TextView textView, int pos) {
            textView.setTextColor(Resource.color.dgcs_quick_text());
            textView.setCompoundDrawables(null, null, null, null);
            // Positions 4 and above keep the default colour and have no icon, because the reset
            // above cleared both.
            if (pos == 1) {
                setDrawableLeft(textView, Resource.drawable.dgcs_icon_tupian());
            } else if (pos == 2) {
                setDrawableLeft(textView, Resource.drawable.dgcs_icon_shipin());
            } else if (pos == 3) {
                setDrawableLeft(textView, Resource.drawable.dgcs_icon_dingdan());
            } else if (pos == 0) {
                textView.setTextColor(Resource.color.dgcs_quick_close_server_text());
                setDrawableLeft(textView, Resource.drawable.dgcs_icon_close_server());
            }
        }
    }

}
