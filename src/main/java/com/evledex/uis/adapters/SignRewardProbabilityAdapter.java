/*
 * Lists rewards with their probability text, styled by each item's place in its group. The first
 * row of a group gets gray text, a visible divider and the W0 background on the probability cell.
 * Later rows get brown text; the last of them hides the divider and uses T0, and middle rows use a
 * color resource.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.SignRewardDetailTO;

import java.util.List;

public class SignRewardProbabilityAdapter extends
        BaseQuickAdapter<SignRewardDetailTO, BaseViewHolder> {
    public final int grayColor = Color.parseColor("#888888");
    public final int brownColor = Color.parseColor("#7B591D");
    public SignRewardProbabilityAdapter(Context context, List<SignRewardDetailTO> data) {
        super(R.layout.I2, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SignRewardDetailTO item) {
        boolean firstInGroup = item.isFirstInGroup();
        int textColor=firstInGroup?grayColor:brownColor;
        helper.setTextColor(R.id.jc, textColor);
        helper.setTextColor(R.id.ac, textColor);
        helper.setText(R.id.jc, item.getName());
        helper.setText(R.id.ac, item.getStrProbability());
        View line=helper.getView(R.id.ae);
        int probaBgResId;
        // First is checked before last, so a one-item group flagged both ways is styled as a first
        // row.
        if (firstInGroup) {
            line.setVisibility(View.VISIBLE);
            probaBgResId = R.drawable.W0;
        } else {
            // Every branch sets the divider's visibility and the background, so recycled rows lose
            // their old group styling.
            if (item.isLastInGroup()) {
                line.setVisibility(View.GONE);
                probaBgResId = R.drawable.T0;
            } else {
                line.setVisibility(View.VISIBLE);
                probaBgResId = R.color.b;
            }
        }
        helper.setBackgroundRes(R.id.ac, probaBgResId);
    }
}
