/*
 * RecyclerView adapter for hot search keywords: each row shows a zone name, optionally with a hot
 * or recommend tag, and a tap passes the row's zone id and name to a SearchKeywordListener. The
 * listener is copied into each holder when it is created, so setListener must come before rows are
 * built. setItems only swaps the list reference; the caller has to notify the adapter afterwards.
 */
package com.evledex.uis.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evledex.R;
import com.evledex.tos.box.SearchHotDetailTO;
import com.evledex.uis.fragment.SearchHistoryHotFragment;
import com.evledex.util.ScreenUtil;

import java.util.List;

public class SearchHotAdatper extends RecyclerView.Adapter<SearchHotAdatper.SHolder> {
    /**
     * Read only in onCreateViewHolder; replacing it later does not reach holders that already
     * exist.
     */
    public SearchHistoryHotFragment.SearchKeywordListener listener;
    public List<SearchHotDetailTO> items;

    public class SHolder extends RecyclerView.ViewHolder {
        public SearchHistoryHotFragment.SearchKeywordListener listener;
        /**
         * Updated on every bind, so a recycled holder's click reports the row it currently shows.
         */
        public SearchHotDetailTO item;
        public TextView nameView;
        public TextView tagView;
        public final int maxTextWidth;

        public SHolder(View itemView, SearchHistoryHotFragment.SearchKeywordListener listener) {
            super(itemView);
            this.listener = listener;
            nameView = itemView.findViewById(R.id.Cb);
            tagView = itemView.findViewById(R.id.Ab);
            itemView.setOnClickListener(v -> onItemClicked(v));
            // Half the screen width less 52dp, for two columns; e.g. a 1080px screen at density 3
            // gives (1080 - 156) / 2 = 462px.
            maxTextWidth = (ScreenUtil.getScreenWidth(itemView.getContext())
                    - ScreenUtil.dp2px(52)) / 2;
        }

        private void onItemClicked(View view) {
            listener.onKeywordClick(view, item.getZoneId(), item.getZoneName());
        }

        public void bind(SearchHotDetailTO item, int pos) {
            this.item = item;
            nameView.setText(item.getZoneName());
            // When both flags are set, the hot tag wins over the recommend tag.
            if (item.isLabelHot()) {
                tagView.setBackgroundResource(R.drawable.A5);
                tagView.setText("热");
                tagView.setVisibility(View.VISIBLE);
                // A visible tag narrows the name by ScreenUtil.dp2px(26). Every branch resets both
                // visibility and max width because holders are recycled.
                nameView.setMaxWidth(maxTextWidth - ScreenUtil.dp2px(26));
            } else if (item.isLabelRecommend()) {
                tagView.setBackgroundResource(R.drawable.B5);
                tagView.setText("推");
                tagView.setVisibility(View.VISIBLE);
                nameView.setMaxWidth(maxTextWidth - ScreenUtil.dp2px(26));
            } else {
                tagView.setVisibility(View.GONE);
                nameView.setMaxWidth(maxTextWidth);
            }
        }
    }

    public List<SearchHotDetailTO> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(SHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public SHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.F2, parent, false);
        return new SHolder(v, listener);
    }

    public void setItems(List<SearchHotDetailTO> items) {
        this.items = items;
    }

    public void setListener(SearchHistoryHotFragment.SearchKeywordListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems is
        // called.
        return items == null ? 0 : items.size();
    }
}
