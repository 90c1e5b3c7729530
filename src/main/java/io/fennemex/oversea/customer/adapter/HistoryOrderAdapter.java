/*
 * Lists game orders, each shown as five stacked text lines built in code. A tapped order and its
 * position go to an ISendOrder callback. onCreateViewHolder makes only the padded vertical layout;
 * OrderHolder adds the five TextViews. onBindViewHolder fills them from a GameOrderTO, prefixing
 * localized labels to all but the first line.
 */
package io.fennemex.oversea.customer.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.fennemex.oversea.customer.data.GameOrderTO;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;

import java.util.List;

/**
 * 历史订单列表：商品名，下面是单号、金额、时间、状态；点一行把这个订单发给客服
 */
public class HistoryOrderAdapter extends BaseAdapter<GameOrderTO, HistoryOrderAdapter.OrderHolder> {

    /**
     * Receiver for an order the user picks from the list.
     */
    public interface ISendOrder {
        void sendOrder(GameOrderTO order, int position);

        void notFoundOrderClicked();
    }

    /**
     * Read at click time; while it is null, taps on rows do nothing.
     */
    private ISendOrder sendOrder;

    public HistoryOrderAdapter(Context context, List<GameOrderTO> items) {
        super(context, items);
    }

    public void setSendOrder(ISendOrder sendOrder) {
        this.sendOrder = sendOrder;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 12dp of horizontal padding, and half of that, 6dp, vertically.
        int pad = Util.dip2px(context, 12);
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OrderHolder(layout);
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, final int position) {
        final GameOrderTO order = items.get(position);
        // Row 0 is the bare product name. Rows 1 to 4 join a label string with the value.
        holder.rows[0].setText(order.getProductName());
        holder.rows[1].setText(Resource.string.dgcs_history_order_num() + order.getOrderId());
        holder.rows[2].setText(Resource.string.dgcs_history_order_price() + order.getAmount());
        // The created time is formatted as yyyy/MM/dd HH:mm by Util.getTime.
        holder.rows[3].setText(Resource.string.dgcs_history_order_time() + Util.getTime(order.getCreatedTime(), "yyyy/MM/dd HH:mm"));
        holder.rows[4].setText(Resource.string.dgcs_history_order_status() + order.getStatusStr());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the adapter index captured at bind time.
                if (sendOrder != null) sendOrder.sendOrder(order, position);
            }
        });
    }

    public static class OrderHolder extends RecyclerView.ViewHolder {
        /**
         * Always five rows: name, order number, amount, time and status, in the order
         * onBindViewHolder indexes them.
         */
        final TextView[] rows = new TextView[5];

        OrderHolder(LinearLayout layout) {
            super(layout);
            for (int i = 0; i < rows.length; i++) {
                rows[i] = new TextView(layout.getContext());
                rows[i].setTextColor(Resource.color.dgcs_order_text_main_color());
                layout.addView(rows[i]);
            }
            // Only the product-name row is bold.
            rows[0].setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
