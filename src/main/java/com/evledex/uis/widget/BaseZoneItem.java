/*
 * Renders one row of the server-opening table or the game zone list: icon, name, optional server
 * name and opening time, either a lowest-discount badge or a price-drop notice, joined category
 * and feature labels, and one line of outlined label spans. bindZone fills every view from a
 * BaseZoneTO; it calls bindSpecTag, which builds a bit mask of the labels to show and turns each
 * bit into a span through factoryCreateSpan. Spans are added one at a time, and appendUnbrokenSpan
 * measures each against getSpecTagAvailableWidth. When no span fits or none exists, the label line
 * is hidden and the comment text is shown in its place.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.ktl.ExtKt;
import com.evledex.tos.box.BaseZoneTO;
import com.evledex.uis.dialog.GamePriceDownDialog;
import com.evledex.util.LOG;
import com.evledex.util.ScreenUtil;
import com.evledex.util.TimeUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 开服表和游戏专区列表的item基础布局
 */
public class BaseZoneItem extends FrameLayout {

    /**
     * Bit flags for the four fixed labels, so the fixed labels take bits 0 to 3. A bit's position
     * is also the index passed to factoryCreateSpan, so the order here sets the order the spans
     * appear in.
     */
    private static final int MASK_GIFT = 1;
    private static final int MASK_FIRST_ONLINE = 2;
    private static final int MAST_WELFARE = 4;
    private static final int MASK_VOUCHER = 8;

    private ImageView icon;
    private TextView name, info, tags, discount;
    private LinearLayout priceDownNotify;
    private TextView giftTags, comment;

    // 专属标签允许的宽度
    private int specTagWidth = 0;

    public BaseZoneItem(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseZoneItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns true only if at least one span was appended; bindZone then hides the comment, and on
     * false it hides textView again. Worked example: haveGift and haveVoucher set, tag names
     * "A,,B": mask starts as 1|8, the empty name is skipped, A gets bit 16 and B bit 32, max
     * becomes 6, and the loop emits gift, voucher, A, B in that order.
     */
    private boolean bindSpecTag(@NonNull BaseZoneTO bean, TextView textView) {
        int mask = 0;
        if (bean.getHaveGift() == 1) {
            // 有礼包
            mask |= MASK_GIFT;
        }
        if (bean.getIsFirstOnlineLabel() == 1) {
            // 首发上线
            mask |= MASK_FIRST_ONLINE;
        }
        if (bean.getIsWelfareLabel() == 1) {
            // 福利活动
            mask |= MAST_WELFARE;
        }
        if (bean.getHaveVoucher() == 1) {
            // 有代金券
            mask |= MASK_VOUCHER;
        }
        // 排除上述四种类型,其余的类型在后面添加
        int max = 4;
        // Extra tag names take the bits above MASK_VOUCHER, one per non-empty name, so bit 4 + k
        // maps to others.get(k).
        int spec = MASK_VOUCHER;
        List<String> others = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getSpecificTagName())) {
            String[] names = bean.getSpecificTagName().split(",");
            for (String name : names) {
                if (!TextUtils.isEmpty(name)) {
                    others.add(name);
                    spec <<= 1;
                    mask |= spec;
                    max++;
                }
            }
        }

