/*
 * Binds search results into rows that show each item's name, colouring the first occurrence of the
 * current keyword. setKeyword stores the term that later binds use, and rows already on screen
 * change only when the adapter rebinds them.
 */
package com.evledex.uis.adapters;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.SearchItemTO;

import java.util.List;

public class MatchGameAdapter extends BaseQuickAdapter<SearchItemTO, BaseViewHolder> {

    public String keyword;

    public MatchGameAdapter(@Nullable List<SearchItemTO> data) {
        super(R.layout.h2, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchItemTO item) {
        String name = item.getName();
        if (name != null) {
            // The match is case-sensitive, and only the first occurrence is coloured: for name
            // "abcab" and keyword "ab", characters 0 to 1 (end index 2) get highlightColor.
            if (!TextUtils.isEmpty(keyword) && name.contains(keyword)) {
                SpannableString str = new SpannableString(name);
                ForegroundColorSpan span = new ForegroundColorSpan(highlightColor);
                int start = name.indexOf(keyword);
                int end = start + keyword.length();
                str.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.Hb, str);
            } else {
                helper.setText(R.id.Hb, name);
            }
        }
    }

    /**
     * Parsed once when the class loads and shared by every instance.
     */
    public static final int highlightColor = Color.parseColor("#FF7E5E");

    public void setKeyword(String newKeyword) {
        this.keyword = newKeyword;
    }
}
