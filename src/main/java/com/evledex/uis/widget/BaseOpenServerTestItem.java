/*
 * Row view for a server-opening or test entry. bind copies one OpenServerTestTO into the child
 * views that initViews finds after inflating the layout into this frame. Both constructors call
 * initViews, so the views exist before bind. bind picks the time text from the first available
 * source, shows either a discount or a price area, joins the tags, and shows the cp name unless
 * the row belongs to a group.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.ktl.ExtKt;
import com.evledex.tos.box.OpenServerTestTO;
import com.evledex.uis.dialog.GamePriceDownDialog;
import com.evledex.util.TimeUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseOpenServerTestItem extends FrameLayout {
    public ImageView icon;
    public TextView titleView;
    public TextView tagsView;
    public TextView timeView;
    public TextView discountView;
    public TextView noteView;
    public LinearLayout priceLayout;

    public BaseOpenServerTestItem(@NonNull Context context) {
        super(context);
        initViews();
    }

    public BaseOpenServerTestItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void bind(@NonNull final OpenServerTestTO test, boolean isGroup) {
        titleView.setText(test.getTitle());
        GlideUtil.loadRoundedCornerImage(getContext(), icon, test.getIconUrl());
        // The time text comes from the first available source: a time with a non-empty label, then
        // the open test start time, then the status text. The first two use color q when
        // TimeUtil.daysUntilToday gives 0 (the second also for values below 0) and color W
        // otherwise.
        if (test.getTime() > 0 && !TextUtils.isEmpty(test.getTimeLabel())) {
            timeView.setText(test.getTimeLabel() + " " + TimeUtil.formatTime(test.getTime(), "MM月dd日 HH:mm"));
            if (TimeUtil.daysUntilToday(test.getTime()) == 0) {
                timeView.setTextColor(getContext().getResources().getColor(R.color.q));
            } else {
                timeView.setTextColor(getContext().getResources().getColor(R.color.W));
            }
        } else if (test.getOpenTestStartTime() > 0) {
            timeView.setText(test.getOpenTestLabel() + " " + TimeUtil.formatTime(test.getOpenTestStartTime(), "MM月dd日 HH:mm"));
            if (TimeUtil.daysUntilToday(test.getOpenTestStartTime()) <= 0) {
                timeView.setTextColor(getContext().getResources().getColor(R.color.q));
            } else {
                timeView.setTextColor(getContext().getResources().getColor(R.color.W));
            }
        } else {
            timeView.setText(test.getStatusText());
            timeView.setTextColor(getContext().getResources().getColor(R.color.W));
        }
        // With a valid discount the price area is removed from the layout; without one the
        // discount view is only made INVISIBLE, so it still holds its space.
        if (ExtKt.isValidDiscount(test.getDiscount())) {
            priceLayout.setVisibility(GONE);
            discountView.setVisibility(VISIBLE);
            UiUtil.setLastCharSmall(discountView, UiUtil.formatDiscount(test.getDiscount()));
        } else {
            discountView.setVisibility(INVISIBLE);
            priceLayout.setVisibility(VISIBLE);
            // A new listener is set on each such bind so that the dialog gets this entry's app id
            // and title; UiUtil.isFastClick drops quick repeat taps.
            priceLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UiUtil.isFastClick()) return;
                    GamePriceDownDialog.show(BaseOpenServerTestItem.this.getContext(), test.getAppId(), test.getTitle());
                }
            });
        }
        // Tags keep their order: the first tag, then the comma-split tags text. Example: first tag
        // "A" and tags text "B,C" give [A, B, C]; Java's split drops trailing empty parts, so
        // "B,C," also adds only B and C.
        List<String> tagList = new ArrayList<>();
        if (!TextUtils.isEmpty(test.getFirstTag())) tagList.add(test.getFirstTag());
        if (!TextUtils.isEmpty(test.getTagsText())) {
            String[] split = test.getTagsText().split(",");
            if (split.length > 0) tagList.addAll(Arrays.asList(split));
        }
        UiUtil.setJoinedTags(getContext(), tagsView, tagList);

        // Group rows never show the note, even when a cp name is present.
        if (isGroup || TextUtils.isEmpty(test.getCpName())) {
            noteView.setVisibility(GONE);
        } else {
            noteView.setText(test.getCpName());
            noteView.setVisibility(VISIBLE);
        }
    }

    /**
     * Must run before bind, which uses every field set here.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.c1, this);
        icon = findViewById(R.id.g4);
        titleView = findViewById(R.id.i4);
        tagsView = findViewById(R.id.n4);
        timeView = findViewById(R.id.h4);
        discountView = findViewById(R.id.c4);
        noteView = findViewById(R.id.Z3);
        priceLayout = findViewById(R.id.m4);
    }
}