        boolean maskChange = false;
        // Made visible before building so the row starts from a known state; the caller hides it
        // again when this returns false.
        textView.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < max; i++) {
            int bit = 1 << i;
            if ((mask & bit) != 0) {
                TextBackgroundSpan span = factoryCreateSpan(bean, i, others);
                if (span != null) {
                    // Stops at the first span that does not fit, so all later tags are dropped
                    // even if a later one is shorter.
                    if (!appendUnbrokenSpan(textView, builder, span)) {
                        LOG.logInfo("baseZoneItem", "no enough space to add span " + i);
                        break;
                    }
                    maskChange = true;
                }
            }
        }
        textView.setText(builder);
        return maskChange;
    }

    /**
     * Appends a single space carrying the span and keeps it only if the whole builder still fits
     * the available width without truncation. TextUtils.ellipsize hands back the same object only
     * when nothing had to be cut, hence the identity check. On failure the span and its space are
     * removed again, so the builder is left exactly as it was before the call.
     */
    private boolean appendUnbrokenSpan(TextView textView,
                                       SpannableStringBuilder stringBuilder,
                                       TextBackgroundSpan span) {
        stringBuilder.append(" ");
        int start = stringBuilder.length() - 1;
        int end = stringBuilder.length();
        stringBuilder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CharSequence ellipsizedStr = TextUtils.ellipsize(stringBuilder,
                textView.getPaint(), getSpecTagAvailableWidth(),
                TextUtils.TruncateAt.END);
        if (ellipsizedStr == stringBuilder) {
            return true;
        } else {
            stringBuilder.removeSpan(span);
            stringBuilder.delete(start, end);
            return false;
        }
    }

    /**
     * Maps a mask bit index to its span: indices 0 to 3 are the fixed labels, and any higher index
     * i reads others.get(i - 4). It returns null for an index outside others, or when
     * createOtherSpan rejects the text, and bindSpecTag skips null spans.
     */
    private @Nullable TextBackgroundSpan factoryCreateSpan(BaseZoneTO bean, int maskIndex,
                                                           @NonNull List<String> others) {
        switch (maskIndex) {
            case 0:
                // 礼包
                return createGiftSpan();
            case 1:
                // 首发上线
                return createFirstOnlineSpan();
            case 2:
                // 福利活动
                return createWelfareSpan();
            case 3:
                // 代金券
                return createVoucherSpan();
            default:
                // 其它
                maskIndex = maskIndex - 4;
                return maskIndex >= 0 && maskIndex < others.size()
                        ? createOtherSpan(others.get(maskIndex)) : null;
        }
    }

    /**
     * Computed on first use and cached while positive, so the screen measurement runs once per
     * view instead of once per appended span.
     */
    private int getSpecTagAvailableWidth() {
        if (specTagWidth <= 0) {
            specTagWidth = calcSpecTagAvailableWidth();
        }
        return specTagWidth;
    }

    /**
     * Called from both constructors, so getLayoutRes runs before any subclass fields are set. An
     * override must return a constant, and the inflated layout must contain every id looked up
     * here.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this);
        icon = findViewById(R.id.g4);
        name = findViewById(R.id.i4);
        giftTags = findViewById(R.id.f4);
        tags = findViewById(R.id.n4);
        info = findViewById(R.id.h4);
        discount = findViewById(R.id.c4);
        priceDownNotify = findViewById(R.id.m4);
        comment = findViewById(R.id.a4);
    }

    /**
     * Rebinding the same view with another bean resets the visibility of each optional part, so a
     * recycled row never keeps state from its previous bean.
     */
    public void bindZone(@NonNull BaseZoneTO bean) {
        name.setText(bean.getZoneName());
        GlideUtil.loadRoundedCornerImage(getContext(), icon, bean.getDisplayIcon());
        // The open-server line needs both a positive start time and a non-empty server name; with
        // either one missing the info line is hidden. The flag is reused further down to cut the
        // feature labels to one.
        final boolean isOpenServer = bean.getOpenServerStartTime() > 0
                && !TextUtils.isEmpty(bean.getServerName());
        if (isOpenServer) {
            info.setText(bean.getServerName() + " " +
                    TimeUtil.formatTime(bean.getOpenServerStartTime(), "MM月dd日 HH:mm"));
            info.setTextColor(getContext().getResources().getColor(R.color.q));
            info.setVisibility(View.VISIBLE);
        } else {
            info.setVisibility(View.GONE);
        }
        // 最低折扣
        if (ExtKt.isValidDiscount(bean.getMinDiscount())) {
            priceDownNotify.setVisibility(View.GONE);
            discount.setVisibility(View.VISIBLE);
            UiUtil.setLastCharSmall(discount, UiUtil.formatDiscount(bean.getMinDiscount()));
        } else {
            // INVISIBLE rather than GONE keeps the discount slot's space in the row while the
            // price-drop notice is shown.
            discount.setVisibility(View.INVISIBLE);
            priceDownNotify.setVisibility(View.VISIBLE);
            // A new listener is set on every bind so that it captures the current bean;
            // UiUtil.isFastClick drops rapid repeat taps before the dialog opens.
            priceDownNotify.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UiUtil.isFastClick()) {
                        return;
                    }
                    GamePriceDownDialog.show(getContext(), bean.getZoneId(), bean.getZoneName());
                }
            });
        }
        // 设置标签
        List<String> labels = new ArrayList<>();
        // The category label always comes first, then the feature names split on commas, of which
        // an open-server row keeps only the first.
        if (!TextUtils.isEmpty(bean.getCategoryName())) {
            labels.add(bean.getCategoryName());
        }
        if (!TextUtils.isEmpty(bean.getFeatureNames())) {
            String[] topics = bean.getFeatureNames().split(",");
            if (topics.length > 0) {
                //如果是开服就只展示一个游戏标签
                if (isOpenServer) {
                    labels.add(topics[0]);
                } else {
                    labels.addAll(Arrays.asList(topics));
                }
            }
        }
        UiUtil.setJoinedTags(getContext(), tags, labels);
        // 专属标签
        if (bindSpecTag(bean, giftTags)) {
            comment.setVisibility(View.GONE);
        } else {
            giftTags.setVisibility(View.GONE);
            // 无专属标签时,显示评论
            comment.setText(bean.getComment());
            comment.setTextColor(getContext().getResources().getColor(R.color.W));
            comment.setVisibility(View.VISIBLE);
        }
    }

    // 屏幕宽度减去边距、图标及其间距和下载按钮的宽度
    public int calcSpecTagAvailableWidth() {
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        int safePadding = ScreenUtil.dp2px(16.f);
        int iconMargin = ScreenUtil.dp2px(10.f);
        int icon = ScreenUtil.dp2px(60.f);
        int iconPadding = ScreenUtil.dp2px(12.f);
        int downloadBtn = ScreenUtil.dp2px(70.f);
        return screenWidth - (safePadding * 2) - safePadding - iconMargin - icon - iconPadding - downloadBtn;
    }

    /**
     * Builds an outlined label: 2 dp border unit, 4 dp horizontal padding and corner radius, 10 sp
     * text, stroke half the border unit. The stroke uses integer division, so an odd pixel border
     * rounds down, for example 3 px gives a 1 px stroke.
     */
    public TextBackgroundSpan commonCreateSpan(Context context, String text,
                                               int borderColorRes,
                                               int textColorRes){
        int textSpanBorder = ScreenUtil.dp2px(2.f);
        int textSpanPadding = textSpanBorder * 2;
        int textSpanTextSize = ScreenUtil.sp2px(10.f);

        TextBackgroundSpan span = new TextBackgroundSpan(context, text, borderColorRes);
        span.extraWidth = textSpanPadding;
        span.setTextColor(textColorRes);
        span.setTextSize(textSpanTextSize);
        span.cornerRadius = textSpanPadding;
        // 设置span为描边模式
        span.setStyle(Paint.Style.STROKE);
        // 设置span描边宽度
        span.setStrokeWidth(textSpanBorder / 2);
        // 设置span文本相对于span描边的padding，水平方向和垂直方向可设置为不同值
        span.setPadding(textSpanPadding, textSpanBorder,
                textSpanPadding, textSpanBorder);
        return span;
    }

    public TextBackgroundSpan createFirstOnlineSpan() {
        return commonCreateSpan(getContext(), "首发上线", R.color.M, R.color.M);
    }

    public TextBackgroundSpan createGiftSpan() {
        return commonCreateSpan(getContext(), "礼包", R.color.N, R.color.N);
    }

    /**
     * Returns null for empty text so that factoryCreateSpan can skip it; one specific label text
     * gets its own color and every other text shares R.color.P.
     */
    public TextBackgroundSpan createOtherSpan(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // 颜色
        int color = "热游榜".equals(text) ? R.color.O : R.color.P;
        return commonCreateSpan(getContext(), text, color, color);
    }

    public TextBackgroundSpan createVoucherSpan() {
        return commonCreateSpan(getContext(), "代金券", R.color.Q, R.color.Q);
    }

    public TextBackgroundSpan createWelfareSpan() {
        return commonCreateSpan(getContext(), "福利活动", R.color.R, R.color.R);
    }

    /**
     * The layout to inflate, overridable by subclasses; see init for the rules an override must
     * follow.
     */
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.e1;
    }
}
