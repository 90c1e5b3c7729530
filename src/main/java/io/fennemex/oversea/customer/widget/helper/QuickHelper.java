/*
 * Drives a strip above the chat list that shows either the phrase shortcuts from the login result
 * or a fixed row of four function entries. The strip slides with AnimHelper.quickTranslationY, and
 * the refresh layout's bottom padding changes to match. The constructor loads the phrases once and
 * shows or hides the strip depending on whether any exist. closeQuick switches the strip to the
 * function row, sliding the phrases out first when there are any. closeQuickSend slides the row
 * out and then either brings the phrases back or hides the strip. horizontalHeight is shared by
 * every slide; it is measured after layout or falls back to 32dp. Phrase taps go to
 * OnQuickWordClickListener and function taps to MultiFuncClickListener.
 */
package io.fennemex.oversea.customer.widget.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.adapter.BaseAdapter;
import io.fennemex.oversea.customer.adapter.QuickHorizontalAdapter;
import io.fennemex.oversea.customer.adapter.QuickSendAdapter;
import io.fennemex.oversea.customer.data.LoginResultTO;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;

import java.util.ArrayList;
import java.util.List;

public class QuickHelper implements BaseAdapter.OnItemClickListener<LoginResultTO.QuickWordTO> {

    private Context context;
    private View layoutQuick;
    private RecyclerView quickList;
    private SwipeRefreshLayout refreshLayout;

    private OnQuickWordClickListener onQuickWordClickListener;
    private CsUiHelper.MultiFuncClickListener multiFuncClickListener;

    private List<LoginResultTO.QuickWordTO> quickItems;
    private List<String> quickSendItems;

    /**
     * Zero means the strip's height is not known yet; calculateHorizontalHeight or the 32dp
     * fallback in showQuickSend sets it.
     */
    private int horizontalHeight;

    public QuickHelper(Context context, View layoutQuick, RecyclerView quickList, SwipeRefreshLayout refreshLayout) {
        this.context = context;
        this.layoutQuick = layoutQuick;
        this.quickList = quickList;
        this.refreshLayout = refreshLayout;

        setQuickItem();
    }

    private void setQuickItem() {
        // The phrases are read only on the first call, and their entries are copied into a new
        // list that later checks use.
        if (quickItems == null) {
            quickItems = new ArrayList<>();
            if (CsSdkHelper.get() != null && CsSdkHelper.get().getLoginResult() != null) {
                List<LoginResultTO.QuickWordTO> items = CsSdkHelper.get().getLoginResult().getPhraseList();
                if (items != null) {
                    quickItems.clear();
                    quickItems.addAll(items);
                }
            }
        }
        if (isShowQuick()) {
            showLayoutQuick();
        } else {
            hideLayoutQuick();
        }
    }

    /**
     * 设置快捷词
     */
    public void setQuickHorizontal(boolean showQuickAnim) {
        // With no phrases there is nothing to bind, so neither the adapter nor the slide animation
        // is set up.
        if (quickItems.size() == 0) {
            return;
        }
        quickList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        BaseAdapter<LoginResultTO.QuickWordTO, QuickHorizontalAdapter.QuickViewHolder> adapter = new QuickHorizontalAdapter(context, quickItems);
        adapter.setOnItemClickListener(this);
        quickList.setAdapter(adapter);

        calculateHorizontalHeight();

        if (showQuickAnim) {
            AnimHelper.quickTranslationY(layoutQuick, horizontalHeight, true, null);
        }
    }

    private void calculateHorizontalHeight() {
        // getHeight is not meaningful until layout has run, so the read is posted; because of the
        // zero check the height is measured at most once.
        if (horizontalHeight == 0) {
            layoutQuick.post(new Runnable() {
                @Override
                public void run() {
                    horizontalHeight = layoutQuick.getHeight();
                }
            });
        }
    }

