/*
 * Search screen with three fragments sharing one container: history and hot words, auto-match
 * suggestions, and results. Text changes switch between history (empty text) and auto-match
 * (non-blank text, with a server match request). doSearch is called from the search button, the
 * keyboard search key and keyword taps; it hides the other two fragments and shows or creates the
 * results. Back from results returns to history. The search config comes from the intent extra
 * "data" or is fetched, and gives the input hint and the fallback hot word.
 */
package com.evledex.uis.activities;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.evledex.R;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.SearchConfigTO;
import com.evledex.tos.box.SearchItemTO;
import com.evledex.tos.box.SearchListTO;
import com.evledex.uis.fragment.SearchAutoMatchFragment;
import com.evledex.uis.fragment.SearchHistoryHotFragment;
import com.evledex.uis.fragment.SearchResultFragment;
import com.evledex.uis.widget.EditDeleteWrapper;
import com.evledex.uis.widget.SimpleTextWatcher;
import com.evledex.util.ReportTaskUtil;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.track.ActionTrackHelper;

import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener,
        SearchHistoryHotFragment.SearchKeywordListener, SearchResultFragment.KeywordListener {
    /**
     * showTab values; any other value only hides the result fragment and shows nothing.
     */
    public static final int TAB_HISTORY = 1;
    // 自动匹配
    public static final int TAB_AUTO_MATCH = 2;
    // 搜索结果
    public SearchResultFragment resultFragment;
    /**
     * Created in initFragments with historyFragment; resultFragment is only created on the first
     * doSearch.
     */
    public SearchAutoMatchFragment autoMatchFragment;
    // 是否在显示搜索结果
    public boolean showingResult;

    public EditText searchInput;
    public EditDeleteWrapper editDeleteWrapper;
    // 搜索历史、热词
    public SearchHistoryHotFragment historyFragment;
    public View titleBarContainer;
    // 搜索配置数据
    public SearchConfigTO searchConfig;

    @Override
    public int getLayoutRes() {
        return R.layout.G;
    }

    @Override
    public void init() {
        fullScreen();
        // May be null; loadSearchConfig then fetches it after the views exist.
        searchConfig = getIntent().getParcelableExtra("data");
        // Fragments are created before the input because the text watcher calls showTab, which
        // uses them, and loadSearchConfig's callback uses both the input and historyFragment.
        initFragments();
        initListener();
        initSearchInput();
        if (searchConfig == null) {
            loadSearchConfig();
        }
    }

    public final void initListener() {
        findViewById(R.id.o5).setOnClickListener(this);
        findViewById(R.id.mc).setOnClickListener(this);
    }

    @Override
    public boolean isSecureDependsOnLogin() {
        return true;
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // Every searched keyword reaches the history through doSearch.
        if (historyFragment != null) {
            historyFragment.addHistory(keyword);
        }
    }

    @Override
    public void onKeywordClick(View view, int position, String keyword) {
        // setText triggers the text watcher, which shows auto-match and sends a match request;
        // doSearch then switches to results.
        searchInput.setText(keyword);
        doSearch();
    }

    @Override
    public void onBackPressed() {
        // While results are showing, back returns to history instead of closing the screen.
        if (showingResult) {
            // 返回搜索历史
            showTab(TAB_HISTORY);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.o5:
                onBackPressed();
                break;
            case R.id.mc:
                doSearch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the wrapper created in initSearchInput.
        editDeleteWrapper.release();
    }

    /**
     * 激活搜索框输入
     */
    private void focusSearchInput() {
        searchInput.requestFocus();
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
    }

    /**
     * 加载搜索配置信息
     */
    public final void loadSearchConfig() {
        SygNetService.loadSearchConfig(new BaseObserver<ResponseTO<SearchConfigTO>>(this) {
            // Failures are ignored; the hint and config stay as they were.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseTO<SearchConfigTO> result) {
                if (!result.isSuccess() || result.getData() == null) {
                    return;
                }
                // On success the config is stored, the hint is updated and the history fragment
                // receives the config.
                searchConfig = result.getData();
                if (searchConfig != null && searchConfig.getSearchHotTO() != null) {
                    searchInput.setHint(searchConfig.getSearchHotTO().getDescription());
                }
                historyFragment.setConfig(searchConfig);
            }
        });
    }

    public final void initSearchInput() {
        titleBarContainer = findViewById(R.id.x7);
        applyStatusBarMargin();

        searchInput = findViewById(R.id.m3);
        // Focus is requested in a posted runnable, after the view is attached.
        searchInput.post(() -> focusSearchInput());
        editDeleteWrapper = new EditDeleteWrapper(this, searchInput);
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                //等搜索框为空时,显示搜索历史和搜索热词
                if (text.length() == 0) {
                    showTab(TAB_HISTORY);
                    return;
                }
                // 自动匹配关键词
                String keyword = text.toString().trim();
                //启动服务匹配关键字过程
                if (!TextUtils.isEmpty(keyword)) {
                    showTab(TAB_AUTO_MATCH);
                    fetchAutoMatch(keyword);
                }
            }
        });

        // onSearchAction consumes every editor action but only searches on IME_ACTION_SEARCH.
        searchInput.setOnEditorActionListener(this::onSearchAction);
        if (searchConfig != null && searchConfig.getSearchHotTO() != null) {
            searchInput.setHint(searchConfig.getSearchHotTO().getDescription());
        }
    }

    /**
     * 初始化搜索页面碎片
     */
    public final void initFragments() {
        // The history fragment may get a null config here; loadSearchConfig passes it later
        // through setConfig.
        historyFragment = new SearchHistoryHotFragment(searchConfig);
        autoMatchFragment = new SearchAutoMatchFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.w7, autoMatchFragment);
        transaction.add(R.id.w7, historyFragment);
        // History starts visible and auto-match hidden, both in the same container.
        transaction.hide(autoMatchFragment);
        transaction.commit();
    }

    /**
     * 为状态栏留出空隙
     */
    public final void applyStatusBarMargin() {
        // The cast requires the title bar's parent to be a LinearLayout; the top margin is set to
        // the status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBarContainer
                .getLayoutParams();
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight(this);
        titleBarContainer.setLayoutParams(layoutParams);
    }

    /**
     * 搜索关键字事件
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
        }
        return true;
    }

    /**
     * 执行搜索
     */
    public final void doSearch() {
        // Example: empty input with hot word "abc" gives keyword "abc" and triggerHot true, and
        // "abc" is written into the input. Without a hot word, the toast is shown and nothing is
        // searched.
        String keyword = searchInput.getText().toString().trim();
        // 是否触发了应用热词
        boolean triggerHot = false;
        if (TextUtils.isEmpty(keyword)) {
            //搜索框为空时使用热词
            if (searchConfig != null && searchConfig.getSearchHotTO() != null) {
                keyword = searchConfig.getSearchHotTO().getDescription();
                triggerHot = true;
                searchInput.setText(keyword);
            }

            //热词也为空时提示
            if (TextUtils.isEmpty(keyword)) {
                UiUtil.showToast(getResources().getString(R.string.W3));
                return;
            }
        }
        ActionTrackHelper.trackSearchGame(keyword, triggerHot);
        ReportTaskUtil.reportTask(this, "event_search_game");
        //隐藏键盘
        ScreenUtil.hideSoftInput(searchInput);
        searchInput.clearFocus();

        // Adds the keyword to history before the fragments are switched.
        onKeywordChanged(keyword);
        // When results are already showing, the existing fragment searches again and no
        // transaction is needed.
        if (showingResult && resultFragment != null) {
            // 重新搜索
            resultFragment.searchKeyword(keyword);
            return;
        }
        showingResult = true;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(historyFragment);
        fragmentTransaction.hide(autoMatchFragment);
        // The first search creates the result fragment with the keyword; later searches reuse it
        // and show it again.
        if (resultFragment == null) {
            resultFragment = new SearchResultFragment(keyword);
            fragmentTransaction.add(R.id.w7, resultFragment);
        } else {
            resultFragment.searchKeyword(keyword);
            fragmentTransaction.show(resultFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * 显示tab
     */
    public final void showTab(int tab) {
        // Clearing showingResult makes the next doSearch go through the fragment transaction
        // branch again.
        showingResult = false;
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        if (resultFragment != null) {
            transaction.hide(resultFragment);
        }

        // Only the fragment being shown is null-checked; the other one is hidden as-is.
        if (tab == TAB_HISTORY && historyFragment != null) {
            transaction.hide(autoMatchFragment);
            transaction.show(historyFragment);
        } else if (tab == TAB_AUTO_MATCH && autoMatchFragment != null) {
            transaction.hide(historyFragment);
            transaction.show(autoMatchFragment);
        }
        transaction.commit();
    }

    /**
     * 自动匹配
     *
     * @param keyword 关键字
     */
    public final void fetchAutoMatch(final String keyword) {
        // A request goes out for each non-blank text change, so responses may come back in any
        // order.
        SygNetService.search(keyword,
                new BaseObserver<ResponseTO<SearchListTO>>(this) {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseTO<SearchListTO> result) {
                        // A null, non-200 or data-less response, or one for an outdated keyword,
                        // is ignored, so earlier matches stay on screen.
                        if (result == null || result.getCode() != 200 || result.getData() == null) {
                            return;
                        }
                        // Stale responses are dropped. Example: typing "ab" then "abc"; the "ab"
                        // reply arriving after the text is "abc" is ignored.
                        if (!keyword.equals(searchInput.getText().toString().trim())) {
                            return;
                        }
                        List<SearchItemTO> matches = result.getData().getSearchList();
                        // A null or empty list is passed to the fragment as null.
                        if (matches == null || matches.size() == 0) {
                            autoMatchFragment.showMatches(null, keyword);
                        } else {
                            autoMatchFragment.showMatches(matches, keyword);
                        }
                    }
                });
    }
}
