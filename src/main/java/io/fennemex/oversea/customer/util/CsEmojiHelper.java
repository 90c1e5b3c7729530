/*
 * Turns {name} tags in chat text into inline emoji images, and drives an emoji picker built from a
 * horizontal page-snapping RecyclerView and a row of tab views. initEmojiPager loads the emoji
 * pages once through ResourceFileUtil, fills the static emojiMap from tag to image file path, and
 * builds the pager and tabs. The static text helpers look tags up in that map, so they match
 * nothing until some instance has loaded it. Decoded images are shared through a static cache
 * keyed by file path. The current page index is also static state shared by every instance.
 */
package io.fennemex.oversea.customer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.collection.LruCache;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import io.fennemex.oversea.customer.adapter.CsEmojiPagerAdapter;
import io.fennemex.oversea.customer.data.EmojiInfo;
import io.fennemex.oversea.customer.data.EmojiPageInfo;
import io.fennemex.oversea.customer.widget.CenterVerticalImageSpan;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CsEmojiHelper {

    private RecyclerView emojiPager;
    private LinearLayout emojiType;
    private Context context;
    private List<EmojiPageInfo> emojiPageInfoList = new ArrayList<>();
    /**
     * Keys are whole tags including braces, such as "{smile}". The map is cleared and refilled
     * each time emoji data loads.
     */
    public static Map<String, String> emojiMap = new HashMap<>();//表情名字对应图片本地路径
    /**
     * The constructor resets both fields, so creating a second helper also resets the page state
     * seen through isFirstPage and isLastPage.
     */
    private static int selectPos, allPages;
    private OnEmojiClickListener onEmojiClickListener;
    /**
     * No sizeOf override is given, so each entry counts as 1 and the limit is an entry count, not
     * bytes.
     */
    private static LruCache<String, Bitmap> emojiCache = new LruCache<>(10 * 1024 * 1024);

    public CsEmojiHelper(Context context, RecyclerView rvEmotionPager, LinearLayout llEmotionType) {
        this.context = context;
        emojiPager = rvEmotionPager;
        emojiType = llEmotionType;
        selectPos = 0;
        allPages = 0;
    }

    /**
     * 根据文本找出符合的表情包，做替换处理
     */
    public static CharSequence generateEmojiText(Context context, Spannable spannable) {
        // Sets the spans on the given Spannable in place and returns that same object.
        String contentText = spannable.toString();
        if (contentText.contains("{") || contentText.contains("}")) {
            ArrayList<Integer> starts = new ArrayList<>();
            ArrayList<Integer> ends = new ArrayList<>();
            int from = 0;
            // Scanning "a{x{smile}b": the first '{' is at 1 and the first '}' is at 9. The inner
            // loop then moves the start to the '{' at 3, so the tag is "{smile}" with range
            // [3,10).
            while (true) {
                int pos = contentText.indexOf("{", from);
                if (pos == -1) {
                    break;
                }
                int end = contentText.indexOf("}", pos);
                if (end == -1) {
                    break;
                }
                int p = pos;
                // Stops at the first '{' past the closing brace, leaving pos on the last '{'
                // before it.
                while ((p = contentText.indexOf("{", p + 1)) != -1 && p < end) {
                    pos = p;
                }
                // The end is made exclusive so that the range includes the '}'.
                end++;
                starts.add(pos);
                ends.add(end);
                // The next search starts after this tag, so recorded tags never overlap.
                from = end;
            }
            for (int i = 0; i < starts.size(); i++) {
                int start = starts.get(i);
                int end = ends.get(i);
                String emojiKey = contentText.substring(start, end);//这个才是真正的图标名字
                // An unknown tag gives a null path, decodeEmoji returns null, and the tag text is
                // left as it is.
                String emojiPath = emojiMap.get(emojiKey);
                Bitmap map = decodeEmoji(context, emojiPath);
                if (map != null) {
                    spannable.setSpan(new CenterVerticalImageSpan(context, map), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    /**
     * 根据文本找出符合的表情包，做替换处理
     */
    public static CharSequence generateEmojiText(Context context, String contentText) {
        // Returns the input string itself when it has no brace. Otherwise it returns a new
        // SpannableString, even if no tag matched.
        if (contentText.contains("{") || contentText.contains("}")) {
            ArrayList<Integer> starts = new ArrayList<>();
            ArrayList<Integer> ends = new ArrayList<>();
            int from = 0;
            while (true) {
                int pos = contentText.indexOf("{", from);
                if (pos == -1) {
                    break;
                }
                int end = contentText.indexOf("}", pos);
                if (end == -1) {
                    break;
                }
                int p = pos;
                while ((p = contentText.indexOf("{", p + 1)) != -1 && p < end) {
                    pos = p;
                }
                end++;
                starts.add(pos);
                ends.add(end);
                from = end;
            }
            SpannableString emotionText = new SpannableString(contentText);
            for (int i = 0; i < starts.size(); i++) {
                int start = starts.get(i);
                int end = ends.get(i);
                String emojiKey = contentText.substring(start, end);//这个才是真正的图标名字
                String emojiPath = emojiMap.get(emojiKey);
                Bitmap map = decodeEmoji(context, emojiPath);
                if (map != null) {
                    emotionText.setSpan(new CenterVerticalImageSpan(context, map), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return emotionText;
        }
        return contentText;
    }

    /**
     * 当前是否为第一页表情
     */
    public static boolean isFirstPage() {
        return selectPos == 0;
    }

    /**
     * 当前是否为最后一页表情
     */
    public static boolean isLastPage() {
        // With no pages loaded, allPages is 0, so this compares selectPos with -1 and is false.
        return selectPos == allPages - 1;
    }

    /**
     * Loaded pages are appended. The map is only cleared and rebuilt, and the pager only built,
     * when at least one page exists.
     */
    private void loadEmojiData() {
        List<EmojiPageInfo> list = ResourceFileUtil.getEmojis();
        if (list != null) {
            emojiPageInfoList.addAll(list);
        }
        if (emojiPageInfoList.size() > 0) {
            emojiMap.clear();
            for (EmojiPageInfo ei : emojiPageInfoList) {
                List<EmojiInfo> infos = ei.getEmojiInfoList();
                for (EmojiInfo dgcsEmojiInfo : infos) {
                    emojiMap.put(dgcsEmojiInfo.getName(), dgcsEmojiInfo.getFilePath());
                }
            }
            setEmojiPager();
        }
    }

    /**
     * 根据文本找出符合的表情包并将其移除,方便外部使用
     *
     * @return text
     */
    public static String replaceEmoji(String contentText) {
        // Collects each distinct tag, then strips every occurrence of the known ones, so
        // "hi{smile}{smile}{x}" becomes "hi{x}" when only "{smile}" is in emojiMap.
        if (contentText.contains("{") || contentText.contains("}")) {
            HashSet<String> data = new HashSet<>();
            int from = 0;
            while (true) {
                int pos = contentText.indexOf("{", from);
                if (pos == -1) {
                    break;
                }
                int end = contentText.indexOf("}", pos);
                if (end == -1) {
                    break;
                }
                int p = pos;
                while ((p = contentText.indexOf("{", p + 1)) != -1 && p < end) {
                    pos = p;
                }
                end++;
                String emoji = contentText.substring(pos, end);
                data.add(emoji);
                from = end;
            }
            List<String> list = new ArrayList<>(data);
            for (int i = list.size() - 1; i >= 0; i--) {
                String emojiKey = list.get(i);//这个才是真正的图标名字
                if (emojiMap.containsKey(emojiKey)) {
                    contentText = contentText.replace(emojiKey, "");
                }
            }
        }
        return contentText;
    }

    /**
     * Steps the divisor up by 1 until the width fits, then keeps stepping until the height fits.
     * For a 300×200 source and a 64×64 request, width gives 5 (300/5 = 60) and height keeps 5
     * (200/5 = 40). reqWidth and reqHeight must not be negative, or a loop never ends.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // 只有图片的宽、高大于所需要的宽、高，才开始调整图片的大小
        while (width / inSampleSize > reqWidth) {
            inSampleSize++;
        }

        while (height / inSampleSize > reqHeight) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Returns a cached bitmap when there is one. Otherwise it decodes the file and caches the
     * result under its path.
     */
    private static Bitmap decodeEmoji(Context context, String filepath) {
        if (filepath == null) {
            return null;
        }
        Bitmap bm = emojiCache.get(filepath);
        if (bm != null) {
            return bm;
        }

        File file = new File(filepath);
        if (!file.exists()) {
            Log.e("TAG", String.format("文件【%s】不存在", file.getPath()));
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inDensity = 480;
            // The file is treated as 480 dpi and scaled to the screen density, so a 96-pixel image
            // on a 320 dpi screen decodes at 96 × 320 / 480 = 64 pixels.
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            bm = BitmapFactory.decodeFile(filepath, options);
            // LruCache rejects null values, so a failed decode throws here and the catch lets null
            // be returned.
            emojiCache.put(filepath, bm);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * First pass reads only the bounds into options; the second decodes with the computed sample
     * size. BitmapFactory rounds the size down to a power of two, so 5 acts as 4. Results are not
     * cached, and the static lock serializes calls.
     */
    public static synchronized Bitmap decodeSampledBitmapFromStream(String filepath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap result = BitmapFactory.decodeFile(filepath, options);
        return result;
    }

    /**
     * 根据文本找出符合的表情包，按指定宽高解码后做替换处理,方便外部使用
     *
     * @return 替换后的文本；不含表情标记时返回原文本。
     */
    public static CharSequence generateEmojiText(Context context, String contentText, int reqWidth, int reqHeight) {
        // Unlike the other overloads, this one needs both braces present and accepts null text,
        // returning it unchanged.
        if (contentText != null && contentText.contains("{") && contentText.contains("}")) {
            ArrayList<Integer> starts = new ArrayList<>();
            ArrayList<Integer> ends = new ArrayList<>();
            int from = 0;
            while (true) {
                int pos = contentText.indexOf("{", from);
                if (pos == -1) {
                    break;
                }
                int end = contentText.indexOf("}", pos);
                if (end == -1) {
                    break;
                }
                int p = pos;
                while ((p = contentText.indexOf("{", p + 1)) != -1 && p < end) {
                    pos = p;
                }
                end++;
                starts.add(pos);
                ends.add(end);
                from = end;
            }
            SpannableString emotionText = new SpannableString(contentText);
            for (int i = 0; i < starts.size(); i++) {
                int start = starts.get(i);
                int end = ends.get(i);
                String emojiKey = contentText.substring(start, end);//这个才是真正的图标名字
                String emojiPath = emojiMap.get(emojiKey);
                Bitmap map = decodeSampledBitmapFromStream(emojiPath, reqWidth, reqHeight);
                if (map != null) {
                    emotionText.setSpan(new CenterVerticalImageSpan(context, map), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return emotionText;
        }
        return contentText;
    }

    /**
     * 根据文本找出符合的表情包，方便外部使用
     *
     * @return 如果是表情包，则返回全路径；不含括号时返回原文本；找不到完整表情标记时返回 null。
     */
    public static String getEmojiPath(Context context, String contentText) {
        // Only the first tag counts, so "{a}{b}" gives the path mapped to "{a}", or null if "{a}"
        // is unknown.
        if (contentText.contains("{") || contentText.contains("}")) {
            ArrayList<Integer> starts = new ArrayList<>();
            ArrayList<Integer> ends = new ArrayList<>();
            int from = 0;
            while (true) {
                int pos = contentText.indexOf("{", from);
                if (pos == -1) {
                    break;
                }
                int end = contentText.indexOf("}", pos);
                if (end == -1) {
                    break;
                }
                int p = pos;
                while ((p = contentText.indexOf("{", p + 1)) != -1 && p < end) {
                    pos = p;
                }
                end++;
                starts.add(pos);
                ends.add(end);
                from = end;
            }

            if (starts.size() > 0) {
                int start = starts.get(0);
                int end = ends.get(0);
                String emojiKey = contentText.substring(start, end);//这个才是真正的图标名字
                return emojiMap.get(emojiKey);
            } else {
                return null;
            }
        }
        return contentText;
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.onEmojiClickListener = listener;
    }

    /**
     * The first call loads the data. Later calls rebuild the pager and tabs from the pages already
     * held.
     */
    public void initEmojiPager() {
        if (emojiPageInfoList.size() == 0) {
            //从本地加载数据
            loadEmojiData();
        } else {
            setEmojiPager();
        }
    }

    private void setEmojiPager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        emojiPager.setLayoutManager(linearLayoutManager);
        // Snaps one page per fling and moves the tab highlight to the page it lands on.
        SnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int targetPos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // Positions outside the pages are returned untouched. Only valid pages move the
                // tab highlight and selectPos.
                if (targetPos < 0 || targetPos >= emojiPageInfoList.size()) {
                    return targetPos;
                }
                emojiType.getChildAt(selectPos).setSelected(false);
                emojiType.getChildAt(targetPos).setSelected(true);
                selectPos = targetPos;
                return targetPos;
            }
        };
        // Must match the page count before isLastPage is used.
        allPages = emojiPageInfoList.size();
        // attachToRecyclerView throws if the RecyclerView already has a fling listener, for
        // example from an earlier build, so any listener is cleared first.
        emojiPager.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(emojiPager);
        CsEmojiPagerAdapter adapter = new CsEmojiPagerAdapter(context, emojiPageInfoList);
        // The adapter takes the listener held at this moment, so setOnEmojiClickListener must be
        // called before initEmojiPager to reach it.
        adapter.setOnEmojiClickListener(onEmojiClickListener);
        emojiPager.setAdapter(adapter);

        // Tabs are removed and rebuilt so that repeated builds do not add duplicates.
        emojiType.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < emojiPageInfoList.size(); i++) {
            final EmojiPageInfo emotionPageBean = emojiPageInfoList.get(i);
            View bottomMenu = inflater.inflate(Resource.layout.dgcs_item_emoji, null);
            bottomMenu.setBackground(ResourceFileUtil.dgcs_emoji_fist_selected());
            final int pos = i;
            // The selection is restored from the shared selectPos, so a rebuilt tab row keeps the
            // current page highlighted.
            bottomMenu.setSelected(pos == selectPos);
            ImageView imageView = bottomMenu.findViewById(Resource.id.dgcs_item_emoji_icon);
            //加载表情包类型图标
            int tabIconIndex = emotionPageBean.getTabIconIndex();
            String icon = "file://" + emotionPageBean.getEmojiInfoList().get(tabIconIndex).getFilePath();
            CsGlideUtil.loadImage(context, icon, imageView);
            emojiType.addView(bottomMenu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

            //表情包类型的点击事件
            bottomMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectPos == pos) {
                        return;
                    }
                    // scrollToPosition jumps straight to the page without a fling, so the snap
                    // helper does not run and the highlight is updated here instead.
                    linearLayoutManager.scrollToPosition(pos);
                    emojiType.getChildAt(selectPos).setSelected(false);
                    emojiType.getChildAt(pos).setSelected(true);
                    selectPos = pos;
                }
            });
        }
    }

    public interface OnEmojiClickListener {
        void onEmojiClicked(EmojiInfo emojiInfo);
    }

}
