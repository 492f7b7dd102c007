/*
 * Holds one lazily created Volley RequestQueue and ImageLoader for the whole process. The loader's
 * image cache is an in-memory LruCache keyed by the string Volley passes in. getInstance builds
 * the instance on the first call; later calls return it and ignore their context.
 */
package com.gd.cookbook.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley RequestQueue and ImageLoader, which keeps recent bitmaps in memory.
 */
public class CustomImageLoader {

    private static CustomImageLoader mInstance;
    private ImageLoader mImageLoader;

    private CustomImageLoader(Context context) {
        // The application context is used, so the long-lived queue does not keep the calling
        // activity alive.
        RequestQueue requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        mImageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // With LruCache's default sizeOf, each entry counts as 1, so at most 30 bitmaps are
            // kept and the least recently used is evicted first.
            private final LruCache<String, Bitmap> cache = new LruCache<>(30);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * Synchronized so that two threads can't both see null and build two queues.
     */
    public static synchronized CustomImageLoader getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CustomImageLoader(context);
        }
        return mInstance;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
