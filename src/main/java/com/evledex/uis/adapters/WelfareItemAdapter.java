/*
 * Shows a zone's notices and activities in two row types: type 0 rows are filled by bindItem, and
 * type 1 rows use the R2 layout with nothing bound. bindItem labels a row as a notice when
 * labelType is 1 and as an activity otherwise. It then colours the label, fills the title, preview
 * and formatted start time, and shows a pinned marker when top is 1.
 */
package com.evledex.uis.adapters;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.ZoneNoticeActivityTO;
import com.evledex.util.TimeUtil;

import java.util.List;

public class WelfareItemAdapter extends BaseMultiItemQuickAdapter<ZoneNoticeActivityTO, BaseViewHolder> {
    public WelfareItemAdapter(@Nullable List<ZoneNoticeActivityTO> data) {
        super(data);
        addItemType(1, R.layout.R2);
        addItemType(0, R.layout.Q2);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ZoneNoticeActivityTO item) {
        if (item.getItemType() == 0) {
            bindItem(helper, item);
        }
    }

    public final void bindItem(BaseViewHolder helper, ZoneNoticeActivityTO item) {
        TextView labelView = helper.getView(R.id.kd);
        int labelType=item.getLabelType();
        // Any labelType other than 1, including 0 or an unknown value, is shown as an activity.
        boolean isNotice = labelType == 1;
        labelView.setText(isNotice ? "公告" : "活动");
        // An ended item gets E1 whatever its label type; only running items are split into D1 for
        // notices and C1 for activities.
        if (item.isOver()) {
            labelView.setBackgroundResource(R.drawable.E1);
        } else {
            if (isNotice) {
                labelView.setBackgroundResource(R.drawable.D1);
            } else {
                labelView.setBackgroundResource(R.drawable.C1);
            }
        }
        helper.setText(R.id.nd, item.getTitle());
        helper.setText(R.id.id, item.getPreviewText());
        helper.setText(R.id.ld, TimeUtil.formatTime(item.getStartTime(), "yyyy-MM-dd HH:mm"));
        // Set on every bind, so a recycled row hides the marker for items whose top value is not
        // 1.
        helper.setVisible(R.id.S6, item.getTop() == 1);
    }
}
