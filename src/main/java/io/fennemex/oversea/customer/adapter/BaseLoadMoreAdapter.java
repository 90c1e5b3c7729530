/*
 * Adds a trailing progress-bar row to a paged list while more pages exist, and asks for the next
 * page once that row scrolls into view. Subclasses build and bind the normal rows through
 * onCreateNormalViewHolder and bindHolder; the footer row is built here and never bound. The
 * scroll listener sets the loading flag and then calls loadMore. The caller must answer with
 * loadSuccess, which clears the flag and updates hasMore; until then no further request fires.
 * hasMore starts false, so there is no footer and no request before the first loadSuccess(true).
 */
package io.fennemex.oversea.customer.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 还有下一页时在末尾加一行加载中；滚到这一行时回调 {@link ILoadMore#loadMore()}，
 * 结果回来后调 {@link #loadSuccess(boolean)}
 */
public abstract class BaseLoadMoreAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseAdapter<T, RecyclerView.ViewHolder> {
    /**
     * Normal rows report type 0, so -1 cannot clash with them.
     */
    private static final int TYPE_LOAD_MORE = -1;

    public interface ILoadMore {
        void loadMore();
    }

    /**
     * Decides both whether the footer row exists and whether scrolling may trigger a request.
     */
    private boolean hasMore;
    /**
     * True from the moment loadMore fires until loadSuccess runs. onScrolled fires many times per
     * gesture, so this blocks repeat requests in that window.
     */
    private boolean loading;

    public BaseLoadMoreAdapter(Context context, List<T> items) {
        super(context, items);
    }

    public abstract VH onCreateNormalViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void bindHolder(RecyclerView.ViewHolder holder, int pos);

    /**
     * Adds a scroll listener to the given RecyclerView. Its checks run on every scroll callback,
     * and the two flags keep it to one request per page.
     */
    public void setLoadMoreCallback(RecyclerView recyclerView, final ILoadMore loadMore) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                // Only a LinearLayoutManager, or a subclass such as GridLayoutManager, can trigger
                // loading here; other layout managers never do.
                if (!hasMore || loading || !(lm instanceof LinearLayoutManager)) return;
                // getItemCount includes the footer. For example, with 20 items and hasMore the
                // count is 21, so the request fires once position 20, the footer, is visible.
                if (((LinearLayoutManager) lm).findLastVisibleItemPosition() >= getItemCount() - 1) {
                    // Set before the callback so that a loadSuccess called synchronously inside
                    // loadMore still leaves the flag cleared.
                    loading = true;
                    loadMore.loadMore();
                }
            }
        });
    }

    /** @param hasMore 还有下一页 */
    public void loadSuccess(boolean hasMore) {
        // This changes getItemCount by one, but nothing here notifies the RecyclerView.
        this.hasMore = hasMore;
        loading = false;
    }

    @Override
    public int getItemCount() {
        // Adds one footer row after the items counted by super.
        return super.getItemCount() + (hasMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, and only while hasMore is true.
        return hasMore && position == getItemCount() - 1 ? TYPE_LOAD_MORE : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType != TYPE_LOAD_MORE) return onCreateNormalViewHolder(viewGroup, viewType);
        // The footer is a full-width, wrap-height frame with a ProgressBar centered in it.
        FrameLayout footer = new FrameLayout(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.addView(new ProgressBar(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer needs no binding. Normal positions pass through unchanged, because the footer
        // sits after every item.
        if (getItemViewType(position) != TYPE_LOAD_MORE) bindHolder(holder, position);
    }
}
