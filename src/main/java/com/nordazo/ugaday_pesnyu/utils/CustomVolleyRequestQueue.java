/*
 * Lazily builds one Volley request queue and ImageLoader for the whole app and hands out the
 * loader. The loader reads and stores decoded bitmaps in an in-memory LRU cache, keyed by the
 * string the loader passes.
 */
package com.nordazo.ugaday_pesnyu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the app, with an image loader that keeps the last pictures in
 * memory.
 */
public class CustomVolleyRequestQueue {

    private static CustomVolleyRequestQueue instance;
    private final ImageLoader imageLoader;

    private CustomVolleyRequestQueue(Context context) {
        // Without sizeOf, LruCache counts entries, so the cache keeps up to 20 bitmaps and drops
        // the least recently used one when a 21st is put.
        final LruCache<String, Bitmap> cache = new LruCache<>(20);
        imageLoader = new ImageLoader(Volley.newRequestQueue(context), new ImageLoader.ImageCache() {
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

    public static synchronized CustomVolleyRequestQueue getInstance(Context context) {
        // The application context is kept instead of the caller's, so this long-lived instance
        // holds no activity.
        if (instance == null)
            instance = new CustomVolleyRequestQueue(context.getApplicationContext());
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
