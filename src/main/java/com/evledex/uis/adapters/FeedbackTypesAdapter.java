/*
 * Shows feedback types as radio buttons and checks only the row whose layout position equals
 * checkedPosition, so selection is single and held in the adapter.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.FeedbackTypeTO;

import java.util.List;

public class FeedbackTypesAdapter extends BaseQuickAdapter<FeedbackTypeTO, BaseViewHolder> {

    public final Context context;

    /**
     * -1 matches no row, so nothing starts checked.
     */
    public int checkedPosition = -1;

    public FeedbackTypesAdapter(Context context, @Nullable List<FeedbackTypeTO> data) {
        super(R.layout.D1, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FeedbackTypeTO item) {
        RadioButton rbFeedbackType = helper.getView(R.id.g6);
        rbFeedbackType.setText(item.getName());
        rbFeedbackType.setChecked(checkedPosition == helper.getLayoutPosition());
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * The setter does not notify the adapter, so radio states change only when rows are next
     * bound.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }
}