    private void showQuickSend() {
        quickList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The labels are built once, and their order is what the click handler relies on: 0 closes
        // the server, 1 picks a picture, 2 picks a video and 3 picks an order.
        if (quickSendItems == null) {
            quickSendItems = new ArrayList<>();
            quickSendItems.add(Resource.string.dgcs_func_close_server());
            quickSendItems.add(Resource.string.dgcs_func_tupian());
            quickSendItems.add(Resource.string.dgcs_func_shipin());
            quickSendItems.add(Resource.string.dgcs_func_dingdan());
        }
        BaseAdapter<String, QuickSendAdapter.QuickSendHolder> adapter = new QuickSendAdapter(context, quickSendItems);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClicked(View view, String item, int position) {
                if (multiFuncClickListener == null) {
                    return;
                }
                if (position == 1) {
                    multiFuncClickListener.choosePic();
                } else if (position == 2) {
                    multiFuncClickListener.chooseVideo();
                } else if (position == 3) {
                    multiFuncClickListener.chooseOrder();
                } else if (position == 0) {
                    multiFuncClickListener.closeServer();
                }
            }
        });
        quickList.setAdapter(adapter);
        // This is reached when the height was never measured, for example when there are no
        // phrases, so 32dp is used for the slide.
        if (horizontalHeight == 0) {
            horizontalHeight = Util.dip2px(context, 32);
        }
        AnimHelper.quickTranslationY(layoutQuick, horizontalHeight, true, null);
    }


    /**
     * 关闭快捷词，显示功能项
     */
    public void closeQuick() {
        // With no phrases the strip is hidden, so it is made visible and the function row appears
        // with no slide-out. Otherwise the phrases slide out first, and the row is swapped in when
        // that animation ends.
        if (!isShowQuick()) {
            showLayoutQuick();
            showQuickSend();
            return;
        }
        AnimHelper.quickTranslationY(layoutQuick, horizontalHeight, false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showQuickSend();
            }
        });
    }

    public void closeQuickSend() {
        AnimHelper.quickTranslationY(layoutQuick, horizontalHeight, false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isShowQuick()) {
                    setQuickHorizontal(true);
                } else {
                    hideLayoutQuick();
                    // The translation is reset so that the strip starts from its resting position
                    // the next time showLayoutQuick makes it visible.
                    layoutQuick.setTranslationY(0);
                }
            }
        });
    }

    private void hideLayoutQuick() {
        layoutQuick.setVisibility(View.GONE);
        // The bottom padding is 0 while the strip is gone and 48dp while it is shown, so the list
        // is not drawn under the strip.
        refreshLayout.setPadding(refreshLayout.getPaddingLeft(), refreshLayout.getPaddingTop(), refreshLayout.getPaddingRight(), 0);
    }

    private void showLayoutQuick() {
        layoutQuick.setVisibility(View.VISIBLE);
        refreshLayout.setPadding(refreshLayout.getPaddingLeft(), refreshLayout.getPaddingTop(), refreshLayout.getPaddingRight(), Util.dip2px(context, 48));
    }

    private boolean isShowQuick() {
        // The choice between the phrase strip and the hidden strip rests only on whether any
        // phrases were loaded.
        return quickItems.size() != 0;
    }

     @Override
    public void onItemClicked(View view, LoginResultTO.QuickWordTO item, int position) {
        if (onQuickWordClickListener != null) {
            onQuickWordClickListener.onQuickWordClicked(view, item, position);
        }
    }

    /**
     * layoutQuick, refreshLayout and quickItems are kept, while the context, the list and both
     * listeners are released.
     */
    public void onDestroy() {
        context = null;
        quickList = null;
        quickSendItems = null;
        onQuickWordClickListener = null;
        multiFuncClickListener = null;
    }

    public interface OnQuickWordClickListener {
        void onQuickWordClicked(View view, LoginResultTO.QuickWordTO word, int position);
    }

    public void setOnQuickWordClickListener(OnQuickWordClickListener listener) {
        onQuickWordClickListener = listener;
    }

    public void setMultiFuncClickListener(CsUiHelper.MultiFuncClickListener multiFuncClickListener) {
        this.multiFuncClickListener = multiFuncClickListener;
    }
}
