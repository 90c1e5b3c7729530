/*
 * Shows emoji pages, where each page item is its own RecyclerView grid. Binding a page reads that
 * page's EmojiInfo list, picks the cell size and column count from the first emoji's type, and
 * attaches a fresh inner adapter. Tapping a cell hands its EmojiInfo to the listener from
 * setOnEmojiClickListener. That listener is read at tap time, so it can be set after pages are
 * bound.
 */
package io.fennemex.oversea.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.fennemex.oversea.customer.data.EmojiInfo;
import io.fennemex.oversea.customer.data.EmojiPageInfo;
import io.fennemex.oversea.customer.util.CsEmojiHelper;
import io.fennemex.oversea.customer.util.CsGlideUtil;
import io.fennemex.oversea.customer.util.Util;

import java.util.List;

/**
 * 表情面板的一页一项，每页是表情网格：文字内嵌的小表情每行 7 个，单独发送的大表情每行 4 个
 */
public class CsEmojiPagerAdapter extends BaseAdapter<EmojiPageInfo, CsEmojiPagerAdapter.PageHolder> {
    /**
     * While null, taps on emoji cells do nothing.
     */
    private CsEmojiHelper.OnEmojiClickListener onEmojiClickListener;

    public CsEmojiPagerAdapter(Context context, List<EmojiPageInfo> items) {
        super(context, items);
    }

    public void setOnEmojiClickListener(CsEmojiHelper.OnEmojiClickListener onEmojiClickListener) {
        this.onEmojiClickListener = onEmojiClickListener;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A bare RecyclerView. Its layout manager and adapter are replaced on every bind, so a
        // recycled page shows whichever page was bound last.
        RecyclerView page = new RecyclerView(context);
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(page);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        final List<EmojiInfo> emojis = items.get(position).getEmojiInfoList();
        // The first emoji decides for the whole page, so a page that mixes types is laid out by
        // its first entry. An empty page gets the small layout.
        boolean big = !emojis.isEmpty() && emojis.get(0).getType() == EmojiInfo.TYPE_STANDALONE;
        // Cell height is 64dp for standalone emojis and 36dp otherwise, converted to pixels by
        // Util.dip2px.
        final int size = Util.dip2px(context, big ? 64 : 36);
        // 4 columns for standalone emojis, 7 for the others.
        holder.page.setLayoutManager(new GridLayoutManager(context, big ? 4 : 7));
        holder.page.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView iv = new ImageView(context);
                // Width fills the grid column; height is the fixed size.
                iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                // One eighth of size on every side. For example, a 64px cell gets 8px of padding,
                // leaving 48px of height for the image.
                iv.setPadding(size / 8, size / 8, size / 8, size / 8);
                return new RecyclerView.ViewHolder(iv) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder h, int pos) {
                final EmojiInfo emoji = emojis.get(pos);
                CsGlideUtil.loadImage(context, "file://" + emoji.getFilePath(), (ImageView) h.itemView);
                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onEmojiClickListener != null) onEmojiClickListener.onEmojiClicked(emoji);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return emojis.size();
            }
        });
    }

    /**
     * Keeps a typed reference to the inner grid so that onBindViewHolder can set its layout
     * manager and adapter.
     */
    public static class PageHolder extends RecyclerView.ViewHolder {
        final RecyclerView page;

        PageHolder(RecyclerView page) {
            super(page);
            this.page = page;
        }
    }
}
