/*
 * Static helpers for views, text styling, toasts and image files, mostly independent of one
 * another. Text helpers find ranges with indexOf, attach color, size or click spans to a
 * SpannableString or SpannableStringBuilder, and usually set the result on a TextView. Image
 * helpers decode a file, rescale it or re-encode it as JPEG, and write it into the app cache
 * directory through getCacheFile. They return the new path, or an empty string on failure. Toasts
 * and cache paths use SygApp.getInstance() as their context, and isFastClick keeps its timing in
 * the shared static lastClickTime.
 */
package com.evledex.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonParseException;
import com.evledex.R;
import com.evledex.SygApp;
import com.evledex.uis.widget.SimpleTextWatcher;
import com.evledex.uis.widget.ViewClip;
import com.evledex.uis.widget.WeirdUrlSpan;
import com.evledex.util.glide.RoundTransform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.util.List;
import java.util.Locale;

public class UiUtil {
    /**
     * Time in milliseconds of the last click that isFastClick accepted. Every caller shares it, so
     * a tap on one view can make a tap on another view count as fast.
     */
    public static long lastClickTime;

    public static void setJoinedTags(Context context, TextView tagTv, List<String> tags) {
        if (tags == null || tags.size() == 0) {

            final String t = "";
            tagTv.setText(t);
            tagTv.setVisibility(View.INVISIBLE);
            return;
        }
        tagTv.setVisibility(View.VISIBLE);
        String res = String.format(" %1$s ", '\u3163');
        String text = TextUtils.join(res, tags);
        tagTv.setText(text);
    }

    /**
     * 对话框标题：加粗。
     */
    public static void styleTitle(TextView title) {
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * The split point is length - 4 because the "/300" suffix is always four characters. For
     * example, length 25 gives "25/300", with the dark span over 0..2 and the light span over
     * 2..6.
     */
    public static void setCountText(TextView textView, int length) {
        String countStr = length + "/300";
        SpannableString word = new SpannableString(countStr);
        word.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                0, countStr.length() - 4, Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE);
        word.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                countStr.length() - 4, word.length(), Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(word);
    }

    public static void setTagList(Context context, TextView tagTv, List<String> tags) {
        setJoinedTags(context, tagTv, tags);
    }

    /**
     * 设置dialog 宽度
     *
     * @param window
     * @param v      占屏幕宽的比例
     */
    public static void setDialogWidth(Window window, float v) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is a fraction of the screen width, for example 0.8 of a 1080 px screen gives 864
        // px, and height wraps content. A null window is ignored.
        int width = (int) (ScreenUtil.getScreenWidth(SygApp.getInstance()) * v);
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 显示底部的snackbar
     *
     * @param rootView
     * @param message
     */
    public static void showSnackbar(View rootView, String message) {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar
                .LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(rootView.getResources().getColor(R.color.h));
        snackbar.show();
    }

    /**
     * 如果是png图片，将其转换为jpg 减小图片的大小
     *
     * @param file
     * @param newFileName 新的文件名
     */
    public static String compressPngToJpeg(File file, String newFileName) {
        // The suffix check is case-insensitive, so "a.PNG" is converted. Any other file returns
        // its own path unchanged, and no copy is made.
        if (!file.getAbsolutePath().toLowerCase().endsWith("png")) {
            return file.getAbsolutePath();
        }
        // An undecodable file gives an empty string, which callers must treat as failure.
        Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bm == null) {
            return "";
        }
        File newFile = getCacheFile(newFileName);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting. Any transparency in the PNG is lost because
        // JPEG has no alpha channel.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        try {
            try (FileOutputStream fos = new FileOutputStream(newFile)) {
                fos.write(baos.toByteArray());
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newFile.getAbsolutePath();
    }

