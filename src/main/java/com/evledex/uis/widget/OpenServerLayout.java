/*
 * Shows a horizontally scrolling row of server openings, with one inflated item per OpenServerTO
 * inside a single LinearLayout. bindItems rebuilds the row. While createItemView runs for each
 * item, todayIndex and scrollTarget record which item to scroll to. After binding, a smooth scroll
 * to that item is posted. Each item's colour, dot and time text depend on how many days its open
 * time is from today.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.tos.box.OpenServerTO;
import com.evledex.util.ScreenUtil;
import com.evledex.util.TimeUtil;

import java.util.List;

public class OpenServerLayout extends HorizontalScrollView {
    /**
     * Sentinel for "not found yet" in todayIndex and scrollTarget.
     */
    public static final int UNSET_VALUE = Integer.MIN_VALUE;
    public final LinearLayout container;
    public final int todayColor;
    public final int futureColor;
    public final int pastColor;
    /**
     * Index of the first item that opens today.
     */
    public int todayIndex = UNSET_VALUE;
    /**
     * A negative value is minus the index of the latest past item seen. A zero or positive value
     * is the index of the first future item after it. For example, past items at 1 and 2 followed
     * by a future item at 3 end at 3.
     */
    public int scrollTarget = UNSET_VALUE;
    public LinearLayout.LayoutParams childParams;

    public OpenServerLayout(Context context) {
        this(context, null);
    }

    public OpenServerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenServerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(false);
        container = new LinearLayout(getContext());
        // Fill-viewport stretches the container to at least the scroller's width, which gives the
        // weighted last item room to expand.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(true);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        todayColor = context.getResources().getColor(R.color.F);
        futureColor = context.getResources().getColor(R.color.U);
        pastColor = context.getResources().getColor(R.color.T);
    }

    private void scrollToChild(int index) {
        // Aligns the item's left edge with the scroller's left edge. This is only correct after
        // layout.
        smoothScrollTo(container.getChildAt(index).getLeft(), 0);
    }

    public final View createItemView(OpenServerTO to, int index) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.s2, container, false);
        TextView tvTime = view.findViewById(R.id.Rb);
        TextView tvName = view.findViewById(R.id.Pb);
        TextView tvJoin = view.findViewById(R.id.Ob);
        View dot = view.findViewById(R.id.ee);
        int color;
        int icon;

        long openAt = to.getOpenTime();
        // Zero is treated as today, negative as past and positive as future.
        long day = TimeUtil.daysUntilToday(openAt);
        String timeStr = formatTime(openAt);
        if (day == 0) {
            //今天
            color = todayColor;
            // Only the first item opening today is kept.
            if (todayIndex == UNSET_VALUE) {
                todayIndex = index;
            }
            icon = R.drawable.I0;
        } else if (day < 0) {
            color = pastColor;
            // Index 0 is skipped because -0 would read as a future index.
            if (index != 0) {
                scrollTarget = -index;
            }
            icon = R.drawable.H0;
        } else {
            color = futureColor;
            if (day == 1) {
                //明天
                timeStr = "明日" + TimeUtil.formatTime(openAt, "HH:mm");
            }
            // The first future item replaces a negative or unset target. Later future items leave
            // it alone.
            if (scrollTarget < 0) {
                scrollTarget = index;
            }
            icon = R.drawable.H0;
        }

        tvTime.setText(timeStr);
        tvTime.setTextColor(color);

        tvName.setText(to.getServerName());
        tvName.setTextColor(color);

        applyTagStyle(tvJoin, to.getLabel(), day == 0);

        dot.setBackgroundResource(icon);

        View placeHolder = view.findViewById(R.id.T7);
        placeHolder.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        return view;
    }

    public final View createEmptyView() {
        // Unlike createItemView, this inflates with no parent and blanks all three texts, using
        // the past-style dot.
        View view = inflate(getContext(), R.layout.s2, null);
        TextView tvTime = view.findViewById(R.id.Rb);
        TextView tvName = view.findViewById(R.id.Pb);
        TextView tvJoin = view.findViewById(R.id.Ob);
        View dot = view.findViewById(R.id.ee);
        tvTime.setText("");
        tvName.setText("");
        tvJoin.setText("");
        dot.setBackgroundResource(R.drawable.H0);
        return view;
    }

    /**
     * Returns relative words for yesterday, today and tomorrow with HH:mm. Any other day gets
     * MM-dd HH:mm.
     */
    public final String formatTime(long time) {
        long day = TimeUtil.daysUntilToday(time);
        if (day == 0) {
            //今天
            return "今日" + TimeUtil.formatTime(time, "HH:mm");
        } else if (day == -1) {
            return "昨日" + TimeUtil.formatTime(time, "HH:mm");
        }

        if(day == 1) {
            //明天
            return "明日" + TimeUtil.formatTime(time, "HH:mm");
        }

        return TimeUtil.formatTime(time, "MM-dd HH:mm");
    }

    public final void scrollToIndex(final int index){
        // An out-of-range index, including a negative one, is ignored.
        if (index >= 0 && index < container.getChildCount()) {
            //bindItems执行的时候view tree还没完成, 不能直接scrollTo child.getLeft()值, left可能为0
            //所以需要在post中执行, 此时layout完成
            post(() -> scrollToChild(index));
        }
    }

    public final void applyTagStyle(TextView tvJoin, String tag, boolean today) {
        // A null or empty tag leaves tvJoin with whatever text the layout gave it.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        final int textColorId, bgColorId;
        if (today) {
            //今日开服
            textColorId = R.color.F;
            bgColorId = R.color.f0;
        } else {
            //其他
            textColorId = R.color.E;
            bgColorId = R.color.U;
        }
        TextBackgroundSpan spanBg = new TextBackgroundSpan(getContext(), tag, bgColorId);
        spanBg.setTextColor(textColorId);
        // The label is 10sp, converted to pixels.
        spanBg.setTextSize(ScreenUtil.sp2px(10));
        SpannableStringBuilder spannable = new SpannableStringBuilder(tag);
        spannable.setSpan(spanBg, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvJoin.setText(spannable);
    }

    public void bindItems(TextView tvMore, List<OpenServerTO> data) {
        // A null or empty list hides both views. The previous children are left in the container,
        // just hidden.
        if (data == null || data.size() == 0) {
            tvMore.setVisibility(GONE);
            setVisibility(GONE);
            return;
        }
        tvMore.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        container.removeAllViews();

        // This one params object goes to every addView except the last, which gets its own params
        // with weight 1.
        childParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Reset before the loop so a previous binding cannot pick the scroll position.
        todayIndex = UNSET_VALUE;
        scrollTarget = UNSET_VALUE;
        for (int i = 0, j = data.size(); i < j; i++) {
            OpenServerTO to = data.get(i);
            if (i == j - 1) {
                // Weight 1 on the last item lets it absorb leftover width when the items are
                // narrower than the scroller.
                childParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            }
            container.addView(createItemView(to, i), childParams);
        }

        // A today item after index 0 wins. A today item at index 0 means no scroll. Otherwise the
        // absolute value of scrollTarget is used. For example, past items 0 to 4 with no future
        // items give -4, which scrolls to 4.
        if (todayIndex != UNSET_VALUE && todayIndex > 0) {
            //有今天
            scrollToIndex(todayIndex);
        } else if (scrollTarget != UNSET_VALUE && todayIndex != 0) {
            scrollToIndex(scrollTarget <= 0 ? -scrollTarget : scrollTarget);
        }
    }
}
