/*
 * Binds the chat message list to holders. View types come from HolderFactory.getItemType and are
 * handed back to HolderFactory.createHolder, so the two must agree. The adapter sets itself as
 * every new holder's click listener and forwards clicks to the listener given to
 * setHolderClickListener, so that listener can be set or replaced after holders exist; with none
 * set, clicks are dropped.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.adapter.BaseAdapter;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.Resource;

import java.util.List;

public class MsgAdapter extends BaseAdapter<TalkMsgTO, BaseHolder> implements HolderFactory.IHolderClickListener{

    private HolderFactory.IHolderClickListener holderClickListener;

    public MsgAdapter(Context context, List<TalkMsgTO> items) {
        super(context, items);
    }

    @Override
    public int getItemViewType(int position) {
        return HolderFactory.getItemType(items.get(position));
    }

    @Override
    public void onHolderClicked(View v, int clickType, TalkMsgTO item, int position, Object extra) {
        if (holderClickListener!=null){
            holderClickListener.onHolderClicked(v, clickType, item, position, extra);
        }
    }

    public void setHolderClickListener(HolderFactory.IHolderClickListener holderClickListener) {
        this.holderClickListener = holderClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // Top spacing is reassigned on every bind because holders are recycled: position 0 gets
        // dgcs_dp_20 and every other position the regular item spacing; layout params without
        // margins are left alone.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams){
            ViewGroup.MarginLayoutParams marginParams= (ViewGroup.MarginLayoutParams) params;
            if (position==0){
                marginParams.topMargin=(int)context.getResources().getDimension(Resource.dimen.dgcs_dp_20);
            }else{
                marginParams.topMargin=(int)context.getResources().getDimension(Resource.dimen.dgcs_item_msg_spacing_top);
            }
        }

        holder.setData(items.get(position), position);
    }


    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolder holder=HolderFactory.createHolder(inflater, parent, viewType);
        holder.setHolderClickListener(this);
        return holder;
    }
}