    /*
     * 显示Toast
     */
    public static void showToast(String msg) {
        try {
            // Uses the application context, so it works without an Activity. Any exception from
            // creating or showing the toast is swallowed, and then nothing is shown.
            Toast.makeText(SygApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    /**
     * 根据异常显示Toast
     *
     * @param msg
     */
    public static void showErrorToast(String msg, Throwable throwable) {
        // The instanceof checks also match subclasses. Any other throwable, including null, shows
        // msg as given.
        if (throwable instanceof ConnectException) {
            showToast("请检查网络设置");
        } else if (throwable instanceof JsonParseException) {
            showToast("数据格式错误");
        } else {
            showToast(msg);
        }
    }

    public static void showCustomToast(String text, boolean isSuccess) {
        try {
            SygApp ctx = SygApp.getInstance();
            LayoutInflater inflater = LayoutInflater.from(ctx);
            // The layout is inflated with a null parent, so its root layout params are not
            // applied. That is why the container's wrap_content params are set by hand.
            View toastView = inflater.inflate(R.layout.q3, null);
            LinearLayout container = (LinearLayout) toastView
                    .findViewById(R.id.pa);
            container.setLayoutParams(new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView contentTxt = (TextView) toastView
                    .findViewById(R.id.Ic);
            ImageView image = (ImageView) toastView
                    .findViewById(R.id.R6);
            contentTxt.setText(text);
            if (isSuccess) {
                image.setBackgroundResource(R.drawable.f4);
                container.setBackgroundResource(R.drawable.Q);
            } else {
                image.setBackgroundResource(R.drawable.e4);
                container.setBackgroundResource(R.drawable.R);
            }
            Toast toast = new Toast(ctx);
            // The toast is pinned to the bottom, stretched across the width, and lifted 128 dp
            // from the bottom edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0,
                    ScreenUtil.dp2px(128.0F));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public static void show2(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The clicked view v is not used. Clearing the text fires afterTextChanged, so the watcher
     * added by bindClearButton then hides the button.
     */
    public static void clearEditText(EditText etv, View v) {
        etv.setText("");
    }

    /**
     * Sets top padding to the status bar height and resets left, right and bottom padding to 0,
     * which drops any padding set earlier.
     */
    public static void applyStatusBarPadding(View view) {
        int statusBarH = ScreenUtil.getStatusBarHeight(view.getContext());
        view.setPadding(0, statusBarH, 0, 0);
    }

    /**
     * The button follows the text only from the next text change onward: GONE when the text is
     * empty, VISIBLE otherwise. Its initial visibility stays as the layout set it.
     */
    public static void bindClearButton(EditText etvPhone, final ImageView ivClearPhone) {
        etvPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString())) {
                    hide(ivClearPhone);
                } else {
                    UiUtil.show2(ivClearPhone);
                }
            }
        });
        ivClearPhone.setOnClickListener((v) -> clearEditText(etvPhone, v));
    }

    public static void clipToOutline(View view) {
        ViewClip viewClip = new ViewClip();
        // Uses radius -1 instead of a pixel radius; otherwise this matches setCornerRadius.
        viewClip.radius = -1;
        view.setOutlineProvider(viewClip);
        view.setClipToOutline(true);
    }

    /**
     * 圆角视图
     */
    public static void setCornerRadius(View view, int radius) {
        ViewClip viewClip = new ViewClip();
        viewClip.radius = radius;
        view.setOutlineProvider(viewClip);
        view.setClipToOutline(true);
    }

    /**
     * 指定圆角类型的圆角视图
     *
     * @param view     目标视图
     * @param radius   圆角半径
     * @param cornerType 圆角类型
     */
    public static void setCornerRadiusWithType(View view, int radius, RoundTransform.CornerType cornerType) {
        ViewClip viewClip = new ViewClip();
        viewClip.radius = radius;
        viewClip.cornerType = cornerType;
        view.setOutlineProvider(viewClip);
        view.setClipToOutline(true);
    }

    /**
     * 压缩图片
     *
     * @param path    文件路径
     * @param maxSize 文件大小
     */
    public static String compressImage(String path, int maxSize) {
        // The cache name is fixed, so each call overwrites the previous result. Use or copy the
        // returned file before compressing another image.
        String newFileName = "box_temp_file.jpg";
        return compressImageTo(path, maxSize, newFileName);
    }

    /**
     * Returns the path of an image no larger than maxSize bytes. It returns an empty string for an
     * empty path, a missing file or an exception. Files already within maxSize skip scaling and go
     * to compressPngToJpeg, which returns the original path unless the file is a PNG.
     */
    public static String compressImageTo(String path, int maxSize, String newFileName) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        long size = file.length();
        if (size > maxSize) {
            try {
                Bitmap bm = BitmapFactory.decodeFile(path);
                if (bm == null) {
                    return "";
                }
                File newFile = getCacheFile(newFileName);
                // Each pass scales both sides by 1/sqrt(size/maxSize), so the pixel count drops by
                // about size/maxSize. For example, a 4,000,000-byte 1000x800 image with maxSize
                // 1,000,000 becomes 500x400. Later passes measure the written JPEG and shrink the
                // already-scaled bitmap again, so reductions compound until the file fits.
                while (size > maxSize) {
                    newFile.delete();
                    double d = bm.getWidth();
                    double w = d / Math.sqrt(size / (float) maxSize);
                    double h = bm.getHeight() / Math.sqrt(size / (float) maxSize);
                    bm = scaleBitmap(bm, w, h);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    try (FileOutputStream fos = new FileOutputStream(newFile)) {
                        fos.write(baos.toByteArray());
                        fos.flush();
                    }
                    size = newFile.length();
                }
                return newFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        } else {
            return compressPngToJpeg(file, newFileName);
        }
    }

    /**
     * 拷贝到粘贴板
     */
    public static void copyToClipboard(String txt) {
        // The clipboard service object extends the older android.text.ClipboardManager, whose
        // setText stores plain text.
        ClipboardManager cm = (ClipboardManager) SygApp.getInstance().getSystemService(Context
                .CLIPBOARD_SERVICE);
        cm.setText(txt);
    }

    public static SpannableString buildSmallSuffix() {
        Resources resources = SygApp.getInstance().getResources();
        String txt = resources.getString(R.string.Y);
        SpannableString spanRes = new SpannableString(txt);
        // Everything from the full-width opening parenthesis to the end of R.string.Y is drawn at
        // 12 sp.
        int start = txt.indexOf("（");
        spanRes.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(12.0F)),
                start, txt.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanRes;
    }

