/*
 * Binds each MyGiftTO into a gift row whose action button and date line depend on mode. In mode 1,
 * the button is a non-clickable expired label and the date line shows the validity range. In any
 * other mode, the button copies the gift code to the clipboard and the date line comes from
 * getExpiryText.
 */
package com.evledex.uis.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.MyGiftTO;
import com.evledex.util.TimeUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.glide.GlideUtil;

import java.util.List;

public class MyGiftListItemAdapter extends BaseQuickAdapter<MyGiftTO, BaseViewHolder> {

    public final Context context;
    /**
     * Fixed at construction, so every row of one adapter takes the same branch in convert.
     */
    public final int mode; //模式：0可用，1过期

    public MyGiftListItemAdapter(Context context, @Nullable List<MyGiftTO> list, int mode) {
        super(R.layout.p2, list);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final MyGiftTO item) {
        ImageView imageView = helper.getView(R.id.u4);
        TextView titleView = helper.getView(R.id.v4);
        TextView numberView = helper.getView(R.id.p4);
        TextView desView = helper.getView(R.id.y4);
        TextView actionBtn = helper.getView(R.id.q4);

        GlideUtil.loadRoundedCornerImage(context, imageView, item.getZoneIcon());
        titleView.setText(item.getTitle());
        numberView.setText(item.getGiftCode());
        if (mode == 1) {
            actionBtn.setText(context.getResources().getString(R.string.n1));
            // Only clickability is switched off here; the expired look comes from drawable w and
            // string n1.
            actionBtn.setClickable(false);
            actionBtn.setBackground(context.getResources().getDrawable(R.drawable.w));
            desView.setText(TimeUtil.formatTime(item.getStartTime(), "yyyy-MM-dd")
                    + " - " + TimeUtil.formatTime(item.getEndTime(), "yyyy-MM-dd"));
        } else {
            actionBtn.setText(context.getResources().getString(R.string.U));
            actionBtn.setClickable(true);
            actionBtn.setBackground(context.getResources().getDrawable(R.drawable.v));
            // A new listener capturing the final item is set on every bind, so a recycled row
            // copies the gift code of the item it now shows.
            actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", item.getGiftCode());
                    manager.setPrimaryClip(clipData);
                    UiUtil.showToast("已复制到剪贴板");
                }
            });
            desView.setText(getExpiryText(item));
        }
    }

    public String getExpiryText(MyGiftTO item) {
        // Within a day of the end time, a countdown replaces the dates. With 3 hours left, the
        // difference is 10,800,000 ms, which is under 86,400,000, so the text is
        // formatDuration(10,800,000) plus "后失效". An end time already past gives a negative
        // difference and also takes this branch. Further out, the start-to-end date range is
        // shown.
        if (item.getEndTime() - System.currentTimeMillis() <= 24 * 60 * 60 * 1000L) {
            return TimeUtil.formatDuration(item.getEndTime() - System.currentTimeMillis()) + "后失效";
        } else {
            return TimeUtil.formatTime(item.getStartTime(), "yyyy-MM-dd")
                    + " - " + TimeUtil.formatTime(item.getEndTime(), "yyyy-MM-dd");
        }
    }
}
