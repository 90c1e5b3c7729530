/*
 * Utility helpers for the SDK's screens. They attach and remove BaseFragment subclasses through a
 * container dialog fragment, on either the support or the framework FragmentManager, using the
 * class name as the tag. They size message views from screen width and orientation. They parse
 * HTML into linkified text and swap URL spans for custom click handlers. They delete image files
 * on a thread pool and append crash stack traces to log files. Several helpers rely on
 * CsSdkHelper.getGameActivity() and quietly do nothing when it returns null. lastClickTime is the
 * only shared mutable state.
 */
package io.fennemex.oversea.customer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.download.FileUtils;
import io.fennemex.oversea.customer.fragment.base.AndroidAppDialogFragment;
import io.fennemex.oversea.customer.fragment.base.BaseFragment;
import io.fennemex.oversea.customer.fragment.base.IDialogFragmentContainer;
import io.fennemex.oversea.customer.fragment.base.SupportV4DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import com.evledex.util.ThreadPoolUtil;

/**
 * All members are static, and lastClickTime is shared by every caller of isFastDoubleClick.
 */
public class CsUtil {
    private static long lastClickTime;

    /**
     * fragmentCls must declare a constructor taking IDialogFragmentContainer. If reflection fails,
     * the stack trace is printed and null is returned, but the container fragment is still added
     * to containerId.
     */
    public static <T extends BaseFragment> T attach(Activity activity, int containerId, Class<T> fragmentCls) {
        BaseFragment fragment = null;
        String fragmentName = fragmentCls.getName();
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // The tag is the class name, so each class keeps at most one instance. An earlier one
            // is removed in the same transaction that adds the new one.
            Fragment prev = fm.findFragmentByTag(fragmentName);
            if (prev != null) {
                LogUtil.d(fragmentName, "remove prev " + prev);
                transaction.remove(prev);
            }
            // The BaseFragment itself is never added to the manager. The container is the fragment
            // that gets added, and the BaseFragment receives it through its constructor.
            IDialogFragmentContainer fragmentContainer = new SupportV4DialogFragment();
            try {
                fragment = fragmentCls.getDeclaredConstructor(IDialogFragmentContainer.class).newInstance(fragmentContainer);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            transaction.add(containerId, (Fragment) fragmentContainer, fragmentName);
            // commitAllowingStateLoss lets this run even after the activity has saved its state.
            // executePendingTransactions then applies the change at once, so the fragment is
            // attached by the time the method returns.
            transaction.commitAllowingStateLoss();
            fm.executePendingTransactions();
        } else {
            // Activities that are not FragmentActivity go through the framework FragmentManager,
            // with AndroidAppDialogFragment as the container.
            android.app.FragmentManager fm = activity.getFragmentManager();
            android.app.FragmentTransaction transaction = fm.beginTransaction();
            android.app.Fragment prev = fm.findFragmentByTag(fragmentName);
            if (prev != null) {
                transaction.remove(prev);
            }
            IDialogFragmentContainer fragmentContainer = new AndroidAppDialogFragment();
            try {
                fragment = fragmentCls.getDeclaredConstructor(IDialogFragmentContainer.class).newInstance(fragmentContainer);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            transaction.add(containerId, (android.app.Fragment) fragmentContainer, fragmentName);
            transaction.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        // The cast is unchecked, but fragment was created from fragmentCls, so it matches T unless
        // it is null.
        return (T) fragment;
    }

    public static boolean containsImageTag(String content) {
        // This is a case-sensitive substring test, so "<IMG" is not matched, and a null content
        // throws.
        if (content.contains("<img")) {
            return true;
        }
        return false;
    }

    public static void copyText(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // setText on this clipboard replaces whatever was copied before. The toast is shown only
        // after the text is set.
        clipboard.setText(text);
        CsToastUtil.showToast(context,
                Resource.string.dgcs_pop_copy_success());
    }

    public static void deleteCompressImageFile(String imageFileName) {
        // Runs on the thread pool. If no game activity exists, nothing is deleted, because the
        // activity is needed to build the compressed file's path.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Activity activity = CsSdkHelper.getGameActivity();
                if (activity == null) {
                    return;
                }
                File compressFile = new File(BitmapCompressUtil.getCompressFileName(activity, imageFileName));
                FileUtils.deleteFile(compressFile);
            }
        });
    }

    public static void deleteCompressImageFiles(List<String> imageFileNames) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Activity activity = CsSdkHelper.getGameActivity();
                if (activity == null) {
                    return;
                }
                // For each name, both the compressed copy and the original file are deleted. The
                // list is read later on the pool thread, so the caller should not change it after
                // this call.
                for (String imageFileName : imageFileNames) {
                    File compressFile = new File(BitmapCompressUtil.getCompressFileName(activity, imageFileName));
                    FileUtils.deleteFile(compressFile);

                    File file = new File(imageFileName);
                    FileUtils.deleteFile(file);
                }
            }
        });
    }

    public static void deleteImageFile(String imageFileName) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The activity is not used for the path here, but its absence still skips the
                // delete.
                Activity activity = CsSdkHelper.getGameActivity();
                if (activity == null) {
                    return;
                }
                File file = new File(imageFileName);
                FileUtils.deleteFile(file);
            }
        });
    }

    /**
     * Must run after layout, since getLayout() is null before then. It cuts at the end of line
     * index maxLines - 1, drops three characters and adds "...". An end offset of 50 keeps 47
     * characters plus the dots.
     */
    public static void ellipsizeEnd(TextView textView) {
        int maxLines = textView.getMaxLines();
        if (textView.getLineCount() > maxLines) {
            int lineEndIndex = textView.getLayout().getLineEnd(maxLines - 1);
            // An end offset below 3 makes the end index negative, and subSequence throws. The
            // result is a plain String, so any spans in the original text are lost.
            String text = textView.getText().subSequence(0, lineEndIndex - 3) + "...";
            textView.setText(text);
        }
    }

    public static long getByteSize(int size) {
        // Converts megabytes to bytes. The long literals make the multiplication run in long, so
        // 4096 gives 4,294,967,296 instead of an int overflow.
        return size * 1024L * 1024L;
    }

    public static int getContainerWidth(Context context) {
        int containerWidth;
        if (isPortrait(context)) {
            containerWidth = Util.getScreenWidth(context);
        } else {
            // In landscape the width is the larger of getRealScreenSize(context).y and
            // getScreenHeight; in portrait it is getScreenWidth.
            int realScreenWidth = Math.max(Util.getRealScreenSize(context).y, Util.getScreenHeight(context));
            containerWidth = realScreenWidth;
        }
        return containerWidth;
    }

    public static int getContainerWidthUsingByAnim(Context context) {
        if (isPortrait(context)) {
            return Util.getScreenWidth(context);
        }
        // In landscape, 20dp converted to pixels is added on top of getScreenHeight.
        return Util.getScreenHeight(context) + Util.dip2px(context, 20);
    }

    /**
     * Returns null when external storage is not mounted, or when the fallback getExternalFilesDir
     * also returns null.
     */
    private static String getCrashLogsDir(Context context) {
        String dir = null;
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (sdCardExist) {
            File base = Environment.getExternalStorageDirectory();
            String path = base.getAbsolutePath() + "/.fennemex/crashLogs";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Existence is checked again because mkdirs can fail. If the fixed folder is missing
            // or not writable, the app-specific crashLogs folder is used instead.
            if (!file.exists() || !file.canWrite()) {
                file = context.getExternalFilesDir("crashLogs");
            }
            if (file != null) {
                dir = file.getAbsolutePath();
            }
        }
        return dir;
    }

    public static int getMsgWidth(Context context) {
        int dotWidth = Util.dip2px(context, 24);
        int avatarWidth = Util.dip2px(context, 32);
        // For example, a container 1080px wide at density 2 gives 1080 - 48 - 64 = 968.
        return getContainerWidth(context) - dotWidth - avatarWidth;
    }

    public static int getRealSize(Context context) {
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outPoint = new Point();
        // getRealSize measures the whole display, including system decorations. The method returns
        // the height in portrait and the width in landscape.
        display.getRealSize(outPoint);
        int width = outPoint.x;
        int height = outPoint.y;
        if (isPortrait(context)) {
            return height;
        }
        return width;
    }

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long diff = time - lastClickTime;
        // With a 200 ms window: a click at 1000 stores 1000; a click at 1150 has diff 150 and
        // returns true without updating; a click at 1250 has diff 250, returns false and stores
        // 1250. A diff of 0 counts as a new click. The window is shared across all views.
        if (0 < diff && diff < 200) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static boolean isPortrait(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return false;
    }

    public static Spannable linkifyHtml(String html, Html.ImageGetter imageGetter,
                                        Html.TagHandler tagHandler) {
        Spanned text;
        // On API 24 and later, compact mode is used, with line-break separators for block
        // elements. Older versions use the legacy parser's default spacing.
        if (Build.VERSION.SDK_INT >= 24) {
            text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH, imageGetter,
                    tagHandler);
        } else {
            text = Html.fromHtml(html, imageGetter, tagHandler);
        }
        // URLSpans from <a> tags are collected before Linkify runs, because Linkify.addLinks
        // removes existing URLSpans. They are put back afterwards, so HTML links and auto-detected
        // web URLs both survive.
        URLSpan[] currentSpans = text.getSpans(0, text.length(), URLSpan.class);

        SpannableString buffer = new SpannableString(text);
        Linkify.addLinks(buffer, Linkify.WEB_URLS);

        for (URLSpan span : currentSpans) {
            int end = text.getSpanEnd(span);
            int start = text.getSpanStart(span);
            buffer.setSpan(span, start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return buffer;
    }

    private static void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is set because the context may not be an Activity. The intent starts only if
        // some app can handle it, so an unknown scheme is ignored.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static <T extends BaseFragment> void removeFragment(Activity activity, Class<T> fragmentCls) {
        String fragmentName = fragmentCls.getName();
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment prev = fm.findFragmentByTag(fragmentName);
            // The method commits and executes only when a fragment with the class-name tag exists;
            // otherwise it does nothing.
            if (prev != null) {
                LogUtil.d(fragmentName, "remove prev " + prev);
                transaction.remove(prev);
                transaction.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
        } else {
            android.app.FragmentManager fm = activity.getFragmentManager();
            android.app.FragmentTransaction transaction = fm.beginTransaction();
            android.app.Fragment prev = fm.findFragmentByTag(fragmentName);
            if (prev != null) {
                transaction.remove(prev);
                transaction.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
        }
    }

    public static void removeRecycleViewChangeItemAnim(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Only a SimpleItemAnimator, such as the default animator, has change animations turned
        // off, which stops the cross-fade on notifyItemChanged. A null or custom animator is left
        // as it is.
        if (animator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) animator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
    }

    public static String replaceHtmlTag(String content) {
        // The pattern removes everything from "<" to the next ">", so "a<b>c</b>" becomes "ac".
        // Entities are not decoded, and a "<" with no closing ">" stays.
        return content.replaceAll("<[^>]+>", "");
    }

    public static String replaceImageTag(String content) {
        // Only case-sensitive tags that start with "<img" are removed. For example, "x<img
        // src=a>y" becomes "xy".
        return content.replaceAll("<img[^>]+>", "");
    }

    public static void resize(View thumbImage, TalkMsgContentTO msg) {
        // The target width is 80% of the message width, and missing sizes are written back into
        // msg. For a 968 message width: width 774.4, a missing width becomes 774, and a missing
        // height becomes 774*4/3 = 1032 (the cast happens before the integer math).
        double width = CsUtil.getMsgWidth(thumbImage.getContext()) * 0.8;
        if (msg.getWidth() == null || msg.getWidth() == 0) {
            msg.setWidth((int) width);
        }
        if (msg.getHeight() == null || msg.getHeight() == 0) {
            msg.setHeight((int) width * 4 / 3);
        }
        ViewGroup.LayoutParams params = thumbImage.getLayoutParams();
        // Wider images are scaled down and never scaled up. With a 774.4 target, 2000x1000 gives
        // scale 0.387 and a 774x387 view, while 300x200 stays 300x200.
        width = Math.min(msg.getWidth(), width);
        params.width = (int) width;
        float scale = (float) params.width / msg.getWidth();
        params.height = (int) (msg.getHeight() * scale);
        thumbImage.setLayoutParams(params);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread, the runnable runs synchronously. Off the main thread, it is posted
        // through the game activity, or dropped silently if there is none.
        if (isMainThread()) {
            runnable.run();
        } else {
            Activity contextInner =
                    CsSdkHelper.getGameActivity();
            if (contextInner == null) {
                return;
            }
            contextInner.runOnUiThread(runnable);
        }
    }

    public static void save(Context context, Exception e) {
        String content = Log.getStackTraceString(e);
        try {
            String path = getCrashLogsDir(context);
            if (path != null) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HH-mm-ss");
                // The file name goes down to the second and is opened in append mode, so two saves
                // within the same second write to the same file.
                String format = "cssdk-" + formatter.format(new Date()) + ".log";
                FileOutputStream fout = new FileOutputStream(path + "/" + format, true);
                try {
                    // getBytes uses the platform default charset. The finally block closes the
                    // stream even if the write fails, and only IOException is caught.
                    fout.write(content.getBytes());
                } finally {
                    fout.close();
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    public static void setDrawableLeft(TextView view, Drawable drawable) {
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable's intrinsic
        // size is used. The other three sides are cleared to null.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    public static void setDrawableTop(TextView view, Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setCompoundDrawables(null, drawable, null, null);
    }

    public static void setHighLightText(TextView tv, String keyword) {
        int color = Resource.color.dgcs_faq_tips_matched_text();
        String title = tv.getText().toString();
        SpannableString ss = new SpannableString(title);
        // The match is case-insensitive and only the first occurrence is coloured: "Hello World"
        // with "world" colours 6..11. If the keyword is missing, the index is -1 and setSpan
        // throws.
        int index = title.toLowerCase().indexOf(keyword.toLowerCase());
        ss.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(ss);
    }

    public static void setLinkClickAction(Spannable spannable, final URLSpan urlSpan) {
        int start = spannable.getSpanStart(urlSpan);
        int end = spannable.getSpanEnd(urlSpan);
        int flags = spannable.getSpanFlags(urlSpan);
        //将超链接的点击事件修改成自定义的点击事件
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = urlSpan.getURL();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                CsUtil.openUrl(widget.getContext(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //去掉点击文字的下划线
            }
        };

        // The original span is removed before the ClickableSpan is added with the same range and
        // flags, so only the custom handler stays on that text.
        spannable.removeSpan(urlSpan);
        spannable.setSpan(clickable, start, end, flags);
    }

}
