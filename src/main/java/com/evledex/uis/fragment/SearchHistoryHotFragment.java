/*
 * Search landing area with a saved keyword history and a two-column grid of hot searches. History
 * is a string list stored in preferences under one key; it is loaded when the view is created and,
 * after every change, written back and redrawn. Hot terms come from the SearchConfigTO given in
 * the constructor or later through setConfig. Taps on history items go to the host activity when
 * it implements SearchKeywordListener.
 */
package com.evledex.uis.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evledex.R;
import com.evledex.databinding.FrSearchHistoryHotBinding;
import com.evledex.tos.box.SearchConfigTO;
import com.evledex.uis.adapters.SearchHotAdatper;
import com.evledex.util.PreferUtil;
import com.evledex.util.ScreenUtil;
import com.evledex.util.track.ActionTrackHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史（本地保存，最近的在前，最多 MAX_HISTORY 条）与热搜；点击交给宿主的 SearchKeywordListener
 */
public class SearchHistoryHotFragment extends BaseBindingFragment<FrSearchHistoryHotBinding> {
    private static final String KEY_HISTORY = "search_history";
    private static final int MAX_HISTORY = 10;

    /**
     * May arrive before the view exists; setConfig stores it, and viewCreated applies it once the
     * binding is ready.
     */
    public SearchConfigTO config;
    /**
     * Stays null until viewCreated loads it, so an addHistory call made earlier is dropped.
     */
    public List<String> history;
    public final SearchHotAdatper hotAdapter = new SearchHotAdatper();

    @Keep
    public SearchHistoryHotFragment() {
    }

    public SearchHistoryHotFragment(SearchConfigTO config) {
        this.config = config;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.T0;
    }

    @Override
    public void viewCreated(@NonNull View view) {
        // If the host activity does not implement the listener, no listener is set on the hot
        // adapter.
        if (getActivity() instanceof SearchKeywordListener) {
            hotAdapter.setListener((SearchKeywordListener) getActivity());
        }
        binding.hotList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.hotList.setAdapter(hotAdapter);
        // Clearing goes through saveHistory, so the stored list is emptied as well and the history
        // section hides.
        binding.clearButton.setOnClickListener(v -> {
            history.clear();
            saveHistory();
        });
        // A null result is replaced by an empty ArrayList, so later add, remove and clear calls
        // always have a list to work on.
        history = PreferUtil.getInstance().getList(KEY_HISTORY, new TypeToken<List<String>>() {}.getType());
        if (history == null) history = new ArrayList<>();
        showHistory();
        // Applies whatever config arrived before the view existed.
        setConfig(config);
    }

    /**
     * 记录搜索词：已有的移到最前
     */
    public void addHistory(String keyword) {
        // Blank keywords are ignored. With MAX_HISTORY at 10, adding b to [a, b, c] gives [b, a,
        // c], and adding a new word to a full list of 10 drops the last, oldest entry.
        if (history == null || TextUtils.isEmpty(keyword)) return;
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > MAX_HISTORY) history.remove(history.size() - 1);
        saveHistory();
    }

    public void setConfig(SearchConfigTO config) {
        this.config = config;
        // Before the view exists, only the field is updated; viewCreated calls this again later.
        if (binding == null) return;
        // Hot terms count only when the config, its hot section and a non-empty detail list are
        // all present; otherwise the title hides and the adapter receives null.
        boolean hasHot = config != null && config.getSearchHotTO() != null
                && config.getSearchHotTO().getDetailList() != null
                && !config.getSearchHotTO().getDetailList().isEmpty();
        binding.hotTitle.setVisibility(hasHot ? View.VISIBLE : View.GONE);
        hotAdapter.setItems(hasHot ? config.getSearchHotTO().getDetailList() : null);
        hotAdapter.notifyDataSetChanged();
    }

    private void saveHistory() {
        PreferUtil.getInstance().putList(KEY_HISTORY, history);
        showHistory();
    }

    private void showHistory() {
        // Also reached through saveHistory from addHistory, which does not check the binding, so
        // it returns early when there is no view.
        if (binding == null) return;
        int visibility = history.isEmpty() ? View.GONE : View.VISIBLE;
        binding.historyTitle.setVisibility(visibility);
        binding.clearButton.setVisibility(visibility);
        binding.historyFlow.setVisibility(visibility);
        // The chips are rebuilt from scratch each time, so the flow always follows the list order,
        // newest first.
        binding.historyFlow.removeAllViews();
        int pad = ScreenUtil.dp2px(10);
        for (int i = 0; i < history.size(); i++) {
            final String keyword = history.get(i);
            // keyword and position are copied into final locals because the lambda cannot capture
            // the changing loop index, so each click listener keeps its own row's values.
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(keyword);
            tv.setTextSize(13);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setMaxWidth(ScreenUtil.dp2px(150));
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F5F5F5"));
            bg.setCornerRadius(ScreenUtil.dp2px(14));
            tv.setBackground(bg);
            // The click is tracked first; when the host does not implement the listener, only the
            // tracking happens.
            tv.setOnClickListener(v -> {
                ActionTrackHelper.trackSearchHistoryClick();
                if (getActivity() instanceof SearchKeywordListener) {
                    ((SearchKeywordListener) getActivity()).onKeywordClick(v, position, keyword);
                }
            });
            binding.historyFlow.addView(tv);
        }
    }

    /**
     * Implemented by the host activity; for history taps, position is the keyword's index in
     * history when the chips were built.
     */
    public interface SearchKeywordListener {
        void onKeywordClick(View view, int position, String keyword);
    }
}
