/*
 * Displays an FAQ answer: its title, plus HTML content turned into spannable text with tappable
 * links and inline images that open a preview when tapped. show creates a fresh drawableMap, then
 * dealContent parses the content through CsUtil.linkifyHtml using ReplyImageGetter and a tag
 * handler. It then attaches link actions, lays a ClickableSpan over each ImageSpan and sets the
 * text. ReplyImageGetter returns a placeholder-sized DrawableWrapper for each source at once.
 * Later it puts the scaled bitmap into that wrapper when Glide delivers it and grows the
 * TextView's max height. drawableMap links the two steps: the getter fills it, and the load
 * callback finds the wrapper again by source.
 */
package io.fennemex.oversea.customer.widget.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.fennemex.oversea.customer.data.FaqTO;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.DrawableWrapper;
import io.fennemex.oversea.customer.util.LinkMovementClickMethod;
import io.fennemex.oversea.customer.util.ReplyHtmlTagHandler;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;
import io.fennemex.oversea.customer.widget.PreviewImageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplyDetailHelper extends UIHelper<FaqTO>{

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvContactCustomer;

    /**
     * There is one wrapper per distinct image source, so an image repeated in the content shares
     * one wrapper and one load.
     */
    private Map<String, DrawableWrapper> drawableMap;
    private List<String> imgSource = new ArrayList<>();
    private int tvH; //图文混排控件高度
    private ImageSpan[] images;

    public ReplyDetailHelper(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        root = LayoutInflater.from(context).inflate(Resource.layout.dgcs_layout_reply_detail, null);

        tvTitle = (TextView) findViewById(Resource.id.dgcs_reply_detail_tv_title);
        tvContent = (TextView) findViewById(Resource.id.dgcs_reply_detail_tv_content);
        tvContactCustomer = (TextView) findViewById(Resource.id.dgcs_reply_detail_tv_contact_customer);
    }

    /**
     * drawableMap is created only in show, so it can still be null here.
     */
    private void clear() {
        if (imgSource != null) {
            imgSource.clear();
        }
        images = null;
        if (drawableMap != null) {
            drawableMap.clear();
        }
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onBottomSheetClosed() {
        clear();
    }

    @Override
    public void show(FaqTO data) {
        super.show(data);
        tvTitle.setText(data.getTitle());

        // A new map means wrappers from a previous answer are not reused, and it must exist before
        // dealContent because the image getter reads it while parsing.
        drawableMap = new HashMap<>();
        dealContent(data.getContent());
    }

    private void dealContent(String content) {
        Spannable spannable = CsUtil.linkifyHtml(content, new ReplyImageGetter(), new ReplyHtmlTagHandler("dcn"));
        tagLinks(spannable);
        setImageSource(spannable);
        tvContent.setText(spannable);
        // Without this movement method, the ClickableSpans added for links and images would not
        // receive taps.
        tvContent.setMovementMethod(LinkMovementClickMethod.getInstance());
    }

    private void tagLinks(Spannable spannable) {
        URLSpan[] urls = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : urls) {
            CsUtil.setLinkClickAction(spannable, span);
        }
    }

    /**
     * 设置图片点击操作，可预览图
     */
    private void setImageSource(Spannable spannable) {
        // imgSource is reset so it holds only the current content's image sources, in span order.
        imgSource.clear();
        images = spannable.getSpans(0, spannable.length(), ImageSpan.class);
        for (ImageSpan span : images) {
            imgSource.add(span.getSource());
            setImageClickAction(spannable, span);
        }
    }

    private void setImageClickAction(Spannable spannable, final ImageSpan imageSpan) {
        // The clickable span covers the same range with the same flags as the image, so a tap on
        // the image opens a preview of its source.
        int start = spannable.getSpanStart(imageSpan);
        int end = spannable.getSpanEnd(imageSpan);
        int flags = spannable.getSpanFlags(imageSpan);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PreviewImageDialog.show(imageSpan.getSource());
            }
        };
        spannable.setSpan(clickable, start, end, flags);
    }

    public void setContactCustomerClick(View.OnClickListener l) {
        tvContactCustomer.setOnClickListener(l);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    public class ReplyImageGetter implements Html.ImageGetter {

        /**
         * This is computed when the getter is constructed, once per dealContent, as the container
         * width minus 60dp.
         */
        private int imageWidth = CsUtil.getContainerWidth(context) - Util.dip2px(context, 60);
        private int defaultImageHeight = (int) context.getResources().getDimension(Resource.dimen.dgcs_reply_image_default_height);
        private RequestOptions options = new RequestOptions().placeholder(Resource.drawable.dgcs_img_default()).error(Resource.drawable.dgcs_img_default());

        private void setDefaultDrawable(DrawableWrapper drawableWrapper) {
            Drawable drawable = Resource.drawable.dgcs_img_default();
            Rect rect = new Rect(0,0, imageWidth, defaultImageHeight);
            drawable.setBounds(rect);
            drawableWrapper.setBounds(rect);
            drawableWrapper.setDrawable(drawable);
        }

        @Override
        public Drawable getDrawable(final String source) {

            // A cached wrapper is returned so that a repeated source does not start a second load.
            DrawableWrapper wrapper = drawableMap.get(source);
            if (wrapper != null) {
                return wrapper;
            }
            DrawableWrapper drawableWrapper = new DrawableWrapper();
            // Placeholder bounds of imageWidth by the default height reserve space in the layout
            // before the bitmap arrives.
            setDefaultDrawable(drawableWrapper);
            drawableMap.put(source, drawableWrapper);

            Glide.with(context).asBitmap().load(source).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // The swap is posted through tvContent, so it runs on that view's UI queue.
                    tvContent.post(new Runnable() {
                        @Override
                        public void run() {
                            Drawable drawable = new BitmapDrawable(bitmap);
                            //按比例缩放图片
                            int displayWidth = imageWidth;
                            // The height keeps the bitmap's aspect ratio at the fixed width: with
                            // imageWidth 900 and a 600x400 bitmap, 900*400/600 gives 600. The
                            // multiplication comes first so integer division does not drop
                            // precision early.
                            int displayHeight = imageWidth * bitmap.getHeight() / bitmap.getWidth();
                            Rect rect = new Rect(0, 0, displayWidth, displayHeight);
                            drawable.setBounds(rect);
                            // The wrapper is looked up again because clear may have emptied the
                            // map meanwhile; if it is missing, the bounds are not applied.
                            DrawableWrapper drawableWrapper = drawableMap.get(source);
                            if (drawableWrapper != null) {
                                drawableWrapper.setBounds(rect);
                                drawableWrapper.setDrawable(drawable);
                            }

                            // Each loaded image raises the limit by its height: with a current
                            // height of 400 and an image of 600, the max height becomes 1000.
                            tvH = Math.max(tvContent.getHeight(), tvContent.getMaxHeight());
                            tvH += rect.bottom;
                            tvContent.setMaxHeight(tvH);
                            tvContent.postInvalidate();
                        }
                    });
                }
            });

            // This redraw shows the placeholder while the real bitmap is still loading.
            tvContent.postInvalidate();
            return drawableWrapper;
        }
    }
}
