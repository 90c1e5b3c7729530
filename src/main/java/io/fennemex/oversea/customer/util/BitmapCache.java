/*
 * Keeps decoded bitmaps in memory for Volley's ImageLoader, keyed by URL, in an LRU cache capped
 * at 10 MiB of pixel data, which evicts the least recently used entries first.
 */
package io.fennemex.oversea.customer.util;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapCache implements ImageLoader.ImageCache {
    private int max = 10 * 1024 * 1024;
    private LruCache<String,Bitmap> mCache=new LruCache<String,Bitmap>(max){
        @Override
        public int sizeOf(String key,Bitmap bitmap){
            // Cost is row bytes times height. A 100-pixel-wide ARGB_8888 bitmap that is 50 rows
            // high counts as 400 × 50 = 20,000 bytes.
            int byteCounts = bitmap.getRowBytes();
            return byteCounts*bitmap.getHeight();
        }
    };
    public Bitmap getBitmap(String url) {
        return mCache.get(url);
    }

    public void putBitmap(String url, Bitmap bitmap) {
        mCache.put(url,bitmap);
    }

    public void clearCache() {

    }

    public void removeBitmap(String url){
        Bitmap bitmap = mCache.get(url);
        if(bitmap!=null){
            bitmap.recycle();
        }
        mCache.remove(url);
    }
}