    public static String formatDiscount(float discount) {
        // A discount of 0 is treated as 1. The value is multiplied by 10 before formatting, so
        // 0.85 is passed as 8.5 and 1 as 10, and 折 is appended.
        if (discount == 0) {
            discount = 1;
        }
        return PriceNumUtil.formatOneDecimal(discount * 10) + "折";
    }

    /**
     * Shrinks only the final character to 10 sp. txt must not be empty.
     */
    public static void setLastCharSmall(TextView textView, String txt) {
        SpannableString spanRes = new SpannableString(txt);
        // 最后一个字 较小字体
        spanRes.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(10.0F)), txt.length() - 1, txt.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spanRes);
    }

    /**
     * Shrinks the first two characters, the first 折, the first 续充 and the last character to 10 sp.
     * The text must contain both 折 and 续充, because each indexOf result is used directly as a span
     * start.
     */
    public static void setDiscountStyle(TextView textView, String txt) {
        SpannableString spanRes = new SpannableString(txt);
        // 前两个字 较小字体
        spanRes.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(10.0F)), 0, 2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // 折 较小字体
        int indexZhe = txt.indexOf("折");
        spanRes.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(10.0F)), indexZhe, indexZhe + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // 续充 2个字 较小字体
        int index = txt.indexOf("续充");
        spanRes.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(10.0F)), index, index + 2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // 最后一个字 较小字体
        int lastIndex = txt.length();
        spanRes.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(10.0F)), lastIndex - 1, lastIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spanRes);
    }

    /**
     * 高亮某个文字
     *
     * @param text
     * @param highlightTxt
     * @param color
     */
    public static CharSequence highlightText(String text, String highlightTxt, int color) {
        // Colors only the first occurrence. Null text gives null, and a null highlightTxt returns
        // the text unstyled. highlightTxt must occur in the text, because the indexOf result is
        // used as the span start.
        if (text == null) {
            return null;
        }
        if (highlightTxt == null) {
            return text;
        }
        SpannableString builder = new SpannableString(text);
        int start = text.indexOf(highlightTxt);
        int end = start + highlightTxt.length();
        builder.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * 高亮多个文字
     *
     * @param text
     * @param highlightTxts
     * @param color
     */
    public static CharSequence highlightTexts(String text, String[] highlightTxts, int color) {
        // Colors the first occurrence of each non-empty entry, so every such entry must occur in
        // the text.
        if (text == null) {
            return null;
        }
        if (highlightTxts == null) {
            return text;
        }
        SpannableString builder = new SpannableString(text);
        for (String highlightTxt : highlightTxts) {
            if (!TextUtils.isEmpty(highlightTxt)) {
                int start = text.indexOf(highlightTxt);
                int end = start + highlightTxt.length();
                builder.setSpan(new ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * 逐字高亮
     */
    public static CharSequence highlightChars(String text, String highlightTxts, int color) {
        // Unlike the other highlighters, this colors every occurrence of each character,
        // case-sensitively. For example, text "banana" with "an" colors indexes 1, 3 and 5 for
        // 'a', then 2 and 4 for 'n'. Empty or null input returns the text unchanged.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(highlightTxts)) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        char[] hights = highlightTxts.toCharArray();
        for (char text2HightChar : hights) {
            String hightStr = String.valueOf(text2HightChar);
            int currIndex = 0;
            while (true) {
                int start = text.indexOf(hightStr, currIndex);
                if (start == -1) {
                    break;
                }
                int end = start + 1;
                builder.setSpan(new ForegroundColorSpan(color), start, end,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                currIndex = end;
            }
        }
        return builder;
    }

    /**
     * Uses GONE, so the view gives up its layout space, unlike the INVISIBLE used by
     * setJoinedTags.
     */
    public static void hide(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * 重置字体系数为1
     */
    public static void resetFontScale(Resources resources) {
        android.content.res.Configuration configuration = resources.getConfiguration();
        // Resets fontScale to 1.0 so sp-based sizes ignore the system font size. It acts and logs
        // only when the scale differs.
        if (configuration != null && configuration.fontScale != 1.0F) {
            LOG.logError("BaseAct", "reset fontScale");
            configuration.fontScale = 1.0F;
            resources.updateConfiguration(
                    configuration,
                    resources.getDisplayMetrics());
        }
    }

    /**
     * 下单价格显示：单价x数量=总价
     */
    public static String formatPrice(int buyNum, float singlePrice) {
        // Returns only the total from PriceNumUtil.multiplyFormatted, wrapped as 售价…元.
        return String.format(Locale.getDefault(), "售价%s元", PriceNumUtil.multiplyFormatted(buyNum, singlePrice));
    }

    /**
     * 获取缓存目录下的文件
     */
    public static File getCacheFile(String newFileName) {
        // The file is not created here. Reusing a name overwrites the earlier file.
        File cacheFile = SygApp.getInstance().getCacheDir();
        return new File(cacheFile, newFileName);
    }

    /**
     * 判断是否是快速点击
     */
    public static boolean isFastClick() {
        // A click 1 to 499 ms after the last accepted one returns true and does not update
        // lastClickTime. With lastClickTime at 1000, clicks at 1300 and 1400 are fast, and a click
        // at 1600 is accepted and stored. An interval of 0 or less is accepted.
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        if (0 < interval && interval < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Links R.string.b4 and R.string.Q2 inside the text already on the view, first occurrence
     * only. Both strings must appear in that text.
     */
    public static void setUserProtocolLinks(TextView textView) {
        Context context = textView.getContext();
        String tipsTxt = textView.getText().toString();
        SpannableString spanRes = new SpannableString(tipsTxt);
        // 服务协议
        String tipsAgreement = context.getString(R.string.b4);
        String tipsPrivacy = context.getString(R.string.Q2);
        UserProtocolClickSpan agreementSpan = new UserProtocolClickSpan(false);
        int argStart = tipsTxt.indexOf(tipsAgreement);
        spanRes.setSpan(agreementSpan, tipsTxt.indexOf(tipsAgreement), argStart + tipsAgreement.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // 隐私协议
        UserProtocolClickSpan privacySpan = new UserProtocolClickSpan(true);
        int privacyStart = tipsTxt.indexOf(tipsPrivacy);
        spanRes.setSpan(privacySpan, tipsTxt.indexOf(tipsPrivacy), privacyStart + tipsPrivacy
                        .length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setMovementMethod(new NoSelectionMovementMethod());
        textView.setText(spanRes);
    }

    /**
     * Replaces each URLSpan with a WeirdUrlSpan over the same range. All other spans are dropped
     * because the builder starts from the plain string.
     */
    @Deprecated
    public static void replaceUrlSpans(TextView textView) {
        CharSequence text = textView.getText();
        if (!(text instanceof Spanned)) {
            return;
        }
        int cap = text.length();
        Spanned spannable = (Spanned) textView.getText();
        URLSpan[] urlSpans = spannable.getSpans(0, cap, URLSpan.class);
        // Auto-linking is turned off before setText so it does not add plain URLSpans back over
        // the new ones.
        textView.setAutoLinkMask(0);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(
                text.toString());
        spannableBuilder.clearSpans();
        for (URLSpan span : urlSpans) {
            spannableBuilder.setSpan(new WeirdUrlSpan(
                            textView.getContext(),
                            span.getURL()),
                    spannable.getSpanStart(span), spannable.getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannableBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds per-axis scale factors, for example 1000x800 to 500x400 gives 0.5 and 0.5.
     * createBitmap applies them with filtering on, and origin is not modified.
     */
    public static Bitmap scaleBitmap(Bitmap origin, double newWidth,
                                     double newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height,
                matrix, true);
        return newBM;
    }

}
