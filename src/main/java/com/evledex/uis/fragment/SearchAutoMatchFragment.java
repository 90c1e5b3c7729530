/*
 * Shows search suggestions in a RecyclerView whose adapter shares the matches list. showMatches
 * refills that list, passes the keyword to the adapter and refreshes it. A tap opens game detail
 * for the item's record id, except that an item whose cooperate value is exactly 0 shows a toast
 * instead.
 */
package com.evledex.uis.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evledex.R;
import com.evledex.databinding.FrSearchAutoMatchBinding;
import com.evledex.tos.box.SearchItemTO;
import com.evledex.uis.adapters.MatchGameAdapter;
import com.evledex.util.IntentHelper;
import com.evledex.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框输入时的自动匹配列表；点击进入游戏详情（未合作的游戏只提示）
 */
public class SearchAutoMatchFragment extends BaseBindingFragment<FrSearchAutoMatchBinding> {
    public final List<SearchItemTO> matches = new ArrayList<>();
    public final MatchGameAdapter adapter = new MatchGameAdapter(matches);

    @Override
    public int getLayoutRes() {
        return R.layout.S0;
    }

    @Override
    public void viewCreated(@NonNull View view) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            SearchItemTO item = matches.get(position);
            // A null cooperate value counts as openable; checking for null first also avoids
            // unboxing null.
            if (item.getCooperate() != null && item.getCooperate() == 0) {
                UiUtil.showToast(requireContext().getString(R.string.v4));
                return;
            }
            // The constant 1 is passed as the source argument.
            IntentHelper.startGameDetailWithSource(getActivity(), item.getRecordId(), 1);
        });
    }

    /**
     * matches 为 null 时清空列表
     */
    public void showMatches(List<SearchItemTO> list, String keyword) {
        matches.clear();
        if (list != null) matches.addAll(list);
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
    }
}
