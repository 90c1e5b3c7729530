/*
 * Loads images into ImageViews through Glide, from a URL string, a Uri or a resource id. Each
 * method builds a request from the given context, may add RequestOptions with a RoundTransform
 * transform and a placeholder drawable, and sends the result into the target view. The placeholder
 * also serves as the error image, so a failed load leaves it showing. The only shared state is
 * allRoundOption, which is built once and then reused by the two loadRoundImage overloads that
 * take no radius.
 */
package io.fennemex.oversea.customer.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class CsGlideUtil {
    /**
     * Built by whichever of the two radius-less loadRoundImage overloads runs first, then reused
     * by both. The loading drawable is fetched once, at that moment, and every later call uses
     * that same instance.
     */
    private static RequestOptions allRoundOption;

    /**
     * Builds new options on each call with no placeholder, so the view keeps its old content until
     * the load finishes.
     */
    public static void loadCircleImage(Context context, ImageView imageView, String url, int radius) {
        RequestOptions options = new RequestOptions()
                .transform(RoundTransform.circle(radius));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        // Both overloads share this null check, so a URL call and a Uri call get identical options
        // whichever one ran first.
        if (allRoundOption == null) {
            allRoundOption = new RequestOptions()
                    .transform(RoundTransform.allRound())
                    .placeholder(Resource.drawable.dgcs_img_loading())
                    .error(Resource.drawable.dgcs_img_loading());
        }
        Glide.with(context).load(url).apply(allRoundOption).into(imageView);
    }

    public static void loadImage(Context context, int id, ImageView imageView) {
        Glide.with(context).load(id).into(imageView);
    }

    /**
     * Passing the same drawable to placeholder and error means a failed or missing URL shows the
     * placeholder rather than an empty view.
     */
    public static void loadImage(Context context, String url, ImageView imageView, Drawable placeholder) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url, int radius, Drawable placeholder) {
        RequestOptions options = new RequestOptions()
                .transform(RoundTransform.circle(radius))
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadImage(Context context, Uri uri, ImageView imageView, Drawable placeholder) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    public static void loadRoundImage(Context context, Uri uri, ImageView imageView) {
        if (allRoundOption == null) {
            allRoundOption = new RequestOptions()
                    .transform(RoundTransform.allRound())
                    .placeholder(Resource.drawable.dgcs_img_loading())
                    .error(Resource.drawable.dgcs_img_loading());
        }
        Glide.with(context).load(uri).apply(allRoundOption).into(imageView);
    }

    /**
     * Unlike the other loadRoundImage overloads, it builds fresh options on every call, because
     * the radius and placeholder differ between callers.
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius, Drawable placeholder) {
        RequestOptions options = new RequestOptions()
                .transform(RoundTransform.allRound(radius))
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

}
