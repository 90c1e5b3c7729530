/*
 * Shows a paged list of search results for one keyword, fetched from SygNetService twenty items at
 * a time, and adds a floating button over the list. The keyword comes from the constructor or the
 * fragment arguments, and searchKeyword restarts loading from the first page. loadData fills the
 * shared items list that the adapter displays. A scroll listener slides the floating button partly
 * off screen when the user scrolls down and brings it back when they scroll up, with buttonShown
 * recording its current state.
 */
package com.evledex.uis.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.SearchItemTO;
import com.evledex.tos.box.SearchPageTO;
import com.evledex.uis.adapters.SearchResultAdapter;
import com.evledex.uis.widget.CantFindGameDailog;
import com.evledex.util.IntentHelper;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;

import org.jetbrains.annotations.NotNull;

public class SearchResultFragment extends BaseListFragment<SearchItemTO>
    implements BaseQuickAdapter.OnItemClickListener {
  public static final String SEARCH_KEY = "search_key";
  public View floatButton;
  public String keyword;
  /**
   * scrollY is the running total of vertical scroll, and lastScrollY is its value at the last
   * point where the button state was checked.
   */
  public float scrollY, lastScrollY;
  /**
   * Starts true so that the first animation keeps the button at zero translation.
   */
  public boolean buttonShown = true;

  public SearchResultFragment() {}

  /**
   * The keyword goes into the arguments as well as the field, so an instance made with the empty
   * constructor can still read it in viewCreated.
   */
  public SearchResultFragment(String keyword) {
    Bundle args = new Bundle();
    args.putString(SEARCH_KEY, keyword);
    setArguments(args);
    this.keyword = keyword;
  }

  @Override public void viewCreated(@NotNull View root) {
    super.viewCreated(root);
    refreshLayout.setBackgroundResource(R.color.j);
    if (keyword == null && getArguments() != null) {
      keyword = getArguments().getString(SEARCH_KEY);
    }
    searchKeyword(keyword);
    adapter.setOnItemClickListener(this);

    // The cast requires the refresh layout's parent to be a FrameLayout; the button is pinned
    // bottom-right, 100dp above the bottom edge.
    ViewGroup refreshParent = (FrameLayout) refreshLayout.getParent();
    floatButton = View.inflate(getActivity(), R.layout.a3, null);
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(ScreenUtil.dp2px(125), ScreenUtil.dp2px(90));
    params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
    params.bottomMargin = ScreenUtil.dp2px(100);
    floatButton.setLayoutParams(params);
    floatButton.setOnClickListener(v -> onFloatButtonClick(v));
    refreshParent.addView(floatButton);

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollY += dy;
        // 隐藏显示按钮
        if (Math.abs(scrollY - lastScrollY) > 100) {
          if (lastScrollY > scrollY && !buttonShown) {
            buttonShown = true;
            animateFloatButton();
          }
          if (lastScrollY < scrollY && buttonShown) {
            buttonShown = false;
            animateFloatButton();
          }
          lastScrollY = scrollY;
        }
      }
    });
  }

  /**
   * Users who are not logged in are sent to login and do not see the dialog.
   */
  private void onFloatButtonClick(View view) {
    if (!AccountManager.isLoggedIn(getActivity())) {
      IntentHelper.redirectToLoginOrPhone(getActivity());
      return;
    }
    new CantFindGameDailog(getActivity()).show();
  }

  @Override public BaseQuickAdapter<SearchItemTO, BaseViewHolder> getAdapter() {
    return new SearchResultAdapter(getActivity(), items);
  }

  // 平移按钮
  public final void animateFloatButton() {
    // When hidden, the 125dp-wide button is moved 60dp to the right, so part of it stays on
    // screen. Showing it animates from 60dp back to 0.
    final float END = buttonShown ? 0 : ScreenUtil.dp2px(60);
    final float START = buttonShown ? ScreenUtil.dp2px(60) : 0;
    ObjectAnimator animator = ObjectAnimator.ofFloat(floatButton, "translationX", START, END);
    animator.setDuration(300);
    animator.start();
  }

  /**
   * The list is cleared and the adapter notified first, so old results disappear before the new
   * request comes back.
   */
  public void searchKeyword(String keyword) {
    this.keyword = keyword;
    if (items != null) {
      items.clear();
    }
    adapter.notifyDataSetChanged();
    refreshLayout.setRefreshing(true);
    onRefresh();
    buttonShown = true;
    animateFloatButton();
  }

  @Override public void loadData(int page) {
    // On the first page a loading view replaces the pull-to-refresh spinner.
    if (page == pageFirst()) {
      showLoading();
      refreshLayout.setRefreshing(false);
    }
    SygNetService.loadSubscribes(keyword, page, 20, new BaseObserver<ResponseTO<SearchPageTO>>(this) {
      @Override public void onError(Throwable e) {
        endLoading();
        refreshFailed();
        showErrView();
      }

      @Override public void onNext(ResponseTO<SearchPageTO> searchPageTOResponseTO) {
        endLoading();
        // Results for the first page replace the list instead of being added to it, so a refresh
        // does not duplicate entries.
        if (page == pageFirst() && items.size() > 0) {
          items.clear();
        }
        // A failed response, any missing level of data, or an empty list is treated as a failure.
        // The adapter is still notified so the cleared list is shown.
        if (!searchPageTOResponseTO.isSuccess()
            || searchPageTOResponseTO.getData() == null
            || searchPageTOResponseTO.getData().getSearchPage() == null
            || searchPageTOResponseTO.getData().getSearchPage().getList() == null
            || searchPageTOResponseTO.getData().getSearchPage().getList().size() <= 0) {
          refreshFailed();
          adapter.notifyDataSetChanged();
          return;
        }
        SearchPageTO searchPageTO = searchPageTOResponseTO.getData();
        items.addAll(searchPageTO.getSearchPage().getList());
        // hasMorePages tells the list whether another page can be requested.
        refreshOk(searchPageTO.getSearchPage().hasMorePages());
      }
    });
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    SearchItemTO searchItemTO = items.get(position);
    if (searchItemTO == null) {
      return;
    }
    final Integer cooperate =
        searchItemTO.getCooperate();
    // A cooperate value of exactly 0 shows a toast instead of opening the item. A null or any
    // other value opens the detail page with source 1.
    if (cooperate != null && cooperate == 0) {
      UiUtil.showToast(requireContext().getString(R.string.v4));
      return;
    }
    IntentHelper.startGameDetailWithSource(getActivity(), searchItemTO.getRecordId(), 1);
  }

  @Override public void setArguments(@Nullable Bundle bundle) {
    super.setArguments(bundle);
  }

  public interface KeywordListener {
    void onKeywordChanged(String keyword);
  }
}
