// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written from this app's calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mData: rows are inflated from one layout and bound by convert. Around the
 * rows it keeps one header row (all header views stacked), an empty view shown while mData is
 * empty, and a load-more footer that asks for the next page when bound.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, EMPTY_VIEW = 0x555;
    private static final int LOAD_IDLE = -1, LOAD_RUNNING = 0, LOAD_FAIL = 1, LOAD_END = 2;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private boolean headerAndEmpty;
    private LoadMoreView loadMoreView;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private int loadState = LOAD_IDLE;
    private RecyclerView recyclerView;
    private OnItemClickListener itemClick;
    private OnItemLongClickListener itemLongClick;
    private OnItemChildClickListener childClick;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The row at a data position (headers not counted), or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the list and starts paging over. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
            loadState = LOAD_IDLE;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClick = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClick = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return childClick;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClick = listener;
    }

    // ---- header and empty view

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (headerCount() == 0) return;
        headerLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /** Whether the header row stays above the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        headerAndEmpty = isHeadAndEmpty;
    }

    public View getEmptyView() {
        return emptyLayout;
    }

    /** The view shown instead of the rows while the list is empty; replaces the previous one. */
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, lp == null ? -1 : lp.height));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showEmpty() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    // ---- load more

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreEnabled = true;
        loadState = LOAD_IDLE;
        this.recyclerView = recyclerView;
    }

    public void setLoadMoreView(LoadMoreView view) {
        loadMoreView = view;
    }

    private int footerCount() {
        return loadMoreListener != null && loadMoreView != null && loadMoreEnabled && !mData.isEmpty() ? 1 : 0;
    }

    private void setLoadState(int state) {
        if (footerCount() == 0) return;
        loadState = state;
        notifyItemChanged(headerCount() + mData.size());
    }

    /** The page arrived and more may follow: the next bind of the footer asks again. */
    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE);
    }

    /** No further pages: the footer shows its end view and asks no more. */
    public void loadMoreEnd() {
        setLoadState(LOAD_END);
    }

    /** The page failed: the footer shows its fail view; tapping it asks again. */
    public void loadMoreFail() {
        setLoadState(LOAD_FAIL);
    }

    public void setEnableLoadMore(boolean enable) {
        int before = footerCount();
        loadMoreEnabled = enable;
        int after = footerCount();
        int pos = headerCount() + mData.size();
        if (before == 1 && after == 0) {
            notifyItemRemoved(pos);
        } else if (before == 0 && after == 1) {
            loadState = LOAD_IDLE;
            notifyItemInserted(pos);
        }
    }

    /** Turns load-more off, and back on after layout only if the rows overflow the list. */
    public void disableLoadMoreIfNotFullPage() {
        setEnableLoadMore(false);
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        final LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.post(() -> {
            boolean allShown = lm.findFirstCompletelyVisibleItemPosition() == 0
                    && lm.findLastCompletelyVisibleItemPosition() + 1 == getItemCount();
            if (!allShown) setEnableLoadMore(true);
        });
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (showEmpty()) return headerAndEmpty ? headerCount() + 1 : 1;
        return headerCount() + mData.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        int h = headerCount();
        if (showEmpty()) return headerAndEmpty && h == 1 && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        if (position < h) return HEADER_VIEW;
        int index = position - h;
        return index < mData.size() ? itemType(index) : LOADING_VIEW;
    }

    /** View type of the row at a data index (one type unless the multi-type adapter says). */
    int itemType(int index) {
        return 0;
    }

    /** Layout of a row view type. */
    int layoutOf(int viewType) {
        return layoutResId;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (this.recyclerView == null) this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) {
            view = detach(headerLayout);
        } else if (viewType == EMPTY_VIEW) {
            view = detach(emptyLayout);
        } else if (viewType == LOADING_VIEW) {
            view = loadMoreView.inflate(parent);
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutOf(viewType), parent, false);
        }
        // The library creates the adapter's declared holder subclass by reflection; this stub
        // always builds a plain BaseViewHolder and casts it to K.
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == LOADING_VIEW) {
            view.setOnClickListener(v -> {
                if (loadState == LOAD_FAIL) setLoadState(LOAD_IDLE);
            });
        } else if (viewType != HEADER_VIEW && viewType != EMPTY_VIEW) {
            if (itemClick != null) view.setOnClickListener(v -> {
                int p = position(holder);
                if (p >= 0 && itemClick != null) itemClick.onItemClick(this, v, p);
            });
            if (itemLongClick != null) view.setOnLongClickListener(v -> {
                int p = position(holder);
                return p >= 0 && itemLongClick != null && itemLongClick.onItemLongClick(this, v, p);
            });
        }
        return holder;
    }

    private static View detach(View v) {
        ViewParent p = v.getParent();
        if (p instanceof ViewGroup) ((ViewGroup) p).removeView(v);
        return v;
    }

    private int position(BaseViewHolder holder) {
        int p = holder.getLayoutPosition();
        return p < 0 ? p : p - headerCount();
    }

    void childClick(BaseViewHolder holder, View v) {
        int p = position(holder);
        if (p >= 0 && childClick != null) childClick.onItemChildClick(this, v, p);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            if (loadState == LOAD_IDLE) {
                loadState = LOAD_RUNNING;
                final RequestLoadMoreListener listener = loadMoreListener;
                // The library calls the listener directly when it has no RecyclerView; this stub
                // always posts the call through recyclerView.
                recyclerView.post(listener::onLoadMoreRequested);
            }
            loadMoreView.convert(holder, loadState);
        } else if (type != HEADER_VIEW && type != EMPTY_VIEW) {
            convert(holder, getItem(position - headerCount()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
